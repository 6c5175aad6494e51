/*
 * Two static forwarders: each hands the activity and texts unchanged to a bottom-bar function and
 * returns what it returns, keeping no state between calls.
 */
package app.core.common.utils

import android.app.Activity
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar

/** The scan-tag screen's messages: the app's bottom bars. */
object DialogUtils {
    @JvmStatic
    fun showErrorMessage(activity: Activity, message: String?) = showBottomErrorBar(activity, message)

    @JvmStatic
    fun showSuccessMessage(activity: Activity, title: String?, message: String?) = showBottomSuccessBar(activity, title, message)
}
