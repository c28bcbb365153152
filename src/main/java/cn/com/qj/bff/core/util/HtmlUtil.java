package cn.com.qj.bff.core.util;

import java.util.HashMap;
import java.util.Map;

public class HtmlUtil {

    /** A request's parameters as a map: one value as itself, several joined by commas. */
    public static Map<String, Object> tranMap(Map<String, String[]> parameterMap) {
        if (null == parameterMap) {
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
            String[] values = entry.getValue();
            if (null != values && values.length > 0) {
                map.put(entry.getKey(), values.length == 1 ? values[0] : String.join(",", values));
            }
        }
        return map;
    }
}
