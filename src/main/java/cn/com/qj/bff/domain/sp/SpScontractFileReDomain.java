/*
 * Typed reply for SpScontractService's file get and page calls, adding a nullable Integer
 * dataState.
 */
package cn.com.qj.bff.domain.sp;

public class SpScontractFileReDomain extends SpScontractFileDomain {

	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
