/*
 * Holds one user-condition entry of a points rule: which user attribute to test, the comparison
 * term, up to four attribute codes, up to four ratios, and member and tenant details. It has a
 * pointsCode field with the same name as the one in RebPointsDomain, and RebPointsDomain keeps a
 * list of these entries. Each getter and setter reads or writes one field directly with no
 * validation.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.esb.core.transformer.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Extends the esb.core.transformer BaseDomain, not the suppercore BaseDomain that RebPointsDomain
 * extends. Any behaviour inherited from the base therefore comes from a different class.
 */
public class RebPointsUsersDomain extends BaseDomain implements Serializable {

	
	private Integer pointsUserId	;
	
	/**
	 * pointsUserCode and pointsCode have the same label, so only the field name tells them apart.
	 */
	@ColumnName("代码")
	private String pointsUserCode	;
	
	@ColumnName("代码")
	private String pointsCode	;
	
	@ColumnName("用户属性")
	private String pointsUserType	;
	
	/**
	 * Per its label, this holds the comparison operator: "=" by default, or "<", ">" or "!=". It
	 * is a free String and is not checked against those four values here.
	 */
	@ColumnName("条件默认=<>!=")
	private String pointsUserTerm	;
	
	/**
	 * pointsUserOp through pointsUserOp3 all share one label, so only the numeric suffix tells
	 * them apart.
	 */
	@ColumnName("用户属性对应代码")
	private String pointsUserOp	;
	
	@ColumnName("用户属性对应代码")
	private String pointsUserOp1	;
	
	@ColumnName("用户属性对应代码")
	private String pointsUserOp2	;
	
	@ColumnName("用户属性对应代码")
	private String pointsUserOp3	;
	
	@ColumnName("名称")
	private String pointsUserName	;
	
	/**
	 * The four ratios are declared from 3 down to 0, unlike the Op fields, which run from 0 up to
	 * 3. All four are BigDecimal and all four are null until set.
	 */
	@ColumnName("比例")
	private BigDecimal pointsuserUserRatio3	;
	
	@ColumnName("比例")
	private BigDecimal pointsuserUserRatio2	;
	
	@ColumnName("比例")
	private BigDecimal pointsuserUserRatio1	;
	
	@ColumnName("比例")
	private BigDecimal pointsuserUserRatio	;
	
	@ColumnName("用户代码")
	private String memberCode	;
	
	@ColumnName("用户名称")
	private String memberName	;
	
	@ColumnName("租户ID")
	private String tenantCode	;
	
	
	public Integer getPointsUserId() {
		return pointsUserId;
	}


	public void setPointsUserId(Integer pointsUserId) {
		this.pointsUserId = pointsUserId;
	}


	public String getPointsUserCode() {
		return pointsUserCode;
	}


	public void setPointsUserCode(String pointsUserCode) {
		this.pointsUserCode = pointsUserCode;
	}


	public String getPointsCode() {
		return pointsCode;
	}


	public void setPointsCode(String pointsCode) {
		this.pointsCode = pointsCode;
	}


	public String getPointsUserType() {
		return pointsUserType;
	}


	public void setPointsUserType(String pointsUserType) {
		this.pointsUserType = pointsUserType;
	}


	public String getPointsUserTerm() {
		return pointsUserTerm;
	}


	public void setPointsUserTerm(String pointsUserTerm) {
		this.pointsUserTerm = pointsUserTerm;
	}


	public String getPointsUserOp() {
		return pointsUserOp;
	}


	public void setPointsUserOp(String pointsUserOp) {
		this.pointsUserOp = pointsUserOp;
	}


	public String getPointsUserOp1() {
		return pointsUserOp1;
	}


	public void setPointsUserOp1(String pointsUserOp1) {
		this.pointsUserOp1 = pointsUserOp1;
	}


	public String getPointsUserOp2() {
		return pointsUserOp2;
	}


	public void setPointsUserOp2(String pointsUserOp2) {
		this.pointsUserOp2 = pointsUserOp2;
	}


	public String getPointsUserOp3() {
		return pointsUserOp3;
	}


	public void setPointsUserOp3(String pointsUserOp3) {
		this.pointsUserOp3 = pointsUserOp3;
	}


	public String getPointsUserName() {
		return pointsUserName;
	}


	public void setPointsUserName(String pointsUserName) {
		this.pointsUserName = pointsUserName;
	}


	public BigDecimal getPointsuserUserRatio3() {
		return pointsuserUserRatio3;
	}


	public void setPointsuserUserRatio3(BigDecimal pointsuserUserRatio3) {
		this.pointsuserUserRatio3 = pointsuserUserRatio3;
	}


	public BigDecimal getPointsuserUserRatio2() {
		return pointsuserUserRatio2;
	}


	public void setPointsuserUserRatio2(BigDecimal pointsuserUserRatio2) {
		this.pointsuserUserRatio2 = pointsuserUserRatio2;
	}


	public BigDecimal getPointsuserUserRatio1() {
		return pointsuserUserRatio1;
	}


	public void setPointsuserUserRatio1(BigDecimal pointsuserUserRatio1) {
		this.pointsuserUserRatio1 = pointsuserUserRatio1;
	}


	public BigDecimal getPointsuserUserRatio() {
		return pointsuserUserRatio;
	}


	public void setPointsuserUserRatio(BigDecimal pointsuserUserRatio) {
		this.pointsuserUserRatio = pointsuserUserRatio;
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


	/**
	 * Returns the tenant code as set, which may be null.
	 */
	public String getTenantCode() {
		return tenantCode;
	}


	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}





	
	
	
	
	
}
