/*
 * Adds an Integer data state and a user phone string to the points domain it extends; both are
 * plain fields with no checks.
 */
package cn.com.qj.bff.domain.reb;

public class RebUpointsReDomain extends RebUpointsDomain {

	private Integer dataState;
	private String userinfoPhone;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

}
