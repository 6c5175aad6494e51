/*
 * Lets the user edit one team player's name, contact detail and profile photo, then saves the
 * changes to the server and the local database. onCreate binds the views and fills the form from
 * the intent extras. The primary login type decides whether the phone field (with country code and
 * length limits) or the email field is shown. A photo goes from ImageFileSelector to a square
 * crop, and onActivityResult stores the result in imagePath. Done runs validate and then the
 * update call. Its callback writes the player and team mapping rows, may upload the photo, may
 * send a name-change contact request, and finally calls backIntent.
 */
package com.norvirex.norvirex.login;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.OnPhotoSelect;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ContactUsRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.request.UpdatePlayerRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.adapter.constants.ImageCategory;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.Country;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.model.TeamPlayers;
import com.norvirex.imagefileselector.ImageFileSelector;
import com.google.android.material.textfield.TextInputLayout;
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
 * Gets photo-source callbacks through OnPhotoSelect and spinner callbacks through
 * OnItemSelectedListener, but both spinner callbacks are empty, so picking a country has no
 * effect.
 */
public class EditPlayerProfileActivity extends MultiLingualBaseActivity implements View.OnClickListener, OnPhotoSelect, AdapterView.OnItemSelectedListener {

    /**
     * Set from the selector's success callback and only logged; the upload reads imagePath
     * instead.
     */
    public File mCurrentSelectFile;
    /**
     * Created in initPicker during onCreate, before the framework can call onSaveInstanceState or
     * onRestoreInstanceState, both of which use it.
     */
    public ImageFileSelector mImageFileSelector;
    /**
     * Path of the cropped image, or null when no new photo is pending; a non-null value after the
     * update call triggers uploadPlayerProfilePic.
     */
    public String imagePath;
    @BindView(R.id.edt_playerName)
    EditText edtPlayerName;
    @BindView(R.id.imgVPlayerProfilePicture)
    CircleImageView imgVPlayerProfilePicture;
    @BindView(R.id.btnAdd)
    Button btnDone;
    /**
     * Read from the "Selected Player" extra and sent back unchanged under the same key by
     * backIntent.
     */
    public TeamPlayers player;
    /**
     * Read from the "team_name" extra; its team id keys the team-player mapping row written after
     * a successful update.
     */
    public Team mTeam;
    @BindView(R.id.rel_player)
    LinearLayout rel_player;
    @BindView(R.id.rel_team)
    RelativeLayout rel_team;
    @BindView(R.id.input_playerName)
    TextInputLayout ilName;
    /**
     * Filled from player just before the local writes, and compared with the edited name to decide
     * whether a contact request is sent.
     */
    public String playerNameOld;
    @BindView(R.id.etEmail)
    EditText etEmail;

    @BindView(R.id.etPhoneNumber)
    EditText etPhoneNumber;

    @BindView(R.id.ilEmail)
    TextInputLayout ilEmail;

    @BindView(R.id.ilPhoneNumber)
    TextInputLayout ilPhoneNumber;

    @BindView(R.id.tvWeWillSendSms)
    TextView tvWeWillSendSms;

    @BindView(R.id.spCountryPicker)
    AppCompatSpinner spCountryPicker;

    @BindView(R.id.ivCountryCode)
    ImageView ivCountryCode;

    @BindView(R.id.tvCountryCode)
    TextView tvCountryCode;

    /**
     * The empty code and "0" id act as markers that make initCompo fall back to the current user's
     * values; countryId is parsed with Integer.parseInt, so it must always hold decimal digits.
     */
    public String countryCode = "", countryId = "0";
    public ArrayList<Country> countries;
    public String[] countryCodeArray;
    public String[] countryNameArray;
    public String phoneNo = "";
    /**
     * Defaults used for the phone length filter and the validate range when no country row is
     * found for countryId.
     */
    public int maxLength = 10, minLength = 10;

    /**
     * Request code for the camera permission dialog; onRequestPermissionsResult forwards any other
     * code to the image selector.
     */
    private static final int CAMERA = 23;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.edit_activity);
        setTitle(getString(R.string.edit_player_profile));
        // Binding must happen before initCompo, because the @BindView fields are null until
        // ButterKnife fills them.
        ButterKnife.bind(this);
        initCompo();
        initPicker();
    }

    private void initCompo() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rel_player.setVisibility(View.VISIBLE);
        rel_team.setVisibility(View.GONE);
        imgVPlayerProfilePicture.setOnClickListener(this);
        btnDone.setOnClickListener(this);

        // mTeam is not checked here; it is dereferenced in the update callback when the mapping
        // row is built.
        mTeam = getIntent().getParcelableExtra("team_name");

        // Fetched details passed here from the activity
        player = getIntent().getParcelableExtra("Selected Player");
        edtPlayerName.setHint(getString(R.string.search_by_player_name));

        if (player != null) {
            edtPlayerName.setText(player.getName());

            // Puts the cursor at the end of the name; any exception raised here, including one
            // from a null name, is printed and ignored.
            try {
                edtPlayerName.setSelection(player.getName().length());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Get Existing Phone number and Country code from player object
            countryCode = player.getCountryCod();
            countryId = player.getCountryId();
            phoneNo = player.getMobile();

            tvCountryCode.setText(player.getCountryCod());

            // Type 0 means the player is edited by phone number; any other value hides the phone
            // and country-code views and shows the email field instead.
            if (player.getPrimaryLoginType() == 0) {
                etPhoneNumber.setText(phoneNo);
                if (!Utils.isEmptyString(phoneNo)) {

                    etPhoneNumber.setSelection(etPhoneNumber.getText().toString().trim().length());
                }
            } else {
                tvWeWillSendSms.setText(R.string.inform_user_while_add_player_email);

                ilPhoneNumber.setVisibility(View.GONE);
                tvCountryCode.setVisibility(View.GONE);
                ivCountryCode.setVisibility(View.GONE);
                ilEmail.setVisibility(View.VISIBLE);
                etEmail.setText(player.getEmail());
                if (!Utils.isEmptyString(player.getEmail())) {
                    etEmail.setSelection(etEmail.getText().toString().trim().length());
                }
            }

            if (!Utils.isEmptyString(player.getProfilePhoto()))
                Utils.setImageFromUrl(this, player.getProfilePhoto(), imgVPlayerProfilePicture, true, true, -1, false, null, "m", "user_profile/");
        }
        // With no current user, the literal "+91" is used as the dial code.
        if (Utils.isEmptyString(countryCode))
            countryCode = NorviRex.getApp().getCurrentUser()!=null?NorviRex.getApp().getCurrentUser().getCountryCode():"+91";

        // Example: a player with country id "0" takes the current user's id, or "1" when there is
        // no current user.
        if (Integer.parseInt(countryId) == 0)
            countryId = NorviRex.getApp().getCurrentUser()!=null?""+NorviRex.getApp().getCurrentUser().getCountryId():"1";

        countries = NorviRex.database.getCountries();

        countryCodeArray = new String[countries.size()];
        countryNameArray = new String[countries.size()];
        // i walks the country list and j records the position matching countryId; j stays 0 when
        // nothing matches, so the first country is selected.
        int i = 0, j = 0;
        for (Country country : countries) {
            countryCodeArray[i] = country.getCountryCode();
            countryNameArray[i] = country.getCountryName();
            // Example: countryId "5" and a country with id 5 at position 3 give j = 3.
            if (country.getPk_CountryId() == Integer.parseInt(countryId))
                j = i;

            i++;
        }

        // Create an adapter with the country names
        SpinnerAdapter aa = new SpinnerAdapter(this, countryNameArray);

        // The spinner is hidden but still receives its adapter and the selection j.
        spCountryPicker.setVisibility(View.GONE);


        // Set Adapter to Spinner
        spCountryPicker.setAdapter(aa);
        spCountryPicker.setOnItemSelectedListener(this);

        spCountryPicker.setSelection(j);

        tvCountryCode.setText(countryCode);
        // The length filter is only installed for phone-based players, using that country's
        // maximum length.
        if (player.getPrimaryLoginType() == 0) {
            // set input filters for mobile number
            Country country = NorviRex.getApp().database.getMobileMaxLengthBaseOnCountry(Integer.parseInt(countryId));
            if (country != null) {
                maxLength = country.getMobileMaxLength();
                minLength = country.getMobileMinLength();
            }
            InputFilter[] filterArray = new InputFilter[1];
            // LengthFilter stops typing beyond maxLength; with a limit of 10, an eleventh
            // character is dropped.
            filterArray[0] = new InputFilter.LengthFilter(maxLength);
            etPhoneNumber.setFilters(filterArray);
        }
    }

    private void initPicker() {
        mImageFileSelector = new ImageFileSelector(this);
        // A non-empty file path is sent to the crop screen, and the cropped result comes back
        // through onActivityResult; an empty path or onError shows an error bar.
        mImageFileSelector.setCallback(new ImageFileSelector.Callback() {
            @Override
            public void onSuccess(String file) {
                // Equal ratios force a square crop.
                float mRatioX = 1.0f;
                float mRatioY = 1.0f;
                if (!Utils.isEmptyString(file)) {

                    mCurrentSelectFile = new File(file);
                    Logger.e("mCurrentSelectFile ", "- " + mCurrentSelectFile);

                    ArrayList<String> imagePaths = new ArrayList<>();
                    imagePaths.add(file == null ? "" : file);

                    Utils.startCrop(EditPlayerProfileActivity.this, imagePaths, mRatioX, mRatioY);

                } else {
                    CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, "select image file error");
                }

            }

            @Override
            public void onError() {
                CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, "select image file error");
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgVPlayerProfilePicture:
                // Clearing the path first means a cancelled or failed pick leaves no stale photo
                // to upload.
                imagePath = null;
                selectImage();
                break;

            case R.id.btnAdd:
                // The update request is only sent when every field check passes.
                if (validate())
                    updatePlayerApiCall();
                break;
        }
    }

    /**
     * Checks run in order (name present, name format, then phone or email) and stop at the first
     * failure, setting the error on that field's layout and focusing it.
     */
    private boolean validate() {

        if (TextUtils.isEmpty(edtPlayerName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_enter_name));
            edtPlayerName.requestFocus();
            return false;
        }

        if (!Utils.isNameValid(edtPlayerName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_valid_name));
            edtPlayerName.requestFocus();
            return false;
        }

        if (player.getPrimaryLoginType() == 0) {
            if (!Utils.isValidMobileNumber(etPhoneNumber.getText().toString())) {
                ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
                etPhoneNumber.requestFocus();
                return false;
            } else if (etPhoneNumber.getText().toString().trim().length() > maxLength
                    || etPhoneNumber.getText().toString().trim().length() < minLength) {
                ilPhoneNumber.setError(getString(R.string.error_please_enter_phone_number));
                etPhoneNumber.requestFocus();
                return false;
            }
        } else if (!Utils.isEmailValid(etEmail.getText().toString())) {
            ilEmail.setError(getString(R.string.error_please_enter_email_address));
            etEmail.requestFocus();
            return false;
        }

        return true;
    }

    /**
     * Update player API call
     */
    public final void updatePlayerApiCall() {

        // Create UpdatePlayerRequest object according to the primary login
        UpdatePlayerRequest updatePlayerRequest = null;
        // Sends only the name and player id when the contact value is unchanged (a
        // case-insensitive comparison for type 0 phone or type 1 email). Otherwise it also sends
        // the country code, country id, phone and email. Example: type 0 with phoneNo "12345" and
        // the field "12345" builds the short request.
        if ((player.getPrimaryLoginType() == 0 && phoneNo.equalsIgnoreCase(etPhoneNumber.getText().toString()))
                || (player.getPrimaryLoginType() == 1 && player.getEmail().equalsIgnoreCase(etEmail.getText().toString()))) {
            // don't update mobile / email if nothing updated
            updatePlayerRequest = new UpdatePlayerRequest(edtPlayerName.getText().toString().trim(), String.valueOf(player.getPlayerId()));
        } else {
            // The dial code comes from the displayed text and the id from countryId, both set up
            // in initCompo.
            updatePlayerRequest = new UpdatePlayerRequest(tvCountryCode.getText().toString(), Integer.parseInt(countryId), etPhoneNumber.getText().toString()
                    , edtPlayerName.getText().toString().trim(),
                    String.valueOf(player.getPlayerId()), etEmail.getText().toString());
        }

        // The dialog is hidden at the start of the callback on both the error and success paths.
        Dialog dialog = Utils.showProgress(this, true);
        // The "update_player" tag lets onStop cancel this call.
        ApiCallManager.enqueue("update_player", NorviRex.apiClient.updatePlayer(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                updatePlayerRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse apiResposne) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, err.getMessage());
                } else {
                    try {
                        // The Gson object is converted to an org.json JSONObject because the
                        // Player constructor takes that type.
                        JsonObject mainObject = (JsonObject) apiResposne.getData();
                        Logger.d("JSON " + mainObject);
                        JSONObject playerObj = new JSONObject(mainObject.toString());
                        // Captured from the unchanged player before any local write, so the later
                        // name comparison uses the name the screen was opened with.
                        playerNameOld = player.getName();

                        final Player newPlayer = new Player(playerObj, true);
                        // The updated player row is written into the UserMaster table.
                        NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{newPlayer.getContentValue()});

                        // The flag is 1 only when the logged-in user's id equals the edited
                        // player's id.
                        int isCurrentUser = 0;
                        if (NorviRex.getApp().getCurrentUser().getUserId() == newPlayer.getPkPlayerId()) {
                            isCurrentUser = 1;
                        }

                        // mapping of user in team
                        TeamPlayerMapping teamPlayerMapping = new TeamPlayerMapping(mTeam.getPk_teamID(),
                                newPlayer.getPkPlayerId(), isCurrentUser, newPlayer.getPlayerSkill());

                        // A team-player mapping row with the team id, player id, current-user flag
                        // and skill is written for the team.
                        NorviRex.getApp().database.insert(NorviRexContract.TeamPlayerMapping.TABLE, new ContentValues[]{teamPlayerMapping.getContentValue()});

                        // The upload callback shows its own toast and runs the name check, so
                        // returning here keeps those from happening twice.
                        if (imagePath != null) {
                            uploadPlayerProfilePic(newPlayer);
                            return;
                        }
                        Utils.showToast(EditPlayerProfileActivity.this, "Player profile successfully updated.", 2, false);
                        //check for name change request
                        if (!playerNameOld.trim().equalsIgnoreCase(edtPlayerName.getText().toString().trim())) {
                            contactUsRequest(newPlayer);
                        } else {
                            backIntent();
                        }
                    } catch (JSONException e) {
                        // On a parse failure the dialog is already hidden and the activity stays
                        // open with no message.
                        e.printStackTrace();
                    }
                }


            }
        });
    }

    /**
     * back intent
     */
    public final void backIntent() {
        // Returns the player parcel the screen was opened with, not newPlayer, with RESULT_OK, and
        // then closes the screen.
        Intent output = new Intent();
        output.putExtra("Selected Player", player);
        setResult(RESULT_OK, output);
        finish();
    }

    /**
     * Contact us request after name change
     *
     * @param newPlayer new Player
     */
    public final void contactUsRequest(Player newPlayer) {
        // Only delegates to callContactUsApi.
        callContactUsApi(newPlayer);
    }

    /**
     * Call contact us api for name change
     *
     * @param newPlayer new player
     */
    public final void callContactUsApi(final Player newPlayer) {

        // Calling contact api
        final String remark = getString(R.string.change_player_name, playerNameOld, newPlayer.getName(), newPlayer.getMobile());
        // The dialog is hidden in the callback before the result is checked.
        final Dialog dialog = Utils.showProgress(this, true);

        // The current user's name, mobile and country code identify the sender; the remark carries
        // the old name, new name and the new player's mobile, under type "CHANGE_PLAYER_NAME".
        ContactUsRequest contactUsRequest
                = new ContactUsRequest(NorviRex.getApp().getCurrentUser().getName(), NorviRex.getApp().getCurrentUser().getMobile(), remark
                , "CHANGE_PLAYER_NAME", NorviRex.getApp().getCurrentUser().getCountryCode());
        // On error an error bar is shown and the screen stays open; backIntent runs only on
        // success.
        ApiCallManager.enqueue("contact_us", NorviRex.apiClient.contactUs(Utils.udid(this), contactUsRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse t) {
                Utils.hideProgress(dialog);
                if (err != null) {
                    Logger.d("writeContactApi err " + err);
                    CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, err.getMessage());
                    return;
                }
                backIntent();
            }
        });
    }

    /**
     * upload player profile pic
     *
     * @param newPlayer newPlayer
     */
    public final void uploadPlayerProfilePic(final Player newPlayer) {
        // imagePath is non-null here, because this method is only called after that check in the
        // update callback.
        File fileImage = new File(imagePath);
        MultipartBody.Part multipartBody = ProgressRequestBody.createMultipartBodyPart(fileImage, null);

        final Dialog dialog = Utils.showProgress(this, true);
        // The access token is passed only for non-guest users, along with the player id and the
        // multipart image; every other parameter is null.
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(this),
                (!NorviRex.getApp().isGuestUser()) ? NorviRex.getApp().getAccessToken() : null,
                newPlayer.getPkPlayerId(), null, null,
                null, null, null, null, null, null,
                null, null, null, multipartBody), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse apiResposne) {
                Utils.hideProgress(dialog);

                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, err.getMessage());
                } else {
                    try {

                        JsonObject mainObject = (JsonObject) apiResposne.getData();
                        Logger.d("JSON " + mainObject);
                        JSONObject jObject = new JSONObject(mainObject.toString());
                        // optString returns an empty string when "url" is absent, so the photo
                        // field is then set to empty.
                        newPlayer.setPhoto(jObject.optString("url"));

                        // Rewrites the player's UserMaster row, selected by primary-key id, so it
                        // includes the new photo URL.
                        NorviRex.getApp().database.update(NorviRexContract.UserMaster.TABLE, newPlayer.getContentValue(),
                                NorviRexContract.UserMaster.C_PK_USERID + "=='" + newPlayer.getPkPlayerId() + "'", null);

                        Utils.showToast(EditPlayerProfileActivity.this, "Player profile successfully updated.", 2, false);
                        // Uses the same trimmed, case-insensitive name check as the update path.
                        if (!playerNameOld.trim().equalsIgnoreCase(edtPlayerName.getText().toString().trim())) {
                            contactUsRequest(newPlayer);
                        } else {
                            backIntent();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoring the selector's state keeps an ongoing camera or gallery pick working after the
        // activity is recreated.
        mImageFileSelector.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selector's state is saved together with the activity's state, which
        // onRestoreInstanceState reads back.
        mImageFileSelector.onSaveInstanceState(outState);
    }

    private void selectImage() {
        // Shows the photo-source chooser, which answers through onCameraClick or onGalleryClick.
        Utils.selectImage(this, this, false, getString(R.string.title_select_photo));
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-OK results are dropped here, including those meant for the image selector.
        if (resultCode != RESULT_OK) {
            return;
        }

        // result of the crop screen
        if (requestCode == 609) {
            Logger.d("DATA CROPER");

            // If the list holds several entries, each one is previewed in turn and the last cut
            // path is kept in imagePath; a null list shows the placeholder background instead.
            List<CutInfo> list = UCropMulti.getOutput(data);
            if (list != null) {
                for (CutInfo info : list) {
                    imagePath = info.getCutPath();
                    Logger.e("imagePath", "= " + imagePath);
                    imgVPlayerProfilePicture.setVisibility(View.VISIBLE);
                    Utils.setImageFromUrl(this, info.getCutPath(), imgVPlayerProfilePicture, true, true, -1, false, null, ImageCategory.CROPPED_IMAGE_SIZE, "");
                }
            } else {
                imgVPlayerProfilePicture.setBackgroundResource(R.drawable.ic_placeholder_player);
            }
            // Crop results stop here so they are not also passed to the selector.
            return;
        }
        // Other request codes go to the selector, which reports through the callback set in
        // initPicker.
        mImageFileSelector.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCameraClick() {
        //camera
        checkCameraPermission();
    }

    /**
     * With the permission already granted the camera opens at once; otherwise an explanation
     * dialog appears first.
     */
    public void checkCameraPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            requestCameraPermission();
        } else {
            takePicture();
        }
    }

    /**
     * Only the dialog's btnAction button starts the system permission request, using code CAMERA;
     * the other button does nothing here.
     */
    private void requestCameraPermission() {
        View.OnClickListener btnListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        ActivityCompat.requestPermissions(EditPlayerProfileActivity.this,
                                new String[]{Manifest.permission.CAMERA}, CAMERA);
                        break;
                }
            }
        };
        Utils.showNewPermission(this, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg), getString(R.string.im_ok), getString(R.string.not_now), btnListener, false);
    }

    @Override
    public void onGalleryClick() {
        //gallery
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        // The gallery pick is scaled to at most 1000 by 1000 before it reaches the crop step.
        mImageFileSelector.selectImage(this);
    }

    @Override
    public void onVideoClick() {

    }

    @Override
    public void onMultiPhotoClick() {

    }

    public void takePicture() {
        // Camera output is scaled to the same 1000 by 1000 limit as gallery picks.
        mImageFileSelector.setOutPutImageSize(1000, 1000);
        mImageFileSelector.takePhoto(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Up navigation hides the keyboard and closes the screen, and super is still called
        // afterwards.
        switch (item.getItemId()) {
            case android.R.id.home: {
                Utils.hideSoftKeyboard(this);
                finish();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        // Cancels the update and upload calls by tag when the screen stops.
        ApiCallManager.cancelCall("update_player");
        ApiCallManager.cancelCall("upload_media");
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        Utils.hideSoftKeyboard(this);
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case CAMERA:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    takePicture();
                } else {
                    CommonUtilsKt.showBottomErrorBar(EditPlayerProfileActivity.this, "You need to grant camera permission to use camera");
                }
                break;
            default:
                // Permission requests started by the selector itself are passed back to it.
                mImageFileSelector.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * Empty because the spinner is hidden and selecting a country changes nothing.
     */
    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView parent) {

    }

}
