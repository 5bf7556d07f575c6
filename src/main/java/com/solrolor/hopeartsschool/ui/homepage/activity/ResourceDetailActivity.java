/*
 * Shows one resource's detail: a header with name, sex icon, birthday and avatar, two tabbed
 * pagers, and a numbered status timeline. onViewCreated reads id and student_name from the
 * launching extras and builds both indicator/pager pairs. It then asks the presenter for the
 * detail, which comes back through initDetail and fills every section. Tapping the phone icon
 * picks the main parent and sends it to the presenter with the employee id. The view callback
 * call2 then opens a popup offering a normal call or dialout. A normal call goes through the
 * permission check and a confirm dialog before the dialer opens. The dialout path ends in
 * callDialout or errorDialout, and errorDialout can fall back to a normal call.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.entity.CallPhonePojo;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CustomerInformationPageAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.PhoneInfoViewPageAdapter;
import com.solrolor.hopeartsschool.ui.homepage.fragment.CustomerRelationFragment;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ResourceDetailPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceDetailView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.ViewUtils;
import com.solrolor.hopeartsschool.utils.phone.AppCallPhoneListener;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.hopeartsschool.widget.popupwindow.CallPopupWindow;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * 功能:资源概述
 */

public class ResourceDetailActivity extends BaseActivity<ResourceDetailView, ResourceDetailPresenter> implements
        ResourceDetailView, CustomerRelationFragment.OnSelectDefault, AppCallPhoneListener.CallPhoneListener {
    /**
     * These are position codes for a timeline row: the first row, a middle row and the last row.
     * getViewToStatus uses them to place or hide the row's marker image.
     */
    public static final int STATUS_START = 0;
    public static final int STATUS_CUSTOMER = 1;
    public static final int STATUS_END = 2;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_sex)
    ImageView ivSex;
    @Bind(R.id.tv_birthday)
    TextView tvBirthday;
    @Bind(R.id.iv_avatar)
    ImageView ivAvatar;
    @Bind(R.id.tv_subName)
    TextView tvSubName;
    @Bind(R.id.frameLayout)
    FrameLayout frameLayout;
    @Bind(R.id.vp_phone_info)
    ViewPager vpPhoneInfo;
    @Bind(R.id.fi_phoneInfo)
    FixedIndicatorView fiPhoneInfo;
    @Bind(R.id.fm_phone_info)
    FrameLayout fmPhoneInfo;
    @Bind(R.id.ll_information_status)
    LinearLayout llInformationStatus;
    @Bind(R.id.fixedIndicatorView)
    FixedIndicatorView fixedIndicatorView;
    @Bind(R.id.bottomDivider)
    View bottomDivider;
    @Bind(R.id.indicatorPager)
    ViewPager indicatorPager;
    @Bind(R.id.pager_container)
    LinearLayout pagerContainer;
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.scrollview)
    NestedScrollView scrollview;
    @Bind(R.id.item_root)
    LinearLayout itemRoot;
    /**
     * This pairs fixedIndicatorView with indicatorPager. Its adapter is set on the first
     * initDetail.
     */
    private IndicatorViewPager indicatorViewPager;
    private CustomerInformationPageAdapter customerInformationPageAdapter;
    private PhoneInfoViewPageAdapter pageAdapter;
    /**
     * This pairs fiPhoneInfo with vpPhoneInfo. initParent creates it and initDetail gives it
     * pageAdapter.
     */
    private IndicatorViewPager admissionCluesIndicatorViewPager;
    /**
     * Read in initViews. call and the popup's onOnly use its employee id.
     */
    private User user;
    /**
     * Resource id from the launching extras. It is used to request and reload the detail and to
     * open the add-record screen.
     */
    private String id;
    private CallPopupWindow callPopupWindow;
    /**
     * The name passed at launch. It becomes the popup title and the call name stored in each
     * CallPhonePojo.
     */
    private String student_name;

    @Override
    protected ResourceDetailPresenter createPresenterInstance() {
        return new ResourceDetailPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_detail;
    }


    /**
     * Limits getViewToStatus's status argument to the three constants. Source retention means the
     * check only helps at build time.
     */
    @IntDef({STATUS_START, STATUS_CUSTOMER,STATUS_END})
    @Retention(RetentionPolicy.SOURCE)
    public @interface CustomerInfoStatus {

    }


    /**
     * context is cast to Activity, so callers must pass an Activity. The two keys stored here are
     * the ones onViewCreated reads back.
     */
    public static void startFrom(Context context, String id,String student_name) {
        Bundle bundle = new Bundle();
        bundle.putString("id",id);
        bundle.putString("student_name",student_name);
        LauncherManager.getLauncher().launch((Activity) context, ResourceDetailActivity.class, bundle);
    }


    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // Assumes the intent carries extras, as startFrom guarantees. An intent without extras
        // gives a null Bundle here.
        id = getIntent().getExtras().getString("id");
        student_name = getIntent().getExtras().getString("student_name");
        initViews();
    }

    private void initViews() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The pager container gets a fixed height: screen height minus the status bar minus dip2px
        // of 44. For example, if heightPixels is 1920, statusHeight is 72 and dip2px returns 132,
        // the height is 1716.
        pagerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dm.heightPixels - ViewUtils.statusHeight() - (int) ViewUtils.dip2px(visitActivity(), 44.0f)));

        // This must run before any initDetail, because initDetail sets an adapter on
        // admissionCluesIndicatorViewPager.
        initParent();
        indicatorViewPager = new IndicatorViewPager(fixedIndicatorView, indicatorPager);
        fixedIndicatorView.setScrollBar(new ColorBar(visitActivity(), getResources().getColor(R.color.theme_color), 5));
        // Up to three pages on each side of the current one are kept alive.
        indicatorViewPager.setPageOffscreenLimit(3);
        float unSelectedSize = 12;
        float SelectedSize = 14.400001f;
        // The selected tab text takes the theme color and SelectedSize, while unselected tabs use
        // color_333333 and size 12.
        indicatorViewPager.setIndicatorOnTransitionListener(new OnTransitionTextListener().setColor(getResources().getColor(R.color.theme_color), getResources().getColor(R.color.color_333333)).setSize(SelectedSize, unSelectedSize));
        // The result arrives in initDetail. onActivityResult repeats this request after an edit.
        _presenter.getDetail(id);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setNestedScrollingEnabled exists only from Lollipop on, hence the version guard.
            indicatorPager.setNestedScrollingEnabled(false);
        }
        user = UserInfoManager.getUser();
        // This instance is shared with callPhone and callDialout, which store the outgoing call's
        // details in it.
        appCallPhoneListener = new AppCallPhoneListener(this);
    }
    private void initParent() {
        admissionCluesIndicatorViewPager = new IndicatorViewPager(fiPhoneInfo, vpPhoneInfo);
        admissionCluesIndicatorViewPager.setPageOffscreenLimit(3);
        admissionCluesIndicatorViewPager.setCurrentItem(0, false);
    }

    /**
     * Stays null until the first initDetail. call and onRightImgButton1Click both check it before
     * use.
     */
    private ClueDetailResponse.ResultBean.DataBean dataBean;


    /**
     * Fills every section from one response. Later calls, such as the reload after an edit,
     * refresh the existing adapters instead of creating new ones.
     */
    @Override
    public void initDetail(ClueDetailResponse.ResultBean resultBean) {
        dataBean = resultBean.data;
        // When the avatar is blank or null, the text view stays visible so the default image is
        // overlaid with the short name.
        if (resultBean.data.avatar != null && !resultBean.data.avatar.trim().equals("")) {
            //头像不为空时
            UGlide.loadCircleImg(visitActivity(), resultBean.data.avatar, ivAvatar, R.mipmap.ic_circle_head_default, R.mipmap.ic_circle_head_default);
            tvSubName.setVisibility(View.GONE);
        } else {
            tvSubName.setVisibility(View.VISIBLE);
        }
        tvName.setText(resultBean.data.student_name);
        // Names longer than two characters show their last two characters, so "ABCDE" becomes
        // "DE". Shorter names appear whole, and a null or empty name puts the placeholder in both
        // views.
        if (resultBean.data.student_name != null && resultBean.data.student_name.length() > 2) {
            tvSubName.setText(resultBean.data.student_name.substring(resultBean.data.student_name.length() - 2));
        } else {
            if (TextUtils.isEmpty(resultBean.data.student_name)) {
                tvSubName.setText("佚名");
                tvName.setText("佚名");
            } else {
                tvSubName.setText(resultBean.data.student_name);
            }
        }
        // sex must not be null. A null id or one other than "1" and "2" leaves the icon as it was.
        if ("2".equals(resultBean.data.sex.id)) {
            ivSex.setImageResource(R.mipmap.ic_crm_sex_girl);
        } else if ("1".equals(resultBean.data.sex.id)) {
            ivSex.setImageResource(R.mipmap.ic_crm_sex_boy);
        }
        tvBirthday.setText(resultBean.data.birthday);
        // The first call creates the adapter and attaches it; later calls hand it the new data.
        if (pageAdapter == null) {
            pageAdapter = new PhoneInfoViewPageAdapter(visitActivity(), getSupportFragmentManager(), resultBean.data);
            admissionCluesIndicatorViewPager.setAdapter(pageAdapter);
        } else {
            pageAdapter.refresh(resultBean.data);
        }
        if (customerInformationPageAdapter == null) {
            // The adapter receives the whole resultBean when it is created, but only
            // resultBean.data on refresh.
            customerInformationPageAdapter = new CustomerInformationPageAdapter(visitActivity(), getSupportFragmentManager(), resultBean);
            indicatorViewPager.setAdapter(customerInformationPageAdapter);
        }else{
            customerInformationPageAdapter.refresh(resultBean.data);
        }
        initStudentStatus(resultBean.data.statusX);
    }

    /**
     * Rebuilds the timeline from scratch, one row per entry. The first entry is START, the last is
     * END and the rest are CUSTOMER. A single entry yields only a START row. The up flag
     * alternates between the up and down layouts, and m is the row number shown as "0" followed by
     * m. Both change after the first row, and after a middle row only when that row's statusX is
     * non-null. For statuses [1, null, 2, 1] the rows get (up "01"), (down "02"), (down "02"), (up
     * "03").
     */
    private void initStudentStatus(List<ClueDetailResponse.ResultBean.DataBean.StatusBean> status) {
        llInformationStatus.removeAllViews();
        if (status != null&&status.size()>0) {
            int m = 1;
            boolean up = true;
            for (int i = 0; i < status.size(); i++) {
                if(i==0){
                    llInformationStatus.addView(getViewToStatus(STATUS_START, status.get(i).title, status.get(i).content, status.get(i).created, "0" + m, status.get(i).statusX, up));
                    if(!up){
                        up=true;
                    }else{
                        up=false;
                    }
                    m++;
                }else{
                    if(i==status.size()-1){
                        llInformationStatus.addView(getViewToStatus(STATUS_END, status.get(i).title, status.get(i).content, status.get(i).created, "0" + m, status.get(i).statusX, up));
                    }else{
                        llInformationStatus.addView(getViewToStatus(STATUS_CUSTOMER, status.get(i).title, status.get(i).content, status.get(i).created, "0" + m, status.get(i).statusX, up));
                        if (status.get(i).statusX != null) {
                            if(!up){
                                up=true;
                            }else{
                                up=false;
                            }
                            m++;
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the position chosen in CustomerRelationFragment on to the phone-info adapter.
     */
    @Override
    public void onSelect(int position) {
        pageAdapter.setSelectFragment(position);

    }


    /**
     * Builds one timeline row. A null dataStatus gives a plain line row that shows only the
     * context text. Otherwise it inflates an up or down card, places the marker by position and
     * styles the row by dataStatus.
     */
    public View getViewToStatus(@CustomerInfoStatus int status, String title, String context, String time, String num, String dataStatus, boolean up) {
        View view;
        // In this branch title, time and num are not shown. START leaves the marker image as the
        // layout defines it.
        if (dataStatus == null) {//无状态
            view = View.inflate(visitActivity(), R.layout.item_customer_status_line, null);
            TextView tvStatusContext = (TextView) view.findViewById(R.id.tvStatusContext);
            ImageView ivStatusImg = (ImageView) view.findViewById(R.id.ivStatusImg);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivStatusImg.getLayoutParams();
            tvStatusContext.setText(context);
            switch (status) {
                case STATUS_START:

                    break;
                case STATUS_CUSTOMER:
                    ivStatusImg.setVisibility(View.GONE);
                    break;
                case STATUS_END:
                    ivStatusImg.setVisibility(View.VISIBLE);
                    lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    ivStatusImg.setLayoutParams(lp);
                    break;
            }
        } else {  //有状态
            // The up flag from initStudentStatus chooses between the two card layouts, so
            // consecutive status rows alternate.
            if (up) {
                view = View.inflate(visitActivity(), R.layout.item_customer_status_up, null);
            } else {
                view = View.inflate(visitActivity(), R.layout.item_customer_status_down, null);
            }
            ImageView ivStatusImg = (ImageView) view.findViewById(R.id.ivStatusImg);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ivStatusImg.getLayoutParams();
            switch (status) {
                case STATUS_START:
                    ivStatusImg.setVisibility(View.VISIBLE);
                    lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                    ivStatusImg.setLayoutParams(lp);
                    break;
                case STATUS_CUSTOMER:
                    ivStatusImg.setVisibility(View.GONE);
                    break;
                case STATUS_END:
                    ivStatusImg.setVisibility(View.VISIBLE);
                    lp.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    ivStatusImg.setLayoutParams(lp);
                    break;
            }
            TextView tvStatusName = (TextView) view.findViewById(R.id.tvStatusName);
            TextView tvStatusNum = (TextView) view.findViewById(R.id.tvStatusNum);
            TextView tvStatusContext = (TextView) view.findViewById(R.id.tvStatusContext);
            TextView tvStatusTime = (TextView) view.findViewById(R.id.tvStatusTime);
            TextView tvStatusLine = (TextView) view.findViewById(R.id.tvStatusLine);
            ImageView ivStatusImgYuan = (ImageView) view.findViewById(R.id.ivStatusImgYuan);
            LinearLayout llStatusUp = (LinearLayout) view.findViewById(R.id.llStatusUp);
            LinearLayout llStatusContext = (LinearLayout) view.findViewById(R.id.llStatusContext);
            // "1" gets the start image, the theme-colored line and a visible context block. "2"
            // gets the end image, a grey line and a hidden context block. Any other value keeps
            // the layout's defaults, but the texts below are still filled in.
            if (dataStatus.equals("1")) {
                llStatusContext.setVisibility(View.VISIBLE);
                ivStatusImg.setImageResource(R.mipmap.crm_customer_start);
                tvStatusLine.setBackgroundColor(ContextCompat.getColor(visitActivity(), R.color.theme_color));
                llStatusUp.setBackgroundResource(R.drawable.crm_customer_blue_light);
                ivStatusImgYuan.setImageResource(R.mipmap.crm_studetail_circleyes);
            } else if (dataStatus.equals("2")) {
                llStatusContext.setVisibility(View.INVISIBLE);
                ivStatusImg.setImageResource(R.mipmap.crm_customer_end);
                tvStatusLine.setBackgroundColor(ContextCompat.getColor(visitActivity(), R.color.color_cecece));
                llStatusUp.setBackgroundResource(R.drawable.crm_customer_blue);
                ivStatusImgYuan.setImageResource(R.mipmap.crm_studetail_circleno);
            }
            tvStatusName.setText(title);
            tvStatusContext.setText(context);
            tvStatusNum.setText(num);
            tvStatusTime.setText(time);
        }
        // flStatus gets zero width with weight 1, so inside a horizontal LinearLayout each row
        // takes an equal share of the width.
        FrameLayout flStatus = (FrameLayout) view.findViewById(R.id.flStatus);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        flStatus.setLayoutParams(layoutParams);
        return view;
    }


    @OnClick({R.id.iv_phone, R.id.iv_add_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_phone:
                call();
                break;

            case R.id.iv_add_record:      //添加联系记录
                // The add-record screen receives the same resource id this screen was opened with.
                AddConnectRecordActivity.startFrom(visitActivity(), id);
                break;
        }
    }

    /**
     * Uses the first parent whose is_main is "1". Until dataBean is loaded, only a toast is
     * shown.
     */
    private void call() {
        if (dataBean == null) {
            showToastMsg(R.string.get_message_fail);
            return;
        }
        ClueDetailResponse.ResultBean.DataBean.ParentBean p = null;
        for (ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean : dataBean.parent) {
            if("1".equals(parentBean.is_main)){
                p = parentBean;
                break;
            }
        }
        // A call is requested only when a main parent exists with a non-empty phone. user comes
        // from initViews.
        if (p!=null && p.phone != null && p.phone.length() > 0) {
            _presenter.getCallNos2(p, user.getEmployee_id());
        } else {
            showToastMsg("电话为空");
        }
    }


    /**
     * Opens the edit screen with the loaded data. Saving there is expected to return
     * EDIT_RESOURCE, which onActivityResult checks.
     */
    @Override
    public void onRightImgButton1Click(View view) {
        super.onRightImgButton1Click(view);
        if (dataBean == null) {
            showToastMsg(R.string.get_message_fail);
        } else {
            ResourceInputActivity.startFrom(visitActivity(), dataBean);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only when both the request and result codes equal EDIT_RESOURCE is the detail fetched
        // again, which refreshes the adapters through initDetail.
        if (requestCode == Constants.RequestCode.EDIT_RESOURCE && resultCode == Constants.RequestCode.EDIT_RESOURCE) {
            _presenter.getDetail(id);
        }
    }


    AppCallPhoneListener appCallPhoneListener;

    /**
     * A normal call for the given parent. Without CALL_PHONE permission it asks first; otherwise
     * it goes straight to the confirm dialog.
     */
    @Override
    public void call(final ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        boolean hasPermission = PermissionsManager.getInstance().hasPermission(visitActivity(), Manifest.permission.CALL_PHONE);
        if (!hasPermission) {
            toCallPermission(data);
        } else {
            callPhone(data);
        }
    }

    @Override
    public void setCallPhonePojo(CallPhonePojo callPhonePojo) {
    }

    @Override
    public void callFinish(final CallPhonePojo callPhonePojo) {
    }


    /**
     * The dialog follows only on grant. A denial just shows a toast with the permission name.
     */
    private void toCallPermission(final ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                callPhone(data);
            }

            @Override
            public void onDenied(String permission) {
                showToastMsg(permission + "没有权限，需要用户在设置中添加权限");
            }

        });

    }

    /**
     * Asks for confirmation before dialing. Touching outside the dialog or pressing back does not
     * dismiss it. Confirming stores the task code, parent id, student name, number and call type
     * "1" in appCallPhoneListener, then opens the dialer via ACTION_DIAL with the number filled
     * in.
     */
    private void callPhone(final ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        SimpleTipDialog simpleTipDialog = new SimpleTipDialog.Builder().attach(visitActivity()).
                layout(R.layout.dialog_simple_dianpin).
                tipMsg("确定拨打电话？").
                leftButtonText("取消").
                rightButtonText("确认").delegate(new SimpleTipDialog.SimpleCanceledDelegate() {

            @Override
            public void onLeftClick(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(DialogInterface dialog) {
                dialog.dismiss();
                appCallPhoneListener.setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode()).setCallIdTo(data.id).setCallNameTo(student_name).setCallNumberTo(data.phone).setCallType("1"));
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri uri = Uri.parse("tel:" + data.phone);
                intent.setData(uri);
                startActivity(intent);
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                super.onDismiss(dialog);
            }
        }).canceledOnTouchOutSide(false).backPressDismissEnable(false).create();
        simpleTipDialog.show();
    }

    /**
     * The MD5 of the simple class name, so every call from this activity yields the same code.
     */
    public String getTaskCode() {
        String name = getClass().getSimpleName();
        ULog.i(name);
        return HString.makeMd5(name);
    }


    /**
     * statusOnly starts as "1" and takes the statusX of each result whose name matches, so the
     * last match wins. If nothing matches, "1" reaches the popup. The popup is anchored to
     * itemRoot at the bottom.
     */
    @Override
    public void call2(List<GetApplyStateResponse.Result> result, ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        String statusOnly = "1";

        for (GetApplyStateResponse.Result r : result) {
            if (r.name.equals("网络电话")) {
                statusOnly = r.statusX;
            }

        }

        displayCallPopupWindow(itemRoot, data);
        callPopupWindow.onlyStatus(statusOnly);
        callPopupWindow.setTitle(student_name);
    }

    /**
     * Unlike callPhone, this stores no number or call type, only the task code, parent id and
     * student name.
     */
    @Override
    public void callDialout(ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        appCallPhoneListener.setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode()).setCallIdTo(data.id).setCallNameTo(student_name));
        showToastMsg("正在连接中……");
    }

    /**
     * Shows the given message. The right button falls back to a normal call, which goes through
     * the permission check and its own confirm dialog.
     */
    @Override
    public void errorDialout(final ClueDetailResponse.ResultBean.DataBean.ParentBean data, String msg) {
        SimpleTipDialog simpleTipDialog = new SimpleTipDialog.Builder().attach(visitActivity()).
                layout(R.layout.dialog_simple_dianpin).
                tipMsg(msg).
                leftButtonText("取消").
                rightButtonText("普通呼叫").delegate(new SimpleTipDialog.SimpleCanceledDelegate() {

            @Override
            public void onLeftClick(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onRightClick(DialogInterface dialog) {
                dialog.dismiss();
                call(data);
            }

            @Override
            public void onDismiss(DialogInterface dialog) {
                super.onDismiss(dialog);
            }
        }).canceledOnTouchOutSide(false).backPressDismissEnable(false).create();
        simpleTipDialog.show();
    }


    /**
     * The popup is created once and reused, but its delegate is replaced on every show. Its
     * buttons therefore act on the latest parent data. onNormal starts a normal call and onOnly
     * asks the presenter to dial out with the employee and resource ids.
     */
    private void displayCallPopupWindow(View anchor, final ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        if (callPopupWindow == null) {
            callPopupWindow = new CallPopupWindow(this);
        }
        callPopupWindow.setDelegate(new CallPopupWindow.CallDelegate() {
            @Override
            public void onNormal() {
                call(data);
                ULog.e("onNormal");
            }

            @Override
            public void onOnly() {
                ULog.e("onOnly");
                _presenter.dialout(data, user.getEmployee_id(), id);
            }
        });
        callPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }


}
