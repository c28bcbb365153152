/*
 * Serializable BaseDomain bean of plain accessors: an Integer id, a type string, a member code, an
 * invite string and a tenant code.
 */
package cn.com.qj.bff.domain.sh;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class ShShsettlUserReDomain extends BaseDomain implements Serializable {

	private Integer shsettlUserId;
	/**
	 * shsettlType is a free String, and no set of allowed values is enforced here.
	 */
	private String shsettlType;
	private String memberBcode;
	/**
	 * Stored as given, with no format check on the invite value.
	 */
	private String shsettlUserInvite;
	private String tenantCode;

	public Integer getShsettlUserId() {
		return shsettlUserId;
	}

	public void setShsettlUserId(Integer shsettlUserId) {
		this.shsettlUserId = shsettlUserId;
	}

	public String getShsettlType() {
		return shsettlType;
	}

	public void setShsettlType(String shsettlType) {
		this.shsettlType = shsettlType;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getShsettlUserInvite() {
		return shsettlUserInvite;
	}

	public void setShsettlUserInvite(String shsettlUserInvite) {
		this.shsettlUserInvite = shsettlUserInvite;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
