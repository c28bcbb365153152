/*
 * Extends DisChannel with sort, type, member code and tenant code strings, so one object carries
 * the inherited id, code, name and goods class plus these four.
 */
package cn.com.qj.bff.domain.dis;

import cn.com.qj.bff.common.bean.DisChannel;

/**
 * Inherits every DisChannel accessor unchanged; nothing is overridden.
 */
public class DisChannelReDomain extends DisChannel {

	private String channelSort;
	private String channelType;
	private String memberCode;
	private String tenantCode;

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
