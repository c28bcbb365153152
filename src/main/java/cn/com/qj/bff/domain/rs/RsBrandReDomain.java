/*
 * Extends the brand domain with an Integer data state and its plain accessors.
 */
package cn.com.qj.bff.domain.rs;

public class RsBrandReDomain extends RsBrandDomain {

	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

}
