/*
 * BaseDomain bean with the same mpriceCode, description and tenant code as MpMpriceConfDomain but
 * its own id, mpriceConflistId. The two share no supertype besides BaseDomain, so neither converts
 * to the other.
 */
package cn.com.qj.bff.domain.mpr;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class MpMpriceConflistDomain extends BaseDomain implements Serializable {

	/**
	 * Integer rather than int, so an unset id stays null.
	 */
	private Integer mpriceConflistId;
	private String mpriceCode;
	private String mpriceConfDes;
	private String tenantCode;

	public Integer getMpriceConflistId() {
		return mpriceConflistId;
	}

	public void setMpriceConflistId(Integer mpriceConflistId) {
		this.mpriceConflistId = mpriceConflistId;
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
