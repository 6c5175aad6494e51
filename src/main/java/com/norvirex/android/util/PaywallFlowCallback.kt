package com.norvirex.android.util

import com.norvirex.android.view.PaywallPrimingCardView
import com.norvirex.norvirex.model.PaywallConfig

/**
 * The two ways a paywalled card opens: locked (the screen shows the lock over sample data), or
 * unlocked (the real data, with the priming card that advertises Pro when there is one).
 */
interface PaywallFlowCallback {
    fun onLocked(config: PaywallConfig?)

    fun onUnlocked(primingCardView: PaywallPrimingCardView?)
}
