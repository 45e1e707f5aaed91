/*
 * Draws a bar from the left edge that grows and wraps while autoLoading is on; each draw requests
 * the next frame, so drawing stops once the flag is cleared.
 */
package com.dortetec.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin bar that runs across the view while auto loading is on.
 */
public class RefreshProgressBar extends View {

    private final Paint paint = new Paint();
    private volatile boolean autoLoading;
    private int progress;

    public RefreshProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2196F3);
    }

    public boolean isAutoLoading() {
        return autoLoading;
    }

    public void setAutoLoading(boolean autoLoading) {
        this.autoLoading = autoLoading;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (autoLoading) {
            // With width 600 the bar grows 11 pixels a frame and after 594 wraps to 4; the +1
            // keeps it moving on views under 60 pixels wide.
            progress = (progress + getWidth() / 60 + 1) % (getWidth() + 1);
            canvas.drawRect(0, 0, progress, getHeight(), paint);
            postInvalidateOnAnimation();
        }
    }
}
