package com.solrolor.hopeartsschool.data.model.response;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.WorkMenuAdapter;

/**
 * A group title of the home work menu; its entries are shown under it when the adapter expands it.
 */
public class MenuTitle extends AbstractExpandableItem<MenuItem> implements MultiItemEntity {
    public String title;

    public MenuTitle(String title) {
        this.title = title;
    }

    @Override
    public int getItemType() {
        return WorkMenuAdapter.TYPE_LEVEL_0;
    }
}
