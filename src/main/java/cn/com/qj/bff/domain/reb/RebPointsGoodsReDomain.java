/*
 * Adds nothing; it inherits every field and accessor of RebPointsGoodsDomain.
 */
package cn.com.qj.bff.domain.reb;

public class RebPointsGoodsReDomain extends RebPointsGoodsDomain {

}
