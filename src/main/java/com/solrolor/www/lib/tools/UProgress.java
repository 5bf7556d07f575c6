/*
 * Keeps at most one progress dialog alive across the app in a static field, with every access made
 * under the class lock. Each show variant first calls check, which keeps the held dialog only
 * while it is still showing for the same activity. A repeat call for that activity does nothing,
 * and a call from another activity replaces the dialog. dismiss hides the dialog but keeps the
 * reference, which the next show discards, while destroy hides and releases it at once.
 */
package com.solrolor.www.lib.tools;

import android.app.Activity;

import com.solrolor.www.lib.widget.dialog.CommonProgressDialog;

public class UProgress{

    private static CommonProgressDialog progressDialog = null;

    public static void show(Activity activity){
        synchronized(UProgress.class){
            UProgress.check(activity);
            if(progressDialog != null) return;
            progressDialog = new CommonProgressDialog(activity);
            progressDialog.show();
        }
    }

    /**
     * A dialog showing for another activity is dismissed before being dropped, and one that is no
     * longer showing is dropped without a call.
     */
    private static void check(Activity activity){
        if(progressDialog!=null){
            if(progressDialog.isShowing()){
                if(progressDialog.getOwnerActivity() == activity){
                    return;
                }else{
                    progressDialog.dismiss();
                }
            }
            progressDialog = null;
        }
    }

    public static void show(Activity activity, String message){
        synchronized(UProgress.class){
            UProgress.check(activity);
            if(progressDialog != null) return;
            progressDialog = new CommonProgressDialog(activity, message);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public static void show(Activity activity, int msgId){
        synchronized(UProgress.class){
            UProgress.check(activity);
            if(progressDialog != null) return;
            progressDialog = new CommonProgressDialog(activity, msgId);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    public static void dismiss(){
        synchronized(UProgress.class){
            if(progressDialog!=null){
                if(progressDialog.isShowing()) progressDialog.dismiss();
            }
        }
    }

    public static void destroy(){
        synchronized(UProgress.class){
            if(progressDialog!=null){
                if(progressDialog.isShowing()) progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }
}
