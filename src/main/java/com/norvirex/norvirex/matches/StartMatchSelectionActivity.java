/*
 * Lets the user choose between an individual match and a tournament match and, for a tournament,
 * pick a tournament and one of its rounds before moving on to set up the match. Tournaments come
 * from the launching intent. Picking one fetches its rounds and its scoring settings from the API,
 * and the rounds are shown with an extra "add new round" entry appended. The Next button checks
 * the shared tournamentId and roundId fields, which are reset to 0 on every mode switch. It then
 * opens either the auto-scheduling screen, after an extra group check call, or the match start
 * screen, and finishes this one. Request code 0 belongs to the add-rounds screen, and its result
 * reloads the rounds.
 */
package com.norvirex.norvirex.matches;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bartoszlipinski.viewpropertyobjectanimator.ViewPropertyObjectAnimator;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.GravitySnapHelper;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.home.keys.Constents;
import com.norvirex.norvirex.model.Round;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.tournament.AddGroupActivityKt;
import com.norvirex.norvirex.tournament.AddRoundsActivityKt;
import com.norvirex.norvirex.tournament.ScheduleMatchAutoActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the two cards, their images and the Next button, and sends each
 * click to one switch on the view id.
 */
public class StartMatchSelectionActivity extends MultiLingualBaseActivity implements View.OnClickListener {

    @BindView(R.id.ivIndividual)
    CircleImageView ivIndividual;
    @BindView(R.id.ivTournament)
    CircleImageView ivTournament;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.recycle_tournament)
    RecyclerView recyclerViewTournament;
    @BindView(R.id.recycle_round)
    RecyclerView recyclerViewRound;
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.cardIndividual)
    CardView cardIndividual;
    @BindView(R.id.cardTournament)
    CardView cardTournament;
    @BindView(R.id.rel_tour)
    RelativeLayout relTour;
    @BindView(R.id.rel_round)
    RelativeLayout relRound;
    @BindView(R.id.txt_tournament_error)
    TextView txt_tournament_error;
    @BindView(R.id.txt_round_error)
    TextView txt_round_error;
    @BindView(R.id.txt_condition)
    TextView txt_condition;
    @BindView(R.id.lnrTypeOfMatch)
    LinearLayout lnrTypeOfMatch;
    @BindView(R.id.tvNote)
    TextView tvNote;

    /**
     * Replaced in initPageControls by the intent's "tournaments" list, so the empty list only
     * exists before that point.
     */
    public ArrayList<TournamentModel> tournamentList = new ArrayList<>();
    public TournamentSelectionAdapter tournamentSelectionAdapter;
    public ArrayList<Round> roundList = new ArrayList<>();
    public RoundSelectionAdapter roundSelectionAdapter;
    /**
     * isTournamentMatch tracks which card is chosen. hasDefaultSelection is set only when launched
     * with "is_from_tournament" true, and it makes the first tournament get picked automatically.
     */
    public boolean isTournamentMatch = false, hasDefaultSelection = false;
    /**
     * A value of 0 means nothing is selected, and Next validation relies on this. roundId never
     * holds -1, because a tap on the add-new entry returns before roundId is assigned.
     */
    public int tournamentId, roundId;
    /**
     * Only forwarded to the auto-scheduling screen.
     */
    public String roundName = "";
    public ShowcaseViewBuilder showcaseViewBuilder;
    public TournamentModel selectedTournament;
    /**
     * Derived from "extra_is_auto_schedule". When that extra is absent, both stay false and the
     * screen acts as a plain match start.
     */
    public boolean isAutoScheduled = false, isManualScheduled = false;
    /**
     * setTournamentAdapter can run on every tournament-card selection, so this flag stops a second
     * touch listener being stacked on the list.
     */
    private boolean tournamentTouchListenerAdded = false;

    /**
     * Shows the video-help showcase at most once per stored preference: once "key_video_help" is
     * true, the method returns at once.
     */
    private void displayVideoHelp(final View filterView) {
        Logger.d("displayFilterHelp " + PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_video_help", false));

        boolean isShowed = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_video_help", false);
        if (isShowed)
            return;

        // The 1000 ms delay gives the toolbar time to show before the showcase is anchored to it.
        // The flag is written inside the runnable, after showVideoHelp runs.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                showVideoHelp(filterView);
                PreferenceUtil.getInstance(getApplicationContext(), AppConstants.APP_PREF).putBoolean("key_video_help", true);
            }
        }, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setCustomTheme must come before setContentView so the inflated layout picks up the
        // theme, and ButterKnife.bind must run before initPageControls, which uses the bound
        // views.
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_start_match);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initPageControls();
        // Example: the extra is true, so auto mode with the auto title; it is false, so manual
        // scheduling (isManualScheduled true); it is absent, so the plain "start a match" title
        // with both flags false.
        if (getIntent().hasExtra("extra_is_auto_schedule")) {
            isAutoScheduled = getIntent().getExtras().getBoolean("extra_is_auto_schedule");
            if (isAutoScheduled) {
                setTitle(getString(R.string.schedule_match_auto));
            } else {
                isManualScheduled = true;
                setTitle(getString(R.string.schedule_match_manual));
            }
        } else {
            setTitle(getString(R.string.menu_start_a_match));
        }

        tvNote.setVisibility(View.VISIBLE);
    }

    private void initPageControls() {

        // Requires the launching intent to carry extras, because getExtras() is dereferenced
        // without a check.
        tournamentList = getIntent().getExtras().getParcelableArrayList("tournaments");

        // When launched from a tournament, the individual option is hidden and disabled, and
        // tournament mode is pre-selected below.
        if (getIntent().hasExtra("is_from_tournament")) {
            isTournamentMatch = getIntent().getBooleanExtra("is_from_tournament", false);
            hasDefaultSelection = isTournamentMatch;

            cardIndividual.setEnabled(false);
            cardIndividual.setVisibility(View.GONE);
        }

        nestedScrollView.setSmoothScrollingEnabled(true);
        nestedScrollView.fling(0);

        ivIndividual.setOnClickListener(this);
        ivTournament.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        cardIndividual.setOnClickListener(this);
        cardTournament.setOnClickListener(this);

        RecyclerView.LayoutManager layoutManager =
                new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerViewTournament.setLayoutManager(layoutManager);
        // A RecyclerView accepts only one OnFlingListener, and a SnapHelper refuses to attach when
        // one is already set, so it is cleared before attaching.
        recyclerViewTournament.setOnFlingListener(null);
        GravitySnapHelper snapHelperStart = new GravitySnapHelper(Gravity.START, false);
        snapHelperStart.attachToRecyclerView(recyclerViewTournament);

        LinearLayoutManager recyclerLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        // Rounds are laid out as a three-column vertical staggered grid.
        recyclerViewRound.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewRound.setOnFlingListener(null);

        // Round taps go through BaseQuickAdapter's item-touch listener. The chosen round is kept
        // in roundId and roundName, which Next and the auto-scheduling intent then read.
        recyclerViewRound.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (roundSelectionAdapter != null) {
                    // The last item with id -1 is the "add new round" entry
                    if (roundSelectionAdapter.getData().get(position).getRoundId() == -1) {
                        // Opens the add-rounds screen with an empty round list under request code
                        // 0, so onActivityResult reloads the rounds when it returns RESULT_OK.
                        Intent intent = new Intent(StartMatchSelectionActivity.this, AddRoundsActivityKt.class);
                        intent.putExtra("tournament_id", tournamentId);
                        intent.putExtra("extra_tournament_rounds", new ArrayList<>());
                        startActivityForResult(intent, 0);
                        return;
                    }
                    roundSelectionAdapter.setRoundSelect(position);
                    roundId = roundSelectionAdapter.getRound().getRoundId();
                    roundName = roundSelectionAdapter.getRound().getRoundName();
                }
            }
        });

        GravitySnapHelper snapHelperStart1 = new GravitySnapHelper(Gravity.START, false);
        snapHelperStart1.attachToRecyclerView(recyclerViewRound);

        // callOnClick goes through onClick to getMyTournaments, then setTournamentAdapter, which
        // picks tournament 0 because hasDefaultSelection is set. The type chooser and tournament
        // list are then hidden, leaving only the round grid.
        if (hasDefaultSelection) {
            cardTournament.callOnClick();
            txtTitle.setVisibility(View.GONE);
            lnrTypeOfMatch.setVisibility(View.GONE);
            relTour.setVisibility(View.GONE);
        }
    }

    /**
     * Waits 300 ms, then animates the scroll view's scrollY to the target's top offset over 1000
     * ms.
     */
    private void scrollView(final View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ObjectAnimator objectAnimator = ViewPropertyObjectAnimator.animate
                        (nestedScrollView).scrollY(view.getTop()).get();
                AnimatorSet set = new AnimatorSet();
                set.play(objectAnimator);
                set.setDuration(1000);
                set.start();
            }
        }, 300);
    }

    @Override
    public void onClick(View v) {
        Logger.d("ONCLICK");
        switch (v.getId()) {
            case R.id.cardIndividual:
                selectIndividualView(cardIndividual);
                deselectTournamentView(cardTournament);
                hideMyTournaments();
                break;
            case R.id.cardTournament:
                // Runs only while the tournament section is hidden, so tapping the tournament card
                // again does not clear the current selection or rebuild the list.
                if (relTour.getVisibility() != View.VISIBLE) {
                    selectTournamentView(cardTournament);
                    deselectIndividualView(cardIndividual);
                    getMyTournaments();
                }
                break;
            case R.id.btn_next:
                // Validation runs in order. In tournament mode with no tournament picked, the
                // first visible tournament row flashes and an error bar is shown.
                if (isTournamentMatch && tournamentId == 0) {
                    int colFrom = ContextCompat.getColor(StartMatchSelectionActivity.this, R.color.colorPrimary_10);
                    int colTo = ContextCompat.getColor(StartMatchSelectionActivity.this, R.color.grayscale10);
                    View firstTournament = ((RecyclerView) recyclerViewTournament).getLayoutManager().getChildAt(0);
                    if (firstTournament != null) {
                        Utils.animateColorView(firstTournament.findViewById(R.id.layMain), colFrom, colTo);
                    }
                    CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_select_tournament));
                } else if (isTournamentMatch && tournamentId != 0 && roundList.size() > 1 && roundId == 0) {
                    int colFrom = ContextCompat.getColor(StartMatchSelectionActivity.this, R.color.colorPrimary_10);
                    int colTo = ContextCompat.getColor(StartMatchSelectionActivity.this, R.color.grayscale10);
                    Utils.animateColorView(((RecyclerView) recyclerViewRound).getLayoutManager().getChildAt(0).findViewById(R.id.rltRoundBg), colFrom, colTo);
                    CommonUtilsKt.showBottomErrorBar(this, getString(R.string.error_select_tournament_round));
                } else if (isTournamentMatch) {
                    // A size of exactly 1 means only the add-new entry is present, so the
                    // tournament has no rounds and the user is asked to confirm going on without
                    // one.
                    if (roundId == 0 && roundList.size() == 1) {

                        View.OnClickListener addRoundListener = new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                switch (view.getId()) {
                                    // The confirm action opens the add-rounds screen under request
                                    // code 0.
                                    case R.id.btnAction:
                                        Intent intent = new Intent(StartMatchSelectionActivity.this, AddRoundsActivityKt.class);
                                        intent.putExtra("tournament_id", tournamentId);
                                        intent.putExtra("extra_tournament_rounds", new ArrayList<Round>());
                                        startActivityForResult(intent, 0);
                                        break;

                                    // The cancel button proceeds without a round (roundId 0). In
                                    // auto mode, "teams" is taken from the launching intent here,
                                    // not from the group check.
                                    case R.id.btnCancel:
                                        if (isAutoScheduled) {
                                            Intent intent1 = new Intent(StartMatchSelectionActivity.this, ScheduleMatchAutoActivity.class);
                                            intent1.putExtra("is_tournament_match", isTournamentMatch);
                                            intent1.putExtra("tournament_id", tournamentId);
                                            intent1.putExtra("tournament_round_id", roundId);
                                            intent1.putExtra("extra_tournament_data", selectedTournament);
                                            intent1.putExtra("extra_tournament_rounds", roundList);
                                            intent1.putExtra("teams", getIntent().getExtras().getInt("teams"));
                                            intent1.putExtra("extra_tournament_round_name", roundName);
                                            startActivity(intent1);
                                            Utils.activityChangeAnimationSlide(StartMatchSelectionActivity.this, true);
                                            finish();
                                        } else {
                                            Intent intent1 = new Intent(StartMatchSelectionActivity.this, StartMatchActivityV1.class);
                                            intent1.putExtra("is_tournament_match", isTournamentMatch);
                                            intent1.putExtra("tournament_id", tournamentId);
                                            intent1.putExtra("tournament_round_id", roundId);
                                            intent1.putExtra("extra_is_schedule", isManualScheduled);
                                            startActivity(intent1);
                                            Utils.activityChangeAnimationSlide(StartMatchSelectionActivity.this, true);
                                            finish();
                                        }
                                        break;
                                }
                            }
                        };

                        Utils.showAlertNew(StartMatchSelectionActivity.this, getString(R.string.title_activity_add_rounds), getString(R.string.alert_msg_confirmed_not_add_rounds), "", Boolean.TRUE,
                                3, getString(R.string.yes_i_am_sure),
                                getString(R.string.btn_cancel),
                                addRoundListener, false);
                    } else {
                        // Auto scheduling first asks the API whether the round has groups, and
                        // that call's response starts the next screen. Manual scheduling and plain
                        // starts go straight to StartMatchActivityV1.
                        if (isAutoScheduled) {
                            checkIsRoundHasGroup();
                        } else {
                            Intent intent = new Intent(this, StartMatchActivityV1.class);
                            intent.putExtra("is_tournament_match", isTournamentMatch);
                            intent.putExtra("tournament_id", tournamentId);
                            intent.putExtra("tournament_round_id", roundId);
                            intent.putExtra("extra_is_schedule", isManualScheduled);
                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(this, true);
                            finish();
                        }
                    }
                } else {
                    // An individual match passes only the match-type flag, with no tournament or
                    // round ids.
                    Intent intent = new Intent(this, StartMatchActivityV1.class);
                    intent.putExtra("is_tournament_match", isTournamentMatch);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                    finish();
                }
                break;
        }
    }

    /**
     * The tournament card uses the imgSelected and cvSelectedBackground ids, and the individual
     * card uses the same ids ending in 1. Each pair of methods must use the ids found in its own
     * card's layout.
     */
    public final void selectTournamentView(CardView v) {
        // A selected card gets the accent color and elevation 10. Its deselect counterpart
        // restores grayscale10 and elevation 4.
        v.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
        v.findViewById(R.id.imgSelected).setVisibility(View.VISIBLE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.VISIBLE);
        v.setCardElevation(10);
    }

    public final void deselectTournamentView(CardView v) {
        v.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10));
        v.findViewById(R.id.imgSelected).setVisibility(View.GONE);
        v.findViewById(R.id.cvSelectedBackground).setVisibility(View.GONE);
        v.setCardElevation(4);
    }

    public final void selectIndividualView(CardView v) {
        v.setCardBackgroundColor(CommonUtilsKt.resolveColorAttr(this, R.attr.colorAccent));
        v.findViewById(R.id.imgSelected1).setVisibility(View.VISIBLE);
        v.findViewById(R.id.cvSelectedBackground1).setVisibility(View.VISIBLE);
        v.setCardElevation(10);
    }

    public final void deselectIndividualView(CardView v) {
        v.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10));
        v.findViewById(R.id.imgSelected1).setVisibility(View.GONE);
        v.findViewById(R.id.cvSelectedBackground1).setVisibility(View.GONE);
        v.setCardElevation(4);
    }

    /**
     * Entering tournament mode clears both ids so Next demands a fresh pick, then rebuilds the
     * tournament list.
     */
    public final void getMyTournaments() {
        isTournamentMatch = true;
        tournamentId = 0;
        roundId = 0;
        ivTournament.setImageResource(R.color.colorPrimary);
        ivIndividual.setImageResource(R.color.grayscale80);
        relTour.setVisibility(View.VISIBLE);
        setTournamentAdapter();
    }

    /**
     * Rounds and settings are refetched only when the tapped tournament differs from tournamentId,
     * so tapping the current tournament again just re-marks it. getTournamentRounds sets
     * tournamentId, which getTournamentScoringSettings then reads, so the two calls must stay in
     * this order.
     */
    public void onTournamentSelect(int position) {

        tournamentSelectionAdapter.setTournamentSelect(position);
        relRound.setVisibility(View.VISIBLE);

        if (tournamentSelectionAdapter.getTournament() != null && tournamentId != tournamentSelectionAdapter.getTournament().getTournamentId()) {
            selectedTournament = tournamentSelectionAdapter.getTournament();
            getTournamentRounds(tournamentSelectionAdapter.getTournament().getTournamentId());
            getTournamentScoringSettings();
        }
    }

    /**
     * Going back to individual mode clears the ids and hides both the tournament and round
     * sections.
     */
    public final void hideMyTournaments() {
        isTournamentMatch = false;
        tournamentId = 0;
        roundId = 0;
        ivTournament.setImageResource(R.color.grayscale80);
        ivIndividual.setImageResource(R.color.colorPrimary);
        relTour.setVisibility(View.GONE);
        relRound.setVisibility(View.GONE);
    }

    /**
     * A new adapter is set on every call, while the item-touch listener is added only once. Each
     * tap both selects the tournament and scrolls to the round section.
     */
    public final void setTournamentAdapter() {
        // A fresh adapter is built over tournamentList on each call, so any earlier highlight is
        // dropped.
        tournamentSelectionAdapter = new TournamentSelectionAdapter(this, tournamentList);
        recyclerViewTournament.setAdapter(tournamentSelectionAdapter);

        if (tournamentSelectionAdapter != null && !tournamentTouchListenerAdded) {
            tournamentTouchListenerAdded = true;
            recyclerViewTournament.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                    onTournamentSelect(position);

                    scrollView(relRound);
                }
            });
        }
        // With a default selection, the first tournament is picked at once, which also loads its
        // rounds.
        if (hasDefaultSelection) {
            onTournamentSelect(0);
        }

        scrollView(relTour);
    }

    public final void getTournamentRounds(final int tournamentId) {
        // Sets the current tournament and drops any round chosen for the previous one before the
        // request goes out.
        this.tournamentId = tournamentId;
        roundId = 0;

        final Dialog dialog = Utils.showProgress(this, true);

        // This request tag is shared with checkIsRoundHasGroup and cancelled in onStop.
        ApiCallManager.enqueue("get-tournaments-by-scorer", NorviRex.apiClient.getTournamentRound(Utils.udid(StartMatchSelectionActivity.this), NorviRex.getApp().getAccessToken(),
                tournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
                Utils.hideProgress(dialog);

                // The sentinel entry with id -1 is appended last and matched by the round click
                // listener to open the add-rounds screen.
                Round addNew = new Round();
                addNew.setHasGroup(0);
                addNew.setRoundId(-1);
                addNew.setRoundName(getString(R.string.add_new_round));

                // On an API error, the grid shows only the add-new entry and txt_condition is made
                // visible.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    roundList.clear();
                    txt_round_error.setVisibility(View.GONE);
                    recyclerViewRound.setVisibility(View.VISIBLE);
                    txt_condition.setVisibility(View.VISIBLE);
                    roundList.add(addNew);

                    if (roundList.size() > 0) {
                        setRoundAdapter();
                    }
                    return;
                }

                txt_condition.setVisibility(View.GONE);

                try {
                    txt_round_error.setVisibility(View.GONE);
                    recyclerViewRound.setVisibility(View.VISIBLE);
                    // The response data is expected to be a JSON array of round objects, each
                    // parsed by Round's JSONObject constructor.
                    JSONArray jsonArray = new JSONArray(baseResponse.getData().toString());
                    Logger.d("jsonArray " + jsonArray);
                    roundList.clear();

                    for (int i = 0; i < jsonArray.length(); i++) {
                        Round round = new Round(jsonArray.getJSONObject(i));
                        roundList.add(round);
                    }

                    roundList.add(addNew);
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                if (roundList.size() > 0) {
                    setRoundAdapter();
                } else {

                    txt_round_error.setVisibility(View.VISIBLE);
                    recyclerViewRound.setVisibility(View.GONE);
                    txt_round_error.setText(getString(R.string.error_no_tournament_round));
                }
            }
        });
    }

    /**
     * Creates a new adapter over the shared roundList after every reload.
     */
    public final void setRoundAdapter() {
        roundSelectionAdapter = new RoundSelectionAdapter(roundList);
        recyclerViewRound.setAdapter(roundSelectionAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar Up button behaves the same as the back button.
                onBackPress();
                break;
            case R.id.action_video_help:
                try {
                    Intent intent1 = new Intent(this, VideoYouTubePlayerActivity.class);
                    // Uses the start-match help video id from the app's help-video settings when
                    // those are loaded, and otherwise the id stored in string resources.
                    intent1.putExtra("extra_video_id", NorviRex.getApp().getHelpVideos() != null ? NorviRex.getApp().getHelpVideos().getStartMatchVideo() : getString(R.string.help_video_start_match));
                    startActivity(intent1);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater menuInflater = getMenuInflater();
        menuInflater.inflate(R.menu.menu_video_help, menu);
        menu.findItem(R.id.action_video_help).setVisible(true);

        // The lookup is posted so it runs after the menu's views exist. findViewById may still
        // return null, and showVideoHelp ignores a null anchor.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                View filterView = findViewById(R.id.action_video_help);
                displayVideoHelp(filterView);
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onBackPressed() {
        onBackPress();
    }

    public void onBackPress() {
        // finish is called before the slide exit transition is applied.
        finish();
        Utils.finishActivitySlide(this);
    }

    private void showVideoHelp(final View view) {

        if (view == null) {
            return;
        }

        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View view1) {

                // Choosing a guide language hides the current showcase and rebuilds it through
                // recursion, so the text appears in the new language.
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(StartMatchSelectionActivity.this);
                    hideShowCase();
                    showVideoHelp(view);

                } else if (id == view.getId()) {
                    hideShowCase();
                }
            }
        };

        // Hides any earlier showcase so only one is shown at a time.
        hideShowCase();

        ShowcaseViewBuilder showcaseViewBuilderHVD = new ShowcaseViewBuilder(this, view);
        // Kept in a field so hideShowCase can dismiss the showcase later.
        this.showcaseViewBuilder = showcaseViewBuilderHVD;
        showcaseViewBuilderHVD.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(this, R.string.help_video))
                .setDescription(Utils.getLocaleString(this, R.string.video_help))
                .setLanguage(Utils.getLocaleString(this, R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.getId(), listener);
        showcaseViewBuilderHVD.show();
    }

    public void hideShowCase() {
        if (this.showcaseViewBuilder != null)
            this.showcaseViewBuilder.hide();
    }

    @Override
    public void onStop() {
        // Cancels a pending rounds fetch or group check, since both share this tag. The
        // scoring-settings call uses its own tag and is not cancelled here.
        ApiCallManager.cancelCall("get-tournaments-by-scorer");
        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 comes only from the add-rounds screen. Rounds are reloaded for the
        // tournament currently marked in the adapter, so that adapter and a non-null result intent
        // are required here.
        if (resultCode == RESULT_OK && requestCode == 0) {
            selectedTournament = tournamentSelectionAdapter.getTournament();
            getTournamentRounds(tournamentSelectionAdapter.getTournament().getTournamentId());

            // When the new rounds report groups, the user is offered the add-groups screen through
            // the listener field.
            if (data.hasExtra("hasGroups") && data.getExtras().getBoolean("hasGroups", false))
                Utils.showAlertNew(this, getString(R.string.add_groups), getString(R.string.add_groups_msg), "", Boolean.FALSE,
                        3, getString(R.string.yes_i_am_sure),
                        getString(R.string.btn_cancel),
                        listener, false);
        }
    }

    /**
     * Only the action button is handled: it opens the add-groups screen for the current
     * tournamentId.
     */
    public View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btnAction: {
                    Intent intent = new Intent(StartMatchSelectionActivity.this, AddGroupActivityKt.class);
                    intent.putExtra("tournament_id", tournamentId);
                    startActivity(intent);
                    break;
                }
            }
        }
    };

    /**
     * Called only in auto mode once a round is settled. It checks the round's groups and passes
     * the response's "team_count" as "teams". optInt yields 0 when that key is missing.
     */
    public final void checkIsRoundHasGroup() {

        final Dialog dialog = Utils.showProgress(StartMatchSelectionActivity.this, true);

        ApiCallManager.enqueue("get-tournaments-by-scorer", NorviRex.apiClient.checkIsRoundHaveGroup(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), tournamentId, roundId), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {

                Utils.hideProgress(dialog);
                // On an error, the activity stays on screen and shows the server message with an
                // OK action.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBarWithAction(StartMatchSelectionActivity.this, errorResponse.getMessage(), getString(R.string.ok));
                    return;
                }

                try {
                    txt_round_error.setVisibility(View.GONE);
                    recyclerViewRound.setVisibility(View.VISIBLE);
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.d("object " + jsonObject);

                    Intent intent1 = new Intent(StartMatchSelectionActivity.this, ScheduleMatchAutoActivity.class);
                    intent1.putExtra("is_tournament_match", isTournamentMatch);
                    intent1.putExtra("tournament_id", tournamentId);
                    intent1.putExtra("tournament_round_id", roundId);
                    intent1.putExtra("extra_tournament_data", selectedTournament);
                    intent1.putExtra("extra_tournament_rounds", roundList);
                    intent1.putExtra("teams", jsonObject.optInt("team_count"));
                    intent1.putExtra("extra_tournament_round_name", roundName);
                    startActivity(intent1);
                    Utils.activityChangeAnimationSlide(StartMatchSelectionActivity.this, true);
                    // Finishes after launching, so back from the scheduler skips this screen.
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public final void getTournamentScoringSettings() {

        // The id is copied into a final local so the preference key matches the tournament that
        // was requested, even if tournamentId changes before the response arrives.
        final int settingsTournamentId = tournamentId;
        ApiCallManager.enqueue("get-tournament-scoring-settings", NorviRex.apiClient.getTournamentScoringSettings(Utils.udid(this),
                NorviRex.getApp().getAccessToken(), settingsTournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(@Nullable ErrorResponse errorResponse, @Nullable BaseResponse baseResponse) {
                // Errors are only logged, leaving any previously stored flag for this tournament
                // unchanged.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    return;
                }

                try {
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    Logger.d("get tournament settings " + jsonObject);

                    // Example: for tournament 42 with the rule field equal to 1, the key ending in
                    // "-42" is stored as true. Any other value, or a missing field (optInt returns
                    // 0), stores false.
                    PreferenceUtil.getInstance(StartMatchSelectionActivity.this, AppConstants.APP_PREF).putBoolean("pref_key_enable_impact_player_rule_tournament-" + settingsTournamentId, jsonObject.optInt(Constents.EXTRA_RULE_ENABLED_IMPACT_PLAYER) == 1);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }
}
