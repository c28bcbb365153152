/*
 * Sends one paged query under the api code dis.channel.queryChannelPage and maps the reply to
 * DisChannelReDomain rows.
 */
package cn.com.qj.bff.service.dis;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * A Spring bean, so controllers can inject it; htmlIBaseService comes from SupperFacade.
 */
@Repository
public class DisChannelService extends SupperFacade{

    public SupQueryResult<DisChannelReDomain> queryChannelPage(Map<String, Object> map) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("dis.channel.queryChannelPage");
        // The caller's filter map goes as a single JSON string named map.
        pmap.putParamToJson("map",map);
        return htmlIBaseService.sendReSupObject(pmap,DisChannelReDomain.class);
    }
}
