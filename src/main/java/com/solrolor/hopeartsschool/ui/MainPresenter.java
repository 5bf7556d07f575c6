/*
 * Presents the main screen. It passes user-update and message events from RxBus on to the view,
 * and asks the server for release records and unread message totals. It also logs the user into
 * the Rong IM service. Login reuses a Rong token cached in a local table when that token belongs
 * to the same user; otherwise it fetches one from the network, stores it as the only row, and
 * connects. A token the server rejects as incorrect triggers a fresh fetch, and each network
 * subscription is registered with add.
 */
package com.solrolor.hopeartsschool.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.solrolor.hopeartsschool.XApplication;
import com.solrolor.hopeartsschool.dao.DaoSessionHelper;
import com.solrolor.hopeartsschool.dao.RongToken;
import com.solrolor.hopeartsschool.dao.RongTokenDao;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.data.RxNetworkResponseObserver;
import com.solrolor.hopeartsschool.data.model.params.GetReleaseRecordsParams;
import com.solrolor.hopeartsschool.data.model.params.GetRongTokenParams;
import com.solrolor.hopeartsschool.data.model.params.GetUnreadTotalParams;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.data.model.response.GetRongTokenResponse;
import com.solrolor.hopeartsschool.data.model.response.GetUnreadTotalResponse;
import com.solrolor.hopeartsschool.data.source.HomepageRepository;
import com.solrolor.hopeartsschool.data.source.RongImRepository;
import com.solrolor.hopeartsschool.event.MessageEvent;
import com.solrolor.hopeartsschool.event.UpdateUserEvent;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.hopeartsschool.utils.RongUtils;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.rx.RxBus;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class MainPresenter extends BaseRxPresenter<MainView> {
    /**
     * Set by getRongToken and read later by getRongTokenFromNet and by connect's success callback,
     * so getRongToken must run before either of them.
     */
    private String userName;
    @Override
    protected void registerObservers() {
        // The base registrations run first; the two event handlers below are then added alongside
        // them.
        super.registerObservers();
        add(RxBus.register(UpdateUserEvent.class, new Consumer<UpdateUserEvent>() {
            @Override
            public void accept(UpdateUserEvent updateUserEvent) throws Exception {
                // Any UpdateUserEvent makes the view reload the user info; the event's contents
                // are not read.
                getView().updateUserInfo();
            }
        }));
        add(RxBus.register(MessageEvent.class, new Consumer<MessageEvent>() {
            @Override
            public void accept(MessageEvent messageEvent) throws Exception {
                getView().showMessageCount();
            }
        }));
    }

    public void getReleaseRecords() {
         // The installed app's version code is sent as a string, so the server can answer with
         // release records relative to it.
         GetReleaseRecordsParams params = new GetReleaseRecordsParams.Builder().setData(String.valueOf(CommonUtils.getAppVersionCode(XApplication.getContext()))).build();
        HomepageRepository.getInstance().getReleaseRecords(params).subscribe(new RxNetworkResponseObserver<GetReleaseRecordsResponse>() {
            @Override
            protected void onResponseSuccess(GetReleaseRecordsResponse recordsResponse) {
                // The view receives the server's result and decides whether an APK update is
                // offered.
                getView().apkUpdate(recordsResponse.result);
            }

            @Override
            protected void onResponseStatusFail(String code, String code_msg, String code_user_msg, String msg) {

            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    public void getMessageNum(String userId) {
        // The request pairs the user id with the push key from the current app environment model.
        GetUnreadTotalParams params = new GetUnreadTotalParams.Builder().setData(userId, AppEnvironmentFactory.getAppModel().getPushKey()).build();
        RongImRepository.getInstance().getUnreadTotal(params).subscribe(new RxNetworkResponseObserver<GetUnreadTotalResponse>() {
            @Override
            protected void onResponseSuccess(GetUnreadTotalResponse getUnreadTotalResponse) {
                // Only the total count is handed to the view.
                getView().messageNum(getUnreadTotalResponse.result.total);
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }


    /**
     * 融云登录
     */
    public void getRongToken(final User user) {
        // Built from the real name and phone by RongUtils, and reused both for the token request
        // and for the Rong user info.
        userName = RongUtils.getDefaultName(user.getRealname(), user.getPhone());
        final RongTokenDao rongTokenDao = DaoSessionHelper.getDaoSession().getRongTokenDao();
        List<RongToken> rongTokens = rongTokenDao.loadAll();
        // The cache is used only when the table holds exactly one row and that row's user id
        // equals this user's id. For example, a row left by another user, or two rows, sends the
        // flow to the network instead.
        if (rongTokens.size() == 1 && TextUtils.equals(rongTokens.get(0).getUserId(), user.getId())) {
            connect(rongTokens.get(0).getRongToken(), rongTokenDao, user);
        } else {
            getRongTokenFromNet(rongTokenDao, user);
        }
    }

    /**
     * 获取融云Token
     *
     * @param rongTokenDao 插入表
     */
    private void getRongTokenFromNet(final RongTokenDao rongTokenDao, final User user) {
        GetRongTokenParams params = new GetRongTokenParams.Builder().setData(user.getId(),
                userName, RongUtils.getDefaultAvatar(user.getAvatar())).build();
        RongImRepository.getInstance().getRongToken(params).subscribe(new RxNetworkResponseObserver<GetRongTokenResponse>() {
            @Override
            protected void onResponseSuccess(GetRongTokenResponse response) {
                Log.d("GetRongTokenResponse", response.result.code);
                // The result code is compared as the string "200"; any other code stores nothing
                // and does not connect.
                if (TextUtils.equals("200", response.result.code)) {
                    // Clearing the table before inserting keeps it at one row, which the size
                    // check in getRongToken depends on.
                    rongTokenDao.deleteAll();
                    rongTokenDao.insert(new RongToken(response.result.token, response.result.userId));
                    connect(response.result.token, rongTokenDao, user);
                }
            }

            @Override
            protected void onBeforeResponseOperation() {

            }

            @Override
            public void onSubscribe(Disposable d) {
                add(d);
            }
        });
    }

    /**
     * 融云服务连接
     */
    private void connect(String rongToken, final RongTokenDao rongTokenDao, final User user) {

        RongIM.connect(rongToken, new RongIMClient.ConnectCallback() {
            /**
             * 连接服务器事变，该回调说明当前用户融云Token不正确
             */
            @Override
            public void onTokenIncorrect() {
                // A rejected token is replaced by a fresh one from the server, which is cached and
                // then used to connect again.
                getRongTokenFromNet(rongTokenDao, user);
            }

            /**
             * 连接融云服务器成功，赋予当前用户信息
             */
            @Override
            public void onSuccess(String s) {
                ULog.d("融云连接成功");
                // With this set, Rong IM attaches the sender's user info to outgoing messages.
                RongIM.getInstance().setMessageAttachedUserInfo(true);
                // The id passed to onSuccess becomes the current user's Rong id, combined with the
                // stored name and the default-or-user avatar URI.
                RongIM.getInstance().setCurrentUserInfo(new UserInfo(s, userName, Uri.parse(RongUtils.getDefaultAvatar(user.getAvatar()))));
            }

            /**
             * 连接融云服务失败
             */
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A connection error is only logged with its message and code; no retry or view
                // update follows.
                ULog.e(errorCode.getMessage(), errorCode.getValue());
            }
        });
    }

}
