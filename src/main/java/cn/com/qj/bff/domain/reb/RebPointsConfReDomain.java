/*
 * Adds nothing; it inherits every field and accessor of RebPointsConfDomain.
 */
package cn.com.qj.bff.domain.reb;

public class RebPointsConfReDomain extends RebPointsConfDomain {

}
