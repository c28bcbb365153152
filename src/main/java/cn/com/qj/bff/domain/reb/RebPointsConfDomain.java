/*
 * BaseDomain data bean with only an Integer points conf id and a tenant code. The id stays null
 * until set, and RebPointsConfReDomain extends this class unchanged.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RebPointsConfDomain extends BaseDomain implements Serializable {

	private Integer pointsConfId;
	private String tenantCode;

	public Integer getPointsConfId() {
		return pointsConfId;
	}

	public void setPointsConfId(Integer pointsConfId) {
		this.pointsConfId = pointsConfId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
