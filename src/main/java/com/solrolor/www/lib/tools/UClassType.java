/*
 * Maps class-type codes "1" to "4" to display names, once as a switch and once as the ClassType
 * enum, and both hold the same four pairs. classTypeView uses the switch to fill or hide a label
 * view.
 */
package com.solrolor.www.lib.tools;

import android.view.View;
import android.widget.TextView;

/**
 * Description : 课程类型的转换器
 */
public class UClassType {

    public static String getClassType(String class_type) {
        // A switch on a null String throws NullPointerException, and an unknown code returns null.
        switch (class_type) {
            case "1":
                return "普通班";
            case "2":
                return "一对一";
            case "3":
                return "滚动班";
            case "4":
                return "全日制";
            default:
                return null;
        }
    }


    public static void classTypeView(String class_type, TextView banjiType) {
        // Null and "1" hide the label. Any other code is shown, and an unknown code gets the
        // switch's null, which appears as empty text.
        if (class_type == null || class_type.equals("1")) {
            banjiType.setVisibility(View.GONE);
        } else {
            banjiType.setText(getClassType(class_type));
            banjiType.setVisibility(View.VISIBLE);
        }
    }

    public enum ClassType {
        /**
         * other is the fallback entry, with an empty code and an empty name.
         */
        nomore("1", "普通班"), onetoone("2", "一对一"), gundong("3", "滚动班"), quanrizhi("4", "全日制"), other("", "");
        public String i;
        public String name;

        ClassType(String i, String name) {
            this.i = i;
            this.name = name;
        }

        /**
         * Linear search by code. Because other's code is empty, "" also returns other, and null
         * returns other because equals(null) is false.
         */
        public static ClassType getClassType(String i) {
            for (ClassType type : values()) {
                if (type.i.equals(i)) {
                    return type;
                }
            }
            return other;
        }
    }
}
