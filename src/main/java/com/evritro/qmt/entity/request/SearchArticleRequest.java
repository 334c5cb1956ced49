/*
 * Search request holding the keyword kw and an int offset. The offset defaults to 0, so a new
 * request starts at the first result.
 */
package com.evritro.qmt.entity.request;

//from 为结果的偏移量
public class SearchArticleRequest extends BaseRequest {
    private int from;
    private String kw;

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getKw() {
        return kw;
    }

    public void setKw(String kw) {
        this.kw = kw;
    }
}
