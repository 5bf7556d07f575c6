/*
 * Shows the signed-in user's avatar, nickname and phone, along with a version line, and opens
 * related screens from its click targets. The User is read from UserInfoManager once when the view
 * is created and drawn into the views on every onResume. MinePresenter calls updateUserInfo on
 * each UpdateUserEvent, which re-reads the User and redraws.
 */
package com.solrolor.hopeartsschool.ui.mine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.AppEnvironmentFactory;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.mine.activity.QieHuanPinPaiActivity;
import com.solrolor.hopeartsschool.ui.mine.activity.SettingsActivity;
import com.solrolor.hopeartsschool.ui.mine.activity.UserInfoActivity;
import com.solrolor.hopeartsschool.ui.mine.presenter.MinePresenter;
import com.solrolor.hopeartsschool.ui.mine.view.MineView;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.glide.UGlide;

public class MineFragment extends BaseFragment<MineView, MinePresenter> implements MineView {

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.tv_qiehuan_pinpai)
    TextView tv_qiehuan_pinpai;
    @Bind(R.id.vresoinCode)
    TextView vresoinCode;
    /**
     * Cached User, refreshed only in onViewCreated and updateUserInfo. It may be null, and then
     * the user views keep their layout defaults.
     */
    private User user;


    public MineFragment() {
        // Required empty public constructor
    }

    /**
     * Factory method creating a new instance of this fragment.
     *
     * @return A new instance of fragment MineFragment.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    @Override
    protected MinePresenter createPresenterInstance() {
        return new MinePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        user = UserInfoManager.getUser();
        StringBuilder sb = new StringBuilder();
        // For example, a version name of 2.0 with DEBUG_STATIC off gives "---- 版本号 V2.0 ----".
        // With DEBUG_STATIC on, the environment name is inserted before the closing dashes, so an
        // environment named test gives "---- 版本号 V2.0---test环境 ----".
        sb.append("---- 版本号 V" + CommonUtils.getAppVersionName(visitActivity()));
        if (SysConfiger.DEBUG_STATIC) {
            sb.append("---" + AppEnvironmentFactory.getAppModel().getName() + "环境");
        }
        sb.append(" ----");
        vresoinCode.setText(sb.toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        initUserInfo();
    }

    private void initUserInfo() {
        if (user != null) {
            // The avatar loads as a circle, with the same default head drawable passed for both
            // fallback arguments. The account line fills the R.string.account format with the
            // phone.
            UGlide.loadCircleImg(visitActivity(), user.getAvatar(), ivHead, R.mipmap.ic_circle_head_default, R.mipmap.ic_circle_head_default);
            tvName.setText(user.getNickname());
            tvAccount.setText(getResources().getString(R.string.account, user.getPhone()));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView is null until the view exists, so the visibility change is skipped then.
        // Otherwise the root view is set to GONE whenever the fragment is not the page shown to
        // the user.
        if (getView() != null) {
            getView().setVisibility(isVisibleToUser ? View.VISIBLE : View.GONE);
        }
    }

    @OnClick({R.id.tv_qiehuan_pinpai, R.id.ll_head, R.id.tv_invite_parent, R.id.tv_program_qrcode, R.id.tv_settings})
    public void onViewClicked(View view) {
        // Opens UserInfoActivity, QieHuanPinPaiActivity or SettingsActivity from the host
        // activity, chosen by the clicked id. The program QR code entry only shows a toast.
        switch (view.getId()) {
            case R.id.ll_head:
                UserInfoActivity.startFrom(visitActivity());
                break;
            case R.id.tv_qiehuan_pinpai:
                QieHuanPinPaiActivity.startFrom(visitActivity());
                break;
            case R.id.tv_program_qrcode:
                showToastMsg("此功能暂未开放");
                break;
            case R.id.tv_settings:
                SettingsActivity.startFrom(visitActivity());
                break;
            default:
                break;
        }
    }


    @Override
    public void updateUserInfo() {
        // The User is re-read here because onResume only redraws the cached one, so an edited
        // nickname or phone shows up only through this path.
        user = UserInfoManager.getUser();
        initUserInfo();
    }
}
