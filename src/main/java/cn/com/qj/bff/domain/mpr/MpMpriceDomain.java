/*
 * Carries one channel price setting for goods as a plain serializable bean. It holds identity and
 * channel or member ownership fields, the pricing mode and price values, a sync window, audit data
 * and the tenant, plus sixteen business code slots. Three child lists (conf, member and stair
 * rows) and one single conf object hang off it, and nothing here links or validates them, so
 * callers fill and read each one on its own. Every accessor only stores or returns the reference
 * it is given, with no copying, defaulting or checking, so null stays null and a list or Date
 * passed in stays shared with the caller.
 */
package cn.com.qj.bff.domain.mpr;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 渠道商品价格设置
 */
public class MpMpriceDomain extends BaseDomain implements Serializable {

    /**
     * Fixed value so serialized instances still load after fields change; changing it makes
     * streams written with the old value fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1898978190842655324L;

    /**
     * 表主键id
     */
    @ColumnName("id")
    private Integer mpriceId;
    /**
     * 渠道商品价格设置代码
     */
    @ColumnName("渠道商品价格设置代码")
    private String mpriceCode;
    /**
     * 价格名称说明
     */
    @ColumnName("价格名称说明")
    private String mpriceName;
    /**
     * 渠道代码
     */
    @ColumnName("渠道代码")
    private String channelCode;
    /**
     * 渠道名称
     */
    @ColumnName("渠道名称")
    private String channelName;
    /**
     * 渠道类型(0线上2第三方1门店)
     */
    @ColumnName("渠道类型(0线上2第三方1门店)")
    private String channelType;
    /**
     * 渠道分类0销售1采购
     */
    @ColumnName("渠道分类0销售1采购")
    private String channelSort;
    /**
     * 渠道管理的用户代码
     */
    @ColumnName("渠道管理的用户代码")
    private String memberMcode;
    /**
     * 渠道管理的用户名称
     */
    @ColumnName("渠道管理的用户名称")
    private String memberMname;
    /**
     * 渠道用户代码
     */
    @ColumnName("渠道用户代码")
    private String memberCode;
    /**
     * 渠道用户名称
     */
    @ColumnName("渠道用户名称")
    private String memberName;
    /**
     * 权重小权重大
     */
    @ColumnName("权重小权重大")
    private Integer mpriceWeight;

    /**
     * 类型
     */
    @ColumnName("类型")
    private String mpriceType;
    /**
     * 0：2位四舍五入；1：1位四舍五入；2：整数四舍五入
     */
    @ColumnName("02位四舍五入11位四舍五入2整数四舍五入")
    private Integer mpriceVer;
    /**
     * 同步0不同步1（是否接受上级的价格同步，新增不影响）
     */
    @ColumnName("同步0不1同步（是否接受上级的价格同步，新增不影响）")
    private String mpriceSync;
    /**
     * 同步结束时间
     */
    @ColumnName("同步结束时间")
    private Date mpriceEydate;
    /**
     * 同步开始时间
     */
    @ColumnName("同步开始时间")
    private Date mpriceSydate;
    /**
     * 价格设置方式：0幅度1折扣2价格
     */
    @ColumnName("价格设置方式：0幅度1折扣2价格")
    private String mpricePro;
    /**
     * 价格（销售价）
     */
    @ColumnName("价格（销售价）")
    private BigDecimal mpricePrice;
    /**
     * 价格(市场价)
     */
    @ColumnName("价格(市场价)")
    private BigDecimal mpriceMprice;
    /**
     * 价格（销售价）默认新增时候用到
     */
    @ColumnName("价格（销售价）默认新增时候用到")
    private BigDecimal mpricePricedef;
    /**
     * 价格(市场价)默认新增时候用到
     */
    @ColumnName("价格(市场价)默认新增时候用到")
    private BigDecimal mpriceMpricedef;
    /**
     * 最低价格价格方式
     */
    @ColumnName("最低价格价格方式")
    private BigDecimal dpriceMin;
    /**
     * 最高价格价格方式
     */
    @ColumnName("最高价格价格方式")
    private BigDecimal dpriceMax;
    /**
     * 审核代码
     */
    @ColumnName("审核代码")
    private String userCode;
    /**
     * 审核用户名称
     */
    @ColumnName("审核用户名称")
    private String userName;
    /**
     * 审核代码
     */
    @ColumnName("审核代码")
    private String mpriceAucode;
    /**
     * 审核用户名称
     */
    @ColumnName("审核用户名称")
    private String mpriceAuname;
    /**
     * 审核时间
     */
    @ColumnName("审核时间")
    private Date mpriceAudate;
    /**
     * 租户ID
     */
    @ColumnName("租户ID")
    private String tenantCode;
    
    /**
     * Child conf rows of this price setting; null until a caller sets it, and the setter keeps the
     * caller's own list, so adding to that list after setting also changes what the getter
     * returns.
     */
    private List<MpMpriceConfDomain> mpMpriceConfDomainList;
    
    /**
     * Member rows under this price, with the same shared-reference behaviour as the conf list;
     * nothing here ties each row to this mpriceCode.
     */
    private List<MpMpriceMemDomain> mpMpriceMemDomainList;
    
    /**
     * Stair rows under this price; like the other two lists it has no ColumnName label and no
     * default, so an unset list reads back as null rather than empty.
     */
    private List<MpMpriceStairDomain> mpMpriceStairDomainList;
    
    /**
     * Sixteen business code slots, mpriceOpcode and mpriceOpcode1 to mpriceOpcode15, all carry the
     * same label string, so the label alone does not tell them apart and only the field name does.
     */
    @ColumnName("业务代码")
    private String mpriceOpcode;
    @ColumnName("业务代码")
    private String mpriceOpcode1;
    @ColumnName("业务代码")
    private String mpriceOpcode2;
    @ColumnName("业务代码")
    private String mpriceOpcode3;
    @ColumnName("业务代码")
    private String mpriceOpcode4;
    @ColumnName("业务代码")
    private String mpriceOpcode5;
    @ColumnName("业务代码")
    private String mpriceOpcode6;
    @ColumnName("业务代码")
    private String mpriceOpcode7;
    @ColumnName("业务代码")
    private String mpriceOpcode8;
    @ColumnName("业务代码")
    private String mpriceOpcode9;
    @ColumnName("业务代码")
    private String mpriceOpcode10;
    @ColumnName("业务代码")
    private String mpriceOpcode11;
    @ColumnName("业务代码")
    private String mpriceOpcode12;
    @ColumnName("业务代码")
    private String mpriceOpcode13;
    @ColumnName("业务代码")
    private String mpriceOpcode14;
    @ColumnName("业务代码")
    private String mpriceOpcode15;
    /**
     * Free-text remark, stored exactly as given with no length or null handling here.
     */
    @ColumnName("备注")
    private String mpriceRemark;
    
    /**
     * Plain string with no set of allowed values defined in this class; any value or null is kept
     * unchanged.
     */
    @ColumnName("资源类别")
    private String goodsClass;

    /**
     * Returns the stored list itself, not a copy, so a caller that mutates it changes this
     * object's stair rows.
     */
    public List<MpMpriceStairDomain> getMpMpriceStairDomainList() {return mpMpriceStairDomainList;}

    public void setMpMpriceStairDomainList(List<MpMpriceStairDomain> mpMpriceStairDomainList) {this.mpMpriceStairDomainList = mpMpriceStairDomainList;}

    public List<MpMpriceConfDomain> getMpMpriceConfDomainList() {return mpMpriceConfDomainList;}

    public void setMpMpriceConfDomainList(List<MpMpriceConfDomain> mpMpriceConfDomainList) {this.mpMpriceConfDomainList = mpMpriceConfDomainList;}

    public List<MpMpriceMemDomain> getMpMpriceMemDomainList() {return mpMpriceMemDomainList;}

    public void setMpMpriceMemDomainList(List<MpMpriceMemDomain> mpMpriceMemDomainList) {this.mpMpriceMemDomainList = mpMpriceMemDomainList;}

    /**
     * The accessors for opcode slots 3 to 15 sit here, while those for the base slot and slots 1
     * and 2 come later; the order has no effect, since each pair reads and writes only its own
     * field.
     */
    public String getMpriceOpcode3() {
		return mpriceOpcode3;
	}

	public void setMpriceOpcode3(String mpriceOpcode3) {
		this.mpriceOpcode3 = mpriceOpcode3;
	}

	public String getMpriceOpcode4() {
		return mpriceOpcode4;
	}

	public void setMpriceOpcode4(String mpriceOpcode4) {
		this.mpriceOpcode4 = mpriceOpcode4;
	}

	public String getMpriceOpcode5() {
		return mpriceOpcode5;
	}

	public void setMpriceOpcode5(String mpriceOpcode5) {
		this.mpriceOpcode5 = mpriceOpcode5;
	}

	public String getMpriceOpcode6() {
		return mpriceOpcode6;
	}

	public void setMpriceOpcode6(String mpriceOpcode6) {
		this.mpriceOpcode6 = mpriceOpcode6;
	}

	public String getMpriceOpcode7() {
		return mpriceOpcode7;
	}

	public void setMpriceOpcode7(String mpriceOpcode7) {
		this.mpriceOpcode7 = mpriceOpcode7;
	}

	public String getMpriceOpcode8() {
		return mpriceOpcode8;
	}

	public void setMpriceOpcode8(String mpriceOpcode8) {
		this.mpriceOpcode8 = mpriceOpcode8;
	}

	public String getMpriceOpcode9() {
		return mpriceOpcode9;
	}

	public void setMpriceOpcode9(String mpriceOpcode9) {
		this.mpriceOpcode9 = mpriceOpcode9;
	}

	public String getMpriceOpcode10() {
		return mpriceOpcode10;
	}

	public void setMpriceOpcode10(String mpriceOpcode10) {
		this.mpriceOpcode10 = mpriceOpcode10;
	}

	public String getMpriceOpcode11() {
		return mpriceOpcode11;
	}

	public void setMpriceOpcode11(String mpriceOpcode11) {
		this.mpriceOpcode11 = mpriceOpcode11;
	}

	public String getMpriceOpcode12() {
		return mpriceOpcode12;
	}

	public void setMpriceOpcode12(String mpriceOpcode12) {
		this.mpriceOpcode12 = mpriceOpcode12;
	}

	public String getMpriceOpcode13() {
		return mpriceOpcode13;
	}

	public void setMpriceOpcode13(String mpriceOpcode13) {
		this.mpriceOpcode13 = mpriceOpcode13;
	}

	public String getMpriceOpcode14() {
		return mpriceOpcode14;
	}

	public void setMpriceOpcode14(String mpriceOpcode14) {
		this.mpriceOpcode14 = mpriceOpcode14;
	}

	public String getMpriceOpcode15() {
		return mpriceOpcode15;
	}

	public void setMpriceOpcode15(String mpriceOpcode15) {
		this.mpriceOpcode15 = mpriceOpcode15;
	}

	/**
	 * Single conf object kept alongside the conf list; it is package-private and has no label.
	 * Nothing here keeps it consistent with mpMpriceConfDomainList, so a caller must set whichever
	 * one its reader expects.
	 */
	MpMpriceConfDomain mpMpriceConfDomain;

    /**
     * Integer wrapper: null until set, and unboxing a null into an int throws
     * NullPointerException.
     */
    public Integer getMpriceId() {
        return this.mpriceId;
    }
    
    public void setMpriceId(Integer mpriceId) {
        this.mpriceId = mpriceId;
    }

    public String getMpriceCode() {
        return this.mpriceCode;
    }
    
    public void setMpriceCode(String mpriceCode) {
        this.mpriceCode = mpriceCode;
    }

    public String getMpriceName() {
        return this.mpriceName;
    }
    
    public void setMpriceName(String mpriceName) {
        this.mpriceName = mpriceName;
    }

    public String getChannelCode() {
        return this.channelCode;
    }
    
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return this.channelName;
    }
    
    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getChannelType() {
        return this.channelType;
    }
    
    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelSort() {
        return this.channelSort;
    }
    
    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort;
    }

    public String getMemberMcode() {
        return this.memberMcode;
    }
    
    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return this.memberMname;
    }
    
    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getMemberCode() {
        return this.memberCode;
    }
    
    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return this.memberName;
    }
    
    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    /**
     * Returns the boxed weight; code that compares weights must handle null before unboxing.
     */
    public Integer getMpriceWeight() {
        return this.mpriceWeight;
    }
    
    public void setMpriceWeight(Integer mpriceWeight) {
        this.mpriceWeight = mpriceWeight;
    }

    public String getMpriceType() {
        return this.mpriceType;
    }
    
    public void setMpriceType(String mpriceType) {
        this.mpriceType = mpriceType;
    }

    /**
     * Returns the rounding code as stored; nothing here restricts it to 0, 1 or 2, so any other
     * integer or null passes through unchanged.
     */
    public Integer getMpriceVer() {
        return this.mpriceVer;
    }
    
    public void setMpriceVer(Integer mpriceVer) {
        this.mpriceVer = mpriceVer;
    }

    public String getMpriceSync() {
        return this.mpriceSync;
    }
    
    public void setMpriceSync(String mpriceSync) {
        this.mpriceSync = mpriceSync;
    }

    /**
     * Returns the stored Date object itself; because Date is mutable, calling setTime on the
     * result also moves this object's sync end.
     */
    public Date getMpriceEydate() {
        return this.mpriceEydate;
    }
    
    /**
     * Keeps the caller's Date reference; there is no check that the end falls after mpriceSydate,
     * so an inverted window is stored as given.
     */
    public void setMpriceEydate(Date mpriceEydate) {
        this.mpriceEydate = mpriceEydate;
    }

    public Date getMpriceSydate() {
        return this.mpriceSydate;
    }
    
    public void setMpriceSydate(Date mpriceSydate) {
        this.mpriceSydate = mpriceSydate;
    }

    /**
     * The pricing mode is a String code, so comparisons must use string values such as "0" rather
     * than integers; other values are stored without a check.
     */
    public String getMpricePro() {
        return this.mpricePro;
    }
    
    public void setMpricePro(String mpricePro) {
        this.mpricePro = mpricePro;
    }

    /**
     * BigDecimal is immutable, so returning the stored reference does not let callers change it;
     * null means no sale price was set.
     */
    public BigDecimal getMpricePrice() {
        return this.mpricePrice;
    }
    
    public void setMpricePrice(BigDecimal mpricePrice) {
        this.mpricePrice = mpricePrice;
    }

    public BigDecimal getMpriceMprice() {
        return this.mpriceMprice;
    }
    
    public void setMpriceMprice(BigDecimal mpriceMprice) {
        this.mpriceMprice = mpriceMprice;
    }

    /**
     * The default sale price is a separate field from mpricePrice; setting one never updates the
     * other.
     */
    public BigDecimal getMpricePricedef() {
        return this.mpricePricedef;
    }
    
    public void setMpricePricedef(BigDecimal mpricePricedef) {
        this.mpricePricedef = mpricePricedef;
    }

    public BigDecimal getMpriceMpricedef() {
        return this.mpriceMpricedef;
    }
    
    public void setMpriceMpricedef(BigDecimal mpriceMpricedef) {
        this.mpriceMpricedef = mpriceMpricedef;
    }

    /**
     * The two bounds are independent fields with no check that dpriceMin is at most dpriceMax; for
     * example, min 10 and max 5 are both stored as given.
     */
    public BigDecimal getDpriceMin() {
        return this.dpriceMin;
    }
    
    public void setDpriceMin(BigDecimal dpriceMin) {
        this.dpriceMin = dpriceMin;
    }

    public BigDecimal getDpriceMax() {
        return this.dpriceMax;
    }
    
    public void setDpriceMax(BigDecimal dpriceMax) {
        this.dpriceMax = dpriceMax;
    }

    /**
     * userCode and userName carry the same audit labels as mpriceAucode and mpriceAuname, but they
     * are distinct fields, so writing one pair leaves the other unchanged.
     */
    public String getUserCode() {
        return this.userCode;
    }
    
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return this.userName;
    }
    
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getMpriceAucode() {
        return this.mpriceAucode;
    }
    
    public void setMpriceAucode(String mpriceAucode) {
        this.mpriceAucode = mpriceAucode;
    }

    public String getMpriceAuname() {
        return this.mpriceAuname;
    }
    
    public void setMpriceAuname(String mpriceAuname) {
        this.mpriceAuname = mpriceAuname;
    }

    public Date getMpriceAudate() {
        return this.mpriceAudate;
    }
    
    public void setMpriceAudate(Date mpriceAudate) {
        this.mpriceAudate = mpriceAudate;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }
    
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

	/**
	 * Base opcode with no numeric suffix; it is one of the sixteen slots and is separate from
	 * mpriceOpcode1.
	 */
	public String getMpriceOpcode() {
		return mpriceOpcode;
	}

	public void setMpriceOpcode(String mpriceOpcode) {
		this.mpriceOpcode = mpriceOpcode;
	}

	public String getMpriceOpcode1() {
		return mpriceOpcode1;
	}

	public void setMpriceOpcode1(String mpriceOpcode1) {
		this.mpriceOpcode1 = mpriceOpcode1;
	}

	public String getMpriceOpcode2() {
		return mpriceOpcode2;
	}

	public void setMpriceOpcode2(String mpriceOpcode2) {
		this.mpriceOpcode2 = mpriceOpcode2;
	}

	public String getMpriceRemark() {
		return mpriceRemark;
	}

	public void setMpriceRemark(String mpriceRemark) {
		this.mpriceRemark = mpriceRemark;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	/**
	 * Returns the single conf object, which is null unless setMpMpriceConfDomain was called; it is
	 * independent of getMpMpriceConfDomainList.
	 */
	public MpMpriceConfDomain getMpMpriceConfDomain() {
		return mpMpriceConfDomain;
	}

	/**
	 * Stores the reference as given, so later changes the caller makes to that conf object show
	 * through here.
	 */
	public void setMpMpriceConfDomain(MpMpriceConfDomain mpMpriceConfDomain) {
		this.mpMpriceConfDomain = mpMpriceConfDomain;
	}
    
}
