/*
 * Click listener that captures a FragmentMatchInfoBinding rather than the fragment. It passes that
 * binding, with the clicked view, to MatchInfoFragmentKtV1.lambda6.
 */
package com.norvirex.norvirex.scorecard

import android.view.View

import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding

public class MatchInfoFragmentKtV1ExternalSyntheticLambda6(val binding: FragmentMatchInfoBinding) : View.OnClickListener {

    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        MatchInfoFragmentKtV1.lambda6(binding, view)
    }
}
