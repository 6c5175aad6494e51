/*
 * Wraps fragment logic as a Kotlin function taking a possibly null PaywallPrimingCardView, passed
 * with the stored fragment to a static method.
 */
package com.norvirex.norvirex.player

import com.norvirex.android.view.PaywallPrimingCardView

class `PlayerMiniProfileFragment$$ExternalSyntheticLambda27`(@JvmField val `f$0`: PlayerMiniProfileFragment) : Function1<PaywallPrimingCardView?, Any?> {
    
    /**
     * The target's result is returned unchanged, and it may be null.
     */
    override fun invoke(obj: PaywallPrimingCardView?): Any? { return PlayerMiniProfileFragment.`$r8$lambda$XxyU3GXFqp88OUtp3mJguEBcw_I`(`f$0`, obj) }
}
