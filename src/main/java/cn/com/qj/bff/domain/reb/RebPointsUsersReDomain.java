/*
 * Adds nothing of its own; every field and accessor comes from RebPointsUsersDomain.
 */
package cn.com.qj.bff.domain.reb;

public class RebPointsUsersReDomain extends RebPointsUsersDomain {

}
