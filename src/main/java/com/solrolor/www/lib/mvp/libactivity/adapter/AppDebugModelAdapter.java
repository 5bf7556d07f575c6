/*
 * Binds a list of BaseAppModel items to debug rows. Each row view is inflated from lib_item_debug
 * and wrapped in an AppDebugModelViewHolder. At bind time, the model at the row's position is
 * handed to that holder. mModel and mContext are inherited from BaseAdapter.
 */
package com.solrolor.www.lib.mvp.libactivity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.data.model.BaseAppModel;
import com.solrolor.www.lib.mvp.libactivity.adapter.viewholder.AppDebugModelViewHolder;
import com.solrolor.www.lib.widget.base.BaseAdapter;
import com.solrolor.www.lib.widget.base.IAdapterData;

public class AppDebugModelAdapter extends BaseAdapter<AppDebugModelViewHolder, BaseAppModel> implements IAdapterData<BaseAppModel> {
	public AppDebugModelAdapter(Context context) {
		super(context);
	}

	@Override
	protected void addViewHolderData(AppDebugModelViewHolder holder, int position) {
		// Only sets the field that the holder's load method reads, so no drawing happens here.
		holder.model = mModel.get(position);
	}

	@NonNull
	@Override
	public AppDebugModelViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
		// Passing the parent with attachToRoot false lets the row take its layout params from the
		// parent without being attached to it yet.
		View contentView = LayoutInflater.from(mContext).inflate(R.layout.lib_item_debug, viewGroup, false);
		return new AppDebugModelViewHolder(contentView);
	}
}
