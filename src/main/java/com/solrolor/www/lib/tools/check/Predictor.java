/*
 * Tests emptiness for any object: null first, then the length or size that fits its kind.
 */
package com.solrolor.www.lib.tools.check;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Map;

public class Predictor {

    /**
     * True for null, an empty text, collection, map or array.
     */
    public static boolean isEmpty(Object object) {
        if (object == null) return true;
        if (object instanceof CharSequence) return ((CharSequence) object).length() == 0;
        if (object instanceof Collection) return ((Collection<?>) object).isEmpty();
        if (object instanceof Map) return ((Map<?, ?>) object).isEmpty();
        // Reflection also covers primitive arrays such as int[], which an Object[] cast would
        // miss.
        if (object.getClass().isArray()) return Array.getLength(object) == 0;
        // Any other object, e.g. a number or a bean, counts as non-empty.
        return false;
    }

    public static boolean isNotEmpty(Object object) {
        return !isEmpty(object);
    }
}
