/*
 * BaseDomain data bean with an Integer id, a points code and a tenant code, each kept exactly as
 * set. ActiveRebateDomain holds lists of it, and RebPointsGoodsReDomain extends it without
 * changes.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RebPointsGoodsDomain extends BaseDomain implements Serializable {

	private Integer pointsGoodsId;
	private String pointsCode;
	private String tenantCode;

	public Integer getPointsGoodsId() {
		return pointsGoodsId;
	}

	public void setPointsGoodsId(Integer pointsGoodsId) {
		this.pointsGoodsId = pointsGoodsId;
	}

	public String getPointsCode() {
		return pointsCode;
	}

	public void setPointsCode(String pointsCode) {
		this.pointsCode = pointsCode;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
