/*
 * Fills the player-info form from the user's stored registration details. On error it shows the
 * server message in a bottom bar. On success it parses the reply into CricketStarPlayerInfoData,
 * writes name, email, mobile, birth date, consent, role, gender and photo into the bound views,
 * and limits mobile length by country. It then seeds state and city filters from the saved city
 * and calls getStatsData with the country id.
 */
package com.norvirex.norvirex.cricketstar

import android.app.Dialog
import android.text.InputFilter
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.CricketStarPlayerInfoData
import com.norvirex.norvirex.model.FilterModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger

class UserRegistrationDetailsCallback(private val dialog: Dialog, private val activity: CricketStarPlayerInfoActivityKt) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (err != null) {
            Utils.hideProgress(dialog)
            Logger.d("err $err")
            val message:String = err.message
            showBottomErrorBar(activity, message)
        } else {
            Utils.hideProgress(dialog)
            val jsonObject = response?.jsonObject
            Logger.d("getUserRegistrationDetails $jsonObject")
            val gson = Gson()
            // Every later field in this method reads from this stored object, so it must be
            // assigned before the views are filled.
            activity.cricketStarPlayerInfoData = gson.fromJson(jsonObject.toString(),CricketStarPlayerInfoData::class.java)
            activity.binding.rltProfilePhoto.visibility = View.VISIBLE

            activity.binding.edtName.setText(activity.cricketStarPlayerInfoData?.name?.trim())
            activity.binding.edtName.setSelection(activity.binding.edtName.text.toString().length) // to keep the cursor to the last position
            activity.binding.edtEmail.setText(activity.cricketStarPlayerInfoData?.email)
            activity.binding.edtMobile.setText(activity.cricketStarPlayerInfoData?.mobile)

            // Without a signed-in user the country falls back to "1". It is kept as a string and
            // converted with toInt for the length lookup and toIntOrNull for getStatsData.
            val country = if (NorviRex.getApp().currentUser != null) {
                NorviRex.getApp().currentUser.countryId.toString()
            } else {
                "1"
            }
            //check country
            val mobileMaxLengthBaseOnCountry = NorviRex.database.getMobileMaxLengthBaseOnCountry(country.toInt())
            // With no database entry for the country, maxLength and minLength keep the values the
            // activity already held.
            if(mobileMaxLengthBaseOnCountry!=null) {
                activity.maxLength = mobileMaxLengthBaseOnCountry.mobileMaxLength
                activity.minLength = mobileMaxLengthBaseOnCountry.mobileMinLength
            }
            // One LengthFilter replaces any filters already on the mobile field, so later input is
            // capped at maxLength.
            val filterArray = arrayOfNulls<InputFilter>(1)
            filterArray[0] = InputFilter.LengthFilter(activity.maxLength)
            activity.binding.edtMobile.filters = filterArray

            // The stored birth date comes in the first pattern, with a time part, and is shown in
            // the second, date-only pattern.
            activity.binding.tvDOB.text = Utils.changeDateformate(activity.cricketStarPlayerInfoData?.dob,"yyyy-MM-dd'T'HH:mm:ss","yyyy-MM-dd")
            // A missing cityId falls back to 1. The state id is then looked up from that city, so
            // both filters point at a city and its state, carrying only an id with a blank name
            // and isCheck false.
            activity.cityId = activity.cricketStarPlayerInfoData?.cityId ?: 1

                activity.stateFilter = FilterModel()
            activity.stateFilter?.id  = NorviRex.getApp().database.getStateIdFromCity(
                activity.cityId ?: 1).toString()
                activity.stateFilter?.name = ""
                activity.stateFilter?.isCheck = false

                activity.cityFilter = FilterModel()
                activity.cityFilter?.id = activity.cityId.toString()
                activity.cityFilter?.name = ""
                activity.cityFilter?.isCheck = false

            activity.getStatsData(country.toIntOrNull())

            activity.binding.cbTerms.isChecked = true
            // Ticked only when isPostRegistrationCommunication equals 1; null or any other value
            // leaves it unticked.
            activity.binding.cbWhatsappUpdate.isChecked = activity.cricketStarPlayerInfoData?.isPostRegistrationCommunication == 1

            // The stored role selects its radio. Any other role, or null, selects bowler.
            if(activity.cricketStarPlayerInfoData?.playingRole.equals("BATTER")) {
                activity.binding.radioBatter.isChecked = true
            } else if(activity.cricketStarPlayerInfoData?.playingRole.equals("ALL_ROUNDER")) {
                activity.binding.radioAllRounder.isChecked = true
            } else if(activity.cricketStarPlayerInfoData?.playingRole.equals("WICKET_KEEPER")) {
                activity.binding.radioWicketKeeper.isChecked = true
            } else {
                activity.binding.radioBowler.isChecked = true
            }

            // Codes 0, 1 and 2 check male, female and prefer-not-to-say. Any other value, or null,
            // leaves the gender radios untouched.
            when (activity.cricketStarPlayerInfoData?.gender) {
                0 -> activity.binding.radioMale.isChecked = true
                1 -> activity.binding.radioFemale.isChecked = true
                2 -> activity.binding.radioNotToSay.isChecked = true
            }

            // An empty photo shows the bundled placeholder. Otherwise the photo value goes to
            // Utils.setImageFromUrl with the "rr_cric_star/" argument.
            if (Utils.isEmptyString(activity.cricketStarPlayerInfoData?.photo)) {
                activity.binding.imgVPlayerProfilePicture.setImageResource(R.drawable.ic_placeholder_player)
            } else {
                Utils.setImageFromUrl(activity, activity.cricketStarPlayerInfoData?.photo, activity.binding.imgVPlayerProfilePicture, false, false, -1, false, null, "m", "rr_cric_star/")
            }


        }
    }

}
