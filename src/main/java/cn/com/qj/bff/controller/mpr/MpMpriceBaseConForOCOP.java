/*
 * Exposes the same endpoints as the base price controller under its own path, most delegating to
 * helpers inherited from MpMpriceComCon with a plat, bus or user scope string.
 * saveMpMpriceByBusNew differs: after parsing and checking required fields, including all eight
 * opcodes and a non-empty member list, it runs two ordered lookups through MpMpriceService on one
 * shared map. The first must find a type "5" record for the channel, tenant and mpriceOpcode1; the
 * second, narrowed by type "6" and mpriceOpcode7, must find none. Only then is the parsed object
 * saved through the inherited helper.
 */
package cn.com.qj.bff.controller.mpr;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceMemDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.service.mpr.MpMpriceService;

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
 * 描述：一客一价专用价格设置基础服务
 **/
@Controller
@RequestMapping(value="/web/mpr/mpMpriceBaseForOCOP", name="价格设置基础服务(一客一价)")
public class MpMpriceBaseConForOCOP extends MpMpriceComCon {
	/**
	 * Prefix for logger keys; each error log appends the method name and a short tag to it.
	 */
	private static String CODE = "mpr.mpMpriceBase.con";
	/**
	 * Used directly only for the two lookups and the two bulk deletes; other endpoints go through
	 * inherited helpers.
	 */
	@Autowired
	private MpMpriceService mpMpriceService;

	@Override
	protected String getContext() {
		return "mpMprice";
	}

	/**
	 * Scope strings passed to the inherited save and query helpers; the plat, bus and user
	 * endpoints differ only in which one they pass.
	 */
	protected static String TYPE_PLAT = "plat"; // 平台
	protected static String TYPE_BUS = "bus"; // 运营
	protected static String TYPE_USER = "user"; // 用户

	/**
	 * 新增价格设置(平台)
	 *
	 * @param request
	 * @param mpMpriceDomain
	 * @return
	 */
	@RequestMapping(value="saveMpMpriceByPlat.json", name="增加价格设置(平台)")
	@ResponseBody
	public HtmlJsonReBean saveMpMpriceByPlat(HttpServletRequest request, String mpMpriceDomain) {
		return saveMpMpriceMain(request, mpMpriceDomain, TYPE_PLAT);
	}

	/**
	 * 查询价格设置分页列表（平台）
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryMpMpricePageByPlat.json", name="查询价格设置分页列表（平台）")
	@ResponseBody
	public SupQueryResult<MpMpriceReDomain> queryMpMpricePageByPlat(HttpServletRequest request) {
		return queryMpMpricePage(request, TYPE_PLAT);
	}

	/**
	 * 新增价格设置(运营)
	 *
	 * @param request
	 * @param mpMpriceDomain
	 * @return
	 */
	@RequestMapping(value="saveMpMpriceByBus.json", name="增加价格设置(运营)")
	@ResponseBody
	public HtmlJsonReBean saveMpMpriceByBus(HttpServletRequest request, String mpMpriceDomain) {
		return saveMpMpriceMain(request, mpMpriceDomain, TYPE_BUS);
	}

	/**
	 * 新增价格设置(增加校验逻辑)
	 *
	 * @param request
	 * @param mpMpriceDomain
	 * @return
	 */
	@RequestMapping(value="saveMpMpriceByBusNew.json", name="增加价格设置(增加校验逻辑)")
	@ResponseBody
	public HtmlJsonReBean saveMpMpriceByBusNew(HttpServletRequest request, String mpMpriceDomain) {
		// A missing form field arrives as null and ends here with the message "null"; any other
		// string goes on to the JSON binder.
		if (null == mpMpriceDomain) {
			logger.error(CODE + ".saveMpMpriceByBusNew.mpMpriceDomain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// 转换
		MpMpriceReDomain mpMpriceDomainPage = JsonUtil.buildNormalBinder()
				.getJsonToObject(mpMpriceDomain, MpMpriceReDomain.class);
		// Opcodes 1 through 8 must all be non-blank, alongside the channel, name, version, weight,
		// date and price fields; version, weight and dates need only be non-null, and the price
		// uses Spring's isEmpty, which counts null or an empty string as missing.
		if (StringUtils.isBlank(mpMpriceDomainPage.getChannelSort())
				|| StringUtils.isBlank(mpMpriceDomainPage.getChannelType())
				|| StringUtils.isBlank(mpMpriceDomainPage.getMpricePro())
				|| null == mpMpriceDomainPage.getMpriceVer()
				|| null == mpMpriceDomainPage.getMpriceWeight()
				|| StringUtils.isBlank(mpMpriceDomainPage.getChannelCode())
				|| StringUtils.isBlank(mpMpriceDomainPage.getChannelName())
				|| null == mpMpriceDomainPage.getMpriceSydate()
				|| null == mpMpriceDomainPage.getMpriceEydate()
				|| StringUtils.isBlank(mpMpriceDomainPage.getMpriceName())
				|| org.springframework.util.StringUtils.isEmpty(mpMpriceDomainPage.getMpricePrice())
				|| StringUtils.isBlank(mpMpriceDomainPage.getMpriceOpcode1())
				|| StringUtils.isBlank(mpMpriceDomainPage.getMpriceOpcode2())
				|| StringUtils.isBlank(mpMpriceDomainPage.getMpriceOpcode3())
				|| StringUtils.isBlank(mpMpriceDomainPage.getMpriceOpcode4())
				|| StringUtils.isBlank(mpMpriceDomainPage.getMpriceOpcode5())
				|| StringUtils.isBlank(mpMpriceDomainPage.getMpriceOpcode6())
				|| StringUtils.isBlank(mpMpriceDomainPage.getMpriceOpcode7())
				|| StringUtils.isBlank(mpMpriceDomainPage.getMpriceOpcode8())
		) {
			logger.error(CODE + ".saveMpMpriceByBusNew.mpMpriceDomainPage", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "必传参数没有传");
		}
		// The tenant comes from the request through the inherited helper, not from the submitted
		// JSON, so both lookups are scoped to the caller's tenant.
		String tenantCode = this.getTenantCode(request);
		List<MpMpriceMemDomain> mpMpriceMemDomainList = mpMpriceDomainPage.getMpMpriceMemDomainList();
		// The member list must pass ListUtil's non-empty test; otherwise the same
		// missing-parameter message as the field checks is returned.
		if (ListUtil.isEmpty(mpMpriceMemDomainList)) {
			logger.error(CODE + ".saveMpMpriceByBusNew.mpMpriceMemDomainList", "mpMpriceMemDomainList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "必传参数没有传");
		}
		// One map serves both lookups; the first is keyed by channel, tenant, mpriceOpcode1 and
		// type "5".
		Map<String, Object> map = new HashMap<>();
		map.put("channelCode", mpMpriceDomainPage.getChannelCode());
		map.put("tenantCode", tenantCode);
		map.put("mpriceOpcode1", mpMpriceDomainPage.getMpriceOpcode1());
		map.put("mpriceType", "5");
		SupQueryResult<MpMpriceReDomain> mpMpriceReDomainSupQueryResult = mpMpriceService.queryMpMpricePage(map);
		// The opposite of the base controller's test: here an empty or null result is the failure,
		// so a matching type "5" record must already exist.
		if (null == mpMpriceReDomainSupQueryResult.getList()
				|| ListUtil.isEmpty(mpMpriceReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".saveMpMpriceByBusNew.mpMpriceReDomainSupQueryResult.getList()", "mpMpriceReDomainSupQueryResult.getList() is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "先有渠道价后才可以设置一客一价");
		}
		// Reusing the map keeps channel, tenant and opcode1, overwrites the type with "6" and adds
		// mpriceOpcode7, so this must follow the first query. E.g. opcode1 G1 with opcode7 M1 is
		// refused only if a type "6" row holds both for the same channel and tenant; G1 with
		// another opcode7 passes.
		map.put("mpriceType", "6");
		map.put("mpriceOpcode7", mpMpriceDomainPage.getMpriceOpcode7());
		SupQueryResult<MpMpriceReDomain> mpMpriceReDomainSupQueryResultOCOP = mpMpriceService.queryMpMpricePage(map);
		// Any hit on this narrower key refuses the save; the null test guards the list first.
		if (null != mpMpriceReDomainSupQueryResultOCOP.getList()
				&& ListUtil.isNotEmpty(mpMpriceReDomainSupQueryResultOCOP.getList())) {
			logger.error(CODE + ".saveMpMpriceByBusNew.mpMpriceReDomainSupQueryResultOCOP.getList()", "mpMpriceReDomainSupQueryResultOCOP.getList() is no null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该渠道下商品已经设置过一客一价，不可以重复设置");
		}
		// The parsed object, with its member list inside, goes to the inherited save variant with
		// the bus scope.
		return saveMpMpriceMainForCAndOCOP(request, mpMpriceDomainPage, TYPE_BUS);
	}

	/**
	 * 查询价格设置分页列表（运营）
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryMpMpricePageByBus.json", name="查询价格设置分页列表（运营）")
	@ResponseBody
	public SupQueryResult<MpMpriceReDomain> queryMpMpricePageByBus(HttpServletRequest request) {
		return queryMpMpricePage(request, TYPE_BUS);
	}

	/**
	 * 新增价格设置(用户)
	 *
	 * @param request
	 * @param mpMpriceDomain
	 * @return
	 */
	@RequestMapping(value="saveMpMpriceByUser.json", name="增加价格设置(用户)")
	@ResponseBody
	public HtmlJsonReBean saveMpMpriceByUser(HttpServletRequest request, String mpMpriceDomain) {
		return saveMpMpriceMain(request, mpMpriceDomain, TYPE_USER);
	}

	/**
	 * 查询价格设置分页列表（用户）
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryMpMpricePageByUser.json", name="查询价格设置分页列表（用户）")
	@ResponseBody
	public SupQueryResult<MpMpriceReDomain> queryMpMpricePageByUser(HttpServletRequest request) {
		return queryMpMpricePage(request, TYPE_USER);
	}

	/**
	 * 改变状态成已启用
	 *
	 * @param mpMpriceId
	 * @return
	 */
	@RequestMapping(value="openMpMpriceState.json", name="启动价格设置")
	@ResponseBody
	public HtmlJsonReBean openMpMpriceState(String mpMpriceId) {
		// Passes 1 and 0 to the inherited state update; the disable endpoint below passes -1 and
		// 2.
		return this.updateMpMpriceState(mpMpriceId, 1, 0);
	}

	/**
	 * 改变状态成已禁用
	 *
	 * @param mpMpriceId
	 * @return
	 */
	@RequestMapping(value="stoppeMpMpriceState.json", name="关闭价格设置")
	@ResponseBody
	public HtmlJsonReBean stoppeMpMpriceState(String mpMpriceId) {
		return this.updateMpMpriceState(mpMpriceId, -1, 2);
	}

	/**
	 * -将价格管理中用户范围数据进行批量删除
	 *
	 * @param mpMpriceMemIds
	 * @return
	 */
	@RequestMapping(value="deleteMpMpriceMemByIds.json", name="批量删除价格设置用户范围")
	@ResponseBody
	public HtmlJsonReBean deleteMpMpriceMemByIds(String mpMpriceMemIds) {
		// A null, empty or whitespace-only id string is refused before getMpriceIdList turns it
		// into the list handed to the service.
		if (StringUtils.isBlank(mpMpriceMemIds)) {
			logger.error(CODE + ".deleteMpMpriceMemByIds", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return mpMpriceService.deleteMpMpriceMemByIds(getMpriceIdList(mpMpriceMemIds));
	}

	/**
	 * -将价格管理中范围数据进行批量删除(商品范围)
	 *
	 * @param mpMpriceConfIds
	 * @return
	 */
	@RequestMapping(value="deleteMpMpriceConfByIds.json", name="批量删除价格设置商品范围")
	@ResponseBody
	public HtmlJsonReBean deleteMpMpriceConfByIds(String mpMpriceConfIds) {
		// Same guard and id-list conversion as the member delete, but the service removes conf
		// records.
		if (StringUtils.isBlank(mpMpriceConfIds)) {
			logger.error(CODE + ".deleteMpMpriceConfByIds", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return mpMpriceService.deleteMpMpriceConfByIds(getMpriceIdList(mpMpriceConfIds));
	}

}
