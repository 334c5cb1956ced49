/*
 * Robolectric tests for DescInfoActivity's disciple list. Each test enqueues one canned answer on
 * a fresh MockWebServer and then launches the activity, which consumes that answer with its first
 * request. The class also holds the texts helper that DescDetailFragmentTest uses.
 */
package com.evritro.qmt.qxz.desc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evritro.qmt.Async;
import com.evritro.qmt.R;
import com.evritro.qmt.base.Constant;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DescInfoActivityTest {
    MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        // Base_Url must point at this server before any test builds the activity.
        Constant.Base_Url = server.url("/").toString();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Appends each view's text and a space in the order of ids, then trims the final space. For
     * example "徒弟详情", "5" and "2" give "徒弟详情 5 2". Trim only strips the ends, so an empty field in
     * the middle shows as two spaces. An id that is not a TextView throws ClassCastException.
     */
    static String texts(View v, int... ids) {
        String s = "";
        for (int id : ids) {
            s += ((TextView) v.findViewById(id)).getText() + " ";
        }
        return s.trim();
    }

    @Test
    public void listsDisciplesWithCounts() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"data\":{\"totalDesc\":5,\"validDesc\":2,\"items\":["
                + "{\"phone\":\"138\",\"status\":\"尚未提现\",\"time\":\"01-02\",\"money\":\"1.5\"},"
                + "{\"phone\":\"139\",\"status\":\"已提现\",\"time\":\"01-03\",\"money\":\"2\"}]}}"));
        DescInfoActivity activity = Robolectric.setupActivity(DescInfoActivity.class);
        RecyclerView recy = activity.findViewById(R.id.recy_record);
        Async.await(() -> recy.getChildCount() == 2);
        // The activity's only request must have gone to the desc_info path.
        assertEquals("/qxz/desc_info", server.takeRequest().getPath());
        assertEquals("徒弟详情 5 2", texts(activity.getWindow().getDecorView(), R.id.tv_activity_title,
                R.id.tv_total_desc_count, R.id.tv_valid_desc_count));
        int[] cols = {R.id.tv_position, R.id.tv_phone, R.id.tv_state, R.id.tv_time, R.id.tv_money};
        View first = recy.getChildAt(0), last = recy.getChildAt(1);
        // The position column is 1-based, and the adapter prefixes the money with ￥, so "1.5"
        // shows as "￥1.5".
        assertEquals("1 138 尚未提现 01-02 ￥1.5", texts(first, cols));
        assertEquals("2 139 已提现 01-03 ￥2", texts(last, cols));
        // The state colour depends on the status text, so the two rows must differ.
        assertEquals(0xfff78311, ((TextView) first.findViewById(R.id.tv_state)).getCurrentTextColor());
        assertEquals(0xff646464, ((TextView) last.findViewById(R.id.tv_state)).getCurrentTextColor());
        assertEquals(View.VISIBLE, first.findViewById(R.id.view_line).getVisibility());
        // The divider is hidden only on the last row.
        assertEquals(View.GONE, last.findViewById(R.id.view_line).getVisibility());

        activity.findViewById(R.id.iv_back).performClick();
        assertTrue(activity.isFinishing());
        // Runs the queued finish work on the main looper before the test ends.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void failingAnswerLeavesListEmpty() throws Exception {
        // A code-0 answer shows its msg as a toast and binds no rows.
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"请先登录\"}"));
        DescInfoActivity activity = Robolectric.setupActivity(DescInfoActivity.class);
        Async.await(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recy_record)).getAdapter().getItemCount());
    }
}
