/*
 * Builds a bottom choice window in code: a vertical column of white text rows, fed by a Builder
 * that holds the items, title, colour and sizes. Item taps go through sure and the cancel row
 * through discard. In both cases BaseNoticeWindow records the view that closed the window, calls
 * the listener and dismisses. The Builder's values are read only once, in the private constructor,
 * so a Builder changed after build does not affect a dialog already built.
 */
package com.solrolor.www.lib.widget.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.www.lib.R;
import com.solrolor.www.lib.data.model.SelectModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom choice list: an optional title, one button per item (its name) and a cancel button at
 * the end. A tap on an item hands it to onSureListener.
 */
public class SelectDialog<T extends SelectModel> extends BaseNoticeWindow<T> {

    private SelectDialog(Builder<T> builder) {
        super(builder.context);
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        // The grey background shows through the 1 px gaps under each row and the 8dp gap above
        // cancel, so the gaps read as separator lines.
        content.setBackgroundColor(0xfff2f2f2);

        // A null title adds no row, but an empty string still adds an empty title row.
        if (builder.titleText != null) {
            TextView title = row(0xff999999, 13);
            title.setText(builder.titleText);
            content.addView(title);
        }
        // Adds one row per item in list order, and an empty list leaves only the cancel row.
        // Because item is final, each listener keeps its own element.
        for (final T item : builder.dataList) {
            TextView button = row(builder.buttonColor, builder.buttonSize);
            button.setText(item.getName());
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sure(v, item);
                }
            });
            content.addView(button);
        }
        // The cancel row always uses the fixed dark colour rather than buttonColor; only its text
        // size comes from the Builder.
        TextView cancel = row(0xff333333, builder.lastButtonSize);
        cancel.setText(R.string.libCancle);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discard(v);
            }
        });
        // Passing new params replaces the ones row set, so the cancel row gets an 8dp top margin
        // and no 1 px bottom margin.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = dp(8);
        content.addView(cancel, cancelParams);
        setContentView(content);
    }

    /**
     * A full-width white row with a one-pixel gap under it.
     */
    private TextView row(int color, int sizeSp) {
        TextView text = new TextView(mContext);
        text.setGravity(Gravity.CENTER);
        text.setBackgroundColor(0xffffffff);
        text.setTextColor(color);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        text.setPadding(0, dp(14), 0, dp(14));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 1 is raw pixels, not dp, so the divider stays one pixel thick at any screen density.
        params.bottomMargin = 1;
        text.setLayoutParams(params);
        return text;
    }

    private int dp(int value) {
        // For example, dp(14) at density 2.0 is 28 px; the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, mContext.getResources().getDisplayMetrics());
    }

    public static final class Builder<T extends SelectModel> {
        private final Context context;
        private List<T> dataList = new ArrayList<>();
        private int buttonColor = 0xff333333;
        private int buttonSize = 16;
        private int lastButtonSize = 16;
        private String titleText;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder<T> setDataList(List<T> dataList) {
            // The list is stored as given and is only iterated when build runs the constructor.
            this.dataList = dataList;
            return this;
        }

        /** Text colour (a colour value) of the item buttons. */
        public Builder<T> setButtonColor(int buttonColor) {
            this.buttonColor = buttonColor;
            return this;
        }

        /** Text size in sp of the item buttons. */
        public Builder<T> setButtonSize(int buttonSize) {
            this.buttonSize = buttonSize;
            return this;
        }

        /** Text size in sp of the cancel button. */
        public Builder<T> setLastButtonSize(int lastButtonSize) {
            this.lastButtonSize = lastButtonSize;
            return this;
        }

        public Builder<T> setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public SelectDialog<T> build() {
            return new SelectDialog<>(this);
        }
    }
}
