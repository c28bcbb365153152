/*
 * Shared member jobs for controllers that extend this class: listing, exporting and saving
 * members, and checking that a company name or phone is unused, each handed to the injected
 * UserService. A save stamps the request's tenant code and the given quality on the bean. When
 * asked, it also makes the signed-in user from the session the member's parent. The uniqueness
 * check queries the tenant's members by company name, then by phone, and ignores a match whose
 * code equals the one being edited, so an update does not clash with itself.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/** The member jobs that the member controllers share. */
public abstract class UserComCon extends SpringmvnNewController {
    /**
     * Prefix for log keys, joined to the method name, as in um.userComCon.con.saveUserStoreCommon.
     */
    private static String CODE = "um.userComCon.con";

    @Autowired
    private UserService userService;

    /** The page of the tenant's members that the request's parameters select. */
    protected SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByCommon(HttpServletRequest request) {
        // The query map comes from the inherited assemMapParam, so whatever it takes from the
        // request decides the page.
        return userService.queryUserinfoPage(assemMapParam(request));
    }

    /** Saves a member of the quality given; when toUser, the signed-in member becomes its parent. */
    protected HtmlJsonReBean saveUserStoreCommon(HttpServletRequest request, UmUserDomainBean umUserDomainBean, String userinfoQuality, boolean toUser) {
        // A null bean is answered with an error bean before any field is set, so nothing reaches
        // the service.
        if (null == umUserDomainBean) {
            logger.error(CODE + ".saveUserStoreCommon", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // The tenant always comes from the request and overwrites any tenant code the caller put
        // in the bean.
        umUserDomainBean.setTenantCode(getTenantCode(request));
        umUserDomainBean.setUserinfoQuality(userinfoQuality);
        // Only this branch needs a session; with toUser false, the parent fields stay as the
        // caller left them.
        if (toUser) {
            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                logger.error(CODE + ".saveUserStoreCommon", "userSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
            }
            // Parent code and name come from the session, so the saved member is linked under
            // whoever is signed in.
            umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
            umUserDomainBean.setUserinfoParentName(userSession.getMerberCompname());
        }
        return userService.saveUserinfo(umUserDomainBean);
    }

    /** The page of members of param; with an excelTemplate parameter it exports them to fileName.xlsx instead and answers null. */
    protected SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageComes(HttpServletRequest request, String fileName, Map<String, Object> param) {
        // Any non-blank excelTemplate value switches to the export path, and the page query is not
        // run here.
        if (StringUtils.isNotBlank(request.getParameter("excelTemplate"))) {
            exportExcelAsy(param, request, fileName, "um.user.queryUserinfoPage");
            // Callers must read null as "export started", not as an empty page.
            return null;
        }
        return userService.queryUserinfoPage(param);
    }

    /** Refuses a company name or phone that another member of the tenant than userinfoCode already has. */
    protected HtmlJsonReBean check(HttpServletRequest request, String userinfoCompname, String userPhone, String userinfoCode, String userinfoQuality) {
        // The company name is checked first, and a clash there returns before the phone is looked
        // up; a blank value skips its own check.
        if (StringUtils.isNotBlank(userinfoCompname) && exists(request, "userinfoCompname", userinfoCompname, userinfoCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司名称已存在");
        }
        if (StringUtils.isNotBlank(userPhone) && exists(request, "userinfoPhone", userPhone, userinfoCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号已存在");
        }
        // A default HtmlJsonReBean means neither value is taken.
        return new HtmlJsonReBean();
    }

    /**
     * True when a member of the request's tenant has exactly this value in the field named by key
     * and a code other than userinfoCode. With userinfoCode null, every exact match counts except
     * a row whose code is also null.
     */
    private boolean exists(HttpServletRequest request, String key, String value, String userinfoCode) {
        // The service filters on tenant and field, and each returned row is checked again below
        // with an exact, case-sensitive comparison.
        SupQueryResult<UmUserinfoReDomainBean> result = userService.queryUserinfoPage(getQueryMapParam("tenantCode," + key, getTenantCode(request), value));
        if (null != result && null != result.getList()) {
            for (UmUserinfoReDomainBean userinfo : result.getList()) {
                // key picks the field to compare: userinfoPhone compares phones, and any other key
                // compares company names. Example: when member U1 is edited and keeps its own
                // phone, the only match has code U1, so the result is false.
                if (value.equals("userinfoPhone".equals(key) ? userinfo.getUserinfoPhone() : userinfo.getUserinfoCompname())
                        && !StringUtils.equals(userinfoCode, userinfo.getUserinfoCode())) {
                    // Stops at the first clash; only the list in the returned result is scanned.
                    return true;
                }
            }
        }
        return false;
    }
}
