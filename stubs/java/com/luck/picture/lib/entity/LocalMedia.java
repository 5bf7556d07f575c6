// Stand-in for PictureSelector's com.luck.picture.lib.entity.LocalMedia (the vendor library is not
// available here): one picked file. The plain picker neither crops nor compresses, so the path is
// always the original file's.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private String path;
    private String compressPath;
    private String cutPath;
    private boolean cut;
    private boolean compressed;
    private long duration;
    private String pictureType;
    private String mimeType;

    public LocalMedia() {
    }

    public LocalMedia(String path, long duration, String pictureType, String mimeType) {
        this.path = path;
        this.duration = duration;
        this.pictureType = pictureType;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCut() {
        return cut;
    }

    public boolean isCompressed() {
        return compressed;
    }

    /** Length of a video in milliseconds; 0 for an image. */
    public long getDuration() {
        return duration;
    }

    /** "image" or "video". */
    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    /** 1 for an image, 2 for a video. */
    public int getMediaType() {
        return pictureType != null && pictureType.startsWith("video") ? 2 : 1;
    }

    /** The file's MIME type, e.g. "image/jpeg". */
    public String getMimeType() {
        return mimeType;
    }
}
