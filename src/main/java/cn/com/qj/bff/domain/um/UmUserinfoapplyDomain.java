/*
 * Serializable BaseDomain bean for one apply record: an Integer id, userinfo and parent codes, an
 * Integer apply type, a quality code/name pair, a phone and a tenant code, with plain accessors
 * only.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoapplyDomain extends BaseDomain implements Serializable {

	private Integer userinfoapplyId;
	/**
	 * userinfoCode and userinfoParentCode hold codes only, matching the like-named fields of the
	 * userinfo beans that carry lists of this class.
	 */
	private String userinfoCode;
	private String userinfoParentCode;
	/**
	 * Integer type, so an unset value is null; no allowed values are defined here.
	 */
	private Integer userinfoapplyType;
	private String qualityCode;
	private String qualityName;
	/**
	 * The phone field is named userPhone here, while the userinfo beans use userinfoPhone.
	 */
	private String userPhone;
	private String tenantCode;

	public Integer getUserinfoapplyId() {
		return userinfoapplyId;
	}

	public void setUserinfoapplyId(Integer userinfoapplyId) {
		this.userinfoapplyId = userinfoapplyId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public Integer getUserinfoapplyType() {
		return userinfoapplyType;
	}

	public void setUserinfoapplyType(Integer userinfoapplyType) {
		this.userinfoapplyType = userinfoapplyType;
	}

	public String getQualityCode() {
		return qualityCode;
	}

	public void setQualityCode(String qualityCode) {
		this.qualityCode = qualityCode;
	}

	public String getQualityName() {
		return qualityName;
	}

	public void setQualityName(String qualityName) {
		this.qualityName = qualityName;
	}

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
