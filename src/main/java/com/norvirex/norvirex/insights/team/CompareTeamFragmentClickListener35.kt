/*
 * Hands each click on its view to CompareTeamFragment.handleClick35, passing along the fragment it
 * was built with.
 */
package com.norvirex.norvirex.insights.team

import android.view.View

class CompareTeamFragmentClickListener35(private val fragment: CompareTeamFragment) :
    View.OnClickListener {
    override fun onClick(view: View) {
        CompareTeamFragment.handleClick35(fragment, view)
    }
}
