/*
 * Lets the user either search for an existing team or create a new one, then passes the chosen
 * team to the next screen or back to the caller. initCompo reads the launching intent's extras for
 * team, tournament, city and flow flags, and picks which half of the layout shows. Clicks start
 * SearchActivity (request 4), the barcode scanner (15) or SimilarTeamsActivity (16), and
 * onActivityResult routes each result. Creating a team runs through SimilarTeamsActivity,
 * addTeamApiCall, an optional logo upload, a local insert and changeActivity. Every resume fills
 * the city suggestions, and when no cities are stored it runs a metadata sync and waits for its
 * broadcast through SyncReceiver.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import com.norvirex.android.util.Utils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.team.SimilarTeamsActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MetaDataIntentJobService;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.City;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.constants.ScoringStrings;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddOrSearchTeamFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so it outlives this instance. It is set wherever a team is picked, so that the
     * request 12 result can attach it when PlayingSquadActivityNew returns.
     */
    public static Team selectedTeam;
    @BindView(R.id.etSearchName)
    EditText etSearchName;
    @BindView(R.id.atCityTown)
    AutoCompleteTextView acCityOrTown;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.edtToolSearch)
    EditText etSearchTeamName;
    @BindView(R.id.imgVTeamProfilePicture)
    CircleImageView imgVTeamProfilePicture;
    @BindView(R.id.laySearch)
    public LinearLayout laySearch;
    @BindView(R.id.btnCancel)
    Button btnCancel;
    @BindView(R.id.btnAddNewTeam)
    Button btnAddNewTeam;
    @BindView(R.id.btnScanCode)
    Button btnScanCode;
    @BindView(R.id.tvNoteScanCode)
    TextView tvNoteScanCode;
    @BindView(R.id.ilName)
    TextInputLayout ilName;
    @BindView(R.id.ilLocation)
    TextInputLayout ilLocation;
    @BindView(R.id.layoutLocation)
    LinearLayout layoutLocation;

    @BindView(R.id.rvTeamLogos)
    RecyclerView rvTeamLogos;

    @BindView(R.id.tvWeWillSearchTeam)
    TextView tvWeWillSearchTeam;

    @BindView(R.id.tvCircleOverlayButton)
    TextView tvCircleOverlayButton;

    @BindView(R.id.lnrOrPart)
    LinearLayout lnrOrPart;
    /**
     * Read from the "teamId" intent extra and forwarded unchanged to SearchActivity and the
     * barcode scanner.
     */
    public int teamId;
    /**
     * Set from the request 3 result. addTeamApiCall uploads this file after the team is created,
     * but only when it is non-empty and isLogoUpdated is true.
     */
    public String logoImagePath;
    /**
     * Shown while the metadata sync runs. SyncReceiver dismisses it, and so does the next
     * setAdapterForCityTown call.
     */
    public ProgressDialog progressDialog;
    /**
     * True when the intent carries the "MainActivity" extra. The screen then only creates a team,
     * and after creation opens the team profile with request 10 instead of 1001.
     */
    public boolean callerActivity;

    /**
     * The team last created (set in changeActivity) or returned by the team profile (request
     * 1001). addPlayersToTeam and updateList take the team id from it.
     */
    public Team mTeam;
    /**
     * Non-null only while registered. onPause unregisters it and clears it, so the next
     * setAdapterForCityTown can register a fresh one.
     */
    public SyncReceiver receiver;
    /**
     * Starts from the user's or the preference city and is overridden by the "city_id" extra.
     * addTeamApiCall recomputes it from the typed city text, replacing any value set when a
     * suggestion is picked.
     */
    public int cityId = 0;
    public boolean isCuratedInsightsFlow = false;
    public int tournamentId = 0;
    public OnAddTeamFromSearchListener mListener;
    public boolean isAddTeamsInTournament = false;
    /**
     * Starts true, so any non-empty logoImagePath is uploaded; request 3 sets it true again.
     */
    public boolean isLogoUpdated = true;

    /**
     * Lets the host activity start adding a team from the searched text
     */
    public interface OnAddTeamFromSearchListener {
        void onAddTeamFromSearch(String search);
    }

    public AddOrSearchTeamFragment() {
        // Required empty public constructor

    }

    /**
     * Empties the name, city and search fields before a team profile opens, so the form is blank
     * when the user comes back.
     */
    public void clearData() {
        acCityOrTown.setText("");
        etSearchTeamName.setText("");
        etSearchName.setText("");
    }

    /**
     * Touches the bound views, so it must run after ButterKnife.bind. A "tournament_id" extra
     * takes precedence over the host MyMatchTeamSelectionActivity's own tournamentId.
     */
    public void initCompo() {
        tvWeWillSearchTeam.setText(Utils.getLocaleString(getActivity(), R.string.label_we_will_search_the_team));
        tvNoteScanCode.setText(Utils.getLocaleString(getActivity(), R.string.note_scan_code, getString(R.string.team_title)));
        btnScanCode.setText(Utils.getLocaleString(getActivity(), R.string.scan_a_code));
        if (getActivity().getIntent().hasExtra("teamId"))
            teamId = getActivity().getIntent().getExtras().getInt("teamId");
        if (getActivity().getIntent().hasExtra("tournament_id")) {
            tournamentId = getActivity().getIntent().getExtras().getInt("tournament_id");
        } else {
            if (getActivity() instanceof MyMatchTeamSelectionActivity)
                tournamentId = ((MyMatchTeamSelectionActivity) getActivity()).tournamentId;
        }
        if (getActivity().getIntent().hasExtra("is_tournament_match"))
            isAddTeamsInTournament = getActivity().getIntent().getExtras().getBoolean("is_tournament_match");
        if (getActivity().getIntent().hasExtra("isCuratedInsightsFlow"))
            isCuratedInsightsFlow = getActivity().getIntent().getBooleanExtra("isCuratedInsightsFlow", false);

        // Hidden first; the mode branch below decides the final visibility.
        layoutLocation.setVisibility(View.GONE);
        btnAdd.setVisibility(View.GONE);

        imgVTeamProfilePicture.setOnClickListener(this);

        callerActivity = getActivity().getIntent().getBooleanExtra("MainActivity", false);
        // Create-only mode shows the name and city form and the Add button, and hides the search
        // bar.
        if (callerActivity) {
            getActivity().setTitle(getString(R.string.create_your_team));
            layoutLocation.setVisibility(View.VISIBLE);
            laySearch.setVisibility(View.GONE);
            btnAdd.setVisibility(View.VISIBLE);
        } else {
            laySearch.setVisibility(View.VISIBLE);
            // Search mode makes the search field non-focusable, so a tap reaches onClick and opens
            // SearchActivity instead of letting the user type here.
            etSearchTeamName.setFocusable(false);
            layoutLocation.setVisibility(View.GONE);
            btnAdd.setVisibility(View.GONE);
            btnCancel.setVisibility(View.GONE);
        }

        btnAdd.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnAddNewTeam.setOnClickListener(this);
        btnScanCode.setOnClickListener(this);
        btnScanCode.setCompoundDrawablesRelativeWithIntrinsicBounds(Utils.setVectorForPreLollipop(R.drawable.ic_qr_code_green_18, getActivity()), null, null, null);

        etSearchTeamName.setOnClickListener(this);

        // The default city comes from the signed-in user, or for a guest from the "pref_city_id"
        // preference.
        if (!NorviRex.getApp().isGuestUser()) {
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        } else {
            cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
        }

        // An intent city wins over the default, and setTournamentCity writes its name into the
        // city field.
        if (getActivity().getIntent().hasExtra("city_id")) {
            cityId = (getActivity().getIntent().getExtras().getInt("city_id"));
            setTournamentCity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_add_or_search_team, container, false);
        // Binding has to come before initCompo, which uses the bound views.
        ButterKnife.bind(this, v);

        initCompo();
        acCityOrTown.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {
                // The Done key only hides the keyboard and is consumed. Any other action returns
                // false so the view handles it as usual.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    // hide virtual keyboard
                    Utils.hideSoftKeyboard(getActivity());
                    return true;
                }
                return false;
            }
        });

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement OnAddTeamFromSearchListener. Otherwise the cast
            // fails and is rethrown with the host's name in the message.
            mListener = (OnAddTeamFromSearchListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onStop() {
        // Requests are enqueued under these tags, and each one is cancelled by tag when the
        // fragment stops.
        ApiCallManager.cancelCall("add_player_to_team");
        ApiCallManager.cancelCall("add_team");
        ApiCallManager.cancelCall("upload_media");
        ApiCallManager.cancelCall("get-tournaments-by-scorer");
        ApiCallManager.cancelCall("check_user_create_match");
        super.onStop();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only OK results are routed. Request codes: 4 search, 12 squad, 10 and 1001 team profile,
        // 15 scanner, 3 logo image, 16 similar teams.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4:
                    if (resultCode == Activity.RESULT_OK) {
                        // The search came back without a team. If it carries "search" text, the
                        // host starts adding a team named by that text; otherwise nothing happens.
                        if (data == null || !data.hasExtra("Selected Team")) {
                            if (data != null && data.hasExtra("search")) {
                                mListener.onAddTeamFromSearch(data.getExtras().getString("search"));
                            }
                            return;
                        }

                        // In tournament or curated flows the picked team goes straight back to the
                        // caller, without the squad screen.
                        if ((isAddTeamsInTournament || isCuratedInsightsFlow) && getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                            return;
                        }

                        Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                        // selectedTeam is assigned inside the call so that the request 12 result
                        // can attach the same team.
                        intent.putExtra("selected_team_name", selectedTeam = data.getExtras().getParcelable("Selected Team"));
                        intent.putExtra("tournament_id", tournamentId);
                        intent.putExtra("from_search", true);

                        startActivityForResult(intent, 12);
                        try {
                            FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(getActivity());
                            firebaseHelper.logEvent("selected_team_for_start_match", "source", "searchTeam");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case 12:
                    // When the squad screen returns, the team picked earlier is added to its
                    // result, and this activity finishes with both.
                    data.putExtra("Selected Team", selectedTeam);
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                    break;

                case 10:
                    // Returning from the profile of a team created in create-only mode: the
                    // activity backs out first, then the players the profile returned are added to
                    // mTeam.
                    if (getActivity() != null) {
                        getActivity().onBackPressed();
                    }
                    if (data != null && data.hasExtra("player_list")) {
                        ArrayList<Player> playerArrayList = data.getParcelableArrayListExtra("player_list");
                        addPlayersToTeam(playerArrayList);
                    }
                    break;
                case 15:
                    // when you come from scan and got qr code then select particular team for match
                    if (data != null && data.hasExtra("Selected Team")) {
                        // The scanner returns a list under "Selected Team". Tournament flows pass
                        // it through as it is, the curated flow replaces it with its first team
                        // alone, and otherwise the first team opens the squad screen.
                        if ((isAddTeamsInTournament) && getActivity() != null) {
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                            return;
                        } else if (isCuratedInsightsFlow) {
                            Bundle bundle = data.getExtras();
                            ArrayList<Team> teams = bundle.getParcelableArrayList("Selected Team");
                            if (teams != null && teams.size() > 0) {
                                selectedTeam = teams.get(0);
                                data.putExtra("Selected Team", selectedTeam);
                                getActivity().setResult(Activity.RESULT_OK, data);
                                getActivity().finish();
                                return;
                            }
                        } else {
                            Bundle bundle = data.getExtras();
                            ArrayList<Team> teams = bundle.getParcelableArrayList("Selected Team");
                            if (teams != null && teams.size() > 0) {
                                selectedTeam = teams.get(0);
                                if (selectedTeam != null) {
                                    Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                                    intent.putExtra("selected_team_name", selectedTeam);
                                    intent.putExtra("tournament_id", tournamentId);
                                    intent.putExtra("from_search", true);
                                    startActivityForResult(intent, 12);
                                    Utils.activityChangeAnimationSlide(getActivity(), true);
                                    return;
                                }
                            }

                        }

                    }
                    break;
                case 3:
                    // The result carries a local image path. The overlay button switches to its
                    // edit label, and the file is shown in the team picture.
                    if (data.hasExtra(AppConstants.KEY_PROFILE_IMAGE_PATH)) {
                        isLogoUpdated = true;
                    }
                    logoImagePath = data.getExtras().getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
                    tvCircleOverlayButton.setText(getString(R.string.btn_edit));
                    Utils.setImageFromUrl(getActivity(), "", imgVTeamProfilePicture, true, true, -1, true, new File(logoImagePath), "", "");
                    break;

                // Similar teams shown before creating one: a picked team is used as it is,
                // otherwise the new team is created.
                case 16:
                    // A team picked among the similar ones is used in place of creating one; in a
                    // tournament it is returned to the caller.
                    if (data != null && data.hasExtra("Selected Team")) {
                        if (isAddTeamsInTournament) {
                            getActivity().setResult(Activity.RESULT_OK, data);
                            getActivity().finish();
                        } else {
                            changeActivity(data.getExtras().getParcelable("Selected Team"));
                        }
                    } else {
                        // No team was picked, so the typed team is created now.
                        addTeamApiCall();
                    }
                    break;
                case 1001:
                    // Returning from the team profile: create-only mode just finishes. Otherwise
                    // the profile's "team_name" team (or the earlier mTeam when no extras came
                    // back) opens the squad screen.
                    if (callerActivity) {
                        getActivity().finish();
                    } else {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            mTeam = bundle.getParcelable("team_name");
                        }
                        if ((selectedTeam = mTeam) != null) {
                            Intent intent = new Intent(getActivity(), PlayingSquadActivityNew.class);
                            intent.putExtra("selected_team_name", selectedTeam);
                            intent.putExtra("tournament_id", tournamentId);
                            startActivityForResult(intent, 12);
                        }
                    }
                    break;
            }

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
                // The team is not created here. It is created only after SimilarTeamsActivity
                // returns without a pick (request 16).
                if (validate()) {
                    Logger.d(callerActivity);
                    if (getActivity() instanceof MyMatchTeamSelectionActivity) {
                        ((MyMatchTeamSelectionActivity) getActivity()).isTeamAdded = true;
                    }
                    // Teams of the city with a like name are shown first; the team is created
                    // when the user goes on without picking one (case 16).
                    Intent similarIntent = new Intent(getActivity(), SimilarTeamsActivity.class);
                    similarIntent.putExtra("team_name", etSearchName.getText().toString().trim());
                    // The city id is looked up again from the typed text, not from the suggestion
                    // picked earlier.
                    similarIntent.putExtra("city_id", NorviRex.getApp().database.getCityIdFromCity(acCityOrTown.getText().toString()));
                    similarIntent.putExtra("is_tournament_match", isAddTeamsInTournament);
                    similarIntent.putExtra("tournament_id", tournamentId);
                    startActivityForResult(similarIntent, 16);
                }
                break;

            case R.id.edtToolSearch:
                // Search opens only in search mode; in create-only mode this field is hidden.
                if (!callerActivity) {
                    Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                    searchIntent.putExtra("teamId", teamId);
                    searchIntent.putExtra("tournament_id", tournamentId);
                    searchIntent.putExtra("extra_search_type", "team");
                    // The curated flow offers no add option and asks the search to select a team.
                    searchIntent.putExtra(ScoringStrings.extraHasAddOption, !isCuratedInsightsFlow);
                    searchIntent.putExtra("is_tournament_match", isAddTeamsInTournament);
                    if (isCuratedInsightsFlow) {
                        searchIntent.putExtra("isSelectTeam", true);
                    }

                    // When picking a team for a tournament's match, the host's tournament team ids
                    // are passed along with the search.
                    if (getActivity() instanceof TeamSelectionActivity && !isAddTeamsInTournament && tournamentId > 0) {
                        TeamSelectionActivity activity = (TeamSelectionActivity) getActivity();
                        searchIntent.putIntegerArrayListExtra("extra_team_ids", activity.getTournamentTeams());
                    }

                    if (getActivity() != null && getActivity().getIntent().hasExtra("association_id")) {
                        searchIntent.putExtra("association_id", getActivity().getIntent().getIntExtra("association_id", GlobalConstant.ASSOCIATION_ID));
                    }

                    // The search field is the shared element, so it animates into SearchActivity.
                    etSearchTeamName.setTransitionName(getString(R.string.activity_text_trans));
                    ActivityOptionsCompat options = ActivityOptionsCompat.
                            makeSceneTransitionAnimation(getActivity(),
                                    Pair.create(etSearchTeamName, etSearchTeamName.getTransitionName()));
                    startActivityForResult(searchIntent, 4, options.toBundle());
                    try {
                        FirebaseHelper firebaseHelper = FirebaseHelper.getInstance(getActivity());
                        firebaseHelper.logEvent("select_team_for_start_match", "source", "searchTeam");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            // Back to search mode: the form and buttons hide and the search text clears.
            case R.id.btnCancel:
                laySearch.setVisibility(View.VISIBLE);
                btnCancel.setVisibility(View.GONE);
                btnAdd.setVisibility(View.GONE);
                etSearchTeamName.setText("");
                layoutLocation.setVisibility(View.GONE);
                break;
            // Switches to the create form and hides the search bar; Cancel reverses this.
            case R.id.btnAddNewTeam:
                laySearch.setVisibility(View.GONE);
                btnCancel.setVisibility(View.VISIBLE);
                btnAdd.setVisibility(View.VISIBLE);
                etSearchTeamName.setText("");
                layoutLocation.setVisibility(View.VISIBLE);
                break;
            case R.id.btnScanCode:
                // The scan type "addTeam" and teamId go to the scanner, and its result comes back
                // as request 15.
                Intent intent = new Intent(getActivity(), BarcodeScannerActivityKt.class);
                intent.putExtra("barcodeScanType", "addTeam");
                intent.putExtra("teamId", teamId);
                startActivityForResult(intent, 15);
                getActivity().overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
                break;

        }
    }

    /**
     * Checks the fields in order and stops at the first failure, which gets an error on its layout
     * and focus on its field. For example, a name of only spaces trims to empty and fails the
     * first check. The city is only checked for non-empty here; whether it is a known city is
     * checked in addTeamApiCall.
     */
    private boolean validate() {
        if (TextUtils.isEmpty(etSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_enter_name));
            etSearchName.requestFocus();
            return false;
        } else if (!Utils.isNameValid(etSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.error_please_valid_name));
            etSearchName.requestFocus();
            return false;
        } else if (CommonUtilsKt.isContainAbusiveWords(requireContext(), etSearchName.getText().toString().trim())) {
            ilName.setError(getString(R.string.abusive_word_error));
            etSearchName.requestFocus();
            return false;
        } else if (TextUtils.isEmpty(acCityOrTown.getText().toString().trim())) {
            ilLocation.setError(getString(R.string.error_please_enter_location));
            acCityOrTown.requestFocus();
            return false;
        } else
            return true;
    }

    /*API call to add team*/
    private void addTeamApiCall() {
        // A cityId of 0 means the typed text matched no stored city, so the team is not created
        // and an error bar is shown.
        cityId = NorviRex.getApp().database.getCityIdFromCity(acCityOrTown.getText().toString());
        if (cityId == 0) {
            CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.city_no_available));
            return;
        }

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", etSearchName.getText().toString().trim());
        jsonObject.addProperty("city_id", cityId);
        jsonObject.addProperty("tournament_id", tournamentId);
        Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("add_team", NorviRex.apiClient.addTeam(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), jsonObject), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // The dialog is hidden and the response handled only while the fragment is still
                // attached.
                if (isAdded()) {
                    Utils.hideProgress(dialog);
                    if (error != null) {
                        Logger.d("err " + error);
                        CommonUtilsKt.showBottomErrorBar(getActivity(), error.getMessage());
                        return;
                    }
                    Logger.d("SearchActivity", "response: " + baseResponse);
                    JsonObject jsonObjectRes = (JsonObject) baseResponse.getData();
                    Logger.d("JSON " + jsonObjectRes);

                    try {
                        // The Gson object is re-parsed as org.json for the Team constructor. On a
                        // parse failure the exception is only printed, and nothing is stored and
                        // no screen opens.
                        JSONObject joTeam = new JSONObject(jsonObjectRes.toString());
                        Team team = new Team(joTeam);
                        // The creator is set to the current user before the team is stored
                        // locally.
                        team.setFk_createdBy(NorviRex.getApp().getCurrentUser().getUserId());
                        // With a logo to send, the local insert and navigation wait for the upload
                        // to finish. Without one, they happen immediately.
                        if (!TextUtils.isEmpty(logoImagePath) && isLogoUpdated) {
                            uploadTeamProfilePick(team);
                        } else {
                            NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, new ContentValues[]{team.getContentValue()});
                            if (getActivity() != null)
                                changeActivity(team);
                        }


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Runs on every resume and again after each sync broadcast.
     */
    private void setAdapterForCityTown() {
        // A dialog left from a sync that ended while the screen was paused goes first.
        Utils.hideProgress(progressDialog);
        ArrayList<City> cities = NorviRex.getApp().database.getCities();
        if (cities.size() == 0) {
            // With no cities stored, the saved sync time is reset to 0, the metadata job is
            // enqueued and a blocking progress dialog is shown. The receiver is registered only if
            // none is registered yet.
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong("sync_date_time", 0L);
            Intent backgroundSyncIntent = new Intent(getActivity(), MetaDataIntentJobService.class);
            MetaDataIntentJobService.enqueueWork(getActivity(), backgroundSyncIntent);
            progressDialog = Utils.showProgress(getActivity(), getString(R.string.loadin_meta_data), false);

            if (receiver == null) {
                receiver = new SyncReceiver();
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver(receiver, new IntentFilter("intent_action_metadata_sync"));
            }
            return;
        }
        final String[] cityNames = new String[cities.size()];
        for (int i = 0; i < cities.size(); i++)
            cityNames[i] = cities.get(i).getCityName();
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.raw_autocomplete_city_item, cityNames);

        // Suggestions appear after two typed characters.
        acCityOrTown.setThreshold(2);
        acCityOrTown.setAdapter(adapter);
        acCityOrTown.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The picked name is matched to a city ignoring case. If several cities match, the
                // last one in the list sets cityId.
                for (City c : cities) {
                    if (adapter.getItem(position).equalsIgnoreCase(c.getCityName())) {
                        cityId = c.getPkCityId();
                    }
                }
            }
        });
    }

    /**
     * This method used to set tournament city as default for creating team
     */
    private void setTournamentCity() {
        // The field is filled only when the stored city name for cityId is not empty.
        String city = NorviRex.getApp().database.getCityFromId(cityId);
        if (!Utils.isEmptyString(city)) {
            acCityOrTown.setText(city);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setAdapterForCityTown();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here and clearing the field lets the next resume register a fresh receiver
        // if the sync is still pending.
        if (receiver != null && getActivity() != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * When the sync broadcast arrives, the progress dialog closes and the city list is rebuilt. If
     * the table is still empty, that starts another sync.
     */
    public class SyncReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isAdded()) {
                if (progressDialog != null)
                    progressDialog.dismiss();

                setAdapterForCityTown();
            }
        }
    }

    private void uploadTeamProfilePick(Team team) {

        // The logo file goes up as one multipart part, tied to the new team's id. The access token
        // is sent only for non-guest users.
        MultipartBody.Part filePart = null;
        File file = new File(logoImagePath);
        filePart = ProgressRequestBody.createMultipartBodyPart(file, null);

        Dialog progressDialog = Utils.showProgress(getActivity(), true);

        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.uploadMedia(Utils.udid(getActivity()),
                !NorviRex.getApp().isGuestUser() ? NorviRex.getApp().getAccessToken() : null,
                null, team.getPk_teamID(), null, null, null, null, null, null, null, null, null, null, filePart),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // On an upload error the team is still stored without a logo and the flow
                        // goes on. changeActivity itself checks that the fragment is attached.
                        Utils.hideProgress(progressDialog);
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                            NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, new ContentValues[]{team.getContentValue()});
                            if (getActivity() != null)
                                changeActivity(team);
                            return;
                        }

                        JsonObject jp = (JsonObject) baseResponse.getData();
                        Logger.d("JSON " + jp);

                        try {
                            JSONObject jsonObject = new JSONObject(jp.toString());
                            // The returned "url" becomes the team's logo URL before the team is
                            // stored.
                            team.setTeamLogoUrl(jsonObject.optString("url"));
                            NorviRex.getApp().database.insert(NorviRexContract.TeamMaster.TABLE, new ContentValues[]{team.getContentValue()});
                            if (getActivity() != null)
                                changeActivity(team);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Picks the next step after a team is created or chosen: tournament callers get an empty OK
     * result, create-only mode opens the new team's profile (request 10), and search mode opens
     * the profile (request 1001).
     */
    private void changeActivity(Team mTeam) {
        if (isAdded()) {
            if (isAddTeamsInTournament) {
                Intent intent = new Intent();
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            } else if (callerActivity) {
                Intent intent = new Intent(getActivity(), TeamProfileActivity.class);
                clearData();
                // mTeam keeps the new team, so the players returned with request 10 are added to
                // it.
                this.mTeam = mTeam;
                intent.putExtra("team_name", mTeam);
                // The profile is told the team is new, with an empty player id list, and this
                // activity then backs out.
                intent.putExtra("new_team_added", true);
                intent.putExtra("player_ids", "");
                startActivityForResult(intent, 10);
                getActivity().onBackPressed();
            } else {
                Intent intent = new Intent(getActivity(), TeamProfileActivity.class);
                // The FromStartMatch flag this activity was launched with is passed on to the
                // profile.
                intent.putExtra("FromStartMatch", getActivity().getIntent().getBooleanExtra("FromStartMatch", false));
                clearData();
                intent.putExtra("team_name", mTeam);
                startActivityForResult(intent, 1001);
            }
        }
    }

    private void addPlayersToTeam(final ArrayList<Player> playerArrayList) {

        // Only the player ids are sent, together with mTeam's id, so mTeam must already be set by
        // changeActivity.
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < playerArrayList.size(); i++) {
            jsonArray.add(playerArrayList.get(i).getPkPlayerId());
        }
        Logger.d("PLAYER IDS " + jsonArray);

        AddPlayerToTeamRequest request = new AddPlayerToTeamRequest(jsonArray, String.valueOf(mTeam.getPk_teamID()));
        ApiCallManager.enqueue("add_player_to_team", NorviRex.apiClient.addPlayerToTeam(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {

                if (error != null) {
                    Logger.d("err " + error);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), error.getMessage());
                    return;
                }

                JsonObject jsonObjectRes = (JsonObject) baseResponse.getData();
                Logger.d("JSON " + jsonObjectRes);
                try {
                    JSONObject jsonObject = new JSONObject(jsonObjectRes.toString());
                    CommonUtilsKt.showBottomSuccessBar(getActivity(), "", jsonObject.optString("message"));

                    /*1.when any one is added to team
                     * now only show that added player,
                     * 2.If not added any player then show to added player in team*/

                    JSONArray jsonArrayNotAdded = jsonObject.optJSONArray("not_added_players");
                    // The server lists player ids it did not add and ids already on the team. The
                    // code below decides which players get stored locally.
                    JSONArray jsonArrayAlreadyAdded = jsonObject.optJSONArray("already_added_players");

                    ArrayList<Player> updatedPlayerList = new ArrayList<>();

                    // Any player listed in neither array is kept here; already-added players are
                    // kept below. For example, if ids 1, 2
                    // and 3 are sent and not_added_players is [2] with already_added_players
                    // empty, the list is 1 and 3.
                    if (jsonArrayNotAdded.length() > 0 || jsonArrayAlreadyAdded.length() > 0) {
                        for (int i = 0; i < playerArrayList.size(); i++) {
                            boolean isNotAdded = false;
                            for (int j = 0; j < jsonArrayNotAdded.length(); j++) {

                                if (jsonArrayNotAdded.optInt(j) == playerArrayList.get(i).getPkPlayerId()) {
                                    isNotAdded = true;
                                    break;
                                }
                            }
                            for (int j = 0; !isNotAdded && j < jsonArrayAlreadyAdded.length(); j++) {
                                if (jsonArrayAlreadyAdded.optInt(j) == playerArrayList.get(i).getPkPlayerId()) {
                                    isNotAdded = true;
                                    break;
                                }
                            }

                            if (!isNotAdded) {
                                updatedPlayerList.add(playerArrayList.get(i));
                            }
                        }
                    }

                    // Players the server says were already on the team are also stored. With
                    // not_added_players empty and already_added_players [3], 3 is stored along
                    // with the newly added players.
                    if (jsonArrayAlreadyAdded.length() > 0) {
                        for (int i = 0; i < playerArrayList.size(); i++) {
                            for (int j = 0; j < jsonArrayAlreadyAdded.length(); j++) {
                                if (jsonArrayAlreadyAdded.optInt(j) == playerArrayList.get(i).getPkPlayerId()) {
                                    updatedPlayerList.add(playerArrayList.get(i));
                                    break;
                                }
                            }
                        }
                    }

                    // With both lists empty, every player that was sent is stored.
                    if (jsonArrayAlreadyAdded.length() == 0 && jsonArrayNotAdded.length() == 0) {
                        updatedPlayerList.addAll(playerArrayList);
                    }
                    updateList(updatedPlayerList);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds one team–player mapping row per player and inserts them in one call. The current
     * user's own row gets the flag 1 and others 0; for example, with user id 42 and players 42 and
     * 7, the flags are 1 and 0.
     */
    private void updateList(ArrayList<Player> updatedPlayerList) {
        ContentValues[] cvArray = new ContentValues[updatedPlayerList.size()];
        for (int i = 0; i < updatedPlayerList.size(); i++) {
            int isScorerOrCaptain = 0;
            if (NorviRex.getApp().getCurrentUser().getUserId() == updatedPlayerList.get(i).getPkPlayerId()) {
                isScorerOrCaptain = 1;
            }
            cvArray[i] = (new TeamPlayerMapping(mTeam.getPk_teamID(), updatedPlayerList.get(i).getPkPlayerId(),
                    isScorerOrCaptain, updatedPlayerList.get(i).getPlayerSkill())).getContentValue();

        }
        NorviRex.getApp().database.insert(NorviRexContract.TeamPlayerMapping.TABLE, cvArray);
    }
}
