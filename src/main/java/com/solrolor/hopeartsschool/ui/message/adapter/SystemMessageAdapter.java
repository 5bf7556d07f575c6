/*
 * Binds system message records to list rows and lets the user delete a record with a long press.
 * Each bind stores the record in its SystemMessageViewHolder, fills the row, and attaches a
 * long-click listener that opens a confirmation dialog. Confirming the dialog passes the record id
 * and the row position to SystemMessagePresenter.deleteMessage. deleteItem removes the row from
 * the inherited mModel list and notifies the RecyclerView, so rows after it are rebound with their
 * new positions.
 */
package com.solrolor.hopeartsschool.ui.message.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.ui.message.adapter.viewholder.SystemMessageViewHolder;
import com.solrolor.hopeartsschool.ui.message.presenter.SystemMessagePresenter;
import com.solrolor.hopeartsschool.widget.SimpleTipDialog;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class SystemMessageAdapter extends BaseAdapter<SystemMessageViewHolder, GetSystemMessageResponse.ResultBean.DataBean> {
    /**
     * Receives delete requests from the dialog. It is set only by the three-argument constructor.
     */
    SystemMessagePresenter mPresenter;

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    public SystemMessageAdapter(Context context, BaseViewHolder.OnItemListener<GetSystemMessageResponse.ResultBean.DataBean> onItemListener, SystemMessagePresenter presenter) {
        super(context, onItemListener);
        this.mPresenter = presenter;
    }

    @Override
    protected void addViewHolderData(final SystemMessageViewHolder holder, final int position) {
        // The model must be set before load, because load reads holder.model to fill the views.
        holder.model = mModel.get(position);
        holder.load(mContext);
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                SimpleTipDialog simpleTipDialog = new SimpleTipDialog.Builder()
                        .attach(mContext)
                        .layout(R.layout.dialog_simple_delete)
                        .title("提示")
                        .tipMsg("确认要删除这条信息么？")
                        .leftButtonText("取消")
                        .rightButtonText("确认")
                        .delegate(new SimpleTipDialog.SimpleCanceledDelegate() {
                            @Override
                            public void onLeftClick(DialogInterface dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onRightClick(DialogInterface dialog) {
                                mPresenter.deleteMessage(holder.model.id, position);
                                dialog.dismiss();
                            }

                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                super.onDismiss(dialog);
                            }
                        })
                        .canceledOnTouchOutSide(false)
                        .backPressDismissEnable(false)
                        .create();
                simpleTipDialog.show();
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }

    public void deleteItem(int position){
        // Positions at or beyond the list size are ignored. For example, with 3 items a position
        // of 3 does nothing.
        if (mModel != null && mModel.size()>position){
            mModel.remove(mModel.get(position));
            notifyItemRemoved(position);
            // Rebinds the rows from position onward, so each long-click listener captures its
            // shifted position. With 5 items and position 1 removed, the range starts at 1 with a
            // count equal to the new size of 4, which covers rows 1 to 3.
            notifyItemRangeChanged(position,mModel.size());
        }
    }

    @NonNull
    @Override
    public SystemMessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the layout's parameters apply.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false);
        return new SystemMessageViewHolder(contentView);
    }
}
