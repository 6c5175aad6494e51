// Stand-in for RootEncoder (not served): a small working replacement with only the members this
// app calls, written from the app's own calls.
package com.pedro.library.rtmp;

import android.view.SurfaceView;

import com.pedro.common.ConnectChecker;

/**
 * Plain stand-in for the camera-to-RTMP streamer (a device is not rebuilt): it keeps its listener
 * and the url it streams to.
 */
public class RtmpCamera1 {
    private final ConnectChecker connectChecker;

    public RtmpCamera1(SurfaceView surfaceView, ConnectChecker connectChecker) {
        this.connectChecker = connectChecker;
    }

    public void startPreview() {
    }

    public void stopPreview() {
    }

    private String streamUrl;

    /** Readies the audio encoder; the stand-in has no microphone or codec that could refuse. */
    public boolean prepareAudio() {
        return true;
    }

    /** Readies the video encoder; the stand-in has no codec that could refuse. */
    public boolean prepareVideo() {
        return true;
    }

    /**
     * Starts sending to the RTMP url. No camera or server is reached here: the stand-in keeps the
     * url and tells its listener the connection started.
     */
    public void startStream(String url) {
        streamUrl = url;
        connectChecker.onConnectionStarted(url);
    }

    /** Stops sending; the listener hears the disconnection. */
    public void stopStream() {
        if (streamUrl != null) {
            streamUrl = null;
            connectChecker.onDisconnect();
        }
    }

    public boolean isStreaming() {
        return streamUrl != null;
    }

    /** The url being streamed to, null when not streaming. */
    public String getStreamUrl() {
        return streamUrl;
    }
}
