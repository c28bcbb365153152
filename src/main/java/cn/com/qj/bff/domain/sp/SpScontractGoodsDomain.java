/*
 * Serializable bean for one goods line of a contract. It names the contract, SKU and goods, holds
 * a memberB code and name, and carries three price fields and four quantity or weight fields, all
 * amounts as BigDecimal. SpScontractDomain keeps a list of these. SpScontractService also sends
 * one alone as JSON in saveScontractGoods and updateScontractGoods.
 */
package cn.com.qj.bff.domain.sp;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class SpScontractGoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Boxed id that may be null; the service's get, delete and state calls for goods lines take an
	 * id of this type.
	 */
	private Integer scontractGoodsId;
	/**
	 * Names the owning contract by code; nothing here checks that it matches the contract whose
	 * list holds this line.
	 */
	private String scontractCode;
	private String skuCode;
	private String goodsCode;
	private String goodsName;
	private String memberBcode;
	private String memberBname;
	/**
	 * Prices are BigDecimal, so decimal values keep their exact scale. The bean never multiplies
	 * price by quantity, so no line total is worked out here.
	 */
	private BigDecimal contractGoodsPrice;
	private BigDecimal pricesetRefrice;
	private BigDecimal pricesetNprice;
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	/**
	 * goodsCamount and goodsCweight sit beside goodsNum and goodsWeight with no rule tying them
	 * together; each setter changes only its own field.
	 */
	private BigDecimal goodsCamount;
	private BigDecimal goodsCweight;
	private String tenantCode;

	public Integer getScontractGoodsId() {
		return scontractGoodsId;
	}

	public void setScontractGoodsId(Integer scontractGoodsId) {
		this.scontractGoodsId = scontractGoodsId;
	}

	public String getScontractCode() {
		return scontractCode;
	}

	public void setScontractCode(String scontractCode) {
		this.scontractCode = scontractCode;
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

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	public BigDecimal getGoodsNum() {
		return goodsNum;
	}

	public void setGoodsNum(BigDecimal goodsNum) {
		this.goodsNum = goodsNum;
	}

	public BigDecimal getGoodsWeight() {
		return goodsWeight;
	}

	public void setGoodsWeight(BigDecimal goodsWeight) {
		this.goodsWeight = goodsWeight;
	}

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
