package com.evritro.qmt.qxz.article.share;

import com.evritro.qmt.base.BasePresent;

//SKELETON
public class ShareArticlePresent extends BasePresent<IShareArticleView> {
    void getArticleCollect(String json, int type) {}
    void getShareArticleInfo(int stype, String json) {}
}
