package com.solrolor.hopeartsschool.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

/**
 * A tip dialog with a title, a message and a left and a right button, in the default layout or
 * one the caller names (it must hold the views title, tipMsg, left and right). The buttons only
 * call the delegate; the delegate decides whether the dialog closes. Without a delegate both
 * buttons close it.
 */
public class SimpleTipDialog extends Dialog {

    private SimpleTipDialog(@NonNull Context context, @LayoutRes int layoutId, final Delegate delegate) {
        super(context, R.style.SimpleTipDialog);
        setContentView(layoutId);
        final Delegate d = delegate == null ? new SimpleRightClickDelegate() {
            @Override
            public void onRightClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        } : delegate;
        findViewById(R.id.left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.onLeftClick(SimpleTipDialog.this);
            }
        });
        findViewById(R.id.right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.onRightClick(SimpleTipDialog.this);
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                d.onDismiss(dialog);
            }
        });
    }

    /**
     * attach must be called before create.
     */
    public static final class Builder {
        private Context context;
        private int layoutId = R.layout.dialog_simple_tip;
        private String title = "提示";
        private String tipMsg = "";
        private String leftButtonText = "取消";
        private String rightButtonText = "确定";
        private Delegate delegate;
        private boolean canceledOnTouchOutSide = true;
        private boolean backPressDismissEnable = true;

        public Builder attach(@NonNull Context context) {
            this.context = context;
            return this;
        }

        public Builder layout(@LayoutRes int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder tipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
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

        public Builder delegate(Delegate delegate) {
            this.delegate = delegate;
            return this;
        }

        public Builder canceledOnTouchOutSide(boolean canceledOnTouchOutSide) {
            this.canceledOnTouchOutSide = canceledOnTouchOutSide;
            return this;
        }

        /**
         * false keeps the dialog open on the back key.
         */
        public Builder backPressDismissEnable(boolean backPressDismissEnable) {
            this.backPressDismissEnable = backPressDismissEnable;
            return this;
        }

        public SimpleTipDialog create() {
            SimpleTipDialog dialog = new SimpleTipDialog(context, layoutId, delegate);
            ((TextView) dialog.findViewById(R.id.title)).setText(title);
            ((TextView) dialog.findViewById(R.id.tipMsg)).setText(tipMsg);
            ((TextView) dialog.findViewById(R.id.left)).setText(leftButtonText);
            ((TextView) dialog.findViewById(R.id.right)).setText(rightButtonText);
            // Outside touch first: turning it on would make the dialog cancelable again.
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutSide);
            dialog.setCancelable(backPressDismissEnable);
            return dialog;
        }
    }

    public interface Delegate {
        void onLeftClick(DialogInterface dialog);

        void onRightClick(DialogInterface dialog);

        void onDismiss(DialogInterface dialog);
    }

    /**
     * The caller handles both buttons; closing needs nothing more.
     */
    public abstract static class SimpleCanceledDelegate implements Delegate {
        @Override
        public void onDismiss(DialogInterface dialog) {
        }
    }

    /**
     * The left button closes the dialog; the caller handles the right one.
     */
    public abstract static class SimpleRightClickDelegate extends SimpleCanceledDelegate {
        @Override
        public void onLeftClick(DialogInterface dialog) {
            dialog.dismiss();
        }
    }
}
