/*
 * Serializable BaseDomain bean holding an Integer id plus brand, channel and tenant code strings,
 * read and written only through plain accessors with no checks.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsBrandRelationReDomain extends BaseDomain implements Serializable {

	/**
	 * Integer rather than int, so an unset id reads back as null, not zero.
	 */
	private Integer brandRelationId;
	private String brandCode;
	private String channelCode;
	private String tenantCode;

	public Integer getBrandRelationId() {
		return brandRelationId;
	}

	public void setBrandRelationId(Integer brandRelationId) {
		this.brandRelationId = brandRelationId;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
