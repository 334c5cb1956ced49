/*
 * Request that names an article by uri together with a share type. ShareArticleDialog reports 1 or
 * 2 for its WeChat choices, and stype is 0 when never set.
 */
package com.evritro.qmt.entity.request;

//stype: 1 微信好友, 2 朋友圈, 0 备用分享
public class ShareArticleRequest extends BaseRequest {
    private String uri;
    private int stype;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getStype() {
        return stype;
    }

    public void setStype(int stype) {
        this.stype = stype;
    }
}
