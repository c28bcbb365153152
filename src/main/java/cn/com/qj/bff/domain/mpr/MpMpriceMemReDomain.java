/*
 * Adds one nullable Integer, dataState, to everything inherited from MpMpriceMemDomain.
 */
package cn.com.qj.bff.domain.mpr;

public class MpMpriceMemReDomain extends MpMpriceMemDomain {

	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
