/*
 * Serializable BaseDomain bean holding a userinfo code, a channel code and one key/value string
 * pair, with an Integer id and a tenant code.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoChannelReDomain extends BaseDomain implements Serializable {

	private Integer userinfoChannelId;
	private String userinfoCode;
	private String channelCode;
	/**
	 * Key and value are separate Strings, so one record holds a single pair; several pairs for the
	 * same userinfo and channel need several records.
	 */
	private String userinfoChannelKey;
	/**
	 * The JavaBeans property name follows this accessor pair, so name-based mapping sees it as
	 * userinfoChannelVaule.
	 */
	private String userinfoChannelVaule;
	private String tenantCode;

	public Integer getUserinfoChannelId() {
		return userinfoChannelId;
	}

	public void setUserinfoChannelId(Integer userinfoChannelId) {
		this.userinfoChannelId = userinfoChannelId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getUserinfoChannelKey() {
		return userinfoChannelKey;
	}

	public void setUserinfoChannelKey(String userinfoChannelKey) {
		this.userinfoChannelKey = userinfoChannelKey;
	}

	public String getUserinfoChannelVaule() {
		return userinfoChannelVaule;
	}

	public void setUserinfoChannelVaule(String userinfoChannelVaule) {
		this.userinfoChannelVaule = userinfoChannelVaule;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
