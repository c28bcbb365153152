/*
 * Serializable bean carrying one contract: its id and codes, several contract strings, an
 * effective date, the member, channel, company, employee and user it names, quantity, weight and
 * money figures as BigDecimal, and two lists, gift SKUs and goods lines. SpScontractService sends
 * it whole as JSON in its save and update calls, so every field set here travels in that one
 * parameter. SpScontractReDomain extends it with a dataState. The accessors do no checking or
 * copying: the Date and both lists are held by reference, so changing them after a set also
 * changes this bean.
 */
package cn.com.qj.bff.domain.sp;

import cn.com.qj.bff.domain.oc.SkuDomain;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SpScontractDomain extends BaseDomain implements Serializable {

	/**
	 * Boxed Integer, so it can be null; the service's get, delete and state calls address a
	 * contract by an id of this type.
	 */
	private Integer scontractId;
	/**
	 * The same field name appears on SpScontractGoodsDomain, but nothing here keeps the codes in
	 * the goods list equal to this one.
	 */
	private String scontractCode;
	private String scontractNbcode;
	private String contractPmode;
	private String contractProperty;
	/**
	 * java.util.Date is mutable and the setter keeps the caller's object, so later changes to that
	 * Date show up here too.
	 */
	private Date contractEffectivedate;
	private String contractDelcode;
	private String contractUserurl;
	private String appmanageIcode;
	/**
	 * Member and channel details come in code and name pairs: memberB, member, channel and
	 * mschannel. Each setter touches one field, so a pair drifts apart if only one half is
	 * updated.
	 */
	private String memberBcode;
	private String memberBname;
	private String memberCode;
	private String memberName;
	private String channelCode;
	private String channelName;
	private String mschannelCode;
	private String mschannelName;
	/**
	 * companyCode, employeeCode and userCode are independent strings with no check against each
	 * other; userName sits beside userCode but is not derived from it.
	 */
	private String companyCode;
	private String employeeCode;
	private String userCode;
	private String userName;
	/**
	 * Quantities, weights and money are BigDecimal, so decimal amounts keep their exact value and
	 * scale. Nothing in this bean sums the goods lines into these totals, so the totals match the
	 * lines only if the caller sets them that way.
	 */
	private BigDecimal goodsNum;
	private BigDecimal goodsWeight;
	private BigDecimal pricesetRefrice;
	private BigDecimal dataBnum;
	private BigDecimal dataBweight;
	private BigDecimal dataBmoney;
	private BigDecimal contractInmoney;
	private BigDecimal contractMoney;
	private BigDecimal goodsLogmoney;
	private BigDecimal goodsPmoney;
	/**
	 * The bean never fills in the tenant; callers must set it, as UserComCon does for members from
	 * the request.
	 */
	private String tenantCode;
	/**
	 * Holds SkuDomain objects from the oc package. The list is kept by reference and may be null.
	 */
	private List<SkuDomain> giftSkuIdList;
	/**
	 * Goods lines travel inside the contract, so a single saveScontract JSON value carries them
	 * all. The getter returns the same list, so edits to it change this bean.
	 */
	private List<SpScontractGoodsDomain> spScontractGoodsDomainList;

	public Integer getScontractId() {
		return scontractId;
	}

	public void setScontractId(Integer scontractId) {
		this.scontractId = scontractId;
	}

	public String getScontractCode() {
		return scontractCode;
	}

	public void setScontractCode(String scontractCode) {
		this.scontractCode = scontractCode;
	}

	public String getScontractNbcode() {
		return scontractNbcode;
	}

	public void setScontractNbcode(String scontractNbcode) {
		this.scontractNbcode = scontractNbcode;
	}

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

	public String getContractProperty() {
		return contractProperty;
	}

	public void setContractProperty(String contractProperty) {
		this.contractProperty = contractProperty;
	}

	public Date getContractEffectivedate() {
		return contractEffectivedate;
	}

	public void setContractEffectivedate(Date contractEffectivedate) {
		this.contractEffectivedate = contractEffectivedate;
	}

	public String getContractDelcode() {
		return contractDelcode;
	}

	public void setContractDelcode(String contractDelcode) {
		this.contractDelcode = contractDelcode;
	}

	public String getContractUserurl() {
		return contractUserurl;
	}

	public void setContractUserurl(String contractUserurl) {
		this.contractUserurl = contractUserurl;
	}

	public String getAppmanageIcode() {
		return appmanageIcode;
	}

	public void setAppmanageIcode(String appmanageIcode) {
		this.appmanageIcode = appmanageIcode;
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

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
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

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	public String getCompanyCode() {
		return companyCode;
	}

	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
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

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	public BigDecimal getDataBweight() {
		return dataBweight;
	}

	public void setDataBweight(BigDecimal dataBweight) {
		this.dataBweight = dataBweight;
	}

	public BigDecimal getDataBmoney() {
		return dataBmoney;
	}

	public void setDataBmoney(BigDecimal dataBmoney) {
		this.dataBmoney = dataBmoney;
	}

	public BigDecimal getContractInmoney() {
		return contractInmoney;
	}

	public void setContractInmoney(BigDecimal contractInmoney) {
		this.contractInmoney = contractInmoney;
	}

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	public BigDecimal getGoodsLogmoney() {
		return goodsLogmoney;
	}

	public void setGoodsLogmoney(BigDecimal goodsLogmoney) {
		this.goodsLogmoney = goodsLogmoney;
	}

	public BigDecimal getGoodsPmoney() {
		return goodsPmoney;
	}

	public void setGoodsPmoney(BigDecimal goodsPmoney) {
		this.goodsPmoney = goodsPmoney;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public List<SkuDomain> getGiftSkuIdList() {
		return giftSkuIdList;
	}

	/**
	 * Stores the list as given; passing null leaves the contract with no gift list rather than an
	 * empty one.
	 */
	public void setGiftSkuIdList(List<SkuDomain> giftSkuIdList) {
		this.giftSkuIdList = giftSkuIdList;
	}

	public List<SpScontractGoodsDomain> getSpScontractGoodsDomainList() {
		return spScontractGoodsDomainList;
	}

	public void setSpScontractGoodsDomainList(List<SpScontractGoodsDomain> spScontractGoodsDomainList) {
		this.spScontractGoodsDomainList = spScontractGoodsDomainList;
	}

}
