/*
 * Lets a user edit a team passed in through the intent (its name, city, captain name and mobile,
 * whether the captain may add players, and its logo) or delete it. onCreate fills the form from
 * that team. The city field offers suggestions from cities stored in the local database; when none
 * are stored, a metadata sync is started behind a progress dialog, and SyncReceiver refills the
 * field once the sync broadcast arrives. Saving runs validate, then updateTeamApiCall. On success
 * the team is updated in memory and in the local team table, a newly chosen logo is uploaded, and
 * a rename then goes through the contact-us request. backIntent finally hands the team back to the
 * caller.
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
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.team.AddPlayerViaContactsActivityKt;
import com.norvirex.norvirex.tournament.SelectTournamentGalleryKt;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.deepakkumardk.kontactpickerlib.model.MyContacts;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.yalantis.ucrop.UCropMulti;
import com.yalantis.ucrop.model.CutInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen to edit or delete an existing team's profile (name, city, logo and captain).
 */
public class EditTeamProfileActivity extends ScreenCaptureActivity implements View.OnClickListener, OnPhotoSelect {

    @BindView(R.id.tvCaptainCountryCode)
    TextView tvCaptainCountryCode;
    @BindView(R.id.etCaptainPhoneNumber)
    EditText etCaptainPhoneNumber;
    @BindView(R.id.etSearchName)
    EditText edtSearchName;
    @BindView(R.id.atCityTown)
    AutoCompleteTextView acCityOrTown;
    @BindView(R.id.etCaptainName)
    EditText etCaptainName;
    @BindView(R.id.cbAddMySelf)
    CheckBox cbAddMySelf;
    @BindView(R.id.cbLetCaptainAddPlayer)
    CheckBox cbLetCaptainAddPlayer;
    @BindView(R.id.btnAdd)
    Button btnDone;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.imgVTeamProfilePicture)
    CircleImageView imgVTeamProfilePicture;
    @BindView(R.id.tvAddTeamLogoText)
    TextView tvAddTeamLogoText;
    @BindView(R.id.tvCircleOverlayButton)
    TextView tvCircleOverlayButton;
    @BindView(R.id.ilLocation)
    TextInputLayout ilLocation;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    @BindView(R.id.ilCaptainName)
    TextInputLayout ilCaptainName;
    /**
     * Shown while metadata loads; onResume treats it still showing as a sign that the wait for the
     * sync is unfinished.
     */
    public ProgressDialog progressDialog;
    /**
     * Non-null only while registered with LocalBroadcastManager; onPause unregisters and clears
     * it, so a null value lets registration happen again without a second registration.
     */
    public SyncReceiver receiver;
    @BindView(R.id.ivPickFromContact)
    ImageView ivPickFromContact;
    /**
     * Set to the team's name just before a successful update renames mTeam, so the contact-us
     * message can quote both the old and the new name.
     */
    public String teamNameOld;
    /**
     * cityId is the stored id of the chosen city, 0 when none is resolved; minLength and maxLength
     * bound the captain's mobile length and stay 0 when the country sets no mobile limits, in
     * which case the length checks pass only for an empty number.
     */
    public int cityId, countryId, minLength, maxLength;
    /**
     * The team being edited, read from the "team_name" extra; it is updated after a successful
     * save and handed back to the caller under the same key.
     */
    public Team mTeam;
    public String logoImagePath;
    public Country country;
    public ImageFileSelector mImageFileSelector;
    /**
     * The name at screen start; compared after trimming and ignoring case to decide whether a
     * rename is sent and reported.
     */
    public String teamName;
    public String countryCode;
    /**
     * True when logoImagePath holds an image chosen on this screen that a save should upload.
     */
    public boolean isLogoUpdated=true;
    public File mCurrentSelectFile;
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity is started.
     */
    public ActivityResultLauncher selectFromContact = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(androidx.activity.result.ActivityResult result) {
                    // Only a successful pick carrying the "Selected Contact" extra fills the
                    // captain fields; a cancelled or empty result changes nothing.
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            if (data.hasExtra("Selected Contact")) {
                                MyContacts myContacts = (MyContacts) data.getExtras().get("Selected Contact");
                                etCaptainName.setText(myContacts.getContactName());
                                // Strips the shown country code from the picked number, so with
                                // code "+91" the contact number "+911234567890" fills the field as
                                // "1234567890".
                                etCaptainPhoneNumber.setText(myContacts.getContactNumber().replace(tvCaptainCountryCode.getText().toString(), ""));
                            }
                        }
                    }
                }
            });


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.fragment_add_team);
        setTitle(getString(R.string.edit_team_profile));
        getSupportActionBar().setElevation(0f);
        // Binding must come after setContentView and before initCompo, which reads the bound
        // views.
        ButterKnife.bind(this);
        initCompo();
    }

    private void initCompo() {
        // The add-team layout is reused here, so the add-myself option and the logo caption are
        // hidden and the buttons are relabelled for update and delete.
        cbAddMySelf.setVisibility(View.GONE);
        tvAddTeamLogoText.setVisibility(View.INVISIBLE);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvCircleOverlayButton.setText(getString(R.string.btn_edit));
        btnDone.setText(getString(R.string.title_update));
        btnCancel.setVisibility(View.VISIBLE);
        btnCancel.setText(getString(R.string.delete));
        imgVTeamProfilePicture.setOnClickListener(this);
        btnDone.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        // Every later step reads this team, so the screen needs the extra to be present.
        mTeam = getIntent().getParcelableExtra("team_name");


        teamName = mTeam.getName();
        // Without a signed-in user the country falls back to code "+91" and id 1.
        countryCode = NorviRex.getApp().getCurrentUser() != null ? NorviRex.getApp().getCurrentUser().getCountryCode() : "+91";
        countryId = NorviRex.getApp().getCurrentUser() != null ? NorviRex.getApp().getCurrentUser().getCountryId() : 1;
        Logger.d("countryId " + countryId);
        Logger.d("countryCode " + countryCode);
        country = NorviRex.database.getCountryFromId(countryId);
        // Mobile length limits and digit-only input apply only when the country is found and uses
        // mobile rather than email login; otherwise both bounds stay 0.
        if (country != null && country.getIsEmailLoginEnabled() == 0) {
            maxLength = country.getMobileMaxLength();
            minLength = country.getMobileMinLength();
            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(maxLength);
            etCaptainPhoneNumber.setFilters(fArray);
            etCaptainPhoneNumber.setInputType(InputType.TYPE_CLASS_NUMBER);
            // The option that lets the captain add players is shown only for country id 1, but its
            // checked state is still restored and sent for other countries.
            if (country.getPk_CountryId() == 1)
                cbLetCaptainAddPlayer.setVisibility(View.VISIBLE);
        }
        edtSearchName.setText(teamName);
        edtSearchName.setSelection(teamName.length());
        etCaptainName.setText(mTeam.getCaptainName());
        etCaptainPhoneNumber.setText(mTeam.getCaptainNumber());
        tvCaptainCountryCode.setText(countryCode);
        cbLetCaptainAddPlayer.setChecked(mTeam.getCanCaptainAddPlayer() == 1);
        // The watcher is attached before setAdapterForCityTown fills the field, so that method
        // must set cityId after setText, or the watcher would reset it to 0.
        acCityOrTown.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit drops the chosen city id; picking a suggestion sets it again.
                cityId = 0;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        setAdapterForCityTown();
        // Shows the stored logo only when the team has a logo URL.
        if (!Utils.isEmptyString(mTeam.getTeamLogoUrl())) {
            Utils.setImageFromUrl(this, mTeam.getTeamLogoUrl(), imgVTeamProfilePicture, true, true, -1, false, null, "m", "team_logo/");

        }
        // Reset after the existing logo is loaded, so saving without a new pick skips the upload.
        isLogoUpdated=false;

        initPicker();

        ivPickFromContact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contacts screen opens in selection mode, and its choice comes back through
                // selectFromContact.
                Intent selectContact = new Intent(EditTeamProfileActivity.this, AddPlayerViaContactsActivityKt.class);
                selectContact.putExtra("extra_select_contact", true);
                selectFromContact.launch(selectContact);
            }
        });
        // Moving on from the phone field with the keyboard's Next action, or focusing the captain
        // name field, looks up a player by the typed number to prefill the name.
        etCaptainPhoneNumber.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    findPlayer(etCaptainPhoneNumber.getText().toString());
                }
                // Returning false keeps the default Next handling, so focus still moves on.
                return false;
            }
        });
        etCaptainPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same test as validateCaptainNumber: a complete number marks the captain name as
                // required in its hint, and anything else marks it optional.
                if ((Utils.isValidMobileNumber(etCaptainPhoneNumber.getText().toString())) && etCaptainPhoneNumber.getText().toString().trim().length() <= maxLength && etCaptainPhoneNumber.getText().toString().trim().length() >= minLength) {
                    ilCaptainName.setHint(getString(R.string.hint_team_captain_name));

                } else {
                    ilCaptainName.setHint(getString(R.string.hint_team_captain_name_optional));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCaptainName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    findPlayer(etCaptainPhoneNumber.getText().toString());
            }
        });
    }

    /**
     * Queries the player profile for the number under the current country code. An error only
     * moves focus to the captain name. A returned profile overwrites the captain name with the
     * player's name and puts the cursor at its end.
     */
    private void findPlayer(String toString) {
        ApiCallManager.enqueue("getPlayerProfileByMobile", NorviRex.apiClient.getPlayerProfileByMobileOrEmail(Utils.udid(EditTeamProfileActivity.this), NorviRex.getApp().getAccessToken(), countryCode, toString), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Logger.d("err " + err);
                    etCaptainName.requestFocus();
                    return;
                }
                try {
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    if (jsonObject != null) {
                        Player player = new Player(jsonObject, true);
                        etCaptainName.setText(player.getName());
                    }
                    etCaptainName.requestFocus();
                    etCaptainName.setSelection(etCaptainName.length());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sets the file selector's callback. A non-empty path becomes mCurrentSelectFile and is sent
     * to cropping with a 1:1 aspect ratio; an empty path or a selector error shows an error bar.
     */
    private void initPicker() {
        mImageFileSelector = new ImageFileSelector(this);
        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(final String file) {
                if (!TextUtils.isEmpty(file)) {
                    mCurrentSelectFile = new File(file);
                    Logger.e("mCurrentSelectFile ", "- " + mCurrentSelectFile);

                    ArrayList<String> photoPaths = new ArrayList<>();
                    photoPaths.add(file == null ? "" : file);
                    Utils.startCrop(EditTeamProfileActivity.this, photoPaths, 1.0f, 1.0f);
                } else {
                    CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, "select image file error");
                }
            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, "select image file error");
            }
        });
    }


    /**
     * Checks the fields in order and stops at the first failure, showing its error and focusing
     * that field: name present, name valid, location present, then a captain name only when the
     * captain number is valid. City text that matches no stored city still passes here and is
     * caught in updateTeamApiCall.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(edtSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_enter_name));
            edtSearchName.requestFocus();
            return false;
        } else if (!Utils.isNameValid(edtSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_valid_name));
            edtSearchName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(acCityOrTown.getText().toString().trim())) {
            ilLocation.setError(getString(R.string.error_please_enter_location));
            acCityOrTown.requestFocus();
            return false;
        } else {
            if (validateCaptainNumber() && TextUtils.isEmpty(etCaptainName.getText().toString().trim())) {
                ilCaptainName.setError(getString(R.string.err_team_captain_name_msg));
                etCaptainName.requestFocus();
                return false;
            }
        }

        return true;
    }

    /**
     * True when the number passes Utils.isValidMobileNumber and its trimmed length lies between
     * minLength and maxLength; with both bounds at 10, a 9-digit number fails.
     */
    private boolean validateCaptainNumber() {
        return (Utils.isValidMobileNumber(etCaptainPhoneNumber.getText().toString())) && etCaptainPhoneNumber.getText().toString().trim().length() <= maxLength && etCaptainPhoneNumber.getText().toString().trim().length() >= minLength;
    }

    /**
     * With no stored cities, it clears the saved sync time, enqueues the metadata job and waits
     * for the sync broadcast behind a progress dialog. Otherwise it builds suggestion names, fills
     * the field with the team's current city and lets picked suggestions set cityId.
     */
    private void setAdapterForCityTown() {
        Logger.e("getFk_cityID", "= " + mTeam.getFk_cityID());
        ArrayList<City> cities = NorviRex.database.getCities();
        if (cities.size() == 0) {
            // If unable to read metadata from database, load latest metadata..
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putLong("sync_date_time", 0);
            MetaDataIntentJobService.enqueueWork(this, new Intent(this, MetaDataIntentJobService.class));
            progressDialog = Utils.showProgress(this, getString(R.string.loadin_meta_data), false);
            // Register to receive message from meta data job.
            if (receiver == null) {
                // The null guard keeps a single registration when this method runs again, such as
                // from SyncReceiver after a sync that still brought no cities.
                receiver = new SyncReceiver();
                LocalBroadcastManager.getInstance(this).registerReceiver((receiver), new IntentFilter("intent_action_metadata_sync"));

            }
        } else {
            // Holds one suggestion name per stored city, in database order.
            final String[] countries = new String[cities.size()];
            for (int i = 0; i < cities.size(); i++) {
                countries[i] = cities.get(i).getCityName();
                // The text is set before cityId because the text watcher zeroes cityId on every
                // change. If no city matches the team's Fk_cityID, cityId stays 0 and the field
                // keeps its earlier text.
                if (cities.get(i).getPkCityId() == mTeam.getFk_cityID()) {
                    acCityOrTown.setText(cities.get(i).getCityName());
                    cityId = cities.get(i).getPkCityId();
                    acCityOrTown.setSelection(cities.get(i).getCityName().length());
                }
            }
            final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.raw_autocomplete_city_item, countries);
            // Suggestions appear once two characters are typed.
            acCityOrTown.setThreshold(2);
            acCityOrTown.setAdapter(adapter);
            acCityOrTown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {

                    // Matches the picked name against every city, ignoring case and without
                    // stopping, so when two cities share a name the later one's id wins.
                    for (City city : cities) {
                        if (adapter.getItem(pos).equalsIgnoreCase(city.getCityName()))
                            cityId = city.getPkCityId();
                    }

                }
            });
        }

    }

    /**
     * Shows a picker dialog titled msg. The device option dismisses it and opens the file selector
     * through onGalleryClick. The gallery option opens the app's logo gallery for teams with
     * request code 3, whose result onActivityResult reads.
     */
    public void selectImage(String msg) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_select_image);

        TextView txtTitle = dialog.findViewById(R.id.txt_title);
        TextView tvCamera = dialog.findViewById(R.id.tvCamera);
        ImageView imgCamera = dialog.findViewById(R.id.imgPhoto);
        imgCamera.setImageResource(R.drawable.upload_icon);

        TextView tvGallery = dialog.findViewById(R.id.tvGallery);
        tvCamera.setText(getString(R.string.upload_from_your_device));
        tvGallery.setText(getString(R.string.select_from_our_gallery));

        txtTitle.setText(msg);

        RelativeLayout relCamera = dialog.findViewById(R.id.rel_camera);
        LinearLayout relHelp = dialog.findViewById(R.id.layVideo);

        RelativeLayout relGallery = dialog.findViewById(R.id.rel_gallery);

        relCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onGalleryClick();
            }
        });

        relGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent galleryIntent = new Intent(EditTeamProfileActivity.this, SelectTournamentGalleryKt.class);
                galleryIntent.putExtra("galleryType", "logo");
                galleryIntent.putExtra("galleryFor", "team");
                startActivityForResult(galleryIntent, 3);
            }
        });

        dialog.show();
    }

    @Override
    public void onClick(final View v) {
        // Update validates before saving; delete asks for confirmation first.
        switch (v.getId()) {
            case R.id.btnAdd:
                if (validate()) {
                    updateTeamApiCall();
                }
                break;
            case R.id.btnCancel:
                // deleteTeam runs only for a click on the btnAction view.
                View.OnClickListener positiveListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.btnAction:
                                deleteTeam();
                                break;
                        }
                    }
                };
                Utils.showAlertNew(this, getString(R.string.delete_team), getString(R.string.delete_team_msg), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), positiveListener, false);
                break;
            case R.id.imgVTeamProfilePicture:
                selectImage(getString(R.string.add_team_logo));
                break;

        }
    }

    /**
     * Returns the team to the caller with RESULT_OK even when nothing was saved, so the caller
     * always receives the current mTeam.
     */
    @Override
    public void onBackPressed() {
        Utils.hideSoftKeyboard(this);
        backIntent();
        super.onBackPressed();

    }

    /**
     * Puts mTeam back under "team_name" with RESULT_OK and finishes. A save ends here once all its
     * calls succeed, and back and up navigation end here too.
     */
    private void backIntent() {
        Intent intent = new Intent();
        intent.putExtra("team_name", mTeam);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Reached through OnPhotoSelect. The camera opens at once when permission is held; otherwise
     * it opens after the prompt and a grant for request 23.
     */
    @Override
    public void onCameraClick() {
        checkCameraPermission();
    }

    /**
     * Both the camera and the device picker ask the selector for output sized 1000 by 1000 before
     * they start.
     */
    public void takePicture() {
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(this);
    }

    @Override
    public void onGalleryClick() {
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.selectImage(this);
    }

    @Override
    public void onMultiPhotoClick() {
    }

    @Override
    public void onVideoClick() {

    }

    /**
     * method to send the edited team details to the server
     */
    public final void updateTeamApiCall() {
        // A cityId of 0 means the city text was typed or edited without picking a suggestion, or
        // the team had no matching stored city, so the typed text is resolved against the
        // database. If it is still 0, nothing is sent.
        if (cityId == 0) {
            cityId = NorviRex.database.getCityIdFromCity(acCityOrTown.getText().toString());

            if (cityId == 0) {
                CommonUtilsKt.showBottomErrorBar(this, (getString(R.string.city_no_available)));
                return;
            }
        }
        // team_id and city_id are always sent; the other keys are sent only when their conditions
        // hold.
        JsonObject requestObject = new JsonObject();
        requestObject.addProperty("team_id", mTeam.getPk_teamID());
        requestObject.addProperty("city_id", cityId);

        // The name is sent only when it differs after trimming and ignoring case, so "Lions"
        // edited to " lions " sends no name.
        if (!teamName.trim().equalsIgnoreCase(edtSearchName.getText().toString().trim()))
            requestObject.addProperty("name", edtSearchName.getText().toString().trim());
        if (!Utils.isEmptyString(etCaptainName.getText().toString().trim())) {
            requestObject.addProperty("captain_name", etCaptainName.getText().toString().trim());
        }
        // The mobile and the country code are tied to the captain name: they are sent only when
        // the name is non-empty, whatever the number field holds.
        if (!Utils.isEmptyString(etCaptainName.getText().toString().trim())) {
            requestObject.addProperty("captain_mobile", etCaptainPhoneNumber.getText().toString().trim());
            requestObject.addProperty("captain_country_code", tvCaptainCountryCode.getText().toString());
        }
        // The checkbox state is sent as 1 or 0 on every update, even when the option is hidden.
        requestObject.addProperty("captain_can_add_players", (cbLetCaptainAddPlayer.isChecked() ? 1 : 0));


        final Dialog dialog = Utils.showProgress(this, true);

        ApiCallManager.enqueue("upload_team", NorviRex.apiClient.updateTeam(Utils.udid(this), NorviRex.getApp().getAccessToken(), requestObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, err.getMessage());
                    return;
                }
                // A response that fails to parse as JSON throws before mTeam is changed, so the
                // team stays as it was and the screen stays open.
                JsonElement jsonElement = (JsonObject) baseResponse.getData();
                Logger.d("updateTeamApiCall " + jsonElement);
                try {
                    JSONObject jsonObject = new JSONObject(jsonElement.toString());

                    teamNameOld = mTeam.getName();
                    mTeam.setName(edtSearchName.getText().toString().trim());
                    mTeam.setCityName(acCityOrTown.getText().toString().trim());
                    mTeam.setFk_cityID(cityId);

                    // A logo is uploaded only when a path is set and was chosen on this screen,
                    // and the upload then writes the team row. Otherwise the row is written here
                    // at once.
                    if (!TextUtils.isEmpty(logoImagePath) && isLogoUpdated) {
                        uploadTeamProfilePick();
                    } else {
                        CommonUtilsKt.showBottomSuccessBar(EditTeamProfileActivity.this, "", "Team Successfully updated.");
                        NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, new ContentValues[]{mTeam.getContentValue()});
                        // A name change by a signed-in user also files a request through the
                        // contact-us API, and the screen closes only after that succeeds.
                        if (!teamName.trim().equalsIgnoreCase(edtSearchName.getText().toString().trim()))
                            contactUsRequest();
                        else
                            backIntent();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request 23 is the camera request from requestCameraPermission; any other code belongs to
        // the file selector.
        if (requestCode == 23) {
            // The camera opens only when there is exactly one result and it is granted.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                takePicture();
            } else {
                CommonUtilsKt.showBottomErrorBar(this, ("You need to grant camera permission to use camera"));
            }
        } else {
            mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * method to upload team logo image
     */
    public final void uploadTeamProfilePick() {
        // Uploads the file at logoImagePath for this team, and guest users send no access token.
        // On success the returned "url" becomes the team's logo, the team row is written locally
        // and a rename goes on to the contact-us request. A JSON parse failure still returns to
        // the caller, without the local write.
        MultipartBody.Part uploadProfile = ProgressRequestBody.createMultipartBodyPart(new File(logoImagePath), null);
        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(this), NorviRex.getApp().isGuestUser() ? null : NorviRex.getApp().getAccessToken(), null, mTeam.getPk_teamID(), null, null, null, null, null, null, null, null, null, null, uploadProfile), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, err.getMessage());
                    return;
                }
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                Logger.d("JSON " + jsonObject);
                try {
                    JSONObject jsonObject1 = new JSONObject(jsonObject.toString());
                    mTeam.setTeamLogoUrl(jsonObject1.optString("url"));

                    Utils.showToast(EditTeamProfileActivity.this, "Team Successfully updated.", 2, false);
                    NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, new ContentValues[]{mTeam.getContentValue()});
                    if (!teamName.trim().equalsIgnoreCase(edtSearchName.getText().toString().trim()))
                        contactUsRequest();
                    else
                        backIntent();
                } catch (JSONException e) {
                    backIntent();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Cancels the pending calls with these tags when the screen stops.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("upload_media");
        ApiCallManager.cancelCall("update_team");
        ApiCallManager.cancelCall("contact_us");
        super.onStop();

    }

    @Override
    public void onDestroy() {
        // The team update call, tagged "upload_team", is cancelled only when the activity is
        // destroyed.
        ApiCallManager.cancelCall("upload_team");
        super.onDestroy();
    }

    /*
    reloads the city list once the meta data sync broadcast is received
    */
    public class SyncReceiver extends BroadcastReceiver {
        private SyncReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that arrives after finishing has begun is ignored, so neither the dialog
            // nor the field is touched.
            if (EditTeamProfileActivity.this.isFinishing()) {
                return;
            }

            if (progressDialog != null) {
                progressDialog.dismiss();
            }

            // If the sync still produced no cities, this call shows a new progress dialog and
            // keeps waiting with the same receiver.
            setAdapterForCityTown();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregister since the activity is not visible.
        if (receiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
            // Clearing it lets onResume and setAdapterForCityTown see that no receiver is
            // registered.
            receiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes waiting for the metadata sync that was still loading when paused.
        if (receiver == null && progressDialog != null && progressDialog.isShowing()) {
            // Cities that arrived while the screen was paused are used at once, because the
            // broadcast sent during the pause was not received.
            if (NorviRex.database.getCities().size() > 0) {
                progressDialog.dismiss();
                setAdapterForCityTown();
            } else {
                receiver = new SyncReceiver();
                LocalBroadcastManager.getInstance(this).registerReceiver((receiver), new IntentFilter("intent_action_metadata_sync"));
            }
        }
    }

    /**
     * Opens the camera straight away when permission is held; otherwise the app's explanation
     * dialog comes first, and the system prompt follows from its action button.
     */
    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            takePicture();
        }
    }

    private void requestCameraPermission() {
        View.OnClickListener positiveListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btnAction:
                        ActivityCompat.requestPermissions(EditTeamProfileActivity.this, new String[]{
                                Manifest.permission.CAMERA}, 23);
                        break;
                }
            }
        };

        Utils.showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title)
                , getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), positiveListener, false);

    }

    /**
     * Up navigation returns the team the same way back does.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.hideSoftKeyboard(this);
                backIntent();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The file selector also reads the restored bundle, matching what onSaveInstanceState gives
     * it.
     */
    @Override
    public void onRestoreInstanceState(Bundle state) {
        super.onRestoreInstanceState(state);
        mImageFileSelector.onRestoreInstanceState(state);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mImageFileSelector.onSaveInstanceState(outState);
    }

    /**
     * Only RESULT_OK results are handled. Code 3 is the app gallery, 609 carries crop output read
     * through UCropMulti, and any other code goes to the file selector.
     */
    @Override
    public void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case 3:
                    //select image from gallery

                    if (data.hasExtra(AppConstants.KEY_PROFILE_IMAGE_PATH)) {
                        isLogoUpdated = true;
                    }
                    // logoImagePath is read whether or not the extra is present; only its presence
                    // sets isLogoUpdated.
                    logoImagePath = data.getExtras().getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
                    Utils.setImageFromUrl(this, "", imgVTeamProfilePicture, true, true, -1, true, new File(logoImagePath), "", "");
                    break;
                case 609:
                    Logger.d("DATA CROPER");

                    List<CutInfo> listCropInfo = UCropMulti.getOutput(data);
                    // With no crop output the picture gets the player placeholder background, and
                    // logoImagePath keeps its earlier value.
                    if (listCropInfo == null) {
                        imgVTeamProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
                        break;
                    }

                    // Each cut path overwrites the one before, so with several results the last
                    // one is kept.
                    for (CutInfo info : listCropInfo) {
                        logoImagePath = info.getCutPath();
                        isLogoUpdated=true;
                        Logger.e("imagePath", "= " + logoImagePath);
                        imgVTeamProfilePicture.setVisibility(View.VISIBLE);
                        Utils.setImageFromUrl(EditTeamProfileActivity.this, info.getCutPath(), imgVTeamProfilePicture, true, true, -1, false, null, "", "");
                    }
                    break;

                default:
                    mImageFileSelector.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    /**
     * Entry point after a rename; it only delegates to callContactUsApi.
     */
    public final void contactUsRequest() {
        callContactUsApi();
    }

    public final void callContactUsApi() {
        // Builds the message from the old and new team names and files it under the
        // "CHANGE_TEAM_NAME" type with the current user's name, mobile and country code.
        // Without a current user there is no contact to file under, so the screen just returns.
        if (NorviRex.getApp().getCurrentUser() == null) {
            backIntent();
            return;
        }
        final String msg = getString(R.string.change_team_name, teamNameOld, mTeam.getName());
        final Dialog dialog = Utils.showProgress(this, true);
        ContactUsRequest contactUsRequest = new ContactUsRequest(NorviRex.getApp().getCurrentUser().getName(), NorviRex.getApp().getCurrentUser().getMobile(), msg, "CHANGE_TEAM_NAME", NorviRex.getApp().getCurrentUser().getCountryCode());

        ApiCallManager.enqueue("contact_us", NorviRex.apiClient.contactUs(Utils.udid(EditTeamProfileActivity.this), contactUsRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                // On failure the error is shown and the screen stays open, although the team
                // update and its local write have already succeeded.
                if (err != null) {
                    Logger.d("writeContactApi err " + err);
                    CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, err.getMessage());
                    return;
                }
                backIntent();
            }
        });
    }

    /**
     * Deletes the team on the server after confirmation, and on error shows the message and stays.
     * On success it shows the server's message, then finishes with RESULT_OK and
     * "is_app_update_available" set to true in place of the team, even when that message cannot be
     * parsed.
     */
    public final void deleteTeam() {

        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("delete_team", NorviRex.apiClient.deleteTeam(Utils.udid(EditTeamProfileActivity.this), NorviRex.getApp().getAccessToken(), mTeam.getPk_teamID()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(EditTeamProfileActivity.this, err.getMessage());
                    return;
                }
                Utils.hideProgress(dialog);

                try {
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    Logger.d("jsonObject " + jsonObject.toString());
                    CommonUtilsKt.showBottomSuccessBar(EditTeamProfileActivity.this, "", jsonObject.optString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.putExtra("is_app_update_available", true);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
