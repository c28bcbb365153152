package com.yqbsoft.laser.service.tool.util;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Stand-in for the maker's JSON binder (not served by any registry), handing the work to Jackson.
 * Normal binder: all properties; non-default binder: leaves out nulls and defaults. Unknown properties are ignored,
 * dates read and written as yyyy-MM-dd HH:mm:ss in the default time zone. Errors answer null.
 */
public class JsonUtil {

    private static final JsonUtil NORMAL = new JsonUtil(JsonInclude.Include.ALWAYS);

    private static final JsonUtil NON_DEFAULT = new JsonUtil(JsonInclude.Include.NON_DEFAULT);

    private final ObjectMapper mapper = new ObjectMapper();

    private JsonUtil(JsonInclude.Include include) {
        mapper.setSerializationInclusion(include);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        mapper.setDateFormat(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
        mapper.setTimeZone(TimeZone.getDefault());
    }

    public static JsonUtil buildNormalBinder() {
        return NORMAL;
    }

    public static JsonUtil buildNonDefaultBinder() {
        return NON_DEFAULT;
    }

    public String toJson(Object object) {
        try {
            return mapper.writeValueAsString(object);
        } catch (Exception e) {
            return null;
        }
    }

    public <T> T getJsonToObject(String json, Class<T> clazz) {
        if (null == json || json.trim().isEmpty()) {
            return null;
        }
        try {
            return mapper.readValue(json, clazz);
        } catch (Exception e) {
            return null;
        }
    }

    public <T> List<T> getJsonToList(String json, Class<T> clazz) {
        if (null == json || json.trim().isEmpty()) {
            return null;
        }
        try {
            return mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
        } catch (Exception e) {
            return null;
        }
    }

    public <K, V> Map<K, V> getJsonToMap(String json, Class<K> keyClass, Class<V> valueClass) {
        if (null == json || json.trim().isEmpty()) {
            return null;
        }
        try {
            return mapper.readValue(json, mapper.getTypeFactory().constructMapType(Map.class, keyClass, valueClass));
        } catch (Exception e) {
            return null;
        }
    }
}
