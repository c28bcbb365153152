/*
 * Fetches an employee record for a user code from the remote org API and returns it as an
 * OrgUserBean.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgUserBean;

import org.springframework.stereotype.Repository;

@Repository
public class OrgCompanyService extends SupperFacade{

    /**
     * userCode, companyCode and tenantCode are sent under keys of the same names, and the reply is
     * bound directly to OrgUserBean.
     */
    public OrgUserBean getEmpByUserCode(String userCode, String companyCode, String tenantCode) {
        PostParamMap<String,Object> pmap=new PostParamMap<String,Object>("org.company.getEmpByUserCode");
        pmap.putParamToJson("userCode",userCode);
        pmap.putParamToJson("companyCode",companyCode);
        pmap.putParamToJson("tenantCode",tenantCode);
        return htmlIBaseService.sendReObject(pmap,OrgUserBean.class);
    }
}
