/*
 * Drives the onboarding landing screen: it shows the chosen country, offers WhatsApp-link, mobile,
 * email, guest and Truecaller sign-in, and takes a signed-in user onward. onViewCreated picks a
 * default country, wires the buttons, checks the launching intent for a "waid" extra and, on the
 * first view only, starts the Truecaller prompt and entry animations. The "waid" and Truecaller
 * sign-ins both end in handleLoginResponse, which saves the user and then either pages metadata in
 * through syncData (new users) or queues a background job (others) before gotoMainActivity.
 * selectedCountry, loginFlowData and progressDialog are fields shared across these steps and keep
 * their values when the view is rebuilt after back navigation.
 */
package com.norvirex.norvirex.onboarding

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.asynclayoutinflater.constants.IntentAndEventKeys
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import com.norvirex.android.util.AESUtils
import com.norvirex.android.util.AppConstants
import com.norvirex.android.util.PreferenceUtil
import com.norvirex.android.util.Utils
import com.norvirex.android.util.resIdByName
import com.norvirex.android.util.showBottomErrorBar
import com.norvirex.norvirex.NorviRex
import com.norvirex.norvirex.FirebaseHelper
import com.norvirex.norvirex.MetaDataIntentJobService
import com.norvirex.norvirex.R
import com.norvirex.norvirex.api.ApiCallManager
import com.norvirex.norvirex.api.ApiConstant
import com.norvirex.norvirex.api.CallbackAdapter
import com.norvirex.norvirex.api.GlobalConstant
import com.norvirex.norvirex.api.response.BaseResponse
import com.norvirex.norvirex.api.response.ErrorResponse
import com.norvirex.norvirex.database.NorviRexContract
import com.norvirex.norvirex.databinding.FragmentLoginLandingBinding
import com.norvirex.norvirex.model.BowlingType
import com.norvirex.norvirex.model.City
import com.norvirex.norvirex.model.Country
import com.norvirex.norvirex.model.DismissType
import com.norvirex.norvirex.model.ExtraType
import com.norvirex.norvirex.model.Ground
import com.norvirex.norvirex.model.LoginFlowData
import com.norvirex.norvirex.model.MatchNoteType
import com.norvirex.norvirex.model.PlayingRole
import com.norvirex.norvirex.model.ShotType
import com.norvirex.norvirex.model.State
import com.norvirex.norvirex.model.User
import com.norvirex.norvirex.tournament.AssociationMainActivity
import com.google.android.gms.common.internal.constants.SharedStrings
import com.google.gson.JsonObject
import com.moloco.sdk.acm.eventprocessing.messages.MessageStrings
import com.orhanobut.logger.Logger
import com.rommansabbir.animationx.animationXFade
import com.rommansabbir.animationx.animationXSlide
import com.truecaller.android.sdk.ITrueCallback
import com.truecaller.android.sdk.TrueError
import com.truecaller.android.sdk.TrueProfile
import com.truecaller.android.sdk.TruecallerSDK
import com.truecaller.android.sdk.TruecallerSdkScope
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment fields outlive its view: when another screen replaces this one on the back stack, the
 * view is destroyed but these fields keep their values for the next onCreateView.
 */
class LoginLandingFragment : Fragment() {

    /**
     * Nullable view binding with a public getter and a private setter; every view access goes
     * through safe calls.
     */
    var binding: FragmentLoginLandingBinding? = null
        private set
    /**
     * Set only in setCountrySelection in this class, so it stays null until a country is chosen;
     * every later use is a safe call and does nothing while it is null.
     */
    private var loginFlowData: LoginFlowData? = null
    /**
     * Shared by syncData and gotoMainActivity; syncData's first page sets it, and later pages see
     * it set and skip creating another dialog.
     */
    private var progressDialog: ProgressDialog? = null

    /**
     * Current country for the login flows; it survives view rebuilds, so a country picked earlier
     * is not replaced by the database default.
     */
    var selectedCountry: Country? = null

    /**
     * Cleared after the first animateViews run, so the animations and the Truecaller prompt happen
     * once per fragment instance, not on each view rebuild.
     */
    private var isShowAnimation: Boolean = true

    private var countriesAll = ArrayList<Country>()
    /**
     * Gate for verifyNumberAndSendOtp: set true just before each Truecaller success call and false
     * on entry, so a repeat call without a new success is ignored.
     */
    private var isCallSendOtp = true

    /**
     * Last profile received from the Truecaller callback.
     */
    var trueProfile: TrueProfile? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Views are inflated without attaching to container; the fragment system attaches the
        // returned root.
        binding = FragmentLoginLandingBinding.inflate(inflater, container, false)
        // Gives the country row a named transition so a fragment transition can match it by this
        // name.
        ViewCompat.setTransitionName(binding?.layCountry!!, "hero_image");

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Startup order matters: the binding must exist before initData and the handlers touch
        // views, and the country must be set before the Truecaller or intent sign-in paths read
        // loginFlowData.
        Logger.d(SharedStrings.viewCreatedLogMessage)

        initData()
        bindWidgetEventHandler()

        // Uses the hosting activity's launching intent, which can carry a "waid" extra that starts
        // sign-in at once.
        val intent = requireActivity().intent
        parseOtplessIntent(intent)

        animateViews()
    }

    /**
     * Loads countries from the local database and picks the first one only when none is selected
     * yet; with an empty table the selection stays null and setCountrySelection is not called.
     */
    private fun initData() {
        countriesAll = NorviRex.database.countries

        if (countriesAll.size > 0 && selectedCountry == null) {
            selectedCountry = countriesAll.get(0)
        }

        selectedCountry?.let {
            setCountrySelection()
        }
        // Shows the logo image whichever branch ran above.
        binding?.ivChLogo?.visibility = VISIBLE
    }

    /**
     * Each btnX button marks its row layout pressed and unpressed and then calls the row's
     * performClick, so button and row run one shared handler.
     */
    private fun bindWidgetEventHandler() {

        setSpannedTextForTeamAndService()

        binding?.btnWhatsApp?.setOnClickListener {
            binding?.layWhatsApp?.isPressed = true
            binding?.layWhatsApp?.isPressed = false
            binding?.layWhatsApp?.performClick()
        }

        // Opens the sign-in link in any app that handles ACTION_VIEW; the stored URL wins, and the
        // built-in address is used when the preference is empty.
        binding?.layWhatsApp?.setOnClickListener {
            try {
                val otplessUrl =
                    PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
                        .getString("pref_key_otp_skip_url", "")

                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(if (!Utils.isEmptyString(otplessUrl)) otplessUrl else "https://otpskip.example/device-app")
                    )
                )

                // Logged only after startActivity returns, so a failed launch (such as no app to
                // handle the link) skips the event and lands in the catch.
                FirebaseHelper.getInstance(requireActivity())
                    .logEvent(
                        "onboarding_landing",
                        "source",
                        "WhatsApp"
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding?.btnMobile?.setOnClickListener {
            binding?.layMobile?.isPressed = true
            binding?.layMobile?.isPressed = false
            binding?.layMobile?.performClick()
        }

        // Starts the mobile flow: a LoginFlowData with login type MOBILE and the current country
        // goes to LoginWithMobileOrEmailFragment under "extra_login_data".
        binding?.layMobile?.setOnClickListener {
            try {
                val loginWithMobileFragment: Fragment = LoginWithMobileOrEmailFragment()
                val loginData = LoginFlowData()
                loginData.loginType = Utils.LoginType.MOBILE
                loginData.country = selectedCountry
                val bundle = Bundle()
                bundle.putParcelable("extra_login_data", loginData)
                loginWithMobileFragment.arguments = bundle
                // replace plus addToBackStack lets back return here; commitAllowingStateLoss
                // commits even after state has been saved, at the cost that the change may be lost
                // if the activity is restored.
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.activity_start_in,
                        R.anim.activity_start_out,
                        R.anim.activity_end_in,
                        R.anim.activity_end_out
                    ).replace(R.id.layContainer, loginWithMobileFragment)
                    .addToBackStack("mobile").commitAllowingStateLoss()

                // A failed analytics call is caught on its own so it cannot undo the navigation
                // already committed.
                try {
                    FirebaseHelper.getInstance(requireActivity())
                        .logEvent(
                            "onboarding_landing",
                            "source",
                            "Mobile number"
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (_: Exception) {
            }
        }

        binding?.btnEmail?.setOnClickListener {
            binding?.layEmail?.isPressed = true
            binding?.layEmail?.isPressed = false
            binding?.layEmail?.performClick()
        }

        // Same flow as the mobile row, but the login type is EMAIL and the back-stack entry name
        // comes from MessageStrings.
        binding?.layEmail?.setOnClickListener {
            try {
                val loginWithMobileFragment: Fragment = LoginWithMobileOrEmailFragment()
                val loginData = LoginFlowData()
                loginData.loginType = Utils.LoginType.EMAIL
                loginData.country = selectedCountry
                val bundle = Bundle()
                bundle.putParcelable("extra_login_data", loginData)
                loginWithMobileFragment.arguments = bundle
                requireActivity().supportFragmentManager.beginTransaction()
                    .setCustomAnimations(
                        R.anim.activity_start_in,
                        R.anim.activity_start_out,
                        R.anim.activity_end_in,
                        R.anim.activity_end_out
                    ).replace(R.id.layContainer, loginWithMobileFragment)
                    .addToBackStack(MessageStrings.emailBackStackName).commitAllowingStateLoss()
                try {
                    FirebaseHelper.getInstance(requireActivity())
                        .logEvent(
                            "onboarding_landing",
                            "source",
                            "Email"
                        )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (_: Exception) {
            }
        }

        // Guest login gets only the country, under "extra_country", not a LoginFlowData.
        binding?.btnLater?.setOnClickListener {
            val loginWithMobileFragment: Fragment = LoginWithGuestFragment()

            val bundle = Bundle()
            bundle.putParcelable("extra_country", selectedCountry)
            loginWithMobileFragment.arguments = bundle

            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.activity_start_in,
                    R.anim.activity_start_out,
                    R.anim.activity_end_in,
                    R.anim.activity_end_out
                ).replace(R.id.layContainer, loginWithMobileFragment)
                .addToBackStack("guest").commitAllowingStateLoss()
        }

        // Opens the country picker on the back stack; the picker's answer comes back through the
        // listener below.
        binding?.layCountry?.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_start_up,
                    R.anim.slide_start_down,
                    R.anim.slide_end_up,
                    R.anim.slide_end_down
                ).replace(R.id.layContainer, LoginCountrySelectionFragment())
                .addToBackStack("country").commitAllowingStateLoss()
        }

        // Passing this as lifecycle owner delivers the "requestCountry" result only while the
        // fragment is at least STARTED and removes the listener when it is destroyed, so a result
        // set while this screen is covered arrives when it shows again.
        parentFragmentManager.setFragmentResultListener(
            "requestCountry",
            this,
            object : FragmentResultListener {
                override fun onFragmentResult(key: String, bundle: Bundle) {
                    selectedCountry =
                        bundle.getParcelable<Country?>("extra_country")
                    Logger.d("result ${selectedCountry?.countryName}")

                    // A result without a country leaves the views unchanged, though
                    // selectedCountry is already overwritten with null.
                    selectedCountry?.let {
                        setCountrySelection()
                    }
                }
            }
        )
    }

    /**
     * Starts a new LoginFlowData for the country, so earlier flow values are dropped. It saves the
     * country id in preferences, then updates name, flag and the login buttons.
     */
    fun setCountrySelection() {
        loginFlowData = LoginFlowData()
        loginFlowData?.country = selectedCountry

        PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF)
            .putInteger("pref_country_id", selectedCountry?.pk_CountryId)

        binding?.tvCountryName?.text = selectedCountry?.countryName
        // The flag drawable name is the lower-cased short name plus an underscore; a short name of
        // "IN" looks up the drawable "in_".
        binding?.ivFlag?.setImageResource(
            resIdByName(
                requireActivity(),
                "${selectedCountry?.countryShortName?.lowercase()}_",
                "drawable"
            )
        )

        // WhatsApp shows only when the app is installed and isOtplessEnabled is exactly 1.
        binding?.btnWhatsApp?.visibility =
            if (Utils.isWhatsappInstall(requireContext()) && selectedCountry?.isOtplessEnabled == 1) VISIBLE else GONE

        // Email and mobile hide only when their flag is exactly 0; a flag of null or 1 leaves the
        // button visible.
        binding?.btnEmail?.visibility =
            if (selectedCountry?.isEmailLoginEnabled == 0) GONE else VISIBLE
        binding?.btnMobile?.visibility =
            if (selectedCountry?.isMobileLoginEnabled == 0) GONE else VISIBLE
    }

    /**
     * Truecaller reports the outcome of getUserProfile here; each method checks isAdded first
     * because requireActivity throws once the fragment is detached.
     */
    private val sdkCallback: ITrueCallback = object : ITrueCallback {
        override fun onSuccessProfileShared(trueProfile: TrueProfile) {
            if (!isAdded) return
            Logger.d("Verified Successfully firstName: " + trueProfile.firstName)
            Logger.d("Verified Successfully email: " + trueProfile.email)
            Logger.d("Verified Successfully lastName: " + trueProfile.lastName)
            Logger.d(IntentAndEventKeys.phoneNumberLogPrefix + trueProfile.phoneNumber)
            Logger.d("Verified Successfully companyName: " + trueProfile.companyName)
            Logger.d("Verified Successfully city: " + trueProfile.city)
            Logger.d("Verified Successfully verificationMode: " + trueProfile.signature)
            Logger.d("Verified Successfully payload: " + trueProfile.payload)
            Logger.d("Verified Successfully countryCode: " + trueProfile.countryCode)
            Logger.d("Verified Successfully avatarUrl: " + trueProfile.avatarUrl)
            Logger.d("Verified Successfully url: " + trueProfile.url)

            this@LoginLandingFragment.trueProfile = trueProfile;

            // Reopens the one-shot gate so this profile is sent to the server even if an earlier
            // attempt closed it.
            isCallSendOtp = true
            verifyNumberAndSendOtp(trueProfile)
            try {
                FirebaseHelper.getInstance(requireActivity())
                    .logEvent(
                        "onboarding_landing",
                        "source",
                        "True Caller"
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        override fun onFailureProfileShared(trueError: TrueError) {
            if (!isAdded) return
            Logger.d("onFailureProfileShared: " + trueError.errorType)
            Utils.hideKeyboard(requireActivity(), null)

            // Error types 10 and 11 end quietly, and 14 falls back to the mobile login row if its
            // button is visible; any other type only logs and hides the keyboard.
            when (trueError.errorType) {
                10 -> {
                    return;
                }
                14 -> {
                    if (binding?.btnMobile?.visibility == VISIBLE) {
                        // callOnClick runs btnMobile's listener, which clicks layMobile and opens
                        // the mobile login screen.
                        binding?.btnMobile?.callOnClick()
                    }
                }
                11 -> {
                    return
                }
            }
        }

        override fun onVerificationRequired(trueError: TrueError) {}
    }

    /**
     * Builds an SDK scope tied to sdkCallback, initialises the SDK and asks for the user profile
     * only when the SDK reports it usable; any exception during setup is swallowed, leaving the
     * other login options on screen.
     */
    @SuppressLint("ResourceType")
    private fun initTrueCaller() {
        try {
            val builder = TruecallerSdkScope.Builder(requireActivity(), sdkCallback)
                .consentMode(128)
                .consentTitleOption(0)
                .footerType(2)
                .buttonShapeOptions(2048)
                .buttonColor(resources.getColor(R.color.colorAccent))
                .sdkOptions(16)

            val truecallerSdkScope = builder.build()
            TruecallerSDK.init(truecallerSdkScope)

            if (TruecallerSDK.getInstance().isUsable) {
                TruecallerSDK.getInstance().getUserProfile(this)
            }

        } catch (e: Exception) {

        }

    }

    /**
     * Hands activity results to the Truecaller SDK while it is usable, so the profile flow started
     * in initTrueCaller can report back through sdkCallback.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if ("0".equals(
                "0",
                true
            ) && TruecallerSDK.getInstance().isUsable()
        ) {
            TruecallerSDK.getInstance()
                .onActivityResultObtained(requireActivity(), requestCode, resultCode, data);
        }
    }

    /**
     * Turns the terms and privacy phrases in tvTermOfService into links that open BASE_URL joined
     * with the path from resources in the in-app browser.
     */
    @SuppressLint("ResourceType")
    private fun setSpannedTextForTeamAndService() {
        val serviceClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Utils.openInAppBrowser(
                    requireActivity(),
                    GlobalConstant.BASE_URL + getString(R.string.term_of_service_url)
                )
            }
        }

        val policyClickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Utils.openInAppBrowser(
                    requireActivity(),
                    GlobalConstant.BASE_URL + getString(R.string.privacy_policy_url)
                )
            }
        }

        // The text array and the span array are kept in the same order, so each link text sits
        // beside its span: terms first, privacy second.
        Utils.makeLinks(
            binding?.tvTermOfService, arrayOf(
                getString(R.string.term_service_en),
                getString(R.string.privacy_policy_en)
            ), arrayOf(serviceClickableSpan, policyClickableSpan)
        )
    }

    /**
     * Shows the message in the bottom error bar, but only while attached, since requireActivity
     * would throw otherwise.
     */
    private fun showErrorWithAction(errMsg: String) {
        if (!isAdded) return
        showBottomErrorBar(requireActivity(), errMsg)
    }

    /**
     * Starts the WhatsApp-based sign-in when the intent carries a non-empty "waid" extra; without
     * the extra, or with a null or empty value, nothing happens.
     */
    fun parseOtplessIntent(intent: Intent) {
        Logger.d("intetnt data ${intent.getData()}")

        if (intent.hasExtra("waid")) {
            val extras = intent.extras
            val waID = extras!!.getString("waid")
            Logger.d("waID $waID")
            if (waID == null || waID.isEmpty()) {
                return;
            }

            signInOtpLess(waID);

        }
    }

    /**
     * Sends the waid with both key and value run through AESUtils.encrypt, along with the device
     * udid, then passes a good response to handleLoginResponse.
     */
    private fun signInOtpLess(waId: String) {
        val progressDialog = Utils.showProgress(requireActivity(), true)

        val jsonObject = JsonObject()
        jsonObject.addProperty(AESUtils.encrypt("wa_id"), AESUtils.encrypt(waId))

        ApiCallManager.enqueue("sign_in", NorviRex.apiClient.signinWithOTPLessV2(
            Utils.udid(requireActivity()),
            jsonObject
        ), object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                // The isAdded check comes first, so a response that arrives after detach returns
                // before touching the dialog, views or activity.
                if (!isAdded) return;
                Utils.hideProgress(progressDialog)
                if (errorResponse != null) {
                    Logger.d("sign in response: %s", errorResponse.code)
                    //handle error
                    showErrorWithAction(errorResponse.message)
                } else {
                    Logger.d("sign in response: %s", baseResponse)
                    handleLoginResponse(baseResponse)
                }
            }
        })
    }

    /**
     * Sends the Truecaller profile to the server with the device udid; the isCallSendOtp gate lets
     * one call through per success callback.
     */
    fun verifyNumberAndSendOtp(trueProfile: TrueProfile) {
        if (!isAdded || !isCallSendOtp) {
            return
        }

        isCallSendOtp = false
        val progressDialog = Utils.showProgress(requireActivity(), true)

        ApiCallManager.enqueue("sign_in", NorviRex.apiClient.signinTruecallerV2(
            Utils.udid(requireActivity()),
            trueProfile
        ), object : CallbackAdapter() {
            override fun onApiResponse(
                errorResponse: ErrorResponse?,
                baseResponse: BaseResponse?
            ) {
                if (!isAdded) return;
                Utils.hideProgress(progressDialog)
                if (errorResponse != null) {
                    Logger.d("sign in response: %s", errorResponse.code)

                    // Error code 17004 goes straight to showBottomErrorBar; every other code goes
                    // through showErrorWithAction.
                    if (errorResponse.code == 17004) {
                        showBottomErrorBar(
                            requireActivity(),
                            errorResponse.message
                        ) //On error

                    } else {
                        showErrorWithAction(errorResponse.message)
                    }
                } else {
                    Logger.d("sign in response: %s", baseResponse)
                    handleLoginResponse(baseResponse)
                }
            }
        })
    }

    /**
     * Turns a sign-in response into local state: flags and ids in preferences, the user in the app
     * session and database, and then the metadata step chosen by isNewUser. If loginFlowData is
     * null, every flag write is skipped, isNewUser stays null and the non-new branch runs.
     */
    fun handleLoginResponse(baseResponse: BaseResponse?) {
        // Taken before the country code is overwritten from the response below, and restored into
        // loginFlowData.countryCode afterwards.
        val countryCode = loginFlowData?.country?.countryCode ?: ""

        try {
            // A read-only org.json copy of the data is used for optBoolean/optInt lookups, which
            // give false or 0 for absent keys; the Gson object itself is changed further down.
            val jsonObject = JSONObject((baseResponse?.data as JsonObject).toString())

            // Booleans become 1/0 ints: "is_new": true sets isNewUser to 1, and a missing key
            // gives 0.
            loginFlowData?.isNewUser = if (jsonObject.optBoolean("is_new")) 1 else 0
            loginFlowData?.isCampainStart = jsonObject.optInt("is_refer_and_earn_start")

            loginFlowData?.isPin = if (jsonObject.optBoolean("is_pin")) 1 else 0

            PreferenceUtil.getInstance(
                requireActivity(),
                AppConstants.APP_PREF
            ).putBoolean("pref_is_set_pin", loginFlowData?.isPin == 1)

            PreferenceUtil.getInstance(
                requireActivity(),
                AppConstants.APP_PREF
            )
                .putBoolean("key_is_first_time_user", loginFlowData?.isNewUser == 1)

            try {
                FirebaseHelper.getInstance(requireContext()).logEvent("log_in", "item_name", "OtpLess",
                    "IS_EMAIL", "false", "is_new", (loginFlowData?.isNewUser).toString()
                )
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }

            // The access token is added to the Gson data, which then goes to loginUser and
            // User.fromJson, so the stored user includes the token.
            val jsonObject1 = baseResponse!!.data as JsonObject
            jsonObject1.addProperty("access_token", baseResponse.accessToken)

            val app: NorviRex = NorviRex.getApp()
            app.loginUser(baseResponse.data as JsonObject)

            loginFlowData?.mobile = jsonObject.optString("mobile")
            loginFlowData?.country?.countryCode = jsonObject.optString("country_code")

            // The server's country_id replaces the id saved in setCountrySelection; a missing key
            // stores 0.
            PreferenceUtil.getInstance(requireActivity(), AppConstants.APP_PREF).putInteger(
                "pref_country_id",
                jsonObject.optInt("country_id")
            )

            val user: User = User.fromJson(jsonObject1)
            NorviRex.database.insert(
                NorviRexContract.UserMaster.TABLE, user.getContentValue()
            )

            Utils.logUserData(requireActivity())

            loginFlowData?.countryId = loginFlowData?.country?.pk_CountryId
            loginFlowData?.countryCode = countryCode

            // New users get their id added to the comma list "my_player_ids" once, then a full
            // metadata sync with a progress dialog; others queue the background job and move on at
            // once.
            if (loginFlowData?.isNewUser == 1) {
                var playerIds = PreferenceUtil.getInstance(
                    requireActivity(), AppConstants.APP_PREF
                ).getString("my_player_ids")!!
                // Ids are matched as whole list items: "" becomes "42", "42" becomes "42,57", and
                // adding 57 to "42,57" changes nothing.
                if (playerIds.split(",").contains(user.userId.toString()) == false) {
                    playerIds = if (playerIds.equals("", true)) user.userId.toString()
                    else playerIds + "," + user.userId
                    PreferenceUtil.getInstance(
                        requireActivity(), AppConstants.APP_PREF
                    ).putString("my_player_ids", playerIds)
                }

                // First page of the sync: no page, datetime or server time, and the country code
                // with any "+" removed, so "+91" is sent as "91".
                syncData(
                    Utils.udid(requireActivity()),
                    null,
                    null,
                    null,
                    user.countryCode.replace("+", ""),
                    PreferenceUtil.getInstance(
                        requireActivity(),
                        AppConstants.APP_PREF
                    ).getInteger("pref_country_id")
                )
            } else {
                startSyncServiceJob()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * method used to start sync meta-data in background service job
     */
    private fun startSyncServiceJob() {
        val myIntent = Intent(requireActivity(), MetaDataIntentJobService::class.java)
        MetaDataIntentJobService.enqueueWork(requireActivity(), myIntent)
        gotoMainActivity(progressDialog)
    }

    /**
     * Calls the metadata API page by page, recursively, and stores every loaded page
     * in the local database.
     */
    private fun syncData(
        udid: String,
        nextPage: Long?,
        datetime: Long?,
        serverDateTime: Long?,
        countryCode: String,
        countryId: Int
    ) {
        // On the first page progressDialog is null, so the dialog is shown and old metadata is
        // deleted before anything is inserted; later pages in the chain find it set and skip this
        // step.
        if (progressDialog == null && isAdded) {
            try {
                progressDialog = Utils.showProgress(
                    requireActivity(),
                    getString(R.string.loadin_country_data),
                    false
                )
            } catch (e: Exception) {
            }
            NorviRex.database.deleteMetadata()
        }
        // Each request passes the paging values from the previous page; serverDateTime is sent
        // unchanged on every page of the chain.
        ApiCallManager.enqueue("get_metadata",
            NorviRex.apiClient.metadataNew(
                udid,
                nextPage,
                datetime,
                serverDateTime,
                6000,
                countryCode,
                countryId
            ), object : CallbackAdapter() {
                override fun onApiResponse(
                    errorResponse: ErrorResponse?,
                    baseResponse: BaseResponse?
                ) {

                    // Responses after detach are dropped, which also ends the paging chain.
                    if (isAdded) {
                        if (errorResponse != null) {
                            // An error ends the sync but still navigates; pages stored before the
                            // error stay in the database.
                            gotoMainActivity(progressDialog)
                        } else {
                            try {
                                val jsonObject =
                                    JSONObject(
                                        (baseResponse!!.data as JsonObject).toString()
                                    )
                                val countries = jsonObject.optJSONArray(ApiConstant.Countries.NAME)
                                val states = jsonObject.optJSONArray(ApiConstant.States.NAME)
                                val cities = jsonObject.optJSONArray(ApiConstant.Cities.NAME)
                                val grounds = jsonObject.optJSONArray(ApiConstant.Grounds.NAME)
                                val extras = jsonObject.optJSONArray(ApiConstant.ExtraTypes.NAME)
                                val bowlings =
                                    jsonObject.optJSONArray(ApiConstant.BowlingTypes.NAME)
                                val roles = jsonObject.optJSONArray(ApiConstant.PlayingRoles.NAME)
                                val dismissTypes =
                                    jsonObject.optJSONArray(ApiConstant.DismissTypes.NAME)
                                val skills = jsonObject.optJSONArray(ApiConstant.Skills.NAME)
                                val matchNoteTypes =
                                    jsonObject.optJSONArray(ApiConstant.MatchNoteTypes.NAME)
                                val shotTypes = jsonObject.optJSONArray(ApiConstant.ShotTypes.NAME)


                                // Skills are saved as raw JSON text in preferences, not as a
                                // table.
                                if (skills != null) {
                                    PreferenceUtil.getInstance(
                                        requireActivity(), AppConstants.APP_PREF
                                    ).putString(
                                        "skills",
                                        skills.toString()
                                    )
                                }

                                // Every list below follows one pattern: one ContentValues per
                                // array entry (three states give an array of three), then one bulk
                                // call; missing or empty lists are skipped.
                                if (countries != null && countries.length() > 0) {
                                    val valuess = arrayOfNulls<ContentValues>(
                                        countries.length()
                                    )
                                    for (i in 0 until countries.length()) {
                                        val obj = countries.getJSONObject(i)
                                        val country = Country(obj)
                                        valuess[i] = country.contentValue
                                    }
                                    // Countries go through insertConflictReject while every other
                                    // list uses insert.
                                    NorviRex.database.insertConflictReject(
                                        NorviRexContract.CountryMaster.TABLE,
                                        valuess
                                    )
                                }

                                if (states != null && states.length() > 0) {
                                    val valuess = arrayOfNulls<ContentValues>(
                                        states.length()
                                    )
                                    for (i in 0 until states.length()) {
                                        val obj = states.getJSONObject(i)
                                        val state = State(obj)
                                        valuess[i] = state.contentValue
                                    }
                                    NorviRex.database.insert(
                                        NorviRexContract.StateMaster.TABLE,
                                        valuess
                                    )
                                }

                                if (cities != null && cities.length() > 0) {
                                    val valuess = arrayOfNulls<ContentValues>(
                                        cities.length()
                                    )
                                    for (i in 0 until cities.length()) {
                                        val obj = cities.getJSONObject(i)
                                        val city = City(obj)
                                        valuess[i] = city.contentValue
                                    }
                                    NorviRex.database.insert(
                                        NorviRexContract.CityMaster.TABLE,
                                        valuess
                                    )
                                }

                                if (grounds != null && grounds.length() > 0) {
                                    val valuess = arrayOfNulls<ContentValues>(
                                        grounds.length()
                                    )
                                    for (i in 0 until grounds.length()) {
                                        val obj = grounds.getJSONObject(i)
                                        val ground = Ground(obj)
                                        valuess[i] = ground.contentValue
                                    }
                                    NorviRex.database.insert(
                                        NorviRexContract.GroundMaster.TABLE,
                                        valuess
                                    )
                                }

                                if (extras != null && extras.length() > 0) {
                                    val valuess = arrayOfNulls<ContentValues>(
                                        extras.length()
                                    )
                                    for (i in 0 until extras.length()) {
                                        val obj = extras.getJSONObject(i)
                                        val extra = ExtraType(obj)
                                        valuess[i] = extra.contentValue
                                    }
                                    NorviRex.database.insert(
                                        NorviRexContract.ExtraType.TABLE,
                                        valuess
                                    )
                                }

                                if (bowlings != null && bowlings.length() > 0) {
                                    val valuess = arrayOfNulls<ContentValues>(
                                        bowlings.length()
                                    )
                                    for (i in 0 until bowlings.length()) {
                                        val obj = bowlings.getJSONObject(i)
                                        val bowling = BowlingType(obj)
                                        valuess[i] = bowling.contentValue
                                    }
                                    NorviRex.database.insert(
                                        NorviRexContract.BowlingType.TABLE,
                                        valuess
                                    )
                                }

                                if (roles != null && roles.length() > 0) {
                                    val valuess = arrayOfNulls<ContentValues>(
                                        roles.length()
                                    )
                                    for (i in 0 until roles.length()) {
                                        val obj = roles.getJSONObject(i)
                                        val role = PlayingRole(obj)
                                        valuess[i] = role.contentValue
                                    }
                                    NorviRex.database.insert(
                                        NorviRexContract.PlayingRole.TABLE,
                                        valuess
                                    )
                                }

                                if (dismissTypes != null && dismissTypes.length() > 0) {
                                    val valuess = arrayOfNulls<ContentValues>(
                                        dismissTypes.length()
                                    )
                                    for (i in 0 until dismissTypes.length()) {
                                        val obj = dismissTypes.getJSONObject(i)
                                        val role = DismissType(obj)
                                        valuess[i] = role.contentValue
                                    }
                                    NorviRex.database.insert(
                                        NorviRexContract.DismissType.TABLE,
                                        valuess
                                    )
                                }

                                if (matchNoteTypes != null && matchNoteTypes.length() > 0) {
                                    val valuess = arrayOfNulls<ContentValues>(
                                        matchNoteTypes.length()
                                    )
                                    for (i in 0 until matchNoteTypes.length()) {
                                        val obj = matchNoteTypes.getJSONObject(i)
                                        val role = MatchNoteType(obj)
                                        valuess[i] = role.contentValue
                                    }
                                    NorviRex.database.insert(
                                        NorviRexContract.MatchNoteType.TABLE,
                                        valuess
                                    )
                                }

                                if (shotTypes != null && shotTypes.length() > 0) {
                                    val valuess = arrayOfNulls<ContentValues>(
                                        shotTypes.length()
                                    )
                                    for (i in 0 until shotTypes.length()) {
                                        val obj = shotTypes.getJSONObject(i)
                                        val role = ShotType(obj)
                                        valuess[i] = role.contentValue
                                    }
                                    NorviRex.database.insert(
                                        NorviRexContract.ShotType.TABLE,
                                        valuess
                                    )
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                            // Recurses while the response says another page exists, feeding back
                            // nextPage and the page datetime for the next request.
                            if (baseResponse!!.hasPage() &&
                                baseResponse.page.hasNextPage()
                            ) {
                                syncData(
                                    udid,
                                    baseResponse.page.nextPage,
                                    baseResponse.page.datetime,
                                    serverDateTime,
                                    countryCode,
                                    countryId
                                )

                            } else {
                                // On the last page the server time is saved as "sync_date_time",
                                // then navigation runs.
                                if (baseResponse.hasPage()) {
                                    Logger.d("datetime " + baseResponse.page.serverdatetime)
                                    PreferenceUtil.getInstance(
                                        requireActivity(),
                                        AppConstants.APP_PREF
                                    )
                                        .putLong(
                                            "sync_date_time",
                                            baseResponse.page.serverdatetime
                                        )
                                }

                                gotoMainActivity(progressDialog)
                            }
                        }
                    }
                }
            })
    }

    /**
     * Closes the given dialog, then sends new users to profile setup and everyone else to the
     * post-login activity.
     */
    private fun gotoMainActivity(pdMatStat: ProgressDialog?) {
        Utils.hideProgress(pdMatStat)
        if (loginFlowData?.isNewUser != null && loginFlowData?.isNewUser == 1) {

            try {
                // The profile screen gets loginFlowData with the flags set in handleLoginResponse;
                // the replace is not on the back stack, so back does not reverse it.
                val profileFragment: Fragment = LoginProfileFragment()
                val bundle = Bundle()
                bundle.putParcelable("extra_login_data", loginFlowData)
                profileFragment.arguments = bundle
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.layContainer, profileFragment)
                    .commitAllowingStateLoss()
            } catch (e: Exception) {
                // If the transaction fails, the method returns and the screen stays as it is.
                return
            }
        } else {
            val intent = if ("0".equals("1", true)) Intent(
                requireActivity(),
                AssociationMainActivity::class.java
            ) else
                Utils.getIntentAfterLogin(requireActivity())
            // CLEAR_TASK with NEW_TASK clears the task, so back from the next screen cannot return
            // to login; "is_set_pin" carries the pin flag.
            intent!!.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            intent.putExtra("is_set_pin", loginFlowData?.isPin == 1)
            startActivity(intent)
            requireActivity().finish()
        }
    }

    /**
     * Runs only on the first view of this instance: it starts the Truecaller prompt and slides and
     * fades in the logo and bottom panel.
     */
    fun animateViews() {
        if (isShowAnimation) {
            initTrueCaller()

            // post defers each animation until the view is attached to the window and its
            // message-queue turn comes, so the animation starts from the laid-out position.
            binding?.layLogo?.post {
                binding?.layLogo?.animationXSlide("SLIDE_IN_DOWN", 500)
            }

            binding?.layBottom?.post {
                binding?.layBottom?.animationXSlide("SLIDE_IN_UP", 500)
            }

            binding?.ivLogo?.post {
                binding?.ivLogo?.animationXFade(
                    "FADE_IN",
                    800
                )
            }

            // Cleared last, so a later view rebuild (such as returning from the back stack) shows
            // the views without animation and without another Truecaller prompt.
            isShowAnimation = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
