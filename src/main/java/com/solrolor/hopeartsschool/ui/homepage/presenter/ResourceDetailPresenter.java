/*
 * Drives a clue's detail screen: it loads the clue detail, checks the employee's apply state
 * before a call, and places an outbound call to a parent's phone. Each request opens a progress
 * dialog that its observer's onBeforeResponseOperation closes. getCallNos2 and dialout carry the
 * same parent object through to the view callbacks, so the view knows which parent each result
 * belongs to. Their failures go to a toast or to errorDialout instead of the base handling.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.ClueDetailParams;
import com.solrolor.hopeartsschool.data.model.params.DialoutParams;
import com.solrolor.hopeartsschool.data.model.params.GetApplyStateParams;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.DialoutResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.source.ClueRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceDetailView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

public class ResourceDetailPresenter extends BaseRxPresenter<ResourceDetailView> {
    public void getDetail(String id) {
        getView().showProgressingDialog(R.string.loading);
        ClueDetailParams param = new ClueDetailParams.Builder().setData(id).build();
        ClueRepository.getInstance().clueDetail(param).subscribe(new RxNetworkResponseObserver<ClueDetailResponse>() {
            @Override
            protected void onResponseSuccess(ClueDetailResponse clueDetailResponse) {
                // A null response is ignored; otherwise result is passed on without a further
                // check.
                if (clueDetailResponse != null) {
                    getView().initDetail(clueDetailResponse.result);
                }
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                ResourceDetailPresenter.this.add(d);
            }
        });
    }


    /**
     * data is not sent to the server; it is handed back together with the apply-state result in
     * call2.
     */
    public void getCallNos2(final ClueDetailResponse.ResultBean.DataBean.ParentBean data, String employee_id) {
        getView().showProgressingDialog();
        GetApplyStateParams params = new GetApplyStateParams.Builder().getData(employee_id).build();
        ClueRepository.getInstance().getApplyState(params).subscribe(new RxNetworkResponseObserver<GetApplyStateResponse>() {
            @Override
            protected void onResponseSuccess(GetApplyStateResponse getApplyStateResponse) {
                getView().call2(getApplyStateResponse.result, data);
            }

            @Override
            protected void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onSubscribe(Disposable d) {
                ResourceDetailPresenter.this.add(d);
            }

            @Override
            public void onResponseFail(Exception e) {
                // The exception's message is shown as a toast in place of the base failure
                // handling.
                getView().showToastMsg(e.getMessage());
            }

            @Override
            public void onResponseStatusFail(String status, String code, String code_user_msg, String code_dev_msg) {
                // A status failure shows the code value, not code_user_msg or code_dev_msg.
                getView().showToastMsg(code);
            }
        });
    }

    public void dialout(final ClueDetailResponse.ResultBean.DataBean.ParentBean data, String did, String clueId) {
        getView().showProgressingDialog();

        // The request takes did, the parent's phone and the clue id, in that order; data must be
        // non-null because its phone is read here.
        DialoutParams params = new DialoutParams.Builder().getData(did, data.phone, clueId).build();
        ClueRepository.getInstance().dialout(params).subscribe(new RxNetworkResponseObserver<DialoutResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                ResourceDetailPresenter.this.add(d);
            }

            @Override
            public void onBeforeResponseOperation() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onResponseFail(Exception e) {
                // Both an exception and a status failure end in errorDialout with the same parent;
                // the first passes the exception message, the second the code.
                getView().errorDialout(data, e.getMessage());
            }

            @Override
            public void onResponseSuccess(DialoutResponse dialoutResponse) {
                // The response body is not read; the view receives only the parent who was
                // dialled.
                getView().callDialout(data);
            }

            @Override
            public void onResponseStatusFail(String status, String code, String code_user_msg, String code_dev_msg) {
                getView().errorDialout(data, code);
            }
        });
    }
}
