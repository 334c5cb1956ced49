/*
 * Robolectric tests for the article search screen against a MockWebServer that pages a fixed
 * result set. The dispatcher records every search body and every other path, which are the
 * thumbnail fetches. It keeps them in copy-on-write lists, because it runs on server threads while
 * the test reads them. search() hides both result views, clicks search and waits for one to show,
 * so each call sees its own reply.
 */
package com.evritro.qmt.qxz.article.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evritro.qmt.Async;
import com.evritro.qmt.R;
import com.evritro.qmt.base.Constant;
import com.evritro.qmt.qxz.article.share.ArticleDetailActivity;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private MockWebServer server;
    private final List<String> searches = new CopyOnWriteArrayList<>();
    private final List<String> thumbs = new CopyOnWriteArrayList<>();
    private SearchActivity activity;
    private RecyclerView rv;

    //服务端：关键字"新闻"共 13 条，每页 10 条，from 为偏移量
    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // Any other path is a thumbnail fetch; it is recorded and answered 404, so the
                // fetch can be asserted without an image ever loading.
                if (!r.getPath().endsWith("qxz/search_articles")) {
                    thumbs.add(r.getPath());
                    return new MockResponse().setResponseCode(404);
                }
                String body = r.getBody().readUtf8();
                searches.add(body);
                // The regex keeps only the digits after from=, so for from=10&kw=... it gives 10.
                int from = Integer.parseInt(body.replaceAll(".*from=(\\d+).*", "$1"));
                // Only the percent-encoded keyword from keywordShowsArticlesAndCount matches and
                // gets 13 articles; any other keyword, such as 无, gets zero.
                int count = body.contains("kw=%E6%96%B0%E9%97%BB") ? 13 : 0;
                StringBuilder a = new StringBuilder();
                // Rows run from from to min(count, from + 10): offset 0 gives articles 0 to 9,
                // offset 10 gives 10 to 12, and count 0 gives an empty array.
                for (int i = from; i < Math.min(count, from + 10); i++) {
                    a.append(a.length() == 0 ? "" : ",").append("{\"title\":\"文章" + i
                            + "\",\"thumb\":\"" + server.url("/t" + i + ".png") + "\",\"curi\":\"c" + i
                            + "\",\"link\":\"http://l/" + i + "\",\"uri\":\"u" + i + "\"}");
                }
                return new MockResponse().setBody("{\"code\":1,\"msg\":\"\",\"data\":{\"articles\":["
                        + a + "],\"count\":" + count + "}}");
            }
        });
        server.start();
        Constant.Base_Url = server.url("/").toString();
        activity = Robolectric.setupActivity(SearchActivity.class);
        rv = activity.findViewById(R.id.rcy_content);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void search(String kw) throws Exception {
        ((EditText) activity.findViewById(R.id.et_search)).setText(kw);
        // Hiding both views first means the wait below can only pass on this search's reply, not
        // on an earlier one.
        activity.mtvResultCount.setVisibility(View.GONE);
        activity.mtvNoArticle.setVisibility(View.GONE);
        activity.findViewById(R.id.tv_search).performClick();
        Async.await(() -> activity.mtvResultCount.getVisibility() == View.VISIBLE
                || activity.mtvNoArticle.getVisibility() == View.VISIBLE);
        // One more idle lets RecyclerView lay out the new rows, so
        // findViewHolderForAdapterPosition finds them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String title(int position) {
        View row = rv.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    @Test
    public void keywordShowsArticlesAndCount() throws Exception {
        search("新闻");
        // The first page asks for offset 0, and from comes before kw in the form body.
        assertEquals("from=0&kw=%E6%96%B0%E9%97%BB", searches.get(0));
        // Only one page of 10 is shown although 13 matched.
        assertEquals(10, rv.getAdapter().getItemCount());
        assertEquals("文章0", title(0));
        // The thumbnail request shows row 0 asked for its image; the 404 is expected.
        Async.await(() -> thumbs.contains("/t0.png"));
        assertEquals("共为你搜到13条结果", ((TextView) activity.findViewById(R.id.tv_result_count)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_result).getVisibility());
    }

    @Test
    public void emptyKeywordToastsAndSendsNothing() throws Exception {
        activity.findViewById(R.id.tv_search).performClick();
        //让 Butter Knife 的防连点重新启用（静态标志，否则后面的测试点不动）
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请输入关键字!", ShadowToast.getTextOfLatestToast());
        // An empty keyword is rejected before any network call.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void noMatchShowsNoResultView() throws Exception {
        search("无");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_no_result).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_result_count).getVisibility());
    }

    @Test
    public void scrollToEndLoadsNextPageWithoutRepeat() throws Exception {
        //先搜一个结果不足一页的关键字，列表进入"没有更多"，再次搜索后仍能加载下一页
        search("无");
        search("新闻");
        rv.smoothScrollToPosition(9);
        // Advancing two seconds of looper time runs the smooth scroll's frames, so the list
        // reaches its end and asks for more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Async.await(() -> rv.getAdapter().getItemCount() > 10);
        // Index 2 is the third body: the 无 search, the first 新闻 page, then the load-more request,
        // which must start at offset 10.
        assertTrue(searches.get(2).startsWith("from=10&"));
        assertEquals(13, rv.getAdapter().getItemCount());
        for (int i = 0; i < 13; i++) {
            // All 13 titles in order show the second page was appended once, with nothing repeated
            // or skipped.
            assertEquals("文章" + i, activity.mDatas.get(i).getTitle());
        }
    }

    @Test
    public void tapRowOpensArticleDetail() throws Exception {
        search("新闻");
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("c1", intent.getStringExtra("channelUri"));
        assertEquals("http://l/1", intent.getStringExtra("url"));
        assertEquals("u1", intent.getStringExtra("uri"));
    }
}
