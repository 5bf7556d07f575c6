/*
 * Call popup with two call choices and a cancel button, built on BasePopupWindow's hooks for size,
 * layout and view setup. Showing it dims the activity through UUi.becomeDark, and the dismiss
 * listener set in onViewCreated restores it, so every way of closing undoes the dimming. Button
 * taps close the popup first and then forward a normal or only choice to the optional
 * CallDelegate.
 */
package com.solrolor.hopeartsschool.widget.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.textview.AutofitTextView;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.widget.base.BasePopupWindow;

/**
 * 呼叫弹窗。带有和取消按钮。
 * <p>
 */
public class CallPopupWindow extends BasePopupWindow implements View.OnClickListener {

    /**
     * Status codes accepted by onlyStatus; they are compared as strings, not numbers.
     */
    public static final String STATUS_OFF = "0";//未开通
    public static final String STATUS_NOSET = "1";//未分配座位
    public static final String STATUS_OPEN = "2";//已开通

    TextView normal;
    TextView only;
    TextView cancel;
    TextView status;
    AutofitTextView autofitTextView;
    private CallDelegate delegate;

    public CallPopupWindow(Activity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_call;
    }

    @Override
    protected void onViewCreated(View contentView) {

        // The views are looked up here, so setTitle and onlyStatus work only after this method has
        // run.
        normal = (TextView) getContentView().findViewById(R.id.normal);
        only = (TextView) getContentView().findViewById(R.id.only);
        cancel = (TextView) getContentView().findViewById(R.id.cancel);
        status = (TextView) getContentView().findViewById(R.id.status);
        autofitTextView = (AutofitTextView) getContentView().findViewById(R.id.autofitTextView);

        normal.setOnClickListener(this);
        only.setOnClickListener(this);
        cancel.setOnClickListener(this);
        setAnimationStyle(R.style.CallPopupWindowAnimStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                UUi.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims to 0.5 before the window appears; the onDismiss listener reverses it.
        UUi.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public void setTitle(String name) {
        autofitTextView.setText("呼叫 " + name);
    }

    /**
     * 0 未开通，1 未分配座位，2 已开通
     *
     * @param status
     */
    public void onlyStatus(String status) {
        // status must be non-null, because switching on a null String throws; any code other than
        // the three constants leaves the label unchanged.
        switch (status) {
            case STATUS_OFF:
                this.status.setText("未开通");
                this.status.setVisibility(View.VISIBLE);
                break;
            case STATUS_NOSET:
                this.status.setText("未分配座位");
                this.status.setVisibility(View.VISIBLE);
                break;
            case STATUS_OPEN:
                this.status.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.normal:
                // Dismissing first restores the activity brightness before the delegate reacts.
                dismiss();
                if (delegate != null) {
                    delegate.onNormal();
                }
                break;
            case R.id.only:
                dismiss();
                if (delegate != null) {
                    delegate.onOnly();
                }
                break;
            // Cancel only closes the popup; no delegate method is called.
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    public void setDelegate(CallDelegate delegate) {
        this.delegate = delegate;
    }

    public interface CallDelegate {

        void onNormal();

        void onOnly();
    }

}
