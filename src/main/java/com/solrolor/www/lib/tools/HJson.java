/*
 * Keeps two shared Gson instances: a default one for general use and one that leaves HTML
 * characters unescaped. The generic helpers build a parameterized Type at runtime so Gson knows
 * the element class, which a plain Class argument can't carry.
 */
package com.solrolor.www.lib.tools;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.Set;

/**
 * Gson helpers of the lib.
 */
public class HJson {

    private static final Gson gson = new Gson();
    private static final Gson disHtmlGson = new GsonBuilder().disableHtmlEscaping().create();

    public static Gson getGson() {
        return gson;
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    /**
     * JSON without HTML escaping: '<', '>', '=', '&' and '\'' are written as they are.
     */
    public static String toDisHtmlJson(Object object) {
        return disHtmlGson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public static <T> Set<T> toSet(String json, Class<T> classOfT) {
        // Erasure hides T, so getParameterized rebuilds Set<classOfT> for Gson to parse each
        // element as that class.
        return gson.fromJson(json, TypeToken.getParameterized(Set.class, classOfT).getType());
    }

    public static <T> Map<String, T> toMaps(String json, Class<T> classOfT) {
        // Keys are always read as strings, as JSON object keys are.
        return gson.fromJson(json, TypeToken.getParameterized(Map.class, String.class, classOfT).getType());
    }
}
