/*
 * Shows a paged list of class switch records for the logged-in employee, with pull-to-refresh,
 * load-more and an empty page. The RecycleviewEmptypage widget drives the list: it asks this
 * screen to build the RecyclerView, and it forwards refresh, load-more and empty-page retry to the
 * presenter. The presenter answers through setData, refreshCompleted, loadMoreCompleted and
 * displayEmptyPage. Cancelling a record from the adapter goes to the presenter with the employee
 * id, and its completion triggers a refresh. The switch button opens AttendanceActivity.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.CourseRecordResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ClassSwitchAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ClassSwitchPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.ClassSwitchView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.base.BaseViewHolder;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;
import com.solrolor.www.lib.widget.pullrefresh.RecycleviewEmptypage;

import java.util.List;

public class ClassSwitchRecordActivity extends BaseActivity<ClassSwitchView, ClassSwitchPresenter> implements ClassSwitchView, ClassSwitchAdapter.CancelListener {

	@Bind(R.id.recycleEmptypage)
	RecycleviewEmptypage recycleEmptypage;
	/**
	 * Created only when the widget calls onInitRecycleview, so setData relies on that callback
	 * having run first.
	 */
	ClassSwitchAdapter mAdapter;
	@Bind(R.id.tv_to_switch)
	TextView tvToSwitch;

	private User user;

	private String displayEmptyTip;

	public static void startFrom(Context context) {
		LauncherManager.getLauncher()
				.launch((Activity) context, ClassSwitchRecordActivity.class);
	}

	@Override
	protected ClassSwitchPresenter createPresenterInstance() {
		return new ClassSwitchPresenter();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_class_switch;
	}

	@Override
	protected void onViewCreated() {
		super.onViewCreated();

		// Without a logged-in user the presenter gets no parameters; cancel later reads the same
		// user field.
		user = UserInfoManager.getUser();
		if (user != null)
			_presenter.setParams(user.getEmployee_id(), "", "");

		recycleEmptypage.setiRecycleViewEmptypageLinstener(
				new RecycleviewEmptypage.IRecycleViewEmptypageLinstener() {
					@Override
					public void onEmpty(EmptyPageLayout.Builder.Empty empty) {
						// The adapter may not exist yet if the empty state arrives before the list
						// is initialised.
						if (mAdapter != null) {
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
	public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
		// 这个是空数据设置默认展示的文案
		if (empty.equals(Configer.emptyData)) {
			// Only the no-data case gets the default no-data text; other empty states pass no
			// text.
			recycleEmptypage.displayEmptyPage(empty, getEmptyTip(), false);
		} else {
			recycleEmptypage.displayEmptyPage(empty, null, false);
		}
	}

	@Override
	public void setData(List<CourseRecordResponse.ResultBean.DataBean> data, boolean isRefreshLast) {
		// The empty page is reset before items are shown; isRefreshLast true replaces the list,
		// and false appends a loaded page.
		recycleEmptypage.reset();
		if (isRefreshLast){
			mAdapter.refresh(data);
		}else{
			mAdapter.addData(data);
		}
	}

	private void initRecycleView(RecyclerView recycleView) {
		// Item clicks do nothing; the activity itself is passed as the cancel listener.
		mAdapter = new ClassSwitchAdapter(
						visitActivity(),
						new BaseViewHolder.OnItemListener<CourseRecordResponse.ResultBean.DataBean>() {
							@Override
							public void onClick(View view, CourseRecordResponse.ResultBean.DataBean dataBean, int pos) {}
						}, this);
		LinearLayoutManager layoutManager = new LinearLayoutManager(visitActivity());
		recycleView.setLayoutManager(layoutManager);
		recycleView.setAdapter(mAdapter);
	}

	private String getEmptyTip() {
		displayEmptyTip = this.getString(R.string.libEmptyPageNoData);
		return displayEmptyTip;
	}

	@Override
	public void cancel(String id) {
		// Sends the employee id of the user read in onViewCreated together with the record id from
		// the adapter.
		_presenter.cancelSwitch(user.getEmployee_id(), id);
	}

	@OnClick(R.id.tv_to_switch)
	public void onViewClicked() {
		AttendanceActivity.startFrom(visitActivity(), "2");
	}

	@Override
	public void cancelComplete() {
		// After a cancel completes, the list reloads through the same path as a pull-to-refresh.
		_presenter.refreshLast();
	}
}
