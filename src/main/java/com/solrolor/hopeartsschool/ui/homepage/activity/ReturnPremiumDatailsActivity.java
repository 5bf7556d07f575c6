/*
 * Shows one refund application's details and approval chain, and lets an approver agree to or
 * refuse it. startFrom packs a title, record id and edit flag into extras, and onViewCreated reads
 * them back and asks the presenter for the details. The details come back through
 * providerResponse, which fills the screen. Agree and refuse send a status change through the
 * presenter. A successful reply arrives in providerEditStatusResponse, which hides the controls,
 * posts an event on the bus and fetches the details again.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.EditRefundResponse;
import com.solrolor.hopeartsschool.data.model.response.RefundDetailsResponse;
import com.solrolor.hopeartsschool.event.AuditEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.RetrunPremiumDetailsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnPremiumDetailsView;
import com.solrolor.hopeartsschool.utils.DataUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class ReturnPremiumDatailsActivity extends BaseActivity<ReturnPremiumDetailsView, RetrunPremiumDetailsPresenter> implements ReturnPremiumDetailsView {

    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.returnStatus)
    ImageView returnStatus;
    @Bind(R.id.retrunSubject)
    TextView retrunSubject;
    @Bind(R.id.retrunClass)
    TextView retrunClass;
    @Bind(R.id.retrunCost)
    TextView retrunCost;
    @Bind(R.id.retrunAmount)
    TextView retrunAmount;
    @Bind(R.id.address)
    TextView address;
    @Bind(R.id.iv1)
    ImageView iv1;
    @Bind(R.id.name1)
    TextView name1;
    @Bind(R.id.date1)
    TextView date1;
    @Bind(R.id.operat1)
    TextView operat1;
    @Bind(R.id.iv2)
    ImageView iv2;
    @Bind(R.id.name2)
    TextView name2;
    @Bind(R.id.date2)
    TextView date2;
    @Bind(R.id.operat2)
    TextView operat2;
    @Bind(R.id.iv3)
    ImageView iv3;
    @Bind(R.id.name3)
    TextView name3;
    @Bind(R.id.date3)
    TextView date3;
    @Bind(R.id.operat3)
    TextView operat3;
    @Bind(R.id.view2)
    LinearLayout view2;
    @Bind(R.id.view3)
    LinearLayout view3;
    @Bind(R.id.ctrlView)
    LinearLayout ctrlView;
    @Bind(R.id.iv_avatar)
    ImageView iv_avatar;
    @Bind(R.id.tv_name)
    TextView tv_name;
    private User user;
    /**
     * title is shown in the title bar and handed on to the course-details screen; id identifies
     * the refund record in every presenter call.
     */
    private String title, id;
    /**
     * When false, the agree/refuse controls stay hidden whatever the approval flow holds.
     */
    private boolean edit;

    /**
     * context is cast to Activity, so callers must pass an activity rather than another kind of
     * context. The edit flag travels under the extra name "key", which onViewCreated reads with
     * the same name.
     */
    public static void startFrom(Context context, String title, String id, boolean edit) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("id", id);
        bundle.putBoolean("key", edit);
        LauncherManager.getLauncher().launch((Activity) context, ReturnPremiumDatailsActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_premium_details;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // A current user must be present, because refreshData and both approval actions read its
        // employee id without a null check.
        user = UserInfoManager.getUser();
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // A missing flag defaults to false, which keeps the approval controls hidden.
        edit = getIntent().getBooleanExtra("key", false);
        titleBar.setCenterTitle(title);
        refreshData();
    }

    /**
     * Each call issues a fresh details request for the same record, and the answer redraws the
     * views in providerResponse; it runs again after a successful approval change.
     */
    public void refreshData() {
        _presenter.refundDetails(user.getEmployee_id(), id);
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyType) {

    }

    @Override
    public void providerResponse(RefundDetailsResponse.ResultBean.DataBean response) {
        tv_name.setText(response.student_name);
        UGlide.load(visitActivity(), response.student_avatar, iv_avatar, new RequestOptions().error(R.mipmap.ic_default_child));
        // apply_status values 1, 2 and 3 each pick a status badge; any other value leaves the
        // badge background as it was.
        if (response.apply_status == 1) {
            returnStatus.setBackgroundResource(R.mipmap.return_daipi);
        } else if (response.apply_status == 2) {
            returnStatus.setBackgroundResource(R.mipmap.return_tongyi);
        } else if (response.apply_status == 3) {
            returnStatus.setBackgroundResource(R.mipmap.return_bohui);
        }
        // Each line gets a fixed label prefix followed by the raw field value; a null value prints
        // as the text null through string concatenation.
        retrunSubject.setText("退费类型：" + response.item_name);
        retrunClass.setText("退费课程：" + response.course_name);
        retrunCost.setText("扣减金额：" + response.deduct_amount);
        retrunAmount.setText("退费金额：" + response.amount);
        address.setText("原 因：" + response.quit_reason);
        // The controls are shown only in edit mode while the approval flow has fewer than two
        // entries. For example, one entry with edit true shows them, while two entries or edit
        // false leaves them as they were. Only providerEditStatusResponse hides them.
        if (DataUtils.getSize(response.approval_flow) < 2 && edit) {
            ctrlView.setVisibility(View.VISIBLE);
        }
        // Only the first three flow entries have slots: a fourth or later entry matches no branch
        // and is not displayed. Rows two and three are revealed only when their entry exists, and
        // nothing here hides them again.
        for (int i = 0; i < DataUtils.getSize(response.approval_flow); i++) {
            RefundDetailsResponse.ResultBean.DataBean.ApprovalFlow approvalFlow = response.approval_flow.get(i);

            if (i == 0) {
                // Approver avatars fall back to the default child image on load error, the same as
                // the student avatar above.
                UGlide.load(visitActivity(), approvalFlow.avatar, iv1, new RequestOptions().error(R.mipmap.ic_default_child));
                name1.setText(approvalFlow.name);
                operat1.setText(approvalFlow.status_name);
                date1.setText(approvalFlow.date_time);

            } else if (i == 1) {
                view2.setVisibility(View.VISIBLE);
                UGlide.load(visitActivity(), approvalFlow.avatar, iv2, new RequestOptions().error(R.mipmap.ic_default_child));
                name2.setText(approvalFlow.name);
                operat2.setText(approvalFlow.status_name);
                date2.setText(approvalFlow.date_time);
            } else if (i == 2) {
                view3.setVisibility(View.VISIBLE);
                UGlide.load(visitActivity(), approvalFlow.avatar, iv3, new RequestOptions().error(R.mipmap.ic_default_child));
                name3.setText(approvalFlow.name);
                operat3.setText(approvalFlow.status_name);
                date3.setText(approvalFlow.date_time);
            }

        }

    }

    @Override
    protected RetrunPremiumDetailsPresenter createPresenterInstance() {
        return new RetrunPremiumDetailsPresenter();
    }

    /**
     * Only a successful reply acts; on failure the controls stay visible and the user can try
     * again.
     */
    @Override
    public void providerEditStatusResponse(EditRefundResponse response) {
        if (response.status) {
            ctrlView.setVisibility(View.GONE);//隐藏审批按钮
            // The event lets subscribers on the bus react to the change, and refreshData redraws
            // this screen with the updated status and approval flow.
            RxBus.post(new AuditEvent());//刷新数据
            refreshData();
        }
    }

    /**
     * The generated binder routes clicks on all three ids to this method.
     */
    @OnClick({R.id.agree, R.id.tvDetails, R.id.refused})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvDetails:
                // Opens the course details for the same record and passes the title on.
                ReturnClassDatailsActivity.startFrom(visitActivity(), title, id);
                break;
            case R.id.agree:
                // Agreeing sends status "2" with an empty reason, and refusing in alert_edit sends
                // "3" with the typed reason. These match the apply_status values 2 and 3 that
                // providerResponse maps to badges.
                _presenter.editRefund(user.getEmployee_id(), id, "2", "");
                break;

            case R.id.refused:
                alert_edit();

                break;
        }
    }

    /**
     * Collects a refusal reason in a dialog. The text is trimmed both for the empty check and for
     * sending, so whitespace-only input counts as empty. The dialog closes on either button, so
     * after an empty submission the toast shows and the user must tap refuse again.
     */
    public void alert_edit() {
        final EditText et = new EditText(this);
        new AlertDialog.Builder(this).setTitle("请输入驳回信息")
                .setIcon(android.R.drawable.sym_def_app_icon)
                .setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (TextUtils.isEmpty(et.getText().toString().trim())) {
                            showToastMsg("请输入驳回信息");
                        } else {
                            _presenter.editRefund(user.getEmployee_id(), id, "3", et.getText().toString().trim());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .show();

    }

}
