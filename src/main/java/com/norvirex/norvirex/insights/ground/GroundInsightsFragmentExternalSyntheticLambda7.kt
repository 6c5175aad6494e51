/*
 * Click listener that keeps the fragment and its FragmentGroundInsightsBinding, and on each click
 * passes both, with the clicked view, to a static GroundInsightsFragment method.
 */
package com.norvirex.norvirex.insights.ground

import android.view.View
import com.norvirex.norvirex.databinding.FragmentGroundInsightsBinding

class GroundInsightsFragmentExternalSyntheticLambda7(
    val fragment: GroundInsightsFragment,
    val binding: FragmentGroundInsightsBinding
) : View.OnClickListener {
    override fun onClick(view: View) {
        GroundInsightsFragment.`$r8$lambda$1iKC9MMPZlxJpZEqcd0Z6E13fZs`(this.fragment, this.binding, view)
    }
}
