/*
 * Feeds a banner pager from a list of work items, or from local default images when that list is
 * null or empty. With looping on, getCount reports Integer.MAX_VALUE and getPosition folds any
 * page index back into the real item range with a modulo, so swiping never runs out. The size
 * field caches the item count on the first getCount call and is reset by refreshBanner, which also
 * recomputes the default-image flag before notifying the pager. Clicks on a loaded banner go to
 * the BannerPageActionDelegate with the item's id and student id.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.shizhefei.view.viewpager.RecyclingPagerAdapter;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.hopeartsschool.utils.DataUtils;
import com.solrolor.www.lib.tools.glide.UGlide;

import java.util.List;

public class HopeArtViewPagerAdapter extends RecyclingPagerAdapter {
    private List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> carousels;
    private Context mContext;
    private boolean isInfiniteLoop;
    private boolean loopWithDefault = false; // 无数据时使用默认数据循环展示
    /**
     * -1 means not yet computed; getCount fills it lazily and getPosition uses it as the modulo.
     */
    private int size = -1;
    private int[] localImgs;// 默认展示图片

    public int getLocalImgSize() {
        return localImgs == null ? 0 : localImgs.length;
    }

    public HopeArtViewPagerAdapter(Context context, List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> carousels) {
        this.carousels = carousels;
        this.mContext = context;
        loopWithDefault = carousels == null || carousels.size() == 0;
        isInfiniteLoop = true;
        // 下面使用本地图片
        localImgs = new int[]{
                R.mipmap.banner_default
        };
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        CarouselViewHolder cvh;
        if (view == null) {
            // Each new page view gets a holder stored as its tag, so a recycled view reuses the
            // same bound ImageView.
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.widget_homepage_carousel, null);
            cvh = new CarouselViewHolder(view);
            view.setTag(cvh);
        } else {
            cvh = (CarouselViewHolder) view.getTag();
        }

        if (loopWithDefault) {
            cvh.displayLocalCarousel(localImgs[getPosition(position)]);

            // Default images get an empty listener, which replaces any listener a recycled view
            // kept from a real banner, so tapping them does nothing.
            view.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            });
        } else {
            cvh.displayCarousel(carousels.get(getPosition(position)));
        }
        return view;
    }

    @Override
    public int getCount() {
        if (size == -1) {
            size = loopWithDefault ? localImgs.length : DataUtils.getSize(carousels);
        }
        // Example: 3 works with looping give Integer.MAX_VALUE pages, and page 7 maps through
        // getPosition to 7 % 3 = 1.
        return isInfiniteLoop ? Integer.MAX_VALUE : size;
    }

    /**
     * Unlike getCount, this recomputes every time and ignores looping, giving the number of
     * distinct images.
     */
    public int getRealCount() {
        return loopWithDefault ? localImgs.length : DataUtils.getSize(carousels);
    }

    public int getPosition(int position) {
        // A size of 0 comes from refreshBanner with an empty list; with looping, position % 1 is
        // always 0, the single default image, and no modulo by zero occurs.
        if (size == 0) {
            if (isInfiniteLoop) {
                position %= 1;
            }
        } else {
            if (isInfiniteLoop) {
                position %= size;
            }
        }
        return position;
    }

    public HopeArtViewPagerAdapter setInfiniteLoop(boolean infiniteLoop) {
        this.isInfiniteLoop = infiniteLoop;
        return this;
    }

    public void setBannerPageActionDelegate(BannerPageActionDelegate bannerPageActionDelegate) {
        this.bannerPageActionDelegate = bannerPageActionDelegate;
    }

    @Override
    /**
     * 含数据更新时，返回此值可以保证数据更新数据展示不出错
     */
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public boolean isLoopWithDefault() {
        return loopWithDefault;
    }

    class CarouselViewHolder {
        @Bind(R.id.carousel)
        ImageView carousel;
        private View itemView;

        public CarouselViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
        public void displayCarousel(final GetWorksListResponse.ResultBean.DataBean.ContentWorkBean bannerBean) {
            // The image is loaded from file_path and falls back to the default banner on error;
            // the click listener is rebound on every display so it captures this item.
            UGlide.load(mContext, bannerBean.file_path, carousel, new RequestOptions().error(R.mipmap.banner_default));
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bannerPageActionDelegate != null) {
                        bannerPageActionDelegate.onClick(bannerBean.id,bannerBean.student_id);
                    }
                }
            });
        }

        public void displayLocalCarousel(int imgResId) {
            carousel.setImageResource(imgResId);
        }
    }

    public void refreshBanner(List<GetWorksListResponse.ResultBean.DataBean.ContentWorkBean> carousels) {
        this.carousels = carousels;
        loopWithDefault = carousels == null || carousels.size() == 0;
        isInfiniteLoop = true;
        // Unlike getCount, size is set here even when falling back to default images, so an empty
        // list gives size 0 and getPosition maps every page to index 0.
        size = DataUtils.getSize(carousels);
        notifyDataSetChanged();
    }

    // 轮播条点击事件
    private BannerPageActionDelegate bannerPageActionDelegate;

    /**
     * Receives the tapped work's id and its student_id.
     */
    public interface BannerPageActionDelegate {
        void onClick(String id,String student_arts);

    }
}
