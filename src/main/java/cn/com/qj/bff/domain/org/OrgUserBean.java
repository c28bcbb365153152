/*
 * BaseDomain data bean that links an employee, by Integer id and employee code, to a user code, a
 * company code, a member code and name, a custrel code and a tenant code. It only stores these
 * values.
 */
package cn.com.qj.bff.domain.org;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class OrgUserBean extends BaseDomain implements Serializable {

	/**
	 * Integer rather than int, so an unset employee id reads as null.
	 */
	private Integer employeeId;
	private String employeeCode;
	private String userCode;
	private String companyCode;
	/**
	 * memberBcode and memberBname are set independently; nothing keeps the name matching the code.
	 */
	private String memberBcode;
	private String memberBname;
	/**
	 * Holds a custrel code as a plain string; this bean does not look it up.
	 */
	private String custrelCode;
	private String tenantCode;

	public Integer getEmployeeId() {
		return employeeId;
	}

	public void setEmployeeId(Integer employeeId) {
		this.employeeId = employeeId;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
