/*
 * Shows the details of one course record on a screen that is opened through startFrom with a title
 * and an id. onViewCreated reads both values back from the launch intent and sets the title. It
 * then asks the presenter's refundCourseDetails for that id under the current user's employee id.
 * The presenter answers through providerResponse, which copies twelve fields of the returned
 * record onto the text views.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.RefundCourseDetailsResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.RetrunCLassDetailsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ReturnClassDetailsView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class ReturnClassDatailsActivity extends BaseActivity<ReturnClassDetailsView, RetrunCLassDetailsPresenter> implements ReturnClassDetailsView {
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.className)
    TextView className;
    @Bind(R.id.zaidubanji)
    TextView zaidubanji;
    @Bind(R.id.teacher)
    TextView teacher;
    @Bind(R.id.baomingshijian)
    TextView baomingshijian;
    @Bind(R.id.youxiaoqi)
    TextView youxiaoqi;
    @Bind(R.id.baodukeshi)
    TextView baodukeshi;
    @Bind(R.id.xiaohaokeshi)
    TextView xiaohaokeshi;
    @Bind(R.id.shengyukeshi)
    TextView shengyukeshi;
    @Bind(R.id.shijiaojine)
    TextView shijiaojine;
    @Bind(R.id.xiaohaojine)
    TextView xiaohaojine;
    @Bind(R.id.shengyujine)
    TextView shengyujine;
    @Bind(R.id.shangpin)
    TextView shangpin;
    private User user;
    private String id;
    private String title;

    /**
     * The bundle keys "title" and "id" must match the keys that onViewCreated reads back.
     * Otherwise those values arrive as null.
     */
    public static void startFrom(Context context, String title, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("id", id);
        // The context is cast to Activity, so a caller passing any other kind of Context gets a
        // ClassCastException here.
        LauncherManager.getLauncher().launch(((Activity) context), ReturnClassDatailsActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The stored user is fetched before refreshData, because the request needs the user's
        // employee id.
        user = UserInfoManager.getUser();
        // getStringExtra yields null for a key the launcher did not put in the bundle. The id is
        // then sent as null.
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        titleBar.setCenterTitle(title);
        refreshData();
    }

    /**
     * Public so that the same request can be sent again, using the user and id kept from
     * onViewCreated.
     */
    public void refreshData() {
        _presenter.refundCourseDetails(user.getEmployee_id(), id);
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyType) {

    }

    @Override
    protected RetrunCLassDetailsPresenter createPresenterInstance() {
        return new RetrunCLassDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_return_class_details;
    }

    /**
     * The field-to-view pairing does not follow the view names one-to-one. For example, goods_name
     * goes to zaidubanji, signup_start_time to baomingshijian and signup_end_time to youxiaoqi.
     * Any change to the layout must keep these pairs in step with the record.
     */
    @Override
    public void providerResponse(RefundCourseDetailsResponse.ResultBean.DataBean object) {
        className.setText(object.course_name);
        zaidubanji.setText(object.goods_name);
        teacher.setText(object.teacher_name);
        baomingshijian.setText(object.signup_start_time);
        youxiaoqi.setText(object.signup_end_time);
        baodukeshi.setText(object.signup_lesson);
        xiaohaokeshi.setText(object.consume_lesson);
        shengyukeshi.setText(object.surplus_lesson);
        shijiaojine.setText(object.total_amount);
        xiaohaojine.setText(object.consume_amount);
        shengyujine.setText(object.surplus_amount);
        shangpin.setText(object.commodity);
    }
}
