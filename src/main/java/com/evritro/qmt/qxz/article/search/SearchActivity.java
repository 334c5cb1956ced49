/*
 * Article search screen: the user types a keyword and taps search, and the results fill a list
 * that can page further by offset. onSearch and onLoadMore both go through search, which hands a
 * JSON SearchArticleRequest to SearchArticlePresent. The reply comes back through showSearchView,
 * and the shared flag isRefresh tells it whether to replace the list for a new search or append a
 * further page. mDatas is the same list instance the adapter was built with, so it is changed in
 * place and then notifyDataSetChanged is called. Tapping a row opens ArticleDetailActivity for
 * that article.
 */
package com.evritro.qmt.qxz.article.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evritro.qmt.R;
import com.evritro.qmt.base.BaseActivity;
import com.evritro.qmt.callback.OnItemClickListener;
import com.evritro.qmt.entity.been.ArticleBeen;
import com.evritro.qmt.entity.request.SearchArticleRequest;
import com.evritro.qmt.entity.result.SearchArticleResult;
import com.evritro.qmt.qxz.article.ArticleAdapter;
import com.evritro.qmt.qxz.article.share.ArticleDetailActivity;
import com.evritro.qmt.utils.ResultUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements ISearchArticleView,XRecyclerView.LoadingListener,OnItemClickListener {
    @BindView(R.id.rcy_content)
    XRecyclerView mRcyContent;
    @BindView(R.id.tv_no_result)
    TextView mtvNoArticle;
    @BindView(R.id.tv_result_count)
    TextView mtvResultCount;
    @BindView(R.id.et_search)
    EditText metSearch;
    /**
     * Shared with mAdapter and never reassigned after init, so it must only be changed in place.
     */
    List<ArticleBeen> mDatas;
    ArticleAdapter mAdapter;
    SearchArticlePresent mPresent;
    boolean isRefresh = false;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_article);
        ButterKnife.bind(this);
        init();
    }
    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }
    public static void start(Context activity){
        Intent intent = new Intent(activity,SearchActivity.class);
        activity.startActivity(intent);
    }
    /**
     * Pull-to-refresh stays off for good, since onRefresh is empty. Load-more starts off so
     * nothing can page before the first search; showSearchView turns it on once a full page
     * arrives.
     */
    private void init(){
        mPresent = new SearchArticlePresent();
        mPresent.attachView(this);
        mDatas = new ArrayList<>();
        mAdapter = new ArticleAdapter(this,mDatas);
        mAdapter.setOnItemClickListener(this);
        mRcyContent.setLayoutManager(new LinearLayoutManager(this));
        mRcyContent.setAdapter(mAdapter);
        mRcyContent.setLoadingListener(this);
        mRcyContent.setLoadingMoreEnabled(false);
        mRcyContent.setPullRefreshEnabled(false);

    }
    @OnClick(R.id.tv_search)
    void onSearch(){
        isRefresh = true;
        String query = metSearch.getText().toString();
        if (TextUtils.isEmpty(query)){
            showToast("请输入关键字!");
            return;
        }
        // Offset 0 starts a fresh result set.
        search(0,query);
    }
    /**
     * from is the number of articles already held and kw is the keyword. The request is serialized
     * to JSON because the presenter takes a string.
     */
    private void search(int index,String query){
        SearchArticleRequest request = new SearchArticleRequest();
        request.setFrom(index);
        request.setKw(query);
        mPresent.getData(JSON.toJSONString(request));
    }
    @Override
    public void showSearchView(SearchArticleResult result) {
        // Ends the footer's loading state before the code check, so a failed page does not leave
        // the footer spinning.
        mRcyContent.loadMoreComplete();
        if (ResultUtil.checkCode(this,result)){
            List<ArticleBeen> articles = result.getData().getArticles();
            // Pages are taken as 10 items. Fewer than 10, or none, means the last page: 7 results
            // disable load-more and mark no-more, while exactly 10 keeps load-more enabled.
            if (articles == null || articles.size() < 10){
                mRcyContent.setLoadingMoreEnabled(false);
                mRcyContent.setNoMore(true);
            }else {
                mRcyContent.setLoadingMoreEnabled(true);
                mRcyContent.setNoMore(false);
            }
            // The list is cleared only for a new search; a load-more reply appends. The flag is
            // then reset, so later replies append until onSearch runs again.
            if (isRefresh){
                mDatas.clear();
            }
            isRefresh = false;
            if (articles != null){
                mDatas.addAll(articles);
            }
            mAdapter.notifyDataSetChanged();
            // The empty label depends on the whole accumulated list, not on this page alone.
            if (mDatas.size() == 0){
                mtvNoArticle.setVisibility(View.VISIBLE);
            }else {
                mtvNoArticle.setVisibility(View.GONE);
            }
            //-显示结果
            int count = result.getData().getCount();
            if (count == 0){
                mtvResultCount.setVisibility(View.GONE);
            }else {
                mtvResultCount.setVisibility(View.VISIBLE);
                mtvResultCount.setText("共为你搜到"+count+"条结果");
            }
        }
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore() {
        // The number of rows already shown is the next offset: after one page of 10, the request
        // asks from 10. With nothing loaded there is no search to continue, so the method returns.
        int index = mDatas.size();
        if (index <= 0){
            return;
        }
        String query = metSearch.getText().toString();
        isRefresh = false;
        search(index,query);
    }

    @Override
    public void onItemClick(int position) {
        // position indexes mDatas directly. start takes the channel uri, the link and then the
        // uri, in that order.
        ArticleBeen articleBeen = mDatas.get(position);
        ArticleDetailActivity.start(this,articleBeen.getCuri(),articleBeen.getLink(),
                articleBeen.getUri());
    }

}
