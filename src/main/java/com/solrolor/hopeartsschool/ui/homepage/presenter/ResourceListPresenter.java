/*
 * Drives a paged, filterable list of clue resources plus two per-row phone actions. setParams
 * stores the filter values in fields, and request(currentPage), driven by the paging base class,
 * reads them for each page, so setParams must run before the first page is requested. onInit feeds
 * the rows and the total into the base class, while load failures and empty results switch the
 * view to an empty page. getCallNos2 and dialout reuse the stored employee_id, show a dialog, and
 * report back to the view together with the row they were called for.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.DialoutParams;
import com.solrolor.hopeartsschool.data.model.params.GetApplyStateParams;
import com.solrolor.hopeartsschool.data.model.params.ResourceListParams;
import com.solrolor.hopeartsschool.data.model.response.DialoutResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceListView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class ResourceListPresenter extends BaseRecycleEmptypagePresenter<ResourceListView,ResourceListResponse.ResultBean.DataBean> {
    /**
     * Filter state written by setParams and read on every request; a field that was never assigned
     * is sent as null.
     */
    String employee_id, student_name, classification_id, curr_page, page_size,status;
    String is_hear;
    String type;
    List<String> liabler;
    List<String> channel_id;
    /**
     * The parameter names differ from the fields they fill: name goes to student_name, state to
     * type, and channel to channel_id. The two lists are stored by reference, so a caller who
     * later changes them changes the next request too.
     */
    public void setParams(String employee_id, String name, String classification_id, String is_hear,
                          String state,List<String> liabler,List<String> channel,String status){
        this.employee_id = employee_id;
        this.student_name = name;
        this.classification_id = classification_id;
        this.is_hear = is_hear;
        this.type = state;
        this.liabler = liabler;
        this.channel_id = channel;
        this.status = status;
    }
    /**
     * Builds one page request from the stored filters, currentPage and
     * Constants.DEFAULT_PAGE_SIZE; every page uses the same filters until setParams is called
     * again.
     */
    @Override
    protected void request(int currentPage) {
        ResourceListParams params = new ResourceListParams.Builder()
                .setData(employee_id, student_name, classification_id, is_hear,type,liabler,channel_id,status)
                .pageInfo(currentPage, Constants.DEFAULT_PAGE_SIZE)
                .build();
        ClueRepository.getInstance().resourceList(params)
                .subscribe(new LoadRxNetworkResponseObserver<ResourceListResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    // A load failure and an empty result both replace the list with the empty
                    // page, told apart only by the Configer value passed.
                    @Override
                    protected void onLoadFail(NetWorkException e) {
                        getView().displayEmptyPage(Configer.networkError);
                    }

                    @Override
                    protected void onEmpty() {
                        getView().displayEmptyPage(Configer.emptyData);
                    }

                    @Override
                    protected void onInit(ResourceListResponse response) {
                        // A null response or result skips all paging bookkeeping. A null data list
                        // still records a size of 0, and the total is set either way. For example,
                        // 10 rows with a total of 35 give setResponseSize(10), setData with those
                        // rows, and setTotal(35).
                        if(response!=null&&response.result!=null){
                            if(response.result.data!=null) {
                                setResponseSize(response.result.data.size());
                                setData(response.result.data);
                            }else {
                                setResponseSize(0);
                            }
                            setTotal(Integer.valueOf(response.result.total));
                        }

                    }

                });
    }

    /**
     * Asks for the stored employee's apply state before a call is placed. The row itself is not
     * sent; it is only carried through so that call2 receives it with the result.
     */
    public void getCallNos2(ResourceListResponse.ResultBean.DataBean data) {
        getView().showProgressingDialog();
        GetApplyStateParams params = new GetApplyStateParams.Builder()
                .getData(employee_id)
                .build();
        ClueRepository.getInstance().getApplyState(params)
                .subscribe(new RxNetworkResponseObserver<GetApplyStateResponse>() {

                    @Override
                    protected void onResponseSuccess(GetApplyStateResponse response) {
                        getView().call2(response.result,data);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    // Transport errors show the exception's message, while a status failure in the
                    // next override shows msg_type rather than code_user_msg.
                    @Override
                    public void onResponseFail(Exception e) {
                        getView().showToastMsg(e.getMessage());
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg_type, String code_user_msg,
                                                     String response) {
                        getView().showToastMsg(msg_type);
                    }
                });
    }

    /**
     * Requests an outbound call for the row, sending the stored employee_id with the row's phone
     * and id. Unlike getCallNos2, both failure paths go to errorDialout with the row, so the view
     * can react for that specific entry.
     */
    public void dialout(ResourceListResponse.ResultBean.DataBean data) {
        getView().showProgressingDialog();
        DialoutParams params = new DialoutParams.Builder()
                .getData(employee_id,data.phone,data.id)
                .build();
        ClueRepository.getInstance().dialout(params)
                .subscribe(new RxNetworkResponseObserver<DialoutResponse>() {

                    @Override
                    public void onResponseSuccess(DialoutResponse response) {
                        getView().callDialout(data);
                    }

                    @Override
                    public void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    public void onResponseFail(Exception e) {
                        getView().errorDialout(data,e.getMessage());
                    }

                    @Override
                    public void onResponseStatusFail(String code, String msg_type, String code_user_msg,
                                                     String response) {
                        getView().errorDialout(data,msg_type);
                    }
                });
    }

}
