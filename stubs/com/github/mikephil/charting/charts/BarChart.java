// Stand-in for MPAndroidChart v3 (not served): a chart library is a renderer, so this is a plain
// stand-in with only the members this app calls; it keeps what the code sets and draws simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Bars, one per entry: stacked entries are drawn as stacked parts in the data set's colours. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawValueAboveBar = true;
    private boolean highlightFullBarEnabled = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public BarData getBarData() {
        return mData;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        this.drawValueAboveBar = enabled;
    }

    /**
     * Empty here, so no shadow is drawn; in MPAndroidChart, true draws a grey shadow behind each
     * bar across the whole height of the chart.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public boolean isHighlightFullBarEnabled() {
        return highlightFullBarEnabled;
    }

    public void setHighlightFullBarEnabled(boolean enabled) {
        this.highlightFullBarEnabled = enabled;
    }

    /** Places the bars of the data sets side by side in groups; see BarData.groupBars. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        if (mData == null) {
            throw new RuntimeException("You need to set data for the chart before grouping bars.");
        }
        mData.groupBars(fromX, groupSpace, barSpace);
        notifyDataSetChanged();
    }

    @Override
    protected float xPadding() {
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        float halfBar = mData.getBarWidth() / 2f * xUnitPixels() * mPhaseX;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float[] vals = e.getYVals() != null ? e.getYVals() : new float[]{e.getY()};
                float neg = 0f, pos = 0f;
                for (int k = 0; k < vals.length; k++) {
                    float from = vals[k] < 0 ? neg : pos;
                    float to = from + vals[k];
                    if (vals[k] < 0) {
                        neg = to;
                    } else {
                        pos = to;
                    }
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(set.getColor(e.getYVals() != null ? k : i));
                    drawBar(canvas, e.getX(), from, to, halfBar);
                }
                if (set.isDrawValuesEnabled()) {
                    // With drawValueAboveBar off, this stub puts the value halfway up the bar;
                    // MPAndroidChart instead draws it inside the bar, just short of the bar's end.
                    float[] p = toPixels(e.getX(), drawValueAboveBar ? e.getY() : e.getY() / 2f);
                    drawValue(canvas, set, s, e, e.getY(), p[0], isHorizontal() ? p[1] : p[1] - dp(3f));
                }
                Drawable icon = e.getIcon();
                if (icon != null && set.isDrawIconsEnabled()) {
                    float[] p = toPixels(e.getX(), e.getY());
                    int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) dp(8f);
                    int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) dp(8f);
                    icon.setBounds((int) p[0] - w / 2, (int) p[1] - h, (int) p[0] + w / 2, (int) p[1]);
                    icon.draw(canvas);
                }
            }
        }
    }

    private void drawBar(Canvas canvas, float x, float from, float to, float halfBar) {
        float[] a = toPixels(x, from);
        float[] b = toPixels(x, to);
        if (isHorizontal()) {
            canvas.drawRect(Math.min(a[0], b[0]), a[1] - halfBar, Math.max(a[0], b[0]), a[1] + halfBar, paint);
        } else {
            canvas.drawRect(a[0] - halfBar, Math.min(a[1], b[1]), a[0] + halfBar, Math.max(a[1], b[1]), paint);
        }
    }
}
