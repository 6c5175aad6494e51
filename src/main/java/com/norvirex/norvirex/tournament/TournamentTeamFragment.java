/*
 * Shows a tournament's teams and lets scorers and organisers add, remove, search and open them,
 * with an optional sponsor row mixed into the list. There are two loading paths. setData, called
 * by the host or by getTournamentAllTeams after an add or a returned screen, builds itemArrayList
 * and feeds tournamentTeamAdapter. setTeamsData builds a grouped sectionWiseTeams list for
 * TeamSectionAdapter when picking a team. The search box filters whichever adapter exists, and
 * setIsTournamentScorer has to run before setData so the role flags can shape the empty view, the
 * FAB and the team-count sheet. Sponsor clicks are collected in two id sets and reported through
 * the impression calls.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AESUtils;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager;
import com.norvirex.norvirex.BlankStatVideoFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.AddTeamsToTournamentRequestKt;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt;
import com.norvirex.norvirex.insights.team.TeamInsightsActivity;
import com.norvirex.norvirex.login.EditTeamProfileActivity;
import com.norvirex.norvirex.lookingfor.LookingForPostActivity;
import com.norvirex.norvirex.lookingfor.RelevantLookingForPostListActivityKt;
import com.norvirex.norvirex.matches.PlayingSquadActivityNew;
import com.norvirex.norvirex.matches.TeamProfileActivity;
import com.norvirex.norvirex.matches.TeamSectionAdapter;
import com.norvirex.norvirex.matches.TeamSelectionActivity;
import com.norvirex.norvirex.matches.TournamentTeamAdapter;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamsSection;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.menu.defaultMenu.constants.KeyStrings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.TimeZone;

import kotlinx.io.unsafe.constants.MixedStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Implements PinVerifyListener so that a verified pin leads straight into the add-teams flow.
 * Implements SponsorImpressionListener so that the sponsor row in the adapter can report image
 * clicks back here.
 */
public class TournamentTeamFragment extends Fragment implements VerifyAddTeamPinFragmentKt.PinVerifyListener, SponsorImpressionListener {
    /**
     * Static, so every instance shares it. btnDone fills it from teamSectionAdapter, and a
     * request-12 result hands it back to the calling activity. onCreateView resets it to null.
     */
    public static Team selectedTeam;
    /**
     * Static. It is read from the host intent's "teamId" extra, or left at 0. getTournamentTeams
     * drops the team with this id, so the team cannot be offered as a choice against itself.
     */
    public static int teamId;
    @BindView(R.id.rvTournamentTeams)
    RecyclerView recyclerView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    /**
     * Created lazily by setData the first time the list has at least one item. Other methods
     * null-check it before touching it.
     */
    public TournamentTeamAdapter tournamentTeamAdapter;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    public Dialog dialog;
    @BindView(R.id.tvTeamCount)
    TextView tvTeamCount;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.layFabContainer)
    LinearLayout layFabContainer;
    @BindView(R.id.fabAddTeam)
    com.google.android.material.floatingactionbutton.FloatingActionButton fabAddTeam;
    @BindView(R.id.fabText)
    com.norvirex.android.view.TextView fabText;
    @BindView(R.id.lnrMessageView)
    LinearLayout lnrMessageView;
    @BindView(R.id.btnSharePin)
    Button btnSharePin;
    @BindView(R.id.tvSharePin)
    TextView tvSharePin;
    @BindView(R.id.tvSharePinNote)
    TextView tvSharePinNote;
    @BindView(R.id.tvSharePinMsg)
    TextView tvSharePinMsg;
    @BindView(R.id.tvSwitchStatus)
    TextView tvSwitchStatus;
    @BindView(R.id.switchSharePin)
    SwitchCompat switchSharePin;
    @BindView(R.id.viewSharePin)
    View viewSharePin;
    @BindView(R.id.edt_search)
    EditText edSearch;
    @BindView(R.id.viewSearch)
    CardView viewSearch;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.lnrTop)
    LinearLayout lnrTop;
    /**
     * Only setTeamsData assigns it. Once it is non-null, updateAdapter and the Done button use it
     * ahead of tournamentTeamAdapter.
     */
    public TeamSectionAdapter teamSectionAdapter;
    /**
     * Holds TeamsSection entries where a header entry is followed by its teams. It is the
     * unfiltered source that the search restores when the query is cleared.
     */
    public ArrayList sectionWiseTeams;
    /**
     * The full, unfiltered list behind tournamentTeamAdapter: Team rows (item type 0) plus at most
     * one sponsor row (item type 2) per load. setData rebuilds it on each call, so a sponsor row
     * never carries over from an earlier load.
     */
    public ArrayList itemArrayList;
    /**
     * Stays 0 until the "tournament_id" intent extra or setData provides one. checkTeamPlayer
     * tests it with tournamentId > 0 to decide whether the profile screen is opened as a
     * tournament match.
     */
    public int tournamentId = 0;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    /**
     * Set through setIsTournamentScorer. isTournamentScorer gates the FAB, row deletion and the
     * scorer blank state. isOrganiser gates the editable team count and the bottom nudge.
     */
    public Boolean isTournamentScorer = false, isOrganiser = false;
    public Boolean isSharePinEnable = false;
    @BindView(R.id.lnrBottomNudge)
    LinearLayout lnrBottomNudge;
    @BindView(R.id.consLayoutEmptyView)
    ConstraintLayout consLayoutEmptyView;
    @BindView(R.id.tvTitleBlankState)
    com.norvirex.android.view.TextView tvTitleBlankState;
    @BindView(R.id.tvDetailBlankState)
    com.norvirex.android.view.TextView tvDetailBlankState;
    @BindView(R.id.btnActionPrimary)
    Button btnActionPrimary;
    @BindView(R.id.btnActionSecondary2)
    Button btnActionSecondary;
    @BindView(R.id.tvBottomNudgeMessage)
    com.norvirex.android.view.TextView tvBottomNudgeMessage;
    @BindView(R.id.lnrOrPart)
    LinearLayout lnrOrPart;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    /**
     * Tracks whether the FAB currently shows its text label. switchFabToText sets it and
     * switchFabToIcon clears it.
     */
    public boolean isFabWithText = true;
    public BlankStatVideoFragment blankStatVideoFragment;
    /**
     * Wherever it is tested, a value of 3 turns off the scorer-only behaviour: the FAB, per-row
     * editing, the scorer blank state and the automatic team-count sheet.
     */
    public int type;
    public boolean loadingData = false;
    /**
     * Passed to the add-teams screen. When it is true, getTournamentAllTeams opens the newly added
     * team's profile once the reload succeeds.
     */
    public boolean isInviteTournamentTeam = false;
    /**
     * Read from the "extra_create_tournament" intent extra. setData clears it, and the extra too,
     * after sending the upcoming-tournament notification, so that request goes out at most once.
     */
    public boolean isTournamentCreate = false;
    public ShowcaseViewBuilder showcaseViewBuilder;
    public TournamentModel tournamentModel;
    public Boolean isPremium = false;
    /**
     * The response last handed to setData. Its total and current counts drive the team-count
     * label. updateTeamCount and the count sheet read it, so both need setData to have run first.
     */
    public BaseResponse baseResponse;
    /**
     * Filled by getSuperSponsorTabWise. While it is non-empty, later setData calls insert the
     * sponsor row straight from it instead of fetching again.
     */
    public ArrayList superSponsorList = new ArrayList<>();
    /**
     * clickImpressionApiCall joins these ids into comma-separated strings. A successful call that
     * is not the finishing call clears both sets.
     */
    public HashSet sponsorsId = new HashSet<>();
    public HashSet sponsorsIdClicked = new HashSet<>();
    /**
     * Makes the team-count bottom sheet open by itself at most once per fragment instance, even
     * though setData runs on every reload.
     */
    public boolean isShowTeamCount = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tournament_teams, container, false);

        ButterKnife.bind(this, rootView);
        // Initial three-column layout. setData replaces it with a two-column grid or a vertical
        // list as soon as there is at least one team to show.
        WrapContentStaggeredGridLayoutManager mLayoutManager = new WrapContentStaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);

        // The share-pin texts go through Utils.getLocaleString instead of setText(resId), so they
        // follow the language that helper resolves.
        tvSharePin.setText(Utils.getLocaleString(getActivity(), R.string.share_pin));
        tvSharePinNote.setText(Utils.getLocaleString(getActivity(), R.string.share_pin_note));
        tvSharePinMsg.setText(Utils.getLocaleString(getActivity(), R.string.share_pin_msg));

        // Runs the blank-state setup before any data arrives: the top margin, the image and title,
        // and for scorers the blank-state request. A later emptyViewVisibility(false) hides it
        // again while the progress bar is shown.
        emptyViewVisibility(true);

        // Row clicks are wired here only outside TeamSelectionActivity. The selection screen gets
        // its own click listener from setTeamsData, which marks a team as selected instead.
        if (!(getActivity() instanceof TeamSelectionActivity)) {

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Item type 0 is a real team row and type 2 is the sponsor row built in
                    // addSuperSponsorView. Only team rows react to a plain click.
                    if (tournamentTeamAdapter.getData().get(position).getItemType() == 0) {
                        // For a scorer inside TournamentMatchesActivity (type other than 3), the
                        // team's setup state picks the action. No captain and fewer than 2 players
                        // asks for a captain. A captain but fewer than 2 players offers an invite
                        // link. Anything else opens the profile.
                        if (getActivity() instanceof TournamentMatchesActivity && isTournamentScorer && type != 3) {
                            Team team = tournamentTeamAdapter.getData().get(position);
                            // Example: a team with captain id 0 and 1 player lands here. A team
                            // with captain id 55 and 1 player falls through to the invite-link
                            // branch.
                            if (team.getFk_captainID() == 0 && team.getTeamPlayers() < 2) {
                                // In both dialog paths btnAction and btnCancel start screens with
                                // request code 14. A RESULT_OK from either reloads the whole team
                                // list in onActivityResult.
                                View.OnClickListener onClickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (v.getId()) {
                                            case R.id.btnAction:
                                                Intent f = new Intent(getActivity(), EditTeamProfileActivity.class);
                                                f.putExtra("team_name", team);
                                                startActivityForResult(f, 14);
                                                break;
                                            case R.id.btnCancel:
                                                Intent i = new Intent(getActivity(), TeamProfileActivity.class);
                                                i.putExtra("team_name", team);
                                                i.putExtra("is_tournament_match", true);
                                                i.putExtra("extra_is_tournament_editor", isOrganiser || isTournamentCreate || isTournamentScorer);
                                                startActivityForResult(i, 14);
                                                break;
                                        }
                                    }
                                };

                                Utils.showAlertNew(getActivity(), getString(R.string.title_add_caption), getString(R.string.msg_add_captain), "", Boolean.TRUE,
                                        3, getString(R.string.title_add_caption),
                                        getString(R.string.add_player), onClickListener, false);

                            } else if (team.getTeamPlayers() < 2 && team.getFk_captainID() > 0) {
                                View.OnClickListener onClickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        switch (v.getId()) {
                                            case R.id.btnAction:
                                                // The invite text joins the team name with the link
                                                // from getTeamInviteLink, which embeds the encrypted
                                                // team id and a millisecond timestamp.
                                                String teamInviteLink = getString(R.string.invite_in_team_msg, team.getName(), getTeamInviteLink(team));

                                                // Shares to WhatsApp directly when it is installed,
                                                // and otherwise falls back to the generic share
                                                // sheet with the team name as its subject.
                                                if (Utils.isWhatsappInstall(getActivity())) {
                                                    Utils.startShareOnWhatsApp(getActivity(), null, teamInviteLink);
                                                } else {
                                                    Utils.startShare(getActivity(), null, "text/plain", "Share via", teamInviteLink, true, "Team Invitation", team.getName());
                                                }
                                                // Any logging exception is caught here, so it cannot
                                                // escape the click handler after the share has
                                                // already started.
                                                try {
                                                    FirebaseHelper.getInstance(getActivity()).logEvent("share_invite_player_link", "teamId", "" + team.getPk_teamID(), "source", "tournament_teams");
                                                    FirebaseHelper.getInstance(getActivity()).logEvent("share_invite_link_with_captain", "source", "tournament team listing");
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }

                                                break;
                                            case R.id.btnCancel:
                                                Intent i = new Intent(getActivity(), TeamProfileActivity.class);
                                                i.putExtra("team_name", team);
                                                i.putExtra("is_tournament_match", true);
                                                i.putExtra("extra_is_tournament_editor", isOrganiser || isTournamentCreate || isTournamentScorer);
                                                startActivityForResult(i, 14);
                                                break;
                                        }
                                    }
                                };

                                Utils.showAlertNew(getActivity(), getString(R.string.title_share_link), getString(R.string.msg_share_link_with_captain), "", Boolean.TRUE,
                                        3, getString(R.string.title_share_link),
                                        getString(R.string.add_player), onClickListener, false);


                            } else {
                                // Unlike the dialog branches, this path also passes the tournament
                                // id, read from tournamentModel. It therefore depends on setData
                                // having stored a non-null model.
                                Intent i = new Intent(getActivity(), TeamProfileActivity.class);
                                i.putExtra("team_name", team);
                                i.putExtra("is_tournament_match", true);
                                i.putExtra("tournament_id", tournamentModel.getTournamentId());
                                i.putExtra("extra_is_tournament_editor", isOrganiser || isTournamentCreate || isTournamentScorer);
                                startActivityForResult(i, 14);
                            }
                        } else if (getActivity() instanceof TournamentInsightsActivityKt) {
                            openTeamInsights(tournamentTeamAdapter.getData().get(position).getPk_teamID());
                        } else {
                            // Everyone else goes through checkTeamPlayer, which asks the server
                            // first and only then picks the screen to open.
                            checkTeamPlayer(tournamentTeamAdapter.getData().get(position));
                        }

                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    if (tournamentTeamAdapter.getData().get(position).getItemType() == 0) {
                        if (view.getId() == R.id.ivCross) {
                            // The position comes from the adapter's current data, which may be a
                            // filtered copy. deleteTeamFromTournament uses it only to drop the row
                            // from that copy.
                            deleteTeamConfirmation((Team) adapter.getData().get(position), position);
                        }
                    } else if (tournamentTeamAdapter.getData().get(position).getItemType() == 2) {
                        if (view.getId() == R.id.tvViewAllSuperSponsor) {

                            if (getActivity() instanceof TournamentMatchesActivity) {
                                ((TournamentMatchesActivity) getActivity()).viewPager.setCurrentItem(((TournamentMatchesActivity) getActivity()).type == 1 ?
                                        5 : 6, true);
                            }
                        }
                    }
                }
            });
        }
        emptyViewVisibility(false);
        progressBar.setVisibility(View.VISIBLE);

        // Clears the static and per-tournament state before reading the intent, so values left by
        // an earlier instance do not leak into this screen.
        teamId = 0;
        tournamentId = 0;
        selectedTeam = null;
        if (getActivity().getIntent().hasExtra("teamId")) {
            teamId = getActivity().getIntent().getExtras().getInt("teamId");
        }

        if (getActivity().getIntent().hasExtra("tournament_id")) {
            tournamentId = getActivity().getIntent().getExtras().getInt("tournament_id");
        }

        // Defaults to false when the extra is present but holds no boolean.
        if (getActivity().getIntent().hasExtra("extra_create_tournament")) {
            isTournamentCreate = getActivity().getIntent().getExtras().getBoolean("extra_create_tournament",
                    false);
        }

        // Listeners are attached only after ButterKnife has bound the views they reference.
        bindWidgetEventHandler();
        return rootView;
    }

    private void bindWidgetEventHandler() {
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Takes the current choice from the section adapter when there is one. Without
                // that adapter, the earlier static value of selectedTeam is kept.
                if (teamSectionAdapter != null) {
                    selectedTeam = teamSectionAdapter.getSelectedTeam();
                }

                // Either branch needs a selected team. With none, the click does nothing. The
                // chosen team goes to the squad screen with request code 12.
                if (teamId != 0 && selectedTeam != null) {
                    Intent f = new Intent(getActivity(), PlayingSquadActivityNew.class);
                    f.putExtra("selected_team_name", selectedTeam);
                    f.putExtra("tournament_id", tournamentId);
                    startActivityForResult(f, 12);
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                } else if (selectedTeam != null) {
                    Intent f = new Intent(getActivity(), PlayingSquadActivityNew.class);
                    f.putExtra("selected_team_name", selectedTeam);
                    f.putExtra("tournament_id", tournamentId);
                    startActivityForResult(f, 12);
                    Utils.activityChangeAnimationSlide(getActivity(), true);
                }
            }
        });
        // Fires on every check change, including changes made in code. Each change flips the
        // visible note or message and then sends the new state to the server.
        switchSharePin.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                isSharePinEnable = isChecked;
                if (isSharePinEnable) {
                    tvSwitchStatus.setText(getString(R.string.enabled));
                    tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                    Utils.expand(lnrMessageView);
                    Utils.collapse(tvSharePinNote);
                } else {
                    tvSwitchStatus.setText(getString(R.string.disabled));
                    tvSwitchStatus.setTextColor(ContextCompat.getColor(getActivity(), R.color.grayscale20));
                    Utils.collapse(lnrMessageView);
                    Utils.expand(tvSharePinNote);
                }

                // enableTournamentSharePin reads switchSharePin.isChecked() itself, so it always
                // sends the state the switch has just reached.
                enableTournamentSharePin();
            }
        });
        btnSharePin.setText(Utils.getLocaleString(getActivity(), R.string.share_pin));
        btnSharePin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // true makes getTournamentPin show the pin dialog. The invite button elsewhere
                // passes false to share straight to WhatsApp.
                getTournamentPin(true);
            }
        });

        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text fires the TextWatcher, which restores the unfiltered list and
                // hides the cross icon through updateAdapter.
                edSearch.setText("");
                if (Utils.isEmptyString(edSearch.getText().toString())) {
                    Utils.hideKeyboard(getActivity(), edSearch);
                }
            }
        });

        edSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Refilters on every keystroke. updateAdapter always builds the result from the
                // full lists, so deleting characters widens the match again.
                updateAdapter();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (Utils.isEmptyString(edSearch.getText().toString())) {
                    Utils.hideKeyboard(getActivity(), edSearch);
                }
            }
        });

        tvTeamCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only organisers can open the count editor. It reads
                // baseResponse.getTotalCount(), so this path relies on setData having stored a
                // response.
                if (isOrganiser) {
                    Logger.d("EnterTournamentTeamsCountBottomSheetFragmentKt 1");
                    try {
                        FirebaseHelper.getInstance(requireActivity()).logEvent("teams_count_click_tournament", "user_id", String.valueOf(CommonUtilsKt.getCurrentUserId()), "tournament_id", String.valueOf(tournamentId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    EnterTournamentTeamsCountBottomSheetFragmentKt.Companion.newInstance(baseResponse.getTotalCount(), tournamentId)
                            .show(getChildFragmentManager(), "count");
                }
            }
        });

        lnrBottomNudge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a looking-for feed id on the tournament, the nudge opens the screen that
                // creates a post. With one, it opens the relevant posts for the tournament's city,
                // keyed by that feed id.
                if (requireActivity() instanceof TournamentMatchesActivity) {
                    if (Utils.isEmptyString(((TournamentMatchesActivity) getActivity()).tournamentDetails.getLookingForFeedId())) {
                        Intent i = new Intent(requireActivity(), LookingForPostActivity.class);
                        startActivity(i);
                        Utils.activityChangeAnimationSlide(requireActivity(), true);
                    } else {
                        Intent lookingForDetail = new Intent(requireActivity(), RelevantLookingForPostListActivityKt.class);
                        lookingForDetail.putExtra("city_id", String.valueOf(((TournamentMatchesActivity) getActivity()).tournamentDetails.getCityId()));
                        String feedID = ((TournamentMatchesActivity) getActivity()).tournamentDetails.getLookingForFeedId();
                        lookingForDetail.putExtra(KeyStrings.lookingForIdKey, feedID);
                        lookingForDetail.putExtra("extra_post_type", "teams_for_tournament");
                        startActivity(lookingForDetail);
                    }

                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("looking_for_team_in_tournament");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Tapping anywhere in the FAB container does the same as the FAB itself, which addTeams is
        // also bound to through @OnClick.
        layFabContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addTeams();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Scrolling has stopped, switch the FAB to text
                    switchFabToText();
                } else {
                    // Scrolling is happening, switch the FAB to an icon
                    switchFabToIcon();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        btnActionSecondary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the manual-add choice from the blank state and then starts the same
                // add-teams flow as the FAB.
                FirebaseHelper.getInstance(requireContext())
                        .logEvent("add_teams_manually_to_tournament",
                                "tournament_id",
                                String.valueOf(tournamentId),
                                "user_id",
                                String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()));
                addTeams();
            }
        });
        btnActionPrimary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    FirebaseHelper.getInstance(requireContext())
                            .logEvent("invite_teams_to_tournament",
                                    "tournament_id",
                                    String.valueOf(tournamentId),
                                    "user_id",
                                    String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The primary blank-state action fetches the pin share text and sends it straight
                // to WhatsApp, with no dialog.
                getTournamentPin(false);
            }
        });

    }

    /**
     * The section adapter wins when it exists. A non-empty query shows a filtered copy and the
     * cross icon. An empty query puts the original list back and hides the icon.
     */
    private void updateAdapter() {
        if (teamSectionAdapter != null) {
            if (edSearch.getText().toString().length() > 0) {
                teamSectionAdapter.setNewData(getFilteredData());
                ivCross.setVisibility(View.VISIBLE);
            } else {
                teamSectionAdapter.setNewData(sectionWiseTeams);
                ivCross.setVisibility(View.GONE);
            }

        } else if (tournamentTeamAdapter != null) {
            if (edSearch.getText().toString().length() > 0) {
                tournamentTeamAdapter.setNewData(getTournamentTeamsFilteredData());
                ivCross.setVisibility(View.VISIBLE);
            } else {
                tournamentTeamAdapter.setNewData(itemArrayList);
                ivCross.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sends tournament_id with is_enable set to 1 or 0 from the switch. On success the new flag is
     * copied into TournamentMatchesActivity. On error the response is only logged.
     */
    private void enableTournamentSharePin() {
        JsonObject request = new JsonObject();
        request.addProperty("tournament_id", tournamentId);
        request.addProperty("is_enable", switchSharePin.isChecked() ? 1 : 0);

        ApiCallManager.enqueue("enable-tournament-share-pin", NorviRex.apiClient.enableTournamentSharePin(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), request),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (isAdded()) {
                            if (err != null) {
                                Logger.d("err " + err);
                                return;
                            }
                            try {
                                baseResponse.getJsonObject();
                                if (getActivity() instanceof TournamentMatchesActivity) {
                                    ((TournamentMatchesActivity) getActivity()).isSharePinEnable = isSharePinEnable;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Keeps each group header only if at least one of its teams matches, emitting the header just
     * before that group's first match. Matching is a case-insensitive substring test. Example: [A,
     * Lions, Tigers, B, Eagles] with query "ti" gives [A, Tigers].
     */
    private ArrayList getFilteredData() {
        if (teamSectionAdapter != null && sectionWiseTeams.size() > 0) {
            ArrayList data = new ArrayList<>();
            TeamsSection header = null;

            for (int i = 0; i < sectionWiseTeams.size(); i++) {
                if (((TeamsSection) sectionWiseTeams.get(i)).isHeader) {
                    header = (TeamsSection) sectionWiseTeams.get(i);
                } else {
                    TeamsSection sectionData = (TeamsSection) sectionWiseTeams.get(i);
                    if (sectionData.t != null) {
                        if (sectionData.t.getName().toLowerCase().contains(edSearch.getText().toString().toLowerCase())) {
                            if (header != null) {
                                data.add(header);
                                // Setting header back to null stops a second match in the same
                                // group from adding the header twice.
                                header = null;
                            }
                            data.add((TeamsSection) sectionWiseTeams.get(i));
                        }
                    }
                }

            }

            return data;
        } else {
            // With no section adapter or no entries, the unfiltered list itself is returned.
            return sectionWiseTeams;
        }
    }

    /**
     * Shows a progress dialog and asks the server about the team's players. On an error it opens
     * TeamDetailProfileActivity instead. On success it opens TeamProfileActivity with request code
     * 14, so a RESULT_OK reloads the list. The response body is only logged.
     */
    public final void checkTeamPlayer(Team team) {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.checkPlayerInTeam(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), String.valueOf(team.getPk_teamID())),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (!isAdded()) {
                            return;
                        }

                        Utils.hideProgress(dialog);
                        if (err != null) {
                            Logger.d("err " + err);
                            TeamDetailProfileActivity.start(getActivity(), team.getPk_teamID());
                            return;
                        }

                        try {
                            Logger.d("checkPlayerInTeam " + new JSONObject(baseResponse.getData().toString()));
                            Intent i = new Intent(getActivity(), TeamProfileActivity.class);
                            i.putExtra("team_name", team);
                            // is_tournament_match is true only when tournamentId is above 0. The
                            // tournament_id extra needs tournamentModel to have been set by
                            // setData.
                            i.putExtra("is_tournament_match", tournamentId > 0);
                            i.putExtra("tournament_id", tournamentModel.getTournamentId());
                            i.putExtra("extra_is_tournament_editor", isOrganiser || isTournamentCreate || isTournamentScorer);
                            startActivityForResult(i, 14);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Only the confirm button (btnAction) deletes. Cancelling just closes the alert.
     */
    public void deleteTeamConfirmation(final Team team, final int position) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.btnAction) {
                    deleteTeamFromTournament(team.getPk_teamID(), position);
                }
            }
        };

        Utils.showAlertNew(getActivity(), getString(R.string.remove), getString(R.string.alert_msg_confirmed_delete_team), "", Boolean.TRUE,
                1, getString(R.string.btn_remove),
                getString(R.string.btn_cancel), onClickListener, false);
    }

    /**
     * Removes the team on the server. On success it drops the team from the full list, and from
     * the filtered list when one is shown, then refreshes. The blank state appears when no team
     * rows are left.
     */
    public void deleteTeamFromTournament(int teamId, final int position) {
        if (!isAdded()) {
            return;
        }
        Call<JsonObject> call = NorviRex.apiClient.removeTeamFromTournament(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), tournamentId, teamId);
        // Stored in the shared dialog field, so a later request that also assigns the field
        // replaces the reference this callback hides.
        dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("deleteTeamFromTournament", call,
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse response) {
                        if (err != null) {
                            Logger.d("err " + err);
                            CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                            Utils.hideProgress(dialog);
                            return;
                        }

                        // Only the first entry with this id is removed, and sponsor rows are
                        // skipped by their item type.
                        if (tournamentTeamAdapter != null && itemArrayList != null) {
                            for (int i = 0; i < itemArrayList.size(); i++) {
                                // The team is found by id in the full list, since the position may
                                // come from a filtered list.
                                if (((Team) itemArrayList.get(i)).getItemType() != 2 && ((Team) itemArrayList.get(i)).getPk_teamID() == teamId) {
                                    itemArrayList.remove(i);
                                    break;
                                }
                            }
                            // While a filtered list is shown, the row is also removed from it. The
                            // bounds check skips the removal when the position is past the end.
                            if (tournamentTeamAdapter.getData() != itemArrayList && position < tournamentTeamAdapter.getData().size()) {
                                tournamentTeamAdapter.getData().remove(position);
                            }
                            emptyViewVisibility(false);
                            tournamentTeamAdapter.notifyDataSetChanged();
                        }

                        // Only the sponsor row is left, so treat the list as empty
                        if (itemArrayList.size() < 1 || ((Team) itemArrayList.get(0)).getItemType() == 2) {
                            // Example: [Lions, sponsor row] minus Lions leaves the sponsor row at
                            // index 0, so the list is cleared and the blank state shown. The
                            // sponsor row can sit first only when it was appended to a short list
                            // and every team above it is gone.
                            itemArrayList.clear();
                            tournamentTeamAdapter.notifyDataSetChanged();
                            emptyViewVisibility(true);
                        }
                        Utils.hideProgress(dialog);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only while the "isSelectTeam" preference is true. getTournamentAllTeams sets it
        // back to false, so one setting triggers one reload.
        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("isSelectTeam", false)) {
            getTournamentAllTeams(null);
        }
    }

    /**
     * false hides the blank view, the bottom nudge and the blank-state container. true sets a 70
     * dp top margin, shows the blank view, hides the team count, and then picks either the
     * server-driven scorer blank state or a static image and title.
     */
    private void emptyViewVisibility(boolean visible) {
        RelativeLayout.LayoutParams rlParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
        if (!visible) {
            viewEmpty.setVisibility(View.GONE);
            lnrBottomNudge.setVisibility(View.GONE);
            layContainer.setVisibility(View.GONE);
        } else {
            android.widget.RelativeLayout.LayoutParams params = rlParams;
            params.setMargins(0, Utils.convertDp2Pixels(getActivity(), 70), 0, 0);
            viewEmpty.setLayoutParams(params);

            viewEmpty.setVisibility(View.VISIBLE);
            tvTeamCount.setVisibility(View.GONE);
            // The nudge is shown only to organisers, and only when CommonUtilsKt.isNorviRex() is
            // true.
            lnrBottomNudge.setVisibility(CommonUtilsKt.isNorviRex() && isOrganiser ? View.VISIBLE : View.GONE);
            ivImage.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
            // For a scorer (type other than 3), the generic blank view gives way to layContainer
            // and the FAB is hidden. getBlankStatDetail then fills the texts and buttons of
            // consLayoutEmptyView.
            if (isTournamentScorer && type != 3) {
                viewEmpty.setVisibility(View.GONE);
                layContainer.setVisibility(View.VISIBLE);
                layFabContainer.setVisibility(View.GONE);

                getBlankStatDetail();
            } else {
                ivImage.setImageResource(R.drawable.teams_blank_state);
                // The team-selection screen uses a scorer-specific title resolved through
                // getLocaleString. Other hosts use the plain string resource.
                if (getActivity() instanceof TeamSelectionActivity) {
                    tvTitle.setText(Utils.getLocaleString(getActivity(), R.string.teams_blank_stat_scorer));
                } else {
                    tvTitle.setText(R.string.teams_blank_stat);
                }
                btnAction.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Main entry for the flat team list. It does nothing if the fragment is detached. It stores
     * the ids, model and response, sets the count label, rebuilds itemArrayList from JSON, adds
     * sponsors, chooses a layout and adapter, and may open the count sheet.
     */
    public void setData(BaseResponse baseResponse, JSONArray teamDataArray, int tournamentId, TournamentModel tournamentModel) {
        if (!isAdded()) {
            return;
        }

        this.tournamentId = tournamentId;
        this.tournamentModel = tournamentModel;
        this.baseResponse = baseResponse;
        if (requireActivity() instanceof TournamentMatchesActivity) {
            if (((TournamentMatchesActivity) requireActivity()).tournamentDetails != null && Utils.isEmptyString(((TournamentMatchesActivity) requireActivity()).tournamentDetails.getLookingForFeedId())) {
                tvBottomNudgeMessage.setText(getString(R.string.tournament_team_looking_nudge_note));
            } else {
                tvBottomNudgeMessage.setText(getString(R.string.tournament_team_looking_nudge_note));
            }
            // Sent once: both the field and the intent extra are cleared first, so a fragment
            // recreated from the same intent does not send the notification again.
            if (isTournamentCreate && tournamentModel != null && tournamentModel.getIsInformOldPlayers() == 1) {
                isTournamentCreate = false;
                getActivity().getIntent().putExtra("extra_create_tournament", false);
                sendNotificationRegardingUpcomingTournament();
            }
        }
        if (this.baseResponse != null) {
            // Example: total 8 and current 3 gives "3/8 Teams". Total 0 for a non-organiser gives
            // "3 Teams". Total 0 for an organiser gives "3/- Teams", so the organiser sees the
            // limit is unset.
            String maxCount = baseResponse.getTotalCount() > 0 ? String.valueOf(baseResponse.getTotalCount()) : "-";
            String title = baseResponse.getTotalCount() <= 0 && !isOrganiser ? (baseResponse.getCurrentCount() + " Teams")
                    : (baseResponse.getCurrentCount() + "/" + maxCount + " Teams");

            tvTeamCount.setText(title);
            // Hidden only when both the total and the current count are 0 or less.
            tvTeamCount.setVisibility(baseResponse.getTotalCount() <= 0 && baseResponse.getCurrentCount() <= 0 ? View.GONE : View.VISIBLE);

            if (isOrganiser) {
                // The edit icon tells organisers the label is tappable, since tvTeamCount's click
                // handler opens the count sheet only for them.
                tvTeamCount.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_edit_14, 0);
            }
        } else {
            tvTeamCount.setVisibility(View.GONE);
        }

        emptyViewVisibility(false);
        progressBar.setVisibility(View.GONE);
        itemArrayList = new ArrayList<>();

        if (teamDataArray != null) {
            Logger.d("teamDataArray " + teamDataArray.length());
            for (int i = 0; i < teamDataArray.length(); i++) {
                // A malformed entry is skipped through the catch, and the rest of the array is
                // still read.
                try {
                    JSONObject playerObject = teamDataArray.getJSONObject(i);
                    Team team = new Team(playerObject);
                    itemArrayList.add(team);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            consLayoutEmptyView.setVisibility(View.GONE);
            // The first non-empty load fetches sponsors. That request is enqueued, and its
            // callback uses the adapter created further down in this method. Later loads reuse the
            // cached list and insert the row at once.
            if (superSponsorList.isEmpty() && !itemArrayList.isEmpty()) {
                getSuperSponsorTabWise();
            } else if (!itemArrayList.isEmpty()) {
                addSuperSponsorView(itemArrayList, superSponsorList);
            }
        }
        if (!NorviRex.getApp().isGuestUser()) {
            // Guests never get the FAB. For others it appears only when there are items and the
            // user is a scorer with a type other than 3.
            if (itemArrayList.size() > 0 && isTournamentScorer && type != 3) {
                layFabContainer.setVisibility(View.VISIBLE);
            }
        }
        Logger.e(MixedStrings.tournamentTeamFragmentTag + itemArrayList.size());
        if (itemArrayList.size() > 0) {
            if (isTournamentScorer) {
                if (getActivity() instanceof TournamentMatchesActivity) {

                }
            }
            emptyViewVisibility(false);
            // Unfolded devices get a two-column grid, and other devices a single vertical list.
            if (CommonUtilsKt.isUnFold(getActivity())) {
                GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
                recyclerView.setLayoutManager(mLayoutManager);
            } else {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(mLayoutManager);
            }

            if (tournamentTeamAdapter == null) {
                tournamentTeamAdapter = new TournamentTeamAdapter(itemArrayList, this);
                recyclerView.setAdapter(tournamentTeamAdapter);
            } else {
                tournamentTeamAdapter.setNewData(itemArrayList);
                tournamentTeamAdapter.notifyDataSetChanged();
            }

            // The adapter's organiser mode needs a scorer, a known tournament id and a type other
            // than 3.
            tournamentTeamAdapter.setOrganiser(isTournamentScorer && tournamentId != 0 && type != 3);

            // The count includes the sponsor row. Example: 9 teams plus a sponsor row makes 10
            // items, which shows the search box.
            if (itemArrayList.size() > 9) {
                viewSearch.setVisibility(View.VISIBLE);
            }

        } else {
            emptyViewVisibility(true);
        }

        Logger.d("type >>> " + type + "  isShowTeamCount " + isShowTeamCount);

        // Opens the count sheet by itself for an organiser whose tournament has no total set yet.
        // isShowTeamCount is cleared first, so later reloads do not open it again.
        if (isOrganiser && this.baseResponse != null && this.baseResponse.getTotalCount() <= 0 && type != 3 && isShowTeamCount && CommonUtilsKt.isNorviRex()) {
            isShowTeamCount = false;
            Logger.d("EnterTournamentTeamsCountBottomSheetFragmentKt 2");

            EnterTournamentTeamsCountBottomSheetFragmentKt.Companion.newInstance(this.baseResponse.getTotalCount(), tournamentId)
                    .show(getChildFragmentManager(), "count");
        }

    }

    /**
     * Fetches the blank-state texts for the "MY_TOURNAMENT_TEAMS" screen and fills the title,
     * message and both buttons. On an error every action is hidden and the error message replaces
     * the detail text.
     */
    public final void getBlankStatDetail() {
        ApiCallManager.enqueue("get-blank-state-data",
                NorviRex.apiClient.getBlankStateDataByScreenType(Utils.udid(requireActivity()),
                        NorviRex.getApp().getAccessToken(), "MY_TOURNAMENT_TEAMS"), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (!isAdded()) {
                            return;
                        }
                        if (err != null) {
                            Logger.d("err " + err);
                            btnActionPrimary.setVisibility(View.GONE);
                            btnActionSecondary.setVisibility(View.GONE);
                            ivArrow.setVisibility(View.GONE);
                            lnrOrPart.setVisibility(View.GONE);
                            tvDetailBlankState.setText(err.getMessage());
                            return;
                        }
                        if (baseResponse != null) {
                            consLayoutEmptyView.setVisibility(View.VISIBLE);
                            try {
                                JSONObject jsonObject = baseResponse.getJsonObject();
                                btnActionPrimary.setText(jsonObject.optString("primary_button_text"));
                                btnActionSecondary.setText(jsonObject.optString("secondary_button_text"));
                                tvDetailBlankState.setText(jsonObject.optString("message"));
                                tvTitleBlankState.setText(jsonObject.optString("title"));

                                // When CommonUtilsKt.isWhiteLabel() is true, only the secondary
                                // (manual add) button stays. The primary button, the arrow, the
                                // "or" part and the detail text are hidden.
                                if (CommonUtilsKt.isWhiteLabel()) {
                                    btnActionPrimary.setVisibility(View.GONE);
                                    ivArrow.setVisibility(View.GONE);
                                    lnrOrPart.setVisibility(View.GONE);
                                    tvDetailBlankState.setVisibility(View.GONE);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Guests get a login warning. Pro users whose device check is not 1 get the DevicesFragment
     * dialog instead of insights. Everyone else opens TeamInsightsActivity with the team id as a
     * string.
     */
    private void openTeamInsights(int id) {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }

        User user = NorviRex.getApp().getCurrentUser();
        if (user.getIsPro() == 1) {
            if (user.getIsValidDevice() == 1) {
                Intent intent = new Intent(getActivity(), TeamInsightsActivity.class);
                intent.putExtra("teamId", String.valueOf(id));
                startActivity(intent);
            } else {
                FragmentManager fm = getChildFragmentManager();
                DevicesFragment dialogFragment = DevicesFragment.Companion.newInstance();
                dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                dialogFragment.setCancelable(true);
                dialogFragment.show(fm, "fragment_alert");
            }
        } else {

            Intent intent = new Intent(getActivity(), TeamInsightsActivity.class);
            intent.putExtra("teamId", String.valueOf(id));
            startActivity(intent);
        }

    }

    /**
     * Only stores the flags and does not refresh the view. It has to run before setData or
     * emptyViewVisibility for the role checks there to take effect.
     */
    public void setIsTournamentScorer(boolean isTournamentScorer, boolean isOrganiser, boolean isSharePinEnable, int type) {
        this.isTournamentScorer = isTournamentScorer;
        this.isOrganiser = isOrganiser;
        this.isSharePinEnable = isSharePinEnable;
        this.type = type;
    }

    /**
     * Started without a request code, so returning from this profile does not trigger the
     * request-14 reload.
     */
    public final void openTeamDetailsAfterAdded(Team team) {
        Intent i = new Intent(getActivity(), TeamProfileActivity.class);
        i.putExtra("team_name", team);
        i.putExtra("is_tournament_match", true);
        i.putExtra("extra_is_tournament_editor", isOrganiser || isTournamentCreate || isTournamentScorer);
        startActivity(i);
    }

    /**
     * The verified pin data is not used here. Verification only leads into the add-teams screen.
     */
    @Override
    public void onPinVerify(JSONObject data) {
        addTeams();
    }

    @OnClick(R.id.fabAddTeam)
    public void addTeams() {
        if (getActivity() != null) {
            Intent i = new Intent(getActivity(), AddTeamInTournamentOptionsActivityKt.class);
            i.putExtra("tournament_id", tournamentId);
            i.putExtra("extra_is_toernament_scorer", isTournamentScorer);
            i.putExtra("is_set_pin", isSharePinEnable);
            i.putExtra("is_tournament_match", true);
            i.putExtra("extra_is_invite_tournament_team", isInviteTournamentTeam);

            // Extra data is read from TournamentMatchesActivity only. Other hosts get the basic
            // extras alone, and the city, name and association extras also need
            // tournamentDetailsJson to be non-null.
            if (getActivity() instanceof TournamentMatchesActivity) {
                i.putExtra("extra_organise_tournament_count", ((TournamentMatchesActivity) getActivity()).totalTournament);
            }

            if (getActivity() instanceof TournamentMatchesActivity) {
                if (((TournamentMatchesActivity) getActivity()).tournamentDetailsJson != null) {
                    i.putExtra("city_id", ((TournamentMatchesActivity) getActivity()).tournamentDetailsJson.optInt("city_id"));
                    i.putExtra("extra_tournament_name", ((TournamentMatchesActivity) getActivity()).title);
                    i.putExtra("association_id", ((TournamentMatchesActivity) getActivity()).associationId);
                }
            }
            startActivityForResult(i, 13);
        }
    }

    /**
     * Shows the add-teams guide once per tournament, keyed by "keyAddTeams" plus the tournament
     * id, and only while btnAction is visible. The flag is saved before the delayed guide appears,
     * so it is not shown again even if the guide never runs.
     */
    public final void displayAddTeamsHelp() {
        if (!PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("keyAddTeams" + tournamentId, false)) {
            if (btnAction != null) {
                if (btnAction.getVisibility() == View.VISIBLE) {
                    // The one-second delay lets the button finish laying out before the showcase
                    // measures it.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            showAddTeamsHelp(btnAction);
                        }
                    }, 1000);
                    PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("keyAddTeams" + tournamentId, true);
                }
            }
        }
    }

    /**
     * Hides any guide that is still showing and then builds a new one around the view. Tapping the
     * view dismisses it. The language link switches the guide language and rebuilds the guide
     * through a recursive call.
     */
    public final void showAddTeamsHelp(final View view) {
        try {
            if (!isAdded()) {
                return;
            }
            if (view == null) {
                return;
            }

            ShowcaseListener fancyShowCaseView = new ShowcaseListener() {
                @Override
                public void onViewClick(int id, View clickedView) {
                    if (id == view.getId()) {
                        showcaseViewBuilder.hide();
                    } else if (id == R.id.tvShowCaseLanguage) {

                        Utils.setAppGuideLanguage(getActivity());
                        showcaseViewBuilder.hide();
                        showAddTeamsHelp(view);
                    }
                }

            };

            if (showcaseViewBuilder != null)
                showcaseViewBuilder.hide();

            showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(),
                    view);
            showcaseViewBuilder
                    .setShowcaseShape(1)
                    .setTitle(Utils.getLocaleString(getActivity(), R.string.add_teams))
                    .setDescription(Utils.getLocaleString(getActivity(), R.string.add_teams_help))
                    .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                    .setHideOnTouchOutside(true).addClickListenerOnView(view.getId(),
                    fancyShowCaseView);

            showcaseViewBuilder.show();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK. Cancelled results change nothing.
        if (resultCode == -1) {
            if (requestCode == 13) {

                // Request 13 returns either one team chosen through search, sent as a one-element
                // array, or a list of teams. With neither, the list is just reloaded.
                if (data.hasExtra("from_search")) {
                    Team t = data.getExtras().getParcelable("Selected Team");
                    JsonArray values = new JsonArray();
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("team_id", t.getPk_teamID());
                    jsonObject.addProperty("name", t.getName());
                    values.add(jsonObject);
                    addTeamsToTournament(values, t);
                } else {
                    if (data.hasExtra("Selected Team")) {
                        ArrayList<Team> teams = (ArrayList<Team>) data.getExtras().getSerializable("Selected Team");
                        callAddTeamToTournament(teams);
                    } else {
                        getTournamentAllTeams(null);
                    }
                }

                // Posted so the scroll runs after the current layout pass. It targets the last
                // item the adapter holds at that moment.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Scroll to the last team
                        if (tournamentTeamAdapter != null) {
                            recyclerView.scrollToPosition(tournamentTeamAdapter.getItemCount() - 1);
                        }
                    }
                });


            } else if (requestCode == 12) {

                // Request 12 came from the squad screen. The selected team is copied into its
                // result, which is then passed up to this fragment's own caller before the
                // activity finishes.
                data.putExtra("Selected Team", selectedTeam);
                data.putExtra("from_search", false);
                getActivity().setResult(Activity.RESULT_OK, data);
                getActivity().finish();

            } else if (requestCode == 14) {
                getTournamentAllTeams(null);
            }
        }

    }

    /**
     * Converts the teams into a JSON array of {team_id, name}. Only a single team is passed on, so
     * opening the profile after adding happens for single additions only. Example: 3 teams leads
     * to addTeamsToTournament(values, null).
     */
    private void callAddTeamToTournament(ArrayList<Team> teams) {
        JsonArray values = new JsonArray();
        for (int i = 0; i < teams.size(); i++) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("team_id", teams.get(i).getPk_teamID());
            jsonObject.addProperty("name", teams.get(i).getName());


            values.add(jsonObject);

        }
        if (teams.size() == 1) {
            addTeamsToTournament(values, teams.get(0));
        } else {
            addTeamsToTournament(values, null);
        }

    }

    /**
     * Posts the ids for the current tournament. On success the full list is reloaded through
     * getTournamentAllTeams, which may also open the added team. On an error the message is shown
     * and nothing is reloaded.
     */
    public final void addTeamsToTournament(JsonArray teamIds, final Team t) {
        Logger.d("teams IDS " + teamIds);
        AddTeamsToTournamentRequestKt requestObj = new AddTeamsToTournamentRequestKt(teamIds, String.valueOf(tournamentId));

        dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("add_tournament_team", NorviRex.apiClient.addTeamsToTournament(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), requestObj),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse response) {
                        Utils.hideProgress(dialog);
                        if (err != null) {
                            Logger.d("err " + err);
                            CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());

                            Utils.hideProgress(dialog);
                            return;
                        }

                        getTournamentAllTeams(t);
                        JsonArray teamDataArray = (JsonArray) response.getData();
                        Logger.d("add_tournament_team JSON " + teamDataArray);

                    }
                });

    }

    /**
     * Clears the "isSelectTeam" flag first, so onResume does not start a second reload. On success
     * the response goes through setData, and the added team's profile opens when invite mode is
     * on.
     */
    public void getTournamentAllTeams(final Team team) {
        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("isSelectTeam", false);
        Call<JsonObject> call = NorviRex.apiClient.getTournamentAllTeams(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), tournamentId);
        dialog = Utils.showProgress(getActivity(), false);
        ApiCallManager.enqueue("get_tournament_detail", call,
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse response) {
                        if (err != null) {
                            Logger.d("err " + err);
                            CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                            Utils.hideProgress(dialog);
                            return;
                        }

                        try {
                            JSONArray teamDataArray = response.getJsonArray();
                            // setData runs only while the fragment is attached and the response
                            // holds a team array.
                            if (teamDataArray != null && isAdded()) {
                                setData(response, teamDataArray, tournamentId, tournamentModel);
                            }
                            if (team != null && isInviteTournamentTeam) {
                                openTeamDetailsAfterAdded(team);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Utils.hideProgress(dialog);
                    }
                });
    }

    /**
     * Builds a Team with item type 2 to hold the sponsors. With more than 4 items it goes in at
     * index 4, otherwise at the end. Example: 6 teams puts it fifth, and 3 teams puts it last. An
     * empty sponsor list inserts nothing.
     */
    private void addSuperSponsorView(ArrayList itemList, ArrayList superSponsorList) {
        Team team = new Team();
        team.setItemType(2);
        team.setSuperSponsorList(superSponsorList);
        if (superSponsorList != null && !superSponsorList.isEmpty()) {
            if (itemList.size() > 4) {
                itemList.add(4, team);
            } else {
                itemList.add(team);
            }
        }

        // The adapter is refreshed with the list passed in, but the emptiness check looks at
        // itemArrayList. Every call made here passes itemArrayList.
        if (!itemArrayList.isEmpty()) {
            tournamentTeamAdapter.setNewData(itemList);
        }

    }

    /**
     * Requests the pin share data with the language "en". isPopUp chooses between the pin dialog
     * and sharing share_text straight to WhatsApp. Errors appear in the bottom error bar.
     */
    public void getTournamentPin(final Boolean isPopUp) {
        ApiCallManager.enqueue("getTournamentSharePin", NorviRex.apiClient.getTournamentSharePin(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), tournamentId, "en"),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (!isAdded()) {
                            return;
                        }
                        if (err != null) {
                            Logger.d(" checkGroundLatLong err " + err);
                            CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
                            return;
                        }
                        try {
                            JSONObject jsonObjectGroundLatLog = new JSONObject(baseResponse.getData().toString());

                            if (isPopUp) {
                                showPinDialog(jsonObjectGroundLatLog);
                            } else {
                                Utils.startShareOnWhatsApp(requireContext(), null, jsonObjectGroundLatLog.optString("share_text"));
                            }

                            Logger.d("checkGroundLatLong " + jsonObjectGroundLatLog);

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a non-cancelable dialog from the response fields: English title and message first,
     * the spaced-out pin, and buttons only where their texts are non-empty. The positive button
     * shares share_text with "#team" appended.
     */
    public void showPinDialog(final JSONObject jsonObjectGroundLatLog) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomAlertDialogStyle);
            View dialogView = LayoutInflater.from(getActivity()).inflate(R.layout.raw_confirm_dialog_custom, null);
            builder.setView(dialogView);

            final AlertDialog dialog = builder.create();
            dialog.setCancelable(false);

            final TextView tvPopupTitle = (TextView) dialogView.findViewById(R.id.tvTitle);
            final TextView tvMessage = (TextView) dialogView.findViewById(R.id.tvMsg);
            final TextView tvPinNo = (TextView) dialogView.findViewById(R.id.tvPin);
            final TextView tvLangChange = (TextView) dialogView.findViewById(R.id.tvLangChange);
            final Button btnPositive = (Button) dialogView.findViewById(R.id.btnPositive);
            final Button btnNegative = (Button) dialogView.findViewById(R.id.btnNegative);

            final String titleEnglish = jsonObjectGroundLatLog.optString("popup_title");
            final String titleHindi = jsonObjectGroundLatLog.optString("popup_title_hindi");
            final String msgEnglish = jsonObjectGroundLatLog.optString("popup_text");
            final String msgHindi = jsonObjectGroundLatLog.optString("popup_text_hindi");

            tvPopupTitle.setText(titleEnglish);
            tvPinNo.setText(getFormattedSharePin(jsonObjectGroundLatLog.optString("pin")));
            tvMessage.setText(Html.fromHtml(msgEnglish));

            tvPinNo.setVisibility(View.VISIBLE);
            tvLangChange.setVisibility(View.VISIBLE);
            tvMessage.setMovementMethod(new ScrollingMovementMethod());


            if (Utils.isEmptyString(jsonObjectGroundLatLog.optString("positive_button"))) {
                btnPositive.setVisibility(View.GONE);
            } else {
                btnPositive.setVisibility(View.VISIBLE);
                btnPositive.setText(jsonObjectGroundLatLog.optString("positive_button"));
            }

            if (Utils.isEmptyString(jsonObjectGroundLatLog.optString("negative_button"))) {
                btnNegative.setVisibility(View.GONE);
            } else {
                btnNegative.setVisibility(View.VISIBLE);
                btnNegative.setText(jsonObjectGroundLatLog.optString("negative_button"));
            }

            btnPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("tournament_share_pin_button", "tournament_id", String.valueOf(tournamentId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Utils.startShare(getActivity(), null, "text/plain", "", jsonObjectGroundLatLog.optString("share_text") + "#team", true, "Tournament Pin Share", "Tournament Pin Share");
                    dialog.dismiss();
                }
            });

            btnNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            tvLangChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A stored value of "hi" switches the texts to English. An empty or "en" value
                    // switches them to Hindi. Any other stored value leaves the texts as they are.
                    // The choice is saved in preferences for the next toggle.
                    if (!PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_key_app_guide_language").equalsIgnoreCase("")
                            && !PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_key_app_guide_language").equalsIgnoreCase("en")) {
                        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_key_app_guide_language").equalsIgnoreCase("hi")) {
                            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("pref_key_app_guide_language", "en");
                            tvMessage.setText(Html.fromHtml(msgEnglish));
                            tvPopupTitle.setText(titleEnglish);
                        }
                    } else {
                        PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("pref_key_app_guide_language", "hi");
                        tvMessage.setText(Html.fromHtml(msgHindi));
                        tvPopupTitle.setText(titleHindi);
                    }

                    tvLangChange.setText(Utils.getLocaleString(getActivity(), R.string.hindi));
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Puts a space before every character. Example: "1234" becomes " 1 2 3 4", with the leading
     * space kept. A null pin gives an empty string.
     */
    public final String getFormattedSharePin(String pinNo) {
        String finalStr = "";
        if (pinNo != null) {
            for (int i = 0; i < pinNo.length(); i++) {
                char charVal = pinNo.charAt(i);

                finalStr = finalStr + " " + charVal;

            }
        }

        return finalStr;
    }

    /**
     * Collects the team id of every non-header entry in sectionWiseTeams, in list order. Returns
     * an empty list when there are no sections.
     */
    public ArrayList getTeamIds() {
        ArrayList teamIds = new ArrayList<>();
        if (sectionWiseTeams != null && sectionWiseTeams.size() > 0) {
            for (int i = 0; i < sectionWiseTeams.size(); i++) {
                if (!((TeamsSection) sectionWiseTeams.get(i)).isHeader) {
                    teamIds.add(((TeamsSection) sectionWiseTeams.get(i)).t.getPk_teamID());
                }
            }
        }
        return teamIds;
    }

    /**
     * Loads teams grouped for the selection screen. Each group with at least one team becomes a
     * header followed by its teams. Without groups, the flat "teams" array is used. Tapping a team
     * marks it in TeamSectionAdapter and shows the Done button.
     */
    public void setTeamsData(int tournamentId) {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        ApiCallManager.enqueue("getTournamentTeamsGroupWise", NorviRex.apiClient.getTournamentTeamsGroupWise(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), tournamentId),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                        if (recyclerView != null) {
                            recyclerView.setVisibility(View.VISIBLE);
                        }
                        if (err != null) {
                            Logger.d("getTournamentTeamsGroupWise err " + err);
                            emptyViewVisibility(true);
                            recyclerView.setVisibility(View.GONE);
                            return;
                        }

                        Logger.d("getTournamentTeamsGroupWise " + baseResponse);
                        sectionWiseTeams = new ArrayList();

                        try {
                            emptyViewVisibility(false);
                            JSONObject jsonObjectGroup = baseResponse.getJsonObject();
                            // The group list takes precedence when it is present and non-empty.
                            // Only then is the flat "teams" array ignored.
                            if (jsonObjectGroup.optJSONArray("group_wise_teams") != null && jsonObjectGroup.optJSONArray("group_wise_teams").length() > 0) {
                                JSONArray resultArray = jsonObjectGroup.optJSONArray("group_wise_teams");

                                if (resultArray != null) {
                                    for (int i = 0; i < resultArray.length(); i++) {
                                        ArrayList teamsList = getTournamentTeams(resultArray.getJSONObject(i));
                                        // Groups whose teams were all filtered out, for example by
                                        // excluding teamId, get no header, so an empty heading is
                                        // never shown.
                                        if (teamsList.size() > 0) {
                                            sectionWiseTeams.add(new TeamsSection(true, resultArray.getJSONObject(i).optString("group_name")));
                                            sectionWiseTeams.addAll(teamsList);
                                        }
                                    }
                                }
                            } else {
                                if (jsonObjectGroup.optJSONArray("teams") != null && jsonObjectGroup.optJSONArray("teams").length() > 0) {
                                    sectionWiseTeams.addAll(getTournamentTeams(jsonObjectGroup));
                                }
                            }

                            if (sectionWiseTeams.size() > 0) {
                                teamSectionAdapter = new TeamSectionAdapter(R.layout.raw_team_data_grid_activity, R.layout.raw_sponsor_pro_header, sectionWiseTeams, getActivity(), false);
                                recyclerView.setAdapter(teamSectionAdapter);

                                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        teamSectionAdapter.onTeamClick(position);
                                        btnDone.setVisibility(View.VISIBLE);
                                    }
                                });

                                // The count includes headers. Example: 2 headers and 8 teams make
                                // 10 entries, which shows the search box.
                                if (sectionWiseTeams.size() > 9) {
                                    viewSearch.setVisibility(View.VISIBLE);
                                }
                            } else {
                                emptyViewVisibility(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds a TeamsSection per entry of the "teams" array from team_id, team_name and logo, and
     * skips the team whose id equals teamId. getJSONArray throws when "teams" is missing, and
     * callers catch that.
     */
    public final ArrayList getTournamentTeams(JSONObject obj) throws JSONException {
        ArrayList teamList = new ArrayList();

        Team team;
        JSONArray playerDataArray = obj.getJSONArray("teams");
        for (int i = 0; i < playerDataArray.length(); i++) {

            JSONObject jObject = playerDataArray.getJSONObject(i);
            team = new Team();
            team.setPk_teamID(jObject.optInt("team_id"));
            team.setName(jObject.optString("team_name"));
            team.setTeamLogoUrl(jObject.optString("logo"));
            if (teamId != team.getPk_teamID()) {
                teamList.add(new TeamsSection(team));
            }
        }

        return teamList;
    }

    /**
     * Returns the team rows whose names contain the query, ignoring case. The sponsor row is
     * always left out of the filtered result. The FAB is shown again for scorers with a type other
     * than 3.
     */
    public final ArrayList getTournamentTeamsFilteredData() {
        if (tournamentTeamAdapter != null && itemArrayList.size() > 0) {
            ArrayList filteredData = new ArrayList<>();
            for (int i = 0; i < itemArrayList.size(); i++) {
                if (((Team) itemArrayList.get(i)).getItemType() != 2) {
                    if (itemArrayList.get(i) != null) {
                        if (((Team) itemArrayList.get(i)).getName().toLowerCase().contains(edSearch.getText().toString().toLowerCase())) {
                            filteredData.add((Team) itemArrayList.get(i));
                        }
                    }
                }
            }
            //  Add fab button
            if (!NorviRex.getApp().isGuestUser()) {
                if (isTournamentScorer && type != 3) {
                    layFabContainer.setVisibility(View.VISIBLE);
                }
            }
            return filteredData;
        } else {
            return itemArrayList;
        }
    }

    @Override
    public void onStop() {
        // Only these three tagged calls are cancelled. Calls with other tags can still deliver
        // their callbacks after the fragment stops.
        ApiCallManager.cancelCall("getTournamentTeamsGroupWise");
        ApiCallManager.cancelCall("enable-tournament-share-pin");
        ApiCallManager.cancelCall("getTournamentSharePin");
        super.onStop();
    }

    /**
     * Fetches the sponsors for the "teams" tab and keeps the entries whose is_deleted is 0. The
     * cached list is cleared first, so a repeated fetch does not duplicate sponsors. The row is
     * then inserted into the current list.
     */
    private void getSuperSponsorTabWise() {
        ApiCallManager.enqueue("get_sponsor_tab_wise",
                NorviRex.apiClient.getSponsorTabWise(Utils.udid(getActivity()),
                        NorviRex.getApp().getAccessToken(), tournamentId, "teams"),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (err != null) {
                            Logger.d("get_sponsor_tab_wise err: %s", err);
                            return;
                        }

                        try {
                            JSONArray playerDataArray = baseResponse.getJsonArray();
                            Logger.d("get_sponsor_tab_wise" + playerDataArray.toString());
                            superSponsorList.clear();
                            for (int i = 0; i < playerDataArray.length(); i++) {
                                JSONObject jObject = playerDataArray.optJSONObject(i);
                                if (jObject != null && jObject.optInt("is_deleted") == 0) {
                                    SponsorModel sponsorPromotion = new SponsorModel(jObject);
                                    superSponsorList.add(sponsorPromotion);
                                }
                            }

                            addSuperSponsorView(itemArrayList, superSponsorList);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Builds the invite link from the encrypted team id and the current time in milliseconds. If
     * encryption throws, the id part is left empty. The GMT calendar does not change the value,
     * because getTime() returns epoch milliseconds in any time zone.
     */
    private String getTeamInviteLink(Team team) {
        String teamId = "";
        try {
            teamId = AESUtils.encrypt(String.valueOf(team.getPk_teamID()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        TimeZone tz = TimeZone.getTimeZone("GMT");
        Calendar c = Calendar.getInstance(tz);
        long time = c.getTime().getTime();

        return "https://teams.example/invite-team/" + teamId + "/" + time;
    }

    /**
     * Card clicks from the sponsor listener have no action on this screen.
     */
    @Override
    public void onCardView(SponsorPromotion obj) {

    }

    /**
     * Fades the label out over 200 ms, then clears and hides it. The alpha is faded back to 1 at
     * the end, so the next switchFabToText starts from a fully opaque label.
     */
    public final void switchFabToIcon() {
        isFabWithText = false;
        fabText.animate()
                .alpha(0.0f)
                .setDuration(200)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        fabText.setText("");
                        fabText.animate()
                                .alpha(1.0f)
                                .setDuration(200)
                                .start();
                        fabText.setVisibility(View.GONE);
                    }
                })
                .start();
    }

    /**
     * Same fade sequence as switchFabToIcon, but it restores the "add teams" text and makes the
     * label visible again.
     */
    public final void switchFabToText() {
        isFabWithText = true;
        fabText.animate()
                .alpha(0.0f)
                .setDuration(200)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        fabText.setText(R.string.add_teams);
                        fabText.animate()
                                .alpha(1.0f)
                                .setDuration(200)
                                .start();
                        fabText.setVisibility(View.VISIBLE);
                    }
                })
                .start();
    }

    /**
     * A non-numeric value leaves the stored total unchanged, but the label is still rebuilt.
     * Example: "12" with a current count of 5 gives "5/12 Teams". Visibility here depends only on
     * the current count, and baseResponse has to be set already.
     */
    public void updateTeamCount(String teamCount) {
        if (Utils.isStringNumber(teamCount)) {
            baseResponse.setTotalCount(Integer.parseInt(teamCount));
        }
        String maxCount = baseResponse.getTotalCount() > 0 ? String.valueOf(baseResponse.getTotalCount()) : "-";
        String title = baseResponse.getTotalCount() <= 0 && !isOrganiser ? (baseResponse.getCurrentCount() + " Teams")
                : (baseResponse.getCurrentCount() + "/" + maxCount + " Teams");

        tvTeamCount.setText(title);
        tvTeamCount.setVisibility(baseResponse.getCurrentCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onSponsorImageClick(SponsorModel obj, int adapterPosition) {
        // The click is recorded before branching, so the next impression report includes it. A
        // sponsor with a description opens the detail dialog at its position in the full sponsor
        // list.
        sponsorsIdClicked.add(obj.getSponsorId());
        if (!Utils.isEmptyString(obj.getDescription())) {
            Logger.d("PAGE DETAIL " + adapterPosition);
            FragmentManager fm = getChildFragmentManager();
            SponsorDialogFragment dialogFragment = SponsorDialogFragment.newInstance();
            dialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList("sponsor_list", superSponsorList);
            bundle.putInt("position", adapterPosition);
            bundle.putInt("tournament_id", tournamentId);
            bundle.putBoolean("is_extra_premium", isPremium);
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "fragment_alert");
        } else {
            // Without a description the sponsor's own redirection is followed, when an intent can
            // be built. Pending impressions are then sent, and a site URL also logs a visit and
            // opens in the browser.
            Intent intent = Utils.getIntentSponsorRedirection(requireActivity(), obj.getRedirectionType(),
                    obj.getRedirectionId(), obj.getSiteUrl(), "TOURNAMENT_TEAMS_LIST", 0);

            Logger.d("null intent " + (intent == null));
            if (intent != null) {
                startActivity(intent);
            }

            if (!sponsorsId.isEmpty() || !sponsorsIdClicked.isEmpty()) {
                clickImpressionApiCall(false);
            }

            if (!Utils.isEmptyString(obj.getSiteUrl())) {
                visitImpressionApiCall(obj);
                Utils.openDefaultAppBrowser(requireActivity(), obj.getSiteUrl());
            }
        }
    }

    /**
     * Reports one visit for the sponsor as "premium-visit" or "visit", depending on isPremium.
     * Errors are only logged.
     */
    private void visitImpressionApiCall(SponsorModel obj) {
        JsonObject request = new JsonObject();
        request.addProperty("tournament_id", tournamentId);
        request.addProperty("ad_sponsor_id", obj.getSponsorId());
        request.addProperty("type", isPremium ? "premium-visit" : "visit");

        Logger.d(request);
        ApiCallManager.enqueue("get-tournament-sponsor-detail",
                NorviRex.apiClient.setAdSponsorImpression(Utils.udid(requireContext()),
                        NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse response) {
                        if (err != null) {
                            Logger.d("getSponsorsList err " + err);
                        }
                    }
                });
    }

    public void clickImpressionApiCall(boolean isFinish) {
        JsonObject request = new JsonObject();
        String sponsorIds = "";
        String sponsorIdsClicked = "";
        // The sets are copied into lists and joined with commas. HashSet order is unspecified, so
        // ids {3, 7} may come out as "3,7" or "7,3". An empty set gives an empty string.
        ArrayList<Integer> listIds = new ArrayList<>(sponsorsId);
        for (int i = 0; i < listIds.size(); i++) {
            if (i == 0) {
                sponsorIds = listIds.get(i).toString();
            } else {
                sponsorIds = sponsorIds + "," + listIds.get(i);
            }
        }

        ArrayList<Integer> listIdsClicked = new ArrayList<>(sponsorsIdClicked);
        for (int i = 0; i < listIdsClicked.size(); i++) {
            if (i == 0) {
                sponsorIdsClicked = listIdsClicked.get(i).toString();
            } else {
                sponsorIdsClicked = sponsorIdsClicked + "," + listIdsClicked.get(i);
            }
        }

        request.addProperty("ad_sponsor_id", sponsorIds);
        request.addProperty("add_clicked_ids", sponsorIdsClicked);
        request.addProperty("tournament_id", tournamentId);
        request.addProperty("type", isPremium ? "premium-impression" : "impression");

        Logger.d(request);
        ApiCallManager.enqueue("get-tournament-sponsor-detail",
                NorviRex.apiClient.setAdSponsorImpression(Utils.udid(requireContext()),
                        NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse response) {
                        if (!isAdded()) {
                            return;
                        }

                        // The finishing call only sets the rating preference and keeps the ids.
                        // Other successful calls clear both sets, so each id is reported once.
                        if (isFinish) {
                            PreferenceUtil.getInstance(requireContext(), AppConstants.APP_PREF).putBoolean(AppConstants.KEY_RATING_ENABLE, true);
                        } else {
                            sponsorsId.clear();
                            sponsorsIdClicked.clear();
                        }
                    }
                });
    }

    /**
     * Does nothing when no blank-state video fragment is held.
     */
    public void pauseBlankStatVideo() {
        if (blankStatVideoFragment != null) {
            blankStatVideoFragment.pauseVideo();
        }
    }

    /**
     * Offers the add-teams guide only to scorers with a type other than 3, and only while the
     * blank view is visible.
     */
    public void showAddTeamHelp() {
        if (isTournamentScorer && type != 3) {
            if (viewEmpty.getVisibility() == View.VISIBLE) {
                displayAddTeamsHelp();
            }
        }
    }

    /**
     * Asks the server to notify about the upcoming tournament. The server's message is shown only
     * if the fragment is still attached, and errors are only logged.
     */
    public final void sendNotificationRegardingUpcomingTournament() {
        JsonObject request = new JsonObject();
        request.addProperty("tournament_id", tournamentId);
        Logger.d("sendNotificationRegardingUpcomingTournament  request " + request);

        ApiCallManager.enqueue("sendNotificationRegardingUpcomingTournament",
                NorviRex.apiClient.sendNotificationRegardingUpcomingTournament
                        (Utils.udid(getActivity()),
                                NorviRex.getApp().getAccessToken(), request),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                        if (err != null) {
                            Logger.d("err sendNotificationRegardingUpcomingTournament " + err);
                            return;
                        }
                        try {
                            JSONObject jsonObject = baseResponse.getJsonObject();

                            Logger.d("sendNotificationRegardingUpcomingTournament " + jsonObject);
                            if (jsonObject != null && isAdded()) {
                                CommonUtilsKt.showBottomSuccessBar(getActivity(), jsonObject.optString("message"));
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
