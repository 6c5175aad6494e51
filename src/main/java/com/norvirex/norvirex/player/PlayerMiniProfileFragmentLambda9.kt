/*
 * Each run passes the stored fragment, alone, to a static PlayerMiniProfileFragment method.
 */
package com.norvirex.norvirex.player

class `PlayerMiniProfileFragment$$ExternalSyntheticLambda9`(@JvmField val `f$0`: PlayerMiniProfileFragment) : Runnable {
    
    override fun run() {
        PlayerMiniProfileFragment.`$r8$lambda$dj4Tqlrs6zG9k3bHO5UTylxYy08`(`f$0`)
    }
}
