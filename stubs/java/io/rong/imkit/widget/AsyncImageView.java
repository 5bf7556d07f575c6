// Stand-in for RongCloud IM's io.rong.imkit.widget.AsyncImageView (the vendor SDK is not available
// here): an ImageView that the app fills through Glide.
package io.rong.imkit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AsyncImageView extends ImageView {
    public AsyncImageView(Context context) {
        super(context);
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
