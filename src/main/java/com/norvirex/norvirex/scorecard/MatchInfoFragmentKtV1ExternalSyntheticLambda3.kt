/*
 * Click listener that holds one MatchInfoFragmentKtV1 and passes it, with the clicked view, to the
 * class-level lambda3 handler.
 */
package com.norvirex.norvirex.scorecard

import android.view.View

public class MatchInfoFragmentKtV1ExternalSyntheticLambda3(val fragment: MatchInfoFragmentKtV1) : View.OnClickListener {

    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        MatchInfoFragmentKtV1.lambda3(fragment, view)
    }
}
