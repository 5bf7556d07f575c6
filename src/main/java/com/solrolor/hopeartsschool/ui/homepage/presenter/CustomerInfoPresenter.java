/*
 * Runs the customer detail screen's server calls: saving a default contact, fetching the
 * employee's apply state before a call, and placing an outbound dial. Each public method shows a
 * progress dialog, builds its params with a builder, subscribes to a ClueRepository call and
 * reports back through CustomerInfoView callbacks. Every observer passes its Disposable to add and
 * closes the dialog in onBeforeResponseOperation rather than in each success or failure branch.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.DialoutParams;
import com.solrolor.hopeartsschool.data.model.params.GetApplyStateParams;
import com.solrolor.hopeartsschool.data.model.params.SaveDefaultContactParams;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.DialoutResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.model.response.SaveDefaultContactResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.CustomerInfoView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class CustomerInfoPresenter extends BaseRxPresenter<CustomerInfoView>{

    /**
     * Success depends on the response's status flag, not just on the request completing. A false
     * status shows a toast asking the user to retry instead of calling saveSuccess. Transport and
     * status failures are not overridden here, so RxNetworkResponseObserver's own handling deals
     * with them.
     */
    public void saveDefaultContact(String employeeId,String parentId,String clueId){
        SaveDefaultContactParams params=new SaveDefaultContactParams.Builder()
                .setData(employeeId,parentId,clueId)
                .build();
        getView().showProgressingDialog(R.string.managing);
        ClueRepository.getInstance().saveDefaultContact(params)
                .subscribe(new RxNetworkResponseObserver<SaveDefaultContactResponse>() {
                    @Override
                    protected void onResponseSuccess(SaveDefaultContactResponse saveDefaultContactResponse) {
                        if(saveDefaultContactResponse.status){
                            getView().saveSuccess();
                        }else {
                            getView().showToastMsg("操作失败请重试");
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
     * Fetches the apply state for employee_id and hands its result, with the unchanged parent
     * bean, to call2, so the view decides how to call that parent. A thrown error shows the
     * exception message, and a status failure shows msgCode, the second callback argument.
     */
    public void getCallNos2(final ClueDetailResponse.ResultBean.DataBean.ParentBean data, String employee_id) {
        getView().showProgressingDialog();
        GetApplyStateParams params = new GetApplyStateParams.Builder().getData(employee_id).build();
        ClueRepository.getInstance().getApplyState(params).subscribe(new RxNetworkResponseObserver<GetApplyStateResponse>() {
            @Override
            protected void onResponseSuccess(GetApplyStateResponse getApplyStateResponse) {
                getView().call2(getApplyStateResponse.result,data);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onResponseFail(Exception e) {
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponseStatusFail(String code, String msgCode, String code_user_msg, String msg) {
                getView().showToastMsg(msgCode);
            }
        });
    }

    /**
     * data must be non-null, because its phone is read while building the params, before any
     * request is made. The observer captures the same bean so every outcome refers back to it.
     * Success goes to callDialout, while a thrown error or a status failure goes to errorDialout
     * with the exception text or codeMsg.
     */
    public void dialout(ClueDetailResponse.ResultBean.DataBean.ParentBean data, String employee_id, String id) {
        getView().showProgressingDialog();
        DialoutParams params = new DialoutParams.Builder().getData(employee_id,data.phone,id).build();
        ClueRepository.getInstance().dialout(params).subscribe(new RxNetworkResponseObserver<DialoutResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }

            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                getView().errorDialout(data,e.getMessage());
            }

            @Override
            public void onResponseSuccess(DialoutResponse dialoutResponse) {
                getView().callDialout(data);
            }

            @Override
            public void onResponseStatusFail(String code, String codeMsg, String code_user_msg, String msg) {
                getView().errorDialout(data,codeMsg);
            }
        });
    }
}
