package com.solrolor.hopeartsschool.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期的格式化与计算
 */
public class DateUtil {

    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    /**
     * The prefix a week day name gets: none ("一") or 周 ("周一").
     */
    public enum Week {
        NULL(""), ZHOU("周");

        final String prefix;

        Week(String prefix) {
            this.prefix = prefix;
        }
    }

    /**
     * Day index 0 is Sunday and 6 is Saturday, the order the month grid uses.
     */
    public static String getWeekNumber(Week week, int index) {
        return week.prefix + WEEK_DAYS[index];
    }

    /**
     * The 周 name of the day the text gives, read with format; "" when it can't be read.
     */
    public static String getWeekNumber(String date, String format) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat(format, Locale.CHINA).parse(date));
            return getWeekNumber(Week.ZHOU, calendar.get(Calendar.DAY_OF_WEEK) - 1);
        } catch (ParseException e) {
            return "";
        }
    }

    public static String getTodayWeekNumber(Week week) {
        return getWeekNumber(week, Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1);
    }

    public static String getStringByFormat(Date date, String format) {
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    public static String getStringByFormat(long millis, String format) {
        return getStringByFormat(new Date(millis), format);
    }

    /**
     * Milliseconds since the epoch of the text read with format, or 0 when it can't be read.
     */
    public static long date2TimeStamp(String date, String format) {
        try {
            return new SimpleDateFormat(format, Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    public static String getCurrentDate(String format) {
        return getStringByFormat(new Date(), format);
    }

    public static String getCurrentDateAfterOneHour(String format) {
        return getStringByFormat(getDateByOffset(new Date(), Calendar.HOUR_OF_DAY, 1), format);
    }

    /**
     * The date moved by offset units of the Calendar field, for example (date,
     * Calendar.HOUR_OF_DAY, 1) is one hour later, rolling over into the next day.
     */
    public static Date getDateByOffset(Date date, int field, int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, offset);
        return calendar.getTime();
    }

    /**
     * Milliseconds of today's 00:00:00.000, local time.
     */
    public static long getFirstTimeOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * "今天", "昨天" or "明天" near today, else the day as "M月d日".
     */
    public static String getTimeShowString(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(getFirstTimeOfDay());
        long days = Math.round((startOfDay(day) - today.getTimeInMillis()) / (24d * 60 * 60 * 1000));
        if (days == 0) {
            return "今天";
        } else if (days == -1) {
            return "昨天";
        } else if (days == 1) {
            return "明天";
        }
        return getStringByFormat(date, "M月d日");
    }

    private static long startOfDay(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Milliseconds as "mm:ss", whole seconds; minutes go past 59, for example 3_725_000 gives
     * "62:05".
     */
    public static String timeParse(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
