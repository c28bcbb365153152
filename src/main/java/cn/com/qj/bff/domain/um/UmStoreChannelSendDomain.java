/*
 * Serializable BaseDomain bean carrying a channel's code and name, a checkBusiness value, two fee
 * values and opening and closing times, all as Strings; unlike its sibling beans it has no id or
 * tenant code.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class UmStoreChannelSendDomain extends BaseDomain implements Serializable {

	private String channelCode;
	private String channelName;
	/**
	 * checkBusiness is a String, so this class places no limit on which values callers use.
	 */
	private String checkBusiness;
	/**
	 * packingFee and transportFree are Strings, so no numeric parsing or rounding happens here;
	 * callers who convert them must handle blank or non-numeric text.
	 */
	private String packingFee;
	private String transportFree;
	/**
	 * Open and close times are unparsed Strings, so nothing checks that the close time comes after
	 * the open time.
	 */
	private String channelOpenTime;
	private String channelCloseTime;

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

	public String getCheckBusiness() {
		return checkBusiness;
	}

	public void setCheckBusiness(String checkBusiness) {
		this.checkBusiness = checkBusiness;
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

	public String getChannelOpenTime() {
		return channelOpenTime;
	}

	public void setChannelOpenTime(String channelOpenTime) {
		this.channelOpenTime = channelOpenTime;
	}

	public String getChannelCloseTime() {
		return channelCloseTime;
	}

	public void setChannelCloseTime(String channelCloseTime) {
		this.channelCloseTime = channelCloseTime;
	}

}
