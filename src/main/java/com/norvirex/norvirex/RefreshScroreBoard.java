package com.norvirex.norvirex;

import org.json.JSONObject;

/** Hears a scoreboard page's new data (or its error) so the host refreshes the score. */
public interface RefreshScroreBoard {
    void refreshScore(JSONObject data, String errorMessage, boolean isError, int position, boolean isRefresh,
                      boolean isMatchPointTable, boolean isPush);
}
