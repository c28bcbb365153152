/*
 * BaseDomain data bean for one grant line: grant number and sub number, apply date, person and
 * department, brand, grant type, two BigDecimal amounts, customer name, remark, sapCode, sign name
 * and tenant code. Values pass through the accessors unchanged.
 */
package cn.com.qj.bff.domain.mh;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class GrantDomain extends BaseDomain implements Serializable {

	private String grantNo;
	/**
	 * Kept apart from grantNo; nothing here builds or checks one from the other.
	 */
	private String grantSubNo;
	/**
	 * The getter returns the stored Date itself, not a copy, so mutating it changes this bean.
	 */
	private Date applyDate;
	private String applyPerson;
	private String applyDepart;
	private String brandName;
	private String grantType;
	/**
	 * BigDecimal holds exact decimals, but equals also compares scale: new
	 * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false while compareTo returns 0, so
	 * compare amounts with compareTo.
	 */
	private BigDecimal amout;
	/**
	 * Separate from amout; no relation between the two amounts is computed or enforced here.
	 */
	private BigDecimal settleAmout;
	private String customerName;
	private String remark;
	private String sapCode;
	private String signName;
	private String tenantCode;

	public String getGrantNo() {
		return grantNo;
	}

	public void setGrantNo(String grantNo) {
		this.grantNo = grantNo;
	}

	public String getGrantSubNo() {
		return grantSubNo;
	}

	public void setGrantSubNo(String grantSubNo) {
		this.grantSubNo = grantSubNo;
	}

	public Date getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public String getApplyPerson() {
		return applyPerson;
	}

	public void setApplyPerson(String applyPerson) {
		this.applyPerson = applyPerson;
	}

	public String getApplyDepart() {
		return applyDepart;
	}

	public void setApplyDepart(String applyDepart) {
		this.applyDepart = applyDepart;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getGrantType() {
		return grantType;
	}

	public void setGrantType(String grantType) {
		this.grantType = grantType;
	}

	public BigDecimal getAmout() {
		return amout;
	}

	public void setAmout(BigDecimal amout) {
		this.amout = amout;
	}

	public BigDecimal getSettleAmout() {
		return settleAmout;
	}

	public void setSettleAmout(BigDecimal settleAmout) {
		this.settleAmout = settleAmout;
	}

	public String getCustomerName() {
		return customerName;
	}

	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSapCode() {
		return sapCode;
	}

	public void setSapCode(String sapCode) {
		this.sapCode = sapCode;
	}

	public String getSignName() {
		return signName;
	}

	public void setSignName(String signName) {
		this.signName = signName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
