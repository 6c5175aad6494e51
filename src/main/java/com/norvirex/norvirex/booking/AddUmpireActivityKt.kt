package com.norvirex.norvirex.booking

import com.norvirex.norvirex.R

/**
 * Registers the user as an umpire: the scorer's form (name, city, mobile, fees, experience,
 * photo) sent as an umpire.
 */
class AddUmpireActivityKt : AddScorerActivityKt() {
    override val serviceType = 1
    override val addTitle = R.string.add_umpire
}
