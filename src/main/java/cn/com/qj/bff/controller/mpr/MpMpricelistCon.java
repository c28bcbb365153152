/*
 * Spring MVC controller under /web/mpr/mpMpricelist that turns HTTP requests into calls on
 * MpMpricelistService for three kinds of log records: price-setting history entries, member-range
 * entries and configuration entries. Three endpoints take price settings as a JSON string, check
 * every field and state, copy each setting into a history entry stamped with the tenant code and
 * fixed type and pro codes, then save one entry or a batch. The other endpoints share one pattern:
 * reject a null or blank argument with a logged error bean, otherwise stamp the tenant code where
 * a domain object is given and pass it to the service. The only shared state is the CODE log
 * prefix and the injected service.
 */
package cn.com.qj.bff.controller.mpr;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceConflistDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceConflistReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemlistDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemlistReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.domain.mpr.MpMpricelistDomain;
import cn.com.qj.bff.domain.mpr.MpMpricelistReDomain;
import cn.com.qj.bff.service.mpr.MpMpricelistService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 用户价格设置历史流水Con(mpr模块下)
 *
 * 
 */
@Controller
@RequestMapping(value = "/web/mpr/mpMpricelist", name = "用户价格设置历史流水")
public class MpMpricelistCon extends SpringmvcController {

    /**
     * Prefix for every log key in this class; each method appends its own name, e.g. CODE +
     * ".saveMpMpricelist".
     */
    private static String CODE = "mpr.mpMpricelist.con";

    /**
     * Injected service that performs all persistence and lookups; this controller only validates,
     * maps and forwards.
     */
    @Autowired
    private MpMpricelistService mpMpricelistService;

    /**
     * Context name reported to the SpringmvcController base class.
     */
    @Override
    protected String getContext() {
        return "mpMpricelist";
    }

    /**
     * 用于用户页面端的价格设置保存流水服务，用于批量提交(调用适配器接口) 批量更新
     * @param request
     * @return
     */
    @RequestMapping(value = "saveListMpMpricelistForU.json", name = "更新用户价格设置流水插入(调用适配器接口)批量更新")
    @ResponseBody
    public HtmlJsonReBean saveListMpMpricelist(HttpServletRequest request,String mpMpriceDomainList) {
        // A missing request parameter arrives as null and is rejected before parsing. An empty
        // string passes this check and is handed to the JSON binder.
        if (null==mpMpriceDomainList) {
            logger.error(CODE + ".saveListMpMpricelistForU.mpMpriceDomainList", "mpMpriceDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Parses the whole JSON array into price-setting beans at once, so the checks below can
        // scan every element before anything is saved.
        List<MpMpriceReDomain> mpMpriceDomainListPage = JsonUtil.buildNormalBinder().getJsonToList(mpMpriceDomainList, MpMpriceReDomain.class);
        // Validation runs over the complete list first, so one bad element rejects the whole batch
        // and nothing reaches the service. The index is used so the message can name the failing
        // element's 1-based position.
        for (int i= 0;i<mpMpriceDomainListPage.size();i++) {
            MpMpriceReDomain mpMpriceDomain = mpMpriceDomainListPage.get(i);
            // Every one of these fields must be present. For example, if the third element lacks
            // channelName, i is 2 and the reply names position 3 as incomplete.
            if (StringUtils.isBlank(mpMpriceDomain.getMpriceCode())||null==mpMpriceDomain.getMpriceSydate()
                    ||null==mpMpriceDomain.getMpriceEydate()||StringUtils.isBlank(mpMpriceDomain.getChannelCode())
                    ||StringUtils.isBlank(mpMpriceDomain.getChannelName())
                    ||null==mpMpriceDomain.getMpricePrice()||null==mpMpriceDomain.getDataState()) {
                logger.error(CODE + ".saveListMpMpricelistForU", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "第"+(i+1)+"个渠道参数传送不全");
            }
            // 只有草稿状态(4)可以批量提交
            if(mpMpriceDomain.getDataState().intValue()!=4){
                // Any element whose dataState is not 4 (draft, per the comment above) fails the
                // whole batch with one generic message rather than a position.
                logger.error(CODE + ".saveListMpMpricelistForU", "dataState 不是草稿状态");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "存在非草稿状态，不能进行批量提交");
            }
        }
        // Sized to the parsed list because every validated element yields exactly one history
        // entry here.
        List<MpMpricelistDomain> mpMpricelistBatch=new ArrayList<MpMpricelistDomain>(mpMpriceDomainListPage.size());
        // The loop variable is typed as MpMpriceDomain, the supertype of the parsed
        // MpMpriceReDomain elements; only getters are read.
        for(MpMpriceDomain mpMpriceDomain:mpMpriceDomainListPage){
            MpMpricelistReDomain mpMpricelistReDomain = new MpMpricelistReDomain();
            mpMpricelistReDomain.setMpriceCode(mpMpriceDomain.getMpriceCode());
            mpMpricelistReDomain.setMpriceSydate(mpMpriceDomain.getMpriceSydate());
            mpMpricelistReDomain.setMpriceEydate(mpMpriceDomain.getMpriceEydate());
            mpMpricelistReDomain.setChannelCode(mpMpriceDomain.getChannelCode());
            mpMpricelistReDomain.setChannelName(mpMpriceDomain.getChannelName());
            mpMpricelistReDomain.setMpriceMprice(mpMpriceDomain.getMpricePrice());
            // Type "5" and pro "3" are fixed for both update endpoints; the batch delete endpoint
            // uses pro "4" instead.
            mpMpricelistReDomain.setMpriceType("5");
            mpMpricelistReDomain.setMpricePro("3");
            // The tenant code comes from the request rather than the JSON, so a client cannot
            // choose the tenant of the saved entries.
            mpMpricelistReDomain.setTenantCode(getTenantCode(request));
            mpMpricelistBatch.add(mpMpricelistReDomain);
        }
        // All entries go to the service in one batch call after mapping is complete.
        HtmlJsonReBean htmlJsonReBean = mpMpricelistService.saveMpMpricelistBatch(mpMpricelistBatch);
        // Only a non-null result carrying ERRORCODE is passed back to the caller, after logging.
        if(null!=htmlJsonReBean&&htmlJsonReBean.getErrorCode().equals(HtmlJsonReBean.ERRORCODE)) {
            logger.error(CODE + ".saveListMpMpricelistForU.htmlJsonReBean", "保存价格策略修改流水失败");
            return htmlJsonReBean;
        }
        // On success this endpoint returns null, not the service's result.
        return null;
    }

    /**
     * 用于用户页面端的价格设置保存流水服务(调用适配器接口)
     * @param request
     * @param mpMpriceDomain
     * @return
     */
    @RequestMapping(value = "saveMpMpricelistForU.json", name = "更新用户价格设置流水插入(调用适配器接口)")
    @ResponseBody
    public HtmlJsonReBean saveMpMpricelistForU(HttpServletRequest request,String mpMpriceDomain) {
        // Same null guard as the batch endpoint, applied to a single JSON object string.
        if (null==mpMpriceDomain) {
            logger.error(CODE + ".saveMpMpricelistForU.mpMpriceDomain", "mpMpriceDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Parses one price setting from JSON; the same field checks and mapping as the batch
        // update follow.
        MpMpriceReDomain mpMpriceDomainOrigin = JsonUtil.buildNormalBinder().getJsonToObject(mpMpriceDomain, MpMpriceReDomain.class);
        // All seven fields must be present, with the same rule as in saveListMpMpricelist; the
        // reply gives no position since there is one setting.
        if (StringUtils.isBlank(mpMpriceDomainOrigin.getMpriceCode())||null==mpMpriceDomainOrigin.getMpriceSydate()
                    ||null == mpMpriceDomainOrigin.getMpriceEydate()||StringUtils.isBlank(mpMpriceDomainOrigin.getChannelCode())
                    ||StringUtils.isBlank(mpMpriceDomainOrigin.getChannelName())
                    ||null==mpMpriceDomainOrigin.getMpricePrice()||null==mpMpriceDomainOrigin.getDataState()) {
            logger.error(CODE + ".saveMpMpricelistForU", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数传送不全");
        }
        // 只有已生效(2)、已失效(-1)的可以修改
        if(mpMpriceDomainOrigin.getDataState().intValue()!=2&&mpMpriceDomainOrigin.getDataState().intValue()!=-1){
            // Reached when dataState is neither 2 nor -1, the effective and expired states the
            // comment above allows; a draft (4) is turned away here, the reverse of the batch
            // rule.
            logger.error(CODE + ".saveMpMpricelistForU", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "只有已生效，已失效的时候可以修改");
        }
        // Same field copy as the batch update: dates, channel, price, type "5", pro "3" and the
        // request's tenant code.
        MpMpricelistReDomain mpMpricelistReDomain = new MpMpricelistReDomain();
        mpMpricelistReDomain.setMpriceCode(mpMpriceDomainOrigin.getMpriceCode());
        mpMpricelistReDomain.setMpriceSydate(mpMpriceDomainOrigin.getMpriceSydate());
        mpMpricelistReDomain.setMpriceEydate(mpMpriceDomainOrigin.getMpriceEydate());
        mpMpricelistReDomain.setChannelCode(mpMpriceDomainOrigin.getChannelCode());
        mpMpricelistReDomain.setChannelName(mpMpriceDomainOrigin.getChannelName());
        mpMpricelistReDomain.setMpriceMprice(mpMpriceDomainOrigin.getMpricePrice());
        mpMpricelistReDomain.setMpriceType("5");
        mpMpricelistReDomain.setMpricePro("3");
        mpMpricelistReDomain.setTenantCode(getTenantCode(request));
        // A single save rather than a batch; the result is checked the same way as in the batch
        // update.
        HtmlJsonReBean  htmlJsonReBean = mpMpricelistService.saveMpMpricelist(mpMpricelistReDomain);
        if(null!=htmlJsonReBean&&htmlJsonReBean.getErrorCode().equals(HtmlJsonReBean.ERRORCODE)) {
            logger.error(CODE + ".saveMpMpricelistForU.htmlJsonReBean", "保存价格策略修改流水失败");
            return htmlJsonReBean;
        }
        // As with the batch update, success returns null.
        return null;
    }

    /**
     * 用于用户页面端的价格设置保存流水服务(调用适配器接口) 批量提交
     * @param request
     * @return
     */
    @RequestMapping(value = "saveListMpMpricelistForD.json", name = "删除用户价格设置流水插入(调用适配器接口)")
    @ResponseBody
    public HtmlJsonReBean saveListMpMpricelistForD(HttpServletRequest request, String mpMpriceDomainList) {
        // Delete requests are a JSON array of price settings, guarded against a missing parameter
        // like the other list endpoints.
        if(null==mpMpriceDomainList) {
            logger.error(CODE + ".saveListMpMpricelistForD.mpMpriceDomainList", "mpMpriceDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Parsed in full so every element is checked before any delete entry is built.
        List<MpMpriceReDomain> mpMpriceReDomainListPage = JsonUtil.buildNormalBinder().getJsonToList(mpMpriceDomainList, MpMpriceReDomain.class);
        for(int i=0;i<mpMpriceReDomainListPage.size();i++) {
            MpMpriceReDomain mpMpriceReDomain = mpMpriceReDomainListPage.get(i);
            // Delete needs fewer fields than update: no start or end dates are checked, and none
            // are copied into the entry below.
            if (StringUtils.isBlank(mpMpriceReDomain.getMpriceCode())
                    || StringUtils.isBlank(mpMpriceReDomain.getChannelCode()) || StringUtils.isBlank(mpMpriceReDomain.getChannelName())
                    || null == mpMpriceReDomain.getMpricePrice() || null == mpMpriceReDomain.getDataState()) {
                logger.error(CODE + ".saveListMpMpricelistForD", "param is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "第"+(i+1)+"个渠道参数传送不全");
            }
            // State 0, pending review per the message, blocks the whole batch; the error reports
            // no position.
            if (mpMpriceReDomain.getDataState().intValue() == 0) {
                logger.error(CODE + ".saveListMpMpricelistForD", "dataState 处于待审核，不能删除");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道中有处于待审核的，不能提交");
            }
            // State 1, pending effect per the message, likewise blocks the whole batch.
            if (mpMpriceReDomain.getDataState().intValue() == 1) {
                logger.error(CODE + ".saveListMpMpricelistForD", "dataState 处于待生效，不能删除");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道中有处于待生效的，不能提交");
            }
        }
        // Capacity is the parsed size, but fewer entries may be added because drafts are skipped
        // below.
        List<MpMpricelistDomain> mpMpricelistBatch = new ArrayList<MpMpricelistDomain>(mpMpriceReDomainListPage.size());
        for(MpMpriceReDomain mpMpriceReDomain:mpMpriceReDomainListPage){
            // 草稿状态(4)的不生成删除流水
            if(mpMpriceReDomain.getDataState().intValue()!=4){
                // Only non-draft elements become delete entries; if every element is a draft, the
                // service receives an empty batch.
                MpMpricelistReDomain mpMpricelistReDomain = new MpMpricelistReDomain();
                mpMpricelistReDomain.setMpriceCode(mpMpriceReDomain.getMpriceCode());
                mpMpricelistReDomain.setChannelCode(mpMpriceReDomain.getChannelCode());
                mpMpricelistReDomain.setChannelName(mpMpriceReDomain.getChannelName());
                mpMpricelistReDomain.setMpriceMprice(mpMpriceReDomain.getMpricePrice());
                mpMpricelistReDomain.setMpriceType("5");
                // Pro "4" sets delete entries apart from the "3" used by both update endpoints.
                mpMpricelistReDomain.setMpricePro("4");
                mpMpricelistReDomain.setTenantCode(getTenantCode(request));
                mpMpricelistBatch.add(mpMpricelistReDomain);
            }
        }

        // One batch call for all non-draft elements, with the result checked as in the update
        // endpoints.
        HtmlJsonReBean htmlJsonReBean = mpMpricelistService.saveMpMpricelistBatch(mpMpricelistBatch);
        if(null!=htmlJsonReBean&&htmlJsonReBean.getErrorCode().equals(HtmlJsonReBean.ERRORCODE)) {
            logger.error(CODE + ".saveListMpMpricelistForD.htmlJsonReBean", "保存价格策略删除流水失败");
            return htmlJsonReBean;
        }
        // Success returns null, as in the other two JSON-driven endpoints.
        return null;
    }

	/**
	 * 增加用户价格设置历史流水
	 * 
	 * @param request
	 * @param mpMpricelistDomain
	 * @return
	 */
	@RequestMapping(value = "saveMpMpricelist.json", name = "增加用户价格设置历史流水")
	@ResponseBody
	public HtmlJsonReBean saveMpMpricelist(HttpServletRequest request, MpMpricelistDomain mpMpricelistDomain) {
		// Spring binds request parameters into the domain object; the null check covers the case
		// where no object is bound.
		if (null == mpMpricelistDomain) {
			logger.error(CODE + ".saveMpMpricelist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// The tenant code is overwritten from the request before saving, whatever the client sent.
		mpMpricelistDomain.setTenantCode(getTenantCode(request));
		return mpMpricelistService.saveMpMpricelist(mpMpricelistDomain);
	}

	/**
	 * 获取用户价格设置历史流水信息
	 * 
	 * @param mpMpricelistId
	 * @return
	 */
	@RequestMapping(value = "getMpMpricelist.json", name = "获取用户价格设置历史流水信息")
	@ResponseBody
	public MpMpricelistReDomain getMpMpricelist(Integer mpMpricelistId) {
		// The Integer id is passed to StringUtils.isBlank; when it is rejected, the caller gets a
		// null body instead of an error bean.
		if (StringUtils.isBlank(mpMpricelistId)) {
			logger.error(CODE + ".getMpMpricelist", "param is null");
			return null;
		}
		return mpMpricelistService.getMpMpricelist(mpMpricelistId);
	}

	/**
	 * 更新用户价格设置历史流水
	 * 
	 * @param request
	 * @param mpMpricelistDomain
	 * @return
	 */
	@RequestMapping(value = "updateMpMpricelist.json", name = "更新用户价格设置历史流水")
	@ResponseBody
	public HtmlJsonReBean updateMpMpricelist(HttpServletRequest request, MpMpricelistDomain mpMpricelistDomain) {
		// Same null guard and tenant overwrite as saveMpMpricelist, then the object goes to the
		// service's update.
		if (null == mpMpricelistDomain) {
			logger.error(CODE + ".updateMpMpricelist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// The tenant is set from the request, so an update cannot move a record to another tenant
		// through this field.
		mpMpricelistDomain.setTenantCode(getTenantCode(request));
		return mpMpricelistService.updateMpMpricelist(mpMpricelistDomain);
	}

	/**
	 * 删除用户价格设置历史流水
	 * 
	 * @param mpMpricelistId
	 * @return
	 */
	@RequestMapping(value = "deleteMpMpricelist.json", name = "删除用户价格设置历史流水")
	@ResponseBody
	public HtmlJsonReBean deleteMpMpricelist(Integer mpMpricelistId) {
		// Guards the id before delete; the service's result, success or failure, is returned
		// unchanged.
		if (StringUtils.isBlank(mpMpricelistId)) {
			logger.error(CODE + ".deleteMpMpricelist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		return mpMpricelistService.deleteMpMpricelist(mpMpricelistId);
	}

	/**
	 * 查询用户价格设置历史流水分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryMpMpricelistPage.json", name = "查询用户价格设置历史流水分页列表")
	@ResponseBody
	public SupQueryResult<MpMpricelistReDomain> queryMpMpricelistPage(HttpServletRequest request) {
		// Builds the query map from the request; the two flags below are added only when a map was
		// built.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			// "order" and "fuzzy" are set to true on every page query; the service decides how
			// they change the query.
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return mpMpricelistService.queryMpMpricelistPage(param);
	}

	/**
	 * 更新用户价格设置历史流水状态
	 * 
	 * @param mpMpricelistId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateMpMpricelistState.json", name = "更新用户价格设置历史流水状态")
	@ResponseBody
	public HtmlJsonReBean updateMpMpricelistState(String mpMpricelistId, Integer dataState, Integer oldDataState) {
		// The id arrives as a String here, unlike get and delete, and is checked for blank before
		// conversion.
		if (StringUtils.isBlank(mpMpricelistId)) {
			logger.error(CODE + ".updateMpMpricelistState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// Integer.valueOf throws NumberFormatException for a non-numeric id, before the service is
		// called. The fourth argument is always null from this endpoint.
		return mpMpricelistService.updateMpMpricelistState(Integer.valueOf(mpMpricelistId), dataState, oldDataState,
				null);
	}

	/**
	 * 增加用户价格设置商品设置用户范围流水
	 * 
	 * @param request
	 * @param mpMpriceMemlistDomain
	 * @return
	 */
	@RequestMapping(value = "saveMpMpriceMemlist.json", name = "增加用户价格设置商品设置用户范围流水")
	@ResponseBody
	public HtmlJsonReBean saveMpMpriceMemlist(HttpServletRequest request,
			MpMpriceMemlistDomain mpMpriceMemlistDomain) {
		// Member-range entries follow the same save pattern as history entries: null guard, tenant
		// from the request, then the service.
		if (null == mpMpriceMemlistDomain) {
			logger.error(CODE + ".saveMpMpriceMemlist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// Tenant code comes from the request, overriding any bound value.
		mpMpriceMemlistDomain.setTenantCode(getTenantCode(request));
		return mpMpricelistService.saveMpMpriceMemlist(mpMpriceMemlistDomain);
	}

	/**
	 * 获取用户价格设置商品设置用户范围流水信息
	 * 
	 * @param mpMpriceMemlistId
	 * @return
	 */
	@RequestMapping(value = "getMpMpriceMemlist.json", name = "获取用户价格设置商品设置用户范围流水信息")
	@ResponseBody
	public MpMpriceMemlistReDomain getMpMpriceMemlist(Integer mpMpriceMemlistId) {
		// Returns a null body when the id is rejected, matching getMpMpricelist.
		if (StringUtils.isBlank(mpMpriceMemlistId)) {
			logger.error(CODE + ".getMpMpriceMemlist", "param is null");
			return null;
		}
		return mpMpricelistService.getMpMpriceMemlist(mpMpriceMemlistId);
	}

	/**
	 * 更新用户价格设置商品设置用户范围流水
	 * 
	 * @param request
	 * @param mpMpriceMemlistDomain
	 * @return
	 */
	@RequestMapping(value = "updateMpMpriceMemlist.json", name = "更新用户价格设置商品设置用户范围流水")
	@ResponseBody
	public HtmlJsonReBean updateMpMpriceMemlist(HttpServletRequest request,
			MpMpriceMemlistDomain mpMpriceMemlistDomain) {
		// Same guard and tenant overwrite as the save endpoint, then the service's update.
		if (null == mpMpriceMemlistDomain) {
			logger.error(CODE + ".updateMpMpriceMemlist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		mpMpriceMemlistDomain.setTenantCode(getTenantCode(request));
		return mpMpricelistService.updateMpMpriceMemlist(mpMpriceMemlistDomain);
	}

	/**
	 * 删除用户价格设置商品设置用户范围流水
	 * 
	 * @param mpMpriceMemlistId
	 * @return
	 */
	@RequestMapping(value = "deleteMpMpriceMemlist.json", name = "删除用户价格设置商品设置用户范围流水")
	@ResponseBody
	public HtmlJsonReBean deleteMpMpriceMemlist(Integer mpMpriceMemlistId) {
		// Guards the id, then returns the service's delete result as is.
		if (StringUtils.isBlank(mpMpriceMemlistId)) {
			logger.error(CODE + ".deleteMpMpriceMemlist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		return mpMpricelistService.deleteMpMpriceMemlist(mpMpriceMemlistId);
	}

	/**
	 * 查询用户价格设置商品设置用户范围流水分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryMpMpriceMemlistPage.json", name = "查询用户价格设置商品设置用户范围流水分页列表")
	@ResponseBody
	public SupQueryResult<MpMpriceMemlistReDomain> queryMpMpriceMemlistPage(HttpServletRequest request) {
		// Same query-map handling as the history page query: both flags are set to true when a map
		// exists.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return mpMpricelistService.queryMpMpriceMemlistPage(param);
	}

	/**
	 * 更新用户价格设置商品设置用户范围流水状态
	 * 
	 * @param mpMpriceMemlistId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateMpMpriceMemlistState.json", name = "更新用户价格设置商品设置用户范围流水状态")
	@ResponseBody
	public HtmlJsonReBean updateMpMpriceMemlistState(String mpMpriceMemlistId, Integer dataState,
			Integer oldDataState) {
		// String id checked for blank, then converted with Integer.valueOf, which throws on
		// non-numeric text.
		if (StringUtils.isBlank(mpMpriceMemlistId)) {
			logger.error(CODE + ".updateMpMpriceMemlistState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// As with the history state update, the last argument is always passed as null.
		return mpMpricelistService.updateMpMpriceMemlistState(Integer.valueOf(mpMpriceMemlistId), dataState,
				oldDataState, null);
	}

	/**
	 * 增加用户价格设置商品设置流水
	 * 
	 * @param request
	 * @param mpMpriceConflistDomain
	 * @return
	 */
	@RequestMapping(value = "saveMpMpriceConflist.json", name = "增加用户价格设置商品设置流水")
	@ResponseBody
	public HtmlJsonReBean saveMpMpriceConflist(HttpServletRequest request,
			MpMpriceConflistDomain mpMpriceConflistDomain) {
		// Configuration entries use the same save pattern: null guard, tenant from the request,
		// service save.
		if (null == mpMpriceConflistDomain) {
			logger.error(CODE + ".saveMpMpriceConflist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// The request's tenant code replaces any bound value.
		mpMpriceConflistDomain.setTenantCode(getTenantCode(request));
		return mpMpricelistService.saveMpMpriceConflist(mpMpriceConflistDomain);
	}

	/**
	 * 获取用户价格设置商品设置流水信息
	 * 
	 * @param mpMpriceConflistId
	 * @return
	 */
	@RequestMapping(value = "getMpMpriceConflist.json", name = "获取用户价格设置商品设置流水信息")
	@ResponseBody
	public MpMpriceConflistReDomain getMpMpriceConflist(Integer mpMpriceConflistId) {
		// A rejected id yields a null body rather than an error bean.
		if (StringUtils.isBlank(mpMpriceConflistId)) {
			logger.error(CODE + ".getMpMpriceConflist", "param is null");
			return null;
		}
		return mpMpricelistService.getMpMpriceConflist(mpMpriceConflistId);
	}

	/**
	 * 更新用户价格设置商品设置流水
	 * 
	 * @param request
	 * @param mpMpriceConflistDomain
	 * @return
	 */
	@RequestMapping(value = "updateMpMpriceConflist.json", name = "更新用户价格设置商品设置流水")
	@ResponseBody
	public HtmlJsonReBean updateMpMpriceConflist(HttpServletRequest request,
			MpMpriceConflistDomain mpMpriceConflistDomain) {
		// Same guard and tenant overwrite as saveMpMpriceConflist before the service's update.
		if (null == mpMpriceConflistDomain) {
			logger.error(CODE + ".updateMpMpriceConflist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		mpMpriceConflistDomain.setTenantCode(getTenantCode(request));
		return mpMpricelistService.updateMpMpriceConflist(mpMpriceConflistDomain);
	}

	/**
	 * 删除用户价格设置商品设置流水
	 * 
	 * @param mpMpriceConflistId
	 * @return
	 */
	@RequestMapping(value = "deleteMpMpriceConflist.json", name = "删除用户价格设置商品设置流水")
	@ResponseBody
	public HtmlJsonReBean deleteMpMpriceConflist(Integer mpMpriceConflistId) {
		// Guards the id, then returns the service's delete result unchanged.
		if (StringUtils.isBlank(mpMpriceConflistId)) {
			logger.error(CODE + ".deleteMpMpriceConflist", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		return mpMpricelistService.deleteMpMpriceConflist(mpMpriceConflistId);
	}

	/**
	 * 查询用户价格设置商品设置流水分页列表
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryMpMpriceConflistPage.json", name = "查询用户价格设置商品设置流水分页列表")
	@ResponseBody
	public SupQueryResult<MpMpriceConflistReDomain> queryMpMpriceConflistPage(HttpServletRequest request) {
		// The third page query with the same flag handling: order and fuzzy are true whenever a
		// map is built.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return mpMpricelistService.queryMpMpriceConflistPage(param);
	}

	/**
	 * 更新用户价格设置商品设置流水状态
	 * 
	 * @param mpMpriceConflistId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */
	@RequestMapping(value = "updateMpMpriceConflistState.json", name = "更新用户价格设置商品设置流水状态")
	@ResponseBody
	public HtmlJsonReBean updateMpMpriceConflistState(String mpMpriceConflistId, Integer dataState,
			Integer oldDataState) {
		// String id checked for blank before Integer.valueOf converts it; non-numeric text throws
		// there.
		if (StringUtils.isBlank(mpMpriceConflistId)) {
			logger.error(CODE + ".updateMpMpriceConflistState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// The last argument is always null from this endpoint, as in the other two state updates.
		return mpMpricelistService.updateMpMpriceConflistState(Integer.valueOf(mpMpriceConflistId), dataState,
				oldDataState, null);
	}

}
