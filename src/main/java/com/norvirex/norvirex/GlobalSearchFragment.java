/*
 * Shows one kind of search result (matches, teams, players or tournaments) in a single
 * RecyclerView, fetching further pages through the host activity and opening the matching screen
 * or dialog when a row or button is tapped. Each page enters through showPage, called from
 * onViewCreated for the first page and from loadMoreNextPage for later ones. showPage picks the
 * JSON list by type and hands it to one of four set*Data methods. The first call for a kind builds
 * that kind's adapter, click handlers and load-more hook, and later calls append rows. The title
 * and loadMore fields are shared between these methods and onLoadMoreRequested, which asks the
 * host for the next page only while no request is pending.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MultipleMatchItem;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamData;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.scorecard.UpcomingMatchInfoActivityKtV1;
import com.norvirex.norvirex.search.SearchLoadMore;
import com.norvirex.norvirex.search.SearchPlayerAdapter;
import com.norvirex.norvirex.search.SearchTeamAdapter;
import com.norvirex.norvirex.search.TeamListFragment;
import com.norvirex.norvirex.search.TeamVerificationFragment;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.tournament.TournamentAdapter;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * The adapters call onLoadMoreRequested when the list is scrolled to its end. The two sponsor
 * callbacks at the end of the class are empty.
 */
public class GlobalSearchFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SponsorImpressionListener {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.txtError)
    TextView txt_error;
    @BindView(R.id.layRoot)
    RelativeLayout layRoot;

    /**
     * Team rows gathered across all team pages. The first team page hands this list to
     * SearchTeamAdapter. The set*Data methods declare a local list with the same name, so they
     * reach this field through this. or GlobalSearchFragment.this.
     */
    public ArrayList itemArrayList;
    public ArrayList playerList;
    public ArrayList tournamentArrayList;
    public ArrayList matchArrayList;
    public SearchLoadMore searchLoadMore;
    /**
     * Names the kind currently shown, using the same string resources that showPage and noLoadMore
     * compare against. It is passed to the host when the next page is requested.
     */
    public String title;
    /**
     * True when a next-page request may be sent. onLoadMoreRequested and each set*Data method
     * clear it, and it is set again once a page has been handled or noLoadMore is called.
     */
    public boolean loadMore;

    public MyMatchesAdapter matchAdapter;
    public SearchTeamAdapter teamAdapter;
    public SearchPlayerAdapter teamPlayerAdapter;
    public TournamentAdapter tournamentAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields across activity recreation. This is why
        // onDestroyView drops the adapters and onCreateView makes new lists.
        setRetainInstance(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_matches_live, container, false);
        // Binds the annotated views, so it must run before any of them is touched below.
        ButterKnife.bind(this,v);
        recyclerView.setNestedScrollingEnabled(false);
        // Padding is in pixels. The match, team and tournament methods replace it on their first
        // page, while the player list keeps this value.
        recyclerView.setPadding(16, 16, 16, 16);
        // Pull-to-refresh is switched off, so new data arrives only through paging.
        swipeLayout.setEnabled(false);
        txt_error.setVisibility(View.GONE);
        // The spinner stays up until the first page is handled by a set*Data method.
        progressBar.setVisibility(View.VISIBLE);
        // Fresh lists for each new view, so a retained instance does not carry old rows into the
        // adapters that are built again.
        itemArrayList = new ArrayList();
        playerList = new ArrayList();
        tournamentArrayList=new ArrayList();
        matchArrayList = new ArrayList();

        layRoot.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));

        return v;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host must implement SearchLoadMore for paging to work. If the cast fails, the
            // error is only logged and searchLoadMore keeps its earlier value.
            searchLoadMore = (SearchLoadMore) context;

        } catch (ClassCastException e) {
            Logger.e("TAG", "must implement RefreshScroreBoard");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapters belong to the destroyed view and activity; the next first page builds them again.
        matchAdapter = null;
        teamAdapter = null;
        teamPlayerAdapter = null;
        // title and loadMore are not reset here and keep their values into the next view.
        tournamentAdapter = null;
    }

    /**
     * Set default adapter for match search data
     * @param response
     */
    public void setMatchesData(JSONArray response) {
        // The whole parse sits in one try block. If an element is not an object, the loop stops,
        // and neither the adapter is built nor rows are appended for this page. The spinner is
        // still hidden and loadMore is still set at the end.
        try {
            title = getString(R.string.tab_title_matches);
            loadMore = false;
            txt_error.setVisibility(View.GONE);
            // The padding and layout manager are set only while no match adapter exists, which
            // means on the first match page after each view creation.
            if (matchAdapter == null) {
                recyclerView.setPadding(0, 16, 0, 16);

                progressBar.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            }
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList<MultipleMatchItem> itemArrayList = new ArrayList();
            // A null response, for example when showPage found no list, leaves the adapter
            // untouched. Only the spinner and loadMore are updated below.
            if (response != null) {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsObjData = response.getJSONObject(i);
                    itemArrayList.add(new MultipleMatchItem(jsObjData));
                }

                progressBar.setVisibility(View.GONE);
                if (matchAdapter == null) {
                    matchArrayList.addAll(itemArrayList);
                    // The notification bell is enabled only when the app config exists and its
                    // isHavingNotification value equals 1.
                    matchAdapter = new MyMatchesAdapter(getActivity(), matchArrayList,false,GlobalSearchFragment.this);
                    matchAdapter.isNotificationEnable = (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1);
                    matchAdapter.setEnableLoadMore(true);
                    recyclerView.setAdapter(matchAdapter);

                    // The listener is added only alongside a new adapter, so each RecyclerView
                    // gets one match listener. It reads rows from the adapter passed in, not from
                    // matchArrayList.
                    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (adapter != null && adapter.getData().size() > 0) {
                                MultipleMatchItem matchItem = (MultipleMatchItem) ((ArrayList) adapter.getData()).get(position);
                                // Types other than 1 and 3 open the match info screen. Types 1 and
                                // 3 open the scoreboard, unless the result is abandoned or the win
                                // was by walkover with no innings for either team. For example, a
                                // type 3 abandoned match with two empty innings lists goes to
                                // match info, while the same match with one innings entry goes to
                                // the scoreboard.
                                if (matchItem.getType() != 1 && matchItem.getType() != 3) {
                                    Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                                    intent.putExtra("matchId", matchItem.getMatchId());
                                    intent.putExtra("extra_check_type", false);
                                     startActivity(intent);
                                    Utils.activityChangeAnimationSlide(getActivity(), true);
                                } else {
                                    if (matchItem.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) || matchItem.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
                                        if ((matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0) || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0)) {
                                            Intent startIntent = ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), null);
                                            startActivity(startIntent);
                                            Utils.activityChangeAnimationSlide(getActivity(), true);
                                        } else {
                                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                                            intent.putExtra("matchId", matchItem.getMatchId());
                                            intent.putExtra("extra_check_type", false);
                                            startActivity(intent);
                                        }
                                    } else {
                                        Intent startIntent = ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), null);
                                        startActivity(startIntent);
                                        Utils.activityChangeAnimationSlide(getActivity(), true);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            super.onItemChildClick(adapter, view, position);
                            // The row is taken before the view id is checked, so every child click
                            // reads the match adapter's data at that position.
                            MultipleMatchItem matchItem = matchAdapter.getData().get(position);

                            if (view.getId() == R.id.imgNotification) {
                                // Guests get a login warning instead of the notification settings
                                // screen.
                                if (NorviRex.getApp().isGuestUser()) {
                                    /*bottom warning bar*/
                                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                } else if (matchAdapter != null && matchAdapter.getData().size() > 0) {
                                    Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                    intent.putExtra("match_id", matchItem.getMatchId());
                                    intent.putExtra("tournament_id", matchItem.getTournamentId());
                                    intent.putExtra("type", "matches");
                                    // Settings can be changed for any type except 3.
                                    intent.putExtra("canChagne", (matchItem.getType() != 3));
                                    startActivity(intent);
                                    Utils.activityChangeAnimationSlide(getActivity(), true);
                                }
                            }
                            else if (view.getId() == R.id.tvLeaderBoard) {
                                openTournamentActivity(matchItem, "leaderboard");
                            }else if (view.getId() == R.id.tvSquad) {
                                // Uses the same routing as a row tap, but asks each screen to open
                                // on its squad tab.
                                if (matchItem.getType() != 1 && matchItem.getType() != 3) {
                                    Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                                    intent.putExtra("matchId", matchItem.getMatchId());
                                    intent.putExtra("extra_check_type", false);
                                    intent.putExtra("extra_squad_tab_selected", true);
                                    startActivity(intent);
                                    Utils.activityChangeAnimationSlide(getActivity(), true);
                                } else {
                                    if (matchItem.getMatchResult().equalsIgnoreCase(getString(R.string.abandoned)) || matchItem.getWinby().equalsIgnoreCase(getString(R.string.walkover))) {
                                        if ((matchItem.getTeamAInnings() != null && matchItem.getTeamAInnings().size() > 0) || (matchItem.getTeamBInnings() != null && matchItem.getTeamBInnings().size() > 0)) {
                                            Intent startIntent = ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), Utils.SelectedTabs.SQUAD);
                                            startActivity(startIntent);
                                            Utils.activityChangeAnimationSlide(getActivity(), true);
                                        } else {
                                            Intent intent = new Intent(getActivity(), UpcomingMatchInfoActivityKtV1.class);
                                            intent.putExtra("matchId", matchItem.getMatchId());
                                            intent.putExtra("extra_check_type", false);
                                            intent.putExtra("extra_squad_tab_selected", true);
                                            startActivity(intent);
                                        }
                                    } else {
                                        Intent startIntent = ScoreBoardActivity.Companion.getStartIntent(getActivity(), matchItem.getMatchId(), Utils.SelectedTabs.SQUAD);
                                        startActivity(startIntent);
                                        Utils.activityChangeAnimationSlide(getActivity(), true);
                                    }
                                }
                            } else if (view.getId() == R.id.tvPointsTable) {
                                openTournamentActivity(matchItem, "pointsTable");
                            }

                            else if (view.getId() == R.id.tvInsights) {
                                // Sends the match to the insights flow, naming global_search as
                                // the source.
                                CommonUtilsKt.gotoMatchTypeApi(requireActivity(), matchItem.getMatchId(), true,"global_search","");
                            }
                        }
                    });

                    matchAdapter.setOnLoadMoreListener(this, recyclerView);
                    // A first page with fewer than 10 rows ends paging at once and hides the
                    // footer. For example, a page of 7 matches means no second request is ever
                    // made for matches.
                    if (matchAdapter.getData().size() < 10) {
                        matchAdapter.loadMoreEnd(true);
                    }
                } else {
                    // Later pages are appended, and loadMoreComplete resets the footer so that the
                    // next scroll to the end can request again.
                    matchAdapter.addData(itemArrayList);
                    matchAdapter.loadMoreComplete();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        progressBar.setVisibility(View.GONE);
        // Re-opens paging for the next scroll to the end, whether or not the page parsed.
        loadMore = true;
    }

    /**
     * Set default adapter for team search data
     * @param response
     */
    public void setTeamData(JSONArray response) {
        // Team pages are applied only while the fragment is visible. Otherwise the page is
        // dropped, and title, loadMore and the footer are left as they were.
        if (isVisible()) {
            title = getString(R.string.title_teams);
            loadMore = false;
            txt_error.setVisibility(View.GONE);
            if (teamAdapter == null) {
                recyclerView.setPadding(10, 16, 10, 16);

                progressBar.setVisibility(View.VISIBLE);
                LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                recyclerView.setLayoutManager(mLayoutManager1);
            }
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList<Team> itemArrayList = new ArrayList();
            if (response != null) {
                for (int i = 0; i < response.length(); i++) {
                    // Each element has its own try block, so an element that is not an object is
                    // skipped and the rest of the page is still read.
                    try {
                        Team mTeam = new Team();
                        JSONObject jsObjData = response.getJSONObject(i);
                        mTeam.setPk_teamID(jsObjData.optInt("team_id"));

                        mTeam.setCityName(jsObjData.optString("city_name"));
                        mTeam.setCaptainName(jsObjData.optString("captain_name"));
                        //in response name is different so handle both cases
                        if (!Utils.isEmptyString(jsObjData.optString("team_name"))) {
                            mTeam.setName(jsObjData.optString("team_name"));
                        } else {
                            mTeam.setName(jsObjData.optString("name"));
                        }
                        mTeam.setTeamLogoUrl(jsObjData.optString("logo"));
                        itemArrayList.add(mTeam);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            progressBar.setVisibility(View.GONE);
            if (teamAdapter == null) {
                this.itemArrayList.addAll(itemArrayList);
                // The adapter gets the field list, while the parsed page went into the local list
                // above.
                teamAdapter = new SearchTeamAdapter(R.layout.raw_team_search, GlobalSearchFragment.this.itemArrayList, getActivity(), true);
                teamAdapter.setEnableLoadMore(true);
                recyclerView.setAdapter(teamAdapter);


                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if(adapter != null && !adapter.getData().isEmpty()) {
                            Team team = (Team) ((ArrayList) adapter.getData()).get(position);
                            TeamDetailProfileActivity.start(getActivity(),team.getPk_teamID());
                        }

                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        // The members button loads the team's players and shows them in the
                        // verification dialog, with verify set to false.
                        if (view.getId() == R.id.tvMembers) {
                            Team team = teamAdapter.getData().get(position);
                            getTeamPlayers(team, false);
                        }
                    }
                });

                teamAdapter.setOnLoadMoreListener(this, recyclerView);
                if (teamAdapter.getData().size() < 10) {
                    teamAdapter.loadMoreEnd(true);
                }
            } else {
                teamAdapter.addData(itemArrayList);
                teamAdapter.loadMoreComplete();
            }
            loadMore = true;
            // The empty message is based on all team rows gathered so far, not just this page.
            if (this.itemArrayList.size() == 0) {
                txt_error.setText(R.string.no_team_found);
                txt_error.setVisibility(View.VISIBLE);
            } else {
                txt_error.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set default adapter for player search data
     * @param response
     */
    public void setPlayerData(JSONArray response) {
        // Player pages are also dropped while the fragment is not visible.
        if (isVisible()) {
            title = getString(R.string.fr_players);
            loadMore = false;
            txt_error.setVisibility(View.GONE);
            if (teamPlayerAdapter == null) {
                progressBar.setVisibility(View.VISIBLE);
                LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(getActivity());
                recyclerView.setLayoutManager(mLayoutManager1);
            }
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList<Player> itemArrayList = new ArrayList();
            if (response != null) {
                // A single try block surrounds the loop. An element that is not an object stops
                // the loop, but the players parsed before it are still shown.
                try {
                    for (int i = 0; i < response.length(); i++) {

                        JSONObject jsObjData = response.getJSONObject(i);
                        // Search rows are built with true here, while the team roster in
                        // getTeamPlayers builds players with false.
                        itemArrayList.add(new Player(jsObjData, true));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            progressBar.setVisibility(View.GONE);
            if (teamPlayerAdapter == null) {
                playerList.addAll(itemArrayList);
                teamPlayerAdapter = new SearchPlayerAdapter(R.layout.raw_player_search, GlobalSearchFragment.this.playerList, getActivity(),false);
                teamPlayerAdapter.setEnableLoadMore(true);
                recyclerView.setAdapter(teamPlayerAdapter);


                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (adapter != null && adapter.getData().size() > 0) {
                            Player player = (Player) ((ArrayList) adapter.getData()).get(position);
                            // The host activity must be an AppCompatActivity for this cast to
                            // succeed.
                            Utils.openMiniProfile((AppCompatActivity) getActivity(), player.getPkPlayerId(), null, null);
                        }
                    }

                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        // The teams button fetches the player's teams and lists them in a dialog.
                        if (view.getId() == R.id.tvTeams) {
                            Player player = teamPlayerAdapter.getData().get(position);
                            getTeamsOfPlayer(player);
                        }
                    }
                });
                teamPlayerAdapter.setOnLoadMoreListener(this, recyclerView);
                loadMore = false;
                if (teamPlayerAdapter.getData().size() < 10) {
                    teamPlayerAdapter.loadMoreEnd(true);
                }
            } else {
                teamPlayerAdapter.addData(itemArrayList);
                teamPlayerAdapter.loadMoreComplete();
            }
            loadMore = true;

            if (playerList.size() == 0) {
                txt_error.setText(R.string.no_team_found);
                txt_error.setVisibility(View.VISIBLE);
            } else {
                txt_error.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set default adapter for tournament search data
     * @param response
     */
    public void setTournamentData(JSONArray response, boolean isSelectTournament) {
        // As in setMatchesData, a bad element aborts this page's adapter work but not the final
        // spinner and loadMore updates.
        try {

            title = getString(R.string.title_tournament);
            loadMore = false;
            txt_error.setVisibility(View.GONE);
            if (tournamentAdapter == null) {
                recyclerView.setPadding(0, 16, 0, 16);


                progressBar.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            }
            recyclerView.setVisibility(View.VISIBLE);
            ArrayList<TournamentModel> itemArrayList = new ArrayList();
            if (response != null) {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject jsObjData = response.getJSONObject(i);
                    itemArrayList.add(new TournamentModel(jsObjData));
                }
                progressBar.setVisibility(View.GONE);
                // isSelectTournament is captured by the listener built here, so the value from the
                // first tournament page decides how taps behave for this adapter.
                if (tournamentAdapter == null) {
                    tournamentArrayList.addAll(itemArrayList);
                    tournamentAdapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, tournamentArrayList,this);
                    tournamentAdapter.isNotificationEnable = (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1);
                    tournamentAdapter.setEnableLoadMore(true);
                    recyclerView.setAdapter(tournamentAdapter);
                    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                        @Override
                        public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // In selection mode, a tap returns the tournament to the caller under
                            // the tournaments extra and closes the activity. Otherwise it opens
                            // the tournament's matches screen.
                            if (isSelectTournament) {
                                Intent intent = new Intent();
                                intent.putExtra("tournaments", (Parcelable) tournamentAdapter.getData().get(position));
                                getActivity().setResult(Activity.RESULT_OK, intent);
                                getActivity().finish();
                            } else {

                                Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                                intent.putExtra("title", tournamentAdapter.getData().get(position).getName());
                                intent.putExtra("tournamentId", tournamentAdapter.getData().get(position).getTournamentId());
                                intent.putExtra("tournament_logo", tournamentAdapter.getData().get(position).getLogo());
                                intent.putExtra("tournament_cover", tournamentAdapter.getData().get(position).getCoverPhoto());

                                startActivity(intent);
                            }
                        }

                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            super.onItemChildClick(adapter, view, position);
                            if (view.getId() == R.id.imgNotification) {
                                if (NorviRex.getApp().isGuestUser()) {
                                    /*bottom warning bar*/
                                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                } else if (adapter != null && !adapter.getData().isEmpty()) {
                                    Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                    // Passes -1 as the match id, so the settings screen covers the
                                    // whole tournament rather than one match.
                                    intent.putExtra("match_id", -1);
                                    intent.putExtra("tournament_id", tournamentAdapter.getData().get(position).getTournamentId());
                                    intent.putExtra("type", "tournaments");
                                    // As with matches, settings can be changed for any type except
                                    // 3.
                                    intent.putExtra("canChagne", (tournamentAdapter.getData().get(position).getType() != 3));
                                    startActivity(intent);
                                    Utils.activityChangeAnimationSlide(getActivity(), true);
                                }
                            }
                            else if (view.getId() == R.id.btnFollow) {

                                if (NorviRex.getApp().isGuestUser()) {
                                    /*bottom warning bar*/
                                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                } else {
                                    // Follow and unfollow both go through setAsFavorite, which
                                    // flips the current state.
                                    setAsFavorite(position);
                                }
                            }
                        }
                    });
                    tournamentAdapter.setOnLoadMoreListener(this, recyclerView);
                    if (tournamentAdapter.getData().size() < 10) {
                        tournamentAdapter.loadMoreEnd(true);
                    }


                } else {
                    tournamentAdapter.addData(itemArrayList);
                    tournamentAdapter.loadMoreComplete();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        progressBar.setVisibility(View.GONE);
        loadMore = true;
    }
    /**
     * Get players of selected team for team verification
     * @param team Team
     * @param verify  set flag for verification of team
     */
    private void getTeamPlayers(final Team team, boolean verify) {
        // The blocking progress dialog is shown before the request and hidden first thing in the
        // callback.
        final Dialog dialog = Utils.showProgress(getActivity(), true);

        Call<JsonObject> playerCall = NorviRex.apiClient.getTeamPlayer(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), String.valueOf(team.getPk_teamID()), 0, 100);

        playerCall.enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                // Once the fragment is detached, getActivity would be null, so the result is
                // ignored. The progress dialog has already been hidden.
                if (!isAdded()) return;
                if (err != null) {
                    Logger.d("getTeamPlayer err " + err);

                    CommonUtilsKt.showBottomWarningBar(getActivity(),getString(R.string.no_team_players));

                } else {
                    JsonElement jsonarray = baseResponse.getData();

                    try {
                        Logger.d("getTeamPlayer " + jsonarray);
                        ArrayList<Player> playerArrayList = new ArrayList<>();

                        // The Gson data is turned into text and parsed again with org.json. Data
                        // that is not an array throws JSONException, which is logged, and no
                        // dialog is shown.
                        JSONArray players = new JSONArray(jsonarray.toString());
                        for (int i = 0; i < players.length(); i++) {
                            JSONObject jsonObject = players.getJSONObject(i);
                            playerArrayList.add(new Player(jsonObject, false));
                        }
                        // Any dialog already tagged with the verify string is removed before the
                        // new one is shown under the same tag, so only one such dialog exists.
                        // getTeamsOfPlayer uses the same tag, so either dialog replaces the other.
                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        // Adding to the back stack lets the back key dismiss the dialog.
                        ft.addToBackStack(null);
                        // Create and show the dialog.

                        TeamVerificationFragment teamVerificationFragment = TeamVerificationFragment.newInstance(team, playerArrayList, verify);
                        teamVerificationFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        teamVerificationFragment.show(ft, getString(R.string.verify));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void getTeamsOfPlayer(final Player player) {
        // Follows the same pattern as getTeamPlayers: a progress dialog, one request, then a
        // tagged dialog built from the parsed list.
        final Dialog dialog = Utils.showProgress(getActivity(), true);

        Call<JsonObject> playerCall = NorviRex.apiClient.getPlayerTeams(Utils.udid(getActivity())
                , NorviRex.getApp().getAccessToken(),
                player.getPkPlayerId(),
                Collections.emptyMap(),
                null,
                null,
                null);

        playerCall.enqueue(new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                // Results that arrive after the fragment is detached are ignored.
                if (!isAdded()) return;
                if (err != null) {
                    Logger.d("getTeamPlayer err " + err);

                    CommonUtilsKt.showBottomWarningBar(getActivity(),getString(R.string.not_teams_for_player));

                } else {
                    ArrayList<TeamData> teamDataList = new ArrayList<>();
                    JsonElement jsonarray = baseResponse.getData();

                    try {
                        // Each element becomes a TeamData. An element that is not an object aborts
                        // the whole dialog.
                        JSONArray teams = new JSONArray(jsonarray.toString());
                        Logger.d("getPlayerTeams " + jsonarray);
                        for (int i = 0; i < teams.length(); i++) {
                            JSONObject jsonObject = teams.getJSONObject(i);
                            teamDataList.add(new TeamData(jsonObject));
                        }

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag(getString(R.string.verify));
                        if (prev != null) {
                            ft.remove(prev);
                        }
                        ft.addToBackStack(null);
                        // Create and show the dialog.

                        TeamListFragment teamListFragment = TeamListFragment.newInstance(player, teamDataList);
                        teamListFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                        teamListFragment.show(ft, getString(R.string.verify));

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {

        // When no request is pending, the flag is cleared and the host is asked for the next page
        // of the current kind. The flag is set again by a set*Data method or by noLoadMore.
        if (loadMore) {
            loadMore = false;
            searchLoadMore.callLoadMore(title);
        } else {
            // While a request is still pending, every adapter that exists ends its footer after
            // one second, so the spinner at the bottom does not stay up.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (teamPlayerAdapter != null) {
                        teamPlayerAdapter.loadMoreEnd(true);
                    }
                    if (teamAdapter != null) {
                        teamAdapter.loadMoreEnd(true);
                    }

                    if (tournamentAdapter != null) {
                        tournamentAdapter.loadMoreEnd(true);
                    }
                    if(matchAdapter!=null){
                        matchAdapter.loadMoreEnd(true);
                    }
                }
            }, 1000);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A tab built for one kind of result carries that kind's first page. It is shown once the
        // page is on screen, since the team and player lists take data only while visible.
        if (getArguments() != null && getArguments().containsKey(AppConstants.EXTRA_RESULT)) {
            // EXTRA_RESULT holds the page's data text and EXTRA_TYPE names its kind using the same
            // strings that showPage compares.
            view.post(() -> showPage(getArguments().getString(AppConstants.EXTRA_RESULT), getArguments().getString(AppConstants.EXTRA_TYPE)));
        }
    }

    /**
     * Appends the next page of the kind named by type; true while the server has a page after it.
     */
    public boolean loadMoreNextPage(BaseResponse result, String type) {
        // A detached fragment takes no page and reports no next page.
        if (!isAdded()) return false;
        // Data that prints as null is neither an array nor an object. showPage then passes null
        // on, and the set*Data method only updates the spinner and loadMore.
        showPage(String.valueOf(result.getData()), type);
        // Returns false when the response carries no page info or the page says it is the last
        // one.
        return result.hasPage() && result.getPage().hasNextPage();
    }

    /**
     * data is the search answer's data: an object holding the kind's list under its key, or the
     * list itself.
     */
    private void showPage(String data, String type) {
        JSONArray page = null;
        try {
            // The type is matched case-insensitively against the players, teams and tournament
            // titles, and any other type counts as matches. For example, the teams title with data
            // {"teams":[...]} yields that array.
            String key = type.equalsIgnoreCase(getString(R.string.fr_players)) ? "players" : type.equalsIgnoreCase(getString(R.string.title_teams)) ? "teams"
                    : type.equalsIgnoreCase(getString(R.string.title_tournament)) ? "tournaments" : "matches";
            // Text starting with [ is used as the list itself. Otherwise the list is read under
            // the key, and a missing or non-array key gives null.
            page = data.startsWith("[") ? new JSONArray(data) : new JSONObject(data).optJSONArray(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (type.equalsIgnoreCase(getString(R.string.fr_players))) setPlayerData(page);
        else if (type.equalsIgnoreCase(getString(R.string.title_teams))) setTeamData(page);
        else if (type.equalsIgnoreCase(getString(R.string.title_tournament))) setTournamentData(page, ((GlobalSearchActivity) requireActivity()).isSelectTournament);
        else setMatchesData(page);
    }

    /**
     * Set flag for no more item to load
     *
     * @param title Search title
     */
    public void noLoadMore(final String title) {
        // Re-opens the flag right away, while the footer is closed only after 600 ms and only for
        // the adapter whose kind matches title.
        loadMore = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task may run after the fragment has been detached, and getString
                // needs it attached.
                if (isAdded()) {
                    if (title.equalsIgnoreCase(getString(R.string.fr_players))) {
                        if (teamPlayerAdapter != null) {
                            teamPlayerAdapter.loadMoreEnd(true);
                        }
                    }

                    if (title.equalsIgnoreCase(getString(R.string.title_teams))) {
                        if (teamAdapter != null) {
                            teamAdapter.loadMoreEnd(true);
                        }
                    }
                    if (title.equalsIgnoreCase(getString(R.string.title_tournament))) {
                        if (tournamentAdapter != null) {
                            tournamentAdapter.loadMoreEnd(true);
                        }
                    }
                    if (title.equalsIgnoreCase(getString(R.string.tab_title_matches))) {
                        if (matchAdapter != null) {
                            matchAdapter.loadMoreEnd(true);
                        }
                    }
                }
            }
        }, 600);
    }

    /**
     * Open Tournament Matches screen
     *
     * @param matchItem
     */
    private void openTournamentActivity(MultipleMatchItem matchItem,String selectedTabType) {
        // A null row is ignored. selectedTabType is passed on as the tab to open, either
        // leaderboard or pointsTable from the match list.
        if (matchItem != null) {
            Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
            intent.putExtra("title", matchItem.getTournamentName());
            intent.putExtra("tournamentId", matchItem.getTournamentId());
            intent.putExtra("extra_selected_tab_name", selectedTabType);
            startActivity(intent);

            Utils.activityChangeAnimationSlide(getActivity(), true);
        }
    }
    /**
     * set selected tournament as favorite
     * @param position
     */
    private void setAsFavorite(int position) {
        // Reads the tournament at the adapter position from tournamentArrayList, the list handed
        // to the adapter on the first tournament page.
        int tournamnetId = ((TournamentModel) tournamentArrayList.get(position)).getTournamentId();
        // Flips the follow state: 1 becomes 0 and any other value becomes 1. For example, an
        // unfollowed tournament with 0 is sent as 1.
        int isFavourite = ((TournamentModel) tournamentArrayList.get(position)).getIsFavourite() == 1 ? 0 : 1;

        SetTournametAsFavoriteRequest req = new SetTournametAsFavoriteRequest(tournamnetId, isFavourite);

        try {
            // The analytics call is wrapped in its own try block, so a failure there does not stop
            // the request below.
            FirebaseHelper.getInstance(requireContext()).logEvent("global_follow_click", "destination",
                    "tournament",
                    "destinationId",
                    String.valueOf(req.tournamentId),
                    "is_follow",
                    String.valueOf(req.isFavourite),"source","global search");
        }
        catch (Exception e) {
            e.printStackTrace();
        }


        Call<JsonObject> call = NorviRex.apiClient.setTournamentAsFavorite(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), req);
        ApiCallManager.enqueue("endorse-player", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // On error the state is only logged. The row keeps its old follow state.
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                } else {
                    // The data must be a JSON object. When it is null, nothing on screen changes.
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {
                        Logger.d("jsonObject " + jsonObject.toString());
                        JSONObject jsonResponse = null;
                        try {
                            jsonResponse = new JSONObject(jsonObject.toString());

                            // Only a follow shows the server's message, logs a second event and
                            // may offer the notification nudge. An unfollow only updates the row.
                            if (req.isFavourite == 1) {
                                CommonUtilsKt.showBottomSuccessBar(getActivity(),"",jsonResponse.optString("message"));

                                try {
                                    FirebaseHelper.getInstance(getActivity()).logEvent("global_follow_click", "destination",
                                            "tournament",
                                            "destinationId",
                                            String.valueOf(req.tournamentId));
                                }
                                catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (Utils.isNotificationNudge(getActivity())) {
                                    // The tournament name is the text inserted into the nudge
                                    // message.
                                    showNotificationEnableNudge(((TournamentModel) tournamentArrayList.get(position)).getName());
                                }
                            }
                            ((TournamentModel) tournamentArrayList.get(position)).setIsFavourite(req.isFavourite);
                            if (tournamentAdapter != null) {
                                tournamentAdapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });
    }
    /**
     * show nudge dialog for enabling notification on device
     *
     * @param message message
     */
    private void showNotificationEnableNudge(String message) {
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The positive button opens the system notification settings. The negative button
                // stores the dismissal time in app preferences.
                switch (view.getId()) {
                    case R.id.btnPositive:
                        Utils.startNotiSettingsScreen(getActivity());
                        break;
                    case R.id.btnNegative:
                        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF);
                        preferenceUtil.putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                }
            }
        };
        // The message resource is formatted with the tournament name passed in.
        Utils.ShowPermissionAlertCustom(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified), getString(R.string.notification_nudge_msg_follow_tournament, message),
                getString(R.string.sure), getString(R.string.not_now), clickListener);
    }

    /**
     * Both sponsor callbacks are empty, so sponsor clicks and card views have no effect here.
     */
    @Override
    public void onSponsorImageClick(@NonNull SponsorModel sponsorDetail, int position) {

    }

    @Override
    public void onCardView(@NonNull SponsorPromotion promotionDetail) { }
}
