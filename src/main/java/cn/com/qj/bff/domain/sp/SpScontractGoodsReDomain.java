/*
 * Typed reply for SpScontractService's goods get and page calls, adding a nullable Integer
 * dataState.
 */
package cn.com.qj.bff.domain.sp;

public class SpScontractGoodsReDomain extends SpScontractGoodsDomain {

	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
