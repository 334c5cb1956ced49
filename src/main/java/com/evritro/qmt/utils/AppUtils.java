/*
 * Static helpers that ask the package manager whether an app exists and that fire view, dial or
 * browsable intents. Each launcher adds FLAG_ACTIVITY_NEW_TASK, so it can be called with an
 * application context and not only an activity.
 */
package com.evritro.qmt.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class AppUtils {
    //判断是否安装了某个应用
    public static boolean exitsAppByPackageName(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //用指定的浏览器打开链接
    public static void goWebChorme(Context context, String url, String packageName, String activity) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setComponent aims the intent at exactly this package and activity class, so no chooser
        // or other browser is offered.
        intent.setComponent(new ComponentName(packageName, activity));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //拨打电话，url 形如 tel:10086
    public static void callPhone(Context context, String url) {
        // ACTION_DIAL only fills the dialer with the number; the user still places the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    //交给系统浏览器下载
    public static void downLoadByWeb(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
