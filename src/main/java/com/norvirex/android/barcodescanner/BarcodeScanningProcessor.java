/*
 * Decodes at most one barcode from a bitmap with BarcodeDecoder and reports the outcome together
 * with the same bitmap: a one-item list on a hit, or an empty list when none is found.
 */
package com.norvirex.android.barcodescanner;

import android.graphics.Bitmap;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.zxing.RGBLuminanceSource;

import java.util.ArrayList;
import java.util.List;

/** Finds the barcode in a picture (one picked from the gallery) and tells the listener what it found. */
public class BarcodeScanningProcessor {

    private final BarcodeScannerListener<FirebaseVisionBarcode> listener;

    public BarcodeScanningProcessor(BarcodeScannerListener<FirebaseVisionBarcode> listener) {
        this.listener = listener;
    }

    public void detectInVisionImage(Bitmap bitmap) {
        try {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Copies the ARGB pixels row by row with a stride equal to the width, the layout
            // RGBLuminanceSource expects.
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            String text = BarcodeDecoder.decode(new RGBLuminanceSource(width, height, pixels));
            List<FirebaseVisionBarcode> barcodes = new ArrayList<>();
            if (text != null) {
                barcodes.add(new FirebaseVisionBarcode(text));
            }
            listener.onSuccess(bitmap, barcodes);
        } catch (RuntimeException e) {
            listener.onFailure(e);
        }
    }
}
