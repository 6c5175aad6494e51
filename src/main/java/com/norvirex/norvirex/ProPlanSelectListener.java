package com.norvirex.norvirex;

import com.norvirex.norvirex.model.ProPlanItem;

/** Hears the plan picked in the Pro plans sheet (null when there was none to pick). */
public interface ProPlanSelectListener {
    void onPlanSelect(ProPlanItem plan);
}
