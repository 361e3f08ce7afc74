/*
 * String checks and a timestamp; the formatter sits in a ThreadLocal so each thread formats with
 * its own SimpleDateFormat, which is not thread-safe.
 */
package com.fennetra.jqb.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class StringUtil {

    private static final ThreadLocal dateTimeFormat = new DateTimeThreadLocal();

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isBlank(String cs) {
        if (cs == null || cs.length() == 0)
            return true;
        // Strips every whitespace character, so " \t\n" counts as blank.
        return cs.replaceAll("\\s", "").length() == 0;
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String timestamp() {
        return ((SimpleDateFormat) dateTimeFormat.get()).format(new Date());
    }
}
