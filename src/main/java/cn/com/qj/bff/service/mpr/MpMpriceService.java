/*
 * Client-side facade for price records and their member and conf sub-records. Each method builds a
 * PostParamMap named by a dotted route, adds its arguments as JSON parameters and hands the map to
 * the inherited htmlIBaseService. Writes and state changes come back as an HtmlJsonReBean message,
 * single reads as a typed ReDomain, and page queries as a SupQueryResult of that ReDomain. No
 * method checks or changes its arguments before adding them, and the class keeps no state, so
 * calls can come in any order.
 */
package cn.com.qj.bff.service.mpr;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceConfDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceConfReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceMemReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class MpMpriceService extends SupperFacade{

    /**
     * The return is an HtmlJsonReBean message rather than an MpMpriceReDomain, so the saved record
     * is not handed back as a typed object.
     */
    public HtmlJsonReBean saveMpMprice(MpMpriceDomain mpMpriceDomain) {
        // The route string selects the remote operation and its last segment matches the method
        // name; editing it redirects the call to whatever operation that route names.
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.saveMpMprice");
        // The key string, not the Java parameter name, is what the receiving side sees, so
        // renaming the argument is harmless but changing the key is not.
        pmap.putParamToJson("mpMpriceDomain",mpMpriceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public MpMpriceReDomain getMpMprice(Integer mpriceId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.getMpMprice");
        pmap.putParamToJson("mpriceId",mpriceId);
        // sendReObject is given MpMpriceReDomain.class, so the reply is read into the ReDomain
        // type used for reads, not the MpMpriceDomain used for writes.
        return htmlIBaseService.sendReObject(pmap,MpMpriceReDomain.class);
    }

    public HtmlJsonReBean updateMpMprice(MpMpriceDomain mpMpriceDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.updateMpMprice");
        pmap.putParamToJson("mpMpriceDomain",mpMpriceDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes by id alone, and the id is the only parameter sent.
     */
    public HtmlJsonReBean deleteMpMprice(Integer mpriceId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.deleteMpMprice");
        pmap.putParamToJson("mpriceId",mpriceId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The whole filter map goes under the single key map rather than as separate parameters, so
     * paging and filter keys are whatever the caller puts in it.
     */
    public SupQueryResult<MpMpriceReDomain> queryMpMpricePage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.queryMpMpricePage");
        pmap.putParamToJson("map",map);
        // sendReSupObject returns a SupQueryResult page typed to MpMpriceReDomain, where
        // sendReObject yields one object.
        return htmlIBaseService.sendReSupObject(pmap,MpMpriceReDomain.class);
    }

    /**
     * Sends the target state and the expected old state as separate parameters along with an extra
     * map, and does not compare them itself. Example: mpriceId 5, dataState 1 and oldDataState 0
     * go out as three keys next to map.
     */
    public HtmlJsonReBean updateMpMpriceState(Integer mpriceId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.updateMpMpriceState");
        pmap.putParamToJson("mpriceId",mpriceId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The member group repeats the price group's six operations under the same mpr.mpMprice route
     * prefix, keyed by mpriceMemId and mpMpriceMemDomain.
     */
    public HtmlJsonReBean saveMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.saveMpMpriceMem");
        pmap.putParamToJson("mpMpriceMemDomain",mpMpriceMemDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The reply is typed to MpMpriceMemReDomain; the route still starts with mpr.mpMprice, and
     * only its last segment names the member operation.
     */
    public MpMpriceMemReDomain getMpMpriceMem(Integer mpriceMemId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.getMpMpriceMem");
        pmap.putParamToJson("mpriceMemId",mpriceMemId);
        return htmlIBaseService.sendReObject(pmap,MpMpriceMemReDomain.class);
    }

    public HtmlJsonReBean updateMpMpriceMem(MpMpriceMemDomain mpMpriceMemDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.updateMpMpriceMem");
        pmap.putParamToJson("mpMpriceMemDomain",mpMpriceMemDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteMpMpriceMem(Integer mpriceMemId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.deleteMpMpriceMem");
        pmap.putParamToJson("mpriceMemId",mpriceMemId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Returns a page of member records, filtered by whatever the caller puts in the map.
     */
    public SupQueryResult<MpMpriceMemReDomain> queryMpMpriceMemPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.queryMpMpriceMemPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,MpMpriceMemReDomain.class);
    }

    /**
     * Member state change: the id goes under mpriceMemId, alongside dataState, oldDataState and
     * map.
     */
    public HtmlJsonReBean updateMpMpriceMemState(Integer mpriceMemId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.updateMpMpriceMemState");
        pmap.putParamToJson("mpriceMemId",mpriceMemId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The conf group follows the same six-operation pattern, keyed by mpriceConfId and
     * mpMpriceConfDomain and still under the mpr.mpMprice prefix.
     */
    public HtmlJsonReBean saveMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.saveMpMpriceConf");
        pmap.putParamToJson("mpMpriceConfDomain",mpMpriceConfDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Single conf read, typed to MpMpriceConfReDomain.
     */
    public MpMpriceConfReDomain getMpMpriceConf(Integer mpriceConfId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.getMpMpriceConf");
        pmap.putParamToJson("mpriceConfId",mpriceConfId);
        return htmlIBaseService.sendReObject(pmap,MpMpriceConfReDomain.class);
    }

    public HtmlJsonReBean updateMpMpriceConf(MpMpriceConfDomain mpMpriceConfDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.updateMpMpriceConf");
        pmap.putParamToJson("mpMpriceConfDomain",mpMpriceConfDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteMpMpriceConf(Integer mpriceConfId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.deleteMpMpriceConf");
        pmap.putParamToJson("mpriceConfId",mpriceConfId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Conf page query through sendReSupObject.
     */
    public SupQueryResult<MpMpriceConfReDomain> queryMpMpriceConfPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.queryMpMpriceConfPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,MpMpriceConfReDomain.class);
    }

    /**
     * Same state-change shape as updateMpMpriceState: the new state, old state and extra map
     * travel together.
     */
    public HtmlJsonReBean updateMpMpriceConfState(Integer mpriceConfId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.updateMpMpriceConfState");
        pmap.putParamToJson("mpriceConfId",mpriceConfId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Takes no arguments, so the map carries only its route, and the method returns only an
     * HtmlJsonReBean message.
     */
    public HtmlJsonReBean queryMpriceLoadCache() {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.queryMpriceLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Batch delete: the whole id list goes as one JSON parameter in a single call, and no per-id
     * loop happens here.
     */
    public HtmlJsonReBean deleteMpMpriceMemByIds(List<Integer> mpriceMemIdList) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.deleteMpMpriceMemByIds");
        pmap.putParamToJson("mpriceMemIdList",mpriceMemIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Conf counterpart of deleteMpMpriceMemByIds; the price group itself has no batch delete in
     * this class.
     */
    public HtmlJsonReBean deleteMpMpriceConfByIds(List<Integer> mpriceConfIdList) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("mpr.mpMprice.deleteMpMpriceConfByIds");
        pmap.putParamToJson("mpriceConfIdList",mpriceConfIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
