/*
 * BaseDomain data bean for an upoints record: an Integer id, memberCode, memberMcode, channel code
 * and name, and a tenant code, all stored as set.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RebUpointsDomain extends BaseDomain implements Serializable {

	private Integer upointsId;
	private String memberCode;
	/**
	 * memberMcode is a separate field from memberCode; the bean neither derives nor compares them.
	 */
	private String memberMcode;
	private String channelCode;
	/**
	 * channelName is held apart from channelCode, so nothing here keeps the two in step.
	 */
	private String channelName;
	private String tenantCode;

	public Integer getUpointsId() {
		return upointsId;
	}

	public void setUpointsId(Integer upointsId) {
		this.upointsId = upointsId;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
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
