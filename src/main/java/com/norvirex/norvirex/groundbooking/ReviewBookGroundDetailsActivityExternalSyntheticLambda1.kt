/*
 * Click listener that passes each click, with its view and the held activity, to a method called
 * on the ReviewBookGroundDetailsActivity class.
 */
package com.norvirex.norvirex.groundbooking

import android.view.View

class ReviewBookGroundDetailsActivityExternalSyntheticLambda1(public val activity: ReviewBookGroundDetailsActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        ReviewBookGroundDetailsActivity.`$r8$lambda$5pxXVh19qhyuWW9_VXXHgu5KEHc`(this.activity, view)
    }
}
