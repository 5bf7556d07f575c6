/*
 * Backs the group settings screen with two server calls. getGroupInfo requests the user's groups
 * narrowed by a group id and picks the entry whose id matches. It then refreshes the IM client's
 * cached name and avatar for that group and passes the entry to the view. When no groups come
 * back, it removes the group conversation from the list instead. getGroupUser loads the members
 * under a loading dialog and passes a non-empty list to refreshGroupMember.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import android.net.Uri;
import android.text.TextUtils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetGroupListParams;
import com.solrolor.hopeartsschool.data.model.params.QueryGroupUserParams;
import com.solrolor.hopeartsschool.data.model.response.GetGroupListResponse;
import com.solrolor.hopeartsschool.data.model.response.QueryGroupUserResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.ui.message.view.GroupSettingView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;


public class GroupSettingPresenter extends BaseRxPresenter<GroupSettingView> {


    public void getGroupInfo(String userId,final String groupId){
        GetGroupListParams params = new GetGroupListParams.Builder()
                .userId(userId)
                .groupId(groupId)
                .build();
        RongImRepository.getInstance().getGroupList(params)
                .subscribe(new RxNetworkResponseObserver<GetGroupListResponse>() {
                    @Override
                    protected void onResponseSuccess(GetGroupListResponse getGroupListResponse) {
                        if (getGroupListResponse.result != null && getGroupListResponse.result.size() > 0) {
                            GetGroupListResponse.ResultBean resultBean = null;
                            // The first entry whose id equals groupId wins. With a non-empty
                            // result but no match, neither the cache, the view nor the
                            // conversation list changes.
                            for (GetGroupListResponse.ResultBean mResultBean :getGroupListResponse.result) {
                                if (groupId.equals(mResultBean.id)){
                                    resultBean = mResultBean;
                                    break;
                                }
                            }
                            if (resultBean != null) {
                                // A missing avatar is cached as a null Uri instead of being
                                // parsed.
                                RongIM.getInstance().refreshGroupInfoCache(new Group(resultBean.id, resultBean.group_name, TextUtils.isEmpty(resultBean.group_avatar) ? null : Uri.parse(resultBean.group_avatar)));
                                getView().refreshGroupInfo(resultBean);
                            }
                        } else {
                            //如果群组不存在,并没有删除数据库,仅从会话中移除
                            RongIM.getInstance().removeConversation(Conversation.ConversationType.GROUP,groupId,null);
                        }
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        add(disposable);
                    }
                });
    }

    public void getGroupUser(String groupId){
        // Unlike getGroupInfo, this call shows a dialog, closed again in
        // onBeforeResponseOperation.
        getView().showProgressingDialog(R.string.loading);
        QueryGroupUserParams params = new QueryGroupUserParams.Builder()
                .groupId(groupId)
                .build();
        RongImRepository.getInstance().queryGroupUser(params)
                .subscribe(new RxNetworkResponseObserver<QueryGroupUserResponse>() {
                    @Override
                    protected void onResponseSuccess(QueryGroupUserResponse queryGroupUserResponse) {
                        // A null or empty member list leaves the view unchanged, since
                        // refreshGroupMember is not called.
                        if (queryGroupUserResponse.result != null && queryGroupUserResponse.result.size() > 0) {
                            getView().refreshGroupMember(queryGroupUserResponse.result);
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
