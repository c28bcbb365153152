/*
 * Sends batch save, paged query and single update requests for points-user records to a remote
 * service. Each method builds a request tagged with a routing code, adds its argument as JSON
 * under a fixed name, and dispatches it through htmlIBaseService from SupperFacade. The two write
 * methods return the generic HtmlJsonReBean reply, while the query turns its reply into a typed
 * page.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebPointsUsersDomain;
import cn.com.qj.bff.domain.reb.RebPointsUsersReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RebPointsUsersService extends SupperFacade{

    public HtmlJsonReBean saveRebPointsUsersBatch(List<RebPointsUsersDomain> rebPointsUsersDomainList) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.rebPointsUsers.saveRebPointsUsersBatch");
        pmap.putParamToJson("rebPointsUsersDomainList",rebPointsUsersDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<RebPointsUsersReDomain> queryPointsUsersPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.rebPointsUsers.queryRebPointsUsersPage");
        pmap.putParamToJson("map",map);
        // Passing RebPointsUsersReDomain.class tells sendReSupObject which element type to build
        // for the returned page.
        return htmlIBaseService.sendReSupObject(pmap,RebPointsUsersReDomain.class);
    }

    public HtmlJsonReBean updateRebPointsUsers(RebPointsUsersDomain rebPointsUsersDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.rebPointsUsers.updateRebPointsUsers");
        pmap.putParamToJson("rebPointsUsersDomain",rebPointsUsersDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
