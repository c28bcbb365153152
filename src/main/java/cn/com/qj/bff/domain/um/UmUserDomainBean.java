/*
 * Extends the userinfo bean with a list of apply records; the setter stores the given list
 * reference, so later changes to that list show through the getter.
 */
package cn.com.qj.bff.domain.um;

import java.util.List;

public class UmUserDomainBean extends UmUserinfoDomainBean {

	private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;

	public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
		return umUserinfoapplyDomainList;
	}

	public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
		this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
	}
}
