/*
 * Search response whose Data holds a list of ArticleBeen entries and an int count. articles is
 * null rather than empty when never set.
 */
package com.evritro.qmt.entity.result;

import java.util.List;
import com.evritro.qmt.entity.been.ArticleBeen;

public class SearchArticleResult extends BaseResult {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private List<ArticleBeen> articles;
        /**
         * Separate from articles.size() and 0 when never set.
         */
        private int count;

        public List<ArticleBeen> getArticles() {
            return articles;
        }

        public void setArticles(List<ArticleBeen> articles) {
            this.articles = articles;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }
}
