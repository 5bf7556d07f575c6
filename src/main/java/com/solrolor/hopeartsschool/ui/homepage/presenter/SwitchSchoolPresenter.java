/*
 * Pages through school transfer records for one employee using the base empty-page recycler
 * presenter, in the same way as the refund record list but against the transfer list call.
 * setParams must run first: it stores the employee_id and fixes type at "1". request then builds
 * each page's query from those fields plus the page number and Constants.DEFAULT_PAGE_SIZE. The
 * loader observer closes the dialog and turns a network failure or empty result into the matching
 * empty page. Otherwise it passes the page size, rows and total to the base class.
 */
package com.solrolor.hopeartsschool.ui.homepage.presenter;

import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.data.model.params.GetTransferToSchoolListParams;
import com.solrolor.hopeartsschool.data.model.response.GetTransferToSchoolListResponse;
import com.solrolor.hopeartsschool.data.source.ExamineApproveRepository;
import com.solrolor.hopeartsschool.ui.homepage.view.SwitchSchoolView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.www.lib.mvp.impl.BaseRecycleEmptypagePresenter;
import com.solrolor.www.lib.tools.net.NetWorkException;

import io.reactivex.disposables.Disposable;

/**
 * 转校记录
 */

public class SwitchSchoolPresenter extends BaseRecycleEmptypagePresenter<SwitchSchoolView, GetTransferToSchoolListResponse.ResultBean.DataBean> {
    /**
     * Both are null until setParams runs, and type is always "1" once set.
     */
    String employee_id, type;

    public void setParams(String employee_id) {
        this.employee_id=employee_id;
        this.type = "1";
    }

    @Override
    protected void request(int currentPage) {
        getView().showProgressingDialog();
        GetTransferToSchoolListParams params=new GetTransferToSchoolListParams.Builder().setData(employee_id,type,String.valueOf(currentPage),String.valueOf(Constants.DEFAULT_PAGE_SIZE)).build();
        ExamineApproveRepository.getInstance().getTransferToSchoolList(params).subscribe(new LoadRxNetworkResponseObserver<GetTransferToSchoolListResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                add(disposable);
            }

            @Override
            public void onBeforeResponseOperation() {
                // The base step runs before the dialog opened in request is closed.
                super.onBeforeResponseOperation();
                getView().dismissProgressDialog();
            }

            @Override
            protected void onLoadFail(NetWorkException e) {
                getView().displayEmptyPage(Configer.networkError);
            }

            @Override
            protected void onEmpty() {
                getView().displayEmptyPage(Configer.emptyData);
            }

            @Override
            protected void onInit(GetTransferToSchoolListResponse getTransferToSchoolListResponse) {
                if (getTransferToSchoolListResponse!=null&&getTransferToSchoolListResponse.result!=null) {
                    if (getTransferToSchoolListResponse.result.data != null) {
                        // The row count is recorded before the rows. A null data list is recorded
                        // as zero rows and no data is set.
                        setResponseSize(getTransferToSchoolListResponse.result.data.size());
                        setData(getTransferToSchoolListResponse.result.data);
                    } else {
                        setResponseSize(0);
                    }
                    // total is a string parsed with Integer.valueOf, so "25" becomes 25. The whole
                    // block is skipped when the response or its result is null.
                    setTotal(Integer.valueOf(getTransferToSchoolListResponse.result.total));
                }
            }
        });
    }
}
