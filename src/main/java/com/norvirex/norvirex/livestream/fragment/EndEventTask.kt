/*
 * Suspending extension that forwards the broadcast id to callEndEventTaskApi.
 */
package com.norvirex.norvirex.livestream.fragment

suspend fun CreateStreamOwnChannelBottomSheetFragmentKt.endEventTask(broadcastId:String) {
    callEndEventTaskApi(broadcastId)
}
