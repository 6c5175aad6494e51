/*
 * Passes one field's three TextWatcher callbacks on to an OnTextWatcher, adding the field as first
 * argument, so one handler can serve several fields, each wrapped in its own instance.
 */
package com.norvirex.android.view;

import android.text.Editable;
import android.text.TextWatcher;

/** Watches one field and hands its text events, with the field, to a shared {@link OnTextWatcher}. */
public class MultiTextWatcher implements TextWatcher {

    private final EditText editText;
    private OnTextWatcher onTextWatcher;

    public MultiTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * The watcher is registered on the field only here, so its callbacks reach onTextWatcher only
     * once it is set. Returns this so the call chains onto the constructor.
     */
    public MultiTextWatcher setOnTextWatcher(OnTextWatcher onTextWatcher) {
        this.onTextWatcher = onTextWatcher;
        editText.addTextChangedListener(this);
        return this;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        onTextWatcher.beforeTextChanged(editText, s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        onTextWatcher.onTextChanged(editText, s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        onTextWatcher.afterTextChanged(editText, s);
    }
}
