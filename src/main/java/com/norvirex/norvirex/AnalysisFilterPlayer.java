package com.norvirex.norvirex;

import android.text.SpannableString;

/** Hears a filter applied with its values and the text that describes it. */
public interface AnalysisFilterPlayer {
    void onApplyFilter(Integer filterType, String value, String secondValue, String thirdValue, SpannableString description);
}
