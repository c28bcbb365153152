/*
 * Adds a data state, a userinfoEdate Date, depart and ocode strings, an apply list and a nested
 * parent bean of its own type to the base userinfo fields.
 */
package cn.com.qj.bff.domain.um;

import java.util.Date;
import java.util.List;

public class UmUserinfoReDomainBean extends UmUserinfoDomainBean {

	private Integer dataState;
	private Date userinfoEdate;
	private String departCode;
	private String userinfoOcode;
	/**
	 * Declared separately from UmUserDomainBean's list of the same name; the two classes are
	 * siblings, so neither sees the other's field.
	 */
	private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;
	/**
	 * Recursive type: a parent may hold its own parent, and the chain ends where this field is
	 * null; nothing here ties it to the inherited userinfoParentCode.
	 */
	private UmUserinfoReDomainBean userinfoParentDomain;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public Date getUserinfoEdate() {
		return userinfoEdate;
	}

	public void setUserinfoEdate(Date userinfoEdate) {
		this.userinfoEdate = userinfoEdate;
	}

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
		return umUserinfoapplyDomainList;
	}

	public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
		this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
	}

	public UmUserinfoReDomainBean getUserinfoParentDomain() {
		return userinfoParentDomain;
	}

	public void setUserinfoParentDomain(UmUserinfoReDomainBean userinfoParentDomain) {
		this.userinfoParentDomain = userinfoParentDomain;
	}

}
