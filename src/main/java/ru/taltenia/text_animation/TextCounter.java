package ru.taltenia.text_animation;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import java.util.Locale;

/**
 * Counts a number up (or down) in a TextView: from `from` to `to` over the duration, fps frames a
 * second. The type says how the number is written (TYPE_LONG whole, TYPE_FLOAT with
 * one decimal); the mode how it moves (MODE_UNIFORM at an even pace, MODE_ACCELERATE speeding up,
 * MODE_DECELERATE slowing down). The last frame always shows `to`.
 */
public class TextCounter {
    public static final int TYPE_FLOAT = 2;
    public static final int TYPE_LONG = 3;
    public static final int MODE_UNIFORM = 1;
    public static final int MODE_ACCELERATE = 2;
    public static final int MODE_DECELERATE = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView textView;
    private int type = TYPE_LONG;
    private int fps = 30;
    private int mode = MODE_UNIFORM;
    private long from;
    private long to;
    private long duration = 1000;

    public static Builder newBuilder() {
        return new TextCounter().new Builder();
    }

    /** Shows `from`, then one frame every 1000 / fps ms until `to`. */
    public void start() {
        final int frames = (int) Math.max(1, duration * fps / 1000);
        final long frameMs = Math.max(1, 1000 / Math.max(1, fps));
        show(from);
        for (int i = 1; i <= frames; i++) {
            final float progress = (float) i / frames;
            handler.postDelayed(() -> show(valueAt(progress)), frameMs * i);
        }
    }

    private double valueAt(float progress) {
        float eased = mode == MODE_ACCELERATE ? progress * progress
                : mode == MODE_DECELERATE ? 1 - (1 - progress) * (1 - progress) : progress;
        return progress >= 1f ? to : from + (to - from) * (double) eased;
    }

    private void show(double value) {
        textView.setText(type == TYPE_FLOAT ? String.format(Locale.US, "%.1f", value) : String.valueOf(Math.round(value)));
    }

    public class Builder {
        public Builder setTextView(TextView view) {
            textView = view;
            return this;
        }

        public Builder setType(int numberType) {
            type = numberType;
            return this;
        }

        public Builder setFPS(int framesPerSecond) {
            fps = framesPerSecond;
            return this;
        }

        public Builder setMode(int countMode) {
            mode = countMode;
            return this;
        }

        public Builder from(long start) {
            from = start;
            return this;
        }

        public Builder to(long end) {
            to = end;
            return this;
        }

        public Builder setDuration(long millis) {
            duration = millis;
            return this;
        }

        public TextCounter build() {
            if (textView == null) {
                throw new IllegalStateException("TextCounter needs a TextView: call setTextView()");
            }
            return TextCounter.this;
        }
    }
}
