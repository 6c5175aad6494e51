/*
 * Makes an AppCompat multi-autocomplete field work as an @mention field. The constructor installs
 * a tokenizer that marks the word from just after the nearest @ up to the cursor. It also adds a
 * text watcher that, after each edit, hands that word to the listener set with
 * setMentionTextChangedListener, so the screen can refill the adapter given to setMentionAdapter.
 * The base class opens the dropdown and replaces the word on a pick, using the same tokenizer.
 */
package com.norvirex.android.socialview.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView;

/**
 * A text field where typing @ starts a mention: the word after the @ goes to the mention listener
 * (so the screen can search), the mention adapter's suggestions drop down, and picking one writes
 * "@name " in place of the word.
 */
public class SocialAutoCompleteTextView extends AppCompatMultiAutoCompleteTextView {

    public interface OnChangedListener {
        void onChanged(SocialAutoCompleteTextView view, CharSequence text);
    }

    private OnChangedListener mentionTextChangedListener;

    public SocialAutoCompleteTextView(Context context) {
        this(context, null);
    }

    public SocialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A threshold of 1 lets the dropdown open as soon as one character follows the @.
        setThreshold(1);
        setTokenizer(new MentionTokenizer());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set there is nobody to search, so the token is not worked out
                // at all.
                if (mentionTextChangedListener == null) {
                    return;
                }
                int end = getSelectionEnd();
                int begin = new MentionTokenizer().findTokenStart(s, end);
                // The check on the character before begin tells a real mention apart from
                // findTokenStart's fallback of returning the cursor: "hi @jo" with the cursor at 6
                // gives begin 4 and reports "jo", while "hi jo" gives begin 5, charAt(4) is 'o',
                // and nothing is reported; right after a bare "@" begin equals the cursor and an
                // empty word is reported.
                if (begin > 0 && begin <= end && s.charAt(begin - 1) == '@') {
                    mentionTextChangedListener.onChanged(SocialAutoCompleteTextView.this, s.subSequence(begin, end));
                }
            }
        });
    }

    public <T> void setMentionAdapter(ArrayAdapter<T> adapter) {
        // What a pick writes comes from the adapter's filter: with MentionArrayAdapter it is the
        // username.
        setAdapter(adapter);
    }

    public void setMentionTextChangedListener(OnChangedListener listener) {
        mentionTextChangedListener = listener;
    }

    /** A mention runs from just after an @ to the cursor; picking one writes "@name ". */
    static final class MentionTokenizer implements Tokenizer {
        @Override
        public int findTokenStart(CharSequence text, int cursor) {
            int i = cursor;
            // Walks back from the cursor; a whitespace, or reaching index 0 with no @, means the
            // cursor is not in a mention, and the cursor itself is returned, giving an empty token
            // shorter than the threshold.
            while (i > 0 && text.charAt(i - 1) != '@') {
                if (Character.isWhitespace(text.charAt(i - 1))) {
                    return cursor;
                }
                i--;
            }
            return i > 0 ? i : cursor;
        }

        @Override
        public int findTokenEnd(CharSequence text, int cursor) {
            int i = cursor;
            // The token ends at the first whitespace at or after the cursor, or at the end of the
            // text.
            while (i < text.length() && !Character.isWhitespace(text.charAt(i))) {
                i++;
            }
            return i;
        }

        @Override
        public CharSequence terminateToken(CharSequence text) {
            // The @ stays in place because the token starts after it, so picking "jo" in "hi @j"
            // gives "hi @jo ".
            return text + " ";
        }
    }
}
