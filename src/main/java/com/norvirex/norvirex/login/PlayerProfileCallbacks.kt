/*
 * Handles three player profile replies for PlayerProfileActivity, each taking the progress dialog
 * shown for its request and ignoring the reply once the activity is finishing. The profile reply
 * stores the JSON and the parsed model on the activity, fills the header and only then builds the
 * tab pager. The upload reply only confirms or reports an error. The filter reply replaces the
 * activity's filter list, opens the filter sheet when the list has entries and refreshes the
 * options menu.
 */
package com.norvirex.norvirex.login

import android.app.Dialog
import android.view.View
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.model.FilterModelV1
import com.norvirex.norvirex.model.PlayerProfileInfoModel
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import org.json.JSONException

/**
 * The player profile's answer (player/get-player-profile-info): kept on the screen as JSON and as
 * the model, shown in the header, and then the tabs are built (their set depends on the profile,
 * e.g. clubs instead of teams). An error shows its message in place of the tabs.
 */
class ProfileApiCallback(private val dialog: Dialog?, private val activity: PlayerProfileActivity) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        // Checked before the dialog is hidden or any view is touched, so a late reply to a closing
        // screen changes nothing.
        if (activity.isFinishing) return
        Utils.hideProgressDialog(dialog)
        val binding = activity.binding
        if (err != null) {
            Logger.d("getPlayerProfile err $err")
            binding.txtError.visibility = View.VISIBLE
            binding.txtError.text = err.message
            // On error the tabs are not built, so txtError is all the screen shows.
            return
        }
        try {
            // A success without a JSON object returns with nothing stored or shown.
            val json = response?.jsonObject ?: return
            activity.playerProfileJson = json
            val model = Gson().fromJson(json.toString(), PlayerProfileInfoModel::class.java)
            activity.playerProfileInfoModel = model
            showProfile(model)
            // Local data is refreshed only when the profile is the signed-in user's own.
            if (activity.isMyProfile) activity.updateLocalData(model)
            activity.setUppagerPlayer()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    private fun showProfile(model: PlayerProfileInfoModel) {
        val binding = activity.binding
        binding.txtError.visibility = View.GONE
        binding.tvPlayerName.text = model.name
        activity.setTitleSpan(model.name)
        activity.setTitleCollapse()
        binding.tvCityName.text = model.cityName
        binding.tvCityName.visibility = if (Utils.isEmptyString(model.cityName)) View.GONE else View.VISIBLE
        // Blank parts are dropped before joining: a role and a batting hand with no bowling style
        // read "role | hand", with no stray separator.
        val skills = listOf(model.playingRole, model.battingHand, model.bowlingStyle).filter { !Utils.isEmptyString(it) }
        binding.tvSkills.text = skills.joinToString(" | ")
        binding.tvSkills.visibility = if (skills.isEmpty()) View.GONE else View.VISIBLE
        showIfSet(binding.tvBatterCategory, model.batterCategory)
        showIfSet(binding.tvBowlerCategory, model.bowlerCategory)
        showIfSet(binding.tvAssociationTag, model.associationTag)
        showIfSet(binding.tvPlayerRegistrationId, model.associationRegistrationId)
        val views = model.totalViews ?: 0
        // A missing count is taken as 0, and 0 hides the line, so only a positive count such as
        // 120 is formatted through profile_views.
        showIfSet(binding.tvViewer, if (views > 0) activity.getString(R.string.profile_views, views) else null)
        binding.ivAwardWreath.visibility = if (model.isAwardWinner == 1) View.VISIBLE else View.GONE
        Utils.setImageFromUrl(activity, model.profilePhoto, binding.imgPlayer, true, true,
            R.drawable.ic_placeholder_player, false, null, "m", "user_profile/")
        activity.changeFollowStatus()
    }

    /**
     * Null and empty text both hide the view, so no header line is left as a blank gap.
     */
    private fun showIfSet(view: android.widget.TextView, text: String?) {
        view.text = text
        view.visibility = if (Utils.isEmptyString(text)) View.GONE else View.VISIBLE
    }
}

/** The new profile photo's upload: the photo already shows; success is confirmed, errors told. */
class UploadProfilePicCallback(private val dialog: Dialog?, private val activity: PlayerProfileActivity) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (activity.isFinishing) return
        Utils.hideProgressDialog(dialog)
        if (err != null) {
            Utils.showErrorResponse(activity, err.message)
            return
        }
        // The server's own message comes first; the string resource is used only when it is null.
        showBottomSuccessBar(activity, response?.message ?: activity.getString(R.string.profile_photo_updated))
    }
}

/**
 * The profile's filter groups: an empty list hides the filter action, otherwise the filter sheet
 * opens on them (this fetch starts from a tap on filter).
 */
class ProfileFilterCallback(private val dialog: Dialog?, private val activity: PlayerProfileActivity) : CallbackAdapter() {
    override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
        if (activity.isFinishing) return
        Utils.hideProgressDialog(dialog)
        if (err != null) {
            Utils.showErrorResponse(activity, err.message)
            return
        }
        try {
            // A reply without a "filters" array returns here, before the menu is refreshed.
            val filters = response?.jsonObject?.optJSONArray("filters") ?: return
            activity.filterList = Gson().fromJson(filters.toString(), Array<FilterModelV1>::class.java).toMutableList()
            // An empty list leaves the sheet closed; the menu is refreshed either way.
            if (activity.filterList.isNotEmpty()) activity.openFilterBottomSheet()
            activity.invalidateOptionsMenu()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }
}
