/*
 * Reads the URL and the share flag from the launching intent, wires the share button, and leaves
 * at once when the URL is empty. Otherwise it attaches a MediaController and sets the URI;
 * playback begins only in the prepared listener, which also hides the progress bar. onPause pauses
 * the view while the screen is hidden.
 */
package com.norvirex.norvirex;

import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.norvirex.android.util.Utils;

/**
 * Plays one video from its URL ("extra_video_url") full screen with the platform player and its
 * controls; "extra_is_share" offers the link for sharing.
 */
public class VideoStreamingActivity extends ScreenCaptureActivity {
    public VideoView videoView;
    public ProgressBar progressBar;
    public String videoUrl;
    public boolean isShare;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_streaming);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        videoUrl = getIntent().getStringExtra("extra_video_url");
        isShare = getIntent().getBooleanExtra("extra_is_share", false);
        videoView = findViewById(R.id.videoView);
        progressBar = findViewById(R.id.progressBar);
        View share = findViewById(R.id.btnShare);
        // The share button is wired before the empty-URL check, but on an empty URL the screen
        // finishes anyway.
        share.setVisibility(isShare ? View.VISIBLE : View.GONE);
        share.setOnClickListener(v -> Utils.shareText(this, videoUrl));
        // Finishing here means setVideoURI is never handed an empty value.
        if (Utils.isEmptyString(videoUrl)) {
            finish();
            return;
        }
        MediaController controller = new MediaController(this);
        controller.setAnchorView(videoView);
        videoView.setMediaController(controller);
        // Registered before setVideoURI starts preparing, so the prepared event always finds its
        // listener.
        videoView.setOnPreparedListener(mp -> {
            progressBar.setVisibility(View.GONE);
            videoView.start();
        });
        videoView.setVideoURI(Uri.parse(videoUrl));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow does whatever back does.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
        }
    }
}
