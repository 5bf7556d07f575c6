/*
 * Displays one homework: its text, deadline and lesson, a horizontal strip of video thumbnails and
 * images, an optional voice clip, and a tabbed pager of student lists. onViewCreated reads the
 * homework id and list type from the intent, builds the media strip and the pager, then asks the
 * presenter for the homework. The presenter answers through showHomeWorkContext or
 * displayEmptyPage, and the empty page's refresh repeats the same request. Results that come back
 * with RESULT_OK and DIANPING_STUDENT_REFREASH are passed on to the pager's fragments, and the
 * voice player is stopped on pause and released on destroy.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.luck.picture.lib.tools.DateUtils;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.slidebar.ColorBar;
import com.shizhefei.view.indicator.transition.OnTransitionTextListener;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkImagesAdapter;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkStudentPageViewAdapter;
import com.solrolor.hopeartsschool.ui.homepage.fragment.HomeWorkListFragment;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkContextPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkContextView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.oss.UOSS;
import com.solrolor.hopeartsschool.widget.record.RecordReaderVoiceView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkContextActivity extends BaseActivity<HomeWorkContextView, HomeWorkContextPresenter> implements HomeWorkContextView {

    @Bind(R.id.fixedIndicatorView)
    FixedIndicatorView indicator;
    @Bind(R.id.indicatorPager)
    ViewPager indicatorPager;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    @Bind(R.id.home_work_title)
    TextView homeWorkTitle;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.keci)
    TextView keci;
    @Bind(R.id.show_info)
    TextView showInfo;
    @Bind(R.id.home_work_image)
    RecyclerView homeWorkImage;
    @Bind(R.id.recordReader)
    RecordReaderVoiceView recordReader;

    private IndicatorViewPager indicatorViewPager;
    private HomeWorkStudentPageViewAdapter homeWorkStudentPageViewAdapter;
    HomeWorkImagesAdapter imagesAdapter;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;


    /**
     * Request code matched in onActivityResult; results that carry it are passed to every fragment
     * of the student pager.
     */
    public static final int DIANPING_STUDENT_REFREASH = 16;


    private User user;


    /**
     * Private extra keys, so startFrom is the only way to supply the id and type this screen
     * needs.
     */
    private static final String HOME_WORK_ID = "homeWorkId";

    private static final String TYPE = "type";

    private String displayEmptyTip;


    private HomeWorkListFragment.Type mType;

    private String homeWorkId;

    /**
     * context is cast to Activity, so a non-activity context throws ClassCastException.
     */
    public static void startFrom(Context context, String homeWorkId, HomeWorkListFragment.Type type) {
        Bundle bundle = new Bundle();
        bundle.putString(HOME_WORK_ID, homeWorkId);
        bundle.putSerializable(TYPE, type);
        LauncherManager.getLauncher().launch((Activity) context, HomeWorkContextActivity.class, bundle);
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The user is read once, and its employee and merchant ids are reused by the first load
        // and by every retry.
        user = UserInfoManager.getUser();
        homeWorkId = getIntent().getStringExtra(HOME_WORK_ID);
        mType = (HomeWorkListFragment.Type) getIntent().getSerializableExtra(TYPE);
        // The media strip starts empty and horizontal, and showHomeWorkContext fills it once the
        // homework arrives.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        imagesAdapter = new HomeWorkImagesAdapter(visitActivity(), false);
        homeWorkImage.setLayoutManager(linearLayoutManager1);
        homeWorkImage.setHasFixedSize(true);
        homeWorkImage.setAdapter(imagesAdapter);
        imagesAdapter.refreshAll(new ArrayList<HomeWorkImagesAdapter.ImagesHomeWork>());
        // Must run after homeWorkId and mType are read, because the pager adapter is built with
        // both.
        initViews();
        // Tapping either the info label or any media item opens the full homework in
        // HomeWorkInfoActivity.
        showInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeWorkInfoActivity.startFrom(visitActivity(), homeWorkId);
            }
        });
        imagesAdapter.setMyClickListener(new HomeWorkImagesAdapter.MyClickListener() {
            @Override
            public void onClick(View view) {
                HomeWorkInfoActivity.startFrom(visitActivity(), homeWorkId);
            }
        });
        // First load; its outcome arrives through showHomeWorkContext or displayEmptyPage.
        _presenter.getHomeWork(user.getEmployee_id(), user.getMerchantId(), homeWorkId);
        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                _presenter.getHomeWork(user.getEmployee_id(), user.getMerchantId(), homeWorkId);
            }
        });
    }

    private void initViews() {
        indicatorViewPager = new IndicatorViewPager(indicator, indicatorPager);
        indicator.setScrollBar(new ColorBar(visitActivity(), Color.parseColor("#037cff"), 4));
        indicatorViewPager.setPageOffscreenLimit(3);
        // Tab titles grow from 12 to 12 × 1.2 = 14.4 when selected, and their color switches from
        // R.color.color_666666 to selectedColor.
        float unSelectedSize = 12;
        float SelectedSize = 12 * 1.2f;
        int selectedColor = Color.parseColor("#333333");
        indicatorViewPager.setIndicatorOnTransitionListener(new
                OnTransitionTextListener().setColor(selectedColor, getResources().getColor(R.color.color_666666)).setSize(SelectedSize, unSelectedSize));
        homeWorkStudentPageViewAdapter = new HomeWorkStudentPageViewAdapter(this, getSupportFragmentManager(), homeWorkId, mType);
        indicatorViewPager.setAdapter(homeWorkStudentPageViewAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_work_context;
    }

    @Override
    protected HomeWorkContextPresenter createPresenterInstance() {
        return new HomeWorkContextPresenter();
    }

    @Override
    public void showHomeWorkContext(GetHomeworkResponse.Result result) {
        // A successful load hides any empty page left by an earlier failure before the fields are
        // filled.
        emptyPage.setVisibility(View.GONE);
        homeWorkTitle.setText(result.data.content);
        time.setText("截止时间：" + result.data.deadline);
        keci.setText("课程课次：" + result.data.lesson_name);


        List<HomeWorkImagesAdapter.ImagesHomeWork> homeWorks = new ArrayList<>();
        if (result.data.video != null) {
            for (GetHomeworkResponse.Result.Data.Video video : result.data.video) {
                // Videos are added first, with a thumbnail URL from UOSS, and images follow, so
                // the strip shows them in that order.
                HomeWorkImagesAdapter.ImagesHomeWork imagesHomeWork = new HomeWorkImagesAdapter.ImagesHomeWork(UOSS.getInstance().getVideoImage(video.url), HomeWorkImagesAdapter.Type.VIDEO, true, false);
                // duration is multiplied by 1000 before timeParse; in the returned text each colon
                // becomes ' and '' is appended, so "01:05" becomes 01'05''.
                imagesHomeWork.setDuration(DateUtils.timeParse(Long.valueOf(video.duration) * 1000).replace(":", "\'") + "\'\'");
                homeWorks.add(imagesHomeWork);
            }

        }
        // Like video and audio, imgs may be absent, in which case no images are added.
        if (result.data.imgs != null) {
            for (String imgs : result.data.imgs) {
                homeWorks.add(new HomeWorkImagesAdapter.ImagesHomeWork(imgs, HomeWorkImagesAdapter.Type.NOMERA, true, false));
            }
        }
        imagesAdapter.refreshAll(homeWorks);
        // Only the first audio clip is played; without audio, the player's visibility is left as
        // it was.
        if (null != result.data.audio && result.data.audio.size() > 0) {
            recordReader.setVisibility(View.VISIBLE);
            recordReader.setLength(result.data.audio.get(0).duration);
            recordReader.setPath(result.data.audio.get(0).url, StorageType.TYPE_AUDIO, recordReader, this);
        }

    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        emptyPage.setVisibility(View.VISIBLE);
        if (empty == EmptyPageLayout.libNetworkError) {
            emptyPage.setEmptyType(empty);
        } else if (empty == Configer.emptyData) {
            emptyPage.setEmptyType(empty, "暂无数据");
        }
    }

    private String getEmptyTip() {
        displayEmptyTip = "暂无";
        return displayEmptyTip;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other result codes and request codes get no handling here beyond the superclass call.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case DIANPING_STUDENT_REFREASH:
                    List<Fragment> activityFragment = homeWorkStudentPageViewAdapter.getActivityFragment();
                    for (Fragment fragment : activityFragment) {
                        fragment.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the voice player; the null check skips this when the view reference is gone.
        if (null != recordReader) {
            recordReader.destory();
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the screen is paused, so audio does not continue behind another
        // screen.
        if(null != recordReader){
            recordReader.stopPlay();
        }
    }
}
