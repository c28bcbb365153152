/*
 * BaseDomain data bean for one mprice list row: id, mpriceCode, mpriceType, mpricePro, a
 * BigDecimal price, two Dates, channel code and name, and a tenant code. Values are stored and
 * returned exactly as set.
 */
package cn.com.qj.bff.domain.mpr;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MpMpricelistDomain extends BaseDomain implements Serializable {

	private Integer mpricelistId;
	private String mpriceCode;
	/**
	 * mpriceType is a free string, and the bean accepts any value.
	 */
	private String mpriceType;
	private String mpricePro;
	/**
	 * BigDecimal keeps the price exact; compare prices with compareTo, since equals treats 2.0 and
	 * 2.00 as different.
	 */
	private BigDecimal mpriceMprice;
	private Date mpriceSydate;
	/**
	 * Both Dates are returned by reference and stored without checks, so nothing stops
	 * mpriceEydate from preceding mpriceSydate.
	 */
	private Date mpriceEydate;
	private String channelCode;
	/**
	 * Held apart from channelCode; nothing here keeps the name in step with the code.
	 */
	private String channelName;
	private String tenantCode;

	public Integer getMpricelistId() {
		return mpricelistId;
	}

	public void setMpricelistId(Integer mpricelistId) {
		this.mpricelistId = mpricelistId;
	}

	public String getMpriceCode() {
		return mpriceCode;
	}

	public void setMpriceCode(String mpriceCode) {
		this.mpriceCode = mpriceCode;
	}

	public String getMpriceType() {
		return mpriceType;
	}

	public void setMpriceType(String mpriceType) {
		this.mpriceType = mpriceType;
	}

	public String getMpricePro() {
		return mpricePro;
	}

	public void setMpricePro(String mpricePro) {
		this.mpricePro = mpricePro;
	}

	public BigDecimal getMpriceMprice() {
		return mpriceMprice;
	}

	public void setMpriceMprice(BigDecimal mpriceMprice) {
		this.mpriceMprice = mpriceMprice;
	}

	public Date getMpriceSydate() {
		return mpriceSydate;
	}

	public void setMpriceSydate(Date mpriceSydate) {
		this.mpriceSydate = mpriceSydate;
	}

	public Date getMpriceEydate() {
		return mpriceEydate;
	}

	public void setMpriceEydate(Date mpriceEydate) {
		this.mpriceEydate = mpriceEydate;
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
