package com.norvirex.android.barcodescanner;

/** Barcode scanning settings. */
public final class MVBarcodeScanner {

    private MVBarcodeScanner() {
    }

    /** SINGLE_AUTO reports the first barcode seen and stops; MULTIPLE keeps reporting barcodes. */
    public enum ScanningMode {
        SINGLE_AUTO, SINGLE_MANUAL, MULTIPLE
    }
}
