/*
 * Extends the points-list domain with a creation Date, which has only a plain getter and setter.
 */
package cn.com.qj.bff.domain.reb;

import java.util.Date;

public class RebUpointsListReDomain extends RebUpointsListDomain {

	private Date gmtCreate;

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

}
