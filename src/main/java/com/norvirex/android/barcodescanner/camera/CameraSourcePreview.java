package com.norvirex.android.barcodescanner.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

/** Where the camera's picture shows while barcodes are scanned. */
public class CameraSourcePreview extends FrameLayout {

    /** FIT_CENTER shows the whole picture; FILL fills the view and crops. */
    public enum PreviewScaleType {
        FIT_CENTER, FILL
    }

    private final SurfaceView surfaceView;

    public CameraSourcePreview(Context context) {
        this(context, null);
    }

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getSurfaceView() {
        return surfaceView;
    }
}
