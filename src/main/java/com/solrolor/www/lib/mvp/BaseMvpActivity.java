/*
 * Wires the IBaseView calls to the lib's helpers: toasts go to TipToast, progress dialogs to
 * UProgress, and permission results on to PermissionsManager. The presenter lives in _presenter
 * from onCreate to onDestroy, and a main-looper handler made lazily by getHandler is cleared of
 * posts when the activity is destroyed.
 */
package com.solrolor.www.lib.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.solrolor.www.lib.mvp.base.BasePresenter;
import com.solrolor.www.lib.tools.TipToast;
import com.solrolor.www.lib.tools.UProgress;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;

/**
 * MVP activity: onCreate sets the layout of getLayoutId(), binds the views, makes the presenter
 * and attaches this view to it, then calls onViewCreated(). The presenter follows onResume and
 * onPause and is detached in onDestroy.
 */
public abstract class BaseMvpActivity<V extends IBaseView, P extends BasePresenter<V>> extends AppCompatActivity implements IBaseView {

    /**
     * Non-null from onCreate on; the lifecycle methods below call it without a check.
     */
    protected P _presenter;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        _presenter = createPresenterInstance();
        // The cast is unchecked: the subclass must itself implement V for the presenter to use it
        // as one. Attaching before onViewCreated lets that hook call the presenter with a view in
        // place; BaseRxPresenter also registers its observers here.
        _presenter.attachView((V) this);
        onViewCreated();
    }

    /* Create Presenter object */
    protected abstract P createPresenterInstance();

    protected abstract int getLayoutId();

    /**
     * Called once the views are bound and the presenter is attached.
     */
    protected abstract void onViewCreated();

    /**
     * Handler on the main looper.
     */
    protected final Handler getHandler() {
        // Made on first use, so onDestroy clears it only when it exists.
        if (handler == null) {
            handler = new Handler(getMainLooper());
        }
        return handler;
    }

    @Override
    protected void onResume() {
        super.onResume();
        _presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        _presenter.onPause();
    }

    @Override
    protected void onDestroy() {
        // Detached before the views are unbound, so the presenter lets go of the view (and
        // BaseRxPresenter disposes its subscriptions) first.
        _presenter.detachView();
        // A null token removes every pending callback and message, so nothing posted through
        // getHandler runs after destroy.
        if (handler != null) handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes every result on to PermissionsManager, whatever the request code.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public Activity visitActivity() {
        return this;
    }

    @Override
    public void showToastMsg(String toastErrMsg) {
        TipToast.shortTip(toastErrMsg);
    }

    @Override
    public void showToastMsg(int id) {
        TipToast.shortTip(id);
    }

    @Override
    public void showProgressingDialog() {
        UProgress.show(this);
    }

    @Override
    public void dismissProgressDialog() {
        UProgress.dismiss();
    }

    @Override
    public void showProgressingDialog(int resID) {
        UProgress.show(this, resID);
    }

    @Override
    public void showProgressingDialog(String resStr) {
        UProgress.show(this, resStr);
    }
}
