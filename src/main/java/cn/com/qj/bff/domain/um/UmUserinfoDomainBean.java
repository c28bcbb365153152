/*
 * Serializable BaseDomain bean for one userinfo record: id and code, company name, phone, quality,
 * a parent code/name pair, a channel code/name pair, a fee status and a tenant code. It is the
 * base class of UmUserDomainBean and UmUserinfoReDomainBean; the first adds an apply list, and the
 * second adds an apply list and a nested parent bean. Every member is a plain accessor with no
 * checks.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoDomainBean extends BaseDomain implements Serializable {

	/**
	 * Integer id, so an unset id is null, not zero.
	 */
	private Integer userinfoId;
	private String userinfoCode;
	private String userinfoCompname;
	private String userinfoPhone;
	private String userinfoQuality;
	/**
	 * Parent code and name are kept as separate strings; nothing here keeps them consistent with
	 * each other or with a parent bean.
	 */
	private String userinfoParentCode;
	private String userinfoParentName;
	/**
	 * Channel code and name use lower-case 'code' and 'name' in their accessor names, so their
	 * bean properties are userinfoChannelcode and userinfoChannelname.
	 */
	private String userinfoChannelcode;
	private String userinfoChannelname;
	/**
	 * Integer fee status, so an unset value is null; which numbers are valid is not defined here.
	 */
	private Integer userinfoFeestatus;
	private String tenantCode;

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoCompname() {
		return userinfoCompname;
	}

	public void setUserinfoCompname(String userinfoCompname) {
		this.userinfoCompname = userinfoCompname;
	}

	public String getUserinfoPhone() {
		return userinfoPhone;
	}

	public void setUserinfoPhone(String userinfoPhone) {
		this.userinfoPhone = userinfoPhone;
	}

	public String getUserinfoQuality() {
		return userinfoQuality;
	}

	public void setUserinfoQuality(String userinfoQuality) {
		this.userinfoQuality = userinfoQuality;
	}

	public String getUserinfoParentCode() {
		return userinfoParentCode;
	}

	public void setUserinfoParentCode(String userinfoParentCode) {
		this.userinfoParentCode = userinfoParentCode;
	}

	public String getUserinfoParentName() {
		return userinfoParentName;
	}

	public void setUserinfoParentName(String userinfoParentName) {
		this.userinfoParentName = userinfoParentName;
	}

	public String getUserinfoChannelcode() {
		return userinfoChannelcode;
	}

	public void setUserinfoChannelcode(String userinfoChannelcode) {
		this.userinfoChannelcode = userinfoChannelcode;
	}

	public String getUserinfoChannelname() {
		return userinfoChannelname;
	}

	public void setUserinfoChannelname(String userinfoChannelname) {
		this.userinfoChannelname = userinfoChannelname;
	}

	public Integer getUserinfoFeestatus() {
		return userinfoFeestatus;
	}

	public void setUserinfoFeestatus(Integer userinfoFeestatus) {
		this.userinfoFeestatus = userinfoFeestatus;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
