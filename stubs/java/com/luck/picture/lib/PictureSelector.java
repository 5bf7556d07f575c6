// Stand-in for PictureSelector's com.luck.picture.lib.PictureSelector (the vendor library is not
// available here). The camera and gallery are the device's: "open gallery" and "open camera" both
// start the plain PictureSelectorActivity, which offers the image files of the device's pictures
// folder and hands the chosen ones back; previews and video play open the same activity.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    private final Activity activity;
    private int themeId;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    /** There is no camera here: the picker over the pictures folder stands in for it. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public PictureSelector themeStyle(int themeId) {
        this.themeId = themeId;
        return this;
    }

    /** Shows the media one at a time, starting at position. */
    public void openExternalPreview(int position, String directoryPath, List<LocalMedia> medias) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_PREVIEW)
                .putExtra(PictureSelectorActivity.EXTRA_THEME, themeId)
                .putExtra(PictureSelectorActivity.EXTRA_POSITION, position)
                .putExtra(PictureSelectorActivity.EXTRA_MEDIA, new ArrayList<>(medias));
        activity.startActivity(intent);
    }

    /** Plays the video at url. */
    public void externalPictureVideo(String url) {
        Intent intent = new Intent(activity, PictureSelectorActivity.class)
                .putExtra(PictureSelectorActivity.EXTRA_MODE, PictureSelectorActivity.MODE_VIDEO)
                .putExtra(PictureSelectorActivity.EXTRA_THEME, themeId)
                .putExtra(PictureSelectorActivity.EXTRA_VIDEO, url);
        activity.startActivity(intent);
    }

    /** The media chosen in the picker, from the data of its result; empty when none. */
    @SuppressWarnings("unchecked")
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null
                : (List<LocalMedia>) data.getSerializableExtra(PictureSelectorActivity.EXTRA_MEDIA);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }
}
