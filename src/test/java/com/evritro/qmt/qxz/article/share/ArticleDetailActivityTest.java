/*
 * Robolectric tests for the article detail screen, which shows a page in a web view and talks to a
 * MockWebServer for collect state, share data and visit logging. setUp fills replies, points
 * Constant.Base_Url at the server and registers this test on the default EventBus to count
 * CollectEvent posts. It then starts the activity with url, channelUri and uri extras. The
 * activity sends a collect query at startup, so tests that read later bodies first discard it with
 * takeRequest.
 */
package com.evritro.qmt.qxz.article.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evritro.qmt.Async;
import com.evritro.qmt.R;
import com.evritro.qmt.base.Constant;
import com.evritro.qmt.entity.event.CollectEvent;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class ArticleDetailActivityTest {
    private static final String URL = "http://127.0.0.1/a/1.html";
    private final MockWebServer server = new MockWebServer();
    private final Map<String, String> replies = new HashMap<>();
    private ActivityController<ArticleDetailActivity> controller;
    private ArticleDetailActivity activity;
    private int collectEvents;

    @Before
    public void setUp() throws Exception {
        replies.put("/qxz/article_collect", "{\"code\":1,\"msg\":\"\",\"data\":\"1\"}");
        replies.put("/qxz/share_article", "{\"code\":1,\"msg\":\"\",\"data\":{\"link\":\"http://s/l\","
                + "\"title\":\"标题\",\"abs\":\"摘要\",\"thumb\":\"\",\"url\":\"http://s/share\",\"umId\":\"u1\"}}");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String body = replies.get(request.getPath());
                // A missing path gets HTTP 500; serverErrorShowsNetworkToast removes the share
                // entry to use this.
                return body == null ? new MockResponse().setResponseCode(500) : new MockResponse().setBody(body);
            }
        });
        server.start();
        Constant.Base_Url = server.url("/").toString();
        // Registered before the activity starts; the final count of 2 in
        // opensPageAndTogglesCollect shows the startup query posts no event.
        EventBus.getDefault().register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticleDetailActivity.class)
                .putExtra("url", URL).putExtra("channelUri", "ch1").putExtra("uri", "a1");
        controller = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // The default EventBus is process-wide and each test instance registers itself, so each
        // must also unregister.
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Subscribe
    public void onCollect(CollectEvent event) {
        collectEvents++;
    }

    private ShadowWebView web() {
        // getView() exposes the system WebView, whose shadow reports loaded URLs, clients and
        // history.
        return shadowOf((android.webkit.WebView) activity.mWebView.getView());
    }

    private String body() throws Exception {
        return URLDecoder.decode(server.takeRequest().getBody().readUtf8(), "UTF-8");
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks an option inside the most recently shown dialog, the one opened by the preceding
     * click.
     */
    private void choose(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    @Test
    public void opensPageAndTogglesCollect() throws Exception {
        assertEquals(URL, web().getLastLoadedUrl());
        assertEquals(Constant.SHARE_BUTTON_TEXT, ((TextView) activity.findViewById(R.id.tv_share_article)).getText().toString());
        final ImageView collect = activity.findViewById(R.id.iv_collect);
        // The icon's tag holds the collected state as a string; after the startup query with
        // action=0 and the stubbed reply, it reads true.
        Async.await(() -> "true".equals(collect.getTag()));
        assertTrue(body().contains("action=0"));

        click(R.id.iv_collect);
        Async.await(() -> "false".equals(collect.getTag()));
        // From collected a click sends action=2, from not collected action=1; each toggle posts
        // one CollectEvent.
        assertTrue(body().contains("action=2"));
        click(R.id.iv_collect);
        Async.await(() -> "true".equals(collect.getTag()));
        assertTrue(body().contains("action=1"));
        assertEquals(2, collectEvents);
    }

    @Test
    public void sharesToWeChatChatAndMoments() throws Exception {
        server.takeRequest();
        click(R.id.iv_share);
        choose(R.id.tv_share_wechat);
        // The test device has no WeChat client, so ShareToWXUtil's install check toasts and
        // returns; the share request still went out with stype=1.
        Async.await(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(body().contains("stype=1"));

        // The share text row opens the same dialog; its moments option sends stype=2.
        click(R.id.lay_share_article);
        choose(R.id.tv_share_moments);
        assertTrue(body().contains("stype=2"));
    }

    @Test
    public void serverErrorShowsNetworkToast() throws Exception {
        replies.remove("/qxz/share_article");
        click(R.id.iv_share);
        choose(R.id.tv_share_wechat);
        // A 500 reply gets the fixed network message rather than a server msg.
        Async.await(() -> "网络无法连接，请稍后再试!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void alternateShareNeedsQQBrowser() throws Exception {
        server.takeRequest();
        click(R.id.iv_share);
        choose(R.id.tv_share_alternate);
        // Without com.tencent.mtt installed this option only toasts, but the share data is still
        // requested with stype=0.
        Async.await(() -> "请先安装QQ浏览器".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(body().contains("stype=0"));

        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mtt";
        // installPackage makes the package lookup for com.tencent.mtt succeed, so the same click
        // now launches a view intent aimed at that package.
        shadowOf(activity.getPackageManager()).installPackage(info);
        click(R.id.iv_share);
        choose(R.id.tv_share_alternate);
        Async.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.tencent.mtt", intent.getComponent().getPackageName());
        // The expected URL is the share reply's url plus a shareInfo parameter, the URL-encoded
        // join of link, title, abs and the empty thumb, then a token.
        assertEquals("http://s/share?shareInfo=http%3A%2F%2Fs%2Fl%7C%7C%E6%A0%87%E9%A2%98%7C%7C%E6%91%98%E8%A6%81%7C%7C"
                + "&token=YOUR_CLIENT_TOKEN", intent.getDataString());
    }

    @Test
    public void leavingPageLogsVisitAndShowsGold() throws Exception {
        replies.put("/qxz/log_visit", "{\"code\":1,\"msg\":\"阅读奖励\",\"data\":\"10\"}");
        server.takeRequest();
        //一次带移动的触摸算一次滑动，没有移动的点击不算
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP,
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Every event sits at (1, 1), so the slide is recognised by the MOVE action, not by
            // distance; two touches give slideCount=1.
            activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
        }
        // Pausing sends the visit log, and the reply's data and msg become the gold amount and
        // label.
        controller.pause();
        String log = body();
        assertTrue(log.contains("url=" + URL) && log.contains("channelUri=ch1") && log.contains("pageType=4"));
        assertTrue(log.contains("slideCount=1") && log.contains("duration=0"));
        View gold = activity.findViewById(R.id.lay_gold);
        Async.await(() -> gold.getVisibility() == View.VISIBLE);
        assertEquals("+10", ((TextView) activity.findViewById(R.id.tv_gold_num)).getText().toString());
        assertEquals("阅读奖励", ((TextView) activity.findViewById(R.id.tv_gold_info)).getText().toString());
        // The banner is still shown after 4 seconds and gone one second later, so it hides between
        // 4 and 5 seconds of looper time.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, gold.getVisibility());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.GONE, gold.getVisibility());
        //在后台的时间不算阅读时长：回到页面后重新计时
        Thread.sleep(1100);
        controller.resume().pause();
        assertTrue(body().contains("duration=0"));
    }

    @Test
    public void webClientsRouteLinksProgressAndBack() throws Exception {
        android.webkit.WebView sys = (android.webkit.WebView) activity.mWebView.getView();
        // Calling the client directly checks link routing without a real page: a tel: link opens
        // ACTION_DIAL.
        web().getWebViewClient().shouldOverrideUrlLoading(sys, "tel:10086");
        assertEquals(Intent.ACTION_DIAL, shadowOf(activity).getNextStartedActivity().getAction());
        // A weixin: link leaves the web view as an intent with the same URI.
        web().getWebViewClient().shouldOverrideUrlLoading(sys, "weixin://dl/x");
        assertEquals("weixin://dl/x", shadowOf(activity).getNextStartedActivity().getDataString());
        // A download is handed off as an intent carrying the file URL.
        web().getDownloadListener().onDownloadStart("http://s/app.apk", "", "", "", 1);
        assertEquals("http://s/app.apk", shadowOf(activity).getNextStartedActivity().getDataString());
        // An http link stays inside the web view and becomes the last loaded URL.
        web().getWebViewClient().shouldOverrideUrlLoading(sys, "http://127.0.0.1/a/2.html");
        assertEquals("http://127.0.0.1/a/2.html", web().getLastLoadedUrl());

        ProgressBar bar = activity.findViewById(R.id.pb_loading);
        web().getWebChromeClient().onProgressChanged(sys, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        // At 100 the bar turns INVISIBLE, which keeps its layout space.
        web().getWebChromeClient().onProgressChanged(sys, 100);
        assertEquals(View.INVISIBLE, bar.getVisibility());
        // A page titled 网页无法打开 is replaced by the bundled 404.html asset.
        web().getWebChromeClient().onReceivedTitle(sys, "网页无法打开");
        assertEquals("file:///android_asset/404.html", web().getLastLoadedUrl());

        // Two history entries give one step back, so the first back press navigates within the web
        // view and the second finishes the activity.
        web().pushEntryToHistory(URL);
        web().pushEntryToHistory("http://127.0.0.1/a/2.html");
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
