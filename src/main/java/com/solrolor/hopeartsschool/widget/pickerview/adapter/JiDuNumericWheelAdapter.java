/*
 * Wheel adapter with exactly four entries, mapping indexes 0 to 3 to the labels 第一 to 第四 and those
 * labels back to their indexes.
 */
package com.solrolor.hopeartsschool.widget.pickerview.adapter;

public class JiDuNumericWheelAdapter implements WheelAdapter{

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            switch (index){
                case 0:
                    return "第一";
                case 1:
                    return "第二";
                case 2:
                    return "第三";
                case 3:
                    return "第四";

            }
        }
        // Any index outside 0..3 yields the fallback label 其他 instead of throwing.
        return "其他";
    }

    @Override
    public int getItemsCount() {
        return 4;
    }
 
    @Override
    public int indexOf(Object o) {
        // o must be a non-null String; an unknown label maps to 0, the same index as 第一.
        switch ((String) o){
            case "第一":
                return 0;
            case "第二":
                return 1;
            case "第三":
                return 2;
            case "第四":
                return 3;
        }
        return 0;
    }
}
