/*
 * Popup that lists audition lessons and reports the one the user picks. The constructor inflates
 * the layout and caps the list container at 4/7 of UUi.getHeight(). It also passes this popup to
 * the adapter as its listener, so a pick flows from the adapter into audition, then to the
 * optional AuditionSelectCallback, and then closes the popup. Touches on the root view outside the
 * container dismiss it. showAtLocation plays an entry animation on the container.
 */
package com.solrolor.hopeartsschool.widget.popupwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.data.model.response.GetAuditionLessonResponse;
import com.solrolor.hopeartsschool.ui.homepage.adapter.SelectAuditionLessonAdapter;
import com.solrolor.www.lib.tools.UUi;

import java.util.ArrayList;
import java.util.List;

public class AuditionLessonListPop extends PopupWindow implements SelectAuditionLessonAdapter.AuditionListener {
    private LinearLayout ll_container;
    private List<GetAuditionLessonResponse.ResultBean.DataBean> datas;
    private SelectAuditionLessonAdapter adapter;
    private AuditionSelectCallback callback;
    private Activity mActivity;
    public interface AuditionSelectCallback{
        void select(GetAuditionLessonResponse.ResultBean.DataBean bean);
    }
    public AuditionLessonListPop(Activity context, final List<GetAuditionLessonResponse.ResultBean.DataBean> datas) {
        super(context);
        this.datas = datas;
        mActivity = context;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_audition_lesson_list, null);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
        ListView lvLesson = (ListView) view.findViewById(R.id.lv_lesson);
        ll_container = (LinearLayout) view.findViewById(R.id.ll_container);

        int height = UUi.getHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ll_container.getLayoutParams();
        // Integer math, e.g. a height of 1920 gives 1920 * 4 / 7 = 1097.
        params.height = height * 4 / 7;
        ll_container.setLayoutParams(params);

        adapter = new SelectAuditionLessonAdapter(context, datas, this);
        lvLesson.setAdapter(adapter);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AuditionLessonListPop.this.dismiss();
            }
        });

        this.setContentView(view);

        // -1 is the MATCH_PARENT value, so the popup spans the full width.
        this.setWidth(-1);
        this.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // ARGB with alpha 0x7f: a roughly half-transparent black behind the content.
        ColorDrawable dw = new ColorDrawable(0x7f000000);
        this.setBackgroundDrawable(dw);

        // 点击内容区域以外时关闭弹窗
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Compares the container's window position with the touch point using exclusive
                // bounds, so a touch exactly on an edge also dismisses; e.g. top 800 and height
                // 1097 give bottom 1897, so a touch at y 500 closes the popup.
                int[] location = new int[]{0, 0};
                ll_container.getLocationInWindow(location);
                int left = location[0];
                int top = location[1];
                int bottom = top + ll_container.getHeight();
                int right = left + ll_container.getWidth();
                if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {

                } else {
                    dismiss();
                }
                // Every touch on the root view is consumed, whether inside the container or not.
                return true;
            }

        });
    }

    public void refreshList(List<GetAuditionLessonResponse.ResultBean.DataBean> datas){
        if (this.datas ==null){
            this.datas = new ArrayList<>();
        }
        // Replaces the contents in place, so the list object the adapter was built with stays the
        // one shown.
        this.datas.clear();
        this.datas.addAll(datas);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void audition(GetAuditionLessonResponse.ResultBean.DataBean data) {
        if(callback!=null) {
            callback.select(data);
        }
        dismiss();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Starts the animation on the container just before the window is shown, so it plays as
        // the popup appears.
        ll_container.startAnimation(AnimationUtils.loadAnimation(mActivity,R.anim.push_bottom_in));
        super.showAtLocation(parent, gravity, x, y);
    }

    public void setSelectCallback(AuditionSelectCallback callback){
        this.callback = callback;
    }
}
