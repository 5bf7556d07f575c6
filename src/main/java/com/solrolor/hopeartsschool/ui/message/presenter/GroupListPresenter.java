/*
 * Loads a user's groups from the server and turns each returned entry into a local Group model for
 * the view's refreshGroupList. A loading dialog opens before the request and is dismissed in
 * onBeforeResponseOperation. The subscription's Disposable goes to add.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.Group;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetGroupListParams;
import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.ui.message.view.GroupListView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;


public class GroupListPresenter extends BaseRxPresenter<GroupListView> {
    /**
     * 同步接口获取最新的群组信息
     */
    public void getGroupList(String userId) {
        // The dialog opens before the request is subscribed, so it is showing for the whole call.
        getView().showProgressingDialog(R.string.loading);
        GetGroupListParams params = new GetGroupListParams.Builder()
                .userId(userId)
                .build();
        RongImRepository.getInstance().getGroupList(params)
                .subscribe(new RxNetworkResponseObserver<GetGroupListResponse>() {
                    @Override
                    protected void onResponseSuccess(GetGroupListResponse getGroupListResponse) {
                        // A null or empty result is passed on as null rather than as an empty
                        // list, so refreshGroupList must accept null; a result with 0 entries
                        // gives refreshGroupList(null).
                        if (getGroupListResponse.result != null && getGroupListResponse.result.size() > 0) {
                            List<Group> groupList = new ArrayList<>();
                            for (GetGroupListResponse.ResultBean result : getGroupListResponse.result) {
                                // Each Group is built from its response entry, and the list keeps
                                // the server's order.
                                Group groups = new Group(result);
                                groupList.add(groups);
                            }
                            getView().refreshGroupList(groupList);
                        } else {
                            getView().refreshGroupList(null);
                        }

                    }

                    @Override
                    protected void onBeforeResponseOperation() {
                        getView().dismissProgressDialog();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });
    }

}
