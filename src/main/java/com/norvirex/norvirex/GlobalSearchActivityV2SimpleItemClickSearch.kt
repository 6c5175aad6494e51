/*
 * Runs a search for the page position fixed at construction. It takes a CoroutineScope that it
 * does not use.
 */
package com.norvirex.norvirex

import kotlinx.coroutines.CoroutineScope

class GlobalSearchActivityV2SimpleItemClickSearch(
    private val activity: GlobalSearchActivityV2,
    private val position: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        activity.performSearch(this.position)
    }
}
