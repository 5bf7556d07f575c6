/*
 * Lists schools for the user to pick one and returns the pick to the caller. onViewCreated asks
 * the presenter for schools with an empty name. initSchool, the SelectSchoolView callback, keeps
 * the list in dataBeans and hands it to a single adapter. Tapping the search row opens
 * SearchActivity with the current text; its result fills the row and queries again by that name.
 * The side letter bar jumps the list to a letter's first position and briefly shows that letter,
 * which a delayed OverlayRunnable on the shared handler hides again.
 */
package com.solrolor.hopeartsschool.ui.homepage.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.solrolor.hopeartsschool.R;
import com.solrolor.hopeartsschool.entity.AttendSchoolEntity;
import com.solrolor.hopeartsschool.ui.base.BaseActivity;
import com.solrolor.hopeartsschool.ui.homepage.adapter.SelectSchoolAdapter;
import com.solrolor.hopeartsschool.ui.homepage.presenter.SelectSchoolPresenter;
import com.solrolor.hopeartsschool.ui.homepage.view.SelectSchoolView;
import com.solrolor.hopeartsschool.widget.LetterListView;
import com.solrolor.hopeartsschool.widget.TitleBar;
import com.solrolor.www.lib.tools.launcher.LauncherManager;

import java.util.List;

public class SelectSchoolActivity extends BaseActivity<SelectSchoolView, SelectSchoolPresenter> implements SelectSchoolView, AdapterView.OnItemClickListener {

    /**
     * Both the request and the result code must equal 3 for onActivityResult to take a search
     * result.
     */
    private static final int SEARCH_REQUEST_CODE = 3;
    /**
     * Used as the request code in startFrom and as the result code set when a school is picked.
     */
    private static final int SELECT_SCHOOL_REQUEST_CODE = 2;
    @Bind(R.id.titleBar)
    TitleBar titleBar;

    @Bind(R.id.search)
    TextView search;

    @Bind(R.id.clear)
    ImageView clear;

    @Bind(R.id.search_layout)
    FrameLayout searchLayout;

    @Bind(R.id.lv_school)
    ListView lvSchool;
    @Bind(R.id.lv_letter)
    LetterListView lvLetter;
    @Bind(R.id.tvLetter)
    TextView tvLetter;
    private SelectSchoolAdapter adapter;
    private Handler handler;
    private OverlayRunnable overlayRunnable;
    /**
     * The list last given to initSchool; onItemClick indexes it by list position, so it must match
     * the list the adapter shows.
     */
    private List<AttendSchoolEntity> dataBeans;

    public static void startFrom(Context context) {
        LauncherManager.getLauncher().launchForResult((Activity) context, SelectSchoolActivity.class, SELECT_SCHOOL_REQUEST_CODE);
    }

    @Override
    protected SelectSchoolPresenter createPresenterInstance() {
        return new SelectSchoolPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_school;
    }

    @Override
    protected void onViewCreated() {
        super.onViewCreated();

        _presenter.getSchool("");
        search.setHint(R.string.school_hint);
        initView();
    }

    private void initView() {
        handler = new Handler();
        overlayRunnable = new OverlayRunnable();
        lvLetter.setOnTouchingLetterChangedListener(new LetterListView.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Until the first list creates the adapter, adapter is null and the
                // NullPointerException lands in the catch, so the touch is ignored.
                try {
                    if (adapter.hmAlpha.get(s) != null) {
                        int position = adapter.hmAlpha.get(s);
                        lvSchool.setSelection(position);
                        tvLetter.setText(adapter.sections[position]);
                        tvLetter.setVisibility(View.VISIBLE);
                        // Removing the pending hide first restarts the 1500 ms timer: touching A
                        // at 0 s and B at 1 s hides the overlay at 2.5 s, not 1.5 s.
                        handler.removeCallbacks(overlayRunnable);
                        handler.postDelayed(overlayRunnable, 1500);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @OnClick(R.id.search_layout)
    public void onViewClicked() {
        SearchActivity.startFrom(visitActivity(), search.getText().toString());
    }



    @Override
    public void initSchool(List<AttendSchoolEntity> attendSchoolEntities) {
        // Any list, an empty one too, replaces the data.
        if (attendSchoolEntities != null) {
            dataBeans = attendSchoolEntities;
            // The adapter and click listener are set up once; later lists only refresh it.
            if (null == adapter) {
                adapter = new SelectSchoolAdapter(visitActivity());
                lvSchool.setAdapter(adapter);
                lvSchool.setOnItemClickListener(this);
            }
            adapter.refreshData(attendSchoolEntities);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AttendSchoolEntity data = dataBeans.get(position);
        Intent intent = new Intent();
        intent.putExtra("selected_school", data);
        setResult(SELECT_SCHOOL_REQUEST_CODE, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (SEARCH_REQUEST_CODE == requestCode && SEARCH_REQUEST_CODE == resultCode) {
            String name = data.getStringExtra("search_result");
            search.setText(name);
            _presenter.getSchool(name);
        }
    }

    private class OverlayRunnable implements Runnable {
        @Override
        public void run() {
            // unbind nulls tvLetter, and the hide can run up to 1.5 s after a touch, so it may
            // find the view gone.
            if (tvLetter != null)
                tvLetter.setVisibility(View.GONE);
        }
    }
}
