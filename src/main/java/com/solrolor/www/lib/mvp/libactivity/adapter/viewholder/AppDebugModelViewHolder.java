/*
 * Shows one model's name in a card and lets the user switch the app to that model. The model saved
 * by AppDebugModeActivity is read once, when the holder is built. The matching row is drawn red
 * and has no click; every other row is black and clickable. A click saves the chosen model, shows
 * a toast and clears the application data. It then hands ThreadExecutor a task that finishes all
 * activities and exits the process.
 */
package com.solrolor.www.lib.mvp.libactivity.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.ActivityManager;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.data.model.BaseAppModel;
import com.solrolor.www.lib.mvp.libactivity.AppDebugModeActivity;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.UClear;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class AppDebugModelViewHolder extends BaseViewHolder<BaseAppModel> {
	TextView name;
	CardView modelCard;
	/**
	 * Captured once per holder at construction, so the holder keeps comparing against the status
	 * that was saved at that moment.
	 */
	BaseAppModel baseAppModel;

	public AppDebugModelViewHolder(View itemView) {
		super(itemView);
		name = itemView.findViewById(R.id.name);
		modelCard = itemView.findViewById(R.id.model);
		baseAppModel = AppDebugModeActivity.getNowStatus();
	}

	@Override
	public void load(Context context) {
		name.setText(model.getName());
		// Names are compared with equals, and a null saved status or null saved name falls through
		// to the clickable branch.
		if (baseAppModel != null && baseAppModel.getName() != null && baseAppModel.getName().equals(model.getName())) {
			// The listener is cleared explicitly so that a reused holder, which was clickable for
			// another model, does not keep that click.
			modelCard.setOnClickListener(null);
			name.setTextColor(0xffff0000);
		} else {
			name.setTextColor(0xff000000);
			modelCard.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AppDebugModeActivity.saveNowStatus(model);
					TipToast.shortTip(R.string.libDebugConfigFinish);
					UClear.cleanApplicationData(context);
					ThreadExecutor.getInstance().startOnce(new Runnable() {
						@Override
						public void run() {
							// Finishing every activity and then calling System.exit(1) ends the
							// process after the new model has been saved.
							ActivityManager.getInstance().finishAllActivity();
							System.exit(1);
						}
					}, 1);
				}
			});
		}
	}
}
