/*
 * Provides the JSON endpoints under /web/reb/points for rebate points records, their goods and
 * channel-user child rows, and the related rule and conf settings. A new record is saved first.
 * The generated points code and the tenant are then stamped onto every child row before the rows
 * are saved in batches. Last, the record is turned into an ActiveDomain and sent on through
 * ExService. Reads return a points record with its goods and users loaded by tenant and points
 * code. Most other endpoints bind a JSON string, set the tenant from the request, and hand the
 * domain to the service.
 */
package cn.com.qj.bff.controller.reb;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mh.ActiveDomain;
import cn.com.qj.bff.domain.mh.ActiveRebateDomain;
import cn.com.qj.bff.domain.reb.RebPointsConfDomain;
import cn.com.qj.bff.domain.reb.RebPointsConfReDomain;
import cn.com.qj.bff.domain.reb.RebPointsDomain;
import cn.com.qj.bff.domain.reb.RebPointsGoodsDomain;
import cn.com.qj.bff.domain.reb.RebPointsGoodsReDomain;
import cn.com.qj.bff.domain.reb.RebPointsReDomain;
import cn.com.qj.bff.domain.reb.RebPointsRuleDomain;
import cn.com.qj.bff.domain.reb.RebPointsRuleReDomain;
import cn.com.qj.bff.domain.reb.RebPointsUsersDomain;
import cn.com.qj.bff.domain.reb.RebPointsUsersReDomain;
import cn.com.qj.bff.service.mh.ExService;
import cn.com.qj.bff.service.nm.NmNoService;
import cn.com.qj.bff.service.reb.RebPointsGoodsService;
import cn.com.qj.bff.service.reb.RebPointsService;
import cn.com.qj.bff.service.reb.RebPointsUsersService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 返利开启  使用比例 APICON
 *
 */
@Controller
@RequestMapping(value = "/web/reb/points", name = "返利开启  使用比例")
public class RebPointsCon extends SpringmvcController {
    /**
     * Prefix for the logger keys; each handler appends its own method name, as in
     * "reb.points.con.savePoints".
     */
    private static String CODE = "reb.points.con";

    @Autowired
    private RebPointsService rebPointsService;
    @Autowired
    RebPointsGoodsService rebPointsGoodsService;
    @Autowired
    RebPointsUsersService rebPointsUsersService;
    @Autowired
    NmNoService nmNoService;
    @Autowired
    ExService exService;

    /**
     * Context name handed to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "points";
    }

    @RequestMapping(value = "savePoints.json", name = "增加返利开启")
    @ResponseBody
    public HtmlJsonReBean savePoints(HttpServletRequest request, String rebPointsDomainStr) {
        // A blank JSON string is rejected before any bill number is drawn, so no code is used up.
        if (StringUtils.isBlank(rebPointsDomainStr)) {
            logger.error(CODE + ".savePoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsDomain rebPointsDomain = JsonUtil.buildNormalBinder()
                .getJsonToObject(rebPointsDomainStr, RebPointsDomain.class);

        // Draws the next bill number for this tenant from the numbering service. The code needs
        // this value to have at least four characters, because only its last four are kept.
        String maxBillNumber = nmNoService.createMaxBillNumber(null, "RebPoints", "rebPoints", getTenantCode(request));
        // Builds the points code as "FL" plus today's date as yyyyMMdd plus the last four
        // characters of the bill number. For example, bill number "000123" gives the suffix
        // "0123".
        String rebPointsCode = "FL" + DateUtils.getDateString(new Date(), "yyyyMMdd") + maxBillNumber.substring(maxBillNumber.length() - 4);
        rebPointsDomain.setPointsCode(rebPointsCode);
        // Tenant, channel and member name come from the request and session and overwrite any
        // values in the posted JSON.
        rebPointsDomain.setTenantCode(getTenantCode(request));
        rebPointsDomain.setChannelCode(getChannelCode(request));
        rebPointsDomain.setMemberName(getUserSession(request).getUserName());

        // The parent record is saved before any child rows. If this save fails, its result is
        // returned at once, so no goods, users or OA activity are written.
        HtmlJsonReBean htmlJsonReBean = rebPointsService.savePoints(rebPointsDomain);
        if (!htmlJsonReBean.isSuccess()){
            return htmlJsonReBean;
        }
        //保存返利商品信息
        List<RebPointsGoodsDomain>  rebPointsGoodsDomainList = rebPointsDomain.getRebPointsGoodsDomainList();
        if (CollectionUtils.isNotEmpty(rebPointsGoodsDomainList)){
            for (RebPointsGoodsDomain rebPointsGoodsDomain : rebPointsGoodsDomainList){
                // Each goods row is tied to its parent by the freshly generated code and the
                // parent's tenant. Any code or tenant sent in the JSON for the row is replaced.
                rebPointsGoodsDomain.setPointsCode(rebPointsCode);
                rebPointsGoodsDomain.setTenantCode(rebPointsDomain.getTenantCode());
            }
            rebPointsGoodsService.savePointsGoodsBatch(rebPointsGoodsDomainList);
        }
        //保存特定渠道人员信息
        List<RebPointsUsersDomain>  rebPointsUsersDomainList = rebPointsDomain.getRebPointsUsersDomainList();
        // Users are handled like goods; an empty or missing list skips the batch save entirely.
        if (CollectionUtils.isNotEmpty(rebPointsUsersDomainList)){
            for (RebPointsUsersDomain rebPointsUsersDomain : rebPointsUsersDomainList){
                rebPointsUsersDomain.setPointsCode(rebPointsCode);
                rebPointsUsersDomain.setTenantCode(rebPointsDomain.getTenantCode());
            }
            rebPointsUsersService.saveRebPointsUsersBatch(rebPointsUsersDomainList);
        }
        // The response is the result of sending the activity, not of the earlier saves.
        // createActive runs after the loops, so the lists it passes on already carry the stamped
        // code and tenant.
        return exService.sendActiveToOa(createActive(rebPointsDomain));
    }

    /**
     * Copies header fields of the saved record into an ActiveDomain and the rebate details into a
     * nested ActiveRebateDomain. The goods and users lists are handed over by reference rather
     * than rebuilt.
     */
    private ActiveDomain createActive(RebPointsDomain rebPointsDomain) {
        ActiveDomain activeDomain = new ActiveDomain();
        activeDomain.setGrantNo(rebPointsDomain.getPointsCode());
        // The apply date is the time of sending, not any date taken from the record.
        activeDomain.setApplyDate(new Date());
        activeDomain.setApplyDepart(rebPointsDomain.getPointsUserqua());
        activeDomain.setApplyPerson(rebPointsDomain.getMemberName());
        activeDomain.setBrandName(rebPointsDomain.getFchannelClassifyName());
        activeDomain.setStartTime(rebPointsDomain.getPointsStartdate());
        activeDomain.setEndTime(rebPointsDomain.getPointsEstartdate());
        activeDomain.setTenantCode(rebPointsDomain.getTenantCode());
        activeDomain.setGrantType(rebPointsDomain.getFundType());
        ActiveRebateDomain activeRebate = new ActiveRebateDomain();
        activeRebate.setRebPointsGoodsDomainList(rebPointsDomain.getRebPointsGoodsDomainList());
        activeRebate.setRebPointsUsersDomainList(rebPointsDomain.getRebPointsUsersDomainList());
        activeRebate.setRebType(rebPointsDomain.getPointsDatetype());
        activeRebate.setComplianceRebType(rebPointsDomain.getPointsDatatype());
        activeRebate.setUpointsName(rebPointsDomain.getUpointsName());
        activeRebate.setActiveFeeRemark(rebPointsDomain.getPointsRemark());
        activeDomain.setActiveRebate(activeRebate);
        return activeDomain;
    }

    @RequestMapping(value = "getPoints.json", name = "获取返利开启  使用比例信息")
    @ResponseBody
    public RebPointsReDomain getPoints(Integer pointsId) {
        // A missing id returns null instead of an error bean, and a record not found also returns
        // null.
        if (StringUtils.isBlank(pointsId)) {
            logger.error(CODE + ".getPoints", "param is null");
            return null;
        }
        RebPointsReDomain points = rebPointsService.getPoints(pointsId);
        if (points==null){
            return points;
        }
        // Tenant plus points code form the key used to look up both kinds of child rows. This is
        // the same pair that savePoints stamps onto them.
        Map<String,Object> map = new HashMap<>();
        map.put("tenantCode",points.getTenantCode());
        map.put("pointsCode",points.getPointsCode());
//        获取返利商品信息
        List<RebPointsGoodsDomain> rebPointsGoodsDomainList = new ArrayList<>();
        SupQueryResult<RebPointsGoodsReDomain> rebPointsGoodsReDomainSupQueryResult = rebPointsGoodsService.queryPointsGoodsPage(map);
        if(rebPointsGoodsReDomainSupQueryResult!=null && CollectionUtils.isNotEmpty(rebPointsGoodsReDomainSupQueryResult.getList())){
            // Each Re domain is added into a list typed to the base domain, so the record's
            // setters accept it.
            for (RebPointsGoodsReDomain rebPointsGoodsReDomain : rebPointsGoodsReDomainSupQueryResult.getList()){
                rebPointsGoodsDomainList.add(rebPointsGoodsReDomain);
            }
        }
        // The list is set even when the query returned nothing or null, so callers always get a
        // list, possibly empty, never a null one.
        points.setRebPointsGoodsDomainList(rebPointsGoodsDomainList);
//      获取特定渠道用户信息
        List<RebPointsUsersDomain> rebPointsUsersDomainList= new ArrayList<>();
        SupQueryResult<RebPointsUsersReDomain> rebPointsUsersReDomainSupQueryResult = rebPointsUsersService.queryPointsUsersPage(map);
        if(rebPointsUsersReDomainSupQueryResult !=null && CollectionUtils.isNotEmpty(rebPointsUsersReDomainSupQueryResult.getList())){
            for (RebPointsUsersReDomain rebPointsUsersReDomain : rebPointsUsersReDomainSupQueryResult.getList()){
                rebPointsUsersDomainList.add(rebPointsUsersReDomain);
            }
        }
        points.setRebPointsUsersDomainList(rebPointsUsersDomainList);

        return points;
    }

    @RequestMapping(value = "updatePoints.json", name = "更新返利开启  使用比例")
    @ResponseBody
    public HtmlJsonReBean updatePoints(HttpServletRequest request, String rebPointsDomainStr) {
        if (StringUtils.isBlank(rebPointsDomainStr)) {
            logger.error(CODE + ".updatePoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsDomain rebPointsDomain = JsonUtil.buildNormalBinder()
                .getJsonToObject(rebPointsDomainStr, RebPointsDomain.class);

        // Only the tenant is taken from the request here; child rows are left alone.
        // updatePointsStr also updates the child rows.
        rebPointsDomain.setTenantCode( getTenantCode(request));
        return rebPointsService.updatePoints(rebPointsDomain);
    }

    @RequestMapping(value = "deletePoints.json", name = "删除返利开启  使用比例")
    @ResponseBody
    public HtmlJsonReBean deletePoints(Integer pointsId) {
        // Like the other handlers, a missing id yields an error bean without calling the service.
        if (StringUtils.isBlank(pointsId)) {
            logger.error(CODE + ".deletePoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rebPointsService.deletePoints(pointsId);
    }


    @RequestMapping(value = "queryPointsPage.json", name = "查询返利开启  使用比例分页列表")
    @ResponseBody
    public SupQueryResult<RebPointsReDomain> queryPointsPage(HttpServletRequest request) {
        // assemMapParam may give null. The order and fuzzy flags are added only to a real map, and
        // whatever results is passed to the service as it stands.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebPointsService.queryPointsPage(param);
    }

    @RequestMapping(value = "updatePointsState.json", name = "更新返利开启  使用比例状态")
    @ResponseBody
    public HtmlJsonReBean updatePointsState(String pointsId, Integer dataState, Integer oldDataState) {
        // The id arrives as a string, so a non-numeric value makes Integer.valueOf throw
        // NumberFormatException after the blank check passes.
        if (StringUtils.isBlank(pointsId)) {
            logger.error(CODE + ".updatePointsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Both the new and the expected old state are handed over, and the fourth argument is
        // always null from this endpoint.
        return rebPointsService.updatePointsState(Integer.valueOf(pointsId), dataState, oldDataState, null);
    }



    @RequestMapping(value = "queryPointsPageStr.json", name = "查询返利开启  使用比例分页列表")
    @ResponseBody
    public SupQueryResult<RebPointsReDomain> queryPointsPageStr(HttpServletRequest request) {
        // Behaves the same as queryPointsPage, calling the same service method with the same
        // flags.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebPointsService.queryPointsPage(param);
    }

    @RequestMapping(value = "updatePointsStr.json", name = "更新返利开启  使用比例")
    @ResponseBody
    public HtmlJsonReBean updatePointsStr(HttpServletRequest request, String rebPointsDomainStr) {
        if (StringUtils.isBlank(rebPointsDomainStr)) {
            logger.error(CODE + ".updatePoints", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsDomain rebPointsDomain = JsonUtil.buildNormalBinder()
                .getJsonToObject(rebPointsDomainStr, RebPointsDomain.class);

        rebPointsDomain.setTenantCode( getTenantCode(request));
        // Child rows are updated one at a time as received in the JSON, users first and then
        // goods. Only after that is the parent record updated, and the parent's result is what is
        // returned.
        if (CollectionUtils.isNotEmpty(rebPointsDomain.getRebPointsUsersDomainList())){
            for (RebPointsUsersDomain rebPointsUsersDomain:rebPointsDomain.getRebPointsUsersDomainList()){
                rebPointsUsersService.updateRebPointsUsers(rebPointsUsersDomain);
            }
        }
        if (CollectionUtils.isNotEmpty(rebPointsDomain.getRebPointsGoodsDomainList())){
            for (RebPointsGoodsDomain rebPointsGoodsDomain:rebPointsDomain.getRebPointsGoodsDomainList()){
                rebPointsGoodsService.updatePointsGoods(rebPointsGoodsDomain);
            }
        }
        return rebPointsService.updatePoints(rebPointsDomain);
    }

    @RequestMapping(value = "queryPointsRulePage.json", name = "查询返利设置查询")
    @ResponseBody
    public SupQueryResult<RebPointsRuleReDomain> queryPointsRulePage(HttpServletRequest request) {
        // Rule rows are queried with the same order and fuzzy flags as the points list.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebPointsService.queryPointsRulePage(param);
    }

    @RequestMapping(value = "updatePointsRule.json", name = "修改返利设置")
    @ResponseBody
    public HtmlJsonReBean updatePointsRule(HttpServletRequest request, String rebPointsRuleDomainStr) {
        if (StringUtils.isBlank(rebPointsRuleDomainStr)) {
            logger.error(CODE + ".updatePointsRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsRuleDomain rebPointsRuleDomain = JsonUtil.buildNormalBinder()
                .getJsonToObject(rebPointsRuleDomainStr, RebPointsRuleDomain.class);

        // The tenant from the request replaces any tenant in the posted rule.
        rebPointsRuleDomain.setTenantCode( getTenantCode(request));
        return rebPointsService.updatePointsRule(rebPointsRuleDomain);
    }


    @RequestMapping(value = "queryPointsConfPage.json", name = "查询返利设置查询")
    @ResponseBody
    public SupQueryResult<RebPointsConfReDomain> queryPointsConfPage(HttpServletRequest request) {
        // Conf rows are paged the same way as the points and rule lists.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rebPointsService.queryPointsConfPage(param);
    }

    @RequestMapping(value = "updatePointsConf.json", name = "修改返利设置")
    @ResponseBody
    public HtmlJsonReBean updatePointsConf(HttpServletRequest request, String rebPointsConfDomainStr) {
        if (StringUtils.isBlank(rebPointsConfDomainStr)) {
            logger.error(CODE + ".updatePointsRule", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RebPointsConfDomain rebPointsConfDomain = JsonUtil.buildNormalBinder()
                .getJsonToObject(rebPointsConfDomainStr, RebPointsConfDomain.class);
        // As with rules, the tenant comes from the request before the conf update is delegated.
        rebPointsConfDomain.setTenantCode( getTenantCode(request));
        return rebPointsService.updatePointsConf(rebPointsConfDomain);
    }
}
