/*
 * Presenter with no behaviour, usable where a screen needs a presenter but has no logic.
 */
package com.solrolor.www.lib.mvp.impl;

import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.mvp.base.BasePresenter;

/**
 * Description: 空的 Presenter
 */
public class EmptyPresenter extends BasePresenter<IBaseView>
{

    @Override
    public void onResume()
    {

    }

    @Override
    public void onPause()
    {

    }
}
