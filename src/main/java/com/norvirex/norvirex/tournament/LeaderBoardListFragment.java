/*
 * Shows one leaderboard tab (batting, bowling, fielding or MVP, fixed by the StateType argument)
 * for a tournament or an association, in a RecyclerView filled from paged API calls or, when the
 * paywall reports the placement locked, from a bundled sample response. The host calls setData or
 * setAssociationLeaderBoardData after the view exists; these fill the spinners and start the first
 * load. Later spinner changes start refreshing loads through onItemSelected, and the list footer
 * asks for further pages through onLoadMoreRequested. Each get*Leaderboard method sends scorers
 * straight to its fetch*FromApi method and routes everyone else through PaywallConfigManager
 * first. The reply callbacks parse JSON into LeaderBoardModel rows with HTML detail strings, mix
 * in ad rows and a challenge card, and share itemArrayList, adapter, baseResponse, isLoading and
 * loadmore as paging state.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.observablescrollview.ObservableScrollViewCallbacks;
import com.norvirex.android.observablescrollview.ScrollState;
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
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.databinding.FragmentLeaderboardBinding;
import com.norvirex.norvirex.marketplace.OnCallBackResponse;
import com.norvirex.norvirex.model.ChallengesData;
import com.norvirex.norvirex.model.LeaderBoardMatchInfo;
import com.norvirex.norvirex.model.LeaderBoardModel;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.PaywallConfig;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.player.MiniProfileSources;
import com.norvirex.norvirex.player.PlayerMiniProfileDialogFragmentKt;
import com.norvirex.norvirex.scorecard.MatchMVPPlayerAdapter;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One object serves both listener roles: the list adapters call onLoadMoreRequested when the
 * footer comes into view, and every filter spinner gets this fragment as its selection listener,
 * so onItemSelected tells them apart by view id. The StateType in the arguments fixes which
 * leaderboard an instance shows for its whole life.
 */
public class LeaderBoardListFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        AdapterView.OnItemSelectedListener {

    /**
     * Rows for the batting, bowling and fielding tabs: player rows plus ad rows (item type 2) and
     * the challenge card (item type 3), so an index here is not a rank. Each reply builds a
     * tempList and then clears, fills or appends to this list; its size also drives the ad spacing
     * in addBannerAds and the top-row check in getProgressPercentage.
     */
    public ArrayList<LeaderBoardModel> itemArrayList = new ArrayList<>();

    /**
     * Built by the first successful non-MVP reply and kept afterwards; later replies either
     * replace its data (refresh) or append a page. A null adapter is how the reply handlers
     * recognise a first load.
     */
    public LeaderBoardAdapter adapter;
    public LinearLayoutManager mLayoutManager;

    /**
     * Set by setData; only its ball type is read, as the ball-type argument for getChallengesData,
     * with "-1" sent while it is null, as it is when only setAssociationLeaderBoardData has run.
     */
    public TournamentModel tournamentModel;
    /**
     * Set by onItemSelected: false after a change of the sort spinner, true after a team,
     * tournament or type change. Fielding and bowling share isForFilterBowlerTeam.
     */
    public boolean isForFilterBattingTeam, isForFilterBowlerTeam, isForFilterMvpTeam;
    /**
     * Handed to PaywallConfigManagerKt.setLockView when the batting handler draws the lock state.
     */
    public boolean isUserPartOfTournament;
    /**
     * filterList holds the sort spinner's labels and filterListCode the codes sent to the API and
     * the PDF URL, both read by the spinner's selected position, so the two lists must have the
     * same length and order. They come from resource arrays in setData or from the server's
     * title/value pairs in setFilterData.
     */
    public List filterList;
    public List filterListCode;
    /**
     * Last successful leaderboard reply; its page info (next page and datetime) feeds
     * onLoadMoreRequested, and a next-page value of 0 or a reply without page info closes the
     * footer.
     */
    public BaseResponse baseResponse;
    /**
     * Tab heading chosen in setData from a string resource for each StateType.
     */
    public String title;


    /**
     * Rows of the MVP tab, rebuilt on every MVP reply; may contain one ad row added by
     * addBannerAdsMVP.
     */
    public ArrayList<MVPPLayerModel> mvpPlayers = new ArrayList<>();

    /**
     * Replaced by a new adapter on every MVP reply; the MVP click handlers read rows from it at
     * tap time.
     */
    public MatchMVPPlayerAdapter mvpPlayerAdapter;

    /**
     * Sent as-is in the batting, bowling and fielding requests and in the non-MVP PDF URLs; -1
     * unless changed from outside.
     */
    public int ballType = -1;
    /**
     * Challenge card payload kept after its first successful load, so setChallengesData can put
     * the card back after each refresh rebuilds the list.
     */
    public ChallengesData challengeData;

    /**
     * Lets onItemSelected ignore the first selection event from the sort spinner; cleared there
     * and never set back.
     */
    public boolean initSpinListener = true;
    /**
     * Non-null only between onCreateView and onDestroyView; asynchronous callbacks check isAdded
     * before using it.
     */
    public FragmentLeaderboardBinding binding;
    /**
     * Allows one batting, bowling or fielding request at a time: set when a request starts and
     * cleared in its callback, and new fetches return at once while it is true.
     */
    public boolean isLoading = false;

    /**
     * Team names and ids as parallel lists supplied by the host. Spinner position 0 means all
     * teams and sends -1; any other position sends the id at the same index parsed as an integer,
     * for example position 2 sends listOfAllTeamIds.get(2).
     */
    public ArrayList listOfAllTeam = new ArrayList();
    public ArrayList listOfAllTeamIds = new ArrayList();
    /**
     * Batting-hand or bowling-style labels and ids from setBattingBowlingTypeFilterData; when the
     * spinner has no selection the requests send "-1".
     */
    public ArrayList battingBowlingTypeFilterNameList = new ArrayList();
    public ArrayList battingBowlingTypeFilterIds = new ArrayList();

    public ArrayList listOfAllTournament = new ArrayList();
    public ArrayList listOfAllTournamentIds = new ArrayList();

    /**
     * Replaced in onCreateView by the intent extra or GlobalConstant.ASSOCIATION_ID, and again by
     * setAssociationLeaderBoardData.
     */
    public String associationId = "-1";
    /**
     * Empty until setAssociationLeaderBoardData sets them; sent unchanged in the batting, bowling
     * and fielding requests.
     */
    public String associationYearId = "";
    public String categoryIds = "";
    /**
     * Tournament selection used in place of tournamentId while isAssociationLeaderBoard is true;
     * the MVP request sends "0" if it is still null.
     */
    public String tournamentIds = null;
    /**
     * Switches the whole fragment into association mode: requests send tournamentIds, mini
     * profiles get the association source, paywall-visit logging and per-match fetches are
     * skipped, and the batting and bowling adapters get false as their last argument.
     */
    public boolean isAssociationLeaderBoard = false;
    /**
     * Read from the arguments in onCreateView and compared with equals everywhere; any value other
     * than BATTING, FIELDING or MVP takes the bowling branches, and a null would fail at the first
     * comparison.
     */
    public StateType type;
    /**
     * HTML separator placed between stats in the detail strings: a vertical bar padded with
     * non-breaking spaces inside a font tag.
     */
    public String strDevider = "<font color='#cccccc'>&#160|&#160</font>";

    /**
     * Read from the host's intent in onCreateView, 0 when the extra is missing; used outside
     * association mode and by the match-info and PDF calls.
     */
    public int tournamentId;
    /**
     * False while a leaderboard request is running and true once any reply has come back; decides
     * both whether the full-screen progress bar shows and whether onLoadMoreRequested may ask for
     * a page.
     */
    public boolean loadmore;
    /**
     * Message and help link from the last MVP reply; emptyViewVisibility shows the message as HTML
     * and opens the link when it is tapped.
     */
    public String mvpErrorMsg;
    public String mvpLink;

    /**
     * Stores the StateType in the arguments Bundle under "extra_type", where onCreateView reads it
     * back; Fragment arguments are restored when the system recreates the fragment, so the tab
     * type survives recreation.
     */
    public static LeaderBoardListFragment newInstance(StateType state) {
        LeaderBoardListFragment fragment = new LeaderBoardListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("extra_type", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLeaderboardBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // The tournament id comes from the host activity's intent, not from the arguments, so
        // every tab in the same activity shares it.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        // An explicit "association_id" extra wins; otherwise the global association constant is
        // turned into a string.
        if (getActivity().getIntent().hasExtra("association_id")) {
            associationId = getActivity().getIntent().getStringExtra("association_id");
        } else {
            associationId = GlobalConstant.ASSOCIATION_ID + "";
        }
        // Must be read before bindWidgetEventHandler below, which branches on it.
        type = (StateType) getArguments().getSerializable("extra_type");
        mLayoutManager = new LinearLayoutManager(getActivity());
        binding.rvLeaderBoard.setLayoutManager(mLayoutManager);

        // Opens mvpLink, which fetchMVPFromApi fills from the reply's help link; until an MVP
        // reply arrives it is still null.
        binding.tvMvpCalculation.setOnClickListener(view1 -> {
            Utils.openDefaultAppBrowser(getActivity(), mvpLink);
        });


        // Ties scroll gestures to the surrounding chrome: when a gesture ends as ScrollState.UP
        // the parent's tabs, the filter bar and the priming container collapse, and on
        // ScrollState.DOWN they expand again.
        binding.rvLeaderBoard.addScrollViewCallbacks(new ObservableScrollViewCallbacks() {
            @Override
            public void onScrollChanged(int i, boolean b, boolean b1) {

            }

            @Override
            public void onDownMotionEvent() {
            }

            @Override
            public void onUpOrCancelMotionEvent(ScrollState scrollState) {
                Logger.d("onUpOrCancelMotionEvent " + scrollState);
                // Each collapse is guarded by a VISIBLE check and each expand by a GONE check, so
                // repeated gestures in one direction don't call Utils.collapse or Utils.expand
                // again on a view already in that state. Nothing happens unless the parent is a
                // LeaderBoardFragment.
                if (scrollState == ScrollState.UP) {
                    if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {

                        if (((LeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.VISIBLE)
                            Utils.collapse(((LeaderBoardFragment) getParentFragment()).tabLayout);
                        if (binding.lnrFilter.getVisibility() == View.VISIBLE)
                            Utils.collapse(binding.lnrFilter);

                        if (binding.primingContainer.getVisibility() == View.VISIBLE)
                            Utils.collapse(binding.primingContainer);

                    }
                } else if (scrollState == ScrollState.DOWN) {
                    if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {

                        if (((LeaderBoardFragment) getParentFragment()).tabLayout.getVisibility() == View.GONE)
                            Utils.expand(((LeaderBoardFragment) getParentFragment()).tabLayout);
                        if (binding.lnrFilter.getVisibility() == View.GONE)
                            Utils.expand(binding.lnrFilter);

                        if (binding.primingContainer.getVisibility() == View.GONE)
                            Utils.expand(binding.primingContainer);

                    }

                }
            }
        });

        // Registered once per view, so the listeners match this tab's type; they read the adapters
        // at tap time, because those are created only when data arrives.
        bindWidgetEventHandler();

        return view;
    }

    /**
     * Chooses one item-touch listener set by tab: MVP rows toggle a detail panel or pick a hero,
     * fielding rows expand without any further request, and batting plus every other type expand
     * with a delayed per-match fetch. Inside the callbacks a parameter named adapter shadows the
     * field, which is why the field is reached as LeaderBoardListFragment.this.adapter.
     */
    private void bindWidgetEventHandler() {
        if (type.equals(StateType.MVP)) {
            binding.rvLeaderBoard.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter,
                                              @NonNull View view, int position) {
                    // In the hero-selection screen a tap selects instead of expanding: the adapter
                    // marks the row and the activity receives the chosen player.
                    if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                        mvpPlayerAdapter.setPlayerSelect(position);
                        MVPPLayerModel mvpPlayerModel = mvpPlayerAdapter.getData().get(position);
                        // setTournamentHero takes a LeaderBoardModel, so the MVP row's team name,
                        // player id, name and photo are copied into a fresh one; no other stats
                        // are carried over.
                        LeaderBoardModel playerModel = new LeaderBoardModel();
                        playerModel.setTeamName(mvpPlayerModel.getTeamName());
                        playerModel.setPlayerId(mvpPlayerModel.getPlayerId());
                        playerModel.setName(mvpPlayerModel.getName());
                        playerModel.setProfilePhoto(mvpPlayerModel.getProfilePhoto());
                        ((TournamentHeroesSelectionActivity) getActivity()).setTournamentHero(playerModel);
                        return;
                    } else {
                        // getViewByPosition returns null when the row has no bound view, for
                        // example after it has scrolled off screen, and the tap is then ignored.
                        if (mvpPlayerAdapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.layDetail) == null)
                            return;

                        // The panel's own visibility is the state here: GONE expands it and
                        // anything else collapses it. Unlike the other tabs, nothing is stored on
                        // the MVP model, so a recycled row does not remember being open.
                        if (mvpPlayerAdapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.layDetail) != null && mvpPlayerAdapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.layDetail).getVisibility() == View.GONE)
                            Utils.expand(mvpPlayerAdapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.layDetail));
                        else
                            Utils.collapse(mvpPlayerAdapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.layDetail));
                    }
                }

                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                                             @NonNull View view, int position) {
                    // Tapping the photo opens a mini profile that receives the ids of every row in
                    // the MVP adapter together with the tapped player's id; the source tag tells
                    // association boards from tournament boards. The casts to Function1 let the
                    // Java method references reach the Kotlin getPlayerIds helper.
                    if (view.getId() == R.id.img_player) {
                        ActivityExtensionKt.openMiniProfile(requireActivity(), isAssociationLeaderBoard ? MiniProfileSources.ASSOCIATION_LEADER_BOARD.getSource() : MiniProfileSources.TOURNAMENT_LEADER_BOARD.getSource(), PlayerMiniProfileDialogFragmentKt.getPlayerIds(mvpPlayerAdapter.getData(), (Function1<MVPPLayerModel, Integer>) MVPPLayerModel::getPlayerId), mvpPlayerAdapter.getData().get(position).getPlayerId());
                    }
                }
            });
        } else if (type.equals(StateType.FIELDING)) {
            binding.rvLeaderBoard.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter,
                                              @NonNull View view, int position) {

                }

                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                                             @NonNull View view, int position) {
                    if (view.getId() == R.id.img_player) {
                        // Same profile opening as in the MVP list, reading ids from the
                        // leaderboard adapter; the tapped id is boxed with Integer.valueOf.
                        ActivityExtensionKt.openMiniProfile(requireActivity(), isAssociationLeaderBoard ? MiniProfileSources.ASSOCIATION_LEADER_BOARD.getSource() : MiniProfileSources.TOURNAMENT_LEADER_BOARD.getSource(), PlayerMiniProfileDialogFragmentKt.getPlayerIds(LeaderBoardListFragment.this.adapter.getData(), (Function1<LeaderBoardModel, Integer>) LeaderBoardModel::getPlayerId), Integer.valueOf(LeaderBoardListFragment.this.adapter.getData().get(position).getPlayerId()));
                    } else if (view.getId() == R.id.llMainHeader) {
                        // Header taps in the hero-selection screen select the player and pass the
                        // whole row model to the activity, skipping the expand toggle.
                        if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                            LeaderBoardListFragment.this.adapter.setPlayerSelect(position);
                            ((TournamentHeroesSelectionActivity) getActivity()).setTournamentHero(LeaderBoardListFragment.this.adapter.getData().get(position));
                            return;
                        }

                        // The shimmer placeholder is hidden first because fielding rows never
                        // start a per-match fetch here, so there is nothing for it to wait on.
                        LeaderBoardListFragment.this.adapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.shimmerView).setVisibility(View.GONE);

                        // Expansion state lives on the model (isExpand and setExpand) and is
                        // flipped together with the animation, so model and view stay in step.
                        if (!LeaderBoardListFragment.this.adapter.getData().get(position).isExpand()) {
                            LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(true);
                            Utils.expand(LeaderBoardListFragment.this.adapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.layMoreDetail));
                        } else {
                            LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(false);
                            Utils.collapse(LeaderBoardListFragment.this.adapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.layMoreDetail));
                        }
                    } else if (view.getId() == R.id.btnMore) {
                        // Opens the redirection URL from the challenge data attached to the tapped
                        // row in the in-app browser, then logs an analytics event with a fielding
                        // source tag.
                        Utils.openInAppBrowserWithOutActionbar(requireActivity(), LeaderBoardListFragment.this.adapter.getData().get(position).getChallengesData().getRedirectionUrl());

                        //firebase events
                        try {
                            FirebaseHelper.getInstance(requireActivity()).logEvent("explore_challenges_click", "source", "tournament_fielding_leaderboard");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (view.getId() == R.id.ivClose) {
                        // Removes the tapped row from the adapter; the next refresh rebuilds the
                        // list from the server reply.
                        if (LeaderBoardListFragment.this.adapter != null) {
                            LeaderBoardListFragment.this.adapter.remove(position);
                        }
                    }
                }
            });
        } else {
            // Handles BATTING and every type not matched above: expanding a row may trigger the
            // per-match load, and the unlock button leads to the pro offer.
            binding.rvLeaderBoard.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(@NonNull BaseQuickAdapter adapter,
                                              @NonNull View view, int position) {

                }

                @Override
                public void onItemChildClick(@NonNull BaseQuickAdapter adapter,
                                             @NonNull View view, int position) {

                    if (view.getId() == R.id.img_player) {
                        ActivityExtensionKt.openMiniProfile(requireActivity(), isAssociationLeaderBoard ? MiniProfileSources.ASSOCIATION_LEADER_BOARD.getSource() : MiniProfileSources.TOURNAMENT_LEADER_BOARD.getSource(), PlayerMiniProfileDialogFragmentKt.getPlayerIds(LeaderBoardListFragment.this.adapter.getData(), (Function1<LeaderBoardModel, Integer>) LeaderBoardModel::getPlayerId), Integer.valueOf(LeaderBoardListFragment.this.adapter.getData().get(position).getPlayerId()));
                    } else if (view.getId() == R.id.llMainHeader) {
                        if (getActivity() != null && getActivity() instanceof TournamentHeroesSelectionActivity) {
                            LeaderBoardListFragment.this.adapter.setPlayerSelect(position);
                            ((TournamentHeroesSelectionActivity) getActivity()).setTournamentHero(LeaderBoardListFragment.this.adapter.getData().get(position));
                            return;
                        }

                        // Collapse path: clears the model flag and animates layMoreDetail shut
                        // without any request.
                        if (LeaderBoardListFragment.this.adapter.getData().get(position).isExpand()) {
                            LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(false);

                            Utils.collapse(LeaderBoardListFragment.this.adapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.layMoreDetail));
                        } else {
                            LeaderBoardListFragment.this.adapter.getData().get(position).setExpand(true);
                            // Expanding a locked row outside association mode logs a paywall
                            // visit; the event source is the batting tag on the batting tab and
                            // the bowling tag on any other.
                            if (!isAssociationLeaderBoard && LeaderBoardListFragment.this.adapter.getData().get(position).isExpandLock()) {
                                try {
                                    FirebaseHelper.getInstance(requireActivity()).logEvent("paywall_pro_visit", "source", type.equals(StateType.BATTING) ? "TOURNAMENT_LEADERBOARD_MATCHES_BAT" : "TOURNAMENT_LEADERBOARD_MATCHES_BOWL");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The panel opens at once, before any data arrives, so the shimmer set
                            // below shows inside it while the request runs.
                            Utils.expand(LeaderBoardListFragment.this.adapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.layMoreDetail));

                            // Per-match data is fetched at most until a row has it: only when the
                            // row's match list is empty, the row is not locked and this is a
                            // tournament board. Batting rows that came with a non-empty
                            // matches_info array skip this fetch, since
                            // handleBattingLeaderboardResponse has already filled their list.
                            if (LeaderBoardListFragment.this.adapter.getData().get(position).getMatchInfoArrayList().size() == 0 && !LeaderBoardListFragment.this.adapter.getData().get(position).isExpandLock() && !isAssociationLeaderBoard) {
                                LeaderBoardListFragment.this.adapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.shimmerView).setVisibility(View.VISIBLE);
                                // The request starts 500 ms after the tap, on the Looper of the
                                // calling thread. position is the index at tap time; if rows are
                                // inserted or removed before the reply, the result lands on
                                // whichever row then holds that index.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getLeaderboardMatchInfo(position, type.equals(StateType.BATTING) ? "batting" : "bowling");
                                    }
                                }, 500);
                            }
                        }
                    } else if (view.getId() == R.id.lnrUnlockPro) {
                        // Opens the pro offer for a locked row; the same batting source string is
                        // passed on the batting tab and on every other tab handled here.
                        openBottomSheetForBecomePro(ProPrivilegesSources.TOURNAMENT_LEADERBOARD_MATCHES_BAT.getSource());
                    } else if (view.getId() == R.id.btnMore) {
                        Utils.openInAppBrowserWithOutActionbar(requireActivity(), LeaderBoardListFragment.this.adapter.getData().get(position).getChallengesData().getRedirectionUrl());

                        //firebase events
                        try {
                            FirebaseHelper.getInstance(requireActivity()).logEvent("explore_challenges_click", "source", type.equals(StateType.BATTING) ? "tournament_batting_leaderboard" : "tournament_bowling_leaderboard");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (view.getId() == R.id.ivClose) {
                        if (LeaderBoardListFragment.this.adapter != null) {
                            LeaderBoardListFragment.this.adapter.remove(position);
                        }
                    }
                }
            });
        }
    }

    /**
     * Passes the source straight to ProExtensionKt.onLockedPrivilegeClick; requireActivity throws
     * if the fragment is detached.
     */
    private void openBottomSheetForBecomePro(String source) {
        ProExtensionKt.onLockedPrivilegeClick(requireActivity(), source);
    }

    /**
     * Shows or hides the in-fragment blank state. For MVP the title is mvpErrorMsg rendered as
     * HTML and opens mvpLink when tapped, and msg is ignored; other tabs show the
     * blank-leaderboard image with msg, or a default string when msg is empty. Callers that also
     * want the list hidden set rvLeaderBoard to GONE themselves.
     */
    private void emptyViewVisibility(boolean isVisible, String msg) {
        if (isVisible) {
            binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);

            if (type.equals(StateType.MVP)) {
                binding.viewEmpty.ivImage.setVisibility(View.GONE);
                // fetchMVPFromApi stores mvpErrorMsg and mvpLink just before it calls here, which
                // is the only call that reaches this branch with isVisible true.
                binding.viewEmpty.tvTitle.setText(Html.fromHtml(mvpErrorMsg));
                binding.viewEmpty.tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Utils.openInAppBrowser(getActivity(), mvpLink);
                    }
                });

            } else {
                binding.viewEmpty.ivImage.setImageResource(R.drawable.leaderboard_blankstate);
                if (Utils.isEmptyString(msg))
                    binding.viewEmpty.tvTitle.setText(R.string.leaderbord_blank_stat);
                else
                    binding.viewEmpty.tvTitle.setText(msg);
            }
            // The detail line under the title is hidden in both branches.
            binding.viewEmpty.tvDetail.setVisibility(View.GONE);

        } else
            binding.viewEmpty.getRoot().setVisibility(View.GONE);
    }

    /**
     * Appends an ad row (item type 2) to list when position is a multiple of the configured ad
     * spacing. Callers pass tempList.size() + itemArrayList.size() + 1 right after adding a
     * player, so with a spacing of 5 on an empty list the ad follows the fourth player (4 + 0 + 1
     * = 5), and after four more players 9 + 0 + 1 = 10 adds the next, giving ads at indices 4, 9,
     * 14 and so on. The itemArrayList term carries the count from rows already held.
     */
    private void addBannerAds(int position, ArrayList<LeaderBoardModel> list) {

        // Every check must pass: the host is TournamentMatchesActivity, the global ad check allows
        // ads, ad settings exist, the host's download banner is not visible, the tournament is not
        // PREMIUM, the viewer is not its scorer, and the listing setting equals 1.
        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null && ((TournamentMatchesActivity) getActivity()).lnrDownloadYourApp.getVisibility() != View.VISIBLE && !((TournamentMatchesActivity) getActivity()).premium.equalsIgnoreCase("PREMIUM") && !((TournamentMatchesActivity) getActivity()).isTournamentScorer && NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListing() != null && NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListing() == 1) {
            LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
            leaderBoardModel.setItemType(2);
            Logger.d("here ---- added");
            // A missing spacing value means no ad; position > 0 always holds for the callers here
            // because of their + 1.
            if (NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListingAdPosition() != null && position > 0) {
                if (position % NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListingAdPosition() == 0) {
                    list.add(leaderBoardModel);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not held by the fragment; later
        // callbacks check isAdded, and showProPrivilegeAnimation checks binding for null.
        binding = null;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Every spinner change reloads the current tab from its first page with isRefresh true.
        // The sort spinner and the team, tournament and type spinners differ only in the flag they
        // set and in the MVP case, which exists only in the second group.
        switch (adapterView.getId()) {
            case R.id.spinnerFilter:
                // A Spinner reports its initial selection once an adapter is set; the first such
                // event from the sort spinner is dropped so it does not repeat the load setData
                // has already started. Every later sort change reloads.
                if (initSpinListener) {
                    initSpinListener = false;
                    return;
                }
                if (type.equals(StateType.BATTING)) {
                    isForFilterBattingTeam = false;
                    Logger.d("On iTem select");
                    getBattingLeaderboard(null, null, true);
                } else if (type.equals(StateType.FIELDING)) {
                    isForFilterBowlerTeam = false;
                    getFieldingLeaderboard(null, null, true);
                } else {
                    isForFilterBowlerTeam = false;
                    getBowlingLeaderboard(null, null, true);
                }
                break;
            // These spinners have no first-event skip, so their initial selection after setting an
            // adapter also starts a refresh; one arriving while another batting, bowling or
            // fielding request is in flight is dropped by the isLoading check in the fetch
            // methods.
            case R.id.spinnerFilterTeam:
            case R.id.spinnerFilterTournament:
            case R.id.spinnerBattingBowlingTypeFilter:
                if (type.equals(StateType.BATTING)) {
                    isForFilterBattingTeam = true;
                    Logger.d("On iTem select");
                    getBattingLeaderboard(null, null, true);
                } else if (type.equals(StateType.FIELDING)) {
                    isForFilterBowlerTeam = true;
                    getFieldingLeaderboard(null, null, true);
                } else if (type.equals(StateType.MVP)) {
                    isForFilterMvpTeam = true;
                    getMVPData();
                } else {
                    isForFilterBowlerTeam = true;
                    getBowlingLeaderboard(null, null, true);
                }
                break;
        }
    }

    /**
     * Called by the adapter when the footer comes into view. The next page is requested only when
     * no request is running (loadmore is false during one) and the last reply advertises a next
     * page; its next-page value and datetime become the ranking and datetime arguments, with
     * isRefresh false so rows are appended.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested");
        if (loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            if (type.equals(StateType.BATTING)) {
                Logger.d("Load more");
                getBattingLeaderboard(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            } else if (type.equals(StateType.FIELDING)) {
                getFieldingLeaderboard(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            } else {
                getBowlingLeaderboard(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            }
        } else {
            // With nothing more to load, the footer is marked finished after 1.5 seconds; the null
            // check covers tabs where no leaderboard adapter has been created.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (adapter != null)
                        adapter.loadMoreEnd(true);
                }
            }, 1500);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Loads one page of the bowling leaderboard: the first load and refreshes pass null ranking
     * and datetime, later pages pass the values from baseResponse's page info. Parsing builds each
     * row's HTML detail strings from the sort position, then either creates the adapter, replaces
     * its data or appends to it.
     */
    private void fetchBowlingLeaderboardFromApi(Long ranking, Long datetime, boolean isRefresh) {
        if (isLoading) {
            return;
        }

        isLoading = true;
        // The full-screen progress bar shows only while loadmore is still false, which holds
        // before the first reply; later refreshes and pages rely on the list's own footer.
        if (!loadmore) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        // Cleared for the length of the request so onLoadMoreRequested won't ask for another page
        // meanwhile.
        loadmore = false;
        // Hides any earlier blank state before the request starts.
        emptyViewVisibility(false, "");
        // Arguments derived from the spinners: team position 0 or none sends -1, else the id at
        // that index; the sort code is filterListCode at the sort spinner's position; the type id
        // is "-1" when nothing is selected. In association mode tournamentIds replaces
        // tournamentId. The tag lets onStop cancel the call.
        ApiCallManager.enqueue("get_bowl_leader_board", NorviRex.apiClient.getBowlingLeaderboard(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), associationId, isAssociationLeaderBoard ? tournamentIds : String.valueOf(tournamentId), associationYearId, -1, ballType, -1, binding.spinnerFilterTeam.getSelectedItemPosition() < 1 ? -1 : Integer.valueOf((String) listOfAllTeamIds.get(binding.spinnerFilterTeam.getSelectedItemPosition())), categoryIds, (String) filterListCode.get(binding.spinnerFilter.getSelectedItemPosition()), binding.spinnerBattingBowlingTypeFilter.getSelectedItemPosition() < 0 ? "-1" : (String) battingBowlingTypeFilterIds.get(binding.spinnerBattingBowlingTypeFilter.getSelectedItemPosition()), ranking, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Replies that arrive after the fragment is detached are dropped entirely, which
                // also leaves isLoading as it was.
                if (isAdded()) {
                    isLoading = false;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.rvLeaderBoard.setVisibility(View.VISIBLE);
                    // On error loadmore goes back to true so a later scroll can ask for the page
                    // again, and the footer shows its failed state.
                    if (errorResponse != null) {
                        loadmore = true;
                        Logger.d("getBowlingLeaderboard err " + errorResponse);
                        if (adapter != null)
                            adapter.loadMoreFail();
                        // The blank state with the server's message replaces the list only for a
                        // first-page or refresh request (null ranking or datetime) or when nothing
                        // is shown yet; a failed later page leaves the loaded rows in place.
                        if (ranking == null || datetime == null || itemArrayList.size() <= 0) {
                            emptyViewVisibility(true, errorResponse.getMessage());
                            binding.rvLeaderBoard.setVisibility(View.GONE);
                        }
                    } else {
                        // Kept for onLoadMoreRequested and the end-of-list checks below; the outer
                        // field is named explicitly because the callback parameter shadows it.
                        LeaderBoardListFragment.this.baseResponse = baseResponse;
                        ArrayList<LeaderBoardModel> tempList = new ArrayList<>();
                        // Clearing before parsing matters: getProgressPercentage treats an empty
                        // itemArrayList as the start of a ranking, and addBannerAds counts ad
                        // spacing from itemArrayList.size().
                        if (isRefresh) {
                            itemArrayList.clear();
                        }
                        try {
                            JSONArray jsonArray = baseResponse.getJsonArray();
                            Logger.d("getBowlingLeaderboard " + isRefresh + " " + jsonArray);

                            // A null array adds nothing, and the code still reaches the empty-list
                            // check after the try block.
                            if (jsonArray != null) {
                                int progressRate;
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                                    // optInt and optString return 0 or an empty string for missing
                                    // keys instead of throwing, so a sparse row still produces a
                                    // model.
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

                                    String detail;
                                    String moreDetails;

                                    // Sort positions 3, 4 and 5 put the highlighted SR, HW or
                                    // Maiden entry last on the detail line and move the entries it
                                    // displaces into moreDetails; positions 0 to 2 use the else
                                    // branch, which highlights W, Avg or Eco in place.
                                    if (binding.spinnerFilter.getSelectedItemPosition() > 2) {
                                        detail = "";
                                        // Innings shorter than two characters get a leading zero,
                                        // so "7" shows as "07" and "12" stays as it is; an empty
                                        // value becomes "0".
                                        detail += "<font color='" + ("#191919") + "'> Inn: " + (leaderBoardModel.getTotalInnings().length() < 2 ? "0" + leaderBoardModel.getTotalInnings() : leaderBoardModel.getTotalInnings()) + "</font>";

                                        detail += strDevider;

                                        detail += "<font color='" + ("#191919") + "'>" + getHighlightedText("W: " + leaderBoardModel.getTotalWickets(), false) + "</font>";

                                        detail += strDevider;

                                        detail += "<font color='" + ("#191919") + "'>" + getHighlightedText("Eco: " + leaderBoardModel.getEconomy(), false) + "</font>";

                                        detail += strDevider;

                                        if (binding.spinnerFilter.getSelectedItemPosition() == 3) {
                                            detail += "<font color='" + ("#333333") + "'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), true) + "</font>";

                                            moreDetails = "<font color='" + ("#191919") + "'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), false) + "</font>";
                                            moreDetails += strDevider;
                                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("Maiden: " + leaderBoardModel.getMaiden(), false) + "</font>";
                                            moreDetails += strDevider;
                                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("HW: " + leaderBoardModel.getHighestWicket(), false) + "</font>";

                                        } else if (binding.spinnerFilter.getSelectedItemPosition() == 4) {
                                            detail += "<font color='" + ("#333333") + "'>" + getHighlightedText("HW: " + leaderBoardModel.getHighestWicket(), true) + "</font>";
                                            moreDetails = "<font color='" + ("#191919") + "'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), false) + "</font>";
                                            moreDetails += strDevider;
                                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("Maiden: " + leaderBoardModel.getMaiden(), false) + "</font>";
                                            moreDetails += strDevider;
                                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>";
                                        } else if (binding.spinnerFilter.getSelectedItemPosition() == 5) {
                                            detail += "<font color='" + ("#333333") + "'>" + getHighlightedText("Maiden: " + leaderBoardModel.getMaiden(), true) + "</font>";

                                            moreDetails = "<font color='" + ("#191919") + "'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), false) + "</font>";
                                            moreDetails += strDevider;
                                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("HW: " + leaderBoardModel.getHighestWicket(), false) + "</font>";
                                            moreDetails += strDevider;
                                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>";
                                        } else {
                                            moreDetails = "";
                                        }
                                    } else {
                                        detail = "";
                                        // Only sort position 0, which highlights W, fills the
                                        // progress value, comparing each player's total wickets
                                        // with the top row's; other sorts store 0.
                                        if (binding.spinnerFilter.getSelectedItemPosition() == 0) {
                                            progressRate = getProgressPercentage(i, leaderBoardModel.getTotalWickets());
                                        } else {
                                            progressRate = 0;
                                        }
                                        leaderBoardModel.setProgressRate(progressRate);

                                        detail += "<font color='" + ("#191919") + "'> Inn: " + (leaderBoardModel.getTotalInnings().length() < 2 ? "0" + leaderBoardModel.getTotalInnings() : leaderBoardModel.getTotalInnings()) + "</font>";

                                        detail += strDevider;

                                        // The colour and the bold from getHighlightedText are
                                        // chosen per stat from the sort position, so exactly one
                                        // of W, Eco and Avg is emphasised for positions 0 to 2.
                                        detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 0 ? ("#333333") : "#191919") + "'>" + getHighlightedText("W: " + leaderBoardModel.getTotalWickets(), binding.spinnerFilter.getSelectedItemPosition() == 0) + "</font>";

                                        detail += strDevider;

                                        detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 2 ? ("#333333") : "#191919") + "'>" + getHighlightedText("Eco: " + leaderBoardModel.getEconomy(), binding.spinnerFilter.getSelectedItemPosition() == 2) + "</font>";
                                        detail += strDevider;
                                        detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 1 ? ("#333333") : "#191919") + "'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), binding.spinnerFilter.getSelectedItemPosition() == 1) + "</font>";

                                        // moreDetails holds the secondary stats string for this
                                        // branch: maidens, highest wickets and strike rate, none
                                        // of them emphasised.
                                        moreDetails = "<font color='#191919'>" + getHighlightedText("Maiden: " + leaderBoardModel.getMaiden(), false) + "</font>";
                                        moreDetails += strDevider;
                                        moreDetails += "<font color='#191919'>" + getHighlightedText("HW: " + leaderBoardModel.getHighestWicket(), false) + "</font>";
                                        moreDetails += strDevider;
                                        moreDetails += "<font color='#191919'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>";
                                    }
                                    leaderBoardModel.setDetail(detail);
                                    leaderBoardModel.setMoreDetails(moreDetails);
                                    leaderBoardModel.setTeamId(jsonObject.optInt("team_id"));
                                    tempList.add(leaderBoardModel);

                                    // Ad rows go in only for the all-teams view (team spinner at
                                    // 0); see addBannerAds for the spacing arithmetic.
                                    if (binding.spinnerFilterTeam.getSelectedItemPosition() == 0)
                                        addBannerAds(tempList.size() + itemArrayList.size() + 1, tempList);
                                }
                                // First successful reply: the adapter is built over itemArrayList
                                // and registered for load-more; its last argument is true only
                                // outside association mode.
                                if (adapter == null) {
                                    itemArrayList.clear();
                                    itemArrayList.addAll(tempList);
                                    adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, itemArrayList, false, !isAssociationLeaderBoard);
                                    adapter.setEnableLoadMore(true);
                                    binding.rvLeaderBoard.setAdapter(adapter);
                                    adapter.setOnLoadMoreListener(LeaderBoardListFragment.this, binding.rvLeaderBoard);
                                    // A reply without page info gets no further pages, so the
                                    // footer is closed at once.
                                    if (LeaderBoardListFragment.this.baseResponse != null && !LeaderBoardListFragment.this.baseResponse.hasPage()) {
                                        adapter.loadMoreEnd(true);
                                    }

                                    // The challenge card is requested only here, when the adapter
                                    // is first made; refreshes reinsert the stored challengeData
                                    // through setChallengesData.
                                    getChallengesData(StateType.BOWLING.name(), tournamentModel != null ? tournamentModel.getBallType() : "-1", -1, "tournament_leaderboard");
                                } else {
                                    // A refresh swaps the whole data set, re-enables load-more in
                                    // case an earlier end disabled it, scrolls to the top and puts
                                    // the challenge card back, since the rebuilt list no longer
                                    // holds it.
                                    if (isRefresh) {
                                        adapter.getData().clear();
                                        itemArrayList.clear();
                                        itemArrayList.addAll(tempList);
                                        adapter.setNewData(itemArrayList);
                                        adapter.setEnableLoadMore(true);
                                        binding.rvLeaderBoard.scrollToPosition(0);
                                        setChallengesData();
                                    } else {
                                        // A later page is appended and the footer reset so the
                                        // next scroll can ask again.
                                        adapter.addData(tempList);
                                        adapter.notifyDataSetChanged();
                                        adapter.loadMoreComplete();
                                    }

                                    // A next-page value of 0 marks the last page.
                                    if (LeaderBoardListFragment.this.baseResponse != null && LeaderBoardListFragment.this.baseResponse.hasPage() && LeaderBoardListFragment.this.baseResponse.getPage().getNextPage() == 0) {
                                        adapter.loadMoreEnd(true);
                                    }
                                }
                            }

                            // Reached only when parsing finished without a JSONException.
                            showProPrivilegeAnimation();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Set after both success and a parse failure so paging can continue; an
                        // empty list after a successful reply shows the default blank message.
                        loadmore = true;
                        if (itemArrayList.size() == 0) {
                            emptyViewVisibility(true, "");
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns the value for a row's progress bar. The first row of a fresh list (index 0 while
     * itemArrayList is still empty) stores its own stat in firstValue and gets 100; every other
     * row, including the first row of a later page, gets Utils.countLeaderBoard(firstValue, its
     * stat). Callers add rows to a separate tempList, so itemArrayList stays empty through the
     * whole first page and only index 0 resets firstValue.
     */
    private int getProgressPercentage(int pos, String firstItemValue) {
        if (pos == 0 && itemArrayList.isEmpty()) {
            firstValue = firstItemValue;
            return 100;
        } else {
            return Utils.countLeaderBoard(firstValue, firstItemValue);
        }
    }

    /**
     * Top row's stat in the current ranking, kept as a string; shared by all three parsers and
     * overwritten whenever a fresh list starts.
     */
    public String firstValue;

    /**
     * Wraps text in <b> tags when isHighlighted and returns it unchanged otherwise.
     */
    private String getHighlightedText(String text, boolean isHighlighted) {
        if (isHighlighted) {
            return "<b>" + text + "</b>";
        } else {
            return text;
        }
    }

    /**
     * Same request, paging and error flow as fetchBowlingLeaderboardFromApi, but with fielding
     * stats and without the batting/bowling type argument.
     */
    private void fetchFieldingLeaderboardFromApi(Long ranking, Long datetime, boolean isRefresh) {
        if (isLoading) {
            return;
        }

        isLoading = true;
        if (!loadmore) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        emptyViewVisibility(false, "");
        // The sort spinner's position is used directly as the index into filterListCode.
        ApiCallManager.enqueue("get_field_leader_board",
                NorviRex.apiClient.getFieldingLeaderboard(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), associationId, isAssociationLeaderBoard ? tournamentIds : String.valueOf(tournamentId), associationYearId, -1, ballType, -1, binding.spinnerFilterTeam.getSelectedItemPosition() < 1 ? -1 : Integer.valueOf((String) listOfAllTeamIds.get(binding.spinnerFilterTeam.getSelectedItemPosition())), categoryIds, (String) filterListCode.get(binding.spinnerFilter.getSelectedItemPosition()), ranking, datetime), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (isAdded()) {
                            isLoading = false;
                            binding.progressBar.setVisibility(View.GONE);
                            binding.rvLeaderBoard.setVisibility(View.VISIBLE);
                            if (errorResponse != null) {
                                loadmore = true;
                                Logger.d("getFieldingLeaderboard err " + errorResponse);
                                if (adapter != null)
                                    adapter.loadMoreFail();
                                if (ranking == null || datetime == null || itemArrayList.size() <= 0) {
                                    emptyViewVisibility(true, errorResponse.getMessage());
                                    binding.rvLeaderBoard.setVisibility(View.GONE);
                                }
                            } else {
                                LeaderBoardListFragment.this.baseResponse = baseResponse;
                                ArrayList<LeaderBoardModel> tempList = new ArrayList<>();
                                if (isRefresh) {
                                    itemArrayList.clear();
                                }
                                try {
                                    JSONArray jsonArray = baseResponse.getJsonArray();
                                    Logger.d("getFieldingLeaderboard " + jsonArray);

                                    if (jsonArray != null) {
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject jsonObject = jsonArray.getJSONObject(i);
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

                                            String detail;
                                            String moreDetails;
                                            // Sort positions 2 and 4 make stumpings or assisted
                                            // run-outs the emphasised fourth entry on the detail
                                            // line and move the other stats into moreDetails.
                                            if (binding.spinnerFilter.getSelectedItemPosition() == 2 || binding.spinnerFilter.getSelectedItemPosition() == 4) {
                                                detail = "";

                                                detail += "<font color='" + ("#191919") + "'>Mat: " + (leaderBoardModel.getTotalMatch().length() < 2 ? "0" + leaderBoardModel.getTotalMatch() : leaderBoardModel.getTotalMatch()) + "</font>";

                                                detail += strDevider;

                                                detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 0 ? ("#333333") : "#191919") + "'>" + getHighlightedText("Dismissal: " + leaderBoardModel.getDismissal(), binding.spinnerFilter.getSelectedItemPosition() == 0) + "</font>";

                                                detail += strDevider;

                                                detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 1 ? ("#333333") : "#191919") + "'>" + getHighlightedText("Catches: " + leaderBoardModel.getCatches(), binding.spinnerFilter.getSelectedItemPosition() == 1) + "</font>";

                                                detail += strDevider;

                                                if (binding.spinnerFilter.getSelectedItemPosition() == 2) {
                                                    detail += "<font color='" + ("#333333") + "'>" + getHighlightedText("St.: " + leaderBoardModel.getStumpings(), true) + "</font>";

                                                    moreDetails = "<font color='#191919'>" + getHighlightedText("R/O: " + leaderBoardModel.getRunOuts(), false) + "</font>";
                                                    moreDetails += strDevider;
                                                    moreDetails += "<font color='#191919'>" + getHighlightedText("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) + "</font>";
                                                    moreDetails += strDevider;
                                                    moreDetails += "<font color='#191919'>" + getHighlightedText("C.B.: " + leaderBoardModel.getCaughtBehind(), false) + "</font>";
                                                    moreDetails += strDevider;
                                                    moreDetails += "<font color='#191919'>" + getHighlightedText("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), false) + "</font>";
                                                } else if (binding.spinnerFilter.getSelectedItemPosition() == 4) {
                                                    detail += "<font color='" + ("#333333") + "'>" + getHighlightedText("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), true) + "</font>";
                                                    moreDetails = "<font color='#191919'>" + getHighlightedText("R/O: " + leaderBoardModel.getRunOuts(), false) + "</font>";
                                                    moreDetails += strDevider;
                                                    moreDetails += "<font color='#191919'>" + getHighlightedText("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) + "</font>";
                                                    moreDetails += strDevider;
                                                    moreDetails += "<font color='#191919'>" + getHighlightedText("C.B.: " + leaderBoardModel.getCaughtBehind(), false) + "</font>";
                                                    moreDetails += strDevider;
                                                    moreDetails += "<font color='#191919'>" + getHighlightedText("St.: " + leaderBoardModel.getStumpings(), false) + "</font>";
                                                } else {
                                                    moreDetails = "";
                                                }
                                            } else {
                                                detail = "";
                                                // Position 5 shows stumpings and caught-behind on
                                                // the detail line, both bold, since
                                                // getHighlightedText receives true for both there.
                                                if (binding.spinnerFilter.getSelectedItemPosition() == 5) {
                                                    detail += "<font color='#191919'>Mat: " + (leaderBoardModel.getTotalMatch().length() < 2 ? "0" + leaderBoardModel.getTotalMatch() : leaderBoardModel.getTotalMatch()) + "</font>";

                                                    detail += strDevider;

                                                    detail += "<font color='" + ("#191919") + "'>" + getHighlightedText("Dismissal: " + leaderBoardModel.getDismissal(), binding.spinnerFilter.getSelectedItemPosition() == 0) + "</font>";

                                                    detail += strDevider;

                                                    detail += "<font color='" + ("#333333") + "'>" + getHighlightedText("St.: " + leaderBoardModel.getStumpings(), binding.spinnerFilter.getSelectedItemPosition() == 5) + "</font>";

                                                    detail += strDevider;

                                                    detail += "<font color='" + ("#333333") + "'>" + getHighlightedText("C.B.: " + leaderBoardModel.getCaughtBehind(), binding.spinnerFilter.getSelectedItemPosition() == 5) + "</font>";

                                                    moreDetails = "<font color='#191919'>" + getHighlightedText("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) + "</font>";
                                                    moreDetails += strDevider;
                                                    moreDetails += "<font color='#191919'>" + getHighlightedText("Catches: " + leaderBoardModel.getCatches(), false) + "</font>";
                                                    moreDetails += strDevider;
                                                    moreDetails += "<font color='#191919'>" + getHighlightedText("R/O: " + leaderBoardModel.getRunOuts(), false) + "</font>";
                                                    moreDetails += strDevider;
                                                    moreDetails += "<font color='#191919'>" + getHighlightedText("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), false) + "</font>";
                                                } else {
                                                    // Remaining positions highlight dismissals (0),
                                                    // catches (1) or run-outs (3); only position 0 fills
                                                    // the progress bar, from total dismissals.
                                                    int progressRate = 0;
                                                    if (binding.spinnerFilter.getSelectedItemPosition() == 0) {
                                                        progressRate = getProgressPercentage(i, leaderBoardModel.getDismissal());
                                                    }
                                                    leaderBoardModel.setProgressRate(progressRate);

                                                    detail += "<font color='#191919'>Mat: " + (leaderBoardModel.getTotalMatch().length() < 2 ? "0" + leaderBoardModel.getTotalMatch() : leaderBoardModel.getTotalMatch()) + "</font>";

                                                    detail += strDevider;

                                                    detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 0 ? ("#333333") : "#191919") + "'>" + getHighlightedText("Dismissal: " + leaderBoardModel.getDismissal(), binding.spinnerFilter.getSelectedItemPosition() == 0) + "</font>";
                                                    detail += strDevider;
                                                    detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 1 ? ("#333333") : "#191919") + "'>" + getHighlightedText("Catches: " + leaderBoardModel.getCatches(), binding.spinnerFilter.getSelectedItemPosition() == 1) + "</font>";
                                                    detail += strDevider;
                                                    detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 3 ? ("#333333") : "#191919") + "'>" + getHighlightedText("R/O: " + leaderBoardModel.getRunOuts(), binding.spinnerFilter.getSelectedItemPosition() == 3) + "</font>";

                                                    moreDetails = "<font color='#191919'>" + getHighlightedText("C&B: " + leaderBoardModel.getCaughtAndBowled(), false) + "</font>";
                                                    moreDetails += strDevider;
                                                    moreDetails += "<font color='#191919'>" + getHighlightedText("C.B.: " + leaderBoardModel.getCaughtBehind(), false) + "</font>";
                                                    moreDetails += strDevider;
                                                    moreDetails += "<font color='#191919'>" + getHighlightedText("St.: " + leaderBoardModel.getStumpings(), false) + "</font>";
                                                    moreDetails += strDevider;
                                                    moreDetails += "<font color='#191919'>" + getHighlightedText("Asst. R/O: " + leaderBoardModel.getAssistRunOuts(), false) + "</font>";
                                                }
                                            }

                                            leaderBoardModel.setDetail(detail);
                                            leaderBoardModel.setMoreDetails(moreDetails);
                                            leaderBoardModel.setTeamId(jsonObject.optInt("team_id"));

                                            tempList.add(leaderBoardModel);

                                            if (binding.spinnerFilterTeam.getSelectedItemPosition() == 0)
                                                addBannerAds(tempList.size() + itemArrayList.size() + 1, tempList);
                                        }

                                        // Unlike the bowling and batting parsers, itemArrayList is
                                        // not cleared before filling here, and the adapter's last
                                        // argument is false in both modes.
                                        if (adapter == null) {
                                            itemArrayList.addAll(tempList);
                                            adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, itemArrayList, false, false);
                                            adapter.setEnableLoadMore(true);
                                            binding.rvLeaderBoard.setAdapter(adapter);
                                            adapter.setOnLoadMoreListener(LeaderBoardListFragment.this, binding.rvLeaderBoard);
                                            if (LeaderBoardListFragment.this.baseResponse != null && !LeaderBoardListFragment.this.baseResponse.hasPage()) {
                                                adapter.loadMoreEnd(true);
                                            }
                                            // Challenge data is requested with the FIELDING stat
                                            // type.
                                            getChallengesData(StateType.FIELDING.name(), tournamentModel != null ? tournamentModel.getBallType() : "-1", -1, "tournament_leaderboard");
                                        } else {
                                            if (isRefresh) {
                                                adapter.getData().clear();
                                                itemArrayList.clear();
                                                itemArrayList.addAll(tempList);
                                                adapter.setNewData(itemArrayList);
                                                adapter.setEnableLoadMore(true);
                                                binding.rvLeaderBoard.scrollToPosition(0);
                                                setChallengesData();
                                            } else {
                                                adapter.addData(tempList);
                                                adapter.notifyDataSetChanged();
                                                adapter.loadMoreComplete();
                                            }
                                            if (LeaderBoardListFragment.this.baseResponse != null && LeaderBoardListFragment.this.baseResponse.hasPage()
                                                    && LeaderBoardListFragment.this.baseResponse.getPage().getNextPage() == 0) {
                                                adapter.loadMoreEnd(true);
                                            }
                                        }
                                    }
                                    showProPrivilegeAnimation();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                loadmore = true;
                                if (itemArrayList.size() == 0) {
                                    emptyViewVisibility(true, "");
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Inserts the challenge card row (item type 3) once challengeData has loaded: at index 4 when
     * the list holds more than five rows, else at the end. With 20 rows it becomes the fifth row;
     * with exactly 5 it is appended as the sixth. Runs after each refresh and when the challenge
     * request succeeds, then redraws the adapter.
     */
    private void setChallengesData() {
        if (challengeData != null && itemArrayList != null) {
            if (itemArrayList.size() > 5) {
                itemArrayList.add(4, new LeaderBoardModel(3, challengeData));
            } else {
                itemArrayList.add(new LeaderBoardModel(3, challengeData));
            }

            if (adapter != null)
                adapter.notifyDataSetChanged();
        }

    }

    /**
     * Batting counterpart of the bowling fetch with the same guard and paging flags; parsing lives
     * in handleBattingLeaderboardResponse so the locked sample path can reuse it, and the blank
     * state depends on the team filter.
     */
    private void fetchBattingLeaderboardFromApi(Long ranking, Long datetime, boolean isRefresh) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        if (!loadmore) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        loadmore = false;
        emptyViewVisibility(false, "");
        // Math.max turns a sort position of -1 (no selection) into index 0, so the first filter
        // code is sent.
        ApiCallManager.enqueue("get_bat_leader_board", NorviRex.apiClient.getBattingLeaderboard(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), associationId, isAssociationLeaderBoard ? tournamentIds : String.valueOf(tournamentId), associationYearId, -1, ballType, -1, binding.spinnerFilterTeam.getSelectedItemPosition() < 1 ? -1 : Integer.parseInt((String) listOfAllTeamIds.get(binding.spinnerFilterTeam.getSelectedItemPosition())), categoryIds, (String) filterListCode.get(Math.max(binding.spinnerFilter.getSelectedItemPosition(), 0)), binding.spinnerBattingBowlingTypeFilter.getSelectedItemPosition() < 0 ? "-1" : (String) battingBowlingTypeFilterIds.get(binding.spinnerBattingBowlingTypeFilter.getSelectedItemPosition()), ranking, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (isAdded()) {
                    isLoading = false;
                    binding.progressBar.setVisibility(View.GONE);
                    binding.rvLeaderBoard.setVisibility(View.VISIBLE);
                    if (errorResponse != null) {
                        loadmore = true;
                        Logger.d("getBattingLeaderboard err " + errorResponse);
                        if (adapter != null)
                            adapter.loadMoreFail();
                        if (ranking == null || datetime == null || itemArrayList.size() <= 0) {
                            // With a specific team selected the blank state is this fragment's
                            // own; for all teams it is delegated to the parent
                            // LeaderBoardFragment's empty view.
                            if (binding.spinnerFilterTeam.getSelectedItemPosition() >= 1) {
                                emptyViewVisibility(true, errorResponse.getMessage());
                                binding.rvLeaderBoard.setVisibility(View.GONE);
                            } else {
                                if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {
                                    ((LeaderBoardFragment) getParentFragment()).emptyViewVisibility(true, "");
                                }
                            }
                        }
                    } else {
                        // The reply is applied only while an activity is attached.
                        if (getActivity() != null) {
                            LeaderBoardListFragment.this.baseResponse = baseResponse;

                            try {
                                JSONArray jsonArray = baseResponse.getJsonArray();

                                // A null config tells the handler this is real data: no lock view
                                // is drawn and the challenge card may be requested.
                                handleBattingLeaderboardResponse(jsonArray, isRefresh, null);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            loadmore = true;
                            // After parsing, blank-state visibility follows the same team rule as
                            // the error path and is cleared again when rows exist, so an earlier
                            // blank state doesn't stay on top.
                            if (itemArrayList.size() == 0) {

                                if (binding.spinnerFilterTeam.getSelectedItemPosition() >= 1) {
                                    emptyViewVisibility(true, "");
                                    binding.rvLeaderBoard.setVisibility(View.GONE);
                                } else {
                                    if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {
                                        ((LeaderBoardFragment) getParentFragment()).emptyViewVisibility(true, "");
                                    }
                                }
                            } else {
                                if (binding.spinnerFilterTeam.getSelectedItemPosition() >= 1) {
                                    emptyViewVisibility(false, "");
                                    binding.rvLeaderBoard.setVisibility(View.VISIBLE);
                                } else {
                                    if (getParentFragment() != null && getParentFragment() instanceof LeaderBoardFragment) {
                                        ((LeaderBoardFragment) getParentFragment()).emptyViewVisibility(false, "");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Entry point for batting loads (first load, refresh and next page). Scorers skip the paywall;
     * for everyone else PaywallConfigManager decides, calling onUnlocked to fetch real data or
     * onLocked to show the bundled sample behind a lock. Does nothing when the fragment isn't
     * attached.
     */
    public void getBattingLeaderboard(Long ranking, Long datetime, boolean isRefresh) {
        if (isAdded() && getActivity() != null) {
            if (isTournamentScorer()) {
                fetchBattingLeaderboardFromApi(ranking, datetime, isRefresh);
            } else {
                PaywallConfigManager.INSTANCE.handlePaywallFlow(requireActivity(), PaywallPlacements.TOURNAMENT_LEADERBOARD, binding.primingContainer, new PaywallFlowCallback() {
                    @Override
                    public void onUnlocked(@NonNull PaywallPrimingCardView view) {
                        fetchBattingLeaderboardFromApi(ranking, datetime, isRefresh);
                    }

                    @Override
                    public void onLocked(@Nullable PaywallConfig config) {
                        loadLeaderboardFromAssets(config);
                    }
                });
            }
        }
    }

    /**
     * Same paywall routing as getBattingLeaderboard, ending in the bowling fetch; in the locked
     * case the sample data still goes through the batting handler.
     */
    public void getBowlingLeaderboard(Long ranking, Long datetime, boolean isRefresh) {
        if (isAdded() && getActivity() != null) {
            if (isTournamentScorer()) {
                fetchBowlingLeaderboardFromApi(ranking, datetime, isRefresh);
            } else {
                PaywallConfigManager.INSTANCE.handlePaywallFlow(requireActivity(), PaywallPlacements.TOURNAMENT_LEADERBOARD, binding.primingContainer, new PaywallFlowCallback() {
                    @Override
                    public void onLocked(@Nullable PaywallConfig config) {
                        loadLeaderboardFromAssets(config);
                    }

                    @Override
                    public void onUnlocked(@NonNull PaywallPrimingCardView view) {
                        fetchBowlingLeaderboardFromApi(ranking, datetime, isRefresh);
                    }
                });

            }
        }
    }

    /**
     * Same routing for the fielding tab, with the same batting-sample fallback when locked.
     */
    public void getFieldingLeaderboard(Long ranking, Long datetime, boolean isRefresh) {
        if (isAdded() && getActivity() != null) {
            if (isTournamentScorer()) {
                fetchFieldingLeaderboardFromApi(ranking, datetime, isRefresh);
            } else {
                PaywallConfigManager.INSTANCE.handlePaywallFlow(requireActivity(), PaywallPlacements.TOURNAMENT_LEADERBOARD, binding.primingContainer, new PaywallFlowCallback() {
                    @Override
                    public void onLocked(@Nullable PaywallConfig config) {
                        loadLeaderboardFromAssets(config);
                    }

                    @Override
                    public void onUnlocked(@NonNull PaywallPrimingCardView view) {
                        fetchFieldingLeaderboardFromApi(ranking, datetime, isRefresh);
                    }
                });
            }
        }
    }

    /**
     * True when the host is TournamentMatchesActivity with its isTournamentScorer flag set, or
     * when the host is TournamentHeroesSelectionActivity; these users bypass the paywall, and
     * neither host setup gets ad rows.
     */
    public final boolean isTournamentScorer() {
        return getActivity() instanceof TournamentMatchesActivity && ((TournamentMatchesActivity) getActivity()).isTournamentScorer
                || getActivity() instanceof TournamentHeroesSelectionActivity;
    }

    /**
     * Opens a PDF link for the current tab in the default browser. The URL is a per-tab string
     * resource formatted with, in order, the tournament id, association id, selected team id (-1
     * for all teams), ball type, sort code and a file name such as batting_leaderboard_42.pdf; the
     * MVP URL leaves out ball type and sort code.
     */
    public void downloadPdf() {
        if (type.equals(StateType.BATTING)) {
            // Only the batting branch maps a sort position of -1 to index 0.
            Utils.openDefaultAppBrowser(getActivity(), getString(R.string.batting_leaderboard_pdf_url, "" + tournamentId, "" + associationId, "" + (binding.spinnerFilterTeam.getSelectedItemPosition() >= 1 ? Integer.valueOf((String) listOfAllTeamIds.get(binding.spinnerFilterTeam.getSelectedItemPosition())) : -1), String.valueOf(ballType), (String) filterListCode.get(binding.spinnerFilter.getSelectedItemPosition() < 0 ? 0 : binding.spinnerFilter.getSelectedItemPosition()), "batting_leaderboard_" + tournamentId + ".pdf"));
        } else if (type.equals(StateType.FIELDING)) {
            Utils.openDefaultAppBrowser(getActivity(), getString(R.string.fielding_leaderboard_pdf_url, "" + tournamentId, "" + associationId, "" + (binding.spinnerFilterTeam.getSelectedItemPosition() >= 1 ? Integer.valueOf((String) listOfAllTeamIds.get(binding.spinnerFilterTeam.getSelectedItemPosition())) : -1), String.valueOf(ballType), (String) filterListCode.get(binding.spinnerFilter.getSelectedItemPosition()), "fielding_leaderboard_" + tournamentId + ".pdf"));
        } else if (type.equals(StateType.MVP)) {
            Utils.openDefaultAppBrowser(getActivity(), getString(R.string.mvp_leaderboard_pdf_url, "" + tournamentId, "" + associationId, "" + (binding.spinnerFilterTeam.getSelectedItemPosition() >= 1 ? Integer.valueOf((String) listOfAllTeamIds.get(binding.spinnerFilterTeam.getSelectedItemPosition())) : -1), "mvp_leaderboard_" + tournamentId + ".pdf"));
        } else {
            Utils.openDefaultAppBrowser(getActivity(), getString(R.string.bowling_leaderboard_pdf_url, "" + tournamentId, "" + associationId, "" + (binding.spinnerFilterTeam.getSelectedItemPosition() >= 1 ? Integer.valueOf((String) listOfAllTeamIds.get(binding.spinnerFilterTeam.getSelectedItemPosition())) : -1), String.valueOf(ballType), (String) filterListCode.get(binding.spinnerFilter.getSelectedItemPosition()), "bowling_leaderboard_" + tournamentId + ".pdf"));
        }
    }

    /**
     * Cancels the three tagged leaderboard requests when the fragment stops; the MVP and
     * match-info requests use other tags and are not cancelled here, and their callbacks check
     * isAdded.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_bat_leader_board");
        ApiCallManager.cancelCall("get_bowl_leader_board");
        ApiCallManager.cancelCall("get_field_leader_board");
        super.onStop();
    }

    /**
     * Called by the host once the team list is known and after onCreateView, since it uses
     * binding; a detached fragment returns at once. It records the tournament, fills the team
     * spinner, loads this tab's sort options from resource arrays and starts the first load with
     * isRefresh false, or the MVP load.
     */
    public void setData(ArrayList listOfAllTeam, ArrayList listOfAllTeamIds, TournamentModel tournamentModel, boolean isUserPartOfTournament) {
        if (!isAdded())
            return;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.spinnerFilter.setVisibility(View.VISIBLE);
        binding.spinnerFilter.setOnItemSelectedListener(this);
        this.tournamentModel = tournamentModel;
        this.isUserPartOfTournament = isUserPartOfTournament;

        // Team names and ids are appended rather than replaced, so the host must pass both lists
        // with matching length and order.
        if (this.listOfAllTeam != null)
            this.listOfAllTeam.addAll(listOfAllTeam);
        this.listOfAllTeamIds.addAll(listOfAllTeamIds);
        // Filling the team spinner first lets the MVP branch below switch tvMvpCalculation back on
        // after setSpinnerAdapter has hidden it.
        setSpinnerAdapter(binding.spinnerFilterTeam, this.listOfAllTeam);

        if (type.equals(StateType.BATTING)) {
            title = getString(R.string.leaderboard_batting);
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayBattingFilterCode));
            setSpinnerAdapter(binding.spinnerFilter, filterList);
            Logger.d("Setdata");
            // isRefresh false: the list is still empty and the first reply builds the adapter.
            getBattingLeaderboard(null, null, false);
        } else if (type.equals(StateType.FIELDING)) {
            title = getString(R.string.leaderboard_fielding);
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayFieldingFilterCode));
            setSpinnerAdapter(binding.spinnerFilter, filterList);
            getFieldingLeaderboard(null, null, false);
        } else if (type.equals(StateType.MVP)) {
            title = getString(R.string.leaderboard_mvp);
            binding.spinnerFilter.setVisibility(View.GONE);
            binding.tvMvpCalculation.setVisibility(View.VISIBLE);
            getMVPData();
        } else {
            title = getString(R.string.leaderboard_bowling);
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilterCode));
            setSpinnerAdapter(binding.spinnerFilter, filterList);
            getBowlingLeaderboard(null, null, false);
        }
    }

    /**
     * Shows spinnerLevel with an ArrayAdapter over listData using the app's item and dropdown
     * layouts, and registers this fragment as its listener. Null or empty data, or no activity,
     * leaves the spinner untouched. Every successful call also hides tvMvpCalculation, whichever
     * spinner it fills.
     */
    public final void setSpinnerAdapter(Spinner spinnerLevel, List listData) {
        if (listData == null || listData.size() <= 0 || getActivity() == null) {
            return;
        }
        spinnerLevel.setVisibility(View.VISIBLE);
        binding.tvMvpCalculation.setVisibility(View.GONE);
        // After the adapter is set, the spinner reports its initial selection through
        // onItemSelected; see the first-event skip there.
        spinnerLevel.setOnItemSelectedListener(this);
        ArrayAdapter aa = new ArrayAdapter<>(getActivity(), R.layout.raw_spinner_item_chart, listData);
        aa.setDropDownViewResource(R.layout.raw_simple_spinner_dropdown_item);
        spinnerLevel.setAdapter(aa);
    }

    /**
     * MVP counterpart of the get*Leaderboard methods: scorers fetch directly, others pass through
     * the paywall, and a locked placement shows the batting sample data.
     */
    public final void getMVPData() {
        if (isAdded() && getActivity() != null) {
            if (isTournamentScorer()) {
                fetchMVPFromApi();
            } else {
                PaywallConfigManager.INSTANCE.handlePaywallFlow(requireActivity(), PaywallPlacements.TOURNAMENT_LEADERBOARD, binding.primingContainer, new PaywallFlowCallback() {
                    @Override
                    public void onUnlocked(@NonNull PaywallPrimingCardView view) {
                        fetchMVPFromApi();
                    }

                    @Override
                    public void onLocked(@Nullable PaywallConfig config) {
                        loadLeaderboardFromAssets(config);
                    }
                });
            }
        }
    }

    /**
     * Loads the whole MVP list in one request, without paging or the isLoading guard, and sets a
     * new MatchMVPPlayerAdapter each time. The help link from the reply, on success or error, is
     * kept in mvpLink for the calculation link and the blank state.
     */
    public final void fetchMVPFromApi() {
        // Association mode sends tournamentIds, or "0" when none were given; the team id follows
        // the same position-0-means-all rule as the other tabs.
        ApiCallManager.enqueue("get_mvp_player_data", NorviRex.apiClient.getMVPTournamentData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), isAssociationLeaderBoard ? (tournamentIds != null ? tournamentIds : "0") : String.valueOf(tournamentId), associationId, binding.spinnerFilterTeam.getSelectedItemPosition() < 1 ? -1 : Integer.valueOf((String) listOfAllTeamIds.get(binding.spinnerFilterTeam.getSelectedItemPosition()))), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                // The progress bar shown by setData is hidden on both outcomes.
                binding.progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    Logger.d("get_mvp_player_data err " + errorResponse);
                    Logger.d("Link " + errorResponse.getHelpLink());
                    binding.rvLeaderBoard.setVisibility(View.GONE);
                    binding.tvMvpCalculation.setVisibility(View.GONE);
                    // Stored before emptyViewVisibility is called, because its MVP branch reads
                    // these fields rather than its msg argument.
                    mvpErrorMsg = errorResponse.getMessage();
                    mvpLink = errorResponse.getHelpLink();
                    emptyViewVisibility(true, errorResponse.getMessage());
                } else {
                    try {
                        emptyViewVisibility(false, "");
                        JSONArray jsonArray = baseResponse.getJsonArray();

                        // The list is rebuilt from scratch on each reply, so earlier rows and ad
                        // rows are dropped.
                        mvpPlayers.clear();
                        Logger.d("get_mvp_player_data " + jsonArray);
                        Logger.d("Link " + baseResponse.getHelpLink());
                        MVPPLayerModel mvpPlayer;
                        // Each element is turned into text and mapped onto MVPPLayerModel with
                        // Gson; an element that is not an object throws JSONException, and no new
                        // adapter is set.
                        Gson gson = new Gson();
                        mvpLink = baseResponse.getHelpLink();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            mvpPlayer = gson.fromJson(jsonArray.getJSONObject(i).toString(), MVPPLayerModel.class);
                            mvpPlayers.add(mvpPlayer);
                        }

                        binding.rvLeaderBoard.setVisibility(View.VISIBLE);
                        binding.tvMvpCalculation.setVisibility(View.VISIBLE);


                        // One ad row is added only for the all-teams view.
                        if (binding.spinnerFilterTeam.getSelectedItemPosition() == 0) {
                            addBannerAdsMVP();
                        }

                        mvpPlayerAdapter = new MatchMVPPlayerAdapter(R.layout.raw_mvp_player, mvpPlayers, getActivity(), type.equals(StateType.MVP));
                        binding.rvLeaderBoard.setAdapter(mvpPlayerAdapter);
                        showProPrivilegeAnimation();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Adds one ad row (item type 2) to mvpPlayers at the configured index, or at the end when the
     * list is shorter: with an ad position of 3, ten players put the ad at index 3 (the fourth
     * row) and two players get it appended. Uses the same host and settings checks as
     * addBannerAds.
     */
    public final void addBannerAdsMVP() {
        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity && CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null && ((TournamentMatchesActivity) getActivity()).lnrDownloadYourApp.getVisibility() != View.VISIBLE && !((TournamentMatchesActivity) getActivity()).premium.equalsIgnoreCase("PREMIUM") && !((TournamentMatchesActivity) getActivity()).isTournamentScorer && NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListing() == 1) {
            MVPPLayerModel mvpPlayerModel = new MVPPLayerModel();
            mvpPlayerModel.setItemType(2);
            Logger.d("here ---- added");
            if (mvpPlayers.size() < NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListingAdPosition()) {
                mvpPlayers.add(mvpPlayerModel);
            } else {
                mvpPlayers.add(NorviRex.getApp().getAppAdsSetting().getTournamentLeaderboardListingAdPosition(), mvpPlayerModel);
            }
        }
    }

    /**
     * Fetches the per-match breakdown for the player at position and stores it on that row's
     * model. statType arrives as "batting" or "bowling" and is sent upper-cased; the request
     * carries the single tournamentId, and the click handler calls this only outside association
     * mode.
     */
    public final void getLeaderboardMatchInfo(int position, String statType) {
        ApiCallManager.enqueue("get-leaderboard-match-info", NorviRex.apiClient.getLeaderboardMatchInfo(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), tournamentId, adapter.getData().get(position).getPlayerId(), statType.toUpperCase()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (isAdded()) {
                    // On error the shimmer shown by the click handler is hidden if the row still
                    // has a bound view; the row keeps an empty match list, so the next expand
                    // tries again.
                    if (errorResponse != null) {
                        if (adapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.shimmerView) != null)
                            adapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.shimmerView).setVisibility(View.GONE);
                        Logger.d("match info err " + errorResponse);
                    } else {
                        try {
                            JSONArray jsonArray = baseResponse.getJsonArray();
                            // A null or empty array leaves the row as it is.
                            if (jsonArray != null && jsonArray.length() > 0) {
                                Logger.d("match info data " + jsonArray);

                                LeaderBoardMatchInfo leaderBoardMatchInfo;
                                ArrayList<LeaderBoardMatchInfo> matchInfoList = new ArrayList<>();
                                if (jsonArray.length() > 0) {
                                    Gson gson = new Gson();
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        leaderBoardMatchInfo = gson.fromJson(jsonArray.getJSONObject(i).toString(), LeaderBoardMatchInfo.class);
                                        matchInfoList.add(leaderBoardMatchInfo);
                                    }
                                }
                                // Once the list is stored, the click handler's size() == 0 check
                                // stops further fetches for this row; notifyItemChanged then has
                                // the adapter rebind the row with the new data.
                                adapter.getData().get(position).setMatchInfoArrayList(matchInfoList);
                                if (adapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.layMoreDetail) != null)
                                    adapter.getViewByPosition(binding.rvLeaderBoard, position, R.id.layMoreDetail).setVisibility(View.VISIBLE);
                                adapter.notifyItemChanged(position);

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
     * Replaces the sort options with server-supplied title/value pairs: titles go to filterList
     * for display, values to filterListCode for requests. Both lists are replaced even when
     * filterArray is null or empty, but the spinner is only refilled when there is data. An
     * element that is not a JSON object is skipped in both lists at once, keeping them aligned.
     */
    public final void setFilterData(JSONArray filterArray) {
        filterList = new ArrayList<>();
        filterListCode = new ArrayList<>();
        if (filterArray != null && filterArray.length() > 0) {
            for (int i = 0; i < filterArray.length(); i++) {
                try {
                    JSONObject jsonObject = filterArray.getJSONObject(i);
                    filterList.add(jsonObject.optString("title"));
                    filterListCode.add(jsonObject.optString("value"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            setSpinnerAdapter(binding.spinnerFilter, filterList);
        }
    }

    /**
     * Builds the batting-hand or bowling-style options in the same way; the spinner is made
     * visible and wired to onItemSelected only when the array has entries, and its selected id
     * goes into the batting and bowling requests.
     */
    public final void setBattingBowlingTypeFilterData(JSONArray filterArray) {
        battingBowlingTypeFilterNameList = new ArrayList();
        battingBowlingTypeFilterIds = new ArrayList();
        if (filterArray != null && filterArray.length() > 0) {
            for (int i = 0; i < filterArray.length(); i++) {
                try {
                    JSONObject jsonObject = filterArray.getJSONObject(i);
                    battingBowlingTypeFilterNameList.add(jsonObject.optString("title"));
                    battingBowlingTypeFilterIds.add(jsonObject.optString("value"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            binding.spinnerBattingBowlingTypeFilter.setVisibility(View.VISIBLE);
            binding.spinnerBattingBowlingTypeFilter.setOnItemSelectedListener(this);
            setSpinnerAdapter(binding.spinnerBattingBowlingTypeFilter, battingBowlingTypeFilterNameList);
        }
    }

    /**
     * Switches this tab to association mode and starts a refreshing load. Unlike setData it has no
     * isAdded check and uses binding at once, so the view must exist. When leaderBoardFilterJSon
     * is present, its batting_filter, batting_hand, fielding_filter, bowling_filter and
     * bowling_style arrays replace the filter lists for the matching tab.
     */
    public void setAssociationLeaderBoardData(JSONObject leaderBoardFilterJSon, String tournamentIds, String assosciationId, String associationYearId, String categoryIds) {
        this.tournamentIds = tournamentIds;
        this.associationId = assosciationId;
        this.associationYearId = associationYearId;
        this.categoryIds = categoryIds;
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.spinnerFilter.setVisibility(View.VISIBLE);
        binding.spinnerFilter.setOnItemSelectedListener(this);
        // The tournament spinner is hidden in this mode.
        binding.spinnerFilterTournament.setVisibility(View.GONE);

        // Set before any load starts, so requests send tournamentIds and the row handlers skip
        // paywall logging and per-match fetches.
        isAssociationLeaderBoard = true;
        if (type.equals(StateType.BATTING)) {
            if (leaderBoardFilterJSon != null) {
                setFilterData(leaderBoardFilterJSon.optJSONArray("batting_filter"));
                setBattingBowlingTypeFilterData(leaderBoardFilterJSon.optJSONArray("batting_hand"));
            }
            getBattingLeaderboard(null, null, true);
        } else if (type.equals(StateType.FIELDING)) {
            if (leaderBoardFilterJSon != null) {
                setFilterData(leaderBoardFilterJSon.optJSONArray("fielding_filter"));
            }
            getFieldingLeaderboard(null, null, true);
        } else if (type.equals(StateType.MVP)) {
            binding.spinnerFilter.setVisibility(View.GONE);
            binding.tvMvpCalculation.setVisibility(View.VISIBLE);
            getMVPData();
        } else {
            // For bowling the resource arrays are loaded first; they remain only when
            // leaderBoardFilterJSon is null, because setFilterData always replaces both lists.
            filterList = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilter));
            filterListCode = Arrays.asList(getResources().getStringArray(R.array.arrayBowlingFilterCode));
            if (leaderBoardFilterJSon != null) {
                setFilterData(leaderBoardFilterJSon.optJSONArray("bowling_filter"));
                setBattingBowlingTypeFilterData(leaderBoardFilterJSon.optJSONArray("bowling_style"));
            }
            getBowlingLeaderboard(null, null, true);
        }
    }

    /**
     * Starts the pro-privilege animation on viewProPrivilege only while the leaderboard placement
     * is locked (getPaywallConfigIfLocked returns a config) and the view still exists.
     */
    private void showProPrivilegeAnimation() {

        if (PaywallConfigManager.INSTANCE.getPaywallConfigIfLocked(PaywallPlacements.TOURNAMENT_LEADERBOARD) != null && binding!=null) {
            CommonUtilsKt.setProPrivilegeAnimation(false, binding.viewProPrivilege.getRoot(), binding.viewProPrivilege.lottieProPrivilege, binding.viewProPrivilege.lottieShimmer, true);
        }
    }

    /**
     * Handles batting leaderboard data by parsing the provided JSON, updating UI, and applying a paywall lock if necessary.<br>
     * Inputs: jsonArray - JSONArray containing leaderboard data; isRefresh - Indicates whether the data is refreshed; config - PaywallConfig for lock status.<br>
     * Outputs: Updates the leaderboard UI, handles ad addition, configuration and animations accordingly.
     */
    private void handleBattingLeaderboardResponse(JSONArray jsonArray, boolean isRefresh, PaywallConfig config) {
        // Returns once detached because every step below uses binding; the progress bar is hidden
        // here because this is also where the locked sample path ends.
        if (!isAdded()) return;
        binding.progressBar.setVisibility(View.GONE);
        try {
            Logger.d("getBattingLeaderboard " + jsonArray);
            ArrayList<LeaderBoardModel> tempList = new ArrayList<>();
            // Refreshes, the locked sample load included, clear the list before parsing, which
            // resets the progress baseline and the ad spacing.
            if (isRefresh) itemArrayList.clear();
            if (jsonArray != null) {
                int progressRate;
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    LeaderBoardModel leaderBoardModel = new LeaderBoardModel();
                    leaderBoardModel.setPlayerId(jsonObject.optInt("player_id"));
                    leaderBoardModel.setIsPlayerPro(jsonObject.optInt("is_player_pro"));
                    leaderBoardModel.setName(jsonObject.optString("name"));
                    leaderBoardModel.setProfilePhoto(jsonObject.optString("profile_photo"));
                    leaderBoardModel.setTotalMatch(jsonObject.optString("total_match"));
                    leaderBoardModel.setTotalInnings(jsonObject.optString("innings"));
                    // Batting rows use their own keys (average, strike_rate and the 6s, 4s, 50s
                    // and 100s counts), different from the bowling keys avg and SR.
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

                    String detail;
                    String moreDetails;

                    // Sort positions 4 to 7 share a base detail line (innings, runs, average) and
                    // a base moreDetails (strike rate, not-outs), then append the emphasised
                    // sixes, fours, fifties or centuries and list the rest; position 1 rebuilds
                    // detail around the high score. Positions 0, 2, 3 and any other use the else
                    // branch.
                    if (binding.spinnerFilter.getSelectedItemPosition() == 1 || binding.spinnerFilter.getSelectedItemPosition() == 4 || binding.spinnerFilter.getSelectedItemPosition() == 5 || binding.spinnerFilter.getSelectedItemPosition() == 6 || binding.spinnerFilter.getSelectedItemPosition() == 7) {
                        detail = "";
                        detail += "<font color='" + ("#191919") + "'> Inn: " + (leaderBoardModel.getTotalInnings().length() < 2 ? "0" + leaderBoardModel.getTotalInnings() : leaderBoardModel.getTotalInnings()) + "</font>";

                        detail += strDevider;

                        detail += "<font color='" + ("#191919") + "'>" + getHighlightedText("Runs: " + leaderBoardModel.getTotalRuns(), false) + "</font>";
                        detail += strDevider;

                        detail += "<font color='" + ("#191919") + "'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), false) + "</font>";
                        detail += strDevider;

                        moreDetails = "<font color='" + ("#191919") + "'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), false) + "</font>";
                        moreDetails += strDevider;

                        moreDetails += "<font color='" + ("#191919") + "'> N/O: " + leaderBoardModel.getNotOut() + "</font>";
                        moreDetails += strDevider;

                        if (binding.spinnerFilter.getSelectedItemPosition() == 1) {
                            detail = "0";
                            detail += "<font color='" + ("#000000") + "'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), true) + "</font>";
                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";

                        } else if (binding.spinnerFilter.getSelectedItemPosition() == 4) {
                            // The emphasised stat is appended after the base line, and the high
                            // score moves to moreDetails.
                            detail += "<font color='" + ("#191919") + "'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), true) + "</font>";
                            moreDetails += "<font color='" + ("#000000") + "'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";
                        } else if (binding.spinnerFilter.getSelectedItemPosition() == 5) {
                            detail += "<font color='" + ("#191919") + "'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), true) + "</font>";
                            moreDetails += "<font color='" + ("#000000") + "'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";

                        } else if (binding.spinnerFilter.getSelectedItemPosition() == 6) {
                            detail += "<font color='" + ("#191919") + "'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), true) + "</font>";
                            moreDetails += "<font color='" + ("#000000") + "'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";
                        } else if (binding.spinnerFilter.getSelectedItemPosition() == 7) {
                            detail += "<font color='" + ("#191919") + "'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), true) + "</font>";
                            moreDetails += "<font color='" + ("#000000") + "'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font>";
                            moreDetails += strDevider;

                            moreDetails += "<font color='" + ("#191919") + "'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font>";
                        }
                    } else {
                        // Positions 0, 2 and 3 emphasise runs, strike rate or average; only
                        // position 0 fills the progress bar, comparing total runs with the top
                        // row's.
                        progressRate = 0;
                        if (binding.spinnerFilter.getSelectedItemPosition() == 0) {
                            progressRate = getProgressPercentage(i, leaderBoardModel.getTotalRuns());
                        }
                        leaderBoardModel.setProgressRate(progressRate);
                        detail = "";
                        detail += "<font color='" + ("#191919") + "'> Inn: " + (leaderBoardModel.getTotalInnings().length() < 2 ? "0" + leaderBoardModel.getTotalInnings() : leaderBoardModel.getTotalInnings()) + "</font>";
                        detail += strDevider;

                        detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 0 ? ("#000000") : "#191919") + "'>" + getHighlightedText("Runs: " + leaderBoardModel.getTotalRuns(), binding.spinnerFilter.getSelectedItemPosition() == 0) + "</font>";
                        detail += strDevider;

                        detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 3 ? ("#000000") : "#191919") + "'>" + getHighlightedText("Avg: " + leaderBoardModel.getAverage(), binding.spinnerFilter.getSelectedItemPosition() == 3) + "</font>";
                        detail += strDevider;

                        detail += "<font color='" + (binding.spinnerFilter.getSelectedItemPosition() == 2 ? ("#000000") : "#191919") + "'>" + getHighlightedText("SR: " + leaderBoardModel.getStrikeRate(), binding.spinnerFilter.getSelectedItemPosition() == 2) + "</font>";

                        // The high score is shown as highest_run followed directly by
                        // highest_run_with_not_out, with no separator between the two strings.
                        moreDetails = "<font color='#191919'>" + getHighlightedText("HS: " + leaderBoardModel.getHighestRun() + leaderBoardModel.getHighestRunNotOut(), false) + "</font>";
                        moreDetails += strDevider;
                        moreDetails += "<font color='#191919'> N/O: " + leaderBoardModel.getNotOut() + "</font>";
                        moreDetails += strDevider;
                        moreDetails += "<font color='#191919'>" + getHighlightedText("6s: " + leaderBoardModel.getSixes(), false) + "</font>";
                        moreDetails += strDevider;
                        moreDetails += "<font color='#191919'>" + getHighlightedText("4s: " + leaderBoardModel.getFours(), false) + "</font>";
                        moreDetails += strDevider;
                        moreDetails += "<font color='#191919'>" + getHighlightedText("50s: " + leaderBoardModel.getFifties(), false) + "</font>";
                        moreDetails += strDevider;
                        moreDetails += "<font color='#191919'>" + getHighlightedText("100s: " + leaderBoardModel.getCenturies(), false) + "</font>";
                    }
                    leaderBoardModel.setDetail(detail);
                    leaderBoardModel.setMoreDetails(moreDetails);
                    leaderBoardModel.setTeamId(jsonObject.optInt("team_id"));
                    // Batting rows may carry their per-match list inline; parsing it here with
                    // Gson means the expand handler finds a non-empty list and makes no
                    // getLeaderboardMatchInfo call for these rows. A missing or empty array stores
                    // an empty list.
                    JSONArray matchesInfoArr = jsonObject.optJSONArray("matches_info");
                    ArrayList<LeaderBoardMatchInfo> matchInfoArrayList = new ArrayList<>();

                    if (matchesInfoArr != null && matchesInfoArr.length() > 0) {
                        Gson gson = new Gson();
                        for (int j = 0; j < matchesInfoArr.length(); j++) {
                            LeaderBoardMatchInfo leaderBoardMatchInfo = gson.fromJson(matchesInfoArr.getJSONObject(j).toString(), LeaderBoardMatchInfo.class);
                            matchInfoArrayList.add(leaderBoardMatchInfo);
                        }
                    }
                    leaderBoardModel.setMatchInfoArrayList(matchInfoArrayList);
                    tempList.add(leaderBoardModel);

                    // Same all-teams ad rule as the other parsers.
                    if(binding.spinnerFilterTeam.getSelectedItemPosition() == 0) addBannerAds(tempList.size() + itemArrayList.size() + 1, tempList);
                }

                if (adapter == null) {
                    itemArrayList.clear();
                    itemArrayList.addAll(tempList);
                    adapter = new LeaderBoardAdapter(getActivity(), R.layout.raw_leaderboard, itemArrayList, false, !isAssociationLeaderBoard);
                    adapter.setEnableLoadMore(true);
                    binding.rvLeaderBoard.setAdapter(adapter);
                    adapter.setOnLoadMoreListener(this, binding.rvLeaderBoard);
                    if (baseResponse != null && !baseResponse.hasPage()) {
                        adapter.loadMoreEnd(true);
                    }

                    // The challenge card is requested only for real data; the locked sample path
                    // (config non-null) leaves it out.
                    if(config == null) {
                        getChallengesData(StateType.BATTING.name(), tournamentModel != null ? tournamentModel.getBallType() : "-1", -1, "tournament_leaderboard");
                    }
                } else {
                    if (isRefresh) {
                        adapter.getData().clear();
                        itemArrayList.clear();
                        itemArrayList.addAll(tempList);
                        adapter.setNewData(itemArrayList);
                        adapter.setEnableLoadMore(true);
                        binding.rvLeaderBoard.scrollToPosition(0);
                        setChallengesData();
                    } else {
                        adapter.addData(tempList);
                        adapter.loadMoreComplete();
                    }
                    // baseResponse is the field, which the locked sample path does not update, so
                    // this end-of-list check uses the last real reply, if any.
                    if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                        adapter.loadMoreEnd(true);
                    }
                }
            }
            // setLockView receives config (null for real data, the paywall config for the sample)
            // and isUserPartOfTournament; this runs even when jsonArray was null.
            if(isAdded() && getActivity() != null) {

                PaywallConfigManagerKt.setLockView(getActivity(), binding.rvLeaderBoard, binding.viewLock, config, PaywallPlacements.TOURNAMENT_LEADERBOARD,isUserPartOfTournament);
                showProPrivilegeAnimation();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests the challenge card for the leaderboard and, on success, stores it and inserts it
     * with setChallengesData. Skipped when CommonUtilsKt.checkIsYourApp() returns true; a null
     * ballType is sent as "-1", and errors are ignored, leaving the list without a card.
     */
    private void getChallengesData(String statType, String ballType, int ticketBookedCount, String source) {
        if (!CommonUtilsKt.checkIsYourApp()) {
            CommonUtilsKt.getChallengesDataForLeaderboard(requireActivity(), new OnCallBackResponse() {
                @Override
                public void doOnSuccess(Object response) {
                    challengeData = (ChallengesData) response;
                    setChallengesData();
                }

                @Override
                public void doOnError(Object msg) {

                }
            }, statType, ballType == null ? "-1" : ballType, ticketBookedCount, source);
        }
    }

    /**
     * Loads leaderboard data from an assets JSON file asynchronously using PaywallConfigManager.
     * Accepts a PaywallConfig to apply paywall configuration (can be null).
     * Inputs: config - PaywallConfig to apply.
     * Outputs: Passes the parsed result to handleBattingLeaderboardResponse when it is a JSONArray.
     */
    private void loadLeaderboardFromAssets(PaywallConfig config) {
        // Returns once detached, since the read's callback would use binding.
        if (!isAdded() || getActivity() == null) return;
        // The sample is read only while nothing is shown, so a locked result after rows have
        // loaded leaves those rows in place.
        if (itemArrayList.isEmpty()) {
            // The sample comes from "sample_response.json" in the assets, read with the
            // placement's type; the callback ignores any result that is not a JSONArray and
            // returns Unit.INSTANCE because it implements a Kotlin function type.
            PaywallConfigManagerKt.readJsonFromAssetsAsync(requireActivity(),"sample_response.json", PaywallPlacements.TOURNAMENT_LEADERBOARD.getType(), result -> {
                if (result instanceof JSONArray) {
                    // isRefresh true clears any old rows, and the config makes the handler draw
                    // the lock and skip the challenge card.
                    handleBattingLeaderboardResponse((JSONArray) result, true, config);
                }
                return Unit.INSTANCE;
            });
        }
    }
}
