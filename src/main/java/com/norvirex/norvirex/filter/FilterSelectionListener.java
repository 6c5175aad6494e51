package com.norvirex.norvirex.filter;

import java.util.Map;

/** Hears the filters chosen in the filter sheet, as query parameter to the chosen option ids (comma-separated). */
public interface FilterSelectionListener {
    void onFiltersApplied(Map<String, String> queryMap);
}
