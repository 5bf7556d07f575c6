/*
 * Draws three filled circles in a row, each scaled by its own entry in scales. One ValueAnimator
 * per dot writes that entry and then invalidates the view. Attaching to a window starts the
 * animators and detaching stops them. startAnimators first stops and clears any running set, so a
 * dot never has two animators writing its scale.
 */
package com.solrolor.www.lib.widget.animview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Loading mark: three dots that grow and shrink one after another while the view is on screen,
 * until stopAnimators is called.
 */
public class LibLoadView extends View {

    private static final int DOTS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] scales = new float[DOTS];
    private final List<ValueAnimator> animators = new ArrayList<>();

    public LibLoadView(Context context) {
        this(context, null);
    }

    public LibLoadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xff1e88e5);
        for (int i = 0; i < DOTS; i++) {
            // Scales start at 1, so the dots are drawn at full size before the first animation
            // frame arrives.
            scales[i] = 1f;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for a 40dp square. resolveSize uses the spec's size when it is exact, the smaller
        // of the two when it is at-most, and the 40dp when it is unspecified.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimators();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimators();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float step = getWidth() / (float) DOTS;
        // Each dot gets a third of the width, and its radius is a quarter of the smaller of that
        // cell and the height. For example, 120x40 px gives step 40 and radius 10, so a full dot
        // spans half its cell.
        float radius = Math.min(step, getHeight()) / 4f;
        for (int i = 0; i < DOTS; i++) {
            canvas.drawCircle(step * i + step / 2f, getHeight() / 2f, radius * scales[i], paint);
        }
    }

    private void startAnimators() {
        stopAnimators();
        for (int i = 0; i < DOTS; i++) {
            final int index = i;
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            animator.setDuration(750);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Each cycle runs 1 to 0.3 and back in 750 ms. The start delays of 0, 120 and 240 ms
            // offset the dots so they pulse in turn.
            animator.setStartDelay(120 * i);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    scales[index] = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
            animators.add(animator);
        }
    }

    public void stopAnimators() {
        for (ValueAnimator animator : animators) {
            // Listeners are removed before cancel, so no further update writes scales or calls
            // invalidate once stopping begins.
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
        animators.clear();
    }
}
