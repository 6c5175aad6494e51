/*
 * Shows a paged list of players who reacted to a feed post or comment, and lets the user follow or
 * unfollow each of them. Loading starts when the owner calls setData; getReactionPlayers picks an
 * endpoint, turns the response's JSON array into Player rows, and either builds the FollowsAdapter
 * or adds to it. The adapter calls onLoadMoreRequested, which reads paging data from the stored
 * baseResponse to ask for the next page. The loadMore and loadingData flags are shared by both
 * paths so that only one request runs at a time. A follow tap goes through followUnfollowPlayer,
 * which updates the row after the server accepts the call and may then show a find-friends or
 * notification nudge.
 */
package com.norvirex.norvirex.newsfeed

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.format.DateUtils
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
import com.norvirex.norvirex.databinding.FragmentMatchesBinding
import com.norvirex.norvirex.login.FollowsAdapter
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.user.FindFriendsDialogKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import org.json.JSONException
import retrofit2.Call

/**
 * Registers itself as the adapter's load-more listener, so the end of the list calls back into
 * this fragment.
 */
class ReactionsFragmentKt : Fragment(), BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Stays null until the first response with a player array arrives, and its null state decides
     * whether a response builds the list or adds to it.
     */
    var adapter: FollowsAdapter? = null
    /**
     * Holds the last response that was applied, and its page supplies nextPage and datetime for
     * the next request. Null means no page has arrived yet, which setData uses to start the first
     * load.
     */
    private var baseResponse: BaseResponse? = null
    /**
     * False before the first load and while a request is running, and true once a request has
     * finished. getReactionPlayers also reads it to decide whether to show the progress bar.
     */
    private var loadMore: Boolean = false
    /**
     * True from the moment a request is sent until its callback resets it, so load-more will not
     * send a second request in the meantime.
     */
    private var loadingData: Boolean = false
    private var binding: FragmentMatchesBinding? = null
    /**
     * Set directly by newInstance and later read back from the "cardType" argument in setData. The
     * value "all" makes the adapter show each player's reaction.
     */
    var reactionType: String? = ""
    var newsfeedId: String? = ""
    var featureType: String? = ""
    /**
     * Backing list handed to the adapter when it is built, and cleared and refilled on a refresh.
     */
    val playerArrayList = ArrayList<Player>()

    companion object {
        fun newInstance(
            featureType: String?,
            cardType: String?,
            newsfeedId: String?
        ): ReactionsFragmentKt {
            val reactionsFragment = ReactionsFragmentKt()
            val args = Bundle()
            // Only the card type goes into the arguments bundle; the feature type and post id are
            // set as plain fields.
            args.putString("cardType", cardType)
            reactionsFragment.featureType = featureType
            reactionsFragment.reactionType = cardType
            reactionsFragment.newsfeedId = newsfeedId
            reactionsFragment.arguments = args
            return reactionsFragment
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMatchesBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Clearing binding makes every later binding?. call a no-op, so late API callbacks do not
     * touch a destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Asks for the next page only when no request is running, the last one has finished, and the
     * stored response has a page with a next page. In that case it passes that page's nextPage and
     * datetime.
     */
    override fun onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested")
        if (!loadingData && loadMore && baseResponse != null) {
            if (baseResponse?.hasPage()!!) {
                if (baseResponse?.page!!.hasNextPage()) {
                    getReactionPlayers(
                        false, baseResponse?.page?.nextPage,
                        baseResponse?.page!!.datetime
                    )
                    return
                }
            }

        }
        // Runs in every other case. After 1.5 s it marks the list as fully loaded, but only if
        // loadMore is true at the moment the block runs.
        Handler().postDelayed({
            if (loadMore) {
                adapter!!.loadMoreEnd(true)
            }
        }, 1500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.rvMatches?.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        binding?.rvMatches?.setBackgroundResource(R.color.grayscale10)

        // No data is loaded here, because loading waits for setData to supply the post id.
        bindWidgetEventHandler()
    }

    /**
     * Stores the post id and reloads the card type from the arguments. A request is sent only
     * while no page has been applied, so a call made after a successful load just changes
     * newsfeedId.
     */
    fun setData(newfeedId: String) {
        reactionType = arguments?.getString("cardType", "")
        this.newsfeedId = newfeedId
        if (baseResponse == null) {
            getReactionPlayers(false, null, null)
        }
    }

    private fun bindWidgetEventHandler() {

        // One listener handles both taps on the follow button inside a row and taps on the row
        // itself.
        binding?.rvMatches?.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                super.onItemChildClick(adapter, view, position)

                val player = adapter!!.data[position] as Player

                when (view!!.id) {
                    R.id.btnFollow -> {
                        //follow/unfollow player
                        if (NorviRex.getApp().isGuestUser) {

                            activity.showBottomWarningBar(getString(R.string.please_login_msg))
                            return
                        }
                        // Unfollowing needs confirmation: only the btnAction button in the alert
                        // sends the request. Following is sent straight away.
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
                                    when (v.id) {

                                        R.id.btnAction -> {
                                            followUnfollowPlayer(player, position)
                                        }
                                    }
                                },
                                false
                            )
                            return
                        }
                        followUnfollowPlayer(player, position)
                    }
                }
            }

            // A tap on the row opens the player's mini profile, keyed by pkPlayerId.
            override fun onSimpleItemClick(
                adapter: BaseQuickAdapter<*, *>,
                view: View,
                position: Int
            ) {
                val player = adapter.data[position] as Player
                Utils.openMiniProfile(
                    activity as AppCompatActivity,
                    player.pkPlayerId,
                    null,
                    null
                )
            }
        })

    }

    /**
     * After a follow, shows the find-friends sheet 700 ms later when more than a day has passed
     * since the stored nudge time and at least 3 follows are counted. For example, with no stored
     * time (0) and a count of 3, the sheet opens. Otherwise it falls back to the notification
     * nudge if Utils allows it. This method only reads the two preference keys.
     */
    private fun checkIsShowInviteFriendNudge(playerName: String) {
        val nudgeTime = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).getLong(
            "key_last_find_friend_nudge_time", 0
        )
        val followCount = PreferenceUtil
            .getInstance(activity, AppConstants.APP_PREF).getInteger("key_find_friends_follow_count")
        if (System.currentTimeMillis() > nudgeTime + DateUtils.DAY_IN_MILLIS && followCount >= 3) {
            //last invite nudge was more than a day ago and at least 3 players were followed
            Handler().postDelayed({
                val newsfeedFragmentBottomSheet =
                    FindFriendsDialogKt.newInstance("REACTION_LIST")
                val ft = childFragmentManager
                newsfeedFragmentBottomSheet.show(
                    ft,
                    newsfeedFragmentBottomSheet.tag
                )
            }, 700)
        } else {
            if (Utils.isNotificationNudge(activity)) {
                showNotificationEnableNudge(playerName)
            }
        }
    }

    fun followUnfollowPlayer(
        player: Player?,
        position: Int
    ) {

        if (player == null)
            return
        // The player id is sent as a string in the request body for both the follow and the
        // unfollow endpoint.
        val followUnfollowRequest = PlayerIdRequest(player.pkPlayerId.toString())

        // Analytics errors are caught and printed so that they never stop the follow request.
        try {


            FirebaseHelper.getInstance(activity).logEvent(
                "global_follow_click", "destination",
                "player", "destinationId", player.pkPlayerId.toString(),
                "is_follow", if (player.isFollow == 1) "0" else "1", "source", "post reaction list"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The target state is captured before the call: a player with isFollow 0 gets the follow
        // endpoint and target 1, and any other value gets the unfollow endpoint and target 0.
        val requestedFollow = if (player.isFollow == 0) 1 else 0
        val apiCall: Call<JsonObject> = if (player.isFollow == 0) {
            NorviRex.apiClient.followPlayer(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, followUnfollowRequest
            )
        } else {
            NorviRex.apiClient.unFollowPlayer(
                Utils.udid(
                    activity
                ), NorviRex.getApp().accessToken, followUnfollowRequest
            )
        }
        ApiCallManager.enqueue("follow-player", apiCall, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                // Responses that arrive after the fragment is detached are ignored. On an error
                // the row keeps its old state and the error is only logged.
                if (isAdded) {


                    if (error != null) {
                        Logger.d("err $error")
                        return
                    }
                    // The response body is cast and logged but not otherwise used; the new state
                    // comes from requestedFollow.
                    val jsonobject = response!!.data as JsonObject
                    if (activity != null) {
                        Logger.d("jsonObject $jsonobject")
                        // The requested state is set only after the server accepts the call, using
                        // the row position taken at click time.
                        player.isFollow = requestedFollow
                        adapter!!.setData(position, player)
                        adapter!!.notifyItemChanged(position)

                        // Only a new follow increments the stored follow count and then checks the
                        // nudges. For example, a stored count of 2 becomes 3 before
                        // checkIsShowInviteFriendNudge reads it.
                        if (player.isFollow == 1) {
                            activity.showBottomSuccessBar("", getString(R.string.follow_player_msg))

                            // increase follow count and check if we need to show invite friend nudge
                            PreferenceUtil.getInstance(activity, AppConstants.APP_PREF).putInteger(
                                "key_find_friends_follow_count",
                                PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                                    .getInteger("key_find_friends_follow_count") + 1
                            )

                            checkIsShowInviteFriendNudge(player.name)
                        }
                    }
                }

            }
        })
    }

    /**
     * The positive button opens the system notification settings. The negative button stores the
     * current time under the notification-nudge key, and any other view id does nothing.
     */
    private fun showNotificationEnableNudge(playerName: String?) {
        Utils.ShowPermissionAlertCustom(
            activity, R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_player, playerName),
            getString(R.string.sure),
            getString(R.string.not_now), View.OnClickListener {
                val i = Intent()
                when (it.id) {
                    R.id.btnPositive -> {
                        Utils.startNotiSettingsScreen(activity)
                    }
                    R.id.btnNegative -> {
                        val preferenceUtil = PreferenceUtil.getInstance(activity, AppConstants.APP_PREF)
                        preferenceUtil.putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis())
                    }
                }
            })
    }

    /**
     * A null nextPage and datetime ask for the first page. Later pages reuse the datetime from the
     * previous response's page, so paging stays anchored to the same point in time.
     */
    fun getReactionPlayers(
        isRefreshing: Boolean,
        nextPage: Long?,
        datetime: Long?
    ) {
        if (!isAdded) {
            return
        }
        // The spinner shows only when loadMore is false, which is the case before the first
        // response and while a request is still running.
        if (!loadMore)
            binding?.progressBar?.visibility = View.VISIBLE
        loadMore = false
        loadingData = true

        // Pro-club posts and pro-club comments have their own endpoints. Any other feature type
        // uses the host activity's "extra_is_news_feed" intent extra, defaulting to true, to
        // choose between post likes and comment likes.
        val call: Call<JsonObject> = if (featureType == AppConstants.PRO_CLUB_POST) {
            NorviRex.apiClient.getProClubFeedReactionUser(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                newsfeedId, reactionType, nextPage, datetime
            )
        } else if (featureType == AppConstants.PRO_CLUB_POST_COMMENT) {
            NorviRex.apiClient.getProClubFeedCommentReactionUser(
                Utils.udid(activity),
                NorviRex.getApp().accessToken,
                newsfeedId, reactionType, nextPage, datetime
            )
        } else {
            if (activity?.intent!!.getBooleanExtra("extra_is_news_feed", true)) {
                NorviRex.apiClient.getAllLikedUserByType(
                    Utils.udid(this.activity),
                    NorviRex.getApp().accessToken,
                    newsfeedId, reactionType, nextPage, datetime
                )
            } else {
                NorviRex.apiClient.getAllLikedCommentedUserByType(
                    Utils.udid(this.activity),
                    NorviRex.getApp().accessToken,
                    newsfeedId, reactionType, nextPage, datetime
                )
            }
        }

        ApiCallManager.enqueue("get-news-feed-like-user", call, object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, response: BaseResponse?) {
                if (isAdded) {
                    binding?.progressBar?.visibility = View.GONE
                    // On an error the list stays as it was, and the flags are reset so the next
                    // load-more can retry.
                    if (error != null) {
                        loadMore = true
                        loadingData = false
                        Logger.d("err $error")
                        return
                    }
                    try {
                        val playerArray = response!!.jsonArray
                        // The response is applied only when it carries a JSON array.
                        if (playerArray != null) {

                            baseResponse = response
                            val players = ArrayList<Player>()
                            Logger.json(playerArray.toString())
                            // Every element is parsed before any of them is shown, so a
                            // JSONException leaves the list unchanged.
                            for (i in 0 until playerArray.length()) {
                                players.add(Player(playerArray.getJSONObject(i)))
                            }

                            // On the first applied response, the adapter is built over
                            // playerArrayList and load-more is switched on. A response without any
                            // page object ends load-more at once.
                            if (adapter == null) {
                                playerArrayList.addAll(players)
                                adapter = FollowsAdapter(
                                    activity,
                                    R.layout.raw_player_follow,
                                    playerArrayList
                                )
                                adapter!!.isShowReaction = reactionType == "all"

                                binding?.rvMatches?.adapter = adapter
                                adapter!!.setEnableLoadMore(true)
                                adapter!!.setOnLoadMoreListener(
                                    this@ReactionsFragmentKt,
                                    binding?.rvMatches
                                )
                                if (baseResponse != null && !baseResponse?.hasPage()!!) {
                                    adapter!!.loadMoreEnd(true)
                                }

                            } else {
                                // The calls in this class always pass false, so new pages are
                                // appended and load-more is marked complete. A refresh replaces
                                // both the adapter data and the backing list.
                                if (isRefreshing) {
                                    adapter!!.data.clear()
                                    playerArrayList.clear()
                                    playerArrayList.addAll(players)
                                    adapter!!.setNewData(players)
                                    adapter!!.setEnableLoadMore(true)
                                } else {
                                    adapter!!.addData(players)
                                    adapter!!.loadMoreComplete()
                                }
                                // A nextPage of 0 means there are no more pages. For example, a
                                // page with nextPage 0L ends load-more right after its rows are
                                // added.
                                if (baseResponse != null && baseResponse?.hasPage()!! && baseResponse?.page!!.nextPage == 0L) {
                                    adapter!!.loadMoreEnd(true)
                                }
                            }

                            loadMore = true
                            loadingData = false

                        }
                    } catch (e: JSONException) {
                        loadMore = true
                        loadingData = false
                        e.printStackTrace()
                    }
                }
            }
        })
    }
}
