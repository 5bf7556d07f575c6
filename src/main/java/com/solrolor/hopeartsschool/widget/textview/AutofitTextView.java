/*
 * Shows one line of text at the largest size up to its starting size that fits the width between
 * the paddings. The starting size is taken once, in the constructor. A change of text or of width
 * triggers refitText. refitText measures the text on a copy of the view's paint, one pixel smaller
 * each pass, and applies the result in pixels.
 */
package com.solrolor.hopeartsschool.widget.textview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * A one-line text that shrinks its size until the whole text fits the width, down to 8sp, and
 * grows back to the size it was given when there is room.
 */
public class AutofitTextView extends AppCompatTextView {

    private static final float MIN_TEXT_SIZE_SP = 8;
    private float maxTextSize;
    private final TextPaint measurePaint = new TextPaint();

    public AutofitTextView(Context context) {
        this(context, null);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutofitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Captured once from the XML or style size. Later setTextSize calls, including refitText's
        // own, leave it unchanged, so each refit starts again from this size.
        maxTextSize = getTextSize();
        setSingleLine(true);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Before layout getWidth() is 0, so this returns early until onSizeChanged supplies a real
        // width.
        refitText(getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw) {
            refitText(w);
        }
    }

    private void refitText(int width) {
        // TextView's constructor can set text before this class's fields are assigned. While
        // maxTextSize is still 0 and measurePaint is not yet built, this return keeps the paint
        // from being used.
        if (maxTextSize == 0) {
            return;
        }
        int available = width - getPaddingLeft() - getPaddingRight();
        if (available <= 0) {
            return;
        }
        String text = getText().toString();
        // 8sp in pixels, for example 8 × 3 = 24px at a scaledDensity of 3.
        float minSize = MIN_TEXT_SIZE_SP * getResources().getDisplayMetrics().scaledDensity;
        float size = maxTextSize;
        // Copying the view's paint keeps typeface and style equal while leaving the drawn paint
        // untouched during the trial sizes.
        measurePaint.set(getPaint());
        measurePaint.setTextSize(size);
        // For example, text measuring 300px at 48px with 250px available loses one pixel per pass
        // until it fits or the size reaches minSize.
        while (size > minSize && measurePaint.measureText(text) > available) {
            size -= 1;
            measurePaint.setTextSize(size);
        }
        // Steps from a fractional start can pass minSize: 42.5 → 21.5 → 20.5 with minSize 21, so
        // the result is held at 21.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minSize));
    }
}
