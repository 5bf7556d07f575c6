/*
 * A composite title bar: the constructor inflates widget_titlebar into this RelativeLayout, looks
 * up its child views and sets each one up from the TitleBar styleable attributes, hiding any part
 * whose attribute is disabled or empty. Every clickable part it shows shares the one
 * clickListener, which routes a click by view id to the matching OnTitleBarClickListener method.
 * The public setters reveal parts at runtime and attach that same listener. The getters hand out
 * the live child views for direct changes.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;

public class TitleBar extends RelativeLayout {


    /**
     * 默认主题颜色
     */
    private int themeColor = Color.parseColor("#ffffff");
    // 左按钮
    private ImageView iv_back;

    // 标题
    private TextView tv_title;

    // 标题图标
    private ImageView iv_title_icon;

    // 右图标
    private ImageView iv_right_img_button1;

    // 右图标
    private ImageView iv_right_img_button2;

    // 右文本
    private TextView tv_right_text_button;

    // 标题栏容器
    private LinearLayout ll_toolBar_container;
    /**
     * 监听事件
     */
    private OnTitleBarClickListener onTitleBarClickListener;

    private RelativeLayout rl_titleBar;

    private View statusBar;

    /**
     * Replaces any earlier listener; the listener set here receives every click that clickListener
     * routes.
     */
    public void setOnTitleBarClickListener(OnTitleBarClickListener onTitleBarClickListener) {
        this.onTitleBarClickListener = onTitleBarClickListener;
    }


    public TitleBar(final Context context) {
        this(context, null);
    }

    public TitleBar(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        //加载布局
        LayoutInflater.from(context).inflate(R.layout.widget_titlebar, this, true);

        // These lookups work because the inflate call above attached widget_titlebar's views as
        // children of this view.
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        iv_right_img_button1 = findViewById(R.id.iv_right_img_button1);
        iv_right_img_button2 = findViewById(R.id.iv_right_img_button2);
        tv_right_text_button = findViewById(R.id.tv_right_text_button);
        ll_toolBar_container = findViewById(R.id.ll_toolBar_container);
        iv_title_icon = findViewById(R.id.iv_title_icon);
        rl_titleBar = findViewById(R.id.rl_titleBar);
        statusBar = findViewById(R.id.statusBar);


        // 获取自定义属性的值
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);


        // The numbers passed to typedArray are positions in the R.styleable.TitleBar array, so
        // reordering the attributes in that declaration changes which value each read returns.
        // Index 14 defaults to true, which keeps the status bar view visible when the attribute is
        // unset.
        boolean statusEnable = typedArray.getBoolean(14, true);
        statusBar.setVisibility(statusEnable == true ? VISIBLE : GONE);


        // 左按钮
        boolean leftBackImgEnable = typedArray.getBoolean(0, true);
        // Enabled by default. A missing drawable at index 1 keeps whatever image the layout
        // already gives iv_back, and the click listener is still attached.
        if (leftBackImgEnable) {
            Drawable leftBackImg = typedArray.getDrawable(1);
            if (leftBackImg != null) {
                iv_back.setImageDrawable(leftBackImg);
            }
            // clickListener is already assigned here, because instance field initializers run
            // right after super() and before the rest of this constructor body.
            iv_back.setOnClickListener(clickListener);
            iv_back.setVisibility(VISIBLE);
        } else {
            iv_back.setVisibility(GONE);
        }

        // 标题
        String centerTitle = typedArray.getString(2);
        // The title is shown only for a non-empty string, and its color at index 3 falls back to
        // themeColor. A missing title hides the view, but setCenterTitle can still show it later.
        if (!TextUtils.isEmpty(centerTitle)) {
            tv_title.setText(centerTitle);
            int titleTextColor = typedArray.getColor(3, themeColor);
            tv_title.setTextColor(titleTextColor);
            tv_title.setVisibility(VISIBLE);
        } else {
            tv_title.setVisibility(GONE);
        }

        //标题图标
        Drawable title_icon = typedArray.getDrawable(4);
        // The title icon has no enable flag: a drawable at index 4 alone makes it visible and
        // clickable.
        if (title_icon != null) {
            iv_title_icon.setImageDrawable(title_icon);
            iv_title_icon.setOnClickListener(clickListener);
            iv_title_icon.setVisibility(VISIBLE);
        } else {
            iv_title_icon.setVisibility(GONE);
        }

        // 右文本
        boolean rightTextButtonEnable = typedArray.getBoolean(5, true);
        // Showing the text button needs both the enable flag at index 5 (default true) and
        // non-empty text at index 6. Without text it stays hidden and gets no listener until
        // setRightTextButtonText is called.
        if (rightTextButtonEnable) {
            String rightTextButtonText = typedArray.getString(6);
            if (!TextUtils.isEmpty(rightTextButtonText)) {
                tv_right_text_button.setText(rightTextButtonText);
                int rightTextButtonTextColor = typedArray.getColor(7, themeColor);
                tv_right_text_button.setTextColor(rightTextButtonTextColor);
                tv_right_text_button.setVisibility(VISIBLE);
                tv_right_text_button.setOnClickListener(clickListener);
            } else {
                tv_right_text_button.setVisibility(GONE);
            }
        } else {
            tv_right_text_button.setVisibility(GONE);
        }

        // 右图标
        boolean rightImgBack1Enable = typedArray.getBoolean(8, true);
        // The first right icon follows the same rule: it is enabled by default but shown only with
        // a drawable at index 9. Otherwise it stays hidden with no listener until
        // setRightImg1Resource is called.
        if (rightImgBack1Enable) {
            Drawable rightImg = typedArray.getDrawable(9);
            if (rightImg != null) {
                iv_right_img_button1.setImageDrawable(rightImg);
                iv_right_img_button1.setOnClickListener(clickListener);
                iv_right_img_button1.setVisibility(VISIBLE);
            } else {
                iv_right_img_button1.setVisibility(GONE);
            }
        } else {
            iv_right_img_button1.setVisibility(GONE);
        }

        // 右图标2
        boolean rightImgBack2Enable = typedArray.getBoolean(10, true);
        if (rightImgBack2Enable) {
            Drawable rightImg = typedArray.getDrawable(11);
            if (rightImg != null) {
                iv_right_img_button2.setImageDrawable(rightImg);
                iv_right_img_button2.setOnClickListener(clickListener);
                iv_right_img_button2.setVisibility(VISIBLE);
            } else {
                iv_right_img_button2.setVisibility(GONE);
            }
        } else {
            iv_right_img_button2.setVisibility(GONE);
        }

        //标题容器
        Drawable container_bg_src = typedArray.getDrawable(12);
        // -1 marks an unset color, so an opaque white value, whose int form is also -1, is treated
        // as unset. A drawable at index 12 wins over the color, and with neither present the
        // layout's own background stays.
        int container_bg_color = typedArray.getColor(13, -1);
        if (container_bg_src != null) {
            ll_toolBar_container.setBackground(container_bg_src);
        } else if (container_bg_color != -1) {
            ll_toolBar_container.setBackground(null);
            ll_toolBar_container.setBackgroundColor(container_bg_color);
        }

        // 释放资源
        typedArray.recycle();
    }

    /**
     * 设置标题文本
     *
     * @param CenterTitle
     */
    public void setCenterTitle(CharSequence CenterTitle) {
        // Makes the title visible even when the constructor hid it for lacking a title attribute.
        tv_title.setText(CenterTitle);
        tv_title.setVisibility(VISIBLE);
    }

    /**
     * 设置标题颜色
     *
     * @param CenterTitleColor
     */
    public void setCenterTitleColor(int CenterTitleColor) {
        tv_title.setTextColor(CenterTitleColor);
    }

    /**
     * 获取标题栏的左按钮
     *
     * @return 左按钮
     */
    public ImageView getLeftBackButton() {
        // Returns the live child view, so a listener set on it directly replaces clickListener for
        // that view.
        return iv_back;
    }

    /**
     * 点击事件
     */
    private OnClickListener clickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // Routing is by view id, and a listener must already be set through
            // setOnTitleBarClickListener, because each branch calls it directly.
            switch (v.getId()) {
                case R.id.iv_back:
                    //左按钮点击事件
                    onTitleBarClickListener.onBack(v);
                    break;
                case R.id.tv_right_text_button:
                    //右文本点击事件
                    onTitleBarClickListener.onRightTextButtonClick(v);
                    break;
                case R.id.iv_right_img_button1:
                    //右图标点击事件
                    onTitleBarClickListener.onRightImgButton1Click(v);
                    break;
                case R.id.iv_right_img_button2:
                    //右图标点击事件
                    onTitleBarClickListener.onRightImgButton2Click(v);
                    break;
                case R.id.iv_title_icon:
                    onTitleBarClickListener.onTitleIconClick(v);
                    break;
            }
        }
    };


    /**
     * Set the right text button text.
     *
     * @param rightTextButtonText The target text.
     */
    public void setRightTextButtonText(CharSequence rightTextButtonText) {
        tv_right_text_button.setText(rightTextButtonText);
        tv_right_text_button.setVisibility(VISIBLE);
        // The listener is attached here because the constructor attaches it only when a text
        // attribute was present.
        tv_right_text_button.setOnClickListener(clickListener);
    }

    /**
     * 获取标题栏的右文本按钮
     *
     * @return 右文本
     */
    public TextView getRightTextButton() {
        return tv_right_text_button;
    }

    /**
     * 设置右图标
     *
     * @param resid The drawable res.
     */
    public void setRightImg1Resource(int resid) {
        // Shows and wires the icon whatever enable flag was read at construction.
        iv_right_img_button1.setImageResource(resid);
        iv_right_img_button1.setOnClickListener(clickListener);
        iv_right_img_button1.setVisibility(VISIBLE);
    }

    /**
     * 获取标题栏的右图标
     *
     * @return 右图标
     */
    public ImageView getRightImgButton1() {
        return iv_right_img_button1;
    }

    /**
     * 设置右图标
     *
     * @param resid The drawable res.
     */
    public void setRightImg2Resource(int resid) {
        // Works like setRightImg1Resource for the second icon, including overriding a disabled
        // flag.
        iv_right_img_button2.setImageResource(resid);
        iv_right_img_button2.setOnClickListener(clickListener);
        iv_right_img_button2.setVisibility(VISIBLE);
    }

    /**
     * 获取标题栏的右图标
     *
     * @return 右图标
     */
    public ImageView getRightImgButton2() {
        return iv_right_img_button2;
    }

    /**
     * 顶部标题栏接口
     */
    public interface OnTitleBarClickListener {
        /**
         * when click the left button 回退
         */
        void onBack(View leftButton);

        /**
         * when click the right text button 右文本
         */
        void onRightTextButtonClick(View rightTextButton);

        /**
         * when click the right image button 右图标
         */
        void onRightImgButton1Click(View rightImageButton);

        /**
         * Routed from clicks on iv_right_img_button2, which gets clickListener only once it has an
         * image.
         */
        void onRightImgButton2Click(View rightImageButton);

        /**
         * Called for iv_title_icon, which is clickable only once the title icon attribute supplied
         * a drawable.
         */
        void onTitleIconClick(View titleView);
    }
}
