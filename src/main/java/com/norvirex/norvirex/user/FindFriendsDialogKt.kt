/*
 * A bottom sheet with two buttons. Find friends logs an analytics event with the caller's source
 * and opens the find friend screen, passing the source on. Not now only closes the sheet. It is
 * built through newInstance because the source is read back from the arguments Bundle.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.findfriend.FindFriendActivityKt
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The nudge shown after a few follows (at most once a day, see its callers): invites the user to
 * find more friends, opening the find friends screen. Showing it records the time the daily limit
 * is counted from.
 */
class FindFriendsDialogKt : BottomSheetDialogFragment() {

    /**
     * Reading from arguments each time lets the source survive recreation of the fragment. A
     * missing or null source becomes the empty string.
     */
    private val source: String
        get() = arguments?.getString(EXTRA_SOURCE) ?: ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_find_friends, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The time is stored when the view is created, so it is recorded on display, whether the
        // user taps find friends, not now or neither.
        PreferenceUtil.getInstance(requireContext(), AppConstants.APP_PREF)
            .putLong("key_last_find_friend_nudge_time", System.currentTimeMillis())
        view.findViewById<View>(R.id.btnFindFriends).setOnClickListener {
            // A failure while logging the event is printed and swallowed, so the tap still opens
            // the find friend screen.
            try {
                FirebaseHelper.getInstance(activity).logEvent("find_friends_nudge_click", "source", source)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(Intent(requireContext(), FindFriendActivityKt::class.java).putExtra("isFromSource", source))
            dismiss()
        }
        view.findViewById<View>(R.id.btnNotNow).setOnClickListener { dismiss() }
    }

    companion object {
        private const val EXTRA_SOURCE = "extra_source"

        @JvmStatic
        fun newInstance(source: String?): FindFriendsDialogKt = FindFriendsDialogKt().apply {
            // A null source is stored as null and read back as the empty string by source.
            arguments = Bundle().apply { putString(EXTRA_SOURCE, source) }
        }
    }
}
