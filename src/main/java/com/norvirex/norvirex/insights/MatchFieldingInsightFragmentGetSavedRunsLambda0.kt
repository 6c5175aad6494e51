package com.norvirex.norvirex.insights

import com.norvirex.norvirex.databinding.FragmentMatchFieldingInsightsBinding

/** Runnable that forwards to the saved runs callback's delayed lock update. */
class MatchFieldingInsightFragmentGetSavedRunsLambda0(
    private val fragment: MatchFieldingInsightFragment,
    private val binding: FragmentMatchFieldingInsightsBinding
) : Runnable {

    /**
     * Passes on the fragment and binding that were captured when this runnable was created.
     */
    override fun run() = com.norvirex.norvirex.insights.MatchFieldingInsightFragmentGetSavedRuns.runLockUpdate(fragment, binding)
}
