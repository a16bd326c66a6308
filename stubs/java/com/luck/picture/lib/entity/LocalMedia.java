/*
 * Stand-in for PictureSelector 2.x (not served): one picked file. The compress and cut paths are
 * null unless the request asked to compress or crop.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private final String path;
    private final String compressPath;
    private final String cutPath;

    public LocalMedia(String path, String compressPath, String cutPath) {
        this.path = path;
        this.compressPath = compressPath;
        this.cutPath = cutPath;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    /** Length of a video or audio file in milliseconds: 0 for an image. */
    public long getDuration() {
        return 0;
    }
}
