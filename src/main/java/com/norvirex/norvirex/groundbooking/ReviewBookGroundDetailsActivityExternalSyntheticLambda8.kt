/*
 * Click listener that passes each click to a method called on the ReviewBookGroundDetailsActivity
 * class, along with the held activity, the held screen binding and the clicked view.
 */
package com.norvirex.norvirex.groundbooking

import android.view.View

import com.norvirex.norvirex.databinding.ActivityReviewBookGroundDetailsBinding

class ReviewBookGroundDetailsActivityExternalSyntheticLambda8(public val activity: ReviewBookGroundDetailsActivity, public val binding: ActivityReviewBookGroundDetailsBinding) : View.OnClickListener {
    override fun onClick(view: View?) {
        ReviewBookGroundDetailsActivity.`$r8$lambda$I59jCcPhTrI12qjEIR6Dph9509U`(this.activity, this.binding, view)
    }
}
