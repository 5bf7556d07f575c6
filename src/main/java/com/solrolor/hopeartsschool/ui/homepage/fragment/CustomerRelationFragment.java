/*
 * Shows one parent contact of a clue (name, relation and masked phone), with a label that either
 * marks this parent as the default contact or sets them as default, and lets the user call the
 * parent. Arguments from newInstance are read in onViewCreated. The presenter answers through view
 * callbacks: saveSuccess tells the host activity which list position changed, and showDefault and
 * hideDefault flip is_main and redraw the label. A phone tap asks the presenter for call options
 * (call2), which opens a popup offering a plain dial or a network call; a failed network dial
 * returns through errorDialout with a fallback to the plain dial.
 */
package com.solrolor.hopeartsschool.ui.homepage.fragment;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ClueDetailResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.entity.CallPhonePojo;
import com.solrolor.hopeartsschool.ui.base.BaseFragment;
import com.solrolor.hopeartsschool.ui.homepage.presenter.CustomerInfoPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.CustomerInfoView;
import com.solrolor.hopeartsschool.utils.CommonUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.phone.AppCallPhoneListener;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.hopeartsschool.widget.popupwindow.CallPopupWindow;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;

import java.util.List;

/**
 * 家长信息页面
 */
public class CustomerRelationFragment extends BaseFragment<CustomerInfoView, CustomerInfoPresenter> implements CustomerInfoView, AppCallPhoneListener.CallPhoneListener {
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_relation)
    TextView tvRelation;
    @Bind(R.id.tv_phone)
    TextView tvPhone;


    /**
     * Parent shown here; setDefault and every call path read it, and showDefault and hideDefault
     * write is_main on this same object.
     */
    private ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean;
    @Bind(R.id.defaultContactPeople)
    TextView defaultContactPeople;
    /**
     * Logged-in user from UserInfoManager; its employee id goes with each presenter request made
     * here.
     */
    private User user;
    private String clueId;
    //为客户信息父布局在列表中位置
    private int pos;
    /**
     * Host activity as callback, set in onAttach and cleared in onDetach, so saveSuccess reaches
     * the host only while the fragment is attached.
     */
    private OnSelectDefault onSelectDefault;
    /**
     * Whole clue; its student name labels call records and the popup, and its id is sent with
     * dialout.
     */
    private ClueDetailResponse.ResultBean.DataBean dataBean;
    /**
     * Created on first display and then reused; its delegate is replaced on every display.
     */
    private CallPopupWindow callPopupWindow;
    AppCallPhoneListener appCallPhoneListener;

    /**
     * Packs the parent, the whole clue, the clue id and the list position under the keys
     * onViewCreated reads back; both beans must be Serializable.
     */
    public static CustomerRelationFragment newInstance(ClueDetailResponse.ResultBean.DataBean.ParentBean parentBean, int pos, String clueId, ClueDetailResponse.ResultBean.DataBean dataBean) {
        CustomerRelationFragment fragment = new CustomerRelationFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("parent_bean", parentBean);
        bundle.putSerializable("data_bean", dataBean);
        bundle.putString("id", clueId);
        bundle.putInt("position", pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement OnSelectDefault, otherwise attaching throws a RuntimeException,
        // so a host that cannot take the callback fails at attach time rather than when a save
        // succeeds.
        if (context instanceof OnSelectDefault) {
            onSelectDefault = (OnSelectDefault) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " 必须实现 OnSelectDefault");
        }
    }

    @Override
    protected CustomerInfoPresenter createPresenterInstance() {
        return new CustomerInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_customer_info;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        user = UserInfoManager.getUser();
         // The call listener gets this fragment as its CallPhoneListener before any call path can
         // use it.
         appCallPhoneListener = new AppCallPhoneListener( this);
        if (getArguments() != null) {
            parentBean = (ClueDetailResponse.ResultBean.DataBean.ParentBean) getArguments().getSerializable("parent_bean");
            dataBean = (ClueDetailResponse.ResultBean.DataBean) getArguments().getSerializable("data_bean");
            clueId = getArguments().getString("id");
            pos = getArguments().getInt("position");
            // An empty name or relation shows "未知". A non-empty phone is shown through
            // CommonUtils.hidePhoneNumberXBits with 4 and 8, and an empty phone also shows "未知".
            tvName.setText(TextUtils.isEmpty(parentBean.name) ? "未知" : parentBean.name);
            tvRelation.setText(TextUtils.isEmpty(parentBean.relation) ? "未知" : parentBean.relation);
            tvPhone.setText(TextUtils.isEmpty(parentBean.phone) ? "未知" : CommonUtils.hidePhoneNumberXBits(parentBean.phone, 4, 8));
            setDefault();
        }
    }


    /**
     * Draws the label from is_main. "2" shows a themed button that asks the presenter to save this
     * parent as the clue's default contact. "1" shows greyed default-contact text. Any other value
     * leaves the label unchanged. An exception, such as a null is_main or unbound views, is only
     * logged.
     */
    private void setDefault() {
        //1.是；2.否；
        try {
            if (parentBean.is_main.equals("2")) {
                defaultContactPeople.setText("设为\n默认\n联系人");
                defaultContactPeople.setBackgroundColor(getResources().getColor(R.color.theme_color));
                defaultContactPeople.setTextColor(ContextCompat.getColor(visitActivity(), R.color.white));
                // This replaces the click listener ButterKnife attached. For "1", the listener
                // is cleared so the label does nothing when clicked.
                defaultContactPeople.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        _presenter.saveDefaultContact(user.getEmployee_id(), parentBean.id, clueId);
                    }
                });
            } else if (parentBean.is_main.equals("1")) {
                defaultContactPeople.setOnClickListener(null);
                defaultContactPeople.setText("默认\n联系人");
                defaultContactPeople.setTextColor(ContextCompat.getColor(visitActivity(), R.color.color_c1c1c1));
                defaultContactPeople.setBackgroundColor(Color.parseColor("#FAFAFA"));
            }
        } catch (Exception e) {
            ULog.d("CustomerRelationFragment 等待初始化");
        }
    }

    /**
     * Only the phone id has a case. A non-empty phone asks the presenter for call options, which
     * come back through call2; a null or empty phone shows a toast. The default-contact id falls
     * through with no action.
     */
    @OnClick({R.id.tv_phone, R.id.defaultContactPeople})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_phone:
                String p = parentBean.phone;
                if (p != null && p.length() > 0) {
                    _presenter.getCallNos2(parentBean, user.getEmployee_id());
                } else {
                    showToastMsg("电话为空");
                }
                break;
        }
    }

    @Override
    public void saveSuccess() {
        // Tells the host which list position saved a new default contact.
        onSelectDefault.onSelect(pos);
    }

    @Override
    public void showDefault() {
        // is_main uses "1" for the default contact and "2" for any other, matching the two
        // branches of setDefault.
        parentBean.is_main = "1";
        setDefault();
    }

    @Override
    public void hideDefault() {
        parentBean.is_main = "2";
        setDefault();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        onSelectDefault = null;
    }

    public interface OnSelectDefault {
        void onSelect(int position);
    }

    @Override
    public void call(final ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        // If CALL_PHONE is already granted, the confirm dialog opens at once; otherwise the
        // permission is requested first, and the dialog follows only on a grant.
        boolean b = PermissionsManager.getInstance().hasPermission(visitActivity(), Manifest.permission.CALL_PHONE);
        if (!b) {
            toCallPermission(data);
        } else {
            callPhone(data);
        }
    }

    private void toCallPermission(final ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        callPhone(data);
                    }

                    @Override
                    public void onDenied(String permission) {
                        // On denial the toast names the refused permission.
                        showToastMsg(permission + "没有权限，需要用户在设置中添加权限");
                    }
                });
    }

    /**
     * Asks for confirmation, and neither outside taps nor back dismiss the dialog. On confirm it
     * records the call (task code, parent id, student name, number, call type "1") on
     * appCallPhoneListener before the dialer opens. ACTION_DIAL only opens the dialer with the
     * number filled in.
     */
    private void callPhone(final ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        SimpleTipDialog simpleTipDialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .layout(R.layout.dialog_simple_dianpin)
                .tipMsg("确定拨打电话？")
                .leftButtonText("取消")
                .rightButtonText("确认")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        //拨打电话
                        appCallPhoneListener.setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode()).setCallIdTo(data.id)
                                .setCallNameTo(dataBean.student_name)
                                .setCallNumberTo(data.phone)
                                .setCallType("1"));
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + data.phone));
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                    }
                })
                .canceledOnTouchOutSide(false)
                .backPressDismissEnable(false)
                .create();
        simpleTipDialog.show();
    }

    /**
     * The task code is the MD5 of the class's simple name, so every instance of this fragment
     * yields the same code; the name is logged on each call.
     */
    public String getTaskCode() {
        String name = getClass().getSimpleName();
        ULog.i(name);
        return HString.makeMd5(name);
    }


    @Override
    public void call2(List<GetApplyStateResponse.Result> result, ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        // Network call status defaults to "1" and takes the statusX of any entry named "网络电话"; if
        // several entries match, the last one wins. The popup is anchored at the bottom of this
        // fragment's view and titled with the student name.
        String status = "1";
        for (GetApplyStateResponse.Result r : result) {
            if (r.name.equals("网络电话")) {
                status = r.statusX;
            }
        }
        displayCallPopupWindow(getView(), data);
        callPopupWindow.onlyStatus(status);
        callPopupWindow.setTitle(dataBean.student_name);

    }

    @Override
    public void callDialout(ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        // A started dialout records the task code, parent id and student name, but not the number
        // or call type, then tells the user the call is connecting.
        appCallPhoneListener.setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode()).setCallIdTo(data.id).setCallNameTo(dataBean.student_name));
        showToastMsg("正在连接中……");
    }

    @Override
    public void errorDialout(final ClueDetailResponse.ResultBean.DataBean.ParentBean data, String msg) {
        // Shows the dialout error message with a normal-call button that falls back to call(), so
        // the permission check and confirm dialog still apply.
        SimpleTipDialog simpleTipDialog = new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .layout(R.layout.dialog_simple_dianpin)
                .tipMsg(msg)
                .leftButtonText("取消")
                .rightButtonText("普通呼叫")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {

                    @Override
                    public void onLeftClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialog) {
                        dialog.dismiss();
                        //拨打电话
                        call(data);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        super.onDismiss(dialog);
                    }
                })
                .canceledOnTouchOutSide(false)
                .backPressDismissEnable(false)
                .create();
        simpleTipDialog.show();
    }


    private void displayCallPopupWindow(View anchor, final ClueDetailResponse.ResultBean.DataBean.ParentBean data) {
        // The popup is built once, but the delegate is reset on every display so its buttons act
        // on the parent passed in now. onNormal takes the permission and confirm path, and onOnly
        // asks the presenter to dial out with the employee id and clue id.
        if (callPopupWindow == null)
            callPopupWindow = new CallPopupWindow(getActivity());
        callPopupWindow.setDelegate(new CallPopupWindow.CallDelegate() {
            @Override
            public void onNormal() {
                call(data);
                ULog.e("onNormal");
            }

            @Override
            public void onOnly() {
                ULog.e("onOnly");
                _presenter.dialout(data, user.getEmployee_id(), dataBean.id);
            }
        });
        callPopupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Nothing happens here when the call listener reports a finished call or a new pojo.
     */
    @Override
    public void callFinish(CallPhonePojo callPhonePojo) {

    }

    @Override
    public void setCallPhonePojo(CallPhonePojo callPhonePojo) {

    }
}
