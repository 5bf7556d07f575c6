/*
 * Ties a fragment to a presenter made in createPresenterInstance. The presenter is created and
 * attached in onAttach and follows onResume and onPause. It is detached in onDestroyView and
 * reattached in the next onCreateView, so one presenter can outlive several views of the same
 * fragment. Toasts and progress dialogs are forwarded to the host activity only when that activity
 * is an IBaseView; otherwise they do nothing.
 */
package com.solrolor.www.lib.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.solrolor.www.lib.mvp.base.BasePresenter;
import com.solrolor.www.lib.tools.permissions.PermissionsManager;

/**
 * MVP fragment: the presenter is made and attached in onAttach, the view of getLayoutId() is
 * inflated and bound in onCreateView, and the presenter is detached when the view is destroyed.
 * Toasts and progress dialogs go to the host activity when it is an IBaseView.
 */
public abstract class BaseMvpFragment<V extends IBaseView, P extends BasePresenter<V>> extends Fragment implements IBaseView {

    /**
     * Set in onAttach, before any view exists, and replaced on each later onAttach.
     */
    protected P _presenter;

    /**
     * True from onDestroyView until the next onCreateView. It lets the view be reattached once,
     * without repeating the attach done in onAttach for the first view.
     */
    private boolean _viewDetached;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A fresh presenter is created on every attach, so state kept in a presenter does not
        // survive the fragment being detached and attached again.
        _presenter = createPresenterInstance();
        // Unchecked cast: the subclass must implement V.
        _presenter.attachView((V) this);
    }

    /* Create Presenter object */
    protected abstract P createPresenterInstance();

    protected abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // False because the fragment machinery adds the view to the container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // Covers a fragment whose view was destroyed but whose instance was kept. The same
        // presenter gets the new view.
        if (_viewDetached) {
            _viewDetached = false;
            // Unchecked cast: the subclass must implement V.
            _presenter.attachView((V) this);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Safe to call without a check: onAttach always precedes onResume, so _presenter is set.
        _presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        _presenter.onPause();
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the views are unbound, so it stops reaching them before
        // they go.
        _presenter.detachView();
        _viewDetached = true;
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    public Activity visitActivity() {
        // Null while the fragment is not attached. The forwarding methods below then fail the
        // instanceof test and do nothing.
        return getActivity();
    }

    @Override
    public void showToastMsg(String toastErrMsg) {
        // Each forward rechecks the host, so a host that is not an IBaseView silently drops the
        // message.
        if (visitActivity() instanceof IBaseView) ((IBaseView) visitActivity()).showToastMsg(toastErrMsg);
    }

    @Override
    public void showToastMsg(int id) {
        if (visitActivity() instanceof IBaseView) ((IBaseView) visitActivity()).showToastMsg(id);
    }

    @Override
    public void showProgressingDialog() {
        if (visitActivity() instanceof IBaseView) ((IBaseView) visitActivity()).showProgressingDialog();
    }

    @Override
    public void dismissProgressDialog() {
        if (visitActivity() instanceof IBaseView) ((IBaseView) visitActivity()).dismissProgressDialog();
    }

    @Override
    public void showProgressingDialog(int resID) {
        if (visitActivity() instanceof IBaseView) ((IBaseView) visitActivity()).showProgressingDialog(resID);
    }

    @Override
    public void showProgressingDialog(String resStr) {
        if (visitActivity() instanceof IBaseView) ((IBaseView) visitActivity()).showProgressingDialog(resStr);
    }
}
