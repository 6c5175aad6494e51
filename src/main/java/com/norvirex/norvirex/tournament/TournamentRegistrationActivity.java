/*
 * Drives the tournament registration form from setup to submission. onCreate binds the views and
 * reads the association id and the tournament being edited; for guests it shows only the sign-in
 * prompt and stops. Otherwise addChoices fills the chip clouds and spinner, setOrganizer prefills
 * the organiser, and setTournament copies an edited tournament into the form. A save click runs
 * validate, then saveTournament builds the body with getRequest; a delete click asks for
 * confirmation before deleteTournament. startDate and endDate are shared state, written by
 * setTournament, pickDate and validate and read by getRequest and the success intent.
 */
package com.norvirex.norvirex.tournament;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.chips.ChipsView;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.hootsuite.nachos.NachoTextView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Registers a tournament, or edits one ("is_tournament_edit" carries it): its name, dates, city,
 * ball type, category, pitch, format, tags, organiser and about text. Saving sends them to
 * tournament/v2/manage-tournament; a new tournament then goes on to the team needs step
 * (TournamentMoreTeamDetailsActivityKt), an edit returns RESULT_OK. Guests are asked to sign in.
 */
public class TournamentRegistrationActivity extends MultiLingualBaseActivity implements View.OnClickListener {

    @BindView(R.id.tvStartDate)
    EditText tvStartDate;
    @BindView(R.id.tlStartDate)
    TextInputLayout tlStartDate;
    @BindView(R.id.ilTags)
    TextInputLayout ilTags;
    @BindView(R.id.tvEndDate)
    EditText tvEndDate;
    @BindView(R.id.tlEndDate)
    TextInputLayout tlEndDate;
    @BindView(R.id.imgVProfilePicture)
    ImageView imgVProfilePicture;
    @BindView(R.id.btnSave)
    Button btnSave;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.etTournamentName)
    EditText ettournamenName;
    @BindView(R.id.edtCityTown)
    EditText edtCityTown;
    /**
     * Rich-text editor; the about text goes into and out of it as HTML.
     */
    @BindView(R.id.edtAboutTournament)
    RichEditor edtAboutTournament;
    @BindView(R.id.lnrAboutUs)
    LinearLayout lnrAboutUs;
    @BindView(R.id.etOrganizerName)
    EditText etOrganizerName;
    @BindView(R.id.etOrganizerNumber)
    EditText etOrganizerNumber;
    @BindView(R.id.etOrganizerEmail)
    EditText etOrganizerEmail;
    @BindView(R.id.cbContact)
    CheckBox cbContact;
    @BindView(R.id.rbTennis)
    RadioButton rbTennis;
    @BindView(R.id.rbLeather)
    RadioButton rbLeather;
    @BindView(R.id.rbOther)
    RadioButton rbOther;
    @BindView(R.id.ilTournamentname)
    TextInputLayout ilTournamentname;
    @BindView(R.id.ilCity)
    TextInputLayout ilCity;
    @BindView(R.id.ilGround)
    TextInputLayout ilGround;
    @BindView(R.id.ilOrgName)
    TextInputLayout ilOrgName;
    @BindView(R.id.ilOrgNumber)
    TextInputLayout ilOrgNumber;
    @BindView(R.id.ilOrgEmail)
    TextInputLayout ilOrgEmail;
    @BindView(R.id.imgCircleIcon)
    CircleImageView imgCircleIcon;
    @BindView(R.id.llCover)
    LinearLayout llCover;
    @BindView(R.id.layGalleryIconCover)
    RelativeLayout rlGalleryIconBackgroundCover;
    /**
     * Guest-only panel with the sign-in message and button, shown instead of the scroll view.
     */
    @BindView(R.id.layoutGuestUser)
    View vHide;
    @BindView(R.id.tournamentScrollView)
    NestedScrollView tournamentScrollView;
    @BindView(R.id.loginMsg)
    TextView loginMsg;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.chipCloudTournamentCategory)
    ChipCloud chipCloudTournamentCategory;
    @BindView(R.id.chipCloudPitchType)
    ChipCloud chipCloudPitchType;
    @BindView(R.id.chipSearchTags)
    ChipsView chipSearchTags;
    /**
     * Its whole text, trimmed, is sent as the tags value.
     */
    @BindView(R.id.tvTagsView)
    NachoTextView tvTagsView;
    @BindView(R.id.tvSelectBallType)
    TextView tvSelectBallType;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.tvGroundLabel)
    TextView tvGroundLabel;
    @BindView(R.id.tvTagsNote)
    TextView tvTagsNote;
    @BindView(R.id.chipGroupGround)
    ChipGroup chipGroupGround;
    @BindView(R.id.lnrGrounds)
    LinearLayout lnrGrounds;
    @BindView(R.id.tvAddBanner)
    TextView tvAddBanner;
    @BindView(R.id.tvAddLogo)
    TextView tvAddLogo;
    @BindView(R.id.chipCloudTournamentType)
    ChipCloud chipCloudTournamentType;
    @BindView(R.id.spinMatchCategory)
    Spinner spinMatchCategory;
    @BindView(R.id.lnrMatchCategory)
    LinearLayout lnrMatchCategory;

    /** What the chips stand for, in chip order: the title is shown, the value is sent. */
    public final List<TitleValueModel> categories = new ArrayList<>();
    /**
     * Same order as chipCloudPitchType, so the selected chip index is the list index.
     */
    public final List<TitleValueModel> pitchTypes = new ArrayList<>();
    /**
     * Values "1" to "5" are sent as tournament_type; the first entry is both the preselected chip
     * and the fallback value.
     */
    public final List<TitleValueModel> tournamentTypes = new ArrayList<>();
    /**
     * Same order as the spinner entries, so the spinner position indexes this list.
     */
    public final List<TitleValueModel> matchCategories = new ArrayList<>();

    /**
     * Null for a new tournament; isEdit records whether one was passed.
     */
    public TournamentModel tournamentModel;
    public boolean isEdit;
    /**
     * Empty unless the intent carries one; only a non-empty id is added to the request.
     */
    public String associationId = "";
    /**
     * Dates as yyyy-MM-dd text, set by setTournament and pickDate, then reread from the fields by
     * validate before every save.
     */
    public String startDate = "", endDate = "";
    /**
     * Progress dialog shared by save and delete; each callback hides it before anything else.
     */
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tournament_registration);
        // Must follow setContentView, because ButterKnife looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(getString(R.string.tournament_registration));

        if (getIntent().hasExtra("association_id")) {
            associationId = getIntent().getStringExtra("association_id");
        }
        // Returns null when the extra is absent, which is what makes this a new registration.
        tournamentModel = getIntent().getParcelableExtra("is_tournament_edit");
        isEdit = tournamentModel != null;

        // Returning here skips addChoices and every click listener, so a guest never reaches
        // validate or the API calls.
        if (NorviRex.getApp().isGuestUser()) {
            vHide.setVisibility(View.VISIBLE);
            tournamentScrollView.setVisibility(View.GONE);
            loginMsg.setText(getString(R.string.please_login_msg));
            btnLogin.setOnClickListener(v -> {
                startActivity(new Intent(this, LoginActivity.class));
                Utils.finishActivitySlide(this);
            });
            return;
        }
        vHide.setVisibility(View.GONE);

        // Must run before setTournament, whose indexOf lookups search these lists.
        addChoices();
        tvStartDate.setOnClickListener(this);
        tvEndDate.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        // Delete appears only in edit mode, the only case where tournamentModel has an id to
        // delete.
        btnDelete.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        tvTagsNote.setText(getString(R.string.tournament_tags_note));
        edtAboutTournament.setPlaceholder(getString(R.string.describe_your_tournament));
        lnrGrounds.setVisibility(View.GONE);
        // Runs before setTournament, which leaves the organiser fields alone, so an edit keeps the
        // prefilled organiser.
        setOrganizer();
        if (isEdit) {
            setTournament(tournamentModel);
        }
    }

    /**
     * Each list is filled in the same order as the chips or spinner entries built from it, so a
     * selected index maps straight back to the value sent.
     */
    private void addChoices() {
        categories.add(new TitleValueModel(getString(R.string.category_open), "OPEN"));
        categories.add(new TitleValueModel(getString(R.string.category_corporate), "CORPORATE"));
        categories.add(new TitleValueModel(getString(R.string.category_community), "COMMUNITY"));
        categories.add(new TitleValueModel(getString(R.string.category_school), "SCHOOL"));
        categories.add(new TitleValueModel(getString(R.string.category_college), "COLLEGE"));
        categories.add(new TitleValueModel(getString(R.string.category_other), "OTHER"));
        chipCloudTournamentCategory.addChips(categories);

        pitchTypes.add(new TitleValueModel(getString(R.string.pitch_rough), "ROUGH"));
        pitchTypes.add(new TitleValueModel(getString(R.string.pitch_cement), "CEMENT"));
        pitchTypes.add(new TitleValueModel(getString(R.string.pitch_turf), "TURF"));
        pitchTypes.add(new TitleValueModel(getString(R.string.pitch_astroturf), "ASTROTURF"));
        pitchTypes.add(new TitleValueModel(getString(R.string.pitch_matting), "MATTING"));
        chipCloudPitchType.addChips(pitchTypes);

        tournamentTypes.add(new TitleValueModel(getString(R.string.limited_overs), "1"));
        tournamentTypes.add(new TitleValueModel(getString(R.string.test_match), "2"));
        tournamentTypes.add(new TitleValueModel(getString(R.string.the_hundred), "3"));
        tournamentTypes.add(new TitleValueModel(getString(R.string.pair_cricket), "4"));
        tournamentTypes.add(new TitleValueModel(getString(R.string.box_cricket), "5"));
        chipCloudTournamentType.addChips(tournamentTypes);
        // Preselects the first type, so a new tournament sends "1" unless another chip is picked.
        chipCloudTournamentType.setSelectedChip(0);

        matchCategories.add(new TitleValueModel(getString(R.string.match_category_men), "MEN"));
        matchCategories.add(new TitleValueModel(getString(R.string.match_category_women), "WOMEN"));
        matchCategories.add(new TitleValueModel(getString(R.string.match_category_junior), "JUNIOR"));
        List<String> names = new ArrayList<>();
        for (TitleValueModel model : matchCategories) {
            names.add(model.getTitle());
        }
        // The spinner shows titles only; getRequest maps its position back to matchCategories.
        spinMatchCategory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, names));
    }

    /**
     * Organiser extras take priority over the signed-in user, and with neither the fields stay
     * empty. The contact box defaults to false when read from extras but is checked for the
     * current user.
     */
    private void setOrganizer() {
        if (getIntent().hasExtra("extra_org_name")) {
            etOrganizerName.setText(getIntent().getStringExtra("extra_org_name"));
            etOrganizerNumber.setText(getIntent().getStringExtra("extra_org_number"));
            etOrganizerEmail.setText(getIntent().getStringExtra("extra_org_email"));
            cbContact.setChecked(getIntent().getBooleanExtra("extra_can_contact", false));
        } else if (NorviRex.getApp().getCurrentUser() != null) {
            etOrganizerName.setText(NorviRex.getApp().getCurrentUser().getName());
            etOrganizerNumber.setText(NorviRex.getApp().getCurrentUser().getMobile());
            etOrganizerEmail.setText(NorviRex.getApp().getCurrentUser().getEmail());
            cbContact.setChecked(true);
        }
    }

    /**
     * Null dates and ball type become empty strings, so the text fields and the equalsIgnoreCase
     * calls always get a value. A ball type other than the three known values leaves all radios
     * unchecked, and validate then blocks the save until one is chosen.
     */
    private void setTournament(TournamentModel tournament) {
        ettournamenName.setText(tournament.getName());
        edtCityTown.setText(tournament.getCityName());
        startDate = tournament.getFromDate() == null ? "" : tournament.getFromDate();
        endDate = tournament.getToDate() == null ? "" : tournament.getToDate();
        tvStartDate.setText(startDate);
        tvEndDate.setText(endDate);
        String ballType = tournament.getBallType() == null ? "" : tournament.getBallType();
        rbTennis.setChecked(ballType.equalsIgnoreCase("TENNIS"));
        rbLeather.setChecked(ballType.equalsIgnoreCase("LEATHER"));
        rbOther.setChecked(ballType.equalsIgnoreCase("OTHER"));
        chipCloudTournamentCategory.setSelectedChip(indexOf(categories, tournament.getCategory()));
        // An unknown type gives -1 from indexOf; Math.max turns it into 0, the first chip. The
        // category above is passed unclamped.
        chipCloudTournamentType.setSelectedChip(Math.max(0, indexOf(tournamentTypes, tournament.getTournamentType())));
        edtAboutTournament.setHtml(tournament.getAbout());
        // When the form is opened to change dates, the end date field takes focus.
        if (getIntent().getBooleanExtra("is_tournament_date_change", false)) {
            tvEndDate.requestFocus();
        }
    }

    /**
     * Case-insensitive scan that returns the first matching index or -1, with a null value matched
     * as an empty string: "open" in categories gives 0, and null gives -1.
     */
    private int indexOf(List<TitleValueModel> list, String value) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getValue().equalsIgnoreCase(value == null ? "" : value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvStartDate || view.getId() == R.id.tvEndDate) {
            // Both ids belong to the EditText date fields, so the cast holds and one picker serves
            // both.
            pickDate((EditText) view);
        } else if (view.getId() == R.id.btnSave) {
            // validate also refreshes startDate and endDate, which getRequest reads, so it must
            // run first.
            if (validate()) {
                saveTournament();
            }
        } else if (view.getId() == R.id.btnDelete) {
            Utils.showAlertNew(this, getString(R.string.mnu_title_delete), getString(R.string.alert_msg_delete_tournament), "", true, 1,
                    getString(R.string.btn_delete), getString(R.string.btn_cancel), v -> {
                        // Only the dialog's action button deletes; the cancel button does nothing
                        // here.
                        if (v.getId() == R.id.btnAction) {
                            deleteTournament();
                        }
                    }, false);
        }
    }

    /**
     * Opens on today's date. The picker's month is zero-based, hence month + 1, and zero padding
     * gives fixed-width yyyy-MM-dd text: month index 0 and day 5 become -01-05. That fixed width
     * is what lets validate compare dates as strings.
     */
    private void pickDate(final EditText field) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (picker, year, month, day) -> {
            String date = String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month + 1, day);
            field.setText(date);
            // Reference comparison tells which field opened the picker, so the matching shared
            // date is updated too.
            if (field == tvStartDate) {
                startDate = date;
            } else {
                endDate = date;
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Checked in the order tennis, leather, other; the first checked one wins, and none checked
     * gives an empty string, which validate rejects.
     */
    public String getBallType() {
        return rbTennis.isChecked() ? "TENNIS" : rbLeather.isChecked() ? "LEATHER" : rbOther.isChecked() ? "OTHER" : "";
    }

    /**
     * A tournament needs a name, a city, a start date (and no end before it), a ball type and the
     * organiser's name and number; an email, when given, has to be one. Each missing field shows
     * its error and nothing is sent.
     */
    public boolean validate() {
        // Clears errors left from an earlier attempt so only the current failure shows.
        ilTournamentname.setError(null);
        ilCity.setError(null);
        tlStartDate.setError(null);
        tlEndDate.setError(null);
        ilOrgName.setError(null);
        ilOrgNumber.setError(null);
        ilOrgEmail.setError(null);
        // The fields are the source of truth at save time; the trimmed text replaces whatever
        // pickDate or setTournament stored.
        startDate = tvStartDate.getText().toString().trim();
        endDate = tvEndDate.getText().toString().trim();
        // Checks run in order and stop at the first failure, so at most one error shows per
        // attempt; only the name field also takes focus.
        if (Utils.isEmptyString(ettournamenName.getText().toString())) {
            ilTournamentname.setError(getString(R.string.error_tournament_name));
            ettournamenName.requestFocus();
            return false;
        }
        if (Utils.isEmptyString(edtCityTown.getText().toString())) {
            ilCity.setError(getString(R.string.error_city_town));
            return false;
        }
        if (Utils.isEmptyString(startDate)) {
            tlStartDate.setError(getString(R.string.error_start_date));
            return false;
        }
        // String order matches date order for yyyy-MM-dd text. An empty end date is allowed, and
        // an end equal to the start compares as 0 and passes.
        if (!Utils.isEmptyString(endDate) && endDate.compareTo(startDate) < 0) {
            tlEndDate.setError(getString(R.string.error_end_date));
            return false;
        }
        // The radios have no TextInputLayout, so this error goes to the bottom bar.
        if (getBallType().isEmpty()) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_ball_type));
            return false;
        }
        if (Utils.isEmptyString(etOrganizerName.getText().toString())) {
            ilOrgName.setError(getString(R.string.error_organizer_name));
            return false;
        }
        if (!Utils.isValidMobileNumber(etOrganizerNumber.getText().toString())) {
            ilOrgNumber.setError(getString(R.string.error_organizer_number));
            return false;
        }
        String email = etOrganizerEmail.getText().toString().trim();
        // Email is optional: blank input skips the format check.
        if (!email.isEmpty() && !Utils.isEmailValid(email)) {
            ilOrgEmail.setError(getString(R.string.error_organizer_email));
            return false;
        }
        return true;
    }

    /** The registration as the server takes it. */
    public JsonObject getRequest() {
        JsonObject request = new JsonObject();
        // tournament_id is added only in edit mode; a new registration is sent without it.
        if (isEdit) {
            request.addProperty("tournament_id", tournamentModel.getTournamentId());
        }
        request.addProperty("tournament_name", ettournamenName.getText().toString().trim());
        request.addProperty("from_date", startDate);
        request.addProperty("to_date", endDate);
        request.addProperty("city_name", edtCityTown.getText().toString().trim());
        request.addProperty("ball_type", getBallType());
        // Each chip index is bounds-checked against its list, and an index outside it sends an
        // empty string; for example, -1 gives "".
        int category = chipCloudTournamentCategory.getSelectedIndex();
        request.addProperty("tournament_category", category >= 0 && category < categories.size() ? categories.get(category).getValue() : "");
        int pitch = chipCloudPitchType.getSelectedIndex();
        request.addProperty("pitch_type", pitch >= 0 && pitch < pitchTypes.size() ? pitchTypes.get(pitch).getValue() : "");
        int type = chipCloudTournamentType.getSelectedIndex();
        // Tournament type falls back to "1", the first chip's value, rather than an empty string.
        request.addProperty("tournament_type", type >= 0 && type < tournamentTypes.size() ? tournamentTypes.get(type).getValue() : "1");
        int matchCategory = spinMatchCategory.getSelectedItemPosition();
        request.addProperty("match_category", matchCategory >= 0 && matchCategory < matchCategories.size() ? matchCategories.get(matchCategory).getValue() : "");
        // A null text becomes an empty string rather than a JSON null.
        request.addProperty("tags", tvTagsView.getText() == null ? "" : tvTagsView.getText().toString().trim());
        request.addProperty("organizer_name", etOrganizerName.getText().toString().trim());
        request.addProperty("organizer_number", etOrganizerNumber.getText().toString().trim());
        request.addProperty("organizer_email", etOrganizerEmail.getText().toString().trim());
        // The checkbox is sent as 1 or 0.
        request.addProperty("can_contact", cbContact.isChecked() ? 1 : 0);
        // The about text is sent as HTML from the editor, or as an empty string when the editor
        // returns null.
        request.addProperty("about_us", edtAboutTournament.getHtml() == null ? "" : edtAboutTournament.getHtml());
        if (!Utils.isEmptyString(associationId)) {
            request.addProperty("association_id", associationId);
        }
        return request;
    }

    public void saveTournament() {
        // The request is built once and kept final so the callback can reuse its name and type for
        // the next screen.
        final JsonObject request = getRequest();
        dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("tournamentRegistration", NorviRex.apiClient.tournamentRegistration(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                // On error the form stays open with the server message, so the user can retry.
                if (errorResponse != null) {
                    Logger.d("tournamentRegistration err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, errorResponse.getMessage());
                    return;
                }
                // An edit ends here with RESULT_OK; only a new tournament continues to the team
                // needs step.
                if (isEdit) {
                    setResult(RESULT_OK);
                    Utils.finishActivitySlide(TournamentRegistrationActivity.this);
                    return;
                }
                JSONObject response = null;
                try {
                    // Any failure reading the body is swallowed and leaves response null, so the
                    // id falls back to 0.
                    response = baseResponse.getJsonObject();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // optInt also gives 0 when the body lacks tournament_id.
                int tournamentId = response == null ? 0 : response.optInt("tournament_id");
                Intent intent = new Intent(TournamentRegistrationActivity.this, TournamentMoreTeamDetailsActivityKt.class);
                intent.putExtra("tournament_id", tournamentId);
                // Name and type are read from the sent request, so they carry the trimmed name and
                // the chip value, not its title.
                intent.putExtra("extra_tournament_name", request.get("tournament_name").getAsString());
                intent.putExtra("extra_tournament_type", request.get("tournament_type").getAsString());
                intent.putExtra("extra_init_date", startDate);
                intent.putExtra(AppConstants.TOUR_PREF_BALL_TYPE, getBallType());
                intent.putExtra("extra_org_number", etOrganizerNumber.getText().toString().trim());
                startActivity(intent);
                // RESULT_OK is set before finish so the caller sees it.
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    /**
     * Reached only from the delete confirmation, whose button is visible only in edit mode, so
     * tournamentModel is set.
     */
    private void deleteTournament() {
        dialog = Utils.showProgress(this, true);
        JsonObject request = new JsonObject();
        request.addProperty("tournament_id", tournamentModel.getTournamentId());
        ApiCallManager.enqueue("deleteTournament", NorviRex.apiClient.deleteTournament(Utils.udid(this), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    CommonUtilsKt.showBottomErrorBar(TournamentRegistrationActivity.this, errorResponse.getMessage());
                    return;
                }
                // Unlike a save, success closes with an is_refresh flag in the result data.
                Intent intent = new Intent();
                intent.putExtra("is_refresh", true);
                setResult(RESULT_OK, intent);
                Utils.finishActivitySlide(TournamentRegistrationActivity.this);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like back; the call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
