package com.solrolor.hopeartsschool.utils;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

/**
 * Fragment 装载
 */
public class UFragment {

    /**
     * Puts fragment into the container, replacing whatever fragment it held, and hands it back
     * as the type the caller asks for (for example the view interface the fragment implements).
     * The change is done at once, so the fragment is attached when this returns.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getFragment(FragmentManager fragmentManager, int containerId, Fragment fragment) {
        fragmentManager.beginTransaction().replace(containerId, fragment).commitNowAllowingStateLoss();
        return (T) fragment;
    }
}
