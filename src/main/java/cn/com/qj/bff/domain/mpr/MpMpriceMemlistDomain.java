/*
 * BaseDomain data bean for an mprice mem list entry: an Integer id, mpriceCode, a type and value
 * pair, and a tenant code, each held as set.
 */
package cn.com.qj.bff.domain.mpr;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class MpMpriceMemlistDomain extends BaseDomain implements Serializable {

	private Integer mpriceMemlistId;
	private String mpriceCode;
	/**
	 * mpriceMemType and mpriceMemValue are both free strings; nothing here checks that a value
	 * fits its type or limits which types exist.
	 */
	private String mpriceMemType;
	private String mpriceMemValue;
	private String tenantCode;

	public Integer getMpriceMemlistId() {
		return mpriceMemlistId;
	}

	public void setMpriceMemlistId(Integer mpriceMemlistId) {
		this.mpriceMemlistId = mpriceMemlistId;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getMpriceMemType() {
		return mpriceMemType;
	}

	public void setMpriceMemType(String mpriceMemType) {
		this.mpriceMemType = mpriceMemType;
	}

	public String getMpriceMemValue() {
		return mpriceMemValue;
	}

	public void setMpriceMemValue(String mpriceMemValue) {
		this.mpriceMemValue = mpriceMemValue;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
