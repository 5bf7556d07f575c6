/*
 * Publishes a homework assignment. Selected images and videos, plus an optional audio recording,
 * are uploaded to object storage in one batch on a worker thread; only if that succeeds is the
 * homework saved through the repository with the resulting URLs. upLoadImg builds each storage key
 * and its saved URL from the same string, so each URL names the object just uploaded.
 * addStudentWorks sends the save request, closes the progress dialog and reports the server's
 * status to the view through uploadStatus.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.SaveHomeworkParams;
import com.solrolor.hopeartsschool.data.model.response.SaveHomeworkResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ReleaseWorkView;
import com.solrolor.hopeartsschool.utils.oss.MyOSSException;
import com.solrolor.hopeartsschool.utils.oss.UOSS;
import com.solrolor.hopeartsschool.utils.oss.UOSSFoldeType;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseWorkPresenter extends BaseRxPresenter<ReleaseWorkView> {

    public void upLoadImg(final List<LocalMedia> selectList, final String merchant_id, final String platform_id, final String employee_id, final String lesson_id, final String goods_id, final String homework_name, final String content, final String deadline, final List<String> student_id, final String audioFile, final long audioLength) {
        // The loading dialog opens on the calling thread before the work moves to ThreadExecutor;
        // all file and upload work below runs off that thread.
        getView().showProgressingDialog(R.string.loading);
        ThreadExecutor.getInstance().execute(new Runnable() {
                                                 @Override
                                                 public void run() {
                                                     // img collects one URL per image; the video and
                                                     // audio values stay null unless such media is
                                                     // present, and are then sent as null.
                                                     List<String> img = new ArrayList<>();
                                                     String videos_url = null;
                                                     String audio_url = null;
                                                     String videos_duration = null;
                                                     String audios_duration = null;

                                                     // Maps each storage key to the local file path to
                                                     // upload; this single map feeds the one
                                                     // putBatchObject call.
                                                     Map<String, String> puts = new HashMap<>();

                                                     for (int i = 0, len = selectList.size(); i < len; i++) {
                                                         LocalMedia media = selectList.get(i);
                                                         // media type 1 = image, 2 = video
                                                         if (1 == media.getMediaType()) {
                                                             String id;
                                                             // The compressed file is used whenever the media
                                                             // reports being compressed, whether or not it was
                                                             // cropped; otherwise the original path is uploaded.
                                                             if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                                                                 id = media.getCompressPath();
                                                             } else {
                                                                 id = media.getPath();
                                                             }


                                                             // The key is a folder for the media kind plus a file
                                                             // name, both from UOSSFoldeType. The saved URL is
                                                             // the app domain, the same bucket string passed to
                                                             // putBatchObject, a slash, and this key.
                                                             String tb_key = UOSSFoldeType.getFolde("images", "artupload") + UOSSFoldeType.getFileName(id);
                                                             Log.d("tb", tb_key);
                                                             img.add(AppEnvironmentFactory.getAppModel().getDomain() + "xiwangchina/" + tb_key);
                                                             puts.put(tb_key, id);
                                                         } else if (2 == media.getMediaType()) {
                                                             String vpVideo = UOSSFoldeType.getFolde("videos", "artupload") + UOSSFoldeType.getFileName(media.getPath());

                                                             // The cast applies to getDuration before the
                                                             // division, so a duration of 95400 ms gives 95
                                                             // seconds, and the remainder is dropped.
                                                             int duration_s = (int) media.getDuration() / 1000;

                                                             // Each video overwrites these two values, so with
                                                             // several videos only the last one's URL and
                                                             // duration are saved, while every video is still
                                                             // added to puts.
                                                             videos_duration = String.valueOf(duration_s);
                                                             videos_url = AppEnvironmentFactory.getAppModel().getDomain() + "xiwangchina/" + vpVideo;

                                                             puts.put(vpVideo, media.getPath());
                                                         }
                                                     }


                                                     // Audio is included only when a path is given and
                                                     // that file exists; its duration is sent as
                                                     // audioLength turned into text.
                                                     if (audioFile != null && new File(audioFile).exists()) {
                                                         String ap_audio = UOSSFoldeType.getFolde("audios", "artupload") + UOSSFoldeType.getFileName(audioFile);
                                                         audio_url = AppEnvironmentFactory.getAppModel().getDomain() + "xiwangchina/" + ap_audio;
                                                         audios_duration = audioLength + "";

                                                         puts.put(ap_audio, audioFile);
                                                     }


                                                     //上传多张图片
                                                     if (!puts.isEmpty()) {
                                                         try {
                                                             UOSS.getInstance().putBatchObject("xiwangchina", puts);

                                                             // The dialog closes once the upload finishes, so the
                                                             // save request below runs without it open.
                                                             getView().dismissProgressDialog();
                                                         } catch (MyOSSException e) {
                                                             e.printStackTrace();

                                                             getView().dismissProgressDialog();
                                                             // If the upload fails, the homework is not saved.
                                                             // The view is told the release failed.
                                                             getView().uploadStatus(false);
                                                             // Returning here skips addStudentWorks, so no
                                                             // homework record is created after a failed upload.
                                                             return;
                                                         }
                                                     }

                                                     // Called from the worker thread, so the save request
                                                     // is subscribed from there.
                                                     addStudentWorks(merchant_id, platform_id, employee_id, lesson_id, goods_id, homework_name, content, deadline, student_id, img, audio_url, audios_duration, videos_url, videos_duration);
                                                 }
                                             }
        );
    }

    public void addStudentWorks(String merchant_id, String platform_id, String employee_id, String lesson_id, String goods_id, String homework_name, String content, String deadline, List<String> student_id, List<String> img, String audios, String audios_duration, String videos, String videos_duration) {
        SaveHomeworkParams params = new SaveHomeworkParams.Builder().setData(merchant_id, platform_id, employee_id, lesson_id, goods_id, homework_name, content, deadline, student_id, img, audios, audios_duration, videos, videos_duration).build();
        HomeWorkRepository.getInstance().saveHomework(params).subscribe(new RxNetworkResponseObserver<SaveHomeworkResponse>() {
            @Override
            protected void onResponseSuccess(SaveHomeworkResponse saveHomeworkResponse) {
                // The server's status flag is passed on as it is, so false reaches the view the
                // same way as an upload failure.
                getView().uploadStatus(saveHomeworkResponse.status);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                // Delegates to the base observer without change.
                super.onResponseFail(e);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                ReleaseWorkPresenter.this.add(disposable);
            }
        });
    }
}
