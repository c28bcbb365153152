/*
 * Serves the product-brand endpoints under /web/rs/brand: create, read, update, delete,
 * enable/disable and many brand listings for different callers. Every create goes through the
 * private saveBrand, which picks the owning member from the session or tenant and stamps tenant
 * and channel codes. It then rejects a name that the same tenant and member already use under
 * goods class "B2B", and only then hands the domain to RsBrandService. Deletion first confirms
 * that no valid resource goods or brand relation still references the brand's code. Most listing
 * endpoints build a parameter map from the request and pass it through queryBrandMain, which adds
 * ordering and fuzzy flags and resolves the channel from the merchant before querying.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.rs.RsBrandDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.rs.RsBrandRelationService;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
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

@Controller
@RequestMapping(value = "/web/rs/brand", name = "商品品牌")
public class RsBrandCon extends SpringmvcController {
    /**
     * Prefix for logger keys, giving messages such as "rs.brand.con.saveBrand" or
     * "rs.brand.con.deleteBrand".
     */
    private static String CODE = "rs.brand.con";

    @Override
    protected String getContext() {
        // Overrides the base controller's context name with "brand".
        return "brand";
    }

    /**
     * Performs every brand read and write here: paged queries, get by id or name, save, update,
     * state change and delete.
     */
    @Autowired
    private RsBrandService rsBrandService;

    /**
     * Used only by deleteBrand, to find goods that still carry the brand code.
     */
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    /**
     * Used only by deleteBrand, to find brand relations that still carry the brand code.
     */
    @Autowired
    private RsBrandRelationService rsBrandRelationService;

    @Autowired
    private DisChannelService disChannelService;

    /**
     * TYPE_PLAT, TYPE_BUS and TYPE_USER are the values the private saveBrand compares its type
     * argument against to choose whose member code and name the new brand gets.
     */
    protected static String TYPE_PLAT = "plat";

    protected static String TYPE_BUS = "bus";

    protected static String TYPE_USER = "user";

    /**
     * 添加
     *
     * @param rsBrandDomain
     * @return
     */
    @RequestMapping(value = "saveBrand.json", name = "增加商品品牌")
    @ResponseBody
    public HtmlJsonReBean saveBrand(HttpServletRequest request, RsBrandDomain rsBrandDomain) {
        // Passing a null type selects the branch where the owner is chosen by the caller's
        // membership check and not fixed by the endpoint.
        return saveBrand(request, rsBrandDomain, null);
    }

    /**
     * 添加
     *
     * @param rsBrandDomain
     * @return
     */
    @RequestMapping(value = "saveBrandForPlat.json", name = "增加商品品牌(平台)")
    @ResponseBody
    public HtmlJsonReBean saveBrandForPlat(HttpServletRequest request, RsBrandDomain rsBrandDomain) {
        // Platform variant: the brand is always owned by the tenant's member code and named "平台",
        // whoever is logged in.
        return saveBrand(request, rsBrandDomain, TYPE_PLAT);
    }

    /**
     * 添加
     *
     * @param rsBrandDomain
     * @return
     */
    @RequestMapping(value = "saveBrandForUser.json", name = "增加商品品牌(用户)")
    @ResponseBody
    public HtmlJsonReBean saveBrandForUser(HttpServletRequest request, RsBrandDomain rsBrandDomain) {
        // User variant: the brand is owned by the session user's own member code and company name.
        return saveBrand(request, rsBrandDomain, TYPE_USER);
    }

    /**
     * Shared create path; the order is owner, then tenant and channel, then duplicate check, then
     * channel override, then save, so the duplicate query already sees the final tenant and member
     * codes.
     */
    private HtmlJsonReBean saveBrand(HttpServletRequest request, RsBrandDomain rsBrandDomain, String type) {
        // A null domain returns an error bean with message "null" before the session is touched.
        if (null == rsBrandDomain) {
            this.logger.error(CODE + ".saveBrand", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The session is read once and used by the member-based branches; the platform branch
        // takes the tenant member code from the request instead.
        UserSession userSession = getUserSession(request);
        if (StringUtils.isBlank(type)) {
            // When the caller passes the platform membership check, the brand is filed under the
            // tenant's member as "平台"; otherwise it belongs to the logged-in user's member and
            // company.
            if (checkMemquaPlat(request)) {
                rsBrandDomain.setMemberCode(getTenantMemberCode(request));
                rsBrandDomain.setMemberName("平台");
            } else {
                rsBrandDomain.setMemberCode(userSession.getUserPcode());
                rsBrandDomain.setMemberName(userSession.getMerberCompname());
            }
            if (StringUtils.isNotBlank(rsBrandDomain.getMemberCode())) {
                DisChannel disChannel = getChannelByMemRe(rsBrandDomain.getMemberCode(), request);
                if (null != disChannel) {
                    rsBrandDomain.setGoodsClass(disChannel.getGoodsClass());
                }
            }
        } else if (TYPE_PLAT.equals(type)) {
            // Same owner as the platform branch above, but without the membership check.
            rsBrandDomain.setMemberCode(getTenantMemberCode(request));
            rsBrandDomain.setMemberName("平台");
        } else if (TYPE_BUS.equals(type)) {
            // Prefers the session's parent member code and name when a parent code is present, and
            // falls back to the user's own member code and company name.
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsBrandDomain.setMemberCode(userSession.getUserinfoParentCode());
                rsBrandDomain.setMemberName(userSession.getUserinfoParentName());
            } else {
                rsBrandDomain.setMemberCode(userSession.getUserPcode());
                rsBrandDomain.setMemberName(userSession.getMerberCompname());
            }
        } else if (TYPE_USER.equals(type)) {
            // Same owner as the non-platform path of the untyped branch, without any channel
            // lookup.
            rsBrandDomain.setMemberCode(userSession.getUserPcode());
            rsBrandDomain.setMemberName(userSession.getMerberCompname());
        }
        // Tenant and request channel are set after the owner so that both the duplicate query and
        // makeChannel work on a fully stamped domain.
        rsBrandDomain.setTenantCode(getTenantCode(request));
        // Default channel from the request; makeChannel below replaces it when the owner member
        // has a channel of its own.
        rsBrandDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
        // Duplicate check filter: tenant plus member plus brand name within goods class "B2B". For
        // example, member M1 saving "Acme" fails if M1 already has "Acme", while member M2 in the
        // same tenant may still save "Acme".
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", rsBrandDomain.getTenantCode());
        param.put("memberCode", rsBrandDomain.getMemberCode());
        param.put("brandName", rsBrandDomain.getBrandName());
        param.put("goodsClass", "B2B");
        SupQueryResult<RsBrandReDomain> result = this.rsBrandService.queryBrandPage(param);
        // Any row at all counts as a duplicate; a null result or an empty list lets the save go
        // ahead.
        if (null != result && ListUtil.isNotEmpty(result.getList())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品品牌重复");
        }
        // The stored goods class is set to "B2B" after the check, so it matches the class the
        // duplicate query just searched.
        rsBrandDomain.setGoodsClass("B2B");
        // Runs last before saving so that a member-specific channel code and name win over the
        // request channel set earlier.
        makeChannel(rsBrandDomain, request);
        // The service's result bean is returned to the client as is.
        return this.rsBrandService.saveBrand(rsBrandDomain);
    }

    /**
     * Copies channel code and name from the channel found for the brand's member; it leaves the
     * domain untouched when the domain or request is null, the member code is blank, or no channel
     * is found.
     */
    private void makeChannel(RsBrandDomain rsBrandDomain, HttpServletRequest request) {
        if (null == rsBrandDomain || null == request) {
            return;
        }
        String memberCode = rsBrandDomain.getMemberCode();
        if (StringUtils.isBlank(memberCode)) {
            return;
        }
        DisChannel disChannel = getChannelByMemRe(memberCode, request);
        if (null == disChannel) {
            return;
        }
        rsBrandDomain.setChannelCode(disChannel.getChannelCode());
        rsBrandDomain.setChannelName(disChannel.getChannelName());
    }

    /**
     * 获取信息
     *
     * @param brandId
     * @return
     */
    @RequestMapping(value = "getBrand.json", name = "获取商品品牌信息")
    @ResponseBody
    public RsBrandDomain getBrand(String brandId) {
        // A blank id yields a null body rather than an error bean; a non-numeric id makes
        // Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(brandId)) {
            this.logger.error(CODE + ".getBrand", "param is null");
            return null;
        }
        return this.rsBrandService.getBrand(Integer.valueOf(brandId));
    }

    /**
     * 编辑
     *
     * @param rsBrandDomain
     * @return
     */
    @RequestMapping(value = "updateBrand.json", name = "编辑商品品牌")
    @ResponseBody
    public HtmlJsonReBean updateBrand(HttpServletRequest request, RsBrandDomain rsBrandDomain) {
        // Update keeps the client's fields but overwrites tenant and channel with values from the
        // request, so a client cannot move a brand to another tenant or channel through this call.
        if (null == rsBrandDomain) {
            this.logger.error(CODE + ".updateBrand", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsBrandDomain.setTenantCode(getTenantCode(request));
        rsBrandDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
        return this.rsBrandService.updateBrand(rsBrandDomain);
    }

    /**
     * 删除
     *
     * @param brandId
     * @return
     */
    @RequestMapping(value = "deleteBrand.json", name = "删除商品品牌")
    @ResponseBody
    public HtmlJsonReBean deleteBrand(HttpServletRequest request, String brandId) {
        // Three guards each return an error bean with message "null": blank id, no brand for that
        // id, or a brand without a code.
        if (StringUtils.isBlank(brandId)) {
            this.logger.error(CODE + ".deleteBrand", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The brand is loaded first because the usage checks search by brand code, not by the
        // numeric id.
        RsBrandReDomain brandReDomain = this.rsBrandService.getBrand(Integer.valueOf(brandId));
        if (null == brandReDomain) {
            this.logger.error(CODE + ".deleteBrand", "brand is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String brandCode = brandReDomain.getBrandCode();
        if (StringUtils.isBlank(brandCode)) {
            this.logger.error(CODE + ".deleteBrand", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // One map serves both usage queries: brand code, tenant and request channel, with fuzzy
        // and validFlag set to true.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("brandCode", brandCode);
        param.put("tenantCode", getTenantCode(request));
        param.put("channelCode", BaseInterUtil.getChannelCode(request));
        param.put("fuzzy", true);
        param.put("validFlag", true);
        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = this.rsResourceGoodsService.queryResourceGoodsPage(param);
        SupQueryResult<RsBrandRelationReDomain> brandRelationReDomainSupQueryResult = this.rsBrandRelationService.queryBrandRelationPage(param);
        // A non-empty list from either query blocks the delete with "商品品牌使用中"; only when both are
        // empty is the brand removed by id.
        if ((null != rsResourceGoodsReDomainSupQueryResult.getList() && rsResourceGoodsReDomainSupQueryResult.getList().size() > 0) || (null != brandRelationReDomainSupQueryResult.getList() && brandRelationReDomainSupQueryResult.getList().size() > 0)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品品牌使用中");
        }
        return this.rsBrandService.deleteBrand(Integer.valueOf(brandId));
    }

    /**
     * 分销商用户品牌
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBrandPageForDis.json", name = "分销商用户品牌")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageForDis(HttpServletRequest request) {
        // Distributor listing: the generic request map is narrowed to the session user's member
        // code before the shared query.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        param.put("memberCode", userSession.getUserPcode());
        return queryBrandMain(param, request);
    }

    /**
     * 列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBrandPage.json", name = "商品品牌列表(分页)")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPage(HttpServletRequest request) {
        // The member-scoped map is built and then its memberCode is removed, so this listing is
        // not limited to one member's brands.
        Map<String, Object> param = assemMapMemberParam(request);
        param.remove("memberCode");
        return queryBrandMain(param, request);
    }

    /**
     * 列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBrandPageByUser.json", name = "商品品牌列表(分页)")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageByUser(HttpServletRequest request) {
        // Restricts the listing to the session user's member code and also records the request
        // channel in the map.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        param.put("memberCode", userSession.getUserPcode());
        param.put("channelCode", BaseInterUtil.getChannelCode(request));
        return queryBrandMain(param, request);
    }

    /**
     * 列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBrandPageForCms.json", name = "商品品牌列表(分页)")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageForCms(HttpServletRequest request) {
        // This endpoint and the ones after it that only call assemMapParam and queryBrandMain
        // differ in URL and mapping name alone; they share the same filters and result.
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param, request);
    }
    /**
     * 列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBrandPageForSh.json", name = "商品品牌列表(分页)-分销")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageForSh(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param, request);
    }
    /**
     * 列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBrandFromFdRel.json", name = "商品品牌列表(分页)-福点发布")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromFdRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param, request);
    }
    /**
     * 列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBrandFromXnRel.json", name = "商品品牌列表(分页)-虚拟发布")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromXnRel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param, request);
    }

    /**
     * 列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBrandFromFdEdit.json", name = "商品品牌列表(分页)-福点编辑")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromFdEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param, request);
    }
    /**
     * 列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBrandFromXnEdit.json", name = "商品品牌列表(分页)-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromXnEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param, request);
    }
    /**
     * 列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBrandFromTcEdit.json", name = "商品品牌列表(分页)-套餐编辑")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromTcEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param, request);
    }
    /**
     * 列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBrandFromGysEdit.json", name = "商品品牌列表(分页)-供应商编辑")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromGysEdit(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param, request);
    }
    /**
     * 列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBrandPageFromC.json", name = "商品品牌列表(分页)- C端")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageFromC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param, request);
    }
    /**
     * 列表(分页)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryBrandFromGoodsClass.json", name = "商品品牌列表- 虚拟分类页")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromGoodsClass(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return queryBrandMain(param, request);
    }

    /**
     * Shared paged query: adds order and fuzzy flags, resolves the merchant's channel and calls
     * RsBrandService with the map.
     */
    private SupQueryResult<RsBrandReDomain> queryBrandMain(Map<String, Object>param, HttpServletRequest request){
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Logs the full parameter map as JSON at error level on every call.
        logger.error(CODE + "queryBrandMain" + JsonUtil.buildNormalBinder().toJson(param));
        // goodsClass is read from a freshly assembled request map, not from param, so a caller
        // removing or changing it in param does not affect this check.
        String goodsClass = (String) assemMapParam(request).get("goodsClass");
        // The channel comes from the merchant code and replaces any channelCode already in the
        // map, including a null value when no channel is found.
        String channelCode = getChannelByMem(getMerchantCode(request), request);
        param.put("channelCode", channelCode);
        // A listing that asks for a goods class while the merchant has no channel returns a null
        // body instead of running the query.
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".queryBrandMain.goodsClass");
            return null;
        }
        return rsBrandService.queryBrandPage(param);
    }

    /**
     * Member-scoped paged query: same order and fuzzy flags, but the filter is the member code
     * taken from the request and no channel is resolved.
     */
    private SupQueryResult<RsBrandReDomain> queryBrandMainByMemberCode(Map<String, Object>param, HttpServletRequest request){
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String memberCode = BaseInterUtil.getMemberCode(request);
        param.put("memberCode", memberCode);
        // A blank member code returns null without querying, so no unfiltered list is returned.
        if (StringUtils.isBlank(memberCode)) {
            logger.error(CODE + ".queryBrandMain.goodsClass");
            return null;
        }
        return rsBrandService.queryBrandPage(param);
    }

    /**
     * 编辑 状态
     *
     * @param brandId
     * @param dataState
     * @return
     */
    @RequestMapping(value = "updateBrandState.json", name = "编辑商品品牌状态")
    @ResponseBody
    public HtmlJsonReBean updateBrandState(String brandId, Integer dataState, Integer oldDataState) {
        // Passes the client's new and old state straight through; the service receives both so it
        // can apply the change against the expected current state.
        if (StringUtils.isBlank(brandId)) {
            this.logger.error(CODE + ".updateBrandState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.rsBrandService.updateBrandState(Integer.valueOf(brandId), dataState, oldDataState);
    }

    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandFromMsc.json", name = "商品品牌列表-频道列表")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromMsc(HttpServletRequest request){
        // The list endpoints from here on unwrap the paged result to a plain list and return null
        // when the shared query returned null.
        Map<String,Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param,request);
        if(null == qlist){
            return null;
        }
        return qlist.getList();
    }
    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandFromDisGys.json", name = "商品品牌列表-渠道供应商")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromDisGys(HttpServletRequest request){
        Map<String,Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param,request);
        if(null == qlist){
            return null;
        }
        return qlist.getList();
    }

    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandFromDisGysBySer.json", name = "商品品牌列表-渠道供应商 - 技术中台")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromDisGysBySer(HttpServletRequest request){
        // Builds the map from the raw request parameters instead of assemMapParam, so tenantCode
        // has to arrive as a request parameter.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(null == param){
            param = new HashMap<String,Object>();
        }
        // Applies the same goods-class and channel rule as queryBrandMain, but does not set the
        // fuzzy flag.
        String goodsClass = (String) assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request), request);
        param.put("channelCode", channelCode);
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".queryBrandMain.goodsClass");
            return null;
        }
        // A missing or blank tenantCode returns null before any query runs.
        String tenantCode = (String) param.get("tenantCode");
        if(null == tenantCode || StringUtils.isBlank(tenantCode)){
            logger.error(CODE + ".queryBrandFromDisGysBySer","param is null");
            return null;
        }
        // Only the order flag is added; the result is the page's list, or null when the service
        // returned nothing.
        param.put("order",true);
        SupQueryResult<RsBrandReDomain> supQueryResult = this.rsBrandService.queryBrandPage(param);
        if(null != supQueryResult && null != supQueryResult.getList()){
            return supQueryResult.getList();
        }
        logger.error(CODE + ".queryBrandFromDisGysBySer","result is null");
        return null;
    }
    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandFromDisZx.json", name = "商品品牌列表-渠道直销")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromDisZx(HttpServletRequest request){
        Map<String,Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param,request);
        if(null == qlist){
            return null;
        }
        return qlist.getList();
    }
    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandFromDisSale.json", name = "商品品牌列表-销售渠道")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromDisSale(HttpServletRequest request){
        Map<String,Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param,request);
        if(null == qlist){
            return null;
        }
        return qlist.getList();
    }
    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandFromDisStore.json", name = "商品品牌列表-门店渠道")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandFromDisStore(HttpServletRequest request){
        // Unlike the neighbouring list endpoints, the store-channel listing returns the paged
        // result with its paging data.
        Map<String,Object> param = assemMapParam(request);
        return queryBrandMain(param,request);
    }
    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBraFromDisZxBySer.json", name = "商品品牌列表-渠道直销 - 技术中台")
    @ResponseBody
    public List<RsBrandReDomain> queryBraFromDisZxBySer(HttpServletRequest request){
        // Follows the same steps as queryBrandFromDisGysBySer: raw parameters, goods-class and
        // channel check, required tenantCode, ordered query, plain list.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if(null == param){
            param = new HashMap<String,Object>();
        }
        String goodsClass = (String) assemMapParam(request).get("goodsClass");
        String channelCode = getChannelByMem(getMerchantCode(request), request);
        param.put("channelCode", channelCode);
        if (StringUtils.isNotBlank(goodsClass) && StringUtils.isBlank(channelCode)) {
            logger.error(CODE + ".queryBrandMain.goodsClass");
            return null;
        }
        // Log keys here reuse the queryBrandFromDisGysBySer name, so log searches for that key
        // also match this endpoint.
        String tenantCode = (String) param.get("tenantCode");
        if(null == tenantCode || StringUtils.isBlank(tenantCode)){
            logger.error(CODE + ".queryBrandFromDisGysBySer","param is null");
            return null;
        }
        param.put("order",true);
        SupQueryResult<RsBrandReDomain> supQueryResult = this.rsBrandService.queryBrandPage(param);
        if(null != supQueryResult && null != supQueryResult.getList()){
            return supQueryResult.getList();
        }
        logger.error(CODE + ".queryBrandFromDisGysBySer","result is null");
        return null;
    }
    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandFromQy.json", name = "商品品牌列表-权益")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromQy(HttpServletRequest request){
        Map<String,Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param,request);
        if(null == qlist){
            return null;
        }
        return qlist.getList();
    }
    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandFromRs.json", name = "商品品牌列表-母子商品")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromRs(HttpServletRequest request){
        Map<String,Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param,request);
        if(null == qlist){
            return null;
        }
        return qlist.getList();
    }
    /**
     * 权益 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandFromQyForPlat.json", name = "商品品牌列表-权益给平台")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromQyForPlat(HttpServletRequest request){
        Map<String,Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param,request);
        if(null == qlist){
            return null;
        }
        return qlist.getList();
    }
    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandFromTc.json", name = "商品品牌列表-套餐商品")
    @ResponseBody
    public List<RsBrandReDomain> queryBrandFromTc(HttpServletRequest request){
        Map<String,Object> param = assemMapParam(request);
        SupQueryResult<RsBrandReDomain> qlist = queryBrandMain(param,request);
        if(null == qlist){
            return null;
        }
        return qlist.getList();
    }

    /**
     * 检查商品名称
     *
     * @param request
     * @param brandName
     * @return
     */
    @RequestMapping(value = "checkBrandName.json", name = "检查商品名称")
    @ResponseBody
    public RsBrandReDomain checkBrandName(HttpServletRequest request, String brandName) {
        // A blank name returns a null body; otherwise the lookup is scoped to the request's tenant
        // only, not to a member.
        if (StringUtils.isBlank(brandName)) {
            this.logger.error(CODE + ".checkBrandName", "参数为空");
            return null;
        }
        return this.rsBrandService.getBrandByName(brandName, getTenantCode(request));
    }

    /**
     * 列表
     *
     * @param request
     */
    private List<RsBrandReDomain> queryBrandMain(HttpServletRequest request)
    {
        Map<String,Object> param = assemMapParam(request);
        param.put("order", true);
        String  goodsClass = (String)assemMapParam(request).get("goodsClass");
        String  channelCode = getChannelByMem(getMerchantCode(request),request);
        param.put("channelCode",channelCode);
        if(StringUtils.isNotBlank(goodsClass)&& StringUtils.isBlank(channelCode)){
            logger.error(CODE+".queryBrandMain.goodsClass");
            return null;
        }
        makeDefPage(param);
        SupQueryResult<RsBrandReDomain> supQueryResult = this.rsBrandService.queryBrandPage(param);
        if(null != supQueryResult && null != supQueryResult.getList()){
            return supQueryResult.getList();
        }
        return null;
    }


    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandPageForC.json", name = "商品品牌列表(分页-C端)")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageForC(HttpServletRequest request){
        // C-side listing using the generic request map and the shared paged query.
        Map<String,Object> param = assemMapParam(request);
        return queryBrandMain(param,request);
    }

    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandPageByMem.json", name = "商品品牌列表")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageByMem(HttpServletRequest request){
        // Keeps the memberCode from the member-scoped map, unlike queryBrandPage, which removes
        // it.
        Map<String,Object> param = assemMapMemberParam(request);
        return queryBrandMain(param,request);
    }

    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandPageForRet.json", name = "商品品牌列表-分销商")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageForRet(HttpServletRequest request){
        // Same member-scoped query as queryBrandPageByMem under a distributor-facing URL.
        Map<String,Object> param = assemMapMemberParam(request);
        return queryBrandMain(param,request);
    }

    /**
     * 编辑 状态停用
     *
     * @param brandId
     * @param dataState
     * @return
     */
    @RequestMapping(value = "brandStateStop.json", name = "编辑商品品牌状态-停用")
    @ResponseBody
    public HtmlJsonReBean brandStateStop(String brandId, Integer dataState, Integer oldDataState) {
        // The dataState and oldDataState parameters are accepted but not used; the call below
        // always passes -1 as the new state and 0 as the expected old one.
        if (StringUtils.isBlank(brandId)) {
            this.logger.error(CODE + ".updateBrandState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.rsBrandService.updateBrandState(Integer.valueOf(brandId), -1, 0);
    }
    /**
     * 编辑 状态启用
     *
     * @param brandId
     * @return
     */
    @RequestMapping(value = "brandStateStart.json", name = "编辑商品品牌状态-启用")
    @ResponseBody
    public HtmlJsonReBean brandStateStart(String brandId) {
        if (StringUtils.isBlank(brandId)) {
            this.logger.error(CODE + ".updateBrandState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Reverse of brandStateStop: new state 0, expected old state -1.
        return this.rsBrandService.updateBrandState(Integer.valueOf(brandId), 0, -1);
    }
    /**
     * 编辑 状态启用 接口2
     *
     * @param brandId
     * @return
     */
    @RequestMapping(value = "brandStateStartEdit.json", name = "编辑商品品牌状态-启用接口2")
    @ResponseBody
    public HtmlJsonReBean brandStateStartEdit(String brandId) {
        if (StringUtils.isBlank(brandId)) {
            this.logger.error(CODE + ".updateBrandState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same call as brandStateStart, reached through a second URL.
        return this.rsBrandService.updateBrandState(Integer.valueOf(brandId), 0, -1);
    }

    /**
     * 列表
     *
     * @param request
     */
    @RequestMapping(value = "queryBrandPageByDisRetail.json", name = "商品品牌列表-分销商渠道")
    @ResponseBody
    public SupQueryResult<RsBrandReDomain> queryBrandPageByDisRetail(HttpServletRequest request){
        // Filters by the member code from the request through queryBrandMainByMemberCode, so no
        // merchant channel lookup or goods-class check applies.
        Map<String,Object> param = assemMapMemberParam(request);
        return queryBrandMainByMemberCode(param,request);
    }

}
