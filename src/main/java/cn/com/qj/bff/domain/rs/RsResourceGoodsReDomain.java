/*
 * Serializable BaseDomain bean describing one goods record: an Integer id, goods code and name, a
 * brand code, and code/name pairs for member, channel and mschannel, scoped by a tenant code. It
 * holds data only, and its accessors pass references in and out without checks.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsResourceGoodsReDomain extends BaseDomain implements Serializable {

	/**
	 * Integer, so an absent id stays null instead of zero.
	 */
	private Integer goodsId;
	private String goodsCode;
	private String goodsName;
	/**
	 * Only the brand code is kept, with no brand name beside it, unlike the member and channel
	 * fields.
	 */
	private String brandCode;
	private String memberCode;
	private String memberName;
	private String channelCode;
	private String channelName;
	/**
	 * mschannelCode and mschannelName form a pair separate from channelCode and channelName;
	 * nothing here keeps either pair in step.
	 */
	private String mschannelCode;
	private String mschannelName;
	private String tenantCode;

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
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

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
