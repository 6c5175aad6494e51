package com.norvirex.android.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's TextView: the AppCompat widget. With a letter duration set, each text that is set
 * afterwards types itself out one letter per duration, telling the listener when it starts and ends.
 */
public class TextView extends AppCompatTextView {

    private long letterDuration;
    private TextViewListener listener;
    private CharSequence typedText;
    private int typedCount;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            if (typedText == null) {
                return;
            }
            typedCount++;
            TextView.super.setText(typedText.subSequence(0, typedCount), BufferType.NORMAL);
            if (typedCount < typedText.length()) {
                postDelayed(this, letterDuration);
            } else {
                typedText = null;
                if (listener != null) {
                    listener.onTextFinish();
                }
            }
        }
    };

    public TextView(Context context) {
        super(context);
    }

    public TextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public long getLetterDuration() {
        return letterDuration;
    }

    public void setLetterDuration(long letterDuration) {
        this.letterDuration = letterDuration;
    }

    public void setListener(TextViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The fields are not set yet while the super constructor sets the layout's text.
        if (letterDuration <= 0 || text == null || text.length() == 0) {
            typedText = null;
            super.setText(text, type);
            return;
        }
        removeCallbacks(typeNext);
        typedText = text;
        typedCount = 0;
        super.setText("", type);
        if (listener != null) {
            listener.onTextStart();
        }
        postDelayed(typeNext, letterDuration);
    }
}
