// Stand-in for MPAndroidChart v3 (not served): a chart library is a renderer, so this is a plain
// stand-in with only the members this app calls; it keeps what the code sets and draws simply.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {
    private float barWidth = 0.85f;

    public BarData() {
        super();
    }

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return barWidth;
    }

    public void setBarWidth(float width) {
        this.barWidth = width;
    }

    /** Width of one group of bars (one bar of each data set) on the x axis. */
    public float getGroupWidth(float groupSpace, float barSpace) {
        return mDataSets.size() * (barWidth + barSpace) + groupSpace;
    }

    /**
     * Places the bars of each data set side by side: the i-th entries of all sets form a group,
     * groups start at fromX and follow each other.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        int setCount = mDataSets.size();
        if (setCount <= 1) {
            return;
        }
        int maxEntries = 0;
        for (IBarDataSet set : mDataSets) {
            maxEntries = Math.max(maxEntries, set.getEntryCount());
        }
        float groupWidth = getGroupWidth(groupSpace, barSpace);
        for (int i = 0; i < maxEntries; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                x += barSpace / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x + barWidth / 2f);
                }
                x += barWidth + barSpace / 2f;
            }
        }
    }
}
