/*
 * Shows a works list as a looping banner, with the selected work's date and comments beneath it
 * and a box for posting a comment on that work. onViewCreated reads the type and status_id extras,
 * sets up the banner and comment list, and requests data. refreshArtList stores the flat work list
 * in showList, shows the work at index and fills the banner. Each banner page change re-reads
 * index, workId, date and comments from showList, and addComment is sent with that workId. A
 * successful post reloads the data, and the title bar's right button opens the grid screen for the
 * same type and id.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.ArtCommentAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HopeArtViewPagerAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.ArtCollectionPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.IArtCollectionView;
import com.solrolor.hopeartsschool.utils.DisplayUtil;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.widget.CallbackableScrollView;
import com.solrolor.hopeartsschool.widget.autoscrollviewpager.AutoScrollViewPager;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.List;

public class ArtCommentActivity extends BaseActivity<IArtCollectionView, ArtCollectionPresenter> implements IArtCollectionView {
    @Bind(R.id.swipe_target)
    CallbackableScrollView swipeTarget;
    @Bind(R.id.banner)
    AutoScrollViewPager banner;
    @Bind(R.id.autoScrollDotsContainer)
    LinearLayout autoScrollDotsContainer;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.editComment)
    EditText editComment;
    @Bind(R.id.tvCommit)
    TextView tvCommit;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;
    @Bind(R.id.tvDate)
    TextView tvDate;
    /**
     * Interval handed to the banner, in milliseconds.
     */
    static final int AUTO_SCROLL_DELAY_TIME_IN_MS = 2000;
    private String mode;


    private String studentId;
    private ArtCommentAdapter commentAdapter;
    private HopeArtViewPagerAdapter autoScrollViewPagerAdapter;
    private HopeArtViewPagerAdapter.BannerPageActionDelegate bannerPageActionDelegate
            = new HopeArtViewPagerAdapter.BannerPageActionDelegate() {
        @Override
        public void onClick(String target, String title) {
            if (!TextUtils.isEmpty(target))
                return ;
        }
    };

    /**
     * The context must be an Activity because of the cast; the type and status_id extras are read
     * back in onViewCreated.
     */
    public static void startFrom(Context context, String type, String status_id) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        bundle.putString("status_id", status_id);
        LauncherManager.getLauncher().launch((Activity) context, ArtCommentActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        user = UserInfoManager.getUser();
        studentId = getIntent().getStringExtra("status_id");
        mode = getIntent().getStringExtra("type");
        recyclerView.setLayoutManager(new LinearLayoutManager(visitActivity(), LinearLayoutManager.VERTICAL, false));
        // Disabling nested scrolling keeps the list from dispatching its own nested scroll events
        // to its parents.
        recyclerView.setNestedScrollingEnabled(false);
        // The view itself does not cycle; looping is switched on in the adapter in fillBanner
        // instead.
        banner.setCycle(false);
        banner.setDirection(1);
        banner.setInterval(AUTO_SCROLL_DELAY_TIME_IN_MS);
        banner.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int actualPosition) {
                // The adapter runs in infinite-loop mode, so the page position may exceed the list
                // size and is folded back first. The selected work then supplies workId, the date
                // text and the comments, and index is kept so a later refreshArtList shows the
                // same work.
                int realPosition = getReleayPosition(actualPosition);
                index = realPosition;
                workId = showList.get(index).workId;
                tvDate.setText(showList.get(index).date);
                commentAdapter.refresh(showList.get(index).commentWork);
            }
        });
        // The comment adapter has to exist before refreshData, because refreshArtList calls
        // commentAdapter.refresh.
        commentAdapter = new ArtCommentAdapter(visitActivity());
        recyclerView.setAdapter(commentAdapter);
        refreshData();

        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                refreshData();
            }
        });

        tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is trimmed, so a comment of only spaces counts as empty and shows a
                // toast instead of being sent.
                final String comment = editComment.getText().toString().trim();
                if (TextUtils.isEmpty(comment)) {
                    showToastMsg("您还没有写评论");
                } else {
                    // workId is the work on the banner page last selected or last loaded by
                    // refreshArtList.
                    _presenter.addComment(user.getEmployee_id(), user.getMerchantId(), studentId, workId, comment);
                }
            }
        });
    }

    private int index;

    public int getReleayPosition(int currentP) {
        // Folds a looping banner position into the list. With 3 works, positions 0 to 2 pass
        // through and position 7 becomes 7 % 3 = 1.
        return currentP >= showList.size() ? currentP % showList.size() : currentP;
    }

    public void refreshData() {
        _presenter.getWorksListResponse(user.getEmployee_id(), mode, user.getMerchantId(), studentId);
    }

    private String workId;

    @Override
    public void onRightTextButtonClick(View v) {
        super.onRightTextButtonClick(v);
        // Opens the grid screen with this screen's type and status_id, so both screens query the
        // same works.
        ArtCollectionActivity.startFrom(visitActivity(), mode, studentId);
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        // The page is made visible for any kind, but only network errors and Configer.emptyData
        // set its content; unlike the grid screen, no adapter is cleared here.
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无数据");
        }
    }

    @Override
    public void editStatus(boolean resul) {

    }

    private List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> showList;

    @Override
    public void refreshArtList(List<GetWorksListResponse.ResultBean.DataBean> art, List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> work) {
        // index survives reloads, so after a comment is added the same work stays selected. Its
        // workId, date and comments are shown before the banner is filled.
        showList = work;
        workId = work.get(index).workId;
        tvDate.setText(work.get(index).date);
        commentAdapter.refresh(work.get(index).commentWork);
        fillBanner(work);
    }

    @Override
    public void addCommentStatus(boolean result) {
        // On success the input is cleared and the data fetched again; on failure the typed text is
        // kept for another try.
        if (result) {
            showToastMsg("评论成功");
            editComment.setText("");
            refreshData();
        } else {
            showToastMsg("评论失败");
        }
    }

    @Override
    protected ArtCollectionPresenter createPresenterInstance() {
        return new ArtCollectionPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hopeart_artcomment;
    }

    private User user;

    @Override
    public String providerArtType() {
        return null;
    }


    public void fillBanner(List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> viewRewardBeanList) {
        // The first call creates the looping adapter and attaches it. Later calls only refresh the
        // existing adapter's data, and only when isLoopWithDefault returns true.
        if (autoScrollViewPagerAdapter == null) {
            autoScrollViewPagerAdapter = new HopeArtViewPagerAdapter(visitActivity(), viewRewardBeanList);
            autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
            autoScrollViewPagerAdapter.setInfiniteLoop(true);
            banner.setAdapter(autoScrollViewPagerAdapter);
        } else {
            if (autoScrollViewPagerAdapter.isLoopWithDefault()) {
                autoScrollViewPagerAdapter.setBannerPageActionDelegate(bannerPageActionDelegate);
                autoScrollViewPagerAdapter.refreshBanner(viewRewardBeanList);
            }
        }
    }

    /**
     * 重置推荐位dot图标
     */
    private void resetAutoScrollDots(int currentDotPosition) {
        // Marks only the dot at currentDotPosition as selected. It does nothing when the container
        // is missing, holds no dots, or the position is past the last dot, e.g. position 4 with 4
        // dots.
        if (autoScrollDotsContainer == null) {
            return;
        }
        int dotSize = autoScrollDotsContainer.getChildCount();
        if (dotSize == 0) {
            return;
        }
        int lastDotPosition = dotSize - 1;
        if (currentDotPosition > lastDotPosition) {
            return;
        }
        for (int i = 0; i < dotSize; i++) {
            autoScrollDotsContainer.getChildAt(i).setSelected(false);
        }
        autoScrollDotsContainer.getChildAt(currentDotPosition).setSelected(true);
    }

    /**
     * INDICATOR_HEIGHT is applied as raw pixels, while the widths and margins below go through
     * dip2px.
     */
    final int INDICATOR_HEIGHT = 3;
    final int INDICATOR_MAX_WIDTH = 25;
    final int INDICATOR_MAX_WIDTH_USEFUL_SIZE = 4;
    final int INDICATOR_MARGIN = 5;

    /**
     * 初始化推荐位dot图标
     *
     * @param dotSize 推荐位个数
     */
    private void initAutoScrollDots(int dotSize) {
        if (autoScrollDotsContainer == null) {
            return;
        }
        // Existing dots are removed first, so repeated calls rebuild the row rather than append to
        // it.
        autoScrollDotsContainer.removeAllViews();
        // With more than INDICATOR_MAX_WIDTH_USEFUL_SIZE dots each gets half width: 5 dots get 25
        // / 2 = 12 dp by integer division, while 4 or fewer get 25 dp.
        int width = DisplayUtil.dip2px(visitActivity(), dotSize > INDICATOR_MAX_WIDTH_USEFUL_SIZE ? INDICATOR_MAX_WIDTH / 2 : INDICATOR_MAX_WIDTH);
        for (int i = 0; i < dotSize; i++) {
            View dot = LayoutInflater.from(autoScrollDotsContainer.getContext()).inflate(R.layout.widget_homepage_banner_indicator_dot, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.height = INDICATOR_HEIGHT;
            params.width = width;
            params.rightMargin = DisplayUtil.dip2px(visitActivity(), INDICATOR_MARGIN);
            params.leftMargin = DisplayUtil.dip2px(visitActivity(), INDICATOR_MARGIN);
            dot.setLayoutParams(params);
            // Only the first dot starts selected.
            if (i == 0) {
                dot.setSelected(true);
            }
            autoScrollDotsContainer.addView(dot);
        }
    }

    private void startAutoScroll() {
        if (autoScrollViewPagerAdapter != null) {
        }
    }

    private void stopAutoScroll() {
        if (autoScrollViewPagerAdapter != null) {
        }
    }

}
