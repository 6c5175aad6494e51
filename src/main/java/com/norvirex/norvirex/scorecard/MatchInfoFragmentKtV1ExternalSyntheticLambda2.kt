/*
 * Click listener that holds one MatchInfoFragmentKtV1 and passes it, with the clicked view, to the
 * class-level lambda2 handler.
 */
package com.norvirex.norvirex.scorecard

import android.view.View

public class MatchInfoFragmentKtV1ExternalSyntheticLambda2(val fragment: MatchInfoFragmentKtV1) : View.OnClickListener {

    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        MatchInfoFragmentKtV1.lambda2(fragment, view)
    }
}
