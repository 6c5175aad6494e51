/*
 * Shows a match's two teams as two tabs of a ViewPager, each a TeamPlayerFragment, and loads their
 * players in one of three modes chosen from intent extras: picking a replacement player (change
 * heroes), editing the playing squad from the local database, or viewing both squads from the
 * server. Each loader builds one list per team and pushes it into whichever tab fragments
 * MatchTeamPagerAdapter has live at that moment, found through its weak references; a page that
 * does not exist yet just misses the data. The squad loader also fills tournamentId, matchType and
 * the names, then starts two permission checks whose flags, with those fields, decide which
 * options menu items appear after invalidateOptionsMenu. The bottom button either returns the
 * chosen player as the activity result or opens match insights, and the menu leads to tournament
 * matches, round mapping, sharing or deleting the match.
 */
package com.norvirex.norvirex.matches;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.ProExtensionKt;
import com.norvirex.android.util.ProPrivilegesSources;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.CheckUserTokenRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.tournament.MapRoundsGroupsActivityKt;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * this activity has Team A & Team B of match and update team player
 **********/

public class MatchTeamActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pagerTeam)
    public ViewPager viewPager;
    @BindView(R.id.tabLayoutScoreBoard)
    TabLayout tabLayoutScoreCard;
    /**
     * Bottom bar with the insights entry; onCreate shows or hides it per mode, and change-hero and
     * change-squad modes hide it.
     */
    @BindView(R.id.lnrBtm)
    LinearLayout lnrBtm;
    /**
     * Its click returns dataSelected in change-hero mode and opens insights otherwise;
     * buttonVisibility shows it once a player is picked.
     */
    @BindView(R.id.btnDonePlayingSquad)
    Button btnDonePlayingSquad;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    /**
     * Squad lists of team A and team B as filled by getMatchPlayersAll; openTeamInsights refuses
     * to continue when both are empty.
     */
    public ArrayList arrayListA;
    public ArrayList arrayListB;

    /**
     * Built in onCreate before any loader runs, because every loader reaches the tab fragments
     * through adapter.getFragment.
     */
    public MatchTeamPagerAdapter adapter;
    public int matchId;
    /**
     * Default label until the intent extras (default mode) or a server response replace it; also
     * used for the first tab's text.
     */
    public String teamNameA = "teamA";
    public String teamNameB = "teamB";
    public int teamIdA;
    public int teamIdB;
    /**
     * Comma-separated ids of players who already played in this match, read from the local
     * database by getMatchPlayingSquad.
     */
    public String ids;
    /**
     * Checked together with isChageSquade by the up and back handlers when the screen is left.
     */
    public boolean isSquadModify;

    public int tournamentId;
    public String title;
    /**
     * Player chosen in change-hero mode, set by buttonVisibility; while it is null the Done button
     * does nothing.
     */
    public Player dataSelected;

    public boolean isChangeHero = false;
    public boolean isFromNotification = false;
    public String linkText = "";
    @BindView(R.id.btnViewInsights)
    TextView btnViewInsights;
    /**
     * Match type from the squad response's "type"; value 3 hides the Share menu item.
     */
    public int matchType;
    /**
     * Request code for the rounds/groups mapping screen; onActivityResult matches it before
     * deciding whether to finish.
     */
    private static final int UPDATE_REQUEST = 3;
    /**
     * Becomes true only after the update check succeeds; with a tournament and tournamentType
     * other than 3 it shows the Add rounds item.
     */
    public boolean isUpdateMatchRounds = false;
    /**
     * Squad-editing mode: hides the bottom bar, loads players from the local database and skips
     * inflating the options menu.
     */
    public boolean isChageSquade;
    /**
     * Passed to the fragments in change-squad mode and chooses between the two fallback titles.
     */
    public boolean isIntroduceImpactPlayer;
    /**
     * Becomes true only after the delete check succeeds, and then controls the Delete menu item.
     */
    public boolean isUserDeleteMatch = false;
    /**
     * Compared with 3 when building the menu; value 3 keeps Add rounds hidden.
     */
    public int tournamentType;
    /**
     * Round id from the intent, forwarded to the mapping screen; stays 0 when the extra is absent.
     */
    public int roundId;
    /**
     * Built in onCreate's default branch and again by getMatchPlayers; getMatchPlayersAll does not
     * set them, so they can stay null in notification mode.
     */
    public Team teamA;
    public Team teamB;

    /**
     * Creating both lists here means openTeamInsights can test them for emptiness even before any
     * response has arrived.
     */
    public MatchTeamActivity() {
        arrayListA = new ArrayList<>();
        arrayListB = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        Utils.enableWebDebuging();
        setContentView(R.layout.activity_match_team);
        ButterKnife.bind(this);

        // Mode precedence is change-hero first, then notification, then default; for example, with
        // both extras true only the change-hero branch runs.
        isChangeHero = getIntent().getBooleanExtra("extra_change_heroes", false);
        isFromNotification = getIntent().getBooleanExtra("from_notification", false);

        if (isChangeHero) {
            title = getString(R.string.change_squad);
            // This mode reads the id under "match_id", while the other branches use "matchId".
            matchId = getIntent().getIntExtra("match_id", 0);
            lnrBtm.setVisibility(View.GONE);
        } else if (isFromNotification) {
            title = getString(R.string.team_a_vs_team_b);
            matchId = getIntent().getIntExtra("matchId", 0);
            // In white-label builds the bar is shown only when the app config has insights equal
            // to 1 and the user is a non-guest pro; if the config is missing or insights are off,
            // the bar is hidden and the pager's padding cleared. A pro-less user with insights on
            // keeps whatever visibility the layout gives.
            if (CommonUtilsKt.isWhiteLabel()) {
                if (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingInsights()==1) {
                    if (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getIsPro() == 1) {
                        lnrBtm.setVisibility(View.VISIBLE);
                    }
                } else {
                    lnrBtm.setVisibility(View.GONE);
                    viewPager.setPadding(0,0,0,0);
                }
            } else {
                lnrBtm.setVisibility(View.VISIBLE);
            }

        } else {
            // Default mode takes team ids and names from the caller; for example, names "Lions"
            // and "Tigers" give the title "Lions vs Tigers" and two Team objects.
            matchId = getIntent().getIntExtra("matchId", 0);
            tournamentId = getIntent().getIntExtra("tournament_id", 0);
            teamNameA = getIntent().getStringExtra("team1");
            teamNameB = getIntent().getStringExtra("team2");
            teamIdA = getIntent().getIntExtra("team_A", 0);
            teamIdB = getIntent().getIntExtra("team_B", 0);
            isChageSquade = getIntent().getBooleanExtra("change_playing_squad", false);
            isIntroduceImpactPlayer = getIntent().getBooleanExtra("extra_introduce_impact_player", false);
            title = teamNameA + " vs " + teamNameB;
            teamA = new Team(teamIdA, teamNameA);
            teamB = new Team(teamIdB, teamNameB);

            lnrBtm.setVisibility(View.VISIBLE);
        }

        if(getIntent()!=null && getIntent().hasExtra("tournament_round_id")){
            roundId = getIntent().getIntExtra("tournament_round_id", 0);
        }

        // Title precedence: an "extraTitle" extra wins, otherwise the impact-player or
        // change-squad string is used, so the titles set in the branches above are replaced at
        // this point.
        if(getIntent()!=null && getIntent().hasExtra("extraTitle")){
            title = getIntent().getStringExtra("extraTitle");
        }else{
            title = isIntroduceImpactPlayer?getString(R.string.mnu_title_introduce_impact_player):getString(R.string.change_squad);;
        }
        setTitle(title);

        // Change-squad mode hides the bar even though the default branch made it visible, and
        // removes the padding so the list can use the full height.
        if(isChageSquade){
            lnrBtm.setVisibility(View.GONE);
            viewPager.setPadding(0,0,0,0);
        }

        // Tab labels start from the current names and are rewritten once a loader parses the names
        // from the server.
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(teamNameA));
        tabLayoutScoreCard.addTab(tabLayoutScoreCard.newTab().setText(teamNameB));
        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_FIXED);

        FragmentManager fm = getSupportFragmentManager();
        // Tab count is 2 here, so the adapter serves exactly positions 0 and 1.
        adapter = new MatchTeamPagerAdapter(fm, tabLayoutScoreCard.getTabCount());
        // Keeps both pages instantiated, so getFragment(0) and getFragment(1) can both resolve
        // when data arrives.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(adapter);

        // Syncs in both directions: swipes move the tab indicator through this listener, and tab
        // taps move the pager through onTabSelected.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));
        tabLayoutScoreCard.addOnTabSelectedListener(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Logger.d(" isChangeHero " + isChangeHero);
        // getMatchPlayingSquad reads the database synchronously, so called inside onCreate it
        // would find no instantiated fragments; the 1000 ms delay lets the pager create them
        // first. The network loaders return later and need no delay.
        if (isChangeHero) {
            getMatchPlayers();
        } else if (isChageSquade) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getMatchPlayingSquad();
                }
            }, 1000);
        } else {
            getMatchPlayersAll();// loads the squads of both teams
        }

        // In change-hero mode the chosen player is returned under "Selected Player" with RESULT_OK
        // and the screen closes; with no choice a tap does nothing. Other modes open insights.
        btnDonePlayingSquad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isChangeHero) {
                    if (dataSelected != null) {
                        Intent intent = new Intent();
                        intent.putExtra("Selected Player", dataSelected);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } else {
                    openTeamInsights();
                }
            }
        });
    }

    /**
     * Takes the chosen player or null: a player shows the Done button and hides the bottom bar,
     * while null only hides Done and leaves the bar as it is.
     */
    public void buttonVisibility(Player player) {
        dataSelected = player;
        if (player != null) {
            btnDonePlayingSquad.setText(getString(R.string.btn_done));
            btnDonePlayingSquad.setVisibility(View.VISIBLE);
            lnrBtm.setVisibility(View.GONE);
        } else {
            btnDonePlayingSquad.setVisibility(View.GONE);
        }
    }

    /**
     * Any error leaves isUpdateMatchRounds false; any success sets it and rebuilds the menu, and
     * the response data is only logged.
     */
    public void checkUseCanUpdateMatch(int tournamentId) {
        ApiCallManager.enqueue("check-scorer-can-map-match-to-tournament-group-or-round", NorviRex.apiClient.checkUserCanUpdateMatch(Utils.udid(this), NorviRex.getApp().getAccessToken(), tournamentId, matchId), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    isUpdateMatchRounds = false;
                    return;
                }
                try {
                    Logger.d("check-scorer-can-map-match-to-tournament-group-or-round " + baseResponse.getData().toString());
                    isUpdateMatchRounds = true;
                    invalidateOptionsMenu();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * Shows a blocking progress dialog and hides it on every response; success requires the data
     * to parse as a JSON object, and an error or parse failure leaves isUserDeleteMatch false
     * without a message.
     */
    public final void checkUserCanDeleteMatch() {
        final Dialog dialog = Utils.showProgress(this, true);
        // The request carries the match id as a string, e.g. 57 becomes "57", plus the tournament
        // id.
        CheckUserTokenRequest checkUserTokenRequest = new CheckUserTokenRequest("" + matchId, tournamentId);
        Logger.d("checkUserCanDeleteMatchRequest " + checkUserTokenRequest.toString());
        ApiCallManager.enqueue("check_user_can_delete", NorviRex.apiClient.checkUserCanDeleteMatch(Utils.udid(this), NorviRex.getApp().getAccessToken(), checkUserTokenRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.d("checkUserCanDeleteMatch " + jsonObject);
                    isUserDeleteMatch = true;
                    invalidateOptionsMenu();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Change-hero loader: expects a two-element array, index 0 holding team_a_* keys and index 1
     * holding team_b_* keys. On error both tabs receive empty lists, so their content is replaced
     * rather than kept.
     */
    public final void getMatchPlayers() {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_match_player", NorviRex.apiClient.getMatchPlayers(Utils.udid(this), NorviRex.getApp().getAccessToken(), String.valueOf(matchId)), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                // These locals shadow the fields, so this loader leaves the activity's arrayListA
                // and arrayListB untouched.
                ArrayList arrayListA = new ArrayList<>();
                ArrayList arrayListB = new ArrayList<>();
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    TeamPlayerFragment fragment = (TeamPlayerFragment) adapter.getFragment(0);
                    if (fragment != null && fragment.getActivity() != null) {
                        // In change-hero mode isChageSquade is never read from the intent and
                        // stays false, so setData is the path used.
                        if (isChageSquade)
                            fragment.setDataForChangeSquad(arrayListA, 0, teamIdA, matchId, teamA,isIntroduceImpactPlayer);
                        else
                            fragment.setData(arrayListA, 0, teamIdA, isChageSquade, matchId,teamA);
                    } else {
                        Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
                    }

                    TeamPlayerFragment fragment1 = (TeamPlayerFragment) adapter.getFragment(1);
                    if (fragment1 != null && fragment1.getActivity() != null) {
                        if (isChageSquade)
                            fragment1.setDataForChangeSquad(arrayListB, 1, teamIdB, matchId, teamB,isIntroduceImpactPlayer);
                        else
                            fragment1.setData(arrayListB, 1, teamIdB, isChageSquade, matchId,teamB);
                    } else {
                        Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
                    }

                    return;
                }
                JsonArray playerStatArray = (JsonArray) baseResponse.getData();

                try {
                    Logger.d("getMatchPlayers  " + playerStatArray.toString());

                    JSONArray array = new JSONArray(playerStatArray.toString());
                    // An array with fewer than two entries throws JSONException here; it is caught
                    // below and neither tab is filled.
                    JSONObject objA = array.getJSONObject(0);
                    JSONObject objB = array.getJSONObject(1);

                    teamIdA = objA.optInt("team_a_id");
                    teamIdB = objB.optInt("team_b_id");
                    teamNameA = objA.optString("team_a_name");
                    teamNameB = objB.optString("team_b_name");
                    JSONArray teamAarray = objA.optJSONArray("team_a_players");
                    JSONArray teamBarray = objB.optJSONArray("team_b_players");

                    // getTabAt cannot be null here because onCreate added both tabs.
                    tabLayoutScoreCard.getTabAt(0).setText(teamNameA);
                    tabLayoutScoreCard.getTabAt(1).setText(teamNameB);
                    title = teamNameA + " vs " + teamNameB;
                    teamA = new Team(teamIdA, teamNameA);
                    teamB = new Team(teamIdB, teamNameB);
                    setTitle(title);

                    // A missing players key yields null from optJSONArray and leaves that team's
                    // list empty instead of failing.
                    if (teamAarray != null) {
                        for (int i = 0; i < teamAarray.length(); i++) {
                            Player player = new Player(teamAarray.getJSONObject(i), false);
                            arrayListA.add(player);
                        }
                    }

                    if (teamBarray != null) {
                        for (int i = 0; i < teamBarray.length(); i++) {
                            Player player = new Player(teamBarray.getJSONObject(i), false);
                            arrayListB.add(player);
                        }
                    }

                    // If a page has not been created yet, its data is dropped and only logged.
                    TeamPlayerFragment fragment = (TeamPlayerFragment) adapter.getFragment(0);
                    if (fragment != null && fragment.getActivity() != null) {
                        if (isChageSquade)
                            fragment.setDataForChangeSquad(arrayListA, 0, teamIdA, matchId, teamA,isIntroduceImpactPlayer);
                        else
                            fragment.setData(arrayListA, 0, teamIdA, isChageSquade, matchId,teamA);
                    } else {
                        Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
                    }

                    TeamPlayerFragment fragment1 = (TeamPlayerFragment) adapter.getFragment(1);
                    if (fragment1 != null && fragment1.getActivity() != null) {
                        if (isChageSquade)
                            fragment1.setDataForChangeSquad(arrayListB, 1, teamIdB, matchId, teamB,isIntroduceImpactPlayer);
                        else
                            fragment1.setData(arrayListB, 1, teamIdB, isChageSquade, matchId,teamB);
                    } else {
                        Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Change-squad loader that uses only the local database: each team's list starts with its
     * playing squad including substitutes, then appends the team's other players from
     * getTeamPlayer.
     */
    public final void getMatchPlayingSquad() {
        setTitle(title);
        ArrayList playerListA = new ArrayList();
        ArrayList playerListB = new ArrayList();

        // Example value "12,40": the players with ids 12 and 40 have already played.
        ids = NorviRex.getApp().database.getPlayedPlayerId(matchId);
        Logger.d("PLAYED IDS " + ids);

        playerListA.addAll(NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamIdA, matchId, "", true));
        playerListB.addAll(NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamIdB, matchId, "", true));

        // players who already played in this match are marked as secured
        if (!Utils.isEmptyString(ids)) {
            Iterator iter = playerListA.iterator();
            while (iter.hasNext()) {
                Player player = (Player) iter.next();
                // Each player id is compared with every piece of ids; with "12,40", a player whose
                // id is 40 gets isSecured 1 and a player whose id is 7 keeps its value.
                for (String id : ids.split(",")) {
                    if (player.getPkPlayerId() == Integer.parseInt(id)) {
                        player.setIsSecured(1);
                    }
                }
            }
            iter = playerListB.iterator();
            while (iter.hasNext()) {
                Player player = (Player) iter.next();
                for (String id : ids.split(",")) {
                    if (player.getPkPlayerId() == Integer.parseInt(id)) {
                        player.setIsSecured(1);
                    }
                }
            }
        }

        // Appended after the squad so squad players come first; getTeamPlayer may also start a
        // network fetch when the team has no local players.
        playerListA.addAll(getTeamPlayer(0, teamIdA));
        playerListB.addAll(getTeamPlayer(1, teamIdB));

        // The same delivery as the network loaders, only with the database lists; here
        // isChageSquade is normally true, so setDataForChangeSquad receives them.
        TeamPlayerFragment fragment = (TeamPlayerFragment) adapter.getFragment(0);
        if (fragment != null && fragment.getActivity() != null) {
            if (isChageSquade)
                fragment.setDataForChangeSquad(playerListA, 0, teamIdA, matchId, teamA,isIntroduceImpactPlayer);
            else
                fragment.setData(playerListA, 0, teamIdA, isChageSquade, matchId,teamA);
        } else {
            Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
        }

        TeamPlayerFragment fragment1 = (TeamPlayerFragment) adapter.getFragment(1);
        if (fragment1 != null && fragment1.getActivity() != null) {
            if (isChageSquade)
                fragment1.setDataForChangeSquad(playerListB, 1, teamIdB, matchId, teamB,isIntroduceImpactPlayer);
            else
                fragment1.setData(playerListB, 1, teamIdB, isChageSquade, matchId,teamB);
        } else {
            Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
        }
    }

    /**
     * Gets the team's squad ids from the database, hands them to getPlayersFromTeamId and returns
     * those players with substitute set to false; pos only matters when a network fetch is needed.
     */
    public final ArrayList getTeamPlayer(int pos, int teamId) {
        ArrayList<Player> players = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamId, matchId, "", false);
        ArrayList<Player> arrayListPlayers = new ArrayList<>();

        // Joins ids without a trailing comma: ids 5, 9 and 14 give "5,9,14", and an empty squad
        // gives "".
        String playerIds = "";
        for (int i = 0; i < players.size(); i++) {
            if (i == players.size() - 1)
                playerIds = playerIds + players.get(i).getPkPlayerId();
            else
                playerIds = playerIds + players.get(i).getPkPlayerId() + ",";
        }

        ArrayList<Player> playerArrayList = NorviRex.getApp().database.getPlayersFromTeamId(teamId, playerIds);
        for (int k = 0; k < playerArrayList.size(); k++) {
            Player player = playerArrayList.get(k);
            player.setSubstitute(false);
            arrayListPlayers.add(player);
        }

        // With nothing cached, a fetch for this tab starts and the empty list is still returned
        // now; the fetched players reach the tab later through addNewData.
        if(arrayListPlayers.size()==0){
            getTeamPlayerApi(pos, teamId);
        }

        return arrayListPlayers;
    }

    /**
     * National-id builds call the association endpoint, others the V2 team endpoint. On success
     * the team's cached players are replaced with the server list, the same query as getTeamPlayer
     * runs again, and any result is appended to the tab at pos.
     */
    public final void getTeamPlayerApi(final int pos, final int teamId) {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_team_player", Utils.isAddPlayerViaNationalId() ? NorviRex.apiClient.getTeamPlayerOfNationalId(Utils.udid(this), NorviRex.getApp().getAccessToken(), GlobalConstant.ASSOCIATION_ID, String.valueOf(teamId), 100) : NorviRex.apiClient.getTeamPlayerV2(Utils.udid(this), NorviRex.getApp().getAccessToken(), String.valueOf(teamId), 0, 12), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    return;
                }
                JsonArray playerStatArray = (JsonArray) baseResponse.getData();
                Logger.d("team player " + baseResponse);

                try {
                    // Deleting the team's rows first makes the inserts below replace the cached
                    // list rather than add to it.
                    NorviRex.getApp().database.deleteTeamPlayers(teamId);
                    JSONArray array = new JSONArray(playerStatArray.toString());
                    // Both arrays hold one row per response entry, one for the player table and
                    // one for the team-player mapping table.
                    ContentValues[] values = new ContentValues[array.length()];
                    ContentValues[] valuesTeamPlayerMapping = new ContentValues[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        Player player = new Player(array.getJSONObject(i), false).decryptMobileAndEmail();
                        values[i] = player.getContentValue();
                        int isAdmin = array.getJSONObject(i).optInt("is_admin");
                        int isCaption = array.getJSONObject(i).optInt("is_captain");

                        // getString throws when "player_skill" is missing, which stops the loop
                        // before either insert runs.
                        TeamPlayerMapping teamPlayerMapping = new TeamPlayerMapping(teamId, player.getPkPlayerId(), isAdmin, array.getJSONObject(i).getString("player_skill"));
                        valuesTeamPlayerMapping[i] = teamPlayerMapping.getContentValue();
                    }

                    NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, values);
                    NorviRex.getApp().database.insert(NorviRexContract.TeamPlayerMapping.TABLE, valuesTeamPlayerMapping);

                    // Same squad lookup and id joining as getTeamPlayer, now run against the
                    // freshly inserted rows.
                    ArrayList<Player> players = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamId, matchId, "", false);
                    ArrayList<Player> arrayListPlayers = new ArrayList<>();

                    String playerIds = "";
                    for (int i = 0; i < players.size(); i++) {
                        if (i == players.size() - 1)
                            playerIds = playerIds + players.get(i).getPkPlayerId();
                        else
                            playerIds = playerIds + players.get(i).getPkPlayerId() + ",";
                    }

                    ArrayList<Player> playerArrayList = NorviRex.getApp().database.getPlayersFromTeamId(teamId, playerIds);
                    //team players that are not in the playing squad
                    for (int k = 0; k < playerArrayList.size(); k++) {
                        Player player = playerArrayList.get(k);
                        player.setSubstitute(false);
                        arrayListPlayers.add(player);
                    }

                    // The tab is updated only when the re-query finds players, so an empty server
                    // list leaves it as it was.
                    if (playerArrayList.size() > 0) {
                        TeamPlayerFragment fragment = (TeamPlayerFragment) adapter.getFragment(pos);
                        if (fragment != null && fragment.getActivity() != null) {
                            fragment.addNewData(playerArrayList);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!isChageSquade) {
            getMenuInflater().inflate(R.menu.menu_upcoming, menu);
            MenuItem menuTournament = menu.findItem(R.id.action_tournament);
            MenuItem menuDelete = menu.findItem(R.id.action_delete);
            MenuItem menuAddRounds = menu.findItem(R.id.action_add_rounds);
            MenuItem menuShare = menu.findItem(R.id.action_share);
            // For example, matchType 3 hides Share, and any other value, including the default 0,
            // shows it.
            if (matchType == 3) {
                menuShare.setVisible(false);
            } else {
                menuShare.setVisible(true);
            }
            // Tournament shows only for a non-zero tournamentId, which getMatchPlayersAll reads
            // from the response.
            menuTournament.setVisible(tournamentId == 0 ? false : true);

            menuDelete.setVisible(isUserDeleteMatch);
            // Add rounds needs all three: a positive tournamentId, a tournamentType other than 3,
            // and a successful update check.
            if (tournamentId > 0 && tournamentType != 3) {
                menuAddRounds.setVisible(isUpdateMatchRounds);
            } else {
                menuAddRounds.setVisible(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case android.R.id.home:
                // app icon in action bar clicked; go home
                if (isChageSquade && isSquadModify) {
                    if (Utils.isLastActivity(this)) {
                        Intent in = new Intent(this, SplashActivity.class);
                        startActivity(in);
                    }
                    setResult(RESULT_OK);
                    Utils.finishActivitySlide(this);
                } else {
                    if (Utils.isLastActivity(this)) {
                        Intent in = new Intent(this, SplashActivity.class);
                        startActivity(in);
                    }
                    setResult(RESULT_OK);
                    Utils.finishActivitySlide(this);
                }

                break;

            case R.id.action_tournament:
                intent = new Intent(this, TournamentMatchesActivity.class);

                intent.putExtra("match_id", matchId);
                intent.putExtra("tournamentId", tournamentId);
                this.startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            // Deletion runs only after the user confirms with the positive button; the negative
            // button just closes the dialog.
            case R.id.action_delete:
                DialogInterface.OnClickListener dialogDeleteMatchClickListener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                deleteMatch();
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    }
                };

                Utils.showAlert(MatchTeamActivity.this, getString(R.string.delete_match_title), getString(R.string.alert_msg_confirmed_delete_live_match), getString(R.string.btn_yes), getString(R.string.btn_no), dialogDeleteMatchClickListener, true);
                break;
            case R.id.action_add_rounds:
                // Started for a result under UPDATE_REQUEST so onActivityResult can finish this
                // screen when the mapping screen asks it to.
                intent = new Intent(this, MapRoundsGroupsActivityKt.class);
                intent.putExtra("tournament_id", tournamentId);
                intent.putExtra("matchId", matchId);
                intent.putExtra("tournament_round_id", roundId);
                startActivityForResult(intent, UPDATE_REQUEST);

                break;
            case R.id.action_share:
                // Builds the share link from both team names, both team ids and the match id;
                // every space in the link becomes a hyphen, e.g. "Red Lions" becomes "Red-Lions".
                linkText = "https://norvirex.com/upcoming-match/" + teamNameA + "/" + teamNameB + "/" + teamIdA + "/" + teamIdB + "/" + matchId;
                linkText = linkText.replace(" ", "-");

                // With a null bitmap only text is shared; the arguments must be set before show
                // for the sheet to read them.
                ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance((android.graphics.Bitmap) null);
                Bundle bundle = new Bundle();
                bundle.putString("extra_share_type", "text/plain");
                bundle.putString("dialog_title", "Share via");
                bundle.putString("extra_share_text", getString(R.string.share_upcoming_match, title, linkText));
                bundle.putBoolean("extra_is_share", true);
                bundle.putString("extra_share_content_type", "White Lable share");
                bundle.putString("extra_share_content_name", getString(R.string.app_name));
                shareBottomSheetFragment.setArguments(bundle);
                shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
                break;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_match_player");
        ApiCallManager.cancelCall("get_match_player_all");
        super.onStop();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        int position = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick(R.id.btnViewInsights)
    public void openTeamInsights() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(MatchTeamActivity.this, getString(R.string.please_login_msg));
            return;
        }

        if (Utils.isNetworkAvailable(this)) {
            if (arrayListA.isEmpty() && arrayListB.isEmpty()) {
                CommonUtilsKt.showBottomWarningBar(MatchTeamActivity.this, getString(R.string.error_empty_teams));
                return;
            }
            User user = NorviRex.getApp().getCurrentUser();

            if (user.getIsPro() == 1) {
                if (user.getIsValidDevice() == 1) {
                    CommonUtilsKt.gotoMatchTypeApi(this, matchId, true, "MATCH_SQUAD", "");
                    finish();
                } else {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    DevicesFragment fragment = DevicesFragment.Companion.newInstance();
                    fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                    fragment.setCancelable(true);
                    fragment.show(fragmentManager, "fragment_alert");
                }
            } else {
                ProExtensionKt.onLockedPrivilegeClick(this, ProPrivilegesSources.UPCOMING_MATCH_INSIGHTS_NUDGE.getSource());
            }
        } else {
            CommonUtilsKt.showBottomWarningBar(MatchTeamActivity.this, getString(R.string.alert_no_internet_found));
        }
    }

    /**
     * Keeps a weak reference to each live page fragment by position so the activity can push data
     * into it; entries are added on instantiation and removed on destruction.
     */
    public class MatchTeamPagerAdapter extends FragmentStatePagerAdapter {
        public int tabCount;
        public final SparseArray instantiatedFragments = new SparseArray();
        public MatchTeamPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
            this.tabCount = tabCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore super can return an existing fragment rather than one from getItem,
            // so recording its result tracks the fragment actually on screen.
            final Object obj = super.instantiateItem(container, position);
            // A weak reference keeps the map from holding on to fragments the manager has let go
            // of.
            instantiatedFragments.put(position, new WeakReference<>(obj));
            return obj;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            instantiatedFragments.remove(position);
            super.destroyItem(container, position, object);
        }

        public Fragment getFragment(final int position) {
            // Returns null when the position was never created, has been destroyed or has been
            // collected; every caller checks for null and for getActivity before use.
            final Reference<Fragment> fragmentRef = (Reference<Fragment>) instantiatedFragments.get(position);
            return (fragmentRef == null ? null : fragmentRef.get());
        }

        @Override
        public Fragment getItem(int position) {
            // Both pages store their team id under "team_A", position 1 with teamIdB; the ids are
            // the values current when the page is created, e.g. 0 in change-hero mode before the
            // response arrives.
            Bundle bundle;
            TeamPlayerFragment teamPlayerFragment;

            switch (position) {
                case 0:
                    bundle = new Bundle();
                    bundle.putInt("team_A", teamIdA);
                    bundle.putBoolean("changeHero", isChangeHero);

                    teamPlayerFragment = new TeamPlayerFragment();
                    teamPlayerFragment.setArguments(bundle);
                    return teamPlayerFragment;
                case 1:
                    bundle = new Bundle();
                    bundle.putInt("team_A", teamIdB);
                    bundle.putBoolean("changeHero", isChangeHero);

                    teamPlayerFragment = new TeamPlayerFragment();
                    teamPlayerFragment.setArguments(bundle);
                    return teamPlayerFragment;
                // getCount returns the two-tab count, so only positions 0 and 1 are asked for.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            return tabCount;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        TeamPlayerFragment fragment = (TeamPlayerFragment) adapter.getFragment(viewPager.getCurrentItem());
        if (fragment != null && fragment.getActivity() != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == UPDATE_REQUEST) {
                if (data.hasExtra("isFinishActivity") && data.getExtras().getBoolean("isFinishActivity", false)) {
                    setResult(RESULT_OK, data);
                    finish();
                }
            }
        }
    }

    /**
     * On error the server message is shown; on success the server's "message" is shown and the app
     * restarts at the news feed.
     */
    private void deleteMatch() {
        final Dialog dialog = Utils.showProgress(this, true);
        CheckUserTokenRequest checkUserTokenRequest = new CheckUserTokenRequest("" + matchId, tournamentId);
        ApiCallManager.enqueue("delete_match", NorviRex.apiClient.deleteMatch(Utils.udid(this), NorviRex.getApp().getAccessToken(), checkUserTokenRequest), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(MatchTeamActivity.this, errorResponse.getMessage());
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    Logger.d("deleteMatch " + jsonObject);
                    CommonUtilsKt.showBottomSuccessBar(MatchTeamActivity.this, "", jsonObject.optString("message"));
                    Intent intent = new Intent(MatchTeamActivity.this, NewsFeedActivity.class);
                    // These flags clear the whole task, so back cannot return to the deleted
                    // match.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(MatchTeamActivity.this, true);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Clears the selection in the tab that is not currentTab, so a selection exists in only one
     * team at a time: 0 clears tab 1, and any other value clears tab 0.
     */
    public void unSelectAll(int currentTab) {
        if (currentTab == 0) {
            TeamPlayerFragment fragment = (TeamPlayerFragment) adapter.getFragment(1);
            if (fragment != null && fragment.getActivity() != null) {
                fragment.setUnSelectAll();
            }
        } else {
            TeamPlayerFragment fragment = (TeamPlayerFragment) adapter.getFragment(0);
            if (fragment != null && fragment.getActivity() != null) {
                fragment.setUnSelectAll();
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (isChageSquade && isSquadModify) {
            if (Utils.isLastActivity(this)) {
                Intent in = new Intent(this, SplashActivity.class);
                startActivity(in);
            }
            setResult(RESULT_OK);
            Utils.finishActivitySlide(this);
        } else {
            if (Utils.isLastActivity(this)) {
                Intent in = new Intent(this, SplashActivity.class);
                startActivity(in);
            }

            setResult(RESULT_OK);
            Utils.finishActivitySlide(this);
        }
    }

    /**
     * Default and notification loader: reads tournament_id, the team names, type and both squads
     * from one object. It replaces the field lists, so openTeamInsights sees only this response,
     * and then starts the permission checks.
     */
    private void getMatchPlayersAll() {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_match_player_all",
                NorviRex.apiClient.getUpcomingMatchScorecard(Utils.udid(this), NorviRex.getApp().getAccessToken(), String.valueOf(matchId)), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        progressBar.setVisibility(View.GONE);
                        // The lists are replaced before the error check, so after a failed call
                        // both are empty and openTeamInsights reports empty teams.
                        arrayListA = new ArrayList<>();
                        arrayListB = new ArrayList<>();
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                            TeamPlayerFragment fragment = (TeamPlayerFragment) adapter.getFragment(0);
                            if (fragment != null && fragment.getActivity() != null) {
                                if (isChageSquade)
                                    fragment.setDataForChangeSquad(arrayListA, 0, teamIdA, matchId, teamA,isIntroduceImpactPlayer);
                                else
                                    fragment.setData(arrayListA, 0, teamIdA, isChageSquade, matchId,teamA);
                            } else {
                                Logger.i("LOG_TAGTeamPlayerFragment is not initialized");
                            }

                            TeamPlayerFragment fragment1 = (TeamPlayerFragment) adapter.getFragment(1);
                            if (fragment1 != null && fragment1.getActivity() != null) {
                                if (isChageSquade)
                                    fragment1.setDataForChangeSquad(arrayListB, 1, teamIdB, matchId, teamB,isIntroduceImpactPlayer);
                                else
                                    fragment1.setData(arrayListB, 1, teamIdB, isChageSquade, matchId,teamB);
                            } else {
                                Logger.i("LOG_TAGTeamPlayerFragment is not initialized");
                            }

                            // On error the permission checks never run, so Delete and Add rounds
                            // stay hidden.
                            return;
                        }
                        JsonObject playerStatArray = (JsonObject) baseResponse.getData();

                        try {
                            Logger.d("getMatchPlayers SQUAD  " + playerStatArray.toString());

                            JSONObject object = new JSONObject(playerStatArray.toString());
                            // A missing key gives 0 through optInt, which hides the Tournament
                            // item and skips Add rounds.
                            tournamentId = object.optInt("tournament_id");
                            teamNameA = object.optString("team_a_name");
                            teamNameB = object.optString("team_b_name");
                            matchType = object.optInt("type");

                            JSONArray teamAarray = object.optJSONArray("team_a_squad");
                            JSONArray teamBarray = object.optJSONArray("team_b_squad");

                            tabLayoutScoreCard.getTabAt(0).setText(teamNameA);
                            tabLayoutScoreCard.getTabAt(1).setText(teamNameB);
                            title = teamNameA + " vs " + teamNameB;
                            setTitle(title);

                            if (teamAarray != null) {
                                for (int i = 0; i < teamAarray.length(); i++) {
                                    // Squad entries are loaded through setSquadData on an empty
                                    // Player, unlike the change-hero loader, which uses the JSON
                                    // constructor.
                                    Player player = new Player();
                                    player.setSquadData(teamAarray.getJSONObject(i));
                                    arrayListA.add(player);
                                }
                            }

                            if (teamBarray != null) {
                                for (int i = 0; i < teamBarray.length(); i++) {
                                    Player player = new Player();
                                    player.setSquadData(teamBarray.getJSONObject(i));
                                    arrayListB.add(player);
                                }
                            }

                            TeamPlayerFragment fragment = (TeamPlayerFragment) adapter.getFragment(0);
                            if (fragment != null && fragment.getActivity() != null) {
                                // This response's team ids are not read, so teamIdA and teamIdB
                                // keep their intent values, 0 in notification mode.
                                if (isChageSquade)
                                    fragment.setDataForChangeSquad(arrayListA, 0, teamIdA, matchId, teamA,isIntroduceImpactPlayer);
                                else
                                    fragment.setData(arrayListA, 0, teamIdA, isChageSquade, matchId,teamA);
                            } else {
                                Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
                            }

                            TeamPlayerFragment fragment1 = (TeamPlayerFragment) adapter.getFragment(1);
                            if (fragment1 != null && fragment1.getActivity() != null) {
                                if (isChageSquade)
                                    fragment1.setDataForChangeSquad(arrayListB, 1, teamIdB, matchId, teamB,isIntroduceImpactPlayer);
                                else
                                    fragment1.setData(arrayListB, 1, teamIdB, isChageSquade, matchId,teamB);
                            } else {
                                Logger.i("LOG_TAG", "TeamPlayerFragment is not initialized");
                            }

                            // The checks run only when a current user exists and use the
                            // tournamentId just parsed, so they must come after the parse above.
                            if (NorviRex.getApp().getCurrentUser() != null) {
                                checkUseCanUpdateMatch(tournamentId);
                                checkUserCanDeleteMatch();
                            }

                            // Rebuilding the menu now applies matchType and tournamentId; Delete
                            // and Add rounds change again when their checks return.
                            invalidateOptionsMenu();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
