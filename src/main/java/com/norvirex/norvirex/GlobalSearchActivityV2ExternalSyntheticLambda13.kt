/*
 * ViewSwitcher factory in which each makeView call returns the view that
 * GlobalSearchActivityV2.makeHintSwitcherView builds for the bound activity.
 */
package com.norvirex.norvirex

import android.view.View
import android.widget.ViewSwitcher

class GlobalSearchActivityV2ExternalSyntheticLambda13(val activity: GlobalSearchActivityV2) : ViewSwitcher.ViewFactory {
    override fun makeView(): View {
        return GlobalSearchActivityV2.makeHintSwitcherView(activity)
    }
}
