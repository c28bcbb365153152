package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class DisChannelReDomain extends BaseDomain implements Serializable {

	private Integer channelId;
	private String channelCode;
	private String channelName;
	private String channelSort;
	private String channelType;
	private String goodsClass;
	private String memberCode;
	private String tenantCode;

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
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

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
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

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
