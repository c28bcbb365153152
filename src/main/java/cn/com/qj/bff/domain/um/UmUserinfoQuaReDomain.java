/*
 * Serializable bean holding one key and value entry for a member named by userinfoCode, within a
 * tenant. The accessors store and return values with no checks, and every field may be null.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoQuaReDomain extends BaseDomain implements Serializable {

	/**
	 * Boxed Integer id, null when unset rather than 0.
	 */
	private Integer userinfoQuaId;
	private String userinfoCode;
	/**
	 * Key and value are both plain strings, so any typing or parsing of the value is left to
	 * whoever reads it.
	 */
	private String userinfoQuaKey;
	private String userinfoQuaVaule;
	private String tenantCode;

	public Integer getUserinfoQuaId() {
		return userinfoQuaId;
	}

	public void setUserinfoQuaId(Integer userinfoQuaId) {
		this.userinfoQuaId = userinfoQuaId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getUserinfoQuaKey() {
		return userinfoQuaKey;
	}

	public void setUserinfoQuaKey(String userinfoQuaKey) {
		this.userinfoQuaKey = userinfoQuaKey;
	}

	public String getUserinfoQuaVaule() {
		return userinfoQuaVaule;
	}

	public void setUserinfoQuaVaule(String userinfoQuaVaule) {
		this.userinfoQuaVaule = userinfoQuaVaule;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
