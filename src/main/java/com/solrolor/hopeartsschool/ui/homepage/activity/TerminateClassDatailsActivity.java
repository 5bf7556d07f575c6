/*
 * Shows one stop-class request and lets an approver agree to it or reject it. The request details
 * are the student, course, dates, reason, a status badge and up to three approval steps.
 * onViewCreated reads the title, id and edit flag from the intent and asks the presenter for
 * details, which come back through providerResponse. Agree and reject both call
 * presenter.editApproval with status "2" or "3", and reject also sends a typed reason. A
 * successful reply hides the controls, posts an AuditEvent on RxBus so other pages reload, and
 * fetches the details again.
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
import com.solrolor.hopeartsschool.data.model.response.EditApprovalResponse;
import com.solrolor.hopeartsschool.data.model.response.GetApprovalDetailsResponse;
import com.solrolor.hopeartsschool.event.AuditEvent;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.TerminateClassDetailsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateClassDetailsView;
import com.solrolor.hopeartsschool.utils.DataUtils;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.rx.RxBus;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

/**
 * 停课详情
 */
public class TerminateClassDatailsActivity extends BaseActivity<TerminateClassDetailsView, TerminateClassDetailsPresenter> implements TerminateClassDetailsView {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.iv_avatar)
    ImageView iv_avatar;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.returnStatus)
    ImageView returnStatus;
    @Bind(R.id.retrunSubject)
    TextView retrunSubject;
    @Bind(R.id.retrunClass)
    TextView retrunClass;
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

    @Bind(R.id.ctrlView)
    LinearLayout ctrlView;

    @Bind(R.id.view2)
    LinearLayout view2;
    @Bind(R.id.view3)
    LinearLayout view3;


    /**
     * The request id. It is sent with every presenter call and forwarded to the lesson details
     * page.
     */
    private String id;
    /**
     * Shown in the title bar and forwarded unchanged to TerminateLessonDatailsActivity.
     */
    private String title;
    /**
     * Used without a null check by refreshData and by both approval actions, so a signed-in user
     * is a precondition for this page.
     */
    private User user;
    private boolean edit;//是否可编辑


    /**
     * edit is stored under "key" and read back into edit in onViewCreated, so both key names
     * must stay in step. true opens the page in editable mode.
     */
    public static void startFrom(Context context, String title, String id, boolean edit) {
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("id", id);
        b.putBoolean("key", edit);//true 待审批---》点击查看详情
        // The context is cast to Activity, so a non-Activity context throws ClassCastException.
        LauncherManager.getLauncher().launch((Activity) context, TerminateClassDatailsActivity.class, b);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        // A missing extra defaults to false, which gives a read-only page.
        edit = getIntent().getBooleanExtra("key", false);
        titleBar.setCenterTitle(title);
        // This runs after user and id are set, because refreshData reads both.
        refreshData();
    }

    /**
     * 刷新数据
     */
    public void refreshData() {
        // Called on start and again after a successful edit, so the badge and the flow rows
        // reflect the new state.
        _presenter.getApprovalDetails(user.getEmployee_id(), id);
    }


    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empt) {

    }

    @Override
    public void providerResponse(GetApprovalDetailsResponse.ResultBean t) {
        tv_name.setText(t.student_name);
        UGlide.load(visitActivity(), t.student_avatar, iv_avatar, new RequestOptions().error(R.mipmap.ic_default_child));
        // Status 1, 2 and 3 each select one badge image. Any other value leaves the background
        // from the layout unchanged.
        if (t.status == 1) {
            returnStatus.setBackgroundResource(R.mipmap.return_daipi);
        } else if (t.status == 2) {
            returnStatus.setBackgroundResource(R.mipmap.return_tongyi);
        } else if (t.status == 3) {
            returnStatus.setBackgroundResource(R.mipmap.return_bohui);
        }

        retrunSubject.setText("停课课程：" + t.course_name);
        retrunClass.setText("停课日期：" + t.start_time + "至" + t.end_time);
        address.setText("原 因：" + t.quit_reason);
        // The controls appear only when the flow size from DataUtils.getSize is below 2 and edit
        // is true. For example, one step with edit true shows them, while two steps leave the
        // layout's own visibility in place. This method never hides them.
        if(DataUtils.getSize(t.approval_flow) <2 && edit){
            ctrlView.setVisibility(View.VISIBLE);
        }
        // There are three fixed rows, so steps at index 3 and beyond are skipped. Rows two and
        // three are switched to visible when their step exists and are never hidden again here.
        for (int i = 0; i < DataUtils.getSize(t.approval_flow); i++) {
            GetApprovalDetailsResponse.ResultBean.ApprovalFlow item = t.approval_flow.get(i);
            if (i == 0) {
                UGlide.load(visitActivity(), item.avatar, iv1, new RequestOptions().error(R.mipmap.ic_default_child));
                name1.setText(item.name);
                operat1.setText(item.status_name);
                date1.setText(item.date_time);
            } else if (i == 1) {
                view2.setVisibility(View.VISIBLE);
                UGlide.load(visitActivity(), item.avatar, iv2, new RequestOptions().error(R.mipmap.ic_default_child));
                name2.setText(item.name);
                operat2.setText(item.status_name);
                date2.setText(item.date_time);
            } else if (i == 2) {
                view3.setVisibility(View.VISIBLE);
                UGlide.load(visitActivity(), item.avatar, iv3, new RequestOptions().error(R.mipmap.ic_default_child));
                name3.setText(item.name);
                operat3.setText(item.status_name);
                date3.setText(item.date_time);
            }
        }


    }

    @Override
    protected TerminateClassDetailsPresenter createPresenterInstance() {
        return new TerminateClassDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_terminate_class_details;
    }

    @Override
    public void providerEditStatusResponse(EditApprovalResponse t) {
        if (t.status) {
            ctrlView.setVisibility(View.GONE);
            // The event is posted before this page refreshes, so listening pages reload in
            // parallel with it.
            RxBus.post(new AuditEvent());//接口调用成功刷新所有需刷新页面
            //接口调用成功刷新本页面
            refreshData();
        }
    }

    @OnClick({R.id.tvDetails, R.id.agree, R.id.refused})
    public void onViewClicked(View view) {
        // The ViewBinder routes all three ids to this method, so a new button needs both a case
        // here and an id in @OnClick.
        switch (view.getId()) {
            case R.id.tvDetails:
                TerminateLessonDatailsActivity.startFrom(visitActivity(),title,id);
                break;
            case R.id.agree:
                // Agree sends status "2" with an empty reason string, while reject sends "3"
                // together with the typed reason.
                _presenter.editApproval(user.getEmployee_id(), id, "2", "");
                break;
            case R.id.refused:
                alert_edit();
                break;
        }
    }

    /**
     * 驳回原因编辑框
     */
    public void alert_edit() {
        // The EditText is created in code and set as the dialog's only content view. Its text is
        // trimmed before it is checked and before it is sent.
        final EditText et = new EditText(this);
        new AlertDialog.Builder(this).setTitle("请输入驳回信息")
                .setIcon(android.R.drawable.sym_def_app_icon)
                .setView(et)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //按下确定键后的事件
                        if (!TextUtils.isEmpty(et.getText().toString().trim())) {
                            _presenter.editApproval(user.getEmployee_id(), id, "3", et.getText().toString().trim());
                        } else {
                            showToastMsg("请输入驳回信息");
                        }
                    }
                }).setNegativeButton("取消", null).show();
    }

}
