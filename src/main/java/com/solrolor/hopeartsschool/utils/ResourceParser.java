package com.solrolor.hopeartsschool.utils;

import android.content.Context;

/**
 * 按名字查找资源
 */
public class ResourceParser {

    /**
     * The id of the app's mipmap with this name, or 0 when there is none.
     */
    public static int getMipmapId(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }
}
