/*
 * Shows a tip dialog with a title, a message, and either a left/right button pair or a single
 * center button. Each button click is forwarded to a Delegate with the dialog as argument; a null
 * delegate falls back to CommonDelegate. Builder collects texts, colour resources, theme and
 * flags. create() then constructs the dialog and writes them into the views, which exist only
 * after the constructor's setContentView. attach must be called before create, since the context
 * feeds both the dialog and the colour lookups.
 */
package com.solrolor.www.lib.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.listener.OnOnceClickListener;

public class CommonTipDialog extends Dialog {

    public CommonTipDialog(@NonNull Context context, final Delegate delegate) {
        this(context, R.style.SimpleTipDialog, delegate);
    }

    public CommonTipDialog(@NonNull Context context, @StyleRes int themeResId, final Delegate delegate) {
        super(context, themeResId);
        // A null delegate becomes CommonDelegate, so every button then simply dismisses the
        // dialog.
        final Delegate d = delegate == null ? new CommonDelegate() : delegate;
        setContentView(R.layout.lib_dialog_common_tip);

        // Left and right go through OnOnceClickListener and its onOnceClick. The center button
        // below uses a plain View.OnClickListener.
        findViewById(R.id.left).setOnClickListener(new OnOnceClickListener() {
            @Override
            public void onOnceClick(View view) {
                d.onLeftClick(CommonTipDialog.this);
            }
        });

        findViewById(R.id.right).setOnClickListener(new OnOnceClickListener() {
            @Override
            public void onOnceClick(View view) {
                d.onRightClick(CommonTipDialog.this);
            }
        });

        findViewById(R.id.center).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.onCenterClick(CommonTipDialog.this);
            }
        });
    }

    /**
     * Overwrites whatever message the Builder set, then shows the dialog.
     */
    public void show(String msg) {
        ((TextView) findViewById(R.id.tipMsg)).setText(msg);
        show();
    }


    public static final class Builder {
        private Context context;
        /**
         * -1 marks "no theme chosen". For example, leaving it at -1 makes create() use the
         * two-argument constructor with SimpleTipDialog.
         */
        private int themeResId = -1;
        private Delegate delegate = null;
        private boolean canceledOnTouchOutSide = true;
        /**
         * A value of 0 means the layout's own text colour is kept. Any other value is a colour
         * resource id resolved with ContextCompat in create().
         */
        int titleColor = 0, tipColor = 0, leftColor = 0, rightColor = 0, centerColor = 0;
        /**
         * These defaults are read from the application context when the Builder is instantiated,
         * so SApplication must already have an app context. The center and left buttons share the
         * same default string.
         */
        private String title = SApplication.getAppContext().getString(R.string.libTip);
        private String tipMsg = SApplication.getAppContext().getString(R.string.libTipMsg);
        private String leftButtonText = SApplication.getAppContext().getString(R.string.libCancle);
        private String rightButtonText = SApplication.getAppContext().getString(R.string.libSure);
        private String centerButtonText = SApplication.getAppContext().getString(R.string.libCancle);

        /**
         * Defaults to false. create() changes the layout rows only when this is true; otherwise
         * the layout's own visibility stands.
         */
        private boolean centerShow;

        public Builder attach(@NonNull Context context) {
            this.context = context;
            return this;
        }

        public Builder themeResId(@StyleRes int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder centerShow(boolean show) {
            this.centerShow = show;
            return this;
        }

        public Builder tipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
            return this;
        }

        /**
         * Colours for the two-button layout; centerColor is left unchanged. Calling both overloads
         * merges them, and the later call's title and tip colours win.
         */
        public Builder setColor(@ColorRes int titleColor, @ColorRes int tipColor, @ColorRes int leftColor, @ColorRes int rightColor) {
            this.titleColor = titleColor;
            this.tipColor = tipColor;
            this.leftColor = leftColor;
            this.rightColor = rightColor;
            return this;
        }

        /**
         * Colours for the single-button layout; leftColor and rightColor are left unchanged.
         */
        public Builder setColor(@ColorRes int titleColor, @ColorRes int tipColor, @ColorRes int centerColor) {
            this.titleColor = titleColor;
            this.tipColor = tipColor;
            this.centerColor = centerColor;
            return this;
        }

        public Builder leftButtonText(String leftButtonText) {
            this.leftButtonText = leftButtonText;
            return this;
        }

        public Builder rightButtonText(String rightButtonText) {
            this.rightButtonText = rightButtonText;
            return this;
        }

        public Builder centerButtonText(String centerButtonText) {
            this.centerButtonText = centerButtonText;
            return this;
        }

        public Builder delegate(Delegate delegate) {
            this.delegate = delegate;
            return this;
        }

        public Builder canceledOnTouchOutSide(boolean canceledOnTouchOutSide) {
            this.canceledOnTouchOutSide = canceledOnTouchOutSide;
            return this;
        }

        public CommonTipDialog create() {
            CommonTipDialog commonTipDialog;
            if (themeResId != -1)
                commonTipDialog = new CommonTipDialog(context, themeResId, delegate);
            else
                commonTipDialog = new CommonTipDialog(context, delegate);

            // All three button texts are applied whether or not their row is visible, so toggling
            // the rows later still shows the configured text.
            TextView leftBtn = (TextView) commonTipDialog.findViewById(R.id.left);
            leftBtn.setText(leftButtonText);
            if (leftColor != 0)
                leftBtn.setTextColor(ContextCompat.getColor(context, leftColor));


            TextView rightBtn = (TextView) commonTipDialog.findViewById(R.id.right);
            rightBtn.setText(rightButtonText);
            if (rightColor != 0)
                rightBtn.setTextColor(ContextCompat.getColor(context, rightColor));

            TextView centerBtn = commonTipDialog.findViewById(R.id.center);
            centerBtn.setText(centerButtonText);
            if (centerColor != 0)
                centerBtn.setTextColor(ContextCompat.getColor(context, centerColor));

            // The center row is shown and the left/right row hidden. Both rows exist in the
            // layout, and only this flag picks between them.
            if (centerShow) {
                commonTipDialog.findViewById(R.id.llCenter).setVisibility(View.VISIBLE);
                commonTipDialog.findViewById(R.id.llLeftRight).setVisibility(View.GONE);
            }

            TextView titleView = (TextView) commonTipDialog.findViewById(R.id.title);
            titleView.setText(title);
            if (titleColor != 0)
                titleView.setTextColor(ContextCompat.getColor(context, titleColor));

            TextView msgTxt = (TextView) commonTipDialog.findViewById(R.id.tipMsg);
            msgTxt.setText(tipMsg);
            if (tipColor != 0)
                msgTxt.setTextColor(ContextCompat.getColor(context, tipColor));


            // Defaults to true, so tapping outside dismisses unless the caller turns it off.
            commonTipDialog.setCanceledOnTouchOutside(canceledOnTouchOutSide);

            return commonTipDialog;
        }

    }

    /**
     * Receives the dialog as a DialogInterface. Each implementation decides whether a click
     * dismisses it.
     */
    public interface Delegate {
        void onLeftClick(DialogInterface commonTipDialog);

        void onRightClick(DialogInterface commonTipDialog);

        void onCenterClick(DialogInterface commonTipDialog);
    }

    /**
     * Dismisses on each of the three buttons. It is used whenever no delegate is given.
     */
    public static class CommonDelegate implements Delegate {

        @Override
        public void onLeftClick(DialogInterface commonTipDialog) {
            commonTipDialog.dismiss();
        }

        @Override
        public void onRightClick(DialogInterface commonTipDialog) {
            commonTipDialog.dismiss();
        }

        @Override
        public void onCenterClick(DialogInterface commonTipDialog) {
            commonTipDialog.dismiss();
        }
    }


    /**
     * Dismisses on the right button. Subclasses must still implement onLeftClick and
     * onCenterClick.
     */
    public static abstract class CommonLeftClickDelegate implements Delegate {
        @Override
        public void onRightClick(DialogInterface commonTipDialog) {
            commonTipDialog.dismiss();
        }
    }

    /**
     * Dismisses on the left button. Subclasses must still implement onRightClick and
     * onCenterClick.
     */
    public static abstract class CommonRightClickDelegate implements Delegate {
        @Override
        public void onLeftClick(DialogInterface commonTipDialog) {
            commonTipDialog.dismiss();
        }
    }
}
