package com.norvirex.norvirex;

/** Hears the option picked in a single-choice filter (its position and type or value). */
public interface InsightsFilter {
    void onApplyFilter(Integer selectedPosition, String filterType);
}
