/*
 * Wires the title bar for fragments: after the MVP fragment base sets up the view, it finds an
 * optional titleBar inside the fragment's own view and registers this fragment as its click
 * listener. Every callback is empty here, including onBack, so a fragment whose back button should
 * act must override it.
 */
package com.solrolor.hopeartsschool.ui.base;

import android.os.Bundle;
import android.view.View;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.mvp.BaseMvpFragment;
import com.solrolor.www.lib.mvp.IBaseView;
import com.solrolor.www.lib.mvp.base.BasePresenter;

public abstract class BaseFragment<V extends IBaseView, P extends BasePresenter<V>> extends BaseMvpFragment<V, P>
        implements IBaseView, TitleBar.OnTitleBarClickListener {

    protected TitleBar titleBar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Searches only the fragment's root view, so a title bar that belongs to the host activity
        // is not picked up.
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
        // Only forwards to the base; an override must keep this super call or the base no longer
        // sees visibility changes.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
