/*
 * Collects the details of an upcoming match (two teams, overs, city, ground and ball type) and
 * opens UpcomingMatchInsightsActivityKt with them. Teams come back from TeamSelectionActivity, and
 * city and ground come back from CityGroundSearchActivityKt, through activity result launchers
 * that set teamA, teamB, cityId and groundId. Once a city is known, syncGroundData pages ground
 * records from the API into the local database, and when paging ends it fills the ground field
 * from a restored groundId. Overs, city, ground and ball type are saved to preferences on Next,
 * and initData reads them back on the next visit.
 */
package com.norvirex.norvirex.insights

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat

import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.android.view.EditText
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.MultiLingualBaseActivity
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.ActivityCuratedInsightsMatchDetailsBinding
import com.norvirex.norvirex.matches.TeamSelectionActivity
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.Team
import com.norvirex.norvirex.search.CityGroundSearchActivityKt
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger

import java.util.ArrayList

import org.json.JSONException

import retrofit2.Call

class GenerateCuratedInsightsMatchDetailsActivity : MultiLingualBaseActivity() {

    /**
     * Assigned in onCreate before any listener is bound, so every handler below can use it.
     */
    private lateinit var binding: ActivityCuratedInsightsMatchDetailsBinding

    /**
     * Shared by setAdapterForCityTown and syncGroundData. syncGroundData shows a new dialog only
     * while this is null, so paged calls do not stack dialogs.
     */
    var progressDialog: ProgressDialog? = null
    /**
     * Null until a team is picked, and validate rejects the form while it is null. Each team's id
     * is passed to the other team's picker as "teamId", with 0 when that team is unset.
     */
    var teamA: Team? = null
    var teamB: Team? = null
    /**
     * 0 means no known city. The ground picker opens only when this is positive.
     */
    var cityId = 0
    /**
     * 0 means no ground. It is reset whenever the city text changes.
     */
    var groundId = 0
    /**
     * Emptied each time the city text changes.
     */
    val grounds = ArrayList<Ground>()
    /**
     * Read from the "pro_from_tag" extra and sent as the "source" parameter of the view event.
     */
    var tagForEvent: String? = ""
    /**
     * Runs the delayed ground sync posted in initData. onDestroy clears it so that task cannot run
     * after the activity is gone.
     */
    private val delayedSyncHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this returns true, the rest of setup is skipped, including inflating binding.
        if (checkAndStartSplashIfNeeded()) return
        setCustomTheme()

        binding = ActivityCuratedInsightsMatchDetailsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        supportActionBar?.elevation = 0f
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        applyInsetsForContentWithoutToolbar()
        // initData runs before bindWidgetEventHandler. Its setText on the city field therefore
        // happens before the TextWatcher is attached, and it does not wipe the groundId it just
        // restored.
        initData()
        bindWidgetEventHandler()
    }

    override fun onDestroy() {
        // Drops the pending 2-second sync callback and any other queued messages before teardown.
        delayedSyncHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun bindWidgetEventHandler() {
        // Opens team selection for team A, passing team B's id, or 0 when team B is unset.
        binding.lnrTeamA.setOnClickListener {
            val intent = Intent(this, TeamSelectionActivity::class.java)
            intent.putExtra("MainActivity", false)
            intent.putExtra("activity_title", getString(R.string.title_select_team_a_activity))
            intent.putExtra("isCuratedInsightsFlow", true)
            intent.putExtra("teamId", teamB?.pk_teamID ?: 0)
            teamASelectResultLauncher.launch(intent)
        }

        binding.btnChangeTeamA.setOnClickListener {
            // Reuses the card's click handler so both controls behave the same way.
            binding.lnrTeamA.callOnClick()
        }

        binding.lnrTeamB.setOnClickListener {
            val intent = Intent(this, TeamSelectionActivity::class.java)
            intent.putExtra("MainActivity", false)
            intent.putExtra("activity_title", getString(R.string.title_select_team_b_activity))
            intent.putExtra("isCuratedInsightsFlow", true)
            intent.putExtra("teamId", teamA?.pk_teamID ?: 0)
            teamBSelectResultLauncher.launch(intent)
        }

        binding.btnChangeTeamB.setOnClickListener {
            binding.lnrTeamB.callOnClick()
        }

        // Used as the shared-element name in startCitySearchActivity.
        binding.edtCityTown.transitionName = "search"
        binding.edtCityTown.setOnClickListener {
            startCitySearchActivity(true, binding.edtCityTown)
        }
        // Gaining focus also opens the search, so moving into the field starts the picker without
        // a tap.
        binding.edtCityTown.setOnFocusChangeListener { view, b ->
            if (b)
                startCitySearchActivity(true, binding.edtCityTown)
        }

        binding.edtGround.transitionName = "searchGround"
        binding.edtGround.setOnClickListener {
            // The city text can be present while cityId is still 0. In that case the id is looked
            // up by city name in the local database before the ground search is allowed.
            if (cityId == 0 && !Utils.isEmptyString(binding.edtCityTown.text.toString())) {
                cityId = NorviRex.getApp().database
                    .getCityIdFromCity(binding.edtCityTown.text.toString())
            }
            // Ground search is scoped to a city, so it needs a positive id. Otherwise an error bar
            // asks for a valid city.
            if (cityId > 0) {
                startCitySearchActivity(false, binding.edtGround)
            } else {
                val msg = getString(R.string.error_valid_city)
                showBottomErrorBar(
                    this,
                    "",
                    msg
                )
            }
        }
        // Same steps as the click handler, but only when the field gains focus.
        binding.edtGround.setOnFocusChangeListener { view, b ->
            if (b) {
                if (cityId == 0 && !Utils.isEmptyString(binding.edtCityTown.text.toString())) {
                    cityId = NorviRex.getApp().database
                        .getCityIdFromCity(binding.edtCityTown.text.toString())
                }
                if (cityId > 0) {
                    startCitySearchActivity(false, binding.edtGround)
                } else {
                    val msg = getString(R.string.error_valid_city)
                    showBottomErrorBar(
                        this,
                        "",
                        msg
                    )
                }
            }
        }

        binding.edtCityTown.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

            }

            // Any change to the city text, including the setText done after picking a city, clears
            // the ground text and groundId. This keeps a ground from one city from staying paired
            // with another city.
            override fun afterTextChanged(editable: Editable) {
                grounds.clear()
                binding.edtGround.setText("")
                groundId = 0
            }
        })

        // Nothing happens until validate passes. Analytics failures are caught so they cannot
        // block navigation, and saveData runs before the next screen starts.
        binding.btnNext.setOnClickListener {
            if (validate()) {
                try {
                    FirebaseHelper.getInstance(this).logEvent("dynamic_pre_match_insights")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                saveData()
                val intent = Intent(this, UpcomingMatchInsightsActivityKt::class.java)
                intent.putExtra("match_id", -1)
                intent.putExtra("isCuratedInsightsFlow", true)
                intent.putExtra("team_A", teamA)
                intent.putExtra("team_B", teamB)
                // Overs are passed as the raw field text, not parsed.
                intent.putExtra("overs", binding.etOvers.text.toString())
                intent.putExtra("city_id", cityId)
                intent.putExtra("extra_ground_id", groundId)
                intent.putExtra("extra_ground_name", binding.edtGround.text.toString())
                intent.putExtra("ball_type", getBallType())
                intent.putExtra("pro_from_tag", "Curated_Insights")
                startActivity(intent)
            }
        }
    }

    /**
     * Handles the city picker result. The City parcel is read under "city_id" and the !! throws if
     * it is absent. Setting the text fires the watcher that clears the ground, and then a fresh
     * sync for that city starts with no page or timestamps.
     */
    var citySelectResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.extras?.let { bundle ->
                    val city: City? = bundle.getParcelable("city_id")
                    cityId = city!!.pkCityId
                    binding.edtCityTown.setText(city.cityName)
                    binding.ilCityOrTown.error = ""
                    syncGroundData(null, null, null, cityId)
                }
            }
        }

    /**
     * Handles the ground picker result. The ground's name goes into the field and its id into
     * groundId; the !! throws when no ground parcel came back.
     */
    var groundSelectResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.extras?.let { bundle ->
                    val ground: Ground? = bundle.getParcelable("extra_ground_id")
                    binding.edtGround.setText(ground?.groundName)
                    groundId = ground?.pkGroundId!!
                    binding.ilGrounds.error = ""
                }
            }
        }

    /**
     * Handles the team A picker result. The views update and the event is logged only when a Team
     * parcel is present, and a cancelled pick leaves the previous team unchanged.
     */
    var teamASelectResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.extras?.let { bundle ->
                    teamA = bundle.getParcelable("Selected Team")
                    if (teamA != null) {
                        setTeamAData()
                        try {
                            FirebaseHelper.getInstance(this)
                                .logEvent("dynamic_pre_match_team_a_select")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    /**
     * Handles the team B picker result, with the same rules as team A.
     */
    var teamBSelectResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.extras?.let { bundle ->
                    teamB = bundle.getParcelable("Selected Team")
                    if (teamB != null) {
                        setTeamBData()

                        try {
                            FirebaseHelper.getInstance(this)
                                .logEvent("dynamic_pre_match_team_b_select")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }

    /**
     * The toolbar up button goes through onBackPressed, so it finishes with the same slide
     * animation. The superclass result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Shows the logo from the team's URL when it is non-empty, and the fallback drawable
     * otherwise. It then reveals the change button and shows the name, and does nothing while
     * teamA is null.
     */
    fun setTeamAData() {
        if (teamA != null) {
            if (!Utils.isEmptyString(teamA?.teamLogoUrl)) {
                Utils.setImageFromUrl(
                    this@GenerateCuratedInsightsMatchDetailsActivity,
                    teamA?.teamLogoUrl,
                    binding.imgTeamA,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "team_logo/"
                )
            } else {
                binding.imgTeamA.setImageResource(R.drawable.about)
            }

            binding.btnChangeTeamA.visibility = View.VISIBLE
            binding.tvTeamAName.text = teamA?.name
        }
    }

    /**
     * Mirrors setTeamAData for team B's views.
     */
    fun setTeamBData() {
        if (teamB != null) {
            if (!Utils.isEmptyString(teamB?.teamLogoUrl)) {
                Utils.setImageFromUrl(
                    this@GenerateCuratedInsightsMatchDetailsActivity,
                    teamB?.teamLogoUrl,
                    binding.imgTeamB,
                    true,
                    true,
                    -1,
                    false,
                    null,
                    "m",
                    "team_logo/"
                )
            } else {
                binding.imgTeamB.setImageResource(R.drawable.about)
            }

            binding.btnChangeTeamB.visibility = View.VISIBLE
            binding.tvTeamBName.text = teamB?.name
        }
    }

    /**
     * Back always finishes through Utils.finishActivitySlide instead of the default handling.
     */
    override fun onBackPressed() {
        Utils.finishActivitySlide(this)
    }

    /**
     * Restores the last saved form values and schedules the first ground sync.
     */
    private fun initData() {
        setTitle(getString(R.string.add_next_match_details))

        cityId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getInteger("curatedInsightsCity", 0)
        // Fallback order for the city: the saved preference, then the signed-in user's city, then
        // 1 for guest users.
        if (cityId == 0) {
            cityId =
                if (!NorviRex.getApp().isGuestUser) NorviRex.getApp().currentUser.cityId else 1
        }
        binding.edtCityTown.setText(
            NorviRex.database.getCityFromId(cityId)
        )

        delayedSyncHandler.postDelayed(
            {
                // Skips the work if the activity started finishing during the delay.
                if (isFinishing) return@postDelayed
                setAdapterForCityTown()

                val lastdateTime = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                    .getLong(
                        "sync_ground_date_time",
                        0
                    )
                syncGroundData(
                    null,
                    null,
                    if (cityId == NorviRex.getApp().currentUser.cityId) lastdateTime else null,
                    cityId
                )
            }, 2000
        )

        if (intent.hasExtra("pro_from_tag")) {
            tagForEvent = (intent.extras?.getString("pro_from_tag"))
        }

        try {
            FirebaseHelper.getInstance(this)
                .logEvent("dynamic_pre_match_view", "source", tagForEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Restores the overs text saved by saveData.
        binding.etOvers.setText(
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getString("curatedInsightsOvers")
        )

        groundId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .getInteger("curatedInsightsGround", 0)

        // The comparison ignores case. Any value other than OTHER or LEATHER, including an unset
        // preference, selects tennis, so one radio button is always checked after this.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getString("curatedInsightsBallType").equals("OTHER", true)
        ) {
            binding.rbOther.isChecked = true
        } else if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .getString("curatedInsightsBallType").equals("LEATHER", true)
        ) {
            binding.rbLeather.isChecked = true
        } else {
            binding.rbTennis.isChecked = true
        }
    }

    /**
     * An empty local city table triggers a metadata download. The stored sync time is reset to 0
     * and the job is queued, while a progress dialog is shown. Storing that dialog in
     * progressDialog keeps syncGroundData from opening a second one.
     */
    private fun setAdapterForCityTown() {
        if (NorviRex.database.cities.size == 0) {
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
                .putLong("sync_date_time", 0)
            val chJobService = Intent(this, MetaDataIntentJobService::class.java)
            MetaDataIntentJobService.enqueueWork(this, chJobService)
            progressDialog = Utils.showProgress(
                this,
                getString(R.string.loadin_meta_data), false
            )
        }
    }

    /**
     * Checks the fields in a fixed order: team A, team B, overs, city name, ground, then ball
     * type. It stops at the first failure, shows its message, highlights or focuses that field,
     * and returns false.
     */
    private fun validate(): Boolean {
        if (teamA == null) {
            val msg =
                getString(R.string.error_msg_please_select_team_a)
            showBottomErrorBar(this, msg)
            val colorTo =
                ContextCompat.getColor(this, R.color.colorPrimary30)
            val colorFrom =
                ContextCompat.getColor(this, R.color.transparent)
            Utils.animateColorView(binding.lnrTeamA, colorTo, colorFrom)
            return false
        } else if (teamB == null) {
            val msg =
                getString(R.string.error_msg_please_select_team_b)
            showBottomErrorBar(this, msg)
            val colorTo =
                ContextCompat.getColor(this, R.color.colorPrimary30)
            val colorFrom =
                ContextCompat.getColor(this, R.color.transparent)
            Utils.animateColorView(binding.lnrTeamB, colorTo, colorFrom)
            return false
        } else if (TextUtils.isEmpty(binding.etOvers.text.toString().trim { it <= ' ' })) {
            binding.ilOvers.error = getString(R.string.error_Please_enter_overs)
            binding.etOvers.requestFocus()
            focusOnView(binding.etOvers)
            return false
        } else if (!Utils.isNameValid(binding.edtCityTown.text.toString().trim { it <= ' ' })) {
            binding.ilCityOrTown.error = getString(R.string.error_Please_enter_city_town)
            binding.edtCityTown.requestFocus()
            focusOnView(binding.edtCityTown)
            return false
        } else if (TextUtils.isEmpty(binding.edtGround.text.toString().trim { it <= ' ' })) {
            binding.ilGrounds.error = getString(R.string.error_please_enter_location)
            binding.edtGround.requestFocus()
            focusOnView(binding.edtGround)
            return false
        } else if (!binding.rbTennis.isChecked && !binding.rbLeather.isChecked && !binding.rbOther.isChecked) {
            val msg =
                getString(R.string.select_ball_type_msg)
            showBottomErrorBar(this, msg)
            val colorTo =
                ContextCompat.getColor(this, R.color.colorPrimary30)
            val colorFrom =
                ContextCompat.getColor(this, R.color.white)
            Utils.animateColorView(binding.lnrBallType, colorTo, colorFrom)
            return false
        }

        return true
    }

    /**
     * Tennis takes priority, then leather, and anything else, including no selection, maps to
     * "OTHER". These strings match the values initData compares against.
     */
    private fun getBallType(): String {
        when {
            binding.rbTennis.isChecked -> {
                return "TENNIS"
            }
            binding.rbLeather.isChecked -> {
                return "LEATHER"
            }
            else -> {
                return "OTHER"
            }
        }
    }

    private fun focusOnView(view: View) {
        // Posting delays the scroll until pending layout is done, and it scrolls to the field's
        // bottom edge.
        binding.scrollView.post { binding.scrollView.scrollTo(0, view.bottom) }
    }

    /**
     * Stores the four values that initData restores. The team choices are not saved.
     */
    fun saveData() {
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .putString("curatedInsightsOvers", binding.etOvers.text.toString())

        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .putInteger("curatedInsightsCity", cityId)

        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .putInteger("curatedInsightsGround", groundId)

        PreferenceUtil.getInstance(this, AppConstants.APP_PREF)
            .putString("curatedInsightsBallType", getBallType())
    }

    fun startCitySearchActivity(
        isCity: Boolean,
        objEdt: EditText
    ) {
        // Animates the tapped field into the search screen, using its transitionName as the shared
        // element.
        val transitionOptions = ActivityOptionsCompat.makeSceneTransitionAnimation(
            this,
            objEdt,
            objEdt.transitionName
        )
        // City mode returns a City through citySelectResultLauncher. Ground mode also sends cityId
        // and returns a Ground through groundSelectResultLauncher.
        if (isCity) {
            val intent = Intent(this, CityGroundSearchActivityKt::class.java)
            intent.putExtra("extra_is_city_search", true)
            citySelectResultLauncher.launch(intent, transitionOptions)
        } else {
            val intent = Intent(this, CityGroundSearchActivityKt::class.java)
            intent.putExtra("extra_is_city_search", false)
            intent.putExtra(
                "city_id",
                cityId
            )
            groundSelectResultLauncher.launch(intent, transitionOptions)
        }
    }

    /**
     * Downloads grounds for cityId one page at a time. next_page and datetime come from the
     * previous page's response, and last_datetime limits the download to changes after the last
     * sync. It calls itself until the server reports no further page.
     */
    fun syncGroundData(next_page: Long?, datetime: Long?, last_datetime: Long?, cityId: Int?) {

        // A dialog is created only when none exists and the activity is not finishing. Any error
        // while showing it is ignored.
        if (progressDialog == null && !isFinishing) {
            try {
                progressDialog = Utils.showProgress(
                    this,
                    getString(R.string.loadin_ground_data), false
                )
            } catch (e: Exception) {
            }
        }

        val groundCall: Call<JsonObject>? = if (cityId != null) {
            NorviRex.apiClient.getGround(
                Utils.udid(this),
                cityId,
                next_page,
                datetime,
                last_datetime,
                5000
            )
        } else {
            null
        }

        ApiCallManager.enqueue(
            "get_metadata",
            groundCall,
            object : CallbackAdapter() {
                override fun onApiResponse(
                    responseErrors: ErrorResponse?,
                    responseBody: BaseResponse?
                ) {

                    // On an API error the dialog is hidden and paging stops, with no saved
                    // timestamp and no ground refill.
                    if (null != responseErrors) {
                        Utils.hideProgress(progressDialog)
                        Logger.d(responseErrors.message)
                        return
                    }
                    Logger.d("Citiesresponse: $responseBody")
                    try {

                        // Each JSON object is turned into a Ground and then into ContentValues,
                        // and the whole page is inserted into the ground table in one call. An
                        // empty or missing array inserts nothing.
                        val groundArr = responseBody!!.jsonArray

                        if (groundArr != null && groundArr.length() > 0) {
                            val cvArr = arrayOfNulls<ContentValues>(groundArr.length())
                            for (i in 0 until groundArr.length()) {
                                val ground = Ground(groundArr.getJSONObject(i))
                                cvArr[i] = ground.contentValue
                            }

                            NorviRex.database.insert(
                                NorviRexContract.GroundMaster.TABLE,
                                cvArr
                            )
                        }

                    } catch (e: JSONException) {
                        // A JSON error drops the rest of this page's inserts, but paging below
                        // still continues.
                        e.printStackTrace()
                    }

                    // The next page keeps the original last_datetime and cityId and moves on by
                    // the server's nextPage and datetime. The dialog stays up because
                    // progressDialog is still set.
                    if (responseBody!!.hasPage() && responseBody.page.hasNextPage()) {
                        syncGroundData(
                            responseBody.page.nextPage,
                            responseBody.page.datetime,
                            last_datetime,
                            cityId
                        )
                    } else {
                        // The server time is saved as the new sync point only for the signed-in
                        // user's city, which matches the read in initData.
                        if (responseBody.hasPage() && cityId == NorviRex.getApp().currentUser.cityId) {
                            PreferenceUtil.getInstance(
                                this@GenerateCuratedInsightsMatchDetailsActivity, AppConstants.APP_PREF
                            )
                                .putLong(
                                    "sync_ground_date_time",
                                    responseBody.page.serverdatetime
                                )
                        }
                        Utils.hideProgress(progressDialog)

                        // With the grounds now stored, a groundId restored from preferences is
                        // turned back into its name in the ground field.
                        if (groundId > 0) {
                            binding.edtGround.setText(NorviRex.getApp().database.getGroundFromId(groundId))
                        }
                    }
                }

            })
    }
}
