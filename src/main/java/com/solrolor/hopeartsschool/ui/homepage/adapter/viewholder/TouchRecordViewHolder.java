/*
 * Fills one contact-record row: load copies the model's datetime, title, content and ext into four
 * bound text views, and only the content gets a label prefix.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetContactRecordResponse;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class TouchRecordViewHolder extends BaseViewHolder<GetContactRecordResponse.ResultBean.DataBean>{

    @Bind(R.id.tv_contact_time)
    TextView tvContactTime;
    @Bind(R.id.tv_contact_title)
    TextView tvContactTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_intent)
    TextView tvIntent;
    public TouchRecordViewHolder(View itemView) {
        super(itemView);
    }
    @Override
    public void load(final Context context) {
        tvContactTime.setText(model.datetime);
        tvContactTitle.setText(model.title);
        tvContent.setText("沟通内容:"+model.content);
        // ext is shown as-is in the field named tvIntent; a null ext goes straight to setText,
        // while a null content shows as the text null after its label.
        tvIntent.setText(model.ext);

    }
}
