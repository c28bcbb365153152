package com.yqbsoft.laser.service.tool.util;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Stand-in for the maker's date helper (not served by any registry). */
public class DateUtils {

    public static String getDateString(Date date, String pattern) {
        return null == date ? null : new SimpleDateFormat(pattern).format(date);
    }
}
