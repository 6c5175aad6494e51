/*
 * Shows the user's direct-message conversations in a list fragment and keeps that list current.
 * The list is refreshed when a chat returns RESULT_OK or when an MQTT broadcast for the chat-list
 * topic arrives. The add menu item opens a player search, and a selected player other than the
 * current user is opened in ChatActivity. The broadcast receiver and the MQTT connection are set
 * up in onResume and torn down in onPause, so live updates only arrive while the screen is
 * resumed.
 */
package com.norvirex.norvirex.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.norvirex.android.util.DMOpenSources
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MqttManager
import com.norvirex.norvirex.R
import com.norvirex.norvirex.ScreenCaptureActivity
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.databinding.ActivitySquadBannerBinding
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.search.SearchActivity

class ChatUserModulesActivity : ScreenCaptureActivity() {

    var chatUsersMessages: ChatUserListFragment? = null
    var chatUsersRequests: ChatUserListFragment? = null
    val RQ_ADD_NEW_CHAT = 1
    var mqttManager: MqttManager? = null
    /**
     * Handler bound to the thread that constructs the activity; it holds the delayed MQTT connect
     * posted in onResume, and onPause clears it.
     */
    private val mqttHandler = Handler()

    lateinit var binding: ActivitySquadBannerBinding

    lateinit var intentChatResult: ActivityResultLauncher<Intent>

    /**
     * Registered during construction because activity-result launchers must be registered before
     * the activity reaches STARTED; a RESULT_OK from ChatActivity reloads the lists.
     */
    init {
        intentChatResult = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                reInitiateData()
            }
        }
    }

    private fun loadFragment() {
        chatUsersMessages = ChatUserListFragment()
        val args = Bundle()
        // "conversation" is the same mode string that reInitiateData later passes to setData for
        // this fragment.
        args.putString("extra_tyep", "conversation")
        chatUsersMessages?.arguments = args

        val fragmentManager = supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.replace(
            R.id.fragment_container,
            chatUsersMessages!!
        ) // replace a Fragment with Frame Layout
        fragmentTransaction.commit() // save the changes
    }

    /**
     * Filled from the launching intent's "isFromSource" in onCreate; while it is empty, chats
     * opened from here report DMOpenSources.CHAT_LIST as their source.
     */
    var source = ""
    /**
     * Results other than RESULT_OK are ignored entirely, including those meant for fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == RESULT_OK) {
            if (requestCode == RQ_ADD_NEW_CHAT) {
                if (intent!!.hasExtra("Selected Player")) {
                    val playerModel = intent.extras!!.getParcelable<Player>("Selected Player")
                    if (playerModel != null) {
                        // Picking yourself shows an error bar and stops before any chat is opened
                        // or any event is logged.
                        if (playerModel.pkPlayerId == NorviRex.getApp().currentUser.userId) {
                            showBottomErrorBar(
                                this@ChatUserModulesActivity,
                                getString(R.string.error_chat_with_yourself)
                            )
                            return
                        } else {
                            val intentChat = Intent(this, ChatActivity::class.java)
                            intentChat.putExtra("playerId", playerModel.pkPlayerId)
                            intentChat.putExtra("isFromSource", if (source.isNotEmpty()) source else DMOpenSources.CHAT_LIST.source)
                            // Launched through intentChatResult rather than
                            // startActivityForResult, so the list refresh happens in that
                            // launcher's callback.
                            intentChatResult.launch(intentChat)
                            // An analytics failure is printed and swallowed so the chat still
                            // opens.
                            try {
                                FirebaseHelper.getInstance(this@ChatUserModulesActivity)
                                        .logEvent("select_player", "userid",
                                                playerModel.pkPlayerId.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }
            } else {
                // Any other request code is passed on to every attached fragment, since the
                // activity override receives results first.
                for (fragment in supportFragmentManager.fragments) {
                    fragment?.onActivityResult(requestCode, resultCode, intent)
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Puts the DM title back after a back press.
        title = getString(R.string.title_dm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivitySquadBannerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Assumes the theme supplies an action bar; the `!!` throws otherwise.
        supportActionBar!!.elevation = 0F
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.title_dm)

        mqttManager = MqttManager.getInstance(applicationContext)

        if (intent.hasExtra("isFromSource")) {
            source = intent.extras?.getString("isFromSource").toString()
        }

        Utils.removeNotifications(this)
        loadFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_add_new_chat, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            // The search is limited to players in the user's own network, and its pick comes back
            // to onActivityResult under RQ_ADD_NEW_CHAT.
            R.id.action_add -> {
                val intent = Intent(this, SearchActivity::class.java)
                intent.putExtra("extra_search_type", "player")
                intent.putExtra("hasAddOption", false)
                intent.putExtra("isAddScorer", false)
                intent.putExtra("extra_only_my_network", true)
                startActivityForResult(intent, RQ_ADD_NEW_CHAT)
                Utils.activityChangeAnimationSlide(this, true)

                try {
                    FirebaseHelper.getInstance(this)
                        .logEvent("new_dm_click", "userid", NorviRex.getApp().currentUser.userId.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Unregisters first, then cancels any connect still waiting in the handler so it cannot run
     * after pause, then drops the MQTT client; exceptions are printed, not rethrown.
     */
    override fun onPause() {
        try {
            super.onPause()
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
            mqttHandler.removeCallbacksAndMessages(null)
            mqttManager?.disconnectClient()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        try {
            super.onResume()
            LocalBroadcastManager.getInstance(this).registerReceiver(
                mMessageReceiver,
                IntentFilter("intent_filter_mqtt_data")
            )

            // After a 1000 ms delay, skipped if the activity is finishing, an existing connection
            // is reused by subscribing to the DM_LIST topics; otherwise a new connection to
            // GlobalConstant.MQTT_URL is opened for the current user.
            mqttHandler.postDelayed(
                {
                    if (!isFinishing) {
                        if (mqttManager?.isMqttConnected() == true) {
                            mqttManager?.subscribeAllTopicChat(MqttManager.MqttType.DM_LIST, 0L, NorviRex.getApp().currentUser.userId)
                        } else {
                            mqttManager?.initMqttChat(MqttManager.MqttType.DM_LIST, GlobalConstant.MQTT_URL, 0L, NorviRex.getApp().currentUser.userId)
                        }
                    }
                }, 1000
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reloads the lists only when the broadcast topic begins with the manager's topicChatList; for
     * example, with a prefix of "dm/5", the topic "dm/5/x" triggers a refresh and "dm/6" does not.
     * A missing topic extra throws at the `!!`.
     */
    val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val topic = intent.getStringExtra("extra_topic")
            intent.getStringExtra("extra_mqtt_msg")

            val topicChatList = mqttManager?.topicChatList
            if (topicChatList != null && topic!!.startsWith(topicChatList)) {
                reInitiateData()
            }
        }
    }

    /**
     * Each list reloads through setData with its mode string; the safe calls mean a list whose
     * fragment field is null is skipped.
     */
    fun reInitiateData() {
        chatUsersMessages?.setData("conversation")
        chatUsersRequests?.setData("request")
    }
}
