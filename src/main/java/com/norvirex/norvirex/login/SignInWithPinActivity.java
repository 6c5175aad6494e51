/*
 * Runs the PIN sign-in screen. It reads the phone number, email and country code from the
 * launching intent and collects a four-digit PIN through the inherited PIN fields. It then posts
 * the PIN to the phone or email sign-in endpoint, depending on whether an email was supplied.
 * Finishing the PIN follows the same path as tapping Done. On success the returned user data gets
 * the access token added, is handed to the app and stored in the user table, and the PIN flag is
 * saved; a metadata sync job is then queued and the next screen opens with a cleared back stack.
 * The forgot-PIN path instead requests a new one-time code and opens the verification screen in
 * reset mode.
 */
package com.norvirex.norvirex.login;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.PinActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ResendOtpRequest;
import com.norvirex.norvirex.api.request.SigninPinRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.User;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import retrofit2.Call;

/**
 * Extends PinActivity, which supplies mPinHiddenEditText, the digit fields, clearPin and the other
 * PIN helpers used here. Done, show-PIN and cancel go through onClick below, while back and
 * forgot-PIN are wired by the generated binding.
 */
public class SignInWithPinActivity extends PinActivity implements View.OnClickListener {

    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.btnShowPin)
    Button btnShowPin;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.tvWelcomeMessage)
    TextView tvWelcomeMessage;
    @BindView(R.id.btnForgotPin)
    Button btnForgotPin;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * Phone number, email and country code are read from the intent extras and stay null when an
     * extra is absent. Utils.isEmptyString(email) chooses between the phone and email endpoints in
     * both API calls.
     */
    public String phoneNo;
    public String email;
    public ProgressDialog progressDialog;
    /**
     * Read in resumeApp to choose between the profile screen and the normal post-login screen.
     */
    public boolean newUser;
    public String countryCode;
    /**
     * Compares the root view height with the visible window frame plus the status and navigation
     * bar heights. Any remaining gap means the soft keyboard covers part of the screen, and the
     * form is scrolled to match.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // System bar heights are looked up by name among the platform's resources;
                    // when an identifier is not found, that height stays 0.
                    int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
                    int navHeight = 0;
                    if (resourceId > 0) {
                        navHeight = getResources().getDimensionPixelSize(resourceId);
                    }

                    resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                    int statusBarHeight = 0;
                    if (resourceId > 0) {
                        statusBarHeight = getResources().getDimensionPixelSize(resourceId);
                    }

                    Rect r = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = scrollView.getRootView().getHeight();
                    // Example: root 1920, status bar 63, nav bar 126, visible frame 1731 gives 0,
                    // so keyboard hidden; with the frame shrunk to 900 the gap is 831, so keyboard
                    // shown.
                    int heightDiff = screenHeight - (statusBarHeight + navHeight + r.height());
                    // With no gap the form scrolls to the top; otherwise it scrolls to the bottom
                    // so the lower controls sit above the keyboard.
                    if (heightDiff <= 0) {
                        scrollView.fullScroll(View.FOCUS_UP);
                    } else {
                        scrollView.fullScroll(View.FOCUS_DOWN);
                    }
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseHelper.getInstance(this);
        setContentView(R.layout.activity_sign_in_pin);
        // Must follow setContentView, because the generated binding looks the views up in the
        // inflated layout and throws if a required one is missing.
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        btnDone.setOnClickListener(this);
        btnShowPin.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // The accent colour is applied only when an app config exists; otherwise the layout's own
        // colour stays.
        if (NorviRex.getApp().getYourAppConfig() != null) {
            btnForgotPin.setTextColor(Color.parseColor(NorviRex.getApp().getYourAppConfig().getColorAccent()));
        }

        if (getIntent() != null) {
            if (getIntent().hasExtra("phone_no")) {
                phoneNo = getIntent().getExtras().getString("phone_no");
            }
        }

        if (getIntent() != null) {
            if (getIntent().hasExtra("extra_email_address")) {
                email = getIntent().getExtras().getString("extra_email_address");
            }
        }

        if (getIntent() != null) {
            if (getIntent().hasExtra("country_code")) {
                countryCode = getIntent().getExtras().getString("country_code");
            }
        }

        if (getIntent() != null) {
            if (getIntent().hasExtra("playerName")) {
                // The greeting is shown with the player name on its own line after a comma and a
                // newline.
                tvWelcomeMessage.setText(getString(R.string.welcome_back) + ",\n" + getIntent().getExtras().getString("playerName"));
            }
        }

        // Sets up the inherited PIN fields and listeners, then starts with the digits masked.
        init();
        setPINListeners();
        setVisibility(false);

        mPinHiddenEditText.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                // The keyboard's Done action only hides the keyboard and consumes the event;
                // submission happens through completePin or the Done button.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    Utils.hideKeyboard(SignInWithPinActivity.this, mPinHiddenEditText);
                    return true; // consume.
                }
                return false; // pass on to other listeners.
            }
        });


        // Without a network the no-internet layout is shown in place of the sign-up layout.
        if (!Utils.isNetworkAvailable(this))
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layoutSignUp);

        ivBack.setVisibility(View.VISIBLE);
        // The 1000 ms delay lets the first layout pass finish before the form is scrolled to the
        // bottom.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        }, 1000L);

        mPinFirstDigitEditText.requestFocus();
        Utils.showKeyboard(this, mPinHiddenEditText);
        tvMessage.setText(Utils.getSpanTextSingle(this, getString(R.string.enter_pin_msg), getString(R.string.pin)));
    }

    @OnClick(R.id.ivBack)
    public void ivBack(View view) {
        finish();
    }

    /**
     * Hides the dialog passed in, then routes new users to the profile screen with their phone
     * details, and everyone else to the post-login screen.
     */
    private void resumeApp(ProgressDialog progressDialog) {
        Utils.hideProgress(progressDialog);
        if (newUser) {
            Intent intent = new Intent(this, ProfileActivity.class);
            intent.putExtra("phone_no", phoneNo);
            intent.putExtra("country_code", countryCode);
            intent.putExtra("new_user", newUser);
            // NEW_TASK with CLEAR_TASK drops the whole sign-in back stack, so Back cannot return
            // here.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            gotoMainActivity();
        }
    }

    /**
     * Queues the metadata sync as background work before leaving, so it runs even after this
     * activity finishes.
     */
    private void startSyncServiceJob() {
        Intent intentService = new Intent(SignInWithPinActivity.this, MetaDataIntentJobService.class);
        MetaDataIntentJobService.enqueueWork(SignInWithPinActivity.this, intentService);
        resumeApp(progressDialog);
    }

    private void gotoMainActivity() {
        Intent i = Utils.getIntentAfterLogin(this);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(i);
        // finish follows startActivity; with the task already cleared, this is an explicit close
        // of this screen.
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDone:
                Utils.hideKeyboard(this, mPinHiddenEditText);
                // The PIN must pass validate before any request is sent; otherwise only an error
                // bar is shown.
                if (!validate()) {
                    CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_set_pin_msg));
                    return;
                }
                loginApiCall(mPinHiddenEditText.getText().toString());

                break;
            case R.id.btnShowPin:
                // The toggle is decided by the button's current label, compared case-insensitively
                // with the show-PIN string.
                if (btnShowPin.getText().toString().equalsIgnoreCase(getString(R.string.show_pin))) {
                    setVisibility(true);
                    btnShowPin.setText(getString(R.string.hide_pin));
                } else {
                    setVisibility(false);
                    btnShowPin.setText(getString(R.string.show_pin));
                }
                break;
            case R.id.btnCancel:
                finish();

                break;
        }
    }

    /**
     * Sends the PIN to the sign-in endpoint, then on success stores the session and moves on. The
     * progress dialog is a local, closed over by the callback, so each call hides its own dialog.
     */
    public final void loginApiCall(String mPIN) {

        // Used only in the progress message, as the country code and phone number combined by the
        // format string; an email, when present, is shown instead.
        String phoneNumberWithCode = getString(R.string.phone_number_with_country_code, countryCode, phoneNo);
        final ProgressDialog progressDialog = Utils.showProgress(this, getString(R.string.msg_verify_phone,
                !Utils.isEmptyString(email) ? email : phoneNumberWithCode), false);

        Call<JsonObject> call;
        if (Utils.isEmptyString(email)) {
            // Both request forms carry the pseudo id stored in app preferences; the email form
            // adds the email address.
            SigninPinRequest request = new SigninPinRequest(phoneNo, countryCode, mPIN, PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_pseudo_id"));
            call = NorviRex.apiClient.signinWithPin(Utils.udid(this), request);
        } else {
            SigninPinRequest request = new SigninPinRequest(phoneNo, countryCode, mPIN, email, PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_pseudo_id"));
            call = NorviRex.apiClient.signinWithPinEmail(Utils.udid(this), request);
        }

        // The "sign_in" tag is the one onStop cancels, so leaving the screen abandons a pending
        // login.
        ApiCallManager.enqueue("sign_in", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                Utils.hideProgress(progressDialog);
                // On failure the server message shows for 5000 ms and the entered digits are
                // cleared, ready for another try.
                if (errorResponse != null) {
                    Logger.d("signinWithPin: %s", errorResponse);
                    CommonUtilsKt.showBottomErrorBar(SignInWithPinActivity.this, errorResponse.getMessage(), 5000L);
                    clearPin();
                    return;
                }

                // The analytics event is wrapped so a failure there cannot stop the login from
                // completing.
                try {
                    FirebaseHelper.getInstance(SignInWithPinActivity.this)
                            .logEvent("log_in", "item_name", "PIN",
                                    "IS_EMAIL", Utils.isEmptyString(email) ? "false" : "true",
                                    "is_new", "false");

                } catch (Exception e) {
                    e.printStackTrace();
                }

                NorviRex.getApp().cancelTimer();
                Logger.d("signinWithPin: %s", response);
                // Save access_token and user data to local database
                JsonObject jsonObject = (JsonObject) (response.getData());
                // The access token from the response is added to the user data before loginUser
                // and User.fromJson read it.
                jsonObject.addProperty("access_token", response.getAccessToken());
                NorviRex.getApp().loginUser(((JsonObject) response.getData()));
                User user = User.fromJson(jsonObject);
                Utils.logUserData(SignInWithPinActivity.this);
                NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{user.getContentValue()});
                // Records that a PIN exists for this install after the user row is inserted.
                PreferenceUtil.getInstance(SignInWithPinActivity.this, AppConstants.APP_PREF).putBoolean("pref_is_set_pin", true);

                // Called last, because it leads to resumeApp, which leaves this screen.
                startSyncServiceJob();
            }
        });
    }

    @Override
    public void onStop() {
        // Cancels an in-flight sign-in before the activity stops, so its callback does not run
        // against a screen that is no longer visible.
        ApiCallManager.cancelCall("sign_in");
        super.onStop();
    }

    @Override
    public void completePin(String pin) {
        super.completePin(pin);
        Logger.d("PIN entered");
        // Finishing the PIN programmatically clicks Done, reusing onClick's validation and login
        // call.
        btnDone.callOnClick();
    }

    private boolean validate() {
        // True only for exactly four characters: "1234" passes, while "" and "123" fail.
        return !(Utils.isEmptyString(mPinHiddenEditText.getText().toString())
                || !(mPinHiddenEditText.getText().toString().length() == 4));
    }

    @Override
    public void afterTextChanged(Editable editable) {
        super.afterTextChanged(editable);
    }

    @OnClick(R.id.btnForgotPin)
    public void onForgotPinClick(View view) {
        // Clears any partly entered PIN before requesting a reset code.
        clearPin();
        resetOtpApiCall();
    }

    /**
     * Asks the server to send a new one-time code, by phone or by email, and on success opens the
     * verification screen in reset mode.
     */
    public final void resetOtpApiCall() {

        Call<JsonObject> call;
        if (Utils.isEmptyString(email)) {
            ResendOtpRequest request = new ResendOtpRequest(phoneNo, countryCode);
            call = NorviRex.apiClient.resendOtp(Utils.udid(this), request);
        } else {
            // The email variant sends no phone number, only the country code and the email.
            ResendOtpRequest request = new ResendOtpRequest(null, countryCode, email);
            call = NorviRex.apiClient.resendOtpViaEmail(Utils.udid(this), request);
        }

        ApiCallManager.enqueue("resend_otp", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                if (errorResponse != null) {
                    Logger.d("ERROR " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(SignInWithPinActivity.this, errorResponse.getMessage());
                    return;
                }
                Logger.d("otp response: %s" + response);
                // The code screen is started only after a successful response; the response data
                // must contain a "message" string.
                String message = ((JsonObject) response.getData()).get("message").getAsString();
                Intent intent = new Intent(SignInWithPinActivity.this, VerificationActivity.class);
                intent.putExtra("extra_is_reset_flow", true);
                if (Utils.isEmptyString(email)) {
                    intent.putExtra("phone_no", phoneNo);
                } else {
                    intent.putExtra("extra_email_address", email);
                }
                intent.putExtra("country_code", countryCode);
                // Forwards the user id only when the launching intent carried one.
                if (getIntent().hasExtra("extra_user_id")) {
                    intent.putExtra("extra_user_id", getIntent().getExtras().getInt("extra_user_id"));
                }

                // If the message contains five consecutive digits, for example "code 48213", the
                // match is passed along so the next screen can use it.
                String OTP = Utils.findTextWithRegex(message, "\\d{5}");
                if (OTP != null)
                    intent.putExtra("otp_from_api_response", OTP);

                startActivity(intent);
            }
        });
    }

}
