/*
 * Draws the controls of a video in a feed card: the player's controller calls attach once, then
 * reports play states, controller show/hide and progress ticks to the methods here. The whole view
 * stays hidden until the video plays. The progress line follows each tick. The centre button
 * follows both the play state and whether the controller is showing, so a paused video keeps its
 * button up.
 */
package com.norvirex.norvirex.shots.widget.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The controls of a video playing in a feed card (DKPlayer control component): a thin progress
 * line along the bottom while it plays, and a play/pause button in the middle that shows when the
 * controller is shown (a tap on the video) or the video is paused.
 */
public class FeedVideoControlView extends FrameLayout implements IControlComponent {

    /**
     * Set by attach; every use checks it for null, so a tap before attach does nothing.
     */
    private ControlWrapper mControlWrapper;
    private final ImageView mPlayButton;
    private final ProgressBar mProgress;

    public FeedVideoControlView(@NonNull Context context) {
        this(context, null);
    }

    public FeedVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FeedVideoControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Hidden until onPlayStateChanged reports playing, paused or completed.
        setVisibility(GONE);
        int size = PlayerUtils.dp2px(context, 48);
        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayButton.setVisibility(GONE);
        // Plays or pauses through the wrapper, whose state change then swaps this button's icon in
        // onPlayStateChanged.
        mPlayButton.setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.togglePlay();
        });
        addView(mPlayButton, new LayoutParams(size, size, Gravity.CENTER));
        mProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        addView(mProgress, new LayoutParams(LayoutParams.MATCH_PARENT, PlayerUtils.dp2px(context, 2), Gravity.BOTTOM));
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // The button shows when the controller shows or the video is not playing: paused with the
        // controller hidden still gives VISIBLE, while playing with it hidden gives GONE.
        boolean paused = mControlWrapper != null && !mControlWrapper.isPlaying();
        mPlayButton.setVisibility(isVisible || paused ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                // Cleared so a card that plays again starts with an empty line.
                mProgress.setProgress(0);
                break;
            case VideoView.STATE_PLAYING:
                setVisibility(VISIBLE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                // While playing, the button waits for a tap that shows the controller
                // (onVisibilityChanged).
                mPlayButton.setVisibility(GONE);
                // Starts the wrapper's progress updates, which arrive in setProgress.
                if (mControlWrapper != null) mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(VISIBLE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                mPlayButton.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
        // A length of zero or less (not known yet) leaves the line as it was. Otherwise the
        // maximum is the length, so position 15000 of 60000 ms fills a quarter.
        if (duration > 0) {
            mProgress.setMax(duration);
            mProgress.setProgress(position);
        }
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
