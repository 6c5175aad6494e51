/*
 * Builds a translucent bottom bar in code (play/pause, position, seek bar, length, full-screen
 * button) and keeps it in step with the player through the component callbacks. Play states decide
 * whether the whole view and the bar show, and progress ticks move the seek bar and both times. A
 * drag on the seek bar takes over from those ticks until it ends in a seek. The whole view stays
 * hidden until playback starts, and subclasses reach the full-screen button through the protected
 * field.
 */
package com.norvirex.norvirex.shots.widget.component;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * The controls of a video on demand (DKPlayer control component): a bottom bar with play/pause,
 * the position and the length, a seek bar the user drags to move through the video, and a button
 * that takes the player to full screen and back. The bar shows with the controller (a tap on the
 * video) and while the video is paused.
 */
public class VodControlView extends FrameLayout implements IControlComponent,
        SeekBar.OnSeekBarChangeListener {

    /**
     * Set by attach; the null checks make taps and drags before attach do nothing.
     */
    private ControlWrapper mControlWrapper;
    private final LinearLayout mBottomBar;
    private final ImageView mPlayButton;
    private final TextView mCurrTime;
    private final TextView mTotalTime;
    private final SeekBar mSeekBar;
    /**
     * Protected so a subclass can hide it.
     */
    protected final ImageView mFullScreen;
    /**
     * True between the start and end of a drag on the seek bar. setProgress does nothing then, so
     * the thumb is not pulled back to the playing position under the finger.
     */
    private boolean mIsDragging;

    public VodControlView(@NonNull Context context) {
        this(context, null);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        int pad = PlayerUtils.dp2px(context, 8);
        mBottomBar = new LinearLayout(context);
        mBottomBar.setGravity(Gravity.CENTER_VERTICAL);
        mBottomBar.setPadding(pad, pad, pad, pad);
        mBottomBar.setBackgroundColor(0x99000000);
        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mPlayButton.setOnClickListener(v -> {
            if (mControlWrapper != null) mControlWrapper.togglePlay();
        });
        mCurrTime = timeText(context);
        mTotalTime = timeText(context);
        mSeekBar = new SeekBar(context);
        mSeekBar.setOnSeekBarChangeListener(this);
        int size = PlayerUtils.dp2px(context, 36);
        mBottomBar.addView(mPlayButton, new LinearLayout.LayoutParams(size, size));
        mBottomBar.addView(mCurrTime);
        // Weight 1 with zero width gives the seek bar all the width the buttons and times leave.
        mBottomBar.addView(mSeekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mBottomBar.addView(mTotalTime);
        mFullScreen = new ImageView(context);
        mFullScreen.setImageResource(android.R.drawable.ic_menu_crop);
        mFullScreen.setOnClickListener(v -> {
            // Full screen needs the host activity, found by walking the view's context; when no
            // activity is found the tap does nothing.
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (mControlWrapper != null && activity != null) mControlWrapper.toggleFullScreen(activity);
        });
        mBottomBar.addView(mFullScreen, new LinearLayout.LayoutParams(size, size));
        addView(mBottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private static TextView timeText(Context context) {
        TextView text = new TextView(context);
        text.setTextColor(0xFFFFFFFF);
        // Both times read zero until the first progress tick.
        text.setText(PlayerUtils.stringForTime(0));
        return text;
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
        // The bar shows with the controller and stays up while the video is not playing, for
        // example when it is paused with the controller hidden.
        boolean paused = mControlWrapper != null && !mControlWrapper.isPlaying();
        mBottomBar.setVisibility(isVisible || paused ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case VideoView.STATE_IDLE:
            case VideoView.STATE_PREPARING:
            case VideoView.STATE_START_ABORT:
            case VideoView.STATE_ERROR:
                setVisibility(GONE);
                // Reset so the next video starts from an empty bar.
                mSeekBar.setProgress(0);
                break;
            case VideoView.STATE_PLAYING:
                setVisibility(VISIBLE);
                // On play the bar follows whether the controller is showing, so the bar that a
                // pause forced up goes away unless the user has the controls open.
                mBottomBar.setVisibility(mControlWrapper != null && mControlWrapper.isShowing() ? VISIBLE : GONE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                if (mControlWrapper != null) mControlWrapper.startProgress();
                break;
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(VISIBLE);
                mBottomBar.setVisibility(VISIBLE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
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
        // An unknown length (zero or less) or a drag in progress leaves the bar and times
        // untouched.
        if (mIsDragging || duration <= 0) {
            return;
        }
        // The bar's range is the length itself, so the progress a drag ends on is a position the
        // player can seek to directly.
        mSeekBar.setMax(duration);
        mSeekBar.setProgress(position);
        mCurrTime.setText(PlayerUtils.stringForTime(position));
        mTotalTime.setText(PlayerUtils.stringForTime(duration));
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Only user drags change the position text here; ticks set it in setProgress.
            mCurrTime.setText(PlayerUtils.stringForTime(progress));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        mIsDragging = true;
        if (mControlWrapper != null) {
            // Progress ticks and the controller's auto-hide stop while dragging, so neither moves
            // nor hides the bar under the finger.
            mControlWrapper.stopProgress();
            mControlWrapper.stopFadeOut();
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mIsDragging = false;
        if (mControlWrapper != null) {
            // Seeks to where the thumb was let go, then restarts the ticks and the auto-hide that
            // the drag start stopped.
            mControlWrapper.seekTo(seekBar.getProgress());
            mControlWrapper.startProgress();
            mControlWrapper.startFadeOut();
        }
    }
}
