/*
 * Lazy-loading MVP fragment base. onAttach creates the presenter through the subclass and attaches
 * this fragment as its view. onCreateViewLazy inflates getLayoutId, binds ButterKnife views and
 * calls onViewCreated, and onDestroyViewLazy detaches the presenter and unbinds. Lazy resume and
 * pause are forwarded to the presenter. Each IBaseView UI call is passed to the host activity when
 * that activity itself implements IBaseView; otherwise the call is dropped.
 */
package com.solrolor.www.lib.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.mvp.base.BasePresenter;
import com.solrolor.www.lib.mvp.base.LazyFragment;
import com.solrolor.www.lib.tools.SSystem;
import com.solrolor.www.lib.tools.log.ULog;

/**
 * 根据支持懒加载的Fragment结合
 */
abstract public class BaseMvpLazyFragment<V extends IBaseView, P extends BasePresenter<V>> extends LazyFragment implements IBaseView {


    /**
     * TAG holds the simple name of the support Fragment class, "Fragment", not the subclass name;
     * the subclass name is logged separately in onFragmentStartLazy.
     */
    public static final String TAG = Fragment.class.getSimpleName();

    protected P _presenter;

    /**
     * True only from the end of onCreateViewLazy until onDestroyViewLazy, so subclasses can check
     * whether bound views exist.
     */
    protected boolean isInflated = false; //View是否按照完毕
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // createPresenterInstance must not return null, because attachView is called on the result
        // right away.
        this._presenter = createPresenterInstance();
        this._presenter.attachView((V)this);
    }

    /* Create Presenter object */
    protected abstract P createPresenterInstance();

    @Override
    protected final void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The view is inflated with no parent and then handed to setContentView. ButterKnife binds
        // against this view, so binding must follow inflation, and onViewCreated runs only after
        // the fields are bound.
        View contentView = LayoutInflater.from(getActivity()).inflate(getLayoutId(),(ViewGroup)null);
        setContentView(contentView);
        ButterKnife.bind(this,contentView);
        onViewCreated();
        isInflated = true;
    }

    /* The callback method that must be completed when the interface is created, the super method must be called in the lazy callback
    * 在次扩展规范的回调方法
    * */
    protected abstract void onViewCreated();
    /* 在lazy方法中必须填写布局ID,默认触发onViewCreate，以及setContentView静默调用*/
    protected abstract int getLayoutId();

    /**
     * Get Activity
     */
    @Override
    public Activity visitActivity() {
        return getActivity();
    }

    @Override
    public void showToastMsg(String toastErrMsg) {
        if(visitActivity() instanceof IBaseView) ((IBaseView) visitActivity()).showToastMsg(toastErrMsg);
    }

    @Override
    public void showToastMsg(int id) {
        if(visitActivity() instanceof IBaseView) ((IBaseView) visitActivity()).showToastMsg(id);
    }

    @Override
    public void showProgressingDialog() {
        if(visitActivity() instanceof IBaseView) ((IBaseView) visitActivity()).showProgressingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        if(visitActivity() instanceof IBaseView) ((IBaseView) visitActivity()).dismissProgressDialog();
    }

    @Override
    public void showProgressingDialog(int resID) {
        if(visitActivity() instanceof IBaseView) ((IBaseView) visitActivity()).showProgressingDialog(resID);
    }

    @Override
    public void showProgressingDialog(String resStr) {
        if(visitActivity() instanceof IBaseView) ((IBaseView) visitActivity()).showProgressingDialog(resStr);
    }

    /**
     * Rewrite destruction procedures
     */
    @Override
    protected void onDestroyViewLazy() {
        // isInflated is cleared first, then the presenter is detached before views are unbound and
        // the superclass finishes teardown.
        isInflated = false;
        this._presenter.detachView();
        ButterKnife.unbind(this);
        super.onDestroyViewLazy();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        ULog.it(TAG,"("+SSystem.getClassName(this.getClass())+":1)",SApplication.getInstance().getString(R.string.libFragmentShow));
    }

    /* (non-Javadoc)
     * @see com.solrolor.www.lib.mvp.base.LazyFragment#onResumeLazy()
     */
    @Override
    public void onResumeLazy() {
        super.onResumeLazy();
        if(_presenter != null) _presenter.onResume();
    }

    /* (non-Javadoc)
     * @see com.solrolor.www.lib.mvp.base.LazyFragment#onPauseLazy()
     */
    @Override
    public void onPauseLazy() {
        super.onPauseLazy();
        if(_presenter != null) _presenter.onPause();
    }
}
