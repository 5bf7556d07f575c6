/*
 * Rounds corners by clipping rather than reshaping the bitmap: each onDraw rebuilds a
 * rounded-rectangle path over the view's current size and lets the image view draw inside it, so
 * scale type and resizing keep working.
 */
package com.solrolor.hopeartsschool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.solrolor.hopeartsschool.R;

/**
 * An avatar image with rounded corners (srivCornerRadius, 4dp when not given).
 */
public class SelectableRoundedImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public SelectableRoundedImageView(Context context) {
        this(context, null);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectableRoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelectableRoundedImageView);
        // getDimension returns pixels, so the 4dp default is converted with the screen density,
        // e.g. 4 × 3.0 = 12 px.
        cornerRadius = typedArray.getDimension(R.styleable.SelectableRoundedImageView_srivCornerRadius,
                4 * context.getResources().getDisplayMetrics().density);
        typedArray.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        // Restoring to the returned count undoes only this clip, so it does not carry over to what
        // the view draws after onDraw.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
