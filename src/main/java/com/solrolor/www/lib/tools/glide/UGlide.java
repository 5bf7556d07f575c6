/*
 * Loads images into ImageViews through Glide, giving most requests app-wide placeholder and error
 * drawables. The two drawable ids live in static fields shared by every call, so init should run
 * before loading, or they stay 0 and only a log line is written. getRequestOptions builds the
 * defaults first and then lays the caller's options over them. loadCircleImg is the one method
 * that bypasses these defaults and uses its own ids.
 */
package com.solrolor.www.lib.tools.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.solrolor.www.lib.tools.log.ULog;

import java.io.File;

public class UGlide {
    /**
     * A value of 0 means no placeholder has been set, and getRequestOptions then skips it.
     */
    private static int mPlaceholder = 0;
    private static int mError = 0;

    public static void init(int placeholder, int error) {
        mPlaceholder = placeholder;
        mError = error;
    }

    /**
     * The caller's options are applied last, so a placeholder or error they set overrides the
     * defaults. A null options argument returns only the defaults.
     */
    public static RequestOptions getRequestOptions(RequestOptions options) {
        RequestOptions requestOptions = new RequestOptions();
        if (mPlaceholder != 0) {
            requestOptions.placeholder(mPlaceholder);
        } else {
            ULog.i("mPlaceholder is not set value");
        }
        if (mError != 0) {
            requestOptions.error(mError);
        } else {
            ULog.i("mError is not set value");
        }
        if (options != null) {
            requestOptions.apply(options);
        }
        return requestOptions;
    }

    public static void load(Context context, String url, ImageView imageView, RequestOptions options) {
        Glide.with(context)
                .load(url)
                .apply(getRequestOptions(options))
                .into(imageView);
    }

    public static void load(Context context, Integer res, ImageView imageView, RequestOptions options) {
        Glide.with(context)
                .load(res)
                .apply(getRequestOptions(options))
                .into(imageView);
    }


    public static void load(Context context, File res, ImageView imageView, RequestOptions options) {
        Glide.with(context)
                .load(res)
                .apply(getRequestOptions(options))
                .into(imageView);
    }

    /**
     * Takes any model Glide accepts. Calls whose argument matches String, Integer or File pick the
     * more specific overloads above.
     */
    public static void load(Context context, Object res, ImageView imageView, RequestOptions options) {
        Glide.with(context)
                .load(res)
                .apply(getRequestOptions(options))
                .into(imageView);
    }

    public static void loadRoundImg(Context context, String url, ImageView imageView, int dp) {
        // The dp value goes unchanged to GlideRoundTransform, and getRequestOptions then adds the
        // default placeholder and error.
        RequestOptions options = new RequestOptions().transform(new GlideRoundTransform(context, dp));
        Glide.with(context).load(url).apply(getRequestOptions(options)).into(imageView);
    }

    public static void loadCircleImg(Context context, String url, ImageView imageView, int placeResId, int errorResId) {
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        // Only the ids passed in are used here, because getRequestOptions is never called, so the
        // values given to init have no effect.
        options.placeholder(placeResId).error(errorResId);
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
