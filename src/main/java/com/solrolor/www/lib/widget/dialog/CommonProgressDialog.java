/*
 * Shows a themed loading dialog with an animated load view and an optional message line. The
 * constructor inflates the layout, keeps its message text and load view, and registers the dialog
 * as its own dismiss listener so the animation stops once it closes. The message overloads make
 * the text visible. A missing string resource hides the text instead.
 */
package com.solrolor.www.lib.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.widget.animview.LibLoadView;

public class CommonProgressDialog extends Dialog implements DialogInterface.OnDismissListener{

    private TextView message;
    private LibLoadView libLoadView;

    @SuppressLint("InflateParams")
    public CommonProgressDialog(Activity context) {
        super(context, R.style.ProgressDialogStyle);

        // With a null parent the layout's root params are not applied, so setContentView below
        // supplies wrap-content params explicitly.
        View viewThis = LayoutInflater.from(context).inflate(R.layout.lib_dialog_common_progressing, null);
        message = viewThis.findViewById(R.id.progressMessage);
        libLoadView = viewThis.findViewById(R.id.loadView);
        setContentView(viewThis, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // If a caller replaces this listener, onDismiss no longer runs and the load view's
        // animators keep going.
        setOnDismissListener(this);
    }

    public CommonProgressDialog(Activity context, String message) {
        this(context);
        setMessage(message);
    }

    public CommonProgressDialog(Activity context, int resID) {
        this(context);
        setMessage(resID);
    }


    public void setMessage(String str) {
        this.message.setVisibility(View.VISIBLE);
        this.message.setText(str);
    }

    /**
     * Visibility is set before setText, so an id that resolves leaves the text shown. An unknown
     * id throws NotFoundException and the message is hidden.
     */
    public void setMessage(int resid) {
        try {
            this.message.setVisibility(View.VISIBLE);
            this.message.setText(resid);
        } catch (Resources.NotFoundException e) {
            this.message.setVisibility(View.GONE);
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        libLoadView.stopAnimators();
    }

}
