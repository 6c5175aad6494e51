// Stand-in for MPAndroidChart v3 (not served): a chart library is a renderer, so this is a plain
// stand-in with only the members this app calls; it keeps what the code sets and draws simply.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * The legend: a colour and a label for each data set (each slice of a pie, then the pie's own
 * label; each stack part of a stacked bar set), taken from the data when the chart gets it; and where it is drawn.
 */
public class Legend extends ComponentBase {
    public enum LegendForm { NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private int[] colors = new int[0];
    private String[] labels = new String[0];
    private LegendForm form = LegendForm.SQUARE;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private float formSize = 8f;
    private float xEntrySpace = 6f;
    private float yEntrySpace = 0f;
    private float stackSpace = 3f;

    /** Fills colours and labels from the chart's data. */
    public void computeLegend(ChartData<?> data) {
        List<Integer> c = new ArrayList<>();
        List<String> l = new ArrayList<>();
        if (data != null) {
            for (IDataSet<?> set : data.getDataSets()) {
                if (set instanceof IPieDataSet) {
                    for (int i = 0; i < set.getEntryCount(); i++) {
                        c.add(set.getColor(i));
                        l.add(((PieEntry) set.getEntryForIndex(i)).getLabel());
                    }
                    // A pie's legend ends with an entry for the data set's own label, with no colour.
                    if (set.getLabel() != null) {
                        c.add(0);
                        l.add(set.getLabel());
                    }
                } else if (set instanceof BarDataSet && ((BarDataSet) set).getStackSize() > 1) {
                    String[] stackLabels = ((BarDataSet) set).getStackLabels();
                    int size = ((BarDataSet) set).getStackSize();
                    for (int i = 0; i < size; i++) {
                        c.add(set.getColor(i));
                        l.add(i < stackLabels.length ? stackLabels[i] : null);
                    }
                } else {
                    c.add(set.getColor());
                    l.add(set.getLabel());
                }
            }
        }
        colors = new int[c.size()];
        for (int i = 0; i < colors.length; i++) {
            colors[i] = c.get(i);
        }
        labels = l.toArray(new String[0]);
    }

    public int[] getColors() {
        return colors;
    }

    public String[] getLabels() {
        return labels;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        this.horizontalAlignment = alignment;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        this.verticalAlignment = alignment;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        this.orientation = orientation;
    }

    public void setDrawInside(boolean drawInside) {
    }

    public float getFormSize() {
        return formSize;
    }

    public void setFormSize(float size) {
        this.formSize = size;
    }

    public float getXEntrySpace() {
        return xEntrySpace;
    }

    public void setXEntrySpace(float space) {
        this.xEntrySpace = space;
    }

    public float getYEntrySpace() {
        return yEntrySpace;
    }

    public void setYEntrySpace(float space) {
        this.yEntrySpace = space;
    }

    public float getStackSpace() {
        return stackSpace;
    }

    public void setStackSpace(float space) {
        this.stackSpace = space;
    }
}
