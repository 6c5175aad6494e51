/*
 * Runs a four-step onboarding form (full name, city, gender, date of birth) inside one layout,
 * showing one step at a time by switching view visibility, so the visible view is the only record
 * of the current step. The Next button finds the visible step, validates it and reveals the next
 * one. City suggestions come from the local database, and cities are first fetched page by page
 * from the server when none are stored for the country. After the date step a camera activity is
 * launched; on its OK result the profile is sent to the server, then any stored image path is
 * uploaded, and gotoDashboard saves the user and navigates. The steps share cityId, gender,
 * loginFlowData and progressDialog, and the image path stored in the camera preferences.
 */
package com.norvirex.norvirex.onboarding

import android.app.Activity
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.os.Handler
import android.provider.BaseColumns
import android.text.Editable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.doOnTextChanged
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.fragment.app.Fragment

import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.view.EditText
import com.norvirex.android.view.MultiTextWatcher
import com.norvirex.android.view.OnTextWatcher
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.ApiConstant
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.request.ProgressRequestBody
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentLoginProfileBinding
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.gson.JsonObject
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXAttention
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXSlide

import java.io.File

import org.json.JSONException

/**
 * Implements OnTextWatcher so the day, month and year fields report their edits to
 * afterTextChanged, which moves focus between them.
 */
@Suppress("DEPRECATION")
class LoginProfileFragment : Fragment(), OnTextWatcher {

    /**
     * Set in onCreateView; every later access goes through safe calls, so code that runs after the
     * view is gone does nothing instead of throwing.
     */
    var binding: FragmentLoginProfileBinding? = null
        private set
    /**
     * Read from the fragment arguments in initData; stays null when the argument is absent, and
     * every use then falls back to a default country id or to "not a new user".
     */
    private var loginFlowData: LoginFlowData? = null
    /**
     * Shared by the city sync, the profile update and the upload; syncCitiesData only creates a
     * dialog while this is null, while updateUserProfile replaces it each time.
     */
    var progressDialog: ProgressDialog? = null
        private set
    /**
     * Overwritten in initData with the argument's country id, or -1 without one; setCityUi uses it
     * for both the full city cursor and the keyword search.
     */
    private var coutryId: Int = 1
    /**
     * Zero means no city is resolved yet; a suggestion tap sets the row id, any edit of the city
     * text resets it, and validateCity and updateUserProfile look the typed name up when it is
     * zero.
     */
    private var cityId: Int = 0
    private var imagePath: String = ""
    /**
     * -1 means no option chosen and makes validateGender fail; the three option clicks set 0, 1 or
     * 2, and the value goes to the camera activity and to the server.
     */
    private var gender = -1

// launch activity for camera intent

    private var resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

            // Registered as a field initializer, so the launcher exists before the fragment is
            // created; the path is read from the camera preferences before the result code is
            // checked, so the field is refreshed on a cancel too.
            imagePath = PreferenceUtil.getInstance(requireActivity(), AppConstants.CAMERA_PREF)
                .getString(AppConstants.KEY_PROFILE_IMAGE_PATH)
            Logger.d("image pathe $imagePath")
            // Only an OK result continues to the profile update; on a cancel the user stays on the
            // date step and can press Next again to relaunch the camera.
            if (it.resultCode == Activity.RESULT_OK) {
                Logger.d("RESULET OK")
                updateUserProfile()
            } else {
                Logger.d("RESULET CANCEL")
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Marks the flow as started; gotoDashboard sets this back to false, so a stored true means
        // the flow began but did not finish.
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .putBoolean("profile_flow_started", true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentLoginProfileBinding.inflate(inflater, container, false)
        // The binding is kept in a field because every handler and step method reads views through
        // it.
        return binding?.root
    }

    override fun onResume() {
        super.onResume()
        Logger.d("onResume")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("onViewCreated")
        // Handlers are bound before initData runs, and both need the binding created in
        // onCreateView.
        bindWidgetEventHandler()
        initData()
    }


    /**
     * Wires the back button, the date-field focus moves, the step-advancing Next button and the
     * gender options; it must run after the view exists because the date watchers use non-null
     * assertions.
     */
    private fun bindWidgetEventHandler() {

        binding?.ivBack?.setOnClickListener { onBackPress() }

        // On delete with the year already empty, focus moves back to the month; returning false
        // still lets the field handle the key itself.
        binding?.edtYear?.setOnKeyListener { v, keyCode, event ->
            Logger.d("keyCode $keyCode")
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (Utils.isEmptyString(binding?.edtYear?.text.toString())) {
                    binding?.edtMonth?.requestFocus()
                }

            }
            return@setOnKeyListener false
        }

        // The same backward move for the month field: delete on an empty month focuses the day.
        binding?.edtMonth?.setOnKeyListener { v, keyCode, event ->
            Logger.d("keyCode $keyCode")
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (Utils.isEmptyString(binding?.edtMonth?.text.toString())) {
                    binding?.edtDay?.requestFocus()
                }

            }
            return@setOnKeyListener false
        }

        // Steps are tested in the order name, city, gender, date, and each branch returns, so one
        // click advances at most one step; a failed check leaves the step showing with its error.
        binding?.btnNext?.setOnClickListener {
            if (binding?.edtUserName?.visibility == View.VISIBLE) {
                if (!validateUserName())
                    return@setOnClickListener
                // The cursor only tells whether any cities are stored for the country; with no
                // country in the arguments the id -1 is queried.
                val cursor =
                    NorviRex.database.getCitiesCursorOfCountry(loginFlowData?.country?.pk_CountryId ?: -1)
                // No stored rows means fetching from the server, whose last page calls setCityUi;
                // otherwise the city step opens at once. The cursor is closed on both paths.
                if (cursor == null || cursor.count <= 0) {
                    val udid = Utils.udid(activity)
                    syncCitiesData(udid, null, null)
                } else {
                    setCityUi()
                }
                cursor?.close()
                // Analytics calls are wrapped so a failure there never blocks moving to the next
                // step.
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("onboarding_name")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@setOnClickListener
            }

            if (binding?.acCityName?.visibility == View.VISIBLE) {
                if (!validateCity())
                    return@setOnClickListener
                setGenderUi()
                try {
                    FirebaseHelper.getInstance(requireActivity())
                        .logEvent("onboarding_location")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@setOnClickListener
            }
            if (binding?.layGender?.visibility == View.VISIBLE) {
                if (!validateGender())
                    return@setOnClickListener
                // The date step is shown 500 ms later through a Handler on the current thread's
                // looper; the event is logged inside the same delayed block.
                Handler().postDelayed({
                    setDateUi()
                    try {
                        FirebaseHelper.getInstance(requireActivity()).logEvent("onboarding_gender")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }, 500)
                return@setOnClickListener
            }
            // Passing the date step does not save anything yet; it opens the camera, and the
            // profile is sent only when that activity returns OK.
            if (binding?.layDOB?.visibility == View.VISIBLE) {
                if (!validateDate())
                    return@setOnClickListener
                Utils.hideKeyboard(requireActivity(), binding?.edtUserName)
                launch()
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("onboarding_birthdate")
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }

        // gender
        binding?.tvMale?.setOnClickListener {
            // Each option checks itself, unchecks the other two, darkens its own text and lightens
            // theirs, then runs Next so a single tap both chooses and advances.
            gender = 0
            binding?.tvMale?.isChecked = true
            binding?.tvFeMale?.isChecked = false
            binding?.tvNotToSay?.isChecked = false

            binding?.tvMale?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
            binding?.tvNotToSay?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale30))
            binding?.tvFeMale?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale30))

            binding?.btnNext?.callOnClick()

        }

        // The second option stores 1 and gets the same single-tap advance.
        binding?.tvFeMale?.setOnClickListener {
            gender = 1
            binding?.tvMale?.isChecked = false
            binding?.tvFeMale?.isChecked = true
            binding?.tvNotToSay?.isChecked = false

            binding?.tvFeMale?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))
            binding?.tvMale?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale30))
            binding?.tvNotToSay?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale30))

            binding?.btnNext?.callOnClick()

        }

        // The third option stores 2 and also advances at once.
        binding?.tvNotToSay?.setOnClickListener {
            gender = 2
            binding?.tvMale?.isChecked = false
            binding?.tvFeMale?.isChecked = false
            binding?.tvNotToSay?.isChecked = true

            binding?.tvFeMale?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale30))
            binding?.tvMale?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale30))
            binding?.tvNotToSay?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.grayscale90))

            binding?.btnNext?.callOnClick()

        }


        // day month year
        MultiTextWatcher(binding?.edtDay!!).setOnTextWatcher(this)
        // The day, month and year fields each forward their edits to afterTextChanged; the
        // non-null assertions throw if the binding is missing.
        MultiTextWatcher(binding?.edtMonth!!).setOnTextWatcher(this)
        MultiTextWatcher(binding?.edtYear!!).setOnTextWatcher(this)
        // An edit of the city drops the id of a suggestion tapped before; a tap sets it again.
        binding?.acCityName?.doOnTextChanged { _, _, _, _ -> cityId = 0 }

    }


    /**
     * Ends the flow: queues the metadata job, stores the current user row, records the player id,
     * clears the onboarding flags, then hands off to gotoMainActivity.
     */
    private fun gotoDashboard() {
        val mServiceIntent = Intent(requireActivity(), MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.enqueueWork(requireActivity(), mServiceIntent)
        // Assumes the app already holds a logged-in user, since its content values and id are used
        // without a null check.
        val currentUser = NorviRex.getApp().currentUser
        NorviRex.database.insert(
            NorviRexContract.UserMaster.TABLE, arrayOf(currentUser.contentValue)
        )

        val userIds =
            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .getString("my_player_ids")

        // Keeps a comma-separated list of player ids. An empty list becomes "78", and "12,45"
        // becomes "12,45,78". The id is added only when it is not already one of the listed ids.
        if (!userIds.split(",").contains(currentUser.userId.toString())) {
            var playerIds: String = userIds
            if (userIds.equals("", ignoreCase = true)) {
                playerIds = currentUser.userId.toString()
            } else {
                playerIds = playerIds + "," + currentUser.userId
            }
            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                .putString("my_player_ids", playerIds)
        }
        // Clearing this flag marks the onboarding as completed.
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .putBoolean("profile_flow_started", false)

        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .putBoolean("pref_is_campaign_start", false)
        // Overwrites the true written after the profile update: it becomes true only when the
        // arguments mark a new user (isNewUser == 1), and false when there are no arguments.
        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putBoolean(
            "key_is_first_time_user",
            if (loginFlowData != null) loginFlowData?.isNewUser == 1 else false
        )

        try {
            gotoMainActivity()
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * New users (isNewUser == 1) get the welcome fragment in the container, recorded on the back
     * stack as "verification"; commitAllowingStateLoss lets the commit proceed even after the
     * activity saved its state. Anyone else pops back to the previous entry.
     */
    private fun gotoMainActivity() {
        if (loginFlowData != null && loginFlowData?.isNewUser == 1) {
            if ("0".equals("1", true)) {
                val i = Intent(requireActivity(), AssociationMainActivity::class.java)
                i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                i.putExtra("cityId", loginFlowData?.cityId)
                startActivity(i)
                requireActivity().finish()
            } else {
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.activity_start_in,
                        R.anim.activity_start_out,
                        R.anim.activity_end_in,
                        R.anim.activity_end_out
                    )
                    .replace(
                        R.id.layContainer, LoginWelcomeFragment()
                    )
                    .addToBackStack("verification")
                    .commitAllowingStateLoss()
            }

        } else {
            requireActivity().supportFragmentManager.popBackStack()
        }

    }

    private fun initData() {
        // Reads the login data passed in the arguments under "extra_login_data".
        loginFlowData = arguments?.getParcelable("extra_login_data")

        // Falls back to -1 when the login data or its country is missing, which matches no stored
        // cities.
        coutryId = loginFlowData?.country?.pk_CountryId ?: -1

        // The name step is the one visible at start; only then is its screen visit logged and the
        // keyboard raised.
        if (binding?.edtUserName?.visibility == View.VISIBLE) {
            try {
                FirebaseHelper.getInstance(requireActivity()).logEvent("onboarding_name_screen_visit")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (binding?.edtUserName != null)
                // Posting defers the focus and keyboard until the field is attached and laid out.
                binding?.edtUserName?.post {
                    binding?.edtUserName?.requestFocus()
                    Utils.showKeyboard(this@LoginProfileFragment.requireActivity(), binding?.edtUserName)
                }
        }

    }

    private fun launch() {
        // Passes the new-user flag and the chosen gender to the camera activity; its result
        // arrives in resultLauncher, not here.
        val intent = ProfileCameraActivity.getStartIntent(requireActivity())
        intent.putExtra("new_user", true)
        intent.putExtra("extra_gender", gender)
        resultLauncher.launch(intent)
    }

    // show error
    private fun showError(show: Boolean, title: String?, desc: String?, view: View?) {

        // true fades in the error panel, hides the title or description when empty, fills both and
        // shakes the given view if one is passed; false only hides the panel. Callers here always
        // pass an empty title, so only the description shows.
        if (show) {
            binding?.viewError?.root?.animationXFade(
                "FADE_IN",
                500L
            )
            binding?.viewError?.root?.visibility = View.VISIBLE
            binding?.viewError?.tvTitle?.visibility =
                if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvDesc?.visibility =
                if (desc.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding?.viewError?.tvTitle?.text = title
            binding?.viewError?.tvDesc?.text = desc
            view?.animationXAttention(
                "ATTENTION_SHAKE",
                500L
            )
        } else
            binding?.viewError?.root?.visibility = View.GONE
    }

    // sync city data
    private fun syncCitiesData(udid: String, nextpage: Long?, datetime: Long?) {
        // Only the first call of a paged sync shows a dialog; recursive page calls find it
        // non-null and reuse it. A failure while showing it is ignored and the sync still runs.
        if (progressDialog == null && !requireActivity().isFinishing) {
            try {
                progressDialog = Utils.showProgress(
                    activity,
                    getString(R.string.loadin_country_data),
                    false
                )
            } catch (e: Exception) {

            }
        }


        // The first request has null page and time values and asks for up to 1000 cities of the
        // login country, with 0 when no country is set.
        ApiCallManager.enqueue("get_metadata",
            NorviRex.apiClient.getCities(
                udid,
                loginFlowData?.country?.pk_CountryId ?: 0,
                nextpage, datetime, 1000
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // On an error the dialog is hidden and the city step is not opened, so the
                    // user stays on the name step and can press Next to retry.
                    if (errorResponse != null) {
                        Utils.hideProgress(progressDialog)
                        Logger.d(errorResponse.message)
                    } else {
                        Logger.d("Citiesresponse: $baseResponse")
                        try {

                            // A response without an error is assumed non-null here and again in
                            // the paging check.
                            val jsonArray = baseResponse!!.jsonArray

                            if (jsonArray != null) {
                                if (jsonArray.length() > 0) {
                                    // Builds one content-values row per city on this page and
                                    // inserts the page in a single call; an empty or missing array
                                    // inserts nothing.
                                    val contentValues: Array<ContentValues?> =
                                        arrayOfNulls<ContentValues>(
                                            jsonArray.length()
                                        )
                                    for (i in 0 until jsonArray.length()) {
                                        contentValues[i] =
                                            City(jsonArray.getJSONObject(i)).contentValue
                                    }
                                    NorviRex.database.insert(
                                        NorviRexContract.CityMaster.TABLE,
                                        contentValues
                                    )
                                }
                            }

                        } catch (e: JSONException) {
                            // A parse error drops the rest of this page, but the paging check
                            // below still runs.
                            e.printStackTrace()
                        }
                        // While the server reports a next page, the sync repeats with that page's
                        // cursor and time; with three pages this callback runs three times and
                        // only the third hides the dialog and opens the city step.
                        if (baseResponse!!.hasPage() && baseResponse.getPage().hasNextPage()) {
                            syncCitiesData(
                                udid,
                                baseResponse.getPage().nextPage,
                                baseResponse.getPage().datetime
                            )
                        } else {
                            Utils.hideProgress(progressDialog)
                            setCityUi()

                        }
                    }
                }
            })
    }

    //  update user profile details
    private fun updateUserProfile() {
        // hide error
        showError(false, "", "", null)

        // Resolves the city again when no id is held; without a match the error is shown and
        // nothing is sent.
        if (cityId == 0) {
            cityId = NorviRex.database.getCityIdFromCity(binding?.acCityName?.text.toString())
            if (cityId == 0) {
                val contentValue = getString(R.string.city_no_available)
                showError(true, "", contentValue, binding?.acCityName)
                return
            }
        }
        FirebaseHelper.getInstance(requireActivity())
            .setUserProperty("City", binding?.acCityName?.text.toString())
        // Joins the raw field texts, then reformats them: day "05", month "03", year "1998" gives
        // "05/03/1998", which becomes "1998-03-05".
        var dob = "" + binding?.edtDay?.text + '/' + binding?.edtMonth?.text + '/' + binding?.edtYear?.text

        dob = Utils.changeDateformate(dob, "dd/MM/yyyy", "yyyy-MM-dd")
        val user: User? = NorviRex.getApp().currentUser
        // Without a current user no dialog is shown and no request is made.
        if (user != null) {
            progressDialog =
                Utils.showProgress(requireActivity(), getString(R.string.updating_profile), false)
            val jsonObject = JsonObject()
            try {
                // Only the user id key and value pass through AESUtils.encrypt; the other fields
                // go as plain text. A thrown exception is logged and the request is sent with
                // whatever properties were already added.
                jsonObject.addProperty(
                    AESUtils.encrypt("user_id"),
                    AESUtils.encrypt(user.userId.toString())
                )
                jsonObject.addProperty("name", binding?.edtUserName?.text.toString().trim())
                jsonObject.addProperty("city_id", cityId)
                jsonObject.addProperty("gender", gender)
                jsonObject.addProperty("email", binding?.edtEmail?.text.toString().trim())
                jsonObject.addProperty("dob", dob)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // The request carries the device id and the user's access token along with the JSON
            // body.
            ApiCallManager.enqueue(
                "update_profile", NorviRex.apiClient.updateUserProfileV2(
                    Utils.udid(requireActivity()),
                    user.accessToken, jsonObject
                ),
                object : CallbackAdapter() {
                    override fun onApiResponse(
                        errorResponse: ErrorResponse?,
                        baseResponse: BaseResponse?
                    ) {
                        // On an error the dialog is hidden here; on success it stays up until the
                        // upload step or its skip hides it.
                        if (errorResponse != null) {
                            Utils.hideProgress(progressDialog)
                            showError(true, "", errorResponse.message, binding?.acCityName)
                        } else {
                            try {
                                FirebaseHelper.getInstance(requireContext()).logEvent("sign_up")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            // Re-reads the current user and copies name, skill and city id from
                            // the response only when each key is present.
                            val user = NorviRex.getApp().currentUser
                            Logger.d("response" + baseResponse!!.data)

                            // Written true here, but gotoDashboard overwrites it from the login
                            // data before navigating.
                            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putBoolean("key_is_first_time_user", true)

                            val responseJson = baseResponse.data as JsonObject
                            if (responseJson.has("name")) {
                                user.name = responseJson.get("name").asString
                            }
                            if (responseJson.has("player_skill")) {
                                user.playerSkill = responseJson.get("player_skill").asString
                            }
                            if (responseJson.has(ApiConstant.UpdateUserProfile.CITY_ID)) {
                                user.cityId = responseJson.get(ApiConstant.UpdateUserProfile.CITY_ID).asInt
                            }
                            // Email and birth date come from the local input, not the response,
                            // and are kept only when non-empty.
                            if (!Utils.isEmptyString(binding?.edtEmail?.text.toString())) {
                                user.email = binding?.edtEmail?.text.toString()
                            }
                            if (!Utils.isEmptyString(dob)) {
                                user.dob = dob
                            }

                            // The server's photo is taken only when no local image path is
                            // waiting; otherwise the upload step sets the photo from its own
                            // response.
                            if (Utils.isEmptyString(
                                    PreferenceUtil.getInstance(requireActivity(), AppConstants.CAMERA_PREF)
                                        .getString(AppConstants.KEY_PROFILE_IMAGE_PATH)
                                ) && responseJson.has("profile_photo"))
                                user.profilePhoto = responseJson.get("profile_photo").asString

                            // Saves the updated user as JSON before the upload starts, so that
                            // step reads the refreshed current user.
                            NorviRex.getApp().loginUser(user.toJson())
                            NorviRex.getApp().clearTrueProfile()
                            uploadProfilePictureAndGotoDashboard()
                        }
                    }
                })
        }
    }

    /**
     * Reads the image path straight from the camera preferences. An empty or whitespace path skips
     * the upload and goes to the dashboard; a missing user stops with the dialog hidden and no
     * navigation.
     */
    private fun uploadProfilePictureAndGotoDashboard() {
        showError(false, "", "", null)
        val imagePath: String =
            PreferenceUtil.getInstance(requireActivity(), AppConstants.CAMERA_PREF)
                .getString(AppConstants.KEY_PROFILE_IMAGE_PATH)

        Logger.d("Profile pic file path: %s" + imagePath)

        val user: User? = NorviRex.getApp().currentUser
        if (imagePath.trim { it <= ' ' }.isEmpty()) {
            Utils.hideProgress(progressDialog)
            gotoDashboard()
            return
        }
        if (user == null) {
            Utils.hideProgress(progressDialog)
            return
        }
        // Wraps the image file as a multipart part whose progress is only logged.
        val fileBody = ProgressRequestBody.createMultipartBodyPart(
            File(imagePath)
        ) { percentage -> Logger.i("Upload progress: %d" + percentage) }
        // Of the upload parameters, only the device id, access token, user id and the file are
        // supplied; all others are null.
        ApiCallManager.enqueue(
            "upload_media",
            NorviRex.apiClient.uploadMedia(
                Utils.udid(requireActivity()), user.accessToken,
                user.userId, null, null,
                null, null,
                null, null, null,
                null, null, null, null, fileBody
            ),
            object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {
                    // The dialog is hidden for both outcomes; on an error the message shows and
                    // the stored path is kept.
                    Utils.hideProgress(progressDialog)
                    if (errorResponse != null) {
                        showError(true, "", errorResponse.message, null)
                    } else {
                        NorviRex.getApp().clearTrueProfile()
                        Logger.d("Upload response: %s" + baseResponse)
                        // Takes the uploaded photo's url from the response, then clears the stored
                        // path so a later run does not upload the same file again.
                        val responseJson = baseResponse!!.data as JsonObject
                        val url = responseJson.get("url").asString
                        user.profilePhoto = url
                        PreferenceUtil.getInstance(requireActivity(), AppConstants.CAMERA_PREF)
                            .putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "")
                        gotoDashboard()
                    }
                }
            })
    }

    /**
     * Required by OnTextWatcher; only afterTextChanged does any work.
     */
    override fun beforeTextChanged(
        editText: EditText,
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {

    }

    /**
     * Also required by OnTextWatcher and left empty.
     */
    override fun onTextChanged(
        editText: EditText,
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {

    }

    /**
     * Moves focus forward as each date part fills, and backward when a part is emptied.
     */
    override fun afterTextChanged(editText: EditText, editable: Editable) {
        when (editText.id) {
            R.id.edtDay -> {
                // At two digits the day is capped at 31, so "45" becomes "31"; that setText runs
                // this watcher again, but 31 passes the check and focus simply moves to the month.
                if (editable.length == 2) {
                    if (binding?.edtDay?.text.toString().toInt() > 31) {
                        binding?.edtDay?.setText("31")
                    }
                    binding?.edtMonth?.requestFocus()
                }
            }

            R.id.edtMonth -> {
                // At two digits the month is capped at 12 before focus moves to the year; an
                // emptied month sends focus back to the day with the cursor at its end.
                if (editable.length == 2) {
                    if (binding?.edtMonth?.text.toString().toInt() > 12) {
                        binding?.edtMonth?.setText("12")
                    }
                    binding?.edtYear?.requestFocus()
                } else if (editable.length == 0) {
                    binding?.edtDay?.requestFocus()
                    binding?.edtDay?.setSelection(binding?.edtDay?.length()!!)
                }
            }

            R.id.edtYear -> {
                // A full four-digit year triggers date validation at once, so errors show before
                // Next is pressed; an emptied year returns focus to the month.
                if (editable.length == 4) {
                    validateDate()
                } else if (editable.length == 0) {
                    binding?.edtMonth?.requestFocus()
                    binding?.edtMonth?.setSelection(binding?.edtMonth?.length()!!)
                }

            }
        }

    }


    /**
     * Opens the city step: the view swap and focus are posted to run after layout, while the title
     * is set at once.
     */
    fun setCityUi() {

        binding?.acCityName?.post {
            binding?.layData?.animationXSlide("SLIDE_IN_UP", 500L)

            binding?.edtUserName?.visibility = View.GONE
            binding?.acCityName?.visibility = View.VISIBLE

            binding?.acCityName?.requestFocus()

        }
        binding?.tvProfileTitle?.text = getString(R.string.tell_us_your_city)

        // Suggestions appear only after two characters are typed.
        binding?.acCityName?.threshold = 2

        (binding?.acCityName?.adapter as? SimpleCursorAdapter)?.changeCursor(null)
        // The old adapter's cursor is closed by changeCursor(null) before a new adapter is built,
        // so reopening this step does not leave a cursor open.
        val cursorAdapter = SimpleCursorAdapter(
            requireActivity(),
            R.layout.raw_city_item,
            NorviRex.database.getCitiesCursorOfCountry(coutryId),
            arrayOf("cityName"),
            intArrayOf(android.R.id.text1)
        )
        // Supplies the text put into the field when a suggestion is picked.
        cursorAdapter.setCursorToStringConverter { cursor ->
            cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.CityMaster.C_CITYNAME))
        }
        // Each typed constraint runs a keyword search limited to the same country.
        cursorAdapter.setFilterQueryProvider { constraint ->
            Logger.d("Query has ----$constraint")
            NorviRex.database.getCitiesCursorByKeyword(
                constraint.toString(),
                coutryId
            )
        }
        binding?.acCityName?.setAdapter(cursorAdapter)

        // The field's text is replaced before this listener runs, so the text watcher's reset of
        // cityId comes first and the id read here remains; Next then advances to the gender step.
        binding?.acCityName?.onItemClickListener =
            AdapterView.OnItemClickListener { _, _, pos, _ ->
                Utils.hideSoftKeyboard(requireActivity())
                // getItem moves the cursor to the selected row
                val id = (cursorAdapter.getItem(pos) as Cursor)
                cityId = id.getInt(id.getColumnIndex(BaseColumns._ID))
                binding?.btnNext?.callOnClick()
            }
    }

    /**
     * Swaps the gender panel for the date panel after layout and raises the keyboard on the day
     * field.
     */
    fun setDateUi() {
        binding?.layDOB?.post {
            binding?.edtDay?.requestFocus()
            Utils.showKeyboard(this@LoginProfileFragment.requireActivity(), binding?.edtDay)
            binding?.layData?.animationXSlide("SLIDE_IN_UP", 500L)
            binding?.layDOB?.visibility = View.VISIBLE
            binding?.layGender?.visibility = View.GONE
        }
        binding?.tvProfileTitle?.text = getString(R.string.title_dob_selection)

    }

    /**
     * Hides the city keyboard first, then swaps the city field for the gender panel after layout.
     */
    fun setGenderUi() {
        Utils.hideKeyboard(requireContext(), binding?.acCityName)

        binding?.layData?.post {
            binding?.layData?.animationXSlide("SLIDE_IN_UP", 500L)
            binding?.acCityName?.visibility = View.GONE
            binding?.layGender?.visibility = View.VISIBLE
        }
        binding?.tvProfileTitle?.text = getString(R.string.select_your_gender)

    }

    /**
     * Walks the steps backward, keeping the entered texts, cityId and gender; from the name step,
     * or when no step view is visible, it leaves the fragment by popping the back stack.
     */
    fun onBackPress() {
        if (binding?.edtUserName?.visibility == View.VISIBLE) {
            Utils.hideKeyboard(requireContext(), binding?.edtUserName)
            requireActivity().supportFragmentManager.popBackStack()
        } else if (binding?.acCityName?.visibility == View.VISIBLE) {
            binding?.acCityName?.visibility = View.GONE
            binding?.edtUserName?.visibility = View.VISIBLE
            Utils.showKeyboard(requireActivity(), binding?.edtUserName)
            binding?.tvProfileTitle?.text = getString(R.string.tell_us_your_full_name)
        } else if (binding?.layGender?.visibility == View.VISIBLE) {
            binding?.layGender?.visibility = View.GONE
            binding?.acCityName?.visibility = View.VISIBLE
            Utils.showKeyboard(requireActivity(), binding?.acCityName)
            binding?.tvProfileTitle?.text = getString(R.string.tell_us_your_city)
        } else if (binding?.layDOB?.visibility == View.VISIBLE) {
            binding?.layDOB?.visibility = View.GONE
            binding?.layGender?.visibility = View.VISIBLE
            Utils.hideKeyboard(requireActivity(), binding?.edtDay)
            binding?.tvProfileTitle?.text = getString(R.string.select_your_gender)
        } else if (binding?.edtEmail?.visibility == View.VISIBLE) {
            binding?.edtEmail?.visibility = View.GONE
            binding?.layDOB?.visibility = View.VISIBLE
            binding?.tvProfileTitle?.text = getString(R.string.title_dob_selection)
            Utils.showKeyboard(requireActivity(), binding?.edtEmail)
        } else {
            Utils.hideKeyboard(requireContext(), binding?.edtUserName)
            requireActivity().supportFragmentManager.popBackStack()
        }
    }


    /**
     * A trimmed name must be non-empty, contain a space and pass Utils.isNameValid; a single word
     * fails the space check. Each failure shows an error, shakes the field and refocuses it.
     */
    fun validateUserName(): Boolean {

        if (binding?.edtUserName?.text.toString().trim { it <= ' ' }.isEmpty()) {
            val contentView = getString(R.string.error_full_name)
            showError(true, "", contentView, binding?.edtUserName)
            binding?.edtUserName?.requestFocus()
            return false
        } else if (!binding?.edtUserName?.text.toString().trim { it <= ' ' }.contains(" ")) {
            val contentView = getString(R.string.error_full_name)
            showError(true, "", contentView, binding?.edtUserName)
            binding?.edtUserName?.requestFocus()
            return false
        } else if (!Utils.isNameValid(binding?.edtUserName?.text.toString().trim { it <= ' ' })) {
            val contentView = getString(R.string.error_please_valid_name)
            showError(true, "", contentView, binding?.edtUserName)
            binding?.edtUserName?.requestFocus()
            return false
        } else if (!Utils.isNameValid(binding?.edtUserName?.text.toString().trim { it <= ' ' })) {
            val contentView = getString(R.string.error_please_valid_name)
            showError(true, "", contentView, binding?.edtUserName)
            binding?.edtUserName?.requestFocus()
            return false
        }
        showError(false, "", "", null)
        return true
    }


    /**
     * A blank city fails at once; with no id held, the typed text is looked up through
     * getCityIdFromCity, and a result of 0 fails. A found id stays in cityId for the profile
     * update.
     */
    fun validateCity(): Boolean {
        if (binding?.acCityName?.text.toString().trim { it <= ' ' }.isEmpty()) {
            val contentView = getString(R.string.error_please_enter_location)
            showError(true, "", contentView, binding?.acCityName)
            return false
        }

        if (cityId == 0) {
            cityId = NorviRex.database.getCityIdFromCity(binding?.acCityName?.text.toString())
            if (cityId == 0) {
                val contentValue = getString(R.string.city_no_available)
                showError(true, "", contentValue, binding?.acCityName)
                return false
            }
        }
        showError(false, "", "", null)
        return true
    }

    /**
     * Fails while no gender option has been chosen, shaking the whole gender panel.
     */
    fun validateGender(): Boolean {
        if (gender < 0) {
            val contentView = getString(R.string.please_select_your_gender)
            showError(true, "", contentView, binding?.layGender)
            return false
        }
        showError(false, "", "", null)
        return true
    }

    /**
     * All three parts must be non-blank, then the joined "day/month/year" text must pass three
     * Utils checks in turn, each failing with the same message. The parts are joined unpadded, so
     * "5", "3" and "1998" give "5/3/1998".
     */
    fun validateDate(): Boolean {
        if (binding?.edtDay?.text.toString().trim { it <= ' ' }.isEmpty()
            || binding?.edtMonth?.text.toString().trim { it <= ' ' }.isEmpty()
            || binding?.edtYear?.text.toString().trim { it <= ' ' }.isEmpty()
        ) {
            val contentView = getString(R.string.please_enter_dob)
            showError(true, "", contentView, binding?.layDOB)
            return false
        }

        // validate date
        val dobValue = "" + binding?.edtDay?.text + '/' +
                binding?.edtMonth?.text + '/' + binding?.edtYear?.text

        if (!Utils.isValidDate(dobValue, "dd/MM/yyyy")) {
            val errorMsg = getString(R.string.please_enter_valid_dob)
            showError(true, "", errorMsg, binding?.layDOB)
            return false
        }

        if (!Utils.validDate(dobValue)) {
            val errorMsg = getString(R.string.please_enter_valid_dob)
            showError(true, "", errorMsg, binding?.layDOB)
            return false
        }

        if (!Utils.validBirthDate(dobValue)) {
            val errorMsg = getString(R.string.please_enter_valid_dob)
            showError(true, "", errorMsg, binding?.layDOB)
            return false
        }

        showError(false, "", "", null)
        return true
    }
}
