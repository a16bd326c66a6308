/*
 * Stand-in for PictureSelector 2.x (not served): hands picking to the device gallery. The builder
 * from openGallery() starts an ACTION_GET_CONTENT request for images; obtainMultipleResult() turns
 * the gallery's answer (getData() and each ClipData item: file:// Uris or plain paths) into
 * LocalMedia. No image is compressed or cropped: with compress on, the compress path is the file
 * itself, and likewise the cut path with crop on.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The options of the last request that act on its answer. */
    static int lastMaxSelectNum;
    static boolean lastCompress;
    static boolean lastCrop;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Only images are asked for (PictureMimeType.ofImage() is the one type the app uses). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data != null) {
            if (data.getData() != null) {
                paths.add(toPath(data.getData()));
            }
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                String path = uri != null ? toPath(uri) : String.valueOf(clip.getItemAt(i).getText());
                if (!paths.contains(path)) {
                    paths.add(path);
                }
            }
        }
        int max = lastMaxSelectNum > 0 ? Math.min(lastMaxSelectNum, paths.size()) : paths.size();
        List<LocalMedia> result = new ArrayList<>();
        for (String path : paths.subList(0, max)) {
            result.add(new LocalMedia(path, lastCompress ? path : null, lastCrop ? path : null));
        }
        return result;
    }

    private static String toPath(Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
    }
}
