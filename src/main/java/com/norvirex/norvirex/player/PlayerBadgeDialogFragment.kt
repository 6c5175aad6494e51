/*
 * show packs the source enum's name, the badge list, the match id and the start index into the
 * arguments. onCreateView reads them back and builds a ViewPager in code, with one
 * PlayerBadgeFragment page per badge; this dialog is passed to each page as its callback.
 */
package com.norvirex.norvirex.player

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.model.PlayerBadgeData
import com.norvirex.norvirex.tournament.CommonPagerAdapter

/**
 * The badges and milestones players reached in a match, one badge card (PlayerBadgeFragment) a
 * page, opened at the tapped one.
 */
class PlayerBadgeDialogFragment : DialogFragment(), PlayerBadgeFragment.InnerFragmentCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar; a theme of 0 keeps the default dialog theme.
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        @Suppress("DEPRECATION")
        val badges = args.getParcelableArrayList<PlayerBadgeData>(EXTRA_BADGES) ?: ArrayList()
        // The name that show stored is turned back into the enum; with no source argument the
        // value is null.
        val source = args.getString(EXTRA_SOURCE)?.let { MilestoneDialogSources.valueOf(it) }
        val pager = ViewPager(requireContext())
        // Built in code rather than inflated, so the pager is given an id here.
        pager.id = R.id.viewPager
        // The pages belong to the dialog's child fragment manager, not to the host's.
        val adapter = CommonPagerAdapter(childFragmentManager, 0)
        badges.forEach {
            // A badge without a name gets an empty page title.
            adapter.addFragment(PlayerBadgeFragment.newInstance(it, args.getInt(EXTRA_MATCH_ID), source, this), it.badgeName ?: "")
        }
        pager.adapter = adapter
        // The start page is clamped into the list: for example, position 7 with 3 badges opens
        // page 2, and an empty list gives 0.
        pager.currentItem = args.getInt(EXTRA_POSITION).coerceIn(0, (badges.size - 1).coerceAtLeast(0))
        return pager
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
