package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

/**
 * A read-only row: a name on the left and its value on the right. It reads the name (index 4)
 * and the initial value (index 5) of the ItemNameInfoView attributes.
 */
public class ItemNameTextView extends LinearLayout {

    private TextView nameInfo;
    private TextView value;

    public ItemNameTextView(Context context) {
        this(context, null);
    }

    public ItemNameTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemNameTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_name_text, this, true);
        nameInfo = (TextView) findViewById(R.id.nameInfo);
        value = (TextView) findViewById(R.id.value);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemNameInfoView);
        nameInfo.setText(typedArray.getString(4));
        value.setText(typedArray.getString(5));
        typedArray.recycle();
    }

    public void setText(String text) {
        value.setText(text);
    }
}
