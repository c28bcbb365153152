/*
 * Wraps three remote points-goods calls: a batch save, a paged query and a single update. Each
 * method names its API code in a new PostParamMap, adds its one argument under a fixed key and
 * hands the map to the inherited htmlIBaseService. The two writes return an HtmlJsonReBean, and
 * the query returns a SupQueryResult of RebPointsGoodsReDomain.
 */
package cn.com.qj.bff.service.reb;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.reb.RebPointsGoodsDomain;
import cn.com.qj.bff.domain.reb.RebPointsGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RebPointsGoodsService extends SupperFacade{

    /**
     * The whole list goes out in one request under rebPointsGoodsDomainList rather than one call
     * per item.
     */
    public HtmlJsonReBean savePointsGoodsBatch(List<RebPointsGoodsDomain> rebPointsGoodsDomainList) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.rebPointsGoods.saveRebPointsGoodsBatch");
        pmap.putParamToJson("rebPointsGoodsDomainList",rebPointsGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The caller's map is sent as-is under the key map, so its entries alone shape the query.
     */
    public SupQueryResult<RebPointsGoodsReDomain> queryPointsGoodsPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.rebPointsGoods.queryRebPointsGoodsPage");
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,RebPointsGoodsReDomain.class);
    }

    public HtmlJsonReBean updatePointsGoods(RebPointsGoodsDomain rebPointsGoodsDomain) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("reb.rebPointsGoods.updateRebPointsGoods");
        pmap.putParamToJson("rebPointsGoodsDomain",rebPointsGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
