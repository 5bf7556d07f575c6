/*
 * Renders comment entries as rows of an avatar plus text, using BaseRecyclerAdapter's onCreate and
 * onBind hooks. onCreate inflates a row and wraps it in a ViewHolder, whose fields ButterKnife
 * fills when it is constructed. onBind writes the commenter and comment text and loads the avatar.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.coding.qzy.baselibrary.widget.adapter.BaseRecyclerAdapter;
import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetWorksListResponse;
import com.solrolor.www.lib.tools.glide.UGlide;

public class ArtCommentAdapter extends BaseRecyclerAdapter<GetWorksListResponse.ResultBean.DataBean.CommentWorkBean> {
    private Context context;

    public ArtCommentAdapter(Context mContext) {
        this.context = mContext;
    }
    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_art_comment, parent, false);
        ViewHolder vh = new ViewHolder(layout);
        return vh;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder viewHolder, int RealPosition, GetWorksListResponse.ResultBean.DataBean.CommentWorkBean data) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Shows user_name and content joined by a colon; Java string concatenation prints a null
        // field as the text null.
        holder.tv_comment.setText(data.user_name + ":" + data.content);
        // Uses the Context given to the constructor rather than the parent's. A failed load shows
        // the default child image.
        UGlide.load(context, data.avatar, holder.iv_teacher, new RequestOptions().error(R.mipmap.ic_default_child));
    }

    class ViewHolder extends BaseRecyclerAdapter<GetWorksListResponse.ResultBean.DataBean.CommentWorkBean>.Holder {
        @Bind(R.id.iv_teacher)
        ImageView iv_teacher;
        @Bind(R.id.tv_comment)
        TextView tv_comment;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the two @Bind fields through the generated binder, so they are set before
            // onBind uses them.
            ButterKnife.bind(this, itemView);
        }
    }
}
