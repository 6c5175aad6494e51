/*
 * Click listener that hands the held fragment and the clicked view to setReactionAdapter's handler
 * ending in lambda$10.
 */
package com.norvirex.norvirex.scorecard

import android.view.View

class DugoutFragmentKtExternalSyntheticLambda10(val fragment: DugoutFragmentKt) : View.OnClickListener {

    override fun onClick(view: View) {
        DugoutFragmentKt.`setReactionAdapter$lambda$22$lambda$19$lambda$16$lambda$13$lambda$10`(fragment, view)
    }

}
