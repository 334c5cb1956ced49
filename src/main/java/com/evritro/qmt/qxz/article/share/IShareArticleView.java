/*
 * Callbacks through which the share presenter returns results; stype and type are the values the
 * caller passed when it started the request.
 */
package com.evritro.qmt.qxz.article.share;

import com.evritro.qmt.base.IBaseView;
import com.evritro.qmt.entity.result.ArticleCollectResult;
import com.evritro.qmt.entity.result.ShareArticleResult;

public interface IShareArticleView extends IBaseView {
    void showShareArticleResult(int stype, ShareArticleResult result);

    void showCollectResult(ArticleCollectResult result, int type);
}
