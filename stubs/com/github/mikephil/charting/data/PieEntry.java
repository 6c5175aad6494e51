// Stand-in for MPAndroidChart v3 (not served): a chart library is a renderer, so this is a plain
// stand-in with only the members this app calls; it keeps what the code sets and draws simply.
package com.github.mikephil.charting.data;

/** A pie slice: its value (kept as y) and its label. */
public class PieEntry extends Entry {
    private String label;

    public PieEntry(float value, String label) {
        super(0f, value);
        this.label = label;
    }

    /** A slice that also carries its own data, e.g. the text its marker shows. */
    public PieEntry(float value, String label, Object data) {
        super(0f, value, data);
        this.label = label;
    }

    public float getValue() {
        return getY();
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
