/*
 * Adds one nullable Integer, dataState, to every field inherited from MpMpricelistDomain.
 */
package cn.com.qj.bff.domain.mpr;

public class MpMpricelistReDomain extends MpMpricelistDomain {

	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
