// Stand-in for the Noah ad SDK's file helper (plug-in SDK com.elravo.sdk.util.FileUtil).
package com.elravo.sdk.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtil {
    public static InputStream openAsset(Context context, String path) throws IOException {
        return context.getAssets().open(path);
    }

    public static String readString(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
