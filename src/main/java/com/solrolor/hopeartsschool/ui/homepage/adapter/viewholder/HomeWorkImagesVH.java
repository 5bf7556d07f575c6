/*
 * Draws one tile of a homework media grid based on the model's type. An ADD entry shows the add
 * layout and a fixed add image. Any other entry shows its picture and an optional delete icon,
 * plus a play icon and a duration text for VIDEO. Remote sources load through UGlide with a
 * fallback image, and local ones load through Glide from a file path.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.XApplication;
import com.solrolor.hopeartsschool.ui.homepage.adapter.HomeWorkImagesAdapter;
import com.solrolor.www.lib.tools.glide.UGlide;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

import java.io.File;

public class HomeWorkImagesVH extends BaseViewHolder<HomeWorkImagesAdapter.ImagesHomeWork> {
    @Bind(R.id.homeWorkImage)
    ImageView homeWorkImage;
    @Bind(R.id.homeworkAdd)
    public LinearLayout homeworkAdd;
    @Bind(R.id.homeWorkDelete)
    public ImageView homeWorkDelete;
    @Bind(R.id.tv_duration)
    public TextView tv_duration;
    @Bind(R.id.play)
    public ImageView play;

    public HomeWorkImagesVH(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        // getType must not be null here.
        if (model.getType().equals(HomeWorkImagesAdapter.Type.ADD)) {
            homeworkAdd.setVisibility(View.VISIBLE);
            homeWorkDelete.setVisibility(View.GONE);
            tv_duration.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
            // Clearing first cancels any Glide request still aimed at this ImageView, so an
            // earlier image load cannot finish later and replace the add icon.
            Glide.with(XApplication.getContext()).clear(homeWorkImage);
            homeWorkImage.setImageResource(R.mipmap.home_work_add);
        } else {
            homeworkAdd.setVisibility(View.GONE);
            if (model.isCandelete()) {
                homeWorkDelete.setVisibility(View.VISIBLE);
            } else {
                homeWorkDelete.setVisibility(View.GONE);
            }
            // The remote branch sets the same default image as both placeholder and error image.
            // The local branch builds a File from getSrc and sets neither.
            if (model.isNetType()) {
                UGlide.load(XApplication.getContext(), model.getSrc(), homeWorkImage, new RequestOptions().placeholder(R.mipmap.defalut_image_homework).error(R.mipmap.defalut_image_homework));
            } else {
                File file = new File(model.getSrc());
                Glide.with(XApplication.getContext()).load(file).into(homeWorkImage);
            }
            // Both branches set both views, so a non-video tile never keeps the play icon or
            // duration from an earlier bind.
            if(model.getType().equals(HomeWorkImagesAdapter.Type.VIDEO)){
                tv_duration.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                tv_duration.setText(model.getDuration());
            }else{
                tv_duration.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
            }
        }
    }
}
