/*
 * Adds nothing; it inherits every field and accessor of RebPointsRuleDomain.
 */
package cn.com.qj.bff.domain.reb;

public class RebPointsRuleReDomain extends RebPointsRuleDomain {

}
