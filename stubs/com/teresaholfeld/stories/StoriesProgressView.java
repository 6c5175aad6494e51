// Stand-in for Stories (not served): a small working replacement with only the members this app
// calls, written from the app's own calls.
package com.teresaholfeld.stories;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/**
 * A row of bars, one per story. startStories fills the current bar over the story duration, then
 * moves to the next (onNext) until the last one ends (onComplete); skip and reverse jump a story
 * forward or back (onNext, onPrev); pause and resume hold the filling.
 */
public class StoriesProgressView extends LinearLayout {
    public interface StoriesListener {
        void onNext();

        void onPrev();

        void onComplete();
    }

    private static final int MAX = 1000;

    private StoriesListener listener;
    private long storyDuration = 2000L;
    private int current = -1;
    private ValueAnimator animator;

    public StoriesProgressView(Context context) {
        this(context, null);
    }

    public StoriesProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setStoriesCount(int count) {
        destroy();
        removeAllViews();
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            ProgressBar bar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            bar.setMax(MAX);
            LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(gap, 0, gap, 0);
            addView(bar, lp);
        }
    }

    public void setStoryDuration(long duration) {
        this.storyDuration = duration;
    }

    public void setStoriesListener(StoriesListener listener) {
        this.listener = listener;
    }

    private ProgressBar bar(int index) {
        return (ProgressBar) getChildAt(index);
    }

    public void startStories() {
        startStories(0);
    }

    public void startStories(int from) {
        if (getChildCount() == 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            bar(i).setProgress(i < from ? MAX : 0);
        }
        play(Math.max(0, Math.min(from, getChildCount() - 1)));
    }

    private void play(final int index) {
        cancelAnimator();
        current = index;
        final ValueAnimator a = ValueAnimator.ofInt(0, MAX);
        a.setDuration(storyDuration);
        a.addUpdateListener(v -> bar(index).setProgress((int) v.getAnimatedValue()));
        a.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && animator == a) {
                    next();
                }
            }
        });
        animator = a;
        a.start();
    }

    private void next() {
        if (current < 0) {
            return;
        }
        bar(current).setProgress(MAX);
        if (current + 1 < getChildCount()) {
            play(current + 1);
            if (listener != null) {
                listener.onNext();
            }
        } else {
            cancelAnimator();
            if (listener != null) {
                listener.onComplete();
            }
        }
    }

    public void skip() {
        next();
    }

    public void reverse() {
        if (current < 0) {
            return;
        }
        bar(current).setProgress(0);
        int previous = Math.max(0, current - 1);
        bar(previous).setProgress(0);
        play(previous);
        if (listener != null) {
            listener.onPrev();
        }
    }

    public void pause() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void resume() {
        if (animator != null) {
            animator.resume();
        }
    }

    /** Empties every bar and stops. */
    public void clear() {
        cancelAnimator();
        current = -1;
        for (int i = 0; i < getChildCount(); i++) {
            bar(i).setProgress(0);
        }
    }

    public void destroy() {
        cancelAnimator();
        current = -1;
    }

    private void cancelAnimator() {
        ValueAnimator a = animator;
        animator = null;
        if (a != null) {
            a.cancel();
        }
    }
}
