/*
 * Does the same title bar wiring as the plain fragment base, but builds on the lazy-loading MVP
 * fragment. After super.onViewCreated it finds titleBar in the fragment's view and registers this
 * fragment as its listener. Each callback, back included, is empty until a subclass overrides it.
 */
package com.solrolor.hopeartsschool.ui.base;

import android.os.Bundle;
import android.view.View;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.mvp.BaseMvpLazyFragment;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.mvp.base.BasePresenter;

/**
 * 懒加载Fragment基类
 */
public abstract class BaseLazyFragment<V extends IBaseView, P extends BasePresenter<V>>
        extends BaseMvpLazyFragment<V, P> implements IBaseView, TitleBar.OnTitleBarClickListener {

    protected TitleBar titleBar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleBar = (TitleBar) view.findViewById(R.id.titleBar);
        if (titleBar != null) {
            titleBar.setOnTitleBarClickListener(this);
        }
    }

    @Override
    public void onBack(View v) {
    }

    @Override
    public void onRightTextButtonClick(View view) {
    }

    @Override
    public void onRightImgButton1Click(View view) {
    }

    @Override
    public void onRightImgButton2Click(View view) {
    }

    @Override
    public void onTitleIconClick(View view) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only forwards to the lazy base; dropping this super call in an override would hide
        // visibility changes from that base.
        super.setUserVisibleHint(isVisibleToUser);
    }

}
