/*
 * Runnable that, when run, passes its stored fragment and then its TextView to a static method of
 * CompareTeamFragment.
 */
package com.norvirex.norvirex.insights.team

import com.norvirex.android.view.TextView

class CompareTeamFragmentExternalSyntheticLambda1(
    @JvmField val `f$0`: CompareTeamFragment,
    @JvmField val `f$1`: TextView
) : Runnable {

    override fun run() {
        CompareTeamFragment.`$r8$lambda$zTsWtS94K2ZxxJnXoryvhRPL60M`(`f$0`, `f$1`)
    }
}
