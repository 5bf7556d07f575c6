package com.solrolor.hopeartsschool.ui.homepage.view;

import com.solrolor.www.lib.mvp.IBaseView;

/**
 * A screen that edits homework images: HomeWorkImagesAdapter asks it to take a photo or to pick
 * from the library.
 */
public interface HomeWorkEditView extends IBaseView {
    void photo();

    /**
     * Opens the picker for at most maxNum items of mimeType, of which at most maxVideo videos.
     */
    void takePhotoLib(int maxNum, int mimeType, int maxVideo);
}
