/*
 * Loads paged trial classes filtered by values stored through setParams, and handles two follow-up
 * lookups for a chosen class. The paging base class calls request with a page number and receives
 * the page's size, rows and total through setResponseSize, setData and setTotal. Empty and failed
 * loads switch the view to the matching empty page. getAuditionLesson and getRecentlyLesson each
 * show a progress dialog, fetch records for a class id, and pass them to the view with the class
 * name the caller supplied.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetAuditionClassParams;
import com.solrolor.hopeartsschool.data.model.params.GetAuditionLessonParams;
import com.solrolor.hopeartsschool.data.model.params.GetLatestLessonParams;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionClassResponse;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;
import com.solrolor.hopeartsschool.data.model.response.GetLatestLessonResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.AuditionClassView;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.disposables.Disposable;

public class AuditionClassPresenter extends BaseRecycleEmptypagePresenter<AuditionClassView, GetAuditionClassResponse.ResultBean.DataBean> {

    /**
     * Filter values sent with every page request; setParams has to run before a load for them to
     * apply, otherwise they go out as null.
     */
    private String name;
    private String campus;
    private String branch;
    private String subject1;
    private String subject2;
    private String lessonType;
    private String suitGrade;

    public void setParams(String name, String campus, String branch, String subject1, String subject2,
                          String lessonType, String suitGrade) {
        this.name = name;
        this.campus = campus;
        this.branch = branch;
        this.subject1 = subject1;
        this.subject2 = subject2;
        this.lessonType = lessonType;
        this.suitGrade = suitGrade;
    }

    @Override
    protected void request(int currentPage) {
        // pageSize comes from the paging base class; currentPage is the page that base class asked
        // for.
        GetAuditionClassParams params = new GetAuditionClassParams.Builder()
                .setData(name, campus, branch, subject1, subject2, lessonType, suitGrade)
                .pageInfo(currentPage, pageSize)
                .build();

        ClueRepository.getInstance().getAuditionClass(params).
                subscribe(new LoadRxNetworkResponseObserver<GetAuditionClassResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    protected void onLoadFail(NetWorkException e) {
                        // A failed load shows the network error page, and an empty result shows
                        // the empty-data page.
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    protected void onEmpty() {
                        getView().displayEmptyPage(Configer.emptyData);
                    }

                    @Override
                    protected void onInit(GetAuditionClassResponse response) {
                        // A missing response or result stops here without updating size, rows or
                        // total.
                        if (response == null || response.result == null) {
                            return;
                        }
                        if (response.result.data != null) {
                            // With null data a size of zero is reported and setData is skipped, so
                            // this call leaves the rows as they were.
                            setResponseSize(response.result.data.size());
                            setData(response.result.data);
                        } else {
                            setResponseSize(0);
                        }
                        // total arrives as a string; Integer.valueOf throws NumberFormatException
                        // when it is null or not a decimal integer.
                        setTotal(Integer.valueOf(response.result.total));
                    }
                });
    }

    /**
     * 接收体验课
     */
    public void getAuditionLesson(String classId, final String className) {
        // className is final so the observer can hand it back to the view; the dialog shown here
        // is closed in onBeforeResponseOperation.
        getView().showProgressingDialog(R.string.receiving);
        GetAuditionLessonParams params = new GetAuditionLessonParams.Builder()
                .setData(classId)
                .build();
        ClueRepository.getInstance().getAuditionLesson(params).
                subscribe(new RxNetworkResponseObserver<GetAuditionLessonResponse>() {
                    @Override
                    protected void onResponseSuccess(GetAuditionLessonResponse getAuditionLessonResponse) {
                        // The view is called only when Predictor reports the lesson data as
                        // non-empty; otherwise the call ends quietly once the dialog closes.
                        if (Predictor.isNotEmpty(getAuditionLessonResponse.result.data)) {
                            getView().initAuditionLesson(getAuditionLessonResponse.result.data, className);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }

    /**
     * 获取最新的体验课记录
     */
    public void getRecentlyLesson(String classId, final String className) {
        getView().showProgressingDialog(R.string.managing);
        GetLatestLessonParams params = new GetLatestLessonParams.Builder().setData(classId).build();
        ClueRepository.getInstance().getLatestLesson(params).
                subscribe(new RxNetworkResponseObserver<GetLatestLessonResponse>() {
                    @Override
                    protected void onResponseSuccess(GetLatestLessonResponse getLatestLessonResponse) {
                        // Only a null check guards this call, unlike getAuditionLesson, so an
                        // empty but present record still reaches initRecentlyLesson.
                        if (getLatestLessonResponse.result.data != null) {
                            getView().initRecentlyLesson(getLatestLessonResponse.result.data, className);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }
                });
    }
}
