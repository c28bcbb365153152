/*
 * Serves the JSON endpoints under /web/um/userGroupCon for members whose quality is "group". It
 * covers looking a member up by code or invite, adding and registering members, paged lists,
 * enabling and stopping, authorization requests with approve and deny, per-member channel
 * settings, a merged store summary and Excel row building. Saving goes through the inherited
 * saveUserStoreCommon. List endpoints take a filter map from assemMapParam, add order, fuzzy,
 * quality, tenant and state entries, and pass it to UserService. Most endpoints check their input
 * first. On blank input they log under CODE and return null or an ERRORCODE HtmlJsonReBean instead
 * of calling a service.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.sh.ShShsettlUserReDomain;
import cn.com.qj.bff.domain.um.UmStoreChannelSendDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoChannelReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoSimpleDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.sh.ShShsettlUserService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 团长会员controller
 */
@Controller
@RequestMapping(value = "/web/um/userGroupCon", name = "团长会员")
public class UserGroupCon  extends UserComCon {
    /**
     * Prefix for every log key in this class; each call appends the method name, e.g.
     * "um.userGroupCon.con.getUserinfoByInvite".
     */
    private static String CODE = "um.userGroupCon.con";
    /**
     * Main member service: loading by id or code, paged queries, updates, state changes and
     * authorization lookups.
     */
    @Autowired
    private UserService userService;

    /**
     * Handles the member's key/value rows: qua rows and per-channel rows such as packingFee or
     * channelOpenTime. It also does the batch channel save and the batch time update.
     */
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    /**
     * Supplies the channel catalogue that queryStoreChannelPage merges with a member's own channel
     * rows.
     */
    @Autowired
    private DisChannelService disChannelService;
    /**
     * Settlement-user records. getUserinfoByInvite requires a type "2" row for the member and, if
     * there is one, for the parent.
     */
    @Autowired
    private ShShsettlUserService shShsettlUserService;

    /**
     * Override of the parent's hook; it returns this controller's fixed context name.
     */
    @Override
    protected String getContext() {
        return "userGroupCon";
    }


    /**
     * Returns the member, with its parent attached only when both pass the settlement checks. With
     * invite X and code A, it queries memberBcode=A, invite=X, type 2. If A's parent is P, it then
     * queries memberBcode=P, type 2 with no invite filter. It returns A with P attached, or null
     * if either query finds nothing.
     */
    @RequestMapping(value = "getUserinfoByInvite.json", name = "根据邀请码和会员代码获取会员信息")
    @ResponseBody
    public UmUserinfoReDomainBean getUserinfoByInvite(HttpServletRequest request,String userinfoCode,String shsettlUserInvite) {
        // At least one of the two identifiers must be given, or the call returns null without
        // querying.
        if (StringUtils.isBlank(userinfoCode)&&StringUtils.isBlank(shsettlUserInvite)) {
            logger.error(CODE + ".getUserinfoByInvite", "param is null");
            return null;
        }
        // Without an invite, the passed userinfoCode is replaced by the session user's pcode. Only
        // the invite path uses the caller-supplied code.
        if(StringUtils.isBlank(shsettlUserInvite)){
            userinfoCode= getUserSession(request).getUserPcode();
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("memberBcode", userinfoCode);//会员结算表中会员代码
        // Settlement type "2" stays in the map and applies to both settlement queries below.
        map.put("shsettlType","2");//结算表类型

        // The invite filter is added only when supplied, so a session-code lookup matches any
        // invite.
        if(StringUtils.isNotBlank(shsettlUserInvite)){
            map.put("shsettlUserInvite", shsettlUserInvite);
        }
        // First gate: the member (and invite, if given) must have at least one settlement row.
        SupQueryResult<ShShsettlUserReDomain> qlist=shShsettlUserService.queryShsettlUserPage(map);
        //没有结算记录返回null
        if(null==qlist||ListUtil.isEmpty(qlist.getList())){
            logger.error(CODE + ".getUserinfoByInvite.qlist.null", map);
            return null;
        }
        //获取当前会员的，父级代码
        UmUserinfoReDomainBean userinfo= userService.getUserinfoByCode(userinfoCode,tenantCode);
        logger.error(CODE + ".getUserinfoByInvite.userinfo", JsonUtil.buildNonDefaultBinder().toJson(userinfo));
        //如果父级代码没有，返回当前会员信息
        if(null==userinfo||StringUtils.isBlank(userinfo.getUserinfoParentCode())||StringUtils.isBlank(userinfo.getUserinfoParentCode())){
            return userinfo;
        }
        //如果有父级代码
        UmUserinfoReDomainBean userinfoByPCode= userService.getUserinfoByCode(userinfo.getUserinfoParentCode(),tenantCode);
        if(null==userinfoByPCode){//如果没有获取到父级，返回null
            // A dangling parent code ends the call with null rather than returning the member
            // alone.
            logger.error(CODE + ".getUserinfoByInvite.userinfoByPCode.null", userinfo.getUserinfoParentCode());
            return null;
        }
        //如果父级存在，判断该父级是否在结算表中有过记录。
        map.remove("shsettlUserInvite");
        map.put("memberBcode",userinfoByPCode.getUserinfoCode());//根据父级代码查询
        // Second gate: the parent must also have a settlement row of type "2".
        qlist=shShsettlUserService.queryShsettlUserPage(map);
        //如果没有，返回null
        if(null==qlist||ListUtil.isEmpty(qlist.getList())){
            logger.error(CODE + ".getUserinfoByInvite.qlist1.null", map);
            return null;
        }
        // The parent is attached only after both settlement checks have succeeded.
        userinfo.setUserinfoParentDomain(userinfoByPCode);
        return userinfo;
    }

    @RequestMapping(value = "queryUserinfoPageForGroup.json", name = "查询用户会员分页列表(团长)")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageForGroup(HttpServletRequest request) {

        // Delegates entirely to the inherited queryUserinfoByCommon with no extra filters.
        return queryUserinfoByCommon(request);


    }

    @RequestMapping(value = "saveUserGroupByBus.json", name = "平台增加团长")
    @ResponseBody
    public HtmlJsonReBean saveUserGroupByBus(HttpServletRequest request,String userinfoJosn) {
        // A blank body is rejected before parsing.
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".saveUserGroupByBus", "userinfoJosn is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        if(StringUtils.isNotBlank(umUserDomainBean.getUserinfoParentCode())){
                return saveUserStoreCommon(request, umUserDomainBean,"group",false);
        }else{
            return saveUserStoreCommon(request, umUserDomainBean,"group",true);
        }
    }



    /**
     * Same save as saveUserGroupByBus, except that the channel code and name are taken from the
     * session. Any channel sent in the JSON is overwritten, and the flag passed is always false.
     */
    @RequestMapping(value = "saveUserGroupByUser.json", name = "平台增加团长")
    @ResponseBody
    public HtmlJsonReBean saveUserGroupByUser(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".saveUserGroupByBus", "userinfoJosn is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        UserSession userSession = getUserSession(request);
        // The session's pcode and company name become the new member's channel.
        umUserDomainBean.setUserinfoChannelcode(userSession.getUserPcode());
        umUserDomainBean.setUserinfoChannelname(userSession.getMerberCompname());
        return saveUserStoreCommon(request, umUserDomainBean, "group", false);
    }

    @RequestMapping(value = "saveUserGroupByQuality.json", name = "注册（需要审核）团长")
    @ResponseBody
    public HtmlJsonReBean saveUserGroupByQuality(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".saveUserGroupByQuality", "userinfoJosn is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);

        UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
        // Apply type 0 is the value used for this registration request.
        umUserinfoapplyDomain.setUserinfoapplyType(0);
        umUserinfoapplyDomain.setQualityCode(MemQua.GROUP.getCode());
        umUserinfoapplyDomain.setQualityName(MemQua.GROUP.getName());
        List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<>();
        umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
        // Replaces any apply list that came in the JSON with the single GROUP record.
        umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
        return saveUserStoreCommon(request, umUserDomainBean, MemQua.GROUP.getCode(), false);

    }



    @RequestMapping(value = "queryUserGroupPageByBus.json", name = "查询登陆者下面的团长会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserGroupPageByBus(HttpServletRequest request,String userinfoQuality) {
        UserSession userSession = getUserSession(request);
        // A missing session or pcode returns null before any query.
        if (null==userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryUserGroupPageByBus", "userSession is null");
            return null;
        }
        return queryUserOtherPage(request, "group", userSession.getUserPcode(),null); //用户审核状态

    }

    @RequestMapping(value = "queryByuserinfoChannelcode.json", name = "查询登陆者下面的团长会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryByuserinfoChannelcode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null==userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryUserOtherPage", "userSession is null");
            return null;
        }

        Map<String, Object> param = assemMapParam(request);


        // When assemMapParam returns null, that null map goes to the service without the extra
        // entries.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "group");
            param.put("tenantCode", getTenantCode(request));

        }
        return userService.queryUserinfoPage(param);

    }



    @RequestMapping(value = "queryUserGroupPageByPlat.json", name = "查询平台团长分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserGroupPageByPlat(HttpServletRequest request,String userinfoQuality,String userinfoParentCode,Integer dataState) {
        UserSession userSession = getUserSession(request);
        if (null==userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryUserOtherPage", "userSession is null");
            return null;
        }

        Map<String, Object> param = assemMapParam(request);
        // File name handed to queryUserinfoPageComes along with the map.
        String fileName = "工程师";//导出的文件名称

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // "dentist" is the one template key for which makeExcelData builds rows.
            param.put("excelTemplate", "dentist");
            param.put("userinfoQuality", "group");
            // Null request values are still stored as keys with null values.
            param.put("userinfoParentCode", userinfoParentCode);
            param.put("tenantCode", getTenantCode(request));
            param.put("dataState", dataState);

        }
        return queryUserinfoPageComes(request,fileName, param); //根据条件查询
    }


    @RequestMapping(value = "queryUserGroupPageByQuy.json", name = "查询平台团长分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserGroupPageByQuy(HttpServletRequest request,String userinfoQuality) {
        // Group list with neither a parent nor a state filter.
        return queryUserOtherPage(request, "group", null, null);
    }

    @RequestMapping(value = "queryUserGroupPageByApple.json", name = "平台查询待审核团长分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserGroupPageByApple(HttpServletRequest request,String userinfoQuality) {
        // Same as queryUserGroupPageByQuy but with dataState fixed to 4.
        return queryUserOtherPage(request, "group", null, 4);
    }



    @RequestMapping(value = "checkJudgeRegister.json", name = "判断注册信息是否重复")
    @ResponseBody
    public HtmlJsonReBean checkJudgeRegister(HttpServletRequest request,String userinfoCompname, String userPhone) {
        // Duplicate check on company name and phone; the last two arguments of the inherited check
        // are passed as null.
        return check( request, userinfoCompname,  userPhone, null, null);
    }


    /**
     * 查看用户详情
     */
    @RequestMapping(value = "getUser.json", name = "获取会员信息")
    @ResponseBody
    public UmUserinfoReDomainBean getUser(Integer userinfoId) {
        // A null id returns null. Otherwise the member is loaded by id alone, with no tenant
        // argument.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".getUser", "param is null");
            return null;
        }
        return userService.getUserinfo(userinfoId);
    }

    @RequestMapping(value = "updateUserinfo.json", name = "更新会员")
    @ResponseBody
    public HtmlJsonReBean updateUserinfo(HttpServletRequest request, String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            logger.error(CODE + ".updateUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoDomainBean umUserinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfojson, UmUserinfoDomainBean.class);
        return userService.updateUserinfo(umUserinfoDomainBean);
    }

    @RequestMapping(value = "deleteUser.json", name = "删除会员")
    @ResponseBody
    public HtmlJsonReBean deleteUser(Integer userinfoId) {
        // A null id returns an error bean, so nothing is deleted.
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".deleteUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return userService.deleteUserinfo(userinfoId);
    }


    /**
     * Shared list helper used by several endpoints. It requires a session with a pcode, then adds
     * order, fuzzy, quality, parent code, tenant and state to the request map. For example,
     * queryUserGroupPageByApple ends up with userinfoQuality=group, userinfoParentCode=null and
     * dataState=4.
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserOtherPage(HttpServletRequest request, String userinfoQuality, String userinfoParentCode, Integer dataState) {
        UserSession userSession = getUserSession(request);
        // Checked here again, so endpoints calling this helper need a logged-in user even if they
        // pass no parent filter.
        if (null==userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            logger.error(CODE + ".queryUserOtherPage", "userSession is null");
            return null;
        }

        Map<String, Object> param = assemMapParam(request);


        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", userinfoQuality);
            // A null parent code or state is stored as a null value, not left out.
            param.put("userinfoParentCode", userinfoParentCode);
            param.put("tenantCode", getTenantCode(request));
            param.put("dataState", dataState);

        }
        return userService.queryUserinfoPage(param); //根据条件查询
    }


    @RequestMapping(value = "enableUser.json", name = "启用会员")
    @ResponseBody
    public HtmlJsonReBean enableUser(String userinfoId) {
        // Thin endpoint over enableUserStoreCommon.
        return enableUserStoreCommon(userinfoId);
    }

    @RequestMapping(value = "stoppedUser.json", name = "停用会员")
    @ResponseBody
    public HtmlJsonReBean stoppedUser(String userinfoId) {
        // Thin endpoint over stoppedUserStoreCommon.
        return stoppedUserStoreCommon(userinfoId);
    }



    /**
     * Parses the id with Integer.valueOf, so a non-numeric id throws NumberFormatException rather
     * than returning an error bean. Its two state arguments are the reverse of
     * enableUserStoreCommon's: -1 then 0.
     */
    private HtmlJsonReBean stoppedUserStoreCommon(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".stoppedUserStore", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return userService.updateUserinfoState(Integer.valueOf(userinfoId), -1, 0, null);
    }

    /**
     * Mirror of stoppedUserStoreCommon, passing 0 then -1 for the same id.
     */
    private HtmlJsonReBean enableUserStoreCommon(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            logger.error(CODE + ".enableUserStore", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, -1, null);
    }


    /**
     * Same service call as getStoreByIdForUser and getAuthorization: id plus the request's tenant
     * code.
     */
    @RequestMapping(value = "getStoreById.json", name = "根据Id查看详情")
    @ResponseBody
    public UmUserinfoReDomainBean getStoreById(HttpServletRequest request, int userInfoId) {
        // Note that a missing userInfoId cannot bind to the primitive int parameter, so it fails
        // before this line.
        return userService.getAuthorization(userInfoId, getTenantCode(request));
    }

    /**
     * Same as getStoreById, on a separate path.
     */
    @RequestMapping(value = "getStoreByIdForUser.json", name = "根据Id查看详情C")
    @ResponseBody
    public UmUserinfoReDomainBean getStoreByIdForUser(HttpServletRequest request, int userInfoId) {
        return userService.getAuthorization(userInfoId, getTenantCode(request));
    }

    @RequestMapping(value = "saveAuthorization.json", name = "申请授权书")
    @ResponseBody
    public HtmlJsonReBean saveAuthorization(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".saveAuthorization", "userinfoJosn is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserinfoDomainBean umUserinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        umUserinfoDomainBean.setTenantCode(getTenantCode(request));
        // Fee status 1 is written on every request, whatever the JSON held.
        umUserinfoDomainBean.setUserinfoFeestatus(1);
        return userService.updateUserinfo(umUserinfoDomainBean);

    }

    @RequestMapping(value = "saveAuthorizationC.json", name = "申请授权书C")
    @ResponseBody
    public HtmlJsonReBean saveAuthorizationC(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            logger.error(CODE + ".saveAuthorization", "userinfoJosn is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserinfoDomainBean umUserinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        umUserinfoDomainBean.setTenantCode(getTenantCode(request));
        umUserinfoDomainBean.setUserinfoFeestatus(1);
        return userService.updateUserinfo(umUserinfoDomainBean);

    }

    @RequestMapping(value = "authorizationPassed.json", name = "授权书通过")
    @ResponseBody
    public HtmlJsonReBean authorizationPassed(HttpServletRequest request, Integer userinfoId) {
        if (null==userinfoId) {
            logger.error(CODE + ".authorizationPassed", "userinfoJosn is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // A null id is rejected just above, so this call always gets a real id.
        return userService.updateStoreState(userinfoId,2,1);

    }

    @RequestMapping(value = "authorizationDenied.json", name = "授权书拒绝")
    @ResponseBody
    public HtmlJsonReBean authorizationDenied(HttpServletRequest request, Integer userinfoId) {
        if (null==userinfoId) {
            logger.error(CODE + ".authorizationDenied", "userInfoId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        return userService.updateStoreState(userinfoId,3,1);

    }

    @RequestMapping(value = "queryAuthorization.json", name = "查询授权书分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryAuthorization(HttpServletRequest request, Integer userInfoId) {

        Map<String, Object> param = assemMapParam(request);

        return userService.queryAuthorization(param, getTenantCode(request));

    }
    /**
     * Same lookup as getStoreById.
     */
    @RequestMapping(value = "getAuthorization.json", name = "根据授权书查看详情")
    @ResponseBody
    public UmUserinfoReDomainBean getAuthorization(HttpServletRequest request,  int userInfoId) {
        return userService.getAuthorization(userInfoId,getTenantCode(request));
    }



    @RequestMapping(value = "queryStoreChannelPage.json", name = "查询团长渠道分页列表")
    @ResponseBody
    public List<UmStoreChannelSendDomain> queryStoreChannelPage(HttpServletRequest request,String tenantCode,String userinfoCode) {
        // Both identifiers are required; without them the call returns null without querying.
        if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(userinfoCode)){
            return null;
        }

        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Fixed catalogue filters: channelSort "0" and channelType "2".
        param.put("channelSort","0");
        param.put("channelType","2");

        SupQueryResult<DisChannelReDomain> disChannelReDomainSupQueryResult = disChannelService.queryChannelPage(param);
        if(null == disChannelReDomainSupQueryResult || ListUtil.isEmpty(disChannelReDomainSupQueryResult.getList())){
            return null;
        }
        List<DisChannelReDomain> channelList = disChannelReDomainSupQueryResult.getList();
        if(ListUtil.isEmpty(channelList)){
            return null;
        }
        // The member's own channel rows: one row per key, such as packingFee, for each channel
        // code.
        List<UmUserinfoChannelReDomain> userinfoChannelList = umUserinfoQuaService.getUserinfoChannelByInfoCode(tenantCode, userinfoCode);
            //把所有的渠道数据都返给前台
            List<UmStoreChannelSendDomain> channelNewList = new ArrayList<>();
            for(DisChannelReDomain disChannelReDomain:channelList){
                UmStoreChannelSendDomain umStoreChannel = new UmStoreChannelSendDomain();
                // A failed copy is logged, and the partly filled object is still added to the
                // list.
                try {
                    BeanUtils.copyAllPropertys(umStoreChannel,disChannelReDomain);
                } catch (Exception e) {
                    logger.error(CODE+"queryStoreChannelPage.BeanUtils.copyAllPropertys",e);
                }
                channelNewList.add(umStoreChannel);
            }
            // No member rows means every channel gets the defaults from changeChannelNewList.
            if(ListUtil.isEmpty(userinfoChannelList)){
                return changeChannelNewList(channelNewList);
            }
            // Otherwise the member's values are merged channel by channel.
            return formdateList(channelNewList, userinfoChannelList);

    }

    /**
     * For each channel, scans all member rows and collects checkBusiness, packingFee,
     * transportFree, channelCloseTime and channelOpenTime from rows with the same channel code. If
     * checkBusiness, packingFee and transportFree are all found, the channel gets the collected
     * values. Otherwise it usually gets the defaults "0", "0", "-1", while keeping any times
     * found. The five collectors are reset after each channel.
     */
    private List<UmStoreChannelSendDomain> formdateList(List<UmStoreChannelSendDomain> channelNewList, List<UmUserinfoChannelReDomain> userinfoChannelList) {
        // flag is not reset per channel. Its value carries over from earlier rows and channels
        // unless a row below changes it.
        boolean flag = true;
        String checkBusiness ="";
        String packingFee = "";
        String transportFree ="";
        String channelCloseTime ="";
        String channelOpenTime ="";
        List<UmStoreChannelSendDomain> channelOwnList = new ArrayList<>();
        for(UmStoreChannelSendDomain disChannel:channelNewList){
            for(UmUserinfoChannelReDomain umUserinfoChannel:userinfoChannelList){
                // Rows for other channels set flag to false; matching rows fill the collectors.
                if(disChannel.getChannelCode().equals(umUserinfoChannel.getChannelCode())){
                    if("checkBusiness".equals(umUserinfoChannel.getUserinfoChannelKey())){
                        checkBusiness = umUserinfoChannel.getUserinfoChannelVaule();
                    }
                    if("packingFee".equals(umUserinfoChannel.getUserinfoChannelKey())){
                        packingFee = umUserinfoChannel.getUserinfoChannelVaule();
                    }
                    if("transportFree".equals(umUserinfoChannel.getUserinfoChannelKey())){
                        transportFree = umUserinfoChannel.getUserinfoChannelVaule();
                    }
                    if("channelCloseTime".equals(umUserinfoChannel.getUserinfoChannelKey())){
                        channelCloseTime = umUserinfoChannel.getUserinfoChannelVaule();
                    }
                    if("channelOpenTime".equals(umUserinfoChannel.getUserinfoChannelKey())){
                        channelOpenTime = umUserinfoChannel.getUserinfoChannelVaule();
                    }
                    // Once all five keys are present, the channel is marked complete and the scan
                    // for it stops.
                    if(StringUtils.isNotBlank(checkBusiness)
                            && StringUtils.isNotBlank(packingFee)
                            && StringUtils.isNotBlank(transportFree)
                            && StringUtils.isNotBlank(channelCloseTime)
                            && StringUtils.isNotBlank(channelOpenTime)){
                        flag = true;
                        break;
                    }
                }else{
                    flag = false;
                }


            }
            // Three keys are enough: e.g. checkBusiness=1, packingFee=2, transportFree=3 with no
            // times sets flag true, and the times are copied as "".
            if(StringUtils.isNotBlank(checkBusiness)
                    && StringUtils.isNotBlank(packingFee)
                    && StringUtils.isNotBlank(transportFree)){
                flag = true;
            }
            // With flag false the channel gets packingFee "0", transportFree "0" and checkBusiness
            // "-1". Open and close times found are still copied.
            if(!flag){
                disChannel.setPackingFee("0");
                disChannel.setTransportFree("0");
                disChannel.setCheckBusiness("-1");
                disChannel.setChannelCloseTime(channelCloseTime);
                disChannel.setChannelOpenTime(channelOpenTime);
                // Clearing the collectors stops values from this channel leaking into the next
                // one.
                checkBusiness = "";
                packingFee = "";
                transportFree = "";
                channelCloseTime = "";
                channelOpenTime = "";
            }else {
                // The collected values are written as strings exactly as stored in the member
                // rows.
                disChannel.setCheckBusiness(checkBusiness);
                disChannel.setPackingFee(packingFee);
                disChannel.setTransportFree(transportFree);
                disChannel.setChannelCloseTime(channelCloseTime);
                disChannel.setChannelOpenTime(channelOpenTime);
                checkBusiness = "";
                packingFee = "";
                transportFree = "";
                channelCloseTime = "";
                channelOpenTime = "";
            }

            // The same objects from channelNewList are changed in place and collected in order.
            channelOwnList.add(disChannel);
        }
        return channelOwnList;
    }

    /**
     * Sets packingFee "0", transportFree "0" and checkBusiness "-1" on every channel. Open and
     * close times keep whatever was copied from the catalogue.
     */
    private List<UmStoreChannelSendDomain> changeChannelNewList(List<UmStoreChannelSendDomain> channelNewList) {
        List<UmStoreChannelSendDomain> channelOwnList = new ArrayList<>();
        for(UmStoreChannelSendDomain disChannel:channelNewList){
            disChannel.setPackingFee("0");
            disChannel.setTransportFree("0");
            disChannel.setCheckBusiness("-1");
            channelOwnList.add(disChannel);
        }
        return channelOwnList;
    }


    /**
     * Parses a JSON array of channel key/value rows and saves them in one batch. No tenant code is
     * added here.
     */
    @RequestMapping(value = "saveUserStoreChannel.json", name = "增加当前登陆者团长渠道")
    @ResponseBody
    public HtmlJsonReBean saveUserStoreChannel(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            logger.error(CODE + ".saveUserStoreChannel", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<UmUserinfoChannelReDomain> umUserinfochannelList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, UmUserinfoChannelReDomain.class);
        // An empty or unparsable list returns an error bean without calling the service.
        if(ListUtil.isEmpty(umUserinfochannelList)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "list is null");
        }
        return umUserinfoQuaService.sendSaveUserinfoChannelBatch(umUserinfochannelList);
    }

    @RequestMapping(value = "queryUserStorePageForChannel.json", name = "查询登陆者下面的团长会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserStorePageForChannel(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "store");
        }
        return userService.queryUserinfoPage(param);


    }


    /**
     * Passes the request-derived map unchanged to the batch channel-time update.
     */
    @RequestMapping(value = "updateChannelTimeBatch.json", name = "增加当前登陆者团长渠道")
    @ResponseBody
    public HtmlJsonReBean updateChannelTimeBatch(HttpServletRequest request) {


        Map<String, Object> param = assemMapParam(request);
        return  umUserinfoQuaService.updateChannelTimeBatchEnt(param);
    }
    @RequestMapping(value = "queryStoreBySimpleObjPage.json", name = "查询所有团长分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoSimpleDomain> queryStoreBySimpleObjPage(HttpServletRequest request) {

        // The tenant code goes as its own argument next to the request-derived map.
        Map<String, Object> param = assemMapParam(request);


        return  userService.queryStoreBySimpleObjPageEnt(param,getTenantCode(request));
    }



    @RequestMapping(value = "getStoreBySimpleObjPage.json", name = "查询所有团长分页列表")
    @ResponseBody
    public UmUserinfoSimpleDomain getStoreBySimpleObjPage(HttpServletRequest request,String userinfoCode) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "store");
        }
        // Without a member for this code in the tenant, there is nothing to summarise.
        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(userinfoCode, getTenantCode(request));

        if(null == userinfoByCode){
            return null;
        }

        // Both row queries filter only by tenant and member code, so channel rows from every
        // channel are returned.
        Map<String, Object> userinfoParam = new HashMap<>();
        userinfoParam.put("tenantCode",getTenantCode(request));
        userinfoParam.put("userinfoCode",userinfoCode);

        SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQuaResult = umUserinfoQuaService.queryUserinfoQuaPage(userinfoParam);
        SupQueryResult<UmUserinfoChannelReDomain> umUserinfoChannelReDomainSupQueryResult = umUserinfoQuaService.queryUserinfoChannelPage(userinfoParam);

        UmUserinfoSimpleDomain umUserinfoSimpleDomainStr = new UmUserinfoSimpleDomain();
        // Qua rows supply storeMapLocation, storeDistribution, storeOpenTime and storeCloseTime.
        if(ListUtil.isNotEmpty(umUserinfoQuaResult.getList())){
            for(UmUserinfoQuaReDomain userinfoQuaReDomain : umUserinfoQuaResult.getList()){
                if("storeMapLocation".equals(userinfoQuaReDomain.getUserinfoQuaKey())){
                    umUserinfoSimpleDomainStr.setStoreMapLocation(userinfoQuaReDomain.getUserinfoQuaVaule());
                }
                if("storeDistribution".equals(userinfoQuaReDomain.getUserinfoQuaKey())){
                    umUserinfoSimpleDomainStr.setStoreDistribution(userinfoQuaReDomain.getUserinfoQuaVaule());
                }
                if("storeOpenTime".equals(userinfoQuaReDomain.getUserinfoQuaKey())){
                    umUserinfoSimpleDomainStr.setStoreOpenTime(userinfoQuaReDomain.getUserinfoQuaVaule());
                }
                if("storeCloseTime".equals(userinfoQuaReDomain.getUserinfoQuaKey())){
                    umUserinfoSimpleDomainStr.setStoreCloseTime(userinfoQuaReDomain.getUserinfoQuaVaule());
                }
            }
        }

        // Runs after the qua loop, so channelOpenTime and channelCloseTime replace the store
        // times. When several channels hold the same key, the last row read wins.
        if(ListUtil.isNotEmpty(umUserinfoChannelReDomainSupQueryResult.getList())){
            for(UmUserinfoChannelReDomain userinfoChannelReDomain : umUserinfoChannelReDomainSupQueryResult.getList()){
                if("channelOpenTime".equals(userinfoChannelReDomain.getUserinfoChannelKey())){
                    umUserinfoSimpleDomainStr.setStoreOpenTime(userinfoChannelReDomain.getUserinfoChannelVaule());
                }
                if("channelCloseTime".equals(userinfoChannelReDomain.getUserinfoChannelKey())){
                    umUserinfoSimpleDomainStr.setStoreCloseTime(userinfoChannelReDomain.getUserinfoChannelVaule());
                }
                if("packingFee".equals(userinfoChannelReDomain.getUserinfoChannelKey())){
                    umUserinfoSimpleDomainStr.setPackingFee(userinfoChannelReDomain.getUserinfoChannelVaule());
                }
                if("transportFree".equals(userinfoChannelReDomain.getUserinfoChannelKey())){
                    umUserinfoSimpleDomainStr.setTransportFree(userinfoChannelReDomain.getUserinfoChannelVaule());
                }
            }
        }
        // The member is copied first and the extracted values second, so non-null extracted values
        // overwrite member fields of the same name.
        UmUserinfoSimpleDomain umUserinfoSimpleDomain = new UmUserinfoSimpleDomain();
        try {
            BeanUtils.copyAllPropertysNotNull(umUserinfoSimpleDomain,userinfoByCode);
            BeanUtils.copyAllPropertysNotNull(umUserinfoSimpleDomain,umUserinfoSimpleDomainStr);
        } catch (Exception e) {
            logger.error(CODE + ".getStoreBySimpleObjPage.BeanUtils.copyAllPropertysNotNull", e);
            return null;
        }

        return  umUserinfoSimpleDomain;
    }

    @RequestMapping(value = "updateUserinfoByGroupToUser.json", name = "分配团长给用户")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoByGroupToUser(HttpServletRequest request, String userinfoapplyjson) {
        if (StringUtils.isBlank(userinfoapplyjson)) {
            logger.error(CODE + ".updateUserinfoByGroupToUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession || StringUtils.isBlank(userSession.getUserPcode())){
            logger.error(CODE + ".updateUserinfoByGroupToUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(userinfoapplyjson, UmUserinfoapplyDomain.class);
        // && binds tighter than ||: the call is rejected when the record is null or when both
        // codes are blank. A record with only userinfoCode passes.
        if(null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode()) && StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoParentCode())){
            logger.error(CODE + ".updateUserinfoByGroupToUser", "umUserinfoDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        // The tenant always comes from the request, not from the JSON.
        umUserinfoapplyDomain.setTenantCode(getTenantCode(request));
        return userService.updateUserinfoapplyParentCode(umUserinfoapplyDomain);
    }


    @Override
    protected List<Map<String,Object>> makeExcelData(String json,String apiRouter,String excelTemplate){
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);

        if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
            logger.error(CODE + ".makeExcelData.supQueryResult"," is null"+json);
            return null;
        }
        // Round-tripping through JSON converts the untyped list elements into beans.
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList= JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), UmUserinfoReDomainBean.class);

        if(ListUtil.isEmpty(umUserinfoReDomainBeanList)){
            logger.error(CODE + ".makeExcelData.umUserinfoReDomainBeanList"," is null"+json);
            return null;
        }


        List<Map<String,Object>> mapList = new ArrayList<>();

        // Any other template skips the loop and returns the empty mapList.
        if("dentist".equals(excelTemplate)){

            // A member with two apply records gives two rows. The first holds userPhone plus all
            // member fields; the second holds only userPhone.
            for(UmUserinfoReDomainBean um: umUserinfoReDomainBeanList){
                List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = um.getUmUserinfoapplyDomainList();
                boolean flag = false;
                if(ListUtil.isNotEmpty(umUserinfoapplyDomainList)){
                    for(UmUserinfoapplyDomain umUserinfoapplyDomain : umUserinfoapplyDomainList) {
                        Map<String, Object> objectDetailToMap =convertMapWrite(umUserinfoapplyDomain);
                        // Member fields are merged only into the first apply row, so a member's
                        // data appears once.
                        if(!flag){
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(um),String.class, Object.class);
                            // putAll runs after userPhone is set, so a member field with the same
                            // key replaces the apply record's phone.
                            objectDetailToMap.putAll(objectToMap);
                            flag = true;
                        }
                        mapList.add(objectDetailToMap);

                    }
                }else{
                    // A member without apply records still gets one row of its own fields.
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(um),String.class, Object.class);
                    mapList.add(objectToMap);
                }
                }
        }
        return mapList;

    }
    /**
     * Each apply record contributes just its userPhone to its export row.
     */
    protected Map<String, Object> convertMapWrite(UmUserinfoapplyDomain umUserinfoapplyDomain) {
        Map<String, Object> detailMap =new HashMap<>();
        detailMap.put("userPhone",umUserinfoapplyDomain.getUserPhone());
        return detailMap;
    }



}
