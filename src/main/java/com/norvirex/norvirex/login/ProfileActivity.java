/*
 * Runs the profile-completion step after sign-in: it collects name, optional email, city, playing
 * skills, gender, PIN, a WhatsApp opt-in, an optional referral code and a profile photo. On save
 * it sends an update-profile request, uploads the stored photo if there is one, saves the user
 * locally and shows a non-cancelable PIN bottom sheet. City suggestions come from the local
 * database; when the stored country has no cities, onCreate first downloads them page by page
 * through syncCitiesData and only then builds the autocomplete adapter. cityId is shared state:
 * every text edit clears it, picking a suggestion sets it, and a save with 0 looks the city up by
 * name. The profile image path is kept in camera preferences, where the avatar download handler
 * writes it, setProfileImage and the upload read it, and a successful upload clears it.
 */
package com.norvirex.norvirex.login;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.FilterQueryProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CircularButton;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DownloadImage;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.PinActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.ApiConstant;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.UpdateProfileRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.onboarding.ProfileCameraActivity;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.norvirex.squarecamera.stickercamera.app.camera.CameraManager;
import com.norvirex.squarecamera.stickercamera.app.camera.ui.PhotoProcessActivity;
import com.norvirex.squarecamera.stickercamera.app.model.PhotoItem;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;

import org.chromium.support_lib_boundary.util.constants.SharedStrings;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Uses the PIN field (mPinHiddenEditText) and the setVisibility/setPINListeners helpers that this
 * class calls but does not declare, so the PIN entered here goes into the same update request as
 * the profile fields.
 */
public class ProfileActivity extends PinActivity implements View.OnClickListener, OnPhotoSelect {
    /**
     * Shared by the update, upload and city-sync flows. syncCitiesData only creates a new dialog
     * while this is null, and only its error path sets it back to null.
     */
    public ProgressDialog progressDialog;
    /**
     * Set to true when CAMERA is already held or is granted in onRequestPermissionsResult. Nothing
     * in this class resets it, so after the first grant every later request-code-1 result launches
     * the camera.
     */
    public boolean cameraGranted = false;
    public boolean storageGranted = false;
    @BindView(R.id.edtMobile)
    EditText edtMobile;
    @BindView(R.id.imgVProfilePicture)
    CircleImageView imgVProfilePicture;
    /**
     * Both come from the "extra_email_address" and "country_code" intent extras, but only when a
     * "phone_no" extra is present. A non-empty email locks the email field.
     */
    public String email, countryCode;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.etFullName)
    EditText etFullName;
    @BindView(R.id.etEmail)
    EditText etEmail;
    @BindView(R.id.txtAddPhoto)
    TextView txtAddPhoto;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.imgBatting)
    CircularButton imgBatting;
    @BindView(R.id.imgBowling)
    CircularButton imgBowling;
    @BindView(R.id.imgAllRounder)
    CircularButton imgAllRounder;
    @BindView(R.id.tvBowling)
    public TextView tvBowling;
    @BindView(R.id.tvBatting)
    public TextView tvBatting;
    @BindView(R.id.tvAllRounder)
    public TextView tvAllRounder;
    /**
     * Each flag is toggled by its skill button in onClick and read by getSkills when the request
     * is built. Any combination, including none, is allowed.
     */
    public Boolean battingSelected = false, bowlingSelected = false, allRounderSelected = false;
    @BindView(R.id.tvShowPin)
    TextView tvShowPin;

    @BindView(R.id.radioMale)
    RadioButton radioMale;
    @BindView(R.id.radioFemale)
    RadioButton radioFemale;
    @BindView(R.id.radioNotToSay)
    RadioButton radioNotToSay;
    @BindView(R.id.cbWhatsappUpdate)
    CheckBox cbWhatsappUpdate;
    @BindView(R.id.atCityTown)
    AutoCompleteTextView acCityOrTown;
    @BindView(R.id.imgBlurBackground)
    ImageView imgBlurBackground;

    /**
     * Read in onCreate from the "new_user" extra with a default of true, and passed on by
     * startHomeScreen.
     */
    public boolean newUser;
    /**
     * 0 means no city is resolved. The text watcher sets it to 0 on every edit, a suggestion click
     * sets it to the row's _id, and updateUserProfile falls back to a name lookup while it is
     * still 0.
     */
    public int cityId;
    /**
     * Set only when the file picker returns a non-empty path.
     */
    public File mCurrentSelectFile;
    public ImageFileSelector mImageFileSelector;

    @BindView(R.id.ilFullname)
    TextInputLayout ilayoutfullname;

    @BindView(R.id.ilPhoneNumber)
    TextInputLayout ilPhoneNumber;

    @BindView(R.id.tvEmailInfoText)
    TextView tvEmailInfoText;
    @BindView(R.id.tvLookLikeStar)
    TextView txtLoolLikeStar;
    @BindView(R.id.ilEmail)
    TextInputLayout ilEmail;
    @BindView(R.id.ilLocation)
    TextInputLayout ilLocation;

    @BindView(R.id.etReferralCode)
    EditText etPromoCode;
    @BindView(R.id.ivClearReferralCode)
    ImageView imgReferralCode;

    @BindView(R.id.layRaferralCode)
    LinearLayout layRaferralCode;

    @BindView(R.id.tvApplyNow)
    TextView tvApplyNow;

    @BindView(R.id.lnrApplyCode)
    LinearLayout lnrApplyCode;

    /**
     * Created and registered only when setAdapterForCityTown finds no stored cities. onDestroy
     * unregisters it only if it is non-null.
     */
    public SyncReceiver receiver;
    /**
     * Taken from the "is_campaign_start" extra in initPageControl, which also copies it to
     * "pref_is_campaign_start". gotoDashboard resets that preference to false.
     */
    public Boolean isCampaignStart = false;

    /**
     * Filled with the default display size each time initPageControl runs.
     */
    public Point mSize;
    /**
     * Either shared through sdkCallback or taken from the app in initPageControl.
     * setUserProfileData and saveImage read it and do not check it for null themselves.
     */
    public TrueProfile trueProfile;
    public String phoneNo;
    /**
     * Kept in a field so the handler can read fileOutPath from the same download once it reports
     * back.
     */
    public DownloadImage download;
    /**
     * Only a successful share has an effect: it stores the profile and copies its name and city
     * into the form. A failure is only logged, and a verification request is ignored.
     */
    public final ITrueCallback sdkCallback = new ITrueCallback() {

        @Override
        public void onSuccessProfileShared(TrueProfile profile) {
            Logger.d("Verified Successfully firstName: " + profile.firstName);
            Logger.d("Verified Successfully email: " + profile.email);
            Logger.d("Verified Successfully lastName: " + profile.lastName);
            Logger.d("Verified Successfully phoneNumber: " + profile.phoneNumber);
            Logger.d("Verified Successfully companyName: " + profile.companyName);
            Logger.d("Verified Successfully city: " + profile.city);
            Logger.d("Verified Successfully countryCode: " + profile.countryCode);
            Logger.d("Verified Successfully avatarUrl: " + profile.avatarUrl);
            Logger.d("Verified Successfully url: " + profile.url);
            // Must be assigned before the next call, because setUserProfileData reads the field
            // rather than the callback argument.
            trueProfile = profile;
            setUserProfileData();

        }

        @Override
        public void onFailureProfileShared(TrueError e) {
            Logger.d("onFailureProfileShared: " + e.getErrorType());
        }

        @Override
        public void onVerificationRequired(TrueError error) {
        }
    };
    /**
     * Stays -1 until onCreate loads "pref_country_id". Every city query and the city download are
     * scoped to this value.
     */
    public int countryId = -1;

    /**
     * Runs from onResume and at the start of every onActivityResult, so it repeats over the
     * activity's lifetime. The name field is only filled while it is empty, so a typed name
     * survives. An app-held TrueProfile, however, rewrites name and city on each run, and setting
     * the city text clears cityId through the text watcher.
     */
    public final void initPageControl() {
        // A phone number passed in is shown read-only, so the user cannot edit the number the
        // account was verified with.
        if (getIntent().hasExtra("phone_no")) {
            phoneNo = getIntent().getStringExtra("phone_no");
            email = getIntent().getStringExtra("extra_email_address");
            countryCode = getIntent().getStringExtra("country_code");
            edtMobile.setText(phoneNo);
            edtMobile.setFocusable(false);
            edtMobile.setEnabled(false);
        }
        // The referral-code row is shown only for a campaign start. Without the extra, the
        // visibility from the layout or from an earlier run is left as it was.
        if (getIntent().hasExtra("is_campaign_start")) {
            isCampaignStart = getIntent().getBooleanExtra("is_campaign_start", false);
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_is_campaign_start", isCampaignStart);
            if (isCampaignStart) {
                layRaferralCode.setVisibility(View.VISIBLE);
            } else {

                layRaferralCode.setVisibility(View.GONE);
            }
        }

        Display display = getWindowManager().getDefaultDisplay();
        mSize = new Point();
        display.getSize(mSize);

        imgVProfilePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Logger.d("button clicked");
                requestForCameraPermission();
            }
        });
        imgBatting.setOnClickListener(this);
        imgBowling.setOnClickListener(this);
        imgAllRounder.setOnClickListener(this);
        tvShowPin.setOnClickListener(this);
        btnSave.setOnClickListener(this);

        // Prefills the server-known name only for signed-in (non-guest) users, and only if the
        // field is still empty.
        if (!NorviRex.getApp().isGuestUser() && Utils.isEmptyString(etFullName.getText().toString()) ) {
            etFullName.setText(NorviRex.getApp().getCurrentUser().getName());
        }

        // If sign-up went through the caller-ID profile, its name and city are prefilled and
        // saveImage may start downloading its avatar as the profile photo.
        if (NorviRex.getApp().getTrueProfile() != null) {
            trueProfile = NorviRex.getApp().getTrueProfile();
            setUserProfileData();
            saveImage();

        }

        // A known email is locked and its hint text hidden, so the address sent in the request is
        // the one passed in.
        if (!Utils.isEmptyString(email)) {
            etEmail.setText(email);
            etEmail.setEnabled(false);
            tvEmailInfoText.setVisibility(View.GONE);
        }
    }


    /**
     * Requests the camera permission for the given request code if it is missing.
     *
     * @return true if nothing had to be requested
     */
    private boolean checkAndRequestPermissions(int requestCode) {
        // Read before the branch, but it only counts for request code 1.
        int camera = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        List<String> listPermissionsNeeded = new ArrayList<>();
        // Only code 1 checks the camera, so any other code requests nothing and returns true.
        // Example: code 1 with CAMERA already granted sets cameraGranted, leaves the list empty
        // and returns true, so requestForCameraPermission launches the camera at once.
        if (requestCode == 1) {
            if (camera != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA);
            } else {
                cameraGranted = true;
            }
        }

        if (!listPermissionsNeeded.isEmpty()) {
            // The answer arrives later in onRequestPermissionsResult under the same request code,
            // which is where the camera is launched in this case.
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mImageFileSelector is created in onCreate through initPicker, so it exists by the time
        // state is saved.
        mImageFileSelector.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(final Bundle inState) {
        super.onRestoreInstanceState(inState);
        // Restores the selector's pending state after the activity is recreated. It runs after
        // onCreate, so initPicker has already built the selector.
        mImageFileSelector.onRestoreInstanceState(inState);
    }

    /**
     * Configures the gallery picker. A non-empty result path is remembered and handed to
     * CameraManager as a PhotoItem stamped with the current time; an empty path or an error shows
     * the same bottom error bar.
     */
    private void initPicker() {
        mImageFileSelector = new ImageFileSelector(this);
        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {
                Logger.d("path " + file);
                if (!Utils.isEmptyString(file)) {

                    mCurrentSelectFile = new File(file);
                    Logger.e("mCurrentSelectFile ", "- " + mCurrentSelectFile);
                    CameraManager.getInst().processPhotoItem(ProfileActivity.this, new PhotoItem(file, System.currentTimeMillis()));
                } else {
                    CommonUtilsKt.showBottomErrorBar(ProfileActivity.this, getString(R.string.error_select_file));
                }
            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(ProfileActivity.this, getString(R.string.error_select_file));
            }
        });
    }

    /**
     * Opens the in-app profile camera screen. It is only called once the camera permission is
     * known to be held.
     */
    private void launch() {
        ProfileCameraActivity.Companion.startActivity(this);
    }

    private void requestForCameraPermission() {
        if (checkAndRequestPermissions(1)) {
            launch();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Runs before the result is examined, so the form is refreshed even when the user cancels.
        initPageControl();
        // Any result other than RESULT_OK, including a cancel, resets the picture to the
        // placeholder and returns early, so neither the selector nor the superclass sees it.
        if (resultCode != RESULT_OK) {
            imgVProfilePicture.setImageResource(R.drawable.ic_placeholder_player);
            return;
        }
        if (resultCode == RESULT_OK) {
            // Code 9162 passes the returned URI's path to CameraManager and code 6709 opens
            // PhotoProcessActivity with the returned data. Every other code goes to the image
            // selector.
            if (requestCode == 9162) {
                CameraManager.getInst().processPhotoItem(ProfileActivity.this, new PhotoItem(data.getData().getPath(), System.currentTimeMillis()));
            } else if (requestCode == 6709) {
                Intent intentCrop = new Intent(ProfileActivity.this, PhotoProcessActivity.class);
                intentCrop.setData(data.getData());
                startActivity(intentCrop);
            } else {
                mImageFileSelector.onActivityResult(requestCode, resultCode, data);
            }
        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCameraClick() {

    }

    @Override
    public void onGalleryClick() {
        // Asks the selector for images sized to 1000 by 1000 before opening the gallery.
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.selectImage(this, false);
    }

    @Override
    public void onVideoClick() {

    }

    @Override
    public void onMultiPhotoClick() {

    }

    @Override
    public void onClick(View v) {

        // Each skill button flips its flag. Selected shows a blue shadow and blue label,
        // unselected a black shadow and black label, and the button fill stays white in both
        // states.
        switch (v.getId()) {
            case R.id.btnSave:
                Utils.hideKeyboard(this, v);
                updateUserProfile();
                break;
            case R.id.imgBatting:
                if (battingSelected) {
                    imgBatting.setButtonColor(Color.WHITE);
                    imgBatting.setShadowColor(Color.BLACK);
                    battingSelected = false;
                    tvBatting.setTextColor(Color.BLACK);
                } else {
                    imgBatting.setButtonColor(Color.WHITE);
                    imgBatting.setShadowColor(Color.BLUE);
                    battingSelected = true;
                    tvBatting.setTextColor(Color.BLUE);

                }
                break;
            case R.id.imgBowling:
                if (bowlingSelected) {
                    imgBowling.setButtonColor(Color.WHITE);
                    imgBowling.setShadowColor(Color.BLACK);
                    bowlingSelected = false;
                    tvBowling.setTextColor(Color.BLACK);
                } else {
                    imgBowling.setButtonColor(Color.WHITE);
                    imgBowling.setShadowColor(Color.BLUE);
                    bowlingSelected = true;
                    tvBowling.setTextColor(Color.BLUE);
                }
                break;
            case R.id.imgAllRounder:
                if (allRounderSelected) {
                    imgAllRounder.setButtonColor(Color.WHITE);
                    imgAllRounder.setShadowColor(Color.BLACK);
                    allRounderSelected = false;
                    tvAllRounder.setTextColor(Color.BLACK);
                } else {
                    imgAllRounder.setButtonColor(Color.WHITE);
                    imgAllRounder.setShadowColor(Color.BLUE);
                    allRounderSelected = true;
                    tvAllRounder.setTextColor(Color.BLUE);
                }
                break;

            case R.id.tvShowPin:
                // The label's current text is the only record of the PIN visibility. If it reads
                // show_pin, the PIN is revealed and the label switches to hide_pin, and the
                // reverse otherwise.
                if (tvShowPin.getText().toString().equalsIgnoreCase(getString(R.string.show_pin))) {
                    setVisibility(true);
                    tvShowPin.setText(getString(R.string.hide_pin));
                } else {
                    setVisibility(false);
                    tvShowPin.setText(getString(R.string.show_pin));
                }
                break;
        }
    }

    /**
     * Stops at the first validation failure. On success it resolves the city, sends the request,
     * and on a good reply updates the cached user and hands over to
     * uploadProfilePictureAndGotoDashboard. The progress dialog stays open across both network
     * calls.
     */
    public void updateUserProfile() {
        if (validateFullName()) {

            // A cityId of 0 means no picked suggestion matches the current text, so it is looked up by name
            // instead. A second 0 stops the save before any request is made.
            if (cityId == 0) {
                cityId = NorviRex.getApp().database.getCityIdFromCity(acCityOrTown.getText().toString());
                if (cityId == 0) {
                    CommonUtilsKt.showBottomErrorBar(ProfileActivity.this, getString(R.string.city_no_available));
                    return;
                }
            }
            // Records the typed city text as a user property even if the request later fails.
            FirebaseHelper.getInstance(ProfileActivity.this).setUserProperty("City", acCityOrTown.getText().toString());
            User user = NorviRex.getApp().getCurrentUser();
            // The default of 0 is the same code as male, so a form with no radio button checked is
            // sent as 0.
            int gender = 0;

            // Without a current user nothing is sent and no dialog is shown, so the save button
            // appears to do nothing.
            if (user != null) {
                if (radioMale.isChecked())
                    gender = 0;
                else if (radioFemale.isChecked())
                    gender = 1;
                else if (radioNotToSay.isChecked())
                    gender = 2;

                progressDialog = Utils.showProgress(this, getString(R.string.updating_profile), false);
                // The city id goes as a string, the skills as getSkills' comma list, and the
                // WhatsApp opt-in as 1 or 0. The PIN comes from the inherited hidden PIN field.
                UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest(user.getUserId(),
                        etFullName.getText().toString().trim(),
                        "" + cityId, getSkills(),
                        gender,
                        etEmail.getText().toString(),
                        etPromoCode.getText().toString(), mPinHiddenEditText.getText().toString(), cbWhatsappUpdate.isChecked() ? 1 : 0
                );

                // Tagged "update_profile" so that onStop can cancel it when the screen stops.
                ApiCallManager.enqueue("update_profile", NorviRex.apiClient.updateUserProfile(Utils.udid(this), user.getAccessToken(),
                        updateProfileRequest), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // Only the error path hides the dialog here. On success it stays open
                        // until the upload step hides it.
                        if (errorResponse != null) {
                            Utils.hideProgress(progressDialog);
                            CommonUtilsKt.showBottomErrorBar(ProfileActivity.this, errorResponse.getMessage());
                            return;
                        }

                        try {
                            FirebaseHelper.getInstance(ProfileActivity.this).logEvent("sign_up");

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        User user = NorviRex.getApp().getCurrentUser();
                        Logger.d("update profile response" + baseResponse.getData().toString());
                        // Marked before the reply data is read, so it is set whenever the server
                        // accepts the update.
                        PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.APP_PREF).putBoolean("key_is_first_time_user", true);
                        JsonObject jsonObject = (JsonObject) baseResponse.getData();
                        // Name, skill and city id are overwritten only when the reply contains
                        // them. The email is taken from the form, and only when it is non-empty.
                        if (jsonObject.has("name")) {
                            user.setName(jsonObject.get("name").getAsString());
                        }

                        if (jsonObject.has("player_skill")) {
                            user.setPlayerSkill(jsonObject.get("player_skill").getAsString());
                        }

                        if (jsonObject.has(ApiConstant.UpdateUserProfile.CITY_ID)) {
                            user.setCityId(jsonObject.get(ApiConstant.UpdateUserProfile.CITY_ID).getAsInt());
                        }

                        if (!Utils.isEmptyString(etEmail.getText().toString())) {
                            user.setEmail(etEmail.getText().toString());
                        }

                        // Persists the updated user, then drops the shared caller-ID profile so
                        // that a later run of initPageControl does not prefill from it again.
                        NorviRex.getApp().loginUser(user.toJson());
                        NorviRex.getApp().clearTrueProfile();
                        uploadProfilePictureAndGotoDashboard();
                    }
                });
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (receiver != null)
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    /**
     * If the country has no stored cities, this resets "sync_date_time" to 0, queues the metadata
     * job, shows a progress dialog, registers a receiver for "intent_action_metadata_sync" and
     * returns without an adapter. Otherwise it wires up the autocomplete, and the adapter keeps
     * using the cursor, so it is not closed here.
     */
    private void setAdapterForCityTown() {

        Cursor cursor = NorviRex.getApp().database.getCitiesCursorOfCountry(countryId);
        if (cursor == null || cursor.getCount() == 0) {
            // No cities stored yet: start the metadata sync and wait for its broadcast
            if (cursor != null) cursor.close();
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putLong("sync_date_time", 0);
            MetaDataIntentJobService.enqueueWork(this, new Intent(this, MetaDataIntentJobService.class));
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false);
            receiver = new SyncReceiver();
            LocalBroadcastManager.getInstance(this).registerReceiver(receiver, new IntentFilter("intent_action_metadata_sync"));
            return;
        }


        // Suggestions appear only after two characters have been typed.
        acCityOrTown.setThreshold(2);

        final Cursor cursorCity = cursor;

        //Column shown in the suggestion list
        final String[] columns = new String[]{"cityName"};

        //View that receives the column
        final int[] widgets = new int[]{android.R.id.text1};

        // Creating an Adapter and setting it to the list.
        final SimpleCursorAdapter adapter1 = new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, cursorCity, columns, widgets);

        //Setting the cursor to string converter.
        adapter1.setCursorToStringConverter(new SimpleCursorAdapter.CursorToStringConverter() {

            @Override
            public CharSequence convertToString(android.database.Cursor cursor) {
                // Getting the string value from a particular column of the cursor
                String temp = cursor.getString(cursor.getColumnIndexOrThrow(NorviRexContract.CityMaster.C_CITYNAME));
                return temp;

            }

        });
        //Filtering by the typed text.
        adapter1.setFilterQueryProvider(new FilterQueryProvider() {
            @Override
            public android.database.Cursor runQuery(CharSequence queryString) {
                android.database.Cursor cursor = null;
                Logger.d(SharedStrings.filterQueryLogPrefix + queryString);
                // Each filter pass runs a fresh keyword query restricted to the same countryId,
                // and the adapter swaps to the returned cursor.
                cursor = NorviRex.getApp().database.getCitiesCursorByKeyword(queryString.toString(), countryId);

                return cursor;
            }
        });
        acCityOrTown.setAdapter(adapter1);
        //Sets the OnItemClickListener for the AutoCompleteTextView.
        acCityOrTown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                Utils.hideSoftKeyboard(ProfileActivity.this);
                // AutoCompleteTextView replaces the text before it calls this listener, so the
                // watcher first sets cityId to 0 and the line below then sets it to the row's id.
                Cursor cursor = (Cursor) adapter1.getItem(position);

                if (cursor != null) {
                    // The adapter returns the cursor positioned on the clicked row
                    cityId = cursor.getInt(cursor.getColumnIndex("_id"));
                }

            }
        });

    }

    /**
     * Clears the task so Back cannot return to this screen, and forwards newUser and the resolved
     * cityId.
     */
    public void startHomeScreen() {
        Intent intent = Utils.getIntentAfterLogin(this);
        intent.putExtra("new_user", newUser);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("cityId", cityId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtains the analytics helper before the layout is set; the same instance is used for the
        // property and events logged later.
        FirebaseHelper.getInstance(ProfileActivity.this);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);

        layoutNoInternet.setVisibility(View.GONE);
        // Marks the profile flow as in progress. gotoDashboard sets this back to false once the
        // profile is saved.
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("profile_flow_started", true);

        // When offline, the no-internet view replaces the profile layout and its retry restarts
        // the city download from the first page.
        if (!Utils.isNetworkAvailable(this)) {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layoutProfile, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    syncCitiesData(Utils.udid(ProfileActivity.this), null, null);
                }
            });
        }
        acCityOrTown.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                Utils.hideSoftKeyboard(ProfileActivity.this);
                return true;
            }
            return false;
        });

        acCityOrTown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including text set by code such as setUserProfileData, invalidates the
                // picked city. A save then looks the city up by name unless a suggestion is picked
                // again.
                cityId = 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        txtAddPhoto.setOnClickListener(view -> imgVProfilePicture.callOnClick());
        imgReferralCode.setOnClickListener(view -> etPromoCode.setText(""));

        newUser = getIntent().getBooleanExtra("new_user", true);
        countryId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_country_id");

        // Used only to test for stored cities and closed a few lines below in both branches,
        // because setAdapterForCityTown opens its own cursor.
        Cursor cursor = NorviRex.getApp().database.getCitiesCursorOfCountry(countryId);

        if (cursor == null || cursor.getCount() == 0) {

            // The download starts whether or not the device is online. If it fails, the retry from
            // the offline view starts it again.
            syncCitiesData(Utils.udid(this), null, null);
        } else
            setAdapterForCityTown();


        if (cursor != null) cursor.close();
        init();
        // The selector must exist before onRestoreInstanceState, onSaveInstanceState and
        // onRequestPermissionsResult, all of which call it.
        initPicker();
        setPINListeners();
        // Starts with the PIN hidden; tvShowPin's text is then expected to read show_pin so its
        // toggle stays in step.
        setVisibility(false);
        try {
            FirebaseHelper.getInstance(ProfileActivity.this).logEvent("profile_complete_screen");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Swaps the referral prompt for the code entry row. Nothing here swaps it back.
        tvApplyNow.setOnClickListener(view -> {
            layRaferralCode.setVisibility(View.GONE);
            lnrApplyCode.setVisibility(View.VISIBLE);
        });


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 1: {
                // Looks only at CAMERA among the returned permissions. A denial leaves
                // cameraGranted as it was, so no camera is launched unless it was granted earlier.
                if (grantResults.length > 0) {
                    for (int i = 0; i < permissions.length; i++) {
                        String permission = permissions[i];
                        if (permission.equals(Manifest.permission.CAMERA)) {
                            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                                Logger.e("msgCAMERA granted");

                                cameraGranted = true;
                            }
                        }
                    }
                }
                if (cameraGranted) {
                    launch();
                }

                break;
            }


            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // Reached for every request code, including 1, so the selector also sees the camera
        // result.
        mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity, and the superclass result is still returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public class SyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    public static void dismiss(Dialog dialog) {
        dialog.dismiss();
    }

    @Override
    public void onResume() {
        super.onResume();
        initPageControl();
        setProfileImage();
    }

    /**
     * The avatar is downloaded only when no photo path is stored yet and the caller-ID profile has
     * an avatar URL. Otherwise the stored photo, or the default picture, is shown at once.
     */
    public void saveImage() {


        if (Utils.isEmptyString(PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.CAMERA_PREF).getString(AppConstants.KEY_PROFILE_IMAGE_PATH)) && trueProfile != null && !Utils.isEmptyString(trueProfile.avatarUrl)) {

            // Completion is reported through handler, which saves the file path and refreshes the
            // image.
            download = new DownloadImage(this, handler);
            download.execute(trueProfile.avatarUrl);
        } else
            setProfileImage();

    }

    /**
     * An empty stored path shows the default user picture. A stored path decodes that file and
     * switches the labels to the finish-profile text and the change action.
     */
    public final void setProfileImage() {
        String filePath = PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.CAMERA_PREF).getString(AppConstants.KEY_PROFILE_IMAGE_PATH);

        if (filePath.equalsIgnoreCase(""))
            imgVProfilePicture.setImageResource(R.drawable.user);
        else {
            imgVProfilePicture.setImageBitmap(BitmapFactory.decodeFile(filePath));
            txtLoolLikeStar.setText(getString(R.string.label_look_like_star_finish_profile));
            txtLoolLikeStar.setGravity(Gravity.CENTER);
            txtAddPhoto.setText(getString(R.string.change));
        }
    }

    /**
     * Checks more than the name. The name must be non-blank, contain a space after trimming and
     * pass Utils.isNameValid; the email is checked only when filled in; the city must be
     * non-blank. For example, "Ravi" fails the space check, while "Ravi Kumar" goes on to
     * isNameValid. The first failure shows its error, focuses that field and returns false.
     */
    public final boolean validateFullName() {
        if (etFullName.getText().toString().trim().isEmpty()) {
            ilayoutfullname.setError(getString(R.string.hint_full_name));
            etFullName.requestFocus();
            return false;
        } else {
            ilayoutfullname.setErrorEnabled(false);
        }

        if (!etFullName.getText().toString().trim().contains(" ")) {
            ilayoutfullname.setError(getString(R.string.hint_full_name));
            etFullName.requestFocus();
            return false;
        } else ilayoutfullname.setErrorEnabled(false);


        if (!Utils.isNameValid(etFullName.getText().toString().trim())) {
            ilayoutfullname.setError(getString(R.string.error_please_valid_name));
            etFullName.requestFocus();
            return false;
        }

        ilayoutfullname.setErrorEnabled(false);

        // Email is optional, so an empty field passes and only a non-empty one is checked for
        // format.
        if (!Utils.isEmptyString(etEmail.getText().toString())) {
            if (!Utils.isEmailValid(etEmail.getText().toString())) {
                ilEmail.setError(getString(R.string.error_please_enter_valid_email));
                etEmail.requestFocus();
                return false;
            }
        }

        if (TextUtils.isEmpty(acCityOrTown.getText().toString().trim())) {
            ilLocation.setError(getString(R.string.error_please_enter_location));
            acCityOrTown.requestFocus();
            return false;
        }


        return true;
    }

    /**
     * Joins the selected skills with commas and strips one trailing comma. Batting and bowling
     * give "BAT,BOWL," which becomes "BAT,BOWL"; all three give "BAT,BOWL,ALL"; none gives "".
     */
    public final String getSkills() {
        StringBuilder builder = new StringBuilder();
        if (battingSelected) {
            builder.append("BAT");
            builder.append(",");
        }
        if (bowlingSelected) {
            builder.append("BOWL");
            builder.append(",");
        }

        if (allRounderSelected) {
            builder.append("ALL");

        }

        String skills = builder.toString();


        if (skills.endsWith(","))
            skills = skills.substring(0, skills.length() - 1);
        return skills;
    }

    private void startSyncServiceJob() {

        MetaDataIntentJobService.enqueueWork(ProfileActivity.this, new Intent(ProfileActivity.this, MetaDataIntentJobService.class));
    }

    /**
     * With no stored photo path it hides the dialog and goes straight to the dashboard step.
     * Without a current user it only hides the dialog. Otherwise it uploads the file tagged
     * "upload_media", and on success stores the returned URL on the user, clears the saved path
     * and continues; an error shows its message and the screen stays open.
     */
    public final void uploadProfilePictureAndGotoDashboard() {
        String filePath = PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.CAMERA_PREF).getString(AppConstants.KEY_PROFILE_IMAGE_PATH);

        Logger.d("Profile pic file path: %s" + filePath);

        final User user = NorviRex.getApp().getCurrentUser();

        if (filePath.trim().length() == 0) {
            Utils.hideProgress(progressDialog);
            gotoDashboard();
            return;

        }

        if (user == null) {
            Utils.hideProgress(progressDialog);
            return;
        }
        MultipartBody.Part body = ProgressRequestBody.createMultipartBodyPart(new File(filePath), new ProgressRequestBody.UploadCallbacks() {
            @Override
            public void onProgressUpdate(int percentage) {
                Logger.i("Upload progress: %d" + percentage);
            }
        });

        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(ProfileActivity.this),
                user.getAccessToken(), user.getUserId(), null, null, null, null, null, null, null, null, null, null
                , null, body), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Hidden before the error check, so the dialog closes whether the upload succeeds
                // or fails.
                Utils.hideProgress(progressDialog);
                if (errorResponse != null) {
                    CommonUtilsKt.showBottomErrorBar(ProfileActivity.this, errorResponse.getMessage());
                    return;
                }
                NorviRex.getApp().clearTrueProfile();
                Logger.d("Upload response: %s" + baseResponse);
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                String mediaUrl = jsonObject.get("url").getAsString();
                user.setProfilePhoto(mediaUrl);
                // Clearing the path means a later save will not upload the same photo again.
                PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
                gotoDashboard();
            }
        });
    }


    /**
     * Queues the metadata sync job, stores the current user in the user table, records its id in
     * "my_player_ids", resets the flow and campaign flags and shows the PIN sheet.
     */
    public final void gotoDashboard() {

        startSyncServiceJob();
        NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{NorviRex.getApp().getCurrentUser().getContentValue()});
        User user = NorviRex.getApp().getCurrentUser();
        String ids = PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.APP_PREF).getString("my_player_ids");
        // The id is only appended when absent from the comma list. With "12,40" and user 7 the
        // list becomes "12,40,7"; an empty string splits to a single "" entry, so the first id is
        // stored alone as "7".
        if (!Arrays.asList(ids.split(",")).contains(String.valueOf(user.getUserId()))) {
            if (ids.equalsIgnoreCase(""))
                ids = String.valueOf(user.getUserId());
            else
                ids = ids + "," + String.valueOf(user.getUserId());
            PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.APP_PREF).putString("my_player_ids", ids);
        }

        PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.APP_PREF).putBoolean("profile_flow_started", false);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("pref_is_campaign_start", false);

        // Made non-cancelable so the PIN step cannot be dismissed with Back or by tapping outside.
        // The verify string is used as the fragment tag.
        SetResetPinBottomSheetFragmentKt fragment = SetResetPinBottomSheetFragmentKt.Companion.newInstance();
        fragment.setCancelable(false);
        fragment.show(getSupportFragmentManager(), getString(R.string.verify));
    }

    /**
     * Downloads the cities of the selected country page by page and stores them.
     */
    public final void syncCitiesData(final String udid, final Long page, final Long datetime) {
        // A dialog is only created when none exists and the activity is not finishing. Any
        // exception while showing it is ignored, so the download still proceeds.
        if (progressDialog == null) {
            if (!isFinishing()) {
                try {
                    progressDialog = Utils.showProgress(this, getString(R.string.loadin_country_data), false);
                } catch (Exception e) {
                }
            }
        }
        // Cities come down in pages of up to 1000. Each reply gives the page and datetime for the
        // next request, and the adapter is only built after the last page. An error reply stops
        // the download; Retry on the no-internet view of a screen opened offline starts it again.
        ApiCallManager.enqueue("get_metadata", NorviRex.apiClient.getCities(udid, countryId, page, datetime, 1000), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Utils.hideProgress(progressDialog);
                    // Nulled so the next call, for example a retry from the offline view, shows a
                    // fresh dialog.
                    progressDialog = null;
                    Logger.d(errorResponse.getMessage());
                } else {
                    Logger.d("Cities", "response: " + baseResponse);
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            // Each city on the page is turned into ContentValues and the whole
                            // page is inserted in one call. A parse error abandons the rest of
                            // that page, but paging still continues below.
                            ContentValues[] contentValues = new ContentValues[jsonArray.length()];
                            for (int i = 0; i < jsonArray.length(); i++) {
                                City city = new City(jsonArray.getJSONObject(i));
                                contentValues[i] = city.getContentValue();
                            }
                            NorviRex.getApp().database.insert(NorviRexContract.CityMaster.TABLE, contentValues);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                        // Requests the next page with the page number and datetime from this
                        // reply.
                        syncCitiesData(udid, baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
                    } else {
                        Utils.hideProgress(progressDialog);
                        // After the last page the adapter is built. If the download stored no
                        // cities for this country, setAdapterForCityTown falls into its empty path
                        // and starts the metadata job instead.
                        setAdapterForCityTown();
                    }
                }

            }
        });
    }


    public final void setUserProfileData() {
        // The name is first and last joined by a space, or empty when there is no first name. For
        // example, first "Asha" with no last name gives "Asha " with a trailing space, which
        // validation trims.
        etFullName.setText(Utils.isEmptyString(trueProfile.firstName) ? "" : trueProfile.firstName + " " + (Utils.isEmptyString(trueProfile.lastName) ? "" : trueProfile.lastName));
        // Setting the city text triggers the text watcher, so cityId drops to 0 and the save will
        // look the city up by name.
        acCityOrTown.setText(trueProfile.city);
    }

    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A what of 0 is taken as a finished download: the output path is saved and the image
            // refreshed. Any other value is ignored.
            int filesize = msg.what;

            if (filesize == 0) {
                if (download != null) {
                    PreferenceUtil.getInstance(ProfileActivity.this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, download.fileOutPath);
                    setProfileImage();
                }
            }
        }
    };

    @Override
    public void onStop() {

        // Only the profile update and photo upload are cancelled when the screen stops; the city
        // download is left running.
        ApiCallManager.cancelCall("upload_media");
        ApiCallManager.cancelCall("update_profile");
        super.onStop();
    }
}
