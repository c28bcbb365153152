/*
 * Forwards user-info reads, writes and state changes to remote um.user API codes. Each method
 * fills a new PostParamMap with its arguments under fixed keys and sends it through the inherited
 * htmlIBaseService, keeping no state of its own. Writes return an HtmlJsonReBean, single reads are
 * bound to UmUserinfoReDomainBean, and paged queries return a SupQueryResult whose item type
 * depends on the method.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoSimpleDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UserService extends SupperFacade{

    /**
     * The caller's map is the only parameter, sent unchanged under the key map.
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.user.queryUserinfoPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,UmUserinfoReDomainBean.class);
    }

    /**
     * getUserinfoByCode and getUserInfoByUserinfoCode send identical keys and values but name
     * different API codes, so the choice of method decides which remote call runs.
     */
    public UmUserinfoReDomainBean getUserinfoByCode(String userinfoCode, String tenantCode) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.user.getUserinfoByCode");
        pmap.putParamToJson("userinfoCode",userinfoCode);
        pmap.putParamToJson("tenantCode",tenantCode);
        return htmlIBaseService.sendReObject(pmap,UmUserinfoReDomainBean.class);
    }

    public UmUserinfoReDomainBean getUserInfoByUserinfoCode(String userinfoCode, String tenantCode) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.user.getUserInfoByUserinfoCode");
        pmap.putParamToJson("userinfoCode",userinfoCode);
        pmap.putParamToJson("tenantCode",tenantCode);
        return htmlIBaseService.sendReObject(pmap,UmUserinfoReDomainBean.class);
    }

    /**
     * Reads by numeric userinfoId and binds the reply to UmUserinfoReDomainBean.
     */
    public UmUserinfoReDomainBean getUserinfo(Integer userinfoId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.user.getUserinfo");
        pmap.putParamToJson("userinfoId",userinfoId);
        return htmlIBaseService.sendReObject(pmap,UmUserinfoReDomainBean.class);
    }

    /**
     * Sends the whole UmUserinfoDomainBean under umUserinfoDomainBean.
     */
    public HtmlJsonReBean updateUserinfo(UmUserinfoDomainBean umUserinfoDomainBean) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.user.updateUserinfo");
        pmap.putParamToJson("umUserinfoDomainBean",umUserinfoDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteUserinfo(Integer userinfoId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.user.deleteUserinfo");
        pmap.putParamToJson("userinfoId",userinfoId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends userinfoId, dataState, oldDataState and the extra map as given; no comparison of the
     * two states happens here.
     */
    public HtmlJsonReBean updateUserinfoState(Integer userinfoId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.user.updateUserinfoState");
        pmap.putParamToJson("userinfoId",userinfoId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends userinfoId with tenantCode and binds the reply to the same UmUserinfoReDomainBean type
     * as the plain reads.
     */
    public UmUserinfoReDomainBean getAuthorization(Integer userinfoId, String tenantCode) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.user.getAuthorization");
        pmap.putParamToJson("userinfoId",userinfoId);
        pmap.putParamToJson("tenantCode",tenantCode);
        return htmlIBaseService.sendReObject(pmap,UmUserinfoReDomainBean.class);
    }

    /**
     * Shares the um.user prefix but names the updateStoreState code and, unlike
     * updateUserinfoState, sends no extra map.
     */
    public HtmlJsonReBean updateStoreState(Integer userinfoId, Integer dataState, Integer oldDataState) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.user.updateStoreState");
        pmap.putParamToJson("userinfoId",userinfoId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * tenantCode travels as a separate key beside map rather than inside it.
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryAuthorization(Map<String, Object> map, String tenantCode) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.user.queryAuthorization");
        pmap.putParamToJson("map",map);
        pmap.putParamToJson("tenantCode",tenantCode);
        return htmlIBaseService.sendReSupObject(pmap,UmUserinfoReDomainBean.class);
    }

    /**
     * Uses the same um.user.queryUserinfoPage API code as queryUserinfoPage, adds tenantCode as a
     * separate key, and binds the page items to UmUserinfoSimpleDomain instead of
     * UmUserinfoReDomainBean.
     */
    public SupQueryResult<UmUserinfoSimpleDomain> queryStoreBySimpleObjPageEnt(Map<String, Object> map, String tenantCode) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.user.queryUserinfoPage");
        pmap.putParamToJson("map",map);
        pmap.putParamToJson("tenantCode",tenantCode);
        return htmlIBaseService.sendReSupObject(pmap,UmUserinfoSimpleDomain.class);
    }

    /**
     * Sends an UmUserinfoapplyDomain, not a user-info bean, under umUserinfoapplyDomain.
     */
    public HtmlJsonReBean updateUserinfoapplyParentCode(UmUserinfoapplyDomain umUserinfoapplyDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.user.updateUserinfoapplyParentCode");
        pmap.putParamToJson("umUserinfoapplyDomain",umUserinfoapplyDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Saves from an UmUserDomainBean, a different type from the UmUserinfoDomainBean that
     * updateUserinfo sends.
     */
    public HtmlJsonReBean saveUserinfo(UmUserDomainBean umUserDomainBean) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.user.saveUserinfo");
        pmap.putParamToJson("umUserDomainBean",umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
