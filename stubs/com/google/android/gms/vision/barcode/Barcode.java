// Stand-in for Mobile Vision's barcode result (com.google.android.gms.vision.barcode), not the real
// library: a found barcode's text.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }
}
