/*
 * Shows one resource category tile from a ResourceManageResponse DataBean and opens
 * ResourceListActivity for that category on click. The icon comes from a resource name built from
 * the status, and the count is drawn underlined.
 */
package com.solrolor.hopeartsschool.ui.homepage.adapter.viewholder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.ResourceManageResponse;
import com.solrolor.hopeartsschool.ui.homepage.activity.ResourceListActivity;
import com.solrolor.hopeartsschool.utils.ResourceParser;
import com.solrolor.www.lib.widget.base.BaseViewHolder;

public class CRMViewHolder extends BaseViewHolder<ResourceManageResponse.ResultBean.DataBean> {
    @Bind(R.id.crm_module_img)
    ImageView crmModuleImg;
    @Bind(R.id.crm_module_people)
    TextView crmModulePeople;
    @Bind(R.id.crm_module_title)
    TextView crmModuleTitle;

    public CRMViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void load(final Context context) {
        // The mipmap name is the prefix plus the status, so status 3, for example, looks up
        // icon_resource_3.
        crmModuleImg.setImageResource(ResourceParser.getMipmapId(context, "icon_resource_" + model.status));
        crmModulePeople.setText(model.number);
        crmModuleTitle.setText(model.name);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing is switched
        // back on afterwards. Doing these in the reverse order would drop anti-aliasing.
        crmModulePeople.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        crmModulePeople.getPaint().setAntiAlias(true);
        // Each load installs a new listener that replaces the previous one. The listener reads the
        // holder's model field only when clicked, so it uses whatever model is current at that
        // moment.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResourceListActivity.startFrom(context, model.name, model.status);
            }
        });
    }
}
