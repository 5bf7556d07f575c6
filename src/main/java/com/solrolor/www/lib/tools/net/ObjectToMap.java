/*
 * Reflectively copies an object's fields into a map keyed by field name.
 */
package com.solrolor.www.lib.tools.net;

import com.solrolor.www.lib.tools.UReflection;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ObjectToMap {

    /**
     * A null obj throws NullPointerException at getClass.
     */
    public static Map<String, Object> dataToMap(Object obj) throws IllegalAccessException {
        List<Field> fieldList = UReflection.getClassField(obj.getClass());
        Map<String, Object> data = new HashMap<>();
        for (Field f : fieldList) {
            f.setAccessible(true);
            // Skips serialVersionUID and the two names listed here.
            if (!f.getName().equals("serialVersionUID") && !f.getName().equals("libDataCache") && !f.getName().equals("$change")) {
                // When two fields share a name, the first one in getClassField's order is kept.
                if (!data.containsKey(f.getName())) {
                    data.put(f.getName(), f.get(obj));
                }
            }
        }
        return data;
    }

}
