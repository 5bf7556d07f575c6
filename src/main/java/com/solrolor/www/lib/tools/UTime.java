package com.solrolor.www.lib.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UTime {

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    /**
     * Parses text with the pattern, e.g. ("2001-02-03", "yyyy-MM-dd"); null when it doesn't match.
     */
    public static Date getDateFromFormatString(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
