/*
 * Null-tolerant collection helpers: null counts as empty and as size 0, so callers need no
 * separate null check.
 */
package com.solrolor.hopeartsschool.utils;

import java.util.Collection;

/**
 * 集合判空与计数
 */
public class DataUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A null collection counts as 0.
     */
    public static int getSize(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }
}
