/*
 * Each invoke passes the stored fragment, the stored PaywallConfig and an untyped, possibly null
 * value to a static PlayerMiniProfileFragment method.
 */
package com.norvirex.norvirex.player

import com.norvirex.norvirex.model.PaywallConfig

class `PlayerMiniProfileFragment$$ExternalSyntheticLambda29`(@JvmField val `f$0`: PlayerMiniProfileFragment, @JvmField val `f$1`: PaywallConfig) : Function1<Any?, Any?> {
    
    /**
     * The target's result is returned unchanged.
     */
    override fun invoke(value: Any?): Any? { return PlayerMiniProfileFragment.`$r8$lambda$Cv0braABZtNJiRGJs4dIUx4DDeI`(`f$0`, `f$1`, value) }
}
