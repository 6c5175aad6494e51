/*
 * Lets the user pick a team for a match from tabs of teams, a team search or a QR scan, and hands
 * the chosen team back to the activity that started this one. Setup reads the intent extras and
 * builds the pager, and the tab positions depend on tournamentId and isCuratedInsightsFlow.
 * initFragment loads a tab's data the first time that tab is shown. A team from search or scan is
 * either returned at once (tournament-add or curated flow) or sent to PlayingSquadActivityNew. In
 * that second case the squad screen's OK result is forwarded with the static selectedTeam added,
 * so selectedTeam must be set before that screen launches.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.search.SearchActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.norvirex.norvirex.tournament.TournamentTeamFragment;
import com.norvirex.norvirex.user.BarcodeScannerActivityKt;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class TeamSelectionActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * These hold the my-teams and opponent fragments once initFragment has taken them from the
     * adapter, and stay null until then. A non-null value stops initFragment from loading that
     * tab's data a second time.
     */
    public MyTeamsFragment tabMyMatch,tabOpponentTeams;
    public TournamentTeamFragment teamFragment;
    public CommonPagerAdapter adapter;
    /**
     * Set when a team comes back from search or scan, and read by playingSquadResult when the
     * squad screen returns. Being static, it is shared by every instance of this activity.
     */
    public static Team selectedTeam;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.pager)
    ViewPager viewPager;

    /**
     * Taken from the "MainActivity" extra; when true the search menu action does nothing, and the
     * QR action is not affected.
     */
    public boolean callerActivity;
    public int tournamentId;
    /**
     * When true, a team chosen through search or scan goes straight back to the caller instead of
     * through the playing squad screen. It is read from "is_tournament_match" both at setup and
     * again when search opens.
     */
    public boolean isAddTeamsInTournament;
    public int teamId;
    public String titleText = "";

    /**
     * On OK, the squad screen's own result gets selectedTeam under "Selected Team" and becomes
     * this activity's result before it closes. Any other result code leaves this screen open for
     * another choice.
     */
    public ActivityResultLauncher<Intent> playingSquadResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        result.getData().putExtra("Selected Team", selectedTeam);
                        setResult(Activity.RESULT_OK, result.getData());
                        finish();
                    }
                }
            });
    /**
     * Read from the intent at setup. In this flow the add tab is left out, search is opened
     * without an add option, and a chosen team is returned directly.
     */
    public boolean isCuratedInsightsFlow = false;


    public ActivityResultLauncher<Intent> searchResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        // Search returns one parcelable Team under "Selected Team". Without that
                        // key, a "search" extra means the user asked to create a team instead.
                        if (result.getData() != null && result.getData().hasExtra("Selected Team")) {
                            // In the tournament-add or curated flow, the search result intent is
                            // passed on unchanged as this activity's result.
                            if (isAddTeamsInTournament || isCuratedInsightsFlow) {
                                setResult(Activity.RESULT_OK, result.getData());
                                finish();
                            } else {
                                Intent intent = new Intent(TeamSelectionActivity.this, PlayingSquadActivityNew.class);
                                selectedTeam = result.getData().getExtras().getParcelable("Selected Team");
                                intent.putExtra("selected_team_name", selectedTeam);
                                intent.putExtra("from_search", true);
                                intent.putExtra("tournament_id", tournamentId);
                                playingSquadResult.launch(intent);
                                try {
                                    // Analytics errors are caught and printed so they cannot stop
                                    // the flow after the squad screen has been launched.
                                    FirebaseHelper.getInstance(TeamSelectionActivity.this).logEvent("selected_team_for_start_match", "source", "searchTeam");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            if (result.getData() != null && result.getData().hasExtra("search")) {
                                // addTeam moves to the add tab and starts team creation with the
                                // searched text.
                                addTeam(result.getData().getExtras().getString("search"));
                            }
                        }
                    }
                }
            });
    /**
     * The scanner returns its teams as a list under "Selected Team", and only the first entry is
     * used. In the tournament-add flow the whole scan result is returned untouched. Otherwise an
     * empty or missing list leaves this screen open.
     */
    public ActivityResultLauncher<Intent> qrScanResult = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        if (result.getData() != null && result.getData().hasExtra("Selected Team")) {
                            if (isAddTeamsInTournament) {
                                setResult(Activity.RESULT_OK, result.getData());
                                finish();
                            } else {
                                if (isCuratedInsightsFlow) {
                                    ArrayList<Team> selectedData = result.getData().getExtras().getParcelableArrayList("Selected Team");
                                    if (selectedData != null && selectedData.size() > 0) {
                                        selectedTeam = selectedData.get(0);
                                        // In the curated flow the extra is replaced by the single
                                        // Team, so the caller receives the same shape as a search
                                        // result.
                                        result.getData().putExtra("Selected Team", selectedTeam);
                                        setResult(Activity.RESULT_OK, result.getData());
                                        finish();
                                    }
                                } else {
                                    ArrayList<Team> selectedData = result.getData().getExtras().getParcelableArrayList("Selected Team");
                                    if (selectedData != null && selectedData.size() > 0) {
                                        selectedTeam = selectedData.get(0);
                                        if (selectedTeam != null) {
                                            Intent intent = new Intent(TeamSelectionActivity.this, PlayingSquadActivityNew.class);
                                            intent.putExtra("selected_team_name", selectedTeam);
                                            intent.putExtra("from_search", true);
                                            intent.putExtra("tournament_id", tournamentId);
                                            playingSquadResult.launch(intent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout uses it.
        setCustomThemeNoActionBar();
        Utils.enableWebDebuging();

        setContentView(R.layout.activity_team_selection);

        // Binding must come before setSupportActionBar, which needs the bound toolbar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // Get a support ActionBar corresponding to this toolbar
        getSupportActionBar().setElevation(0);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        callerActivity = getIntent().getBooleanExtra("MainActivity", false);
        // titleText is also restored by initFragment whenever a team tab is shown after the add
        // tab changed the title.
        titleText=getIntent().getStringExtra("activity_title");
        setTitle(titleText);
        initPageControls();

    }

    private void initPageControls() {
        // getExtras() is expected to be non-null here. The default 0 means there is no tournament,
        // and that choice decides the tab layout below.
        tournamentId = getIntent().getExtras().getInt("tournament_id", 0);
        if (getIntent().hasExtra("isCuratedInsightsFlow")) {
            isCuratedInsightsFlow = getIntent().getBooleanExtra("isCuratedInsightsFlow", false);
        }
        if (getIntent().hasExtra("is_tournament_match")) {
            isAddTeamsInTournament = getIntent().getExtras().getBoolean("is_tournament_match");
        }
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        layoutNoInternet.setVisibility(View.GONE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Tab order depends on the flow. With a tournament it is [tournament teams, my teams,
        // add]; without one it is [my teams, opponents, add]. The add tab is dropped in the
        // curated flow. initFragment and the home button rely on these positions.
        adapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount());
        // Example: tournamentId 5 outside the curated flow gives [tournament teams, my teams,
        // add]. tournamentId 0 in the curated flow gives [my teams, opponents].
        if (tournamentId > 0)
            adapter.addFragment(new TournamentTeamFragment(), Utils.getLocaleString(this, R.string.fr_trnmt_teams));

        adapter.addFragment(new MyTeamsFragment(), Utils.getLocaleString(this, R.string.fr_my_teams));

        if (tournamentId == 0)
            adapter.addFragment(new MyTeamsFragment(), Utils.getLocaleString(this, R.string.title_opponent));

        if (!isCuratedInsightsFlow)
            adapter.addFragment(new AddTeamFragmentKt(), Utils.getLocaleString(this, R.string.btn_title_add));


        tabLayout.setupWithViewPager(viewPager);
        // Keeping every page alive means fragments already loaded by initFragment keep their data
        // when the user swipes away and back.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        viewPager.setAdapter(adapter);

        // The listener is added after setupWithViewPager, so every tab change also runs
        // initFragment through onTabSelected.
        tabLayout.addOnTabSelectedListener(this);


        // Load the first tab once the fragments are attached; jump to the opponent tab when a team is given
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initFragment(0);
                // Position 1 is the opponents tab only when tournamentId is 0; with a tournament
                // it would be my teams, so the jump is skipped there.
                if (getIntent().hasExtra("teamId") && getIntent().getExtras().getInt("teamId") > 0 && tournamentId == 0) {
                    viewPager.setCurrentItem(1);
                }
            }
        }, 1000);


    }

    /**
     * Finds the add tab by type because its position moves with the flow. In the curated flow
     * there is no add tab, so the loop ends with no effect. An empty search string only switches
     * to the tab.
     */
    public void addTeam(String searchString) {
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof AddTeamFragmentKt) {
                viewPager.setCurrentItem(i);

                if (!Utils.isEmptyString(searchString))
                    ((AddTeamFragmentKt) adapter.getItem(i)).onAddTeamClick(searchString);

                break;
            }
        }
    }

    /**
     * Returns the tournament tab's team ids, or an empty list while that tab has not been taken by
     * initFragment. The raw list is passed on as an integer list extra.
     */
    public ArrayList getTournamentTeams() {
        if (teamFragment != null) {
            return teamFragment.getTeamIds();
        }

        return new ArrayList<>();
    }

    /**
     * Tabs are matched by fragment type. For my-teams fragments the position then decides the
     * role: with a tournament the only MyTeamsFragment is my teams, and without one position 0 is
     * my teams and position 1 is opponents. setTeamsData(true) marks the opponent list.
     */
    public void initFragment(int pos) {
        if (adapter != null) {
            Fragment fragment = adapter.getItem(pos);
            if (fragment instanceof MyTeamsFragment) {

                if (tournamentId > 0 || pos == 0) {
                    if (tabMyMatch == null) {
                        tabMyMatch = (MyTeamsFragment) adapter.getItem(pos);
                        if (tabMyMatch != null && tabMyMatch.isAdded()) {
                            tabMyMatch.setTeamsData(false);
                        }
                    }
                } else if (tournamentId == 0 && pos == 1) {
                    if (tabOpponentTeams == null) {
                        tabOpponentTeams = (MyTeamsFragment) adapter.getItem(pos);
                        if (tabOpponentTeams != null && tabOpponentTeams.isAdded()) {
                            tabOpponentTeams.setTeamsData(true);
                        }
                    }
                }

                setTitle(titleText);
            } else if (fragment instanceof TournamentTeamFragment) {
                // Only a tournament id above 0 loads tournament teams, and the id is passed to the
                // fragment as the source of the list.
                if (tournamentId > 0) {
                    if (teamFragment == null) {
                        teamFragment = (TournamentTeamFragment) adapter.getItem(pos);
                        if (teamFragment != null && teamFragment.isAdded()) {
                            teamFragment.setTeamsData(tournamentId);
                        }
                    }
                }

                setTitle(titleText);
            } else if (fragment instanceof AddTeamFragmentKt) {
                // Failures in the analytics call are caught so the title still changes.
                try {
                    FirebaseHelper.getInstance(this).logEvent("add_team_start_match_visit");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The add tab shows its own title, and the team tabs put titleText back when
                // selected.
                setTitle(getString(R.string.create_your_team));
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_filter);
        MenuItem searchItem1 = menu.findItem(R.id.action_qr_code);
        // action_filter is hidden and the QR action shown.
        searchItem.setVisible(false);
        searchItem1.setVisible(true);

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Offline, home closes at once. Online, the my-teams tab (position 0 without a tournament,
        // 1 with one) gets to confirm the selection unless its callerActivity flag is set.
        if (id == android.R.id.home) {
            if (!Utils.isNetworkAvailable(this)) {
                finish();
            } else {

                Fragment fragment;
                // Without a tournament my teams is at 0; with one it is at 1, after the
                // tournament teams tab.
                if (tournamentId == 0)
                    fragment = adapter.getItem(0);
                else
                    fragment = adapter.getItem(1);

                if (fragment != null && fragment instanceof MyTeamsFragment) {
                    if (!((MyTeamsFragment) fragment).callerActivity) {
                        ((MyTeamsFragment) fragment).confirmTeamSelection();
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }
            }

        } else if (id == R.id.action_search) {
            // The search action runs only when this screen was not opened with the "MainActivity"
            // flag.
            if (!callerActivity) {
                // teamId is read only here, so it keeps its default until search is opened.
                // searchResult depends on isAddTeamsInTournament.
                if (getIntent().hasExtra("teamId")) {
                    teamId = getIntent().getExtras().getInt("teamId");
                }

                if (getIntent().hasExtra("is_tournament_match")) {
                    isAddTeamsInTournament = getIntent().getExtras().getBoolean("is_tournament_match");
                }

                Intent searchIntent = new Intent(this, SearchActivity.class);
                searchIntent.putExtra("teamId", teamId);
                searchIntent.putExtra("tournament_id", tournamentId);
                searchIntent.putExtra("extra_search_type", "team");
                // No add option is offered in the curated flow, and isSelectTeam is sent there as
                // well.
                searchIntent.putExtra("hasAddOption", !isCuratedInsightsFlow);
                searchIntent.putExtra("is_tournament_match", isAddTeamsInTournament);

                if (isCuratedInsightsFlow)
                    searchIntent.putExtra("isSelectTeam", true);

                // When choosing a match team inside a tournament rather than adding teams to it,
                // the current tournament team ids go along with the search.
                if (!isAddTeamsInTournament && tournamentId > 0)
                    searchIntent.putIntegerArrayListExtra("extra_team_ids", getTournamentTeams());

                if (getIntent().hasExtra("association_id"))
                    searchIntent.putExtra("association_id", getIntent().getIntExtra("association_id", GlobalConstant.ASSOCIATION_ID));

                searchResult.launch(searchIntent);
                try {
                    FirebaseHelper.getInstance(this).logEvent("select_team_for_start_match", "source", "searchTeam");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.action_qr_code) {
            // teamId is 0 here unless the search action has already read it from the intent.
            Intent scanIntent = new Intent(this, BarcodeScannerActivityKt.class);
            scanIntent.putExtra("barcodeScanType", "addTeam");
            scanIntent.putExtra("teamId", teamId);
            qrScanResult.launch(scanIntent);
            // The custom transition is applied right after the scanner is launched.
            overridePendingTransition(R.anim.activity_start_in, R.anim.activity_start_out);
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Keeps the pager on the chosen tab and loads that tab's data on first use.
        viewPager.setCurrentItem(tab.getPosition());
        initFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Only forwards to super; the results of this screen's launches are handled by the three
     * launchers above.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
