/*
 * Runs BarcodeScanningProcessor under Robolectric with a listener that collects every reported
 * barcode into found and turns any failure into a test error. One test draws a QR code for a known
 * link pixel by pixel and expects exactly that link back. The other passes a plain white bitmap
 * and expects nothing. Both tests check found right after detectInVisionImage, so they need the
 * listener to be called before that call returns.
 */
package com.norvirex.android.barcodescanner;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.firebase.ml.vision.barcode.FirebaseVisionBarcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A QR code picked from the gallery is read into the link it holds; a picture without one gives no barcode. */
@RunWith(RobolectricTestRunner.class)
public class BarcodeScanningProcessorTest {

    /**
     * JUnit 4 creates a fresh test-class instance for each test, so found starts empty in every
     * test.
     */
    private final List<FirebaseVisionBarcode> found = new ArrayList<>();

    private final BarcodeScanningProcessor processor = new BarcodeScanningProcessor(new BarcodeScannerListener<FirebaseVisionBarcode>() {
        @Override
        public void onSuccess(Bitmap resultBitmap, List<FirebaseVisionBarcode> barcodes) {
            found.addAll(barcodes);
        }

        @Override
        public void onFailure(Exception e) {
            // Rethrowing makes a detection failure fail the test. Otherwise found would stay
            // empty, and the empty-picture test would pass on it.
            throw new AssertionError(e);
        }
    });

    @Test
    public void readsTheLinkOfAQrCode() throws Exception {
        String link = "https://norvirex.com/player-profile/1234/virat";
        // Encodes at 200 by 200 to match the bitmap, so every pixel has a matrix cell to read.
        BitMatrix matrix = new QRCodeWriter().encode(link, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Set modules become black and the rest white, giving dark-on-light contrast.
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        processor.detectInVisionImage(bitmap);
        // Exactly one barcode is expected; a second entry would mean the code was reported twice.
        assertEquals(1, found.size());
        assertEquals(link, found.get(0).getRawValue());
    }

    @Test
    public void aPictureWithoutCodeFindsNothing() {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // A freshly created ARGB_8888 bitmap is transparent, so erasing it gives a uniform opaque
        // white image.
        bitmap.eraseColor(Color.WHITE);
        processor.detectInVisionImage(bitmap);
        assertTrue(found.isEmpty());
    }
}
