package com.norvirex.android.chips;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.chip.ChipGroup;

/** A wrapping group of chips (the tags of a tournament). */
public class ChipsView extends ChipGroup {

    public ChipsView(Context context) {
        super(context);
    }

    public ChipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
