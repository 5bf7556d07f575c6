/*
 * A text button that counts down before it can be pressed again. It shows the done text while
 * idle, and during a countdown it shows the seconds left followed by the doing text. The
 * constructor reads labels, colors and timing from SecondsViewStyle, falling back to defaults.
 * start disables clicks and runs a SecondCountDownTimer that forwards to the shared callBack. That
 * callback redraws the label on each tick and restores the idle label and clickability on finish.
 * isCountDowning links start, onFinish and stop.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import com.solrolor.hopeartsschool.R;

public class SecondsView extends AppCompatTextView {

    private final int default_countDownInterval = 1000;
    private final int default_millisInFuture = 60000;
    private final String default_countDownDoingText = "秒后重新获取";
    private final String default_countDownDoneText = "获取验证码";
    private final int default_countDownDoneTextColor = Color.parseColor("#1688ff");
    private final int default_countDownDoingTextColor = Color.parseColor("#1688ff");
    private SecondCountDownTimer scdTimer = null;
    private int countDownInterval;//倒计时间隔
    private int millisInFuture;//倒计时总时间
    private String countDownDoneText;//倒计时结束文本
    private String countDownDoingText;//正在倒计时文本
    private int countDownDoingTextColor;
    private int countDownDoneTextColor;
    private int countDownSecondsColor;
    /**
     * This is true from start until the timer finishes, and stop checks it before cancelling.
     */
    private boolean isCountDowning = false;


    private OnSecondCountDownCallBack callBack = new OnSecondCountDownCallBack() {
        @Override
        public void onTick(long tick) {
            // tick is the number of whole seconds left. For example, 5 gives "5秒后重新获取", with the
            // span over the single digit in countDownSecondsColor and the rest in
            // countDownDoingTextColor.
            SpannableString s = new SpannableString(tick + countDownDoingText);
            ForegroundColorSpan span = new ForegroundColorSpan(countDownSecondsColor);
            s.setSpan(span, 0, String.valueOf(tick).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            setText(s);
        }

        @Override
        public void onFinish() {
            // Re-enables the clicks that start disabled, and restores the idle label and color.
            SecondsView.this.setClickable(true);
            SecondsView.this.setText(countDownDoneText);
            SecondsView.this.setTextColor(countDownDoneTextColor);
            isCountDowning = false;
        }
    };


    public SecondsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecondsView(Context context) {
        this(context, null);
    }

    public SecondsView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SecondsViewStyle);
        if (typedArray != null) {
            countDownDoingText = typedArray.getString(0);
            // A missing or empty attribute falls back to the default.
            if (countDownDoingText == null || TextUtils.isEmpty(countDownDoingText))
                countDownDoingText = default_countDownDoingText;

            countDownDoneText = typedArray.getString(1);
            // When the done text is missing, the doing text is also reset to its default,
            // overriding any custom value read above.
            if (countDownDoneText == null || TextUtils.isEmpty(countDownDoneText)) {
                countDownDoneText = default_countDownDoneText;
                countDownDoingText = default_countDownDoingText;
            }
            // Index 3 is the interval and index 2 the total, both in milliseconds; the defaults
            // are 1000 and 60000.
            countDownInterval = typedArray.getInt(3, default_countDownInterval);
            millisInFuture = typedArray.getInt(2, default_millisInFuture);
            countDownSecondsColor = typedArray.getColor(4, Color.BLACK);
            countDownDoingTextColor = typedArray.getColor(5, default_countDownDoingTextColor);
            countDownDoneTextColor = typedArray.getColor(6, default_countDownDoneTextColor);

            typedArray.recycle();
        } else {
            countDownDoneText = default_countDownDoneText;
            countDownDoingText = default_countDownDoingText;
            countDownInterval = default_countDownInterval;
            millisInFuture = default_millisInFuture;
            countDownSecondsColor = Color.BLACK;
            countDownDoingTextColor = default_countDownDoingTextColor;
            countDownDoneTextColor = default_countDownDoneTextColor;
        }

        // The view starts idle, showing the done text.
        setText(countDownDoneText);
    }

    public void start() {
        start(millisInFuture, countDownInterval);
    }


    /**
     * Any running timer is cancelled first, so two timers never write the label at the same time.
     * Clicks stay off until onFinish.
     */
    public void start(int millisInFuture, int countDownInterval) {
        SecondsView.this.setClickable(false);
        if (scdTimer != null) {
            scdTimer.cancel();
        }
        scdTimer = new SecondCountDownTimer(millisInFuture, countDownInterval, callBack);
        scdTimer.start();
        isCountDowning = true;
        SecondsView.this.setTextColor(countDownDoingTextColor);
    }


    /**
     * Cancelling does not call onFinish, so the label, color and clickable state stay as the last
     * tick left them.
     */
    public void stop() {
        if (scdTimer != null && isCountDowning) {
            scdTimer.cancel();
        }
    }


    class SecondCountDownTimer extends CountDownTimer {
        private OnSecondCountDownCallBack listener;


        public SecondCountDownTimer(long millis, long countDownInterval) {
            super(millis, countDownInterval);
        }


        public SecondCountDownTimer(long millis, long countDownInterval, OnSecondCountDownCallBack listener) {
            this(millis, countDownInterval);
            this.listener = listener;
        }


        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division floors milliseconds to whole seconds; for example, 59400 becomes
            // 59.
            listener.onTick(millisUntilFinished / 1000);
        }


        @Override
        public void onFinish() {
            listener.onFinish();
        }
    }


    interface OnSecondCountDownCallBack {
        void onTick(long tick);

        void onFinish();
    }
}
