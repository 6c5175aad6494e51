/*
 * Runs a search for whichever pager page is showing when this is invoked. It takes a
 * CoroutineScope that it does not use.
 */
package com.norvirex.norvirex

import kotlinx.coroutines.CoroutineScope

class GlobalSearchActivityV2BindWidgetEventHandlerSearch(
    private val activity: GlobalSearchActivityV2
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val currentItem: Int = activity.binding.viewPager.getCurrentItem()
        activity.performSearch(currentItem)
    }
}
