package com.evritro.qmt.share;

import android.content.Context;

//SKELETON
public class ShareToWXUtil {
    public static void share(Context context, int stype, String link, String title, String text, String thumb, String umId) {}
}
