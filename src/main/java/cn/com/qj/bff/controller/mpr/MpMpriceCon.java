/*
 * Spring MVC controller that exposes JSON endpoints to create, read, update, delete, page through
 * and change the state of three related record kinds: price settings, their member scopes ("Mem")
 * and their detail rows ("Conf"). Each handler checks its key input, stamps the tenant code taken
 * from the request onto write payloads and then delegates to MpMpriceService. updateMpMpriceNew
 * first writes a price-list entry through MpMpricelistService and updates the setting only if that
 * save succeeds. queryMpMpriceMemGroupCodePage chains three lookups: member scope, then group
 * membership, then user info.
 */
package cn.com.qj.bff.controller.mpr;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceConfDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceConfReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.domain.mpr.MpMpricelistReDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.service.mpr.MpMpricelistService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户价格设置控制器
 *
 */
@Controller
@RequestMapping(value="/web/mpr/mpMprice", name = "用户价格设置")
public class MpMpriceCon extends SpringmvcController {
    /**
     * Prefix for every log message in this controller, so log lines read as
     * "mpr.mpMprice.con.<method>".
     */
    private static String CODE = "mpr.mpMprice.con";

    /**
     * Main backend service; every handler except the price-list save and the user lookups goes
     * through it.
     */
    @Autowired
    private MpMpriceService mpMpriceService;

    /**
     * Used only at the end of queryUserinfoPageByGroupCode, to page user info by a comma-joined
     * list of user-info codes.
     */
    @Autowired
    private UserService userService;
    /**
     * Supplies the group membership rows that queryUserinfoPageByGroupCode turns into user-info
     * codes.
     */
    @Autowired
    private UmGroupService umGroupService;

    /**
     * Used only by updateMpMpriceNew, to save a price-list entry before the price setting is
     * updated.
     */
    @Autowired
    private MpMpricelistService mpMpricelistService;

	/**
	 * Returns the fixed context name "mpMprice" that the SpringmvcController base class asks for.
	 */
	@Override
    protected String getContext() {
		return "mpMprice";
	}
	
	/**
     * 增加用户价格设置
     *
     */
    @RequestMapping(value = "saveMpMprice.json", name = "增加用户价格设置")
    @ResponseBody
    public HtmlJsonReBean saveMpMprice(HttpServletRequest request, MpMpriceDomain mpMpriceDomain) {
        // Guard clause: a null payload returns an error bean and the service is never called.
        if (null == mpMpriceDomain) {
            this.logger.error(CODE + ".saveMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant code always comes from the request, so any tenant code sent in the payload is
        // overwritten before saving.
        mpMpriceDomain.setTenantCode(getTenantCode(request));
        return mpMpriceService.saveMpMprice(mpMpriceDomain);
    }

    /**
     * 获取用户价格设置信息
     *
     */
    @RequestMapping(value = "getMpMprice.json", name = "获取用户价格设置信息")
    @ResponseBody
    public MpMpriceReDomain getMpMprice(Integer mpMpriceId) {
        // StringUtils.isBlank takes the Integer id here. A missing id yields a null response body,
        // not an error bean as the write endpoints return.
        if (StringUtils.isBlank(mpMpriceId)) {
            this.logger.error(CODE + ".getMpMprice", "param is null");
            return null;
        }
        return mpMpriceService.getMpMprice(mpMpriceId);
    }

    /**
     * 更新用户价格设置
     *
     */
    @RequestMapping(value = "updateMpMprice.json", name = "更新用户价格设置")
    @ResponseBody
    public HtmlJsonReBean updateMpMprice(HttpServletRequest request, String mpMpriceDomain) {
        // Unlike saveMpMprice, this endpoint takes the payload as a raw JSON string, not as bound
        // request fields.
        if (null == mpMpriceDomain) {
            this.logger.error(CODE + ".updateMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Turns the JSON string into a domain object with the library's normal binder; the tenant
        // code is then set on that parsed object.
        MpMpriceDomain mpMpriceDomainOrigin = JsonUtil.buildNormalBinder().getJsonToObject(mpMpriceDomain, MpMpriceDomain.class);
        mpMpriceDomainOrigin.setTenantCode(getTenantCode(request));
        return mpMpriceService.updateMpMprice(mpMpriceDomainOrigin);
    }

    /**
     * 更新用户价格设置(增加流水）
     *
     */
    @RequestMapping(value = "updateMpMpriceNew.json", name = "更新用户价格设置(增加流水)")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceNew(HttpServletRequest request, String mpMpriceDomain) {
        // Same null-string guard as updateMpMprice; the log key also reads ".updateMpMprice", so
        // log lines from the two endpoints look the same.
        if (null == mpMpriceDomain) {
            this.logger.error(CODE + ".updateMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The parsed object feeds both the price-list entry built below and the final update.
        MpMpriceDomain mpMpriceDomainOrigin = JsonUtil.buildNormalBinder().getJsonToObject(mpMpriceDomain, MpMpriceDomain.class);

        // All six fields are required because each one is copied into the price-list entry. If any
        // is blank or null, the request fails with "参数传送不全" and nothing is written.
        if (StringUtils.isBlank(mpMpriceDomainOrigin.getMpriceCode()) || null == mpMpriceDomainOrigin.getMpriceSydate()
                || null == mpMpriceDomainOrigin.getMpriceEydate() || StringUtils.isBlank(mpMpriceDomainOrigin.getChannelCode())
                || StringUtils.isBlank(mpMpriceDomainOrigin.getChannelName()) || null == mpMpriceDomainOrigin.getMpricePrice()) {
            this.logger.error(CODE + ".updateMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数传送不全");
        }
        // Builds the price-list entry from the incoming values: the code, the two dates and the
        // channel code and name.
        MpMpricelistReDomain mpMpricelistReDomain = new MpMpricelistReDomain();
        mpMpricelistReDomain.setMpriceCode(mpMpriceDomainOrigin.getMpriceCode());
        mpMpricelistReDomain.setMpriceSydate(mpMpriceDomainOrigin.getMpriceSydate());
        mpMpricelistReDomain.setMpriceEydate(mpMpriceDomainOrigin.getMpriceEydate());

        mpMpricelistReDomain.setChannelCode(mpMpriceDomainOrigin.getChannelCode());
        mpMpricelistReDomain.setChannelName(mpMpriceDomainOrigin.getChannelName());
        // Note the name change: the setting's mpricePrice goes into the list entry's mpriceMprice
        // field.
        mpMpricelistReDomain.setMpriceMprice(mpMpriceDomainOrigin.getMpricePrice());
        mpMpricelistReDomain.setTenantCode(getTenantCode(request));
        // The list entry is saved first. If that save reports failure, its bean is returned as is
        // and the price setting stays unchanged, so an update through this endpoint never happens
        // without a list entry.
        HtmlJsonReBean htmlJsonReBean = mpMpricelistService.saveMpMpricelist(mpMpricelistReDomain);
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        // The tenant code is set on the setting only now, after the list save has succeeded.
        mpMpriceDomainOrigin.setTenantCode(getTenantCode(request));
        return mpMpriceService.updateMpMprice(mpMpriceDomainOrigin);
    }

    /**
     * 删除用户价格设置
     *
     */
    @RequestMapping(value = "deleteMpMprice.json", name = "删除用户价格设置")
    @ResponseBody
    public HtmlJsonReBean deleteMpMprice(Integer mpMpriceId) {
        // Integer id checked with StringUtils.isBlank; a missing id returns an error bean.
        if (StringUtils.isBlank(mpMpriceId)) {
            this.logger.error(CODE + ".deleteMpMprice", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return mpMpriceService.deleteMpMprice(mpMpriceId);
    }

    /**
     * 查询用户价格设置分页列表
     *
     */
    @RequestMapping(value = "queryMpMpricePage.json", name = "查询用户价格设置分页列表")
    @ResponseBody
    public SupQueryResult<MpMpriceReDomain> queryMpMpricePage(HttpServletRequest request) {
        // assemMapParam builds the query map from the request parameters. The order and fuzzy
        // flags are added only when that map is non-null; otherwise null goes to the service as
        // is.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return mpMpriceService.queryMpMpricePage(param);
    }

    /**
     * 更新用户价格设置状况
     *
     */
    @RequestMapping(value = "updateMpMpriceState.json", name = "更新用户价格设置状态")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceState(String mpMpriceId, Integer dataState, Integer oldDataState) {
        // The id arrives as a String and is parsed with Integer.valueOf, so a non-blank but
        // non-numeric id throws NumberFormatException instead of returning an error bean.
        if (StringUtils.isBlank(mpMpriceId)) {
            this.logger.error(CODE + ".updateMpMpriceState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The fourth argument of the state update is always passed as null from this controller.
        return mpMpriceService.updateMpMpriceState(Integer.valueOf(mpMpriceId), dataState, oldDataState, null);
    }

    /**
     * 增加用户价格设置商品设置用户范围
     *
     */
    @RequestMapping(value = "saveMpMpriceMem.json", name = "增加用户价格设置商品设置用户范围")
    @ResponseBody
    public HtmlJsonReBean saveMpMpriceMem(HttpServletRequest request, MpMpriceMemDomain mpMpriceMemDomain) {
        // Member-scope save: same null guard and tenant stamping as the price-setting save.
        if (null == mpMpriceMemDomain) {
            this.logger.error(CODE + ".saveMpMpriceMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        mpMpriceMemDomain.setTenantCode(getTenantCode(request));
        return mpMpriceService.saveMpMpriceMem(mpMpriceMemDomain);
    }

    /**
     * 获取用户价格设置商品设置用户范围信息
     *
     */
    @RequestMapping(value = "getMpMpriceMem.json", name = "获取用户价格设置商品设置用户范围信息")
    @ResponseBody
    public MpMpriceMemReDomain getMpMpriceMem(Integer mpMpriceMemId) {
        // Returns null for a missing member-scope id, matching getMpMprice.
        if (StringUtils.isBlank(mpMpriceMemId)) {
            this.logger.error(CODE + ".getMpMpriceMem", "param is null");
            return null;
        }
        return mpMpriceService.getMpMpriceMem(mpMpriceMemId);
    }

    /**
     * 更新用户价格设置商品设置用户范围
     *
     */
    @RequestMapping(value = "updateMpMpriceMem.json", name = "更新用户价格设置商品设置用户范围")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceMem(HttpServletRequest request, MpMpriceMemDomain mpMpriceMemDomain) {
        // Member-scope update binds request fields directly; it has no JSON-string variant.
        if (null == mpMpriceMemDomain) {
            this.logger.error(CODE + ".updateMpMpriceMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        mpMpriceMemDomain.setTenantCode(getTenantCode(request));
        return mpMpriceService.updateMpMpriceMem(mpMpriceMemDomain);
    }

    /**
     * 删除用户价格设置商品设置用户范围
     *
     */
    @RequestMapping(value = "deleteMpMpriceMem.json", name = "删除用户价格设置商品设置用户范围")
    @ResponseBody
    public HtmlJsonReBean deleteMpMpriceMem(Integer mpMpriceMemId) {
        // Deletes one member scope by its Integer id after the blank check.
        if (StringUtils.isBlank(mpMpriceMemId)) {
            this.logger.error(CODE + ".deleteMpMpriceMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return mpMpriceService.deleteMpMpriceMem(mpMpriceMemId);
    }

    /**
     * 查询用户价格设置商品设置用户范围分页列表
     *
     */
    @RequestMapping(value = "queryMpMpriceMemPage.json", name = "查询用户价格设置商品设置用户范围分页列表")
    @ResponseBody
    public SupQueryResult<MpMpriceMemReDomain> queryMpMpriceMemPage(HttpServletRequest request) {
        // Same order and fuzzy flags as the other page queries; this same query is reused by
        // queryMpMpriceMemGroupCodePage.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return mpMpriceService.queryMpMpriceMemPage(param);
    }

    /**
     * 更新用户价格设置商品设置用户范围状况
     *
     */
    @RequestMapping(value = "updateMpMpriceMemState.json", name = "更新用户价格设置商品设置用户范围状态")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceMemState(String mpMpriceMemId, Integer dataState, Integer oldDataState) {
        // Member-scope state change: String id parsed with Integer.valueOf, fourth argument null.
        if (StringUtils.isBlank(mpMpriceMemId)) {
            this.logger.error(CODE + ".updateMpMpriceMemState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return mpMpriceService.updateMpMpriceMemState(Integer.valueOf(mpMpriceMemId), dataState, oldDataState, null);
    }

    /**
     * 增加用户价格设置商品设置明细
     *
     */
    @RequestMapping(value = "saveMpMpriceConf.json", name = "增加用户价格设置商品设置明细")
    @ResponseBody
    public HtmlJsonReBean saveMpMpriceConf(HttpServletRequest request, MpMpriceConfDomain mpMpriceConfDomain) {
        // Detail-row save: null guard, then the tenant code from the request.
        if (null == mpMpriceConfDomain) {
            this.logger.error(CODE + ".saveMpMpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        mpMpriceConfDomain.setTenantCode(getTenantCode(request));
        return mpMpriceService.saveMpMpriceConf(mpMpriceConfDomain);
    }

    /**
     * 获取用户价格设置商品设置明细信息
     *
     */
    @RequestMapping(value = "getMpMpriceConf.json", name = "获取用户价格设置商品设置明细信息")
    @ResponseBody
    public MpMpriceConfReDomain getMpMpriceConf(Integer mpMpriceConfId) {
        // Returns null for a missing detail-row id.
        if (StringUtils.isBlank(mpMpriceConfId)) {
            this.logger.error(CODE + ".getMpMpriceConf", "param is null");
            return null;
        }
        return mpMpriceService.getMpMpriceConf(mpMpriceConfId);
    }

    /**
     * 更新用户价格设置商品设置明细
     *
     */
    @RequestMapping(value = "updateMpMpriceConf.json", name = "更新用户价格设置商品设置明细")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceConf(HttpServletRequest request, MpMpriceConfDomain mpMpriceConfDomain) {
        // Detail-row update follows the same guard-then-stamp order as the other bound-field
        // updates.
        if (null == mpMpriceConfDomain) {
            this.logger.error(CODE + ".updateMpMpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        mpMpriceConfDomain.setTenantCode(getTenantCode(request));
        return mpMpriceService.updateMpMpriceConf(mpMpriceConfDomain);
    }

    /**
     * 删除用户价格设置商品设置明细
     *
     */
    @RequestMapping(value = "deleteMpMpriceConf.json", name = "删除用户价格设置商品设置明细")
    @ResponseBody
    public HtmlJsonReBean deleteMpMpriceConf(Integer mpMpriceConfId) {
        // Deletes one detail row by its Integer id after the blank check.
        if (StringUtils.isBlank(mpMpriceConfId)) {
            this.logger.error(CODE + ".deleteMpMpriceConf", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return mpMpriceService.deleteMpMpriceConf(mpMpriceConfId);
    }

    /**
     * 查询用户价格设置商品设置明细分页列表
     *
     */
    @RequestMapping(value = "queryMpMpriceConfPage.json", name = "查询用户价格设置商品设置明细分页列表")
    @ResponseBody
    public SupQueryResult<MpMpriceConfReDomain> queryMpMpriceConfPage(HttpServletRequest request) {
        // Detail-row paging uses the same order and fuzzy flags as the other page queries.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return mpMpriceService.queryMpMpriceConfPage(param);
    }

    /**
     * 更新用户价格设置商品设置明细状况
     *
     */
    @RequestMapping(value = "updateMpMpriceConfState.json", name = "更新用户价格设置商品设置明细状态")
    @ResponseBody
    public HtmlJsonReBean updateMpMpriceConfState(String mpMpriceConfId, Integer dataState, Integer oldDataState) {
        // Detail-row state change: String id parsed with Integer.valueOf, fourth argument null.
        if (StringUtils.isBlank(mpMpriceConfId)) {
            this.logger.error(CODE + ".updateMpMpriceConfState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return mpMpriceService.updateMpMpriceConfState(Integer.valueOf(mpMpriceConfId), dataState, oldDataState, null);
    }

    /**
     * Takes no parameters and no input checks; the result of mpMpriceService.queryMpriceLoadCache
     * is returned unchanged.
     */
    @RequestMapping(value = "queryApiparamAllotLoadCache.json", name = "ApiparamAllot加载CACHE")
    @ResponseBody
    public HtmlJsonReBean queryApiparamAllotLoadCache() {

        return mpMpriceService.queryMpriceLoadCache();
    }
    
    /**
     * Pages users through a member scope. It runs the member-scope page query with the request
     * filters plus order and fuzzy, and takes mpriceMemValue from the first row only as a group
     * code. If no scope row matches, the response is null. For example, if the first row holds
     * group "G1", users are returned for group G1 in the request's tenant.
     */
    @RequestMapping(value = "queryMpMpriceMemGroupCodePage.json", name = "查询用户分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryMpMpriceMemGroupCodePage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String tenantCode=getTenantCode(request);
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult=null;
        // The member-scope result is read without a null check, so this assumes the service always
        // returns a result object.
        SupQueryResult<MpMpriceMemReDomain> mpMpriceMemReDomainSupQueryResult=mpMpriceService.queryMpMpriceMemPage(param);
        if(ListUtil.isNotEmpty(mpMpriceMemReDomainSupQueryResult.getList())) {
            umUserinfoReDomainBeanSupQueryResult=queryUserinfoPageByGroupCode(tenantCode,mpMpriceMemReDomainSupQueryResult.getList().get(0).getMpriceMemValue());
        }
        return umUserinfoReDomainBeanSupQueryResult;
    }
    /**
     * Expands a group into user info. It fetches the group membership rows for groupCode and
     * tenantCode, joins each row's userinfoCode with commas and queries users by that list. An
     * empty group returns null before any user query runs.
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageByGroupCode(String tenantCode,String groupCode){
        Map<String, Object> param=new HashMap<String, Object>();
        param.put("groupCode", groupCode);
        param.put("tenantCode",tenantCode);
        SupQueryResult<UmGroupListReDomain> umGroupListReDomainSupQueryResult=umGroupService.queryGroupListPage(param);
        // Each row contributes one userinfoCode; duplicate codes are appended as they come.
        List<UmGroupListReDomain> umGroupList=umGroupListReDomainSupQueryResult.getList();
        if(ListUtil.isEmpty(umGroupList)) {
            return null;
        }
        StringBuffer infoCodeStr=new StringBuffer();
        for (UmGroupListReDomain umGroup : umGroupList) {
            infoCodeStr.append(umGroup.getUserinfoCode()+",");
        }
        // Removes the trailing comma left by the loop. For example, rows U1 and U2 build "U1,U2,"
        // and this trims it to "U1,U2". The list is known to be non-empty here, so the length is
        // at least 1.
        String infoCode=infoCodeStr.substring(0, infoCodeStr.length()-1);
        // The same map is reused, so the user query also receives the groupCode and tenantCode
        // entries alongside userinfoCode.
        param.put("userinfoCode",infoCode);
        return userService.queryUserinfoPage(param);
    }
}
