// Stand-in for RootEncoder (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package com.pedro.library.rtmp;

import android.view.SurfaceView;

import com.pedro.common.ConnectChecker;

/**
 * Plain stand-in for the camera-to-RTMP streamer (a device is not rebuilt): it keeps its surface
 * and listener and whether the preview is on.
 */
public class RtmpCamera1 {
    private final SurfaceView surfaceView;
    private final ConnectChecker connectChecker;
    private boolean onPreview;

    public RtmpCamera1(SurfaceView surfaceView, ConnectChecker connectChecker) {
        this.surfaceView = surfaceView;
        this.connectChecker = connectChecker;
    }

    public void startPreview() {
        onPreview = true;
    }

    public void stopPreview() {
        onPreview = false;
    }
}
