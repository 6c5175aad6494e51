/*
 * Shows the players' mini profiles in a full-screen translucent dialog, as a ViewPager2 with one
 * PlayerMiniProfileFragment page per player id, opened on the chosen player. show() checks the
 * position and puts the ids, the chosen id and the source into the arguments. onCreate reads them
 * back, and onViewCreated builds the pager and logs the opening. Each page gets this dialog as its
 * InnerFragmentCallback, so any page can close the whole dialog through dismissDialog. Each page
 * also gets a FollowListener taken from the parent fragment or, failing that, the activity.
 */
package com.norvirex.norvirex.player

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.databinding.PlayerMiniProfileDialogFragmentV1Binding
import com.norvirex.norvirex.newsfeed.FollowListener

/**
 * The players' mini profile cards over the screen, one page a player of the list it was opened
 * from (swipe to the next), starting at the player tapped. Arguments: "extra_player_ids",
 * "extra_player_id" and "extra_from_scource". A tap outside the card closes it.
 */
class PlayerMiniProfileDialogFragmentKt : DialogFragment(), PlayerMiniProfileFragment.InnerFragmentCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside that span; hence the
     * safe calls.
     */
    private var binding: PlayerMiniProfileDialogFragmentV1Binding? = null
    /**
     * Page order of the pager; filled from the arguments in onCreate and read by the adapter for
     * its count and pages.
     */
    private var playerIds = ArrayList<Int>()
    /**
     * The id to open on; 0 when the argument is missing.
     */
    private var playerId = 0
    var source: String? = null

    companion object {
        /** The cards of playerIds, starting at the one at position. */
        fun show(fragmentManager: FragmentManager, playerIds: ArrayList<Int>?, position: Int, source: String?) {
            // A null list counts as empty, so the bounds check below turns it away.
            val ids = playerIds ?: ArrayList()
            // An out-of-range position opens nothing, instead of throwing on ids[position]; for
            // example, 3 ids with position 3 returns here.
            if (position < 0 || position >= ids.size) {
                return
            }
            val dialog = PlayerMiniProfileDialogFragmentKt()
            dialog.arguments = Bundle().apply {
                putIntegerArrayList("extra_player_ids", ids)
                // The id travels rather than the index, and onViewCreated finds its page again
                // with indexOf.
                putInt("extra_player_id", ids[position])
                putString("extra_from_scource", source)
            }
            dialog.show(fragmentManager, "PlayerMiniProfile")
        }

        /** For Java callers: the player ids of a list (rows without one are left out). */
        @JvmStatic
        fun <T> getPlayerIds(list: List<T>, playerId: (T) -> Int?): ArrayList<Int> = list.getPlayerIds(playerId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent_NoTitleBar)
        // A missing list, or missing arguments, gives an empty list, so the pager then has no
        // pages.
        playerIds = arguments?.getIntegerArrayList("extra_player_ids") ?: ArrayList()
        // Bundle.getInt gives 0 for a missing key, and a null bundle also gives 0 here.
        playerId = arguments?.getInt("extra_player_id") ?: 0
        source = arguments?.getString("extra_from_scource")
        // A positive id missing from the list is put first so it still gets a page: ids [7, 9]
        // with id 4 become [4, 7, 9], and the pager opens at 0. An id of 0 or less is never added.
        if (playerId > 0 && !playerIds.contains(playerId)) {
            playerIds.add(0, playerId)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A black with 0x99 alpha (153/255, about 60%) dims the screen around the card.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.parseColor("#99000000")))
        // A full-screen window lets the outside area fill the screen and catch the taps that close
        // the dialog.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlayerMiniProfileDialogFragmentV1Binding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null when neither the parent fragment nor the activity is a FollowListener; pages then
        // get null.
        val followListener = (parentFragment as? FollowListener) ?: (activity as? FollowListener)
        binding?.apply {
            animationView.visibility = View.GONE
            viewKonfetti.visibility = View.GONE
            tvViewInsights.visibility = View.GONE
            viewAd.root.visibility = View.GONE
            rtlOutSide.setOnClickListener { dismissDialog() }
            // Tied to this dialog, so the pages live in its child fragment manager and follow its
            // lifecycle.
            viewPager.adapter = object : FragmentStateAdapter(this@PlayerMiniProfileDialogFragmentKt) {
                // Reads playerIds when asked, so it reflects the list as onCreate left it.
                override fun getItemCount(): Int = playerIds.size
                override fun createFragment(position: Int): Fragment =
                    PlayerMiniProfileFragment.newInstance(playerIds[position], this@PlayerMiniProfileDialogFragmentKt, followListener)
            }
            // indexOf gives -1 when playerId is not in the list (for example 0 with an empty
            // argument), and coerceAtLeast turns that into page 0. false skips the scroll
            // animation.
            viewPager.setCurrentItem(playerIds.indexOf(playerId).coerceAtLeast(0), false)
            showSwipeHintOnce()
        }
        // Any exception from logging is caught so it cannot stop the dialog; a null source is
        // logged as an empty string.
        try {
            FirebaseHelper.getInstance(activity).logEvent("player_mini_profile_open", "source", source ?: "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * With more than one card, the first opening shows that the cards swipe; a tap closes the hint.
     */
    private fun showSwipeHintOnce() {
        val preferences = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
        // Only with two or more cards is there anything to swipe to, and only if the flag was
        // never stored.
        val show = playerIds.size > 1 && !preferences.getBoolean("pref_mini_profile_swipe_hint_shown", false)
        binding?.rtlOnBoarding?.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            // Stored when the hint appears, not when it is tapped, so closing the dialog without a
            // tap still counts as shown.
            preferences.putBoolean("pref_mini_profile_swipe_hint_shown", true)
            binding?.rtlOnBoarding?.setOnClickListener { it.visibility = View.GONE }
        }
    }

    override fun dismissDialog() {
        // Allows dismissing after the state is saved, so a late call from a page does not throw
        // IllegalStateException.
        dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets go of the views once they are destroyed; the fragment itself can outlive them.
        binding = null
    }
}
