/*
 * Confirmation popup for submitting lesson attendance. display stores an attendance type and
 * writes an attended or absent count, while displayGunDong writes a selected count. Both show the
 * llPutong button row and hide llQuanrizhi. A confirm tap passes the stored type to
 * OnStudentAttendanceActionDelegate and closes the popup. Showing the popup dims the activity, and
 * the dismiss listener set in onViewCreated brightens it again.
 */
package com.solrolor.hopeartsschool.widget.popupwindow;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolor.hopeartsschool.R;
import com.solrolor.www.lib.tools.UUi;
import com.solrolor.www.lib.widget.base.BasePopupWindow;

/**
 * 上课确认弹窗。
 */
public class LessonFinishPopupWindow extends BasePopupWindow implements View.OnClickListener {

    private TextView sure;
    private TextView cancel;
    private TextView sure2;
    private TextView sure3;
    private TextView cancel2;
    private LinearLayout llPutong;
    private LinearLayout llQuanrizhi;

    private TextView studentTotal;

    private int type;
    private OnStudentAttendanceActionDelegate studentAttendanceActionDelegate;

    public LessonFinishPopupWindow(Activity baseActivity, OnStudentAttendanceActionDelegate studentAttendanceActionDelegate) {
        super(baseActivity);

        this.studentAttendanceActionDelegate = studentAttendanceActionDelegate;
    }

    @Override
    protected int getWindowWidth() {
        // Three quarters of UUi.getWidth() in integer math, e.g. 1080 gives 810.
        return UUi.getWidth() * 3 / 4;
    }

    @Override
    protected int getWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getWindowLayoutId() {
        return R.layout.popupwindow_lesson_finish_selector;
    }

    @Override
    protected void onViewCreated(View contentView) {

        sure = (TextView) getContentView().findViewById(R.id.sure);
        cancel = (TextView) getContentView().findViewById(R.id.cancel);
        sure2 = (TextView) getContentView().findViewById(R.id.tvSure2);
        sure3 = (TextView) getContentView().findViewById(R.id.tvSure3);
        cancel2 = (TextView) getContentView().findViewById(R.id.tvCancel2);
        llPutong = (LinearLayout) getContentView().findViewById(R.id.llPutong);
        llQuanrizhi = (LinearLayout) getContentView().findViewById(R.id.llQuanrizhi);

        studentTotal = (TextView) getContentView().findViewById(R.id.studentTotal);
        sure.setOnClickListener(this);
        sure2.setOnClickListener(this);
        sure3.setOnClickListener(this);
        cancel.setOnClickListener(this);
        cancel2.setOnClickListener(this);
        setAnimationStyle(R.style.WindowPopupAnimationStyle);
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                UUi.becomeNormal(baseActivity);
            }
        });
    }

    public void display(int total, int type) {
        this.type = type;
        // Type 2 writes an attendance count (出勤) and type 3 an absence count (缺勤); other values
        // keep the previous text but are still stored for the commit.
        if (type == 2) {
            studentTotal.setText("共出勤" + total + "人，");
        } else if (type == 3) {
            studentTotal.setText("共缺勤" + total + "人，");
        }
        llPutong.setVisibility(View.VISIBLE);
        llQuanrizhi.setVisibility(View.GONE);
    }

    public void displayQuanrizhi(int total, int pre) {
    }

    public void displayGunDong(int total) {
        // Leaves type unchanged, so a later confirm commits whatever display last stored, or 0 if
        // display never ran.
        studentTotal.setText("已选择" + total + "人，是否确认上课");
        llPutong.setVisibility(View.VISIBLE);
        llQuanrizhi.setVisibility(View.GONE);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Dims to 0.5 before showing; reversed on dismiss.
        UUi.becomeDark(baseActivity, 0.5f);
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface OnStudentAttendanceActionDelegate {
        void commitStudentAttendance(int type);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // sure and tvSure3 both commit the stored type before closing; with a null delegate
            // the popup only closes.
            case R.id.sure:
            case R.id.tvSure3:
                if (studentAttendanceActionDelegate != null) {
                    studentAttendanceActionDelegate.commitStudentAttendance(type);
                }
                dismiss();
                break;
            // Both cancel buttons close the popup without calling the delegate.
            case R.id.tvCancel2:
            case R.id.cancel:
                dismiss();
                break;

        }
    }
}
