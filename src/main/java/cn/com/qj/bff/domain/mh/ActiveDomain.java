/*
 * BaseDomain data bean for one active record: grant number and type, apply date, department and
 * person, brand name, a start and end time, a nested ActiveRebateDomain and a tenant code. It
 * holds values only, with no checks between them.
 */
package cn.com.qj.bff.domain.mh;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;

public class ActiveDomain extends BaseDomain implements Serializable {

	private String grantNo;
	/**
	 * The Date getters here return the stored object itself, so a caller that mutates the returned
	 * Date changes this bean too.
	 */
	private Date applyDate;
	private String applyDepart;
	private String applyPerson;
	private String brandName;
	private Date startTime;
	/**
	 * Stored as given; nothing requires endTime to fall after startTime.
	 */
	private Date endTime;
	private String grantType;
	/**
	 * Holds the rebate part, including its goods and user lists; it is null until set.
	 */
	private ActiveRebateDomain activeRebate;
	private String tenantCode;

	public String getGrantNo() {
		return grantNo;
	}

	public void setGrantNo(String grantNo) {
		this.grantNo = grantNo;
	}

	public Date getApplyDate() {
		return applyDate;
	}

	public void setApplyDate(Date applyDate) {
		this.applyDate = applyDate;
	}

	public String getApplyDepart() {
		return applyDepart;
	}

	public void setApplyDepart(String applyDepart) {
		this.applyDepart = applyDepart;
	}

	public String getApplyPerson() {
		return applyPerson;
	}

	public void setApplyPerson(String applyPerson) {
		this.applyPerson = applyPerson;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getGrantType() {
		return grantType;
	}

	public void setGrantType(String grantType) {
		this.grantType = grantType;
	}

	public ActiveRebateDomain getActiveRebate() {
		return activeRebate;
	}

	public void setActiveRebate(ActiveRebateDomain activeRebate) {
		this.activeRebate = activeRebate;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
