/*
 * Shows a paged list of tournaments inside several host screens, picking the server endpoint from
 * the tab index passed in its arguments, or a nearby search when coordinates are set, and mixing
 * in sponsor cards and ad rows. Filter values live in fields. Public setters such as setFilterData
 * store them and call getTournamentList for page one, whose callback builds the TournamentAdapter
 * on the first successful response and afterwards replaces or appends rows. The baseResponse field
 * keeps the latest paging info, and loadMore holds back further page requests until the previous
 * one returns. When nothing can be shown, emptyViewVisibility picks a blank state from nearby
 * mode, tab and host, while row clicks lead to tournament details, notification settings, chat or
 * follow toggles.
 */
package com.norvirex.norvirex.tournament;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.window.layout.FoldingFeature;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DMOpenSources;
import com.norvirex.android.util.DMOpenSubType;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.HidingScrollListener;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseFragment;
import com.norvirex.norvirex.BlankStatVideoFragment;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MyCricketFragmentHome;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SponsorImpressionListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.filter.FilterCommonActivity;
import com.norvirex.norvirex.home.ExploreHomeActivityKt;
import com.norvirex.norvirex.home.ExploreHomeFragmentKt;
import com.norvirex.norvirex.home.TournamentHomeFragmentKt;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.FilterValue;
import com.norvirex.norvirex.model.SponsorModel;
import com.norvirex.norvirex.model.SponsorPromotion;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.norvirex.norvirex.notification.NotificationSettingsActivityKt;
import com.norvirex.norvirex.onboarding.LoginActivity;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.google.android.libraries.places.api.Places;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Acts as its own load-more listener for the adapter, as the pull-to-refresh listener, and as the
 * sponsor listener passed to TournamentAdapter.
 */
public class TournamentFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SponsorImpressionListener {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycle_tournament)
    RecyclerView recycleTournament;
    /**
     * Backing list for the adapter: the adapter is built over this same list, and the refresh and
     * first-load paths refill it before adding sponsor rows.
     */
    public ArrayList itemArrayList;
    /**
     * Sponsor cards (item type 2) parsed from the response config. It is emptied on a refresh or
     * first page and refilled only while empty, so one parse serves a whole load.
     */
    public ArrayList itemArrayListSponsor = new ArrayList<>();
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnActionSecondary)
    Button btnActionSecondary;
    @BindView(R.id.layoutGuestUser)
    View vHide;
    /**
     * Null until the first successful list response, and that null is what makes the callback
     * create the adapter instead of appending. Later responses overwrite it, so it always carries
     * the latest page and datetime used for load-more.
     */
    public BaseResponse baseResponse;
    public TournamentAdapter tournamentAdapter;
    public View filterView;
    public TextView txtViewCountFilter;
    public String ballType, status, category, locationIds, matchInning = null;
    /**
     * False while a list request is in flight and set to true when its response arrives.
     * getTournamentList shows the full progress bar only when this is false, and
     * onLoadMoreRequested asks for the next page only when it is true.
     */
    public boolean loadMore;
    /**
     * Tab index read from the arguments (default -1). It selects the endpoint, the filter type,
     * the cache rules and the blank state.
     */
    public int position;
    @BindView(R.id.viewLocation)
    LinearLayout viewLocation;
    @BindView(R.id.tvPostLocation)
    TextView tvPostLocation;
    @BindView(R.id.tvChangeLocation)
    TextView tvChangeLocation;
    /**
     * Cached tournament JSON restored by setOldData. In the default endpoint branch, whether it is
     * empty is sent as a request flag.
     */
    public String oldData = "";
    public String associationId;
    /**
     * Time of the last accepted pull-to-refresh in milliseconds. Zero means none yet.
     */
    public long lastRefreshTime = 0;

    @BindView(R.id.layRoot)
    RelativeLayout layRoot;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.tvLinkButton)
    TextView tvLinkButton;
    public BlankStatVideoFragment blankStatVideoFragment;

    public FilterValue filterValue;
    /**
     * Number shown on the filter badge. The favourites blank state also uses it to tell an empty
     * favourites list from an empty filtered one.
     */
    public int filterCount = 0;

    /**
     * Error code from the last failed list call. The participate and all-tournament blank states
     * check it for 1998 to choose their image.
     */
    public int code;
    /**
     * Filter object returned by the association endpoint, stored only when position is 4.
     */
    public JSONObject jsonFilter;

    /**
     * Latitude and longitude stay at 0.0 when no location is set. Only when both are non-zero does
     * getTournamentList switch to the nearby endpoint, whatever the tab.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * Set by setFilterDataWithNearBy. When true, the nearby blank state takes precedence over
     * every tab-specific blank state.
     */
    public boolean isNearByData = false;
    /**
     * Receives the result of FilterCommonActivity started by onFilterActivity. On RESULT_OK it
     * copies the chosen filters into the fields and reloads page one through setFilterData.
     */
    public ActivityResultLauncher<Intent> intentFilterActivityResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent intent = result.getData();
                        filterCount = 0;
                        // The count is reset to zero and then overwritten with the count returned
                        // in the extras.
                        filterCount = intent.getExtras().getInt("extra_filter_count");
                        filterValue = intent.getParcelableExtra("extra_filter_value");
                        locationIds = filterValue.getCityIds();
                        ballType = filterValue.getBallTypes();
                        status = filterValue.getStatusIds();
                        category = filterValue.getTournamentCategories();
                        matchInning = filterValue.getMatchFormats();
                        // The badge is updated before the reload starts, so the count shows at
                        // once.
                        updateFilterCount(filterCount);
                        setFilterData(locationIds, ballType, status, category, matchInning);
                        try {
                            // The parent's own badge is synced only when this list sits in
                            // AssociationMainActivity under a TournamentHomeFragmentKt. A failed
                            // cast or call is only printed.
                            if (getActivity() instanceof AssociationMainActivity && getParentFragment() instanceof TournamentHomeFragmentKt) {
                                ((TournamentHomeFragmentKt) getParentFragment()).updateFilterCount(filterCount);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
    );

    /**
     * Hides or shows the parent's header views while scrolling. The cast to
     * TournamentHomeFragmentKt matches the only place it is attached, which is when the parent is
     * of that type.
     */
    public HidingScrollListener hidingScrollListener = new HidingScrollListener() {
        @Override
        public void onHide() {
            ((TournamentHomeFragmentKt) getParentFragment()).hideViews();
        }

        @Override
        public void onShow() {
            ((TournamentHomeFragmentKt) getParentFragment()).showViews();
        }
    };

    public TournamentFragment() {
        // Required empty public constructor
    }


    /**
     * Asks for a menu only inside NewsFeedActivity, so the menu callbacks below run only there.
     * The flag is set before the superclass call.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (getActivity() instanceof NewsFeedActivity) {
            setHasOptionsMenu(true);
        }
        super.onCreate(savedInstanceState);

    }

    /**
     * Runs each time the menu is prepared. It hides the generic search, shows tournament search
     * and chat, and takes the filter item's action view so it can wire its click and badge.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem itemFilter = menu.findItem(R.id.action_filter);
        MenuItem itemSearch = menu.findItem(R.id.action_search);
        itemSearch.setVisible(false);
        MenuItem itemGlobalSearch = menu.findItem(R.id.action_search_tournament);
        itemGlobalSearch.setVisible(true);
        MenuItem itemMessage = menu.findItem(R.id.action_chat_msg);
        itemMessage.setVisible(true);
        filterView = itemFilter.getActionView();
        txtViewCountFilter = filterView.findViewById(R.id.txtCount);
        // Guests get a login warning instead of the filter screen.
        filterView.setOnClickListener(v -> {
            if (NorviRex.getApp().isGuestUser()) {
                CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                return;
            }
            onFilterActivity();

        });
        // Reapplies the stored count, because the badge view is found again each time the menu is
        // rebuilt.
        updateFilterCount(filterCount);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tournament, container, false);
        ButterKnife.bind(this, view);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        // On an unfolded device the list starts as a two-column staggered grid, and otherwise as a
        // single column.
        if (CommonUtilsKt.isUnFold(getActivity())) {
            StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recycleTournament.setLayoutManager(lm);
        } else {
            LinearLayoutManager llm = new LinearLayoutManager(getActivity());
            recycleTournament.setLayoutManager(llm);
        }
        itemArrayList = new ArrayList<>();
        // With no item animator, rows updated through notifyItemChanged are redrawn in place
        // without the default change animation.
        recycleTournament.setItemAnimator(null);
        // Hosts that create the list without arguments (the explore screen) get the defaults.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        // Position defaults to -1 when absent, which sends requests to the generic all-tournaments
        // branch of getTournamentList.
        position = args.getInt("position", -1);
        if (args.getString("association_id", "-1") != null) {
            associationId = args.getString("association_id", "-1");
        }
        Logger.d("POS" + position);
        // Guests on tabs other than 2 and 3 see the login layout in NewsFeedActivity and
        // AssociationMainActivity, and nothing loads. In any other host, guests load the list as
        // usual.
        if (NorviRex.getApp().isGuestUser() && position != 2 && position != 3) {
            Logger.d("POS >> " + position);
            if (getActivity() instanceof NewsFeedActivity || getActivity() instanceof AssociationMainActivity) {
                vHide.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.GONE);
                // Clears any earlier blank state so only the guest layout shows.
                emptyViewVisibility(false, "");
            } else {
                progressBar.setVisibility(View.VISIBLE);
                vHide.setVisibility(View.GONE);
                mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                getTournamentList(null, null, false, position, locationIds);
            }
        } else {
            progressBar.setVisibility(View.VISIBLE);
            vHide.setVisibility(View.GONE);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            // In ExploreHomeActivityKt and NewsFeedActivity no request is made here. The list
            // stays empty until a public method such as setFilterData, refreshData or
            // setFilterDataWithNearBy fetches it.
            if (!(getActivity() instanceof ExploreHomeActivityKt) && !(getActivity() instanceof NewsFeedActivity)) {
                getTournamentList(null, null, false, position, locationIds);
            }
        }

        btnLogin.setOnClickListener(v -> {
            Intent in = new Intent(getActivity(), LoginActivity.class);
            startActivity(in);
            // Finishes the current activity after opening login, so back does not return to the
            // guest view.
            getActivity().finish();
        });

        // Default register action. Several emptyViewVisibility branches replace this listener with
        // their own, so it only stays in effect where no blank state has overridden it.
        btnAction.setOnClickListener(v -> {
            if (getActivity() instanceof NewsFeedActivity) {
                ((NewsFeedActivity) getActivity()).registerTournament();
            } else if (getParentFragment() instanceof ExploreHomeFragmentKt) {
                ((ExploreHomeFragmentKt) getParentFragment()).registerTournament();
            } else {
                Intent intent = new Intent(getActivity(), TournamentRegistrationActivity.class);
                intent.putExtra("association_id", associationId);
                // Request code 502 is handled in onActivityResult, which refreshes the list after
                // a registration returns RESULT_OK.
                startActivityForResult(intent, 502);
                Utils.activityChangeAnimationSlide(getActivity(), true);
            }
        });

        btnActionSecondary.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ExploreHomeActivityKt.class);
            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
            intent.putExtra("extra_is_show_open_tournament", true);
            startActivity(intent);
            Utils.activityChangeAnimationSlide(getActivity(), true);
        });

        // One touch listener handles both child-view clicks and whole-row clicks. Positions index
        // tournamentAdapter's data, which includes sponsor and ad rows.
        recycleTournament.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                if (position >= 0) {
                    Logger.d("position " + position);

                    switch (view.getId()) {
                        // Follow button order: organizers get the go-live flow, tournaments
                        // already followed get unfollowed, type 2 tournaments open to team contact
                        // open a direct message, and all others get followed.
                        case R.id.btnFollow:
                            if (NorviRex.getApp().isGuestUser()) {
                                CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                return;
                            }
                            if (tournamentAdapter.getData().get(position).isOrganizer()) {
                                Intent intent = new Intent(getActivity(), LiveStreamingOptionSelectionActivityKt.class);
                                // Opens the go-live screen with no match yet: match id -1, zero
                                // overs and first innings.
                                intent.putExtra("match_id", -1);
                                intent.putExtra("overs", 0);
                                intent.putExtra("current_inning", 1);
                                intent.putExtra("isFromSource", "TOURNAMENT_LIST_GO_LIVE");
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                            } else if (tournamentAdapter.getData().get(position).getIsFavourite() == 1) {
                                // isFavourite is 1 here, so setAsFavorite sends 0 and the
                                // tournament is unfollowed.
                                setAsFavorite(position);
                            } else if (tournamentAdapter.getData().get(position).getType() == 2 && tournamentAdapter.getData().get(position).getCanContactForTeams() == 1) {
                                onDmClicked(tournamentAdapter.getData().get(position));

                            } else {
                                setAsFavorite(position);
                            }
                            break;
                        case R.id.imgNotification:
                            if (NorviRex.getApp().isGuestUser()) {
                                CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                                return;
                            }
                            // The size check prevents reading from an adapter that has not been
                            // built or holds no rows.
                            if (tournamentAdapter != null && tournamentAdapter.getData().size() > 0) {
                                TournamentModel tournamentModel = tournamentAdapter.getData().get(position);
                                Intent intent = new Intent(getActivity(), NotificationSettingsActivityKt.class);
                                intent.putExtra("match_id", -1);
                                intent.putExtra("tournament_id", tournamentModel.getTournamentId());
                                intent.putExtra("type", "tournaments");
                                // Type 3 tournaments open the settings screen with changes
                                // disabled.
                                intent.putExtra("canChagne", tournamentModel.getType() != 3);
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                            }
                            break;
                        case R.id.cvMatchStatus:
                            // Neither button of the in-review alert triggers any action through
                            // this listener.
                            View.OnClickListener mClickListener = view1 -> {
                                switch (view1.getId()) {
                                    case R.id.btnPositive:

                                        break;
                                    case R.id.btnNegative:

                                        break;
                                }
                            };

                            Utils.showAlertNew(getActivity(), getString(R.string.in_review_title), getString(R.string.in_review_tournament_msg), "", true, 4, getString(R.string.btn_ok_understood), "", mClickListener, false);
                            break;
                    }
                }
            }

            @Override
            public void onSimpleItemClick(@NotNull BaseQuickAdapter adapter, @NotNull View view, int position) {
                // Ignores clicks before data exists or with a negative position. The row is then
                // read from tournamentAdapter rather than from the adapter argument.
                if (adapter == null || adapter.getData().size() <= 0 || position < 0) {
                    return;
                }
                TournamentModel tournamentModel = tournamentAdapter.getData().get(position);
                // Type 1 rows open the matches screen for result code 5. Ad rows (types 3 and 4)
                // do nothing, and any other type, such as the sponsor cards of type 2, records an
                // impression and follows the sponsor redirect.
                if (tournamentModel.getItemType() == 1) {
                    Intent intent = new Intent(getActivity(), TournamentMatchesActivity.class);
                    intent.putExtra("title", tournamentAdapter.getData().get(position).getName());
                    intent.putExtra("tournamentId", tournamentAdapter.getData().get(position).getTournamentId());
                    intent.putExtra("tournament_logo", tournamentAdapter.getData().get(position).getLogo());
                    intent.putExtra("tournament_cover", tournamentAdapter.getData().get(position).getCoverPhoto());
                    if (getActivity() instanceof AssociationDetailActivity) {
                        intent.putExtra("isFromAssociation", true);
                    }
                    // A result from this screen with is_refresh set to true makes onActivityResult
                    // refresh the list.
                    startActivityForResult(intent, 5);
                } else if (tournamentModel.getItemType() != 3 && tournamentModel.getItemType() != 4) {
                    CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), tournamentModel.getPromotional(), false);
                    CommonUtilsKt.handleMatchTournamentSponsorCardRedirection(requireActivity(), tournamentModel.getPromotional(), "MATCH_TOURNAMENT_LISTING");
                }
            }
        });

        // Scroll behaviour depends on the parent: Explore and MyCricket supply their own hiding
        // listener, while under TournamentHomeFragmentKt the local one drives the parent's header.
        // Other parents get no scroll listener.
        if (getParentFragment() instanceof ExploreHomeFragmentKt) {
            recycleTournament.addOnScrollListener(((ExploreHomeFragmentKt) getParentFragment()).getHidingScrollListener());
        } else if (getParentFragment() != null && getParentFragment() instanceof MyCricketFragmentHome) {
            recycleTournament.addOnScrollListener(((MyCricketFragmentHome) getParentFragment()).hidingScrollListener);
        } else if (getParentFragment() != null && getParentFragment() instanceof TournamentHomeFragmentKt) {
            recycleTournament.addOnScrollListener(hidingScrollListener);
        }

        return view;
    }

    /**
     * Opens the chat module list from the menu. Guests are stopped with a warning, and a failed
     * analytics call does not block navigation.
     */
    private void openChatConversations() {
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
            return;
        }
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("chat_button_click", "userid", String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(getActivity(), ChatUserModulesActivity.class);
        intent.putExtra("isFromSource", "home_screen");
        startActivity(intent);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onSponsorImageClick(SponsorModel sponsor, int position) {

    }

    /**
     * Called when a sponsor card is seen. The true flag marks a view impression, while the row
     * click path sends false.
     */
    @Override
    public void onCardView(SponsorPromotion promotion) {
        CommonUtilsKt.listingSponsorImpressionCall(requireActivity(), promotion, true);
    }

    /**
     * Adds an ad row to the page being built, only under TournamentHomeFragmentKt and only when
     * ads are allowed and ad settings are loaded. pos is the 1-based row the ad would take in the
     * combined list.
     */
    private void addBannerAds(int pos, ArrayList<TournamentModel> itemArrayList) {
        if (getParentFragment() == null || !(getParentFragment() instanceof TournamentHomeFragmentKt)) {
            return;
        }

        if (!CommonUtilsKt.checkAllowToDisplayAds() || NorviRex.getApp().getAppAdsSetting() == null) {
            return;
        }

        AdPlacementConfig adPlacementNativeView = NorviRex.database.getAdPlacementConfig("my_cricket_tournament_tab_listing_native_ad");
        AdPlacementConfig adBannerPlacementConfig = NorviRex.database.getAdPlacementConfig("my_cricket_tournament_tab_listing");

        TournamentModel tournamentModel;
        // The native placement wins whenever it has any positions. The banner placement is then
        // ignored even if pos is not among the native positions.
        if (adPlacementNativeView != null && adPlacementNativeView.getListingBannerPositions() != null && !adPlacementNativeView.getListingBannerPositions().isEmpty()) {
            tournamentModel = new TournamentModel();
            tournamentModel.setItemType(4);
            tournamentModel.setAdPlacementConfig(adPlacementNativeView);
            // Example: with positions [3] on an empty list, tournament A makes pos 2 (no ad), and
            // tournament B makes pos 3, so an ad row is added as the third row.
            if (adPlacementNativeView.getListingBannerPositions().contains(pos)) {
                itemArrayList.add(tournamentModel);
            }
        } else if (adBannerPlacementConfig != null && adBannerPlacementConfig.getListingBannerPositions() != null && !adBannerPlacementConfig.getListingBannerPositions().isEmpty()) {
            tournamentModel = new TournamentModel();
            tournamentModel.setItemType(3);
            tournamentModel.setAdPlacementConfig(adBannerPlacementConfig);
            if (adBannerPlacementConfig.getListingBannerPositions().contains(pos)) {
                itemArrayList.add(tournamentModel);

            }
        }
    }

    /**
     * Inserts each sponsor card at its 1-based promotional position, in list order, so earlier
     * inserts shift the rows for later ones.
     */
    private void addSponsorBanner() {
        if (itemArrayListSponsor == null || itemArrayListSponsor.isEmpty()) {
            return;
        }
        for (int i = 0; i < itemArrayListSponsor.size(); i++) {
            TournamentModel model = (TournamentModel) itemArrayListSponsor.get(i);
            int pos = model.getPromotional().getPosition() - 1;
            // Example: with 10 rows, position 3 gives index 2, so the card becomes the third row.
            // With 1 row, position 5 gives index 4, which is past the end, so the card is
            // appended.
            if (itemArrayList.size() < pos) {
                itemArrayList.add(model);
            } else {
                itemArrayList.add(pos, model);
            }
        }
    }


    /**
     * Applies the user's city as the only filter. Guests use the city stored in preferences and
     * signed-in users use their profile city. The badge count goes up by one and a reload follows.
     */
    public void setAllTournamentData() {
        String location = String.valueOf(NorviRex.getApp().isGuestUser() ? PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id") : NorviRex.getApp().getCurrentUser().getCityId());
        filterCount = filterCount + 1;
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        filterValue.setCityIds(location);
        // The reload runs 300 ms later on the calling thread's looper, not at once.
        new Handler().postDelayed(() -> setFilterData(location, null, null, null, null), 300);

    }

    /**
     * Loads one page of tournaments. A null page means page one, and datetime is the value
     * returned with the previous page. The name argument is used only by the association endpoint,
     * as its last filter value.
     */
    public void getTournamentList(Long page, Long datetime, boolean isRefresh, int position, String name) {
        if (!loadMore) {
            // The full-screen progress bar shows only when no earlier response has set loadMore,
            // so paging requests rely on the adapter's footer instead.
            progressBar.setVisibility(View.VISIBLE);
        }
        // Blocks further load-more requests until this response arrives.
        loadMore = false;
        emptyViewVisibility(false, "");
        Call<JsonObject> callTournamentList;
        // Non-zero coordinates override the tab and query nearby tournaments, 20 per page.
        if (latitude != 0.0 && longitude != 0.0) {
            callTournamentList = NorviRex.apiClient.getNearByMeTournaments(Utils.udid(getActivity()),
                    NorviRex.getApp().getAccessToken(), latitude, longitude, page, datetime, 20);
        } else {
            // Endpoint by tab: 0 is my tournaments, 1 is participating, 2 is favourites, 3 is all,
            // and 4 is the association's tournaments. Any other value, including the default -1,
            // calls the all-tournaments endpoint with a flag set when no cached data is held.
            if (position == 0) {
                callTournamentList = NorviRex.apiClient.getMyTournament(Utils.udid(getActivity()),
                        NorviRex.getApp().getAccessToken(), ballType, locationIds, status, NorviRex.getApp().getYourAppConfig().getChildAssociationIds(), category, matchInning, page, datetime, "my_tournament_tab");
            } else if (position == 1) {
                callTournamentList = NorviRex.apiClient.getParticipateTournament(Utils.udid(getActivity()),
                        NorviRex.getApp().getAccessToken(), ballType, locationIds, status, category, matchInning, page, datetime, false, "participate_tournament_tab");
            } else if (position == 2) {
                callTournamentList = NorviRex.apiClient.getMyFavoriteTournament(Utils.udid(getActivity()),
                        NorviRex.getApp().getAccessToken(), ballType, locationIds, status, NorviRex.getApp().getYourAppConfig().getChildAssociationIds(), category, matchInning, page, datetime);
            } else if (position == 3) {
                callTournamentList = NorviRex.apiClient.getTournament(Utils.udid(getActivity()),
                        NorviRex.getApp().getAccessToken(), ballType, locationIds, status, category, matchInning, page, datetime, false, "all_tournament_tab");
            } else if (position == 4) {
                callTournamentList = NorviRex.apiClient.getAssociationTournament(Utils.udid(getActivity()),
                        NorviRex.getApp().getAccessToken(), associationId, null, 0, name, null, null, page, datetime, "association_tournament_tab");
            } else {
                callTournamentList = NorviRex.apiClient.getTournament(Utils.udid(getActivity()),
                        NorviRex.getApp().getAccessToken(), ballType, locationIds, status, category, matchInning, page, datetime, Utils.isEmptyString(oldData), "all_tournament_tab");
            }
        }

        // The tag get_tournament lets onStop cancel this call.
        ApiCallManager.enqueue("get_tournament", callTournamentList, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                // Drops the response if the fragment is no longer attached, so views and resources
                // are not touched.
                if (!isAdded()) {
                    return;
                }

                progressBar.setVisibility(View.GONE);
                recycleTournament.setVisibility(View.VISIBLE);
                if (err != null) {
                    loadMore = true;
                    Logger.d("err " + err + "   " + position);
                    mSwipeRefreshLayout.setRefreshing(false);
                    // On an error, any rows already shown are cleared after the load-more failure
                    // is signalled, even when only a later page failed.
                    if (tournamentAdapter != null && itemArrayList.size() > 0) {
                        tournamentAdapter.loadMoreFail();
                        itemArrayList.clear();
                        tournamentAdapter.notifyDataSetChanged();
                    }
                    if (itemArrayList.size() <= 0) {
                        code = err.getCode();
                        // Tabs above 4 fall back to cached data through setOldData. Other tabs
                        // show the error message in their blank state.
                        if (position > 4) {
                            setOldData(err.getMessage());
                        } else {
                            recycleTournament.setVisibility(View.GONE);
                            emptyViewVisibility(true, err.getMessage());
                        }
                    }

                } else {
                    JSONArray jsonArray;
                    JSONObject joData;
                    ArrayList<TournamentModel> tournamentList = new ArrayList<>();
                    Logger.d("getTournamentList " + baseResponse);
                    JsonArray data = (JsonArray) baseResponse.getData();
                    emptyViewVisibility(false, "");
                    JSONObject jsonConfig = baseResponse.getJsonConfig();
                    // Sponsors are rebuilt only for a refresh or a first page, so later pages keep
                    // the existing cards.
                    if (isRefresh || page == null) {
                        itemArrayListSponsor.clear();
                    }
                    if (data != null) {
                        try {
                            if (position == 4) {
                                jsonFilter = new JSONObject(String.valueOf(baseResponse.getFilter()));
                            }
                            // Sponsor entries are parsed only while the list is empty, which skips
                            // a second parse within the same load.
                            if (jsonConfig != null && itemArrayListSponsor.size() == 0) {
                                JSONArray jsonArraySponsor = jsonConfig.optJSONArray("sponsor_data");
                                if (jsonArraySponsor != null && jsonArraySponsor.length() > 0) {
                                    Gson gson = new Gson();
                                    for (int index = 0; index < jsonArraySponsor.length(); index++) {
                                        TournamentModel playerModel = new TournamentModel();
                                        playerModel.setItemType(2);
                                        playerModel.setPromotional(gson.fromJson(jsonArraySponsor.getJSONObject(index).toString(), SponsorPromotion.class));
                                        itemArrayListSponsor.add(playerModel);
                                    }
                                }
                            }
                            jsonArray = new JSONArray(data.toString());
                            // A refresh clears the old rows before the new page is counted, so ad
                            // positions start again from the top.
                            if (isRefresh) {
                                itemArrayList.clear();
                            }
                            for (int j = 0; j < jsonArray.length(); j++) {
                                joData = jsonArray.getJSONObject(j);
                                tournamentList.add(new TournamentModel(joData));
                                // The ad slot counts rows already in this page plus rows already
                                // shown, plus one for the next row.
                                addBannerAds(tournamentList.size() + itemArrayList.size() + 1, tournamentList);
                            }
                            // The first successful response builds the adapter over itemArrayList
                            // and sets up paging. Later responses refill or append through the
                            // existing adapter.
                            if (TournamentFragment.this.baseResponse == null) {
                                TournamentFragment.this.baseResponse = baseResponse;
                                itemArrayList.clear();
                                itemArrayList.addAll(tournamentList);
                                addSponsorBanner();

                                // Pages for tab 2 and for tabs above 4 are cached in preferences,
                                // and setOldData reads them back after an error.
                                if (position > 4 || position == 2) {
                                    PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putString("pref_tournament_data", jsonArray.toString());
                                }

                                tournamentAdapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, itemArrayList, TournamentFragment.this);
                                tournamentAdapter.isNotificationEnable = NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingNotification() == 1;
                                tournamentAdapter.setEnableLoadMore(true);
                                recycleTournament.setAdapter(tournamentAdapter);
                                tournamentAdapter.setOnLoadMoreListener(TournamentFragment.this, recycleTournament);
                                // A response with no page info has no further pages, so load-more
                                // is closed at once.
                                if (TournamentFragment.this.baseResponse != null && !TournamentFragment.this.baseResponse.hasPage()) {
                                    tournamentAdapter.loadMoreEnd(true);
                                }
                            } else {
                                TournamentFragment.this.baseResponse = baseResponse;
                                // On a refresh the rows and sponsor cards are rebuilt and handed
                                // to the adapter, and load-more is enabled again. Otherwise the
                                // new page, with its ads, is appended.
                                if (isRefresh) {
                                    tournamentAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(tournamentList);
                                    addSponsorBanner();
                                    tournamentAdapter.setNewData(itemArrayList);
                                    tournamentAdapter.setEnableLoadMore(true);
                                } else {
                                    tournamentAdapter.addData(tournamentList);
                                    tournamentAdapter.loadMoreComplete();
                                }
                                // A next page of 0 means this was the last page.
                                if (TournamentFragment.this.baseResponse != null && TournamentFragment.this.baseResponse.hasPage() && TournamentFragment.this.baseResponse.getPage().getNextPage() == 0) {
                                    tournamentAdapter.loadMoreEnd(true);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A response with no data array shows the no-tournament blank state.
                        emptyViewVisibility(true, getString(R.string.error_no_tournament));

                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                    // The request is done, so further paging is allowed again.
                    loadMore = true;
                    // Also covers a response whose array was empty.
                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_no_tournament));
                    }
                }
            }
        });
    }

    public void displayFilterHelp() {
        if (getActivity() != null && getActivity() instanceof NewsFeedActivity) {
            ((NewsFeedActivity) getActivity()).displayMatchTournamentFilterHelp();
        }
    }

    @OnClick(2131430010)
    public void filterClicked() {
        // Reloads page one only for tab 0 inside MyCricketFragmentHome, while the fragment is
        // attached.
        if (getActivity() != null && getParentFragment() instanceof MyCricketFragmentHome && isAdded()) {
            if (position == 0) {
                getTournamentList(null, null, true, position, locationIds);
            }
        }
    }

    /**
     * Asks the Explore parent to open manual location selection and logs the choice. Under other
     * parents it does nothing.
     */
    private void manualLocationSelection() {
        if (getParentFragment() instanceof ExploreHomeFragmentKt) {
            ((ExploreHomeFragmentKt) getParentFragment()).selectLocationManually();
            try {
                FirebaseHelper.getInstance(requireActivity()).logEvent("nearbycricket_manual_location_selection", "value", "Tournament", "user_id", String.valueOf(CommonUtilsKt.getCurrentUserId()));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Shows or hides the blank state. Showing picks content in this order: nearby mode, the
     * favourites tab, the participate or all tab, and finally the my-tournaments layout for every
     * other position. Any exception while setting views is printed and the rest is skipped.
     */
    private void emptyViewVisibility(boolean visibility, String message) {
        if (isAdded()) {
            try {
                // Hiding also hides the container that holds the blank video fragment.
                if (!visibility) {
                    viewEmpty.setVisibility(View.GONE);
                    layContainer.setVisibility(View.GONE);
                    if (getActivity() instanceof AssociationDetailActivity) {
                        boolean isAddTournamentOption = ((AssociationDetailActivity) getActivity()).isAddTournamentOption;
                    }
                } else {
                    progressBar.setVisibility(View.GONE);
                    viewLocation.setVisibility(View.GONE);
                    viewEmpty.setVisibility(View.VISIBLE);
                    tvLinkButton.setVisibility(View.GONE);
                    // In nearby mode the blank view is centred. With no coordinates it offers
                    // location permission and manual entry, and with coordinates it offers to
                    // reset the filter back to live tournaments.
                    if (isNearByData) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                        viewEmpty.setLayoutParams(layoutParams);
                        ivImage.setImageResource(R.drawable.nearby_tournaments_blank_state);
                        tvTitle.setText(message);
                        btnAction.setVisibility(View.VISIBLE);
                        tvDetail.setVisibility(View.GONE);
                        if (latitude == 0.0 && longitude == 0.0) {
                            tvLinkButton.setVisibility(View.VISIBLE);
                            tvLinkButton.setText(getString(R.string.enter_manually));
                            btnAction.setText(getString(R.string.allow_location_permission));
                            btnAction.setOnClickListener(v -> {
                                if (getParentFragment() instanceof ExploreHomeFragmentKt) {
                                    ((ExploreHomeFragmentKt) getParentFragment()).getCurrentLocation();
                                    try {
                                        FirebaseHelper.getInstance(requireActivity()).logEvent("nearbycricket_btn_location_permission", "value", "Tournament", "user_id", String.valueOf(CommonUtilsKt.getCurrentUserId()));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                            tvLinkButton.setOnClickListener(view -> manualLocationSelection());

                        } else {
                            btnAction.setText(getString(R.string.show_live_tournaments));
                            btnAction.setOnClickListener(v -> {
                                if (getParentFragment() instanceof ExploreHomeFragmentKt) {
                                    ((ExploreHomeFragmentKt) getParentFragment()).resetTournamentFilter();
                                }
                            });
                        }

                    } else if (position == 2) {
                        ivImage.setImageResource(R.drawable.favourite_blankstate);
                        tvTitle.setText(getString(R.string.tournament_favorite_title));
                        // A positive filter count means favourites exist but are filtered out, so
                        // the detail text differs.
                        if (filterCount > 0) {
                            tvDetail.setText(getString(R.string.blank_stat_tournament_filter));
                        } else {
                            tvDetail.setText(getString(R.string.tournament_favorite_detail));
                        }
                        btnAction.setVisibility(View.VISIBLE);
                        btnAction.setText(getString(R.string.start_following));
                        btnAction.setOnClickListener(v -> {
                            Intent intent = new Intent(getActivity(), ExploreHomeActivityKt.class);
                            intent.putExtra("Content Type", ExploreHomeActivityKt.ContentType.TOURNAMENT);
                            intent.putExtra("extra_is_nearby", true);
                            startActivity(intent);
                            Utils.activityChangeAnimationSlide(getActivity(), true);
                        });
                    } else if (position == 1 || position == 3) {
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                        // A 10 pixel top margin; setMargins takes pixels, not dp.
                        layoutParams.setMargins(0, 10, 0, 0);
                        viewEmpty.setLayoutParams(layoutParams);
                        if (code == 1998) {
                            ivImage.setImageResource(R.drawable.tournament_blankstate_with_search);
                        } else {
                            ivImage.setImageResource(R.drawable.tournament_all_blank_state);
                        }
                        tvTitle.setText(message);
                        tvDetail.setVisibility(View.GONE);
                        btnActionSecondary.setVisibility(View.GONE);
                        // Reset filter is offered only where a parent holds the filter: Explore
                        // resets its own, and TournamentHomeFragmentKt resets this fragment's
                        // filters.
                        if (getParentFragment() instanceof ExploreHomeFragmentKt || getParentFragment() instanceof TournamentHomeFragmentKt) {
                            btnAction.setVisibility(View.VISIBLE);
                            btnAction.setText(getString(R.string.reset_filter));
                            btnAction.setOnClickListener(v -> {
                                if (getParentFragment() instanceof ExploreHomeFragmentKt) {
                                    ((ExploreHomeFragmentKt) getParentFragment()).resetTournamentFilter();
                                } else if (getParentFragment() instanceof TournamentHomeFragmentKt) {
                                    resetTournamentFilter();
                                }
                            });
                        } else {
                            btnAction.setVisibility(View.GONE);
                        }

                    } else {
                        // In NewsFeedActivity the blank state is a video fragment rather than the
                        // static view. It is created once and kept in blankStatVideoFragment.
                        if (getActivity() instanceof NewsFeedActivity) {
                            layContainer.setVisibility(View.VISIBLE);
                            viewEmpty.setVisibility(View.GONE);
                            if (blankStatVideoFragment == null) {
                                blankStatVideoFragment = BlankStatVideoFragment.Companion.newInstance("MY_TOURNAMENTS");
                                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                                transaction.add(R.id.layContainer, blankStatVideoFragment, "fragment_empty");
                                // Committing now, with state loss allowed, attaches the fragment
                                // at once, so the null check sees it on the next call and no
                                // second copy is added.
                                transaction.commitNowAllowingStateLoss();
                            }
                            if (getParentFragment() instanceof MyCricketFragmentHome) {
                                ((MyCricketFragmentHome) getParentFragment()).hideHeader();
                            }
                        } else {
                            // Static my-tournaments blank state, with the register action shown
                            // only when the association screen allows adding tournaments.
                            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
                            layoutParams1.setMargins(0, 0, 0, 0);
                            ivImage.setImageResource(R.drawable.my_tournaments_blankstate);
                            tvTitle.setText(message);
                            tvDetail.setVisibility(View.GONE);
                            btnAction.setText(getString(R.string.register));
                            btnActionSecondary.setText(getString(R.string.btn_view_tournament));
                            if (getActivity() instanceof NewsFeedActivity) {
                                btnAction.setVisibility(View.VISIBLE);
                                btnActionSecondary.setVisibility(View.VISIBLE);
                                btnActionSecondary.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
                                btnActionSecondary.setBackgroundResource(R.drawable.border_background_green_border_no_padding);
                            } else if (getActivity() instanceof AssociationDetailActivity && ((AssociationDetailActivity) getActivity()).isAddTournamentOption) {
                                btnAction.setText(getString(R.string.tournament_registration));
                                btnAction.setVisibility(View.VISIBLE);
                                // Hides the association screen's own primary button so only one
                                // register action shows, then lets that screen adjust its pager
                                // padding.
                                if (getActivity() instanceof AssociationDetailActivity && ((AssociationDetailActivity) getActivity()).isAddTournamentOption) {
                                    ((AssociationDetailActivity) getActivity()).btnPrimaryAction.setVisibility(View.GONE);
                                    ((AssociationDetailActivity) getActivity()).updateViewPagerPadding();
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears every filter and the badge, then reloads page one with no filter values.
     */
    private void resetTournamentFilter() {
        filterCount = 0;
        updateFilterCount(0);
        filterValue = new FilterValue();
        setFilterData(null, null, null, null, null);
    }

    /**
     * Reloads page one unless the guest login layout is showing.
     */
    public void refreshData() {
        if (vHide.getVisibility() != View.VISIBLE) {
            getTournamentList(null, null, true, position, locationIds);
        }
    }

    /**
     * Toggles follow for the row at this adapter index. The parameter shadows the tab field, so
     * the tab is read as TournamentFragment.this.position below.
     */
    private void setAsFavorite(int position) {
        // Returns quietly when the index is past the adapter's data.
        if (tournamentAdapter.getData().size() <= position) {
            return;
        }
        int id = tournamentAdapter.getData().get(position).getTournamentId();
        // Sends the opposite of the current state: 1 becomes 0 and 0 becomes 1.
        int isFavourite = tournamentAdapter.getData().get(position).getIsFavourite() == 1 ? 0 : 1;
        SetTournametAsFavoriteRequest request = new SetTournametAsFavoriteRequest(id, isFavourite);
        try {
            FirebaseHelper.getInstance(getActivity()).logEvent("global_follow_click", "destination", "tournament",
                    "destinationId", String.valueOf(request.tournamentId),
                    "is_follow", String.valueOf(request.isFavourite), "source", "tournament listing");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent under its own tag, so onStop does not cancel it.
        ApiCallManager.enqueue("endorse-player", NorviRex.apiClient.setTournamentAsFavorite(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), request), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (!isAdded()) {
                    return;
                }
                if (err != null) {
                    Logger.d("err " + err);
                    return;
                }
                JsonObject jsonObject = (JsonObject) baseResponse.getData();
                if (jsonObject != null) {
                    Logger.d("jsonObject " + jsonObject);

                    try {
                        JSONObject data = new JSONObject(jsonObject.toString());
                        // The index is checked again because the data may have changed while the
                        // request was running.
                        if (position < tournamentAdapter.getData().size()) {

                            if (request.isFavourite == 1) {
                                CommonUtilsKt.showBottomSuccessBar(getActivity(), "", data.optString("message"));
                                if (tournamentAdapter.getData().size() > 0) {
                                    tournamentAdapter.getData().get(position).setIsFavourite(request.isFavourite);
                                    tournamentAdapter.notifyItemChanged(position);
                                }
                                // After a follow, the notification nudge appears only when
                                // Utils.isNotificationNudge allows it.
                                if (Utils.isNotificationNudge(getActivity())) {
                                    showNotificationEnableNudge(tournamentAdapter.getData().get(position).getName());
                                }

                            } else {
                                // Unfollowing on the favourites tab removes the row. When no rows
                                // remain, the list is hidden and the blank state shown. On other
                                // tabs the row is only updated.
                                if (TournamentFragment.this.position == 2 && tournamentAdapter.getData().size() > 0) {
                                    tournamentAdapter.getData().remove(position);
                                    if (tournamentAdapter.getData().size() > 0) {
                                        tournamentAdapter.notifyItemRemoved(position);
                                    } else {
                                        tournamentAdapter.notifyDataSetChanged();
                                    }
                                    if (tournamentAdapter.getData().size() == 0) {
                                        recycleTournament.setVisibility(View.GONE);
                                        emptyViewVisibility(true, getString(R.string.error_no_tournament));
                                    }
                                } else if (tournamentAdapter.getData().size() > 0) {
                                    tournamentAdapter.getData().get(position).setIsFavourite(request.isFavourite);
                                    tournamentAdapter.notifyItemChanged(position);
                                }
                            }


                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Cancels a running list request so its callback does not update a stopped screen.
     */
    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_tournament");
        super.onStop();

    }

    /**
     * Example: a pull at t is accepted, a pull at t+5000 ms is rejected (5000 is under 20000), and
     * a pull at t+25000 ms reloads. Rejected pulls only stop the spinner.
     */
    @Override
    public void onRefresh() {
        // Throttle pull-to-refresh to once every 20 seconds
        if (lastRefreshTime != 0 && (lastRefreshTime <= 0 || (System.currentTimeMillis() - lastRefreshTime) < 20000)) {
            mSwipeRefreshLayout.setRefreshing(false);
            return;
        }
        lastRefreshTime = System.currentTimeMillis();
        // Every caller of onRefresh, including onActivityResult, is subject to the same 20-second
        // throttle.
        getTournamentList(null, null, true, position, locationIds);
    }

    /**
     * Called by the adapter near the end of the list. It requests the next page with its datetime
     * only when no request is running and the last response reports another page.
     */
    @Override
    public void onLoadMoreRequested() {
        Logger.d("LOAD MORE " + loadMore);
        if (loadMore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getTournamentList(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, position, locationIds);
            return;
        }

        // Otherwise load-more is closed after 1.5 seconds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                tournamentAdapter.loadMoreEnd(true);
            }
        }, 1500);
    }

    /**
     * Replaces all five filter values and leaves nearby mode by zeroing the coordinates, then
     * reloads page one unless the guest layout is showing.
     */
    public void setFilterData(String locationIds, String ballType, String status, String category, String matchInning) {
        this.locationIds = locationIds;
        this.ballType = ballType;
        this.status = status;
        this.category = category;
        this.matchInning = matchInning;
        latitude = 0.0;
        longitude = 0.0;
        Logger.d("matchInning " + matchInning);
        if (vHide.getVisibility() != View.VISIBLE) {
            getTournamentList(null, null, true, position, locationIds);
        }

    }

    /**
     * Filters to the user's city (from preferences for guests) and status "2", raises the badge
     * count, and reloads after 300 ms with those values.
     */
    public void setParticipateTournamentData() {
        filterCount = filterCount + 1;
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        String location = String.valueOf(NorviRex.getApp().isGuestUser() ? PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id") : NorviRex.getApp().getCurrentUser().getCityId());
        filterCount = filterCount + 1;
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        filterValue.setCityIds(location);
        filterValue.setStatusIds("2");
        new Handler().postDelayed(() -> setFilterData(location, null, "2", null, null), 300);
    }

    /**
     * Opens the shared filter screen with the current filter values. Tabs 0 and 2 use the
     * MY_TOURNAMENTS filter type, tab 1 PARTICIPATE_TOURNAMENT and tab 3 ALL_TOURNAMENT. Other
     * tabs send no filter type or title.
     */
    public void onFilterActivity() {
        Intent intent = new Intent(getActivity(), FilterCommonActivity.class);
        if (filterValue == null) {
            filterValue = new FilterValue();
        }
        intent.putExtra("extra_filter_value", filterValue);

        if (position == 0) {
            intent.putExtra("filterType", "MY_TOURNAMENTS");
            intent.putExtra("activity_title", getString(R.string.my_tournament_filte_title));
        } else if (position == 1) {
            intent.putExtra("filterType", "PARTICIPATE_TOURNAMENT");
            intent.putExtra("activity_title", getString(R.string.tournament_filte_title));
        } else if (position == 2) {
            intent.putExtra("filterType", "MY_TOURNAMENTS");
            intent.putExtra("activity_title", getString(R.string.tournament_filte_title));
        } else if (position == 3) {
            intent.putExtra("filterType", "ALL_TOURNAMENT");
            intent.putExtra("activity_title", getString(R.string.tournament_filte_title));
        }
        intentFilterActivityResultLauncher.launch(intent);
        // The result comes back through intentFilterActivityResultLauncher, not onActivityResult.
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Handles the older request codes: 5 from the matches screen refreshes when is_refresh is
     * true, and 502 from registration always refreshes. Both run only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Logger.d("fregmrnt result");
            if (requestCode == 5) {
                if (data != null && data.hasExtra("is_refresh") && data.getExtras().getBoolean("is_refresh")) {
                    onRefresh();
                }
            } else if (requestCode == 502) {

                onRefresh();

            }
        }
    }

    /**
     * Does nothing until onPrepareOptionsMenu has found the badge view. The update runs on the UI
     * thread, and zero hides the badge.
     */
    public void updateFilterCount(final int count) {
        if (txtViewCountFilter != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        txtViewCountFilter.setVisibility(View.GONE);
                    } else {
                        txtViewCountFilter.setVisibility(View.VISIBLE);
                        txtViewCountFilter.setText(String.valueOf(count));
                    }
                }
            });
        }
    }

    /**
     * Logs the join click, then sends signed-in users to chat. A creator tapping their own
     * tournament gets the conversation list, and anyone else gets a chat with the creator,
     * prefilled with the tournament's message. Guests see a login warning.
     */
    public final void onDmClicked(TournamentModel item) {
        try {
            FirebaseHelper.getInstance(requireActivity()).logEvent("tournament_join_button_click", "tournamentId", String.valueOf(item.getTournamentId()), "source", "Tournament Listing");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!NorviRex.getApp().isGuestUser()) {

            if (NorviRex.getApp().getCurrentUser().getUserId() == item.getCreatorId()) {
                Intent intent = new Intent(requireActivity(), ChatUserModulesActivity.class);
                intent.putExtra("isFromSource", DMOpenSources.TOURNAMENT_PROFILE.getSource());
                startActivity(intent);

            } else {
                Intent intent = new Intent(requireActivity(), ChatActivity.class);
                intent.putExtra("playerId", item.getCreatorId());
                intent.putExtra("isFromSource", DMOpenSources.TOURNAMENT_PROFILE.getSource());
                intent.putExtra("extra_dm_sub_type", DMOpenSubType.TOURNAMENT_PROFILE.getType());
                intent.putExtra("extra_message", item.getDmMessage());
                startActivity(intent);
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("tournament_chat_click");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            CommonUtilsKt.showBottomWarningBar(requireActivity(), getString(R.string.please_login_msg));
        }
    }

    /**
     * Offers to open notification settings after a follow. Choosing not now stores the current
     * time under key_last_notification_dialog_nudge_time.
     */
    private void showNotificationEnableNudge(String tournamentName) {

        View.OnClickListener mClickListener = view -> {
            switch (view.getId()) {
                case R.id.btnPositive:
                    Utils.startNotiSettingsScreen(getActivity());
                    break;
                case R.id.btnNegative:
                    PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                    break;
            }
        };

        String title = getString(R.string.get_notified);
        String detail = getString(R.string.notification_nudge_msg_follow_tournament, tournamentName);

        Utils.ShowPermissionAlertCustom(getActivity(), R.drawable.ic_notification_nudge, title, detail, getString(R.string.sure), getString(R.string.not_now), mClickListener);
    }

    /**
     * Pauses the blank-state video if it was ever created.
     */
    public void pauseVideo() {
        if (blankStatVideoFragment != null) {
            blankStatVideoFragment.pauseVideo();
        }
    }

    /**
     * Switches to the two-column grid when the device lies flat. Other fold states keep the
     * current layout manager.
     */
    @Override
    public void onFoldStateChanged(FoldingFeature.State state) {
        super.onFoldStateChanged(state);
        if (state == FoldingFeature.State.FLAT) {
            StaggeredGridLayoutManager lm = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            recycleTournament.setLayoutManager(lm);
        }
    }

    /**
     * Shows the blank state when the list is empty and hides it otherwise.
     */
    public void showAddTournamentButton() {
        emptyViewVisibility(itemArrayList.size() == 0, getString(R.string.error_no_tournament));
    }

    /**
     * Shows a location line in which the location words link to the Explore parent's filter
     * screen.
     */
    public void setSpannedTextForFilter(String location) {
        viewLocation.setVisibility(View.VISIBLE);
        ClickableSpan filter = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if (getParentFragment() instanceof ExploreHomeFragmentKt) {
                    ((ExploreHomeFragmentKt) getParentFragment()).onFilterActivity();
                }
            }
        };
        tvPostLocation.setText(getString(R.string.all_tournament_in, location));
        Utils.makeLinks(tvPostLocation, new String[]{location}, new ClickableSpan[]{filter});
    }

    /**
     * Shows a nearby location line in which the location words open manual location selection.
     */
    public void setSpannedTextForLocation(String location) {
        viewLocation.setVisibility(View.VISIBLE);
        ClickableSpan filter = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                manualLocationSelection();
            }
        };
        tvPostLocation.setText(getString(R.string.showing_tournament_near, location));
        Utils.makeLinks(tvPostLocation, new String[]{location}, new ClickableSpan[]{filter});
    }

    /**
     * Stores filters and nearby coordinates, then fetches only before the first successful
     * response. With nearby on and both coordinates non-zero, the coordinates are saved to
     * preferences, the location label is set and page one is fetched. Otherwise the nearby blank
     * state shows.
     */
    public void setFilterDataWithNearBy(String locationIds, String ballType, String status, String category, String matchInning, double latitude, double longitude, boolean isNearBy) {
        this.locationIds = locationIds;
        this.ballType = ballType;
        this.status = status;
        this.category = category;
        this.matchInning = matchInning;
        this.latitude = latitude;
        this.longitude = longitude;
        this.isNearByData = isNearBy;

        Logger.d("matchInning " + matchInning);
        if (vHide.getVisibility() != View.VISIBLE) {
            if (!Places.isInitialized()) {
                Places.initialize(getActivity(), "YOUR_PLACES_API_KEY");
            }
            if (isNearBy && (latitude != 0.0 && longitude != 0.0) && baseResponse == null) {
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_latitude", latitude);
                PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putDouble("key_eco_longitude", longitude);
                Pair<String, String> pairLatLng = CommonUtilsKt.getAddressFromLatLng(getActivity(), latitude, longitude);
                if (pairLatLng != null) {
                    // The label is "first part, second part", or just the second part when the
                    // first is empty.
                    String address = (!Utils.isEmptyString(pairLatLng.component1())) ? pairLatLng.component1() + ", " : "";
                    setSpannedTextForLocation(address + pairLatLng.component2());
                }
                try {
                    FirebaseHelper.getInstance(requireActivity()).logEvent("nearbycricket_data_load", "value", "Tournament", "user_id", String.valueOf(CommonUtilsKt.getCurrentUserId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                getTournamentList(null, null, true, position, locationIds);
            } else if (baseResponse == null) {
                emptyViewVisibility(true, getString(R.string.title_blank_nearby_tournament));
            }
        }
    }

    /**
     * Restores the cached list stored in pref_tournament_data. When a cache exists, a new adapter
     * is built over the parsed rows without load-more. When there is none, the list is hidden and
     * the given message shows as the blank state.
     */
    public final void setOldData(String string) {
        oldData = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getString("pref_tournament_data");
        if (!Utils.isEmptyString(oldData)) {

            try {
                ArrayList<TournamentModel> tournamentModels = new ArrayList<>();
                JSONObject joData;
                JSONArray jsonArray = new JSONArray(oldData);
                Logger.d("old data " + jsonArray);
                for (int j = 0; j < jsonArray.length(); j++) {
                    joData = jsonArray.getJSONObject(j);
                    tournamentModels.add(new TournamentModel(joData));
                }
                tournamentAdapter = new TournamentAdapter(getActivity(), R.layout.raw_tournament, tournamentModels, TournamentFragment.this);
                recycleTournament.setAdapter(tournamentAdapter);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            recycleTournament.setVisibility(View.GONE);
            emptyViewVisibility(true, string);
        }
    }

    /**
     * Inflates the search and filter menu. onPrepareOptionsMenu then sets which items are visible.
     */
    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_home_seach_filter_white, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Tournament search opens global search in NewsFeedActivity and closes the activity elsewhere,
     * and chat opens the conversation list. The superclass result is always returned.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle the menu item
        if (item.getItemId() == R.id.action_search_tournament) {
            if (getActivity() instanceof NewsFeedActivity) {
                ((NewsFeedActivity) getActivity()).openGlobalSearch(getActivity(), "tournaments", "MY_TOURNAMENTS");
            } else {
                getActivity().finish();
            }
        } else if (item.getItemId() == R.id.action_chat_msg) {
            openChatConversations();
        }
        return super.onOptionsItemSelected(item);
    }
}
