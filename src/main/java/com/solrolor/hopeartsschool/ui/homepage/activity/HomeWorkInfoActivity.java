/*
 * Shows a single homework item. startFrom puts a homework ID in the launch bundle, and
 * onViewCreated reads it together with the current user, builds a three-column image grid and asks
 * the presenter to load the homework. The empty page's refresh repeats that same request. The
 * presenter answers with showHomeWorkContext, which fills the texts, lists videos before images
 * and shows or hides the audio player, or with displayEmptyPage. onPause stops audio playback and
 * onDestroy releases the player.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.luck.picture.lib.tools.DateUtils;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.app.Configer;
import com.solrolor.hopeartsschool.dao.User;
import com.solrolor.hopeartsschool.data.model.response.GetHomeworkResponse;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkImagesAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.HomeWorkInfoPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.HomeWorkInfoView;
import com.solrolor.hopeartsschool.utils.UserInfoManager;
import com.solrolor.hopeartsschool.utils.oss.UOSS;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.hopeartsschool.widget.record.RecordReaderVoiceView;
import com.solrolor.www.lib.tools.launcher.LauncherManager;
import com.solrolor.www.lib.tools.storage.StorageType;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeWorkInfoActivity extends BaseActivity<HomeWorkInfoView, HomeWorkInfoPresenter> implements HomeWorkInfoView {
    /**
     * Key written by startFrom's bundle and read back by onViewCreated's getStringExtra, so both
     * sides must use this constant.
     */
    private static final String HOME_WORK_ID = "homeWorkId";
    private String displayEmptyTip;


    /**
     * context is cast to Activity, so passing any other kind of Context throws ClassCastException.
     */
    public static void startFrom(Context context, String homeWorkId) {
        Bundle bundle = new Bundle();
        bundle.putString(HOME_WORK_ID,homeWorkId);
        LauncherManager.getLauncher().launch((Activity) context, HomeWorkInfoActivity.class,bundle);
    }

    @Override
    protected HomeWorkInfoPresenter createPresenterInstance() {
        return new HomeWorkInfoPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home_work_info;
    }

    @Bind(R.id.home_work_title)
    TextView homeWorkTitle;
    @Bind(R.id.time)
    TextView time;
    @Bind(R.id.keci)
    TextView keci;
    @Bind(R.id.home_work_image)
    RecyclerView homeWorkImage;
    @Bind(R.id.recordReader)
    RecordReaderVoiceView recordReader;
    @Bind(R.id.titleBar)
    TitleBar titleBar;
    @Bind(R.id.emptyPage)
    EmptyPageLayout emptyPage;

    HomeWorkImagesAdapter imagesAdapter;
    private User user;
    private String homeWorkId;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        // The user is read once here and reused by the refresh delegate below; its IDs are read
        // without a null check.
        user = UserInfoManager.getUser();
        homeWorkId = getIntent().getStringExtra(HOME_WORK_ID);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        imagesAdapter = new HomeWorkImagesAdapter(visitActivity());
        imagesAdapter.setLayoutId(R.layout.item_homework_image_113);
        homeWorkImage.setLayoutManager(gridLayoutManager);
        homeWorkImage.setHasFixedSize(true);
        homeWorkImage.setAdapter(imagesAdapter);
        // Gives the grid an empty list up front, so it has data before the response arrives.
        imagesAdapter.refreshAll(new ArrayList<HomeWorkImagesAdapter.ImagesHomeWork>());
        initViews();
        // Requested only after the adapter is attached, because showHomeWorkContext refreshes that
        // adapter with the result.
        _presenter.getHomeWork(user.getEmployee_id(),user.getMerchantId(),homeWorkId);

        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                _presenter.getHomeWork(user.getEmployee_id(),user.getMerchantId(),homeWorkId);
            }
        });
    }

    private void initViews() {


    }

    @Override
    public void showHomeWorkContext(GetHomeworkResponse.Result result) {
        emptyPage.setVisibility(View.GONE);
        // The title bar shows the homework name followed by "作业", while the body shows the
        // content, deadline and lesson name under fixed labels.
        titleBar.setCenterTitle(result.data.name+"作业");
        homeWorkTitle.setText(result.data.content);
        time.setText("截止时间："+result.data.deadline);
        keci.setText("课程课次："+result.data.lesson_name);

        List<HomeWorkImagesAdapter.ImagesHomeWork> imagesHomeWorks = new ArrayList<>();

        // Videos are added before images, so in the three-column grid every video tile precedes
        // every image tile.
        if(result.data.video != null) {
            for (GetHomeworkResponse.Result.Data.Video video : result.data.video) {
                HomeWorkImagesAdapter.ImagesHomeWork imagesHomeWork = new HomeWorkImagesAdapter.ImagesHomeWork(UOSS.getInstance().getVideoImage(video.url), HomeWorkImagesAdapter.Type.VIDEO, true, false);
                // duration is multiplied by 1000 before DateUtils.timeParse. Its colons then
                // become ' and '' is appended; if timeParse returned "01:05", the label would read
                // "01'05''".
                imagesHomeWork.setDuration(DateUtils.timeParse(Long.valueOf(video.duration)* 1000).replace(":","\'")+"\'\'");
                imagesHomeWork.setVideosrc(video.url);
                imagesHomeWorks.add(imagesHomeWork);
            }
        }

        if (result.data.imgs != null) {
            for (String imgs : result.data.imgs) {
                HomeWorkImagesAdapter.ImagesHomeWork imagesHomeWork = new HomeWorkImagesAdapter.ImagesHomeWork(imgs, HomeWorkImagesAdapter.Type.NOMERA, true, false);
                imagesHomeWorks.add(imagesHomeWork);
            }
        }
        imagesAdapter.refreshAll(imagesHomeWorks);
        // Only the first audio entry is played. With a null or empty audio list the player view is
        // hidden.
        if(null != result.data.audio && result.data.audio.size() > 0) {
            recordReader.setLength(result.data.audio.get(0).duration);
            recordReader.setPath(result.data.audio.get(0).url, StorageType.TYPE_AUDIO,recordReader,this);
        }else {
            recordReader.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty) {
        // The page is shown for every call, but only the network-error and Configer.emptyData
        // types change its content. The empty-data case adds the tip "暂无数据".
        emptyPage.setVisibility(View.VISIBLE);
        if(empty == EmptyPageLayout.libNetworkError){
            emptyPage.setEmptyType(empty);
        }else if(empty == Configer.emptyData){
            emptyPage.setEmptyType(empty,"暂无数据");
        }
    }
    private String getEmptyTip(){
        displayEmptyTip = "暂无";
        return displayEmptyTip;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because the bound view field may be null. destory releases the player when the
        // activity ends.
        if(recordReader != null) {
            recordReader.destory();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops audio when the activity leaves the foreground, so playback does not continue
        // behind another screen.
        if(recordReader != null) {
            recordReader.stopPlay();
        }
    }
}
