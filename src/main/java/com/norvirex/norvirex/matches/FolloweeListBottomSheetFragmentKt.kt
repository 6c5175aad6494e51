/*
 * Shows a bottom sheet listing followed players, tournaments and teams, and lets a logged-in user
 * follow or unfollow each one or hide its matches. The caller builds the sheet through
 * newInstance, which sets the list before any view exists. onViewCreated then wires the click
 * handling and binds the list to an adapter. Each row action enqueues an API call through
 * ApiCallManager, and a successful callback updates that row's model and redraws the row at the
 * clicked position. The action methods set the shared didAnyChange flag, and it is reported to the
 * caller when the sheet is dismissed.
 */
package com.norvirex.norvirex.matches

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.android.util.Utils
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FolloweeListBottomSheetDialogBinding
import com.norvirex.norvirex.model.FolloweeListModel
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.Call

/**
 * The callback defaults to null, which is the state onCreate checks to decide whether the sheet
 * must close.
 */
class FolloweeListBottomSheetFragmentKt(private val onItemSelected: ((Boolean) -> Unit)? = null) : BottomSheetDialogFragment() {

    /**
     * Created in bindData; the API callbacks dereference it with !!, so they rely on bindData
     * having run.
     */
    var followeeListAdapter: FolloweeListAdapter? = null
    private var binding: FolloweeListBottomSheetDialogBinding? = null

    /**
     * Set by newInstance before the sheet is shown; a null list is bound as an empty one.
     */
    var followeeList: ArrayList<FolloweeListModel>? = null
    /**
     * Set to true as soon as an action starts, not when its response succeeds, and never reset to
     * false, so one attempt is enough to report a change.
     */
    var didAnyChange = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog style has to be set before the dialog is created, which is why this happens
        // in onCreate rather than in a later callback.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        // Recreated by the system, the sheet has neither its list nor the screen's callback: it closes.
        if (onItemSelected == null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FolloweeListBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view from being held; later binding?. calls
        // then do nothing.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports whether anything was changed on every dismissal of a sheet that has its caller,
        // whether through Done or any other way it is closed, so the caller can decide whether to
        // refresh.
        onItemSelected?.invoke(didAnyChange)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The touch listener reads followeeListAdapter only when a click happens, so wiring it
        // before bindData creates the adapter is fine.
        bindWidgetEventHandler()
        bindData()
    }


    private fun bindData() {
        Logger.e("Followee data $followeeList")
        // With no list, a new empty list is bound, so the sheet shows no rows instead of failing.
        followeeListAdapter = FolloweeListAdapter(R.layout.raw_followee_list_iteam, followeeList ?: arrayListOf())

        binding?.rvFolloweeList?.adapter = followeeListAdapter
        binding?.rvFolloweeList?.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    private fun bindWidgetEventHandler() {
        // Only clicks on child views of a row are handled, routed by view id; a tap on the row
        // itself does nothing.
        binding?.rvFolloweeList?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                super.onItemChildClick(adapter, view, position)
                val model = followeeListAdapter!!.data[position] as FolloweeListModel
                when (view.id) {
                    R.id.tvFollowButton -> {
                        // Guests get a login prompt and no request is sent.
                        if (NorviRex.getApp().isGuestUser) {
                            requireActivity().showBottomWarningBar(getString(R.string.please_login_msg))
                            return
                        }
                        clickForFollowUnFollow(model, position)
                    }
                    R.id.tvShowButton -> {
                        if (NorviRex.getApp().isGuestUser) {
                            requireActivity().showBottomWarningBar(getString(R.string.please_login_msg))
                            return
                        }
                        // The confirmation dialog runs dontShowMatches only when its action button
                        // is pressed; any other button just closes the dialog.
                        Utils.showAlertNew(this@FolloweeListBottomSheetFragmentKt.requireContext(),
                            getString(R.string.btn_dont_show),
                            getString(R.string.alert_msg_unfollow, model.name),
                            "", true, 3, getString(R.string.yes_i_am_sure),
                            getString(R.string.btn_cancel), { view ->
                                if (view.id == R.id.btnAction) {
                                    dontShowMatches(model, position)
                                }
                            }, false)
                    }
                }
            }
        })


        // Done only closes the sheet; the change report is sent from onDismiss.
        binding?.btnDone?.setOnClickListener {
            dismiss()
        }
    }


    /**
     * Sends the opposite of the current state: isFollow 1 sends isFavourite 0, and any other value
     * sends 1. For example, a row at 0 sends 1 and, on success, the row's isFollow becomes 1.
     */
    fun setTournamentAsFavorite(followeeListModel: FolloweeListModel?, position: Int) {
        if (followeeListModel == null)
            return

        val isFollow = followeeListModel.isFollow == 1
        val request = SetTournametAsFavoriteRequest(
            followeeListModel.id,
            if (isFollow) 0 else 1
        )

        ApiCallManager.enqueue(
            "endorse-player",
            NorviRex.apiClient.setTournamentAsFavorite(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                request
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }

                    val jsonObject = responseData?.data as JsonObject
                    Logger.d("jsonObject $jsonObject")
                    try {
                        // The row is read again from the adapter at the position and given the
                        // value that was sent, rather than reading the state back from the
                        // response.
                        val followeeListModel = followeeListAdapter?.data?.get(position) as FolloweeListModel?
                        followeeListModel?.isFollow = request.isFavourite
                        followeeListAdapter?.notifyItemChanged(position)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }

            })
    }

    /**
     * Dispatches on type case-insensitively, so "PLAYER" or "player" both reach
     * followUnfollowPlayer. A type that matches none of the three sends no request, but still sets
     * didAnyChange and logs the event.
     */
    fun clickForFollowUnFollow(model: FolloweeListModel, position: Int) {
        if (model.type.equals("Player", true)) {
            followUnfollowPlayer(model, position)
        } else if (model.type.equals("Tournament", true)) {
            setTournamentAsFavorite(model, position)
        } else if (model.type.equals("Team", true)) {
            followUnfollowTeam(model, position)
        }

        didAnyChange = true
        // Analytics errors are caught so that logging cannot stop the follow action that has
        // already been started.
        try {
            FirebaseHelper.getInstance(this.requireContext())
                .logEvent(
                    "global_follow_click",
                    "destination", model.type,
                    "destinationId", model.id.toString(),
                    "is_follow", if (model.isFollow == 1) "0" else "1",
                    "source", "matches of your interest"
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Logs the event first and then asks the server to hide matches for this type and id; the row
     * changes only after a successful response.
     */
    fun dontShowMatches(model: FolloweeListModel?, position: Int) {
        if (model == null)
            return
        didAnyChange = true
        try {
            FirebaseHelper.getInstance(this.requireContext())
                .logEvent(
                    "not_interested_matches",
                    "destination", model.type,
                    "destinationId", model.id.toString(),
                    "source", "matches of your interest"
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        ApiCallManager.enqueue(
            "follow-team", NorviRex.apiClient.showDontShowMatches(
                Utils.udid(this.requireContext()), NorviRex.getApp().accessToken, model.type, model.id
            ), object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }

                    model.isSuggested = if (model.isSuggested > 0) 0 else 0
                    // Puts the model back at the same position so the adapter redraws that row
                    // with the new value.
                    followeeListAdapter!!.setData(position, model)
                    followeeListAdapter!!.notifyItemChanged(position)
                }
            })
    }

    /**
     * Chooses the follow or the unfollow endpoint from the current state; both take the same
     * player id request.
     */
    fun followUnfollowPlayer(model: FolloweeListModel?, position: Int) {
        if (model == null)
            return
        val request = PlayerIdRequest(model.id.toString())
        // isFollow 0 requests 1 through followPlayer. Any other value, 1 included, requests 0
        // through unFollowPlayer.
        val requestedFollow = if (model.isFollow == 0) 1 else 0
        val call: Call<JsonObject>
        if (model.isFollow == 0) {
            call = NorviRex.apiClient.followPlayer(
                Utils.udid(this.requireContext()),
                NorviRex.getApp().accessToken,
                request
            )
        } else {
            call = NorviRex.apiClient.unFollowPlayer(
                Utils.udid(this.requireContext()),
                NorviRex.getApp().accessToken,
                request
            )
        }

        ApiCallManager.enqueue(
            "follow-player",
            call,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }

                    val jsonObject = responseData?.data as JsonObject
                    val size = followeeListAdapter?.data?.size ?: 0
                    // Skips the update when the position is no longer inside the adapter's data,
                    // so setData is never called with an index past the end.
                    if (position >= size)
                        return
                    Logger.d("jsonObject $jsonObject")
                    // Set only after a successful response, so on error the row keeps its old
                    // state.
                    model.isFollow = requestedFollow
                    followeeListAdapter!!.setData(position, model)
                    followeeListAdapter!!.notifyItemChanged(position)
                }

            })
    }

    /**
     * Unlike players, teams use one endpoint that is given the desired state directly: 1 to follow
     * and 0 to unfollow.
     */
    fun followUnfollowTeam(model: FolloweeListModel?, position: Int) {
        if (model == null)
            return
        val requestedFollow = if (model.isFollow == 0) 1 else 0
        ApiCallManager.enqueue(
            "follow-team",
            NorviRex.apiClient.followUnfollowTeam(
                Utils.udid(this.requireContext()),
                NorviRex.getApp().accessToken,
                model.id,
                requestedFollow
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, responseData: BaseResponse?) {
                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }

                    val jsonObject = responseData!!.data as JsonObject
                    Logger.d("jsonObject $jsonObject")
                    // As with players, the row is changed only after the server answers without an
                    // error, so a failed call leaves it showing its old state.
                    model.isFollow = requestedFollow
                    followeeListAdapter!!.setData(position, model)
                    followeeListAdapter!!.notifyItemChanged(position)
                }

            })
    }

    companion object {
        /**
         * The list is stored on the instance and the callback is passed to the constructor.
         * Neither one goes into the fragment's arguments, so a sheet the system recreates closes.
         */
        fun newInstance(followees: ArrayList<FolloweeListModel>?, onItemSelected: (Boolean) -> Unit): FolloweeListBottomSheetFragmentKt {
            val fragment = FolloweeListBottomSheetFragmentKt(onItemSelected)
            fragment.followeeList = followees
            return fragment
        }
    }
}
