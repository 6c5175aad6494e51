/*
 * Extension on the activity that hides the progress dialog and hands the upcoming events to the
 * tab's list fragment. A null list means the fetch failed. In that case the stored jsonError text
 * is parsed for a message and code, the message is shown as a toast, and an empty list is used.
 * The fragment is taken from pager page 1 on first use and cached. Code 403 shows its error state
 * instead of the list.
 */
package com.norvirex.norvirex.livestream.activity

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.livestream.fragment.UpcomingEventsListFragment
import com.norvirex.norvirex.livestream.models.EventData
import com.orhanobut.logger.Logger

import org.json.JSONException
import org.json.JSONObject

/** Shows the fetched upcoming events, or the API error, in the upcoming events tab. */
internal fun CreateStreamOwnChannelActivity.handleUpComingEventResult(fetchedEvents: MutableList<EventData>?) {
    var events = fetchedEvents
    Utils.hideProgress(dialog)
    var errorCode = 0
    if (events == null) {
        if (jsonError != null) {
            jsonError = jsonError!!.replace("403 Forbidden", "")
            // Keeps the text from the first '{' on, so "403 Forbidden {...}" becomes " {...}" and
            // then "{...}". With no '{', indexOf returns -1, which is coerced to 0 and keeps the
            // whole string.
            jsonError = jsonError!!.substring(jsonError!!.indexOf("{").coerceAtLeast(0))
            Logger.d(jsonError)
            try {
                val jsonObjectError = JSONObject(jsonError)
                val message = jsonObjectError.optString("message")
                errorCode = jsonObjectError.optInt("code")
                Utils.showToast(message, this)
            } catch (e: JSONException) {
                e.printStackTrace()
                Utils.showToast(jsonError, this)
            }
        }
        events = ArrayList()
    }
    if (upcomingListFragment == null) {
        upcomingListFragment = eventTabPager?.getFragment(1) as? UpcomingEventsListFragment
        if (upcomingListFragment != null) {
            if (errorCode == 403) upcomingListFragment?.setError()
            else upcomingListFragment?.setEventsData(events)
        }
    } else if (errorCode == 403) upcomingListFragment?.setError()
    else upcomingListFragment?.setEventsData(events)
}
