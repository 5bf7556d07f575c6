/*
 * Stand-in for com.aspsine.swipetoloadlayout.SwipeToLoadLayout of the SwipeToLoadLayout library,
 * written from the app's calls. It holds a target view (the child that is neither header nor
 * footer: a RecyclerView or ListView), an optional SwipeRefreshHeaderLayout above it and an
 * optional SwipeLoadMoreFooterLayout below it. Pulling down at the top of the target refreshes,
 * pulling up at its end loads more; setRefreshing and setLoadingMore start and end either state
 * from code. Moves are shown without animation.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_DEFAULT = 0;
    private static final int STATUS_PULL_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_PULL_LOAD_MORE = 3;
    private static final int STATUS_LOADING_MORE = 4;

    /** Pull distance that triggers when there is no header or footer to measure. */
    private static final int DEFAULT_TRIGGER_DP = 60;

    private SwipeRefreshHeaderLayout header;
    private SwipeLoadMoreFooterLayout footer;
    private View target;

    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadMoreEnabled = true;

    private int status = STATUS_DEFAULT;
    private int offset;
    private float downY;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are told apart by type here; the library instead finds header, target and
        // footer by the ids swipe_refresh_header, swipe_target and swipe_load_more_footer, and
        // throws when there are more than three children. Here any child after the first one that
        // is neither header nor footer is kept by no field, so it is never measured or laid out.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshHeaderLayout) {
                header = (SwipeRefreshHeaderLayout) child;
            } else if (child instanceof SwipeLoadMoreFooterLayout) {
                footer = (SwipeLoadMoreFooterLayout) child;
            } else if (target == null) {
                target = child;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int innerWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight());
        int innerHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int childWidth = MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY);
        if (target != null) {
            target.measure(childWidth, MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY));
        }
        int edgeHeight = MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.AT_MOST);
        if (header != null) {
            header.measure(childWidth, edgeHeight);
        }
        if (footer != null) {
            footer.measure(childWidth, edgeHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        int bottom = b - t - getPaddingBottom();
        if (target != null) {
            target.layout(left, top, right, bottom);
        }
        if (header != null) {
            header.layout(left, top - header.getMeasuredHeight(), right, top);
        }
        if (footer != null) {
            footer.layout(left, bottom, right, bottom + footer.getMeasuredHeight());
        }
        applyOffset();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                return startPull(ev.getY() - downY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return target != null;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (status == STATUS_DEFAULT) {
                    startPull(dy);
                }
                if (status == STATUS_PULL_REFRESH) {
                    offset = (int) (Math.max(0f, dy) / 2);
                    applyOffset();
                    if (header != null) {
                        header.onMove(offset, false, false);
                    }
                } else if (status == STATUS_PULL_LOAD_MORE) {
                    offset = (int) (Math.min(0f, dy) / 2);
                    applyOffset();
                    if (footer != null) {
                        footer.onMove(offset, false, false);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (status == STATUS_PULL_REFRESH) {
                    if (header != null) {
                        header.onRelease();
                    }
                    if (offset >= refreshTrigger()) {
                        status = STATUS_DEFAULT;
                        setRefreshing(true);
                    } else {
                        backToRest();
                    }
                } else if (status == STATUS_PULL_LOAD_MORE) {
                    if (footer != null) {
                        footer.onRelease();
                    }
                    if (-offset >= loadMoreTrigger()) {
                        status = STATUS_DEFAULT;
                        setLoadingMore(true);
                    } else {
                        backToRest();
                    }
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Starts a pull when the finger moved past the slop where the target can't scroll further.
     */
    private boolean startPull(float dy) {
        if (target == null || !isEnabled() || status != STATUS_DEFAULT) {
            return false;
        }
        if (dy > touchSlop && !target.canScrollVertically(-1)) {
            status = STATUS_PULL_REFRESH;
            downY += touchSlop;
            if (header != null) {
                header.onPrepare();
            }
            return true;
        }
        if (dy < -touchSlop && loadMoreEnabled && !target.canScrollVertically(1)) {
            status = STATUS_PULL_LOAD_MORE;
            downY -= touchSlop;
            if (footer != null) {
                footer.onPrepare();
            }
            return true;
        }
        return false;
    }

    /**
     * true shows the header and tells the header and the OnRefreshListener; false ends refreshing.
     * Nothing happens while loading more, or when already in the asked state.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (status == STATUS_REFRESHING || status == STATUS_LOADING_MORE) {
                return;
            }
            status = STATUS_REFRESHING;
            offset = refreshTrigger();
            applyOffset();
            if (header != null) {
                header.onRefresh();
            }
            if (onRefreshListener != null) {
                onRefreshListener.onRefresh();
            }
        } else if (status == STATUS_REFRESHING) {
            if (header != null) {
                header.onComplete();
            }
            backToRest();
        }
    }

    /**
     * true shows the footer and tells the footer and the OnLoadMoreListener; false ends loading.
     * Nothing happens while refreshing, with load-more disabled, or when already in the asked state.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!loadMoreEnabled || status == STATUS_REFRESHING || status == STATUS_LOADING_MORE) {
                return;
            }
            status = STATUS_LOADING_MORE;
            offset = -loadMoreTrigger();
            applyOffset();
            if (footer != null) {
                footer.onLoadMore();
            }
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        } else if (status == STATUS_LOADING_MORE) {
            if (footer != null) {
                footer.onComplete();
            }
            backToRest();
        }
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    private void backToRest() {
        status = STATUS_DEFAULT;
        offset = 0;
        applyOffset();
        if (header != null) {
            header.onReset();
        }
        if (footer != null) {
            footer.onReset();
        }
    }

    private void applyOffset() {
        if (target != null) {
            target.setTranslationY(offset);
        }
        if (header != null) {
            header.setTranslationY(offset);
        }
        if (footer != null) {
            footer.setTranslationY(offset);
        }
    }

    private int refreshTrigger() {
        return header != null && header.getMeasuredHeight() > 0 ? header.getMeasuredHeight() : defaultTrigger();
    }

    private int loadMoreTrigger() {
        return footer != null && footer.getMeasuredHeight() > 0 ? footer.getMeasuredHeight() : defaultTrigger();
    }

    private int defaultTrigger() {
        return (int) (DEFAULT_TRIGGER_DP * getResources().getDisplayMetrics().density);
    }
}
