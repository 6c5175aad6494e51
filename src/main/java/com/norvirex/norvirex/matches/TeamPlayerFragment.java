/*
 * Shows one team's players for a match in one of three modes, each chosen by which public setter
 * the host calls after the view exists. setData shows a plain grid or list. setMatchTeamData shows
 * a sectioned squad with follow, message and tag tooltips. setDataForChangeSquad groups players
 * into playing squad, impact players and rest of team, and lets them be added or removed. Squad
 * edits go to the server first, are then written to the local database, and the list is rebuilt
 * from the database by calling setDataForChangeSquad again. Players picked in the add-player
 * screen return through onActivityResult with request code 2 and flow through addPlayersToTeam,
 * updateList and addPlayerInPlayingSquad.
 */
package com.norvirex.norvirex.matches;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.ActivityExtensionKt;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DMOpenSources;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.AddPlayerToTeamRequest;
import com.norvirex.norvirex.api.request.PlayerIdRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.model.BallStatistics;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerSection;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.model.TeamPlayerMapping;
import com.norvirex.norvirex.player.MiniProfileSources;
import com.norvirex.norvirex.team.AddPlayerOptionsActivityKt;
import com.norvirex.norvirex.team.TeamDetailProfileActivity;
import com.norvirex.norvirex.user.FindFriendsDialogKt;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import kotlin.reflect.constants.SharedStrings;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class TeamPlayerFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * One RecyclerView serves all three modes; each mode installs its own layout manager and
     * adapter on it.
     */
    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.btnAddPlayer)
    Button btnAddPlayer;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.laySquadBanner)
    LinearLayout laySquadBanner;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.laySearch)
    LinearLayout laySearch;
    /**
     * Adapter for the setData mode only; setUnSelectAll and addNewData do nothing while it is
     * null.
     */
    public PlayerAdapter playerAdapter;
    /**
     * Adapter for the change-squad mode, created on the first setDataForChangeSquad call and
     * reused afterwards. updateList, addPlayerInPlayingSquad, removeFromPlayingSquad and
     * addImpactPlayer all read it directly, so they need that mode to have been set up.
     */
    public PlayerSectionAdapter playerSectionAdapter;
    /**
     * Adapter for the setMatchTeamData mode; followUnfollowPlayer indexes its rows by the clicked
     * position.
     */
    public PlayerSectionSquadChangeAdapter playerSquadSectionAdapter;
    public ShowcaseViewBuilder showcaseViewBuilder;
    /**
     * Created in onCreateView, and cleared and refilled by setData, so setData must not run before
     * the view is created.
     */
    public ArrayList<Player> itemArrayList;
    /**
     * The full, unfiltered section list from setDataForChangeSquad, with header rows included. The
     * search filter reads from it and restores it when the query is cleared. setPlayerStatus
     * replaces its contents with a flat list that has no headers.
     */
    public ArrayList<PlayerSection> itemArrayListSection;
    /**
     * Null until setData or setDataForChangeSquad stores it; addPlayersToTeam returns without a
     * request while it is null.
     */
    public Team mTeam;
    /**
     * Comes from the "changeHero" argument. When true, tapping a row in setData mode selects a
     * player instead of opening a profile.
     */
    public boolean isChangeHero;
    /**
     * Set only in onCreateView, from the "team_A" argument. The setter methods take their own
     * teamId parameter and do not write this field, yet updateList, addPlayer,
     * insertTeamPlayingSquad and addImpactPlayer read the field.
     */
    public int teamId;
    /**
     * Tab index supplied by the host. It is passed to PlayerAdapter and
     * MatchTeamActivity.unSelectAll, and reused when the change-squad list is rebuilt after an add
     * or remove.
     */
    public int position;
    public int matchId;
    /**
     * True when the host intent carries is_edit_score, or forced true when an impact player is
     * being introduced. It hides the add button and is copied into playerSectionAdapter only when
     * that adapter is created.
     */
    public boolean isEditScore = false;

    /**
     * Players handed back by the contact-based add flow; they already belong to the team and only
     * need placing in the playing squad.
     */
    public ArrayList<Player> addedPlayerList = new ArrayList<>();
    /**
     * True when the database already records an impact player brought in for this match and team.
     * It then shows tvNote and disables selection of impact rows.
     */
    public boolean isIntroducedImpactPlayer = false;
    /**
     * Mode flag from the host. In this mode only the impact-player section is listed. It is kept
     * in a field so rebuilds after an add or remove stay in the same mode.
     */
    public boolean introduceImpactPlayer = false;
    /**
     * Loaded from preferences in onCreateView; while false, the first setMatchTeamData call for a
     * series may show the match-count tooltip.
     */
    public boolean isSeenMatchCount = false;
    public TeamPlayerFragment() {
    }

    /**
     * The Activity.
     */
    public Activity activity;

    /**
     * Narrows the return type to Activity. It falls back to the cached activity when the fragment
     * is detached, so callers such as Utils.udid still receive a value.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null) {
            activity = getActivity();
        }
        return activity;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        this.activity = (Activity) activity;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_matches_live, container, false);
        ButterKnife.bind(this, rootView);

        // Both keys must be present. If either is missing, teamId stays 0 and isChangeHero stays
        // false.
        if (getArguments() != null && getArguments().containsKey("team_A") && getArguments().containsKey("changeHero")) {
            teamId = getArguments().getInt("team_A");
            isChangeHero = getArguments().getBoolean("changeHero");
        }

        // The add button is hidden only when the extra exists and is true; without the extra it
        // keeps its layout visibility.
        if (getActivity() != null && getActivity().getIntent().hasExtra("is_edit_score")) {
            isEditScore = getActivity().getIntent().getBooleanExtra("is_edit_score", false);
            btnAddPlayer.setVisibility(isEditScore ? View.GONE : View.VISIBLE);
        }
        // Default three-column grid. setData switches to a vertical list when squad changing is
        // on, and the other two modes replace it with their own list manager.
        WrapContentStaggeredGridLayoutManager staggeredGridLayoutManager = new WrapContentStaggeredGridLayoutManager(3, 1);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.setPadding(0, 16, 0, 16);
        activity = getActivity();
        // The progress bar stays hidden except while an add-to-squad or remove-from-squad call is
        // in flight.
        progressBar.setVisibility(View.GONE);
        itemArrayList = new ArrayList<>();

        mSwipeRefreshLayout.setOnRefreshListener(this);

        ivCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edtSearch.setText("");
            }
        });

        // Opens the new or the old add-player screen depending on
        // AppConstants.IS_ADD_PLAYER_WITH_NEW_FLOW, passing the same extras as the first-row tap
        // in setData. The chosen players come back through onActivityResult under request code 2.
        btnAddPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent;
                if (AppConstants.IS_ADD_PLAYER_WITH_NEW_FLOW) {
                    intent = new Intent(getActivity(), AddPlayerOptionsActivityKt.class);
                } else {
                    intent = new Intent(getActivity(), AddPlayerActivity.class);
                }
                intent.putExtra("team_name", mTeam);
                intent.putExtra("captain_id", 0);
                intent.putExtra("player_ids", "");
                intent.putExtra("change_playing_squad", true);
                intent.putExtra("isFromSource", "CHANGE_PLAYING_SQUAD");
                startActivityForResult(intent, 2);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        });

        // Each keystroke reruns the filter. updateAdapter only touches playerSectionAdapter, so
        // typing has no effect in the other two modes.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateAdapter();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Read here so that setMatchTeamData can decide, on its first call, whether the
        // match-count tip is still due.
        isSeenMatchCount = PreferenceUtil.getInstance(getContext(), AppConstants.APP_PREF).getBoolean("pref_is_show_tool_tip_for_match_count", false);
        return rootView;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or any other request code leaves the list unchanged. Otherwise three
        // result shapes are told apart by which extras are present.
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // A single player returned under the SharedStrings.extraSelectedPlayer key goes through the team API as a
            // one-item list.
            if (data.hasExtra(SharedStrings.extraSelectedPlayer)) {
                Player player = data.getExtras().getParcelable(SharedStrings.extraSelectedPlayer);
                ArrayList<Player> players = new ArrayList<>();
                players.add(player);
                addPlayersToTeam(players);
            } else if (data.hasExtra("is_from_contact")) {
                if (data.hasExtra("extra_added_players")) {
                    addedPlayerList = (ArrayList<Player>) data.getExtras().get("extra_added_players");
                    if (data.hasExtra("extra_message")) {
                        CommonUtilsKt.showBottomSuccessBar(getActivity(), "", data.getExtras().getString("extra_message"));
                    }
                    updateList(addedPlayerList);
                }
            } else {
                // Any other result carries a "player_list" array that must first be linked to the
                // team on the server.
                ArrayList<Player> players = data.getParcelableArrayListExtra("player_list");
                addPlayersToTeam(players);
            }
        }
    }

    /**
     * Places each returned player in the playing squad unless a non-header row of
     * playerSectionAdapter already has the same id. A duplicate raises a warning bar and is
     * skipped. Position -1 tells addPlayerInPlayingSquad to append a new row, and the impact flag
     * is always 0 here.
     */
    private void updateList(ArrayList<Player> playerList) {
        for (int i = 0; i < playerList.size(); i++) {
            boolean isAdded = false;
            Player player = playerList.get(i);
            // Clearing the substitute flag sends every player down the server branch of
            // addPlayerInPlayingSquad, not the local 12th-man branch.
            player.setSubstitute(false);
            for (int j = 0; j < (playerSectionAdapter.getData()).size(); j++) {
                // Header rows are checked first because they carry no player to compare.
                if (!playerSectionAdapter.getData().get(j).isHeader && playerSectionAdapter.getData().get(j).t.getPkPlayerId() == player.getPkPlayerId()) {
                    isAdded = true;
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.alert_msg_player_already_in_squade, player.getName()));
                    break;
                }
            }

            if (!isAdded) {
                addPlayerInPlayingSquad(player, teamId, matchId, -1, 0);
            }
        }
    }

    /**
     * Sends all picked ids in one add-to-team request, then works out from the response which
     * players to place in the squad. Example: sent [5,7,9] with not_added_players [7] and
     * already_added_players [9] gives [5,9]. Sent [5,7,9] with both lists equal to [9] gives
     * [5,7,9], because the second loop adds 9 back after the first loop dropped it.
     */
    private void addPlayersToTeam(ArrayList<Player> playerArrayList) {
        // The id array is built and logged before the mTeam check, so the log appears even when no
        // request is sent.
        JsonArray playerIdsJsonArray = new JsonArray();
        for (int i = 0; i < playerArrayList.size(); i++) {
            playerIdsJsonArray.add(playerArrayList.get(i).getPkPlayerId());
        }

        Logger.d("PLAYER IDS " + playerIdsJsonArray);


        if (mTeam == null) {
            return;
        }
        AddPlayerToTeamRequest teamRequest = new AddPlayerToTeamRequest(playerIdsJsonArray, String.valueOf(mTeam.getPk_teamID()));
        // The blocking progress dialog is closed first in the callback, on both the error path and
        // the success path.
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("add_player_team", NorviRex.apiClient.addPlayerToTeam(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), teamRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse serviceError, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (serviceError != null) {
                    Logger.d("err " + serviceError);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), serviceError.getMessage());
                    return;
                }

                // The Gson object is re-parsed into org.json so that optJSONArray and optInt can
                // read the id lists.
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                Logger.d("addPlayersToTeam JSON " + jsonObject);
                try {
                    JSONObject jObj = new JSONObject(jsonObject.toString());
                    JSONArray notAddedPlayers = jObj.optJSONArray("not_added_players");
                    JSONArray alreadyAddedPlayers = jObj.optJSONArray("already_added_players");

                    ArrayList<Player> addedPlayers = new ArrayList<>();

                    // When either array is non-empty, every sent player not listed in
                    // not_added_players is kept.
                    if (notAddedPlayers.length() > 0 || alreadyAddedPlayers.length() > 0) {
                        for (int i = 0; i < playerArrayList.size(); i++) {
                            boolean isAvailable = false;
                            for (int j = 0; j < notAddedPlayers.length(); j++) {
                                if (notAddedPlayers.optInt(j) == playerArrayList.get(i).getPkPlayerId()) {
                                    isAvailable = true;
                                    break;
                                }
                            }
                            if (!isAvailable) {
                                addedPlayers.add(playerArrayList.get(i));
                            }
                        }
                    }

                    // Players the server reports as already on the team are kept as well, with the
                    // contains check preventing a second copy of a player the first loop kept.
                    if (alreadyAddedPlayers.length() > 0) {
                        for (int i = 0; i < playerArrayList.size(); i++) {
                            for (int j = 0; j < alreadyAddedPlayers.length(); j++) {
                                if (alreadyAddedPlayers.optInt(j) == playerArrayList.get(i).getPkPlayerId()) {
                                    if (!addedPlayers.contains(playerArrayList.get(i))) {
                                        addedPlayers.add(playerArrayList.get(i));
                                    }
                                    break;
                                }
                            }
                        }
                    }

                    // When the server reports no problems, every sent player is placed.
                    if (alreadyAddedPlayers.length() == 0 && notAddedPlayers.length() == 0) {
                        addedPlayers.addAll(playerArrayList);
                    }

                    // updateList then drops any of these players who are already shown in a squad
                    // row.
                    updateList(addedPlayers);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        // Pulling to refresh only stops the spinner; no data is reloaded.
        mSwipeRefreshLayout.setRefreshing(false);
    }


    /**
     * Shows the empty-state image with msg as the title and hides the detail text; false hides the
     * whole container. Every caller shown passes true.
     */
    private void emptyViewVisibility(boolean isVisible, String msg) {
        if (isVisible) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            tvDetail.setVisibility(View.GONE);
            ivImage.setImageResource(R.drawable.team_member_card_empty);
            tvTitle.setText(msg);
        } else {
            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Does nothing but show the empty view when the list is empty, in which case position, mTeam
     * and matchId keep their previous values. Otherwise it rebuilds PlayerAdapter over
     * itemArrayList. isChangeSquade turns on the remove control and the vertical list.
     */
    public void setData(ArrayList<Player> tempPlayerRunList, int position, int teamId, boolean isChangeSquade, int matchId, Team mTeam) {
        if (tempPlayerRunList.size() > 0) {
            this.position = position;
            itemArrayList.clear();
            this.mTeam = mTeam;
            this.matchId = matchId;
            itemArrayList.addAll(tempPlayerRunList);

            playerAdapter = new PlayerAdapter(R.layout.raw_team_player_grid_activity, itemArrayList, getContext(), position);

            playerAdapter.isShowUnVerified = false;
            playerAdapter.showOvers = false;
            playerAdapter.isSelectMultiplePlayer = false;
            // Rows are treated as squad data only outside the change-hero mode.
            playerAdapter.isSquadData = !isChangeHero;
            playerAdapter.isShowRemove = isChangeSquade;
            if (isChangeSquade) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
            }
            recyclerView.setAdapter(playerAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // In change-hero mode the tap toggles selection in this tab. The host then
                    // clears the other tabs through unSelectAll with this fragment's tab position,
                    // and shows or hides its button from the selected player.
                    if (isChangeHero) {
                        Player pojo = playerAdapter.getItem(position);
                        playerAdapter.onPlayerClick(view, pojo, position);
                        MatchTeamActivity matchTeamActivity = (MatchTeamActivity) getActivity();
                        matchTeamActivity.unSelectAll(TeamPlayerFragment.this.position);
                        matchTeamActivity.buttonVisibility(playerAdapter.getDataSelectedPlayer());
                    } else if (adapter != null && adapter.getData().size() > 0) {
                        // While changing the squad, the row at index 0 acts as the add-player
                        // entry and launches the same screen as btnAddPlayer. Every other row
                        // opens the tapped player's mini profile.
                        if (isChangeSquade && position == 0) {
                            Intent intent;
                            if (AppConstants.IS_ADD_PLAYER_WITH_NEW_FLOW) {
                                intent = new Intent(getActivity(), AddPlayerOptionsActivityKt.class);
                            } else {
                                intent = new Intent(getActivity(), AddPlayerActivity.class);
                            }
                            intent.putExtra("team_name", mTeam);
                            intent.putExtra("captain_id", 0);
                            intent.putExtra("player_ids", "");
                            intent.putExtra("change_playing_squad", true);
                            intent.putExtra("isFromSource", "CHANGE_PLAYING_SQUAD");
                            startActivityForResult(intent, 2);
                            Utils.activityChangeAnimationSlide(getActivity(), true);
                        } else {
                            ArrayList<Player> players = (ArrayList<Player>) adapter.getData();
                            Utils.openMiniProfile((AppCompatActivity) getActivity(), players.get(position).getPkPlayerId(), null, null);
                        }
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int p) {
                    super.onItemChildClick(adapter, view, p);
                    // btnModify toggles squad membership after a Yes/No confirmation. The player
                    // is resolved from playerAdapter at the tapped index.
                    Player pojo = playerAdapter.getItem(p);
                    if (view.getId() == R.id.btnModify) {

                        DialogInterface.OnClickListener onclickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                switch (which) {
                                    case DialogInterface.BUTTON_POSITIVE:
                                        dialog.dismiss();
                                        // The choice is made when Yes is pressed, from the
                                        // player's flags at that moment. A squad member who is not
                                        // a substitute is removed; anyone else is added at row p
                                        // with impact flag 0. Either way the host's isSquadModify
                                        // is set.
                                        if (pojo.getIsInSquad() == 1 && !pojo.isSubstitute()) {
                                            //remove player from playing squad
                                            removeFromPlayingSquad(pojo, teamId, matchId, p);
                                            MatchTeamActivity matchTeamActivity = (MatchTeamActivity) getActivity();
                                            matchTeamActivity.isSquadModify = true;
                                        } else {
                                            //add player to playing squad
                                            addPlayerInPlayingSquad(pojo, teamId, matchId, p, 0);
                                            MatchTeamActivity matchTeamActivity = (MatchTeamActivity) getActivity();
                                            matchTeamActivity.isSquadModify = true;
                                        }

                                        break;
                                    case DialogInterface.BUTTON_NEGATIVE:
                                        dialog.dismiss();
                                        break;
                                }
                            }

                        };

                        // Before offering removal, the database lookup is given this player's id.
                        // One row or none is treated as the squad being too small, and an error is
                        // shown instead of the dialog.
                        if (pojo.getIsInSquad() == 1 && !pojo.isSubstitute()) {
                            //check playing player list size
                            ArrayList<Player> playerArrayList = NorviRex.getApp().database.getPlayersFromPlayingSquad(teamId, matchId, String.valueOf(pojo.getPkPlayerId()));
                            if ((playerArrayList.size()) <= 1) {
                                CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.remove_player_playing_squad_error));
                            } else {
                                Utils.showAlert(getActivity(), getString(R.string.alert_title_remove_player), getString(R.string.alert_msg_remove_player_from_squad, pojo.getName()), getString(R.string.btn_yes), getString(R.string.btn_no), onclickListener, false);
                            }
                        } else {
                            Utils.showAlert(getActivity(), getString(R.string.add_player), getString(R.string.alert_msg_add_player_to_squad, pojo.getName()), getString(R.string.btn_yes), getString(R.string.btn_no), onclickListener, false);
                        }
                    }
                }
            });

        } else {
            emptyViewVisibility(true, getString(R.string.msg_no_player));
        }
    }

    /**
     * An empty list only shows the empty view. The first non-empty call creates the sectioned
     * adapter, its click handling and the possible match-count tip. Later calls just swap in the
     * new sections. seriesId is handed to the adapter.
     */
    public void setMatchTeamData(ArrayList<PlayerSection> playersSection, int seriesId, boolean isSeries, int teamId) {
        if (playersSection.isEmpty()) {
            emptyViewVisibility(true, getString(R.string.msg_no_player));
        } else {
            if (playerSquadSectionAdapter == null) {
                playerSquadSectionAdapter = new PlayerSectionSquadChangeAdapter(R.layout.raw_team_player_squad_horizontal, R.layout.raw_sponsor_pro_header, playersSection, getActivity(), seriesId);
                recyclerView.setBackgroundResource(R.color.grayscale10);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(playerSquadSectionAdapter);
                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        // Follow taps on header rows are ignored and guests get a login prompt.
                        // Unfollowing asks for confirmation and proceeds only on btnAction.
                        // Following happens at once.
                        if (view.getId() == R.id.ivFollow) {
                            if (adapter != null && adapter.getData().size() > 0) {
                                if (!((PlayerSection) adapter.getData().get(position)).isHeader) {
                                    if (NorviRex.getApp().isGuestUser()) {
                                        CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                        return;
                                    }
                                    Player player = ((PlayerSection) adapter.getData().get(position)).t;
                                    if (player.getIsFollow() == 1) {
                                        View.OnClickListener onClickListener = new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (v.getId() == R.id.btnAction) {
                                                    followUnfollowPlayer(player, position);
                                                }
                                            }
                                        };
                                        Utils.showAlertNew(activity, getString(R.string.following), getString(R.string.alert_msg_unfollow, player.getName()), "", true, 3, getString(R.string.yes_i_am_sure), getString(R.string.btn_cancel), onClickListener, false);
                                    } else {
                                        followUnfollowPlayer(player, position);
                                    }
                                }
                            }

                        } else if (view.getId() == R.id.ivMessage) {
                            // direct message to current player
                            if (NorviRex.getApp().isGuestUser()) {
                                CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                return;
                            }
                            Player player = ((PlayerSection) adapter.getData().get(position)).t;
                            Intent intent = new Intent(getActivity(), ChatActivity.class);
                            intent.putExtra("isFromSource", DMOpenSources.TEAM_PROFILE.getSource());
                            intent.putExtra("playerId", player.getPkPlayerId());
                            startActivity(intent);
                            try {
                                FirebaseHelper.getInstance(getActivity()).logEvent("team_profile_chat_click");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (view.getId() == R.id.tvTeamProfile) {
                            // The section's id is used as a team id, and only a positive value
                            // opens the team profile. The local teamId shadows the method
                            // parameter.
                            int teamId = (((PlayerSection) adapter.getData().get(position))).getId();
                            if (teamId > 0) {
                                TeamDetailProfileActivity.start(getActivity(), teamId);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                            }
                        } else if (view.getId() == R.id.tvBatterCategory) {
                            // Shows the batter description in a tooltip and logs a view event. If
                            // the tooltip is closed by a touch inside it, a redirect event is
                            // logged and the stored info URL opens in the in-app browser.
                            String batterTagDesc = ((PlayerSection) adapter.getData().get(position)).t.getBatterCategoryInfo();
                            String bowlerTagDesc = ((PlayerSection) adapter.getData().get(position)).t.getBowlerCategoryInfo();
                            String batterTagUrl = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_key_batter_style_more_info_url");

                            try {
                                FirebaseHelper.getInstance(getActivity()).logEvent("batter_tag_view", "source", "TEAM_MEMBER_TAB");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Tooltip.Callback tooltipCallback = new Tooltip.Callback() {
                                @Override
                                public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean byUser, boolean containsTouch) {
                                    Logger.d("onTooltipClose fromUser " + byUser + "   containsTouch  " + containsTouch);
                                    // containsTouch distinguishes a tap on the tooltip itself from
                                    // a dismissal elsewhere; only the former redirects.
                                    if (containsTouch) {
                                        try {
                                            FirebaseHelper.getInstance(getActivity()).logEvent("batter_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        Utils.openInAppBrowser(getActivity(), batterTagUrl);
                                    }
                                }

                                @Override
                                public void onTooltipFailed(Tooltip.TooltipView tooltipView) {
                                    Logger.d("onTooltipFailed");
                                }

                                @Override
                                public void onTooltipShown(Tooltip.TooltipView tooltipView) {
                                    Logger.d("onTooltipShown");
                                }

                                @Override
                                public void onTooltipHidden(Tooltip.TooltipView tooltipView) {
                                    Logger.d("onTooltipHidden");
                                }
                            };
                            Utils.showToolTip(getActivity(), view, batterTagDesc, tooltipCallback);
                        } else if (view.getId() == R.id.tvBowlerCategory) {
                            // Same flow as the batter tag, but with the bowler description and the
                            // bowler event names.
                            String batterTagDesc = ((PlayerSection) adapter.getData().get(position)).t.getBatterCategoryInfo();
                            String bowlerTagDesc = ((PlayerSection) adapter.getData().get(position)).t.getBowlerCategoryInfo();
                            String bowlerTagUrl = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_key_batter_style_more_info_url");

                            try {
                                FirebaseHelper.getInstance(getActivity()).logEvent("bowler_tag_view", "source", "TEAM_MEMBER_TAB");
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            Tooltip.Callback tooltipCallback = new Tooltip.Callback() {
                                @Override
                                public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean byUser, boolean containsTouch) {
                                    Logger.d("onTooltipClose fromUser " + byUser + "   containsTouch  " + containsTouch);
                                    if (containsTouch) {
                                        try {
                                            FirebaseHelper.getInstance(getActivity()).logEvent("bowler_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        Utils.openInAppBrowser(getActivity(), bowlerTagUrl);
                                    }
                                }

                                @Override
                                public void onTooltipFailed(Tooltip.TooltipView tooltipView) {
                                    Logger.d("onTooltipFailed");
                                }

                                @Override
                                public void onTooltipShown(Tooltip.TooltipView tooltipView) {
                                    Logger.d("onTooltipShown");
                                }

                                @Override
                                public void onTooltipHidden(Tooltip.TooltipView tooltipView) {
                                    Logger.d("onTooltipHidden");
                                }
                            };
                            Utils.showToolTip(getActivity(), view, bowlerTagDesc, tooltipCallback);
                        } else if (view.getId() == R.id.layMatchCount) {
                            // Match-count info needs no callback, so null is passed.
                            Utils.showToolTip(requireContext(), view, getString(R.string.info_text_match_count), null);
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // A tap on a player row opens the mini profile with the ids of all player
                        // rows (via getPlayerIds) plus the tapped id; header taps do nothing.
                        PlayerSection pojo = playerSquadSectionAdapter.getItem(position);
                        if (pojo != null && !pojo.isHeader) {
                            ActivityExtensionKt.openMiniProfile(requireActivity(), MiniProfileSources.MATCH_PLAYING_SQUAD.getSource(), getPlayerIds(playerSquadSectionAdapter.getData()), playerSquadSectionAdapter.getData().get(position).t.getPkPlayerId());
                        }
                    }
                });

                // The tip is only tried on the first creation, for a series (seriesId above 0),
                // and only if it has not been marked seen.
                if (!isSeenMatchCount && seriesId > 0) {
                    showMatchCountTip();
                }
            } else {
                // The current data is emptied before setNewData hands over the new list.
                playerSquadSectionAdapter.getData().clear();
                playerSquadSectionAdapter.setNewData(playersSection);
            }
            // The banner is only ever made visible here. A later call with isSeries false leaves
            // it in whatever state it already had.
            if (isSeries) {
                laySquadBanner.setVisibility(View.VISIBLE);

                laySquadBanner.setOnClickListener(v -> {
                    Intent intent = new Intent(requireContext(), SquadBannerActivity.class);
                    intent.putExtra("team", mTeam);
                    intent.putExtra("teamId", String.valueOf(teamId));
                    // Tournament and match ids are attached only when positive, so the banner
                    // screen can tell whether they are absent.
                    if (seriesId > 0) {
                        intent.putExtra("tournament_id", seriesId);
                    }
                    if (matchId > 0) {
                        intent.putExtra("match_id", matchId);
                    }
                    intent.putExtra("extra_from_scource", "team_tab");
                    startActivity(intent);

                    try {
                        FirebaseHelper.getInstance(requireContext()).logEvent("get_squad_banners"
                                , "source"
                                , "team_tab"
                                , "team_id"
                                , String.valueOf(mTeam.getPk_teamID())
                                , "user_id"
                                , String.valueOf(CommonUtilsKt.getCurrentUserId())
                                , "tournament_id"
                                , String.valueOf(seriesId));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        }
    }

    /**
     * Splits the players into three groups. A squad member who is neither a substitute nor an
     * impact substitute goes to the playing squad. An impact substitute goes to impact players
     * when the per-match rule preference is on. Everyone else goes to rest of team. Each non-empty
     * group gets a header row with id -1, -2 or -3. Example: a squad member flagged as substitute
     * lands in rest of team.
     */
    public void setDataForChangeSquad(ArrayList<Player> selectedPlayerList, int position, int teamId, int matchId, Team mTeam, boolean introduceImpactPlayer) {
        this.introduceImpactPlayer = introduceImpactPlayer;

        ArrayList<Integer> notInPlayerIds = new ArrayList<>();
        // When introducing an impact player, the current bowler, striker and non-striker ids are
        // read from the host intent (0 when missing) so the swap sheet can exclude them.
        if (introduceImpactPlayer) {
            isEditScore = true;
            notInPlayerIds.add(getActivity().getIntent().getIntExtra("bowler_id", 0));
            notInPlayerIds.add(getActivity().getIntent().getIntExtra("striker", 0));
            notInPlayerIds.add(getActivity().getIntent().getIntExtra("non_striker", 0));
        }

        this.mTeam = mTeam;
        this.matchId = matchId;
        this.position = position;

        ArrayList<Player> playersInSquad = new ArrayList<>();
        ArrayList<PlayerSection> squadPlayersSection = new ArrayList<>();
        ArrayList<PlayerSection> playerSectionList = new ArrayList<>();
        ArrayList<PlayerSection> impactPlayersSection = new ArrayList<>();

        for (int i = 0; i < selectedPlayerList.size(); i++) {
            PlayerSection playerSection;
            Player player = selectedPlayerList.get(i);
            if (player.getIsInSquad() == 1 && !player.isSubstitute() && player.getIsImpactSubstitute() == 0) {
                playerSection = new PlayerSection(player);
                squadPlayersSection.add(playerSection);
                playersInSquad.add(player);
            } else {
                // The impact rule is stored per match under a key suffixed with matchId, so each
                // match keeps its own setting.
                if (player.getIsImpactSubstitute() == 1 && PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false)) {
                    playerSection = new PlayerSection(player);
                    impactPlayersSection.add(playerSection);
                } else {
                    playerSection = new PlayerSection(player);
                    playerSectionList.add(playerSection);
                }
            }
        }

        // The count from the database only needs to be above zero to mark an impact player as
        // already brought in.
        isIntroducedImpactPlayer = NorviRex.getApp().getDatabase().getIntroduceImpactPlayerIn(matchId, teamId) > 0;
        Logger.d("introduceImpactPlayer " + introduceImpactPlayer);

        itemArrayListSection = new ArrayList<>();
        // In introduce mode the squad and rest-of-team sections are left out, so only impact
        // players can be tapped.
        if (squadPlayersSection.size() > 0 && !introduceImpactPlayer) {
            itemArrayListSection.add(new PlayerSection(true, getString(R.string.match_playing_squad), -1));
            itemArrayListSection.addAll(squadPlayersSection);
        }

        if (impactPlayersSection.size() > 0) {
            itemArrayListSection.add(new PlayerSection(true, getString(R.string.impact_players), -2));
            itemArrayListSection.addAll(impactPlayersSection);
        }
        if (playerSectionList.size() > 0 && !introduceImpactPlayer) {
            itemArrayListSection.add(new PlayerSection(true, getString(R.string.rest_of_the_team), -3));
            itemArrayListSection.addAll(playerSectionList);
        }

        // The note appears once an impact player has been introduced, and search is hidden in
        // introduce mode.
        tvNote.setVisibility(isIntroducedImpactPlayer ? View.VISIBLE : View.GONE);
        laySearch.setVisibility(introduceImpactPlayer ? View.GONE : View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // Only the first call creates the adapter and copies isEditScore and isDisableSelection
        // into it. Later calls just swap the data, so after that only addImpactPlayer changes
        // those adapter flags.
        if (playerSectionAdapter == null) {
            playerSectionAdapter = new PlayerSectionAdapter(R.layout.raw_team_player_horizontal, R.layout.raw_sponsor_pro_header, itemArrayListSection, getActivity());
            playerSectionAdapter.isChangeSquad = true;
            playerSectionAdapter.isEditScore = isEditScore;
            playerSectionAdapter.isDisableSelection = isIntroducedImpactPlayer;
            recyclerView.setBackgroundResource(R.color.grayscale10);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            recyclerView.setAdapter(playerSectionAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (adapter != null && adapter.getData().size() > 0) {
                        // Header rows are ignored, and impact rows are ignored while selection is
                        // disabled. An eligible impact player in introduce mode, not yet in or out
                        // and with the rule on, opens the swap sheet. Other squad members open the
                        // role dialog, and the rest open a mini profile.
                        if (!((PlayerSection) adapter.getData().get(position)).isHeader) {
                            Logger.d(" is impact player enable " + PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false));
                            Player player = ((PlayerSection) adapter.getData().get(position)).t;
                            if (playerSectionAdapter.isDisableSelection && player.getIsImpactSubstitute() == 1) {
                                return;
                            }
                            if (introduceImpactPlayer && player.getIsImpactSubstitute() == 1 && player.getIsImpactPlayerOut() == 0 && player.getIsImpactPlayerIn() == 0 && PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false)) {
                                AddImpactPlayerBottomSheetFragmentKt bottomSheetFragment = AddImpactPlayerBottomSheetFragmentKt.Companion.newInstance();
                                bottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                bottomSheetFragment.setPlayerIn(player);
                                bottomSheetFragment.setPosition(position);
                                bottomSheetFragment.setTeamId(teamId);
                                bottomSheetFragment.setMatchId(matchId);
                                // The listener is attached only when the adapter is first created,
                                // so playersInSquad, notInPlayerIds and teamId used here are the
                                // values captured from that first call.
                                bottomSheetFragment.setSquadPlayers(playersInSquad);
                                bottomSheetFragment.setNotInPlayerIds(notInPlayerIds);
                                bottomSheetFragment.setCancelable(true);
                                bottomSheetFragment.show(getChildFragmentManager(), "fragment_aler");
                                return;
                            }

                            if (player.getIsInSquad() == 1) {
                                PlayerRollFragment fragment = PlayerRollFragment.newInstance(player, true, true, TeamPlayerFragment.this.mTeam, position, matchId);
                                fragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);

                                fragment.show(getChildFragmentManager(), "run_type_FIVEORSEVEN");
                            } else {
                                Utils.openMiniProfile((AppCompatActivity) getActivity(), player.getPkPlayerId(), null, null);
                            }
                        }
                    }
                }

                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int p) {
                    super.onItemChildClick(adapter, view, p);
                    // Removal is refused with an error for the last squad member and for the
                    // captain. It is ignored for a disabled impact row. Otherwise a confirmation
                    // is shown, with wording specific to impact players.
                    if (view.getId() == R.id.btnModify && adapter != null && adapter.getData().size() > 0) {
                        if (!((PlayerSection) adapter.getData().get(p)).isHeader) {
                            Player pojo = ((PlayerSection) adapter.getData().get(p)).t;
                            DialogInterface.OnClickListener onclickListener = new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    switch (which) {
                                        case DialogInterface.BUTTON_POSITIVE:
                                            dialog.dismiss();
                                            if (pojo.getIsInSquad() == 1 && !pojo.isSubstitute()) {
                                                //remove player from playing squad
                                                removeFromPlayingSquad(pojo, teamId, matchId, p);
                                                MatchTeamActivity matchTeamActivity = (MatchTeamActivity) getActivity();
                                                matchTeamActivity.isSquadModify = true;
                                            } else {
                                                //add player to playing squad
                                                addPlayerInPlayingSquad(pojo, teamId, matchId, p, 0);
                                                MatchTeamActivity matchTeamActivity = (MatchTeamActivity) getActivity();
                                                matchTeamActivity.isSquadModify = true;
                                            }

                                            break;
                                        case DialogInterface.BUTTON_NEGATIVE:
                                            dialog.dismiss();
                                            break;
                                    }
                                }
                            };

                            if (pojo.getIsInSquad() == 1 && !pojo.isSubstitute()) {
                                //check playing player list size
                                ArrayList<Player> playerArrayList = NorviRex.getApp().database.getPlayersFromPlayingSquad(teamId, matchId, String.valueOf(pojo.getPkPlayerId()));
                                if ((playerArrayList.size()) <= 1) {
                                    CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.remove_player_playing_squad_error));
                                } else if (pojo.getIsCaptain() == 1) {
                                    CommonUtilsKt.showBottomErrorBar(getActivity(), getString(R.string.remove_captain_playing_squad_error));
                                } else {
                                    if (playerSectionAdapter.isDisableSelection && pojo.getIsImpactSubstitute() == 1) {
                                        return;
                                    }
                                    if (pojo.getIsImpactSubstitute() == 1) {
                                        Utils.showAlert(getActivity(), getString(R.string.alert_title_remove_player), getString(R.string.alert_msg_remove_player_from_impact_player, pojo.getName()), getString(R.string.btn_yes), getString(R.string.btn_no), onclickListener, false);
                                    } else {
                                        Utils.showAlert(getActivity(), getString(R.string.alert_title_remove_player), getString(R.string.alert_msg_remove_player_from_squad, pojo.getName()), getString(R.string.btn_yes), getString(R.string.btn_no), onclickListener, false);
                                    }
                                }
                            } else {
                                Logger.d("enable impact player rule " + PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false));

                                // Adding goes through the bottom sheet while the impact rule is on
                                // and no impact player has been introduced. Otherwise it uses the
                                // plain Yes/No confirmation.
                                if (!isIntroducedImpactPlayer && PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_enable_impact_player_rule-" + matchId, false)) {
                                    AddPlayerInSquadBottomSheetFragmentKt bottomSheetFragment = AddPlayerInSquadBottomSheetFragmentKt.Companion.newInstance();
                                    bottomSheetFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                    bottomSheetFragment.setPlayer(pojo);
                                    bottomSheetFragment.setPosition(p);
                                    bottomSheetFragment.setCancelable(true);
                                    bottomSheetFragment.show(getChildFragmentManager(), "fragment_alert");
                                } else {
                                    Utils.showAlert(getActivity(), getString(R.string.add_player), getString(R.string.alert_msg_add_player_to_squad, pojo.getName()), getString(R.string.btn_yes), getString(R.string.btn_no), onclickListener, false);
                                }
                            }
                        }
                    }
                }
            });
        } else {
            // The data is cleared and replaced on reuse, which also resets any search filter that
            // was showing.
            playerSectionAdapter.getData().clear();
            playerSectionAdapter.setNewData(itemArrayListSection);
        }
        // Called after every build, but the help only appears once because of its preference flag.
        displaySetPlayerRoleHelp();

    }

    /**
     * Forwards to addPlayerInPlayingSquad using the stored teamId and matchId, and marks the host
     * as modified; the host must be a MatchTeamActivity.
     */
    public void addPlayer(Player player, boolean isImpactPlayer, int position) {
        addPlayerInPlayingSquad(player, teamId, matchId, position, isImpactPlayer ? 1 : 0);
        MatchTeamActivity matchTeamActivity = (MatchTeamActivity) getActivity();
        matchTeamActivity.isSquadModify = true;
    }

    /**
     * A substitute is promoted locally only: it is added as a 12th man in the database, flagged in
     * squad, written as a squad row, and its list row is refreshed or appended. Any other player
     * is added on the server first. The reply then becomes the player, is written to the local
     * tables, and the whole change-squad list is rebuilt from the database.
     */
    public final void addPlayerInPlayingSquad(final Player pojo, final int teamId, final int matchId, int position, int isImpactPlayer) {
        if (pojo.isSubstitute()) {
            NorviRex.getApp().database.add12thmanInSquad(teamId, matchId, pojo);
            pojo.setIsInSquad(1);
            if (pojo.isSubstitute()) {
                pojo.setSubstitute(false);
            }
            insertTeamPlayingSquad(pojo);
            // Only a position above 0 refreshes an existing row here; 0 or -1 appends a new
            // section row.
            if (position > 0) {
                playerSectionAdapter.notifyItemChanged(position);
            } else {
                PlayerSection playerSection = new PlayerSection(pojo);
                playerSectionAdapter.addData(playerSection);
                playerSectionAdapter.notifyDataSetChanged();
            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
            // This branch runs only for non-substitutes, so the substitute flag sent is 0. The
            // "get_team_player" tag lets onStop cancel the call.
            ApiCallManager.enqueue("get_team_player", NorviRex.apiClient.AddPlayerInPlayingSquad(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId, teamId, pojo.getPkPlayerId(), pojo.isSubstitute() ? 1 : 0, isImpactPlayer), new CallbackAdapter() {
                @Override
                public void onApiResponse(ErrorResponse serviceError, BaseResponse baseResponse) {
                    // The reply can arrive after the fragment has been detached; returning early
                    // keeps it from touching views that are gone.
                    if (!isAdded())
                        return;
                    progressBar.setVisibility(View.GONE);
                    if (serviceError != null) {
                        Logger.d("err " + serviceError);
                        CommonUtilsKt.showBottomErrorBar(getActivity(), serviceError.getMessage());
                        return;
                    }
                    Logger.d("team player " + baseResponse);
                    try {
                        JSONObject jsonObject = baseResponse.getJsonObject();
                        Player player = new Player(jsonObject);
                        player.setIsInSquad(1);
                        player.setIsImpactSubstitute(isImpactPlayer);
                        if (player.isSubstitute()) {
                            player.setSubstitute(false);
                        }
                        // isUser is 1 only when the added player's id equals the logged-in user's
                        // id.
                        int isUser = NorviRex.getApp().getCurrentUser().getUserId() == player.getPkPlayerId() ? 1 : 0;
                        TeamPlayerMapping teamPlayerMapping = new TeamPlayerMapping(mTeam.getPk_teamID(), player.getPkPlayerId(), isUser, player.getPlayerSkill());
                        // The insert helper takes arrays, so each single row is wrapped in a
                        // one-element array.
                        ContentValues mValue[] = new ContentValues[1];
                        mValue[0] = teamPlayerMapping.getContentValue();

                        ContentValues mUserValue[] = new ContentValues[1];
                        mUserValue[0] = player.getContentValue();
                        insertTeamPlayingSquad(player);

                        // A non-negative position replaces the player object inside that row; -1
                        // appends instead.
                        if (position >= 0) {
                            playerSectionAdapter.getItem(position).t = player;
                            playerSectionAdapter.notifyItemChanged(position);
                        } else {
                            PlayerSection playerSection = new PlayerSection(player);
                            playerSectionAdapter.addData(playerSection);
                            playerSectionAdapter.notifyDataSetChanged();
                        }

                        NorviRex.getApp().database.insert(NorviRexContract.UserMaster.TABLE, mUserValue);

                        NorviRex.getApp().database.insert(NorviRexContract.TeamPlayerMapping.TABLE, mValue);
                        // Played ids arrive as one comma-separated string. Example: "12,40" marks
                        // players 12 and 40 as secured in the rebuilt list.
                        String playedIds = NorviRex.getApp().database.getPlayedPlayerId(matchId);

                        ArrayList<Player> playerArrayList = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamId, matchId, "", true);
                        if (!Utils.isEmptyString(playedIds)) {
                            for (Player users : playerArrayList) {
                                String[] idsArray = playedIds.split(",");
                                for (String ids : idsArray) {
                                    if (users.getPkPlayerId() == Integer.parseInt(ids)) {
                                        users.setIsSecured(1);
                                    }
                                }
                            }
                        }
                        // Squad players (queried with true) come first, then the rest of the team
                        // from getTeamPlayer, so setDataForChangeSquad can regroup them.
                        playerArrayList.addAll(getTeamPlayer(teamId));
                        setDataForChangeSquad(playerArrayList, TeamPlayerFragment.this.position, teamId, matchId, mTeam, introduceImpactPlayer);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Removes the player on the server, then deletes the local squad row, clears the flag and
     * rebuilds the list exactly as an add does. It shares the "get_team_player" tag, so onStop can
     * cancel it.
     */
    public void removeFromPlayingSquad(final Player pojo, final int teamId, final int matchId, final int p) {
        progressBar.setVisibility(View.VISIBLE);
        ApiCallManager.enqueue("get_team_player", NorviRex.apiClient.removePlayerFromPlayingSquad(Utils.udid(getContext()), NorviRex.getApp().getAccessToken(), matchId, teamId, pojo.getPkPlayerId()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse serviceError, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);
                if (serviceError != null) {
                    Logger.d("err " + serviceError);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), serviceError.getMessage());
                    return;
                }
                Logger.d("team player " + baseResponse);
                try {
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    CommonUtilsKt.showBottomSuccessBar(getActivity(), "", jsonObject.optString("message"));
                    // The local row is deleted only after the server confirms, so a failed call
                    // leaves the database unchanged.
                    NorviRex.getApp().database.deletePlayerFromPlayingSquad(matchId, teamId, pojo.getPkPlayerId());
                    pojo.setIsInSquad(0);
                    playerSectionAdapter.notifyItemChanged(p);
                    String playedIds = NorviRex.getApp().database.getPlayedPlayerId(matchId);
                    ArrayList<Player> playerArrayList = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamId, matchId, "", true);
                    if (!Utils.isEmptyString(playedIds)) {
                        for (Player users : playerArrayList) {
                            String[] idsArray = playedIds.split(",");
                            for (String ids : idsArray) {
                                if (users.getPkPlayerId() == Integer.parseInt(ids)) {
                                    users.setIsSecured(1);
                                }
                            }
                        }
                    }
                    playerArrayList.addAll(getTeamPlayer(teamId));
                    setDataForChangeSquad(playerArrayList, position, teamId, matchId, mTeam, introduceImpactPlayer);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Appends players in setData mode only; with no PlayerAdapter yet the call is ignored.
     */
    public void addNewData(final ArrayList<Player> playerList) {
        if (playerAdapter != null) {
            itemArrayList.addAll(playerList);
            playerAdapter.addData(playerList);
            playerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Keeps player rows whose name contains the query, case-insensitively, and drops all headers,
     * so results show as one flat list. Example: "ra" matches both "Ravi" and "Karan". With no
     * adapter or an empty section list, the unfiltered list is returned.
     */
    private ArrayList<PlayerSection> getFilteredData() {
        if (playerSectionAdapter != null && itemArrayListSection.size() > 0) {
            ArrayList<PlayerSection> filterArray = new ArrayList<>();
            for (int i = 0; i < itemArrayListSection.size(); i++) {
                if (!itemArrayListSection.get(i).isHeader && itemArrayListSection.get(i).t.getName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase())) {
                    filterArray.add(itemArrayListSection.get(i));
                }
            }
            return filterArray;
        } else {
            return itemArrayListSection;
        }
    }

    public void setUnSelectAll() {
        if (playerAdapter != null)
            playerAdapter.unSelectPlayer();
    }

    /**
     * A non-empty query shows the filtered rows and the clear icon; an empty query restores the
     * full sectioned list and hides the icon.
     */
    private void updateAdapter() {
        if (playerSectionAdapter != null) {
            if (edtSearch.getText().toString().length() > 0) {
                playerSectionAdapter.setNewData(getFilteredData());
                ivCross.setVisibility(View.VISIBLE);
            } else {
                playerSectionAdapter.setNewData(itemArrayListSection);
                ivCross.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStop() {

        // Only calls tagged "get_team_player" (squad add and remove) are cancelled. The
        // add-to-team and follow calls keep running.
        ApiCallManager.cancelCall("get_team_player");
        super.onStop();
    }


    /**
     * Shows the role help once per install. The flag is saved right after scheduling, so if the
     * first row is not laid out when the 600 ms delay ends, the tip is not tried again.
     */
    public void displaySetPlayerRoleHelp() {
        if (!PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("pref_key_player_role_from_change_playing_squad", false)) {
            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // show the tip on the first row
                        if (recyclerView != null) {
                            if (recyclerView.getLayoutManager().findViewByPosition(0) != null && recyclerView != null) {
                                showPlayerRoleHelp(recyclerView.getLayoutManager().findViewByPosition(0));
                            }
                        }
                    }
                }, 600);
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("pref_key_player_role_from_change_playing_squad", true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any showcase already on screen is hidden first. Tapping the target closes it. Tapping the
     * language option switches the guide language and reopens the showcase on the first row, so
     * the text appears in the new language.
     */
    public final void showPlayerRoleHelp(View view) {
        if (view != null && isAdded()) {
            ShowcaseListener showcaseListener = new ShowcaseListener() {
                @Override
                public void onViewClick(int viewId, View showcaseView) {
                    if (viewId == view.getId()) {
                        showcaseViewBuilder.hide();
                    } else if (viewId == R.id.tvShowCaseLanguage) {
                        Utils.setAppGuideLanguage(getActivity());
                        showcaseViewBuilder.hide();
                        if (recyclerView.getLayoutManager().findViewByPosition(0) != null) {
                            showPlayerRoleHelp(recyclerView.getLayoutManager().findViewByPosition(0));
                        }
                    }
                }
            };
            if (showcaseViewBuilder != null) {
                showcaseViewBuilder.hide();
            }
            showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
            showcaseViewBuilder.setShowcaseShape(1)
                    .setTitle(Utils.getLocaleString(getActivity(), R.string.playing_role))
                    .setDescription(Utils.getLocaleString(getActivity(), R.string.player_role_scoring_help))
                    .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                    .setHideOnTargetClick(view.getId(), showcaseListener);
            showcaseViewBuilder.show();
        }
    }

    /**
     * Writes a squad row for the stored matchId and teamId, not for any caller's parameters.
     * Captain, keeper, substitute, bye and impact in/out values start at 0, and only the
     * impact-substitute flag is copied from the player.
     */
    public final void insertTeamPlayingSquad(Player pojo) {
        ContentValues values = new ContentValues();
        values.put(NorviRexContract.MatchPlayingSquad.C_FK_MATCHID, matchId);
        values.put(NorviRexContract.MatchPlayingSquad.C_FK_TEAMID, teamId);
        values.put(NorviRexContract.MatchPlayingSquad.C_FK_PLAYERID, pojo.getPkPlayerId());
        values.put(NorviRexContract.MatchPlayingSquad.C_PLAYER_NAME, pojo.getName());
        values.put(NorviRexContract.MatchPlayingSquad.C_ISCAPTAIN, 0);
        values.put(NorviRexContract.MatchPlayingSquad.C_ISWICKETKEEPER, 0);
        values.put(NorviRexContract.MatchPlayingSquad.C_ISSUBSTITUTE, 0);
        values.put(NorviRexContract.MatchPlayingSquad.C_IS_ACTIVE_WICKETKEEPER, 0);
        values.put(NorviRexContract.MatchPlayingSquad.C_TOTAL_BYERUN, 0);
        values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_SUBSTITUTE, pojo.getIsImpactSubstitute());
        values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYERIN, 0);
        values.put(NorviRexContract.MatchPlayingSquad.C_IS_IMPACT_PLAYEROUT, 0);

        NorviRex.getApp().database.insertPlayingSquad(NorviRexContract.MatchPlayingSquad.TABLE, values);
    }

    /**
     * The new follow state is the opposite of the current one, computed before the request. Server
     * errors are only logged, and the local flag changes only on success.
     */
    private void followUnfollowPlayer(Player player, int p) {
        if (player == null) {
            return;
        }

        PlayerIdRequest playerIdRequest = new PlayerIdRequest(String.valueOf(player.getPkPlayerId()));
        int requestedFollow = player.getIsFollow() == 0 ? 1 : 0;
        try {
            // add firebase event
            FirebaseHelper.getInstance(getActivity()).logEvent("global_follow_click"
                    , "destination"
                    , "player"
                    , "destinationId"
                    , String.valueOf(player.getPkPlayerId())
                    , "is_follow"
                    , player.getIsFollow() == 0 ? "1" : "0", "source", "playing squad list");
        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiCallManager.enqueue("follow-player", player.getIsFollow() == 0 ? NorviRex.apiClient.followPlayer(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), playerIdRequest) : NorviRex.apiClient.unFollowPlayer(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), playerIdRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse serviceError, BaseResponse baseResponse) {
                if (serviceError != null) {
                    Logger.d("err " + serviceError);
                    return;
                }

                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                if (jsonObject == null || getActivity() == null) {
                    return;
                }
                Logger.d("jsonObject " + jsonObject.toString());
                // p indexes playerSquadSectionAdapter, so this only works for rows from
                // setMatchTeamData. The local flag takes the requested state only after the server
                // call succeeds.
                PlayerSection playerSection = playerSquadSectionAdapter.getData().get(p);
                playerSection.t.setIsFollow(requestedFollow);
                playerSquadSectionAdapter.setData(p, playerSection);
                playerSquadSectionAdapter.notifyItemChanged(p);

                if (playerSection.t.getIsFollow() == 1) {
                    CommonUtilsKt.showBottomSuccessBar(getActivity(), "", getString(R.string.follow_player_msg));

                    // The counter grows only on follows and feeds the three-follow threshold in
                    // checkIsShowInviteFriendNudge.
                    PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putInteger("key_find_friends_follow_count", PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_find_friends_follow_count") + 1);

                    checkIsShowInviteFriendNudge(playerSection.t.getName());
                }
            }
        });
    }

    /**
     * Shows the find-friends dialog after 700 ms when more than 24 hours (86,400,000 ms) have
     * passed since the stored nudge time and at least three follows are counted. Example: last
     * nudge 25 hours ago with a count of 3 shows it. Otherwise it may show the notification nudge.
     */
    public final void checkIsShowInviteFriendNudge(String name) {
        long lastTime = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getLong("key_last_find_friend_nudge_time", 0);
        int followCount = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_find_friends_follow_count");
        if (System.currentTimeMillis() > lastTime + 86400000L && followCount >= 3) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FindFriendsDialogKt findFriendsDialog = FindFriendsDialogKt.Companion.newInstance("TEAM_PLAYER_LIST");
                    findFriendsDialog.show(getChildFragmentManager(), findFriendsDialog.getTag());
                }
            }, 700);
        } else if (Utils.isNotificationNudge(getActivity())) {
            showNotificationEnableNudge(name);
        }
    }

    /*
    * Method to show Notification nudge
    * */
    private void showNotificationEnableNudge(String name) {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                int id = view.getId();
                if (id == R.id.btnPositive) {
                    Utils.startNotiSettingsScreen(getActivity());
                } else if (id == R.id.btnNegative) {
                    PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                }
            }
        };

        Utils.ShowPermissionAlertCustom(getActivity(), R.drawable.ic_notification_nudge, getString(R.string.get_notified)
                , getString(R.string.notification_nudge_msg_follow_player, name)
                , getString(R.string.sure)
                , getString(R.string.not_now)
                , onClickListener);
    }

    /**
     * Collects ids in list order and skips header rows, rows without a player and ids of zero or
     * below.
     */
    public final ArrayList<Integer> getPlayerIds(List<PlayerSection> list) {
        ArrayList<Integer> playerIds = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isHeader && list.get(i).t != null && list.get(i).t.getPkPlayerId() > 0) {
                playerIds.add(list.get(i).t.getPkPlayerId());
            }
        }

        return playerIds;
    }

    /**
     * Marks playerIn as impact-in and playerOut as impact-out in the database, and records a match
     * note against the last ball's innings. It then disables further impact selection and closes
     * the screen through the host's back handling.
     */
    public void addImpactPlayer(Player playerIn, Player playerOut, int position) {
        NorviRex.getApp().getDatabase().updatePlayingSquadForImpactPlayer(matchId, teamId, playerIn.getPkPlayerId(), 1, 0);
        NorviRex.getApp().getDatabase().updatePlayingSquadForImpactPlayer(matchId, teamId, playerOut.getPkPlayerId(), 0, 1);
        playerIn.setIsImpactPlayerIn(1);
        BallStatistics ballStatistics = NorviRex.getApp().getDatabase().getLastBall(matchId);
        NorviRex.getApp().getDatabase().insertMatchNoteOfImpactPlayer(matchId, ballStatistics.getInning(), teamId, mTeam.getName(), playerIn.getName(), playerOut.getName(), ballStatistics);
        tvNote.setVisibility(View.VISIBLE);
        playerSectionAdapter.isEditScore = true;
        playerSectionAdapter.isDisableSelection = true;
        // The header check keeps the row at the given position from being treated as a player when
        // it is a section title.
        if (!playerSectionAdapter.getData().get(position).isHeader) {
            playerSectionAdapter.getData().get(position).t.setIsImpactPlayerIn(1);
        }
        playerSectionAdapter.notifyDataSetChanged();

        if (getActivity() instanceof MatchTeamActivity) {
            ((MatchTeamActivity) getActivity()).onBackPressed();
        }
    }

    /**
     * Waits 100 ms so the first row can be laid out. The seen flag is saved only if the tooltip is
     * actually shown, so a missed attempt is retried the next time the fragment is created.
     */
    private void showMatchCountTip() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(recyclerView.getLayoutManager() != null && recyclerView.getLayoutManager().findViewByPosition(0) != null) {
                        Utils.showToolTip(requireContext(), recyclerView.getLayoutManager().findViewByPosition(0).findViewById(R.id.layMatchCount), getString(R.string.info_text_match_count), null);
                        PreferenceUtil.getInstance(requireContext(), AppConstants.APP_PREF).putBoolean("pref_is_show_tool_tip_for_match_count", true);
                    }
                }
            }, 100);
        } catch (Exception e) {
            Logger.d(e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Saves the role change, then rebuilds itemArrayListSection as a flat list of squad players
     * followed by the rest of the team, with no header rows. Empty tokens are skipped, so an empty
     * played-id string marks nobody as secured.
     */
    public void setPlayerStatus(Player pojo, int teamId, int from) {
        NorviRex.getApp().database.updateChangeKeeperCaptain12thManRoleData(teamId, matchId, pojo);
        String playedIds = NorviRex.getApp().database.getPlayedPlayerId(matchId);
        Logger.d("PLAYED IDS " + playedIds);
        ArrayList<Player> playerArrayList = new ArrayList<>();
        playerArrayList.addAll(NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamId, matchId, "", true));
        playerArrayList.addAll(getTeamPlayer(teamId));
        itemArrayListSection.clear();
        for (Player users : playerArrayList) {
            String[] idsArray = playedIds.split(",");
            for (String ids : idsArray) {
                if (!Utils.isEmptyString(ids)) {
                    if (users.getPkPlayerId() == Integer.parseInt(ids)) {
                        users.setIsSecured(1);
                    }
                }
            }
            itemArrayListSection.add((new PlayerSection(users)));
        }
        playerSectionAdapter.setNewData(itemArrayListSection);
        playerSectionAdapter.notifyDataSetChanged();
    }

    /**
     * Joins the ids from the non-squad query (false) into a comma list. Example: ids 3, 8 and 11
     * give "3,8,11", and no rows give "". That list goes to getPlayersFromTeamId, and every player
     * returned has its substitute flag cleared.
     */
    public final ArrayList<Player> getTeamPlayer(int teamId) {
        ArrayList<Player> teamPlayerList = NorviRex.getApp().database.getPlayersFromTeamPlayingSquadWithSub(teamId, matchId, "", false);
        ArrayList<Player> finalList = new ArrayList<>();
        String playerIds = "";
        for (int i = 0; i < teamPlayerList.size(); i++) {
            if (i == teamPlayerList.size() - 1) {
                playerIds = playerIds + teamPlayerList.get(i).getPkPlayerId();
            } else {
                playerIds = playerIds + teamPlayerList.get(i).getPkPlayerId() + ",";
            }
        }
        ArrayList<Player> playerList = NorviRex.getApp().database.getPlayersFromTeamId(teamId, playerIds);
        for (int i = 0; i < playerList.size(); i++) {
            playerList.get(i).setSubstitute(false);
            finalList.add(playerList.get(i));
        }
        return finalList;
    }
}
