package com.solrolor.www.lib.mvp.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Fragment whose real view is made only when it is first visible to the user (at once when no
 * pager sets the visible hint). onCreateView returns an empty frame; onCreateViewLazy runs when the
 * fragment is shown and puts its view in with setContentView. The lazy hooks below run only after
 * that has happened.
 */
public class LazyFragment extends Fragment {

    private FrameLayout layout;
    private Bundle savedInstanceState;
    private boolean isInit = false;
    private boolean isStart = false;

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.savedInstanceState = savedInstanceState;
        layout = new FrameLayout(inflater.getContext());
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getUserVisibleHint()) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
        }
        return layout;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (layout == null) return;
        if (isVisibleToUser && !isInit) {
            isInit = true;
            onCreateViewLazy(savedInstanceState);
            onResumeLazy();
        }
        if (isInit) {
            if (isVisibleToUser && !isStart) {
                isStart = true;
                onFragmentStartLazy();
            } else if (!isVisibleToUser && isStart) {
                isStart = false;
                onFragmentStopLazy();
            }
        }
    }

    /**
     * Puts the real view into the fragment's frame.
     */
    protected void setContentView(View view) {
        layout.removeAllViews();
        layout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onFragmentStartLazy() {
    }

    protected void onFragmentStopLazy() {
    }

    public void onResumeLazy() {
    }

    public void onPauseLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isInit && !isStart && getUserVisibleHint()) {
            isStart = true;
            onFragmentStartLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isInit && isStart && getUserVisibleHint()) {
            isStart = false;
            onFragmentStopLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) onResumeLazy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) onPauseLazy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) onDestroyViewLazy();
        isInit = false;
        isStart = false;
        layout = null;
    }
}
