package com.norvirex.norvirex.livestream.activity

import android.view.View

/** Forwards a view click to the activity. */
class CreateStreamOwnChannelActivityLambda1(private val activity: CreateStreamOwnChannelActivity) : View.OnClickListener {

    /**
     * The clicked view is passed on so the handler can tell which view fired.
     */
    override fun onClick(view: View) {
        CreateStreamOwnChannelActivity.onViewClick1(activity, view)
    }
}
