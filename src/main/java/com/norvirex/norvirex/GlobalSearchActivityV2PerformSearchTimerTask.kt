/*
 * When this timer task fires, it shows the main content, hides the search-type and suggestion
 * lists, and loads the fragment for the position given at construction.
 */
package com.norvirex.norvirex

import android.view.View

import com.aminography.primedatepicker.utils.visible

import java.util.TimerTask

class GlobalSearchActivityV2PerformSearchTimerTask(
    private val activity: GlobalSearchActivityV2,
    private val currentPosition: Int
) : TimerTask() {

    override fun run() {
        // TimerTask.run executes on the Timer's own thread, so the view changes are posted to the
        // UI thread.
        activity.runOnUiThread {
            activity.binding.mainContent.visible()
            activity.binding.recyclerViewSearchType.setVisibility(View.GONE)
            activity.binding.recyclerViewSuggestion.setVisibility(View.GONE)
            activity.initFragment(currentPosition)
        }
    }
}
