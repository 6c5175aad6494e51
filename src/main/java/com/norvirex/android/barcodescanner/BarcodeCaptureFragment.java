/*
 * Hosts a camera preview and decodes each preview frame for a barcode. onResume checks the camera
 * permission, opens the camera and makes this fragment its preview callback. The preview starts
 * only once both the camera and a valid surface exist, so startPreview is tried from onResume and
 * again from surfaceCreated. Each frame goes through BarcodeDecoder, and a hit is wrapped and sent
 * to the listener; unless the mode is MULTIPLE, the done flag is set and the camera released. The
 * camera is released on pause and when the surface is destroyed, and failures reach
 * onBarcodeScanningFailed.
 */
package com.norvirex.android.barcodescanner;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.norvirex.android.barcodescanner.camera.CameraSourcePreview;

import java.util.Collections;
import java.util.List;

/**
 * Scans barcodes with the camera: shows its picture and reads each preview frame; in SINGLE_AUTO
 * mode the first barcode found is reported and scanning stops. Without a camera (or its permission)
 * the listener hears that scanning failed.
 */
@SuppressWarnings("deprecation")
public class BarcodeCaptureFragment extends Fragment implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String ARG_MODE = "scanning_mode";
    private static final String ARG_SCALE = "preview_scale_type";

    public interface BarcodeScanningListener {
        void onBarcodeScanned(Barcode barcode);

        void onBarcodesScanned(List<Barcode> barcodes);

        void onBarcodeScanningFailed(String reason);
    }

    private BarcodeScanningListener listener;
    private CameraSourcePreview preview;
    private Camera camera;
    private boolean done;

    /**
     * Mode and scale type go into the arguments bundle so they survive re-creation of the
     * fragment; mode() reads the mode back from there.
     */
    public static BarcodeCaptureFragment instantiate(MVBarcodeScanner.ScanningMode mode,
                                                     CameraSourcePreview.PreviewScaleType scaleType, int[] formats) {
        BarcodeCaptureFragment fragment = new BarcodeCaptureFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MODE, mode);
        args.putSerializable(ARG_SCALE, scaleType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(BarcodeScanningListener listener) {
        this.listener = listener;
    }

    private MVBarcodeScanner.ScanningMode mode() {
        // Falls back to SINGLE_AUTO when there are no arguments or the stored value is not a
        // ScanningMode, as with a fragment made by its no-argument constructor.
        Object mode = getArguments() == null ? null : getArguments().getSerializable(ARG_MODE);
        return mode instanceof MVBarcodeScanner.ScanningMode ? (MVBarcodeScanner.ScanningMode) mode : MVBarcodeScanner.ScanningMode.SINGLE_AUTO;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        preview = new CameraSourcePreview(requireContext());
        preview.getSurfaceView().getHolder().addCallback(this);
        return preview;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            fail("camera permission not granted");
            return;
        }
        try {
            // Camera.open() throws when the camera cannot be opened and returns null when there is
            // no back-facing camera; both cases end in the failure report below.
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            fail("no camera available");
            return;
        }
        // Set before the preview starts so that every frame, from the first, reaches
        // onPreviewFrame.
        camera.setPreviewCallback(this);
        startPreview(preview.getSurfaceView().getHolder());
    }

    @Override
    public void onPause() {
        releaseCamera();
        super.onPause();
    }

    @Override
    public void surfaceCreated(@NonNull SurfaceHolder holder) {
        startPreview(holder);
    }

    @Override
    public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera cam) {
        // done stops a single-mode scan from reporting again, and without a listener frames are
        // dropped without being decoded.
        if (done || listener == null || data == null) {
            return;
        }
        Camera.Size size = cam.getParameters().getPreviewSize();
        // The bytes are read as a luminance plane of the full preview size, uncropped; in the
        // default NV21 preview format the Y plane comes first.
        String text = BarcodeDecoder.decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0, size.width, size.height, false));
        if (text == null) {
            return;
        }
        Barcode barcode = new Barcode(text);
        // Any mode other than MULTIPLE, SINGLE_MANUAL included, ends scanning here, and the camera
        // is released before the listener hears of the hit.
        if (mode() != MVBarcodeScanner.ScanningMode.MULTIPLE) {
            done = true;
            releaseCamera();
        }
        // Both callbacks hear every hit; the list callback gets a one-element list.
        listener.onBarcodeScanned(barcode);
        listener.onBarcodesScanned(Collections.singletonList(barcode));
    }

    private void startPreview(SurfaceHolder holder) {
        // Returns quietly until the camera is open and the surface is valid; whichever of onResume
        // and surfaceCreated comes last starts the preview.
        if (camera == null || holder.getSurface() == null || !holder.getSurface().isValid()) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            fail(e.getMessage());
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // Clearing the callback first stops frames reaching onPreviewFrame during teardown;
            // nulling camera makes a second call, such as onPause after surfaceDestroyed, do
            // nothing.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void fail(String reason) {
        if (listener != null) {
            listener.onBarcodeScanningFailed(reason);
        }
    }
}
