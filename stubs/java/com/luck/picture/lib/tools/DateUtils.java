// Stand-in for PictureSelector's com.luck.picture.lib.tools.DateUtils (the vendor library is not
// available here): a media duration as the picker shows it.
package com.luck.picture.lib.tools;

import java.util.Locale;

public final class DateUtils {
    private DateUtils() {
    }

    /** Milliseconds as "mm:ss", rounded to the second: 65000 gives "01:05". */
    public static String timeParse(long duration) {
        long seconds = Math.round(duration / 1000.0);
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
