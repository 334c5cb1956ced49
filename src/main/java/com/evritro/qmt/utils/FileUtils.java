/*
 * Reads a whole asset file into memory through a 4096-byte buffer and decodes the bytes as UTF-8
 * in one step.
 */
package com.evritro.qmt.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    //读取assets下的文本文件
    public static String readAssetsTxt(Context context, String fileName) throws IOException {
        InputStream in = context.getAssets().open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            // Closing in finally frees the asset stream even when a read throws, while the
            // IOException still reaches the caller.
            in.close();
        }
    }
}
