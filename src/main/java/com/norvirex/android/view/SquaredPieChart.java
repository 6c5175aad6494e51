/*
 * A pie chart whose height is forced to equal its measured width.
 */
package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.charts.PieChart;

/** A pie chart as high as it is wide. */
public class SquaredPieChart extends PieChart {

    public SquaredPieChart(Context context) {
        super(context);
    }

    public SquaredPieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquaredPieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // The chart measures normally first, then its measured height is replaced by the width, so
        // a 320 by 200 result becomes 320 by 320.
        setMeasuredDimension(width, width);
    }
}
