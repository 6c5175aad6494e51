/*
 * Lets the user pick either a player or a team and hands the choice back to the calling screen
 * through setResult with the key "Selected Player" or "Selected Team". onCreate reads the intent
 * flags, then either pages through teams with getMyTeams or loads one player list with
 * getPlayerProfileApi. Team pages are fetched as the list scrolls through onLoadMoreRequested, and
 * the loadmore and loadingData flags keep two requests from overlapping. The player list is
 * filtered locally as the user types, while compare mode sends search to SearchActivity, and
 * onActivityResult forwards what comes back.
 */
package com.norvirex.norvirex.insights;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.barcodescanner.camera.constants.StringConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WrapContentStaggeredGridLayoutManager;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.insights.adapter.PlayerFaceOffAdapter;
import com.norvirex.norvirex.matches.MyMatchTeamSelectionActivity;
import com.norvirex.norvirex.matches.TeamAdapter;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.PlayerDataItem;
import com.norvirex.norvirex.model.Team;
import com.norvirex.norvirex.search.SearchActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelectPlayerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Read from the "playerId" extra (0 if absent) and sent to the face-off insight request.
     */
    public int playerId;
    public TeamAdapter teamAdapter;
    /**
     * Request code for MyMatchTeamSelectionActivity. The search screens use the literal codes 2
     * and 5, which onActivityResult matches.
     */
    public int RQ_CREATE_TEAM = 1;
    /**
     * Set from the "teamId" extra in compare team mode. Teams with this id are dropped from every
     * page, and the id is passed to team search.
     */
    public int teamId = -1;
    public boolean isCompare = false;
    /**
     * When true, the requests send "sample" instead of an empty type, and the search bar stays
     * hidden.
     */
    public boolean isSample = false;
    public PlayerFaceOffAdapter playerAdapter;
    /**
     * True while a team request is in flight, so onLoadMoreRequested does not start a second one.
     */
    public boolean loadingData = false;
    /**
     * Chooses team mode or player mode, which decides item clicks, the result key, the empty-state
     * layout and which request onCreate starts.
     */
    public boolean isSelectTeam = false;
    /**
     * Team list given to TeamAdapter when it is created. Its emptiness decides whether the "no
     * team found" state is shown.
     */
    public ArrayList<Team> teamDataSet = new ArrayList<>();

    @BindView(R.id.card)
    CardView cardView;
    @BindView(R.id.laySearch)
    View laySearch;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rvTeams)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.layoutTeamData)
    RelativeLayout layoutTeamData;
    @BindView(R.id.lnrDivider)
    View lnrDivider;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvNote)
    TextView tvNote;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.imgToolCross)
    ImageView ivCross;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvSelectTeamNote)
    TextView tvSelectTeamNote;
    @BindView(R.id.imgToolBack)
    ImageView ivback;

    /**
     * Starts false, so only the first getMyTeams call shows the progress bar. It is false while a
     * request runs and set back to true after any response, error or parse failure.
     */
    public boolean loadmore;
    /**
     * Last successful team response, whose page info drives the next load-more request.
     */
    public BaseResponse baseResponse;
    /**
     * Full, unfiltered list of PlayerDataItem from the last player response. It stays null until
     * that response arrives.
     */
    public ArrayList playerFaceOffs;

    /**
     * Wires the listeners; it must run after onCreate has set isCompare, because that flag picks
     * which search listeners get attached.
     */
    private void bindWidgetEventHandler() {
        mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // In team mode a tap selects through the adapter and reveals the Done button,
                // which starts hidden only in arrange-match mode.
                if (isSelectTeam) {
                    teamAdapter.onTeamClick(position);
                    btnDone.setVisibility(View.VISIBLE);
                } else {
                    PlayerDataItem item = playerAdapter.getItem(position);
                    playerAdapter.onPlayerClick(view, item, position);
                }

            }
        });

        // In compare mode the search field opens SearchActivity instead of filtering, whether it
        // gains focus or is tapped.
        if (isCompare) {
            edtSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (view.getId() == R.id.edtToolSearch && hasFocus) {
                        openSearchActivity();
                    }
                }
            });

            edtSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openSearchActivity();
                }
            });
        } else {
            edtSearch.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    // Each keystroke reapplies the filter to the full list, so deleting characters
                    // widens the results again.
                    updateAdapter();
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        edtSearch.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView textView, int actionId, KeyEvent keyEvent) {
                // The search key does no filtering of its own. It only rejects empty text or hides
                // the keyboard, since the list was already filtered as the text changed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Shows the placeholder with msg when showEmptyView is true, or hides it. The create-team
     * button appears only in team mode outside compare, and it opens team creation with -1 so no
     * tournament id is sent.
     */
    private void emptyViewVisibility(boolean showEmptyView, String msg) {
        if (showEmptyView) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            btnAction.setVisibility((isCompare || !isSelectTeam) ? View.GONE : View.VISIBLE);
            btnAction.setText(getString(R.string.create_your_team));

            // Team mode uses its own image and hides both notes so the placeholder stands alone.
            if (isSelectTeam) {
                tvNote.setVisibility(View.GONE);
                tvSelectTeamNote.setVisibility(View.GONE);
                ivImage.setImageResource(R.drawable.arrange_a_match_blank_state_icon);
            } else {
                ivImage.setImageResource(R.drawable.team_member_card_empty);
            }

            tvTitle.setText(msg);
            tvDetail.setVisibility(View.GONE);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startAddTeamsActivity(-1);
                }
            });
        } else {
            // Hiding the placeholder brings the notes back, but only in arrange-match team mode,
            // where onCreate filled them.
            if (!isCompare && isSelectTeam) {
                tvNote.setVisibility(View.VISIBLE);
                tvSelectTeamNote.setVisibility(View.VISIBLE);
            }

            viewEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Case-insensitive substring match of each player name against the search text; items with a
     * null name are skipped. For example, typing "AR" keeps every name that contains "ar" in any
     * case.
     */
    private ArrayList getFilteredData() {
        ArrayList arrayList = new ArrayList();
        // With no adapter yet or an empty list, the original list itself is returned instead of a
        // filtered copy.
        if (playerAdapter == null || playerFaceOffs.isEmpty()) {
            return playerFaceOffs;
        }
        for (int i = 0; i < playerFaceOffs.size(); i++) {
            if (((PlayerDataItem) playerFaceOffs.get(i)).getPlayerName() != null && ((PlayerDataItem) playerFaceOffs.get(i)).getPlayerName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase())) {
                arrayList.add(playerFaceOffs.get(i));
            }
        }
        return arrayList;
    }


    private void updateAdapter() {
        // Does nothing until bindPlayerData has created the adapter. The cross icon is shown
        // exactly while there is search text.
        if (playerAdapter != null) {
            if (edtSearch.getText().toString().length() > 0) {
                playerAdapter.setNewData(getFilteredData());
                ivCross.setVisibility(View.VISIBLE);
            } else {
                playerAdapter.setNewData(playerFaceOffs);
                ivCross.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows a 3-column grid when players exist, otherwise the "no data" placeholder with search
     * hidden. A fresh adapter is built on every call, so a refresh also drops the earlier
     * selection and filter state.
     */
    public final void bindPlayerData() {
        if (playerFaceOffs != null && !playerFaceOffs.isEmpty()) {
            emptyViewVisibility(false, StringConstants.blankString);
            if(!isSample)
                laySearch.setVisibility(View.VISIBLE);
            layoutTeamData.setVisibility(View.VISIBLE);
            RecyclerView.LayoutManager gridLayoutManager = new WrapContentStaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            playerAdapter = new PlayerFaceOffAdapter(R.layout.raw_team_player_grid_activity, playerFaceOffs, this);
            mRecyclerView.setAdapter(playerAdapter);
        } else {
            emptyViewVisibility(true, getString(R.string.no_player_face_off_data_found));
            laySearch.setVisibility(View.GONE);
            layoutTeamData.setVisibility(View.GONE);
        }
    }

    /**
     * Setting empty text fires onTextChanged outside compare mode, which restores the full list
     * and hides this cross.
     */
    @OnClick(R.id.imgToolCross)
    public void clearText() {
        edtSearch.setText("");
    }

    public final void performSearch() {
        if (Utils.isEmptyString(edtSearch.getText().toString())) {
            CommonUtilsKt.showBottomErrorBar(this, getString(R.string.search_validation));
        } else {
            Utils.hideSoftKeyboard(this);
        }
    }

    /**
     * Resets the paging flags so scrolling can retry, tells the adapter the page failed, and shows
     * the empty state if no teams were ever loaded.
     */
    private void handleTeamParseFailure(boolean isLoadMore) {
        loadmore = true;
        loadingData = false;
        if (isLoadMore && teamAdapter != null) {
            teamAdapter.loadMoreFail();
        }
        if (teamDataSet.isEmpty()) {
            emptyViewVisibility(true, getString(R.string.no_team_found));
        }
    }

    // isLoadMore appends the page to the list, otherwise the list is replaced
    public final void getMyTeams(Long totalitem, Long datetime, boolean isLoadMore) {

        // Both cursors are null for the first page. Compare mode asks for the compare team list in
        // pages of 12, excluding teamId on the server side too; otherwise the arrange-match teams
        // are requested.
        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);
        loadmore = false;
        loadingData = true;

        ApiCallManager.enqueue("my_team", isCompare ? NorviRex.apiClient.getCompareTeamList(Utils.udid(this), NorviRex.getApp().getAccessToken(), teamId, isSample ? "sample" : "", totalitem, datetime, 12) : NorviRex.apiClient.getArrangeMatchTeams(Utils.udid(this), NorviRex.getApp().getAccessToken(), totalitem, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errResponse, BaseResponse baseResponse1) {
                progressBar.setVisibility(View.GONE);
                swipeLayout.setRefreshing(false);

                // On an error compare mode only hides the divider and the Done button, while
                // arrange-match mode shows the server message in the empty view.
                if (errResponse != null) {
                    loadmore = true;
                    loadingData = false;
                    if (isLoadMore && teamAdapter != null) {
                        teamAdapter.loadMoreFail();
                    }

                    if (isCompare) {
                        lnrDivider.setVisibility(View.GONE);
                        btnDone.setVisibility(View.GONE);
                    } else {
                        emptyViewVisibility(true, errResponse.getMessage());
                    }

                } else {
                    baseResponse = baseResponse1;
                    Logger.d("JSON " + baseResponse1);
                    try {
                        JSONArray jsonArray = baseResponse.getJsonArray();

                        ArrayList<Team> teamArrayList = new ArrayList<Team>();
                        if (jsonArray != null && jsonArray.length() > 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                Team team = new Team(jsonObject);
                                // Skips the team already chosen in compare mode, so it cannot be
                                // picked against itself.
                                if (teamId != team.getPk_teamID()) {
                                    teamArrayList.add(team);
                                }

                            }
                        }

                        // The first response builds the adapter and hooks load-more to this
                        // activity. If the response carries no page info, load-more is ended at
                        // once because no further page can be requested.
                        if (teamAdapter == null) {
                            teamDataSet.clear();
                            teamDataSet.addAll(teamArrayList);
                            teamAdapter = new TeamAdapter(R.layout.raw_team_data_grid_activity, teamDataSet, SelectPlayerActivity.this, false);
                            teamAdapter.setEnableLoadMore(true);
                            mRecyclerView.setAdapter(teamAdapter);
                            teamAdapter.setOnLoadMoreListener(SelectPlayerActivity.this, mRecyclerView);
                            if (baseResponse != null && baseResponse.hasPage() == false)
                                teamAdapter.loadMoreEnd(true);
                        } else {
                            // Later responses either append the page or, on a reload such as after
                            // creating a team, replace all data and re-enable load-more.
                            if (isLoadMore) {
                                teamAdapter.addData(teamArrayList);
                                teamAdapter.loadMoreComplete();
                            } else {
                                teamAdapter.getData().clear();
                                teamDataSet.clear();
                                teamDataSet.addAll(teamArrayList);
                                teamAdapter.setNewData(teamArrayList);
                                teamAdapter.setEnableLoadMore(true);
                            }

                            if (baseResponse != null && baseResponse.hasPage()) {
                                // A next page of 0 means this was the last page, so the load-more
                                // footer is closed.
                                if (baseResponse.getPage().getNextPage() == 0)
                                    teamAdapter.loadMoreEnd(true);
                            }
                        }

                        swipeLayout.setRefreshing(false);
                        loadmore = true;
                        loadingData = false;
                        // Checks the shared team list after the update, so an empty first page
                        // shows "no team found" while an empty later page leaves the loaded teams
                        // visible.
                        if (teamDataSet.isEmpty()) {
                            emptyViewVisibility(true, getString(R.string.no_team_found));
                            return;
                        } else {
                            emptyViewVisibility(false, "");
                        }
                    } catch (
                            JSONException e) {
                        e.printStackTrace();
                        handleTeamParseFailure(isLoadMore);
                    } catch (
                            Exception e) {
                        e.printStackTrace();
                        handleTeamParseFailure(isLoadMore);
                    }

                }
            }
        });
    }

    @OnClick(R.id.btnDone)
    public void playerSelected() {
        if (isSelectTeam) {
            if (teamAdapter != null && teamAdapter.getSelectedTeam() != null) {
                Intent intent = new Intent();
                intent.putExtra("Selected Team", teamAdapter.getSelectedTeam());
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                CommonUtilsKt.showBottomWarningBar(SelectPlayerActivity.this, getString(R.string.msg_select_teams));
            }
        } else {
            if (playerAdapter != null && playerAdapter.getSelectedPlayer() != null) {
                Intent intent = new Intent();
                intent.putExtra("Selected Player", playerAdapter.getSelectedPlayer());
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                CommonUtilsKt.showBottomWarningBar(SelectPlayerActivity.this, getString(R.string.select_player_face_off));
            }
        }
    }

    /**
     * Blocks the screen with a progress dialog and asks for "Compare" or "FaceOff" insight data
     * for playerId. The JSON array is parsed by Gson into PlayerDataItem objects and then bound to
     * the grid.
     */
    public final void getPlayerProfileApi() {

        final Dialog dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("get_player_profile_insights", NorviRex.apiClient.getPlayerFaceOffInsight(Utils.udid(this), NorviRex.getApp().getAccessToken(), playerId, isSample ? "sample" : "", isCompare ? "Compare" : "FaceOff"), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errResponse, BaseResponse baseResponse) {
                // The dialog and the pull-to-refresh spinner are cleared on both the error and the
                // success path, so neither stays on screen.
                if (errResponse != null) {
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                    Utils.hideProgress(dialog);

                    Logger.d("err " + errResponse);
                    CommonUtilsKt.showBottomErrorBar(SelectPlayerActivity.this, errResponse.getMessage());
                } else {
                    try {

                        JSONArray jsonArray = baseResponse.getJsonArray();
                        playerFaceOffs = new ArrayList<>();

                        Type integerArrayList = new TypeToken<ArrayList<PlayerDataItem>>() {
                        }.getType();
                        playerFaceOffs = new Gson().fromJson(jsonArray.toString(), integerArrayList);

                        bindPlayerData();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    Utils.hideProgress(dialog);
                    if (swipeLayout.isRefreshing()) {
                        swipeLayout.setRefreshing(false);
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent ret) {
        super.onActivityResult(requestCode, resultCode, ret);
        if (resultCode == Activity.RESULT_OK) {
            // Code 2 comes from player search. The Player is copied into a PlayerDataItem with id,
            // name and photo, so the caller receives the same type as a grid selection.
            if (requestCode == 2) {
                Player player = ret.getParcelableExtra("Selected Player");
                if (player != null) {
                    PlayerDataItem item = new PlayerDataItem();
                    item.setPlayerId(player.getPkPlayerId());
                    item.setPlayerName(player.getName());
                    item.setProfilePhoto(player.getPhoto());
                    Intent intent = new Intent();
                    intent.putExtra("Selected Player", item);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            } else if (requestCode == 5) {
                Team team = ret.getParcelableExtra("Selected Team");
                Intent intent = new Intent();
                intent.putExtra("Selected Team", team);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (requestCode == RQ_CREATE_TEAM) {
                if (ret.hasExtra("is_app_update_available") &&
                        ret.getBooleanExtra("is_app_update_available", false)) {
                    getMyTeams(null, null, false);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper is created before the layout is set, so it is ready before any request
        // starts.
        FirebaseHelper.getInstance(this);
        setContentView(R.layout.fragment_select_player);
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        applyInsetsForContentWithoutToolbar();
        // The extra key is spelled "isComapre" and must match what callers put in.
        if (getIntent().hasExtra("isComapre"))
            isCompare = getIntent().getBooleanExtra("isComapre", false);


        // Sample mode hides search and the divider, and bindPlayerData keeps search hidden later
        // as well.
        if (getIntent().hasExtra("isSample") && getIntent().getExtras().getBoolean("isSample", false)) {
            isSample = getIntent().getExtras().getBoolean("isSample", false);
            laySearch.setVisibility(View.GONE);
            lnrDivider.setVisibility(View.GONE);
        } else {
            laySearch.setVisibility(View.VISIBLE);
            lnrDivider.setVisibility(View.VISIBLE);
        }

        // Team mode: compare reads the excluded teamId and relabels the button, while
        // arrange-match hides search, shows the notes and fills one with the team_name extra
        // formatted as HTML.
        if (getIntent().hasExtra("isSelectTeam") && getIntent().getExtras().getBoolean("isSelectTeam", false)) {
            isSelectTeam = true;
            setTitle(getString(R.string.title_select_your_team));

            if (isCompare) {
                teamId = getIntent().getExtras().getInt("teamId");
                btnDone.setText(getString(R.string.btn_select));
            } else {
                laySearch.setVisibility(View.GONE);
                emptyViewVisibility(false, "");
                lnrDivider.setVisibility(View.GONE);
                tvNote.setVisibility(View.VISIBLE);
                btnDone.setVisibility(View.GONE);
                tvSelectTeamNote.setVisibility(View.VISIBLE);
                tvNote.setText(Html.fromHtml(getString(R.string.search_arrange_match_team_note, getIntent().getExtras().getString("team_name", ""))));
            }

            getMyTeams(null, null, false);
            // Pull-to-refresh is disabled in team mode, so onRefresh only ever runs for players.
            swipeLayout.setEnabled(false);
            RecyclerView.LayoutManager mLayoutManager = new WrapContentStaggeredGridLayoutManager(3, OrientationHelper.VERTICAL);
            mRecyclerView.setLayoutManager(mLayoutManager);

        } else {
            // Player mode: grey card, player hint, the refresh listener, then the player request.
            setTitle(getString(R.string.select_player));
            cardView.setCardBackgroundColor(ContextCompat.getColor(this, R.color.grayscale10));
            edtSearch.setHint(getResources().getString(R.string.search_by_player_name));
            playerId = getIntent().getIntExtra("playerId", 0);
            swipeLayout.setOnRefreshListener(this);
            swipeLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
            btnDone.setText("SELECT");
            getPlayerProfileApi();
        }

        bindWidgetEventHandler();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow finishes with a slide animation, and the event is still passed to the
        // superclass.
        switch (item.getItemId()) {
            case android.R.id.home:
                Utils.finishActivitySlide(this);
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        getPlayerProfileApi();
    }


    /**
     * Team search uses request code 5 and player search uses code 2, matching the branches in
     * onActivityResult. In team mode teamId is passed along so the search can exclude it.
     */
    public final void openSearchActivity() {
        Intent intent = new Intent(this, SearchActivity.class);
        intent.putExtra("hasAddOption", false);

        if (isSelectTeam) {
            intent.putExtra("searchMassage", getString(R.string.search_team));
            intent.putExtra("extra_search_type", "team");
            intent.putExtra("teamId", teamId);
            intent.putExtra("isSelectTeam", true);
            startActivityForResult(intent, 5);
        } else {
            intent.putExtra("searchMassage", getString(R.string.search_player));
            intent.putExtra("extra_search_type", "player");
            startActivityForResult(intent, 2);
        }

    }

    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested");
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getMyTeams(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), true);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (loadmore) {
                            teamAdapter.loadMoreEnd(true);
                        }
                    }
                }, 1500);
            }
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (loadmore) {
                        teamAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    /**
     * Only a positive tournamentId is added as an extra, so the -1 from the empty state opens team
     * creation without one. The result comes back under RQ_CREATE_TEAM.
     */
    public final void startAddTeamsActivity(int tournamentId) {
        Intent intent = new Intent(this, MyMatchTeamSelectionActivity.class);
        if (tournamentId > 0) {
            intent.putExtra("tournament_id", tournamentId);
        }
        startActivityForResult(intent, RQ_CREATE_TEAM);

        Utils.activityChangeAnimationSlide(this, true);
    }

}
