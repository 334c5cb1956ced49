/*
 * Builds a web-page share message for the WeChat SDK and hands it to the client from a new
 * background thread, but only if the client is installed. The link, title and text are fixed on
 * the message before the thread starts. The thread then fetches the thumbnail and sends the
 * request whether or not that fetch worked.
 */
package com.evritro.qmt.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

//以网页的形式分享到微信好友(1)或朋友圈(2)
public class ShareToWXUtil {
    //微信开放平台申请的 AppID
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public static void share(final Context context, final int stype, String link, String title, String text,
                             final String thumb, final String umId) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        // With no client the method returns right after the toast, so nothing is registered, no
        // thread starts and no request is sent.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        api.registerApp(APP_ID);
        final WXMediaMessage msg = new WXMediaMessage(new WXWebpageObject(link));
        msg.title = title;
        msg.description = text;
        //缩略图要在子线程加载
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // get() blocks this worker thread until Glide delivers a bitmap fitted to 100
                    // by 100; any exception is only logged and the message goes out with no
                    // thumbnail.
                    Bitmap bitmap = Glide.with(context).asBitmap().load(thumb).submit(100, 100).get();
                    msg.setThumbImage(bitmap);
                } catch (Exception e) {
                    Log.i("gao", "thumb error: " + e.toString());
                }
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = umId;
                req.message = msg;
                // Only stype 2 picks the timeline; every other value, 0 included, falls to the
                // chat session.
                req.scene = stype == 2 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                api.sendReq(req);
            }
        }).start();
    }
}
