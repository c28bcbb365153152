package com.yqbsoft.laser.service.tool.util;

import java.util.Collection;
import java.util.Map;

/** Stand-in for the maker's emptiness helper (not served by any registry). */
public class EmptyUtil {

    public static boolean isEmpty(Object object) {
        if (object instanceof String) {
            return ((String) object).isEmpty();
        }
        if (object instanceof Collection) {
            return ((Collection<?>) object).isEmpty();
        }
        if (object instanceof Map) {
            return ((Map<?, ?>) object).isEmpty();
        }
        return null == object;
    }
}
