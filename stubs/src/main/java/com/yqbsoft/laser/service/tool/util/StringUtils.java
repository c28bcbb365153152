package com.yqbsoft.laser.service.tool.util;

/** Stand-in for the maker's string helper (not served by any registry), handing the work to commons-lang3. */
public class StringUtils {

    public static boolean isBlank(Object object) {
        return null == object || org.apache.commons.lang3.StringUtils.isBlank(object.toString());
    }

    public static boolean isNotBlank(String string) {
        return org.apache.commons.lang3.StringUtils.isNotBlank(string);
    }

    public static boolean isEmpty(String string) {
        return org.apache.commons.lang3.StringUtils.isEmpty(string);
    }

    public static boolean equals(String first, String second) {
        return org.apache.commons.lang3.StringUtils.equals(first, second);
    }
}
