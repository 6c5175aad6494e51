/*
 * Passes each RadioGroup selection change, the group and its checked button id, to a static
 * BowlingInsightsFragment method together with the stored fragment.
 */
package com.norvirex.norvirex.insights.player

import android.widget.RadioGroup

public class `BowlingInsightsFragment$$ExternalSyntheticLambda48`(
    @JvmField public val `f$0`: BowlingInsightsFragment
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(radioGroup: RadioGroup, i: Int) {
        BowlingInsightsFragment.`$r8$lambda$fNjTwXzRTFCIugEqvxrwFRL8mlE`(this.`f$0`, radioGroup, i)
    }
}
