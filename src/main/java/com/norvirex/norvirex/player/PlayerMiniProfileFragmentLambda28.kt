/*
 * Each invoke passes the stored FragmentActivity, the stored fragment and a possibly null
 * PaywallConfig to a static PlayerMiniProfileFragment method.
 */
package com.norvirex.norvirex.player

import androidx.fragment.app.FragmentActivity
import com.norvirex.norvirex.model.PaywallConfig

class `PlayerMiniProfileFragment$$ExternalSyntheticLambda28`(@JvmField val `f$0`: FragmentActivity, @JvmField val `f$1`: PlayerMiniProfileFragment) : Function1<PaywallConfig?, Any?> {
    
    /**
     * The result is returned unchanged and may be null.
     */
    override fun invoke(paywallConfig: PaywallConfig?): Any? { return PlayerMiniProfileFragment.`$r8$lambda$Q8xuMCX_vcu5ONCXx9fztxP48Js`(`f$0`, `f$1`, paywallConfig) }
}
