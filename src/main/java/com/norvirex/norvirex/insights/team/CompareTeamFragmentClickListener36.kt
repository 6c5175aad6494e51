/*
 * Forwards every click to CompareTeamFragment.handleClick36 with the fragment and layout binding
 * captured at construction, so the handler keeps no state itself.
 */
package com.norvirex.norvirex.insights.team

import android.view.View

import com.norvirex.norvirex.databinding.FragmentTeamCompareBinding

class CompareTeamFragmentClickListener36(private val fragment: CompareTeamFragment, private val binding: FragmentTeamCompareBinding) :
    View.OnClickListener {
    override fun onClick(view: View) {
        CompareTeamFragment.handleClick36(fragment, binding, view)
    }
}
