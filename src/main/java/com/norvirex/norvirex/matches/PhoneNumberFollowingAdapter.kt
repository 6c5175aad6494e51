package com.norvirex.norvirex.matches

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.norvirex.norvirex.model.FolloweeListModel
import org.json.JSONObject

/**
 * Opens, for a match of the user's interest, the sheet of the people and teams he follows in it,
 * where each can be unfollowed or its matches hidden (FolloweeListBottomSheetFragmentKt).
 */
class PhoneNumberFollowingAdapter {

    companion object {
        /**
         * The entry's arrays hold the followees (or the entry is one followee itself); once the
         * user changes a follow, the screen's matches are loaded again.
         */
        @JvmStatic
        fun openBottomSheetDialog(activity: Activity, type: String, teamObject: JSONObject) {
            val host = activity as? FragmentActivity ?: return
            if (host.isFinishing) return
            val rows = ArrayList<FolloweeListModel>()
            val keys = teamObject.keys()
            while (keys.hasNext()) {
                val array = teamObject.optJSONArray(keys.next()) ?: continue
                for (i in 0 until array.length()) array.optJSONObject(i)?.let { rows.add(Gson().fromJson(it.toString(), FolloweeListModel::class.java)) }
            }
            if (rows.isEmpty()) rows.add(Gson().fromJson(teamObject.toString(), FolloweeListModel::class.java))
            FolloweeListBottomSheetFragmentKt.newInstance(rows) { changed ->
                if (changed) (host as? MatchesOfYourInterestActivity)?.getMyMatches(null, null, true, "", "")
            }.show(host.supportFragmentManager, "followee_list")
        }
    }
}
