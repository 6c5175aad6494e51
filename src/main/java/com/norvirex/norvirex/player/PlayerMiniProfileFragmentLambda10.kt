/*
 * Each run passes the stored fragment, alone, to a static PlayerMiniProfileFragment method.
 */
package com.norvirex.norvirex.player

class `PlayerMiniProfileFragment$$ExternalSyntheticLambda10`(@JvmField val `f$0`: PlayerMiniProfileFragment) : Runnable {
    
    override fun run() {
        PlayerMiniProfileFragment.`$r8$lambda$ozds77FWbcpru65qcJmRldpqA74`(`f$0`)
    }
}
