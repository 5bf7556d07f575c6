/*
 * Puts a RecyclerView inside a SwipeToLoadLayout and an EmptyPageLayout in one frame.
 * Pull-to-refresh, load-more and empty-page retry all go to a single caller listener. Setting that
 * listener first lets the caller configure the RecyclerView, then starts a refresh on the next
 * post. The caller ends the loading states with refreshCompleted or loadMoreCompleted, switches to
 * the empty page with displayEmptyPage, and brings the list back with reset.
 */
package com.solrolor.www.lib.widget.pullrefresh;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.solrolor.www.lib.R;
import com.solrolor.www.lib.widget.emptypage.EmptyPageLayout;

public class RecycleviewEmptypage extends FrameLayout {

    /**
     * onEmptyPageRefresh fires for a retry on the empty page, and onRefresh and onLoadMore fire
     * for swipe gestures. onInitRecycleview fires on each listener assignment. onEmpty fires after
     * displayEmptyPage has shown the page.
     */
    public interface IRecycleViewEmptypageLinstener
    {
        void onEmptyPageRefresh();
        void onRefresh();
        void onLoadMore();
        void onInitRecycleview(RecyclerView recyclerView);
        void onEmpty(EmptyPageLayout.Builder.Empty empty);
    }
    SwipeToLoadLayout swipeToLoadLayout;
    RecyclerView recyclerView;
    EmptyPageLayout emptyPage;

    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public EmptyPageLayout getEmptyPage() {
        return emptyPage;
    }

    public RecycleviewEmptypage(@NonNull Context context) {
        this(context,null);
    }

    public RecycleviewEmptypage(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RecycleviewEmptypage(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.lib_widget_recycleview_emptypage,this,true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These fields stay null until this runs. The public methods below use them without null
        // checks.
        swipeToLoadLayout = (SwipeToLoadLayout) findViewById(R.id.swipToLoadLayout);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        emptyPage = (EmptyPageLayout) findViewById(R.id.emptyPage);

        // Each forwarder reads the listener field when the event happens. A listener set later is
        // therefore picked up, and events before one is set are dropped.
        swipeToLoadLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if(iRecycleViewEmptypageLinstener!=null) {
                    iRecycleViewEmptypageLinstener.onLoadMore();
                }
            }
        });

        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                if(iRecycleViewEmptypageLinstener!=null) {
                    iRecycleViewEmptypageLinstener.onRefresh();
                }
            }
        });

        emptyPage.setOnRefreshDelegate(new EmptyPageLayout.OnRefreshDelegate() {
            @Override
            public void onRefresh() {
                if(iRecycleViewEmptypageLinstener!=null) {
                    iRecycleViewEmptypageLinstener.onEmptyPageRefresh();
                }
            }
        });
    }

    /**
     * 初始化RecycleView
     * 自动刷新
     */
    private void start()
    {
        if(iRecycleViewEmptypageLinstener!=null) {
            iRecycleViewEmptypageLinstener.onInitRecycleview(recyclerView);
        }
        // Posted so that refreshing starts after the caller's RecyclerView setup and the current
        // UI work.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if(swipeToLoadLayout!=null)
                {
                    swipeToLoadLayout.setRefreshing(true);
                }
            }
        });
    }
    /**
     * Ends the refreshing state that start() or a pull began. Call it once the data has loaded.
     */
    public void refreshCompleted()
    {
        swipeToLoadLayout.setRefreshing(false);
    }

    public void loadMoreCompleted()
    {
        swipeToLoadLayout.setLoadingMore(false);
    }

    IRecycleViewEmptypageLinstener iRecycleViewEmptypageLinstener = null;
    /**
     * Each assignment runs start() again, so a second assignment sets up the RecyclerView again
     * and starts another refresh.
     */
    public void setiRecycleViewEmptypageLinstener(IRecycleViewEmptypageLinstener iRecycleViewEmptypageLinstener) {
        this.iRecycleViewEmptypageLinstener = iRecycleViewEmptypageLinstener;
        start();
    }

    /**
     * A null tipMsg falls back to the one-argument setEmptyType. With swipeGone true the swipe
     * layout is hidden so only the empty page shows; with false both stay visible in the frame.
     * The listener hears onEmpty last, after the page is set up.
     */
    public void displayEmptyPage(EmptyPageLayout.Builder.Empty empty,String tipMsg,boolean swipeGone)
    {
        emptyPage.setVisibility(VISIBLE);
        if(tipMsg!=null)
        {
            emptyPage.setEmptyType(empty,tipMsg);
        }else
        {
            emptyPage.setEmptyType(empty);
        }
        if(swipeGone)
        {
            swipeToLoadLayout.setVisibility(GONE);
        }
        if(this.iRecycleViewEmptypageLinstener!=null)
        {
            iRecycleViewEmptypageLinstener.onEmpty(empty);
        }
    }

    /**
     * Reverses displayEmptyPage: hides the empty page and shows the swipe layout, whether or not
     * it was hidden.
     */
    public void reset()
    {
        emptyPage.setVisibility(GONE);
        swipeToLoadLayout.setVisibility(VISIBLE);
    }


}
