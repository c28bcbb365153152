/*
 * Holds one points or cashback rule as a plain data object: its kind, on/off switches, ratio and
 * cap, validity period, replenishment setting, date window, and the payment channel, sales
 * channel, member and tenant it belongs to. Each field has a getter and setter that reads or
 * writes the field directly, with no checks or defaults, so every field stays null until a caller
 * sets it. Most fields carry a ColumnName label with a Chinese caption. Two lists hold the rule's
 * goods entries and user-condition entries as nested child objects.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Extends the suppercore BaseDomain and implements Serializable; every field type used here
 * (String, Integer, BigDecimal, Date, List) serializes with the standard library.
 */
public class RebPointsDomain extends BaseDomain implements Serializable {

	
	/**
	 * This is the only scalar field without a ColumnName label.
	 */
	private Integer pointsId	;
	
	@ColumnName("代码")
	private String pointsCode	;
	
	/**
	 * The label sets the codes: "0" for marketing points that are issued, "1" for cashback that
	 * can be spent as cash. The value is a String, so compare it with equals("0") rather than as a
	 * number.
	 */
	@ColumnName("类型0营销积分（用于发放）1返现（现金可消费）")
	private String upointsType	;
	
	@ColumnName("名称")
	private String upointsName	;
	
	@ColumnName("用户代码")
	private String memberCode	;
	
	@ColumnName("用户名称")
	private String memberName	;
	
	@ColumnName("用户资质")
	private String pointsUserqua	;
	
	/**
	 * Like pointsUstart and pointsJobstart, this switch is a String code where "0" means on and
	 * "1" means off. A null value matches neither code.
	 */
	@ColumnName("获取是否开启0开启1关闭")
	private String pointsStart	;
	
	@ColumnName("使用是否开启0开启1关闭")
	private String pointsUstart	;
	
	/**
	 * The ratio and the cap are BigDecimal. Compare them with compareTo, because equals also
	 * checks scale, so 1.0 and 1.00 are not equal under equals.
	 */
	@ColumnName("使用比例")
	private BigDecimal pointsRatio	;
	
	@ColumnName("上限")
	private BigDecimal pointsLimit	;
	
	@ColumnName("描述")
	private String pointsRemark	;
	
	/**
	 * Works together with pointsDatenum. For example, a type of "0" (by day) with a number of 30
	 * gives a 30-day validity per the label.
	 */
	@ColumnName("有效期类型：0按天1按月1按年")
	private String pointsDatetype	;
	
	/**
	 * This is a different field from pointsDatetype above even though the names differ by one
	 * letter; its label says it sets how points are totalled (by user, by month or by year).
	 */
	@ColumnName("积分统计维度按用户、按月、年")
	private String pointsDatatype	;
	
	@ColumnName("有效期数值")
	private Integer pointsDatenum	;
	
	@ColumnName("交易产品编码")
	private String ptradpdeCode	;
	
	@ColumnName("支付渠道编码")
	private String fchannelCode	;
	
	@ColumnName("渠道分类代码")
	private String fchannelClassifyCode	;
	
	@ColumnName("渠道分类名称")
	private String fchannelClassifyName	;
	
	@ColumnName("资金属性")
	private String fundType	;
	
	@ColumnName("支付渠道名称")
	private String fchannelName	;
	
	@ColumnName("租户ID")
	private String tenantCode	;
	
	@ColumnName("渠道代码")
	private String channelCode	;
	
	@ColumnName("渠道名称")
	private String channelName	;
	
	@ColumnName("资源类别")
	private String goodsClass	;
	
	@ColumnName("渠道管理的用户代码")
	private String memberMcode	;
	
	@ColumnName("渠道管理的用户名称")
	private String memberMname	;
	
	@ColumnName("任务是否开启0开启1关闭")
	private String pointsJobstart	;
	
	/**
	 * The label sets the codes: "0" for no replenishment, and "1", "2" and "3" for monthly,
	 * quarterly and yearly replenishment. The amount goes in pointsPvalue.
	 */
	@ColumnName("是否回补0不1按月回补2按季回补3按年回补")
	private String pointsPtype	;
	
	/**
	 * The amount is kept as a String, so it has to be parsed before any arithmetic.
	 */
	@ColumnName("回补数值")
	private String pointsPvalue	;
	
	/**
	 * The start date and the end date (pointsEstartdate) are stored as the Date objects passed in.
	 * Changing a Date after setting it also changes this rule's window.
	 */
	@ColumnName("开始时间")
	private Date pointsStartdate	;
	
	@ColumnName("结束时间")
	private Date pointsEstartdate	;
	
	
	/**
	 * The two child lists have no ColumnName label, so they are nested objects and not columns. A
	 * null list and an empty list are different states here.
	 */
	private List<RebPointsGoodsDomain> rebPointsGoodsDomainList;
	
	private List<RebPointsUsersDomain> rebPointsUsersDomainList;
	
	


	
	public Integer getPointsId() {
		return pointsId;
	}
	public void setPointsId(Integer pointsId) {
		this.pointsId = pointsId;
	}
	
	
	
	public String getPointsCode() {
		return pointsCode;
	}
	public void setPointsCode(String pointsCode) {
		this.pointsCode = pointsCode;
	}
	public String getUpointsType() {
		return upointsType;
	}
	public void setUpointsType(String upointsType) {
		this.upointsType = upointsType;
	}
	public String getUpointsName() {
		return upointsName;
	}
	public void setUpointsName(String upointsName) {
		this.upointsName = upointsName;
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
	public String getPointsUserqua() {
		return pointsUserqua;
	}
	public void setPointsUserqua(String pointsUserqua) {
		this.pointsUserqua = pointsUserqua;
	}
	public String getPointsStart() {
		return pointsStart;
	}
	public void setPointsStart(String pointsStart) {
		this.pointsStart = pointsStart;
	}
	public String getPointsUstart() {
		return pointsUstart;
	}
	public void setPointsUstart(String pointsUstart) {
		this.pointsUstart = pointsUstart;
	}
	public BigDecimal getPointsRatio() {
		return pointsRatio;
	}
	public void setPointsRatio(BigDecimal pointsRatio) {
		this.pointsRatio = pointsRatio;
	}
	public BigDecimal getPointsLimit() {
		return pointsLimit;
	}
	public void setPointsLimit(BigDecimal pointsLimit) {
		this.pointsLimit = pointsLimit;
	}
	public String getPointsRemark() {
		return pointsRemark;
	}
	public void setPointsRemark(String pointsRemark) {
		this.pointsRemark = pointsRemark;
	}
	public String getPointsDatetype() {
		return pointsDatetype;
	}
	public void setPointsDatetype(String pointsDatetype) {
		this.pointsDatetype = pointsDatetype;
	}
	public String getPointsDatatype() {
		return pointsDatatype;
	}
	public void setPointsDatatype(String pointsDatatype) {
		this.pointsDatatype = pointsDatatype;
	}
	public Integer getPointsDatenum() {
		return pointsDatenum;
	}
	public void setPointsDatenum(Integer pointsDatenum) {
		this.pointsDatenum = pointsDatenum;
	}
	public String getPtradpdeCode() {
		return ptradpdeCode;
	}
	public void setPtradpdeCode(String ptradpdeCode) {
		this.ptradpdeCode = ptradpdeCode;
	}
	public String getFchannelCode() {
		return fchannelCode;
	}
	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}
	public String getFchannelClassifyCode() {
		return fchannelClassifyCode;
	}
	public void setFchannelClassifyCode(String fchannelClassifyCode) {
		this.fchannelClassifyCode = fchannelClassifyCode;
	}
	public String getFchannelClassifyName() {
		return fchannelClassifyName;
	}
	public void setFchannelClassifyName(String fchannelClassifyName) {
		this.fchannelClassifyName = fchannelClassifyName;
	}
	public String getFundType() {
		return fundType;
	}
	public void setFundType(String fundType) {
		this.fundType = fundType;
	}
	public String getFchannelName() {
		return fchannelName;
	}
	public void setFchannelName(String fchannelName) {
		this.fchannelName = fchannelName;
	}
	public String getTenantCode() {
		return tenantCode;
	}
	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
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
	public String getGoodsClass() {
		return goodsClass;
	}
	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
	public String getMemberMcode() {
		return memberMcode;
	}
	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}
	public String getMemberMname() {
		return memberMname;
	}
	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}
	public String getPointsJobstart() {
		return pointsJobstart;
	}
	public void setPointsJobstart(String pointsJobstart) {
		this.pointsJobstart = pointsJobstart;
	}
	public String getPointsPtype() {
		return pointsPtype;
	}
	public void setPointsPtype(String pointsPtype) {
		this.pointsPtype = pointsPtype;
	}
	public String getPointsPvalue() {
		return pointsPvalue;
	}
	public void setPointsPvalue(String pointsPvalue) {
		this.pointsPvalue = pointsPvalue;
	}
	public Date getPointsStartdate() {
		return pointsStartdate;
	}
	public void setPointsStartdate(Date pointsStartdate) {
		this.pointsStartdate = pointsStartdate;
	}
	public Date getPointsEstartdate() {
		return pointsEstartdate;
	}
	public void setPointsEstartdate(Date pointsEstartdate) {
		this.pointsEstartdate = pointsEstartdate;
	}
	/**
	 * Returns the stored list itself, not a copy, so a caller that adds to it changes this rule's
	 * goods entries.
	 */
	public List<RebPointsGoodsDomain> getRebPointsGoodsDomainList() {
		return rebPointsGoodsDomainList;
	}
	public void setRebPointsGoodsDomainList(List<RebPointsGoodsDomain> rebPointsGoodsDomainList) {
		this.rebPointsGoodsDomainList = rebPointsGoodsDomainList;
	}
	public List<RebPointsUsersDomain> getRebPointsUsersDomainList() {
		return rebPointsUsersDomainList;
	}
	/**
	 * Keeps the caller's list reference as is. A later change to that list by the caller shows up
	 * through the getter.
	 */
	public void setRebPointsUsersDomainList(List<RebPointsUsersDomain> rebPointsUsersDomainList) {
		this.rebPointsUsersDomainList = rebPointsUsersDomainList;
	}
	
	
	
	
	
}
