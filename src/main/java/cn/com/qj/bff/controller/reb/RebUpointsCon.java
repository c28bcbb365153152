/*
 * Spring MVC controller that serves JSON endpoints for member rebate balance records and their
 * flow entries, plus export and grant submission. Most endpoints reject a blank argument, bind the
 * JSON string or request parameters, take the tenant code from the request and hand the work to
 * RebUpointsService. queryUpointsPageToStr can narrow results by phone through UserService, start
 * an asynchronous Excel export, or add phone and channel data to each row. The export later calls
 * back into makeExcelData, which flattens records into column maps, using coverUpointsAndListExcel
 * for per-entry rows. saveUpointsList takes a bill number from NmNoService, saves the entry, and
 * only on success builds a GrantDomain and sends it through ExService.
 */
package cn.com.qj.bff.controller.reb;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mh.GrantDomain;
import cn.com.qj.bff.domain.reb.RebUpointsDomain;
import cn.com.qj.bff.domain.reb.RebUpointsListDomain;
import cn.com.qj.bff.domain.reb.RebUpointsListReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.mh.ExService;
import cn.com.qj.bff.service.nm.NmNoService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 会员返利 前端控制器
 */
@Controller
@RequestMapping(value = "/web/reb/upoints", name = "用户返利")
public class RebUpointsCon extends SpringmvnNewController{
    /**
     * Prefix for logger keys; each method appends its own suffix, so saveUpoints logs under
     * "reb.upoints.con.saveUpoints".
     */
    private static String CODE = "reb.upoints.con";
    @Autowired
    private UserService userService;

    @Autowired
    private RebUpointsService rebUpointsService;

    @Autowired
    ExService exService;

    @Autowired
    NmNoService nmNoService;
    /**
     * Overrides the base-class hook with the fixed context name "upoints".
     */
    @Override
    protected String getContext() {
        return "upoints";
    }


    //region Description 用户返利 ##################################################################

    /**
     * <p>Title: saveUpoints</p>
     * <p>Description: 增加用户返利</p>
     * @param rebUpointsDomainStr 用户返利相关信息
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveUpoints.json", name = "增加用户返利")
    @ResponseBody
    public HtmlJsonReBean saveUpoints(HttpServletRequest request,String rebUpointsDomainStr) {
        // The blank check runs before JSON binding, so an empty body never reaches the binder; the
        // caller gets ERRORCODE with the message "null".
        if (StringUtils.isBlank(rebUpointsDomainStr)) {
            logger.error(CODE + ".saveUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebUpointsDomain rebUpointsDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebUpointsDomainStr, RebUpointsDomain.class);
        // The tenant code comes from the request and replaces any tenantCode carried in the JSON
        // before the service sees the domain.
        rebUpointsDomain.setTenantCode(getTenantCode(request));
        return rebUpointsService.saveUpoints(rebUpointsDomain);
    }

    /**
     * <p>Title: getUpoints</p>
     * <p>Description: 获取用户返利信息</p>
     * @param upointsId 数据id
     * @return RebUpointsReDomain
     */
    @RequestMapping(value = "getUpoints.json", name = "获取用户返利信息")
    @ResponseBody
    public RebUpointsReDomain getUpoints(Integer upointsId) {
        // A missing id ends the call before the service is reached; the endpoint then returns a
        // null body, not an error bean.
        if (StringUtils.isBlank(upointsId)) {
            logger.error(CODE + ".getUpoints", "param is null");
            return null;
        }
        return rebUpointsService.getUpoints(upointsId);
    }

    /**
     * <p>Title: updateUpoints</p>
     * <p>Description: 更新用户返利</p>
     * @param rebUpointsDomainStr 用户返利相关信息
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateUpoints.json", name = "更新用户返利")
    @ResponseBody
    public HtmlJsonReBean updateUpoints(HttpServletRequest request,String rebUpointsDomainStr) {
        if (StringUtils.isBlank(rebUpointsDomainStr)) {
            logger.error(CODE + ".updateUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Binding and tenant stamping mirror saveUpoints; any tenantCode in the JSON is
        // overwritten the same way.
        RebUpointsDomain rebUpointsDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebUpointsDomainStr, RebUpointsDomain.class);
        rebUpointsDomain.setTenantCode(getTenantCode(request));
        return rebUpointsService.updateUpoints(rebUpointsDomain);
    }

    /**
     * <p>Title: deleteUpoints</p>
     * <p>Description: 删除用户返利</p>
     * @param upointsId 数据id
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteUpoints.json", name = "删除用户返利")
    @ResponseBody
    public HtmlJsonReBean deleteUpoints(Integer upointsId) {
        // A missing id returns an error bean, so the service delete is only called with an id
        // present.
        if (StringUtils.isBlank(upointsId)) {
            logger.error(CODE + ".deleteUpoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rebUpointsService.deleteUpoints(upointsId);
    }

    /**
     * <p>Title: queryUpointsPage</p>
     * <p>Description: 查询用户返利分页列表</p>
     * @param request 请求
     * @return SupQueryResult<RebUpointsReDomain>
     */
    @RequestMapping(value = "queryUpointsPage.json", name = "查询用户返利分页列表")
    @ResponseBody
    public SupQueryResult<RebUpointsReDomain> queryUpointsPage(HttpServletRequest request) {
        // The parameter map is assembled from the request; the order and fuzzy flags are added
        // only when a map was actually built.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebUpointsService.queryUpointsPage(param);
    }

    /**
     * <p>Title: updateUpointsState</p>
     * <p>Description: 更新用户返利状态</p>
     * @param upointsId    数据id
     * @param dataState    目标状态
     * @param oldDataState 老状态
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateUpointsState.json", name = "更新用户返利状态")
    @ResponseBody
    public HtmlJsonReBean updateUpointsState(String upointsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(upointsId)) {
            logger.error(CODE + ".updateUpointsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The string id is parsed here, so a non-numeric value such as "12a" throws
        // NumberFormatException rather than returning an error bean; the fourth service argument
        // is passed as null.
        return rebUpointsService.updateUpointsState(Integer.valueOf(upointsId), dataState, oldDataState, null);
    }

    /**
     * <p>Title: queryUpointsPageStr</p>
     * <p>Description: 查询自己的用户返利余额</p>
     * @param request 请求
     * @return RebUpointsReDomain
     */
    @RequestMapping(value = "queryUpointsPageStr.json", name = "查询用户返利余额分页列表")
    @ResponseBody
    public RebUpointsReDomain queryUpointsPageStr(HttpServletRequest request) {
        // The member is taken from the session's user pcode, not from a request parameter, so this
        // endpoint only looks up the caller's own balance.
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryUpointsPageStr", "userSession is null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("memberCode", userSession.getUserPcode());
        param.put("tenantCode", getTenantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // The same paged query as queryUpointsPage is reused; only the first row is returned, and
        // null is returned when there is no result or the list is empty.
        SupQueryResult<RebUpointsReDomain> supQueryResult = rebUpointsService.queryUpointsPage(param);
        if (EmptyUtil.isEmpty(supQueryResult) || ListUtil.isEmpty(supQueryResult.getList())) {
            return null;
        }
        return supQueryResult.getList().get(0);
    }

    //endregion Description 用户返利 ##################################################################
    //region Description 用户返利日志 ##################################################################

    /**
     * <p>Title: queryUpointsListPage</p>
     * <p>Description: 查询用户返利日志分页列表</p>
     * @param request 请求
     * @return SupQueryResult<RebUpointsListReDomain>
     */
    @RequestMapping(value = "queryUpointsListPage.json", name = "查询用户返利流水分页列表")
    @ResponseBody
    public SupQueryResult<RebUpointsListReDomain> queryUpointsListPage(HttpServletRequest request) {
        // Unlike queryUpointsPage, this adds the tenant code from the request explicitly before
        // the order and fuzzy flags.
        Map<String, Object> param = assemMapParam(request);
        param.put("tenantCode", getTenantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebUpointsService.queryUpointsListPage(param);
    }

    /**
     * <p>Title: queryUpointsPageToStr</p>
     * <p>Description: 查询用户返利分页列表，可按手机号筛选、导出或补充用户手机号</p>
     * @param request 请求
     * @return SupQueryResult<RebUpointsReDomain>
     */
    @RequestMapping(value = "queryUpointsPageToStr.json", name = "查询用户返利分页列表")
    @ResponseBody
    public SupQueryResult<RebUpointsReDomain> queryUpointsPageToStr(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // A phone filter is turned into a member filter: users with that phone in the current
        // tenant are looked up, and their userinfo codes are joined with commas, so matches U1 and
        // U2 give memberCode "U1,U2".
        if (param.containsKey("userinfoPhone")){
            //筛选用户信息数据
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(new HashMap<String, Object>(){{
                put("tenantCode", getTenantCode(request));
                put("userinfoPhone", param.get("userinfoPhone"));
            }});
            if (!EmptyUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult) && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList()) ){
                param.put("memberCode", org.apache.commons.lang3.StringUtils.join(umUserinfoReDomainBeanSupQueryResult.getList().stream().map(item -> item.getUserinfoCode()).collect(Collectors.toList()), ","));
            } else {
                // When no user has the phone, an empty result is returned at once and the rebate
                // query is skipped.
                return new SupQueryResult<RebUpointsReDomain>();
            }
        }
        // An excelTemplate parameter turns the request into an export: "UpointsExcel" picks file
        // name UpointsPageExport, "UpointsAndListExcel" picks UpointsListExport, and any other
        // value keeps an empty file name.
        if(param.containsKey("excelTemplate")){
            String fileName = "";
            if(StringUtils.equals((String) param.get("excelTemplate"), "UpointsExcel")){
                fileName = "UpointsPageExport";
            }
            else if (StringUtils.equals((String) param.get("excelTemplate"), "UpointsAndListExcel")){
                fileName = "UpointsListExport";
            }
            logger.error(".queryUpointsPageToStr.param", param.toString() + "====" + fileName);
            // The export is handed to the base class with the service router name and the same
            // params, phone filter included; the endpoint returns null and does not wait for the
            // file.
            exportExcelAsy(param, request, fileName, "reb.upoints.queryUpointsPage");
            return null;
        }
        SupQueryResult<RebUpointsReDomain> rebUpointsReDomainSupQueryResult = rebUpointsService.queryUpointsPage(param);
        if (!EmptyUtil.isEmpty(rebUpointsReDomainSupQueryResult) && ListUtil.isNotEmpty(rebUpointsReDomainSupQueryResult.getList())){
            // With getUserPhone present, each returned row costs one getUserinfoByCode call, so a
            // page of 20 rows makes 20 lookups; rows whose user is not found keep their phone and
            // channel fields unchanged.
            if (param.containsKey("getUserPhone")){
                for (RebUpointsReDomain rebUpointsReDomain: rebUpointsReDomainSupQueryResult.getList()) {
                    UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(rebUpointsReDomain.getMemberCode(), getTenantCode(request));
                    if (null != userinfoByCode){
                        rebUpointsReDomain.setUserinfoPhone(userinfoByCode.getUserinfoPhone());
                        rebUpointsReDomain.setChannelCode(userinfoByCode.getUserinfoChannelcode());
                        rebUpointsReDomain.setChannelName(userinfoByCode.getUserinfoChannelname());
                    }
                }
            }
        }
        return rebUpointsReDomainSupQueryResult;
    }

    /**
     * <p>Title: queryUpointsListPageToStr</p>
     * <p>Description: 查询用户返利详情列表</p>
     * @param request 请求
     * @param memberCode 会员编号
     * @return SupQueryResult<RebUpointsListReDomain>
     */
    @RequestMapping(value = "queryUpointsListPageToStr.json", name = "查询用户返利流水分页列表")
    @ResponseBody
    public SupQueryResult<RebUpointsListReDomain> queryUpointsListPageToStr(HttpServletRequest request, String memberCode) {
        // The session only gates access here; the member queried is the memberCode request
        // parameter, which replaces any memberCode the assembled map held.
        UserSession userSession = getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryUpointsListPageToStr", "userSession is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("memberCode", memberCode);
        // Only the order flag is set; no fuzzy flag is added, unlike the other list queries.
        if (null != param) {
            param.put("order", true);
        }
        return rebUpointsService.queryUpointsListPage(param);
    }

    //endregion Description 用户返利日志 ##################################################################
    //region Description 导出 ##################################################################
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // The json is a serialized page result; its raw list is serialized again and rebound so
        // each element becomes a typed RebUpointsReDomain.
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<Map<String, Object>> mapList = new ArrayList<>();
        // Templates are matched exactly; any other template returns an empty list, while an empty
        // page for a known template returns null.
        if ("UpointsExcel".equals(excelTemplate)) {
            List<RebUpointsReDomain> rebUpointsReDomains = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RebUpointsReDomain.class);
            if (ListUtil.isEmpty(rebUpointsReDomains))
                return null;
            for (RebUpointsReDomain rebUpointsReDomain : rebUpointsReDomains) {

                // Phone and channel come from the user record found by the row's own member and
                // tenant codes; rows without a user are exported without them.
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(rebUpointsReDomain.getMemberCode(), rebUpointsReDomain.getTenantCode());
                if (null != userinfoByCode) {
                    rebUpointsReDomain.setUserinfoPhone(userinfoByCode.getUserinfoPhone());
                    rebUpointsReDomain.setChannelCode(userinfoByCode.getUserinfoChannelcode());
                    rebUpointsReDomain.setChannelName(userinfoByCode.getUserinfoChannelname());
                }
                // A JSON round trip turns the enriched domain into the column map that becomes one
                // sheet row.
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                        JsonUtil.buildNonDefaultBinder().toJson(rebUpointsReDomain)
                        , String.class, Object.class);
                mapList.add(objectToMap);
            }
        } else if ("UpointsAndListExcel".equals(excelTemplate)) {
            // This template writes one row per flow entry, so a member with three entries yields
            // three rows that share the balance columns and differ in the entry columns.
            List<RebUpointsReDomain> rebUpointsReDomains = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RebUpointsReDomain.class);
            if (ListUtil.isEmpty(rebUpointsReDomains))
                return null;

            for (RebUpointsReDomain rebUpointsReDomain : rebUpointsReDomains) {
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(rebUpointsReDomain.getMemberCode(), rebUpointsReDomain.getTenantCode());
                if (null != userinfoByCode) {
                    rebUpointsReDomain.setUserinfoPhone(userinfoByCode.getUserinfoPhone());
                    rebUpointsReDomain.setChannelCode(userinfoByCode.getUserinfoChannelcode());
                    rebUpointsReDomain.setChannelName(userinfoByCode.getUserinfoChannelname());
                }
                // 根据会员编号查询用户返利流水信息
                SupQueryResult<RebUpointsListReDomain> rebUpointsListReDomainSupQueryResult = rebUpointsService.queryUpointsListPage(new HashMap<String, Object>() {{
                    put("memberCode", rebUpointsReDomain.getMemberCode());
                    put("tenantCode", rebUpointsReDomain.getTenantCode());
                }});
                if (!EmptyUtil.isEmpty(rebUpointsListReDomainSupQueryResult) && ListUtil.isNotEmpty(rebUpointsListReDomainSupQueryResult.getList())) {
                    for (RebUpointsListReDomain rebUpointsListReDomain : rebUpointsListReDomainSupQueryResult.getList()) {
                        // A fresh map is built for every entry because coverUpointsAndListExcel
                        // writes into the map it receives; reusing one map would make all rows for
                        // a member the same object.
                        Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
                                JsonUtil.buildNonDefaultBinder().toJson(rebUpointsReDomain)
                                , String.class, Object.class);
                        Map<String, Object> stringObjectMap = coverUpointsAndListExcel(objectToMap, rebUpointsReDomain, rebUpointsListReDomain);
                        mapList.add(stringObjectMap);
                    }
                }else{
                    // A member with no flow entries still gets one row, so every balance record
                    // appears in the export.
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rebUpointsReDomain), String.class, Object.class);
                    // The gmtCreate column holds the entry date in this template, so it is blanked
                    // when there is no entry instead of showing the balance record's own date.
                    objectToMap.put("gmtCreate", "");
                    // When memberMcode is blank, the user's phone found above fills that column
                    // instead.
                    if(StringUtils.isBlank(rebUpointsReDomain.getMemberMcode())){//么有手机号码的情况取联系电话
                        objectToMap.put("memberMcode", rebUpointsReDomain.getUserinfoPhone());
                    }
                    mapList.add(objectToMap);
                }
            }
        }
        return mapList;
    }

    /**
     * 用户返利和返利列表 excel
     *
     * @param objectToMap
     * @param rebUpointsReDomain
     * @param rebUpointsListReDomain
     */
    private Map<String, Object> coverUpointsAndListExcel(Map<String, Object> objectToMap, RebUpointsReDomain rebUpointsReDomain, RebUpointsListReDomain rebUpointsListReDomain) {
        // Direction codes become labels: "0", "8" and "10" get their text; any other code leaves
        // whatever the map already held under that key.
        String upointsListDirection = rebUpointsListReDomain.getUpointsListDirection();
        if (StringUtils.equals(upointsListDirection, "0")) {
            objectToMap.put("upointsListDirection", "充值返利");
        } else if (StringUtils.equals(upointsListDirection, "8")) {
            objectToMap.put("upointsListDirection", "订单抵扣");
        } else if (StringUtils.equals(upointsListDirection, "10")) {
            objectToMap.put("upointsListDirection", "发货单退款");
        }
        // A null amount is set to zero on the entry object itself, so the negate below cannot hit
        // a null value.
        if (null == rebUpointsListReDomain.getUpointsListNum()){
            rebUpointsListReDomain.setUpointsListNum(BigDecimal.ZERO);
        }
        // Direction "8" amounts are shown negated, so a deduction of 50 appears as -50; every
        // other direction keeps its sign.
        if (StringUtils.equals(upointsListDirection, "8")) {
            objectToMap.put("upointsListNum", rebUpointsListReDomain.getUpointsListNum().negate());

        } else {
            objectToMap.put("upointsListNum", rebUpointsListReDomain.getUpointsListNum());

        }
        // These entry fields overwrite same-named fields copied from the balance record, so the
        // row shows the entry's after-balance, member name and operator data.
        objectToMap.put("upointsAfnum", rebUpointsListReDomain.getUpointsAfnum());
        objectToMap.put("memberName", rebUpointsListReDomain.getMemberName());
        objectToMap.put("upointsListOpcode", rebUpointsListReDomain.getUpointsListOpcode());
        objectToMap.put("upointsListOpmark", rebUpointsListReDomain.getUpointsListOpmark());
        // The entry creation time is written as a day-only string in yyyy-MM-dd form.
        objectToMap.put("gmtCreate", DateUtils.getDateString(rebUpointsListReDomain.getGmtCreate(), "yyyy-MM-dd"));
        if(StringUtils.isBlank(rebUpointsReDomain.getMemberMcode())){//么有手机号码的情况取联系电话
            objectToMap.put("memberMcode", rebUpointsReDomain.getUserinfoPhone());
        }
        return objectToMap;
    }
    //endregion Description 导出 ##################################################################
    //region Description 返利发放 ##################################################################
    /**
     * <p>Title: saveUpointsList</p>
     * <p>Description: 增加返利发放申请</p>
     * @param rebUpointsListDomainStr 返利发放日志相关信息
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "saveUpointsList.json", name = "增加返利发放申请")
    @ResponseBody
    public HtmlJsonReBean saveUpointsList(HttpServletRequest request, String rebUpointsListDomainStr) {
        if (StringUtils.isBlank(rebUpointsListDomainStr)) {
            logger.error(CODE + ".saveUpointsList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebUpointsListDomain rebUpointsListDomain = JsonUtil.buildNormalBinder().getJsonToObject(rebUpointsListDomainStr, RebUpointsListDomain.class);


        // The bill number is created before saving, so the saved entry and the grant built later
        // share the same code.
        String maxBillNumber = nmNoService.createMaxBillNumber(null, "RebPoints", "rebPoints", getTenantCode(request));
        rebUpointsListDomain.setTenantCode(getTenantCode(request));
        rebUpointsListDomain.setUpointsListCode(maxBillNumber);
        // The service receives the entry with tenant and bill number already set; the grant is
        // built from this same object.
        HtmlJsonReBean htmlJsonReBean = rebUpointsService.saveUpointsList(rebUpointsListDomain);

        // If saving fails, the save result is returned and no grant is sent.
        if(!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        // On success the response is the outcome of sending the grant, not the save result.
        return exService.sendGrantToOa(createGrant(rebUpointsListDomain));
    }

    /**
     * <p>Title: getUpointsList</p>
     * <p>Description: 获取返利发放申请信息</p>
     * @param upointsListId 数据id
     * @return RebUpointsListReDomain
     */
    @RequestMapping(value = "getUpointsList.json", name = "获取返利发放申请信息")
    @ResponseBody
    public RebUpointsListReDomain getUpointsList(Integer upointsListId) {
        // A missing id returns null without calling the service.
        if (StringUtils.isBlank(upointsListId)) {
            logger.error(CODE + ".getUpoints", "param is null");
            return null;
        }
        return rebUpointsService.getUpointsList(upointsListId);
    }
    /**
     * Builds the grant from the saved entry: the bill number becomes the grant number, the apply
     * date is the current time, the grant type is the fixed label 返利发放, and the other fields are
     * copied one to one, so it must run after the tenant and bill codes are set.
     */
    private GrantDomain createGrant(RebUpointsListDomain rebUpointsListDomain){
        GrantDomain grantDomain = new GrantDomain();
        grantDomain.setGrantNo(rebUpointsListDomain.getUpointsListCode());

        grantDomain.setApplyDate(new Date());
        grantDomain.setApplyPerson(rebUpointsListDomain.getMemberName());
        grantDomain.setApplyDepart(rebUpointsListDomain.getPointsUserqua());

        grantDomain.setBrandName(rebUpointsListDomain.getUpointsListOpcode1());
        grantDomain.setGrantType("返利发放");
        grantDomain.setAmout(rebUpointsListDomain.getUpointsBfonum());
        grantDomain.setSettleAmout(rebUpointsListDomain.getUpointsBflnum());
        grantDomain.setCustomerName(rebUpointsListDomain.getUpointsListExname());
        grantDomain.setGrantSubNo(rebUpointsListDomain.getUpointsListOpmem());
        grantDomain.setRemark(rebUpointsListDomain.getUpointsListRemark());
        grantDomain.setSapCode(rebUpointsListDomain.getUpointsListExcode());
        grantDomain.setSignName(rebUpointsListDomain.getUpointsListOpcode2());
        grantDomain.setTenantCode(rebUpointsListDomain.getTenantCode());
        return grantDomain;
    }
    //endregion Description 返利发放 ##################################################################
}
