/*
 * Handles the API response that carries the T-shirt claim settings and applies them to the claim
 * screen of ClaimTShirtActivityKt. On an error it hides the progress dialog, logs the error, shows
 * its message in a bottom error bar and returns. Otherwise it parses the JSON with Gson into
 * ClaimTShirtData and stores it on the activity. It then fills the input hints, length limits,
 * character counters, size list, button text, sleeve choice, terms note and title from that stored
 * object. The activity's claimTShirtData, binding and tShirtSizeAdapterKt are the shared state
 * read and written here.
 */
package com.norvirex.norvirex.user

import android.app.Dialog
import android.text.Html
import android.text.InputFilter
import android.view.View

import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.ItemDecorator
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.ClaimTShirtData
import com.norvirex.norvirex.user.adapter.TShirtSizeAdapterKt
import com.google.gson.Gson
import com.orhanobut.logger.Logger

import org.json.JSONException

/**
 * Takes the progress dialog to dismiss and the activity whose fields and views are filled in.
 */
class ClaimTShirtsDataCallback(val dialog: Dialog, val activity: ClaimTShirtActivityKt) : CallbackAdapter() {
    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        if (errorResponse != null) {
            Utils.hideProgress(dialog)
            Logger.d("err $errorResponse")
            val err = errorResponse.message
            showBottomErrorBar(activity, err)
            return
        }

        // When the response has no JSON object, the screen is left as it was and only the progress
        // dialog is hidden at the end.
        val jsonObject = baseResponse!!.jsonObject
        if (jsonObject != null) {
            Logger.d("getClaimTShirtsData $jsonObject")
            try {
                val gson = Gson()
                // The parsed object is stored on the activity first, because every step below
                // reads it back from there.
                activity.claimTShirtData = gson.fromJson(jsonObject.toString(), ClaimTShirtData::class.java)
                activity.binding?.ilName?.hint = activity.claimTShirtData?.setting?.tshirtnameplaceholder
                activity.binding?.ilNumber?.hint = activity.claimTShirtData?.setting?.tshirtnumberplaceholder
                activity.binding?.ilFlatApartment?.hint = activity.claimTShirtData?.setting?.streetApartmentPlaceholder
                activity.binding?.ilAreaOrColony?.hint = activity.claimTShirtData?.setting?.streetAreaPlaceholder
                activity.binding?.ilPinCode?.hint = activity.claimTShirtData?.setting?.pincodeplaceholder
                activity.binding?.ilFirstName?.hint = activity.claimTShirtData?.setting?.firstNamePlaceholder
                activity.binding?.ilLastName?.hint = activity.claimTShirtData?.setting?.lastNamePlaceholder
                activity.binding?.ilLandmark?.hint = activity.claimTShirtData?.setting?.landmarkPlaceholder

                // Called only after the new data is stored on the activity.
                activity.setImages()

                // Falls back to 15 when the settings or the limit are missing; a limit of 20 gives
                // a 20-character filter and the counter "0/20".
                val nameLimit = activity.claimTShirtData?.setting?.tshirtnamelimit ?: 15
                activity.binding?.edtName?.filters = arrayOf(InputFilter.LengthFilter(nameLimit))

                // Falls back to 5 when the settings or the limit are missing.
                val numberLimit = activity.claimTShirtData?.setting?.tshirtnumberlimit ?: 5
                activity.binding?.edtNumber?.filters = arrayOf(InputFilter.LengthFilter(numberLimit))

                // Both counters start at zero typed characters out of their limit.
                activity.binding?.tvNameCharacterLimit?.text = "0/" + nameLimit
                activity.binding?.tvNumberCharacterLimit?.text = "0/" + numberLimit

                // The item decoration is added with the first adapter only, so the 15 dp spacing is
                // never added twice. Each response with sizes gets a new adapter.
                if (activity.tShirtSizeAdapterKt == null) {
                    val space = Utils.convertDp2Pixels(activity, 15)
                    // The last argument is the number of sizes, or 0 when the list is missing.
                    activity.binding?.rvSize?.addItemDecoration(ItemDecorator(0, space, 0, 0, activity.claimTShirtData?.tShirtSizes?.size ?: 0))
                }
                // Without a size list the previous adapter, if there is one, is kept and set again
                // below.
                activity.claimTShirtData?.tShirtSizes?.let {
                    activity.tShirtSizeAdapterKt = TShirtSizeAdapterKt(R.layout.raw_size_select, it)
                }
                activity.binding?.rvSize?.setAdapter(activity.tShirtSizeAdapterKt)

                // Only the value 1 selects the payment label; any other value, or missing data,
                // gives the claim label.
                if (activity.claimTShirtData?.isEnablePaymentFlow == 1) {
                    activity.binding?.btnSubmit?.text = activity.getString(R.string.make_payment)
                } else {
                    activity.binding?.btnSubmit?.text = activity.getString(R.string.claim)
                }

                // The sleeve choice is shown only when the flag is 1 and is hidden otherwise.
                if (activity.claimTShirtData?.isClaimFullSleeveTshirt == 1) {
                    activity.binding?.radioGroupSleeve?.visibility = View.VISIBLE
                } else {
                    activity.binding?.radioGroupSleeve?.visibility = View.GONE
                }

                // Null or blank terms fall back to the bundled string; both paths go through
                // Html.fromHtml so their markup is rendered.
                if (activity.claimTShirtData?.claimTshirtTTerms.isNullOrBlank()) {
                    activity.binding?.tvNote?.text = Html.fromHtml(activity.getString(R.string.teams_and_condition_claim_t_shirt))
                } else {
                    activity.binding?.tvNote?.text = Html.fromHtml(activity.claimTShirtData?.claimTshirtTTerms)
                }

                // Uses the same payment flag as the button, so the title and the button text
                // always match.
                if (activity.claimTShirtData?.isEnablePaymentFlow == 1) {
                    activity.setTitle(activity.getString(R.string.btn_buy_your_t_shirt))
                } else {
                    activity.setTitle(activity.getString(R.string.btn_claim_your_t_shirt))
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
        // Reached after a parsed response and after a response without JSON.
        Utils.hideProgress(dialog)
    }
}
