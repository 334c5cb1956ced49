/*
 * Screen that shows one article in a WebView, records visit statistics, shows a gold reward
 * banner, tracks whether the article is collected, and shares it. Visit statistics go through
 * BaseActivity hooks such as setLogVisitUrl, setPageUUID, resetDurationTime and resetSlideCount,
 * and are renewed whenever MyWebClient moves to another page. mPageUUIDs remembers which uuid
 * belongs to which url, so returning to an earlier page reuses its uuid. Collect and share
 * requests go through ShareArticlePresent, whose replies come back through showCollectResult and
 * showShareArticleResult. The collect state itself is kept as the "true"/"false" tag on
 * mivCollect, which controllCollect reads.
 */
package com.evritro.qmt.qxz.article.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.evritro.qmt.R;
import com.evritro.qmt.base.BaseActivity;
import com.evritro.qmt.base.Constant;
import com.evritro.qmt.base.RXCallBack;
import com.evritro.qmt.dialog.ShareArticleDialog;
import com.evritro.qmt.entity.been.ShareArticleBeen;
import com.evritro.qmt.entity.event.CollectEvent;
import com.evritro.qmt.entity.request.ArticleCollectRequest;
import com.evritro.qmt.entity.request.ShareArticleRequest;
import com.evritro.qmt.entity.result.ArticleCollectResult;
import com.evritro.qmt.entity.result.LogVisitResult;
import com.evritro.qmt.entity.result.ShareArticleResult;
import com.evritro.qmt.share.ShareToWXUtil;
import com.evritro.qmt.utils.AppUtils;
import com.evritro.qmt.utils.ResultUtil;

import java.net.URLEncoder;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class ArticleDetailActivity extends BaseActivity implements IShareArticleView {
    @BindView(R.id.web_content)
    WebView mWebView;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.tv_share_article)
    TextView mtvShareArticle;
    @BindView(R.id.tv_activity_title)
    TextView mtvTitle;
    @BindView(R.id.iv_collect)
    ImageView mivCollect;
    @BindView(R.id.lay_gold)
    View mViewGold;
    @BindView(R.id.tv_gold_num)
    TextView mtvGoldNum;
    @BindView(R.id.tv_gold_info)
    TextView mtvGoldInfo;
    ShareArticlePresent mPresent;
    /**
     * Channel uri from the launching intent, passed on to visit logging.
     */
    String mChannelUri = "";
    /**
     * Holds the latest page title reported to MyChromeClient.onReceivedTitle.
     */
    String mTitle = "";
    boolean mIsDestroy = false;//判断页面是否被销毁的标志
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_article_detail);
        ButterKnife.bind(this);
        init();
    }
    /**
     * The three strings travel as the extras "url", "channelUri" and "uri". init loads url, logs
     * channelUri, and uses uri for the collect and share requests.
     */
    public static void start(Context context,String channelUri, String url,String uri){
        Intent intent = new Intent(context,ArticleDetailActivity.class);
        intent.putExtra("url",url);
        intent.putExtra("channelUri",channelUri);
        intent.putExtra("uri",uri);
        context.startActivity(intent);
    }

    /**
     * The log url and channel are set before the page starts loading. The collect-state query runs
     * last, with action 0 and callback type GET_COLLECT_STATE.
     */
    private void init(){
        mtvTitle.setText("转发赚钱");
        mPresent = new ShareArticlePresent();
        mPresent.attachView(this);
        String url = getIntent().getStringExtra("url");
        mtvShareArticle.setText(Constant.SHARE_BUTTON_TEXT);
        setLogVisitUrl(url);//设置统计的url

        mChannelUri = getIntent().getStringExtra("channelUri");
        setPageType(4);
        setLogVisitChannelUri(mChannelUri);
        initWebView(mWebView); //初始化webView的配置设置
        mWebView.loadUrl(url);
        //统计路径
        setVisitCallBack(new RXCallBack<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (!mIsDestroy){
                    try {
                        LogVisitResult result = JSON.parseObject(responseBody.string(),LogVisitResult.class);
                        if (result.getCode() == 1){
                            String goldCount = result.getData();
                            if (!TextUtils.isEmpty(goldCount)){
                                showGoldView(goldCount,result.getMsg());
                            }
                        }
                    }catch (Exception e){

                    }
                }
            }
        });
        //查询收藏状态
        String uri = getIntent().getStringExtra("uri");
        ArticleCollectRequest request = new ArticleCollectRequest();
        request.setUri(uri);
        request.setAction(0);
        mPresent.getArticleCollect(JSON.toJSONString(request),GET_COLLECT_STATE);
    }

    @Override
    protected void onDestroy() {
        // Raised before teardown so a visit-log reply that arrives late is ignored by the callback
        // set in init.
        mIsDestroy = true;
        super.onDestroy();
        mWebView.destroy();
        mPresent.detachView();

    }

    /**
     * Both the share icon and the share bar open the same dialog.
     */
    @OnClick({R.id.iv_share,R.id.lay_share_article})
    void shareArticle(){
        final ShareArticleDialog dialog = new ShareArticleDialog(this);
        dialog.setOnChoseWeiChatListener(new ShareArticleDialog.OnChoseWeiChatListener() {
            @Override
            public void onChoseWeiChat(int stype) {
                dialog.dismiss();
                ShareArticleRequest request = new ShareArticleRequest();
                request.setUri(getIntent().getStringExtra("uri"));
                // The chosen stype goes into the request and also serves as the tag that comes
                // back in showShareArticleResult.
                request.setStype(stype);
                mPresent.getShareArticleInfo(stype,JSON.toJSONString(request));
            }
            @Override
            public void onShareByAlternate() {
                dialog.dismiss();
                ShareArticleRequest request = new ShareArticleRequest();
                request.setUri(getIntent().getStringExtra("uri"));
                // The request carries stype 0, but the tag is -1, which routes the reply to the
                // browser branch of shareArticleToWeichat.
                request.setStype(0);
                mPresent.getShareArticleInfo(-1,JSON.toJSONString(request));
            }
        });
        dialog.show();
    }
    /**
     * A null bean means the share info could not be fetched, so a network toast is shown. Tag -1
     * opens the browser whose package is checked. Any other tag shares through ShareToWXUtil.share
     * with the bean's link, title, abstract, thumb and umId.
     */
    private void shareArticleToWeichat(int stype,ShareArticleBeen shareArticleBeen){
        String url = mWebView.getUrl();
        String title = mTitle;
        Log.i("gao","获取到的参数："+JSON.toJSONString(shareArticleBeen));
        if (shareArticleBeen == null){
            showToast("网络无法连接，请稍后再试!");
            return;
        }
        if (stype == -1){
            if (AppUtils.exitsAppByPackageName(this,"com.tencent.mtt")){
                try{
                    // The four fields are joined with "||" and URL-encoded as UTF-8. For example,
                    // link a, title b, abs c and thumb d become a||b||c||d, encoded as
                    // a%7C%7Cb%7C%7Cc%7C%7Cd, which is appended as the shareInfo query parameter
                    // of the bean's url.
                    String key = shareArticleBeen.getLink()+"||"+shareArticleBeen.getTitle()+"||"
                            +shareArticleBeen.getAbs()+"||"+shareArticleBeen.getThumb();
                    String encodeKey = URLEncoder.encode(key,"UTF-8");
                    AppUtils.goWebChorme(this,
                            shareArticleBeen.getUrl()+"?shareInfo="+encodeKey+"&token="
                                    +"YOUR_CLIENT_TOKEN",
                            "com.tencent.mtt","com.tencent.mtt.MainActivity");
                }catch (Exception e){
                    showToast("编码出错!");
                }
             }else {
                showToast("请先安装QQ浏览器");
            }
            return;
        }
        String shareTitle = shareArticleBeen.getTitle();
        String text = shareArticleBeen.getAbs();
        String thumb = shareArticleBeen.getThumb();
        ShareToWXUtil.share(this,stype,shareArticleBeen.getLink(),
                shareTitle,text,thumb,shareArticleBeen.getUmId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Timers are resumed before the view, and onPause pauses them in the reverse order.
        mWebView.resumeTimers();
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
        mWebView.pauseTimers();
    }

    /**
     * 点击后显示获取金币
     * @param goldCount
     */
    private void showGoldView(String goldCount,String goldMsg){
        // Example: a goldCount of "5" shows "+5", with the server message as the description.
        mViewGold.setVisibility(View.VISIBLE);
        mtvGoldNum.setText("+"+goldCount);
        mtvGoldInfo.setText(goldMsg);
        postGoldDismiss();
    }
    //延迟一段时间消失 5s
    private void postGoldDismiss(){
        // Each call posts its own 5000 ms timer that hides the banner.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mViewGold.setVisibility(View.GONE);
            }
        },5000);
    }
    class MyWebClient extends WebViewClient{
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel links are passed to AppUtils.callPhone.
            if (url.startsWith("tel")){
                AppUtils.callPhone(ArticleDetailActivity.this,url);
                return true;
            }
            // Other non-http schemes become a browsable ACTION_VIEW intent. The component and
            // selector are cleared, so only the data uri decides the target. If no app can take
            // the intent, the exception is logged and the page stays as it is.
            if (!url.startsWith("http")){
                try{
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                        // setSelector exists only from API 15 on, hence the version check.
                        intent.setSelector(null);
                    }
                    startActivity(intent);//没有可处理的应用时会抛出异常
                }catch (Exception e){
                    Log.i("gaoapp","error: "+e.toString());
                }
                return true;
            }
            // Each clicked http link restarts the duration and slide counts and gets a new page
            // uuid, which is stored under its url for later returns.
            view.loadUrl(url);
            //重置统计时间
            resetDurationTime();
            String curUrl = createPageUUID();
            mPageUUIDs.put(url,curUrl);
            resetSlideCount();
            setPageUUID(curUrl);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // This also fires for back navigation and for loads that skip
            // shouldOverrideUrlLoading, so the statistics are renewed for every page start.
            resetLogVisitUrl(url);
        }
    }
    private void initWebView(WebView webView){
        // JavaScript, DOM storage, the database and the app cache are switched on for the article
        // pages, and zoom is turned off.
        WebSettings webView_setting = webView.getSettings();
        // 设置支持缓存
        webView_setting.setAppCacheEnabled(true);
        webView_setting.setCacheMode(webView_setting.LOAD_DEFAULT);
        // 设置能否支持JavaScript
        webView_setting.setJavaScriptEnabled(true);
        // 设置能否支持跳JavaScript
        webView_setting.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置是否允许访问文件数据
        webView_setting.setAllowFileAccess(true);
        // 不支持缩放
        webView_setting.setSupportZoom(false);
        // 缩放至屏幕大小
        webView_setting.setLoadWithOverviewMode(true);
        // 开启DOM存储
        webView_setting.setDomStorageEnabled(true);
        //开启对相应的数据库支持
        webView_setting.setDatabaseEnabled(true);
        webView_setting.setBuiltInZoomControls(false);//隐藏原声的缩放控件
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // File downloads from the page are handed to AppUtils.downLoadByWeb.
                AppUtils.downLoadByWeb(ArticleDetailActivity.this,url);
            }
        });
        webView.setWebViewClient(new MyWebClient());
        webView.setWebChromeClient(new MyChromeClient());

    }
    class MyChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            // The bar follows the 0–100 progress. It becomes INVISIBLE at 100, which keeps its
            // layout space.
            mPbLoading.setProgress(i);
            if (i == 100) {
                mPbLoading.setVisibility(View.INVISIBLE);
            } else {
                mPbLoading.setVisibility(View.VISIBLE);
            }
        }

        //获取页面标题
        @Override
        public void onReceivedTitle(WebView webView, String s) {
            super.onReceivedTitle(webView, s);
            mTitle = s;
            //标题显示无法打开时加载错误页
            if (s.contains("无法打开")) {
                webView.loadUrl("about:blank");
                webView.loadUrl(mErrorUrl);
            }
            // Below API 23 the title is also checked for "404", "500" and "Error".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                if (s.contains("404") || s.contains("500") || s.contains("Error") || s.contains("无法打开")) {
                    webView.loadUrl("about:blank");
                    webView.loadUrl(mErrorUrl);
                }
            }
        }
    }
    @OnClick(R.id.iv_back)
    void back(){
        finish();
    }

    //收藏
    @OnClick(R.id.iv_collect)
    void controllCollect(){
        // A missing tag, before the state query answers, counts as not collected.
        boolean isCollect = "true".equals(mivCollect.getTag());
        int collectType = 2;
        int result = 1;
        // The request action and the callback type are both 2 for uncollect and both 1 for
        // collect.
        if (isCollect){
            collectType = 2;
            result = 2;//取消收藏
        }else {
            collectType = 1;
            result = 1;//收藏
        }
        String uri = getIntent().getStringExtra("uri");
        //collectType 表示回调时的类型 result：请求的动作
        ArticleCollectRequest request = new ArticleCollectRequest();
        request.setUri(uri);
        request.setAction(result);
        mPresent.getArticleCollect(JSON.toJSONString(request),collectType);
    }
    /**
     * These values are the callback types used by showCollectResult. 1 and 2 also equal the
     * request actions sent by controllCollect.
     */
    final int GET_COLLECT_STATE = 0;//获取收藏状态
    final int COLLECT_ARTICLE = 1;//点击去收藏
    final int UNCOLLECT_ARTICLE = 2;//点击取消收藏
    /**
     * Error page bundled in the app's assets, loaded by MyChromeClient.
     */
    String mErrorUrl = "file:///android_asset/404.html";
    @Override
    public void onBackPressed() {
        // Back walks the WebView's history first and closes the screen only when no history is
        // left.
        if (mWebView.canGoBack()){
            mWebView.goBack();
        }else {
            finish();
        }
    }
    //加载新的url之前，重新更新此时的数据
    private void resetLogVisitUrl(String url){
        resetDurationTime();
        //重新设置pageUUIDs
        String uuid = mPageUUIDs.get(url);
        if (!TextUtils.isEmpty(uuid)){
            setPageUUID(uuid);
        }
        resetSlideCount();
        setLogVisitUrl(url);
    }
    /**
     * Entries are only ever added. Clicking the same url again overwrites its uuid with the newest
     * one.
     */
    private HashMap<String,String> mPageUUIDs = new HashMap<>();//以Url为key,一次访问的统计的标记uuid作为value的map
    @Override
    public void showShareArticleResult(int stype, ShareArticleResult result) {
        // stype is the tag chosen in shareArticle, passed through unchanged.
        if (ResultUtil.checkCode(this,result)){
            shareArticleToWeichat(stype,result.getData());
        }

    }

    /**
     * 收藏返回之后的数据
     * @param result
     * @param type
     */
    @Override
    public void showCollectResult(ArticleCollectResult result, int type) {
        // The state query reads data "1" as collected. Collect and uncollect replies set the state
        // from the request that was made and post a CollectEvent on EventBus so other subscribers
        // can refresh. An unknown type shows not collected.
        if (ResultUtil.checkCode(this,result)){
            boolean isCollect = false ;
            switch (type){
                case GET_COLLECT_STATE:
                    if ("1".equals(result.getData())){
                        isCollect = true;
                    }
                    break;
                case COLLECT_ARTICLE:
                    isCollect = true;
                    Log.i("gao","选中");
                    EventBus.getDefault().post(new CollectEvent());
                    break;
                case UNCOLLECT_ARTICLE:
                    Log.i("gao","取消");
                    isCollect = false;
                    EventBus.getDefault().post(new CollectEvent());
                    break;
            }
            showCollectView(isCollect);
        }
    }

    /**
     * The tag strings written here are what controllCollect reads to decide the next action.
     */
    private void showCollectView(boolean isCollect) {
        if (isCollect){
            mivCollect.setImageResource(R.drawable.ic_collect_checked);
            mivCollect.setTag("true");
        }else {
            mivCollect.setImageResource(R.drawable.ic_collect_uncheck);
            mivCollect.setTag("false");
        }
    }
}
