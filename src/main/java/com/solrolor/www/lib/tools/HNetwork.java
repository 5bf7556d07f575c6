/*
 * Answers whether the device has a connected network, asking the connectivity service through the
 * application context.
 */
package com.solrolor.www.lib.tools;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.solrolor.www.lib.app.SApplication;

public class HNetwork {

    /**
     * True when the device has a connected network.
     */
    public static boolean checkNetwork() {
        ConnectivityManager cm = (ConnectivityManager) SApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null; that counts as offline rather than failing.
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
