/*
 * ButterKnife binder that fills CommonSingleWheelPickerPopupWindow's cancel, confirm and wheel
 * fields from a view source, and clears them again on unbind.
 */
package com.solrolor.hopeartsschool.widget.popupwindow;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.widget.wheelview.widget.WheelView;

public class CommonSingleWheelPickerPopupWindow$$ViewBinder<T extends CommonSingleWheelPickerPopupWindow> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails with an error naming the field if the id is absent, and castView
        // checks the view's type before the field is assigned.
        View view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure'");
        target.tvSure = (TextView) finder.castView(view2, R.id.tv_sure, "field 'tvSure'");
        View view3 = (View) finder.findRequiredView(source, R.id.leftWheelView, "field 'leftWheelView'");
        target.leftWheelView = (WheelView) finder.castView(view3, R.id.leftWheelView, "field 'leftWheelView'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the popup's references to its views.
        target.tvCancel = null;
        target.tvSure = null;
        target.leftWheelView = null;
    }
}
