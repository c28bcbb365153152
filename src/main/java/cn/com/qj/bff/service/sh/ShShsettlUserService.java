/*
 * Sends one paged query under the api code sh.shsettlUser.queryShsettlUserPage and maps the reply
 * to ShShsettlUserReDomain rows.
 */
package cn.com.qj.bff.service.sh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.sh.ShShsettlUserReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * A Spring bean, so controllers can inject it; htmlIBaseService comes from SupperFacade.
 */
@Repository
public class ShShsettlUserService extends SupperFacade{

    public SupQueryResult<ShShsettlUserReDomain> queryShsettlUserPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("sh.shsettlUser.queryShsettlUserPage");
        // The caller's filter map goes whole as one JSON string named map.
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,ShShsettlUserReDomain.class);
    }
}
