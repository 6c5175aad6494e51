/*
 * Runnable that passes the activity and the search text captured at construction to
 * GlobalSearchActivityV2.searchApiOnUiThread.
 */
package com.norvirex.norvirex

class GlobalSearchActivityV2ExternalSyntheticLambda12(val activity: GlobalSearchActivityV2, val searchText: String) : Runnable {
    override fun run() {
        GlobalSearchActivityV2.searchApiOnUiThread(activity, searchText)
    }
}
