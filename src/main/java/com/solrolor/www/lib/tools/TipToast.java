/*
 * Shows toasts from any thread and cancels the previous toast before showing a new one. init must
 * run first; it stores the context and a Handler on that context's main looper, and every later
 * call relies on both. Each tip submits a runnable to ThreadExecutor, and that runnable posts the
 * real work to the main thread. There the last toast is cancelled and replaced. Text tips come in
 * short and long durations, and tipImgCenter shows a centered image instead.
 */
package com.solrolor.www.lib.tools;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

import com.solrolor.www.lib.app.ThreadExecutor;

/**
 * Description :提示控制器
 */
public final class TipToast {
    /**
     * Last toast shown, shared by both runnable kinds so that a new tip cancels whichever kind
     * came before; it is only touched inside handler posts on the main thread.
     */
    private static Toast toast = null;
    /**
     * Set by init and captured by every tip, so init has to run before the first tip.
     */
    private static Context context = null;
    private static Handler handler = null;

    public static void init(Context context) {
        TipToast.context = context;
        handler = new Handler(context.getMainLooper());
    }

    private static void tip(String message, int duration) {
        ThreadExecutor.getInstance().submit(new StringToastRunnable(context, message,duration));
    }

    /**
     * The string resource is resolved in the StringToastRunnable constructor, on the calling
     * thread, before the runnable is submitted.
     */
    private static void tip(@StringRes int msgId, int duration) {
        ThreadExecutor.getInstance().submit(new StringToastRunnable(context, msgId,duration));
    }

    public static void tip(String message) {
        tip(message,Toast.LENGTH_SHORT);
    }

    public static void tip(@StringRes int msgId) {
        tip(msgId,Toast.LENGTH_SHORT);
    }

    public static void longTip(String message) {
        tip(message,Toast.LENGTH_LONG);
    }

    public static void longTip(@StringRes int msgId) {
        tip(msgId,Toast.LENGTH_LONG);
    }

    public static void shortTip(String message) {
        tip(message,Toast.LENGTH_SHORT);
    }

    public static void shortTip(@StringRes int msgId) {
        tip(msgId, Toast.LENGTH_SHORT);
    }

    /**
     * The duration is passed straight to Toast, so it takes Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void tipImgCenter(@DrawableRes int imgRes, int duration) {
        ThreadExecutor.getInstance().submit(new ImageToastRunnable(context, imgRes, duration));
    }
    static class ImageToastRunnable implements Runnable {
        Context context;
        int imgRes;
        int duration;

        public ImageToastRunnable(Context context, int imgRes, int duration) {
            this.context = context;
            this.imgRes = imgRes;
            this.duration = duration;
        }

        @Override
        public void run() {
            // The lock covers only the post call; the toast itself is created and shown later on
            // the main thread.
            synchronized (TipToast.class) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (toast != null) {
                            toast.cancel();
                        }
                        // makeText with empty text only supplies a Toast object, whose view is
                        // then replaced by the ImageView.
                        toast = Toast.makeText(context, "", duration);
                        ImageView imageView = new ImageView(context);
                        imageView.setImageResource(imgRes);
                        toast.setView(imageView);
                        toast.setDuration(duration);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                    }
                });
            }
        }
    }
    static class StringToastRunnable implements Runnable {
        Context context;
        String msg;
        int duration;

        public StringToastRunnable(Context context, String msg, int duration) {
            this.context = context;
            this.msg = msg;
            this.duration = duration;
        }
        public StringToastRunnable(Context context, int msgId, int duration) {
            this.context = context;
            // getText can return styled text, and toString drops the styling.
            this.msg = context.getResources().getText(msgId).toString();
            this.duration = duration;
        }
        @Override
        public void run() {
            synchronized (TipToast.class) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (toast != null) {
                            toast.cancel();
                        }
                        toast = Toast.makeText(context, msg, duration);
                        toast.show();
                    }
                });
            }
        }
    }
}
