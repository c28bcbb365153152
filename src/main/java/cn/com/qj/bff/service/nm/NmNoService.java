/*
 * Sends a request to the nm.nbBillno.createMaxBillNumber API code and returns the reply bound to a
 * String.
 */
package cn.com.qj.bff.service.nm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class NmNoService extends SupperFacade{

    /**
     * arg0, arg1 and arg2 go out as nbbillnoCode, nbbillnoKey and nbbillnoName in that order, so
     * swapped arguments reach the wrong keys.
     */
    public String createMaxBillNumber(String arg0, String arg1, String arg2, String tenantCode) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("nm.nbBillno.createMaxBillNumber");
        pmap.putParamToJson("nbbillnoCode",arg0);
        pmap.putParamToJson("nbbillnoKey",arg1);
        pmap.putParamToJson("nbbillnoName",arg2);
        pmap.putParamToJson("tenantCode",tenantCode);
        return htmlIBaseService.sendReObject(pmap,String.class);
    }
}
