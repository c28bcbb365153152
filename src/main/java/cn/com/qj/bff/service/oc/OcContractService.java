/*
 * Sends one paged query under the api code oc.contract.queryContractPageReDomain and maps the
 * reply to OcContractReDomain rows.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.oc.OcContractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * A Spring bean, so controllers can inject it; htmlIBaseService comes from SupperFacade.
 */
@Repository
public class OcContractService extends SupperFacade{

    public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("oc.contract.queryContractPageReDomain");
        // The caller's filter map goes whole as one JSON string named map.
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,OcContractReDomain.class);
    }
}
