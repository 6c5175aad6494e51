/*
 * Click listener that captures a FragmentMatchInfoBinding rather than the fragment. It passes that
 * binding, with the clicked view, to MatchInfoFragmentKtV1.lambda5.
 */
package com.norvirex.norvirex.scorecard

import android.view.View

import com.norvirex.norvirex.databinding.FragmentMatchInfoBinding

public class MatchInfoFragmentKtV1ExternalSyntheticLambda5(val binding: FragmentMatchInfoBinding) : View.OnClickListener {

    // android.view.View.OnClickListener
    override fun onClick(view: View) {
        MatchInfoFragmentKtV1.lambda5(binding, view)
    }
}
