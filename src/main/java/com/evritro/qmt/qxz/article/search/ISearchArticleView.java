/*
 * Contract through which the search presenter hands a parsed search reply back to its screen.
 */
package com.evritro.qmt.qxz.article.search;

import com.evritro.qmt.base.IBaseView;
import com.evritro.qmt.entity.result.SearchArticleResult;

public interface ISearchArticleView extends IBaseView {
    void showSearchView(SearchArticleResult result);
}
