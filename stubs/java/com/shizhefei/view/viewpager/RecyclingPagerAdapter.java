// Stand-in for com.shizhefei.view's viewpager.RecyclingPagerAdapter (the vendor library is not
// available here): a PagerAdapter whose pages are views from getView, reusing the views of pages
// that were taken down.
package com.shizhefei.view.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final ArrayDeque<View> scrap = new ArrayDeque<>();

    public abstract View getView(int position, View convertView, ViewGroup container);

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(position, scrap.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        scrap.add(view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
