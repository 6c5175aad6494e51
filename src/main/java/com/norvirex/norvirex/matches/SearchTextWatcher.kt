/*
 * Keeps the matches screen in step with the search box. After each edit it switches between the
 * search-type list and the match list, and it copies the current text into every search tab. Only
 * afterTextChanged changes any state.
 */
package com.norvirex.norvirex.matches

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.norvirex.norvirex.R
import com.norvirex.norvirex.databinding.ActivityMatchesOfYourInterestBinding
import com.norvirex.norvirex.model.TitleValueModel

internal class SearchTextWatcher(
    val binding: ActivityMatchesOfYourInterestBinding,
    val activity: MatchesOfYourInterestActivity
) : TextWatcher {
    public override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    public override fun afterTextChanged(s: Editable?) {
        // Null or empty text shows the switches statement, and any text hides it.
        if (s.isNullOrEmpty()) {
            binding.viewSearch.textSwitchesStatement.visibility = View.VISIBLE
        } else {
            binding.viewSearch.textSwitchesStatement.visibility = View.GONE
        }
        // Typing "a", for example, shows rvSearchType and hides rvMatches. Deleting back to an
        // empty box reverses this.
        if (s.toString().isNotEmpty()) {
            binding.viewSearch.imgToolCross.setImageResource(R.drawable.ic_clear_enabled)
            binding.viewSearch.imgToolCross.visibility = View.VISIBLE
            binding.rvSearchType.visibility = View.VISIBLE
            binding.rvMatches.visibility = View.GONE
            binding.emptyView.root.visibility = View.GONE
        } else {
            binding.rvSearchType.visibility = View.GONE
            binding.viewSearch.imgToolCross.visibility = View.GONE
            binding.rvMatches.visibility = View.VISIBLE
            // Clearing the text also resets searchType and reloads the match list.
            activity.searchType = ""
            activity.getMyMatches(null, null, true, "", "")
        }
        // Every tab gets the same text, so the redrawn search list reflects what was typed.
        activity.searchTabs?.forEach { titleValueModel: TitleValueModel ->
            titleValueModel.value = s.toString()
        }
        activity.searchNewAdapter?.notifyDataSetChanged()
    }

    public override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        if (binding.viewSearch.edtToolSearch.getText().toString().length > 0) {
        }
    }
}
