package com.solrolor.www.lib.tools.safe;

import java.util.Map;
import java.util.TreeMap;

public class UParamSafe {

    /**
     * A copy of the parameters ordered by key, so the signed JSON is the same for the same values.
     */
    public static Map<String, Object> sort(Map<String, Object> params) {
        return new TreeMap<>(params);
    }
}
