/*
 * Runnable that calls GlobalSearchActivityV2.openTimerOnUiThread with the bound activity.
 */
package com.norvirex.norvirex

class GlobalSearchActivityV2ExternalSyntheticLambda11(val activity: GlobalSearchActivityV2) : Runnable {
    override fun run() {
        GlobalSearchActivityV2.openTimerOnUiThread(activity)
    }
}
