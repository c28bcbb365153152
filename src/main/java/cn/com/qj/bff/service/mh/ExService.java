/*
 * Forwards grant and activity records to a remote service. Each method wraps its domain object as
 * JSON under a fixed parameter name in a request tagged with a routing code. It sends that request
 * through the htmlIBaseService inherited from SupperFacade and returns the generic reply. The
 * class holds no state of its own between calls.
 */
package cn.com.qj.bff.service.mh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mh.ActiveDomain;
import cn.com.qj.bff.domain.mh.GrantDomain;

import org.springframework.stereotype.Repository;

@Repository
public class ExService extends SupperFacade{

    public HtmlJsonReBean sendGrantToOa(GrantDomain grantDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mh.busStore.sendGrantToOa");
        pmap.putParamToJson("grantDomain",grantDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendActiveToOa(ActiveDomain activeDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mh.busStore.sendActiveToOa");
        pmap.putParamToJson("activeDomain",activeDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
