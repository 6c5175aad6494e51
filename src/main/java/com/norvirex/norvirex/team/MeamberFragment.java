/*
 * Shows the members of a team, club or association in a RecyclerView, with a live name search,
 * paged loading and optional banner ad rows. Data comes in through setClubMember, which calls
 * getClubMemberApi, or through setAssociationsMemberData, which resets state and then calls
 * getAssociationPlayersApi. Responses are parsed into TeamPlayers and kept in playerList, while
 * filteredData holds the current search result. The first club response goes through
 * setMeamberdata, which builds the adapter and registers the item listeners. Later pages are
 * requested from onLoadMoreRequested using the page info stored in baseResponseMember, and the
 * loadmore flag keeps those requests from overlapping. Views are bound in onCreateView, so that
 * must run before any other method here.
 */
package com.norvirex.norvirex.team;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.tooltip.Tooltip;
import com.norvirex.android.util.ActivityExtensionKt;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.matches.TeamPlayerAdapter;
import com.norvirex.norvirex.matches.TeamPlayerSectionAdapter;
import com.norvirex.norvirex.model.MemberSection;
import com.norvirex.norvirex.model.TeamPlayers;
import com.norvirex.norvirex.player.MiniProfileSources;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Implements RequestLoadMoreListener so the adapter can call onLoadMoreRequested when more rows
 * are wanted; setMeamberdata registers this fragment with the adapter for that.
 */
public class MeamberFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.rvMatches)
    RecyclerView recyclerView;

    /**
     * Full, unfiltered list of parsed members, which can also hold banner ad rows of item type 2
     * added by addBannerAds. This same list object is passed to the adapter constructors and to
     * setNewData when the search is empty.
     */
    public ArrayList playerList = new ArrayList();
    /**
     * Reused buffer for search results; getFilteredData clears and refills this one object instead
     * of making a new list.
     */
    public ArrayList filteredData = new ArrayList<>();
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.viewSearch)
    CardView viewSearch;
    @BindView(R.id.edtToolSearch)
    EditText edtSearch;
    @BindView(R.id.btnDone)
    Button btnDone;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnTDRInquiry)
    TextView btnTDRInquiry;
    @BindView(R.id.imgTDRInquiryIcon)
    AppCompatImageView imgTDRInquiryIcon;
    @BindView(R.id.lnrTDRInquiry)
    LinearLayout lnrTDRInquiry;
    @BindView(R.id.tvTDRInquiryTitle)
    TextView tvTDRInquiryTitle;
    /**
     * Last club-member response. While it is null, getClubMemberApi treats a success as the first
     * page and goes through setMeamberdata; once it is set, later responses are appended. Its page
     * info drives onLoadMoreRequested.
     */
    public BaseResponse baseResponseMember;
    /**
     * Stays null until a response builds it; setAssociationsMemberData sets it back to null so the
     * next association response builds a fresh one.
     */
    public TeamPlayerAdapter teamPlayerAdapter = null;
    /**
     * Keeps setItemListener from adding a second touch listener to the same RecyclerView.
     */
    private boolean itemListenerAdded;

    public String associationId, clubId;
    /**
     * URL read from preferences in onCreateView; both category tooltips open it when they close
     * with their second flag true.
     */
    public String moreInfoOfBatterStyle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_matches, container, false);

        moreInfoOfBatterStyle = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_key_batter_style_more_info_url");
        // Binding has to happen here, before the recycler view and the search field are used
        // below.
        ButterKnife.bind(this, view);

        // Reset on every view creation because a new view brings a new RecyclerView with no
        // listener yet.
        itemListenerAdded = false;
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Every edit re-filters through updateAdapter, so typing "ra" keeps only players whose
        // names contain "ra" in any letter case.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

            }

            @Override
            public void afterTextChanged(Editable arg0) {
                updateAdapter();
            }
        });

        edtSearch.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(android.widget.TextView v, int actionId, KeyEvent event) {

                // The search key only hides the keyboard and consumes the event, since filtering
                // already happens on each edit; any other action returns false so default handling
                // continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    Utils.hideKeyboard(getContext(), edtSearch);
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    /**
     * Case-insensitive substring match of each player's name against the search text, rebuilding
     * filteredData in place. Example: names "Ravi", "Arun", "Sam" with search "R" become "r";
     * "ravi" and "arun" contain it, so the result is [Ravi, Arun]. Every element is cast to
     * TeamPlayers. When playerList is empty, playerList itself is returned instead of
     * filteredData.
     */
    private ArrayList getFilteredData() {
        if (playerList != null && playerList.size() > 0) {
            if (filteredData.size() > 0) {
                filteredData.clear();
            }
            for (int i = 0; i < playerList.size(); i++) {
                //checking if the entered string matched with any item of our recycler view.
                if (((TeamPlayers) playerList.get(i)).getName().toLowerCase().contains(edtSearch.getText().toString().toLowerCase())) {
                    //if the item is matched we are
                    //adding it to our filtered list.
                    filteredData.add(playerList.get(i));
                }
            }
            return filteredData;
        } else {
            return playerList;
        }
    }

    /**
     * Does nothing until an adapter exists. Empty search text restores the full playerList;
     * otherwise the adapter gets the filtered list. It also runs after a page is appended, so new
     * rows follow the current search.
     */
    private void updateAdapter() {
        if (teamPlayerAdapter != null) {
            if (edtSearch.getText().toString().length() > 0) {
                //calling a method of the adapter class and passing the filtered list
                teamPlayerAdapter.setNewData(getFilteredData());
            } else {
                teamPlayerAdapter.setNewData(playerList);
            }
        }
    }

    /**
     * Acts only while playerList is empty; with any rows already present the call changes nothing.
     * Each JSON object becomes a TeamPlayers, and a malformed entry is logged and skipped while
     * the rest are still parsed. A new TeamPlayerAdapter over playerList is created on every call
     * that passes the empty check, even when response is null.
     */
    public void setMeamberdata(org.json.JSONArray response) {
        Logger.e("meamberDataArray", "= " + response);
        if (playerList.isEmpty()) {
            if (response != null) {
                // Hides the empty state before parsing; it is shown again at the end if no row was
                // added.
                emptyViewVisibility(false);
                for (int i = 0; i < response.length(); i++) {
                    try {
                        TeamPlayers players = new TeamPlayers();
                        players.setMemberData(response.getJSONObject(i));
                        playerList.add(players);

                        // The index is the size after the add, plus one. With an ad position of 5,
                        // sizes 4 and 9 give indexes 5 and 10, so ad rows follow the 4th and 8th
                        // players.
                        addBannerAds(playerList.size() + 1, playerList);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            // Item listeners are registered only once per recycler view.
            if (!itemListenerAdded) {
                itemListenerAdded = true;
                setItemListener();
            }


            // The adapter's last argument is true only when both associationId and clubId are
            // empty strings.
            if (Utils.isEmptyString(associationId) && Utils.isEmptyString(clubId)) {
                teamPlayerAdapter = new TeamPlayerAdapter(R.layout.raw_team_player, playerList, getActivity(), true);
            } else {
                teamPlayerAdapter = new TeamPlayerAdapter(R.layout.raw_team_player, playerList, getActivity(), false);
            }

            // Load more is turned on and this fragment is registered with the recycler view, so
            // the adapter can call onLoadMoreRequested.
            teamPlayerAdapter.setEnableLoadMore(true);
            recyclerView.setAdapter(teamPlayerAdapter);
            teamPlayerAdapter.setOnLoadMoreListener(this, recyclerView);


            // A first response with no page info ends loading at once, so the adapter stops asking
            // for more.
            if (baseResponseMember != null && !baseResponseMember.hasPage()) {
                teamPlayerAdapter.loadMoreEnd(true);
            }

            // With no rows, the empty state is shown and the search box is hidden because there is
            // nothing to search.
            if (playerList.size() == 0) {
                emptyViewVisibility(true);
                viewSearch.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adds an ad row only when the host is a TeamDetailProfileActivity, ads are allowed, and the
     * member-listing ad setting equals 1. The row is a TeamPlayers of item type 2 and is appended
     * when index is a positive multiple of the configured ad position; a null position adds
     * nothing.
     */
    private void addBannerAds(int index, ArrayList list) {
        if (getActivity() != null) {
            if (getActivity() instanceof TeamDetailProfileActivity) {
                if (CommonUtilsKt.checkAllowToDisplayAds() && NorviRex.getApp().getAppAdsSetting() != null
                        && NorviRex.getApp().getAppAdsSetting().getTeamProfileMemberListing() != null
                        && NorviRex.getApp().getAppAdsSetting().getTeamProfileMemberListing() == 1) {
                    TeamPlayers playerBannerAd = new TeamPlayers();
                    playerBannerAd.setItemType(2);

                    if (NorviRex.getApp().getAppAdsSetting().getTeamProfileMemberListingAdPosition() != null &&
                            index > 0 && (index % NorviRex.getApp().getAppAdsSetting().getTeamProfileMemberListingAdPosition() == 0)) {
                        Logger.d("ads --- here");
                        list.add(playerBannerAd);
                    }
                }
            }
        }
    }

    /**
     * True shows the empty container and image, picks the title by host activity type and hides
     * the detail text. False hides only the container and leaves the image's visibility as it was.
     */
    private void emptyViewVisibility(boolean isVisible) {
        if (isVisible) {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.VISIBLE);
            if (getActivity() instanceof AssociationDetailActivity) {
                tvTitle.setText(R.string.member_blank_stat_association);
            } else {
                tvTitle.setText(R.string.member_blank_stat_team);
            }
            ivImage.setImageResource(R.drawable.team_member_card_empty);
            tvDetail.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);
        }

    }

    /**
     * False while a club-member request is in flight and true again once it answers, so
     * onLoadMoreRequested does not start a second page request meanwhile. It starts false, so
     * before the first answer a load-more request only ends loading.
     */
    public boolean loadmore;

    /**
     * Null page and next_pg_datetime request the first page. On error, loading is ended and
     * existing rows are kept; with no rows, the empty state replaces the list. On success, a null
     * page first clears playerList so setMeamberdata's empty-list check can pass.
     */
    private void getClubMemberApi(final Long page, final Long next_pg_datetime) {
        loadmore=false;
        ApiCallManager.enqueue("get_association_players", NorviRex.apiClient.getClubMember(Utils.udid(getActivity())
                , NorviRex.getApp().getAccessToken(), associationId, clubId, null, page, next_pg_datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse body) {
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (error != null) {
                    // Reset on error too, so a later load-more call is not blocked by the failed
                    // request.
                    loadmore=true;
                    Logger.d("getAssociationPlayers err " + error);
                    if (teamPlayerAdapter != null) {
                        teamPlayerAdapter.loadMoreEnd(true);
                    }

                    if (playerList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ArrayList<TeamPlayers> players = new ArrayList();
                    try {
                        if(page==null)
                            playerList.clear();
                        ArrayList<TeamPlayers> allPlayers = new ArrayList<>();
                        JSONArray array = body.getJsonArray();
                        Logger.d("get Team member >> 1 " + array);
                        // The first response builds the list and adapter through setMeamberdata.
                        // Later pages are parsed here and added to playerList, without banner ad
                        // rows, and the search filter is applied again.
                        if(baseResponseMember==null) {
                            baseResponseMember = body;
                            setMeamberdata(array);
                        }else{
                            baseResponseMember = body;
                            for (int i = 0; i < array.length(); i++) {
                                try {
                                    TeamPlayers tp = new TeamPlayers();
                                    tp.setMemberData(array.getJSONObject(i));
                                    allPlayers.add(tp);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // New rows are appended to the full list, then updateAdapter applies
                            // the current search to them, and loadMoreComplete clears the
                            // adapter's loading state.
                            playerList.addAll(allPlayers);
                            updateAdapter();
                            teamPlayerAdapter.loadMoreComplete();
                            // A next page of 0 marks the last page, so loading is ended here
                            // rather than on the following scroll.
                            if (baseResponseMember != null && baseResponseMember.hasPage() &&
                                    baseResponseMember.getPage().getNextPage() == 0) {
                                teamPlayerAdapter.loadMoreEnd(true);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The empty state is shown when this response leaves playerList with no rows.
                    if (playerList.isEmpty() && players.isEmpty()) {
                        emptyViewVisibility(true);
                    }
                    loadmore=true;
                }
            }
        });
    }

    /**
     * Loads one association year in a single request with no page arguments. It returns early once
     * the fragment is no longer added, so no views are touched after that. On error, the adapter
     * is told that loading failed, existing rows are kept, and with no rows the empty state
     * replaces the list.
     */
    public final void getAssociationPlayersApi(String associationYearId) {
        ApiCallManager.enqueue("get_association_players", NorviRex.apiClient.getAssociationPlayers(Utils.udid(getActivity())
                , NorviRex.getApp().getAccessToken(), associationId, associationYearId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse body) {
                if (!isAdded()) {
                    return;
                }
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                if (error != null) {
                    Logger.d("getAssociationPlayers err " + error);
                    if (teamPlayerAdapter != null) {
                        teamPlayerAdapter.loadMoreFail();
                    }

                    if (playerList.size() > 0) {
                        return;
                    }
                    emptyViewVisibility(true);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    ArrayList<TeamPlayers> players = new ArrayList();
                    try {
                        JSONArray array = body.getJsonArray();
                        Logger.d("getPlayerTeams " + array);

                        if (array != null) {

                            // Parses the members into playerList, which setAssociationsMemberData
                            // cleared before this request, and builds the adapter.
                            setMeamberdata(array);

                            if (teamPlayerAdapter == null) {
                                playerList.addAll(players);
                                teamPlayerAdapter = new TeamPlayerAdapter(R.layout.raw_association_team, playerList, getActivity(), Boolean.FALSE);
                                teamPlayerAdapter.setEnableLoadMore(true);
                                recyclerView.setAdapter(teamPlayerAdapter);

                                if (!body.hasPage()) {
                                    teamPlayerAdapter.loadMoreEnd(true);
                                }

                                // A row tap opens the mini profile for the tapped player, passing
                                // the ids of the adapter's current rows so the profile has the
                                // whole list.
                                recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        Logger.d("on click");

                                        if (adapter instanceof TeamPlayerAdapter) {
                                            ActivityExtensionKt.openMiniProfile(requireActivity(), MiniProfileSources.TEAM_PLAYER_LIST.getSource(), getPlayerIds(teamPlayerAdapter.getData()), teamPlayerAdapter.getData().get(position).getPlayerId());
                                        } else if (adapter instanceof TeamPlayerSectionAdapter) {
                                            if (((MemberSection) adapter.getData().get(position)).t != null) {
                                                ActivityExtensionKt.openMiniProfile(requireActivity(), MiniProfileSources.TEAM_PLAYER_LIST.getSource(), getMemberSectionPlayerIds(teamPlayerSectionAdapter.getData()), teamPlayerSectionAdapter.getData().get(position).t.getPlayerId());
                                            }
                                        }
                                    }
                                });
                            } else {
                                // Adds to the existing adapter, re-filters, and clears the loading
                                // state; a next page of 0 ends further loading.
                                teamPlayerAdapter.addData(players);
                                updateAdapter();
                                teamPlayerAdapter.loadMoreComplete();
                                if (body.hasPage() && body.getPage().getNextPage() == 0) {
                                    teamPlayerAdapter.loadMoreEnd(true);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Shows the empty state when parsing left no rows.
                    if (playerList.isEmpty()) {
                        emptyViewVisibility(true);
                    }
                }
            }
        });
    }

    /**
     * Collects player ids greater than zero in list order, for example [12, 0, 7] gives [12, 7].
     * Each element is cast to TeamPlayers.
     */
    private ArrayList getPlayerIds(List list) {
        ArrayList<Integer> ids = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (((TeamPlayers) list.get(i)).getPlayerId() > 0) {
                ids.add(((TeamPlayers) list.get(i)).getPlayerId());
            }
        }
        return ids;
    }

    /**
     * Same collection for section data: header entries and entries with a null t are skipped, and
     * only ids greater than zero are kept.
     */
    public final ArrayList getMemberSectionPlayerIds(List list) {
        ArrayList<Integer> ids = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            if (!((MemberSection) list.get(i)).isHeader) {
                if (((MemberSection) list.get(i)).t != null && ((MemberSection) list.get(i)).t.getPlayerId() > 0) {
                    ids.add(((MemberSection) list.get(i)).t.getPlayerId());
                }
            }
        }
        return ids;
    }

    public TeamPlayerSectionAdapter teamPlayerSectionAdapter;

    /**
     * Adds one touch listener that handles both taps on child views (the category tooltips) and
     * taps on whole rows. When playerList is still empty at this point, it also shows the empty
     * state and hides the search box.
     */
    public final void setItemListener() {
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // Both texts are read from the adapter's shown rows by position before the tapped
                // view is checked.
                String infoText = ((TeamPlayers) adapter.getData().get(position)).getBatterCategoryInfo();
                String bowlerInfo = ((TeamPlayers) adapter.getData().get(position)).getBowlerCategoryInfo();
                Logger.d("infoText " + infoText);
                // Batter and bowler tags each log a view event and then show their info text. A
                // close with the second flag true logs a redirect event and opens
                // moreInfoOfBatterStyle in the in-app browser. Analytics exceptions are caught, so
                // they never stop the tooltip.
                if (view.getId() == R.id.tvBatterCategory) {
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("batter_tag_view", "source", "TEAM_MEMBER_TAB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Utils.showToolTip(getActivity(), view, infoText, new Tooltip.Callback() {
                        @Override
                        public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean b, boolean b1) {
                            Logger.d("onTooltipClose fromUser " + b + "   containsTouch  " + b1);
                            if (b1) {
                                try {
                                    FirebaseHelper.getInstance(getActivity()).logEvent("batter_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Utils.openInAppBrowser(getActivity(), moreInfoOfBatterStyle);
                            }
                        }

                        @Override
                        public void onTooltipFailed(Tooltip.TooltipView tooltipView) {
                            Logger.d("onTooltipFailed");
                        }

                        @Override
                        public void onTooltipHidden(Tooltip.TooltipView tooltipView) {
                            Logger.d("onTooltipHidden");
                        }

                        @Override
                        public void onTooltipShown(Tooltip.TooltipView tooltipView) {
                            Logger.d("onTooltipShown");
                        }
                    });
                } else if (view.getId() == R.id.tvBowlerCategory) {
                    try {
                        FirebaseHelper.getInstance(getActivity()).logEvent("bowler_tag_view", "source", "TEAM_MEMBER_TAB");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Utils.showToolTip(getActivity(), view, bowlerInfo, new Tooltip.Callback() {
                        @Override
                        public void onTooltipClose(Tooltip.TooltipView tooltipView, boolean b, boolean b1) {
                            Logger.d("onTooltipClose fromUser " + b + "   containsTouch  " + b1);
                            if (b1) {
                                try {
                                    FirebaseHelper.getInstance(getActivity()).logEvent("bowler_tag_redirect", "source", "TEAM_MEMBER_TAB");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                Utils.openInAppBrowser(getActivity(), moreInfoOfBatterStyle);
                            }
                        }

                        @Override
                        public void onTooltipFailed(Tooltip.TooltipView tooltipView) {
                            Logger.d("onTooltipFailed");
                        }

                        @Override
                        public void onTooltipHidden(Tooltip.TooltipView tooltipView) {
                            Logger.d("onTooltipHidden");
                        }

                        @Override
                        public void onTooltipShown(Tooltip.TooltipView tooltipView) {
                            Logger.d("onTooltipShown");
                        }
                    });
                } else if (view.getId() == R.id.layMatchCount) {
                    // The match-count tooltip uses a fixed string and no callback.
                    Utils.showToolTip(requireContext(), view, getString(R.string.info_text_match_count), null);
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Logger.d("on click");

                if (adapter instanceof TeamPlayerAdapter) {
                    // A position at or beyond the data size, or a null row, returns without
                    // opening anything.
                    if (position >= teamPlayerAdapter.getData().size()) return;
                    if (teamPlayerAdapter.getData().get(position) == null) return;

                    ActivityExtensionKt.openMiniProfile(requireActivity(), MiniProfileSources.TEAM_PLAYER_LIST.getSource(), getPlayerIds(teamPlayerAdapter.getData()), teamPlayerAdapter.getData().get(position).getPlayerId());
                } else if (adapter instanceof TeamPlayerSectionAdapter) {
                    if (((MemberSection) adapter.getData().get(position)).t != null) {
                        ActivityExtensionKt.openMiniProfile(requireActivity(), MiniProfileSources.TEAM_PLAYER_LIST.getSource(), getMemberSectionPlayerIds(teamPlayerSectionAdapter.getData()), teamPlayerSectionAdapter.getData().get(position).t.getPlayerId());
                    }
                }
            }
        });
        if (playerList.isEmpty()) {
            emptyViewVisibility(true);
            viewSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Fetches the next club page only when no request is in flight and the stored page info
        // reports a next page. For example, a next page of 2 calls getClubMemberApi(2, datetime).
        // Otherwise loading is ended 1500 ms later.
        if (loadmore) {
            if (baseResponseMember != null && baseResponseMember.hasPage() && baseResponseMember.getPage().hasNextPage()) {
                getClubMemberApi(baseResponseMember.getPage().getNextPage(), baseResponseMember.getPage().getDatetime());
                return;
            }
        }
        // no further page to fetch: end loading after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (teamPlayerAdapter != null) {
                    teamPlayerAdapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    /**
     * Stores the association and shows the search box right away. After 400 ms it empties the old
     * adapter and the recycled view pool, clears playerList, drops the adapter, shows the progress
     * bar and requests that year's players.
     */
    public void setAssociationsMemberData(String associationId, String associationYearId) {
        this.associationId = associationId;
        viewSearch.setVisibility(View.VISIBLE);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (teamPlayerAdapter != null) {
                    teamPlayerAdapter.setNewData(new ArrayList<>());
                    teamPlayerAdapter.notifyDataSetChanged();
                    // Clearing the pool drops cached row views built for the old data.
                    recyclerView.getRecycledViewPool().clear();
                }

                emptyViewVisibility(false);
                // A null adapter together with an empty playerList lets the coming response build
                // a fresh adapter through setMeamberdata.
                teamPlayerAdapter = null;
                playerList.clear();
                progressBar.setVisibility(View.VISIBLE);
                getAssociationPlayersApi(associationYearId);
            }
        }, 400);


    }

    /**
     * Both ids are sent with the request, and setMeamberdata also uses them to choose the
     * adapter's last argument. Null page arguments request the first page.
     */
    public void setClubMember(String associationId, String clubId) {
        this.associationId = associationId;
        this.clubId = clubId;
        getClubMemberApi(null, null);
    }
}
