package com.solrolor.hopeartsschool.widget.pickerview;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.pickerview.utils.PickerViewAnimateUtil;
import com.solrolor.hopeartsschool.widget.wheelview.adapter.ArrayWheelAdapter;
import com.solrolor.hopeartsschool.widget.wheelview.widget.OnWheelChangedListener;
import com.solrolor.hopeartsschool.widget.wheelview.widget.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * A date and time picker that slides up over the bottom of the activity: one wheel for each
 * field its type shows (year, month, day, hour, minute). The day wheel holds the days of the
 * chosen month. Submit hands the chosen time to the listener; the fields the type does not show
 * are the first possible (day 1, 00:00).
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY_HOURS_MINS, YEAR_MONTH_DAY, YEAR_MONTH
    }

    static final int START_YEAR = 1900;
    static final int END_YEAR = 2100;

    private final Activity activity;
    private final Type type;
    private final ViewGroup rootView;
    private final View contentContainer;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private final WheelView wvHours;
    private final WheelView wvMins;
    private OnTimeSelectListener timeSelectListener;
    private boolean cancelable;
    private boolean dismissing;

    public TimePickerView(Context context, Type type) {
        this.activity = (Activity) context;
        this.type = type;
        rootView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.pickerview_time, null);
        contentContainer = rootView.findViewById(R.id.content_container);
        wvYear = (WheelView) rootView.findViewById(R.id.year);
        wvMonth = (WheelView) rootView.findViewById(R.id.month);
        wvDay = (WheelView) rootView.findViewById(R.id.day);
        wvHours = (WheelView) rootView.findViewById(R.id.hour);
        wvMins = (WheelView) rootView.findViewById(R.id.min);

        wvYear.setViewAdapter(new ArrayWheelAdapter<>(context, labels(START_YEAR, END_YEAR, "年")));
        wvMonth.setViewAdapter(new ArrayWheelAdapter<>(context, labels(1, 12, "月")));
        wvHours.setViewAdapter(new ArrayWheelAdapter<>(context, labels(0, 23, "时")));
        wvMins.setViewAdapter(new ArrayWheelAdapter<>(context, labels(0, 59, "分")));
        OnWheelChangedListener monthChanged = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        wvYear.addChangingListener(monthChanged);
        wvMonth.addChangingListener(monthChanged);

        boolean showDay = type != Type.YEAR_MONTH;
        boolean showTime = type == Type.YEAR_MONTH_DAY_HOURS_MINS;
        wvDay.setVisibility(showDay ? View.VISIBLE : View.GONE);
        wvHours.setVisibility(showTime ? View.VISIBLE : View.GONE);
        wvMins.setVisibility(showTime ? View.VISIBLE : View.GONE);

        rootView.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        rootView.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(getTime());
                }
                dismiss();
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cancelable) {
                    dismiss();
                }
            }
        });
        // Taps on the panel itself must not reach the dimmed background.
        contentContainer.setOnClickListener(null);
        contentContainer.setClickable(true);
        setTime(null);
    }

    private static String[] labels(int from, int to, String unit) {
        String[] labels = new String[to - from + 1];
        for (int i = from; i <= to; i++) {
            labels[i - from] = (i < 10 ? "0" + i : String.valueOf(i)) + unit;
        }
        return labels;
    }

    /**
     * Keeps the day wheel to the days of the chosen year and month, holding the day in range.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = wvDay.getCurrentItem();
        wvDay.setViewAdapter(new ArrayWheelAdapter<>(activity, labels(1, days, "日")));
        wvDay.setCurrentItem(Math.min(day, days - 1));
    }

    /**
     * Turns the wheels to the date; null means now. Years outside 1900..2100 are held to the
     * ends.
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        wvYear.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        updateDays();
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
        wvHours.setCurrentItem(calendar.get(Calendar.HOUR_OF_DAY));
        wvMins.setCurrentItem(calendar.get(Calendar.MINUTE));
    }

    /**
     * The time the wheels show, to the minute.
     */
    Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        int day = type == Type.YEAR_MONTH ? 1 : wvDay.getCurrentItem() + 1;
        int hour = type == Type.YEAR_MONTH_DAY_HOURS_MINS ? wvHours.getCurrentItem() : 0;
        int minute = type == Type.YEAR_MONTH_DAY_HOURS_MINS ? wvMins.getCurrentItem() : 0;
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), day, hour, minute, 0);
        return calendar.getTime();
    }

    public void setCyclic(boolean cyclic) {
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
        wvHours.setCyclic(cyclic);
        wvMins.setCyclic(cyclic);
    }

    /**
     * true lets a tap on the dimmed area outside the panel close the picker.
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void show() {
        if (isShowing()) {
            return;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        decorView.addView(rootView);
        Animation in = AnimationUtils.loadAnimation(activity, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, true));
        contentContainer.startAnimation(in);
    }

    private void dismiss() {
        if (!isShowing() || dismissing) {
            return;
        }
        dismissing = true;
        Animation out = AnimationUtils.loadAnimation(activity, PickerViewAnimateUtil.getAnimationResource(Gravity.BOTTOM, false));
        contentContainer.startAnimation(out);
        // Taken off the screen when the slide-out has run.
        rootView.postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) rootView.getParent()).removeView(rootView);
                dismissing = false;
            }
        }, out.getDuration());
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
