/*
 * Shows a list of image URLs as full-screen swipeable pages with a counter such as 3/5. startFrom
 * packs the list and a start index into a bundle and launches the activity. onViewCreated reads
 * them back, installs a pager adapter that builds one page view per URL, and keeps the counter in
 * step with page changes. URLs containing x-oss-process=video/snapshot get a play button instead
 * of zoom. Tapping that button opens the URL as a video, with that query part removed.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.luck.picture.lib.PictureSelector;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.www.lib.mvp.BaseRxPresenter;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.ArrayList;

public class WorkPhotoViewActivity extends BaseActivity<IBaseView, BaseRxPresenter<IBaseView>> implements IBaseView {

    @Bind(R.id.photoLayout)
    RelativeLayout  photoLayout;
    @Bind(R.id.pointTips)
    TextView        pointTips;
    @Bind(R.id.pager)
    ViewPager       mPager;
    @Bind(R.id.ivBack)
    ImageView       ivBack;

    /**
     * The context is cast to Activity, so callers must pass an Activity. The keys date and index
     * written here are the ones onViewCreated reads back.
     */
    public static void startFrom(Context context, ArrayList<String> photoes, int selectIndex) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("date", photoes);
        bundle.putInt("index", selectIndex);
        LauncherManager.getLauncher().launch((Activity) context, WorkPhotoViewActivity.class, bundle);
    }

    private ArrayList<String> photoList;
    private int selectIndex;

    @Override
    protected void onViewCreated() {
        super.onViewCreated();
        Bundle bundle = getIntent().getExtras();
        photoList = bundle.getStringArrayList("date");
        // A missing index falls back to 0, the first page.
        selectIndex = bundle.getInt("index", 0);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WorkPhotoViewActivity.this.finish();
            }
        });
        // Converts 15 dp to pixels for the gap between pages; at density 3.0 this is 45 px.
        int value = (int) (getResources().getDisplayMetrics().density * 15);
        mPager.setPageMargin(value);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photoList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by the root view that instantiateItem returns, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, final int position) {
                View view = View.inflate(visitActivity(), R.layout.item_photo_view, null);
                final PhotoView photoView = (PhotoView) view.findViewById(R.id.photoView);
                final ImageView ivPlay = (ImageView) view.findViewById(R.id.ivPlay);
                String filePath = photoList.get(position);
                // Video thumbnails show the play icon and turn off zoom. Plain photos hide the
                // icon and allow pinch zoom. Both branches use FIT_CENTER.
                if (filePath.contains("x-oss-process=video/snapshot")) {
                    ivPlay.setVisibility(View.VISIBLE);
                    photoView.setZoomable(false);
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    ivPlay.setVisibility(View.GONE);
                    photoView.setZoomable(true);
                    photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the snapshot query before playing, so
                        // video.mp4?x-oss-process=video/snapshot becomes video.mp4. The result is
                        // opened in PictureSelector's external video player.
                        String url = photoList.get(position).split("[?]x-oss-process=video/snapshot")[0];
                        PictureSelector.create(visitActivity()).externalPictureVideo(url);
                    }
                });

                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        String filePath = photoList.get(position);
                        if (!filePath.contains("x-oss-process=video/snapshot")) {
                        }
                        return false;
                    }
                });
                // Glide loads the image into the page; a failed load shows the default logo
                // instead.
                UGlide.load(visitActivity(), photoList.get(position), photoView, new RequestOptions().error(R.mipmap.ic_campus_logo_default0));
                // The page must be added to the container here, because destroyItem removes this
                // same view when the pager drops it.
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Positions start at zero, so page 0 of 5 reads 1/5.
                pointTips.setText((position + 1) + "/" + photoList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Set directly because moving to the page that is already current, such as index 0, raises
        // no onPageSelected.
        pointTips.setText((selectIndex + 1) + "/" + photoList.size());
        mPager.setCurrentItem(selectIndex);
    }

    @Override
    protected BaseRxPresenter<IBaseView> createPresenterInstance() {
        return new BaseRxPresenter<IBaseView>() {
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_work_photoview;
    }
}
