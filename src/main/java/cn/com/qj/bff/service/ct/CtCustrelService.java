/*
 * Sends one paged query under the api code ct.custrel.queryCustrelPage and maps the reply to
 * CtCustrelReDomain rows.
 */
package cn.com.qj.bff.service.ct;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * A Spring bean, so controllers can inject it; htmlIBaseService comes from SupperFacade.
 */
@Repository
public class CtCustrelService extends SupperFacade{

    public SupQueryResult<CtCustrelReDomain> queryCustrelPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("ct.custrel.queryCustrelPage");
        // The whole filter map becomes one JSON string under the single parameter name map.
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,CtCustrelReDomain.class);
    }
}
