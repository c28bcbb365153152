/*
 * BaseDomain data bean for one upoints list entry. It holds an id and list code, member code and
 * name, pointsUserqua, a direction, four BigDecimal amounts, three op codes, an op mark and op
 * mem, an ex code and name, a remark and a tenant code. It does no arithmetic and no checks, so
 * whoever fills it keeps the values consistent.
 */
package cn.com.qj.bff.domain.reb;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RebUpointsListDomain extends BaseDomain implements Serializable {

	/**
	 * Integer rather than int, so an unset id reads as null, not 0.
	 */
	private Integer upointsListId;
	private String upointsListCode;
	private String memberCode;
	private String memberName;
	/**
	 * pointsUserqua is a plain string; nothing here checks it against a fixed set of values.
	 */
	private String pointsUserqua;
	/**
	 * upointsListDirection is a free string; the bean neither limits its values nor applies it to
	 * the sign of upointsListNum.
	 */
	private String upointsListDirection;
	/**
	 * upointsListNum, upointsBfonum, upointsBflnum and upointsAfnum are independent BigDecimals.
	 * Nothing here computes one from the others, so any balance rule between them is kept by the
	 * code that sets them.
	 */
	private BigDecimal upointsListNum;
	private BigDecimal upointsBfonum;
	private BigDecimal upointsBflnum;
	/**
	 * Compare these amounts with compareTo: BigDecimal equals also weighs scale, so 10.0 and 10.00
	 * are unequal under equals, but compareTo returns 0.
	 */
	private BigDecimal upointsAfnum;
	/**
	 * upointsListOpcode, upointsListOpcode1 and upointsListOpcode2 are three unrelated string
	 * slots, and this class enforces no order or meaning among them.
	 */
	private String upointsListOpcode;
	private String upointsListOpcode1;
	private String upointsListOpcode2;
	private String upointsListOpmark;
	private String upointsListOpmem;
	/**
	 * upointsListExcode and upointsListExname are set separately, so the name may not match the
	 * code.
	 */
	private String upointsListExcode;
	private String upointsListExname;
	private String upointsListRemark;
	private String tenantCode;

	public Integer getUpointsListId() {
		return upointsListId;
	}

	public void setUpointsListId(Integer upointsListId) {
		this.upointsListId = upointsListId;
	}

	public String getUpointsListCode() {
		return upointsListCode;
	}

	public void setUpointsListCode(String upointsListCode) {
		this.upointsListCode = upointsListCode;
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

	public String getUpointsListDirection() {
		return upointsListDirection;
	}

	public void setUpointsListDirection(String upointsListDirection) {
		this.upointsListDirection = upointsListDirection;
	}

	public BigDecimal getUpointsListNum() {
		return upointsListNum;
	}

	public void setUpointsListNum(BigDecimal upointsListNum) {
		this.upointsListNum = upointsListNum;
	}

	public BigDecimal getUpointsBfonum() {
		return upointsBfonum;
	}

	public void setUpointsBfonum(BigDecimal upointsBfonum) {
		this.upointsBfonum = upointsBfonum;
	}

	public BigDecimal getUpointsBflnum() {
		return upointsBflnum;
	}

	public void setUpointsBflnum(BigDecimal upointsBflnum) {
		this.upointsBflnum = upointsBflnum;
	}

	public BigDecimal getUpointsAfnum() {
		return upointsAfnum;
	}

	public void setUpointsAfnum(BigDecimal upointsAfnum) {
		this.upointsAfnum = upointsAfnum;
	}

	public String getUpointsListOpcode() {
		return upointsListOpcode;
	}

	public void setUpointsListOpcode(String upointsListOpcode) {
		this.upointsListOpcode = upointsListOpcode;
	}

	public String getUpointsListOpcode1() {
		return upointsListOpcode1;
	}

	public void setUpointsListOpcode1(String upointsListOpcode1) {
		this.upointsListOpcode1 = upointsListOpcode1;
	}

	public String getUpointsListOpcode2() {
		return upointsListOpcode2;
	}

	public void setUpointsListOpcode2(String upointsListOpcode2) {
		this.upointsListOpcode2 = upointsListOpcode2;
	}

	public String getUpointsListOpmark() {
		return upointsListOpmark;
	}

	public void setUpointsListOpmark(String upointsListOpmark) {
		this.upointsListOpmark = upointsListOpmark;
	}

	public String getUpointsListOpmem() {
		return upointsListOpmem;
	}

	public void setUpointsListOpmem(String upointsListOpmem) {
		this.upointsListOpmem = upointsListOpmem;
	}

	public String getUpointsListExcode() {
		return upointsListExcode;
	}

	public void setUpointsListExcode(String upointsListExcode) {
		this.upointsListExcode = upointsListExcode;
	}

	public String getUpointsListExname() {
		return upointsListExname;
	}

	public void setUpointsListExname(String upointsListExname) {
		this.upointsListExname = upointsListExname;
	}

	public String getUpointsListRemark() {
		return upointsListRemark;
	}

	public void setUpointsListRemark(String upointsListRemark) {
		this.upointsListRemark = upointsListRemark;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

}
