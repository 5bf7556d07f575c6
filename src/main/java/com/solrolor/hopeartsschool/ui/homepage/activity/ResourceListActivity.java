/*
 * Shows a pull-to-refresh, paged list of resource records for the signed-in employee, and lets the
 * user filter, search, open a record or phone the record's student. The presenter owns the query.
 * Each filter or search result is pushed to it through setParams with all eight criteria, followed
 * by refreshLast. The presenter answers through setData, the completion callbacks and
 * displayEmptyPage. A call goes either to the dialer after a permission check and a confirmation,
 * or through the presenter's dialout when the popup's other option is chosen.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetApplyStateResponse;
import com.solrolor.hopeartsschool.data.model.response.ResourceListResponse;
import com.solrolor.hopeartsschool.entity.CallPhonePojo;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.CrmFilterAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ResourceListAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ResourceListPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ResourceListView;
import com.solrolor.hopeartsschool.utils.Constants;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.phone.AppCallPhoneListener;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.hopeartsschool.widget.popupwindow.CallPopupWindow;
import com.solrolor.www.lib.tools.HString;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.log.ULog;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;
import com.solrolor.www.lib.tools.permissions.PermissionsResultAction;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class ResourceListActivity extends BaseActivity<ResourceListView, ResourceListPresenter>
        implements ResourceListView, AppCallPhoneListener.CallPhoneListener{
    @Bind(R.id.recycleEmptypage)
    RecycleviewEmptypage recycleEmptypage;
    ResourceListAdapter mAdapter;
    private String displayEmptyTip;
    private CallPopupWindow callPopupWindow;
    @Bind(R.id.item_root)
    LinearLayout itemRoot;
    /**
     * Created in onViewCreated with this activity as its callback; each outgoing call hands it a
     * CallPhonePojo describing the callee.
     */
    private AppCallPhoneListener appCallPhoneListener;
    private User user;
    private String title;
    /*----筛查条件----*/
    private String studentName;
    private String resource;
    private List<String> channels;
    private String status;
    private String type;
    private String filterTry;
    private List<String> leaders;

    /**
     * context must be an Activity, since it is cast for the launcher; any other Context throws
     * ClassCastException. onViewCreated reads both extras back under the same keys.
     */
    public static void startFrom(Context context, String title,String type) {
        Bundle data = new Bundle();
        data.putString("title", title);
        data.putString("type", type);

        LauncherManager.getLauncher().launch((Activity) context, ResourceListActivity.class, data);
    }

    @Override
    protected ResourceListPresenter createPresenterInstance() {
        return new ResourceListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_list;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        user = UserInfoManager.getUser();
        title = getIntent().getExtras().getString("title");
        appCallPhoneListener = new AppCallPhoneListener(this);

        // When the title extra is missing or empty, the layout's default title stays.
        if (!TextUtils.isEmpty(title)) {
            titleBar.setCenterTitle(title);
        }

        // Filter selections live in static lists on CrmFilterActivity and are read back in
        // onActivityResult, so they are cleared before this screen's first query.
        CrmFilterActivity.cleanData();

        type = getIntent().getExtras().getString("type");

        // Only types "7" and "12" keep the first right-hand button, so onRightImgButton1Click and
        // the filter branch of onActivityResult are reachable only for those two.
        if (! "7".equals(type) && !"12".equals(type)) {
            titleBar.getRightImgButton1().setVisibility(View.GONE);
        }

        // The first query passes only the employee id and type, with empty strings for student
        // name, resource, filterTry and status, and null for leaders and channels; later calls
        // pass the same eight arguments in this order.
        _presenter.setParams(user.getEmployee_id(), "", "", "", type, null, null, "");

        // The widget drives the list through these callbacks: onInitRecycleview builds the
        // adapter, refresh maps to refreshLast, load-more to loadMore, and the empty page's retry
        // to onRefreshErrorPage.
        recycleEmptypage.setiRecycleViewEmptypageLinstener(new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
            @Override
            public void onEmpty(EmptyPageLayout.Builder.Empty esEmptyData) {
                // The adapter exists only after onInitRecycleview has run, so it is checked before
                // being cleared.
                if(mAdapter != null){
                    mAdapter.clean();
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onInitRecycleview(RecyclerView recyclerView) {
                initRecycleView(recyclerView);
            }

            @Override
            public void onEmptyPageRefresh() {
                _presenter.onRefreshErrorPage();
            }

            @Override
            public void onLoadMore() {
                _presenter.loadMore();
            }

            @Override
            public void onRefresh() {
                _presenter.refreshLast();
            }
        });
    }

    @Override
    public void refreshCompleted() {
        recycleEmptypage.refreshCompleted();
    }

    @Override
    public void loadMoreCompleted() {
        recycleEmptypage.loadMoreCompleted();
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty esEmptyData) {
        // Only the Configer.emptyData kind gets the no-data tip text; any other kind is shown with
        // a null tip.
        if (esEmptyData.equals(Configer.emptyData)) {
            recycleEmptypage.displayEmptyPage(esEmptyData, getEmptyTip(), false);
        } else {
            recycleEmptypage.displayEmptyPage(esEmptyData, null, false);
        }
    }

    @Override
    public void setData(List<ResourceListResponse.ResultBean.DataBean> datas, boolean isShowMessage) {
        recycleEmptypage.reset();
        // true replaces the rows through refresh, false appends them through addData. mAdapter
        // must already exist, which holds once onInitRecycleview has run.
        if (isShowMessage) {
            mAdapter.refresh(datas);
        } else {
            mAdapter.addData(datas);
        }
    }

    private void initRecycleView(RecyclerView recyclerView) {
        // Tapping a row opens ResourceDetailActivity with that row's id and student name.
        mAdapter = new ResourceListAdapter(_presenter, visitActivity(), new BaseViewHolder.OnItemListener<ResourceListResponse.ResultBean.DataBean>() {
            @Override
            public void onClick(View view, ResourceListResponse.ResultBean.DataBean data, int position) {
                ResourceDetailActivity.startFrom(visitActivity(), data.id, data.student_name);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(visitActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    private String getEmptyTip() {
        displayEmptyTip = getString(R.string.libEmptyPageNoData);
        return displayEmptyTip;
    }

    @Override
    protected void onResume() {
        super.onResume();
        UUi.becomeNormal(visitActivity());
    }

    @Override
    public void onRightImgButton1Click(View v) {
        super.onRightImgButton1Click(v);
        // Hands the current type, title and selections to the filter screen so it can start from
        // them.
        CrmFilterActivity.startFrom(visitActivity(), type, title, resource, channels, status, filterTry, leaders);
    }

    @Override
    public void onRightImgButton2Click(View v) {
        super.onRightImgButton2Click(v);
        SearchActivity.startFrom(visitActivity(), studentName);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Filter results count only with RESULT_OK, and they are read from CrmFilterActivity's
        // static lists, not from the returned Intent. resource and status take one selected id,
        // channels a list of ids.
        if (requestCode == Constants.RequestCode.FILTER && resultCode == RESULT_OK) {
            resource = CrmFilterAdapter.getSelectId(CrmFilterActivity.resourceList);
            channels = CrmFilterAdapter.getSelectIds(CrmFilterActivity.channelList);
            status = CrmFilterAdapter.getSelectId(CrmFilterActivity.statusList);

            // For type "7", filterTry and leaders keep whatever they held before, which is null on
            // first use, so that query sends the new resource, channels and status with null
            // filterTry and leaders.
            if ("12".equals(type)) {
                filterTry = CrmFilterAdapter.getSelectId(CrmFilterActivity.filterTryList);
                leaders = CrmFilterAdapter.getSelectIds(CrmFilterActivity.leaderList);

            }

            // Search text and filter selections are kept apart and both sent each time, so
            // filtering keeps the last search and searching keeps the last filter.
            _presenter.setParams(user.getEmployee_id(), studentName, resource, filterTry, type, leaders, channels, status);
            _presenter.refreshLast();
        } else if (requestCode == Constants.RequestCode.SEARCH && resultCode == Constants.RequestCode.SEARCH) {
            studentName = data.getStringExtra("search_result");
            _presenter.setParams(user.getEmployee_id(), studentName,  resource, filterTry, type, leaders, channels, status);
            _presenter.refreshLast();
        }
    }

    @Override
    public void call(final ResourceListResponse.ResultBean.DataBean data) {
        // With CALL_PHONE already granted, the confirmation opens at once; otherwise it opens only
        // after the request grants it, and a denial just shows a toast naming the permission.
        boolean isAcc = PermissionsManager.getInstance().hasPermission(visitActivity(), android.Manifest.permission.CALL_PHONE);
        if (!isAcc) {
            toCallPermission(data);
        } else {
            callPhone(data);
        }
    }
    private void toCallPermission(final ResourceListResponse.ResultBean.DataBean data) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[] {android.Manifest.permission.CALL_PHONE},
                new PermissionsResultAction() {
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

    private void callPhone(final ResourceListResponse.ResultBean.DataBean data) {
        // Neither an outside touch nor Back closes this dialog, so only its two buttons do. The
        // right one records the callee on the listener, then opens the dialer.
        SimpleTipDialog simpleTipDialog= new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .layout(R.layout.dialog_simple_dianpin)
                .tipMsg("确定拨打电话？")
                .leftButtonText("取消")
                .rightButtonText("确认")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        // The callee's id, name and number, the task code and call type "1" are
                        // stored before startActivity, so the listener holds them while the dialer
                        // is open.
                        appCallPhoneListener.setCallPhonePojo(new CallPhonePojo()
                                .setTask(getTaskCode())
                                .setCallIdTo(data.id)
                                .setCallNameTo(data.student_name)
                                .setCallNumberTo(data.phone)
                                .setCallType("1")
                        );
                        // ACTION_DIAL with a tel: URI opens the dialer prefilled with data.phone;
                        // the user still places the call there.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + data.phone));
                        startActivity(intent);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        super.onDismiss(dialogInterface);
                    }
                })
                .canceledOnTouchOutSide(false)
                .backPressDismissEnable(false).create();

        simpleTipDialog.show();
    }

    public String getTaskCode() {
        // The result is the MD5 of the runtime simple class name, so every call from this screen
        // gets the same code; a subclass would give a different one.
        String clsName = getClass().getSimpleName();
        ULog.i(clsName);
        return HString.makeMd5(clsName);
    }


    @Override
    public void setCallPhonePojo(CallPhonePojo callPhonePojo) {

    }

    @Override
    public void call2(List<GetApplyStateResponse.Result> results, ResourceListResponse.ResultBean.DataBean data) {
        // Starts at "1" and takes statusX from each result whose name equals the label, so the
        // last match wins. With results {other, "0"} and {label, "2"} it becomes "2"; an empty
        // list keeps "1". This local shadows the status filter field, which stays unchanged.
        String status = "1";
        for(GetApplyStateResponse.Result result:results){
            if(result.name.equals("网络电话")){
                status = result.statusX;
            }
        }

        // Runs before onlyStatus and setTitle because it creates the popup on first use.
        displayCallPopupWindow(itemRoot, data);
        callPopupWindow.onlyStatus(status);
        callPopupWindow.setTitle(data.student_name);
    }

    @Override
    public void callDialout(ResourceListResponse.ResultBean.DataBean data) {
        // Unlike callPhone, this sets no number or call type on the pojo, and it shows a toast
        // instead of opening the dialer.
        appCallPhoneListener.setCallPhonePojo(new CallPhonePojo().setTask(getTaskCode()).setCallIdTo(data.id)
                .setCallNameTo(data.student_name));
        showToastMsg("正在连接中……");
    }

    @Override
    public void callFinish(CallPhonePojo callPhonePojo) {

    }

    @Override
    public void errorDialout(final ResourceListResponse.ResultBean.DataBean data, String errorMsg) {
        // Shows the dialout error text. The right button falls back to call(data), the
        // permission-checked dialer path, and only the buttons close the dialog.
        SimpleTipDialog simpleTipDialog= new SimpleTipDialog.Builder()
                .attach(visitActivity())
                .layout(R.layout.dialog_simple_dianpin)
                .tipMsg(errorMsg)
                .leftButtonText("取消")
                .rightButtonText("普通呼叫")
                .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                    @Override
                    public void onLeftClick(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                    }

                    @Override
                    public void onRightClick(DialogInterface dialogInterface) {
                        dialogInterface.dismiss();
                        call(data);
                    }

                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        super.onDismiss(dialogInterface);
                    }
                })
                .canceledOnTouchOutSide(false)
                .backPressDismissEnable(false).create();

        simpleTipDialog.show();
    }

    private void displayCallPopupWindow(View view, final ResourceListResponse.ResultBean.DataBean data) {
        // One popup is created lazily and reused for every row.
        if (callPopupWindow == null) {
            callPopupWindow = new CallPopupWindow(this);
        }
        // The delegate is replaced on each display, so its callbacks act on this row's data:
        // onNormal goes through call, and onOnly asks the presenter to dial out.
        callPopupWindow.setDelegate(new CallPopupWindow.CallDelegate() {
            @Override
            public void onNormal() {
                call(data);
                ULog.e("onNormal");
            }

            @Override
            public void onOnly() {
                ULog.e("onOnly");
                _presenter.dialout(data);
            }
        });
        callPopupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }
}
