/*
 * Turns an image Uri into a readable file path in up to three tries: file or schemeless Uris give
 * their path directly, content Uris first ask the resolver for the media DATA column, and
 * otherwise the stream is copied into the cache directory.
 */
package com.garvalio.basecode.tool;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 图片 Uri 转文件路径
 */
public class PictureHelper {

    /**
     * file:// 直接取路径；content:// 先查媒体库，查不到时复制到缓存目录。失败返回 null。
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = null;
        try {
            cursor = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                // A path that is missing or unreadable falls through to the stream copy below.
                if (path != null && new File(path).canRead()) {
                    return path;
                }
            }
        } catch (Exception e) {
            // 没有 DATA 列，按流读取
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        try {
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            // Named from the current millis and always ending in .jpg whatever the real type; each
            // call that reaches here writes a new file, left for the caller to remove.
            File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            OutputStream out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            out.close();
            in.close();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // A failure mid-copy returns null, and a partly written file may remain in the cache.
            return null;
        }
    }
}
