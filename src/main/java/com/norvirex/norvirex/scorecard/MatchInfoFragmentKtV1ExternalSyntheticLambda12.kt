/*
 * ViewSwitcher factory tied to one MatchInfoFragmentKtV1. The switcher gets each child it asks for
 * from makeView, and makeView returns the view that lambda12 builds for that fragment.
 */
package com.norvirex.norvirex.scorecard

import android.view.View
import android.widget.ViewSwitcher

public class MatchInfoFragmentKtV1ExternalSyntheticLambda12(val fragment: MatchInfoFragmentKtV1) : ViewSwitcher.ViewFactory {

    // android.widget.ViewSwitcher.ViewFactory
    override fun makeView(): View {
        return MatchInfoFragmentKtV1.lambda12(fragment)
    }
}
