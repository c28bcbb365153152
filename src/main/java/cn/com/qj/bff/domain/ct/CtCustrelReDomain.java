/*
 * BaseDomain data bean for a custrel record: an Integer id with code, name, user info code and
 * tenant code strings, each read and written through plain accessors with no checks.
 */
package cn.com.qj.bff.domain.ct;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CtCustrelReDomain extends BaseDomain implements Serializable {

	/**
	 * Integer rather than int, so an id that is never set stays null instead of reading as 0.
	 */
	private Integer custrelId;
	private String custrelCode;
	private String custrelName;
	private String userinfoCode;
	private String tenantCode;

	public Integer getCustrelId() {
		return custrelId;
	}

	public void setCustrelId(Integer custrelId) {
		this.custrelId = custrelId;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getCustrelName() {
		return custrelName;
	}

	public void setCustrelName(String custrelName) {
		this.custrelName = custrelName;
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
