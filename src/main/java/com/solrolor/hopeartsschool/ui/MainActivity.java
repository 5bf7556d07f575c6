package com.solrolor.hopeartsschool.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.coding.qzy.baselibrary.utils.app_update.AppUpdateUtils;
import com.coding.qzy.baselibrary.widget.popwindow.PopWindow;
import com.tencent.mmkv.MMKV;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetReleaseRecordsResponse;
import com.solrolor.hopeartsschool.event.MessageEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.common.activity.CommonWebActivity;
import com.solrolor.hopeartsschool.ui.message.activity.ConversationRecordActivity;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.BottomBarTab;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.widget.bottombar.BottomBar;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.SearchConversationResult;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainView, MainPresenter> implements MainView {

    @Bind(R.id.bottomBar)
    BottomBar bottomBar;
    @Bind(R.id.fragmentContainer)
    FrameLayout fragmentContainer;

    private MainAdapter adapter = new MainAdapter(getSupportFragmentManager());
    public static class Index {
        public static final int HOME_PAGE = 0;
        public static final int DATA = 1;
        public static final int MESSAGE = 2;
        public static final int MINE = 3;
    }

    private int currentPageIndex = Index.HOME_PAGE;

    private BottomBarTab messageTab,messageData;
    private IUnReadMessageObserver observer;
    private User user;
    private PopWindow popWindow;

    private long lastClickTime = 0;

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launchThenExit((Activity) context, MainActivity.class);
    }

    @Override
    protected MainPresenter createPresenterInstance() {
        return new MainPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        initViews();
    }

    /**
     * 初始化隐私协议弹窗
     */
    private void initProtocolView() {
        View customView       = View.inflate(this, R.layout.layout_protocol, null);
        TextView tvProtocol   = customView.findViewById(R.id.tvProtocol);
        Button   refuse       = customView.findViewById(R.id.refuse);
        Button   agree        = customView.findViewById(R.id.agree);
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append(getString(R.string.text_protocol));
        ClickableSpan serviceClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebActivity.startFrom(visitActivity(), "serviceAgreement", getString(R.string.agreement_tip_2), null);
            }
        };
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                CommonWebActivity.startFrom(visitActivity(), "privacyAgreement", getString(R.string.agreement_tip_4), null);
            }
        };
        style.setSpan(serviceClickableSpan, 62, 70, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(privacyClickableSpan, 71, 79, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(Color.TRANSPARENT);
        tvProtocol.setText(style);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MMKV.defaultMMKV().encode("ProtocolClick", true);
                popWindow.dismiss();
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });
        popWindow = new PopWindow.Builder(this).setStyle(PopWindow.PopWindowStyle.PopAlert).setView(customView).show();
    }

    private void initViews() {

        boolean hasPermission = PermissionsManager.getInstance().hasAllPermissions(
                this, new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                });
        if (!hasPermission) {
            grantLocationPermissions();
        }
        if (!MMKV.defaultMMKV().decodeBool("ProtocolClick")){
            initProtocolView();
        }
        bottomBar.setCurrentPosition(Index.HOME_PAGE);
        BottomBarTab messageHomePage = new BottomBarTab(this, R.drawable.navbar_homepage_icon_selector, getString(R.string.work));
        messageData = new BottomBarTab(this, R.drawable.navbar_data_icon_selector, getString(R.string.data));
        messageTab = new BottomBarTab(this, R.drawable.navbar_message_icon_selector, getString(R.string.message));
        BottomBarTab messageMine = new BottomBarTab(this, R.drawable.navbar_mine_icon_selector, getString(R.string.mine));
        bottomBar.addItem(messageHomePage)
                .addItem(messageData)
                .addItem(messageTab)
                .addItem(messageMine);
        switchFragment(Index.HOME_PAGE);
        bottomBar.setOnClickItemMenu(new BottomBar.OnClickItemMenu() {
            @Override
            public void onClickItem(int nowPosition, int position) {
                switch (position) {

                    case Index.HOME_PAGE:
                        switchFragment(Index.HOME_PAGE);
                        break;
                    case Index.DATA:
                        switchFragment(Index.DATA);
                        break;
                    case Index.MESSAGE:
                        switchFragment(Index.MESSAGE);
                        break;
                    case Index.MINE:
                        switchFragment(Index.MINE);
                        break;
                }
            }
        });

       observer = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                MessageEvent.addConversationNum(i);
                RxBus.post(new MessageEvent());
            }
        };
        _presenter.getRongToken(user);
        _presenter.getReleaseRecords();
        RongIM.getInstance().addUnReadMessageCountChangedObserver(observer,Conversation.ConversationType.GROUP, Conversation.ConversationType.PRIVATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (user != null) {
            _presenter.getMessageNum(user.getId());
        }

        observer = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int i) {
                MessageEvent.addConversationNum(i);
                RxBus.post(new MessageEvent());
            }
        };

    }

    private void switchFragment(int position) {
        currentPageIndex = position;
        Fragment fragment = (Fragment) adapter.instantiateItem(fragmentContainer, position);
        adapter.setPrimaryItem(fragmentContainer, position, fragment);
        adapter.finishUpdate(fragmentContainer);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return doubleClickToExit();
        } else
            return super.onKeyDown(keyCode, event);
    }
    private boolean doubleClickToExit() {
        long currentTime = System.currentTimeMillis();

        if ((lastClickTime != 0) && (currentTime - lastClickTime < 1000)) {
            finish();
        } else {
            TipToast.shortTip("再按一次退出应用");
            lastClickTime = currentTime;
        }
        return true;
    }
    @Override
    public void messageNum(String unreadNumber) {
        if (unreadNumber != null) {
            try {
                Integer messageNum = Integer.valueOf(unreadNumber);
                MessageEvent.addPushNum(messageNum);
                RxBus.post(new MessageEvent());
            }catch (Exception e){}

        }
    }

    @Override
    public void updateUserInfo() {
        user = UserInfoManager.getUser();
    }

    @Override
    public void showMessageCount() {
        messageTab.showRed();
    }

    @Override
    public void apkUpdate(GetReleaseRecordsResponse.Apk apk){
       boolean isForce = "1".equals(apk.is_must);
       String version = TextUtils.isEmpty(apk.version)?String.valueOf(apk.version_code):apk.version;
        AppUpdateUtils.from(this)
                .serverVersionCode(apk.version_code)//服务器上版本号,根据接口信息而定
                .serverVersionName(version)//服务器上版本名称,根据接口信息而定
                .apkPath(apk.download_link)//apk下载地址
                .updateInfo(apk.content)//更新内容,根据接口返回的数据而定
                .isForce(isForce)//是否强制升级
                .update();

    }


    /**
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == Constants.RequestCode.SEARCH && resultCode == Constants.RequestCode.SEARCH){
            String searchName = data.getStringExtra("search_result");
            RongIMClient.getInstance().searchConversations(searchName, new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP}, new String[]{"RC:TxtMsg"}, new RongIMClient.ResultCallback<List<SearchConversationResult>>() {
                @Override
                public void onSuccess(List<SearchConversationResult> searchConversationResults) {
                    ArrayList<SearchConversationResult> results = new ArrayList<>();
                    results.addAll(searchConversationResults);
                    ConversationRecordActivity.startFrom(visitActivity(),results);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }

    private void grantLocationPermissions() {

        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                }, new PermissionsResultAction() {
                    @Override
                    public void onGranted() {

                    }

                    @Override
                    public void onDenied(String permission) {
                        showToastMsg(getString(R.string.toast_error_sd_camera_record_permission_denied));
                    }
                });
    }
}
