package com.solrolor.hopeartsschool.ui.homepage.view;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solrolor.www.lib.mvp.IBaseView;

import java.util.ArrayList;

/**
 * View of HomePageFragment, as its presenter drives it.
 */
public interface HomePageView extends IBaseView {
    void updateUserInfo();

    void initMenu(ArrayList<MultiItemEntity> menus);
}
