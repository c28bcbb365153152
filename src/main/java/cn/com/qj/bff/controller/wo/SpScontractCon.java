package cn.com.qj.bff.controller.wo;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.SkuDomain;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sp.SpScontractDomain;
import cn.com.qj.bff.domain.sp.SpScontractFileDomain;
import cn.com.qj.bff.domain.sp.SpScontractFileReDomain;
import cn.com.qj.bff.domain.sp.SpScontractGoodsDomain;
import cn.com.qj.bff.domain.sp.SpScontractGoodsReDomain;
import cn.com.qj.bff.domain.sp.SpScontractReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sp.SpScontractService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.RandomUtils;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Web endpoints for sales contracts, their attachments and their goods lines. Saving or deleting a
 * contract whose ContractPmode is "1" also updates the matching user info's state and end date.
 */
@Controller
@RequestMapping(value = "/web/sp/scontract", name = "销售合同")
public class SpScontractCon extends SpringmvcController {
    private static String CODE = "sp.scontract.con";

    @Autowired
    private SpScontractService spScontractService;

    @Autowired
    private OrgCompanyService orgCompanyService;

    @Autowired
    private CtCustrelService ctCustrelService;
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Autowired
    private OcContractService ocContractService;
    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    private UserService userService;

    @Override
    protected String getContext() {
        return "scontract";
    }

    /**
     * Every contract is saved first. Only ContractPmode "1" goes on to update the member's user
     * info. If that user info cannot be found, an error is returned even though the contract is
     * already saved.
     */
    @RequestMapping(value = "saveScontract.json", name = "增加销售合同")
    @ResponseBody
    public HtmlJsonReBean saveScontract(HttpServletRequest request, SpScontractDomain spScontractDomain) {
        if (null == spScontractDomain) {
            logger.error(CODE + ".saveScontract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (spScontractDomain.getContractEffectivedate() == null) {
            logger.error(CODE + ".saveScontract", "ContractEffectivedate is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请填写生效结束时间");
        }
        if (StringUtils.isEmpty(spScontractDomain.getContractPmode())) {
            logger.error(CODE + ".saveScontract", "ContractEffectivedate is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请填写合同类型");
        }
        spScontractDomain.setChannelCode(BaseInterUtil.getChannelCode(request));

        // The UUID with its hyphens removed gives a 32-character internal contract number.
        spScontractDomain.setScontractNbcode(this.createUUIDString().replace("-", ""));
        spScontractDomain.setTenantCode(this.getTenantCode(request));
        // ContractPmode is known to be non-empty here because of the check above.
        if (!spScontractDomain.getContractPmode().equals("1")) {
            return spScontractService.saveScontract(spScontractDomain);
        }
        HtmlJsonReBean htmlJsonReBean = spScontractService.saveScontract(spScontractDomain);
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        // Mode "1" contracts of this member are read back after the save, so the new contract is
        // among them.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", getTenantCode(request));
        map.put("memberBcode", spScontractDomain.getMemberBcode());
        SupQueryResult<SpScontractReDomain> spScontractReDomainSupQueryResult = spScontractService.queryScontractPage(map);
        // This stays the new contract's date unless the query returns mode "1" contracts. In that
        // case the latest effective date among them is used instead.
        Date effctDate = spScontractDomain.getContractEffectivedate();
        if (spScontractReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(spScontractReDomainSupQueryResult.getList())) {
            // Sorted newest first, so the first element has the latest ContractEffectivedate.
            List<SpScontractReDomain> collect = spScontractReDomainSupQueryResult.getList().stream().
                    filter(s -> "1".equals(s.getContractPmode())).
                    sorted(Comparator.comparing(SpScontractDomain::getContractEffectivedate, Comparator.reverseOrder())).collect(Collectors.toList());
            if (CollectionUtils.isNotEmpty(collect)) {
                effctDate = collect.get(0).getContractEffectivedate();
            }
        }
        // userinfoCode is matched against the contract's memberBcode. When several rows match, the
        // first is used.
        Map<String, Object> queryUserinfoPageMap = new HashMap<>();
        queryUserinfoPageMap.put("tenantCode", this.getTenantCode(request));
        queryUserinfoPageMap.put("userinfoCode", spScontractDomain.getMemberBcode());
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
        if (umUserinfoReDomainBeanSupQueryResult != null && !CollectionUtils.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
            UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
            Map<String, Object> updateUserinfoStateMap = new HashMap<>();
            updateUserinfoStateMap.put("userinfoEdate", effctDate);
            // An end date already in the past sets dataState to -1. A date now or later sets it to
            // 0. The end date is written in both cases.
            if (effctDate.before(new Date())) {
                // The update is skipped when both the state and the end date already match. The
                // save result is then returned unchanged.
                if (umUserinfoReDomainBean.getDataState() != -1 || !effctDate.equals(umUserinfoReDomainBean.getUserinfoEdate())) {
                    htmlJsonReBean = userService.updateUserinfoState(umUserinfoReDomainBean.getUserinfoId(), -1, null, updateUserinfoStateMap);
                }
            } else {
                if (umUserinfoReDomainBean.getDataState() != 0 || !effctDate.equals(umUserinfoReDomainBean.getUserinfoEdate())) {
                    htmlJsonReBean = userService.updateUserinfoState(umUserinfoReDomainBean.getUserinfoId(), 0, null, updateUserinfoStateMap);
                }
            }
            // The result is either the save result or the result of the state update.
            return htmlJsonReBean;
        } else {
            logger.error(CODE + ".saveScontract.queryUserinfoPage", queryUserinfoPageMap);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "经销商信息暂未查到");
        }
    }

    @RequestMapping(value = "getScontract.json", name = "获取销售合同信息")
    @ResponseBody
    public SpScontractReDomain getScontract(Integer scontractId) {
        if (StringUtils.isBlank(scontractId)) {
            logger.error(CODE + ".getScontract", "param is null");
            return null;
        }
        return spScontractService.getScontract(scontractId);
    }

    @RequestMapping(value = "updateScontract.json", name = "更新销售合同")
    @ResponseBody
    public HtmlJsonReBean updateScontract(HttpServletRequest request, SpScontractDomain spScontractDomain) {
        if (null == spScontractDomain) {
            logger.error(CODE + ".updateScontract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        spScontractDomain.setTenantCode(this.getTenantCode(request));
        return spScontractService.updateScontract(spScontractDomain);
    }

    /**
     * For a mode "1" contract, the member's user info is brought up to date before the contract is
     * deleted. A failure to find that user info stops the delete.
     */
    @RequestMapping(value = "deleteScontract.json", name = "删除销售合同")
    @ResponseBody
    public HtmlJsonReBean deleteScontract(Integer scontractId) {
        if (StringUtils.isBlank(scontractId)) {
            logger.error(CODE + ".deleteScontract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SpScontractReDomain scontract = spScontractService.getScontract(scontractId);
        if (scontract == null) {

            logger.error(CODE + ".deleteScontract.getScontract", scontractId);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "合同不存在");

        }
        // Contracts of any other mode are deleted without touching user info.
        if (!scontract.getContractPmode().equals("1")) {
            return spScontractService.deleteScontract(scontractId);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", scontract.getTenantCode());
        map.put("memberBcode", scontract.getMemberBcode());
        SupQueryResult<SpScontractReDomain> spScontractReDomainSupQueryResult = spScontractService.queryScontractPage(map);
        Date effctDate = scontract.getContractEffectivedate();
        // When the member has no contracts at all, the user info is left as is and only the delete
        // runs.
        if (spScontractReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(spScontractReDomainSupQueryResult.getList())) {
            // The contract being deleted is excluded, so the date comes from the mode "1"
            // contracts that will remain. The newest is first.
            List<SpScontractReDomain> collect = spScontractReDomainSupQueryResult.getList().stream().
                    filter(s -> (s.getScontractId().intValue() != scontractId.intValue()) && "1".equals(s.getContractPmode())).
                    sorted(Comparator.comparing(SpScontractDomain::getContractEffectivedate, Comparator.reverseOrder())).collect(Collectors.toList());
            Map<String, Object> queryUserinfoPageMap = new HashMap<>();
            queryUserinfoPageMap.put("tenantCode", scontract.getTenantCode());
            queryUserinfoPageMap.put("userinfoCode", scontract.getMemberBcode());
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(queryUserinfoPageMap);
            if (umUserinfoReDomainBeanSupQueryResult == null || CollectionUtils.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                logger.error(CODE + ".saveScontract.queryUserinfoPage", queryUserinfoPageMap);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "经销商信息暂未查到");
            }
            UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeanSupQueryResult.getList().get(0);
            HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
            Map<String, Object> updateUserinfoStateMap = new HashMap<>();
            // With no other mode "1" contract left, the end date becomes the current time and the
            // state is always set to -1. The result of this update is not checked.
            if (CollectionUtils.isEmpty(collect)) {
                updateUserinfoStateMap.put("userinfoEdate", new Date());
                htmlJsonReBean = userService.updateUserinfoState(umUserinfoReDomainBean.getUserinfoId(), -1, null, updateUserinfoStateMap);
            } else {
                // With other mode "1" contracts remaining, the same rule as in saving applies,
                // using the latest remaining effective date.
                effctDate = collect.get(0).getContractEffectivedate();
                updateUserinfoStateMap.put("userinfoEdate", effctDate);
                if (effctDate.before(new Date())) {
                    if (umUserinfoReDomainBean.getDataState() != -1 || !effctDate.equals(umUserinfoReDomainBean.getUserinfoEdate())) {
                        htmlJsonReBean = userService.updateUserinfoState(umUserinfoReDomainBean.getUserinfoId(), -1, null, updateUserinfoStateMap);
                    }
                } else {
                    if (umUserinfoReDomainBean.getDataState() != 0 || !effctDate.equals(umUserinfoReDomainBean.getUserinfoEdate())) {
                        htmlJsonReBean = userService.updateUserinfoState(umUserinfoReDomainBean.getUserinfoId(), 0, null, updateUserinfoStateMap);
                    }
                }
                // A failed state update returns before deletion, so the contract is kept.
                if(!htmlJsonReBean.isSuccess()){
                    logger.error(CODE + ".saveScontract.updateUserinfoState", umUserinfoReDomainBean.getUserinfoId()+";;;"+updateUserinfoStateMap);
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "经销商信息更新状态失败");
                }
            }
        }
        return spScontractService.deleteScontract(scontractId);

    }

    /**
     * Each built contract is saved in list order. The first failure is returned at once, and
     * contracts saved before it stay saved. On full success the last save result is returned.
     */
    @RequestMapping(value = "saveScontractStr.json", name = "增加销售合同接口")
    @ResponseBody
    public HtmlJsonReBean saveScontract(HttpServletRequest request, String scontractDomainStr, String memberBcode) {
        HtmlJsonReBean htmlJsonReBeanStr = getSpScontractDomains(request, scontractDomainStr, memberBcode);
        // An error from building the contracts is passed back unchanged.
        if (null != htmlJsonReBeanStr && htmlJsonReBeanStr.isSuccess() && null != htmlJsonReBeanStr.getDataObj()) {
            List<SpScontractDomain> scontractList = (List<SpScontractDomain>) htmlJsonReBeanStr.getDataObj();
            HtmlJsonReBean htmlJsonReBean = null;
            for (SpScontractDomain scontractDomain : scontractList) {
                htmlJsonReBean = this.spScontractService.saveScontract(scontractDomain);
                if (!htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }
            }
            return htmlJsonReBean;
        }
        return htmlJsonReBeanStr;
    }

    /**
     * Every domain gets the request's current channel and that channel's name. A goods line can
     * later replace channelCode and channelName with its goods' channel.
     */
    private void makeChannelStr(List<SpScontractDomain> spScontractDomainList, HttpServletRequest request) {
        if (ListUtil.isEmpty(spScontractDomainList) || null == request) {
            return;
        }
        for (SpScontractDomain orderDomain : spScontractDomainList) {
            orderDomain.setChannelCode(getNowChannel(request));
            orderDomain.setChannelName(getChannelName(orderDomain.getChannelCode(), request));
        }
    }
    /**
     * Returns null when userCode or tenantCode is blank. When no employee matches, an empty bean
     * is made so that the member code and customer relation fields can still be carried.
     */
    private OrgUserBean getOrgUserBeanStr(String memberBcode, String userCode, String companyCode, String tenantCode) {
        if (StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode)) {
            return null;
        }
        OrgUserBean orgUserBean = orgCompanyService.getEmpByUserCode(userCode, companyCode, tenantCode);
        if (null == orgUserBean) {
            orgUserBean = new OrgUserBean();
        }
        orgUserBean.setMemberBcode(memberBcode);
        if (StringUtils.isNotBlank(memberBcode)) {
            orgUserBean.setMemberBcode(memberBcode);
            // The customer relation is looked up by the member code as userinfoCode. Only the
            // first match supplies CustrelCode and MemberBname.
            SupQueryResult<CtCustrelReDomain> qcust = ctCustrelService.queryCustrelPage(getQueryMapParam("userinfoCode,tenantCode", memberBcode, tenantCode));
            if (null != qcust && ListUtil.isNotEmpty(qcust.getList())) {
                orgUserBean.setCustrelCode(qcust.getList().get(0).getCustrelCode());
                orgUserBean.setMemberBname(qcust.getList().get(0).getCustrelName());
            }
        }
        return orgUserBean;
    }

    /**
     * Builds a new domain from the order domain and then from orgUserBean, in that order, so
     * properties copied from orgUserBean come last. Session values are then set on top. Returns
     * null when the session or order domain is null, or when copying throws.
     */
    public SpScontractDomain makeScontractDomain(SpScontractDomain orderDomain, String contractType, UserSession userSession, String proappCode, OrgUserBean orgUserBean) throws Exception {
        if (null == userSession || null == orderDomain) {
            logger.error("makeScontractDomain", "UserSession is null");
            return null;
        }
        SpScontractDomain contractDomain = new SpScontractDomain();
        try {
            BeanUtils.copyAllPropertys(contractDomain, orderDomain);
            if (null != orgUserBean) {
                BeanUtils.copyAllPropertys(contractDomain, orgUserBean);
            }
        } catch (Exception e) {
            logger.error("makeScontractDomain.ex", e);
            return null;
        }
        // Without a member code from the request or from orgUserBean, the session user's code and
        // company name are used.
        if (StringUtils.isBlank(contractDomain.getMemberBcode())) {
            contractDomain.setMemberBcode(userSession.getUserPcode());
            contractDomain.setMemberBname(userSession.getMerberCompname());
        }
        contractDomain.setTenantCode(userSession.getTenantCode());
        contractDomain.setAppmanageIcode(proappCode);
        contractDomain.setContractUserurl(userSession.getUserImgurl());
        contractDomain.setUserCode(userSession.getUserCode());
        contractDomain.setUserName(userSession.getUserName());
        // Each contract gets its own random ContractDelcode.
        String randomCode = RandomUtils.generateRandom(6, 2);
        contractDomain.setContractDelcode(randomCode);

        return contractDomain;
    }

    /**
     * All or nothing: if any domain fails to build, or its goods lines fail, the whole result is
     * null and no partial list is returned.
     */
    public List<SpScontractDomain> createScontract(List<SpScontractDomain> orderDomainList, String contractType, UserSession userSession, String proappCode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty) {
        if (ListUtil.isEmpty(orderDomainList) || null == userSession) {
            logger.debug(CODE + ".createScontract", "param is null");
        }
        List<SpScontractDomain> orderDomains = new ArrayList<SpScontractDomain>();
        for (SpScontractDomain orderDomain : orderDomainList) {
            try {
                SpScontractDomain contractDomain = makeScontractDomain(orderDomain, contractType, userSession, proappCode, orgUserBean);
                if (null == contractDomain) {
                    logger.error(CODE + ".createScontract");
                    return null;
                }
                // A blank contractProperty falls back to "0". The first fallback is reused for the
                // rest of the list.
                if (StringUtils.isBlank(contractProperty)) {
                    contractProperty = "0";
                }
                contractDomain.setContractProperty(contractProperty);
                SpScontractDomain spScontractDomain = makeSpScontractGoodsDomainList(contractDomain, orderDomain.getGiftSkuIdList());
                if (null == spScontractDomain) {
                    logger.error(CODE + ".createScontract.makeSpScontractGoodsDomainList");
                    return null;
                }

                orderDomains.add(spScontractDomain);
            } catch (Exception e) {
                logger.error(CODE + ".createScontract.ex", e);
                return null;
            }
        }

        return orderDomains;

    }

    /**
     * Builds one goods line for each requested SKU and stores the contract totals on the domain.
     * Returns null as soon as a SKU cannot be resolved, is not orderable, or cannot be copied.
     * With an empty or null SKU list, every total is zero and the goods list is empty.
     */
    public SpScontractDomain makeSpScontractGoodsDomainList(SpScontractDomain spScontractDomain, List<SkuDomain> giftSkuIdList) {

        List<SpScontractGoodsDomain> spScontractGoodsDomainList = new ArrayList<>();
        BigDecimal goodsNum = BigDecimal.ZERO;
        BigDecimal goodsWeight = BigDecimal.ZERO;
        BigDecimal contractInmoney = BigDecimal.ZERO;
        BigDecimal contractMoney = BigDecimal.ZERO;
        BigDecimal dataBnum = BigDecimal.ZERO;
        BigDecimal dataBweight = BigDecimal.ZERO;
        BigDecimal dataBmoney = BigDecimal.ZERO;
        BigDecimal goodsLogmoney = BigDecimal.ZERO;
        BigDecimal pefMoney = BigDecimal.ZERO;
        BigDecimal sum = BigDecimal.ZERO;
        logger.debug(CODE + ".makeSpScontractGoodsDomainList", JsonUtil.buildNormalBinder().toJson(giftSkuIdList));
        if (ListUtil.isNotEmpty(giftSkuIdList)) {
            for (SkuDomain skuDomain : giftSkuIdList) {
                SpScontractGoodsDomain spScontractGoodsDomain = new SpScontractGoodsDomain();
                // 查询商品信息
                RsSkuReDomain rsSkuReDomain = null;
                // The SKU is looked up by its id first. Its code is used, within the contract's
                // tenant, only when no id is given.
                if (null != skuDomain.getSkuId()) {
                    rsSkuReDomain = rsSkuService.getSku(skuDomain.getSkuId());
                } else if (StringUtils.isNotBlank(skuDomain.getSkuCode())) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("skuCode", skuDomain.getSkuCode());
                    map.put("tenantCode", spScontractDomain.getTenantCode());
                    rsSkuReDomain = rsSkuService.getSkuByCode(map);
                }
                if (null == rsSkuReDomain) {
                    logger.error(CODE + ".makeSpScontractGoodsDomainList.skuCode", "商品不存在  " + skuDomain.getSkuCode());
                    return null;
                }
                // A SKU is accepted only when DataOpbillstate is 1 and GoodsSupplynum is set and
                // above 0. Any other SKU fails the whole contract.
                if (1 == rsSkuReDomain.getDataOpbillstate() && null != rsSkuReDomain.getGoodsSupplynum() && rsSkuReDomain.getGoodsSupplynum().longValue() > 0L) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("goodsCode", rsSkuReDomain.getGoodsCode());
                    map.put("tenantCode", rsSkuReDomain.getTenantCode());
                    //查询商品信息
                    RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(map);
                    if (null == rsResourceGoodsReDomain) {
                        logger.error(CODE + ".makeSpScontractGoodsDomainList", "商品不存在  " + skuDomain.toString());
                        return null;
                    }
                    // The seller member comes from the first accepted goods when the contract has
                    // none. Later goods do not change it.
                    if (StringUtils.isBlank(spScontractDomain.getMemberCode())) {
                        spScontractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
                        spScontractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
                    }

                    try {
                        // The SKU is copied after the goods, so SKU values are copied last.
                        BeanUtils.copyAllPropertys(spScontractGoodsDomain, rsResourceGoodsReDomain);
                        BeanUtils.copyAllPropertys(spScontractGoodsDomain, rsSkuReDomain);
                    } catch (Exception e) {
                        logger.error(CODE + ".makeSpScontractGoodsDomainList", "商品不存在  " + skuDomain.getSkuId());
                        return null;
                    }
                    // The line price is the price sent with the request, not one read from the
                    // SKU.
                    spScontractGoodsDomain.setContractGoodsPrice(skuDomain.getGoodsPinprice());
                    // Channel and mschannel are overwritten for every line, so the contract keeps
                    // the last line's values.
                    spScontractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
                    spScontractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
                    spScontractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
                    spScontractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
                    spScontractGoodsDomain.setMemberBcode(spScontractDomain.getMemberBcode());
                    spScontractGoodsDomain.setMemberBname(spScontractDomain.getMemberBname());
                    spScontractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
                    spScontractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
                    // The contracted weight defaults to zero, but GoodsWeight keeps the raw value,
                    // which may be null.
                    spScontractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO : skuDomain.getGoodsWeght());
                    spScontractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
                    spScontractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());
                    if (null == spScontractGoodsDomain.getContractGoodsPrice()) {
                        spScontractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
                    }
                    if (null == spScontractGoodsDomain.getGoodsNum()) {
                        spScontractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
                    }
                    // GoodsPmoney is the sum of price times quantity. For example, lines of 10 x 3
                    // and 5 x 2 give 40, and goodsNum gives 5.
                    sum = sum.add(spScontractGoodsDomain.getContractGoodsPrice().multiply(spScontractGoodsDomain.getGoodsNum()));
                    goodsNum = goodsNum.add(spScontractGoodsDomain.getGoodsNum());
                    if (null == spScontractGoodsDomain.getGoodsCweight()) {
                        spScontractGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
                    }
                    // Both GoodsWeight and DataBweight on the contract take this sum of contracted
                    // weights.
                    goodsWeight = goodsWeight.add(spScontractGoodsDomain.getGoodsCweight());
                    if (null == spScontractGoodsDomain.getPricesetRefrice()) {
                        spScontractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                    }
                    // PricesetRefrice is added once per line and is not multiplied by quantity.
                    // Lines of 8 and 6 give 14 whatever their quantities are.
                    pefMoney = pefMoney.add(spScontractGoodsDomain.getPricesetRefrice());
                    if (null == spScontractGoodsDomain.getPricesetNprice()) {
                        spScontractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                    }
                    // DataBmoney is the sum of PricesetNprice times quantity, with a null price
                    // counted as zero.
                    dataBmoney = dataBmoney.add(spScontractGoodsDomain.getPricesetNprice().multiply(spScontractGoodsDomain.getGoodsNum()));


                    spScontractGoodsDomainList.add(spScontractGoodsDomain);
                } else {
                    logger.error(CODE + ".makeSpScontractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
                    return null;
                }


            }
        }
        spScontractDomain.setPricesetRefrice(pefMoney);
        spScontractDomain.setGoodsNum(goodsNum);
        spScontractDomain.setGoodsWeight(goodsWeight);
        spScontractDomain.setDataBweight(goodsWeight);
        // ContractInmoney, ContractMoney, DataBnum and GoodsLogmoney are never increased in the
        // loop, so they are always saved as zero.
        spScontractDomain.setContractInmoney(contractInmoney);
        spScontractDomain.setContractMoney(contractMoney.add(goodsLogmoney));
        spScontractDomain.setDataBnum(dataBnum);
        spScontractDomain.setDataBmoney(dataBmoney);
        spScontractDomain.setGoodsLogmoney(goodsLogmoney);
        spScontractDomain.setGoodsPmoney(sum);
        spScontractDomain.setSpScontractGoodsDomainList(spScontractGoodsDomainList);


        return spScontractDomain;
    }


    @RequestMapping(value = "queryScontractPage.json", name = "查询销售合同分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractReDomain> queryScontractPage(HttpServletRequest request) {
        // Paged contract list. The query gets ordering and fuzzy matching and may be narrowed to
        // the user's store scope.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        setUserMap(request, param);
        return spScontractService.queryScontractPage(param);
    }

    private void setUserMap(HttpServletRequest request, Map<String, Object> param) {
        String tenantCode = getTenantCode(request);
        // The flag is read from the cache under "tenantCode-store_check-store_check". It applies
        // only when a userinfoCode is also in the query.
        String storeFlag = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + "store_check" + "-" + "store_check");
        Object userinfoCode = param.get("userinfoCode");
        if (StringUtils.isNotBlank(storeFlag) && userinfoCode != null) {
            // When the user is found, the query is limited to that user's channel, department and
            // employee code. If no user is found, the query is not changed.
            UmUserinfoReDomainBean userinfo = userService.getUserInfoByUserinfoCode(String.valueOf(userinfoCode), tenantCode);
            if (userinfo != null) {
                param.put("mschannelCode", userinfo.getUserinfoChannelcode());
                param.put("companyCode", userinfo.getDepartCode());
                param.put("employeeCode", userinfo.getUserinfoOcode());
            }

        }
    }

    @RequestMapping(value = "updateScontractState.json", name = "更新销售合同状态")
    @ResponseBody
    public HtmlJsonReBean updateScontractState(String scontractId, Integer dataState, Integer oldDataState) {
        // A blank id is rejected. A non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        if (StringUtils.isBlank(scontractId)) {
            logger.error(CODE + ".updateScontractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractService.updateScontractState(Integer.valueOf(scontractId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "saveScontractFile.json", name = "增加附件信息")
    @ResponseBody
    public HtmlJsonReBean saveScontractFile(HttpServletRequest request, SpScontractFileDomain spScontractFileDomain) {
        if (null == spScontractFileDomain) {
            logger.error(CODE + ".saveScontractFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        spScontractFileDomain.setTenantCode(this.getTenantCode(request));
        return spScontractService.saveScontractFile(spScontractFileDomain);
    }

    @RequestMapping(value = "getScontractFile.json", name = "获取附件信息信息")
    @ResponseBody
    public SpScontractFileReDomain getScontractFile(Integer scontractFileId) {
        if (StringUtils.isBlank(scontractFileId)) {
            logger.error(CODE + ".getScontractFile", "param is null");
            return null;
        }
        return spScontractService.getScontractFile(scontractFileId);
    }

    @RequestMapping(value = "updateScontractFile.json", name = "更新附件信息")
    @ResponseBody
    public HtmlJsonReBean updateScontractFile(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".updateScontractFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The attachment is read from the JSON in paramStr, not from form fields. The tenant is
        // always taken from the request.
        SpScontractFileDomain spScontractFileDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, SpScontractFileDomain.class);
        spScontractFileDomain.setTenantCode(this.getTenantCode(request));
        return spScontractService.updateScontractFile(spScontractFileDomain);
    }

    @RequestMapping(value = "deleteScontractFile.json", name = "删除附件信息")
    @ResponseBody
    public HtmlJsonReBean deleteScontractFile(Integer scontractFileId) {
        if (StringUtils.isBlank(scontractFileId)) {
            logger.error(CODE + ".deleteScontractFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractService.deleteScontractFile(scontractFileId);
    }

    @RequestMapping(value = "queryScontractFilePage.json", name = "查询附件信息分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractFileReDomain> queryScontractFilePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractService.queryScontractFilePage(param);
    }

    @RequestMapping(value = "updateScontractFileState.json", name = "更新附件信息状态")
    @ResponseBody
    public HtmlJsonReBean updateScontractFileState(String scontractFileId, Integer dataState, Integer oldDataState) {
        // A non-numeric id makes Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(scontractFileId)) {
            logger.error(CODE + ".updateScontractFileState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractService.updateScontractFileState(Integer.valueOf(scontractFileId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "saveScontractGoods.json", name = "增加销售合同商品")
    @ResponseBody
    public HtmlJsonReBean saveScontractGoods(HttpServletRequest request, SpScontractGoodsDomain spScontractGoodsDomain) {
        if (null == spScontractGoodsDomain) {
            logger.error(CODE + ".saveScontractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        spScontractGoodsDomain.setTenantCode(this.getTenantCode(request));
        return spScontractService.saveScontractGoods(spScontractGoodsDomain);
    }

    @RequestMapping(value = "getScontractGoods.json", name = "获取销售合同商品信息")
    @ResponseBody
    public SpScontractGoodsReDomain getScontractGoods(Integer scontractGoodsId) {
        if (StringUtils.isBlank(scontractGoodsId)) {
            logger.error(CODE + ".getScontractGoods", "param is null");
            return null;
        }
        return spScontractService.getScontractGoods(scontractGoodsId);
    }

    @RequestMapping(value = "updateScontractGoods.json", name = "更新销售合同商品")
    @ResponseBody
    public HtmlJsonReBean updateScontractGoods(HttpServletRequest request, SpScontractGoodsDomain spScontractGoodsDomain) {
        if (null == spScontractGoodsDomain) {
            logger.error(CODE + ".updateScontractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        spScontractGoodsDomain.setTenantCode(this.getTenantCode(request));
        return spScontractService.updateScontractGoods(spScontractGoodsDomain);
    }

    @RequestMapping(value = "deleteScontractGoods.json", name = "删除销售合同商品")
    @ResponseBody
    public HtmlJsonReBean deleteScontractGoods(Integer scontractGoodsId) {
        if (StringUtils.isBlank(scontractGoodsId)) {
            logger.error(CODE + ".deleteScontractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractService.deleteScontractGoods(scontractGoodsId);
    }

    @RequestMapping(value = "queryScontractGoodsPage.json", name = "查询销售合同商品分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractGoodsReDomain> queryScontractGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractService.queryScontractGoodsPage(param);
    }

    @RequestMapping(value = "updateScontractGoodsState.json", name = "更新销售合同商品状态")
    @ResponseBody
    public HtmlJsonReBean updateScontractGoodsState(String scontractGoodsId, Integer dataState, Integer oldDataState) {
        // A non-numeric id makes Integer.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(scontractGoodsId)) {
            logger.error(CODE + ".updateScontractGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return spScontractService.updateScontractGoodsState(Integer.valueOf(scontractGoodsId), dataState, oldDataState, null);
    }

    /******************************************************************C端接口**************************************************************************************************/


    @RequestMapping(value = "queryScontractPageC.json", name = "买家查询销售合同分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractReDomain> queryScontractPageC(HttpServletRequest request) {
        // Buyer-side listing. Its parameters come from assemMapBuyParam instead of assemMapParam,
        // and the store scope is not applied.
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractService.queryScontractPage(param);
    }

    @RequestMapping(value = "queryScontractFilePageC.json", name = "C端查询附件信息分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractFileReDomain> queryScontractFilePageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractService.queryScontractFilePage(param);
    }

    @RequestMapping(value = "queryScontractGoodsPageC.json", name = "C端查询销售合同商品分页列表")
    @ResponseBody
    public SupQueryResult<SpScontractGoodsReDomain> queryScontractGoodsPageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return spScontractService.queryScontractGoodsPage(param);
    }

    @RequestMapping(value = "queryContractPage.json", name = "合同查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractService.queryContractPageReDomain(param);
    }

    /**
     * Same flow as saveScontractStr.json: saves stop at the first failure, and contracts already
     * saved are kept.
     */
    @RequestMapping(value = "saveScontractStrC.json", name = "C端增加销售合同接口")
    @ResponseBody
    public HtmlJsonReBean saveScontractStrC(HttpServletRequest request, String scontractDomainStr, String memberBcode) {
        HtmlJsonReBean htmlJsonReBeanStr = getSpScontractDomains(request, scontractDomainStr, memberBcode);
        if (null != htmlJsonReBeanStr && htmlJsonReBeanStr.isSuccess() && null != htmlJsonReBeanStr.getDataObj()) {
            List<SpScontractDomain> scontractList = (List<SpScontractDomain>) htmlJsonReBeanStr.getDataObj();
            HtmlJsonReBean htmlJsonReBean = null;
            for (SpScontractDomain scontractDomain : scontractList) {
                htmlJsonReBean = this.spScontractService.saveScontract(scontractDomain);
                if (!htmlJsonReBean.isSuccess()) {
                    return htmlJsonReBean;
                }
            }
            return htmlJsonReBean;
        }
        return htmlJsonReBeanStr;
    }

    /**
     * Parses the JSON array of contracts, requires a session, and builds the complete domains. The
     * finished list is returned in dataObj for the caller to save.
     */
    private HtmlJsonReBean getSpScontractDomains(HttpServletRequest request, String scontractDomainStr, String memberBcode) {
        if (null == scontractDomainStr) {
            logger.error(CODE + ".saveScontract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<SpScontractDomain> orderDomainList = JsonUtil.buildNormalBinder().getJsonToList(scontractDomainStr, SpScontractDomain.class);
        // An empty array is rejected, as is JSON that yields no list.
        if (null == orderDomainList || orderDomainList.isEmpty()) {
            logger.error(CODE + ".saveScontract", "orderDomainStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveScontract", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 根据经销商用户编码及企业编码获取经销商相关信息
        OrgUserBean orgUserBean = null;
        // Employee and customer relation details are looked up only when a member code is given.
        // Otherwise the member comes from each domain or from the session.
        if (StringUtils.isNotBlank(memberBcode)) {
            orgUserBean = getOrgUserBeanStr(memberBcode, userSession.getUserCode(), getCompanyCode(request), userSession.getTenantCode());
        }
        // 设置渠道
        makeChannelStr(orderDomainList, request);
        // 生成销售合同
        List<SpScontractDomain> spScontractDomainList = createScontract(orderDomainList, ContractType.CON.getCode(), userSession, getProappCode(request), getOauthEnvCode(request), orgUserBean, null);
        // A null list means at least one contract or goods line failed to build. Nothing has been
        // saved at this point.
        if (null == spScontractDomainList) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "生成销售合同失败");
        }
        return new HtmlJsonReBean(spScontractDomainList);

    }


}
