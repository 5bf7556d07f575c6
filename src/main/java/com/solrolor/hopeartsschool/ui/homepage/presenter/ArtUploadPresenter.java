/*
 * Uploads the selected student artwork images to object storage and then records them as student
 * works through AttendRepository. upLoadImg builds the object keys and public URLs on a
 * ThreadExecutor thread and batch-uploads the files. Only if that upload succeeds (or there is
 * nothing to upload) does it call addStudentWorks with the URL list and a matching type list. An
 * upload error reports false to the view and stops there.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import android.util.Log;

import com.luck.picture.lib.entity.LocalMedia;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddStudentWorksParams;
import com.solrolor.hopeartsschool.data.model.response.AddStudentWorksResponse;
import com.solrolor.hopeartsschool.data.source.AttendRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ArtUploadView;
import com.solrolor.hopeartsschool.utils.oss.MyOSSException;
import com.solrolor.hopeartsschool.utils.oss.UOSS;
import com.solrolor.hopeartsschool.utils.oss.UOSSFoldeType;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtUploadPresenter extends BaseRxPresenter<ArtUploadView> {
    public void upLoadImg(List<LocalMedia> localMedia,
                          String mode, String merchant_id, String student_id, String teacher_id, String content){
        // Opened on the calling thread before the background work starts; each exit path below
        // closes it.
        getView().showProgressingDialog(R.string.loading);
        ThreadExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                List<String> pathUrl = new ArrayList<>();
                List<String> imgList = new ArrayList<>();
                Map<String, String> imgMpas = new HashMap<>();
                // Builds three collections: object key to local path for the upload, plus two
                // index-aligned lists of public URLs and type markers.
                for (int i = 0; i < localMedia.size(); i++) {
                    LocalMedia media = localMedia.get(i);
                    String path;
                    // Uses the compressed file whenever the media is compressed, cut or not;
                    // otherwise it uses the original path.
                    if(media.isCompressed() || (media.isCut() && media.isCompressed())){
                        path = media.getCompressPath();
                    }  else {
                        path = media.getPath();
                    }
                    // The object key is the images/artupload folder prefix plus the file's name.
                    String tb = UOSSFoldeType.getFolde("images", "artupload") + UOSSFoldeType.getFileName(path);
                    Log.d("tb",tb);
                    // Two media with the same file name produce the same key, so the map keeps
                    // only the last path while pathUrl still gets two entries.
                    imgMpas.put(tb, path);
                    // The URL is built from the same bucket name and key that are passed to
                    // putBatchObject.
                    pathUrl.add(AppEnvironmentFactory.getAppModel().getDomain() + "demo-bucket/" + tb);
                    // Adding one "1" per image keeps file_type the same length as paths.
                    imgList.add("1");
                }
                // With no media the upload is skipped, and addStudentWorks still runs with empty
                // lists.
                if(!imgMpas.isEmpty()){
                    try {
                        UOSS.getInstance().putBatchObject("demo-bucket", imgMpas);
                        getView().dismissProgressDialog();
                    } catch (MyOSSException e) {
                        e.printStackTrace();
                        getView().dismissProgressDialog();
                        // An upload failure reports false and returns, so no works record is
                        // created.
                        getView().uploadStatus(false);
                        return;
                    }
                }
                // Runs on the executor thread once the upload has succeeded. The dialog is already
                // closed at this point, and the observer closes it again.
                addStudentWorks(mode,merchant_id,student_id,teacher_id,content,pathUrl,imgList);
            }
        });
    }

    /**
     * Records the works on the server; paths and file_type must stay index-aligned.
     */
    public void addStudentWorks(String mode, String merchant_id, String student_id, String teacher_id, String content, List<String> paths, List<String> file_type) {
        AddStudentWorksParams params = new AddStudentWorksParams.Builder()
                .setData(mode, merchant_id, student_id, teacher_id, content, paths, file_type).build();
        AttendRepository.getInstance()
                .addStudentWorks(params)
                .subscribe(new RxNetworkResponseObserver<AddStudentWorksResponse>() {
                    @Override
                    protected void onResponseSuccess(AddStudentWorksResponse response) {
                        getView().uploadStatus(response.status);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        super.onResponseFail(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });
    }
}
