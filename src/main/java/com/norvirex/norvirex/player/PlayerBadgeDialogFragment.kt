package com.norvirex.norvirex.player

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.scorecard.CareerMilestoneAdapter

/**
 * The badges and milestones players reached in a match, one card each, opened at the tapped one.
 */
class PlayerBadgeDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val badges = args.getParcelableArrayList<PlayerBadgeData>(EXTRA_BADGES) ?: ArrayList()
        val source = args.getString(EXTRA_SOURCE)
        val recyclerView = RecyclerView(requireContext())
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        recyclerView.adapter = CareerMilestoneAdapter(R.layout.raw_career_milestone_item, badges)
        recyclerView.scrollToPosition(args.getInt(EXTRA_POSITION).coerceIn(0, (badges.size - 1).coerceAtLeast(0)))
        val title = if (source == MilestoneDialogSources.PAST_CAREER_MILESTONE.name) R.string.career_milestone_title
        else R.string.badges_unlocked_title
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setView(recyclerView)
            .setPositiveButton(R.string.btn_ok, null)
            .create()
    }

    companion object {
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_BADGES = "badges"
        private const val EXTRA_MATCH_ID = "match_id"
        private const val EXTRA_POSITION = "position"

        @JvmStatic
        @JvmOverloads
        fun show(
            fragmentManager: FragmentManager,
            source: MilestoneDialogSources,
            badges: ArrayList<PlayerBadgeData>,
            matchId: Int,
            position: Int = 0
        ) {
            val fragment = PlayerBadgeDialogFragment()
            fragment.arguments = Bundle().apply {
                putString(EXTRA_SOURCE, source.name)
                putParcelableArrayList(EXTRA_BADGES, badges)
                putInt(EXTRA_MATCH_ID, matchId)
                putInt(EXTRA_POSITION, position)
            }
            fragment.show(fragmentManager, "player_badges")
        }
    }
}
