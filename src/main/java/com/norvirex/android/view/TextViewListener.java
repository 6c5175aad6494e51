package com.norvirex.android.view;

/** Hears when a typing {@link TextView} starts and finishes its text. */
public interface TextViewListener {
    void onTextStart();

    void onTextFinish();
}
