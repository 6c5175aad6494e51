/*
 * Sends each RadioGroup selection change to BattingInsightsFragment.lambda57 with the fragment,
 * group and checked id, which is -1 when cleared.
 */
package com.norvirex.norvirex.insights.player

import android.widget.RadioGroup

class BattingInsightsFragmentLambda57(
    private val fragment: BattingInsightsFragment
) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        BattingInsightsFragment.lambda57(fragment, group, checkedId)
    }
}
