/*
 * Adds one nullable Integer, dataState, to whatever it inherits from RebPointsDomain.
 */
package cn.com.qj.bff.domain.reb;

public class RebPointsReDomain extends RebPointsDomain {

	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
