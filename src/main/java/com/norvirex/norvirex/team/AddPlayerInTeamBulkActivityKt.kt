/*
 * Collects several players as rows of a list, each with a phone number (or an email where the
 * user's country allows email login) and a name, and adds them to a team in one bulk request.
 * initData reads the team and the current user's country, sets the phone length limits and title,
 * and builds the adapter over one blank row. The add button and addNewRecord append blank rows,
 * and the close and remove buttons drop rows while more than one is left. Done runs validate,
 * which stops at the first bad row and may start findPlayer to fill a missing name. Only when
 * validate passes does addPlayersToTeam send the JSON from getRequest; on success, goBack returns
 * a result to the caller.
 */
package com.norvirex.norvirex.team

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showToastError
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityAddOneOrMoreNewTeamBinding
import com.norvirex.norvirex.matches.AddNewPlayerAdapterV1
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

class AddPlayerInTeamBulkActivityKt : MultiLingualBaseActivity(), OnAddPlayerListener {
    /**
     * Rows being edited. The adapter is built over this list, and rows are added to or removed
     * from it before the adapter is notified.
     */
    private val newPlayersList: ArrayList<Player> = ArrayList()
    /**
     * Sent back to the caller as "extra_added_players" when goBack finishes with a result.
     */
    val addedPlayerList: ArrayList<Player> = ArrayList()
    var addNewPlayerAdapter: AddNewPlayerAdapterV1? = null
    /**
     * Read from the "team_name" intent extra. Its pk_teamID is sent as team_id in getRequest.
     */
    var team: Team? = null
    /**
     * Looked up by the current user's countryId and null when the database has no match. validate
     * and getRequest branch on its isEmailLoginEnabled flag.
     */
    private var country: Country? = null
    /**
     * Bounds on the trimmed mobile length used by validate, taken from country in initData and 10
     * when country is null.
     */
    private var maxLength = 10
    private var minLength = 10
    /**
     * Set true only after the bulk request returns without an error. It switches goBack from a
     * plain close to returning RESULT_OK with extras.
     */
    var isUpdate = false
    private var countryId = 1
    /**
     * Stamped into every blank row by emptyPlayer, so initData sets it before creating the first
     * row.
     */
    private var countryCode = ""

    lateinit var binding: ActivityAddOneOrMoreNewTeamBinding

    /**
     * Both calls below use binding views, so binding must be inflated and set as the content view
     * first.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()

        binding = ActivityAddOneOrMoreNewTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initData()
        bindWidgetEventHandler()
    }

    /**
     * Listener callback that appends a blank row. findPlayer also calls it after every lookup
     * response.
     */
    override fun addNewRecord() {
        addNewPlayerToList(emptyPlayer)
    }

    /**
     * Appends the row, creating and attaching the adapter if none exists yet, or notifying it of
     * the insert at the new last index (for example index 2 when the list now holds three rows).
     */
    private fun addNewPlayerToList(player: Player?) {
        if (player == null) {
            return
        }

        newPlayersList.add(player)
        binding.recyclerView.visibility = View.VISIBLE
        if (addNewPlayerAdapter == null) {
            addNewPlayerAdapter =
                AddNewPlayerAdapterV1(
                    R.layout.raw_add_new_player_list_item_v1,
                    newPlayersList,
                    false
                )
            addNewPlayerAdapter?.country = country
            binding.recyclerView.adapter = addNewPlayerAdapter
        } else {
            addNewPlayerAdapter?.notifyItemInserted(newPlayersList.size - 1)
        }
        // The one-second delay gives the RecyclerView time to lay out the new row. Until then
        // getViewByPosition returns null and the focus request is skipped.
        binding.recyclerView.postDelayed(Runnable {
            binding.recyclerView.layoutManager?.scrollToPosition(newPlayersList.size - 1)
            val fluentEditText =
                addNewPlayerAdapter?.getViewByPosition(binding.recyclerView, newPlayersList.size - 1, R.id.etPhoneNumber) as EditText?
            fluentEditText?.requestFocus()
        }, 1000)
    }

    /**
     * This method is used to bind all widget event handler
     *
     */
    private fun bindWidgetEventHandler() {
        binding.btnAddOneMore.setOnClickListener {
            addNewPlayerToList(emptyPlayer)
        }

        // The keyboard is hidden and the request is sent only when validate(true) passes.
        // Otherwise validate has already scrolled to the bad row and shown its error.
        binding.btnDone.setOnClickListener {
            if (validate(true)) {
                Utils.hideSoftKeyboard(this)
                addPlayersToTeam()
            }
        }

        // A tap on a row's close or remove button deletes that row only while the adapter holds
        // more than one, so the last row is kept. For example, with size 1 nothing happens.
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                when {
                    view!=null&&view.id == R.id.btnClose ->{
                        val size = this@AddPlayerInTeamBulkActivityKt.addNewPlayerAdapter?.data?.size ?: 0
                        if (size > 1) {
                            removeAddPlayerView(position)
                        }
                    }
                    view!=null&&view.id == R.id.tvRemove -> {
                    val size = this@AddPlayerInTeamBulkActivityKt.addNewPlayerAdapter?.data?.size ?: 0
                    if (size > 1) {
                        removeAddPlayerView(position)
                    }
                }
                }
            }

            // Taps on the row itself are ignored.
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

            }

        })
    }

    /**
     * Each read builds a new Player, so rows never share an instance. The row gets an empty name
     * and the current countryCode.
     */
    val emptyPlayer: Player
        get() {
            val player = Player()
            player.setName("")
            player.setCountryCode(countryCode)
            return player
        }

    /**
     * With no adapter or at most one row, the screen leaves at once. Otherwise the user is asked:
     * the negative button leaves without sending, and the positive button clicks Done, which still
     * runs validate before anything is sent.
     */
    override fun onBackPressed() {
        val adapterItemCount = addNewPlayerAdapter?.data?.size ?: 0
        if (addNewPlayerAdapter == null || adapterItemCount <= 1) {
            goBack()
        } else {
            Utils.showAlert(this, getString(R.string.title_add_player), getString(R.string.msg_add_player), getString(R.string.btn_yes) , getString(R.string.btn_no),
                DialogInterface.OnClickListener { dialog, which ->
                    if (which == DialogInterface.BUTTON_NEGATIVE) {
                        dialog.dismiss()
                        goBack()
                    } else if (which == DialogInterface.BUTTON_POSITIVE) {
                        dialog.dismiss()
                        binding.btnDone.callOnClick()
                    }
                }, true)
        }
    }

    /**
     * After a successful submit, the screen finishes with RESULT_OK and the added list and success
     * message. Otherwise it falls back to the default back behaviour with the keyboard hidden and
     * the slide-out transition.
     */
    private fun goBack() {
        if (isUpdate) {
            val intent = Intent()
            intent.putExtra("is_from_contact", true)
            intent.putExtra("extra_added_players", addedPlayerList)
            intent.putExtra("extra_message", getString(R.string.player_add_success))

            setResult(RESULT_OK, intent)
            finish()
        } else {
            super.onBackPressed()
            Utils.hideSoftKeyboard(this)
            Utils.finishActivitySlide(this)
        }
    }

    /**
     * The toolbar home arrow goes through onBackPressed, so the same confirmation applies.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * This method is used to get intent and data from intent
     */
    private fun initData() {

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The team card is hidden because this screen only adds players to an existing team.
        binding.cardAddTeam.visibility = View.GONE
        if (intent != null && intent.hasExtra("team_name")) {
            team = intent?.getParcelableExtra("team_name")
        }

        // A search string passed by the caller is prefilled into the team name field.
        if (intent != null && intent.hasExtra("from_search")) {
            binding.etTeamName.setText(intent?.extras?.getString("from_search"))
        }

        //get country id from currentuser
        countryCode = if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryCode else "+91"
        // When there is no current user, the defaults are "+91" and country id 1.
        countryId = if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryId else 1

        Logger.d("countryId $countryId")
        Logger.d("countryCode $countryCode")

        //check its key value is 1 or 0-1 is email login enable and 0 is not enabled
        val count = NorviRex.getApp().database.getCountryFromId(countryId)

        country = count

        // The title mentions phone only when email login is disabled for a known country. It
        // mentions phone and email when the flag is 1 or no country was found.
        val title =
            if (count != null && count.isEmailLoginEnabled == 0) getString(R.string.add_player_via_phone_number) else getString(R.string.add_player_via_phone_number_email)

        setTitle(title)

        Logger.d("country " + country?.pk_CountryId)
        maxLength = country?.mobileMaxLength ?: 10
        minLength = country?.mobileMinLength ?: 10

        // The screen starts with exactly one blank row.
        newPlayersList.add(emptyPlayer)

        // On the first call from onCreate the adapter is still null and the list holds the row
        // just added, so this branch builds it.
        if (addNewPlayerAdapter == null && !newPlayersList.isEmpty()) {
            addNewPlayerAdapter =
                AddNewPlayerAdapterV1(
                    R.layout.raw_add_new_player_list_item_v1,
                    newPlayersList,
                    false
                )
            // Registers this activity as the adapter's OnAddPlayerListener, which leads to
            // addNewRecord.
            addNewPlayerAdapter?.setListner(this)
            addNewPlayerAdapter?.country = country
            binding.recyclerView.visibility = View.VISIBLE
            binding.recyclerView.adapter = addNewPlayerAdapter

            // post waits for the first layout so row 0's phone field exists before it is focused.
            binding.recyclerView.post {
                val fluentEditText =
                    addNewPlayerAdapter?.getViewByPosition(binding.recyclerView, 0, R.id.etPhoneNumber) as EditText?
                fluentEditText?.requestFocus()
            }
        }
    }

    /**
     * Builds {"team_id": ..., "players": [{"mobile" or "email": ..., "name": ...}, ...]} from the
     * adapter rows in order. Rows whose mobile and name are both empty are skipped.
     */
    private fun getRequest(): JsonObject {
        val `object` = JsonObject()
        `object`.addProperty("team_id", team?.pk_teamID)

        val jsonArray = JsonArray()
        // The non-null assertion relies on initData having created the adapter.
        val size = addNewPlayerAdapter?.data?.indices!!

        for (index in size) {
            val player = addNewPlayerAdapter?.data!!.get(index) as Player
            if (player.mobile.isNullOrEmpty() && player.name.isNullOrEmpty()) {
                continue
            }
            val jsonObject = JsonObject()
            if (country != null && country?.isEmailLoginEnabled == 0) {
                jsonObject.addProperty("mobile", player.mobile)
            } else {
                if (!Utils.isEmptyString(player.mobile)) {
                    jsonObject.addProperty("mobile", player.mobile)
                } else {
                    jsonObject.addProperty("email", player.email)
                }
            }
            jsonObject.addProperty("name", player.name)

            jsonArray.add(jsonObject)
        }

        `object`.add("players", jsonArray)

        return `object`
    }

    /**
     * Looks up a profile by the row's mobile or email, passing the country code ("1" when no
     * country). When the data array is non-empty, the first profile's name is copied into the row
     * at position and that row is redrawn. A blank row is appended after every response, found or
     * not.
     */
    fun findPlayer(text: String, position: Int) {
        val call = NorviRex.apiClient.getPlayerProfileByMobileOrEmail(
            Utils.udid(this@AddPlayerInTeamBulkActivityKt),
            NorviRex.getApp().accessToken,
            country?.countryCode ?: "1",
            text
        )

        ApiCallManager.enqueue("getPlayerProfileByMobile", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                Utils.hideSoftKeyboard(this@AddPlayerInTeamBulkActivityKt)
                if (err == null && response != null) {
                    // fill the row with the name of the found profile
                    val jsonArray = response.data as? JsonArray
                    if (jsonArray != null && jsonArray.size() > 0) {
                        val foundPlayer = Gson().fromJson(jsonArray.get(0), Player::class.java)
                        val rowPlayer = addNewPlayerAdapter?.data?.get(position) as? Player
                        rowPlayer?.name = foundPlayer.name
                        addNewPlayerAdapter?.notifyItemChanged(position)
                    }
                }
                addNewRecord()
            }
        })
    }

    /**
     * This method is used to add players to team
     */
    private fun addPlayersToTeam() {
        // Analytics failures are caught so they never block the submit.
        try {
            FirebaseHelper.getInstance(this@AddPlayerInTeamBulkActivityKt).logEvent("bulk_player_done_click")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val player_ids = getRequest()
        Logger.d("PLAYER IDS $player_ids")
        // The progress dialog is dismissed on both outcomes. On an error the result is only
        // logged, isUpdate stays false and the screen stays open.
        val progressDialog = Utils.showProgress(this@AddPlayerInTeamBulkActivityKt, true)
        val call = NorviRex.apiClient.addPlayerToTeamBulk(Utils.udid(this@AddPlayerInTeamBulkActivityKt), NorviRex.getApp().accessToken, player_ids)
        ApiCallManager.enqueue("add_player_to_team", call, object : CallbackAdapter() {
            override fun onApiResponse(err: ErrorResponse?, response: BaseResponse?) {
                progressDialog?.dismiss()
                if (err != null) {
                    Logger.d("add_player_to_team err $err")
                    return
                }
                isUpdate = true
                goBack()
            }
        })
    }

    /**
     * A negative position (RecyclerView reports -1 when a row has no position) is ignored. An
     * emptied list is hidden instead of notified.
     */
    fun removeAddPlayerView(position: Int) {
        if (position >= 0 && addNewPlayerAdapter != null) {
            newPlayersList.removeAt(position)

            if (newPlayersList.size == 0) {
                binding.recyclerView.visibility = View.GONE
            } else {
                addNewPlayerAdapter?.notifyItemRemoved(position)
            }
        }
    }

    /**
     * Walks the rows in order and returns false at the first invalid one, after scrolling to it
     * and focusing the field. j counts only non-empty rows, and lastPlayer ends as the final row
     * even when that row is empty.
     */
    private fun validate(isNeedToShowError: Boolean): Boolean {
        var j = 0
        var lastPlayer: Player? = null
        val indices = addNewPlayerAdapter?.data?.indices!!

        for (i in indices) {
            val item = addNewPlayerAdapter?.data!!.get(i) as Player
            lastPlayer = item

            // A row counts as empty when its mobile and name are empty, plus its email if email
            // login is enabled or no country was found. Empty rows are skipped and not counted in
            // j. If country is null, the phone and email checks below never run, so only the name
            // rules apply.
            if (country != null && country?.isEmailLoginEnabled == 0 && item.mobile.isNullOrEmpty() && item.name.isNullOrEmpty()) {
                // skip empty rows
                continue
            } else {
                if ((country == null || country?.isEmailLoginEnabled == 1) && item.mobile.isNullOrEmpty() && item.email.isNullOrEmpty() && item.name.isNullOrEmpty()) {
                    // skip empty rows
                    continue
                }
            }

            j++

            if (country != null && country?.isEmailLoginEnabled == 0) {
                if (item.mobile.trim { it <= ' ' }.length > maxLength || item.mobile.trim { it <= ' ' }.length < minLength) {
                    if (isNeedToShowError) {
                        val strMsg = getString(R.string.error_please_enter_valid__phone_number)
                        showToastError(this@AddPlayerInTeamBulkActivityKt, strMsg)
                    }

                    binding.recyclerView.layoutManager?.scrollToPosition(i)
                    binding.recyclerView.post {
                        val fluentEditText =
                            addNewPlayerAdapter?.getViewByPosition(binding.recyclerView, i, R.id.etPhoneNumber) as EditText?
                        fluentEditText?.requestFocus()
                    }

                    return false
                }
            }

            if (country != null && country?.isEmailLoginEnabled == 1) {
                // With email login enabled the mobile is optional when an email was entered, and
                // its length is checked only when one was entered.
                if ((Utils.isEmptyString(item.mobile) && Utils.isEmptyString(item.email)) || (!Utils.isEmptyString(item.mobile) && (item.mobile.trim { it <= ' ' }.length > maxLength || item.mobile.trim { it <= ' ' }.length < minLength))) {
                    if (isNeedToShowError) {
                        val strMsg = getString(R.string.error_please_enter_valid__phone_number)
                        showToastError(this@AddPlayerInTeamBulkActivityKt, strMsg)
                    }

                    binding.recyclerView.layoutManager?.scrollToPosition(i)
                    binding.recyclerView.post {
                        val fluentEditText =
                            addNewPlayerAdapter?.getViewByPosition(binding.recyclerView, i, R.id.etPhoneNumber) as EditText?
                        fluentEditText?.requestFocus()
                    }

                    return false
                }
            }

            // The email format is checked only when an email was entered, so a mobile-only row
            // passes here.
            if (country != null && country?.isEmailLoginEnabled == 1 && !Utils.isEmptyString(item.email) && !Utils.isEmailValid(item.email)) {
                if (isNeedToShowError) {
                    val strMsg = getString(R.string.error_please_enter_valid_email)
                    showToastError(this@AddPlayerInTeamBulkActivityKt, strMsg)
                }

                binding.recyclerView.layoutManager?.scrollToPosition(i)
                binding.recyclerView.post {
                    val fluentEditText =
                        addNewPlayerAdapter?.getViewByPosition(binding.recyclerView, i, R.id.etPhoneNumber) as EditText?
                    fluentEditText?.requestFocus()
                }

                return false
            }

            // When the name field is visible, the user gets focus and an error. When it is hidden,
            // the name is looked up by findPlayer using the mobile (or email if the mobile is
            // empty), and the row is filled later. Either way the submit stops here.
            if (TextUtils.isEmpty(item.name.trim { it <= ' ' })) {
                binding.recyclerView.layoutManager?.scrollToPosition(i)
                binding.recyclerView.post {
                    val fluentEditText =
                        addNewPlayerAdapter?.getViewByPosition(binding.recyclerView, i, R.id.etPlayerName) as EditText?
                    val inputLayout = addNewPlayerAdapter?.getViewByPosition(binding.recyclerView, i, R.id.ilName) as TextInputLayout?
                    if (inputLayout!!.visibility == View.VISIBLE) {
                        fluentEditText?.requestFocus()
                        if (isNeedToShowError) {
                            val strMsg = getString(R.string.error_please_enter_name)
                            showToastError(this@AddPlayerInTeamBulkActivityKt, strMsg)
                        }
                    } else {
                        if (country != null && country?.isEmailLoginEnabled == 0) {
                            findPlayer(item.mobile, i)
                        } else {

                            if (!Utils.isEmptyString(item.mobile)) {
                                findPlayer(item.mobile, i)
                            } else {
                                findPlayer(item.email, i)
                            }
                        }
                    }
                }
                return false
            } else if (!Utils.isNameValid(item.name.trim { it <= ' ' })) {
                binding.recyclerView.layoutManager?.scrollToPosition(i)
                binding.recyclerView.post {
                    val fluentEditText =
                        addNewPlayerAdapter?.getViewByPosition(binding.recyclerView, i, R.id.etPlayerName) as EditText?
                    val inputLayout = addNewPlayerAdapter?.getViewByPosition(binding.recyclerView, i, R.id.ilName) as TextInputLayout?
                    if (inputLayout!!.visibility == View.VISIBLE) {
                        fluentEditText?.requestFocus()
                        if (isNeedToShowError) {
                            val strMsg = getString(R.string.error_please_valid_name)
                            showToastError(this@AddPlayerInTeamBulkActivityKt, strMsg)
                        }
                    } else {
                        if (country != null && country?.isEmailLoginEnabled == 0) {
                            findPlayer(item.mobile, i)
                        } else {

                            if (!Utils.isEmptyString(item.mobile)) {
                                findPlayer(item.mobile, i)
                            } else {
                                findPlayer(item.email, i)
                            }
                        }
                    }
                }

                return false
            } else if (!Utils.isLanguageValid(item.name.trim())) {
                binding.recyclerView.layoutManager?.scrollToPosition(i)
                binding.recyclerView.post {
                    val fluentEditText =
                        addNewPlayerAdapter?.getViewByPosition(binding.recyclerView, i, R.id.etPlayerName) as EditText?
                    val inputLayout = addNewPlayerAdapter?.getViewByPosition(binding.recyclerView, i, R.id.ilName) as TextInputLayout?
                    if (inputLayout!!.visibility == View.VISIBLE) {
                        fluentEditText?.requestFocus()
                        if (isNeedToShowError) {
                            val strMsg = getString(R.string.error_please_valid_name_language)
                            showToastError(this@AddPlayerInTeamBulkActivityKt, strMsg)
                        }
                    } else {

                        if (country != null && country?.isEmailLoginEnabled == 0) {
                            findPlayer(item.mobile, i)
                        } else {

                            if (!Utils.isEmptyString(item.mobile)) {
                                findPlayer(item.mobile, i)
                            } else {
                                findPlayer(item.email, i)
                            }
                        }
                    }
                }

                return false
            }
        }

        // Every row was empty, so there is nothing to send.
        if (j == 0) {
            if (isNeedToShowError) {
                val strMsg = getString(R.string.enter_player_details)
                showToastError(this@AddPlayerInTeamBulkActivityKt, strMsg)
            }
            return false
        }

        Logger.d("player  mobile " + lastPlayer?.mobile + "  Player Email " + lastPlayer?.email)

        // Validation passes only when the final row has no contact details: no mobile when email
        // login is disabled, or neither mobile nor email otherwise. For example, rows [filled A]
        // lead to addNewRaw and false, while [A, blank] returns true.
        if (lastPlayer != null && country != null && country?.isEmailLoginEnabled == 0 && Utils.isEmptyString(lastPlayer.mobile)) {
            Logger.d(" if 1")
            return true
        } else if (lastPlayer != null && (country == null || country?.isEmailLoginEnabled == 1) && Utils.isEmptyString(lastPlayer.mobile) && Utils.isEmptyString(lastPlayer.email)) {
            Logger.d(" if 2")
            return true
        }

        Logger.d(" if 3")
        // Otherwise the adapter's addNewRaw is called and Done does not submit on this press.
        addNewPlayerAdapter?.addNewRaw()
        return false
    }
}
