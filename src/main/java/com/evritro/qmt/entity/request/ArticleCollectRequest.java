/*
 * Request body that names an article by uri together with an action code. action is an int, so it
 * is 0 when never set.
 */
package com.evritro.qmt.entity.request;

//action: 0 查询, 1 收藏, 2 取消收藏
public class ArticleCollectRequest extends BaseRequest {
    private String uri;
    private int action;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }
}
