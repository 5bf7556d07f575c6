package com.solrolor.www.lib.app;

import com.solrolor.www.lib.tools.TipToast;

/**
 * What the lib sets up when the application starts, after the subclass's static configuration.
 */
public class SysInitializer {

    public static void init(SApplication application) {
        TipToast.init(application);
    }
}
