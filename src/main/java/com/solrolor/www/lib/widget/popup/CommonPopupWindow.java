/*
 * Shows a popup window over an activity, holding an icon and a line of text. The window is 4/5 of
 * the screen wide and as tall as its content, and the activity is dimmed while it shows. Builder
 * collects the activity, icon and text, and create() builds the window and writes them into its
 * views. Every show goes through the four-argument showAtLocation, which dims the activity first.
 * The dismiss listener set in onViewCreated brightens the activity again and then calls the
 * optional caller listener. showAtLocationAutoDismiss adds a scheduled dismiss on the UI thread.
 */
package com.solrolor.www.lib.widget.popup;

import android.app.Activity;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.ThreadExecutor;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.widget.base.BasePopupWindow;

public class CommonPopupWindow extends BasePopupWindow {

    private TextView displayText;
    private ImageView img;

    public interface OnCommonDialogDismissListener {
        void onDismiss();
    }

    /**
     * Optional caller callback, null by default. The dismiss listener reads it, and so does
     * showAtLocationAutoDismiss, which schedules a dismiss only when it is non-null.
     */
    OnCommonDialogDismissListener onCommonDialogDismissListener =null;

    public CommonPopupWindow(Activity baseActivity) {
        super(baseActivity);
    }

    @Override
    protected int getWindowWidth() {
        // Multiplying before dividing keeps precision in integer math: a width of 1079 gives
        // 1079*4/5 = 863, while 1079/5*4 would give 860.
        return UUi.getWidth() * 4 / 5;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.lib_popupwindow_common;
    }

    @Override
    protected void onViewCreated(View contentView) {
        // setDisplayprompt and Builder.create write to these two fields, and only this method
        // assigns them, so both need it to have run first.
        displayText = (TextView) getContentView().findViewById(R.id.displayText);
        img = (ImageView) getContentView().findViewById(R.id.img);
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        // Any dismiss, auto-dismiss included, comes through this listener. It undoes the dimming
        // from showAtLocation before it forwards to the caller.
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                UUi.becomeNormal(baseActivity);
                if(onCommonDialogDismissListener!=null)
                {
                    onCommonDialogDismissListener.onDismiss();
                }
            }
        });

    }

    public void setOnCommonDialogDismissListener(OnCommonDialogDismissListener onCommonDialogDismissListener) {
        this.onCommonDialogDismissListener = onCommonDialogDismissListener;
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the activity with a factor of 0.5f before showing. The one-argument overload also
        // lands here, so both ways of showing dim the activity.
        UUi.becomeDark(baseActivity,0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public void showAtLocation(View parent) {
        // Centers the popup on the parent's window with no x or y offset.
        showAtLocation(parent, Gravity.CENTER, 0, 0);
    }


    /**
     * This schedules dismiss() on the window through ThreadExecutor; the dismiss listener then
     * restores the activity and calls onDismiss. With no listener set, nothing is scheduled.
     */
    public void showAtLocationAutoDismiss(View parent)
    {
        showAtLocation(parent);
        if(onCommonDialogDismissListener!=null)
        {
            ThreadExecutor.getInstance().startOnce(new Runnable() {
                @Override
                public void run() {
                    // The task runs off the UI thread, so the dismiss is posted back with
                    // runOnUiThread.
                    baseActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            CommonPopupWindow.this.dismiss();
                        }
                    });
                }
            },1);
        }
    }

    /**
     * Replaces the text the Builder set.
     */
    public void setDisplayprompt(String displayprompt) {
        displayText.setText(displayprompt);
    }

    /**
     * Popupwindow Builder
     */
    public static final class Builder
    {
        /**
         * the popup window
         */
        CommonPopupWindow commonPopupWindow;

        /**
         * the dialog icon displayed in img
         */
        private int mImg = R.mipmap.lib_popupwindow_success;
        /**
         * the tip displayed in text
         */
        private String mDisplay = null;

        /**
         * the dialog attach to the activity
         */
        private Activity activity;

        private OnCommonDialogDismissListener onCommonDialogDismissListener =null;

        /**
         * The default tip comes from the libTip string, so a Builder without display() still shows
         * text. The icon defaults to the success mipmap.
         */
        public Builder() {
            mDisplay = SApplication.getAppContext().getString(
                    R.string.libTip);
        }

        public Builder attach(@NonNull Activity activity)
        {
            this.activity = activity;
            return this;
        }

        public Builder imgResId(@DrawableRes int img)
        {
            this.mImg =img;
            return this;
        }

        public Builder display(String display)
        {
            this.mDisplay = display;
            return this;
        }

        /**
         * Only the first call constructs the window, using the activity from attach() at that
         * moment. Later calls return the same window with listener, text and icon applied again,
         * so a later attach() has no effect on it.
         */
        public CommonPopupWindow create() {
            if (commonPopupWindow == null) {
                commonPopupWindow = new CommonPopupWindow(activity);
            }
            commonPopupWindow.setOnCommonDialogDismissListener(onCommonDialogDismissListener);
            commonPopupWindow.displayText.setText(mDisplay);
            commonPopupWindow.img.setImageResource(mImg);
            return commonPopupWindow;
        }

    }


}
