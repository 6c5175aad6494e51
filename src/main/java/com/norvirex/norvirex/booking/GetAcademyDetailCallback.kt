/*
 * Copies the detail response for an existing academy into the registration form and the activity's
 * state. After the progress dialog is dismissed, an error only gets logged and the method returns.
 * Otherwise the Gson payload is re-parsed as an org.json object. Text fields, city and coordinates
 * are filled from it, and the facilities array is mapped onto fixed checkboxes plus an "other"
 * field. The fee, coach and media lists behind the activity's adapters are then rebuilt. Finally
 * the photos and coaches sections are shown or hidden depending on whether their lists ended up
 * non-empty.
 */
package com.norvirex.norvirex.booking

import android.app.Dialog

import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.AcademyFeesModel
import com.norvirex.norvirex.model.Media
import com.norvirex.norvirex.model.TeamPlayers
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import kotlin.jvm.internal.Ref

import org.json.JSONException
import org.json.JSONObject

/**
 * Fills the registration form with the details of an existing academy.
 */
class GetAcademyDetailCallback(
    val progressDialog: Dialog?,
    val activity: RegisterAcademyActivityKt
) : CallbackAdapter() {

    override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
        progressDialog?.dismiss()
        if (error != null) {
            Logger.d("getCoachDetail $error")
            return
        }
        Logger.d("getCoachDetail $baseResponse")
        val data = baseResponse!!.data as JsonObject
        try {
            // The Gson JsonObject is turned into a string and parsed again so the optX and
            // getJSONArray helpers of org.json can be used on it.
            val jsonObject = JSONObject(data.toString())
            try {
                val binding = activity.binding
                binding.etAcademyAddress.setText(jsonObject.optString("address"))
                val name = jsonObject.optString("center_name")
                // placeId and cityId are the same activity fields that CreateAcademyApiCallback
                // later puts into the coaches-screen intent after a save.
                activity.placeId = jsonObject.optString("place_id")
                binding.etAcademyName.setText(name)
                activity.setTitle(name)
                // A missing or empty price is displayed as the literal text N/A instead of a
                // number.
                if (Utils.isEmptyString(jsonObject.optString("price"))) {
                    binding.etAcademyFees.setText("N/A")
                } else {
                    binding.etAcademyFees.setText(jsonObject.optString("price"))
                }
                binding.etAcademyNumber.setText(jsonObject.optString("contact_number"))
                binding.etContactName.setText(jsonObject.optString("contact_person_name"))
                binding.edtAboutAcademy.setHtml(jsonObject.optString("description"))
                activity.cityId = jsonObject.optInt("city_id")
                binding.atCity.setText(jsonObject.optString("city_name"))
                // Coordinates are only overwritten when the field is present and non-empty;
                // otherwise the activity keeps whatever latitude and longitude it already held.
                if (!Utils.isEmptyString(jsonObject.optString("latitude"))) {
                    activity.latitude = jsonObject.optDouble("latitude")
                }
                if (!Utils.isEmptyString(jsonObject.optString("longitude"))) {
                    activity.longitude = jsonObject.optDouble("longitude")
                }
                // getJSONArray throws JSONException when facilities is missing, and the catch
                // below then ends the method, leaving fees, coaches, media and section visibility
                // untouched.
                val facilities = jsonObject.getJSONArray("facilities")
                val facilityList = ArrayList<String>()
                val length = facilities.length()
                for (i in 0 until length) {
                    facilityList.add(facilities.get(i) as String)
                }
                // Each known facility is compared with its string resource; a match ticks its
                // checkbox and is removed. For example, [physical training label, "Nets"] leaves
                // only ["Nets"] for the other field.
                if (facilityList.contains(activity.getString(R.string.physical_training))) {
                    binding.cbPhysicalTraining.setChecked(true)
                    facilityList.remove(activity.getString(R.string.physical_training))
                }
                if (facilityList.contains(activity.getString(R.string.turf_wicket))) {
                    binding.cbTurfWicket.setChecked(true)
                    facilityList.remove(activity.getString(R.string.turf_wicket))
                }
                if (facilityList.contains(activity.getString(R.string.concrete_wicket))) {
                    binding.cbConcreteWicket.setChecked(true)
                    facilityList.remove(activity.getString(R.string.concrete_wicket))
                }
                if (facilityList.contains(activity.getString(R.string.playing_kit))) {
                    binding.cbPlayingKit.setChecked(true)
                    facilityList.remove(activity.getString(R.string.playing_kit))
                }
                // Whatever is left is not one of the fixed facilities
                if (facilityList.size > 0) {
                    binding.cbOther.setChecked(true)
                    // Only the first leftover entry is shown; with two unrecognised facilities the
                    // second one is not displayed anywhere.
                    binding.edtOtherFacilities.setText(facilityList[0])
                }
                val priceData = jsonObject.getJSONArray("price_data")
                if (priceData != null) {
                    // Clearing before filling means a repeated response replaces the fee list
                    // rather than appending to it; the coach and media lists below follow the same
                    // rule.
                    activity.academyFees.clear()
                    val priceLength = priceData.length()
                    for (i in 0 until priceLength) {
                        val priceObject = priceData.getJSONObject(i)
                        // Price and months are read as ints, each becoming 0 when its key is
                        // absent from the entry.
                        val academyFeesModel = AcademyFeesModel(priceObject.optInt("price"), priceObject.optInt("months"))
                        activity.academyFees.add(academyFeesModel)
                        activity.academyFeesAdapter.notifyDataSetChanged()
                    }
                }
                val coaches = jsonObject.getJSONArray("coaches")
                if (coaches != null) {
                    activity.academyCoaches.clear()
                    val coachLength = coaches.length()
                    for (i in 0 until coachLength) {
                        val coachObject = coaches.getJSONObject(i)
                        // Only the name, profile photo and coach profile text of each coach are
                        // copied into the TeamPlayers item.
                        val teamPlayers = TeamPlayers()
                        teamPlayers.setName(coachObject.optString("contact_person_name"))
                        teamPlayers.setProfilePhoto(coachObject.optString("profile_photo"))
                        teamPlayers.setPlayerSkills(coachObject.optString("coach_profile"))
                        activity.academyCoaches.add(teamPlayers)
                    }
                }
                val mediaArray = jsonObject.getJSONArray("media")
                if (mediaArray != null) {
                    activity.academyMedia.clear()
                    val mediaLength = mediaArray.length()
                    for (i in 0 until mediaLength) {
                        val mediaObject = mediaArray.getJSONObject(i)
                        val mediaFileName = mediaObject.optString("media")
                        // Default placeholder images are not shown
                        if (!mediaFileName.contains("default")) {
                            // Every kept item is marked as a photo through setIsPhoto(1) and gets
                            // an empty string as its fifth constructor argument.
                            val media = Media(mediaObject.optInt("media_id"), mediaObject.optString("media_type"), mediaObject.optString("media"), mediaObject.optString("uploaded_by"), "", mediaObject.optString("orientation"))
                            media.setIsPhoto(1)
                            activity.academyMedia.add(media)
                        }
                    }
                }
                // 0 and 8 are View.VISIBLE and View.GONE; the adapter is only notified when the
                // section is made visible.
                if (activity.academyMedia.size > 0) {
                    binding.layPhotos.setVisibility(0)
                    activity.mediaAdapter.notifyDataSetChanged()
                } else {
                    binding.layPhotos.setVisibility(8)
                }
                if (activity.academyCoaches.size > 0) {
                    binding.layCoaches.setVisibility(0)
                    activity.coachHorozontalAdapter.notifyDataSetChanged()
                } else {
                    binding.layCoaches.setVisibility(8)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
