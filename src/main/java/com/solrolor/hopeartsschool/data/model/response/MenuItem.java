package com.solrolor.hopeartsschool.data.model.response;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.WorkMenuAdapter;

/**
 * An entry of the home work menu: its name and the alias the menu routes on (e.g. "attendance").
 */
public class MenuItem implements MultiItemEntity {
    public String name;
    public String alias;

    public MenuItem(String name, String alias) {
        this.name = name;
        this.alias = alias;
    }

    @Override
    public int getItemType() {
        return WorkMenuAdapter.TYPE_LEVEL_1;
    }
}
