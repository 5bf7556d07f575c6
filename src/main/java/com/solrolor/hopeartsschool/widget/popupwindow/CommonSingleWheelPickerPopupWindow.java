/*
 * Single-wheel picker popup that shows a list on a WheelView and hands the chosen element to a
 * required delegate when the user confirms. The constructor stores the delegate and loads the list
 * into the wheel with the first element preselected. It then attaches a listener that keeps
 * selectData in step with the wheel. Both steps dereference leftWheelView, so the view must
 * already be bound by then. Any button tap dismisses the popup; only the confirm button reports a
 * selection.
 */
package com.solrolor.hopeartsschool.widget.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.utils.Assert;
import com.solrolor.hopeartsschool.widget.wheelview.adapter.ArrayWheelAdapter;
import com.solrolor.hopeartsschool.widget.wheelview.widget.OnWheelChangedListener;
import com.solrolor.hopeartsschool.widget.wheelview.widget.WheelView;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.tools.check.Predictor;
import com.solrolor.www.lib.widget.base.BasePopupWindow;

import java.util.List;

/**
 * 通用的选择器弹窗。
 */
public class CommonSingleWheelPickerPopupWindow extends BasePopupWindow implements View.OnClickListener{

    @Bind(R.id.tv_cancel)
    TextView tvCancel;
    @Bind(R.id.tv_sure)
    TextView tvSure;

    @Bind(R.id.leftWheelView)
    WheelView leftWheelView;
    private ArrayWheelAdapter leftWheelViewAdapter;

    private OnSingleWheelPickerSelectDelegate selectDelegate;

    private List datas;
    private Object selectData;

    public CommonSingleWheelPickerPopupWindow(Activity baseActivity, List datas, OnSingleWheelPickerSelectDelegate selectDelegate) {
        super(baseActivity);
        Assert.notNull(selectDelegate);
        this.selectDelegate = selectDelegate;
        setData(datas);
        setUpListener();
    }

    @Override
    protected int getWindowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_wheelview;

    }

    public void setLeftWheelPickerTextSize(int size){
    }

    public void setLeftVisibility(){
        leftWheelView.setVisibility(View.VISIBLE);

    }

    public void setLeftCount(int leftCount){
        leftWheelView.setCurrentItem(leftCount);
    }

    @Override
    protected void onViewCreated(View contentView) {
        // Binds the annotated fields through the generated ViewBinder; the listeners set below
        // need them non-null.
        ButterKnife.bind(this,contentView);

        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);

        setAnimationStyle(R.style.ExitPopupWindowAnimStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                UUi.becomeNormal(baseActivity);
            }
        });
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims the activity to 0.5 before showing; the onDismiss listener set in onViewCreated
        // restores it.
        UUi.becomeDark(baseActivity,0.5f);
        super.showAtLocation(parent, gravity, x, y);

    }

    private void setData(List datas){
        this.datas = datas;
        // For an empty or null list no adapter is set and selectData stays null, which is then
        // what confirm delivers.
        if(Predictor.isNotEmpty(datas)){
            this.selectData = datas.get(0);
            leftWheelViewAdapter = new ArrayWheelAdapter(baseActivity,datas.toArray());
            leftWheelView.setViewAdapter(leftWheelViewAdapter);
            leftWheelView.setCurrentItem(0);
            leftWheelView.setVisibleItems(7);
        }
    }

    private void setUpListener(){

        // The wheel's current item indexes the list, e.g. for [A, B, C] moving to item 2 sets
        // selectData to C.
        leftWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                if(Predictor.isNotEmpty(datas))
                selectData = datas.toArray()[leftWheelView.getCurrentItem()];
            }
        });

    }


    @Override
    public void onClick(View v) {
        // Only tv_sure reports the selection; tv_cancel and any other click fall through to the
        // dismiss below.
        switch (v.getId()){
            case R.id.tv_sure:
                if(selectDelegate!=null){
                    selectDelegate.onSelected(selectData);
                }
                break;
        }

        dismiss();
    }


    /**
     * 选择确认的操作代理。
     */
    public interface OnSingleWheelPickerSelectDelegate{

        void onSelected(Object object);

    }

}
