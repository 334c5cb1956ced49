/*
 * Robolectric tests for the profile edit screen, run against a local MockWebServer that
 * Constant.Base_Url points at before the activity is built. Every test starts from the state setUp
 * waits for: the profile fetched from /user/edit_info and the portrait downloaded, so two requests
 * are already recorded and consumed. Tests click rows, drive dialogs, read what the activity
 * posted with sent(), and then wait for the main thread to show the reply.
 */
package com.evritro.qmt.me.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.evritro.qmt.Async;
import com.evritro.qmt.R;
import com.evritro.qmt.base.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class EditUserActivityTest {
    private final MockWebServer server = new MockWebServer();
    //按路径给出的回答，未列出的路径回答成功
    private final Map<String, MockResponse> answers = new HashMap<>();
    private EditUserActivity activity;

    @Before
    public void setUp() throws Exception {
        // A real 600 by 400 PNG is served, so the image loader can decode it and set the drawable
        // that setUp waits on.
        Bitmap bitmap = Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        answers.put("/head.png", new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                MockResponse answer = answers.get(request.getPath());
                return answer != null ? answer : json("{\"code\":1,\"msg\":\"ok\"}");
            }
        });
        server.start();
        Constant.Base_Url = server.url("/").toString();
        // The portrait URL points back at this server, which makes its download the second
        // recorded request; server.url is only usable after start(), which is why this entry comes
        // here.
        answers.put("/user/edit_info", json("{\"code\":1,\"data\":{\"portrait\":\"" + server.url("/head.png")
                + "\",\"nick\":\"小明\",\"sex\":\"男\",\"birth\":\"1990-01-02\",\"edu\":\"高中/中专\",\"careers\":\"教师\"}}"));
        activity = Robolectric.buildActivity(EditUserActivity.class).setup().get();
        // The careers value appearing shows the profile reply has been applied.
        Async.await(() -> text(R.id.tv_chose_job).equals("教师"));
        // takeRequest consumes requests in arrival order, so these two calls leave the queue empty
        // for each test's own sent() checks.
        assertEquals("/user/edit_info", server.takeRequest().getPath());
        Async.await(() -> activity.mivHead.getDrawable() != null);
        assertEquals("/head.png", server.takeRequest().getPath());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static MockResponse json(String body) {
        return new MockResponse().setBody(body);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * idle() runs whatever the click posted, such as showing a dialog, before the test inspects
     * it.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the form body URL-decoded, so assertions compare readable text such as nick=小红.
     */
    private String sent(String path) throws Exception {
        RecordedRequest request = server.takeRequest();
        assertEquals(path, request.getPath());
        return URLDecoder.decode(request.getBody().readUtf8(), "UTF-8");
    }

    @Test
    public void profileLoadsAndShowsFields() throws Exception {
        assertEquals("编辑资料", text(R.id.tv_activity_title));
        assertEquals("小明", text(R.id.tv_input_nick));
        assertEquals("男", text(R.id.tv_chose_sex));
        assertEquals("1990-01-02", text(R.id.tv_chose_year));
        assertEquals("高中/中专", text(R.id.tv_chose_education));
        click(R.id.iv_back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editedNickIsSentAndShown() throws Exception {
        click(R.id.tv_input_nick);
        assertEquals(View.VISIBLE, activity.metNick.getVisibility());
        assertEquals("小明", activity.metNick.getText().toString());
        // The padding spaces are typed on purpose: the expected body nick=小红 shows the activity
        // trims before sending.
        activity.metNick.setText("  小红 ");
        click(R.id.tv_submit_nick);
        assertEquals("nick=小红", sent("/user/set_nick"));
        // The nick text view coming back marks that the success reply was handled; only then
        // should the edit box be gone.
        Async.await(() -> activity.mtvNick.getVisibility() == View.VISIBLE);
        assertEquals("小红", text(R.id.tv_input_nick));
        assertEquals(View.GONE, activity.metNick.getVisibility());
    }

    @Test
    public void emptyNickToastsAndSendsNothing() {
        click(R.id.tv_input_nick);
        activity.metNick.setText("   ");
        click(R.id.tv_submit_nick);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        // Two is what setUp produced, so a whitespace-only nick sent no request.
        assertEquals(2, server.getRequestCount());
    }

    //性别、学历、职业从列表选，生日从日期框选
    @Test
    public void choicesAreSentAndShownOncePassed() throws Exception {
        click(R.id.lay_chose_sex);
        // Index 1 is the second list entry, which the expected body shows is 女.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("sex=女", sent("/user/set_sex"));
        Async.await(() -> text(R.id.tv_chose_sex).equals("女"));

        click(R.id.lay_chose_date);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month 4 is sent as 05; day 6 is padded to 06.
        date.updateDate(1995, 4, 6);
        // Calling onClick with BUTTON_POSITIVE confirms the dialog as its OK button would,
        // delivering the date to the activity's listener.
        date.onClick(date, DialogInterface.BUTTON_POSITIVE);
        assertEquals("birth=1995-05-06", sent("/user/set_birth"));
        Async.await(() -> text(R.id.tv_chose_year).equals("1995-05-06"));

        click(R.id.lay_chose_edu);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        assertEquals("edu=大学本科", sent("/user/set_edu"));
        Async.await(() -> text(R.id.tv_chose_education).equals("大学本科"));

        click(R.id.lay_chose_job);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(5);
        assertEquals("careers=程序员", sent("/user/set_careers"));
        Async.await(() -> text(R.id.tv_chose_job).equals("程序员"));
    }

    @Test
    public void failedAnswerKeepsRowAndToastsMsg() throws Exception {
        // Set before the click so that only this request answers code 0.
        answers.put("/user/set_sex", json("{\"code\":0,\"msg\":\"修改失败\"}"));
        click(R.id.lay_chose_sex);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Async.await(() -> "修改失败".equals(ShadowToast.getTextOfLatestToast()));
        // The row keeps the value from setUp, so the screen updates only after a code-1 reply.
        assertEquals("男", text(R.id.tv_chose_sex));
    }

    @Test
    public void pickedImageIsUploadedAndShown() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(900, 600, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // The URI is only a key; the shadow content resolver returns the registered PNG bytes when
        // the activity opens it.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(activity.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        answers.put("/other/upload_portrait", json("{\"code\":1,\"data\":\"" + server.url("/head.png") + "\"}"));
        // Clearing the drawable makes the final wait prove the uploaded URL was loaded, instead of
        // seeing setUp's portrait.
        activity.mivHead.setImageDrawable(null);

        click(R.id.lay_chose_img);
        // receiveResult feeds the URI back as if the picker had returned RESULT_OK.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        String body = sent("/other/upload_portrait");
        assertTrue(body, body.startsWith("portrait=/9j/"));
        // substring(9) drops the nine characters of portrait= to leave the Base64 image text.
        byte[] jpeg = Base64.decode(body.substring(9), Base64.NO_WRAP);
        // The 900 by 600 source arrives 300 wide, so the upload scales the picture to a third
        // before encoding.
        assertEquals(300, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        Async.await(() -> activity.mivHead.getDrawable() != null);
    }
}
