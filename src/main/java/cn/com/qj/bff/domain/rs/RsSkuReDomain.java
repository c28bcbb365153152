/*
 * Serializable bean of one SKU's codes, an Integer state and three amounts held as BigDecimal, so
 * decimal values keep their exact value and scale. The accessors only store and return values.
 * Nothing ties the two price fields to each other or checks their sign.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsSkuReDomain extends BaseDomain implements Serializable {

	private Integer skuId;
	private String skuCode;
	private String goodsCode;
	/**
	 * Integer rather than int, so an absent state is null instead of a silent 0.
	 */
	private Integer dataOpbillstate;
	/**
	 * Each BigDecimal setter keeps the caller's instance; BigDecimal is immutable, so the shared
	 * reference cannot change behind this object.
	 */
	private BigDecimal goodsSupplynum;
	private BigDecimal pricesetNprice;
	private BigDecimal pricesetRefrice;
	private String tenantCode;

	public Integer getSkuId() {
		return skuId;
	}

	public void setSkuId(Integer skuId) {
		this.skuId = skuId;
	}

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
