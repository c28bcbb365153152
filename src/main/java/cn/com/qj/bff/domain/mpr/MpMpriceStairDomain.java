/*
 * BaseDomain data bean with only an Integer id, mpriceCode and a tenant code, each a plain field
 * with a getter and setter.
 */
package cn.com.qj.bff.domain.mpr;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class MpMpriceStairDomain extends BaseDomain implements Serializable {

	/**
	 * Integer rather than int, so an unset id reads as null, not 0.
	 */
	private Integer mpriceStairId;
	private String mpriceCode;
	private String tenantCode;

	public Integer getMpriceStairId() {
		return mpriceStairId;
	}

	public void setMpriceStairId(Integer mpriceStairId) {
		this.mpriceStairId = mpriceStairId;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
