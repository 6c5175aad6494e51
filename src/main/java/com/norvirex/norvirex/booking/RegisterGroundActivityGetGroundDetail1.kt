/*
 * Fills the ground registration form from a ground detail reply. After the progress dialog is
 * dismissed, error replies are only logged. Otherwise the JSON is reparsed into a fresh object and
 * read in two guarded stages. The first stage writes the text fields, the ground type selection,
 * the fees, the boundary lengths and the activity's placeId and cityId. The second stage sets
 * coordinates, ticks matching facility and pitch type entries and appends photos to academyMedia,
 * notifying each adapter after its list changes. A JSONException in the first stage returns before
 * the second stage runs.
 */
package com.norvirex.norvirex.booking

import android.app.ProgressDialog
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.Media
import com.orhanobut.logger.Logger
import org.json.JSONException
import org.json.JSONObject

/** Fills the ground registration form from the ground detail response. */
class RegisterGroundActivityGetGroundDetail1(
    val progressDialog: ProgressDialog,
    val activity: RegisterGroundActivityKt
) : CallbackAdapter() {

    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
        progressDialog.dismiss()
        if (errorResponse != null) {
            Logger.d("getCoachDetail $errorResponse", *arrayOfNulls<Any>(0))
            return
        }
        Logger.d("getCoachDetail $baseResponse", *arrayOfNulls<Any>(0))
        val jsonObject = baseResponse?.jsonObject
        if (jsonObject != null) {
            try {
                // Building a JSONObject from text can throw JSONException, which the outermost
                // catch handles by only printing the trace.
                val groundObject = JSONObject(jsonObject.toString())
                var isLatitudeEmpty = false
                try {
                    activity.binding.etAcademyAddress.setText(groundObject.optString("address"))
                    val name = groundObject.optString("name")
                    // placeId and cityId are kept on the activity, and the create-ground callback
                    // later sends them as intent extras.
                    activity.placeId = groundObject.optString("place_id")
                    val groundType = groundObject.optString("ground_type")
                    activity.binding.etAcademyName.setText(name)
                    activity.setTitle(name)
                    val groundTypes = activity.resources.getStringArray(R.array.ground_type)
                    // indexOf gives the position of the received type within the ground_type
                    // string array resource, so the spinner selection relies on the reply using
                    // exactly those strings.
                    activity.binding.spinGroundType.setSelection(groundTypes.indexOf(groundType))
                    activity.binding.etAcademyNumber.setText(groundObject.optString("primary_mobile"))
                    activity.binding.etAcademyNumber2.setText(groundObject.optString("secondary_mobile"))
                    activity.binding.etContactName.setText(groundObject.optString("contact_person_name"))
                    activity.binding.etAcademyEmail.setText(groundObject.optString("email"))
                    activity.binding.edtAboutAcademy.setHtml(groundObject.optString("other_facilities"))
                    activity.cityId = groundObject.optInt("city_id")
                    activity.binding.atCity.setText(groundObject.optString("city_name"))
                    val minFees = groundObject.optString("min_fees")
                    val maxFees = groundObject.optString("max_fees")
                    // A fee is written only when it is non-empty and parses to a number above
                    // zero: "250" fills the field, while "0", "-5" or "abc" leave it as it was.
                    if (!Utils.isEmptyString(minFees)) {
                        if ((minFees.toDoubleOrNull() ?: 0.0) > 0.0) {
                            activity.binding.etMinFees.setText(groundObject.optString("min_fees"))
                        }
                    }
                    if (!Utils.isEmptyString(maxFees)) {
                        if ((maxFees.toDoubleOrNull() ?: 0.0) > 0.0) {
                            activity.binding.etMaxFees.setText(groundObject.optString("max_fees"))
                        }
                    }
                    // Boundary lengths follow the same rule as the fees and are written as
                    // received, so "60.50" stays "60.50".
                    val shortestLength = groundObject.optString("shortest_boundary_length")
                    val longestLength = groundObject.optString("longest_boundary_length")
                    if (!Utils.isEmptyString(shortestLength)) {
                        if ((shortestLength.toDoubleOrNull() ?: 0.0) > 0.0) {
                            activity.binding.etShortestLength.setText(shortestLength)
                        }
                    }
                    if (!Utils.isEmptyString(longestLength)) {
                        if ((longestLength.toDoubleOrNull() ?: 0.0) > 0.0) {
                            activity.binding.etLongestLength.setText(longestLength)
                        }
                    }
                    // This is recorded here and read in the second stage, which skips the latitude
                    // when the string is empty.
                    isLatitudeEmpty = Utils.isEmptyString(groundObject.optString("latitude"))
                } catch (e: JSONException) {
                    e.printStackTrace()
                    return
                }
                try {
                    // A latitude is stored only when the string parses to a value above zero, so 0
                    // or any negative value leaves activity.latitude unchanged.
                    if (!isLatitudeEmpty) {
                        if ((groundObject.optString("latitude").toDoubleOrNull() ?: 0.0) > 0.0) {
                            activity.latitude = groundObject.optDouble("latitude")
                        }
                    }
                    if (!Utils.isEmptyString(groundObject.optString("longitude"))) {
                        if ((groundObject.optString("latitude").toDoubleOrNull() ?: 0.0) > 0.0) {
                            activity.longitude = groundObject.optDouble("longitude")
                        }
                    }
                    // Every facility id in the reply is compared with every entry of
                    // facilitiesData. Each match is marked checked, and repeated ids just mark the
                    // same entry again.
                    val facilities = groundObject.optJSONArray("facilities")
                    if (facilities != null) {
                        val length = facilities.length()
                        for (i in 0 until length) {
                            for (titleValueModel in activity.facilitiesData) {
                                if (facilities.optJSONObject(i).optInt("id") == titleValueModel.id) {
                                    titleValueModel.setCheck(true)
                                    val image: CharSequence? = titleValueModel.image
                                    // Any matched facility without an image makes lnrAboutUs
                                    // visible (0 is View.VISIBLE), and nothing hides it here.
                                    if (image == null || image.length == 0) {
                                        activity.binding.lnrAboutUs.setVisibility(0)
                                    }
                                }
                            }
                        }
                        // This is called once after all matches, and only when the reply contains
                        // a facilities array.
                        activity.facilitiesAdapter.notifyDataSetChanged()
                    }
                    // Pitch types are matched by id in the same way against activity.pitchTypes.
                    val pitchTypes = groundObject.optJSONArray("pitch_types")
                    if (pitchTypes != null) {
                        val length = pitchTypes.length()
                        for (i in 0 until length) {
                            for (titleValueModel in activity.pitchTypes) {
                                if (pitchTypes.optJSONObject(i).optInt("id") == titleValueModel.id) {
                                    titleValueModel.setCheck(true)
                                }
                            }
                        }
                        activity.pitchTypeAdapter.notifyDataSetChanged()
                    }
                    val mediaArray = groundObject.optJSONArray("media")
                    if (mediaArray != null) {
                        val length = mediaArray.length()
                        for (i in 0 until length) {
                            val mediaObject = mediaArray.optJSONObject(i)
                            val mediaUrl: String = mediaObject.optString("media")
                            // Default placeholder images are not listed as ground photos
                            if (!mediaUrl.contains("default")) {
                                // Each kept entry becomes a Media marked as a photo and is
                                // appended to academyMedia, whatever the list already holds.
                                val media = Media(mediaObject.optInt("media_id"), mediaObject.optString("media_type"), mediaObject.optString("media"), mediaObject.optString("uploaded_by"), "", mediaObject.optString("orientation"))
                                media.setIsPhoto(1)
                                activity.academyMedia.add(media)
                            }
                        }
                    }
                    // Visibility depends on the whole list after appending. With any photo, both
                    // the section and its list are shown (0 is VISIBLE); otherwise the section is
                    // removed from layout (8 is GONE).
                    if (activity.academyMedia.size > 0) {
                        activity.binding.layPhotos.setVisibility(0)
                        activity.binding.recycleAcademyPhoto.setVisibility(0)
                        activity.mediaAdapter.notifyDataSetChanged()
                    } else {
                        activity.binding.layPhotos.setVisibility(8)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }
}
