/*
 * LinearLayout that clips the drawing of its children to a rounded rectangle covering its full
 * bounds. The corner radius is kept in dp and converted to pixels on every draw; changing it
 * redraws the view.
 */
package com.github.tvbox.osc.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class AutoFixFrameLayout extends LinearLayout {
    public AutoFixFrameLayout(Context context) {
        super(context);
    }

    public AutoFixFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFixFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The clip is set before super.dispatchDraw, so only the children are clipped. The
        // layout's own background is drawn earlier, in draw, and is not affected.
        Path path = new Path();
        RectF rectF = new RectF();
        rectF.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rectF, dpToPx(getContext(), radius), dpToPx(getContext(), radius), Path.Direction.CW);
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
    }

    /**
     * Corner radius in dp, 15 by default, used for both the x and y radii.
     */
    public int radius = 15;
    public void setRadius(int radius) {
        this.radius = radius;
        // invalidate schedules a redraw so dispatchDraw applies the new radius.
        invalidate();
    }

    public final int dpToPx(Context context, int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 15 dp at density 1.5 is 22.5 +
        // 0.5 = 23 px.
        return (int) (dp * scale + 0.5f);
    }
}
