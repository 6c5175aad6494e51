/*
 * Editor-action listener for the search field that delegates to
 * MatchesOfYourInterestActivity.onSearchEditorAction with the binding, view, action id and
 * nullable key event. Its Boolean result tells TextView whether the action was consumed.
 */
package com.norvirex.norvirex.matches

import android.view.KeyEvent
import android.widget.TextView

import com.norvirex.norvirex.databinding.ActivityMatchesOfYourInterestBinding

internal class SearchEditorActionListener(
    val binding: ActivityMatchesOfYourInterestBinding
) : TextView.OnEditorActionListener {
    override fun onEditorAction(
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean = MatchesOfYourInterestActivity.onSearchEditorAction(binding, view, actionId, event)
}
