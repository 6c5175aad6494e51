/*
 * Collects one or more new teams for a tournament on a single form, creates each on the server and
 * hands the created teams back to the caller as the activity result. The team name, city and
 * captain fields are checked by validate and sent by addTeamApiCall. The parsed team then goes,
 * after an optional logo upload by uploadTeamProfilePick, to updateTeamsList, which either resets
 * the form for another entry or finishes with teamDataSet. isAddMore is set by the two buttons
 * before validation and decides that branch, while logoImagePath and isLogoUpdated carry the logo
 * from the picker, crop or gallery results into the next create call. City suggestions come from
 * the local city table; when it is empty a metadata sync is started and SyncReceiver rebuilds them
 * when the sync broadcast arrives.
 */
package com.norvirex.norvirex.tournament

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.FilterQueryProvider
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.asynclayoutinflater.constants.IntentAndEventKeys
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.aminography.primedatepicker.utils.visible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.isContainAbusiveWords
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.OnPhotoSelect
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.ActivityAddOneOrMoreNewTeamBinding
import com.norvirex.norvirex.login.EditTeamProfileActivity
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.Player
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.SearchTeamAdapter
import com.norvirex.norvirex.team.AddPlayerViaContactsActivityKt
import com.norvirex.imagefileselector.ImageFileSelector
import com.deepakkumardk.kontactpickerlib.model.MyContacts
import org.json.JSONObject
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.yalantis.ucrop.UCropMulti

import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone

import okhttp3.MultipartBody

import org.json.JSONException

import retrofit2.Call

/**
 * Implements OnPhotoSelect so that camera use goes through the permission check and device picks
 * go through the image file selector; the multi photo and video callbacks do nothing.
 */
class AddOneOrMoreNewTeamsInTournamentActivityKt : MultiLingualBaseActivity(), OnPhotoSelect {
    lateinit var binding: ActivityAddOneOrMoreNewTeamBinding
    /**
     * Request code passed to the camera permission request and matched in
     * onRequestPermissionsResult; any other code there is forwarded to the image file selector.
     */
    private val REQUEST_CAMERA = 23
    /**
     * Set from the file the image selector returns before cropping; it is only logged, and the
     * cropped path is what ends up in logoImagePath.
     */
    private var mCurrentSelectFile: File? = null
    var mImageFileSelector: ImageFileSelector? = null
    /**
     * City sent with each team. It starts from the user profile or preferences, may be overridden
     * by the intent or a suggestion pick, and is finally recomputed from the typed city name in
     * addTeamApiCall.
     */
    var cityId = 0
    /**
     * Read from the tournament_id extra and stays 0 when the extra is absent; it is sent both with
     * new teams and with removals.
     */
    var tournamentId = 0
    /**
     * Only used as the analytics source when Done returns the list.
     */
    var isInviteLinkTeam = false
    /**
     * Local file path of the logo for the team being entered; reset to empty after each team added
     * in add-more mode, so the next team gets no logo unless a new one is picked.
     */
    var logoImagePath: String? = null
    /**
     * Together with a non-empty logoImagePath, decides whether a created team gets a logo upload
     * before it is added to the list.
     */
    var isLogoUpdated = true
    /**
     * True when the add one more button started the request and false for Done; updateTeamsList
     * reads it to choose between resetting the form and finishing.
     */
    private var isAddMore = false
    /**
     * Request code for the in-app gallery screen opened from the image source dialog.
     */
    private val REQUEST_SELECT_SERVER = 3
    /**
     * Set when the intent supplied a prefilled team name under from_search.
     */
    var isFromSearch = false
        private set
    /**
     * Dialling prefix of the current user, or "+91" without a user; it is sent as the captain
     * country code, put before the captain number when sharing, and stripped from picked contact
     * numbers.
     */
    var countryCode = ""
    /**
     * Country used to look up the phone length rules; it defaults to 1 without a user.
     */
    private var countryId = 1
    /**
     * Progress shown while the metadata sync runs; SyncReceiver dismisses it.
     */
    private var progressDialog: ProgressDialog? = null
    /**
     * Kept so that onDestroy can unregister it.
     */
    private var receiver: SyncReceiver? = null
    /**
     * Country row read in initData; when it is null, the phone field gets no length filter and
     * findPlayer sends a null country code.
     */
    private var country: Country? = null

    /**
     * Teams created during this session, in creation order; teamAdapter shows them and they are
     * returned under the Selected Team extra.
     */
    internal var teamDataSet: ArrayList<Team> = ArrayList()
    /**
     * Created on the first team added in add-more mode and only notified after that;
     * deleteTeamFromTournament removes a row only once it exists.
     */
    internal var teamAdapter: SearchTeamAdapter? = null
    /**
     * Row index of the last edit or delete icon tapped; editTeamResult writes the edited team back
     * at this index.
     */
    var editDeletePosition = -1

    /**
     * Allowed captain number length range, inclusive. Both default to 10 and are replaced by the
     * country's limits only when that country has email login disabled.
     */
    internal var maxLength = 10
    internal var minLength = 10

    /**
     * The binding must exist before initData, which writes into the views; the listeners are
     * attached last, after the fields are prefilled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomTheme()
        binding = ActivityAddOneOrMoreNewTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initData()

        initPicker()

        bindWidgetEventHandler()
    }


    /**
     * Attaches the form listeners: the two submit buttons, the logo picker, the list row icons,
     * the contact picker, and the captain number and name fields that drive the registered player
     * lookup.
     */
    private fun bindWidgetEventHandler() {
        binding.btnAddOneMore.setOnClickListener {
            // Must be set before addTeamApiCall so that its response takes the add-more branch of
            // updateTeamsList.
            isAddMore = true
            try {
                // Analytics failures are swallowed so they never block the add.
                FirebaseHelper.getInstance(this).logEvent("add_one_more_team")
            } catch (e: Exception) {
            }

            // Error messages are always shown here, because an empty form is an error when adding
            // another team.
            if (validate(true))
                addTeamApiCall()
        }

        binding.layAddMore.setOnClickListener {
            // The whole add-more row behaves like its button.
            binding.btnAddOneMore.callOnClick()
        }

        binding.btnDone.setOnClickListener {
            // Makes updateTeamsList return the list instead of resetting the form.
            isAddMore = false
            Logger.d("validate --- " + teamDataSet.isEmpty() + " " + (binding.etTeamName.text.toString().length > 0))
            // With no teams yet, the form must be valid and errors are shown. With teams already
            // listed, errors show only if a team name was typed; an empty name fails silently and
            // the next branch returns the existing list. For example, two listed teams and a blank
            // name finish at once, while two listed teams with a valid name and an empty city show
            // the location error.
            if (validate(if (!teamDataSet.isEmpty()) binding.etTeamName.text.toString().length > 0 else true))
                addTeamApiCall()
            else if (teamDataSet.isNotEmpty() && binding.etTeamName.text.toString().length == 0) {
                val intent = Intent()
                // The list goes out under Selected Team, the same key that updateTeamsList uses.
                intent.putExtra("Selected Team", teamDataSet)
                setResult(Activity.RESULT_OK, intent)
                finish()
                try {
                    // Logged after finish with the session's team count and the add source.
                    FirebaseHelper.getInstance(this).logEvent(
                            "teams_added_to_tournament",
                            "mainSource", if (isInviteLinkTeam) "Via Link" else "direct",
                            "source", getString(R.string.add_new_team),
                            "count", teamDataSet.size.toString(),
                            "tournamentId", tournamentId.toString(),
                            "team_added_by_id", NorviRex.getApp().currentUser.userId.toString()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        binding.flAddLogo.setOnClickListener {
            selectImage(getString(R.string.add_team_logo))
        }
        // Only child views react: the edit icon opens the team profile editor and the delete icon
        // removes the team, while a plain row tap does nothing.
        binding.recyclerView.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {

            }

            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                super.onItemChildClick(adapter, view, position)
                // A null entry leaves the tap ignored.
                val team = adapter?.data?.get(position) as Team?
                team?.let {
                    // Stored first so that editTeamResult knows which row to replace.
                    editDeletePosition = position
                    when {
                        view!!.id == R.id.ivEdit ->
                            editTeamResult.launch(
                                Intent(this@AddOneOrMoreNewTeamsInTournamentActivityKt, EditTeamProfileActivity::class.java)
                                    .apply {
                                        putExtra("team_name", it)
                                    }
                            )
                        view.id == R.id.ivDelete ->
                            deleteTeamFromTournament(team.pk_teamID, position)
                    }
                }

            }

        })

        // The picker returns the chosen contact to selectFromContact, which fills in the captain
        // name and number.
        binding.ivPickFromContact.setOnClickListener {
            val intent = Intent(this, AddPlayerViaContactsActivityKt::class.java)
            intent.putExtra("extra_select_contact", true)
            selectFromContact.launch(intent)
        }

        binding.etCaptainPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {

            }

            // Switches the captain name hint between required and optional as the typed number
            // enters or leaves the valid length range, the same rule that validate applies through
            // validateCaptainNumber. With limits of 10 and 10, for example, a 9 digit number shows
            // the optional hint and a valid 10 digit number shows the required one.
            override fun afterTextChanged(editable: Editable?) {
                if (Utils.isValidMobileNumber(binding.etCaptainPhoneNumber.text.toString()) &&
                        binding.etCaptainPhoneNumber.text.toString().trim { it <= ' ' }.length <= maxLength &&
                        binding.etCaptainPhoneNumber.text.toString().trim { it <= ' ' }.length >= minLength) {
                    binding.ilCaptainName.hint = getString(R.string.hint_team_captain_name)
                } else {
                    binding.ilCaptainName.hint = getString(R.string.hint_team_captain_name_optional)
                }
            }
        })

        // Next on the keyboard starts the registered player lookup and consumes the action, so
        // focus does not move by default; findPlayer moves focus to the name field itself.
        binding.etCaptainPhoneNumber.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                findPlayer(binding.etCaptainPhoneNumber.text.toString())
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }

        // Focus on the name field also starts a lookup, so the name is filled whether the user
        // presses Next or taps the field. Each focus gain sends a new request.
        binding.etCaptainName.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            Logger.d("hasFocus $hasFocus")
            if (hasFocus) {
                // check if user is registered with app or not
                findPlayer(binding.etCaptainPhoneNumber.text.toString())
            }
        }
    }


    /**
     * Looks up a registered player by the captain number and the selected country's code and, when
     * one is found, fills the captain name with that player's name. The request is sent even for
     * an empty or partial number; an error only puts focus on the name field for manual entry.
     */
    private fun findPlayer(number: String?) {

        val call = NorviRex.apiClient.getPlayerProfileByMobileOrEmail(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                country?.countryCode,
                number)
        ApiCallManager.enqueue("getPlayerProfileByMobile", call, object : CallbackAdapter() {
            override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
            ) {
                // The captain permission checkbox is shown for users whose country id is 1,
                // whatever the lookup result.
                val userCountryId = NorviRex.getApp().currentUser.countryId
                if (userCountryId == 1) {
                    binding.cbLetCaptainAddPlayer?.visible()
                }
                if (errorResponse != null) {
                    binding.etCaptainName.requestFocus()
                    return
                }
                val data = baseResponse?.jsonObject
                Logger.d("getPlayerProfileByMobile JSON $data")
                try {
                    // A response without a JSON body keeps whatever name is already typed.
                    if (data != null) {
                        val player = Player(data, true)
                        binding.etCaptainName.setText(player.name)
                    }
                    binding.etCaptainName.requestFocus()
                    // The cursor goes to the end of the filled name so that typing appends to it.
                    binding.etCaptainName.setSelection(binding.etCaptainName.length())
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
    }

    /**
     * Sets the title and reads the intent extras and current user into the state fields, then
     * prepares the captain phone field, the city field and the add-more row.
     */
    private fun initData() {
        val actionBar = supportActionBar
        actionBar?.setDisplayHomeAsUpEnabled(true)
        title = getString(R.string.add_one_or_more_teams)

        // Guests have no profile city, so the city stored in preferences is used.
        cityId =
                if (!NorviRex.getApp().isGuestUser) NorviRex.getApp().currentUser.cityId else PreferenceUtil.getInstance(
                        this,
                        AppConstants.APP_PREF
                ).getInteger("pref_city_id")

        // An explicit city_id extra wins over both defaults.
        if (intent.hasExtra("city_id"))
            cityId = intent.extras!!.getInt("city_id")

        if (intent != null && intent.hasExtra("tournament_id"))
            tournamentId = intent.extras!!.getInt("tournament_id")

        if (intent != null && intent.hasExtra("extra_is_invite_tournament_team"))
            isInviteLinkTeam = intent.extras!!.getBoolean("extra_is_invite_tournament_team")

        val currentIntent = intent
        // A from_search extra prefills the team name with that extra's text.
        if (currentIntent != null && intent.hasExtra("from_search")) {
            binding.etTeamName.setText(intent?.extras?.getString("from_search"))
            isFromSearch = true
        }

        // Without a current user, the prefix falls back to +91 and the country to 1.
        countryCode =
                if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryCode else "+91"
        countryId =
                if (NorviRex.getApp().currentUser != null) NorviRex.getApp().currentUser.countryId else 1

        country = NorviRex.getApp().database.getCountryFromId(countryId)
        binding.tvCaptainCountryCode.text = countryCode
        // Length limits and the numeric keyboard apply only for countries with email login off;
        // otherwise the field accepts any input and keeps the default 10 to 10 range.
        country?.let { country ->
            if (country.isEmailLoginEnabled == 0) {

                maxLength = country.mobileMaxLength
                minLength = country.mobileMinLength

                // A single LengthFilter replaces any filters set in the layout.
                val FilterArray = arrayOfNulls<InputFilter>(1)
                FilterArray[0] = InputFilter.LengthFilter(maxLength)
                binding.etCaptainPhoneNumber.filters = FilterArray // Limit input to the country's maximum mobile length
                binding.etCaptainPhoneNumber.inputType = InputType.TYPE_CLASS_NUMBER
            }
        }
        // setTournamentCity needs the final cityId, so it runs after the intent override.
        setTournamentCity()
        setAdapterForCityTown()

        binding.etTeamName.requestFocus()

        binding.layAddMore.visible()
        binding.btnAddOneMore.visible()

        // Runs a scale animation on the add-more row.
        Utils.highlightViewScalAnimation(this, binding.layAddMore)
    }

    /**
     * Wires the image file selector so that a picked file goes straight to the crop screen with a
     * 1 to 1 ratio; the crop output comes back in onActivityResult, which sets logoImagePath.
     */
    private fun initPicker() {
        mImageFileSelector = ImageFileSelector(this)
        mImageFileSelector!!.setCallback(object : ImageFileSelector.Callback {
            override fun onSuccess(file: String?) {
                // An empty path is treated as a failed pick.
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = File(file.orEmpty())
                    Logger.e("mCurrentSelectFile ", "- $mCurrentSelectFile")
                    val list = ArrayList<String>()
                    list.add(file.orEmpty())
                    Utils.startCrop(this@AddOneOrMoreNewTeamsInTournamentActivityKt, list, 1f, 1f)
                } else {
                    showBottomErrorBar(
                            this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                            "select image file error"
                    )
                }
            }

            override fun onError() {
                showBottomErrorBar(
                        this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                        "select image file error"
                )
            }
        })
    }

    /**
     * Shows an explanation dialog first. The system request is made only when its action button is
     * tapped, and the answer arrives in onRequestPermissionsResult under REQUEST_CAMERA.
     */
    private fun requestCameraPermission() {
        Utils.showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title),
                getString(R.string.camera_permission_msg), getString(R.string.im_ok),
                getString(R.string.not_now),
                { view ->
                    if (view.id == R.id.btnAction) {
                        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)

                    }
                }, false)
    }

    /**
     * Backs the city field with suggestions from the local city table, matched by keyword; picking
     * a row stores its _id in cityId.
     */
    private fun setAdapterForCityTown() {
        val cursor = NorviRex.database.allCitiesCursor
        if (cursor != null && cursor.count != 0) {
            // Suggestions start after two typed characters.
            binding.atCityTown.threshold = 2
            val cursorAdapter = SimpleCursorAdapter(
                    this,
                    android.R.layout.simple_list_item_1,
                    cursor,
                    arrayOf("cityName"),
                    intArrayOf(android.R.id.text1)
            )

            // Show the city name of the selected row in the text field
            cursorAdapter.setCursorToStringConverter { cursor ->
                val i = cursor.getColumnIndexOrThrow(NorviRexContract.CityMaster.C_CITYNAME)
                cursor.getString(i)
            }

            // Each filter pass queries the database again with the typed text.
            cursorAdapter.filterQueryProvider = object : FilterQueryProvider {
                override fun runQuery(constraint: CharSequence?): Cursor {
                    Logger.d("Query has ----$constraint")
                    return NorviRex.database.getCitiesCursorByKeyword(constraint.toString(), -1)
                }
            }

            binding.atCityTown.setAdapter<SimpleCursorAdapter>(cursorAdapter)

            binding.atCityTown.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                Utils.hideSoftKeyboard(this)

                // The adapter returns its cursor moved to the tapped row, so _id is read from that
                // row.
                val cursor = cursorAdapter.getItem(position) as Cursor?
                if (cursor != null) {
                    cityId = cursor.getInt(cursor.getColumnIndex("_id"))
                }
            }
        } else {
            // No cities stored yet: sync the metadata and rebuild the adapter when it arrives
            cursor?.close()
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putLong("sync_date_time", 0)
            val intent = Intent(this, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this, intent)

            // The progress stays up until SyncReceiver dismisses it.
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false)
            // The receiver is registered at most once. onDestroy unregisters it and clears the
            // reference.
            if (receiver == null) {
                receiver = SyncReceiver()
                LocalBroadcastManager.getInstance(this)
                        .registerReceiver(receiver!!, IntentFilter("intent_action_metadata_sync"))
            }
        }

    }

    /**
     * Takes the photo directly when camera permission is already held; otherwise it asks first,
     * and takePicture runs from onRequestPermissionsResult after a grant.
     */
    internal fun checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission()
        } else {
            takePicture()
        }
    }

    /**
     * Deletes the team record on the server. It is called after the team has been removed from the
     * tournament, and its outcome is only logged without changing the list.
     */
    fun deleteTeam(teamIdDelete: Int) {
        val call = NorviRex.apiClient.deleteTeam(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                teamIdDelete
        )
        ApiCallManager.enqueue("delete_team", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("deleteTeam err $errorResponse")
                    return
                }
                Logger.d("deleteTeam response ${baseResponse?.jsonObject}")
            }
        })
    }

    /**
     * Removes a listed team from the tournament. On success it drops the row and then deletes the
     * team itself through deleteTeam; on error the row stays and the server message is shown.
     */
    fun deleteTeamFromTournament(teamId: Int, position: Int) {
        val call = NorviRex.apiClient.removeTeamFromTournament(
                Utils.udid(this),
                NorviRex.getApp().accessToken,
                tournamentId,
                teamId
        )

        val progressDialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue("deleteTeamFromTournament", call, object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                if (errorResponse != null) {
                    Logger.d("err $errorResponse")
                    showBottomErrorBar(this@AddOneOrMoreNewTeamsInTournamentActivityKt, errorResponse.message)
                    Utils.hideProgress(progressDialog)
                    return
                }
                if (teamAdapter != null) {
                    teamDataSet.removeAt(position)
                    teamAdapter?.notifyItemRemoved(position)
                }
                // When the last row goes, the list view is hidden until updateTeamsList shows it
                // again.
                if (teamDataSet.size == 0) {
                    teamDataSet.clear()
                    binding.recyclerView.visibility = View.GONE
                }

                // Deletion follows removal, so a team is deleted only once it is out of the
                // tournament.
                deleteTeam(teamId)

                Utils.hideProgress(progressDialog)
            }
        })
    }

    /**
     * Records a created team, then either clears the form for the next team in add-more mode or
     * finishes with the whole list as the result.
     */
    fun updateTeamsList(team: Team) {
        // The team is recorded first, so every finishing branch below returns it too.
        teamDataSet.add(team)
        if (isAddMore) {
            binding.apply {
                etTeamName.setText("")
                etCaptainName.setText("")
                etCaptainPhoneNumber.setText("")
                // Clearing the path makes addTeamApiCall skip the logo upload for the next team
                // unless a new logo is picked.
                logoImagePath = ""
                imgVTeamProfilePicture.setImageResource(R.drawable.default_team_logo)
                recyclerView.visibility = View.VISIBLE
                if (teamAdapter == null) {
                    val adapter = SearchTeamAdapter(
                            R.layout.raw_team_search,
                            teamDataSet,
                            this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                            true
                    )
                    teamAdapter = adapter
                    adapter.isShowEdit = true
                    recyclerView.adapter = adapter
                } else {
                    teamAdapter?.notifyDataSetChanged()
                }
                // Opens the keyboard on the cleared name field after a 400 ms delay.
                Handler().postDelayed({
                    Utils.openKeyBoard(etTeamName, this@AddOneOrMoreNewTeamsInTournamentActivityKt)
                }, 400)
            }
            return
        }
        // Only a single created team with a captain name gets the invite prompt. For example,
        // three teams added with add-more and a fourth added with Done give a size of 4, so the
        // list is returned directly.
        if (teamDataSet.size == 1 && !binding.etCaptainName.text.isNullOrEmpty()) {
            // Offer to invite the captain of the first team to add players
            Utils.showConfirmAlertCustom(
                    this,
                    getString(R.string.btn_invite_player),
                    getString(
                            R.string.add_team_invite_captain_to_add_player_msg,
                            binding.etCaptainName.text.toString(),
                            binding.etTeamName.text.toString()
                    ),
                    getString(R.string.btn_yes),
                    getString(R.string.btn_no),
                    false,
                    { view ->
                        when (view.id) {
                            R.id.btnPositive -> {
                                val message = getString(
                                        R.string.invite_captain_to_add_player_in_team_msg,
                                        binding.etCaptainName.text.toString(),
                                        getTeamInviteLink(team)
                                )
                                // Shares the invite text toward the captain's full number, which
                                // is the country prefix followed by the typed digits.
                                Utils.startShareWhatsAppStatus(
                                        this,
                                        message,
                                        countryCode + binding.etCaptainPhoneNumber.text
                                )
                                val intent = Intent()
                                intent.putExtra("Selected Team", teamDataSet)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                            R.id.btnNegative -> {
                                val intent = Intent()
                                intent.putExtra("Selected Team", teamDataSet)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                            }
                        }
                    },
                    true
            )
            return
        }
        // Returns the list when the prompt does not apply.
        val intent = Intent()
        intent.putExtra("Selected Team", teamDataSet)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Uploads logoImagePath as the logo of the team just created, then continues with
     * updateTeamsList whether or not the upload succeeded; a failed upload only shows its error
     * and the team is still listed.
     */
    fun uploadTeamProfilePick(team: Team) {
        // Requires logoImagePath; addTeamApiCall calls this only when it is non-empty.
        val mediaPart: MultipartBody.Part? = ProgressRequestBody.createMultipartBodyPart(File(logoImagePath!!), null)

        val progressDialog = Utils.showProgress(this, true)

        // Only the team id and the media part are filled in, and guests send no access token.
        val call: Call<JsonObject> = NorviRex.apiClient.uploadMedia(
                Utils.udid(this),
                if (!NorviRex.getApp().isGuestUser) NorviRex.getApp().currentUser.accessToken else null,
                null,
                team.pk_teamID,
                null, null, null, null, null,
                null,
                null, null, null, null, mediaPart
        )
        ApiCallManager.enqueue(
                "upload_media",
                call,
                object : CallbackAdapter() {
                    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                        Utils.hideProgress(progressDialog)
                        if (errorResponse != null) {
                            Logger.d("err $errorResponse")
                            showBottomErrorBar(this@AddOneOrMoreNewTeamsInTournamentActivityKt, errorResponse.message)
                        }
                        updateTeamsList(team)
                    }
                }
        )
    }

    /**
     * Builds the invite link from the AES encrypted team id followed by the current time in epoch
     * milliseconds. If encryption throws, the id segment is left empty. The GMT calendar does not
     * change the number, since Date.time counts from the epoch in UTC.
     */
    fun getTeamInviteLink(team: Team): String {
        var encryptedTeamId = ""
        try {
            encryptedTeamId = AESUtils.encrypt(team.pk_teamID.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return "https://teams.example/invite-team/$encryptedTeamId/${Calendar.getInstance(TimeZone.getTimeZone("GMT")).time.time}"
    }

    /**
     * Handles only successful results: the gallery screen logo, the crop output, and any other
     * code forwarded to the image selector. Cancelled or failed results, including those meant for
     * the selector, are dropped here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_SELECT_SERVER) {
                // The gallery screen may return no image path; the current logo is then kept.
                if (data!!.hasExtra(AppConstants.KEY_PROFILE_IMAGE_PATH)) {
                    isLogoUpdated = true
                }

                // Without a path, the method returns and the preview stays unchanged.
                logoImagePath = data.extras?.getString(AppConstants.KEY_PROFILE_IMAGE_PATH) ?: return

                binding.tvCircleOverlayButton.text = getString(R.string.btn_edit)

                Utils.setImageFromUrl(
                        this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                        "",
                        binding.imgVTeamProfilePicture,
                        true,
                        true,
                        -1,
                        true,
                        File(logoImagePath!!),
                        "",
                        ""
                )
            } else if (requestCode == 609) {
                // Result of the multi crop screen
                Logger.d("DATA CROPER")
                val listResult = UCropMulti.getOutput(data!!)
                // A missing crop output shows the placeholder background and leaves logoImagePath
                // as it was.
                if (listResult == null) {
                    binding.imgVTeamProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player)
                    return
                }
                // Each cropped file overwrites the path and the preview, so when there are several
                // outputs the last one is kept.
                for (cutInfo in listResult) {
                    logoImagePath = cutInfo.cutPath
                    isLogoUpdated = true
                    Logger.e("logoImagePath", "= $logoImagePath")

                    binding.imgVTeamProfilePicture.visibility = View.VISIBLE
                    binding.tvCircleOverlayButton.text =getString(R.string.btn_edit)
                    Utils.setImageFromUrl(
                            this@AddOneOrMoreNewTeamsInTournamentActivityKt,
                            cutInfo.cutPath,
                            binding.imgVTeamProfilePicture,
                            true,
                            true,
                            -1,
                            true,
                            File(logoImagePath!!),
                            "",
                            ""
                    )
                }

            } else
                mImageFileSelector?.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The default back handling runs first, then the keyboard is hidden and the slide exit
     * transition is applied.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        Utils.hideSoftKeyboard(this)
        Utils.finishActivitySlide(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow acts as back; the superclass result is still returned.
            android.R.id.home -> this.onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Unregisters the metadata receiver if setAdapterForCityTown registered one.
     */
    override fun onDestroy() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver!!)
            receiver = null
        }
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA) {
            // A grant needs exactly one result, the camera's; anything else shows the error.
            if (grantResults.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture()
            } else {
                showBottomErrorBar(
                        this,
                        "You need to grant camera permission to use camera"
                )
            }
        } else
            mImageFileSelector?.onRequestPermissionsResult(
                    requestCode,
                    permissions,
                    grantResults
            )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets the selector save its own state into the bundle.
        mImageFileSelector?.onSaveInstanceState(outState)
    }

    /**
     * The camera choice goes through the permission check before takePicture.
     */
    override fun onCameraClick() {
        checkCameraPermission()
    }

    /**
     * Shows the logo source dialog. The first row picks a file on the device through
     * onGalleryClick; the second opens the in-app gallery for team logos, whose result returns
     * under REQUEST_SELECT_SERVER.
     */
    fun selectImage(title: String) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_select_image)

        val txtTitle = dialog.findViewById<TextView>(R.id.txt_title)
        val tvCamera = dialog.findViewById<TextView>(R.id.tvCamera)
        val imgPhoto = dialog.findViewById<ImageView>(R.id.imgPhoto)
        imgPhoto.setImageResource(R.drawable.upload_icon)
        val tvGallery = dialog.findViewById<TextView>(R.id.tvGallery)
        tvCamera.text = getString(R.string.upload_from_your_device)
        tvGallery.text = getString(R.string.select_from_our_gallery)
        txtTitle.text = title

        val relCamera = dialog.findViewById<RelativeLayout>(R.id.rel_camera)
        val layVideo = dialog.findViewById<LinearLayout>(R.id.layVideo)

        relCamera.setOnClickListener {
            dialog.dismiss()
            onGalleryClick()
        }

        dialog.findViewById<RelativeLayout>(R.id.rel_gallery).setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, SelectTournamentGalleryKt::class.java)
            intent.putExtra("galleryType", "logo")
            intent.putExtra("galleryFor", "team")
            startActivityForResult(intent, REQUEST_SELECT_SERVER)
        }

        dialog.show()
    }

    /**
     * Asks the selector for a 1000 by 1000 output before selection; the result returns through
     * onActivityResult and the callback set in initPicker.
     */
    override fun onGalleryClick() {
        mImageFileSelector?.setOutPutImageSize(1000, 1000)
        mImageFileSelector?.selectImage(this)
    }

    override fun onMultiPhotoClick() {

    }

    override fun onVideoClick() {
    }

    /**
     * Fills the city field from cityId when the local table has a name for it; otherwise the field
     * keeps its text.
     */
    fun setTournamentCity() {
        val city = NorviRex.getApp().database.getCityFromId(cityId)
        if (!Utils.isEmptyString(city)) {
            binding.atCityTown.setText(city)
        }
    }

    /**
     * Uses the same 1000 by 1000 output as device picks. It requires initPicker to have run,
     * because the selector is forced non-null.
     */
    internal fun takePicture() {
        mImageFileSelector!!.setOutPutImageSize(1000, 1000)
        mImageFileSelector!!.takePhoto(this)
    }

    /**
     * Receives the local metadata sync broadcast, closes the progress and rebuilds the city
     * suggestions. If the table is still empty, setAdapterForCityTown starts another sync and
     * reuses this registered receiver.
     */
    inner class SyncReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            progressDialog?.dismiss()
            setAdapterForCityTown()
        }
    }

    /**
     * Checks team name, then city, then captain name, stopping at the first failure; showMsg
     * decides whether that failure is shown and focused. The captain name is required only when
     * validateCaptainNumber accepts the number, so a blank or invalid number leaves it optional.
     * The keyboard is hidden even when validation passes.
     */
    private fun validate(showMsg: Boolean): Boolean {
        Utils.hideSoftKeyboard(this)
        val name = binding.etTeamName.text.toString()
        if (TextUtils.isEmpty(name.trim { it <= ' ' })) {
            val message = getString(R.string.error_please_enter_name)

            if (showMsg) {
                showBottomErrorBar(this, message)
                binding.etTeamName.requestFocus()
            }
            return false
        } else if (!Utils.isNameValid(name.trim { it <= ' ' })) {
            val message = getString(R.string.error_please_valid_name)

            if (showMsg) {
                showBottomErrorBar(this, message)
                binding.etTeamName.requestFocus()
            }
            return false
        } else if (isContainAbusiveWords(this, name.trim { it <= ' ' })) {
            val message = getString(R.string.abusive_word_error)

            if (showMsg) {
                showBottomErrorBar(this, message)
                binding.etTeamName.requestFocus()
            }
            return false
        }

        // Only presence is checked here; whether the text matches a known city is checked in
        // addTeamApiCall.
        val city = binding.atCityTown.text.toString()
        if (TextUtils.isEmpty(city.trim { it <= ' ' })) {
            val message = getString(R.string.error_please_enter_location)

            if (showMsg) {
                showBottomErrorBar(this, message)
                binding.atCityTown.requestFocus()
            }
            return false
        } else {
            if (validateCaptainNumber()) {
                val fr = binding.etCaptainName.text.toString()
                if (TextUtils.isEmpty(fr.trim { it <= ' ' })) {
                    val message =
                            getString(R.string.err_team_captain_name_msg)

                    if (showMsg) {
                        showBottomErrorBar(this, message)
                        binding.etCaptainName.requestFocus()

                    }
                    return false
                }
            }
        }
        return true
    }

    /**
     * True only when Utils accepts the number and its trimmed length lies between minLength and
     * maxLength inclusive. With limits of 8 and 10, for example, a valid 9 digit number passes and
     * an 11 digit one fails.
     */
    fun validateCaptainNumber(): Boolean {
        if (Utils.isValidMobileNumber(binding.etCaptainPhoneNumber.text.toString())) {
            val mobileNumber = binding.etCaptainPhoneNumber.text.toString().trim { it <= ' ' }
            return mobileNumber.length <= maxLength && mobileNumber.length >= minLength
        } else
            return false
    }

    /**
     * Sends the form as a new tournament team and, on success, passes the parsed team to the logo
     * upload or straight to updateTeamsList.
     */
    fun addTeamApiCall() {
        // Clears any earlier error on the team name field.
        binding.ilTeamName?.error = null
        val city = binding.atCityTown.text.toString()
        val db = NorviRex.getApp().database
        // cityId is recomputed from the typed city name, so a suggestion pick and a typed known
        // name give the same id; a result of 0 stops the request with the city unavailable
        // message.
        cityId = db.getCityIdFromCity(city)
        if (cityId == 0) {
            showBottomErrorBar(this, getString(R.string.city_no_available))
            return
        }
        val params = JsonObject()
        params.addProperty("city_id", cityId)
        // The name and captain fields are sent trimmed, so an empty captain number goes as an
        // empty string.
        params.addProperty("name", binding.etTeamName.text.toString().trim { it <= ' ' })
        params.addProperty("tournament_id", tournamentId)
        params.addProperty("captain_country_code", countryCode)
        params.addProperty(
                "captain_name",
                binding.etCaptainName.text.toString().trim { it <= ' ' })
        params.addProperty(
                "captain_mobile",
                binding.etCaptainPhoneNumber.text.toString().trim { it <= ' ' })
        params.addProperty(
                "captain_can_add_players",
                if (binding.cbLetCaptainAddPlayer.isChecked) 1 else 0)
        Logger.d("addTeam request $params")
        val progressDialog = Utils.showProgress(this, true)

        ApiCallManager.enqueue(
                "add_team",
                NorviRex.apiClient.addTeam(
                        Utils.udid(this),
                        NorviRex.getApp().accessToken,
                        params
                ), object : CallbackAdapter() {
                    override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                        Utils.hideProgress(progressDialog)
                        if (errorResponse != null) {
                            Logger.d("err $errorResponse")
                            showBottomErrorBar(this@AddOneOrMoreNewTeamsInTournamentActivityKt, errorResponse.message)
                            return
                        }
                        // A success without a body ends here: the progress is closed but the team
                        // is not listed.
                        val jsonObject = baseResponse?.jsonObject ?: return
                        Logger.d("addTeam response $jsonObject")
                        // The Gson object is converted to org.json through its string form,
                        // because the Team constructor takes a JSONObject.
                        val team = Team(JSONObject(jsonObject.toString()))
                        // The team is listed only after the logo upload completes.
                        if (isLogoUpdated && !logoImagePath.isNullOrEmpty()) {
                            uploadTeamProfilePick(team)
                        } else {
                            updateTeamsList(team)
                        }
                    }
                }
        )
    }

    /**
     * Replaces the row at editDeletePosition with the team returned by the profile editor under
     * team_name; any other result leaves the list unchanged.
     */
    val editTeamResult: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == Activity.RESULT_OK && it.data != null && it.data!!.hasExtra("team_name")) {
            val team = it.data!!.extras?.get("team_name") as Team?
            teamDataSet[editDeletePosition] = team!!
            teamAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Fills the captain name and number from the picked contact. The shown country prefix is
     * removed wherever it appears in the number, so with +91 the contact number "+919812345678"
     * becomes "9812345678"; a number saved without the prefix is used as it is.
     */
    private val selectFromContact: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        val contactKey = IntentAndEventKeys.selectedContactKey
        if (it.resultCode == Activity.RESULT_OK && it.data != null && it.data!!.hasExtra(contactKey)) {
            val selectedContact = it.data!!.extras?.get(contactKey) as MyContacts
            binding.etCaptainName.setText(selectedContact.contactName)
            binding.etCaptainPhoneNumber.setText(
                    selectedContact.contactNumber?.replace(binding.tvCaptainCountryCode.text.toString(), "")
            )
        }
    }
}
