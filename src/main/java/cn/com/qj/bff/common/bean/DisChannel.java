/*
 * Plain data bean for a channel: an Integer id plus code, name and goods class strings, each
 * stored and returned exactly as set, with no validation or defaults.
 */
package cn.com.qj.bff.common.bean;

/**
 * DisChannelReDomain extends this class, so a field added here also appears on every
 * DisChannelReDomain.
 */
public class DisChannel {

    private Integer channelId;

    private String channelCode;

    private String channelName;

    private String goodsClass;

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }
}
