package com.norvirex.android.util

import android.app.Activity
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R

/**
 * Runs the action when the marketplace is open in the signed-in user's country (the "+91" code, as
 * the feed's own post card checks it); otherwise, when showMessage is set, says it is not.
 */
fun Activity.checkMarketCountryEnable(action: () -> Unit, showMessage: Boolean) {
    if ("+91".equals(NorviRex.getApp().currentUser?.countryCode, ignoreCase = true)) {
        action()
    } else if (showMessage) {
        showBottomWarningBar(getString(R.string.market_not_available_in_country_msg))
    }
}
