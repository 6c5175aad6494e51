/*
 * Loads both teams' squads for one match and shows them as two tabs, one list per team, each split
 * into headed sections. onCreate builds the pager with two empty TeamPlayerFragment pages and
 * starts getMatchPlayersAll. Its callback sorts the players into section lists, stores team ids
 * and "nudge" flags in fields, and initFragment passes them to the fragments. The progress bar
 * doubles as a loading flag: onStop reads it to cancel and remember an unfinished request, and
 * onRestart sends it again. Selecting a tab loads the sticky banner ad.
 */
package com.norvirex.norvirex.scorecard;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.ads.OnAdListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.TeamPlayerFragment;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchTeamPlayerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        TabLayout.OnTabSelectedListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pagerTeam)
    public ViewPager viewPager;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    @BindView(R.id.tabLayoutScoreBoard)
    TabLayout tabLayoutScoreCard;
    @BindView(R.id.btnDonePlayingSquad)
    Button btnDonePlayingSquad;
    @BindView(R.id.lnrBtm)
    LinearLayout lnrBtm;

    /**
     * Raw lists mixing header PlayerSection rows with player rows in display order, replaced by
     * new empty lists on every response.
     */
    public ArrayList itemArrayListA, itemArrayListB;
    public TeamPlayerFragment teamAPlayerFragment, teamBPlayerFragment;
    public String teamAName, teamBName;
    public int teamIdA, teamIdB;
    public int matchId;
    public CommonPagerAdapter pagerAdapter;
    public int position;
    public int tournamentId = -1;
    @BindView(R.id.btnViewInsights)
    TextView btnViewInsights;
    /**
     * Set when the signed-in user's id matches a player id in that team's squad, then handed to
     * that team's fragment.
     */
    public boolean isShowNudgeTeamA = false;
    public boolean isShowNudgeTeamB = false;
    public AdsManager adsManager;
    @BindView(R.id.adView)
    View adView;
    /**
     * True only between an onStop that found the request still loading and the next onRestart.
     */
    private boolean isSquadLoadPending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_match_team);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0.0f);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        matchId = getIntent().getIntExtra("match_id", 0);
        teamAName = Objects.requireNonNull(getIntent().getExtras()).getString("team_A", "");
        teamBName = Objects.requireNonNull(getIntent().getExtras()).getString("team_B", "");
        position = getIntent().getIntExtra("position", 0);
        setTitle(teamAName + " vs " + teamBName);
        // The tournament id defaults to 0 when the extra is absent, replacing the field's initial
        // -1.
        tournamentId = getIntent().getIntExtra("tournament_id", 0);
        progressBar.setVisibility(View.VISIBLE);
        itemArrayListA = new ArrayList();
        itemArrayListB = new ArrayList();
        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_FIXED);
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutScoreCard.getTabCount());
        // The first page added is team A and the second is team B, matching indexes 0 and 1 used
        // in initFragment.
        pagerAdapter.addFragment(new TeamPlayerFragment(), teamAName);
        pagerAdapter.addFragment(new TeamPlayerFragment(), teamBName);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));
        tabLayoutScoreCard.addOnTabSelectedListener(this);
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        // A limit of 2 keeps both team pages alive, so pagerAdapter.getFragment can return either
        // one.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        lnrBtm.setVisibility(View.GONE);
        viewPager.setPadding(0, 0, 0, 0);
        getMatchPlayersAll();
    }


    /**
     * Fetches each page's fragment the first time its reference is null and hands it that team's
     * list, team id and nudge flag, then shows the page at the given index. Data reaches a
     * fragment only on the call that first obtains its reference.
     */
    private void initFragment(int position) {
        if (pagerAdapter != null) {
            Logger.d(" position " + position);
            if (teamAPlayerFragment == null) {
                teamAPlayerFragment = (TeamPlayerFragment) pagerAdapter.getFragment(0);
                if (teamAPlayerFragment != null) {
                    teamAPlayerFragment.setMatchTeamData(itemArrayListA, tournamentId, isShowNudgeTeamA, teamIdA);
                }
            }

            if (teamBPlayerFragment == null) {
                teamBPlayerFragment = (TeamPlayerFragment) pagerAdapter.getFragment(1);
                if (teamBPlayerFragment != null) {
                    teamBPlayerFragment.setMatchTeamData(itemArrayListB, tournamentId, isShowNudgeTeamB, teamIdB);
                }
            }
        }
        // Runs even when pagerAdapter is null, so the pager always moves to the requested page.
        viewPager.setCurrentItem(position);
    }


    /**
     * Requests the match squads under the tag "get_match_player_all", the same tag onStop uses to
     * cancel it.
     */
    public final void getMatchPlayersAll() {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_match_player_all", NorviRex.apiClient.getUpcomingMatchScorecard(Utils.udid(this), NorviRex.getApp().getAccessToken(), String.valueOf(matchId)), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Hiding the bar here marks the load as finished for onStop, on errors and
                // successes alike.
                progressBar.setVisibility(View.GONE);
                itemArrayListA = new ArrayList();
                itemArrayListB = new ArrayList();
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    // On an error both fragments still receive the fresh empty lists, so the pages
                    // show no players.
                    initFragment(position);
                    return;
                }

                JsonObject jResponse = (JsonObject) baseResponse.getData();

                if (jResponse != null) {
                    try {
                        Logger.d("getMatchPlayers SQUAD  " + jResponse.toString());
                        JSONObject obj = new JSONObject(jResponse.toString());
                        setTeamNameAndLogo();
                        JSONArray teamASquad = obj.optJSONArray("team_a_squad");
                        JSONArray teamBSquad = obj.optJSONArray("team_b_squad");
                        List<PlayerSection> matchPlayingSquadsA = new ArrayList<>();
                        List<PlayerSection> restOfTheTeamA = new ArrayList<>();

                        List<PlayerSection> impactMatchPlayingSquadB = new ArrayList<>();
                        List<PlayerSection> matchPlayingSquadsB = new ArrayList<>();
                        List<PlayerSection> restOfTheTeamB = new ArrayList<>();

                        List<PlayerSection> impactPlayersA = new ArrayList<>();

                        // A squad whose team name doesn't match the screen's team A belongs to team B, and vice versa
                        int teamIdTempA = 0, teamIdTempB = 0;
                        if (teamASquad != null) {
                            for (int i = 0; i < teamASquad.length(); i++) {
                                Player player = new Player();
                                player.setSquadData(teamASquad.getJSONObject(i));
                                // Example: the screen shows "Lions vs Tigers" but the response has
                                // team_a_name "Tigers", so every team_a_squad player goes to the B
                                // lists and teamIdB becomes team_a_id. The name check ignores
                                // case.
                                if (teamAName.equalsIgnoreCase(obj.optString("team_a_name"))) {
                                    teamIdTempA = obj.optInt("team_a_id");
                                    teamIdA = teamIdTempA;
                                    // A player counts as playing only when in the squad, not a
                                    // substitute, and not an impact substitute; an impact
                                    // substitute goes to the impact list; everyone else goes to
                                    // the rest of the team.
                                    if (player.getIsInSquad() == 1 && !player.isSubstitute() && player.getIsImpactSubstitute() == 0) {
                                        matchPlayingSquadsA.add(new PlayerSection(player));
                                    } else if (player.getIsImpactSubstitute() == 1) {
                                        impactPlayersA.add(new PlayerSection(player));
                                    } else {
                                        restOfTheTeamA.add(new PlayerSection(player));
                                    }

                                    if (player.getPkPlayerId() == NorviRex.getApp().getCurrentUser().getUserId())
                                        isShowNudgeTeamA = true;

                                } else {
                                    // In this branch team_a_squad belongs to screen team B, so its
                                    // id comes from team_a_id.
                                    teamIdTempB = obj.optInt("team_a_id");
                                    teamIdB = teamIdTempB;
                                    if (player.getIsInSquad() == 1 && !player.isSubstitute() && player.getIsImpactSubstitute() == 0) {
                                        matchPlayingSquadsB.add(new PlayerSection(player));
                                    } else if (player.getIsImpactSubstitute() == 1) {
                                        impactMatchPlayingSquadB.add(new PlayerSection(player));
                                    } else {
                                        restOfTheTeamB.add(new PlayerSection(player));
                                    }
                                    if (player.getPkPlayerId() == NorviRex.getApp().getCurrentUser().getUserId())
                                        isShowNudgeTeamB = true;
                                }
                            }
                        }
                        if (teamBSquad != null) {
                            for (int i = 0; i < teamBSquad.length(); i++) {
                                Player player = new Player();
                                player.setSquadData(teamBSquad.getJSONObject(i));
                                // Mirrors the team A loop: team_b_squad fills the B lists only
                                // when team_b_name matches the screen's team B name.
                                if (teamBName.equalsIgnoreCase(obj.optString("team_b_name"))) {
                                    teamIdTempB = obj.optInt("team_b_id");
                                    teamIdB = teamIdTempB;
                                    if (player.getIsInSquad() == 1 && !player.isSubstitute() && player.getIsImpactSubstitute() == 0) {
                                        matchPlayingSquadsB.add(new PlayerSection(player));
                                    } else if (player.getIsImpactSubstitute() == 1) {
                                        impactMatchPlayingSquadB.add(new PlayerSection(player));
                                    } else {
                                        restOfTheTeamB.add(new PlayerSection(player));
                                    }
                                    if (player.getPkPlayerId() == NorviRex.getApp().getCurrentUser().getUserId())
                                        isShowNudgeTeamB = true;
                                } else {
                                    teamIdTempA = obj.optInt("team_b_id");
                                    teamIdA = teamIdTempA;
                                    if (player.getIsInSquad() == 1 && !player.isSubstitute() && player.getIsImpactSubstitute() == 0) {
                                        matchPlayingSquadsA.add(new PlayerSection(player));
                                    } else if (player.getIsImpactSubstitute() == 1) {
                                        impactPlayersA.add(new PlayerSection(player));
                                    } else {
                                        restOfTheTeamA.add(new PlayerSection(player));
                                    }
                                    if (player.getPkPlayerId() == NorviRex.getApp().getCurrentUser().getUserId())
                                        isShowNudgeTeamA = true;
                                }
                            }
                        }


                        // Example: 11 playing, 1 impact and 4 others give 19 rows: a playing
                        // header plus 11, an impact header plus 1, and a rest header plus 4. With
                        // no playing players the others appear under a single "squads" header, and
                        // impact players are not added.
                        if (matchPlayingSquadsA.size() > 0) {
                            // The header rows carry the team id collected in the loops above, 0 if
                            // that team had no players.
                            itemArrayListA.add(new PlayerSection(true, getString(R.string.match_playing_squad), teamIdTempA));
                            itemArrayListA.addAll(matchPlayingSquadsA);
                            if (impactPlayersA.size() > 0) {
                                itemArrayListA.add(new PlayerSection(true, getString(R.string.impact_players), teamIdTempA));
                                itemArrayListA.addAll(impactPlayersA);
                            }
                            if (restOfTheTeamA.size() > 0) {
                                itemArrayListA.add(new PlayerSection(true, getString(R.string.rest_of_the_team), teamIdTempA));
                                itemArrayListA.addAll(restOfTheTeamA);
                            }
                        } else {
                            if (restOfTheTeamA.size() > 0) {
                                itemArrayListA.add(new PlayerSection(true, getString(R.string.squads), teamIdTempA));
                                itemArrayListA.addAll(restOfTheTeamA);
                            }
                        }
                        if (matchPlayingSquadsB.size() > 0) {
                            itemArrayListB.add(new PlayerSection(true, getString(R.string.match_playing_squad), teamIdTempB));
                            itemArrayListB.addAll(matchPlayingSquadsB);
                            if (impactMatchPlayingSquadB.size() > 0) {
                                itemArrayListB.add(new PlayerSection(true, getString(R.string.impact_players), teamIdTempB));
                                itemArrayListB.addAll(impactMatchPlayingSquadB);
                            }
                            if (restOfTheTeamB.size() > 0) {
                                itemArrayListB.add(new PlayerSection(true, getString(R.string.rest_of_the_team), teamIdTempB));
                                itemArrayListB.addAll(restOfTheTeamB);
                            }
                        } else {
                            if (restOfTheTeamB.size() > 0) {
                                itemArrayListB.add(new PlayerSection(true, getString(R.string.squads), teamIdTempB));
                                itemArrayListB.addAll(restOfTheTeamB);
                            }
                        }
                        // Only reached when parsing succeeds. On a JSONException the fragments are
                        // not updated, though the progress bar is already hidden.
                        initFragment(position);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    public final void setTeamNameAndLogo() {
    }


    @Override
    public void onRefresh() {
        getMatchPlayersAll();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Runs on every tab selection, which includes the selection made when the pager is set up,
        // so the banner request is repeated per switch.
        initAd();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onDestroy() {
        // adsManager exists only if initAd ran while ads were allowed.
        if (adsManager != null)
            adsManager.destroyAllAdViews();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void initAd() {
        // AdsManager is created lazily and reused; nothing is requested when ads are not allowed.
        if (CommonUtilsKt.checkAllowToDisplayAds()) {
            if (adsManager == null) {
                adsManager = new AdsManager(this);
            }
            AdPlacementConfig adPlacementConfig = NorviRex.database.getAdPlacementConfig("match_playing_squad_bottom_sticky");
            adsManager.showBannerAds(adView, adPlacementConfig, new OnAdListener() {
                @Override
                public void onAdLoaded() {
                    // Once a banner loads, the pager stops clipping to its padding, letting
                    // content draw in that area.
                    viewPager.setClipToPadding(false);
                }

                @Override
                public void onAdFail() {

                }
            });
        }
    }

    @Override
    public void onStop() {
        // The progress bar is visible only while a squad request is outstanding, so its visibility
        // is recorded as the pending flag before the call is cancelled.
        isSquadLoadPending = progressBar.getVisibility() == View.VISIBLE;
        ApiCallManager.cancelCall("get_match_player_all");
        super.onStop();
    }

    /**
     * Requests the squads again when a load was still in progress as the screen stopped.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        // The flag is cleared before re-requesting, so one stop and restart gives at most one
        // retry.
        if (isSquadLoadPending) {
            isSquadLoadPending = false;
            getMatchPlayersAll();
        }
    }
}
