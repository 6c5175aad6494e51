/*
 * Runnable that, when run, hands its stored Team and then its fragment to a static method of
 * CompareTeamFragment.
 */
package com.norvirex.norvirex.insights.team

import com.norvirex.norvirex.model.Team

class CompareTeamFragmentExternalSyntheticLambda0(
    @JvmField val `f$0`: Team,
    @JvmField val `f$1`: CompareTeamFragment
) : Runnable {

    override fun run() {
        CompareTeamFragment.`$r8$lambda$Tz3CCHC2M6Tp1cfp4o1w2nHj040`(`f$0`, `f$1`)
    }
}
