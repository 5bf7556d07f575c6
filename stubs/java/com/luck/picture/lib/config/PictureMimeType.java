// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureMimeType (the vendor library
// is not available here): which kinds of media the picker offers.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final int ALL = 0;
    public static final int IMAGE = 1;

    private PictureMimeType() {
    }

    /** Images and videos. */
    public static int ofAll() {
        return ALL;
    }

    /** Images only. */
    public static int ofImage() {
        return IMAGE;
    }
}
