/*
 * Collects the optional details of a tournament (area from a Places autocomplete picker, team
 * counts, entry fee, rich-text description and four single-choice chip groups) and sends them,
 * along with the basic fields passed in by the previous screen, in one tournamentRegistration
 * request. onCreate binds the view handlers before initData fills the chips and restores edit
 * values, then starts a last-known-location lookup that later biases the place picker. Chip
 * listeners, the place picker result and the editor result write into shared fields that
 * createTournamentApi reads when Continue passes validation. On success or Skip the activity
 * finishes itself and then returns RESULT_OK in edit mode, opens the officials screen, or opens
 * the matches screen on its team tab.
 */
package com.norvirex.norvirex.tournament

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.aminography.primedatepicker.utils.gone
import com.aminography.primedatepicker.utils.visible
import com.norvirex.android.chipcloud.ChipListener
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.Utils
import com.norvirex.android.util.setLottiAnimation
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.databinding.ActivityTournamentMoreTeamDetailsBinding
import com.norvirex.norvirex.model.TitleValueModel
import com.norvirex.norvirex.model.TournamentModel
import com.norvirex.norvirex.model.User
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.widget.Autocomplete
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXSlide
import org.json.JSONException
import java.util.Arrays

class TournamentMoreTeamDetailsActivityKt : MultiLingualBaseActivity() {
    lateinit var binding: ActivityTournamentMoreTeamDetailsBinding
    /**
     * Assigned in onCreate only after initData has run; getDeviceLocation dereferences it with !!,
     * so it must not be called before that assignment.
     */
    var mFusedLocationProviderClient: FusedLocationProviderClient? = null
    /**
     * Filled asynchronously by getDeviceLocation and stays null until a non-null location arrives;
     * startPlacePicker uses it, when present, for the location bias.
     */
    var mLastKnownLocation: Location? = null
    /**
     * Set only by the place picker result. When nothing is picked in this session,
     * createTournamentApi sends null coordinates and falls back to the placeId field.
     */
    var selectedPlace: Place? = null
    /**
     * Read from the extras only in edit mode. Otherwise it stays null and is still forwarded to
     * the officials screen.
     */
    var tournamentModel: TournamentModel? = null
        private set
    /**
     * The chip selection fields hold the chosen item's value, not its title, and are reset to ""
     * when a chip is deselected.
     */
    var selectedTournamentFormat: String = ""
    var selectedMatchTiming: String = ""
    /**
     * Starts from the "tournament_id" extra (0 when absent) and is replaced by the id the
     * registration response returns.
     */
    var tournamentId: Int? = 0
    var tournamentName: String? = ""
    var tournamentType: String? = ""
    var startDate: String? = ""
    var balltype: String? = ""
    /**
     * The chip listeners index into these lists, so each list must keep the same order as the
     * chips added from it in initData.
     */
    var winningPrices = ArrayList<TitleValueModel>()
    var matchesOn = ArrayList<TitleValueModel>()
    var matchTiming = ArrayList<TitleValueModel>()
    var tournamentFormat = ArrayList<TitleValueModel>()
    var selectedWinningPrize = ""
    var selectedMatchedOn = ""
    /**
     * Nullable because it comes from extras?.getBoolean, so it is null when the intent has no
     * extras; callers compare it with == true.
     */
    var isUpdate: Boolean? = false
    var isLookingForMoreOfficials: Boolean? = false
    /**
     * Request code 1. The area field and startPlacePicker ask with the same literal, so their
     * permission results also reach getDeviceLocation through onRequestPermissionsResult.
     */
    private val PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION = 1
    /**
     * Set from the picked place; it keeps its earlier value when no new place is picked.
     */
    var placeId: String? = ""
    var organizerNumber: String? = ""
    var contactTeamText: String? = ""
    var contactOfficialText: String? = ""

    /**
     * Rich editor result
     */
    var intentRichEditorResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            val data: Intent? = result.data
            // The editor returns its HTML under the same key that openEditor uses to pass the
            // current text. A result without that extra leaves the description unchanged.
            if (data != null) {
                if (data.hasExtra("extra_editor_text")) {
                    binding.edtAboutTournament.html = data.extras!!.getString("extra_editor_text", "")
                }
            }
        }
    }

    /**
     * Place picker
     */
    var intentLocationPicker = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // There are no request codes
            selectedPlace = Autocomplete.getPlaceFromIntent(result.data)
            Logger.d("Place --- ${selectedPlace?.toString()}")
            // The area text becomes "name, address"; for example, name X and address Y give "X,
            // Y". Once the field holds text, its focus and click handlers no longer reopen the
            // picker.
            binding.etArea.setText("${selectedPlace?.name}, ${selectedPlace?.address}")
            placeId = selectedPlace?.id
        }
    }

    /**
     * initialize the click event of view
     */
    private fun bindWidgetEventHandler() {
        // The request is enqueued before the analytics event is logged. The try block keeps an
        // analytics failure from surfacing after the submit has started.
        binding.btnContinue.setOnClickListener {
            if (validate()) {
                createTournamentApi()

                try {
                    FirebaseHelper.getInstance(this@TournamentMoreTeamDetailsActivityKt).logEvent("continue_tournament_register_button")
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Skip submits nothing. In edit mode it simply reports RESULT_OK; otherwise it opens the
        // matches screen with the existing tournamentId. onMoreTeamChecked hides this button
        // unless the more-teams box is checked.
        binding.btnSkip.setOnClickListener {
            if (isUpdate == true) {
                setResult(Activity.RESULT_OK)
                finish()
                return@setOnClickListener
            }
            val intent = Intent(this@TournamentMoreTeamDetailsActivityKt, TournamentMatchesActivity::class.java)
            intent.putExtra("tournamentId", tournamentId!!)
            intent.putExtra("extra_selected_tab_name", "team")
            intent.putExtra("extra_show_menu", false)
            startActivity(intent)
            finish()
            Utils.activityChangeAnimationBottom(this@TournamentMoreTeamDetailsActivityKt, true)
            try {
                FirebaseHelper.getInstance(this@TournamentMoreTeamDetailsActivityKt).logEvent("skip_tournament_register_button")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // This listener is bound before initData sets isChecked, so a programmatic change there
        // also runs onMoreTeamChecked and logs this event.
        binding.cbMoreTeams.setOnCheckedChangeListener { buttonView, isChecked ->
            onMoreTeamChecked(isChecked)
            try {
                FirebaseHelper.getInstance(this@TournamentMoreTeamDetailsActivityKt).logEvent("need_teams_checkbox", "source", "Tournament more team Screen")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // This only records the flag. After a successful submit, createTournamentApi reads it to
        // choose between the officials screen and the matches screen.
        binding.cbMoreOfficials.setOnCheckedChangeListener { buttonView, isChecked ->
            this.isLookingForMoreOfficials = isChecked
            try {
                FirebaseHelper.getInstance(this@TournamentMoreTeamDetailsActivityKt).logEvent("need_officials_checkbox", "source", "Tournament more team Screen")
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        // initData disables input on this editor, so a decoration change is used as the trigger to
        // open the full-screen TextEditorActivity instead.
        binding.edtAboutTournament.setOnDecorationChangeListener { text, types -> //handle decoration change
            Logger.e("onStateChangeListener ")
            openEditor()
        }

        // Each chip callback receives an index into the list that built the cloud and stores that
        // entry's value. For example, index 2 in winningPrices stores "BOTH".
        binding.chipCloudWinningPrice.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                selectedWinningPrize = winningPrices[index].value
            }

            override fun chipDeselected(index: Int) {
                selectedWinningPrize = ""
            }

            override fun chipMaximumLimitExceed() {
            }
        })

        binding.chipCloudMatchesOn.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                selectedMatchedOn = matchesOn[index].value
            }

            override fun chipDeselected(index: Int) {
                selectedMatchedOn = ""
            }

            override fun chipMaximumLimitExceed() {
            }
        })

        binding.chipCloudMatchTiming.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                selectedMatchTiming = matchTiming[index].value
            }

            override fun chipDeselected(index: Int) {
                selectedMatchTiming = ""
            }

            override fun chipMaximumLimitExceed() {
            }
        })

        binding.chipCloudTournamentFormat.setChipListener(object : ChipListener {
            override fun chipSelected(index: Int) {
                selectedTournamentFormat = tournamentFormat[index].value
            }

            override fun chipDeselected(index: Int) {
                selectedTournamentFormat = ""
            }

            override fun chipMaximumLimitExceed() {
            }
        })

        // Gaining focus opens the picker only while the field is empty; with permission missing it
        // asks for both fine and coarse location under request code 1.
        binding.etArea.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                if (Utils.isEmptyString(binding.etArea.text.toString())) {
                    // Open the place picker if location permission is granted,
                    // otherwise request the permission
                    val permission = ContextCompat.checkSelfPermission(this@TournamentMoreTeamDetailsActivityKt, Manifest.permission.ACCESS_FINE_LOCATION)

                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        startPlacePicker()
                    } else {
                        ActivityCompat.requestPermissions(
                            this@TournamentMoreTeamDetailsActivityKt,
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                            ), 1
                        )
                    }
                }
            }
        }

        // Covers taps on a field that already has focus, when no focus change fires.
        binding.etArea.setOnClickListener {
            if (Utils.isEmptyString(binding.etArea.text.toString())) {
                startPlacePicker()
            }
        }
    }

    /**
     * Create tournament api
     */
    private fun createTournamentApi() {

        // A place picked in this session wins; otherwise the id restored earlier is kept.
        placeId = selectedPlace?.id ?: placeId
        // Both coordinates are null when no place was picked in this session. Gson's addProperty
        // stores a null Number as JSON null.
        val latitude: Double? = selectedPlace?.latLng?.latitude
        val longitude: Double? = selectedPlace?.latLng?.longitude
        // The dialog is hidden first thing in the callback, on the error path and the success path
        // alike.
        val dialog = Utils.showProgress(this@TournamentMoreTeamDetailsActivityKt, true)

        val jsonObject = JsonObject()
        jsonObject.addProperty("tournament_id", tournamentId)
        jsonObject.addProperty("tournament_name", tournamentName)
        jsonObject.addProperty("tournament_type", tournamentType)
        jsonObject.addProperty("from_date", startDate)
        jsonObject.addProperty("ball_type", balltype)
        // Checkbox states are sent as 1 or 0. The count and fee fields are sent as their raw text,
        // so an empty field is sent as an empty string.
        jsonObject.addProperty("can_contact_for_teams", if (binding.cbMoreTeams.isChecked) 1 else 0)
        jsonObject.addProperty("area_locality", binding.etArea.text.toString())
        jsonObject.addProperty("total_teams", binding.etTeamCount.text.toString())
        jsonObject.addProperty("winning_prize", selectedWinningPrize)
        jsonObject.addProperty("matches_played_on", selectedMatchedOn)
        jsonObject.addProperty("about_us", binding.edtAboutTournament.html)
        jsonObject.addProperty("latitude", latitude)
        jsonObject.addProperty("longitude", longitude)
        jsonObject.addProperty("place_id", placeId)
        jsonObject.addProperty("entry_fees", binding.edtEntryFee.text.toString())
        jsonObject.addProperty("match_timing", selectedMatchTiming)
        jsonObject.addProperty("tournament_format", selectedTournamentFormat)
        jsonObject.addProperty("can_info_old_players", if (binding.cbInformOldPlayer.isChecked) 1 else 0)
        jsonObject.addProperty("required_teams_count", binding.edtRequiredTeams.text.toString())

        Logger.d("tournamentRegistration Request$jsonObject")
        // The request is authenticated with the device udid and the app's current access token;
        // the "tournamentRegistration" tag names the call for ApiCallManager.
        ApiCallManager.enqueue("tournamentRegistration", NorviRex.apiClient.tournamentRegistration(Utils.udid(this@TournamentMoreTeamDetailsActivityKt), NorviRex.getApp().accessToken, jsonObject), object : CallbackAdapter() {
            override fun onApiResponse(errorResponse: ErrorResponse?, baseResponse: BaseResponse?) {
                Utils.hideProgress(dialog)
                // On error the message is shown and the screen stays open, so the user can correct
                // the input and press Continue again.
                if (errorResponse != null) {
                    showBottomErrorBar(this@TournamentMoreTeamDetailsActivityKt, "", errorResponse.message)
                    return
                }
                try {
                    val response = baseResponse?.jsonObject
                    // optInt yields 0 when the response lacks "tournament_id".
                    tournamentId = response?.optInt("tournament_id")
                    Logger.d("tournamentRegistration Response" + response)
                    // Routing order: edit mode returns to the caller; otherwise the officials flag
                    // chooses the officials screen over the matches screen.
                    if (isUpdate == true) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        if (isLookingForMoreOfficials == true) {
                            val intent = Intent(this@TournamentMoreTeamDetailsActivityKt, TournamentMoreOfficialsDetailsActivityKt::class.java)
                            // The officials screen receives the basic fields again, plus this
                            // screen's more-teams choice, the matches-on value and the picked
                            // coordinates.
                            intent.putExtra("tournament_id", tournamentId)
                            intent.putExtra("extra_tournament_name", tournamentName.toString())
                            intent.putExtra("extra_tournament_type", tournamentType)
                            intent.putExtra("extra_tournament", tournamentModel)
                            intent.putExtra("extra_init_date", startDate)
                            intent.putExtra("extra_matches_player_on", selectedMatchedOn)
                            intent.putExtra(AppConstants.TOUR_PREF_BALL_TYPE, balltype)
                            intent.putExtra("extra_org_number", organizerNumber)
                            intent.putExtra("extra_is_looking_for_more_teams", binding.cbMoreTeams.isChecked)
                            intent.putExtra("extra_latitude", latitude)
                            intent.putExtra("extra_longitude", longitude)
                            intent.putExtra("is_tournament_edit", isUpdate)
                            startActivity(intent)
                            finish()
                        } else {
                            val intent = Intent(this@TournamentMoreTeamDetailsActivityKt, TournamentMatchesActivity::class.java)
                            intent.putExtra("tournamentId", tournamentId!!)
                            intent.putExtra("extra_selected_tab_name", "team")
                            intent.putExtra("extra_show_menu", false)
                            intent.putExtra("extra_create_tournament", true)
                            startActivity(intent)
                            finish()
                        }
                    }

                    // Runs after finish in all three branches, so the transition animation applies
                    // to whichever screen comes next.
                    Utils.activityChangeAnimationBottom(this@TournamentMoreTeamDetailsActivityKt, true)
                } catch (e: JSONException) {
                    // A JSONException from the block is rethrown unchecked and is not reported to
                    // the user.
                    throw RuntimeException(e)
                }
            }
        })
    }

    private fun initData() {
        // The Autocomplete intent built in startPlacePicker needs Places to be initialized first.
        // The check avoids initializing it a second time.
        if (!Places.isInitialized()) {
            Places.initialize(applicationContext, "YOUR_PLACES_API_KEY")
        }


        try {
            setLottiAnimation(binding.lottieView, R.raw.submit_successful)
        } catch (ignored: java.lang.Exception) {
        }
        // String extras that are missing default to "0", except the organizer number and the two
        // label texts, which default to "".
        tournamentId = intent.getIntExtra("tournament_id", 0)
        tournamentName = intent.extras?.getString("extra_tournament_name", "0")
        tournamentType = intent.extras?.getString("extra_tournament_type", "0")
        startDate = intent.extras?.getString("extra_init_date", "0")
        balltype = intent.extras?.getString(AppConstants.TOUR_PREF_BALL_TYPE, "0")
        // getBoolean without a default yields false for a missing key and null when there are no
        // extras at all.
        isUpdate = intent.extras?.getBoolean("is_tournament_edit")
        isLookingForMoreOfficials = intent.extras?.getBoolean("extra_is_looking_for_more_officials")
        organizerNumber = intent.extras?.getString("extra_org_number", "")
        contactTeamText = intent.extras?.getString("extra_contact_team_text", "")
        contactOfficialText = intent.extras?.getString("extra_contact_official_text", "")
        if (isUpdate == true) {
            tournamentModel = intent.extras?.getParcelable("extra_tournament")
        }

        // Non-empty label texts from the caller replace the checkbox captions in the layout.
        if (!contactTeamText.isNullOrEmpty()) {
            binding.cbMoreTeams.text = contactTeamText
        }

        if (!contactOfficialText.isNullOrEmpty()) {
            binding.cbMoreOfficials.text = contactOfficialText
        }

        // Because the listeners are already bound, a change to true here fires them. The explicit
        // call below also covers the unchanged false case, which fires no listener.
        binding.cbMoreTeams.isChecked = intent.extras?.getBoolean("extra_is_looking_for_more_teams", false) ?: false
        binding.cbMoreOfficials.isChecked = isLookingForMoreOfficials == true
        onMoreTeamChecked(binding.cbMoreTeams.isChecked)
        binding.edtAboutTournament.setPlaceholder(Utils.getLocaleString(this@TournamentMoreTeamDetailsActivityKt, R.string.about_the_tournament))
        binding.edtAboutTournament.setPadding(10, 8, 10, 10)
        binding.edtAboutTournament.setPlaceholder(getString(R.string.about_the_tournament))
        binding.edtAboutTournament.setEditorHeight(100)
        // Typing is disabled so that all editing goes through TextEditorActivity via openEditor.
        binding.edtAboutTournament.setInputEnabled(false)

        // Titles are shown on the chips and values are sent to the server. They are equal
        // everywhere except match timing.
        winningPrices.add(TitleValueModel("CASH", "CASH"))
        winningPrices.add(TitleValueModel("TROPHIES", "TROPHIES"))
        winningPrices.add(TitleValueModel("BOTH", "BOTH"))
        binding.chipCloudWinningPrice.addChips(winningPrices)


        matchesOn.add(TitleValueModel("WEEKENDS", "WEEKENDS"))
        matchesOn.add(TitleValueModel("WEEKDAYS", "WEEKDAYS"))
        matchesOn.add(TitleValueModel("ALL DAYS", "ALL DAYS"))
        binding.chipCloudMatchesOn.addChips(matchesOn)


        matchTiming.add(TitleValueModel("DAY", "DAY"))
        matchTiming.add(TitleValueModel("NIGHT", "NIGHT"))
        // For example, the chip titled "DAY & NIGHT" stores and sends "DAY_NIGHT".
        matchTiming.add(TitleValueModel("DAY & NIGHT", "DAY_NIGHT"))
        binding.chipCloudMatchTiming.addChips(matchTiming)

        tournamentFormat.add(TitleValueModel("LEAGUE", "LEAGUE"))
        tournamentFormat.add(TitleValueModel("KNOCKOUT", "KNOCKOUT"))
        binding.chipCloudTournamentFormat.addChips(tournamentFormat)

        /**
         * set update data
         */
        if (isUpdate == true) {
            // Edit mode pre-fills the inputs from the parcelled model before restoring the chip
            // selections.
            binding.etArea.setText(tournamentModel?.area)
            binding.etTeamCount.setText("${tournamentModel?.totalTeam}")
            binding.edtEntryFee.setText(tournamentModel?.entryFee)
            binding.edtRequiredTeams.setText(tournamentModel?.requiredTeams.toString())
            binding.cbInformOldPlayer.isChecked = tournamentModel?.isInformOldPlayers == 1

            // A missing model field becomes "", which leaves that selection empty and skips its
            // chip restore below.
            selectedWinningPrize = tournamentModel?.winningPrize ?: ""
            selectedMatchedOn = tournamentModel?.matchesOn ?: ""
            selectedMatchTiming = tournamentModel?.matchTiming ?: ""
            selectedTournamentFormat = tournamentModel?.tournamentFormat ?: ""

            binding.edtAboutTournament.html = tournamentModel?.about


            // The helper lookups return index 0 when no value matches. The indexOfFirst calls
            // below return -1 in that case.
            if (!Utils.isEmptyString(selectedWinningPrize)) {
                binding.chipCloudWinningPrice.setSelectedChip(getSelectedWinningPrizeIndex(selectedWinningPrize))
            }
            if (!Utils.isEmptyString(selectedMatchedOn)) {
                binding.chipCloudMatchesOn.setSelectedChip(getSelectedMatchesOnIndex(selectedMatchedOn))
            }
            if (!Utils.isEmptyString(selectedMatchTiming)) {
                val matchTimingIndex = matchTiming.indexOfFirst {
                    it.value.equals(selectedMatchTiming, ignoreCase = true)
                }
                binding.chipCloudMatchTiming.setSelectedChip(matchTimingIndex)
            }
            if (!Utils.isEmptyString(selectedTournamentFormat)) {
                val tournamentFormatIndex = tournamentFormat.indexOfFirst {
                    it.value.equals(selectedTournamentFormat, ignoreCase = true)
                }
                binding.chipCloudTournamentFormat.setSelectedChip(tournamentFormatIndex)
            }

            // Edit mode shows the detail layout at once and relabels the two buttons as update and
            // back.
            binding.layDetail?.visible()
            binding.layComplete?.gone()
            binding.btnContinue.text = getString(R.string.btn_update)
            binding.btnSkip.text = getString(R.string.btn_back)
        } else {
            // In create mode the completion layout slides in. After 1500 ms the details become
            // visible and slide in while the completion layout slides out.
            binding.layComplete?.post {
                binding.layComplete?.animationXSlide("SLIDE_IN_UP", 700)
            }

            binding.layDetail?.postDelayed(Runnable {
                binding.layDetail?.visible()
                binding.layComplete?.animationXSlide("SLIDE_OUT_UP", 500)
                binding.layDetail?.animationXSlide("SLIDE_IN_UP", 700)
            }, 1500)
        }
    }

    /**
     * Method to open Rich Editor Activity
     */
    private fun openEditor() {
        // Passes the current HTML and a title; intentRichEditorResultLauncher writes the edited
        // text back.
        val intent = Intent(this@TournamentMoreTeamDetailsActivityKt, TextEditorActivity::class.java)
        intent.putExtra("extra_editor_text", binding.edtAboutTournament.html)
        intent.putExtra("activity_title", getString(R.string.describe_your_tournament))
        intentRichEditorResultLauncher.launch(intent)
        Utils.activityChangeAnimationSlide(this@TournamentMoreTeamDetailsActivityKt, true)
    }

    /**
     * Method to open place picker for the tournament area
     */
    private fun startPlacePicker() {
        // The permission is checked again here because the click handler calls this method without
        // checking it first.
        val permission = ContextCompat.checkSelfPermission(this@TournamentMoreTeamDetailsActivityKt, Manifest.permission.ACCESS_FINE_LOCATION)

        if (permission == PackageManager.PERMISSION_GRANTED) {
            // Set the fields to specify which types of place data to
            // return after the user has made a selection.
            val fields = Arrays.asList(Place.Field.ID, Place.Field.ADDRESS, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.PHONE_NUMBER)
            // Start the autocomplete intent.
            val userModel: User = NorviRex.getApp().currentUser
            // Suggestions are restricted to the country stored for the current user's countryId.
            val countryShortName = NorviRex.getApp().database.getCountryShortName(userModel.countryId)
            // Both corners are the same point, so the bias is a single point; it is replaced by
            // the last known location once one has arrived.
            var bounds = RectangularBounds.newInstance(LatLng(20.5937, 78.9629), LatLng(20.5937, 78.9629))
            if (mLastKnownLocation != null) {
                bounds = RectangularBounds.newInstance(
                    LatLng(
                        mLastKnownLocation?.latitude!!,
                        mLastKnownLocation?.longitude!!
                    ),
                    LatLng(
                        mLastKnownLocation?.latitude!!,
                        mLastKnownLocation?.longitude!!
                    )
                )
            }
            // An empty types filter applies no type restriction to the suggestions.
            val intent =
                Autocomplete.IntentBuilder(
                    AutocompleteActivityMode.FULLSCREEN,
                    fields
                ).setCountry(countryShortName).setLocationBias(bounds).setTypesFilter(emptyList()).build(this)
            intentLocationPicker.launch(intent)
        } else {
            // After a grant the picker is not reopened automatically; onRequestPermissionsResult
            // only fetches the device location, so the user has to tap the field again.
            ActivityCompat.requestPermissions(
                this@TournamentMoreTeamDetailsActivityKt,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ), 1
            )
        }
    }

    /**
     * Asynchronous. The success listener is registered with this activity, and a picker opened
     * before it fires still uses the default bounds.
     */
    private fun getDeviceLocation() {
        try {
            val locationResult = mFusedLocationProviderClient!!.lastLocation
            locationResult.addOnSuccessListener(this) { location ->
                if (location != null) {
                    mLastKnownLocation = location
                    Logger.d("Latitude: ${mLastKnownLocation?.latitude}")
                    Logger.d("Longitude: ${mLastKnownLocation?.longitude}")
                } else {
                    Logger.d("Current location is null. Using defaults.")
                }
            }
        } catch (e: Exception) {
            // Exceptions from the !! dereference or the location call are only logged.
            Logger.e("Exception: %s" + e.message)
        }
    }

    //Location Permission
    private fun getLocationPermission() {
        // Called once from onCreate. Only fine location is requested here, with the same request
        // code as the other requests.
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            getDeviceLocation()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION)
        }
    }

    /**
     * Handles every request made with code 1. Only the first grant result is checked, and a grant
     * only triggers a location fetch.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSIONS_REQUEST_ACCESS_FINE_LOCATION -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getDeviceLocation()
                }
            }
        }
    }

    /**
     * Nothing is required unless the more-teams box is checked. In that case the checks run in
     * order (area, team count, prize, matches-on) and stop at the first failure. Match timing and
     * format are never required; for example, area and count filled with no prize chip fails on
     * the prize.
     */
    private fun validate(): Boolean {
        if (binding.cbMoreTeams.isChecked) {
            if (Utils.isEmptyString(binding.etArea.text.toString())) {
                binding.etArea.requestFocus()
                // The asterisk used as a required-field mark in the label string is stripped
                // before it is shown as an error.
                showBottomErrorBar(this@TournamentMoreTeamDetailsActivityKt, getString(R.string.enter_area_locality_of_tournament).replace("*", ""))
                return false
            } else {
                if (Utils.isEmptyString(binding.etTeamCount.text.toString())) {
                    binding.etTeamCount.requestFocus()
                    showBottomErrorBar(this@TournamentMoreTeamDetailsActivityKt, getString(R.string.enter_total_number_of_teams).replace("*", ""))
                    return false
                } else if (Utils.isEmptyString(selectedWinningPrize)) {
                    showBottomErrorBar(this@TournamentMoreTeamDetailsActivityKt, getString(R.string.please_select_winnig_prize))
                    return false
                } else if (Utils.isEmptyString(selectedMatchedOn)) {
                    showBottomErrorBar(this@TournamentMoreTeamDetailsActivityKt, getString(R.string.please_select_matches_on))
                    return false
                }
            }
        }
        return true
    }

    /**
     * Case-insensitive linear search over the values. It returns 0 when nothing matches or when
     * title is null.
     */
    fun getSelectedWinningPrizeIndex(title: String?): Int {
        for (i in winningPrices.indices) {
            if (winningPrices[i].value.equals(title, ignoreCase = true)) {
                return i
            }
        }
        return 0
    }

    /**
     * The parameter shadows the field of the same name, so the list is reached through this; it
     * also returns 0 when nothing matches.
     */
    private fun getSelectedMatchesOnIndex(matchesOn: String): Int {
        for (i in this.matchesOn.indices) {
            if (this.matchesOn[i].value.equals(matchesOn, ignoreCase = true)) {
                return i
            }
        }
        return 0
    }

    /**
     * Finishes without setting a result, so callers get RESULT_CANCELED, and plays the bottom
     * transition with false.
     */
    override fun onBackPressed() {
        finish()
        Utils.activityChangeAnimationBottom(this@TournamentMoreTeamDetailsActivityKt, false)
    }

    /**
     * The binding must be inflated before the handlers are bound. The location client is created
     * after initData but before getLocationPermission, which can call getDeviceLocation at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCustomThemeNoActionBar()
        binding = ActivityTournamentMoreTeamDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindWidgetEventHandler()
        initData()
        mFusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        getLocationPermission()
    }

    /**
     * Checking shows the extra details section, the Skip button and the posting note. Unchecking
     * hides them, sets the note to the open-tournament recommendation, and keeps the checkbox
     * itself visible.
     */
    fun onMoreTeamChecked(isChecked: Boolean) {
        if (isChecked) {
            binding.lnrMoreInformation.visible()
            binding.btnSkip.visible()
            binding.tvMoreTeamsNote.visible()
            binding.tvMoreTeamsNote.text = getString(R.string.more_team_looking_for_post_note)
        } else {
            binding.lnrMoreInformation.gone()
            binding.btnSkip.gone()
            binding.tvMoreTeamsNote.gone()
            binding.tvMoreTeamsNote.text = getString(R.string.recommended_for_open_tournament)
            binding.cbMoreTeams.visible()
        }
    }
}
