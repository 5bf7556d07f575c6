/*
 * Drives the art collection screen through AttendRepository: it loads a student's works, edits a
 * set of works by id, and adds comments. Each method builds params, subscribes with a
 * RxNetworkResponseObserver, passes the subscription to add, and closes the view's progress dialog
 * in onBeforeResponseOperation, although no method here opens one. The works list is flattened so
 * that every content item carries its parent work's id, upload date and comments. An empty result
 * shows the empty-data page, and a failed list request shows the network-error page.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddCommentParams;
import com.solrolor.hopeartsschool.data.model.params.EditStudentWorksParams;
import com.solrolor.hopeartsschool.data.model.params.GetWorksListParams;
import com.solrolor.hopeartsschool.data.model.response.AddCommentResponse;
import com.solrolor.hopeartsschool.data.model.response.EditStudentWorksResponse;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.hopeartsschool.data.source.AttendRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.IArtCollectionView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ArtCollectionPresenter extends BaseRxPresenter<IArtCollectionView> {

    /**
     * @param employee_id
     * @param merchant_id
     * @param ids
     */
    public void editStudentWorks(String employee_id, String merchant_id, List<String> ids) {
        // setData takes ids before merchant_id, which is the reverse of this method's own
        // parameter order.
        EditStudentWorksParams params = new EditStudentWorksParams.Builder()
                .setData(employee_id, ids, merchant_id)
                .build();
        AttendRepository.getInstance()
                .editStudentWorks(params)
                .subscribe(new RxNetworkResponseObserver<EditStudentWorksResponse>() {
                    @Override
                    protected void onResponseSuccess(EditStudentWorksResponse response) {
                        // The raw status flag goes straight to the view, which decides how to
                        // report success or failure.
                        getView().editStatus(response.status);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        // Only the base failure handling runs, so editStatus is not called when
                        // the request fails.
                        super.onResponseFail(e);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });
    }

    /**
     * Loads the works of the given type for one student and builds both the grouped list and a
     * flat per-item list for the view.
     */
    public void getWorksListResponse(String employee_id, String type, String merchant_id, String student_id) {
        GetWorksListParams getWorksListParams = new GetWorksListParams.Builder()
                .setData(employee_id, type, merchant_id, student_id)
                .build();
        AttendRepository.getInstance()
                .getWorksList(getWorksListParams)
                .subscribe(new RxNetworkResponseObserver<GetWorksListResponse>() {
                    @Override
                    protected void onResponseSuccess(GetWorksListResponse response) {
                        // Flat list of every content item across all works, each one tagged with
                        // data from its parent work.
                        List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> list = new ArrayList<>();
                        // Null or empty data shows the empty-data page instead of refreshing the
                        // list.
                        if (response.result.data != null && !response.result.data.isEmpty()) {
                            for (GetWorksListResponse.ResultBean.DataBean dataBean : response.result.data) {
                                String work_id = dataBean.student_work_id;
                                String date = dataBean.upload_date;
                                List<GetWorksListResponse.ResultBean.DataBean.CommentWorkBean> commentWorkBeanList = dataBean.comment_work;
                                // Each item gets its parent's id, upload date and comment list,
                                // and all items of one work share the same comment list object.
                                // For example, two works with three and two items give five
                                // entries, the first three carrying the first work's id and date.
                                for (GetWorksListResponse.ResultBean.DataBean.ContentWorkBean contentWorkBean : dataBean.content_work) {
                                    contentWorkBean.workId = work_id;
                                    contentWorkBean.date = date;
                                    contentWorkBean.commentWork = commentWorkBeanList;
                                    list.add(contentWorkBean);
                                }
                            }
                            // The view receives both the grouped works and the flattened items.
                            getView().refreshArtList(response.result.data,list);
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
                        // After the base failure handling runs, the network-error page replaces
                        // the list.
                        getView().displayEmptyPage(EmptyPageLayout.libNetworkError);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });
    }

    /**
     * Posts a comment on one student work; only the response's status flag is passed on to the
     * view.
     */
    public void addComment(String creator_id, String merchant_id, String student_id, String student_work_id, String comment) {
        AddCommentParams addCommentParams = new AddCommentParams.Builder()
                .setData(creator_id, merchant_id, student_id, student_work_id, comment)
                .build();
        AttendRepository.getInstance()
                .addComment(addCommentParams)
                .subscribe(new RxNetworkResponseObserver<AddCommentResponse>() {
                    @Override
                    protected void onResponseSuccess(AddCommentResponse response) {
                        getView().addCommentStatus(response.status);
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
