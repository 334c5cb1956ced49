/*
 * Robolectric tests for MeFragment inside MainActivity. A dispatcher serves each path from the
 * answers map, which a test edits before calling open(). Any .png path gets fixed image bytes, and
 * unknown paths get a code-0 failure. open() builds a new activity each time, so a test can change
 * an answer and open again to see the other branch. getConfig writes static Constant fields, so
 * the test saves them on creation and restores them in tearDown.
 */
package com.evritro.qmt.qxz.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import com.evritro.qmt.Async;
import com.evritro.qmt.R;
import com.evritro.qmt.base.Constant;
import com.evritro.qmt.me.edit.EditUserActivity;
import com.evritro.qmt.qxz.MainActivity;
import com.evritro.qmt.qxz.article.search.SearchActivity;
import com.evritro.qmt.qxz.article.share.ArticleDetailActivity;
import com.evritro.qmt.qxz.desc.DescInfoActivity;

import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    /**
     * Base64 payload, decoded and sent as the body of every request whose path ends in .png.
     */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==";
    MockWebServer server = new MockWebServer();
    /**
     * Concurrent map, because the dispatcher reads it on server threads while tests write it on
     * the test thread.
     */
    Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Captured when the instance is created, before any config answer overwrites the static field.
     */
    String shareText = Constant.SHARE_BUTTON_TEXT;
    ActivityController<MainActivity> controller;
    MainActivity activity;
    MeFragment me;

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The .png check runs first, so an answer stored under a .png path is never used.
                if (request.getPath().endsWith(".png")) {
                    return new MockResponse().setBody(new Buffer().write(Base64.getDecoder().decode(PNG)));
                }
                String body = answers.get(request.getPath());
                return new MockResponse().setBody(body == null ? "{\"code\":0,\"msg\":\"\"}" : body);
            }
        });
        server.start();
        Constant.Base_Url = server.url("/").toString();
        user("13800000000", "m1");
        config("1");
        // The float image URL points back at this server, so it is served by the .png branch.
        answers.put("/other/float_icon", "{\"code\":1,\"data\":{\"image\":\"" + server.url("/float.png") + "\",\"link\":\"http://a/float\"}}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        //getConfig 改写的静态配置还原，免得影响其它测试
        Constant.SHARE_BUTTON_TEXT = shareText;
        Constant.SERVICE_QQ = null;
    }

    /**
     * phone and master are spliced into the JSON as they are, so they must not contain quotes.
     * Empty values switch on the bind-phone and input-code rows.
     */
    void user(String phone, String master) {
        answers.put("/qxz/user_info", "{\"code\":1,\"msg\":\"\",\"data\":{\"nick\":\"小明\",\"level\":\"青铜\",\"phone\":\"" + phone
                + "\",\"uid\":\"1001\",\"todayEarn\":\"1.50\",\"balance\":\"8.00\",\"withdrawCount\":2,\"validDesc\":3,\"totalDesc\":5,"
                + "\"descDescCount\":7,\"shareTips\":\"分享有奖\",\"inviteTips\":\"收徒有奖\",\"master\":\"" + master
                + "\",\"bannerLink\":\"http://a/banner\",\"signTitle\":\"签到\",\"signLink\":\"http://a/sign\"}}");
    }

    /**
     * Passing "1" shows the floating share view and "0" hides it, as
     * floatBannerAndLinksOpenArticles checks.
     */
    void config(String showFloat) {
        answers.put("/other/config", "{\"code\":1,\"data\":{\"qq.number\":\"12345\",\"qq.tips\":\"加群领红包\",\"qq.key.android\":\"KEY9\","
                + "\"valid.notice.count\":2,\"show.float.icon\":\"" + showFloat + "\",\"article.share.button.text\":\"分享\"}}");
    }

    void open() throws Exception {
        // Constant is static and keeps its value across open() calls, so it is reset here; the
        // wait below then sees only this opening's config answer.
        Constant.SERVICE_QQ = null;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.showTab(MainActivity.TAB_ME);
        // Assumes the fragment list order matches the tab constants.
        me = (MeFragment) activity.getSupportFragmentManager().getFragments().get(MainActivity.TAB_ME);
        // Waits for three separate loads: user info (nickname), config (SERVICE_QQ) and the float
        // icon (its link).
        Async.await(() -> me.mtvNick.getText().length() > 0 && Constant.SERVICE_QQ != null && me.mFloatLink != null);
    }

    String text(int id) {
        return ((TextView) me.getView().findViewById(id)).getText().toString();
    }

    int shown(int id) {
        return me.getView().findViewById(id).getVisibility();
    }

    //点击后跑完主线程消息，解除 Butter Knife 的点击防抖
    void click(int id) {
        me.getView().findViewById(id).performClick();
        // Without this idle, a second click on the same fragment could be swallowed.
        shadowOf(activity.getMainLooper()).idle();
    }

    Intent next() {
        // Removes and returns the next started intent, or gives null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsUserDataAndRowsPerData() throws Exception {
        open();
        assertFalse(me.isHidden());
        assertEquals("小明", text(R.id.tv_nick));
        assertEquals("青铜", text(R.id.tv_level));
        assertEquals("13800000000", text(R.id.tv_phone));
        assertEquals("ID:1001", text(R.id.tv_shifu_ID));
        assertEquals("1.50 8.00 2", text(R.id.tv_today_earn) + " " + text(R.id.tv_balance) + " " + text(R.id.tv_withdraw_count));
        assertEquals("3 5 7", text(R.id.tv_valid_desc_count) + " " + text(R.id.tv_total_desc_count) + " " + text(R.id.tv_desc_desc_count));
        assertEquals("分享有奖 收徒有奖 签到", text(R.id.tv_share_tips) + " " + text(R.id.tv_invite_tips) + " " + text(R.id.tv_activity_sign_title));
        assertEquals(View.GONE, shown(R.id.lay_bind_phone));
        assertEquals(View.GONE, shown(R.id.lay_input_code));

        // A second open() replaces controller, activity and me, so the checks below read the new
        // screen.
        user("", "");
        open();
        assertEquals(View.GONE, shown(R.id.tv_phone));
        assertEquals(View.VISIBLE, shown(R.id.lay_bind_phone));
        assertEquals(View.VISIBLE, shown(R.id.lay_input_code));
    }

    @Test
    public void resumeReloadsUserInfo() throws Exception {
        open();
        // Only the stored answer changes; the nickname updates only if resuming fetches user info
        // again.
        answers.put("/qxz/user_info", answers.get("/qxz/user_info").replace("小明", "小明同学"));
        controller.pause().resume();
        Async.await(() -> me.mtvNick.getText().toString().equals("小明同学"));
    }

    @Test
    public void configFillsQQTextAndNotices() throws Exception {
        answers.put("/other/notices", "{\"code\":1,\"data\":[\"通知一\",\"通知二\"]}");
        open();
        // Both static fields come from the config answer set in setUp.
        assertEquals("12345", Constant.SERVICE_QQ.getQqNumber());
        assertEquals("分享", Constant.SHARE_BUTTON_TEXT);
        assertEquals("加群领红包", text(R.id.tv_add_qq));
        // The flipper gets one child per notice, and the first child shows the first notice.
        Async.await(() -> me.mMarqueetv.getChildCount() == 2);
        assertEquals("通知一", ((TextView) me.mMarqueetv.getChildAt(0)).getText().toString());
        assertTrue(me.mMarqueetv.isFlipping());
        assertEquals(2, me.mRecy.getAdapter().getItemCount());
    }

    @Test
    public void floatBannerAndLinksOpenArticles() throws Exception {
        open();
        assertEquals(View.VISIBLE, shown(R.id.view_share_activity));
        // The drawable arrives only after the .png request completes, so the click below waits for
        // it.
        Async.await(() -> me.mivShareActivity.getDrawable() != null);
        click(R.id.iv_share_activity);
        Intent intent = next();
        assertEquals(ArticleDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The article screen receives the link through the "url" extra.
        assertEquals("http://a/float", intent.getStringExtra("url"));
        click(R.id.iv_qxz_me_ad);
        assertEquals("http://a/banner", next().getStringExtra("url"));
        click(R.id.lay_sign_activity);
        assertEquals("http://a/sign", next().getStringExtra("url"));
        click(R.id.iv_share_activity_close);
        // Closing hides the floating view for the current screen only; the config answer is
        // unchanged.
        assertEquals(View.GONE, shown(R.id.view_share_activity));

        config("0");
        open();
        // With show.float.icon "0", the view is hidden from the start on a fresh open.
        assertEquals(View.GONE, shown(R.id.view_share_activity));
    }

    @Test
    public void shareWithoutWeChatToasts() throws Exception {
        answers.put("/qxz/share_weichat", "{\"code\":1,\"data\":{\"link\":\"http://a/s\",\"title\":\"t\",\"abs\":\"a\",\"thumb\":\"\",\"umId\":\"u\"}}");
        open();
        click(R.id.lay_share);
        // The share request runs asynchronously, so the test waits. showedToast matches any toast
        // shown so far, not just the latest one.
        Async.await(() -> ShadowToast.showedToast("您还未安装微信客户端"));
    }

    @Test
    public void apprenticeSwitchesToDescTab() throws Exception {
        open();
        click(R.id.lay_apprentice);
        assertTrue(me.isHidden());
        // The apprentice row hides this tab and shows the TAB_DESC fragment.
        assertFalse(activity.getSupportFragmentManager().getFragments().get(MainActivity.TAB_DESC).isHidden());
    }

    @Test
    public void searchEntryOpensSearchScreen() throws Exception {
        open();
        // The search tab belongs to the activity, not the fragment, so it is found through
        // activity.
        activity.findViewById(R.id.tv_tab_search).performClick();
        assertEquals(SearchActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void rowsOpenDiscipleAndSettingScreens() throws Exception {
        open();
        click(R.id.lay_desc_info);
        assertEquals(DescInfoActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.lay_desc_contri);
        assertEquals(DescInfoActivity.class.getName(), next().getComponent().getClassName());
        click(R.id.lay_setting);
        assertEquals(EditUserActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void addQQOpensGroupOrToasts() throws Exception {
        open();
        click(R.id.lay_add_qq);
        assertTrue(ShadowToast.showedToast("请先安装QQ"));
        // With the package missing, only the toast appears and nothing is started.
        assertEquals(null, next());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a package with that name through the shadow package manager makes the
        // installed check pass.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        click(R.id.lay_add_qq);
        Intent intent = next();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertTrue(intent.getDataString().startsWith("mqqopensdkapi://bizAgent/qm/qr?url="));
        // The key from qq.key.android in config ends the URL-encoded query: "k=KEY9" becomes
        // "k%3DKEY9".
        assertTrue(intent.getDataString().endsWith("k%3DKEY9"));
    }

    @Test
    public void outsideProgramTapsToastComingSoon() throws Exception {
        open();
        int[] ids = {R.id.tv_level, R.id.lay_teach, R.id.lay_bind_phone, R.id.lay_input_code, R.id.tv_withdraw, R.id.iv_card_more, R.id.tv_card_more};
        for (int id : ids) {
            // Reset before each click so the toast check covers only that click.
            ShadowToast.reset();
            click(id);
            assertTrue(ShadowToast.showedToast("敬请期待"));
        }
    }
}
