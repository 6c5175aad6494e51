/*
 * Shows one team's batting, bowling or fielding leaderboard as a paged list, with a spinner that
 * picks the stat to rank by. The host calls setData, which loads the spinner's labels and codes
 * for the tab and asks for page one. Each get*Leaderboard call goes through the paywall flow: when
 * unlocked it fetches a page from the API, and when locked it fills the list from a bundled sample
 * through the batting parser. Each parser turns the JSON rows into LeaderBoardModel items with
 * HTML detail lines that bold the selected stat, then either creates the adapter or feeds it the
 * new page. The loadmore and baseResponse fields are shared by all three fetch paths and
 * onLoadMoreRequested, and they gate and drive paging; onStop cancels pending requests by tag.
 */
package com.norvirex.norvirex.team;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.observablescrollview.ObservableScrollViewCallbacks;
import com.norvirex.android.observablescrollview.ScrollState;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.ActivityExtensionKt;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PaywallConfigManager;
import com.norvirex.android.util.PaywallConfigManagerKt;
import com.norvirex.android.util.PaywallFlowCallback;
import com.norvirex.android.util.PaywallPlacements;
import com.norvirex.android.util.ProExtensionKt;
import com.norvirex.android.util.ProPrivilegesSources;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.PaywallPrimingCardView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.databinding.FragmentLeaderboardBinding;
import com.norvirex.norvirex.model.LeaderBoardModel;
import com.norvirex.norvirex.model.PaywallConfig;
import com.norvirex.norvirex.player.MiniProfileSources;
import com.norvirex.norvirex.player.PlayerMiniProfileDialogFragmentKt;
import com.norvirex.norvirex.tournament.LeaderBoardAdapter;
import com.norvirex.norvirex.tournament.TournamentHeroesSelectionActivity;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own load-more listener for the adapter and its own selection listener for the filter
 * spinner. The adapter calls onLoadMoreRequested, and the spinner calls onItemSelected.
 */
public class TeamLeaderBoardListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, AdapterView.OnItemSelectedListener {


    /**
     * View binding for the fragment layout. It is set in onCreateView and set to null in
     * onDestroyView, so every method that reads it must run while the view exists.
     */
    public FragmentLeaderboardBinding binding;
    /**
     * In-flight flag for requests. It is false from the moment a fetch starts until its response
     * arrives, whether that response is an error or a success. It starts false, so the very first
     * fetch shows the full-screen progress bar and later ones do not. onLoadMoreRequested asks for
     * a page only when it is true, which keeps page requests from overlapping.
     */
    public boolean loadmore;
    /**
     * Last successful API response. Its page info (hasPage, next page, datetime) decides whether
     * another page is requested and when the adapter is told the list has ended.
     */
    public BaseResponse baseResponse;
    /**
     * Tab mode read from the arguments. batsman selects batting and fielder selects fielding; when
     * both are false the fragment shows bowling. Every branch tests batsman first, so batsman wins
     * if both flags are true.
     */
    public boolean batsman;
    public boolean fielder;
    /**
     * The team id and the query map are set by setData and passed unchanged into every leaderboard
     * request.
     */
    public int teamId;
    public Map queryMap = new HashMap();
    /**
     * Spinner labels and their matching filter codes, filled in setData from parallel string-array
     * resources. An index into one list means the same entry in the other, and the spinner's
     * selected position indexes filterListCode for every request and for the adapter's filterType.
     */
    public List<String> filterList;
    public List<String> filterListCode;
    /**
     * onItemSelected sets these flags: false after a change of the stat spinner, true after a
     * change of the team spinner. Batting uses the first flag; fielding and bowling share the
     * second.
     */
    public boolean isForFilterBattingTeam;
    public boolean isForFilterBowlerTeam;
    /**
     * Rows the fragment tracks for the empty-state checks, the progress baseline and the
     * sample-data guard. It is handed to the adapter's constructor when the adapter is first
     * built.
     */
    public ArrayList<LeaderBoardModel> itemArrayList = new ArrayList<>();
    /**
     * Created on the first response that parses, then reused. Later pages are appended to it, or
     * on refresh its data is replaced.
     */
    public LeaderBoardAdapter adapter;
    /**
     * Stays true until the stat spinner reports its first selection, which is then ignored and
     * turns the flag off.
     */
    public boolean initSpinListener = true;
    /**
     * Stored by setData and passed to setLockView once the batting handler has filled the list.
     */
    public boolean isUserPartOfTeam;
    /**
     * Stat value of row 0 of a freshly cleared list. It is the reference that
     * getProgressPercentage compares every later row against, including rows on later pages.
     */
    public String firstValue;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false);

        View view = binding.getRoot();
        // getArguments must hold a bundle here or this call throws. The flags are read before
        // initView so that listeners set up there can branch on the tab mode.
        batsman = getArguments().getBoolean("batsman", false);
        fielder = getArguments().getBoolean("fielder", false);
        initView();
        return view;
    }

    /**
     * Wires up the list's layout manager, its child-tap handling, the scroll-driven hiding of the
     * header areas and the unlock button. No data is loaded here; that waits for setData.
     */
    private void initView() {
        binding.rvLeaderBoard.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Only taps on child views inside a row do anything; a plain row tap is ignored.
        binding.rvLeaderBoard.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter helper, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the player image opens the mini profile. It passes the ids of every row
                // currently in the adapter, in adapter order and mapped through the Function1
                // below, together with the tapped row's player id.
                if (view.getId() == R.id.img_player) {
                    ActivityExtensionKt.openMiniProfile(requireActivity(), MiniProfileSources.TEAM_LEADER_BOARD.getSource(), PlayerMiniProfileDialogFragmentKt.getPlayerIds(TeamLeaderBoardListFragment.this.adapter.getData(), new Function1<LeaderBoardModel, Integer>() {
                        @Override
                        public Integer invoke(LeaderBoardModel it) {
                            return it.getPlayerId();
                        }
                    }), TeamLeaderBoardListFragment.this.adapter.getData().get(position).getPlayerId());
                } else if (view.getId() == R.id.imgCap) {
                    // The tooltip text depends on the filter code selected at the moment of the
                    // tap.
                    showCapToolTip(view);
                } else if (view.getId() == R.id.llMainHeader) {
                    // Inside the hero-selection activity, a tap on the header marks the row as
                    // selected and hands its model to the activity. Anywhere else, the same tap
                    // toggles the row's extra-details panel.
                    if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                        TeamLeaderBoardListFragment.this.adapter.setPlayerSelect(position);
                        ((TournamentHeroesSelectionActivity) getActivity()).setTournamentHero(TeamLeaderBoardListFragment.this.adapter.getData().get(position));
                    } else {
                        // Hides the tapped row's shimmer overlay before its details panel is
                        // toggled.
                        TeamLeaderBoardListFragment.this.adapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.shimmerView).setVisibility(View.GONE);
                        // The expand flag is kept on the model, so the open or closed state
                        // travels with the data item rather than the row view. The flag is flipped
                        // before the expand or collapse animation starts.
                        if (!TeamLeaderBoardListFragment.this.adapter.getData().get(position).isExpand()) {
                            TeamLeaderBoardListFragment.this.adapter.getData().get(position).setExpand(true);

                            Utils.expand(TeamLeaderBoardListFragment.this.adapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.layMoreDetail));
                        } else {
                            TeamLeaderBoardListFragment.this.adapter.getData().get(position).setExpand(false);

                            Utils.collapse(TeamLeaderBoardListFragment.this.adapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.layMoreDetail));
                        }
                    }

                }
            }


        });

        // Only the up-or-cancel event is used. The plain scroll and down-motion callbacks are
        // required by the interface but left empty.
        binding.rvLeaderBoard.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {

            }

            @Override
            public void onDownMotionEvent() {

            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                Logger.d("onUpOrCancelMotionEvent " + scrollState);
                // An upward scroll collapses the parent's tab bar, this fragment's filter bar and
                // the paywall priming container; a downward scroll expands them again. Each view
                // is animated only if its visibility differs from the target, so repeated gestures
                // in the same direction do not replay the animation. Nothing happens unless the
                // parent fragment is a TeamLeaderBoardFragment.
                if (scrollState == ScrollState.UP) {
                    if (getParentFragment() != null && getParentFragment() instanceof TeamLeaderBoardFragment) {
                        if (((TeamLeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.VISIBLE) {
                            Utils.collapse(((TeamLeaderBoardFragment) getParentFragment()).tabLayout);
                        }
                        if (binding.lnrFilter.getVisibility() == View.VISIBLE) {
                            Utils.collapse(binding.lnrFilter);
                        }
                        if (binding.primingContainer.getVisibility() == View.VISIBLE) {
                            Utils.collapse(binding.primingContainer);
                        }
                    }
                } else if (scrollState == ScrollState.DOWN) {
                    if (getParentFragment() != null && getParentFragment() instanceof TeamLeaderBoardFragment) {
                        if (((TeamLeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.GONE) {
                            Utils.expand(((TeamLeaderBoardFragment) getParentFragment()).tabLayout);
                        }
                        if (binding.lnrFilter.getVisibility() == View.GONE) {
                            Utils.expand(binding.lnrFilter);
                        }
                        if (binding.primingContainer.getVisibility() == View.GONE) {
                            Utils.expand(binding.primingContainer);
                        }
                    }
                }
            }
        });
        // The unlock button reports which tab it was tapped from before handing off to the
        // locked-privilege flow. It uses the same order as the data calls: batsman first, then
        // fielder, otherwise bowling.
        binding.viewLock.lnrUnlockPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String source;
                if (batsman) {
                    source = ProPrivilegesSources.TEAM_LEADERBOARD_BAT.getSource();
                } else if (fielder) {
                    source = ProPrivilegesSources.TEAM_LEADERBOARD_FIELD.getSource();
                } else {
                    source = ProPrivilegesSources.TEAM_LEADERBOARD_BOWL.getSource();
                }
                ProExtensionKt.onLockedPrivilegeClick(requireActivity(), source);
            }
        });


    }

    /**
     * Drops the binding so the fragment no longer holds the destroyed view hierarchy.
     * showProPrivilegeAnimation checks for a null binding before using it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Requests one page of the batting leaderboard. nextPage and datetime are null for page one
     * and otherwise come from the last response's page info; isPullToRefresh makes the parser
     * replace the rows instead of appending. Parsing and the adapter update are done by
     * handleBattingLeaderboardResponse, called with no paywall config.
     */
    public final void fetchBattingLeaderboardFromApi(Long nextPage, Long datetime, boolean isPullToRefresh) {
        // Returns at once when the fragment is detached, because the request needs the activity to
        // build its device id argument.
        if (!(TeamLeaderBoardListFragment.this.isAdded() && getActivity() != null)) {
            return;
        }
        // The full-screen progress bar is shown only when no response has arrived since the last
        // request began. With loadmore already true, as on a load-more page, the list is not
        // covered by it.
        if (!loadmore) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        // Cleared before the call, so onLoadMoreRequested cannot start a second page while this
        // one is pending.
        loadmore = false;
        emptyViewVisibility(false);

        // The request is tagged so onStop can cancel it. The filter code is looked up by spinner
        // position, so setData must have filled filterListCode first, or the lookup throws.
        ApiCallManager.enqueue("get_bat_leader_board", NorviRex.apiClient.getTeamBattingLeaderboard(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), teamId,
                        queryMap, filterListCode.get(binding.spinnerFilter.getSelectedItemPosition()), nextPage, datetime)
                , new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                        // The response may arrive after the fragment has detached; in that case
                        // the callback does nothing.
                        if (TeamLeaderBoardListFragment.this.isAdded() && getActivity() != null) {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.rvLeaderBoard.setVisibility(View.VISIBLE);
                            // On an error, loadmore is reopened so a retry can start and the
                            // adapter is put into its load-more failure state. If no rows are
                            // tracked at all, the list is hidden and the empty view is shown.
                            if (errorResponse != null) {
                                loadmore = true;
                                Logger.d("getTeamBattingLeaderboard err " + errorResponse);
                                if (adapter != null) {
                                    adapter.loadMoreFail();

                                }
                                if (itemArrayList.size() <= 0) {
                                    emptyViewVisibility(true);
                                    binding.rvLeaderBoard.setVisibility(View.GONE);
                                }

                            } else {
                                if (TeamLeaderBoardListFragment.this.getActivity() == null) {
                                    return;
                                }
                                // Stored before parsing, so the handler's paging checks read this
                                // response's page info.
                                baseResponse = response;
                                try {
                                    JSONArray jsonArray = response.getJsonArray();
                                    // getJsonArray may throw JSONException. The exception is only
                                    // printed, and loadmore is still reopened below.
                                    handleBattingLeaderboardResponse(jsonArray, isPullToRefresh, null);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                loadmore = true;
                                // A successful response with no rows shows the empty view but
                                // leaves the list visible.
                                if (itemArrayList.isEmpty()) {
                                    emptyViewVisibility(true);
                                }

                            }
                        }
                    }

                });

    }

    /**
     * Follows the same request, error and paging flow as the batting fetch. The difference is that
     * the bowling rows are parsed inline, and spinner positions 0 to 5 decide which stat is made
     * bold.
     */
    public final void fetchBowlingLeaderboardFromApi(Long nextPage, Long datetime, boolean isPullToRefresh) {
        if (!loadmore) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        emptyViewVisibility(false);

        ApiCallManager.enqueue("get_bowl_leader_board", NorviRex.apiClient.getTeamBowlingLeaderboard(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), teamId,
                        queryMap, filterListCode.get(binding.spinnerFilter.getSelectedItemPosition()), nextPage, datetime)
                , new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                        if (TeamLeaderBoardListFragment.this.isAdded() && TeamLeaderBoardListFragment.this.getActivity() != null) {

                            binding.progressBar.setVisibility(View.GONE);
                            binding.rvLeaderBoard.setVisibility(View.VISIBLE);
                            if (errorResponse != null) {
                                loadmore = true;
                                Logger.d("getTeamBowlingLeaderboard err " + errorResponse);
                                if (adapter != null) {
                                    adapter.loadMoreFail();
                                }
                                if (itemArrayList.size() <= 0) {
                                    emptyViewVisibility(true);
                                    binding.rvLeaderBoard.setVisibility(View.GONE);
                                }
                            } else {
                                baseResponse = response;
                                ArrayList<LeaderBoardModel> arrayListTemp = new ArrayList<>();
                                // The body data is a Gson JsonArray. It is serialized and parsed
                                // again as an org.json JSONArray so each row can be read with the
                                // opt methods, which return 0 or an empty string for a missing key
                                // instead of throwing.
                                JsonArray jsonArray = (JsonArray) response.getData();
                                try {
                                    JSONArray mainObject = new JSONArray(jsonArray.toString());
                                    Logger.d("getTeamBowlingLeaderboard " + jsonArray);
                                    // On refresh, the tracked rows are cleared before the loop.
                                    // That way getProgressPercentage sees an empty list at row 0
                                    // and takes that row as the new reference.
                                    if (isPullToRefresh) {
                                        itemArrayList.clear();
                                    }
                                    for (int i = 0; i < mainObject.length(); i++) {
                                        JSONObject jsonObject = mainObject.getJSONObject(i);
                                        LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                                        leaderBoardModel.setPlayerId(jsonObject.optInt("player_id"));
                                        leaderBoardModel.setIsPlayerPro(jsonObject.optInt("is_player_pro"));

                                        leaderBoardModel.setName(jsonObject.optString("name"));
                                        leaderBoardModel.setProfilePhoto(jsonObject.optString("profile_photo"));
                                        leaderBoardModel.setTotalMatch(jsonObject.optString("total_match"));
                                        leaderBoardModel.setTotalInnings(jsonObject.optString("innings"));
                                        leaderBoardModel.setAverage(jsonObject.optString("avg"));
                                        leaderBoardModel.setMaiden(jsonObject.optString("maidens"));
                                        leaderBoardModel.setTotalWickets(jsonObject.optString("total_wickets"));
                                        leaderBoardModel.setBalls(jsonObject.optString("balls"));
                                        leaderBoardModel.setHighestWicket(jsonObject.optString("highest_wicket"));
                                        leaderBoardModel.setEconomy(jsonObject.optString("economy"));
                                        leaderBoardModel.setStrikeRate(jsonObject.optString("SR"));
                                        leaderBoardModel.setTeamName(jsonObject.optString("team_name"));
                                        leaderBoardModel.setAssociationTag(jsonObject.optString("association_tag"));
                                        leaderBoardModel.setRank(jsonObject.optInt("rank"));
                                        // detail is the summary line shown on every row and
                                        // moreDetails is the line inside the expandable panel.
                                        // Both are HTML fragments whose fields are joined by grey
                                        // separators.
                                        String detail = "";
                                        String moreDetails = "";

                                        // Positions 3, 4 and 5 keep Inn, W and Eco plain and
                                        // append the selected stat in bold: SR at 3, HW at 4, M at
                                        // 5. The remaining three of Avg, M, HW and SR go into
                                        // moreDetails, and this branch sets no progress rate.
                                        if (binding.spinnerFilter.getSelectedItemPosition() > 2) {
                                            // The &#160 entities are non-breaking spaces, which
                                            // keep the grey bar attached to its neighbours when
                                            // the line wraps.
                                            detail = "<font color='#191919'>Inn: " + leaderBoardModel.getTotalInnings() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                            detail += "<font color='#191919'>" + getHighlightedText("W: " + leaderBoardModel.getTotalWickets(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";

                                            detail += "<font color='#191919'>" + getHighlightedText("Eco: " + leaderBoardModel.getEconomy(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                            if (binding.spinnerFilter.getSelectedItemPosition() == 3) {
                                                detail += "<font color='#333333'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), true) + "</font>";
                                                moreDetails = "<font color='#191919'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                                moreDetails += "<font color='#191919'>" + getHighlightedText("M: " + leaderBoardModel.getMaiden(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                                moreDetails += "<font color='#191919'>" + getHighlightedText("HW: " + leaderBoardModel.getHighestWicket(), false) + "</font>";

                                            } else if (binding.spinnerFilter.getSelectedItemPosition() == 4) {
                                                detail += "<font color='#333333'>" + getHighlightedText("HW: " + leaderBoardModel.getHighestWicket(), true) + "</font>";
                                                moreDetails = "<font color='#191919'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                                moreDetails += "<font color='#191919'>" + getHighlightedText("M: " + leaderBoardModel.getMaiden(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                                moreDetails += "<font color='#191919'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>";
                                            } else if (binding.spinnerFilter.getSelectedItemPosition() == 5) {
                                                detail += "<font color='#333333'>" + getHighlightedText("M: " + leaderBoardModel.getMaiden(), true) + "</font>";
                                                moreDetails = "<font color='#191919'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                                moreDetails += "<font color='#191919'>" + getHighlightedText("HW: " + leaderBoardModel.getHighestWicket(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                                moreDetails += "<font color='#191919'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>";
                                            }
                                        } else {
                                            // Positions 0, 1 and 2 show Inn, W, Eco and Avg with
                                            // one of them bold and in the alternate font color: W
                                            // at 0, Avg at 1, Eco at 2. Only position 0 gets a
                                            // progress bar, computed from total wickets; the
                                            // others set 0. For example, at position 1 W and Eco
                                            // stay plain while Avg is bold.
                                            leaderBoardModel.setProgressRate(binding.spinnerFilter.getSelectedItemPosition() == 0 ? getProgressPercentage(i, leaderBoardModel.getTotalWickets()) : 0);
                                            detail = "<font color='#191919'>Inn: " + leaderBoardModel.getTotalInnings() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                            detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 0 ? "#333333" : "#191919") + "'>" + getHighlightedText("W: " + leaderBoardModel.getTotalWickets(), binding.spinnerFilter.getSelectedItemPosition() == 0) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                            detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 2 ? "#333333" : "#191919") + "'>" + getHighlightedText("Eco: " + leaderBoardModel.getEconomy(), binding.spinnerFilter.getSelectedItemPosition() == 2) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                            detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 1 ? "#333333" : "#191919") + "'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), binding.spinnerFilter.getSelectedItemPosition() == 1) + "</font>";

                                            // In this branch moreDetails always lists M, HW and
                                            // SR, none of them bold.
                                            moreDetails = "<font color='#191919'>" + getHighlightedText("M: " + leaderBoardModel.getMaiden(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                            moreDetails += "<font color='#191919'>" + getHighlightedText("HW: " + leaderBoardModel.getHighestWicket(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                            moreDetails += "<font color='#191919'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>";
                                        }
                                        leaderBoardModel.setDetail(detail);
                                        leaderBoardModel.setMoreDetails(moreDetails);

                                        leaderBoardModel.setTeamId(jsonObject.optInt("team_id"));

                                        arrayListTemp.add(leaderBoardModel);
                                    }
                                    // First response: the new rows seed itemArrayList, and the
                                    // adapter is built on that list with the current filter code.
                                    // Load-more is then switched on and this fragment is
                                    // registered as the listener. A response without page info has
                                    // only this one page, so the list is marked as ended at once.
                                    if (adapter == null) {
                                        itemArrayList.addAll(arrayListTemp);
                                        adapter = new LeaderBoardAdapter(TeamLeaderBoardListFragment.this.getActivity(), R.layout.raw_leaderboard, itemArrayList, true, false);
                                        adapter.filterType = filterListCode.get(binding.spinnerFilter.getSelectedItemPosition());

                                        adapter.setEnableLoadMore(true);
                                        binding.rvLeaderBoard.setAdapter(adapter);
                                        adapter.setOnLoadMoreListener(TeamLeaderBoardListFragment.this, binding.rvLeaderBoard);
                                        if (baseResponse != null && !baseResponse.hasPage()) {
                                            adapter.loadMoreEnd(true);
                                        }
                                    } else {
                                        // Later responses either replace the data or append it. A
                                        // refresh clears both lists, swaps in the new rows, turns
                                        // load-more back on and scrolls to the top. Otherwise the
                                        // page is appended and the pending load-more is completed.
                                        if (isPullToRefresh) {
                                            adapter.getData().clear();
                                            itemArrayList.clear();
                                            itemArrayList.addAll(arrayListTemp);
                                            adapter.setNewData(arrayListTemp);
                                            adapter.setEnableLoadMore(true);
                                            binding.rvLeaderBoard.scrollToPosition(0);
                                        } else {
                                            adapter.addData(arrayListTemp);
                                            adapter.notifyDataSetChanged();

                                            adapter.loadMoreComplete();
                                        }
                                        // A next page of 0 in the response's page info means the
                                        // server has no further page, so the adapter switches to
                                        // its end state.
                                        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                            adapter.loadMoreEnd(true);
                                        }
                                    }
                                    // Reapplied after each parsed page. It runs only while the
                                    // placement is locked.
                                    showProPrivilegeAnimation();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Reopened even when parsing threw, so a JSON error does not leave
                                // paging blocked.
                                loadmore = true;
                                if (itemArrayList.size() == 0) {
                                    emptyViewVisibility(true);
                                }
                            }
                        }
                    }

                });
    }

    /**
     * Shows the cap message for the current filter next to the tapped cap icon. Every tooltip
     * callback only writes to the log.
     */
    public final void showCapToolTip(View view) {
        Utils.showToolTip(getActivity(), view, getOrangePurpleCapMessage(), new Tooltip.Callback() {
            @Override
            public void onTooltipClose(Tooltip.TooltipView view, boolean fromUser, boolean containsTouch) {
                Logger.d("onTooltipClose fromUser " + fromUser + "   containsTouch  " + containsTouch);
            }

            @Override
            public void onTooltipFailed(Tooltip.TooltipView view) {
                Logger.d("onTooltipFailed");
            }

            @Override
            public void onTooltipHidden(Tooltip.TooltipView view) {
                Logger.d("onTooltipHidden");
            }

            @Override
            public void onTooltipShown(Tooltip.TooltipView view) {
                Logger.d("onTooltipShown");
            }
        });
    }

    /**
     * Picks the message from the selected filter code, ignoring case: MRUNS gives the orange-cap
     * text, MW gives the purple-cap text, and any other code gives an empty string.
     */
    public final String getOrangePurpleCapMessage() {
        if (filterListCode.get(binding.spinnerFilter.getSelectedItemPosition()).toString().equalsIgnoreCase("MRUNS")) {
            return getString(R.string.orange_cap_message);
        } else if (filterListCode.get(binding.spinnerFilter.getSelectedItemPosition()).toString().equalsIgnoreCase("MW")) {
            return getString(R.string.purple_cap_message);
        }
        return "";
    }

    /**
     * Follows the same request, error and paging flow as the bowling fetch, but with fielding
     * fields. Spinner positions 0 to 4 decide the bold stat.
     */
    public final void fetchFieldingLeaderboardFromApi(Long nextPage, Long datetime, boolean isPullToRefresh) {
        if (!loadmore) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        emptyViewVisibility(false);

        ApiCallManager.enqueue("get_field_leader_board", NorviRex.apiClient.getTeamFieldingLeaderboard(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), teamId,
                        queryMap, filterListCode.get(binding.spinnerFilter.getSelectedItemPosition()), nextPage, datetime)
                , new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                        if (TeamLeaderBoardListFragment.this.isAdded() && TeamLeaderBoardListFragment.this.getActivity() != null) {
                            binding.progressBar.setVisibility(View.GONE);
                            binding.rvLeaderBoard.setVisibility(View.VISIBLE);
                            if (errorResponse != null) {
                                loadmore = true;
                                Logger.d("getTeamFieldingLeaderboard err " + errorResponse);
                                if (adapter != null) {
                                    adapter.loadMoreFail();
                                }
                                if (itemArrayList.size() <= 0) {
                                    emptyViewVisibility(true);
                                    binding.rvLeaderBoard.setVisibility(View.GONE);
                                }
                            } else {
                                baseResponse = response;
                                ArrayList<LeaderBoardModel> arrayListTemp = new ArrayList<>();
                                // The data is serialized and parsed again as an org.json array so
                                // missing keys read as 0 or an empty string instead of throwing.
                                JsonArray jsonArray = (JsonArray) response.getData();
                                try {
                                    JSONArray mainObject = new JSONArray(jsonArray.toString());
                                    Logger.d("getTeamFieldingLeaderboard " + jsonArray);
                                    // Clearing before the loop lets row 0 of a refresh become the
                                    // progress reference for total dismissals.
                                    if (isPullToRefresh) {
                                        itemArrayList.clear();
                                    }
                                    for (int i = 0; i < mainObject.length(); i++) {
                                        JSONObject jsonObject = mainObject.getJSONObject(i);
                                        LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                                        leaderBoardModel.setPlayerId(jsonObject.optInt("player_id"));
                                        leaderBoardModel.setIsPlayerPro(jsonObject.optInt("is_player_pro"));

                                        leaderBoardModel.setName(jsonObject.optString("name"));
                                        leaderBoardModel.setProfilePhoto(jsonObject.optString("profile_photo"));
                                        leaderBoardModel.setTotalMatch(jsonObject.optString("total_match"));
                                        leaderBoardModel.setTotalInnings(jsonObject.optString("innings"));
                                        leaderBoardModel.setAverage(jsonObject.optString("avg"));
                                        leaderBoardModel.setCatches(jsonObject.optString("catches"));
                                        leaderBoardModel.setCaughtBehind(jsonObject.optString("caught_behind"));
                                        leaderBoardModel.setRunOuts(jsonObject.optString("run_outs"));
                                        leaderBoardModel.setAssistRunOuts(jsonObject.optString("assist_run_outs"));
                                        leaderBoardModel.setStumpings(jsonObject.optString("stumpings"));
                                        leaderBoardModel.setCaughtAndBowled(jsonObject.optString("caught_and_bowl"));
                                        leaderBoardModel.setTeamName(jsonObject.optString("team_name"));
                                        leaderBoardModel.setDismissal(jsonObject.optString("total_dismissal"));
                                        leaderBoardModel.setAssociationTag(jsonObject.optString("association_tag"));
                                        leaderBoardModel.setRank(jsonObject.optInt("rank"));

                                        String detail = "";
                                        String moreDetails = "";
                                        // Every position other than 2 and 4 shows Mat, Dismissal,
                                        // Catches and R/O with the selected one bold: Dismissal at
                                        // 0, Catches at 1, R/O at 3. Only position 0 gets a
                                        // progress bar, from total dismissals. moreDetails then
                                        // lists C&B, C.B., St. and Asst. R/O.
                                        if (binding.spinnerFilter.getSelectedItemPosition() != 2 && binding.spinnerFilter.getSelectedItemPosition() != 4) {
                                            leaderBoardModel.setProgressRate(binding.spinnerFilter.getSelectedItemPosition() == 0 ? getProgressPercentage(i, leaderBoardModel.getDismissal()) : 0);
                                            detail = "<font color='#191919'>Mat: " + leaderBoardModel.getTotalMatch() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                            detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 0 ? "#333333" : "#191919") + "'>" + getHighlightedText("Dismissal: " + leaderBoardModel.getDismissal(), binding.spinnerFilter.getSelectedItemPosition() == 0) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                            detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 1 ? "#333333" : "#191919") + "'>" + getHighlightedText("Catches: " + leaderBoardModel.getCatches(), binding.spinnerFilter.getSelectedItemPosition() == 1) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                            detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 3 ? "#333333" : "#191919") + "'>" + getHighlightedText("R/O: " + leaderBoardModel.getRunOuts(), binding.spinnerFilter.getSelectedItemPosition() == 3) + "</font>";
                                            moreDetails = "<font color='#191919'>" + getHighlightedText("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                            moreDetails += "<font color='#191919'>" + getHighlightedText("C.B.: " + leaderBoardModel.getCaughtBehind(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                            moreDetails += "<font color='#191919'>" + getHighlightedText("St.: " + leaderBoardModel.getStumpings(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                            moreDetails += "<font color='#191919'>" + getHighlightedText("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), false) + "</font>";


                                        } else {
                                            // At positions 2 and 4 the checks for 0 and 1 are
                                            // false, so Dismissal and Catches stay plain. The bold
                                            // stat is St. at 2 or Asst. R/O at 4. R/O moves into
                                            // moreDetails with the three remaining fields, and no
                                            // progress rate is set.
                                            detail = "<font color='#191919'>Mat: " + leaderBoardModel.getTotalMatch() + "</font><font color='#cccccc'>&#160|&#160</font>";
                                            detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 0 ? "#333333" : "#191919") + "'>" + getHighlightedText("Dismissal: " + leaderBoardModel.getDismissal(), binding.spinnerFilter.getSelectedItemPosition() == 0) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                            detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 1 ? "#333333" : "#191919") + "'>" + getHighlightedText("Catches: " + leaderBoardModel.getCatches(), binding.spinnerFilter.getSelectedItemPosition() == 1) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                                            if (binding.spinnerFilter.getSelectedItemPosition() == 2) {
                                                detail += "<font color='#333333'>" + getHighlightedText("St.: " + leaderBoardModel.getStumpings(), true) + "</font>";
                                                moreDetails = "<font color='#191919'>" + getHighlightedText("R/O: " + leaderBoardModel.getRunOuts(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                                moreDetails += "<font color='#191919'>" + getHighlightedText("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                                moreDetails += "<font color='#191919'>" + getHighlightedText("C.B.: " + leaderBoardModel.getCaughtBehind(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                                moreDetails += "<font color='#191919'>" + getHighlightedText("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), false) + "</font>";

                                            } else if (binding.spinnerFilter.getSelectedItemPosition() == 4) {
                                                detail += "<font color='#333333'>" + getHighlightedText("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), true) + "</font>";
                                                moreDetails = "<font color='#191919'>" + getHighlightedText("R/O: " + leaderBoardModel.getRunOuts(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                                moreDetails += "<font color='#191919'>" + getHighlightedText("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                                moreDetails += "<font color='#191919'>" + getHighlightedText("C.B.: " + leaderBoardModel.getCaughtBehind(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                                                moreDetails += "<font color='#191919'>" + getHighlightedText("St.: " + leaderBoardModel.getStumpings(), false) + "</font>";
                                            }
                                        }
                                        leaderBoardModel.setDetail(detail);
                                        leaderBoardModel.setMoreDetails(moreDetails);
                                        leaderBoardModel.setTeamId(jsonObject.optInt("team_id"));

                                        arrayListTemp.add(leaderBoardModel);
                                    }
                                    // Adapter creation, refresh, append and end-of-list handling
                                    // match the bowling path.
                                    if (adapter == null) {
                                        itemArrayList.addAll(arrayListTemp);
                                        adapter = new LeaderBoardAdapter(TeamLeaderBoardListFragment.this.getActivity(), R.layout.raw_leaderboard, itemArrayList, true, false);
                                        adapter.filterType = filterListCode.get(binding.spinnerFilter.getSelectedItemPosition());

                                        adapter.setEnableLoadMore(true);
                                        binding.rvLeaderBoard.setAdapter(adapter);
                                        adapter.setOnLoadMoreListener(TeamLeaderBoardListFragment.this, binding.rvLeaderBoard);
                                        if (baseResponse != null && !baseResponse.hasPage()) {
                                            adapter.loadMoreEnd(true);
                                        }
                                    } else {
                                        if (isPullToRefresh) {
                                            adapter.getData().clear();
                                            itemArrayList.clear();
                                            itemArrayList.addAll(arrayListTemp);
                                            adapter.setNewData(arrayListTemp);
                                            adapter.setEnableLoadMore(true);
                                            binding.rvLeaderBoard.scrollToPosition(0);
                                        } else {
                                            adapter.addData(arrayListTemp);
                                            adapter.notifyDataSetChanged();

                                            adapter.loadMoreComplete();
                                        }
                                        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                                            adapter.loadMoreEnd(true);
                                        }
                                    }
                                    // Reapplied after each parsed page; it runs only while the
                                    // placement is locked.
                                    showProPrivilegeAnimation();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Reopened even after a parse error, so paging is not left
                                // blocked.
                                loadmore = true;
                                if (itemArrayList.size() == 0) {
                                    emptyViewVisibility(true);
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Wraps the text in bold tags when highlight is true. For example, ("SR: 142.5", true) gives
     * "<b>SR: 142.5</b>"; with false the text is returned unchanged.
     */
    private String getHighlightedText(String str, boolean highlight) {
        return highlight ? "<b>" + str + "</b>" : str;
    }

    /**
     * Showing the empty state also resets its image and title and hides its detail line, so it
     * looks the same whichever path revealed it. Hiding it changes only the root's visibility.
     */
    private void emptyViewVisibility(boolean isEmpty) {
        if (!isEmpty) {
            binding.viewEmpty.getRoot().setVisibility(View.GONE);
        } else {
            binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);
            binding.viewEmpty.ivImage.setImageResource(R.drawable.leaderboard_blankstate);
            binding.viewEmpty.tvTitle.setText(R.string.team_leaderbord_blank_stat);
            binding.viewEmpty.tvDetail.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for batting data. The paywall manager checks the TEAM_LEADERBOARD placement.
     * When locked, the list is filled with sample data and the config is kept for the lock view;
     * when unlocked, a live fetch runs with the same paging arguments. The priming container is
     * passed to the manager along with the activity.
     */
    public void getBattingLeaderboard(Long nextPage, Long datetime, boolean isPullToRefresh) {
        if (isAdded() && getActivity() != null) {
            PaywallConfigManager.INSTANCE.handlePaywallFlow(requireActivity(), PaywallPlacements.TEAM_LEADERBOARD, binding.primingContainer, new PaywallFlowCallback() {
                @Override
                public void onLocked(PaywallConfig config) {
                    loadLeaderboardFromAssets(config);
                }

                @Override
                public void onUnlocked(PaywallPrimingCardView card) {
                    fetchBattingLeaderboardFromApi(nextPage, datetime, isPullToRefresh);
                }
            });
        }
    }

    /**
     * Bowling data goes through the same paywall gate. Its locked path uses
     * loadLeaderboardFromAssets, which parses the sample with the batting handler.
     */
    public void getBowlingLeaderboard(Long nextPage, Long datetime, boolean isPullToRefresh) {
        if(isAdded() && getActivity() != null) {
            PaywallConfigManager.INSTANCE.handlePaywallFlow(requireActivity(), PaywallPlacements.TEAM_LEADERBOARD, binding.primingContainer, new PaywallFlowCallback() {
                @Override
                public void onLocked(PaywallConfig config) {
                    loadLeaderboardFromAssets(config);
                }

                @Override
                public void onUnlocked(PaywallPrimingCardView card) {
                    fetchBowlingLeaderboardFromApi(nextPage, datetime, isPullToRefresh);
                }
            });
        }
    }

    /**
     * Fielding data goes through the same paywall gate. Its locked path also ends in the batting
     * handler, via loadLeaderboardFromAssets.
     */
    public void getFieldingLeaderboard(Long nextPage, Long datetime, boolean isPullToRefresh) {
        if(isAdded() && getActivity() != null) {
            PaywallConfigManager.INSTANCE.handlePaywallFlow(requireActivity(), PaywallPlacements.TEAM_LEADERBOARD, binding.primingContainer, new PaywallFlowCallback() {
                @Override
                public void onLocked(PaywallConfig config) {
                    loadLeaderboardFromAssets(config);
                }

                @Override
                public void onUnlocked(PaywallPrimingCardView card) {
                    fetchFieldingLeaderboardFromApi(nextPage, datetime, isPullToRefresh);
                }
            });
        }
    }

    /**
     * Called by the adapter when the list nears its end. A page is requested only if no request is
     * pending and the last response reports a next page. That response's next page number and
     * datetime are passed on, with refresh off so the rows are appended.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested");
        if (loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            if (batsman) {
                Logger.d("Load more");
                getBattingLeaderboard(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            } else if (fielder) {
                getFieldingLeaderboard(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            } else {
                getBowlingLeaderboard(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            }

        } else {
            // Otherwise the adapter is switched to its end state after 1500 ms on the calling
            // thread's looper. The adapter is checked first because it may not exist yet.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (((Spinner) parent).getId()) {
            case R.id.spinnerFilter:
                // The stat spinner's first callback is skipped because setData has already issued
                // the first request. Every later change reloads page one as a refresh through the
                // paywall gate.
                if (initSpinListener) {
                    initSpinListener = false;
                } else {
                    if (batsman) {
                        isForFilterBattingTeam = false;
                        Logger.d("On iTem select");
                        getBattingLeaderboard(null, null, true);
                    } else if (fielder) {
                        isForFilterBowlerTeam = false;
                        getFieldingLeaderboard(null, null, true);
                    } else {
                        isForFilterBowlerTeam = false;
                        getBowlingLeaderboard(null, null, true);
                    }

                    // Keeps the adapter's filterType in step with the spinner. The reload started
                    // above read its filter code straight from the spinner position.
                    if (adapter != null) {
                        adapter.filterType = filterListCode.get(binding.spinnerFilter.getSelectedItemPosition());
                    }
                }

                break;
            // A team-filter change reloads page one as a refresh, without the first-callback skip
            // used by the stat spinner.
            case R.id.spinnerFilterTeam:
                if (batsman) {
                    isForFilterBattingTeam = true;
                    Logger.d("On iTem select");
                    getBattingLeaderboard(null, null, true);
                } else if (fielder) {
                    isForFilterBowlerTeam = true;
                    getFieldingLeaderboard(null, null, true);
                } else {
                    isForFilterBowlerTeam = true;
                    getBowlingLeaderboard(null, null, true);
                }
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {

    }

    /**
     * Cancels the requests under all three tags, whichever tab this fragment shows, before the
     * superclass handles the stop.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_bat_leader_board");
        ApiCallManager.cancelCall("get_bowl_leader_board");
        ApiCallManager.cancelCall("get_field_leader_board");
        super.onStop();
    }

    /**
     * Must be called after onCreateView, because it uses the binding. It stores the team, query
     * and membership flag, shows the progress bar and spinner, and resets the tracked rows. It
     * then loads the labels and codes for the tab, installs the spinner adapter and requests page
     * one as a refresh. The initial selection the spinner reports to the listener attached here is
     * absorbed by initSpinListener.
     */
    public void setData(int teamId, Map queryMap, boolean isUserPartOfTeam) {

        this.teamId = teamId;
        this.queryMap = queryMap;
        this.isUserPartOfTeam = isUserPartOfTeam;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.spinnerFilter.setVisibility(View.VISIBLE);
        binding.spinnerFilter.setOnItemSelectedListener(this);

        // Clearing first means the progress baseline, the empty checks and the sample-data guard
        // do not see rows left over from an earlier call.
        itemArrayList.clear();

        if (batsman) {
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilterCode));
            setSpinAdapter();

            Logger.d("Setdata");
            getBattingLeaderboard(null, null, true);
        } else if (fielder) {
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilterCode));
            setSpinAdapter();

            getFieldingLeaderboard(null, null, true);
        } else {
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilterCode));
            setSpinAdapter();

            getBowlingLeaderboard(null, null, true);
        }

    }

    /**
     * Binds the current filterList to the stat spinner, with one layout for the closed item and
     * another for the drop-down rows. filterList must already be set.
     */
    public final void setSpinAdapter() {
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.raw_spinner_item_chart, filterList);
        arrayAdapter.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        binding.spinnerFilter.setAdapter(arrayAdapter);
    }

    /**
     * Returns 100 for row 0 of an empty list and remembers that row's value in firstValue. Every
     * other row is scored by Utils.countLeaderBoard against the remembered value. For example, on
     * a refresh with runs "500" then "250", the first call returns 100 and keeps "500", and the
     * second passes "500" and "250" to countLeaderBoard. On a load-more page itemArrayList is not
     * empty, so its row 0 is scored against the earlier value.
     */
    public final int getProgressPercentage(int position, String valueWinning) {
        if (position == 0 && itemArrayList.size() == 0) {
            this.firstValue = valueWinning;
            return 100;
        } else
            return Utils.countLeaderBoard(this.firstValue, valueWinning);
    }

    /**
     * Parses batting rows from either a live response or the bundled sample. It builds their HTML
     * detail lines for the selected filter, updates the adapter, then applies the lock view.
     * config is null for live data and holds the locked placement's config for sample data. The
     * progress bar is hidden first in every case, even when the array is null.
     */
    public final void handleBattingLeaderboardResponse(JSONArray mainObject, boolean isPullToRefresh, PaywallConfig config) {
        binding.progressBar.setVisibility(View.GONE);
        ArrayList<LeaderBoardModel> arrayListTemp = new ArrayList<>();

        try {
            Logger.d("getTeamBattingLeaderboard " + mainObject);
            // On refresh the rows are cleared before the loop, so row 0 becomes the new progress
            // reference for total runs.
            if (isPullToRefresh) {
                itemArrayList.clear();
            }
            // optJSONArray yields null when the sample has no such key. Nothing further is done
            // then, so neither the adapter nor the lock view changes.
            if (mainObject != null) {
                for (int i = 0; i < mainObject.length(); i++) {
                    JSONObject jsonObject = mainObject.getJSONObject(i);
                    LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                    leaderBoardModel.setPlayerId(jsonObject.optInt("player_id"));
                    leaderBoardModel.setIsPlayerPro(jsonObject.optInt("is_player_pro"));

                    leaderBoardModel.setName(jsonObject.optString("name"));
                    leaderBoardModel.setProfilePhoto(jsonObject.optString("profile_photo"));
                    leaderBoardModel.setTotalMatch(jsonObject.optString("total_match"));
                    leaderBoardModel.setTotalInnings(jsonObject.optString("innings"));
                    leaderBoardModel.setTotalRuns(jsonObject.optString("total_runs"));
                    leaderBoardModel.setHighestRun(jsonObject.optString("highest_run"));
                    leaderBoardModel.setAverage(jsonObject.optString("average"));
                    leaderBoardModel.setStrikeRate(jsonObject.optString("strike_rate"));
                    leaderBoardModel.setNotOut(jsonObject.optString("not_out"));
                    leaderBoardModel.setSixes(jsonObject.optString("6s"));
                    leaderBoardModel.setFours(jsonObject.optString("4s"));
                    leaderBoardModel.setFifties(jsonObject.optString("50s"));
                    leaderBoardModel.setCenturies(jsonObject.optString("100s"));
                    leaderBoardModel.setTeamName(jsonObject.optString("team_name"));
                    leaderBoardModel.setAssociationTag(jsonObject.optString("association_tag"));
                    leaderBoardModel.setHighestRunNotOut(jsonObject.optString("highest_run_with_not_out"));
                    leaderBoardModel.setRank(jsonObject.optInt("rank"));

                    String detail = "";
                    String moreDetails = "";
                    // Positions 1, 4, 5, 6 and 7 keep Inn, Runs and Avg plain, and moreDetails
                    // starts with SR and N/O. One bold stat is then appended to detail: HS at 1,
                    // 6s at 4, 4s at 5, 50s at 6, 100s at 7. The other four of HS, 6s, 4s, 50s and
                    // 100s follow in moreDetails, and no progress rate is set.
                    if (binding.spinnerFilter.getSelectedItemPosition() == 1 || binding.spinnerFilter.getSelectedItemPosition() == 4 || binding.spinnerFilter.getSelectedItemPosition() == 5 || binding.spinnerFilter.getSelectedItemPosition() == 6 || binding.spinnerFilter.getSelectedItemPosition() == 7) {
                        detail = "<font color='#191919'> Inn: " + leaderBoardModel.getTotalInnings() + "</font><font color='#cccccc'>&#160|&#160</font>";
                        detail += "<font color='#191919'>" + getHighlightedText("Runs: " + leaderBoardModel.getTotalRuns(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";

                        detail += "<font color='#191919'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                        moreDetails = "<font color='#191919'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                        moreDetails += "<font color='#191919'> N/O: " + leaderBoardModel.getNotOut() + "</font><font color='#cccccc'>&#160|&#160</font>";


                        if (binding.spinnerFilter.getSelectedItemPosition() == 1) {
                            // HS joins the highest score and the highest_run_with_not_out value
                            // with no separator between them.
                            detail += "<font color='#000000'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), true) + "</font>";
                            moreDetails += "<font color='#191919'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                            moreDetails += "<font color='#191919'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                            moreDetails += "<font color='#191919'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                            moreDetails += "<font color='#191919'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";
                        } else if (binding.spinnerFilter.getSelectedItemPosition() == 4) {
                            detail += "<font color='#191919'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), true) + "</font>";
                            moreDetails += "<font color='#000000'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";

                            moreDetails += "<font color='#191919'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                            moreDetails += "<font color='#191919'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                            moreDetails += "<font color='#191919'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";
                        } else if (binding.spinnerFilter.getSelectedItemPosition() == 5) {
                            detail += "<font color='#191919'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), true) + "</font>";
                            moreDetails += "<font color='#000000'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";

                            moreDetails += "<font color='#191919'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                            moreDetails += "<font color='#191919'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                            moreDetails += "<font color='#191919'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";
                        } else if (binding.spinnerFilter.getSelectedItemPosition() == 6) {
                            detail += "<font color='#191919'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), true) + "</font>";
                            moreDetails += "<font color='#000000'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";

                            moreDetails += "<font color='#191919'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                            moreDetails += "<font color='#191919'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                            moreDetails += "<font color='#191919'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";
                        } else if (binding.spinnerFilter.getSelectedItemPosition() == 7) {
                            detail += "<font color='#191919'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), true) + "</font>";
                            moreDetails += "<font color='#000000'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";

                            moreDetails += "<font color='#191919'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                            moreDetails += "<font color='#191919'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                            moreDetails += "<font color='#191919'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font>";
                        }

                    } else {
                        // Positions 0, 2 and 3 show Inn, Runs, Avg and SR with one of them bold:
                        // Runs at 0, SR at 2, Avg at 3. Only position 0 gets a progress bar, from
                        // total runs. For example, at position 3 Avg is bold in the alternate
                        // color, Runs and SR stay plain, and progressRate is 0.
                        leaderBoardModel.setProgressRate(binding.spinnerFilter.getSelectedItemPosition() == 0 ? getProgressPercentage(i, leaderBoardModel.getTotalRuns()) : 0);
                        detail = "<font color='#191919'> Inn: " + leaderBoardModel.getTotalInnings() + "</font><font color='#cccccc'>&#160|&#160</font>";
                        detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 0 ? "#000000" : "#191919") + "'>" + getHighlightedText("Runs: " + leaderBoardModel.getTotalRuns(), binding.spinnerFilter.getSelectedItemPosition() == 0) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                        detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 3 ? "#000000" : "#191919") + "'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), binding.spinnerFilter.getSelectedItemPosition() == 3) + "</font>" + "<font color='#cccccc'>&#160|&#160</font>";
                        detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 2 ? "#000000" : "#191919") + "'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), binding.spinnerFilter.getSelectedItemPosition() == 2) + "</font>";

                        // In this branch moreDetails always lists HS, N/O, 6s, 4s, 50s and 100s,
                        // none of them bold.
                        moreDetails = "<font color='#191919'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                        moreDetails += "<font color='#191919'> N/O: " + leaderBoardModel.getNotOut() + "</font><font color='#cccccc'>&#160|&#160</font>";

                        moreDetails += "<font color='#191919'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                        moreDetails += "<font color='#191919'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                        moreDetails += "<font color='#191919'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font><font color='#cccccc'>&#160|&#160</font>";
                        moreDetails += "<font color='#191919'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";

                    }

                    leaderBoardModel.setDetail(detail);
                    leaderBoardModel.setMoreDetails(moreDetails);
                    leaderBoardModel.setTeamId(jsonObject.optInt("team_id"));

                    arrayListTemp.add(leaderBoardModel);

                }

                // First time through, the rows seed itemArrayList and the adapter is built, given
                // the current filter code and hooked to this fragment for load-more. A response
                // without page info ends the list at once; for sample data, baseResponse is
                // whatever the last live response left there.
                if (adapter == null) {
                    Logger.d("NEW ADAPTER SET");
                    itemArrayList.addAll(arrayListTemp);
                    adapter = new LeaderBoardAdapter(TeamLeaderBoardListFragment.this.getActivity(), R.layout.raw_leaderboard, itemArrayList, true, false);
                    adapter.filterType = filterListCode.get(binding.spinnerFilter.getSelectedItemPosition());
                    adapter.setEnableLoadMore(true);
                    binding.rvLeaderBoard.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(TeamLeaderBoardListFragment.this, binding.rvLeaderBoard);
                    if (baseResponse != null && !baseResponse.hasPage()) {
                        adapter.loadMoreEnd(true);
                    }
                } else {
                    // A refresh clears both lists, swaps in the new rows, turns load-more back on
                    // and scrolls to the top. Otherwise the page is appended and the pending
                    // load-more is completed.
                    if (isPullToRefresh) {
                        adapter.getData().clear();
                        itemArrayList.clear();
                        itemArrayList.addAll(arrayListTemp);
                        adapter.setNewData(arrayListTemp);
                        adapter.setEnableLoadMore(true);
                        binding.rvLeaderBoard.scrollToPosition(0);
                    } else {
                        adapter.addData(arrayListTemp);
                        adapter.loadMoreComplete();
                    }
                    // A next page of 0 in the stored response means there is no further page, so
                    // the adapter is put into its end state.
                    if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                        adapter.loadMoreEnd(true);
                    }
                }

                // Runs after the adapter is in place. setLockView receives the list, the lock
                // overlay, the config (null for live data), the placement and isUserPartOfTeam.
                if (isAdded() && getActivity() != null) {
                    PaywallConfigManagerKt.setLockView(getActivity(), binding.rvLeaderBoard, binding.viewLock, config, PaywallPlacements.TEAM_LEADERBOARD, isUserPartOfTeam);
                    showProPrivilegeAnimation();
                }

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when the manager returns a config for the locked placement and the view still
     * exists.
     */
    private void showProPrivilegeAnimation() {
        if (PaywallConfigManager.INSTANCE.getPaywallConfigIfLocked(PaywallPlacements.TEAM_LEADERBOARD) != null && binding != null) {
            CommonUtilsKt.setProPrivilegeAnimation(false, binding.viewProPrivilege.getRoot(), binding.viewProPrivilege.lottieProPrivilege, binding.viewProPrivilege.lottieShimmer, true);
        }
    }

    // While the placement is locked, the list is filled from bundled sample data.
    public final void loadLeaderboardFromAssets(PaywallConfig config) {
        // Returns when the fragment is detached, because the asset read needs the activity.
        if (!isAdded() || getActivity() == null) return;
        // Sample rows are read only into an empty list, so they never mix with rows already shown.
        // The read is asynchronous and its result reaches the lambda below.
        if (itemArrayList.isEmpty()) {
            PaywallConfigManagerKt.readJsonFromAssetsAsync(requireActivity(), "sample_response.json", PaywallPlacements.TEAM_LEADERBOARD.getType(), response -> {
                // Only a JSONObject result is used. Its team_leaderboard_data array is parsed as a
                // refresh with the config, whatever the tab mode, so bowling and fielding tabs
                // also show batting-shaped sample rows.
                if (response instanceof JSONObject) {
                    JSONArray teamLeaderboardDataArray = ((JSONObject) response).optJSONArray("team_leaderboard_data");

                    handleBattingLeaderboardResponse(teamLeaderboardDataArray, true, config);
                }

                // The Kotlin callback type requires Unit as its return value.
                return Unit.INSTANCE;
            });
        }
    }
}
