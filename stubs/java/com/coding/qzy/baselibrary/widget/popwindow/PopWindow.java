// Stand-in for com.coding.qzy.baselibrary's PopWindow (the vendor library is not available here):
// the app's own view shown as a centred alert over the activity until dismissed.
package com.coding.qzy.baselibrary.widget.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Wraps the given view in an untitled Dialog with a transparent background that a touch outside
 * does not close, sized to 85% of the screen width (1080 px gives 918 px) and to the view's
 * height; Builder.show builds and shows it in one step.
 */
public class PopWindow {

    public enum PopWindowStyle {
        PopAlert
    }

    private final Dialog dialog;

    private PopWindow(Activity activity, View view) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int width = (int) (activity.getResources().getDisplayMetrics().widthPixels * 0.85f);
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public static class Builder {
        private final Activity activity;
        private PopWindowStyle style = PopWindowStyle.PopAlert;
        private View view;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setStyle(PopWindowStyle style) {
            this.style = style;
            return this;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public PopWindow show() {
            PopWindow popWindow = new PopWindow(activity, view);
            popWindow.show();
            return popWindow;
        }
    }
}
