/*
 * Collect response that carries its status as a String in data rather than as a boolean.
 */
package com.evritro.qmt.entity.result;

//data 为 "1" 表示已收藏
public class ArticleCollectResult extends BaseResult {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
