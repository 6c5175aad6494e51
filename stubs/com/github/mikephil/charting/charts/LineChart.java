// Stand-in for MPAndroidChart v3 (not served): a chart library is a renderer, so this is a plain
// stand-in with only the members this app calls; it keeps what the code sets and draws simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/** Each data set as a line through its entries, with a circle (or the entry's icon) at each. */
public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawSeries(Canvas canvas) {
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            ILineDataSet set = mData.getDataSetByIndex(s);
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            int count = (int) Math.ceil(set.getEntryCount() * mPhaseX);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(set.getColor());
            paint.setStrokeWidth(dp(line == null ? 1f : line.getLineWidth()));
            for (int i = 1; i < count; i++) {
                Entry a = set.getEntryForIndex(i - 1);
                Entry b = set.getEntryForIndex(i);
                float[] pa = toPixels(a.getX(), a.getY());
                float[] pb = toPixels(b.getX(), b.getY());
                canvas.drawLine(pa[0], pa[1], pb[0], pb[1], paint);
            }
            paint.setStrokeWidth(0f);
            paint.setStyle(Paint.Style.FILL);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float[] p = toPixels(e.getX(), e.getY());
                Drawable icon = e.getIcon();
                // An entry with an icon shows only its icon here, squeezed to an 8dp square;
                // MPAndroidChart draws the circle as well and draws the icon at its own size.
                if (icon != null && set.isDrawIconsEnabled()) {
                    int r = (int) dp(4f);
                    icon.setBounds((int) p[0] - r, (int) p[1] - r, (int) p[0] + r, (int) p[1] + r);
                    icon.draw(canvas);
                } else if (line == null || line.isDrawCirclesEnabled()) {
                    paint.setColor(line == null ? set.getColor() : line.getCircleColor(i));
                    canvas.drawCircle(p[0], p[1], dp(line == null ? 4f : line.getCircleRadius()), paint);
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, s, e, e.getY(), p[0], p[1] - dp(5f));
                }
            }
        }
    }
}
