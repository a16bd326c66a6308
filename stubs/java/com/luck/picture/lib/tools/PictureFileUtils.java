/*
 * Stand-in for PictureSelector 2.x (not served): file helpers of the picker.
 */
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    /** The picker's own cache folder; this stand-in writes nothing there itself. */
    private static final String CACHE_DIR = "picture_selector";

    private PictureFileUtils() {
    }

    /** Deletes the picker's cache folder and everything in it, if there is one. */
    public static void deleteCacheDirFile(Context context) {
        delete(new File(context.getCacheDir(), CACHE_DIR));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists()) {
            file.delete();
        }
    }
}
