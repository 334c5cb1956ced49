/*
 * Robolectric tests for the first fragment that MainActivity shows, fed by a MockWebServer whose
 * dispatcher gives /qxz/desc_info a fixed payload and every other path a code-0 failure. setUp
 * points Constant.Base_Url at the server before the activity exists, then blocks until the invite
 * code is bound, so every test starts from loaded data. The tests then check the text binding, the
 * clicks (navigation, clipboard, toasts) and the share panels, which switch and save images to
 * MediaStore.
 */
package com.evritro.qmt.qxz.desc;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evritro.qmt.Async;
import com.evritro.qmt.R;
import com.evritro.qmt.base.Constant;
import com.evritro.qmt.qxz.MainActivity;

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
public class DescDetailFragmentTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and its own
     * qrAsked flag.
     */
    MockWebServer server = new MockWebServer();
    /**
     * Written from the server's dispatch thread and polled from the test thread, hence volatile.
     */
    volatile boolean qrAsked;
    MainActivity activity;
    View root;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The |= keeps the flag true once the QR image has been fetched, whatever requests
                // come later.
                qrAsked |= request.getPath().equals("/qr.png");
                return new MockResponse().setBody(!request.getPath().equals("/qxz/desc_info") ? "{\"code\":0,\"msg\":\"\"}"
                        : "{\"code\":1,\"data\":{\"totalDesc\":5,\"validDesc\":2,\"descDescCount\":7,\"todayDesc\":1,"
                        + "\"descIncome\":\"9\",\"incomeFromDesc\":\"8\",\"incomeFromDescDesc\":\"3\",\"totalDescIncome\":\"30\","
                        + "\"inviteCode\":\"AB12\",\"qrImage\":\"" + Constant.Base_Url + "qr.png\",\"level\":\"Lv2\",\"awardTip\":\"奖1\","
                        + "\"shareMoney\":\"0.5\",\"docs\":[\"d1\",\"d2\"],\"share\":{\"link\":\"l\"}}}");
            }
        });
        server.start();
        // This must happen before setupActivity, because creating the activity already sends the
        // first requests.
        Constant.Base_Url = server.url("/").toString();
        activity = Robolectric.setupActivity(MainActivity.class);
        // Assumes the fragment at index 0 is the one that binds the desc_info fields.
        root = activity.getSupportFragmentManager().getFragments().get(0).getView();
        // Without this wait the assertions would race the network answer.
        Async.await(() -> DescInfoActivityTest.texts(root, R.id.tv_code).equals("AB12"));
    }

    @After
    public void tearDown() throws Exception {
        // Runs main-thread work that is still queued before the server it may call is shut down.
        shadowOf(getMainLooper()).idle();
        server.shutdown();
    }

    //先跑完主线程（防抖、布局），点击后核对提示
    void tap(int id, String toast) {
        shadowOf(getMainLooper()).idle();
        // Passing null as toast then asserts that this click showed no toast at all.
        ShadowToast.reset();
        root.findViewById(id).performClick();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsDescInfo() throws Exception {
        // texts joins the fields with single spaces in id order: validDesc 2, totalDesc 5,
        // descDescCount 7, todayDesc 1 and so on. The share-type-4 field shows the code with its
        // label prefix.
        assertEquals("2 5 7 1 9 8 3 30 AB12 邀请码：AB12 Lv2 奖1 0.5", DescInfoActivityTest.texts(root,
                R.id.tv_valid_desc_count, R.id.tv_total_desc_count, R.id.tv_desc_desc_count, R.id.tv_today_desc_num,
                R.id.tv_desc_income, R.id.tv_income_from_desc, R.id.tv_income_from_desc_desc, R.id.tv_total_desc_income,
                R.id.tv_code, R.id.tv_share_type_4_code, R.id.tv_level, R.id.tv_award_per_valid_tip, R.id.tv_share_money));
        RecyclerView docs = root.findViewById(R.id.rcy_doc);
        Async.await(() -> docs.getChildCount() == 2);
        // Each row of the docs list is itself a TextView, so the second row holds the second
        // entry, "d2".
        assertEquals("d2", ((TextView) docs.getChildAt(1)).getText().toString());
        // Passes only once the fragment has requested the qrImage URL from the answer.
        Async.await(() -> qrAsked);
    }

    @Test
    public void tapsOpenListCopyShareAndToast() {
        for (int id : new int[]{R.id.lay_total_desc_count, R.id.lay_valid_desc_count}) {
            tap(id, null);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop
            // checks only its own click.
            assertEquals(DescInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        tap(R.id.lay_copy_code, "复制成功");
        // The copy action puts the invite code from the answer on the clipboard.
        assertEquals("AB12", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        for (int id : new int[]{R.id.tv_level, R.id.tv_desc_desc_income_tip_more}) {
            tap(id, "敬请期待");
        }
        //没装微信
        tap(R.id.lay_share_weichat, "您还未安装微信客户端");
        // The share-income row takes the same path as the share row when the client is missing.
        tap(R.id.lay_go_share_income, "您还未安装微信客户端");
    }

    @Test
    public void shareTypesShowTheirPanelAndSave() {
        // Assumes the five share-type buttons are siblings in the same order as the five panels in
        // lay_share_body.
        ViewGroup buttons = (ViewGroup) root.findViewById(R.id.btn_share_1).getParent();
        ViewGroup body = root.findViewById(R.id.lay_share_body);
        for (int i = 0; i < 5; i++) {
            tap(buttons.getChildAt(i).getId(), null);
            for (int j = 0; j < 5; j++) {
                // After tapping button i only panel i is visible; for i = 2, panels 0, 1, 3 and 4
                // must all be hidden.
                assertEquals(i == j, body.getChildAt(j).getVisibility() == View.VISIBLE);
            }
        }
        tap(R.id.btn_share_4, null);
        // Share type 4 has two QR layouts and each saves its own image; type 2 adds one more save
        // below.
        tap(R.id.lay_share_qr_one, "已保存到相册");
        tap(R.id.lay_share_qr_two, "已保存到相册");
        tap(R.id.btn_share_2, null);
        tap(R.id.tv_save_share_type_2, "已保存到相册");
        //相册里每次保存一行图片
        try (Cursor images = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Expects exactly one row per save tapped above: two for type 4 and one for type 2.
            assertEquals(3, images.getCount());
        }
    }
}
