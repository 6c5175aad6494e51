/*
 * Shows a confirm dialog for a single player or team and hands the choice back to the hosting
 * activity. onViewCreated reads the arguments and starts one server request. Its callback fills in
 * the title, name and photo and stores the parsed player or team. onStop cancels both named calls
 * and records whether a load was still running, so onStart can start it again. The positive button
 * returns the stored selection as the activity result and finishes the activity. The negative
 * button dismisses the dialog and, if asked, also finishes the activity.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.norvirex.android.util.Utils
import com.norvirex.android.util.setProStatus
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentDialogAddPlayerBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.orhanobut.logger.Logger

import org.json.JSONException

class AddTeamOrPlayerDialogFragment : DialogFragment() {

    var binding: FragmentDialogAddPlayerBinding? = null

    /**
     * Holds the player or team id from the arguments. A value of 0 means no id was given, and the
     * dialog then dismisses itself without loading.
     */
    private var id: Int? = 0
    var isPlayerOrTeam: String? = null
    var isFinishOnClose = false
    internal var team: Team? = null
    internal var selectedTeam: Team? = null
    internal var selectedPlayer: Player? =null
    internal var photo: String? = null
    /**
     * Set in onStop only when the progress bar was visible, meaning a request was still in flight.
     * onStart reads it once and clears it.
     */
    private var isLoadPending = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Gives the dialog window a transparent background, so only the inflated layout is drawn.
        // The !! calls throw if the fragment has no dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = FragmentDialogAddPlayerBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding with the view. Every later use goes through binding?, so a callback
        // that arrives after this point changes nothing on screen.
        binding = null
    }
    override fun onStart() {
        super.onStart()
        // For example, if the user leaves while the player request is loading, onStop cancels it
        // and sets the flag. On return, this block runs getPlayerProfileApi again.
        if (isLoadPending) {
            isLoadPending = false
            if (isPlayerOrTeam == "player") {
                getPlayerProfileApi()
            } else if (isPlayerOrTeam == "team") {
                getTeamProfileApi()
            }
        }
    }

    override fun onStop() {
        // Must be read before the cancels below. The progress bar is visible only between starting
        // a request and its callback.
        isLoadPending = binding?.progressBar?.visibility == View.VISIBLE
        ApiCallManager.cancelCall("get_player_profile_mini")
        ApiCallManager.cancelCall("getTeamProfileInfo")
        super.onStop()
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only "player" and "team" are handled. Any other value starts no request.
        isPlayerOrTeam = requireArguments().getString("isPlayerOrTeam")
        if (isPlayerOrTeam == "player") {
            id = requireArguments().getInt("playerId", 0)
            // This team is used only to fill the team name in the player message.
            if (requireArguments().containsKey("team_name")) {
                team = requireArguments().getParcelable("team_name")
            }

            if (id == null || id != 0) {
                getPlayerProfileApi()
            } else {
                dialog!!.dismiss()
            }
        } else if (isPlayerOrTeam == "team") {
            id = requireArguments().getInt("teamId", 0)
            if (id != 0) {
                getTeamProfileApi()
            } else {
                dialog!!.dismiss()
            }
        }

        // When true, closing with the negative button also finishes the hosting activity.
        if (requireArguments().containsKey("isFinishActivity"))
            isFinishOnClose = requireArguments().getBoolean("isFinishActivity", false)
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {

        binding?.btnNegative?.setOnClickListener {
            dialog!!.dismiss()
            if (isFinishOnClose) {
                requireActivity().finish()
            }
        }

        binding?.btnPositive?.setOnClickListener {
            val tagInfoIntent = Intent()

            if (isPlayerOrTeam == "player") {
                // If the request has not finished or has failed, selectedPlayer is still null, and
                // null is what gets returned.
                tagInfoIntent.putExtra("Selected Player", selectedPlayer)

                requireActivity().setResult(Activity.RESULT_OK, tagInfoIntent)
                requireActivity().finish()
            } else if (isPlayerOrTeam == "team") {
                // The team is returned as a list holding one element, or as an empty list when no
                // team was loaded.
                val list = arrayListOf<Team>()
                selectedTeam?.let { list.add(it) }
                tagInfoIntent.putExtra("Selected Team", list)
                requireActivity().setResult(Activity.RESULT_OK, tagInfoIntent)
                requireActivity().finish()
            }

        }

    }

    /**
     * Commits with commitAllowingStateLoss, so showing after the host saved its state does not
     * throw at commit. Any other exception is printed and the dialog is simply not added.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commitAllowingStateLoss()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    private fun getPlayerProfileApi() {
        // Hides the content until the response arrives. The callback reverses both changes.
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.layContent?.visibility = View.GONE

        // This tag must match the one onStop cancels, or a stopped dialog keeps waiting for the
        // call.
        ApiCallManager.enqueue(
            "get_player_profile_mini",
            NorviRex.apiClient.getPlayerProfileMini(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                id!!, NorviRex.getApp().yourAppConfig.childAssociationIds
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errRes: ErrorResponse?,
                    serverRes: BaseResponse?
                ) {
                    // The views are restored before the isAdded check. Because binding is
                    // null-safe, this does nothing once the view is gone.
                    binding?.progressBar?.visibility = View.GONE
                    binding?.layContent?.visibility = View.VISIBLE

                    if (!isAdded) {
                        return
                    }

                    // On an error the message is shown as a toast. The content becomes visible but
                    // stays unfilled, and selectedPlayer stays unchanged.
                    errRes?.let {
                        Logger.d("err $it")
                        Utils.showToast(activity, it.getMessage(), 1, false)
                        return
                    }

                    try {
                        val resObj = serverRes!!.jsonObject
                        Logger.d("getPlayerProfileApi $resObj")
                        selectedPlayer= Player(resObj)
                        binding?.tvTitle?.text = "Add ${resObj.optString("name")}?  "
                        val teamName = team?.name ?: "Team"
                        // Fills the message from the player name and the team name, which falls
                        // back to "Team". The name is passed again so that part of the text can be
                        // styled.
                        binding?.tvMsg?.text = Utils.getSpanTextSingle(activity,getString(R.string.add_player_to_team_msg,resObj.optString("name"), teamName), resObj.optString("name"))
                        binding?.tvPlayerName?.text=resObj.optString("name")

                        photo = resObj.optString("profile_photo")

                        val isGuestUser = NorviRex.getApp().isGuestUser

                        // For a signed-in user, copies is_pro and is_valid_device from this
                        // response onto the current user. It then saves the user through loginUser
                        // and refreshes the pro status shown by the activity.
                        if (!isGuestUser) {
                            var user = NorviRex.getApp().currentUser!!
                            user.isPro = resObj.optInt("is_pro")
                            user.isValidDevice = resObj.optInt("is_valid_device")
                            NorviRex.getApp().loginUser(user.toJson())
                            requireActivity().setProStatus(null)
                        }

                        // Loads the photo from the "user_profile/" folder, or shows the
                        // placeholder when the photo is empty.
                        if (!Utils.isEmptyString(photo)) {
                            Utils.setImageFromUrl(activity, photo, binding?.ivPlayerIcon, true, true, -1, false, null, "s", "user_profile/")
                        } else {
                            binding?.ivPlayerIcon?.setImageResource(R.drawable.ic_placeholder_player)
                        }

                    } catch (e: JSONException) {
                        // Only JSONException is caught here. Any other exception thrown in the try
                        // block is not handled.
                        e.printStackTrace()
                    }

                }
            })
    }


    private fun getTeamProfileApi() {
        binding?.progressBar?.visibility =View.VISIBLE
        binding?.layContent?.visibility = View.GONE

        // The team id is sent as a string, unlike the player request, which sends it as an Int.
        ApiCallManager.enqueue(
            "getTeamProfileInfo", NorviRex.apiClient.getTeamProfileInfo(
                Utils.udid(activity),
                NorviRex.getApp().accessToken, id!!.toString()
            ), object : CallbackAdapter() {
                override fun onApiResponse(errRes: ErrorResponse?, serverRes: BaseResponse?) {
                    binding?.progressBar?.visibility = View.GONE
                    binding?.layContent?.visibility = View.VISIBLE

                    if (!isAdded) {
                        return
                    }

                    errRes?.let {
                        Logger.d("err $it")
                        Utils.showToast(activity, it.getMessage(), 1, false)
                        return
                    }

                    try {
                        val resObj = serverRes!!.jsonObject
                        Logger.d("getTeamProfileInfo $resObj")
                        selectedTeam = Team(resObj)
                        if (selectedTeam != null) {
                            binding?.tvTitle?.text = "Select ${selectedTeam!!.name}?"
                            val teamName = team?.name
                            // Team mode shows no message line, only the title and the name.
                            binding?.tvMsg?.visibility = View.GONE
                            binding?.tvPlayerName?.text = selectedTeam!!.name

                            photo = selectedTeam!!.teamLogoUrl

                            if (!Utils.isEmptyString(photo)) {
                                // Team logos load from the "team_logo/" folder and share the
                                // player placeholder when missing.
                                Utils.setImageFromUrl(activity, photo, binding?.ivPlayerIcon, true, true, -1, false, null, "s", "team_logo/")
                            } else {
                                binding?.ivPlayerIcon?.setImageResource(R.drawable.ic_placeholder_player)
                            }

                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            })
    }

    companion object {

        /**
         * Creates the fragment without arguments. The caller must set arguments with
         * isPlayerOrTeam and the id before showing it, because requireArguments throws when none
         * are set.
         */
        fun newInstance(): AddTeamOrPlayerDialogFragment {
            return AddTeamOrPlayerDialogFragment()
        }
    }


}
