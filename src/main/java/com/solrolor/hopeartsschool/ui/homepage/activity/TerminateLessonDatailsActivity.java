/*
 * Shows the details of one terminate-lesson approval entry. startFrom packs a title and an id into
 * the bundle; onViewCreated reads both back, puts the title on the title bar and asks the
 * presenter for the details with the stored user's employee id and that id. The presenter delivers
 * the result through providerResponse, which writes each response field into its TextView.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.ApprovalCourseDetailsResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.presenter.TerminateLessonDetailsPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.TerminateLessonDetailsView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

/**
 * 课程退费---申请---列表------详情界面
 */
public class TerminateLessonDatailsActivity extends BaseActivity<TerminateLessonDetailsView, TerminateLessonDetailsPresenter> implements TerminateLessonDetailsView {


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
    private String title;
    private User user;

    /**
     * The keys "title" and "id" must match the ones read back in onViewCreated; the context is
     * cast to Activity.
     */
    public static void startFrom(Context context, String title, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("id", id);
        LauncherManager.getLauncher().launch((Activity) context, TerminateLessonDatailsActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The user is fetched before refreshData runs, because that call reads its employee id.
        user = UserInfoManager.getUser();
        id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        titleBar.setCenterTitle(title);
        refreshData();

    }

    private String id;

    /**
     * Public, so it can be called again to reload the details for the same employee and id.
     */
    public void refreshData() {
        _presenter.approvalCourseDetails(user.getEmployee_id(), id);
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty emptyMode) {

    }

    /**
     * Each response field goes to one view with no formatting, e.g. consume_lesson to xiaohaokeshi
     * and surplus_amount to shengyujine.
     */
    @Override
    public void providerResponse(ApprovalCourseDetailsResponse.ResultBean.DataBean approvalPost) {
        className.setText(approvalPost.course_name);
        zaidubanji.setText(approvalPost.goods_name);
        teacher.setText(approvalPost.teacher_name);
        baomingshijian.setText(approvalPost.signup_start_time);
        youxiaoqi.setText(approvalPost.signup_end_time);
        baodukeshi.setText(approvalPost.signup_lesson);
        xiaohaokeshi.setText(approvalPost.consume_lesson);
        shengyukeshi.setText(approvalPost.surplus_lesson);
        shijiaojine.setText(approvalPost.total_amount);
        xiaohaojine.setText(approvalPost.consume_amount);
        shengyujine.setText(approvalPost.surplus_amount);

        shangpin.setText(approvalPost.commodity);
    }

    @Override
    protected TerminateLessonDetailsPresenter createPresenterInstance() {
        return new TerminateLessonDetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        // This layout has to contain every id the view binder looks up, or binding throws.
        return R.layout.activity_terminate_lesson_details;
    }
}
