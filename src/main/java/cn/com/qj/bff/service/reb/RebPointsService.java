/*
 * Forwards points, points-rule and points-conf operations to remote reb.points API codes. Each
 * method builds a fresh PostParamMap for one call, adds its arguments under fixed keys and passes
 * it to the inherited htmlIBaseService, so no state is shared between calls and they can come in
 * any order. Writes return an HtmlJsonReBean, single reads are bound to RebPointsReDomain, and
 * paged queries return a SupQueryResult of the matching Re domain type.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebPointsConfDomain;
import cn.com.qj.bff.domain.reb.RebPointsConfReDomain;
import cn.com.qj.bff.domain.reb.RebPointsDomain;
import cn.com.qj.bff.domain.reb.RebPointsReDomain;
import cn.com.qj.bff.domain.reb.RebPointsRuleDomain;
import cn.com.qj.bff.domain.reb.RebPointsRuleReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RebPointsService extends SupperFacade{

    /**
     * The domain object is sent whole under rebPointsDomain; savePoints and updatePoints differ
     * only in the API code they name.
     */
    public HtmlJsonReBean savePoints(RebPointsDomain rebPointsDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.points.savePoints");
        pmap.putParamToJson("rebPointsDomain",rebPointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reads one record by id and binds the reply to RebPointsReDomain with sendReObject.
     */
    public RebPointsReDomain getPoints(Integer pointsId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.points.getPoints");
        pmap.putParamToJson("pointsId",pointsId);
        return htmlIBaseService.sendReObject(pmap,RebPointsReDomain.class);
    }

    public HtmlJsonReBean updatePoints(RebPointsDomain rebPointsDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.points.updatePoints");
        pmap.putParamToJson("rebPointsDomain",rebPointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Only the id is sent; what deleting means is left to the deletePoints API code.
     */
    public HtmlJsonReBean deletePoints(Integer pointsId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.points.deletePoints");
        pmap.putParamToJson("pointsId",pointsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The caller's map is sent unchanged under the key map, so its entries alone shape the query.
     */
    public SupQueryResult<RebPointsReDomain> queryPointsPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.points.queryPointsPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,RebPointsReDomain.class);
    }

    /**
     * Sends pointsId, dataState, oldDataState and the extra map as four keys in one request; the
     * code here neither compares the two states nor checks them, it passes them as given.
     */
    public HtmlJsonReBean updatePointsState(Integer pointsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.points.updatePointsState");
        pmap.putParamToJson("pointsId",pointsId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Rules are paged through the same map convention and bound to RebPointsRuleReDomain.
     */
    public SupQueryResult<RebPointsRuleReDomain> queryPointsRulePage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.points.queryPointsRulePage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,RebPointsRuleReDomain.class);
    }

    /**
     * Sends the whole rule object under rebPointsRuleDomain and returns the call's result bean.
     */
    public HtmlJsonReBean updatePointsRule(RebPointsRuleDomain rebPointsRuleDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.points.updatePointsRule");
        pmap.putParamToJson("rebPointsRuleDomain",rebPointsRuleDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Conf records use the same paged pattern, bound to RebPointsConfReDomain.
     */
    public SupQueryResult<RebPointsConfReDomain> queryPointsConfPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.points.queryPointsConfPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,RebPointsConfReDomain.class);
    }

    /**
     * Sends the whole conf object under rebPointsConfDomain.
     */
    public HtmlJsonReBean updatePointsConf(RebPointsConfDomain rebPointsConfDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.points.updatePointsConf");
        pmap.putParamToJson("rebPointsConfDomain",rebPointsConfDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
