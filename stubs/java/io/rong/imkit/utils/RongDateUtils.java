// Stand-in for RongCloud IM's io.rong.imkit.utils.RongDateUtils (the vendor SDK is not available
// here): the short time label of the conversation list.
package io.rong.imkit.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RongDateUtils {

    /** Today "HH:mm", yesterday "昨天", earlier this year "M月d日", else "yyyy/M/d". */
    public static String getConversationListFormatDate(long dateMillis, Context context) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(dateMillis);
        String pattern;
        if (sameDay(now, then)) {
            pattern = "HH:mm";
        } else {
            now.add(Calendar.DAY_OF_YEAR, -1);
            if (sameDay(now, then)) {
                return "昨天";
            }
            pattern = Calendar.getInstance().get(Calendar.YEAR) == then.get(Calendar.YEAR) ? "M月d日" : "yyyy/M/d";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(dateMillis));
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
