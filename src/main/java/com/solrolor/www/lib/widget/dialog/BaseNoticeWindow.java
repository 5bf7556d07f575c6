package com.solrolor.www.lib.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.solrolor.www.lib.data.model.SelectModel;

/**
 * Window that rises from the bottom of a screen and reports how it was left to its
 * OnButtonListener: a choice (onSureListener), the cancel button (onDiscardListener), and on every
 * close onDismissListener with the view that closed it and one of the DISMISS_ types.
 */
public abstract class BaseNoticeWindow<T extends SelectModel> extends PopupWindow {

    /** Closed after a choice. */
    public static final int DISMISS_SURE = 0;
    /** Closed by the cancel button. */
    public static final int DISMISS_DISCARD = 1;
    /** Closed by a tap outside or Back. */
    public static final int DISMISS_OUTSIDE = 2;

    public interface OnButtonListener<T extends SelectModel> {
        void onSureListener(View v, T data);

        void onDiscardListener(View v);

        void onDismissListener(View v, int nType);
    }

    protected final Context mContext;
    private OnButtonListener<T> buttonListener;
    private View closedBy;
    private int closeType = DISMISS_OUTSIDE;

    protected BaseNoticeWindow(Context context) {
        super(context);
        this.mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (buttonListener != null) {
                    buttonListener.onDismissListener(closedBy != null ? closedBy : getContentView(), closeType);
                }
            }
        });
    }

    public void setButtonListener(OnButtonListener<T> buttonListener) {
        this.buttonListener = buttonListener;
    }

    /**
     * Shows the window along the bottom of parent's window.
     */
    public void show(View parent) {
        closedBy = null;
        closeType = DISMISS_OUTSIDE;
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    protected void sure(View v, T data) {
        closedBy = v;
        closeType = DISMISS_SURE;
        if (buttonListener != null) {
            buttonListener.onSureListener(v, data);
        }
        dismiss();
    }

    protected void discard(View v) {
        closedBy = v;
        closeType = DISMISS_DISCARD;
        if (buttonListener != null) {
            buttonListener.onDiscardListener(v);
        }
        dismiss();
    }
}
