/*
 * Base for presenters that hold one attached view; subclasses supply resume and pause logic and
 * reach the view through getView.
 */
package com.solrolor.www.lib.mvp.base;

import android.support.annotation.NonNull;

import com.solrolor.www.lib.mvp.IBaseView;

public abstract class BasePresenter<V extends IBaseView>
{

    private V mView;

    public BasePresenter()
    {

    }

    /**
     * 初始化View
     *
     * @param view View
     */
    public void attachView(@NonNull V view)
    {
        this.mView = view;
    }

    /**
     * Returns null until attachView has been called.
     */
    protected V getView()
    {
        return this.mView;
    }

    /**
     * 取消Presenter
     */
    public void detachView()
    {
    }

    /**
     * 页面逻辑
     */
    public abstract void onResume();

    /**
     * 页面逻辑
     */
    public abstract void onPause();

}
