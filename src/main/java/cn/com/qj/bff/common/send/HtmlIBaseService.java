/*
 * Makes one HTTP call to the platform services and binds the JSON reply. Each public method hands
 * its PostParamMap to send. send form-encodes the api code and every non-null entry, POSTs them to
 * the bff.router-url address, and returns the UTF-8 body, or null after logging any exception. The
 * callers then bind that string with JsonUtil into an HtmlJsonReBean, a SupQueryResult with a
 * typed list, or the requested class.
 */
package cn.com.qj.bff.common.send;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/** Posts a call as a form to the platform services (bff.router-url) and reads their JSON answer. */
@Component
public class HtmlIBaseService {

    private final Logger logger = LoggerFactory.getLogger(HtmlIBaseService.class);

    @Value("${bff.router-url}")
    private String routerUrl;

    public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
        String json = send(pmap);
        HtmlJsonReBean htmlJsonReBean = JsonUtil.buildNormalBinder().getJsonToObject(json, HtmlJsonReBean.class);
        // When binding yields null the caller still gets a bean, with errorCode "error" and msg
        // "no answer", so isSuccess() is false.
        return null == htmlJsonReBean ? new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "no answer") : htmlJsonReBean;
    }

    @SuppressWarnings("unchecked")
    public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        JsonUtil binder = JsonUtil.buildNormalBinder();
        SupQueryResult<T> result = binder.getJsonToObject(send(pmap), SupQueryResult.class);
        // The first bind knew only SupQueryResult.class, not T, so a non-null list is written back
        // to JSON and read again as a list of clazz; a null result or list is returned untouched.
        if (null != result && null != result.getList()) {
            result.setList(binder.getJsonToList(binder.toJson(result.getList()), clazz));
        }
        return result;
    }

    public <T> T sendReObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
        return JsonUtil.buildNormalBinder().getJsonToObject(send(pmap), clazz);
    }

    private String send(PostParamMap<String, Object> pmap) {
        try {
            // apiCode always leads the body and each value is URL-encoded as UTF-8, so api code x
            // with a map {name=a b} yields apiCode=x&name=a+b.
            StringBuilder form = new StringBuilder("apiCode=").append(URLEncoder.encode(pmap.getApiCode(), "UTF-8"));
            for (Map.Entry<String, Object> entry : pmap.entrySet()) {
                // Null values are left out of the body entirely rather than sent as empty fields.
                if (null != entry.getValue()) {
                    form.append('&').append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(routerUrl).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, n);
                }
                return new String(body.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            // Any failure, including an HTTP error status that makes getInputStream throw, is
            // logged with the api code and becomes a null return instead of an exception.
            logger.error("htmlIBaseService.send " + pmap.getApiCode(), e);
            return null;
        }
    }
}
