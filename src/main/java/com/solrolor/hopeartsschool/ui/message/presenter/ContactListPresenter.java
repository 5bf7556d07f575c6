/*
 * Presents the contact list. getMyContacts fetches the user's contacts, replaces the local Friend
 * table with them and hands the same list to the view. deleteFriend asks the server to drop a
 * contact, then tidies that private conversation in the IM client. It also removes the local row
 * and calls getMyContacts again with the remembered search text. Both requests show a progress
 * dialog that onBeforeResponseOperation dismisses, and each passes its subscription's Disposable
 * to add.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.Friend;
import com.solrolor.hopeartsschool.dao.FriendDao;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.EditMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.GetMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.response.EditMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.GetMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.ui.message.view.ContactListView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;


public class ContactListPresenter extends BaseRxPresenter<ContactListView> {
    /**
     * Search text from the latest getMyContacts call; deleteFriend reuses it so the reloaded list
     * uses the same search.
     */
    private String search;

    public void getMyContacts(String userId,String search){
        this.search = search;
        // The dialog opens before the request is subscribed and is closed in
        // onBeforeResponseOperation whatever the result.
        getView().showProgressingDialog(R.string.loading);
        GetMyAcquaintancesParams params = new GetMyAcquaintancesParams.Builder()
                .userId(userId)
                .search(search)
                .build();

        RongImRepository.getInstance().getMyAcquaintances(params)
            .subscribe(new RxNetworkResponseObserver<GetMyAcquaintancesResponse>() {

                @Override
                protected void onResponseSuccess(GetMyAcquaintancesResponse getMyAcquaintancesResponse) {
                    // On a null result, both the local table and the shown list are left unchanged;
                    // an empty one empties both.
                    if (getMyAcquaintancesResponse.result != null) {
                        //刷新数据库
                        List<Friend>friendList = new ArrayList<>();
                        for (GetMyAcquaintancesResponse.ResultBean resultBean : getMyAcquaintancesResponse.result){
                            // The constructor is positional, so the argument order must match
                            // Friend's fields; deleteFriendFromDb later finds rows by Id using
                            // these same toUserId values.
                            Friend friend = new Friend(
                                    resultBean.toUserId,
                                    "",
                                    resultBean.toUserName,
                                    resultBean.toUserAvatar,
                                    "",
                                    "",
                                    resultBean.merchant_id
                            );
                            friendList.add(friend);
                        }
                        FriendDao friendDao = DaoSessionHelper.getDaoSession().getFriendDao();
                        // Deleting everything before inserting in one transaction makes the table
                        // mirror the server list, dropping contacts the server no longer returns.
                        friendDao.deleteAll();
                        friendDao.insertInTx(friendList);

                        //刷新ui
                        getView().fillContacts(friendList);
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

    /**
     * 删除联系人
     */
    public void deleteFriend(final String fromUserId, final String toUserId){
        // This dialog uses the managing text; the reload through getMyContacts opens its own
        // loading dialog.
        getView().showProgressingDialog(R.string.managing);
        //删除联系人
        final EditMyAcquaintancesParams params = new EditMyAcquaintancesParams.Builder()
                .fromUserId(fromUserId)
                .toUserId(toUserId)
                .is_delete("1")
                .build();
        // The server must return "true". Then the conversation is fetched, its messages are cleared
        // and it is removed from the list; the local row is deleted and the list reloaded even when
        // an IM step fails.
        RongImRepository.getInstance().editMyAcquaintances(params)
                .subscribe(new RxNetworkResponseObserver<EditMyAcquaintancesResponse>() {
                    @Override
                    protected void onResponseSuccess(EditMyAcquaintancesResponse editMyAcquaintancesResponse) {
                        // Any other result, null included, ends here: the IM conversation and the
                        // local row stay untouched and no reload happens.
                        if ("true".equals(editMyAcquaintancesResponse.result)){
                            //清除对话
                            RongIM.getInstance().getConversation(Conversation.ConversationType.PRIVATE, toUserId,
                                    new RongIMClient.ResultCallback<Conversation>() {
                                        @Override
                                        public void onSuccess(Conversation conversation) {
                                            //清除聊天记录
                                            RongIM.getInstance().clearMessages(Conversation.ConversationType.PRIVATE, toUserId,
                                                    new RongIMClient.ResultCallback<Boolean>() {
                                                        @Override
                                                        public void onSuccess(Boolean aBoolean) {
                                                            //清除对话列表UI
                                                            RongIM.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, toUserId, null);
                                                            //从本地数据库删除好友
                                                            deleteFriendFromDb(toUserId);
                                                            //刷新联系人列表
                                                            getMyContacts(fromUserId, search);
                                                        }

                                                        // clearMessages failed, so the conversation stays in
                                                        // the IM list with its messages.
                                                        @Override
                                                        public void onError(RongIMClient.ErrorCode e) {
                                                            //从本地数据库删除好友
                                                            deleteFriendFromDb(toUserId);
                                                            //刷新联系人列表
                                                            getMyContacts(fromUserId, search);
                                                        }
                                                    });
                                        }

                                        @Override
                                        public void onError(RongIMClient.ErrorCode e) {
                                            //从本地数据库删除好友
                                            deleteFriendFromDb(toUserId);
                                            //刷新联系人列表
                                            getMyContacts(fromUserId, search);
                                        }
                                    });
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

    /**
     * 从本地数据库删除好友
     */
    public void deleteFriendFromDb(String toUserId){
        FriendDao friendDao = DaoSessionHelper.getDaoSession().getFriendDao();
        // unique gives null when no row has this Id and throws if several rows match.
        Friend friend = friendDao.queryBuilder().where(FriendDao.Properties.Id.eq(toUserId)).unique();
        friendDao.delete(friend);
    }
}
