// Stand-in for MPAndroidChart v3 (not served): a chart library is a renderer, so this is a plain
// stand-in with only the members this app calls; it keeps what the code sets and draws simply.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A chart view: it keeps the data and settings it is given, draws them simply, highlights the
 * value tapped (telling the listener and drawing the marker at it) and animates in.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    public static final int PAINT_INFO = 7;

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean touchEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private OnChartValueSelectedListener selectionListener;
    protected Highlight[] mIndicesToHighlight;
    private MarkerView marker;
    private boolean drawMarkers = true;
    protected float extraLeft, extraTop, extraRight, extraBottom;
    /** 0..1 while animating in. */
    protected float mPhaseX = 1f, mPhaseY = 1f;

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(dp(12f));
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    public void notifyDataSetChanged() {
        legend.computeLegend(mData);
        invalidate();
    }

    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    public boolean isEmpty() {
        return mData == null || mData.getEntryCount() <= 0;
    }

    /**
     * Only PAINT_INFO gives a paint in this stub, and any other value gives null; MPAndroidChart
     * also returns its description paint for its own description constant.
     */
    public Paint getPaint(int which) {
        return which == PAINT_INFO ? infoPaint : null;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        this.highlightPerTapEnabled = enabled;
    }

    /**
     * The coefficient is ignored in this stub, and nothing here drags or flings; in MPAndroidChart
     * it sets how quickly the chart's fling after a drag slows down.
     */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public MarkerView getMarker() {
        return marker;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setDrawMarkers(boolean enabled) {
        this.drawMarkers = enabled;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraLeft = left;
        extraTop = top;
        extraRight = right;
        extraBottom = bottom;
    }

    public float getExtraBottomOffset() {
        return extraBottom;
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottom = offset;
    }

    /** Grows the drawing in from left to right over the given time. */
    public void animateX(int durationMillis) {
        animatePhase(durationMillis, true);
    }

    /** Grows the drawing in from nothing over the given times. */
    public void animateXY(int durationMillisX, int durationMillisY) {
        animatePhase(durationMillisX, true);
        animatePhase(durationMillisY, false);
    }

    private void animatePhase(int duration, final boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> {
            float phase = (float) a.getAnimatedValue();
            if (x) {
                mPhaseX = phase;
            } else {
                mPhaseY = phase;
            }
            invalidate();
        });
        animator.start();
    }

    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        if (mData == null || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) {
            highlightValue(null, callListener);
        } else {
            highlightValue(new Highlight(x, Float.NaN, dataSetIndex), callListener);
        }
    }

    /** Highlights the value (null clears); the listener hears of it when callListener is set. */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry e = highlight == null ? null : getEntryForHighlight(highlight);
        mIndicesToHighlight = e == null ? null : new Highlight[]{highlight};
        if (callListener && selectionListener != null) {
            if (e == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(e, highlight);
            }
        }
        invalidate();
    }

    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    /** The entry of the data set named by the highlight whose x is nearest to the highlight's x. */
    protected Entry getEntryForHighlight(Highlight highlight) {
        IDataSet<? extends Entry> set = mData == null ? null : mData.getDataSetByIndex(highlight.getDataSetIndex());
        if (set == null) {
            return null;
        }
        Entry best = null;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (best == null || Math.abs(e.getX() - highlight.getX()) < Math.abs(best.getX() - highlight.getX())) {
                best = e;
            }
        }
        return best;
    }

    /** The value under a tap, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    /** Where the marker of a highlighted entry is drawn, in pixels. */
    protected abstract float[] getMarkerPosition(Entry e, Highlight highlight);

    /**
     * Only a finger lifting is acted on here, as a tap that sets or clears the highlight;
     * MPAndroidChart's touch listeners also handle dragging, zooming and flinging, and turn a pie
     * chart on a drag.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || mData == null) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTapEnabled) {
            Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
            boolean same = h != null && mIndicesToHighlight != null
                    && mIndicesToHighlight[0].getDataSetIndex() == h.getDataSetIndex()
                    && mIndicesToHighlight[0].getX() == h.getX();
            highlightValue(same ? null : h, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        drawData(canvas);
        drawDescription(canvas);
        if (marker != null && drawMarkers && mIndicesToHighlight != null) {
            for (Highlight h : mIndicesToHighlight) {
                Entry e = getEntryForHighlight(h);
                if (e != null) {
                    float[] pos = getMarkerPosition(e, h);
                    marker.refreshContent(e, h);
                    marker.draw(canvas, pos[0], pos[1]);
                }
            }
        }
    }

    protected abstract void drawData(Canvas canvas);

    private void drawDescription(Canvas canvas) {
        if (description.isEnabled() && description.getText() != null) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(dp(description.getTextSize()));
            paint.setTypeface(description.getTypeface());
            paint.setTextAlign(description.getTextAlign());
            float x = description.getTextAlign() == Paint.Align.LEFT ? dp(5f)
                    : description.getTextAlign() == Paint.Align.CENTER ? getWidth() / 2f : getWidth() - dp(5f);
            canvas.drawText(description.getText(), x, getHeight() - dp(5f), paint);
        }
    }

    /** Writes a data value with its data set's formatter, colour, size and typeface. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int dataSetIndex, Entry e,
                             float value, float x, float y) {
        paint.setColor(set.getValueTextColor());
        paint.setTextSize(dp(set.getValueTextSize()));
        paint.setTypeface(set.getValueTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(set.getValueFormatter().getFormattedValue(value, e, dataSetIndex), x, y, paint);
    }
}
