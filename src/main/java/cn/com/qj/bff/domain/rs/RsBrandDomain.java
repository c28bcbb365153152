/*
 * Serializable bean holding a brand's code, name, goods class, member, channel and tenant, all as
 * strings except the Integer id. The accessors only store and return values, with no validation or
 * defaults, so every field starts out null. It extends BaseDomain, and its own fields are plain
 * properties.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsBrandDomain extends BaseDomain implements Serializable {

	/**
	 * Boxed Integer, so a brand can carry no id at all rather than 0.
	 */
	private Integer brandId;
	private String brandCode;
	private String brandName;
	private String goodsClass;
	/**
	 * Member and channel each come as a code plus a name. Each setter changes only its own field,
	 * so callers must set both halves of a pair to keep them in step.
	 */
	private String memberCode;
	private String memberName;
	private String channelCode;
	private String channelName;
	private String tenantCode;

	public Integer getBrandId() {
		return brandId;
	}

	public void setBrandId(Integer brandId) {
		this.brandId = brandId;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
