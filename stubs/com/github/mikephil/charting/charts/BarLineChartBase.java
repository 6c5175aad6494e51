// Stand-in for MPAndroidChart v3 (not served): a chart library is a renderer, so this is a plain
// stand-in with only the members this app calls; it keeps what the code sets and draws simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A chart with an x axis and a left and right y axis. Values are placed in the content area
 * between the axes; setVisibleXRangeMaximum and moveViewToX pick the part of the x range shown.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean pinchZoom, scaleEnabled = true, dragEnabled = true, doubleTapToZoom = true;
    private boolean highlightPerDragEnabled = true, drawGridBackground, drawBorders;
    private float visibleXRangeMinimum, visibleXRangeMaximum = Float.MAX_VALUE;
    private float viewStartX = Float.NaN;
    protected final RectF content = new RectF();

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The value is only stored and nothing shown here reads it; in MPAndroidChart, true makes a
     * pinch scale the x and y axes together.
     */
    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public boolean isScaleEnabled() {
        return scaleEnabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoom = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return highlightPerDragEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        this.highlightPerDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        this.drawBorders = enabled;
    }

    public void setVisibleXRangeMaximum(float range) {
        this.visibleXRangeMaximum = range;
        invalidate();
    }

    public void setVisibleXRangeMinimum(float range) {
        this.visibleXRangeMinimum = range;
        invalidate();
    }

    /** Scrolls so that the shown x range starts at x. */
    public void moveViewToX(float x) {
        this.viewStartX = x;
        invalidate();
    }

    /** Forgets where the view was moved to, so the whole range shows again. */
    public void resetTracking() {
        this.viewStartX = Float.NaN;
        invalidate();
    }

    /** True for bars lying along the x axis drawn top to bottom. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Extra room on both ends of the x range (bars need half a bar). */
    protected float xPadding() {
        return 0f;
    }

    private void calculateAxes() {
        float pad = xPadding();
        mXAxis.calculate(mData.getXMin() - pad, mData.getXMax() + pad);
        float yMin = Math.min(0f, mData.getYMin());
        float yMax = Math.max(0f, mData.getYMax());
        axisLeft.calculate(yMin, yMax);
        axisRight.calculate(yMin, yMax);
        float shown = Math.max(visibleXRangeMinimum,
                Math.min(visibleXRangeMaximum, mXAxis.mAxisMaximum - mXAxis.mAxisMinimum));
        float start = Float.isNaN(viewStartX) ? mXAxis.mAxisMinimum : Math.max(mXAxis.mAxisMinimum, viewStartX);
        mXAxis.mAxisMinimum = start;
        mXAxis.mAxisMaximum = start + shown;
    }

    /** Pixel point of a value: px[0] across, px[1] down. */
    protected float[] toPixels(float x, float y) {
        float fx = (x - mXAxis.mAxisMinimum) / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
        float fy = (y - axisLeft.mAxisMinimum) / (axisLeft.mAxisMaximum - axisLeft.mAxisMinimum) * mPhaseY;
        if (isHorizontal()) {
            return new float[]{content.left + fy * content.width(), content.top + fx * content.height()};
        }
        return new float[]{content.left + fx * content.width(), content.bottom - fy * content.height()};
    }

    /** Pixels along the x axis per x unit. */
    protected float xUnitPixels() {
        float length = isHorizontal() ? content.height() : content.width();
        return length / (mXAxis.mAxisMaximum - mXAxis.mAxisMinimum);
    }

    @Override
    protected void drawData(Canvas canvas) {
        calculateAxes();
        content.set(getPaddingLeft() + dp(extraLeft) + (axisLeft.isEnabled() ? dp(32f) : dp(4f)),
                getPaddingTop() + dp(extraTop) + dp(8f),
                getWidth() - getPaddingRight() - dp(extraRight) - (axisRight.isEnabled() ? dp(32f) : dp(4f)),
                getHeight() - getPaddingBottom() - dp(extraBottom) - (mXAxis.isEnabled() ? dp(20f) : dp(4f)));
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(content, paint);
        }
        drawXAxis(canvas);
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        int save = canvas.save();
        canvas.clipRect(content.left, content.top - dp(16f), content.right, content.bottom);
        drawSeries(canvas);
        canvas.restoreToCount(save);
        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(0xFF000000);
            canvas.drawRect(content, paint);
        }
    }

    /** Draws every data set inside the content area. */
    protected abstract void drawSeries(Canvas canvas);

    private static float step(AxisBase axis) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        float step = range / Math.max(1, axis.getLabelCount());
        if (axis.isGranularityEnabled()) {
            step = Math.max(step, axis.getGranularity());
            step = (float) Math.ceil(step / axis.getGranularity()) * axis.getGranularity();
        }
        return step <= 0f ? 1f : step;
    }

    private void labelPaint(AxisBase axis) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(axis.getTextColor());
        paint.setTextSize(dp(axis.getTextSize()));
        paint.setTypeface(axis.getTypeface());
    }

    private void drawXAxis(Canvas canvas) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        float step = step(mXAxis);
        float first = (float) Math.ceil(mXAxis.mAxisMinimum / step) * step;
        if (mXAxis.isCenterAxisLabels()) {
            first += step / 2f;
        }
        for (float v = first; v <= mXAxis.mAxisMaximum && v < first + step * 100; v += step) {
            float[] p = toPixels(v, axisLeft.mAxisMinimum);
            if (mXAxis.isDrawGridLinesEnabled()) {
                paint.setColor(mXAxis.getGridColor());
                if (isHorizontal()) {
                    canvas.drawLine(content.left, p[1], content.right, p[1], paint);
                } else {
                    canvas.drawLine(p[0], content.top, p[0], content.bottom, paint);
                }
            }
            if (mXAxis.isDrawLabelsEnabled()) {
                labelPaint(mXAxis);
                String label = mXAxis.getValueFormatter().getFormattedValue(v, mXAxis);
                if (isHorizontal()) {
                    paint.setTextAlign(Paint.Align.RIGHT);
                    canvas.drawText(label, content.left - dp(2f), p[1], paint);
                } else {
                    paint.setTextAlign(Paint.Align.CENTER);
                    boolean top = mXAxis.getPosition() == XAxis.XAxisPosition.TOP;
                    canvas.drawText(label, p[0], top ? content.top - dp(2f) : content.bottom + dp(14f), paint);
                }
            }
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            paint.setColor(mXAxis.getAxisLineColor());
            if (isHorizontal()) {
                canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
            } else {
                canvas.drawLine(content.left, content.bottom, content.right, content.bottom, paint);
            }
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        float step = step(axis);
        float first = (float) Math.ceil(axis.mAxisMinimum / step) * step;
        for (float v = first; v <= axis.mAxisMaximum && v < first + step * 100; v += step) {
            float fy = (v - axis.mAxisMinimum) / (axis.mAxisMaximum - axis.mAxisMinimum);
            float px = isHorizontal() ? content.left + fy * content.width() : 0f;
            float py = isHorizontal() ? 0f : content.bottom - fy * content.height();
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(axis.getGridColor());
                if (isHorizontal()) {
                    canvas.drawLine(px, content.top, px, content.bottom, paint);
                } else {
                    canvas.drawLine(content.left, py, content.right, py, paint);
                }
            }
            if (axis.isDrawLabelsEnabled()) {
                labelPaint(axis);
                String label = axis.getValueFormatter().getFormattedValue(v, axis);
                if (isHorizontal()) {
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(label, px, left ? content.bottom + dp(14f) : content.top - dp(2f), paint);
                } else {
                    paint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    canvas.drawText(label, left ? content.left - dp(2f) : content.right + dp(2f), py, paint);
                }
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(axis.getAxisLineColor());
            float x = left ? content.left : content.right;
            if (isHorizontal()) {
                float y = left ? content.bottom : content.top;
                canvas.drawLine(content.left, y, content.right, y, paint);
            } else {
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || content.isEmpty()) {
            return null;
        }
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(s);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = toPixels(e.getX(), e.getY());
                float d = isHorizontal() ? Math.abs(p[1] - y) : Math.abs(p[0] - x);
                if (d < bestDistance) {
                    bestDistance = d;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }

    @Override
    protected float[] getMarkerPosition(Entry e, Highlight highlight) {
        return toPixels(e.getX(), e.getY());
    }
}
