/*
 * Facade over the platform's contract api in three parallel groups of calls: contracts, contract
 * files and contract goods lines. Each method builds a PostParamMap named by an api code of the
 * form sp.scontract. plus the method name, turns every argument into JSON under its parameter
 * name, and hands the map to the inherited htmlIBaseService. Three send forms are used:
 * sendMesReBean for writes that answer an HtmlJsonReBean, sendReObject for one bean by id, and
 * sendReSupObject for a page of rows. No method checks its arguments before sending.
 */
package cn.com.qj.bff.service.sp;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sp.SpScontractDomain;
import cn.com.qj.bff.domain.sp.SpScontractFileDomain;
import cn.com.qj.bff.domain.sp.SpScontractFileReDomain;
import cn.com.qj.bff.domain.sp.SpScontractGoodsDomain;
import cn.com.qj.bff.domain.sp.SpScontractGoodsReDomain;
import cn.com.qj.bff.domain.sp.SpScontractReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * A Spring bean, so controllers can inject it; htmlIBaseService comes from SupperFacade.
 */
@Repository
public class SpScontractService extends SupperFacade{

    /**
     * The whole contract, goods list and gift list included, goes as one JSON value under
     * spScontractDomain.
     */
    public HtmlJsonReBean saveScontract(SpScontractDomain spScontractDomain) {
        // The api code string alone selects the remote method, so renaming this Java method does
        // not change what is called.
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.saveScontract");
        pmap.putParamToJson("spScontractDomain",spScontractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Answers a SpScontractReDomain, so the reply also carries dataState.
     */
    public SpScontractReDomain getScontract(Integer scontractId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.getScontract");
        pmap.putParamToJson("scontractId",scontractId);
        return htmlIBaseService.sendReObject(pmap,SpScontractReDomain.class);
    }

    /**
     * Same payload shape as saveScontract; only the api code differs.
     */
    public HtmlJsonReBean updateScontract(SpScontractDomain spScontractDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.updateScontract");
        pmap.putParamToJson("spScontractDomain",spScontractDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Only the id is sent, as JSON under scontractId; the reply is a message bean, not the removed
     * contract.
     */
    public HtmlJsonReBean deleteScontract(Integer scontractId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.deleteScontract");
        pmap.putParamToJson("scontractId",scontractId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The keys the caller put in map are the only filters sent; the rows come back typed as
     * SpScontractReDomain.
     */
    public SupQueryResult<SpScontractReDomain> queryScontractPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.queryScontractPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,SpScontractReDomain.class);
    }

    /**
     * Sends four separate JSON parameters: the id, the new and old state values, and map. Nothing
     * here compares the two states or checks that they differ.
     */
    public HtmlJsonReBean updateScontractState(Integer scontractId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.updateScontractState");
        pmap.putParamToJson("scontractId",scontractId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * File calls mirror the contract calls one for one, using scontractFileId and
     * spScontractFileDomain as parameter names.
     */
    public HtmlJsonReBean saveScontractFile(SpScontractFileDomain spScontractFileDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.saveScontractFile");
        pmap.putParamToJson("spScontractFileDomain",spScontractFileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Answers the file bean typed as SpScontractFileReDomain, so its dataState comes back too.
     */
    public SpScontractFileReDomain getScontractFile(Integer scontractFileId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.getScontractFile");
        pmap.putParamToJson("scontractFileId",scontractFileId);
        return htmlIBaseService.sendReObject(pmap,SpScontractFileReDomain.class);
    }

    /**
     * Same payload shape as saveScontractFile, sent under a different api code.
     */
    public HtmlJsonReBean updateScontractFile(SpScontractFileDomain spScontractFileDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.updateScontractFile");
        pmap.putParamToJson("spScontractFileDomain",spScontractFileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteScontractFile(Integer scontractFileId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.deleteScontractFile");
        pmap.putParamToJson("scontractFileId",scontractFileId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Pages file rows with the same map-only filter form as queryScontractPage.
     */
    public SupQueryResult<SpScontractFileReDomain> queryScontractFilePage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.queryScontractFilePage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,SpScontractFileReDomain.class);
    }

    /**
     * Same four-parameter state form as updateScontractState, keyed by scontractFileId.
     */
    public HtmlJsonReBean updateScontractFileState(Integer scontractFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.updateScontractFileState");
        pmap.putParamToJson("scontractFileId",scontractFileId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Saves one goods line on its own, apart from any contract save that carries lines in its
     * list.
     */
    public HtmlJsonReBean saveScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.saveScontractGoods");
        pmap.putParamToJson("spScontractGoodsDomain",spScontractGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Answers a SpScontractGoodsReDomain, so the line's dataState comes back with it.
     */
    public SpScontractGoodsReDomain getScontractGoods(Integer scontractGoodsId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.getScontractGoods");
        pmap.putParamToJson("scontractGoodsId",scontractGoodsId);
        return htmlIBaseService.sendReObject(pmap,SpScontractGoodsReDomain.class);
    }

    public HtmlJsonReBean updateScontractGoods(SpScontractGoodsDomain spScontractGoodsDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.updateScontractGoods");
        pmap.putParamToJson("spScontractGoodsDomain",spScontractGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteScontractGoods(Integer scontractGoodsId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.deleteScontractGoods");
        pmap.putParamToJson("scontractGoodsId",scontractGoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Pages goods lines by the caller's map, typed as SpScontractGoodsReDomain.
     */
    public SupQueryResult<SpScontractGoodsReDomain> queryScontractGoodsPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.queryScontractGoodsPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,SpScontractGoodsReDomain.class);
    }

    /**
     * Same four-parameter state form as the contract and file state calls, keyed by
     * scontractGoodsId.
     */
    public HtmlJsonReBean updateScontractGoodsState(Integer scontractGoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sp.scontract.updateScontractGoodsState");
        pmap.putParamToJson("scontractGoodsId",scontractGoodsId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
