/*
 * Adds one nullable Integer, dataState, to all the fields inherited from MpMpriceConfDomain.
 */
package cn.com.qj.bff.domain.mpr;

public class MpMpriceConfReDomain extends MpMpriceConfDomain {

	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
