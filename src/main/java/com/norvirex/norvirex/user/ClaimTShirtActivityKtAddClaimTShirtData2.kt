/*
 * Handles the reply to the add-claim API call. On an error response it hides the progress dialog,
 * logs the error and shows its message in a bottom error bar. Otherwise it resets the activity
 * title, sets isClaimed, fills the success layout's texts from the response JSON and starts the
 * success animation. It then shows the success layout with its share card and secondary button,
 * hides the scroll view, and last of all hides the progress dialog.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.text.Html
import android.view.View

import com.norvirex.android.util.Utils
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.orhanobut.logger.Logger

import org.json.JSONObject

class ClaimTShirtActivityKtAddClaimTShirtData2(val dialog: Dialog, val activity: ClaimTShirtActivityKt) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        // An error response takes precedence, and baseResponse is ignored in that branch.
        if (errorResponse != null) {
            Utils.hideProgress(dialog)
            Logger.d("addClaimTShirtData err $errorResponse")
            this.activity.showBottomErrorBar(errorResponse.message)
        } else {
            val activity = this.activity
            activity.setTitle(activity.getString(R.string.btn_claim_your_t_shirt))
            var jsonObject: JSONObject? = null
            // A null baseResponse is handled the same way as a response that has no JSON body.
            if (baseResponse != null) jsonObject = baseResponse.jsonObject
            if (jsonObject != null) Logger.d("addClaimTShirtData $jsonObject")
            this.activity.isClaimed = true
            val binding = this.activity.binding
            // With no JSON body the plain success texts are set to null and the HTML texts to
            // empty; a missing key yields empty text.
            binding.layoutSuccess.tvTitle.setText(if (jsonObject != null) jsonObject.optString("success_screen_title") else null as String?)
            binding.layoutSuccess.tvMessage.setText(Html.fromHtml(if (jsonObject != null) jsonObject.optString("success_screen_body") else ""))
            binding.layoutSuccess.btnPrimaryAction.setText(if (jsonObject != null) jsonObject.optString("success_screen_primary_button_text") else null as String?)
            binding.layoutSuccess.btnSecondaryAction.setText(if (jsonObject != null) jsonObject.optString("success_screen_secondary_button_text") else null as String?)
            binding.layoutSuccess.tvShareMessage.setText(Html.fromHtml(if (jsonObject != null) jsonObject.optString("success_screen_share_text") else ""))
            // Any exception from loading the animation is swallowed, so the success screen is
            // still shown.
            try {
                val lottieAnimationView = binding.layoutSuccess.lottieView
                lottieAnimationView.setLottiAnimation(R.raw.submit_successful)
            } catch (e: Exception) {
            }
            binding.layoutSuccess.cardShare.setVisibility(View.VISIBLE)
            binding.layoutSuccess.btnSecondaryAction.setVisibility(View.VISIBLE)
            // The success layout replaces the form, and the scroll view is hidden right after it.
            binding.layoutSuccess.root.setVisibility(View.VISIBLE)
            binding.scrollView.setVisibility(View.GONE)
            // The progress dialog is dismissed only after the success screen is in place.
            Utils.hideProgress(dialog)
        }
    }
}
