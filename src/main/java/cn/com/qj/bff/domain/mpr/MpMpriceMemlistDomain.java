package cn.com.qj.bff.domain.mpr;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class MpMpriceMemlistDomain extends BaseDomain implements Serializable {

	private Integer mpriceMemlistId;
	private String tenantCode;

	public Integer getMpriceMemlistId() {
		return mpriceMemlistId;
	}

	public void setMpriceMemlistId(Integer mpriceMemlistId) {
		this.mpriceMemlistId = mpriceMemlistId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
