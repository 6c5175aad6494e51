package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.model.SideMenuOptions;

/** A tap on an entry of the home screen's side menu, top-level or nested (SideMenuAdapterKt). */
public interface OnSubSideMenuClick {
    void onSubSideMenuClick(SideMenuOptions sideMenuOptions);
}
