/*
 * Reads single SKU records from the remote rs.sku API, binding each reply to RsSkuReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsSkuService extends SupperFacade{

    public RsSkuReDomain getSku(Integer skuId) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("rs.sku.getSku");
        pmap.putParamToJson("skuId",skuId);
        return htmlIBaseService.sendReObject(pmap,RsSkuReDomain.class);
    }

    /**
     * Takes its lookup fields as a map sent under the key map, so the caller chooses which fields
     * identify the SKU.
     */
    public RsSkuReDomain getSkuByCode(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("rs.sku.getSkuByCode");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReObject(pmap,RsSkuReDomain.class);
    }
}
