/*
 * Wraps remote calls on user-info qualification and channel records through the htmlIBaseService
 * inherited from SupperFacade. Four methods each build a PostParamMap with an api code, put their
 * one argument under one key, and send it. Page queries answer a SupQueryResult typed by the
 * domain class they pass in, while the save and update calls answer an HtmlJsonReBean.
 * getUserinfoChannelByInfoCode is the only method that calls another: it builds a two-key filter
 * and reuses queryUserinfoChannelPage.
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmUserinfoChannelReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class UmUserinfoQuaService extends SupperFacade{

    public List<UmUserinfoChannelReDomain> getUserinfoChannelByInfoCode(String tenantCode, String userinfoCode) {
        Map<String, Object> map=new HashMap<String, Object>();
        map.put("tenantCode",tenantCode);
        map.put("userinfoCode",userinfoCode);
        // The filter holds only tenant and user-info code; no page or rows keys are added here.
        SupQueryResult<UmUserinfoChannelReDomain> supQueryResult=queryUserinfoChannelPage(map);
        // A null page result answers null rather than an empty list, so callers must check for
        // null before iterating.
        return null == supQueryResult ? null : supQueryResult.getList();
    }

    public HtmlJsonReBean sendSaveUserinfoChannelBatch(List<UmUserinfoChannelReDomain> umUserinfoChannelDomainList) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.userinfoQua.saveUserinfoChannelBatch");
        // The whole list goes under the single key umUserinfoChannelDomainList, so a batch of any
        // size is one remote call.
        pmap.putParamToJson("umUserinfoChannelDomainList",umUserinfoChannelDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateChannelTimeBatchEnt(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.userinfoQua.updateChannelTimeBatchEnt");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<UmUserinfoQuaReDomain> queryUserinfoQuaPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.userinfoQua.queryUserinfoQuaPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,UmUserinfoQuaReDomain.class);
    }

    public SupQueryResult<UmUserinfoChannelReDomain> queryUserinfoChannelPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("um.userinfoQua.queryUserinfoChannelPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,UmUserinfoChannelReDomain.class);
    }
}
