/*
 * Serializable bean of store settings for one member, named by userinfoCode and tenantCode: map
 * location, distribution, open and close times, and two fee fields. Every field except the id is a
 * String, the times and fees included, so no format or number is checked here. The accessors only
 * store and return values.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmUserinfoSimpleDomain extends BaseDomain implements Serializable {

	/**
	 * Boxed id that is null when absent rather than 0.
	 */
	private Integer userinfoId;
	private String userinfoCode;
	private String storeMapLocation;
	private String storeDistribution;
	/**
	 * Open and close times are free strings; nothing compares them or parses them as times, so a
	 * close time before the open time is accepted.
	 */
	private String storeOpenTime;
	private String storeCloseTime;
	/**
	 * packingFee and transportFree are strings, not BigDecimal, so any arithmetic needs the caller
	 * to parse them and to handle a blank or non-numeric value.
	 */
	private String packingFee;
	private String transportFree;
	private String tenantCode;

	public Integer getUserinfoId() {
		return userinfoId;
	}

	public void setUserinfoId(Integer userinfoId) {
		this.userinfoId = userinfoId;
	}

	public String getUserinfoCode() {
		return userinfoCode;
	}

	public void setUserinfoCode(String userinfoCode) {
		this.userinfoCode = userinfoCode;
	}

	public String getStoreMapLocation() {
		return storeMapLocation;
	}

	public void setStoreMapLocation(String storeMapLocation) {
		this.storeMapLocation = storeMapLocation;
	}

	public String getStoreDistribution() {
		return storeDistribution;
	}

	public void setStoreDistribution(String storeDistribution) {
		this.storeDistribution = storeDistribution;
	}

	public String getStoreOpenTime() {
		return storeOpenTime;
	}

	public void setStoreOpenTime(String storeOpenTime) {
		this.storeOpenTime = storeOpenTime;
	}

	public String getStoreCloseTime() {
		return storeCloseTime;
	}

	public void setStoreCloseTime(String storeCloseTime) {
		this.storeCloseTime = storeCloseTime;
	}

	public String getPackingFee() {
		return packingFee;
	}

	public void setPackingFee(String packingFee) {
		this.packingFee = packingFee;
	}

	public String getTransportFree() {
		return transportFree;
	}

	public void setTransportFree(String transportFree) {
		this.transportFree = transportFree;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
