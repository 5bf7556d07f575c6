/*
 * Offers a bottom panel for choosing how to get a picture, with a take option, a select option and
 * a cancel row, over a half-transparent black background. After construction the caller may
 * relabel the two options, set a CallBack and call showAtLocation, which animates the panel in.
 * Each option tap reports to the callback when one is present and then dismisses. Cancel and
 * touches outside the panel's rectangle dismiss without a callback.
 */
package com.solrolor.hopeartsschool.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

public class SelectPicWindow extends PopupWindow {
    private Activity mActivity;

    private LinearLayout ll_picture;
    private TextView take_picture;
    private TextView select_picture;
    private TextView cancel_picture;

    /**
     * Works at any time after construction, because the constructor has already found the views.
     * Only the label changes; the tap still calls onTakePicture.
     */
    public void setTake_picture(String str) {
        take_picture.setText(str);
    }

    /**
     * Relabels the second option; the tap still calls onSelectPicture.
     */
    public void setSelect_picture(String str) {
        select_picture.setText(str);
    }

    private CallBack callBack;

    public SelectPicWindow(final Activity mActivity) {
        super(mActivity);
        this.mActivity = mActivity;

        final View view = LayoutInflater.from(mActivity).inflate(R.layout.pop_window_select_picture, null);
        ll_picture = (LinearLayout) view.findViewById(R.id.ll_picture);
        take_picture = (TextView) view.findViewById(R.id.take_picture);
        select_picture = (TextView) view.findViewById(R.id.select_picture);
        cancel_picture = (TextView) view.findViewById(R.id.cancel_picture);
        take_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check lets the window be used without a callback. The dismiss after it
                // always runs, so the window closes after every option tap.
                if (callBack != null) {
                    callBack.onTakePicture();
                }
                dismiss();
            }
        });
        select_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onSelectPicture();
                }
                dismiss();
            }
        });
        cancel_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable also makes the Back key close the popup.
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // 0x7F alpha is 127 of 255, giving roughly 50% black behind the panel.
        ColorDrawable dw = new ColorDrawable(0x7F000000);
        this.setBackgroundDrawable(dw);

        // Dismiss when the touch falls outside the content panel
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch coordinates are relative to the content root and the panel position is in
                // window coordinates, and the check compares the two. The test is strict, so a
                // point exactly on a border counts as outside. For example, a panel at left 0 and
                // width 1080 has right 1080, so x = 1080 dismisses.
                int[] location = new int[]{0, 0};
                ll_picture.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int bottom = top + ll_picture.getHeight();
                int right = left + ll_picture.getWidth();
                if ((event.getX() > left)
                        && (event.getX() < right)
                        && (event.getY() > top)
                        && (event.getY() < bottom)) {
                } else {
                    dismiss();
                }
                return true;
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        ll_picture.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.push_bottom_in));
        // The panel's animation starts before super adds the window, so it runs as the popup
        // appears.
        super.showAtLocation(parent, gravity, x, y);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Gets one call per option tap, made before the window dismisses.
     */
    public interface CallBack {
        void onTakePicture();

        void onSelectPicture();
    }
}
