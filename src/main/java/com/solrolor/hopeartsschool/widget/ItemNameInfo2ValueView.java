/*
 * A labeled form row with two value fields, an optional warn marker and optional arrows, inflated
 * from item_name_info_2value. The constructor reads the ItemNameInfoView attributes once to set
 * the label, hints, initial texts and modes. After that, callers attach click listeners to each
 * field and read or write the values. temp1 and temp2 are plain holders for the caller; setValue1
 * also resets the second field and temp2.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

public class ItemNameInfo2ValueView extends FrameLayout {


    TextView warn;
    TextView nameInfo;
    EditText value1;
    EditText value2;
    ImageView rightJiantou1;
    ImageView rightJiantou2;
    /**
     * These are extra values owned by the caller. The view never reads temp1 or temp2 itself; it
     * only stores them, and setValue1 clears temp2.
     */
    String temp1;


    public ItemNameInfo2ValueView(@NonNull Context context) {
        this(context,null);
    }
    public ItemNameInfo2ValueView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }
    public ItemNameInfo2ValueView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from( context ).inflate( R.layout.item_name_info_2value , this , true );

        warn = (TextView) findViewById( R.id.warn );
        nameInfo = (TextView) findViewById( R.id.nameInfo );
        value1 = (EditText) findViewById( R.id.value1 );
        rightJiantou1 = (ImageView) findViewById( R.id.rightJiantou1 );
        value2 = (EditText) findViewById( R.id.value2 );
        rightJiantou2 = (ImageView) findViewById( R.id.rightJiantou2 );

        // Reads the ItemNameInfoView styleable by index: 0 is the warn flag, 1 the arrow flag, 2
        // and 3 the hints, 4 the label, and 5 and 6 the initial values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemNameInfoView);
        String value1Hint = typedArray.getString( 2 );
        String value2Hint = typedArray.getString( 3 );

        boolean jiantou = typedArray.getBoolean( 1 , false );
        String name = typedArray.getString( 4 );
        // The locals value1 and value2 shadow the fields, which is why the code below uses
        // this.value1 and this.value2.
        String value1 = typedArray.getString( 5 );
        String value2 = typedArray.getString( 6 );
        boolean isWarn = typedArray.getBoolean( 0 , false );
        typedArray.getInt(7,-1);
        typedArray.getInt(8,-1);
        if (isWarn){
            warn.setVisibility(VISIBLE);
        }
        else{
            // INVISIBLE rather than GONE keeps the marker's space, so labels line up whether or
            // not the row is marked.
            warn.setVisibility(INVISIBLE);
        }
        // In arrow mode both fields lose focus and key input, so they respond only to clicks and
        // take new text only from code.
        if (jiantou){
            rightJiantou1.setVisibility(VISIBLE);
            rightJiantou2.setVisibility(VISIBLE);
            this.value1.setFocusable(false);
            this.value1.setFocusableInTouchMode(false);
            this.value1.setKeyListener(null);
            this.value2.setFocusable(false);
            this.value2.setFocusableInTouchMode(false);
            this.value2.setKeyListener(null);
        }
        else{
            rightJiantou1.setVisibility(GONE);
            rightJiantou2.setVisibility(GONE);
        }

        nameInfo.setText(name);
        this.value1.setHint(value1Hint);
        this.value1.setText(value1);
        this.value2.setHint(value2Hint);
        this.value2.setText(value2);

        typedArray.recycle();
    }


    /**
     * 设置第一个输入框的点击事件
     */
    public void setOnClickSelect1Listener(@Nullable OnClickListener l){
        value1.setOnClickListener(l);
    }
    public void setOnClickSelect2Listener(@Nullable OnClickListener l){
        value2.setOnClickListener(l);
    }

    /**
     * Replacing the first value empties the second field and temp2, but leaves temp1 untouched.
     */
    public void setValue1(String value1) {
        this.value1.setText(value1);
        this.value2.setText("");
        temp2 = "";
    }

    String temp2;
    public void setTemp1(String temp1) {
        this.temp1 = temp1;
    }
    public void setTemp2(String temp2) {
        this.temp2 = temp2;
    }

    public String getTemp1() {
        return temp1;
    }
    public String getValue1() {
        return this.value1.getText().toString();
    }

    public String getTemp2() {
        return temp2;
    }

    public void setValue2(String value2) {
        this.value2.setText(value2);
    }
}
