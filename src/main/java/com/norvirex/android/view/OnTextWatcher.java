package com.norvirex.android.view;

import android.text.Editable;

/** A text watcher that is told which of several fields changed (see {@link MultiTextWatcher}). */
public interface OnTextWatcher {
    void beforeTextChanged(EditText editText, CharSequence s, int start, int count, int after);

    void onTextChanged(EditText editText, CharSequence s, int start, int before, int count);

    void afterTextChanged(EditText editText, Editable editable);
}
