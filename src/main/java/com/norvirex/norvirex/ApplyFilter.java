package com.norvirex.norvirex;

/** Hears a filter page asking to reset every filter. */
public interface ApplyFilter {
    void onResetClick();
}
