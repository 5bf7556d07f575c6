/*
 * Builds a labeled form row from item_name_info and reads its text back with validation. The
 * constructor reads the ItemNameInfoView attributes to set the label, hint, text, warn marker,
 * arrow mode, length cap and input style. The required flag and input style are kept in fields,
 * because getTextValue applies the same rules later, when the text is read. selectId and tempId
 * are holders for the caller that the view never reads.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.exception.CRMInfoException;
import com.solrolor.hopeartsschool.utils.CommonUtils;

/**
 * function 展示每一个item的数据，一般是显示“姓名：xxx”这样的格式
 */

public class ItemNameInfoView extends FrameLayout {

    /**
     * 警示
     */
    TextView warn;
    /**
     * name的文本框
     */
    TextView nameInfo;
    /**
     * 设置的数据
     */
    EditText value;
    /**
     * 箭头
     */
    ImageView rightJiantou;

    public ItemNameInfoView(@NonNull Context context) {
        this(context, null);
    }

    public ItemNameInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ItemNameInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.item_name_info, this, true);

        warn = (TextView) findViewById(R.id.warn);
        nameInfo = (TextView) findViewById(R.id.nameInfo);
        value = (EditText) findViewById(R.id.value);
        rightJiantou = (ImageView) findViewById(R.id.rightJiantou);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemNameInfoView);
        String valueHint = typedArray.getString(2);
        boolean jiantou = typedArray.getBoolean(1, false);
        String name = typedArray.getString(4);
        String valueText = typedArray.getString(5);
        // Index 0 is the required flag. It shows the warn marker and makes getTextValue throw on
        // blank input.
        required = typedArray.getBoolean(0, false);
        int niMaxLength = typedArray.getInt(7, -1);
        // Index 8 selects both the input style and the validation; when the attribute is absent it
        // is -1, and neither applies.
        orientation = typedArray.getInt(8, -1);
        //判断是否是必须输入
        if (required) {
            warn.setVisibility(VISIBLE);
        } else {
            warn.setVisibility(INVISIBLE);
        }

        // Arrow mode removes focus and key input, so the field responds only to clicks and takes
        // text only through setTextValue.
        if (jiantou) {
            rightJiantou.setVisibility(VISIBLE);
            value.setFocusable(false);
            value.setFocusableInTouchMode(false);
            value.setKeyListener(null);
        } else {
            rightJiantou.setVisibility(GONE);
        }

        nameInfo.setText(name);
        value.setHint(valueHint);
        value.setText(valueText);
        //最大长度限制
        if (niMaxLength > 0) {
            InputFilter[] filters = {new InputFilter.LengthFilter(niMaxLength)};
            value.setFilters(filters);
        }
        //限制输入的样式
        //0是数字输入样式
        //1是email地址样式
        //2是phone输入
        //3是非中文输入
        switch (orientation) {
            case 0:
                value.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            case 1:
                value.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
                break;
            case 2:
                value.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case 3:
                // Only these characters are accepted, so Chinese characters and spaces are
                // rejected. This style has no matching check in getTextValue.
                String str = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ_-+=)(*&^%$#@!~`|][{}';></?.,";
                //可以输入数字和字母
                value.setKeyListener(DigitsKeyListener.getInstance(str));
                break;
            default:
                break;
        }
        typedArray.recycle();
    }


    /**
     * 设置输入框的点击事件
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        value.setOnClickListener(l);
    }



    public void setTextValue(String value) {
        this.value.setText(value);
    }

    public void setTextHint(String value) {
        this.value.setHint(value);
    }

    /**
     * Returns the trimmed text, or null when the field is blank and optional. Blank required input
     * throws with message, or with the label plus 必须输入 when message is null. Non-blank input is
     * checked by style through CommonUtils, with 0 for a number, 1 for an email and 2 for a phone,
     * and a failed check throws the label plus 格式不正确; any other style passes unchecked. For
     * example, an optional field holding "   " returns null.
     */
    public String getTextValue(String message) throws CRMInfoException {
        String s;
        String trim = this.value.getText().toString().trim();
        if (trim == null || trim.trim().equals("")) {
            if (required) {
                if (message != null) {
                    throw new CRMInfoException(message);
                } else {
                    throw new CRMInfoException(nameInfo.getText().toString() + "必须输入");
                }
            } else {
                s = null;
            }
        } else {
            switch (orientation) {
                case 0:
                    if (!CommonUtils.isNumeric(trim)) {
                        throw new CRMInfoException(nameInfo.getText().toString() + "格式不正确");
                    }
                    break;
                case 1:
                    if (!CommonUtils.isEmail(trim)) {
                        throw new CRMInfoException(nameInfo.getText().toString() + "格式不正确");
                    }
                    break;
                case 2:
                    if (!CommonUtils.isRightPhone(trim)) {
                        throw new CRMInfoException(nameInfo.getText().toString() + "格式不正确");
                    }
                    break;
                default:
                    break;
            }
            s = trim.trim();
        }
        return s;
    }


    public String getTextValue() throws CRMInfoException {
        return getTextValue(null);
    }


    /**
     * Ids stored for callers; the view itself never reads them.
     */
    private String selectId;
    private String tempId;
    //设置是否是必须输入
    boolean required;
    //输入样式：数字、邮箱、电话或非中文
    int orientation;

    public String getSelectId() {
        return selectId == null ? null : selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public String getTempId() {
        return tempId;
    }

    public void setTempId(String id) {
        this.tempId = id;
    }

    public EditText getValue() {
        return value;
    }


}
