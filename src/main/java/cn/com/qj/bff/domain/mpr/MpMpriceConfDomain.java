/*
 * BaseDomain data bean for an mprice conf: an Integer id, mpriceCode, a description string and a
 * tenant code, read and written through plain accessors.
 */
package cn.com.qj.bff.domain.mpr;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class MpMpriceConfDomain extends BaseDomain implements Serializable {

	/**
	 * Integer rather than int, so a conf never given an id keeps null instead of 0.
	 */
	private Integer mpriceConfId;
	private String mpriceCode;
	private String mpriceConfDes;
	private String tenantCode;

	public Integer getMpriceConfId() {
		return mpriceConfId;
	}

	public void setMpriceConfId(Integer mpriceConfId) {
		this.mpriceConfId = mpriceConfId;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getMpriceConfDes() {
		return mpriceConfDes;
	}

	public void setMpriceConfDes(String mpriceConfDes) {
		this.mpriceConfDes = mpriceConfDes;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
