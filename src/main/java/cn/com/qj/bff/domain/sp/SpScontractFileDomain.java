/*
 * Serializable BaseDomain bean with an Integer id, an scontractCode and a tenant code, exposed
 * through plain getters and setters.
 */
package cn.com.qj.bff.domain.sp;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SpScontractFileDomain extends BaseDomain implements Serializable {

	private Integer scontractFileId;
	/**
	 * Holds only the code of the related scontract record, not the record itself.
	 */
	private String scontractCode;
	private String tenantCode;

	public Integer getScontractFileId() {
		return scontractFileId;
	}

	public void setScontractFileId(Integer scontractFileId) {
		this.scontractFileId = scontractFileId;
	}

	public String getScontractCode() {
		return scontractCode;
	}

	public void setScontractCode(String scontractCode) {
		this.scontractCode = scontractCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
