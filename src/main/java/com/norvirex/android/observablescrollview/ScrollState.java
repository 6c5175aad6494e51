package com.norvirex.android.observablescrollview;

/** Which way a scroll went when the finger lifted. */
public enum ScrollState {
    STOP, UP, DOWN
}
