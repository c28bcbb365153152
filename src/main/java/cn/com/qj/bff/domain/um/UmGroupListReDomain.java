/*
 * Serializable bean linking a userinfoCode to a groupCode within a tenant, plus a boxed Integer
 * id. The accessors store and return values without checks.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmGroupListReDomain extends BaseDomain implements Serializable {

	/**
	 * Integer, so an absent id is null rather than 0.
	 */
	private Integer groupListId;
	private String groupCode;
	/**
	 * Holds only the member's code, not a member bean.
	 */
	private String userinfoCode;
	private String tenantCode;

	public Integer getGroupListId() {
		return groupListId;
	}

	public void setGroupListId(Integer groupListId) {
		this.groupListId = groupListId;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
