package com.norvirex.android.barcodescanner;

import android.graphics.Bitmap;

import java.util.List;

/** Hears what a {@link BarcodeScanningProcessor} found in a picture (possibly nothing), or why it failed. */
public interface BarcodeScannerListener<T> {
    void onSuccess(Bitmap resultBitmap, List<T> barcodes);

    void onFailure(Exception e);
}
