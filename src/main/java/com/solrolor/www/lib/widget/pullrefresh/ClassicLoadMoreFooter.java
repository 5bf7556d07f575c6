/*
 * Footer view for SwipeToLoadLayout's load-more gesture. It changes its text, a progress bar and a
 * success icon as the library reports each stage. The constructor inflates the layout into this
 * view and reads the footer height, and onFinishInflate looks up the child views. The stage
 * callbacks then update those views: onPrepare, onMove, onLoadMore, onComplete and onReset.
 */
package com.solrolor.www.lib.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.solrolor.www.lib.R;

public class ClassicLoadMoreFooter extends SwipeLoadMoreFooterLayout {

    private TextView tvLoadMore;
    private ImageView ivSuccess;
    private ProgressBar progressBar;
    private int mFooterHeight;

    public ClassicLoadMoreFooter(Context context) {
        this(context,null);
    }

    public ClassicLoadMoreFooter(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ClassicLoadMoreFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.lib_widget_classic_pulltorefresh_footer,this,true);
        // Pixel height that the drag must reach before onMove switches from the pull prompt to the
        // loading text.
        mFooterHeight = getResources().getDimensionPixelOffset(R.dimen.load_more_footer_height_classic);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tvLoadMore = (TextView) findViewById(R.id.tvLoadMore);
        ivSuccess = (ImageView) findViewById(R.id.ivSuccess);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
    }

    @Override
    public void onPrepare(){
        ivSuccess.setVisibility(GONE);
    }

    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        // Runs only while the gesture is incomplete, so the text and icon that onComplete set stay
        // in place until reset.
        if(!isComplete) {
            ivSuccess.setVisibility(GONE);
            progressBar.setVisibility(GONE);
            // The offset is negated before the comparison. With a 60px footer, y = -70 gives 70 >=
            // 60 and shows libLodingMore, while y = -30 shows libRefreshUp.
            if (-y >= mFooterHeight) {
                tvLoadMore.setText(R.string.libLodingMore);
            }else
                tvLoadMore.setText(R.string.libRefreshUp);
        }
    }

    @Override
    public void onLoadMore() {
        tvLoadMore.setText(R.string.libLodingFight);
        progressBar.setVisibility(VISIBLE);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onComplete() {
        tvLoadMore.setText(R.string.libLodingFinish);
        progressBar.setVisibility(GONE);
        // The icon stays visible until onReset or onPrepare hides it.
        ivSuccess.setVisibility(VISIBLE);
    }

    @Override
    public void onReset() {
        ivSuccess.setVisibility(GONE);
    }
}
