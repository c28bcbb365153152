/*
 * BaseDomain data bean for the rebate part of an ActiveDomain: reb type, compliance reb type,
 * upoints name, a fee remark, a list of RebPointsGoodsDomain and a list of RebPointsUsersDomain.
 */
package cn.com.qj.bff.domain.mh;

import cn.com.qj.bff.domain.reb.RebPointsGoodsDomain;
import cn.com.qj.bff.domain.reb.RebPointsUsersDomain;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class ActiveRebateDomain extends BaseDomain implements Serializable {

	/**
	 * rebType and complianceRebType are separate free strings; nothing here keeps them consistent.
	 */
	private String rebType;
	private String complianceRebType;
	private String upointsName;
	private String activeFeeRemark;
	/**
	 * The setter keeps the caller's list object rather than a copy, so later changes to that list
	 * show through this getter; it is null until set.
	 */
	private List<RebPointsGoodsDomain> rebPointsGoodsDomainList;
	/**
	 * Same rule as the goods list: it is stored by reference and is null when never set.
	 */
	private List<RebPointsUsersDomain> rebPointsUsersDomainList;

	public String getRebType() {
		return rebType;
	}

	public void setRebType(String rebType) {
		this.rebType = rebType;
	}

	public String getComplianceRebType() {
		return complianceRebType;
	}

	public void setComplianceRebType(String complianceRebType) {
		this.complianceRebType = complianceRebType;
	}

	public String getUpointsName() {
		return upointsName;
	}

	public void setUpointsName(String upointsName) {
		this.upointsName = upointsName;
	}

	public String getActiveFeeRemark() {
		return activeFeeRemark;
	}

	public void setActiveFeeRemark(String activeFeeRemark) {
		this.activeFeeRemark = activeFeeRemark;
	}

	public List<RebPointsGoodsDomain> getRebPointsGoodsDomainList() {
		return rebPointsGoodsDomainList;
	}

	public void setRebPointsGoodsDomainList(List<RebPointsGoodsDomain> rebPointsGoodsDomainList) {
		this.rebPointsGoodsDomainList = rebPointsGoodsDomainList;
	}

	public List<RebPointsUsersDomain> getRebPointsUsersDomainList() {
		return rebPointsUsersDomainList;
	}

	public void setRebPointsUsersDomainList(List<RebPointsUsersDomain> rebPointsUsersDomainList) {
		this.rebPointsUsersDomainList = rebPointsUsersDomainList;
	}

}
