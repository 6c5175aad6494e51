/*
 * Each run hands the stored fragment and a stored GraphConfig to a static
 * PlayerMiniProfileFragment method.
 */
package com.norvirex.norvirex.player

import com.norvirex.norvirex.model.GraphConfig

/**
 * Both references are fixed at construction, so repeated runs pass the same config object.
 */
class `PlayerMiniProfileFragment$$ExternalSyntheticLambda25`(@JvmField val `f$0`: PlayerMiniProfileFragment,
                                                @JvmField val `f$1`: GraphConfig) : Runnable {
    
    override fun run() {
        PlayerMiniProfileFragment.`$r8$lambda$tGHv8fc_xreI_ZY5Xi2auTrx4fY`(`f$0`, `f$1`)
    }
}
