/*
 * Fills one system message row from a DataBean with the content, the title, a reformatted creation
 * time and an icon picked from the push type. The red view is always hidden.
 */
package com.solrolor.hopeartsschool.ui.message.adapter.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetSystemMessageResponse;
import com.solrolor.hopeartsschool.utils.DateUtil;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class SystemMessageViewHolder extends BaseViewHolder<GetSystemMessageResponse.ResultBean.DataBean> {
    @Bind(R.id.messageCenterTime)
    TextView messageCenterTime;
    @Bind(R.id.messageCenterImage)
    ImageView messageCenterImage;
    @Bind(R.id.itemNotificationTitle)
    TextView itemNotificationTitle;
    @Bind(R.id.messageCenterContent)
    TextView messageCenterContent;
    @Bind(R.id.red)
    TextView red;

    public SystemMessageViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(Context context) {
        messageCenterContent.setText(model.push_content);
        // created is parsed with the pattern yyyy-MM-dd HH:mm:ss into a timestamp and printed as
        // yyyy-MM-dd HH:mm, which drops the seconds. created must match the first pattern.
        messageCenterTime.setText(DateUtil.getStringByFormat(DateUtil.date2TimeStamp(model.created,"yyyy-MM-dd HH:mm:ss"),"yyyy-MM-dd HH:mm"));
        itemNotificationTitle.setText(model.push_title);
        // The red view is hidden on every bind, so a recycled row never shows it.
        red.setVisibility(View.GONE);

        // push_type must not be null, because equals is called on it. Types 1 and 4 share
        // message_notice, 2 maps to message_kaoqing, 3 and 5 map to message_pingjia, 7 maps to
        // message_yujing and 0 maps to message_other. Any other value, such as 6, falls back to
        // message_notice.
        if (model.push_type.equals("1") || model.push_type.equals("4")) {
            messageCenterImage.setImageResource(R.mipmap.message_notice);
        } else if (model.push_type.equals("2")) {
            messageCenterImage.setImageResource(R.mipmap.message_kaoqing);
        } else if (model.push_type.equals("3") || model.push_type.equals("5")) {
            messageCenterImage.setImageResource(R.mipmap.message_pingjia);
        } else if (model.push_type.equals("7")) {
            messageCenterImage.setImageResource(R.mipmap.message_yujing);
        } else if(model.push_type.equals("0")){
            messageCenterImage.setImageResource(R.mipmap.message_other);
        }else {
            messageCenterImage.setImageResource(R.mipmap.message_notice);
        }


    }
}
