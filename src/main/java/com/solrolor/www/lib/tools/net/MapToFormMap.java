/*
 * The recursion lives in put, which adds a bracketed key or index to the name at each nesting
 * level until it reaches a scalar. LinkedHashMap keeps fields in the order they were met.
 */
package com.solrolor.www.lib.tools.net;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Flattens nested values into form fields the way PHP's http_build_query names them:
 * {keys={packey=a}, data={ids=[1,2]}} gives keys[packey]=a, data[ids][0]=1, data[ids][1]=2.
 * Null values are left out; other objects are taken field by field.
 */
public class MapToFormMap {

    public static Map<String, String> httpBuildQueryMap(Map<String, ?> map) {
        Map<String, String> result = new LinkedHashMap<>();
        for (Map.Entry<String, ?> e : map.entrySet()) {
            put(result, e.getKey(), e.getValue());
        }
        return result;
    }

    private static void put(Map<String, String> result, String name, Object value) {
        // Null at any depth is skipped, and an empty map, list or array adds no field at all
        // because its loop never runs.
        if (value == null) return;
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                put(result, name + "[" + e.getKey() + "]", e.getValue());
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object o : (Collection<?>) value) {
                // Indexes follow iteration order, so for a Set the numbering is only as stable as
                // its iterator.
                put(result, name + "[" + (i++) + "]", o);
            }
        } else if (value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                put(result, name + "[" + i + "]", Array.get(value, i));
            }
        } else if (value instanceof CharSequence || value instanceof Number || value instanceof Boolean
                || value instanceof Character || value instanceof Enum) {
            // Scalars end the recursion; an enum is written by its toString.
            result.put(name, String.valueOf(value));
        } else {
            try {
                // Other objects are turned into maps by ObjectToMap and go round again; if reading
                // them throws IllegalAccessException, the object's String.valueOf is kept under
                // the name.
                put(result, name, ObjectToMap.dataToMap(value));
            } catch (IllegalAccessException e) {
                result.put(name, String.valueOf(value));
            }
        }
    }
}
