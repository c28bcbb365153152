/*
 * Shared controller logic that saves and pages price records through MpMpriceService, fixing which
 * member owns each record from the caller's session. Subclasses call these protected helpers. Each
 * save or query first reads the UserSession from the request. It then picks a member code (and
 * name, on saves) from the type argument, stamps the tenant code from the request and hands the
 * result to the service. The channel/strategy save also checks the member and config lists and
 * fills fixed operation codes, a data state and a price type before the owner is resolved.
 */
package cn.com.qj.bff.controller.mpr;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceConfDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

public class MpMpriceComCon  extends SpringmvcController {

    /**
     * Prefix for the log keys written by every method here, so errors can be traced to this
     * controller.
     */
    private static String CODE = "mpr.mpMpriceCom.con";

    @Autowired
    private MpMpriceService mpMpriceService;

    @Override
    protected String getContext() {
        return "mpMprice";
    }


    /**
     * The type values below are matched with equals. A blank type falls back to checking whether
     * the session is the platform. Any other non-blank value matches no branch and leaves the
     * owner fields as they arrived.
     */
    protected static String TYPE_PLAT ="plat";

    protected static String TYPE_BUS ="bus";

    protected static String TYPE_USER ="user";

    /**
     * Validates and then mutates the passed domain in place. Only element 0 of the member list and
     * of the config list is read, and the config element is changed through the list it came from.
     * Each failed check returns an error bean and does not call the service.
     */
    protected HtmlJsonReBean saveMpMpriceMainForCAndOCOP(HttpServletRequest request, MpMpriceReDomain mpMpriceDomain, String type) {

        if (null == mpMpriceDomain) {
            logger.error(CODE + ".saveMpMpriceMainForCAndOCOP.mpMpriceDomain", "mpMpriceDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

        List<MpMpriceMemDomain> mpMpriceMemDomainList = mpMpriceDomain.getMpMpriceMemDomainList();
        if (ListUtil.isEmpty(mpMpriceMemDomainList)) {
            logger.error(CODE + ".saveMpMpriceMainForCAndOCOP.mpMpriceMemDomainList", "mpMpriceMemDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"渠道类型必传");
        }

        // Only the first member entry's type decides the price type. Later entries are not
        // inspected.
        String mpriceMemType = mpMpriceMemDomainList.get(0).getMpriceMemType();

        if (StringUtils.isBlank(mpriceMemType)) {
            logger.error(CODE + ".saveMpMpriceMainForCAndOCOP.mpriceMemType", "mpriceMemType is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"渠道类型必传");
        }

        List<MpMpriceConfDomain> mpMpriceConfDomainList = mpMpriceDomain.getMpMpriceConfDomainList();
        if (null == mpMpriceConfDomainList || ListUtil.isEmpty(mpMpriceConfDomainList)) {
            logger.error(CODE + ".saveMpMpriceMainForCAndOCOP.mpMpriceConfDomainList", "mpMpriceConfDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"价格策略必传");
        }

        MpMpriceConfDomain mpMpriceConfDomain = mpMpriceConfDomainList.get(0);

        // These fixed values are set before the session check. If the session turns out to be
        // missing, the domain is already altered but is never saved.
        mpMpriceDomain.setMpriceOpcode("1");
        mpMpriceDomain.setMpriceOpcode9("0");

        mpMpriceDomain.setDataState(4);

        // A mpriceMemType of "channelCode" gives mpriceType "5" and config description "5". Every
        // other non-blank value gives "6" for both, so the record and its strategy always carry
        // the same code.
        if ("channelCode".equals(mpriceMemType)) {
            mpMpriceDomain.setMpriceType("5");
            mpMpriceDomain.setMpriceOpcode7(mpMpriceDomain.getMpriceOpcode7());

            mpMpriceConfDomain.setMpriceConfDes("5");
        } else {
            mpMpriceDomain.setMpriceType("6");

            mpMpriceConfDomain.setMpriceConfDes("6");
        }

        // The session is needed only to resolve the owner below, so it is fetched after the
        // payload checks pass.
        UserSession userSession =getUserSession(request);

        if (null == userSession) {
            logger.error(CODE + ".saveMpMpriceMainForCAndOCOP.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

        // With no explicit type, platform sessions own the record under the tenant's member code
        // and a fixed platform name. Everyone else owns it under their own code and company name.
        if(StringUtils.isBlank(type)){
            if (checkMemquaPlat(request)) {
                mpMpriceDomain.setMemberCode(getTenantMemberCode(request));
                mpMpriceDomain.setMemberName("平台");
            } else {
                mpMpriceDomain.setMemberCode(userSession.getUserPcode());
                mpMpriceDomain.setMemberName(userSession.getMerberCompname());
            }
        }else if(TYPE_PLAT.equals(type)){
            mpMpriceDomain.setMemberCode(getTenantMemberCode(request));
            mpMpriceDomain.setMemberName("平台");
        }else if(TYPE_BUS.equals(type)){
            // For "bus", the parent organisation owns the record when the session has a non-blank
            // parent code. Otherwise the user's own code and company name are used.
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                mpMpriceDomain.setMemberCode(userSession.getUserinfoParentCode());
                mpMpriceDomain.setMemberName(userSession.getUserinfoParentName());
            } else {
                mpMpriceDomain.setMemberCode(userSession.getUserPcode());
                mpMpriceDomain.setMemberName(userSession.getMerberCompname());
            }
        }else if(TYPE_USER.equals(type)){
            mpMpriceDomain.setMemberCode(userSession.getUserPcode());
            mpMpriceDomain.setMemberName(userSession.getMerberCompname());
        }


        // The tenant always comes from the request, overwriting any tenant code in the payload.
        mpMpriceDomain.setTenantCode(getTenantCode(request));

        return mpMpriceService.saveMpMprice(mpMpriceDomain);
    }


    /**
     * Variant that takes the record as JSON. It skips the list checks and preset codes of the
     * method above but resolves the owner by the same type rules.
     */
    protected HtmlJsonReBean saveMpMpriceMain(HttpServletRequest request, String mpMpriceDomainJson, String type) {

        if (null == mpMpriceDomainJson) {
            logger.error(CODE + ".saveMpMpriceMain.mpMpriceDomainJson", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }

        // The parsed object is used directly, so the owner and tenant set below replace any values
        // that came in the JSON.
        MpMpriceDomain mpMpriceDomain = JsonUtil.buildNormalBinder().getJsonToObject(mpMpriceDomainJson, MpMpriceDomain.class);
        UserSession userSession =getUserSession(request);

        if (null == userSession) {
            logger.error(CODE + ".saveMpMpriceMain.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        if(StringUtils.isBlank(type)){
            if (checkMemquaPlat(request)) {
                mpMpriceDomain.setMemberCode(getTenantMemberCode(request));
                mpMpriceDomain.setMemberName("平台");
            } else {
                mpMpriceDomain.setMemberCode(userSession.getUserPcode());
                mpMpriceDomain.setMemberName(userSession.getMerberCompname());
            }
        }else if(TYPE_PLAT.equals(type)){
            mpMpriceDomain.setMemberCode(getTenantMemberCode(request));
            mpMpriceDomain.setMemberName("平台");
        }else if(TYPE_BUS.equals(type)){
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                mpMpriceDomain.setMemberCode(userSession.getUserinfoParentCode());
                mpMpriceDomain.setMemberName(userSession.getUserinfoParentName());
            } else {
                mpMpriceDomain.setMemberCode(userSession.getUserPcode());
                mpMpriceDomain.setMemberName(userSession.getMerberCompname());
            }
        }else if(TYPE_USER.equals(type)){
            mpMpriceDomain.setMemberCode(userSession.getUserPcode());
            mpMpriceDomain.setMemberName(userSession.getMerberCompname());
        }


        mpMpriceDomain.setTenantCode(getTenantCode(request));

        return mpMpriceService.saveMpMprice(mpMpriceDomain);
    }

    /**
     * Returns null rather than an error bean when there is no session. Otherwise it pages with
     * ordering and fuzzy matching switched on.
     */
    protected SupQueryResult<MpMpriceReDomain> queryMpMpricePage(HttpServletRequest request, String type) {

        UserSession userSession =getUserSession(request);


        if (null == userSession) {
            logger.error(CODE + ".saveMpMpriceMain.userSession", "userSession is null");
            return null;
        }

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The memberCode filter follows the same type rules as the saves. With an unrecognised
        // type, any memberCode already taken from the request parameters stays in place.
        if(StringUtils.isBlank(type)){
            if (checkMemquaPlat(request)) {
                param.put("memberCode", getTenantMemberCode(request));
            } else {
                param.put("memberCode", userSession.getUserPcode());
            }
        }else if(TYPE_PLAT.equals(type)){
            param.put("memberCode", getTenantMemberCode(request));
        }else if(TYPE_BUS.equals(type)){
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                param.put("memberCode", userSession.getUserinfoParentCode());
            } else {
                param.put("memberCode", userSession.getUserPcode());
            }
        }else if(TYPE_USER.equals(type)){
            param.put("memberCode", userSession.getUserPcode());
        }

        return  mpMpriceService.queryMpMpricePage(param);
    }

    /**
     * The id string must be a decimal integer, because Integer.valueOf throws
     * NumberFormatException otherwise. The old state is passed through so the service can compare
     * it, and the last argument is always null.
     */
    protected HtmlJsonReBean updateMpMpriceState(String mpMpriceId,Integer   dataState,Integer   oldDataState) {

        if (StringUtils.isBlank(mpMpriceId)) {
            logger.error(CODE + ".updateMpMpriceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return  mpMpriceService.updateMpMpriceState(Integer.valueOf(mpMpriceId),dataState,oldDataState,null);
    }

    /**
     * Turns a comma-separated id string into integers in the same order, so "3,7,12" gives [3, 7,
     * 12]. A segment with spaces or no digits makes Integer.valueOf throw.
     */
    protected  List<Integer>    getMpriceIdList(String    mpriceIdStr){
        String[] split = mpriceIdStr.split(",");
        List<Integer> mpriceIdList=new ArrayList<>();
        for (String id : split) {
            mpriceIdList.add(Integer.valueOf(id));
        }
        return mpriceIdList;
    }
}
