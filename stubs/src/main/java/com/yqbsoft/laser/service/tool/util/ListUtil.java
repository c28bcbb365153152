package com.yqbsoft.laser.service.tool.util;

import java.util.Collection;

/** Stand-in for the maker's list helper (not served by any registry). */
public class ListUtil {

    public static boolean isEmpty(Collection<?> collection) {
        return null == collection || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> collection) {
        return !isEmpty(collection);
    }
}
