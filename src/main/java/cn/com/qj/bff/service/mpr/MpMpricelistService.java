/*
 * Facade for price-list records and their memlist and conflist sub-records, reached through routes
 * under mpr.mpMpricelist. Each method packs its arguments into a PostParamMap as JSON parameters
 * and passes it to the inherited htmlIBaseService. It uses sendMesReBean for writes, sendReObject
 * for a single typed read and sendReSupObject for a page. Arguments are forwarded without checks
 * or conversion, and the class keeps no fields, so calls are independent and can come in any
 * order.
 */
package cn.com.qj.bff.service.mpr;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceConflistDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceConflistReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemlistDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemlistReDomain;
import cn.com.qj.bff.domain.mpr.MpMpricelistDomain;
import cn.com.qj.bff.domain.mpr.MpMpricelistReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class MpMpricelistService extends SupperFacade{

    /**
     * Single-record save under key mpMpricelistDomain; the reply is a message bean rather than the
     * stored record.
     */
    public HtmlJsonReBean saveMpMpricelist(MpMpricelistDomain mpMpricelistDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.saveMpMpricelist");
        pmap.putParamToJson("mpMpricelistDomain",mpMpricelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The only batch operation in this class: the whole list goes as one JSON parameter in one
     * call, so there is no per-item loop or partial sending here.
     */
    public HtmlJsonReBean saveMpMpricelistBatch(List<MpMpricelistDomain> mpMpricelistDomainList) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.saveMpMpricelistBatch");
        pmap.putParamToJson("mpMpricelistDomainList",mpMpricelistDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The id goes under key mpricelistId, and the reply is read into MpMpricelistReDomain, the
     * type that reads return, while writes take MpMpricelistDomain.
     */
    public MpMpricelistReDomain getMpMpricelist(Integer mpricelistId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.getMpMpricelist");
        pmap.putParamToJson("mpricelistId",mpricelistId);
        return htmlIBaseService.sendReObject(pmap,MpMpricelistReDomain.class);
    }

    /**
     * Update sends the full domain, not a set of changed fields, under the same key that save
     * uses.
     */
    public HtmlJsonReBean updateMpMpricelist(MpMpricelistDomain mpMpricelistDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.updateMpMpricelist");
        pmap.putParamToJson("mpMpricelistDomain",mpMpricelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes by id only; there is no batch delete in this class.
     */
    public HtmlJsonReBean deleteMpMpricelist(Integer mpricelistId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.deleteMpMpricelist");
        pmap.putParamToJson("mpricelistId",mpricelistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Filters, paging and sort keys all travel inside one map under key map, and this method adds
     * nothing to it.
     */
    public SupQueryResult<MpMpricelistReDomain> queryMpMpricelistPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.queryMpMpricelistPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,MpMpricelistReDomain.class);
    }

    /**
     * New and old data state go as two parameters beside the map. Example: mpricelistId 7,
     * dataState 2 and oldDataState 1 yield four keys: mpricelistId, dataState, oldDataState and
     * map. No comparison happens here.
     */
    public HtmlJsonReBean updateMpMpricelistState(Integer mpricelistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.updateMpMpricelistState");
        pmap.putParamToJson("mpricelistId",mpricelistId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The memlist group repeats save, get, update, delete, page and state change, keyed by
     * mpriceMemlistId and mpMpriceMemlistDomain.
     */
    public HtmlJsonReBean saveMpMpriceMemlist(MpMpriceMemlistDomain mpMpriceMemlistDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.saveMpMpriceMemlist");
        pmap.putParamToJson("mpMpriceMemlistDomain",mpMpriceMemlistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The reply is read into MpMpriceMemlistReDomain; the route keeps the mpr.mpMpricelist prefix,
     * so only the last segment picks the sub-record.
     */
    public MpMpriceMemlistReDomain getMpMpriceMemlist(Integer mpriceMemlistId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.getMpMpriceMemlist");
        pmap.putParamToJson("mpriceMemlistId",mpriceMemlistId);
        return htmlIBaseService.sendReObject(pmap,MpMpriceMemlistReDomain.class);
    }

    public HtmlJsonReBean updateMpMpriceMemlist(MpMpriceMemlistDomain mpMpriceMemlistDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.updateMpMpriceMemlist");
        pmap.putParamToJson("mpMpriceMemlistDomain",mpMpriceMemlistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteMpMpriceMemlist(Integer mpriceMemlistId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.deleteMpMpriceMemlist");
        pmap.putParamToJson("mpriceMemlistId",mpriceMemlistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same map-wrapping page query as queryMpMpricelistPage, typed to MpMpriceMemlistReDomain.
     */
    public SupQueryResult<MpMpriceMemlistReDomain> queryMpMpriceMemlistPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.queryMpMpriceMemlistPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,MpMpriceMemlistReDomain.class);
    }

    /**
     * State change for one memlist record; the id key must stay mpriceMemlistId, since the key
     * string, not the argument name, is what gets sent.
     */
    public HtmlJsonReBean updateMpMpriceMemlistState(Integer mpriceMemlistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.updateMpMpriceMemlistState");
        pmap.putParamToJson("mpriceMemlistId",mpriceMemlistId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The conflist group follows the same pattern, keyed by mpriceConflistId and
     * mpMpriceConflistDomain.
     */
    public HtmlJsonReBean saveMpMpriceConflist(MpMpriceConflistDomain mpMpriceConflistDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.saveMpMpriceConflist");
        pmap.putParamToJson("mpMpriceConflistDomain",mpMpriceConflistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The reply is typed to MpMpriceConflistReDomain through sendReObject.
     */
    public MpMpriceConflistReDomain getMpMpriceConflist(Integer mpriceConflistId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.getMpMpriceConflist");
        pmap.putParamToJson("mpriceConflistId",mpriceConflistId);
        return htmlIBaseService.sendReObject(pmap,MpMpriceConflistReDomain.class);
    }

    public HtmlJsonReBean updateMpMpriceConflist(MpMpriceConflistDomain mpMpriceConflistDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.updateMpMpriceConflist");
        pmap.putParamToJson("mpMpriceConflistDomain",mpMpriceConflistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteMpMpriceConflist(Integer mpriceConflistId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.deleteMpMpriceConflist");
        pmap.putParamToJson("mpriceConflistId",mpriceConflistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Page query: the reply is a SupQueryResult of conflist ReDomains rather than a message bean.
     */
    public SupQueryResult<MpMpriceConflistReDomain> queryMpMpriceConflistPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.queryMpMpriceConflistPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,MpMpriceConflistReDomain.class);
    }

    /**
     * Sends the same four keys as the other state changes, with the id under mpriceConflistId.
     */
    public HtmlJsonReBean updateMpMpriceConflistState(Integer mpriceConflistId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMpricelist.updateMpMpriceConflistState");
        pmap.putParamToJson("mpriceConflistId",mpriceConflistId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        // The HtmlJsonReBean is returned as received, with no handling in this class.
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
