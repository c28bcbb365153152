/*
 * Forwards brand queries and changes to remote rs.brand API codes, one fresh PostParamMap per call
 * sent through the inherited htmlIBaseService. Writes return an HtmlJsonReBean, while the single
 * reads and the paged query bind the reply to RsBrandReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsBrandDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsBrandService extends SupperFacade{

    /**
     * The caller's map is sent as-is under the key map; its entries alone shape the page.
     */
    public SupQueryResult<RsBrandReDomain> queryBrandPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("rs.brand.queryBrandPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,RsBrandReDomain.class);
    }

    /**
     * saveBrand and updateBrand both send the whole RsBrandDomain under rsBrandDomain and differ
     * only in the API code.
     */
    public HtmlJsonReBean saveBrand(RsBrandDomain rsBrandDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("rs.brand.saveBrand");
        pmap.putParamToJson("rsBrandDomain",rsBrandDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reads one brand by brandId and binds it with sendReObject.
     */
    public RsBrandReDomain getBrand(Integer brandId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("rs.brand.getBrand");
        pmap.putParamToJson("brandId",brandId);
        return htmlIBaseService.sendReObject(pmap,RsBrandReDomain.class);
    }

    public HtmlJsonReBean updateBrand(RsBrandDomain rsBrandDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("rs.brand.updateBrand");
        pmap.putParamToJson("rsBrandDomain",rsBrandDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteBrand(Integer brandId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("rs.brand.deleteBrand");
        pmap.putParamToJson("brandId",brandId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Unlike the points and user state calls, this one sends no extra map, only brandId, dataState
     * and oldDataState.
     */
    public HtmlJsonReBean updateBrandState(Integer brandId, Integer dataState, Integer oldDataState) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("rs.brand.updateBrandState");
        pmap.putParamToJson("brandId",brandId);
        pmap.putParamToJson("dataState",dataState);
        pmap.putParamToJson("oldDataState",oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends brandName together with tenantCode instead of an id; the reply is bound to
     * RsBrandReDomain.
     */
    public RsBrandReDomain getBrandByName(String brandName, String tenantCode) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("rs.brand.getBrandByName");
        pmap.putParamToJson("brandName",brandName);
        pmap.putParamToJson("tenantCode",tenantCode);
        return htmlIBaseService.sendReObject(pmap,RsBrandReDomain.class);
    }
}
