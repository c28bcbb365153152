/*
 * BaseDomain data bean with an Integer skuId, a skuCode and three BigDecimal values,
 * goodsPinprice, goodsNum and goodsWeght, stored with no checks.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SkuDomain extends BaseDomain implements Serializable {

	private Integer skuId;
	private String skuCode;
	private BigDecimal goodsPinprice;
	/**
	 * goodsNum is a BigDecimal, not an integer type, so fractional quantities such as 1.5 can be
	 * held.
	 */
	private BigDecimal goodsNum;
	/**
	 * No unit is recorded with goodsWeght.
	 */
	private BigDecimal goodsWeght;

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

	public BigDecimal getGoodsPinprice() {
		return goodsPinprice;
	}

	public void setGoodsPinprice(BigDecimal goodsPinprice) {
		this.goodsPinprice = goodsPinprice;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeght() {
		return goodsWeght;
	}

	public void setGoodsWeght(BigDecimal goodsWeght) {
		this.goodsWeght = goodsWeght;
	}

}
