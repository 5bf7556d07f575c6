package com.solrolor.www.lib.app;

/**
 * Mutable static defaults. Set them in initStaticConfig() so they are in place before the lib
 * reads them.
 */
public class SysConfiger {

    /**
     * TAG value
     */
    public static String DEFAULT_TAG = "LIB-LOG";

    /**
     * APP avatar ID
     */
    public static Integer APP_ICON = null;

    /**
     * Static project switch
     */
    public static boolean DEBUG_STATIC = true;

    /**
     * Default system thread pool size
     */
    public static int THREAD_POOL_SIZE = 5;

    /**
     * Encryption secret key
     */
    public static String PRODUCT_SAFE_CODE = "DEFAULT_123456789";
    /**
     * Encryption bit size
     */
    public static int PRODUCT_SAFE_SIZE = 128;
    /**
     * Encryption type
     */
    public static String PRODUCT_SAFE_TYPE = "AES";

    /**
     * SharedPreferences name of the lib
     */
    public static final String SYS_LIB_SHAREDPREFERENCES = "sys_lib_sharedpreferences";

}
