package com.solrolor.www.lib.widget.emptypage;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.www.lib.R;

/**
 * Page shown in place of content: no data, a network error or a page error, each with its
 * picture and tip. Error pages offer a reload button that asks the OnRefreshDelegate to load
 * again. The content comes back when the caller hides this page.
 */
public class EmptyPageLayout extends LinearLayout {

    public static final Builder.Empty libEmptyData =
            new Builder.Empty(R.mipmap.lib_emptypage_no_data, R.string.libEmptyPageNoData, false);
    public static final Builder.Empty libNetworkError =
            new Builder.Empty(R.mipmap.lib_emptypage_network_error, R.string.libEmptyPageNetworkError, true);
    public static final Builder.Empty libPageError =
            new Builder.Empty(R.mipmap.lib_emptypage_page_error, R.string.libEmptyPagePageError, true);

    public interface OnRefreshDelegate {
        void onRefresh();
    }

    private final ImageView img;
    private final TextView tip;
    private final TextView reload;
    private OnRefreshDelegate onRefreshDelegate;

    public EmptyPageLayout(Context context) {
        this(context, null);
    }

    public EmptyPageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setClickable(true);
        int pad = dp(16);

        img = new ImageView(context);
        addView(img, new LayoutParams(dp(120), dp(120)));

        tip = new TextView(context);
        tip.setTextColor(0xff999999);
        tip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tip.setGravity(Gravity.CENTER);
        tip.setPadding(pad, pad, pad, pad);
        addView(tip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        reload = new TextView(context);
        reload.setText(R.string.libEmptyPageReload);
        reload.setTextColor(0xffffffff);
        reload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        reload.setGravity(Gravity.CENTER);
        reload.setBackgroundResource(R.mipmap.lib_emptypage_reload);
        reload.setPadding(pad * 2, pad / 2, pad * 2, pad / 2);
        reload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRefreshDelegate != null) {
                    onRefreshDelegate.onRefresh();
                }
            }
        });
        addView(reload, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        setEmptyType(libEmptyData);
    }

    /**
     * Shows the page of this type with its own tip.
     */
    public void setEmptyType(Builder.Empty empty) {
        setEmptyType(empty, getContext().getString(empty.tipResId));
    }

    /**
     * Shows the page of this type with tipMsg as its tip.
     */
    public void setEmptyType(Builder.Empty empty, String tipMsg) {
        img.setImageResource(empty.imgResId);
        tip.setText(tipMsg);
        reload.setVisibility(empty.refreshable ? VISIBLE : GONE);
    }

    public void setOnRefreshDelegate(OnRefreshDelegate onRefreshDelegate) {
        this.onRefreshDelegate = onRefreshDelegate;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public static final class Builder {

        private Builder() {
        }

        /**
         * One kind of empty page: its picture, its default tip and whether it offers a reload.
         */
        public static final class Empty {
            private final int imgResId;
            private final int tipResId;
            private final boolean refreshable;

            public Empty(@DrawableRes int imgResId, @StringRes int tipResId, boolean refreshable) {
                this.imgResId = imgResId;
                this.tipResId = tipResId;
                this.refreshable = refreshable;
            }
        }
    }
}
