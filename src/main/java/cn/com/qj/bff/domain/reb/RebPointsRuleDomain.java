/*
 * BaseDomain data bean with only an Integer points rule id and a tenant code. The id stays null
 * until set, and RebPointsRuleReDomain extends this class unchanged.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RebPointsRuleDomain extends BaseDomain implements Serializable {

	private Integer pointsRuleId;
	private String tenantCode;

	public Integer getPointsRuleId() {
		return pointsRuleId;
	}

	public void setPointsRuleId(Integer pointsRuleId) {
		this.pointsRuleId = pointsRuleId;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
