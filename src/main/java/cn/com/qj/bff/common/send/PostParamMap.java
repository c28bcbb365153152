package cn.com.qj.bff.common.send;

import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.HashMap;

/** The parameters of one call to the platform services, by name, and its api code. */
public class PostParamMap<K, V> extends HashMap<K, V> {

    private final String apiCode;

    public PostParamMap(String apiCode) {
        this.apiCode = apiCode;
    }

    public String getApiCode() {
        return apiCode;
    }

    @SuppressWarnings("unchecked")
    public void putParamToJson(K key, Object value) {
        put(key, (V) JsonUtil.buildNormalBinder().toJson(value));
    }

    @SuppressWarnings("unchecked")
    public void putParam(K key, Object value) {
        put(key, (V) (null == value ? null : value.toString()));
    }
}
