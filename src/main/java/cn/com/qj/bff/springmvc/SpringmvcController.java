/*
 * Gives controllers per-request context from three sources: the signed-in session through
 * BaseInterUtil, servlet-context init parameters for tenant, company and app codes, and the remote
 * channel query through the injected DisChannelService. Tenant code prefers the session and falls
 * back to the init parameter. assemMapParam and its two variants build on each other, so each map
 * they build carries that tenant code. Channel lookups by member or by channel code share one
 * private query that keeps the first match. A nested CodeLogger wraps SLF4J with code-plus-message
 * formatting.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dis.DisChannelService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;

/** Base of the controllers: the signed-in user, the app's settings, the request's parameters and the member's channel. */
public abstract class SpringmvcController {

    /**
     * getClass() gives the runtime subclass, so log lines are attributed to the concrete
     * controller and not to this base class.
     */
    protected final CodeLogger logger = new CodeLogger(getClass());

    @Autowired
    private DisChannelService disChannelService;

    protected abstract String getContext();

    @InitBinder
    protected void initBinder(WebDataBinder binder) {
        // Request values bound to Date are parsed as yyyy-MM-dd HH:mm:ss; the true flag lets an
        // empty value bind as null instead of failing.
        binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), true));
    }

    protected UserSession getUserSession(HttpServletRequest request) {
        return BaseInterUtil.getUserSession(request);
    }

    protected String getTenantCode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        // The session wins only when both it and its tenant code are non-null; an anonymous
        // request, or a session without a tenant, falls back to the tenantCode init parameter.
        if (null != userSession && null != userSession.getTenantCode()) {
            return userSession.getTenantCode();
        }
        return getInitParameter(request, "tenantCode");
    }

    protected String getTenantMemberCode(HttpServletRequest request) {
        return getInitParameter(request, "tenantMemberCode");
    }

    protected boolean checkMemquaPlat(HttpServletRequest request) {
        String merchantCode = getMerchantCode(request);
        // The member code is checked for null first, so a request with no signed-in member answers
        // false; otherwise the answer is true only when it equals the configured tenantMemberCode.
        return null != merchantCode && merchantCode.equals(getTenantMemberCode(request));
    }

    protected String getMerchantCode(HttpServletRequest request) {
        return BaseInterUtil.getMemberCode(request);
    }

    protected String getChannelCode(HttpServletRequest request) {
        return BaseInterUtil.getChannelCode(request);
    }

    /**
     * Same lookup as getChannelCode: both read the channel from the request through BaseInterUtil.
     */
    protected String getNowChannel(HttpServletRequest request) {
        return BaseInterUtil.getChannelCode(request);
    }

    protected String getCompanyCode(HttpServletRequest request) {
        return getInitParameter(request, "companyCode");
    }

    protected String getProappCode(HttpServletRequest request) {
        return getInitParameter(request, "proappCode");
    }

    protected String getOauthEnvCode(HttpServletRequest request) {
        return getInitParameter(request, "oauthEnvCode");
    }

    protected Map<String, Object> assemMapParam(HttpServletRequest request) {
        // tenantCode is put after the request parameters are copied, so it replaces any tenantCode
        // the client sent.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        param.put("tenantCode", getTenantCode(request));
        return param;
    }

    protected Map<String, Object> assemMapMemberParam(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // memberCode is set after the base map is built, so a client-supplied memberCode is
        // replaced, even by null when nobody is signed in.
        param.put("memberCode", getMerchantCode(request));
        return param;
    }

    protected Map<String, Object> assemMapBuyParam(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        // Same as assemMapMemberParam, but the signed-in member is stored under memberBcode.
        param.put("memberBcode", getMerchantCode(request));
        return param;
    }

    protected Map<String, Object> getQueryMapParam(String keys, Object... values) {
        Map<String, Object> param = new HashMap<String, Object>();
        // Names are split on commas without trimming and paired with values by position; the loop
        // stops at the shorter side. Example: keys "a,b,c" with values (1, 2) gives {a=1, b=2},
        // and "a, b" would give the key " b".
        String[] names = keys.split(",");
        for (int i = 0; i < names.length && i < values.length; i++) {
            param.put(names[i], values[i]);
        }
        return param;
    }

    protected void makeDefPage(Map<String, Object> param) {
        // Only missing keys are filled, so caller paging is kept; the default is page 1 with 10
        // rows, and a key held with a null value also counts as missing.
        param.putIfAbsent("page", 1);
        param.putIfAbsent("rows", 10);
    }

    protected String createUUIDString() {
        return UUID.randomUUID().toString();
    }

    /** The member's channel on the platform, or null. */
    protected DisChannel getChannelByMemRe(String memberCode, HttpServletRequest request) {
        // The tenant comes from getTenantCode, so it follows the session-first,
        // init-parameter-second rule.
        return getChannel(getQueryMapParam("memberCode,tenantCode", memberCode, getTenantCode(request)));
    }

    protected String getChannelByMem(String memberCode, HttpServletRequest request) {
        // A null member code skips the remote query and answers null.
        DisChannel disChannel = null == memberCode ? null : getChannelByMemRe(memberCode, request);
        return null == disChannel ? null : disChannel.getChannelCode();
    }

    protected String getChannelName(String channelCode, HttpServletRequest request) {
        // A null channel code answers null without querying; otherwise the channel is matched by
        // code within the request's tenant.
        DisChannel disChannel = null == channelCode ? null
                : getChannel(getQueryMapParam("channelCode,tenantCode", channelCode, getTenantCode(request)));
        return null == disChannel ? null : disChannel.getChannelName();
    }

    private DisChannel getChannel(Map<String, Object> param) {
        SupQueryResult<DisChannelReDomain> result = disChannelService.queryChannelPage(param);
        // A null result and an empty list both answer null, and any further rows are ignored; the
        // first DisChannelReDomain is returned as a DisChannel.
        return null == result || ListUtil.isEmpty(result.getList()) ? null : result.getList().get(0);
    }

    private String getInitParameter(HttpServletRequest request, String name) {
        // Reads web-app-wide init parameters, so the answer is the same for every request and null
        // when the parameter is not configured.
        return request.getServletContext().getInitParameter(name);
    }

    /** Logs a code with its message, object or exception. */
    public static class CodeLogger {

        private final org.slf4j.Logger logger;

        /**
         * Package-private, so only code in this package, such as the logger field above, can
         * create one.
         */
        CodeLogger(Class<?> clazz) {
            this.logger = LoggerFactory.getLogger(clazz);
        }

        public void error(String code) {
            logger.error(code);
        }

        public void error(String code, Object message) {
            // SLF4J fills the placeholders as "code: message" and calls the message's toString
            // only when error logging is enabled.
            logger.error("{}: {}", code, message);
        }

        public void error(String code, Throwable throwable) {
            // Passing the throwable as the last argument makes SLF4J log its stack trace under the
            // code.
            logger.error(code, throwable);
        }

        public void debug(String code, Object message) {
            logger.debug("{}: {}", code, message);
        }
    }
}
