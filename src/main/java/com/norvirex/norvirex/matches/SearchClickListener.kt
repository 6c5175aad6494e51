/*
 * Click listener that forwards the clicked view, together with the screen's view binding and
 * activity, to MatchesOfYourInterestActivity.onSearchClick.
 */
package com.norvirex.norvirex.matches

import android.view.View

import com.norvirex.norvirex.databinding.ActivityMatchesOfYourInterestBinding

internal class SearchClickListener(
    val binding: ActivityMatchesOfYourInterestBinding,
    val activity: MatchesOfYourInterestActivity
) : View.OnClickListener {
    override fun onClick(view: View): Unit = MatchesOfYourInterestActivity.onSearchClick(binding, activity, view)
}
