/*
 * Submits a teacher's review of a student's homework answer and loads that answer for display.
 * dianPing decides whether an audio comment must be uploaded first. Without a usable file it calls
 * dianPingNet at once; otherwise it uploads the file on ThreadExecutor and then calls dianPingNet
 * with the uploaded URL and duration. dianPingNet sends the comment, score and optional audio
 * fields through HomeWorkRepository.updateAnswer. studentHomeWork fetches the answer detail with
 * the same dialog and empty-page handling as the homework screens.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetAnswerDetailParams;
import com.solrolor.hopeartsschool.data.model.params.UpdateAnswerParams;
import com.solrolor.hopeartsschool.data.model.response.GetAnswerDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.UpdateAnswerResponse;
import com.solrolor.hopeartsschool.data.source.HomeWorkRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkDianPingView;
import com.solrolor.hopeartsschool.utils.oss.MyOSSException;
import com.solrolor.hopeartsschool.utils.oss.UOSS;
import com.solrolor.hopeartsschool.utils.oss.UOSSFoldeType;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class HomeWorkDianPingPresenter extends BaseRxPresenter<HomeWorkDianPingView> {

    public void dianPing(final String merchant_id, final String eid, final String comment, final String score, final String answer_id, final String audioFile, final long audioLength) {

        // This dialog is closed either by dianPingNet's onBeforeResponseOperation or by the upload
        // failure branch below, depending on which path runs.
        getView().showProgressingDialog(R.string.loading);

        // A null path and a path to a missing file both fall back to a review without audio,
        // sending null for the audio URL and the duration.
        if (audioFile == null || !new File(audioFile).exists()) {
            dianPingNet(merchant_id, eid, comment, score, answer_id, null, null);
        } else {
            ThreadExecutor.getInstance().submit(new Runnable() {
                @Override
                public void run() {
                    Map<String, String> map = new HashMap<>();
                    // ap_audio is the object key built from the folder helper and the file name.
                    // The same key is appended to the app model's domain and a fixed path segment
                    // to form the URL stored with the answer, so the key and the URL must stay in
                    // step.
                    String ap_audio = UOSSFoldeType.getFolde("audios", "artupload") + UOSSFoldeType.getFileName(audioFile);
                    String audios = AppEnvironmentFactory.getAppModel().getDomain() + "xiwangchina/" + ap_audio;
                    // The duration is sent as decimal text, so an audioLength of 12345 becomes
                    // "12345".
                    String audios_duration=audioLength+"";
                    map.put(ap_audio, audioFile);
                    if (!map.isEmpty()) {
                        try {
                            // dianPingNet is only reached after putBatchObject returns without
                            // throwing on this worker thread.
                            UOSS.getInstance().putBatchObject("xiwangchina", map);
                            dianPingNet(merchant_id, eid, comment, score, answer_id, audios, audios_duration);
                        } catch (MyOSSException e) {
                            // When the upload throws, nothing is sent to the server; the dialog
                            // closes and a failure toast shows.
                            e.printStackTrace();
                            getView().dismissProgressDialog();
                            getView().showToastMsg("点评失败");
                        }
                    }
                }
            });
        }
    }

    /**
     * audioFile and audioLength here are the uploaded URL and the duration text, or both null for
     * a review without audio. The review counts as saved only when the response's status flag is
     * true, which calls editfinish; a false status shows the failure toast.
     */
    public void dianPingNet(final String merchant_id, final String eid, final String comment, final String score, final String answer_id, final String audioFile, final String audioLength) {
        UpdateAnswerParams params = new UpdateAnswerParams.Builder().getData(merchant_id, AppEnvironmentFactory.getAppModel().getPacKey(), answer_id, comment, score, eid, audioFile, audioLength).build();
        HomeWorkRepository.getInstance().updateAnswer(params).subscribe(new RxNetworkResponseObserver<UpdateAnswerResponse>() {
            @Override
            protected void onResponseSuccess(UpdateAnswerResponse responseEntity) {
                if (responseEntity.status) {
                    getView().editfinish();
                } else {
                    getView().showToastMsg("点评失败");
                }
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
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    public void studentHomeWork(String answer_id) {
        getView().showProgressingDialog();
        getView().showProgressingDialog();
        // Loads one student's answer by answer_id. A null result shows the empty-data page, and a
        // failed request shows the network-error page.
        GetAnswerDetailParams params = new GetAnswerDetailParams.Builder().getData(answer_id).build();
        HomeWorkRepository.getInstance().getAnswerDetail(params).subscribe(new RxNetworkResponseObserver<GetAnswerDetailResponse>() {
            @Override
            protected void onResponseSuccess(GetAnswerDetailResponse responseEntity) {
                if (responseEntity.result != null) {
                    getView().showStudentHomeWorkContext(responseEntity.result);
                } else {
                    getView().displayEmptyPage(EmptyPageLayout.libEmptyData);
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                super.onResponseFail(e);
                getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

}
