package com.solrolor.hopeartsschool.utils;

/**
 * 参数检查
 */
public class Assert {

    /**
     * Throws IllegalArgumentException when object is null.
     */
    public static void notNull(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("参数不能为空");
        }
    }
}
