/*
 * Has the same shape as ShareArticleResult: a ShareArticleBeen under data, null until set.
 */
package com.evritro.qmt.entity.result;

import com.evritro.qmt.entity.been.ShareArticleBeen;

public class ShareWeiChatResult extends BaseResult {
    private ShareArticleBeen data;

    public ShareArticleBeen getData() {
        return data;
    }

    public void setData(ShareArticleBeen data) {
        this.data = data;
    }
}
