/*
 * Forwards upoints and upoints-list operations to remote reb.upoints API codes. Every method
 * creates its own PostParamMap naming one API code, puts its arguments under fixed keys and sends
 * it through the inherited htmlIBaseService, keeping no state of its own. Writes return an
 * HtmlJsonReBean; reads and paged queries are bound to RebUpointsReDomain or
 * RebUpointsListReDomain.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebUpointsDomain;
import cn.com.qj.bff.domain.reb.RebUpointsListDomain;
import cn.com.qj.bff.domain.reb.RebUpointsListReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RebUpointsService extends SupperFacade{

    /**
     * Sends a full RebUpointsDomain under rebUpointsDomain; updateUpoints uses the same key with a
     * different API code.
     */
    public HtmlJsonReBean saveUpoints(RebUpointsDomain rebUpointsDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.upoints.saveUpoints");
        pmap.putParamToJson("rebUpointsDomain",rebUpointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Binds the single reply to RebUpointsReDomain via sendReObject.
     */
    public RebUpointsReDomain getUpoints(Integer upointsId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.upoints.getUpoints");
        pmap.putParamToJson("upointsId",upointsId);
        return htmlIBaseService.sendReObject(pmap,RebUpointsReDomain.class);
    }

    public HtmlJsonReBean updateUpoints(RebUpointsDomain rebUpointsDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.upoints.updateUpoints");
        pmap.putParamToJson("rebUpointsDomain",rebUpointsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteUpoints(Integer upointsId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.upoints.deleteUpoints");
        pmap.putParamToJson("upointsId",upointsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The caller's map goes out unchanged under the key map, and the page comes back as
     * RebUpointsReDomain items.
     */
    public SupQueryResult<RebUpointsReDomain> queryUpointsPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.upoints.queryUpointsPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,RebUpointsReDomain.class);
    }

    /**
     * Passes dataState, oldDataState and the extra map through without checking them, so the
     * remote call gets exactly what the caller supplied.
     */
    public HtmlJsonReBean updateUpointsState(Integer upointsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.upoints.updateUpointsState");
        pmap.putParamToJson("upointsId",upointsId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same API family as queryUpointsPage but a different code, returning list entries bound to
     * RebUpointsListReDomain instead.
     */
    public SupQueryResult<RebUpointsListReDomain> queryUpointsListPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.upoints.queryUpointsListPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,RebUpointsListReDomain.class);
    }

    /**
     * Sends a RebUpointsListDomain under rebUpointsListDomain and returns the call's result bean.
     */
    public HtmlJsonReBean saveUpointsList(RebUpointsListDomain rebUpointsListDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.upoints.saveUpointsList");
        pmap.putParamToJson("rebUpointsListDomain",rebUpointsListDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reads one list entry by upointsListId, not by upointsId, and binds it to
     * RebUpointsListReDomain.
     */
    public RebUpointsListReDomain getUpointsList(Integer upointsListId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.upoints.getUpointsList");
        pmap.putParamToJson("upointsListId",upointsListId);
        return htmlIBaseService.sendReObject(pmap,RebUpointsListReDomain.class);
    }
}
