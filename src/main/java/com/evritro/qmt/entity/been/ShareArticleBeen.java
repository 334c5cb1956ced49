/*
 * Plain bean describing share content: link, title, abstract text, thumbnail, url and umId. It is
 * the data of ShareArticleResult and ShareWeiChatResult and the share field of
 * DescInfoResult.Data, so all three responses deliver the same fields. All fields are strings and
 * are null when unset.
 */
package com.evritro.qmt.entity.been;

public class ShareArticleBeen {
    private String link;
    private String title;
    private String abs;
    private String thumb;
    private String url;
    private String umId;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAbs() {
        return abs;
    }

    public void setAbs(String abs) {
        this.abs = abs;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUmId() {
        return umId;
    }

    public void setUmId(String umId) {
        this.umId = umId;
    }
}
