/*
 * Sends two server calls for the chat screen. addMyAcquaintances submits a contact-add request
 * built from sender and recipient details and then tells the view through sendComplete. syn sends
 * a group's id and name and ignores the reply. Neither shows a dialog, and both pass their
 * subscription's Disposable to add.
 */
package com.solrolor.hopeartsschool.ui.message.presenter;

import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.AddMyAcquaintancesParams;
import com.solrolor.hopeartsschool.data.model.params.SynGroupUserParams;
import com.solrolor.hopeartsschool.data.model.response.AddMyAcquaintancesResponse;
import com.solrolor.hopeartsschool.data.model.response.SynGroupUserResponse;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.ui.message.view.ConversationView;
import com.solrolor.www.lib.mvp.BaseRxPresenter;

import io.reactivex.disposables.Disposable;


public class ConversationPresenter extends BaseRxPresenter<ConversationView> {
    /**
     * 调用添加联系人接口
     * @param fromUserId 本人id
     * @param toUserId 对方id
     */
    public void addMyAcquaintances(String fromUserId, String toUserId, String objectName, String toUserName, String toUserAvatar) {
        // setData takes its five values in this order; objectName and the recipient's name and
        // avatar are sent along with the two ids.
        AddMyAcquaintancesParams params = new AddMyAcquaintancesParams.Builder()
                .setData(fromUserId, toUserId, objectName, toUserName, toUserAvatar)
                .build();
        RongImRepository.getInstance().addMyAcquaintances(params)
                .subscribe(new RxNetworkResponseObserver<AddMyAcquaintancesResponse>() {
                    @Override
                    protected void onResponseSuccess(AddMyAcquaintancesResponse addMyAcquaintancesResponse) {
                        //通知View发送完成
                        getView().sendComplete();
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

    /**
     * 同步群组
     */
    public void syn(String group_id,String group_name) {
        SynGroupUserParams params = new SynGroupUserParams(
                group_id,
                group_name
        );
        RongImRepository.getInstance().synGroupUser(params)
                .subscribe(new RxNetworkResponseObserver<SynGroupUserResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        add(d);
                    }

                    @Override
                    protected void onBeforeResponseOperation() {

                    }

                    @Override
                    protected void onResponseSuccess(SynGroupUserResponse synGroupUserResponse) {

                    }
                });
    }

}
