package com.norvirex.norvirex.scorecard;

import com.norvirex.norvirex.model.scoring.ScoringOption;

/**
 * The scoring screen's menus hand the chosen option to their host through this: an option of the
 * side menu, an option of the bottom menu sheet, or a quick action by the id of its view.
 */
public interface OnSubSideMenuClick {
    void onSubSideMenuClick(ScoringOption scoringOption);

    void applyBottomQuickAction(ScoringOption scoringOption);

    void applyQuickAction(Integer id);
}
