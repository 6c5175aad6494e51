/*
 * Shows the ways to add players to a team's squad and passes the outcome back to the screen that
 * opened it. On create, initData reads the team and player count from the launching intent and
 * builds an invite link; getShareTextForAddPlayer then fills the share texts from the server; the
 * click handlers open the search, bulk, contact, QR and share flows. onActivityResult takes each
 * child screen's result and either returns it as this screen's result and finishes, or, for a
 * picked phone contact, posts a one-player request through addPlayersToTeam. A back press may
 * first fetch and show a reasons sheet when the squad is small.
 */
package com.norvirex.norvirex.team

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.Menu
import android.view.MenuItem
import androidx.core.app.ActivityOptionsCompat
import androidx.core.util.Pair
import androidx.fragment.app.DialogFragment
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isNorviRex
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.util.showBottomSuccessBar
import com.norvirex.android.util.visibleGone
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddPlayerOptionsBinding
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.ReasonForNotAddingTeam
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchActivity
import com.norvirex.norvirex.tournament.ReasonNotAddingPlayerBottomSheetFragmentKt
import com.norvirex.norvirex.user.ViewQRActivityKt
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import java.util.Calendar
import java.util.TimeZone
import org.json.JSONException
import org.json.JSONObject

class AddPlayerOptionsActivityKt : MultiLingualBaseActivity() {

    lateinit var binding: ActivityAddPlayerOptionsBinding

    /**
     * Parcelable team read from the "team_name" extra in initData; it is passed on to every child
     * screen under the same key, and its pk_teamID goes into each API call and analytics event.
     */
    var team: Team? = null
    private var country: Country? = null
    /**
     * Comes from the "extra_player_count" extra and defaults to 0, so a launch without that extra
     * counts as a squad of 2 or fewer in onBackPressed.
     */
    var playerCount: Int = 0
    /**
     * Stays null until the share-data response arrives, so a tap on either share button before
     * then passes null as the text.
     */
    var shareText: String? = null
    /**
     * Request codes that onActivityResult matches to decide whether to forward, reroute or post
     * the returned data.
     */
    private val REQ_ADD_VIA_PHONE_NUMBER = 1
    private val REQ_ADD_FROM_CONTACT = 3
    private val REQ_ADD_BULK = 6
    private val REQ_SEARCH = 4
    private val REQ_ADD_PLAYER_SCAN_CODE = 5
    private val RQ_PIC_CONTACT = 15
    val PERMISSION_REQUEST_CONTACT = 12
    private var countryId: Int = 1
    private var countryCode = ""
    /**
     * Built once in initData; it is copied to the clipboard and handed to the QR screen when those
     * are tapped.
     */
    private var inviteLink: String = ""
    private var source: String? = ""
    /**
     * Order matters: initData must run before getShareTextForAddPlayer because the share request
     * needs the team id read from the intent. The listeners read team, inviteLink and shareText
     * only when tapped.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddPlayerOptionsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()
        getShareTextForAddPlayer()
        bindWidgetEventHandler()
    }

    private fun bindWidgetEventHandler() {
        // Focusing the search field acts like tapping it, so it opens the search screen rather
        // than accepting typed text.
        binding.searchView.edtToolSearch.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus)
                binding.searchView.edtToolSearch.callOnClick()
        }
        binding.searchView.edtToolSearch.setOnClickListener {

            val intent = Intent(this, SearchActivity::class.java)
            intent.putExtra("extra_search_type", "player")
            intent.putExtra("hasAddOption", true)
            intent.putExtra("isAddScorer", false)
            // The squad-change flag is passed to the search screen only when this screen was given
            // it.
            if (this.intent != null && this.intent.hasExtra("change_playing_squad")) {
                intent.putExtra("change_playing_squad", this.intent.getBooleanExtra("change_playing_squad", false))
            }
            try {
                // The shared-element transition pairs the field with its transition name, so the
                // name must be set before the options are built. If building the transition
                // throws, the search screen is not opened, but the click is still logged below.
                binding.searchView.edtToolSearch.transitionName = getString(R.string.activity_text_trans)
                val options: ActivityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    this,
                    Pair.create(binding.searchView.edtToolSearch, binding.searchView.edtToolSearch.transitionName))
                startActivityForResult(intent, REQ_SEARCH, options.toBundle())
            } catch (e: Exception) {
                e.printStackTrace()
            }
            logAddPlayerOptionClickEvent(getString(R.string.search))
        }

        // Despite the view's name, this opens the bulk-add screen under REQ_ADD_BULK; its result
        // is forwarded unchanged in onActivityResult.
        binding.lnrAddViaPhoneNumber.setOnClickListener {
            val intent = Intent(this, AddPlayerInTeamBulkActivityKt::class.java)
            intent.putExtra("team_name", team)
            startActivityForResult(intent, REQ_ADD_BULK)
            Utils.activityChangeAnimationSlide(this, true)
            logAddPlayerOptionClickEvent(getString(R.string.phone_number))
        }

        binding.lnrAddFromContact.setOnClickListener {
            val intent = Intent(this, AddPlayerViaContactsActivityKt::class.java)
            intent.putExtra("team_name", team)
            startActivityForResult(intent, REQ_ADD_FROM_CONTACT)
            Utils.activityChangeAnimationSlide(this, true)
            logAddPlayerOptionClickEvent(getString(R.string.contact))
        }

        // The QR screen is started without a result code, so nothing comes back to
        // onActivityResult from it, and this handler logs no click event.
        binding.lnrAddViaQrCode.setOnClickListener {
            val intent = Intent(this, ViewQRActivityKt::class.java)
            intent.putExtra("barcodeScanType", "TEAM_INVITE_LINK")
            intent.putExtra("Selected Team", team)
            intent.putExtra("barcodeScanURL", inviteLink)
            intent.putExtra("barcodeNote", getString(R.string.invite_player_by_qr_code_msg, team?.name))
            startActivity(intent)
            overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out)
        }

        // Both share buttons send shareText, which may still be null, and log the same share event
        // keyed by team id.
        binding.lnrShareWhatsApp.setOnClickListener {
            Utils.startShareOnWhatsApp(this, null, shareText)
            try {
                FirebaseHelper.getInstance(this).logEvent("share_invite_player_link", "teamId", team?.pk_teamID.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.lnrShare.setOnClickListener {
            Utils.startShare(this, null, "text/plain", "Share via", shareText, true, "Team Invitation", team?.name)
              try {
                FirebaseHelper.getInstance(this).logEvent("share_invite_player_link", "teamId", team?.pk_teamID.toString())
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Copies the invite link, not the share text. Any exception from the clipboard service is
        // swallowed with no message.
        binding.imgCopy.setOnClickListener {
            try {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("Copied", inviteLink)
                clipboard.setPrimaryClip(clip)
                showBottomSuccessBar(this, "", "Copied")
            } catch (e: Exception) {

            }
        }
    }

    /**
     * A team id of 0 is sent when team is null. On success the two texts and shareText are set
     * from optString, which gives an empty string for missing keys. An error is only logged,
     * leaving the layout's default texts and a null shareText.
     */
    private fun getShareTextForAddPlayer() {
        ApiCallManager.enqueue("get-add-player-screen-share-data", NorviRex.apiClient.getShareDataForAddPlayer(
            Utils.udid(this), NorviRex.getApp().accessToken,
            team?.pk_teamID ?: 0), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                if (error != null) {
                    Logger.d("err $error")
                } else if (baseResponse != null) {
                    val gson = Gson()
                    val data = baseResponse.data as JsonObject
                    Logger.d("get-add-player-screen-share-data Data $data")
                    try {
                        val jsonObject = JSONObject(data.toString())
                        binding.tvSharePinNote.text = jsonObject.optString("text")
                        binding.tvMsg.text = jsonObject.optString("description")
                        shareText = jsonObject.optString("share_text")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }
            }

        })
    }

    private fun initData() {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        // The team must be read first: the title, invite link and later API calls all use it.
        team = intent.getParcelableExtra("team_name")
        title = getString(R.string.add_player_to_squad, team?.name)
        binding.searchView.edtToolSearch.hint = Utils.getLocaleString(this, R.string.search_or_add_from_network)

        // With no signed-in user, the country code and id fall back to fixed defaults, and the
        // country is then looked up from the id in the local database.
        countryCode = if (NorviRex.getApp().currentUser != null)
            NorviRex.getApp().currentUser.countryCode
        else
            "+91"

        countryId = if (NorviRex.getApp().currentUser != null)
            NorviRex.getApp().currentUser.countryId
        else
            1
        country = NorviRex.getApp().database.getCountryFromId(countryId)
        playerCount = intent.extras?.getInt("extra_player_count") ?: 0
        if (intent.hasExtra("isFromSource"))
            source = intent.extras?.getString("isFromSource")

        // Only a country found with isEmailLoginEnabled equal to 0 gets the phone-only label. A
        // null country or any other value gets the phone-or-email label.
        if (country != null && country?.isEmailLoginEnabled == 0) {
            binding.tvAddViewPhoneNumber.text = getString(R.string.add_via_phone_number)
        } else {
            binding.tvAddViewPhoneNumber.text = getString(R.string.add_via_phone_number_or_email)
        }
        // The share-pin section is shown when isNorviRex() is true and hidden with GONE otherwise.
        binding.rtlSharePin.visibleGone(isNorviRex())

        var encryptedTeamId = ""
        try {
            // If encryption throws, the id segment keeps its empty default and the link is still
            // built.
            encryptedTeamId = AESUtils.encrypt(team?.pk_teamID.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The link ends with the current epoch time in milliseconds. That value does not depend on
        // the GMT time zone chosen for the Calendar, so a link built at 1,700,000,000,000 ms ends
        // in "/1700000000000".
        inviteLink = "https://sportsclub.example/invite-team/" + encryptedTeamId + "/" + Calendar.getInstance(TimeZone.getTimeZone("GMT")).time.time
        try {
            FirebaseHelper.getInstance(this).logEvent("add_player_in_team_visit", "source", source)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_video_help, menu)
        // The shared menu resource is reused: the video-help item is hidden and the search item is
        // shown, and the search item routes to the search field's click handler.
        menu.findItem(R.id.action_video_help).isVisible = false
        menu.findItem(R.id.action_search).isVisible = true
        return true
    }

    /**
     * Every branch falls through to super, whose result is returned. Home goes through
     * onBackPressed, so it too may show the reasons sheet instead of leaving.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_multilang -> {
                Utils.openMultiLanguagePopup(this)
            }
            R.id.action_search -> {
                binding.searchView.edtToolSearch.callOnClick()
            }
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results, or results with no data, are ignored, so this screen stays open.
        if (resultCode == Activity.RESULT_OK && data != null) {

            if (requestCode == REQ_SEARCH) {
                // A chosen player is returned straight to the caller. A "search" extra means no
                // existing player was picked, so the typed text is handed to the phone-number
                // screen, whose result comes back under REQ_ADD_VIA_PHONE_NUMBER.
                if (data.hasExtra("Selected Player")) {
                    getPlayerDataFromIntent(data)
                    try {
                        FirebaseHelper.getInstance(this).logEvent("players_added_to_team", "source", getString(R.string.search), "count", "1", "teamId", team?.pk_teamID.toString(), "addedBy", NorviRex.getApp().currentUser.userId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (data.hasExtra("search")) {
                    val intent = Intent(this, AddPlayerViaPhoneNumberActivityKt::class.java)
                    intent.putExtra("team_name", team)
                    intent.putExtra("from_search", data.extras?.getString("search"))
                    startActivityForResult(intent, REQ_ADD_VIA_PHONE_NUMBER)
                    Utils.activityChangeAnimationSlide(this, true)
                }
            } else if (requestCode == REQ_ADD_VIA_PHONE_NUMBER) {
                // Results from the phone-number, bulk and contacts screens are returned unchanged
                // as this screen's result, and the screen closes.
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (requestCode == REQ_ADD_BULK) {
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (requestCode == REQ_ADD_FROM_CONTACT) {
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (requestCode == REQ_ADD_PLAYER_SCAN_CODE) {
                // The player must be both present as an extra and parse to a non-null Player. The
                // returned intent is marked from_search and forwarded. The analytics call after
                // finish() still runs, because finish() only schedules the close.
                if (data.hasExtra("Selected Player") && data.extras!!.getParcelable<Player>("Selected Player") != null) {
                    data.putExtra("from_search", true)
                    setResult(Activity.RESULT_OK, data)
                    finish()
                    try {
                        FirebaseHelper.getInstance(this).logEvent("players_added_to_team", "source", getString(R.string.qr_code), "count", "1", "teamId", team?.pk_teamID.toString(), "addedBy", NorviRex.getApp().currentUser.userId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else if (requestCode == RQ_PIC_CONTACT) {
                val contactURI = data.data
                Logger.d("Uri $contactURI")
                // The picked URI is queried for number, display name and row id, and only the
                // first row is used. The cursor is closed whether or not a row was read.
                val cursor: Cursor? = contactURI?.let { contentResolver?.query(it, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone._ID), null, null, null) }
                if (cursor != null && cursor.count > 0) {
                    cursor.moveToFirst()
                    var name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                    var mobile = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                    // Spaces, dashes and parentheses are removed, so "(987) 654-3210" becomes
                    // "9876543210". A plus sign or any other character is kept.
                    mobile = mobile.replace(" ", "")
                    mobile = mobile.replace("-", "")
                    mobile = mobile.replace("(", "")
                    mobile = mobile.replace(")", "")
                    addPlayersToTeam(getSingleContactRequest(name, mobile))
                    try {
                        FirebaseHelper.getInstance(this).logEvent("players_added_to_team", "source", getString(R.string.contact), "count", "1", "teamId", team?.pk_teamID.toString(), "addedBy", NorviRex.getApp().currentUser.userId.toString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                cursor?.close()
            }
        }
    }

    /**
     * Sends the built request to the bulk add endpoint while a progress dialog is shown. The
     * dialog is hidden before either branch runs. On error, a bar shows the message and the screen
     * stays open.
     */
    fun addPlayersToTeam(jsonObject: JsonObject) {
        Logger.d("PLAYER IDS $jsonObject")
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue(
            "add_player_to_team",
            NorviRex.apiClient.addPlayerToTeamBulk(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                jsonObject
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                    Utils.hideProgress(dialog)
                    if (error != null) {
                        Logger.d("err $error")
                        showBottomErrorBar(this@AddPlayerOptionsActivityKt, error.message)
                    } else {
                        val jsonData = baseResponse!!.data as JsonObject
                        Logger.d("JSON $jsonData")
                        try {
                            val jsonObject = JSONObject(jsonData.toString())
                            // The not-added and already-added arrays are read, but only the added
                            // players make it into the result.
                            val addedPlayerList = jsonObject.optJSONArray("added_players")
                            val notAddedlayerList = jsonObject.optJSONArray("not_added_players")
                            val teamAddedPlayerList = jsonObject.optJSONArray("already_added_players")

                            //bind data if contact added successfully
                            val addedPlayers = ArrayList<Player>()
                            // A missing or empty "added_players" array still leads to a successful
                            // result with an empty list. Each entry is built with Player's JSON
                            // constructor.
                            if (addedPlayerList != null && addedPlayerList.length() > 0) {
                                val len = addedPlayerList.length()
                                for (i in 0 until len) {
                                    addedPlayers.add(Player(addedPlayerList.optJSONObject(i)))
                                }
                            }
                            val intent = Intent()
                            // The caller gets is_from_contact set to true, the added players and
                            // the server message; a JSONException here leaves the screen open with
                            // nothing returned.
                            intent.putExtra("is_from_contact", true)
                            intent.putExtra("extra_added_players", addedPlayers)
                            intent.putExtra("extra_message", jsonObject.optString("message"))
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * The search field is cleared and made non-focusable whenever the extra exists. The screen
     * finishes only when the parcelable is non-null, and it returns the received intent with
     * from_search added.
     */
    fun getPlayerDataFromIntent(intent: Intent?) {
        if ((intent != null) && intent.hasExtra("Selected Player")) {
            val player = intent.extras?.getParcelable<Player>("Selected Player")
            binding.searchView.edtToolSearch.setText("")
            binding.searchView.edtToolSearch.isFocusable = false
            if (player != null) {
                intent.putExtra("from_search", true)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Starts a phone-number contact picker whose pick comes back under RQ_PIC_CONTACT; if no app
     * can handle the intent, the exception is only printed.
     */
    fun getContact() {
        try {
            val intentContact = Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"))
            intentContact.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            startActivityForResult(intentContact, RQ_PIC_CONTACT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CONTACT -> {
                // Only the first grant result is checked. A denial, or an empty result array such
                // as after an interrupted request, shows the error bar instead of opening the
                // picker.
                if (grantResults.isNotEmpty()
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getContact()
                } else {
                    showBottomErrorBar(this, "You need to grant contacts permission to pick contacts")
                }
                return
            }
        }
    }

    override fun onBackPressed() {
        // The reason sheet replaces the normal back action only when the squad has 2 or fewer
        // players, the preference has not been cleared (it defaults to true) and isNorviRex()
        // holds. While the fetch runs, or if it fails, the screen stays open.
        if (playerCount <= 2 && PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_show_reason_for_add_player", true) && isNorviRex()) {
            getReasonForNotAddingTeam()
        } else
            super.onBackPressed()
    }

    /**
     * The preference is cleared once any response without an error arrives, before parsing, so
     * later back presses skip this fetch even if parsing then fails. The sheet is shown only when
     * the parsed object has at least one reason; otherwise nothing is shown and the screen stays
     * open.
     */
    fun getReasonForNotAddingTeam() {
        val dialog = Utils.showProgress(this, true)
        ApiCallManager.enqueue("getReasonForNotAddingTeamInTournament", NorviRex.apiClient.getReasonForNotAddingPlayerInTeam(Utils.udid(this), NorviRex.getApp().accessToken, team?.pk_teamID!!), object : CallbackAdapter() {
            override fun onApiResponse(error: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                if (error != null) {

                    Logger.d("getReasonForNotAddingTeamInTournament err $error")
                    showBottomErrorBar(this@AddPlayerOptionsActivityKt, error.message)
                } else {
                    try {
                        PreferenceUtil.getInstance(this@AddPlayerOptionsActivityKt, AppConstants.APP_PREF).putBoolean("pref_key_show_reason_for_add_player", false)
                        val jsonObject = JSONObject(baseResponse!!.data.toString())
                        Logger.d("getReasonForNotAddingTeamInTournament $jsonObject")
                        val reasonForNotAddingTeam: ReasonForNotAddingTeam? = Gson().fromJson<ReasonForNotAddingTeam>(jsonObject.toString(), ReasonForNotAddingTeam::class.java)
                        if (reasonForNotAddingTeam != null) {
                            //show reason for not adding team dialog
                            //if reason list size greater than zero
                            if (reasonForNotAddingTeam.reasons!!.size > 0) {
                                // The sheet receives the team id and the parsed reasons, and can
                                // be dismissed by tapping outside it or pressing back.
                                var reasonNotAddingPlayerBottomSheetFragment: ReasonNotAddingPlayerBottomSheetFragmentKt = ReasonNotAddingPlayerBottomSheetFragmentKt.newInstance()
                                reasonNotAddingPlayerBottomSheetFragment.teamtId = team?.pk_teamID!!
                                reasonNotAddingPlayerBottomSheetFragment.reasonForNotAddingPlayer = reasonForNotAddingTeam
                                reasonNotAddingPlayerBottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0)
                                reasonNotAddingPlayerBottomSheetFragment.isCancelable = true

                                reasonNotAddingPlayerBottomSheetFragment.show(supportFragmentManager, "fragment_alert")
                            }
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

        })
    }

    /**
     * Builds a body holding one player, e.g.
     * {"team_id":42,"players":[{"mobile":"9876543210","name":"Ann"}]}. The team_id property holds
     * JSON null when team is null.
     */
    fun getSingleContactRequest(name: String, mobile: String): JsonObject {
        val jsonObject = JsonObject()
        jsonObject.addProperty("team_id", team?.pk_teamID)
        val playerArray = JsonArray()
        val jsonObj = JsonObject()
        jsonObj.addProperty("mobile", mobile)
        jsonObj.addProperty("name", name)
        playerArray.add(jsonObj)
        jsonObject.add("players", playerArray)
        return jsonObject
    }
    /**
     * Logged by the search, phone-number and contacts click handlers, with the localized option
     * label as the source and the team id as a string.
     */
    fun logAddPlayerOptionClickEvent(source: String) {
        try {
            FirebaseHelper.getInstance(this).logEvent("add_player_in_team_click", "source", source, "teamId", team?.pk_teamID.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
