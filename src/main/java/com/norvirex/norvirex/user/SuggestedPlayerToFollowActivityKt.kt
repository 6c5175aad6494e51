/*
 * Shows the user a list of popular players to follow, lets them follow or unfollow each one, and
 * then sends them to the news feed. onCreate inflates the layout, logs a visit event and calls
 * initPageContol, which reads the intent extras, wires the buttons and row clicks, and then starts
 * getPopularPlayers. That load fills the shared players list and builds the adapter over it. Row
 * clicks index into that list by position and hand the player to followUnfollowPlayer, which
 * updates the row once the server accepts the change. Both network calls are enqueued under string
 * tags that onStop cancels.
 */
package com.norvirex.norvirex.user

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.showBottomWarningBar
import com.norvirex.norvirex.BaseActivity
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
import com.norvirex.norvirex.newsfeed.NewsFeedActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

/**
 * Every exit forward, whether Next, back or a failed load, starts NewsFeedActivity with the same
 * two extras and clears the task.
 */
class SuggestedPlayerToFollowActivityKt : BaseActivity() {
    lateinit var binding: ActivitySuggestedPlayersFollowBinding
    lateinit var playerAdapter: PopularPlayerAdapter
    /**
     * Filled by getPopularPlayers and read by position in the row click handler; the adapter is
     * built over this same list, so row positions match list indexes.
     */
    val players = ArrayList<Player>()
    /**
     * Read from the "new_user" extra, defaulting to true when the extra is absent, and passed on
     * unchanged to the news feed.
     */
    var isNewUser = false
        private set
    /**
     * Read from the "cityId" extra, defaulting to 0, and forwarded to the news feed alongside
     * isNewUser.
     */
    var cityId = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCustomTheme()

        binding = ActivitySuggestedPlayersFollowBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Initialize the Firebase helper.
        FirebaseHelper.getInstance(this)

        title = getString(R.string.title_follow_cricketer)
        // The !! means this line throws if the theme gives the activity no action bar.
        supportActionBar!!.elevation = 0F

        initPageContol()
        // The visit event dereferences currentUser with !!, so a missing user throws here; the
        // catch keeps the screen open in that case.
        try {
            FirebaseHelper.getInstance(this)
                .logEvent(
                    "follow_cricketer_screen_visit",
                    "item_name",
                    NorviRex.app.currentUser!!.name,
                    "item_id",
                    NorviRex.app.currentUser!!.userId.toString() + ""
                )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Back does not return to the previous screen. It opens the news feed with NEW_TASK and
     * CLEAR_TASK, so this activity and everything below it are removed from the stack.
     */
    override fun onBackPressed() {
        val mainIntent = Intent(this@SuggestedPlayerToFollowActivityKt, NewsFeedActivity::class.java)
        mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        mainIntent.putExtra("new_user", isNewUser)
        mainIntent.putExtra("cityId", cityId)
        startActivity(mainIntent)
        finish()
    }

    fun initPageContol() {
        isNewUser = intent.getBooleanExtra("new_user", true)
        cityId = intent.getIntExtra("cityId", 0)

        binding.layoutBottom.visibility = View.VISIBLE
        // With Skip hidden, Next is the only visible forward button.
        binding.btnSkip.visibility = View.GONE
        binding.tvNote.visibility = View.VISIBLE
        binding.tvNote.text = getText(R.string.populare_player_follow_help)

        // Leaves the screen exactly as back does, whether or not the user followed anyone.
        binding.btnNext.setOnClickListener {
            val mainIntent = Intent(this@SuggestedPlayerToFollowActivityKt, NewsFeedActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            mainIntent.putExtra("new_user", isNewUser)
            mainIntent.putExtra("cityId", cityId)
            startActivity(mainIntent)
            finish()
        }

        var layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recycleNews.layoutManager = layoutManager
        binding.recycleNews.isNestedScrollingEnabled = false

        // Only child-view clicks are handled; a tap on the row itself does nothing.
        binding.recycleNews.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // Runs before the view check, so every child click reads players at this position.
                val player = players[position]
                if (view!!.id == R.id.btnFollow) {
                    // Guests get a login prompt and no request is sent.
                    if (NorviRex.app.isGuestUser) {
                        showBottomWarningBar(getString(R.string.please_login_msg))
                        return
                    }

                    // When isFollow is 1 the player is already followed, and unfollowing goes
                    // through a confirmation dialog first. Any other value follows the player
                    // straight away.
                    if (player.isFollow == 1) {
                        val listener = DialogInterface.OnClickListener { dialog, which ->
                            when (which) {
                                DialogInterface.BUTTON_POSITIVE -> {
                                    dialog.dismiss()
                                    // Only the positive button sends the unfollow; negative just
                                    // closes the dialog.
                                    followUnfollowPlayer(player, position)
                                }

                                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
                            }
                        }
                        Utils.showAlert(
                            this@SuggestedPlayerToFollowActivityKt, getString(R.string.following),
                            getString(R.string.alert_msg_unfollow, player.name),
                            getString(R.string.unfollow), getString(R.string.btn_cancel), listener, true
                        )
                    } else {
                        followUnfollowPlayer(player, position)
                    }
                } else if (view.id == R.id.imgPlayerLogo) {
                    // A click on the logo opens the player's photo full size and does not touch
                    // the follow state.
                    Utils.showFullImage(this@SuggestedPlayerToFollowActivityKt, player.photo)
                }
            }
        })

        getPopularPlayers()
    }

    fun getPopularPlayers() {
        // The progress dialog is hidden first in the callback, so it closes whether the load
        // succeeds or fails.
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "get_popular_cricketers",
            NorviRex.apiClient.getPopularCricketers(Utils.udid(this), NorviRex.app.accessToken),
            object : CallbackAdapter() {
                override fun onApiResponse(err: ErrorResponse?, jsonResult: BaseResponse?) {
                    Utils.hideProgress(dialog)

                    if (err == null) {
                        val jsonArray = jsonResult?.jsonArray

                        Logger.d("get_popular_cricketers$jsonArray")
                        // Clearing before refilling keeps a repeated load from duplicating rows.
                        players.clear()
                        // With no array in the response the list stays empty and no adapter is
                        // assigned.
                        if (jsonArray != null) {
                            for (i in 0 until jsonArray.length()) {
                                val player = Player(jsonArray.getJSONObject(i), true)
                                players.add(player)
                            }
                            // Each successful load creates a fresh adapter over the same players
                            // list.
                            playerAdapter = PopularPlayerAdapter(
                                R.layout.raw_popular_player_to_follow,
                                players, this@SuggestedPlayerToFollowActivityKt
                            )
                            binding.recycleNews.adapter = playerAdapter
                        }
                    } else {
                        // A failed load does not show an error on this screen; it moves straight
                        // to the news feed. The catch repeats the same navigation so the user
                        // still leaves if something here throws.
                        try {
                            Logger.d("err $err")
                            val mainIntent = Intent(this@SuggestedPlayerToFollowActivityKt, NewsFeedActivity::class.java)
                            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            mainIntent.putExtra("new_user", isNewUser)
                            mainIntent.putExtra("cityId", cityId)
                            startActivity(mainIntent)
                            finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            val mainIntent = Intent(this@SuggestedPlayerToFollowActivityKt, NewsFeedActivity::class.java)
                            mainIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            mainIntent.putExtra("new_user", isNewUser)
                            mainIntent.putExtra("cityId", cityId)
                            startActivity(mainIntent)
                            finish()
                        }
                    }
                }
            })
    }

    /**
     * A null player returns quietly, with no request and no message.
     */
    fun followUnfollowPlayer(player: Player?, position: Int) {
        if (player == null)
            return
        val playerIdRequest = PlayerIdRequest(player.pkPlayerId.toString())
        // The target state is computed before the call. For example, isFollow 0 gives
        // requestedFollow 1 and the follow endpoint, while isFollow 1 gives 0 and the unfollow
        // endpoint. Any value other than 0 also takes the unfollow branch.
        val requestedFollow = if (player.isFollow == 0) 1 else 0

        // The analytics event is sent only when following, and its failure is swallowed so the
        // request still goes out.
        val call = if (player.isFollow == 0) {
            try {
                FirebaseHelper.getInstance(this)
                    .logEvent("Follow_Cricketers", "destination", "player", "destinationId", player.id.toString() + "")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            NorviRex.apiClient.followPlayer(Utils.udid(this), NorviRex.app.accessToken, playerIdRequest)
        } else {
            NorviRex.apiClient.unFollowPlayer(Utils.udid(this), NorviRex.app.accessToken, playerIdRequest)
        }
        // Enqueued under the "follow-player" tag, which onStop cancels.
        ApiCallManager.enqueue("follow-player", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, jsonResult: BaseResponse?) {
                if (err == null) {
                    val jsonObject = jsonResult!!.data as JsonObject
                    Logger.d("jsonObject $jsonObject")
                    // Set the follow flag to the requested state only after the server accepts the
                    // change. The same flag decides the next call, so the button always matches what
                    // the server holds.
                    player.isFollow = requestedFollow
                    // The adapter is given the updated player and then told to redraw just that
                    // row, so the follow button reflects the new state.
                    playerAdapter.setData(position, player)
                    playerAdapter.notifyItemChanged(position)
                    // The success bar and the notification nudge appear only after a follow; an
                    // unfollow updates the row silently.
                    if (player.isFollow == 1) {
                        val message = getString(R.string.follow_player_msg)
                        showBottomSuccessBar("", message)
                        // The nudge is shown only when Utils.isNotificationNudge returns true for
                        // this activity.
                        if (Utils.isNotificationNudge(this@SuggestedPlayerToFollowActivityKt)) {
                            showNotificationEnableNudge(player.name)
                        }
                    }
                } else {
                    // A failed follow or unfollow is only logged, and the flag and row keep their
                    // previous state.
                    Logger.d("err $err")
                }
            }
        })
    }

    override fun onStop() {
        // Both tags are cancelled before super.onStop, covering a follow request and a load that
        // may still be pending when the screen leaves view.
        ApiCallManager.cancelCall("follow-player")
        ApiCallManager.cancelCall("get_popular_cricketers")
        super.onStop()
    }

    fun showNotificationEnableNudge(playerName: String) {
        // Builds a two-button prompt that names the player just followed.
        Utils.ShowPermissionAlertCustom(this,
            R.drawable.ic_notification_nudge,
            getString(R.string.get_notified),
            getString(R.string.notification_nudge_msg_follow_player, playerName),
            getString(R.string.sure),
            getString(R.string.not_now),
            View.OnClickListener { view ->
                val mIntent = Intent()
                when (view.id) {
                    R.id.btnPositive -> {
                        // "Sure" opens the system notification settings and stores nothing.
                        Utils.startNotiSettingsScreen(this)
                    }

                    R.id.btnNegative -> {
                        // "Not now" records the current time in milliseconds under this key in the
                        // APP_PREF preferences.
                        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                            .putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis())
                    }


                }
            })
    }


}
