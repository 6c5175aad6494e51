/*
 * Calling run passes the stored fragment as the sole argument to a static
 * PlayerMiniProfileFragment method.
 */
package com.norvirex.norvirex.player

class `PlayerMiniProfileFragment$$ExternalSyntheticLambda12`(@JvmField val `f$0`: PlayerMiniProfileFragment) : Runnable {
    
    override fun run() {
        PlayerMiniProfileFragment.`$r8$lambda$bjd6BAG0UPkqSQYLY4sHG4NMedU`(`f$0`)
    }
}
