/*
 * Shows one player's followers or following in a paged list, and lets the user follow, unfollow or
 * block a row from it. The host calls setData with a player id, and callConnectionApi then fetches
 * the first page. The adapter is built on the first non-empty reply, and later pages are appended
 * through the adapter's load-more callback. The load-more callback uses the page cursor saved in
 * baseResponse and the loadmore and loadingData flags. Follow and block requests change a row's
 * state only after the server succeeds, and the row is redrawn by its position.
 */
package com.norvirex.norvirex.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.getCurrentUserId
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.PlayerIdRequest
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.FragmentPlayerMatchesBinding
import com.norvirex.norvirex.findfriend.FindFriendActivityKt
import com.norvirex.norvirex.insights.PayWallGoProBottomSheetFragmentKt
import com.norvirex.norvirex.model.Player
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.Call

/**
 * Acts as the adapter's load-more listener, so onLoadMoreRequested is called once the list has
 * been scrolled to its end.
 */
class FollowsListFragment : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Stays 0 until setData stores the id of the player whose connections are fetched.
     */
    private var playerId = 0
    /**
     * Stays null until the first non-empty page arrives, so a null adapter means no rows have been
     * shown yet.
     */
    private var adapter: FollowsAdapter? = null
    /**
     * True means this list shows the accounts the player follows, false means it shows the
     * player's followers. It picks the endpoint, the empty-state text and the analytics source.
     */
    private var isFollowing: Boolean = false
    /**
     * Read from the host activity's intent. Together with the followers tab, it decides whether
     * rows offer a block option.
     */
    var isMyProfile: Boolean = false
        private set
    /**
     * True only between replies, when another page may be requested. It also keeps the spinner
     * hidden for load-more requests.
     */
    private var loadmore: Boolean = false
    /**
     * True while a connections request is in flight. It stops onLoadMoreRequested from starting a
     * second request.
     */
    private var loadingData: Boolean = false
    /**
     * Holds the latest connections reply, whose page data gives the next page number and the
     * datetime cursor.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * The adapter is built over this list. Its size tells the error branch whether any rows are on
     * screen.
     */
    private val playerList = ArrayList<Player>()
    private lateinit var binding: FragmentPlayerMatchesBinding

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View {
        // Inflated first, because emptyViewVisibility below reads views from the binding.
        binding = FragmentPlayerMatchesBinding.inflate(inflater, container, false)
        isFollowing = requireArguments().getBoolean("extra_following", false)
        val noInsightMsg =
                if (isFollowing) R.string.no_following_connections else R.string.no_followers_connections
        // Passing false hides the empty view until a reply shows it, so the message is not used
        // here.
        emptyViewVisibility(false, getString(noInsightMsg))
        isMyProfile = requireActivity().intent.getBooleanExtra("myProfile", false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindWidgetEventHandler()
        binding.rvMatches.layoutManager = LinearLayoutManager(activity)
        // Pull-to-refresh is turned off, so new data comes only from setData and load-more.
        binding.swipeLayout.isEnabled = false
    }

    private fun bindWidgetEventHandler() {
        binding.rvMatches.addOnItemTouchListener(object :
                OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // Rows come from the adapter's own data, which is playerList plus any appended
                // pages, so the position indexes that list.
                val player = adapter.data[position] as Player
                Utils.openMiniProfile(
                    activity as AppCompatActivity,
                    player.pkPlayerId,
                    null,
                    null
                )
            }

            // Child clicks are told apart by view id: the follow button, the block label, or the
            // player photo.
            override fun onItemChildClick(
                    adapter: BaseQuickAdapter<*, *>,
                    view: View,
                    position: Int,
            ) {
                val player = adapter.data[position] as Player
                when {
                    view.id == R.id.btnFollow -> {
                        if (NorviRex.getApp().isGuestUser) {
                            showBottomWarningBar(activity, getString(R.string.please_login_msg))
                            return
                        }
                        // Unfollowing a followed player (isFollow 1) first asks for confirmation,
                        // and the request starts only when the dialog's action button is tapped.
                        // Following starts at once.
                        if (player.isFollow == 1) {
                            Utils.showAlertNew(
                                activity,
                                getString(R.string.following),
                                getString(R.string.alert_msg_unfollow, player.name),
                                "",
                                true,
                                3,
                                getString(R.string.yes_i_am_sure),
                                getString(R.string.btn_cancel),
                                View.OnClickListener { v ->
                                    if (v.id == R.id.btnAction) {
                                        followUnfollowPlayer(player, position)
                                    }
                                },
                                false
                            )
                        } else {
                            followUnfollowPlayer(player, position)
                        }
                    }
                    view.id == R.id.tvBlock -> {
                        if (NorviRex.getApp().isGuestUser) {
                            showBottomWarningBar(activity, getString(R.string.please_login_msg))
                            return
                        }
                        // The paywall shows only when the premium setting blockerFollower is 1 and
                        // the current user's isPro is not 1. In every other case the block action
                        // goes ahead.
                        if (NorviRex.getApp().premiumFeaturesSetting != null && NorviRex.getApp().premiumFeaturesSetting.blockerFollower != null && NorviRex.getApp().premiumFeaturesSetting.blockerFollower == 1) {
                            if (NorviRex.getApp().isGuestUser || NorviRex.getApp().currentUser.isPro != 1) {
                                val goProBottomSheetFragment =
                                    PayWallGoProBottomSheetFragmentKt.newInstance("block_follower")
                                goProBottomSheetFragment.show(
                                    childFragmentManager,
                                    goProBottomSheetFragment.tag
                                )
                                return
                            }
                        }
                        performBlockUnblockAction(player, position)
                    }
                    view.id == R.id.ivPlayer -> {
                        Utils.showFullImage(activity, player.photo)

                    }
                }
            }
        })
    }

    /**
     * Fills the shared empty-state layout with an image, a title, the given detail text and a
     * button that opens the find-friends screen. Passing false only hides the layout.
     */
    private fun emptyViewVisibility(isVisible: Boolean, message: String) {
        if (isVisible) {
            binding.viewEmpty.root.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.visibility = View.VISIBLE
            binding.viewEmpty.ivImage.setImageResource(R.drawable.empty_state_following)
            binding.viewEmpty.tvTitle.text = getString(R.string.connection_blank_title)
            binding.viewEmpty.tvDetail.text = message
            binding.viewEmpty.btnAction.visibility = View.VISIBLE
            binding.viewEmpty.btnAction.text = getString(R.string.title_find_friends)
            binding.viewEmpty.btnAction.setOnClickListener {
                val intent = Intent(activity, FindFriendActivityKt::class.java)
                intent.putExtra("isFromSource", "player profile connection tab")
                startActivity(intent)
                Utils.activityChangeAnimationSlide(activity, true)

            }
        } else {
            binding.viewEmpty.root.visibility = View.GONE
        }
    }

    private fun followUnfollowPlayer(player: Player?, position: Int) {
        // A null player does nothing.
        player ?: return
        val playerIdRequest =
                PlayerIdRequest(player.pkPlayerId.toString())
        // An error thrown while logging analytics is caught and printed, so the follow request is
        // still sent.
        try {
            FirebaseHelper.getInstance(activity)
                    .logEvent(
                        "global_follow_click",
                        "destination",
                        "player",
                        "destinationId",
                        player.pkPlayerId.toString(),
                        "is_follow",
                        if (player.isFollow == 0) "1" else "0",
                        "source",
                        if (isFollowing) "following tab" else "followers tab"
                    )
        } catch (e: Exception) {
            e.printStackTrace()
        }


        // The requested state is the opposite of the current one. For example, isFollow 0 gives 1,
        // which calls followPlayer and logs is_follow "1".
        val requestedFollow = if (player.isFollow == 0) 1 else 0
        val call: Call<JsonObject>
        call = if (player.isFollow == 0) {
            NorviRex.apiClient.followPlayer(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerIdRequest
            )
        } else {
            NorviRex.apiClient.unFollowPlayer(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerIdRequest
            )
        }
        // Tagged "follow-player", which is the tag onStop cancels when the fragment stops.
        ApiCallManager.enqueue("follow-player", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                // On error the row and button stay as they were.
                if (err != null) {
                    Logger.d("err $err")
                    return
                }
                val jsonObject = response!!.data as JsonObject
                // With no attached activity, the reply is logged nowhere and the row is not
                // updated.
                if (activity != null) {
                    Logger.d("jsonObject $jsonObject")
                    // The row takes the requested state only after the server succeeds, so a failed
                    // call leaves the button unchanged.
                    player.isFollow = requestedFollow
                    // The row is replaced at the position captured when it was tapped, then that
                    // single item is redrawn.
                    adapter!!.setData(position, player)
                    adapter!!.notifyItemChanged(position)
                    // Only a new follow shows the success bar and may offer the notification
                    // nudge. An unfollow only redraws the row.
                    if (player.isFollow == 1) {
                        showBottomSuccessBar(
                            activity,
                            "",
                            getString(R.string.follow_player_msg)
                        )

                        // Utils.isNotificationNudge decides whether the prompt is offered at all.
                        if (Utils.isNotificationNudge(activity)) {
                            showNotificationEnableNudge(player.name)
                        }

                    }
                }
            }
        })
    }

    /**
     * Shows a dialog asking the user to turn on notifications for the followed player. "Sure"
     * opens the system notification settings.
     */
    private fun showNotificationEnableNudge(name: String) {
        val positiveListener = View.OnClickListener { v ->
            val myIntent = Intent()
            when (v.id) {
                R.id.btnPositive -> Utils.startNotiSettingsScreen(activity)
                R.id.btnNegative -> {
                    // "Not now" stores the current time under the last-nudge key in the app
                    // preferences.
                    val pref =
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                    pref.putLong(
                        "key_last_notification_dialog_nudge_time",
                        System.currentTimeMillis()
                    )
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
            positiveListener
        )
    }

    /**
     * Sends the opposite of the current isBlock value. On success it flips isBlock on the row,
     * redraws it, and logs an analytics event.
     */
    fun blockUnblockPlayer(player: Player?, position: Int) {
        player ?: return
        ApiCallManager.enqueue(
            "follow-team",
            NorviRex.apiClient.blockUnblockFollowerPlayer(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                player.pkPlayerId,
                if (player.isBlock == 0) 1 else 0
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                    if (err != null) {
                        Logger.d("err $err")
                        return
                    }
                    val jsonObject = response!!.data as JsonObject
                    if (activity != null) {
                        Logger.d("jsonObject $jsonObject")
                        player.isBlock = if (player.isBlock == 1) 0 else 1
                        adapter!!.setData(position, player)
                        adapter!!.notifyItemChanged(position)
                        // The success bar shows only after blocking, not after unblocking.
                        if (player.isBlock == 1) {
                            showBottomSuccessBar(
                                activity,
                                "",
                                getString(R.string.block_successfully_msg)
                            )
                        }
                        // Analytics errors are caught so they cannot undo the row update above.
                        try {
                            FirebaseHelper.getInstance(activity).logEvent(
                                "block_followers_notification",
                                "user_id",
                                getCurrentUserId().toString(),
                                "follower_id",
                                player.pkPlayerId.toString(),
                                "source",
                                "player profile connection"
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Fetches one page of connections. Null page and datetime ask for the first page. Later calls
     * pass the nextPage and datetime cursor from the previous reply.
     */
    fun callConnectionApi(page: Long?, datetime: Long?) {
        if (!loadmore) {
            // The full-screen spinner shows only for the first load, because loadmore is false
            // then. A load-more uses the adapter's footer instead.
            binding.progressBar.visibility = View.VISIBLE
        }
        // Both flags block another load-more request until this reply arrives. They are set back
        // only in the error branch, after a non-empty page and after an empty later page.
        loadmore = false
        loadingData = true
        // isFollowing picks the following endpoint over the followers endpoint. The same player id
        // and cursor go to either one.
        val call: Call<JsonObject> = if (isFollowing) {
            NorviRex.apiClient.getPlayerConnectionsFollowing(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId,
                page,
                datetime
            )
        } else {
            NorviRex.apiClient.getPlayerConnectionsFollowers(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                playerId,
                page,
                datetime
            )
        }
        ApiCallManager.enqueue("get_player_connection", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, mResponse: BaseResponse?) {
                // A reply that arrives after the fragment is detached is dropped before the
                // binding is touched.
                if (!isAdded) return
                binding.progressBar.visibility = View.GONE
                if (error != null) {
                    Logger.d("err $error")
                    binding.progressBar.visibility = View.GONE
                    loadmore = true
                    loadingData = false
                    // The error message becomes the empty-state detail only when no rows are
                    // shown. Otherwise the rows stay and the footer is ended.
                    if (playerList.size == 0) {
                        emptyViewVisibility(true, error.message)
                    }
                    if (adapter != null) {
                        adapter?.loadMoreEnd(true)
                    }
                    return
                }
                // The reply is kept even when it is empty, so the next load-more reads its page
                // data.
                baseResponse = mResponse
                try {
                    val jsonArray = if (mResponse != null) mResponse.jsonArray else null
                    Logger.d("get_following_players $jsonArray")
                    val ballList = ArrayList<Player>()
                    // A missing or empty first page shows the empty state with a blank detail line.
                    if (jsonArray == null || jsonArray.length() <= 0) {
                        if (adapter == null) {
                            emptyViewVisibility(true, "")
                        } else {
                            adapter!!.loadMoreComplete()
                            loadmore = true
                            loadingData = false
                        }
                    } else {
                        val len = jsonArray.length()
                        for (i in 0 until len) {
                            // Each JSON object in the array becomes one Player row, built in
                            // order.
                            ballList.add(Player(jsonArray.getJSONObject(i), false))
                        }
                        // First non-empty page: the adapter wraps playerList directly, and
                        // load-more is switched on against the RecyclerView.
                        if (adapter == null) {
                            playerList.addAll(ballList)
                            adapter =
                                    FollowsAdapter(activity, R.layout.raw_player_follow, playerList)
                            // The block option shows only on the followers tab of the user's own
                            // profile.
                            adapter!!.hasBlockOption = !isFollowing && isMyProfile
                            binding.rvMatches.adapter = adapter
                            adapter!!.setEnableLoadMore(true)
                            adapter!!.setOnLoadMoreListener(this@FollowsListFragment, binding.rvMatches)
                            // A reply with no page data has nothing more to load, so the footer is
                            // ended at once.
                            if (baseResponse != null && !baseResponse!!.hasPage()) {
                                adapter!!.loadMoreEnd(true)
                            }
                        } else {
                            // Later pages are appended through the adapter. The load is then
                            // closed, and the footer is ended when nextPage is 0.
                            adapter!!.addData(ballList)
                            adapter!!.loadMoreComplete()
                            if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                                adapter!!.loadMoreEnd(true)
                            }
                        }
                        loadmore = true
                        loadingData = false
                        Logger.d("ballList size " + ballList.size)
                    }
                    // nextPage 0 means no further page, so the footer is ended. This also covers
                    // an empty later page.
                    if (baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.nextPage == 0L) {
                        adapter?.loadMoreEnd(true)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        // A new page is fetched only when no request is in flight, the last reply finished, and
        // its page data reports a next page. For example, nextPage 2 leads to callConnectionApi(2,
        // datetime).
        if (!loadingData && loadmore && baseResponse != null && baseResponse!!.hasPage() && baseResponse!!.page.hasNextPage()
        ) {
            callConnectionApi(
                baseResponse!!.page.nextPage,
                baseResponse!!.page.datetime
            )
        } else {
            // Otherwise the footer is ended after 1.5 seconds, but only if loadmore is true by
            // then. While a request is still running, the footer is left alone.
            Handler().postDelayed(Runnable {
                if (loadmore) {
                    adapter!!.loadMoreEnd(true)
                }
            }, 1500)
        }
    }

    override fun onStop() {
        super.onStop()
        // Only requests tagged "follow-player" are cancelled here. Their results are therefore
        // lost if the screen stops before the reply arrives.
        ApiCallManager.cancelCall("follow-player")
    }

    /**
     * Blocking a player (isBlock 0) first shows a bottom sheet that explains what the player will
     * stop receiving. The request starts only from its action button. Unblocking starts at once.
     */
    fun performBlockUnblockAction(player: Player, position: Int) {
        if (player.isBlock == 0) {
            Utils.showAlertBottomSheet(
                requireContext(),
                "Don’t want to notify " + player.name + " about your matches?",
                "",
                "🚫 They won’t receive notifications about your matches. \n" +
                        "🔕 Your matches won’t appear in their Matches of Interest section.\n " +
                        "\uD83D\uDC40 They can still view your matches by visiting your profile directly.",
                true,
                3,
                getString(R.string.yes_disable),
                null,
                View.OnClickListener { v ->
                    if (v.id == R.id.btnAction) {
                        blockUnblockPlayer(player, position)
                    }
                },
                false,
                null
            )
        } else {
            blockUnblockPlayer(player, position)
        }
    }

    /**
     * Entry point for the host. It must be called after the view is created, because
     * callConnectionApi reads the binding. It always starts again from the first page.
     */
    fun setData(playerId: Int) {
        Logger.e("setDatacall")
        this.playerId = playerId
        callConnectionApi(null, null)
    }
}
