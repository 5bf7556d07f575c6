/*
 * View contract for presenters: the host activity, toasts by text or resource id, and showing or
 * dismissing a progress dialog.
 */
package com.solrolor.www.lib.mvp;

import android.app.Activity;

public interface IBaseView {
    /**
     * Get the activity corresponding to the view
     */
    Activity visitActivity();
    void showToastMsg(String toastErrMsg);
    void showToastMsg(int id);
    void showProgressingDialog();
    void dismissProgressDialog();
    void showProgressingDialog(int resID);
    void showProgressingDialog(String resStr);
}
