/*
 * Verifies a one-time code that the user types in, or that is filled in from an SMS or from a
 * server message, by sending it to one of several endpoints. The endpoint depends on flags that
 * onCreate reads from the launching intent: PIN reset by mobile or email, change of the registered
 * mobile number, a TruecallerSDK code, plain mobile login, or email login. On success the returned
 * user is logged in and written to the user table, and resumeApp moves on to profile setup, mobile
 * verification or the post-login screen, sometimes after enqueuing a metadata sync job. The resend
 * countdown comes from an app-level timer, whose broadcasts reach mMessageReceiver only between
 * onResume and onPause. Calls tagged "verify_otp" and "resend_otp" are cancelled in onStop.
 */
package com.norvirex.norvirex.login;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.SigninRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BowlingType;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.DismissType;
import com.norvirex.norvirex.model.ExtraType;
import com.norvirex.norvirex.model.Ground;
import com.norvirex.norvirex.model.MatchNoteType;
import com.norvirex.norvirex.model.PlayingRole;
import com.norvirex.norvirex.model.ShotType;
import com.norvirex.norvirex.model.State;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.constants.ApiKeys;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.truecaller.android.sdk.TrueException;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TruecallerSDK;
import com.truecaller.android.sdk.clients.VerificationCallback;
import com.truecaller.android.sdk.clients.VerificationDataBundle;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlinx.io.unsafe.constants.MixedStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;


/**
 * Screen state lives in public fields that onCreate fills from the intent and the current user.
 * The click handlers and the API callbacks read and overwrite these fields, so the values seen in
 * a callback are the ones in place when the response arrives.
 */
public class VerificationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvPhoneNumber)
    TextView tvPhoneNumber;
    @BindView(R.id.btnVerifyOtp)
    Button btnVerifyOtp;
    @BindView(R.id.tvSmsAcknoledge)
    TextView tvSmsAcknoledge;
    @BindView(R.id.btnResend)
    TextView btnResend;
    @BindView(R.id.etCode)
    EditText etCode;
    @BindView(R.id.ilCode)
    TextInputLayout ilayoutEnterCode;
    @BindView(R.id.btnLater)
    Button btnLater;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.tvTimer)
    TextView tvTimer;
    public final int REQUEST_CODE_ASK_PERMISSIONS = 123;
    @BindView(R.id.GifImageView)
    ImageView gifImageView;
    @BindView(R.id.tvForgotPinMsg)
    TextView tvForgotPinMsg;
    @BindView(R.id.tvActivationCode)
    TextView tvActivationCode;
    /**
     * phoneNo holds the number without its country code, which countryCode holds separately.
     * emailOtp keeps the last code submitted and is forwarded to the next screen as "extra_otp".
     */
    public String phoneNo, emailAddress, countryCode, emailOtp;
    /**
     * isLoginViaMobile chooses between the mobile and email variants of the verify, resend and
     * display logic. isReset, isChangeNumber and isTrueCaller pick the verification branch in
     * btnVerifyOtp, and they are checked in that order.
     */
    public boolean newUser, isCampaignStart, isPin, isReset = false, isChangeNumber = false, isLoginViaMobile = true;
    /**
     * Set in every onStart and cleared when that screen is destroyed, so instance() returns the
     * last started screen still alive, or null otherwise.
     */
    public static VerificationActivity inst;
    /**
     * Starts from the "is_true_caller" extra. It is set to false once a regular sign-in has sent
     * an SMS code, so the next submit goes to the plain mobile endpoint.
     */
    public boolean isTrueCaller;
    /**
     * Server-side country id sent with several requests. When the extra is missing, the
     * change-number flow and the later extra check fall back to 1, and otherwise it stays 0.
     */
    public int countryId;
    @BindView(R.id.btnLoginViaOTP)
    Button btnLoginViaOTP;
    @BindView(R.id.layOr)
    LinearLayout layOr;
    /**
     * Scrolls the form to the bottom while a soft keyboard takes screen space and back to the top
     * once it is gone, so the code field and the buttons stay in view.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            // navigation bar height
            int navigationBarHeight = 0;
            // A resource id of 0 means the platform defines no such dimension, and the height then
            // stays 0.
            int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                navigationBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            // status bar height
            int statusBarHeight = 0;
            resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            }

            // display window size for the app layout
            Rect rect = new Rect();
            // rect becomes the part of the window not covered by system UI or the IME, and its
            // height shrinks when the keyboard opens.
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);

            // screen height - (user app height + status + nav) ..... if positive, then there is a soft keyboard
            int keyboardHeight = scrollView.getRootView().getHeight() - (statusBarHeight + navigationBarHeight + rect.height());

            // Example: root height 2400, status bar 60, navigation bar 120 and visible frame 1400
            // give 2400 − 1580 = 820, which is above zero, so the view scrolls down. With no
            // keyboard the visible frame is about 2220 and the result is 0 or less.
            if (keyboardHeight <= 0) {
                scrollView.fullScroll(View.FOCUS_UP);
            } else {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }
    };
    /**
     * Only syncData assigns it, and only on the first page. On every other path it is still null
     * when handed to resumeApp, so the hide call there has no dialog to close.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Set to 1 by recivedSms before it fills the field, and back to 0 when the field is cleared or
     * a plain mobile verify fails. It is sent encrypted as "is_auto_read_sms" with the plain
     * mobile verify request.
     */
    public int isAutoReadSMS = 0;

    /**
     * Receives the result of TruecallerSDK.verifyOtp. Both outcomes go through
     * verifyNumberAndSendOtp, with or without a profile.
     */
    public final VerificationCallback apiCallback = new VerificationCallback() {
        @Override
        public void onRequestFailure(int i, TrueException e) {
            Logger.d("onRequestFailure: " + i + " " + e.getExceptionMessage());
            // On failure the flow falls back to a regular sign-in request, which makes the server
            // send an SMS code for phoneNo.
            verifyNumberAndSendOtp(false, null);
        }

        @Override
        public void onRequestSuccess(int requestCode, @Nullable VerificationDataBundle dataBundle) {
            Logger.d("onVerificationRequired: " + requestCode);

            // Success only leads on when a bundle with a profile and an access token is present.
            // Otherwise nothing else happens and the user stays on this screen.
            if (dataBundle != null) {
                Logger.d("onVerificationRequired: accessToken " + (dataBundle.getProfile().accessToken != null ? "received" : "missing"));
                Logger.d("onVerificationRequired: avatarUrl" + dataBundle.getProfile().avatarUrl);
                Logger.d("onVerificationRequired: firstName" + dataBundle.getProfile().firstName);
                if (dataBundle.getProfile() != null && dataBundle.getProfile().accessToken != null) {
                    verifyNumberAndSendOtp(true, dataBundle.getProfile());
                }
            }
        }
    };

    /**
     * Gives other code the started instance described above. Callers must allow for null.
     */
    public static VerificationActivity instance() {
        return inst;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated and bound before any view field is touched. The setup below
        // reads intent extras in a fixed order, and later checks overwrite earlier ones.
        super.onCreate(savedInstanceState);
        Utils.enableWebDebuging();

        FirebaseHelper.getInstance(this);
        setContentView(R.layout.activity_verification);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        // Pressing Done on the keyboard submits the code just like tapping the verify button.
        // Other IME actions are left to the default handling.
        etCode.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {

                    btnVerifyOtp(btnVerifyOtp);
                    return true;
                }
                return false;
            }
        });

        // Reset-PIN flow. A guest takes the contact details from the extras, while a signed-in
        // user takes them from the current user record.
        if (getIntent().hasExtra("extra_is_reset_flow")) {
            isReset = getIntent().getBooleanExtra("extra_is_reset_flow", false);
            if (isReset) {
                // In the guest branch an email extra overrides a phone extra for display and
                // switches to email mode, because the email block runs second.
                if (NorviRex.getApp().isGuestUser()) {
                    if (getIntent() != null && getIntent().hasExtra("phone_no")) {
                        phoneNo = getIntent().getExtras().getString("phone_no");
                        tvPhoneNumber.setText(Utils.getSpanTextSingle(this, getString(R.string.verify_number), getString(R.string.send_otp)));
                        tvSmsAcknoledge.setText(getString(R.string.verify_otp_msg));
                    }

                    if (getIntent() != null && getIntent().hasExtra("extra_email_address")) {
                        emailAddress = getIntent().getExtras().getString("extra_email_address");
                        tvPhoneNumber.setText(emailAddress);
                        tvSmsAcknoledge.setText(R.string.label_smssendacknowledge_email);
                        isLoginViaMobile = false;
                    }

                    if (getIntent() != null && getIntent().hasExtra("country_code")) {
                        countryCode = getIntent().getExtras().getString("country_code");
                    }

                    if (getIntent() != null && getIntent().hasExtra("extra_country_id")) {
                        countryId = getIntent().getExtras().getInt("extra_country_id");
                    }

                } else {

                    // getIsPrimaryLogin of 0 means the mobile number is shown and used. Any other
                    // value uses the account email and switches to email mode.
                    countryCode = NorviRex.getApp().getCurrentUser().getCountryCode();
                    if (NorviRex.getApp().getCurrentUser().getIsPrimaryLogin() == 0) {
                        phoneNo = NorviRex.getApp().getCurrentUser().getMobile();
                        tvPhoneNumber.setText(Utils.getSpanTextSingle(this, getString(R.string.verify_number), getString(R.string.send_otp)));
                        tvSmsAcknoledge.setText(getString(R.string.verify_otp_msg));
                    } else {
                        emailAddress = NorviRex.getApp().getCurrentUser().getEmail();
                        tvPhoneNumber.setText(emailAddress);
                        tvSmsAcknoledge.setText(R.string.label_smssendacknowledge_email);
                        isLoginViaMobile = false;
                    }
                }
                // Reset always ends in PIN setup for an existing account, so newUser is forced
                // false and the "later" option is hidden.
                isPin = true;
                newUser = false;
                tvActivationCode.setVisibility(View.GONE);
                btnLater.setVisibility(View.GONE);
                tvForgotPinMsg.setVisibility(View.VISIBLE);
            }
        } else if (getIntent().hasExtra("extra_is_change_number_flow")) {

            // Change-number flow: the code is checked against the mobile number and country code
            // already stored on the current user, and the button reads "verify".
            isChangeNumber = getIntent().getBooleanExtra("extra_is_change_number_flow", false);
            if (isChangeNumber) {
                phoneNo = NorviRex.getApp().getCurrentUser().getMobile();
                countryCode = NorviRex.getApp().getCurrentUser().getCountryCode();
                tvPhoneNumber.setText(getText(R.string.verify_number));
                newUser = false;
                tvSmsAcknoledge.setText(getString(R.string.verify_otp_msg));
                tvActivationCode.setVisibility(View.GONE);
                btnLater.setVisibility(View.GONE);
                btnVerifyOtp.setText(getString(R.string.verify));
                countryId = getIntent().getIntExtra("extra_country_id", 1);
            }
        }

        // Runs after the flow blocks above. Whenever "phone_no" is present it overwrites phoneNo,
        // countryCode, newUser, isCampaignStart and isPin with the extras, and boolean extras that
        // are missing become false.
        if (getIntent().hasExtra("phone_no")) {
            phoneNo = getIntent().getStringExtra("phone_no");
            countryCode = getIntent().getStringExtra("country_code");
            newUser = getIntent().getBooleanExtra("new_user", false);
            isCampaignStart = getIntent().getBooleanExtra("is_campaign_start", false);
            isPin = getIntent().getBooleanExtra("is_set_pin", false);
        }

        // isLoginViaMobile ends up true only when the email extra is empty, whatever the earlier
        // blocks set.
        if (getIntent().hasExtra("extra_email_address")) {
            emailAddress = getIntent().getStringExtra("extra_email_address");
            isLoginViaMobile = Utils.isEmptyString(emailAddress);
        }

        if (getIntent().hasExtra("extra_country_id")) {
            countryId = getIntent().getIntExtra("extra_country_id", 1);
        }

        // Mobile mode shows for example "+91 9876543210", joining the country code and the number
        // with a space. Email mode swaps the hint texts to their email versions.
        if (isLoginViaMobile) {
            tvPhoneNumber.setText(String.format(Locale.getDefault(), "%s %s", countryCode, phoneNo));
        } else {
            tvPhoneNumber.setText(emailAddress);
            tvSmsAcknoledge.setText(R.string.label_smssendacknowledge_email);
            tvActivationCode.setText(R.string.label_enter6digit_email);
        }

        // A code sent back by the previous sign-in call is placed in the field. If it is 5
        // characters long, the TextWatcher registered later will not see this change.
        if (getIntent().hasExtra("otp_from_api_response")) {
            String otpFromApiResponse = getIntent().getStringExtra("otp_from_api_response");
            etCode.setText(otpFromApiResponse);
        }

        if (getIntent().hasExtra("is_true_caller")) {
            isTrueCaller = getIntent().getBooleanExtra("is_true_caller", false);
        }


        // With no connection an offline layout replaces the verification layout, but the rest of
        // the setup still runs.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layoutVerification, this);
        }

        // The PIN sign-in shortcut and its divider start hidden, and only enableResend(false)
        // touches them again, also hiding them.
        btnLoginViaOTP.setVisibility(View.GONE);
        layOr.setVisibility(View.GONE);

        // The listener stays registered for the life of the screen, because onDestroy removes only
        // the static reference.
        scrollView.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);

        ivBack.setVisibility(View.VISIBLE);

        // The delayed scroll runs once after the first layout has settled, so the code field and
        // buttons start in view.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 1000);

        // re-enable resend after 65 seconds regardless of the timer broadcasts
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This re-enable works alone, without the broadcasts. Later resend taps do not
                // reschedule it.
                enableResend(true);
            }
        }, 65000);

        // Analytics failures are caught and only printed, so they never stop the screen from
        // opening.
        try {
            FirebaseHelper.getInstance(this).logEvent("otp_screen");
        } catch (Exception e) {
            e.printStackTrace();
        }

        bindWidgetEventHandler();

        // The SMS listener is started on every create, including recreations.
        startSmsListener();

        // Resend starts disabled, with the spinner and timer label shown. setTimer then starts the
        // countdown whose ticks update tvTimer and whose final broadcast calls enableResend(true).
        enableResend(false);
        NorviRex.getApp().setTimer(countryCode);
    }

    /**
     * Auto-submits once the field holds exactly 5 characters. Clearing the field resets the
     * auto-read flag so that a later manual entry is not reported as read from an SMS.
     */
    private void bindWidgetEventHandler() {
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // performClick goes through the bound @OnClick handler, so validation and branch
                // selection run exactly as for a tap. A 6-character email code never triggers it.
                if (etCode.getText().length() == 5) {
                    btnVerifyOtp.performClick();
                } else if (Utils.isEmptyString(etCode.getText().toString())) {
                    isAutoReadSMS = 0;
                }
            }
        });
    }

    /**
     * Empty input stops here with an error. Otherwise the first true condition among isReset,
     * isChangeNumber and isTrueCaller picks the endpoint, then a missing email means plain mobile
     * login. Only when none hold and an email is present does verifyEmailOtp run.
     */
    @OnClick(R.id.btnVerifyOtp)
    public void btnVerifyOtp(View v) {
        if (validateEnterCode()) {
            if (isReset || isChangeNumber || isTrueCaller || Utils.isEmptyString(emailAddress)) {
                // The dialog is closed in each network callback. The TruecallerSDK branch never
                // closes it.
                Dialog pd = Utils.showProgress(this, true);
                if (isReset) {


                    Call<JsonObject> verifyOtp;
                    // In a reset, the mobile and email variants send the same encrypted fields
                    // except that one carries the phone number and the other the email, and they
                    // call different endpoints.
                    if (isLoginViaMobile) {
                        JsonObject jsonObject = new JsonObject();
                        try {

                            // Both the keys and the values are encrypted. If encryption throws,
                            // the exception is only printed and the request is still sent with
                            // whatever properties were already added.
                            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                            jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(phoneNo));
                            jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(etCode.getText().toString().trim()));
                            jsonObject.addProperty(AESUtils.encrypt("sudo_id"), AESUtils.encrypt(PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).getString("key_pseudo_id")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Reset requests carry the session access token, unlike the plain login
                        // requests below.
                        verifyOtp = NorviRex.apiClient.verifyUserOtpV2(Utils.udid(VerificationActivity.this), NorviRex.getApp().getAccessToken(), jsonObject);
                    } else {
                        JsonObject jsonObject = new JsonObject();
                        try {

                            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                            jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress));
                            jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(etCode.getText().toString().trim()));
                            jsonObject.addProperty(AESUtils.encrypt("sudo_id"), AESUtils.encrypt(PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).getString("key_pseudo_id")));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        verifyOtp = NorviRex.apiClient.verifyUserEmailOtpV2(Utils.udid(VerificationActivity.this), NorviRex.getApp().getAccessToken(), jsonObject);
                    }
                    ApiCallManager.enqueue("verify_otp", verifyOtp, new CallbackAdapter() {
                        @Override
                        public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                            // The progress dialog is hidden before either outcome is handled, so
                            // an error response still frees the screen.
                            Utils.hideProgress(pd);
                            if (errorResponse != null) {
                                CommonUtilsKt.showBottomErrorBar(VerificationActivity.this, errorResponse.getMessage());
                                return;
                            }

                            Logger.d("verify User otp: %s", baseResponse);

                            try {
                                JsonObject data = (JsonObject) baseResponse.getData();
                                if (data != null) {
                                    JSONObject object = new JSONObject(data.toString());
                                    CommonUtilsKt.showBottomSuccessBar(VerificationActivity.this, "", object.optString("message"));
                                    // The returned user id is stored on this screen's own intent,
                                    // where later code on the screen can read it through
                                    // getIntent().
                                    getIntent().putExtra("extra_user_id", object.optInt("user_id"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The PIN bottom sheet opens even when the response data was missing
                            // or could not be parsed. Making it non-cancelable keeps the user in
                            // that sheet until it closes itself.
                            SetResetPinBottomSheetFragmentKt setResetPinBottomSheetFragment = SetResetPinBottomSheetFragmentKt.Companion.newInstance();
                            setResetPinBottomSheetFragment.setCancelable(false);
                            setResetPinBottomSheetFragment.show(getSupportFragmentManager(), getString(R.string.verify));


                        }
                    });
                } else if (isChangeNumber) {
                    // The change-number request adds country_id and has no pseudo id. It goes to
                    // the add-number endpoint with the session token.
                    JsonObject jsonObject = new JsonObject();
                    try {
                        jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(String.valueOf(countryId)));
                        jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
                        jsonObject.addProperty(AESUtils.encrypt("mobile"), AESUtils.encrypt(phoneNo));
                        jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(etCode.getText().toString()));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    ApiCallManager.enqueue("verify_otp", NorviRex.apiClient.verifyOtpForAddNumber(Utils.udid(VerificationActivity.this),
                            NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
                        @Override
                        public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                            Utils.hideProgress(pd);
                            if (errorResponse != null) {
                                CommonUtilsKt.showBottomErrorBar(VerificationActivity.this, errorResponse.getMessage());
                                return;
                            }

                            Logger.d("verify User otp: %s", baseResponse);

                            try {
                                JsonObject data = (JsonObject) baseResponse.getData();
                                if (data != null) {
                                    new JSONObject(data.toString());
                                }
                                // On success the current user gets the new number, country code
                                // and country id. It is then logged in again from its JSON,
                                // written to the user table, and the country id is saved to
                                // preferences.
                                Utils.showToast(VerificationActivity.this, "Mobile number updated successfully.", 2, true);
                                ContentValues[] values = new ContentValues[1];
                                User user = NorviRex.getApp().getCurrentUser();
                                user.setMobile(phoneNo);
                                user.setCountryCode(countryCode);
                                user.setCountryId(countryId);
                                NorviRex.getApp().loginUser(user.toJson());
                                values[0] = user.getContentValue();
                                NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, values);
                                PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).putInteger("pref_country_id", countryId);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            Intent intent = Utils.getIntentAfterLogin(VerificationActivity.this);

                            // Removing "sync_date_time" probably makes the next metadata sync
                            // start from scratch. The job is enqueued before the task is cleared
                            // and the post-login screen starts.
                            PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).removePreference("sync_date_time");
                            Intent i = new Intent(VerificationActivity.this, MetaDataIntentJobService.class);
                            MetaDataIntentJobService.enqueueWork(VerificationActivity.this, i);

                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();
                        }
                    });

                } else if (isTrueCaller) {
                    // The entered code goes to TruecallerSDK, and its result arrives in
                    // apiCallback. No other request is made here.
                    TrueProfile profile = new TrueProfile.Builder("test", "test").build();
                    TruecallerSDK.getInstance().verifyOtp(profile, etCode.getText().toString().trim(), apiCallback);
                } else {
                    // Plain mobile login. Unlike the other branches these fields are sent
                    // unencrypted, and only is_auto_read_sms has its key and value encrypted.
                    emailOtp = etCode.getText().toString().trim();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("country_code", countryCode);
                    jsonObject.addProperty("mobile", phoneNo);
                    jsonObject.addProperty("otp", etCode.getText().toString().trim());
                    jsonObject.addProperty("country_id", countryId);
                    jsonObject.addProperty("sudo_id", PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).getString("key_pseudo_id"));
                    try {
                        jsonObject.addProperty(AESUtils.encrypt("is_auto_read_sms"), AESUtils.encrypt(String.valueOf(isAutoReadSMS)));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The second device id is encrypted separately. If that fails it stays null
                    // and the call is still made.
                    String udid1 = null;
                    try {
                        udid1 = AESUtils.encrypt(Utils.udidWithoutYourAppName(this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ApiCallManager.enqueue("verify_otp", NorviRex.apiClient.verifyOtp(Utils.udid(VerificationActivity.this), udid1, jsonObject), new CallbackAdapter() {
                        @Override
                        public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                            Utils.hideProgress(pd);
                            if (errorResponse != null) {
                                // A failed verify resets the auto-read flag, so a retry typed by
                                // hand is not reported as read from an SMS.
                                isAutoReadSMS = 0;
                                CommonUtilsKt.showBottomErrorBar(VerificationActivity.this, errorResponse.getMessage());
                                return;
                            }

                            Logger.d("verify otp response: %s", baseResponse);
                            ContentValues[] values = new ContentValues[1];
                            // The access token from the response wrapper is added to the user JSON
                            // before it is parsed, so the stored row carries the session token.
                            JsonObject user = (JsonObject) baseResponse.getData();
                            user.addProperty("access_token", baseResponse.getAccessToken());
                            User u = User.fromJson(user);
                            NorviRex.getApp().loginUser((JsonObject) baseResponse.getData());
                            values[0] = u.getContentValue();
                            NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, values);
                            Utils.logUserData(VerificationActivity.this);

                            // A new user goes straight to resumeApp, which opens profile setup. A
                            // returning user first gets the metadata sync job enqueued.
                            if (newUser) {
                                resumeApp(progressDialog);
                            } else {
                                startSyncServiceJob();
                            }
                        }
                    });
                }
            } else {
                verifyEmailOtp();
            }
        }
    }

    /**
     * Every successful path ends here or in gotoMainActivity. The countdown is stopped and a login
     * event is logged, and then new users go to ProfileActivity, or to MobileVerificationActivity
     * when an email is set, while existing users go to the post-login screen.
     */
    private void resumeApp(ProgressDialog progressDialog) {
        Utils.hideProgress(progressDialog);
        NorviRex.getApp().cancelTimer();
        try {
            // IS_EMAIL is "true" exactly when phoneNo is empty, so an email login that also
            // carries a number is logged as a mobile login.
            FirebaseHelper.getInstance(this).logEvent("log_in", "item_name", "OTP", "IS_EMAIL", Utils.isEmptyString(phoneNo) ? "true" : "false", "is_new", String.valueOf(newUser));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The screen and all the details collected here, including the verified code, are handed
        // to the next step, and the task is cleared so that back does not return here.
        if (newUser) {
            Intent intent = new Intent(this, ProfileActivity.class);

            if (!Utils.isEmptyString(emailAddress)) {
                intent = new Intent(VerificationActivity.this, MobileVerificationActivity.class);
            } else {
                intent = new Intent(VerificationActivity.this, ProfileActivity.class);
            }
            intent.putExtra("phone_no", phoneNo);
            intent.putExtra("extra_email_address", emailAddress);
            intent.putExtra("country_code", countryCode);
            intent.putExtra("new_user", newUser);
            intent.putExtra("is_campaign_start", isCampaignStart);
            intent.putExtra("extra_country_id", countryId);
            intent.putExtra("extra_otp", emailOtp);

            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            gotoMainActivity();
        }
    }

    /**
     * The sync runs in the background job, so navigation happens at once without waiting for it to
     * finish.
     */
    private void startSyncServiceJob() {
        Intent i = new Intent(VerificationActivity.this, MetaDataIntentJobService.class);
        MetaDataIntentJobService.enqueueWork(this, i);
        resumeApp(progressDialog);
    }

    /**
     * Fetches country metadata page by page and stores each page before asking for the next. Every
     * path ends in resumeApp: the last page, or any error.
     */
    private void syncData(final String udid, Long nextPage, Long datetime, final Long datetime2, final String countryCode, final int countryId) {
        // progressDialog is null only before the first page, so the dialog is shown and the local
        // metadata tables are cleared once per sync, not once per page.
        if (progressDialog == null && !isFinishing()) {
            try {
                progressDialog = Utils.showProgress(VerificationActivity.this, getString(R.string.loadin_country_data), false);
            } catch (Exception e) {
            }
            NorviRex.getApp().database.deleteMetadata();
        }

        // Each page asks for up to 6000 records. datetime2 stays fixed over the whole run, while
        // datetime comes from the previous page.
        ApiCallManager.enqueue("get_metadata", NorviRex.apiClient.metadataNew(udid, nextPage, datetime, datetime2, 6000, countryCode, countryId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // A failed page does not stop the flow, and the user moves on with whatever
                // metadata was stored so far.
                if (errorResponse != null) {
                    resumeApp(progressDialog);
                    return;
                }

                try {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    JSONObject object = new JSONObject(jsonObject.toString());
                    JSONArray countryArray = object.optJSONArray(ApiConstant.Countries.NAME);
                    JSONArray stateArray = object.optJSONArray(ApiConstant.States.NAME);
                    JSONArray cityArray = object.optJSONArray(ApiConstant.Cities.NAME);
                    JSONArray groundArray = object.optJSONArray(ApiConstant.Grounds.NAME);
                    JSONArray extraTypeArray = object.optJSONArray(ApiConstant.ExtraTypes.NAME);
                    JSONArray bowlingTypeArray = object.optJSONArray(ApiConstant.BowlingTypes.NAME);
                    JSONArray playingRoleArray = object.optJSONArray(ApiConstant.PlayingRoles.NAME);
                    JSONArray dismissTypeArray = object.optJSONArray(ApiConstant.DismissTypes.NAME);
                    JSONArray skillArray = object.optJSONArray(ApiConstant.Skills.NAME);
                    JSONArray noteTypeArray = object.optJSONArray(ApiConstant.MatchNoteTypes.NAME);
                    JSONArray shoteTypeArray = object.optJSONArray(ApiConstant.ShotTypes.NAME);

                    // Skills are kept as a raw JSON string in preferences rather than in a table.
                    if (skillArray != null)
                        PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).putString("skills", skillArray.toString());

                    Logger.d("countryArray " + countryArray);
                    // Each category is written only when its array is present and not empty.
                    // Countries use insertConflictReject, unlike every other table here.
                    if (countryArray != null && countryArray.length() > 0) {
                        ContentValues[] countryContentArray = new ContentValues[countryArray.length()];

                        for (int i = 0; i < countryArray.length(); i++) {
                            countryContentArray[i] = new Country(countryArray.getJSONObject(i)).getContentValue();
                        }
                        NorviRex.getApp().database.insertConflictReject(NorviRexContract.CountryMaster.TABLE, countryContentArray);
                    }

                    if (stateArray != null && stateArray.length() > 0) {
                        ContentValues[] stateContentArray = new ContentValues[stateArray.length()];

                        for (int i = 0; i < stateArray.length(); i++) {
                            stateContentArray[i] = new State(stateArray.getJSONObject(i)).getContentValue();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.StateMaster.TABLE, stateContentArray);
                    }

                    if (cityArray != null && cityArray.length() > 0) {
                        ContentValues[] cityContentArray = new ContentValues[cityArray.length()];

                        for (int i = 0; i < cityArray.length(); i++) {
                            cityContentArray[i] = new City(cityArray.getJSONObject(i)).getContentValue();
                        }

                        NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, cityContentArray);
                    }

                    if (groundArray != null && groundArray.length() > 0) {
                        ContentValues[] groundContentArray = new ContentValues[groundArray.length()];

                        for (int i = 0; i < groundArray.length(); i++) {
                            groundContentArray[i] = new Ground(groundArray.getJSONObject(i)).getContentValue();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.GroundMaster.TABLE, groundContentArray);
                    }

                    if (extraTypeArray != null && extraTypeArray.length() > 0) {
                        ContentValues[] extraTypeContentArray = new ContentValues[extraTypeArray.length()];

                        for (int i = 0; i < extraTypeArray.length(); i++) {
                            extraTypeContentArray[i] = new ExtraType(extraTypeArray.getJSONObject(i)).getContentValue();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.ExtraType.TABLE, extraTypeContentArray);
                    }

                    if (bowlingTypeArray != null && bowlingTypeArray.length() > 0) {
                        ContentValues[] bowlingTypeContentArray = new ContentValues[bowlingTypeArray.length()];

                        for (int i = 0; i < bowlingTypeArray.length(); i++) {
                            bowlingTypeContentArray[i] = new BowlingType(bowlingTypeArray.getJSONObject(i)).getContentValue();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.BowlingType.TABLE, bowlingTypeContentArray);
                    }

                    if (playingRoleArray != null && playingRoleArray.length() > 0) {
                        ContentValues[] playingRoleContentArray = new ContentValues[playingRoleArray.length()];

                        for (int i = 0; i < playingRoleArray.length(); i++) {
                            playingRoleContentArray[i] = new PlayingRole(playingRoleArray.getJSONObject(i)).getContentValue();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.PlayingRole.TABLE, playingRoleContentArray);
                    }
                    if (dismissTypeArray != null && dismissTypeArray.length() > 0) {
                        ContentValues[] dismissTypeContentArray = new ContentValues[dismissTypeArray.length()];

                        for (int i = 0; i < dismissTypeArray.length(); i++) {
                            dismissTypeContentArray[i] = new DismissType(dismissTypeArray.getJSONObject(i)).getContentValue();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.DismissType.TABLE, dismissTypeContentArray);
                    }

                    if (noteTypeArray != null && noteTypeArray.length() > 0) {
                        ContentValues[] noteTypeContentValue = new ContentValues[noteTypeArray.length()];
                        for (int i = 0; i < noteTypeArray.length(); i++) {
                            noteTypeContentValue[i] = new MatchNoteType(noteTypeArray.getJSONObject(i)).getContentValue();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.MatchNoteType.TABLE, noteTypeContentValue);
                    }

                    if (shoteTypeArray != null && shoteTypeArray.length() > 0) {
                        ContentValues[] shotTypeContentValue = new ContentValues[shoteTypeArray.length()];
                        for (int i = 0; i < shoteTypeArray.length(); i++) {
                            shotTypeContentValue[i] = new ShotType(shoteTypeArray.getJSONObject(i)).getContentValue();
                        }
                        NorviRex.getApp().database.insert(NorviRexContract.ShotType.TABLE, shotTypeContentValue);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Recursion walks the pages. For example, if page 1 reports a next page 2, this
                // calls syncData with nextPage 2 and page 1's datetime, and the dialog is not
                // shown again.
                if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                    syncData(udid, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), datetime2, countryCode, countryId);
                } else {
                    // Only the last page stores the server time as "sync_date_time".
                    if (baseResponse.hasPage()) {
                        Logger.d("datetime " + baseResponse.getPage().getServerdatetime());
                        PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).putLong("sync_date_time", baseResponse.getPage().getServerdatetime());
                    }
                    resumeApp(progressDialog);
                }
            }
        });
    }

    /**
     * Only checks that the trimmed code is not empty. Length and digits are left to the server,
     * and on failure the error is shown and focus moves to the field.
     */
    private boolean validateEnterCode() {
        Utils.hideKeyboard(VerificationActivity.this, getCurrentFocus());
        if (etCode.getText().toString().trim().isEmpty()) {
            ilayoutEnterCode.setError(getString(R.string.error_valid_code));
            etCode.requestFocus();
            return false;
        } else {
            ilayoutEnterCode.setErrorEnabled(false);
        }
        return true;
    }

    /**
     * Without a saved city id the user must pick a city first, in a dialog built by class name
     * through the fragment factory. Otherwise the user goes to the news feed and this task is
     * cleared.
     */
    @OnClick(R.id.btnLater)
    public void btnLater(View v) {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id") == 0) {
            FragmentManager fm = getSupportFragmentManager();
            DialogFragment citySelectionFragment = (DialogFragment) fm.getFragmentFactory().instantiate(getClassLoader(), "com.norvirex.norvirex.login.CitySelectionFragment");
            citySelectionFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            citySelectionFragment.show(fm, "fragment_alert");
        } else {
            Utils.hideSoftKeyboard(VerificationActivity.this);
            Intent intent = new Intent(VerificationActivity.this, NewsFeedActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Asks the server for a new code. Mobile sends the number and country code through a request
     * object, while email sends an encrypted country id and address.
     */
    @OnClick(R.id.btnResend)
    public void btnResend(View v) {
        final ProgressDialog pd = Utils.showProgress(VerificationActivity.this, getString(R.string.please_wait), false);

        Call<JsonObject> resendOtp;
        if (isLoginViaMobile) {
            ResendOtpRequest mResendOtpRequest = new ResendOtpRequest(phoneNo, countryCode);
            resendOtp = NorviRex.apiClient.resendOtp(Utils.udid(this), mResendOtpRequest);
        } else {
            JsonObject jsonObject = new JsonObject();
            try {

                jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(String.valueOf(countryId)));
                jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress));
            } catch (Exception e) {
                e.printStackTrace();
            }
            resendOtp = NorviRex.apiClient.reSendEmailOtpWithoutUser(Utils.udid(VerificationActivity.this), jsonObject);
        }

        ApiCallManager.enqueue("resend_otp", resendOtp, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(pd);
                // The error label is hidden on every response and shown again only for error code
                // 17004, with the server message.
                TextView tvError = findViewById(R.id.tvError);
                tvError.setVisibility(View.GONE);
                if (errorResponse != null) {
                    // Every error leaves resend available, so the user can try again right away.
                    if (errorResponse.getCode() == 17004) {
                        v.setEnabled(false);
                        tvError.setVisibility(View.VISIBLE);
                        tvError.setText(errorResponse.getMessage());
                        enableResend(true);
                    } else {
                        enableResend(true);
                    }

                    return;
                }

                // A successful resend disables resend and restarts the app timer for this country
                // code.
                enableResend(false);
                NorviRex.getApp().setTimer(countryCode);
                Logger.d("verify otp response: %s", baseResponse);
                JsonObject jsonObjectResponse = (JsonObject) baseResponse.getData();
                // fill in the code when the response message contains it

                String lAuthToken = Utils.findTextWithRegex(jsonObjectResponse.get("message").getAsString(), "\\d{5}");
                // If the response message contains a 5-digit run, it is put in the field, and the
                // TextWatcher then submits it automatically.
                if (lAuthToken != null) {
                    etCode.setText(lAuthToken);
                }


            }
        });
    }

    /**
     * True shows the resend link in the accent color and hides the spinner and timer. False greys
     * out resend, shows the spinner and countdown label, and hides the PIN sign-in option.
     */
    private void enableResend(boolean isEnable) {
        if (isEnable) {
            gifImageView.clearAnimation();
            gifImageView.setVisibility(View.GONE);
            btnResend.setVisibility(View.VISIBLE);
            btnResend.setTextColor(ContextCompat.getColor(VerificationActivity.this, R.color.colorAccent));
            btnResend.setEnabled(true);
            tvTimer.setVisibility(View.GONE);
        } else {
            gifImageView.setVisibility(View.VISIBLE);
            btnResend.setTextColor(ContextCompat.getColor(VerificationActivity.this, R.color.grayscale20));
            btnResend.setEnabled(false);
            btnLoginViaOTP.setVisibility(View.GONE);
            layOr.setVisibility(View.GONE);
            tvTimer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Post-login navigation for existing users. The is_set_pin flag tells the next screen whether
     * a PIN exists, and the task is cleared.
     */
    public void gotoMainActivity() {
        Intent intent = Utils.getIntentAfterLogin(VerificationActivity.this);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("is_set_pin", isPin);
        startActivity(intent);
        finish();
    }

    @OnClick(R.id.ivBack)
    public void ivBack(View v) {
        finish();
    }

    /**
     * Opens PIN sign-in for the same number without finishing this screen.
     */
    @OnClick(R.id.btnLoginViaOTP)
    public void btnLoginViaOTP(View view) {
        Intent intent = new Intent(this, SignInWithPinActivity.class);
        intent.putExtra("phone_no", phoneNo);
        intent.putExtra("country_code", countryCode);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Assigned again on every start, so a screen coming back to the foreground becomes the one
        // that instance() returns.
        inst = this;
    }

    @Override
    public void onStop() {
        // Pending verify and resend calls are cancelled whenever the screen stops. Their callbacks
        // then do not run, and any progress dialog they would close stays open.
        ApiCallManager.cancelCall("resend_otp");
        ApiCallManager.cancelCall("verify_otp");
        super.onStop();
    }

    public BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The timer sends either a finish flag, which stops the countdown and re-enables
            // resend, or the remaining time in milliseconds.
            boolean timerFinish = intent.getBooleanExtra("isFinishActivity", false);

            long timeStamp = intent.getLongExtra("extra_time_stamp", 0);
            if (timerFinish) {
                NorviRex.getApp().cancelTimer();
                enableResend(true);
            } else {
                // Formats the remaining milliseconds as minutes and seconds. For example, 125000
                // ms gives 2 minutes and 125 − 120 = 5 seconds, shown as "(02:05)".
                tvTimer.setText("(" + String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(timeStamp),
                        TimeUnit.MILLISECONDS.toSeconds(timeStamp) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(timeStamp))) + ")");
            }

        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering while paused means ticks sent in the background are dropped. A timer that
        // finished in the background does not re-enable resend until the 65-second handler from
        // onCreate runs.
        LocalBroadcastManager.getInstance(VerificationActivity.this).unregisterReceiver(
                mMessageReceiver);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration matches the unregister in onPause, one for one.
        LocalBroadcastManager.getInstance(VerificationActivity.this).registerReceiver(mMessageReceiver,
                new IntentFilter("intent_filter_timer_data"));
    }

    /**
     * Calls the sign-in endpoint, with the TruecallerSDK profile when given, otherwise with
     * number, country code and country id. The response sets newUser, isCampaignStart and isPin on
     * this screen and stores the PIN flag in preferences.
     */
    public final void verifyNumberAndSendOtp(boolean isTrueCaller, TrueProfile trueProfile) {
        getString(R.string.phone_number_with_country_code, countryCode, phoneNo);

        final Dialog pd = Utils.showProgress(VerificationActivity.this, true);

        SigninRequest mSignupRequest = new SigninRequest(phoneNo, countryCode, countryId);

        // The same "sign_in" tag is used for both endpoints, and it is not among the tags
        // cancelled in onStop.
        ApiCallManager.enqueue("sign_in", isTrueCaller ? NorviRex.apiClient.signinTruecaller(Utils.udid(this), trueProfile) : NorviRex.apiClient.signin(Utils.udid(this), mSignupRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(pd);
                if (errorResponse != null) {
                    Logger.d("sign in response: %s", errorResponse.getCode());
                    CommonUtilsKt.showBottomErrorBar(VerificationActivity.this, errorResponse.getMessage());
                    return;
                }

                Logger.d("sign in response: %s", baseResponse);
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                try {
                    JSONObject object = new JSONObject(jsonObject.toString());
                    newUser = object.optBoolean("is_new");
                    // The campaign flag is sent as an int, and only the value 1 counts as true.
                    isCampaignStart = (object.optInt("is_refer_and_earn_start") == 1 ? true : false);
                    isPin = object.optBoolean("is_pin");
                    PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).putBoolean("pref_is_set_pin", isPin);

                    // With a profile the user is logged in right away without any code. The
                    // response's country code replaces the field and is used for the metadata
                    // sync.
                    if (isTrueCaller) {
                        ContentValues[] values = new ContentValues[1];
                        JsonObject user = (JsonObject) baseResponse.getData();
                        user.addProperty("access_token", baseResponse.getAccessToken());
                        NorviRex.getApp().loginUser((JsonObject) baseResponse.getData());
                        object.optString("mobile");
                        countryCode = object.optString("country_code");

                        User u = User.fromJson(user);
                        values[0] = u.getContentValue();
                        NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, values);
                        Utils.logUserData(VerificationActivity.this);
                        if (newUser) {
                            NorviRex.getApp().storeTrueProfile(trueProfile);
                            // Keeps a list of player ids joined by the separator without
                            // duplicates. For example, an empty string becomes "42", and "7"
                            // becomes "7", the separator, then "42", unless 42 is already listed.
                            String userIds = PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).getString("my_player_ids");

                            if (!Arrays.asList(userIds.split(ApiKeys.PLAYER_ID_SEPARATOR)).contains(String.valueOf(u.getUserId()))) {
                                String playerIds = userIds.equalsIgnoreCase("") ? String.valueOf(u.getUserId()) : userIds + ApiKeys.PLAYER_ID_SEPARATOR + String.valueOf(u.getUserId());
                                PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).putString("my_player_ids", playerIds);
                            }
                            // The country code loses its plus sign before the sync, for example
                            // "+44" becomes "44". The country id comes from preferences, not from
                            // this screen.
                            syncData(Utils.udid(VerificationActivity.this), null, null, null, u.getCountryCode().replace("+", ""),
                                    PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).getInteger("pref_country_id"));
                        } else {
                            // A returning user skips the metadata download here and goes through
                            // the background sync job.
                            startSyncServiceJob();
                        }
                    } else {
                        JsonObject jsonResponse = (JsonObject) baseResponse.getData();
                        // Without a profile the server has sent an SMS code. If its message
                        // contains a 5-digit run, that run prefills the field, which auto-submits
                        // it.
                        String lAuthToken = Utils.findTextWithRegex(jsonResponse.get("message").getAsString(), "\\d{5}");
                        if (lAuthToken != null) {
                            etCode.setText(lAuthToken);
                        }
                        // The flag is cleared so that the next submit uses the plain mobile verify
                        // branch instead of TruecallerSDK.
                        VerificationActivity.this.isTrueCaller = false;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The flag is set before the text, because setText fires the TextWatcher. If the message is
     * exactly 5 characters, the auto-submit in that watcher must already see isAutoReadSMS as 1.
     */
    public void recivedSms(String message) {
        try {
            Logger.d("onOTPReceived");
            isAutoReadSMS = 1;
            etCode.setText(message);
            etCode.setSelection(etCode.getText().length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the news feed without clearing the task, unlike the other exits.
     */
    public void resumeAppAsGuest() {
        Utils.hideSoftKeyboard(VerificationActivity.this);

        Intent intent = new Intent(VerificationActivity.this, NewsFeedActivity.class);
        startActivity(intent);
        finish();
    }


    /**
     * Email login. It sends the encrypted country, email, code and pseudo id without a session
     * token, and then branches on whether the server reports a new account.
     */
    public final void verifyEmailOtp() {
        emailOtp = etCode.getText().toString().trim();
        final Dialog pd = Utils.showProgress(VerificationActivity.this, true);
        JsonObject jsonObject = new JsonObject();
        try {

            jsonObject.addProperty(AESUtils.encrypt("country_id"), AESUtils.encrypt(String.valueOf(countryId)));
            jsonObject.addProperty(AESUtils.encrypt("country_code"), AESUtils.encrypt(countryCode));
            jsonObject.addProperty(AESUtils.encrypt("email"), AESUtils.encrypt(emailAddress));
            jsonObject.addProperty(AESUtils.encrypt("otp"), AESUtils.encrypt(emailOtp));
            jsonObject.addProperty(AESUtils.encrypt("sudo_id"), AESUtils.encrypt(PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).getString("key_pseudo_id")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiCallManager.enqueue("verify_otp", NorviRex.apiClient.verifyEMailOtpWithoutUser(Utils.udid(VerificationActivity.this),
                jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(pd);

                if (errorResponse != null) {
                    CommonUtilsKt.showBottomErrorBar(VerificationActivity.this, errorResponse.getMessage());
                    return;
                }

                Logger.d("verify otp response: %s", baseResponse);

                try {
                    // If the response JSON cannot be read, newUser keeps its previous value, which
                    // came from the intent.
                    newUser = baseResponse.getJsonObject().optBoolean("is_new");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Logger.d("newUser " + newUser + "  emailAddress " + emailAddress);

                Utils.logUserData(VerificationActivity.this);

                if (newUser) {

                    try {
                        JSONObject object = baseResponse.getJsonObject();
                        // A new account is logged in here only when a token came back, no name is
                        // set yet, and either verified flag is 1. It then goes straight to
                        // ProfileActivity.
                        if (!Utils.isEmptyString(baseResponse.getAccessToken()) && Utils.isEmptyString(object.optString("name"))
                                && (object.optInt("is_verified") == 1 || object.optInt("is_email_verified") == 1)) {
                            ContentValues[] values = new ContentValues[1];
                            JsonObject user = (JsonObject) baseResponse.getData();
                            user.addProperty("access_token", baseResponse.getAccessToken());
                            User u = User.fromJson(user);
                            NorviRex.getApp().loginUser((JsonObject) baseResponse.getData());
                            values[0] = u.getContentValue();
                            NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, values);
                            Intent intent;
                            intent = new Intent(VerificationActivity.this, ProfileActivity.class);

                            intent.putExtra(MixedStrings.phoneNoKey, phoneNo);
                            intent.putExtra("extra_email_address", emailAddress);
                            intent.putExtra("country_code", countryCode);
                            intent.putExtra("new_user", newUser);
                            intent.putExtra("is_campaign_start", isCampaignStart);
                            intent.putExtra("extra_country_id", countryId);
                            intent.putExtra("extra_otp", emailOtp);

                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } else {
                            // Otherwise resumeApp handles it. With newUser true and an email
                            // present that opens MobileVerificationActivity, without logging the
                            // user in.
                            resumeApp(progressDialog);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    // An existing account is logged in with the token merged into its data, and
                    // its campaign and PIN flags are refreshed before the background sync and
                    // navigation.
                    ContentValues[] values = new ContentValues[1];
                    JsonObject user = (JsonObject) baseResponse.getData();
                    user.addProperty("access_token", baseResponse.getAccessToken());

                    User u = User.fromJson(user);
                    try {
                        isCampaignStart = baseResponse.getJsonObject().optInt("is_refer_and_earn_start") == 1 ? true : false;
                        isPin = baseResponse.getJsonObject().optBoolean("is_pin");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PreferenceUtil.getInstance(VerificationActivity.this, AppConstants.APP_PREF).putBoolean("pref_is_set_pin", isPin);
                    NorviRex.getApp().loginUser((JsonObject) baseResponse.getData());
                    values[0] = u.getContentValue();
                    NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, values);

                    startSyncServiceJob();
                }
            }
        });
    }

    /**
     * Starts the SmsRetriever API, which waits for a matching SMS for a limited time. A match
     * arrives as a system broadcast, not in this method, and both listeners only log the outcome.
     */
    public final void startSmsListener() {
        SmsRetrieverClient mClient = SmsRetriever.getClient(this);
        Task<Void> mTask = mClient.startSmsRetriever();
        mTask.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.d("Successfully started retriever");

            }
        });
        mTask.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                Logger.d("Failed to start retriever");
            }
        });
    }

    /**
     * Clears the static reference to this screen; no listeners or receivers are released here.
     */
    @Override
    public void onDestroy() {
        if (inst == this) {
            inst = null;
        }
        super.onDestroy();
    }
}
