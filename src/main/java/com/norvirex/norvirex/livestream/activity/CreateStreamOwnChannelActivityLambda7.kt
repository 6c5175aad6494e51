/*
 * Runnable that, when run, calls the activity's static onRun7 with the index and activity captured
 * at construction.
 */
package com.norvirex.norvirex.livestream.activity

/** Runs the activity's indexed task. */
class CreateStreamOwnChannelActivityLambda7(
    private val index: Int,
    private val activity: CreateStreamOwnChannelActivity,
) : Runnable {

    override fun run() {
        CreateStreamOwnChannelActivity.onRun7(index, activity)
    }
}
