/*
 * Shows a paged list of players from the user's contacts, lets the user follow or unfollow each
 * one, and shows an empty view with an invite button when there are no rows. After the view is
 * created, initData sets up the list and its click handling. Each call to getContactsFollow
 * fetches one page of 10 and either creates the adapter, replaces its rows or appends to them. The
 * loadmore and loadingData flags and the last stored response decide whether onLoadMoreRequested
 * asks for the next page. Network calls use fixed tags so that onStop can cancel them, and every
 * callback returns early once the fragment is detached.
 */
package com.norvirex.norvirex.user

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.CommonUtilsKt
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.TextView
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivitySuggestedPlayersFollowBinding
import com.norvirex.norvirex.login.PopularPlayerAdapter
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.Call

class ContactsFollowFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Nullable because it exists only between onCreateView and onDestroyView, so every use goes
     * through safe calls.
     */
    var binding: ActivitySuggestedPlayersFollowBinding? = null
    private var isNewUser: Boolean = false
    private var cityId: Int = 0

    var playerAdapter: PopularPlayerAdapter? = null
    /**
     * Starts false and is set false while a request runs. It turns true after every response, so
     * it also decides whether the progress bar shows for the next fetch.
     */
    var loadmore = false
    /**
     * The last successful page response. onLoadMoreRequested reads its page cursor and the header
     * reads its message.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * True only while a contacts request is in flight; it stops a second page request from
     * starting at the same time.
     */
    var loadingData = false
    /**
     * Gets the first page, or the page from a refresh. Pages added by load-more go only to the
     * adapter. Decides whether the empty view is shown.
     */
    val contactFollowList = ArrayList<Player>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ActivitySuggestedPlayersFollowBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
    }

    /**
     * Switches between the list and the empty view. On the empty side it fills in the image, the
     * given title and an invite button. The isAdded check is there because getString needs an
     * attached fragment.
     */
    private fun emptyViewVisibility(isEmpty: Boolean, message: String) {
        try {
            if (isAdded) {
                if (!isEmpty) {
                    binding?.lnrData?.visibility = View.VISIBLE
                    binding?.viewEmpty?.root?.visibility = View.GONE
                } else {
                    binding?.lnrData?.visibility = View.GONE
                    binding?.viewEmpty?.root?.visibility = View.VISIBLE

                    binding?.viewEmpty?.ivImage?.setImageResource(R.drawable.no_friends_found)

                    binding?.viewEmpty?.tvTitle?.text = message
                    binding?.viewEmpty?.btnAction?.visibility = View.VISIBLE
                    binding?.viewEmpty?.btnAction?.text = getString(R.string.invite)
                    binding?.viewEmpty?.tvDetail?.visibility = View.GONE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initData() {

        // The "new_user" extra marks an entry from the new-user flow, so the city comes from the
        // intent (default 0). Otherwise a logged-in user's own cityId is used, and a guest keeps
        // 0.
        if (requireActivity().intent.hasExtra("new_user")) {
            isNewUser = requireActivity().intent.getBooleanExtra("new_user", true)
            cityId = requireActivity().intent.getIntExtra("cityId", 0)
        } else {
            if (!NorviRex.getApp().isGuestUser) {
                cityId = NorviRex.getApp().currentUser.cityId
            }
        }

        // Hides the bottom bar and the skip button, which this screen does not use.
        binding?.layoutBottom?.visibility = View.GONE
        binding?.btnSkip?.visibility = View.GONE
        val layoutManagerWrapper =
            androidx.recyclerview.widget.LinearLayoutManager(
                requireActivity(),
                androidx.recyclerview.widget.RecyclerView.VERTICAL,
                false
            )
        binding?.recycleNews?.layoutManager = layoutManagerWrapper
        binding?.recycleNews?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

                // The position indexes the adapter's data list, which is the same index the follow
                // callback later uses with setData.
                val player = playerAdapter?.data?.get(position) as Player

                if (view.id == R.id.btnFollow) {

                    if (!NorviRex.getApp().isGuestUser) {

                        // An isFollow of 1 means the player is already followed. Unfollowing asks
                        // for confirmation first and runs only when the dialog's action button is
                        // tapped. Following runs at once.
                        if (player.isFollow == 1) {
                            Utils.showAlertNew(
                                requireActivity(),
                                getString(R.string.following),
                                getString(R.string.alert_msg_unfollow, player.name),
                                "",
                                true, 3,
                                getString(R.string.yes_i_am_sure),
                                getString(R.string.btn_cancel),
                                { v ->
                                    if (v.id == R.id.btnAction) {
                                        followUnfollowPlayer(player, position)
                                    }
                                },
                                false)
                        } else {
                            followUnfollowPlayer(player, position)
                        }
                    } else {
                        // Guests cannot follow, so they only get a bottom warning asking them to
                        // log in.
                        activity?.let {
                            CommonUtilsKt.showBottomWarningBar(
                                it,
                                getString(R.string.please_login_msg)
                            )
                        }
                    }
                } else if (view.id == R.id.imgPlayerLogo) {
                    Utils.showFullImage(requireActivity(), player.photo)
                }
            }

            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val player = playerAdapter?.data?.get(position) as Player

                // A tap anywhere else on the row opens the player's mini profile. The cast
                // requires the host to be an AppCompatActivity.
                Utils.openMiniProfile(
                    activity as AppCompatActivity,
                    player.pkPlayerId,
                    null,
                    null
                )
            }
        })

        // The invite button in the empty view moves the host to page 1. The cast requires the host
        // activity to be ConnectionsActivityKt.
        binding?.viewEmpty?.btnAction?.setOnClickListener {

            (activity as ConnectionsActivityKt).setCurrentPage(1)
        }
    }

    /**
     * Dereferences baseResponse with !!. It is only reached from setHeaderMessage, which first
     * checks that the response and its message are present.
     */
    private fun getHeaderView(): View? {
        val headerView =
            LayoutInflater.from(requireActivity()).inflate(R.layout.raw_title_note, null)
        val tvNote = headerView.findViewById(R.id.tvNote) as TextView
        tvNote.text = baseResponse!!.message
        tvNote.visibility = View.VISIBLE
        return headerView
    }

    fun setHeaderMessage() {
        try {
            if (baseResponse != null && !Utils.isEmptyString(baseResponse?.message)) {
                playerAdapter?.addHeaderView(getHeaderView())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the next page only when no request is running, a previous response has finished, and
     * that response has a page with a next page. For example, a cursor with nextPage 3 leads to
     * getContactsFollow(3, datetime, false). In every other case the footer is closed after 1.5 s,
     * if loadmore is still true by then.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")

        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse?.hasPage()!!) {
                if (baseResponse?.page?.hasNextPage()!!) {
                    getContactsFollow(
                        baseResponse?.page?.nextPage,
                        baseResponse?.page?.datetime,
                        false
                    )
                    return
                }
            }
        }

        Handler().postDelayed({
            if (loadmore) {
                playerAdapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    /**
     * Cancels both tagged requests so no follow or list callback runs for a stopped screen.
     */
    override fun onStop() {
        ApiCallManager.cancelCall("follow-player")
        ApiCallManager.cancelCall("contactFollowPlayers")
        super.onStop()
    }

    fun getContactsFollow(pageNo: Long?, datetime: Long?, isRefreshed: Boolean) {
        if (!isAdded)
            return

        // loadmore is false before the first response arrives, so the full-screen progress bar
        // only covers the initial load. Paging relies on the adapter's footer instead.
        if (!loadmore) {
            binding?.progressBar?.visibility = View.VISIBLE
        }
        // Clearing loadmore and setting loadingData blocks onLoadMoreRequested until this response
        // arrives.
        loadmore = false
        loadingData = true

        ApiCallManager.enqueue(
            "contactFollowPlayers",
            NorviRex.apiClient.contactFollowPlayers(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                pageNo,
                datetime,
                10
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {

                    if (!isAdded)
                        return

                    try {
                        binding?.progressBar?.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // On error, reset the flags so a later load-more can retry, and show the error
                    // text in the empty view, or fail the footer of rows already shown.
                    if (error != null) {
                        loadmore = true
                        loadingData = false

                        // A failed append on a list that already has rows marks the footer as
                        // failed so the user can retry. A failed first load or refresh shows the
                        // error text in the empty view.
                        if (!isRefreshed && playerAdapter?.data?.isNotEmpty() == true) {
                            playerAdapter?.loadMoreFail()
                        } else {
                            emptyViewVisibility(true, error.getMessage())
                        }
                        return
                    } else {
                        // Stored before parsing, so the next load-more uses this response's cursor
                        // even if parsing later fails.
                        this@ContactsFollowFragmentKt.baseResponse = baseResponse
                        Logger.d("contactFollowPlayers $baseResponse")
                        try {

                            val jsonloc = baseResponse?.jsonArray
                            Logger.d("contactFollowPlayers" + jsonloc)
                            val playerList = ArrayList<Player>()
                            // A missing or empty array gives an empty page rather than an error.
                            if (jsonloc != null && jsonloc.length() > 0) {
                                for (i in 0 until jsonloc.length()) {
                                    playerList.add(Player(jsonloc.getJSONObject(i), true))
                                }
                            }

                            // The first successful response creates the adapter, attaches it to
                            // the list and registers this fragment for load-more. A response
                            // without a page object ends paging at once.
                            if (playerAdapter == null) {
                                contactFollowList.addAll(playerList)
                                playerAdapter = PopularPlayerAdapter(
                                    R.layout.raw_popular_player_to_follow,
                                    playerList,
                                    requireActivity()
                                )
                                playerAdapter?.setEnableLoadMore(true)
                                binding?.recycleNews?.adapter = playerAdapter

                                playerAdapter?.setOnLoadMoreListener(this@ContactsFollowFragmentKt, binding?.recycleNews)

                                if (baseResponse != null && !baseResponse.hasPage()) {
                                    playerAdapter?.loadMoreEnd(true)
                                }

                                setHeaderMessage()
                            } else {
                                // A refresh clears both lists and installs the new page. Any other
                                // call appends the page and releases the footer for the next
                                // request.
                                if (isRefreshed) {
                                    playerAdapter!!.data.clear()
                                    contactFollowList.clear()
                                    contactFollowList.addAll(playerList)
                                    playerAdapter!!.setNewData(playerList)
                                    playerAdapter?.setEnableLoadMore(true)
                                } else {
                                    playerAdapter?.addData(playerList)
                                    playerAdapter?.loadMoreComplete()
                                }

                                if (baseResponse != null && baseResponse.hasPage()) {
                                    // A nextPage of 0 marks the last page, so the footer switches
                                    // to its end state.
                                    if (baseResponse.page?.nextPage == 0L)
                                        playerAdapter?.loadMoreEnd(true)
                                }
                            }
                            // Released before the empty-view check, so a later scroll can request
                            // again.
                            loadmore = true
                            loadingData = false

                            // An empty first or refreshed page shows the empty view with the
                            // no-results message. Otherwise the list is shown.
                            if (contactFollowList.size == 0) {
                                emptyViewVisibility(true, getString(R.string.error_book_ground))
                            } else {
                                emptyViewVisibility(false, "")
                            }

                            if (baseResponse != null && baseResponse.hasPage()) {
                                if (baseResponse.page?.nextPage == 0L)
                                    playerAdapter?.loadMoreEnd(true)
                            }

                        } catch (e: JSONException) {
                            // Any parsing or UI failure releases the flags and marks the footer as
                            // failed, so the user can retry.
                            e.printStackTrace()
                            loadmore = true
                            loadingData = false
                            playerAdapter?.loadMoreFail()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            loadmore = true
                            loadingData = false
                            playerAdapter?.loadMoreFail()
                        }
                    }
                }
            })
    }

    /**
     * Sends a follow or unfollow for the player depending on its current isFollow. The row changes
     * only after the server confirms.
     */
    fun followUnfollowPlayer(player: Player?, position: Int) {
        if (player == null)
            return

        val request = PlayerIdRequest(player?.pkPlayerId.toString())

        try {
            // is_follow logs the intended new state: "1" when the player is not yet followed. A
            // failure to log is caught, so the request still goes out.
            FirebaseHelper.getInstance(activity).logEvent(
                "global_follow_click",
                "destination", "player",
                "destinationId", player?.id.toString(),
                "is_follow", if (player?.isFollow == 0) "1" else "0",
                "source", "contact tab"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Captured before the call because isFollow is only updated on success. For example,
        // isFollow 0 gives requestedFollow 1 and the followPlayer endpoint, while isFollow 1 gives
        // 0 and unFollowPlayer.
        val requestedFollow = if (player?.isFollow == 0) 1 else 0
        val callback: Call<JsonObject> = if (player?.isFollow == 0) {
            NorviRex.apiClient.followPlayer(

                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                request
            )
        } else {
            NorviRex.apiClient.unFollowPlayer(
                Utils.udid(requireActivity()),
                NorviRex.getApp().accessToken,
                request
            )
        }
        ApiCallManager.enqueue(
            "follow-player",
            callback,
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    if (!isAdded)
                        return

                    // On error the row keeps its old state and the error is only logged.
                    if (error != null) {
                        Logger.d("err $error")
                    } else {
                        val jsonObject = baseResponse?.data as JsonObject

                        Logger.d("jsonObject $jsonObject")

                        player?.isFollow = requestedFollow
                        // Replaces the item at the tapped position with the updated player object.
                        playerAdapter?.setData(position, player!!)

                        // +1 accounts for the header view
                        playerAdapter?.notifyItemChanged(position + 1)

                        // Only a new follow shows the success bar, and it may be followed by the
                        // notification nudge. An unfollow gives no message.
                        if (player?.isFollow == 1) {
                            activity?.let {
                                CommonUtilsKt.showBottomSuccessBar(
                                    it,
                                    "",
                                    getString(R.string.follow_player_msg)
                                )
                            }

                            // Utils.isNotificationNudge decides whether the nudge shows, so it
                            // does not appear after every follow.
                            if (Utils.isNotificationNudge(activity)) {
                                showNotificationEnableNudge(player?.name)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Shows a dialog that asks the user to turn on notifications and names the followed player.
     * "Not now" stores the current time under key_last_notification_dialog_nudge_time in the app
     * preferences. The positive button opens the system notification settings.
     */
    private fun showNotificationEnableNudge(name: String?) {
        val onClickListener = View.OnClickListener { v ->
            val intent = Intent()
            when (v.id) {
                R.id.btnNegative -> {
                    PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis())
                }
                R.id.btnPositive -> {
                    Utils.startNotiSettingsScreen(activity)
                }
            }
        }
        Utils.ShowPermissionAlertCustom(
            activity,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(
                R.string.notification_nudge_msg_follow_player,
                name
            ),
            getString(R.string.sure),
            getString(R.string.not_now),
            onClickListener
        )

    }
}
