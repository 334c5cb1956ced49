/*
 * Plain bean for one article in a search result list, holding the title, thumbnail, link and the
 * uri and curi identifiers as strings. Each field has a getter and setter of the same name, so a
 * property-based JSON binder maps a key with that name onto it, and a missing key leaves the field
 * null.
 */
package com.evritro.qmt.entity.been;

public class ArticleBeen {
    private String title;
    private String thumb;
    private String curi;
    private String link;
    private String uri;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getCuri() {
        return curi;
    }

    public void setCuri(String curi) {
        this.curi = curi;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
