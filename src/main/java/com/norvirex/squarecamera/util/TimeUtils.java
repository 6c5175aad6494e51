package com.norvirex.squarecamera.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** The date in the pattern ("yyyyMMddHHmmss" names saved photos). */
    public static String dtFormat(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(date);
    }
}
