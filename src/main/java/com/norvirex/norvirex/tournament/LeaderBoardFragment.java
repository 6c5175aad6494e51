/*
 * Shows a tournament or association leaderboard as swipeable tabs of LeaderBoardListFragment pages
 * for batting, bowling, fielding and, outside the association screens, MVP. The hosting activity
 * supplies either team lists through setTeamData and setData, or association filters through
 * setAssociationLeaderBoard, which fetches a filter JSON from the API. setFragmentData then pushes
 * whichever set applies into a page the first time that page is filled, and selecting a tab
 * restyles its tab view and fills that page. The fragment also builds a shareable bitmap of the
 * top rows, sends PDF downloads through a paywall unless the user is the tournament scorer, and
 * loads a promotional banner.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PaywallConfigManager;
import com.norvirex.android.util.PaywallFlowCallback;
import com.norvirex.android.util.PaywallPlacements;
import com.norvirex.android.util.ProExtensionKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.PaywallPrimingCardView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.association.AssociationDetailActivity;
import com.norvirex.norvirex.marketplace.OnCallBackResponse;
import com.norvirex.norvirex.model.PaywallConfig;
import com.norvirex.norvirex.model.PromotionAdModel;
import com.norvirex.norvirex.model.TournamentModel;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * A simple {@link Fragment} subclass.
 */
public class LeaderBoardFragment extends Fragment implements View.OnClickListener, TabLayout.OnTabSelectedListener {

    public View rootView;
    @BindView(R.id.leaderPager)
    ViewPager viewPager;
    @BindView(R.id.lnr_btm)
    LinearLayout lnrBtm;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btn_ViewInsights)
    TextView btnLogin;
    @BindView(R.id.rlMainLeaderboard)
    RelativeLayout rlMainLeaderboard;
    @BindView(R.id.txtError)
    TextView txt_error;

    @BindView(R.id.txt_fielder1)
    TextView txtFielder1;
    @BindView(R.id.txt_fielder2)
    TextView txtFielder2;
    @BindView(R.id.txt_fielding)
    TextView txt_fielding;
    @BindView(R.id.tvMVP)
    TextView tvMVP;
    @BindView(R.id.ivDivider)
    ImageView ivDivider;
    @BindView(R.id.ivDivider2)
    ImageView ivDivider2;
    @BindView(R.id.cardTop)
    CardView cardTop;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.cardPromotionalBanner)
    CardView cardPromotionalBanner;
    @BindView(R.id.imgMiddleAdBanner)
    AppCompatImageView imgMiddleAdBanner;

    /**
     * Built in loadPagerAdapter, so it is non-null from onCreateView onward; the methods below
     * that read it depend on the view having been created.
     */
    public CommonPagerAdapter pagerAdapter;
    /**
     * Cached references to the pager's pages, set lazily by setFragmentData; a non-null reference
     * means that page has already received its data.
     */
    public LeaderBoardListFragment frgBatsmanList;
    public LeaderBoardListFragment frgBowlerList;
    public LeaderBoardListFragment frgFilderList;
    public LeaderBoardListFragment frgMvpList;

    /**
     * Display names for the team filter, kept index-aligned with itemArrayListTeamIds; index 0 is
     * always the "All Teams" entry once setTeamData has run.
     */
    public ArrayList itemArrayList = new ArrayList<String>();
    /**
     * Team ids matching itemArrayList by position, with "-1" at index 0 for "All Teams".
     */
    public ArrayList itemArrayListTeamIds = new ArrayList();
    /**
     * Read from the activity intent extra "tournamentId", with 0 when the extra is absent.
     */
    public int tournamentId;

    public String title = "";
    public boolean isUserPartOfTournament = false;

    /**
     * Sent to the filter API as is; "-1" is the value used until setAssociationLeaderBoard
     * replaces it.
     */
    public String associationId = "-1";
    public String tournamentIds = null;
    public String categoryIds = null;
    /**
     * Chooses which data setFragmentData passes to each page: association filters when true, team
     * lists when false.
     */
    public boolean isAssociationLeaderBoard = false;
    public String associationYearId;
    /**
     * Filter response converted to org.json; it stays null until getLeaderboardFilter succeeds and
     * is then reused by later setAssociationLeaderBoard calls.
     */
    public JSONObject filterJson;
    public TournamentModel tournamentModel;
    /**
     * Set by getPromotionalBanner; the banner click handler does nothing while it is null.
     */
    public PromotionAdModel promotionAdModel;
    /**
     * The progress dialog for the running filter request, hidden when the response arrives.
     */
    public Dialog dialog;

    public LeaderBoardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_player_stats, container, false);
        ButterKnife.bind(this, rootView);
        tabLayout.setVisibility(View.VISIBLE);
        // Assumes the fragment is attached when the view is created, since getActivity() is
        // dereferenced directly.
        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);
        tabLayout.setBackgroundColor(getResources().getColor(R.color.white));
        viewPager.setVisibility(View.VISIBLE);
        cardTop.setVisibility(View.GONE);
        txtFielder1.setOnClickListener(this);
        txtFielder2.setOnClickListener(this);
        txt_fielding.setOnClickListener(this);
        tvMVP.setOnClickListener(this);

        txtFielder1.setText(getString(R.string.batting_short));
        txtFielder2.setText(getString(R.string.bowling_short));
        txt_fielding.setText(getString(R.string.fielding_short));

        // Fielding, MVP and their dividers are shown only on the tournament matches and
        // association detail screens; elsewhere they keep their layout visibility.
        if ((getActivity() != null && getActivity() instanceof TournamentMatchesActivity) || getActivity() instanceof AssociationDetailActivity) {
            txt_fielding.setVisibility(View.VISIBLE);
            tvMVP.setVisibility(View.VISIBLE);
            ivDivider.setVisibility(View.VISIBLE);
            ivDivider2.setVisibility(View.VISIBLE);

        }

        cardPromotionalBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (promotionAdModel != null) {
                    // Clicking opens the promotion's destination; brand promotions also log a
                    // click, where the trailing 0, 1 arguments contrast with the 1, 0 used for the
                    // view logged in getPromotionalBanner.
                    CommonUtilsKt.handlePromotionRedirection(requireActivity(), promotionAdModel, "tournament_leaderboard");
                    //Click tracker
                    if (promotionAdModel.isBrandPromotion() == 1) {
                        CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, "tournament_leaderboard", 0, 1);
                    }
                }
            }
        });

        // Sets up the tabs and pages here, so pagerAdapter exists before any call from the
        // activity reaches setFragmentData.
        loadPagerAdapter();

        return rootView;
    }

    /**
     * Builds the pager with three fixed pages plus an MVP page, wires it to the TabLayout, and
     * gives every tab the adapter's custom view so onTabSelected and onTabUnselected can restyle
     * it.
     */
    public final void loadPagerAdapter() {
        pagerAdapter = new CommonPagerAdapter(getChildFragmentManager(), 4);
        pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(StateType.BATTING), getString(R.string.batting_short));
        pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(StateType.BOWLING), getString(R.string.bowling_short));
        pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(StateType.FIELDING), getString(R.string.fielding_short));
        // The MVP page is left out on both association screens, giving 3 pages there and 4
        // elsewhere; indexes 0 to 2 are always batting, bowling and fielding.
        if (!((getActivity() instanceof AssociationDetailActivity) || (getActivity() instanceof AssociationMainActivity)))
            pagerAdapter.addFragment(LeaderBoardListFragment.newInstance(StateType.MVP), getString(R.string.mvp_tab));


        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.addOnTabSelectedListener(this);
        // Links the tabs to the pager before the adapter is set; the TabLayout listens for the
        // adapter change and creates one tab per page, so the loop below finds the tabs.
        tabLayout.setupWithViewPager(viewPager);

        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive off screen (3 or 4), so the cached page references in
        // setFragmentData keep pointing at live fragments while the user swipes.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        // Custom views replace the default tab labels; this must run after the tabs exist, or
        // getTabAt returns null and the tab is skipped.
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(pagerAdapter.getTabView(i, getActivity()));
            }
        }
    }

    /**
     * Requests the association leaderboard filters for the current association, tournament and
     * year, and blocks the screen with a progress dialog until the response arrives.
     */
    public void getLeaderboardFilter() {
        Call<JsonObject> call = NorviRex.apiClient.getLeaderboardFilter(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), associationId, tournamentId, associationYearId);
        dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("getLeaderboardFilter", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // The dialog is hidden before either branch runs, so a failed request does not
                // leave it on screen.
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("getLeaderboardFilter err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("getLeaderboardFilter " + jsonObject);
                    if (jsonObject != null) {
                        try {
                            // The Gson tree is turned into an org.json object through its string
                            // form, because the list pages take a JSONObject.
                            filterJson = new JSONObject(jsonObject.toString());
                            // Fills only the visible page now; the others are filled as their tabs
                            // are selected.
                            setFragmentData(viewPager.getCurrentItem());


                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

            }
        });
    }

    /**
     * Rebuilds the team filter lists from the API team array and shows the empty state when there
     * are no teams; the model is stored for pages filled later by setFragmentData.
     */
    public void setTeamData(JSONArray teamJsonArray, TournamentModel tournamentModel) {
        itemArrayList = new ArrayList<String>();
        itemArrayListTeamIds = new ArrayList();
        // The "All Teams" and "-1" pair always occupies index 0, so real teams start at index 1 in
        // both lists.
        itemArrayList.add("All Teams");
        itemArrayListTeamIds.add("-1");

        this.tournamentModel = tournamentModel;
        if (teamJsonArray != null) {

            for (int i = 0; i < teamJsonArray.length(); i++) {
                try {
                    // Both lists gain an entry only after getJSONObject succeeds, so a bad element
                    // is skipped in both and the positions stay aligned; missing keys become empty
                    // strings through optString.
                    JSONObject jsonObject = teamJsonArray.getJSONObject(i);

                    itemArrayList.add(jsonObject.optString("team_name"));
                    itemArrayListTeamIds.add(jsonObject.optString("team_id"));


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }


        // A size of 1 means only the sentinel is present, for example a null array, an empty array
        // or one whose every element failed to parse.
        if (itemArrayList.size() == 1) {
            emptyViewVisibility(true, "");
        } else {
            emptyViewVisibility(false, "");

        }

    }

    /**
     * Switches between the blank leaderboard state and the tabs with pager; msg replaces the
     * default blank title when it is non-empty, and it is ignored when isError is false.
     */
    public void emptyViewVisibility(boolean isError, String msg) {
        if (isError) {
            tabLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);

            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.leaderboard_blankstate);
            if (Utils.isEmptyString(msg))
                tvTitle.setText(R.string.leaderbord_blank_stat);
            else tvTitle.setText(msg);

            tvDetail.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.GONE);

            tabLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Records whether the user belongs to the tournament and fills the first page; the flag
     * reaches later pages through setFragmentData.
     */
    public void setData(boolean isUser) {
        isUserPartOfTournament = isUser;
        setFragmentData(0);
    }

    /**
     * Hands data to the page at index at most once: the page is fetched from the adapter and
     * cached, and while the cache field is non-null later calls skip it. If the adapter has no
     * fragment yet, the field stays null and the next call tries again.
     */
    public void setFragmentData(int index) {
        switch (index) {
            case 0:
                if (frgBatsmanList == null) {
                    frgBatsmanList = (LeaderBoardListFragment) pagerAdapter.getFragment(0);
                    if (frgBatsmanList != null) {
                        // In association mode the page gets filterJson and the association ids;
                        // otherwise it gets the team lists, tournament model and membership flag
                        // as they stand now.
                        if (isAssociationLeaderBoard)
                            frgBatsmanList.setAssociationLeaderBoardData(filterJson, tournamentIds, associationId, associationYearId, categoryIds);
                        else
                            frgBatsmanList.setData(itemArrayList, itemArrayListTeamIds, tournamentModel, isUserPartOfTournament);
                    }
                }
                break;
            case 1:
                if (frgBowlerList == null) {
                    frgBowlerList = (LeaderBoardListFragment) pagerAdapter.getFragment(1);
                    if (frgBowlerList != null) {
                        if (isAssociationLeaderBoard)
                            frgBowlerList.setAssociationLeaderBoardData(filterJson, tournamentIds, associationId, associationYearId, categoryIds);
                        else
                            frgBowlerList.setData(itemArrayList, itemArrayListTeamIds, tournamentModel, isUserPartOfTournament);
                    }
                }
                break;
            case 2:
                if (frgFilderList == null) {
                    frgFilderList = (LeaderBoardListFragment) pagerAdapter.getFragment(2);
                    if (frgFilderList != null) {
                        if (isAssociationLeaderBoard)
                            frgFilderList.setAssociationLeaderBoardData(filterJson, tournamentIds, associationId, associationYearId, categoryIds);
                        else
                            frgFilderList.setData(itemArrayList, itemArrayListTeamIds, tournamentModel, isUserPartOfTournament);
                    }
                }
                break;
            case 3:
                if (frgMvpList == null) {
                    frgMvpList = (LeaderBoardListFragment) pagerAdapter.getFragment(3);
                    if (frgMvpList != null) {
                        if (isAssociationLeaderBoard)
                            frgMvpList.setAssociationLeaderBoardData(filterJson, tournamentIds, associationId, associationYearId, categoryIds);
                        else
                            frgMvpList.setData(itemArrayList, itemArrayListTeamIds, tournamentModel, isUserPartOfTournament);
                    }
                }
                break;
        }
        // Runs after every call, for any index and even when no page was filled.
        if (getActivity() instanceof TournamentMatchesActivity) {
            ((TournamentMatchesActivity) getActivity()).initAd(false);
        }
    }

    /**
     * The tab drives the pager, the selected tab gets a green filled background with white text,
     * and the page is filled if it has not been yet.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        View tabView = tab.getCustomView();
        if (tabView != null) {

            tabView.setBackgroundResource(R.drawable.round_corner_green_fill);
            TextView tv = tabView.findViewById(R.id.tvTabText);
            tv.setTextColor(
                    ContextCompat.getColor(getActivity(), R.color.white));
            // Padding is in pixels, not dp, and onTabUnselected does not reset it.
            tv.setPadding(10, 10, 10, 10);
        }

        setFragmentData(tab.getPosition());
    }

    /**
     * Returns a deselected tab to its gray background and gray text.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        View tabView = tab.getCustomView();
        if (tabView != null) {
            tabView.setBackgroundResource(R.drawable.round_corner_gray_fill);
            TextView tv = tabView.findViewById(R.id.tvTabText);
            tv.setTextColor(
                    ContextCompat.getColor(getActivity(), R.color.grayscale80));
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Renders a view into a new width by height ARGB bitmap, drawing its background or, when it
     * has none, white, and then the view itself. The call to layout resizes the view it is given,
     * not a copy.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, width, height);

        Drawable drawable = v.getBackground();
        if (drawable != null)
            drawable.draw(c);
        else
            c.drawColor(Color.WHITE);

        v.draw(c);

        return b;
    }

    /**
     * Builds the share image as a header with the current page's title, a subheader with the
     * activity title, and the captured top rows of the current list. It returns null when the
     * batting list's lock view is not GONE, when there is no current page, or when any step
     * throws.
     */
    public Bitmap shareBitmap() {
        try {


            if (frgBatsmanList.binding.viewLock.getRoot().getVisibility() == View.GONE) {
                // The activity is cast without a check; on any other activity the
                // ClassCastException is caught below and null is returned.
                title = ((TournamentMatchesActivity) getActivity()).title;


                // The first row's height stands in for every row; the capture height assumes all
                // rows are this tall.
                View firstView = frgBatsmanList.binding.rvLeaderBoard.getChildAt(0);
                int length = frgBatsmanList.itemArrayList.size();
                Logger.d("Height:" + firstView.getHeight() + "\nSize:" + length);

                // The header is 25 dp tall and as wide as the batting list, filled with a plain
                // background; its text is drawn later, once the current page is known.
                Bitmap header = Bitmap.createBitmap(frgBatsmanList.binding.rvLeaderBoard.getWidth(), Utils.convertDp2Pixels(getActivity(), 25), Bitmap.Config.ARGB_8888);
                Canvas footerCanvas = new Canvas(header);

                Typeface tf1 = ResourcesCompat.getFont(getActivity(), R.font.secondary_semibold_600);
                Paint paint = new Paint();
                paint.setColor(ContextCompat.getColor(getActivity(), R.color.grayscale90));
                paint.setTextAlign(Paint.Align.CENTER);
                paint.setTypeface(tf1);
                paint.setTextSize(Utils.convertDp2Pixels(getActivity(), 16));


                footerCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));


                //set subheading
                Bitmap subheader = Bitmap.createBitmap(frgBatsmanList.binding.rvLeaderBoard.getWidth(), Utils.convertDp2Pixels(getActivity(), 14), Bitmap.Config.ARGB_8888);
                Canvas subhearderCanvas = new Canvas(subheader);
                Typeface tftitle = ResourcesCompat.getFont(requireActivity(), R.font.secondary_italic_400);
                Paint painttitle = new Paint();
                painttitle.setColor(ContextCompat.getColor(getActivity(), R.color.grayscale90));
                painttitle.setTextAlign(Paint.Align.CENTER);
                painttitle.setTypeface(tftitle);
                painttitle.setTextSize(Utils.convertDp2Pixels(getActivity(), 11));


                subhearderCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
                // The subheader text is centred horizontally with its baseline 12 dp down a 14 dp
                // strip.
                subhearderCanvas.drawText(title, subhearderCanvas.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 12), painttitle);

                // Get the observed view
                LeaderBoardListFragment fragment = (LeaderBoardListFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
                Bitmap testBitmap = null;
                if (fragment != null) {
                    // The MVP page (index 3) counts its mvpPlayers; the others count
                    // itemArrayList.
                    int totalSize = viewPager.getCurrentItem() == 3 ? fragment.mvpPlayers.size() : fragment.itemArrayList.size();
                    // At most 5 rows are captured: 8 rows become 5, while 3 rows stay 3, so with
                    // 100 px rows the capture is 300 px tall.
                    totalSize = totalSize > 4 ? 5 : totalSize;

                    //capture view
                    testBitmap = loadBitmapFromView(fragment.binding.rvLeaderBoard, fragment.binding.rvLeaderBoard.getWidth(), (firstView.getHeight() * totalSize));
                    Canvas canvas = new Canvas(testBitmap);
                    //draw the view within the Bitmap

                    fragment.binding.rvLeaderBoard.draw(canvas);

                    // The header text comes from the current page's title, centred with its
                    // baseline 14 dp down.
                    footerCanvas.drawText(fragment.title, footerCanvas.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 14), paint);
                } else {
                    return null;
                }
                // The output height is the 20 px top offset, header, subheader and captured list
                // stacked. With a 25 dp header, a 14 dp subheader and 600 px of rows at density 2,
                // that is 20 + 50 + 28 + 600 = 698 px.
                Bitmap bitmapWithHeaderAndFooter = Bitmap.createBitmap(testBitmap.getWidth(), 20 + header.getHeight() + subheader.getHeight() + testBitmap.getHeight(), Bitmap.Config.ARGB_8888);

                Canvas comboImage = new Canvas(bitmapWithHeaderAndFooter);
                comboImage.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
                // The x offset is half the width difference between list and header, which is 0
                // when both lists have the same width.
                comboImage.drawBitmap(header, (testBitmap.getWidth() / 2) - (header.getWidth() / 2), 20f, null);
                comboImage.drawBitmap(subheader, 0f, header.getHeight() + 20, null);
                // The list is drawn below the subheader, keeping the same 20 px offset the header
                // is drawn at.
                comboImage.drawBitmap(testBitmap, 0f, header.getHeight() + subheader.getHeight() + 20, null);

                // Only the list capture is recycled, after it has been copied into the combined
                // bitmap; the caller owns the bitmap that is returned.
                testBitmap.recycle();
                return bitmapWithHeaderAndFooter;
            }
        } catch (Exception e) {
            // Any failure, such as an empty list leaving firstView null, ends here and the method
            // returns null.
            e.printStackTrace();

        }
        return null;
    }

    /**
     * Does nothing unless the fragment is attached. Tournament scorers download directly; everyone
     * else goes through the leaderboard paywall, which either shows the locked-privilege prompt or
     * proceeds with the download.
     */
    public void downloadPdf() {
        if (isAdded() && getActivity() != null) {
            if (isTournamentScorer()) {
                downloadCurrentLeaderboardPdf();
            } else {
                PaywallConfigManager.INSTANCE.handlePaywallFlow(requireActivity(),
                        PaywallPlacements.TOURNAMENT_LEADERBOARD,
                        null,
                        new PaywallFlowCallback() {
                            @Override
                            public void onLocked(PaywallConfig config) {
                                ProExtensionKt.onLockedPrivilegeClick(getActivity(), PaywallPlacements.TOURNAMENT_LEADERBOARD.getType());
                            }

                            @Override
                            public void onUnlocked(PaywallPrimingCardView primingView) {
                                downloadCurrentLeaderboardPdf();
                            }
                        });
            }
        }
    }

    /**
     * False on any activity other than TournamentMatchesActivity, so association screens always go
     * through the paywall.
     */
    private boolean isTournamentScorer() {
        return getActivity() instanceof TournamentMatchesActivity
                && ((TournamentMatchesActivity) getActivity()).isTournamentScorer;
    }

    /**
     * Delegates to whichever page is visible, so the PDF matches the selected tab; nothing happens
     * if the adapter has no fragment at that index.
     */
    public final void downloadCurrentLeaderboardPdf() {
        LeaderBoardListFragment fragment = (LeaderBoardListFragment) pagerAdapter.getFragment(viewPager.getCurrentItem());
        if (fragment != null) {
            fragment.downloadPdf();
        }
    }

    /**
     * Fetches the promotion for placementName and, if it has media, shows the banner card with
     * that image and logs a view for brand promotions; errors leave the banner unchanged.
     */
    public void getPromotionalBanner(String placementName) {
        if (isAdded())
            CommonUtilsKt.getBrandPromotionData(requireActivity(), placementName, new OnCallBackResponse() {
                @Override
                public void doOnSuccess(Object response) {
                    try {
                        // The response arrives asynchronously, so attachment is checked again
                        // before views and requireActivity are used.
                        if (isAdded()) {
                            BaseResponse baseResponse = (BaseResponse) response;
                            JSONObject jsonObject = baseResponse.getJsonObject();
                            // Requires the placement key to map to a JSON object; a missing key or
                            // a non-object value leaves promotionAdModel unchanged.
                            if (jsonObject.has(placementName) && jsonObject.optJSONObject(placementName) != null) {
                                Gson gson = new Gson();
                                promotionAdModel = gson.fromJson(Objects.requireNonNull(jsonObject.optJSONObject(placementName)).toString(), PromotionAdModel.class);

                                // The card becomes visible only when the model has a non-empty
                                // media URL; it is never hidden again here.
                                if (promotionAdModel != null && !Utils.isEmptyString(promotionAdModel.getMedia())) {
                                    cardPromotionalBanner.setVisibility(View.VISIBLE);
                                    Utils.setImageFromUrl(getActivity(), promotionAdModel.getMedia(),
                                            imgMiddleAdBanner, true, false, -1, false, null, "", "");

                                    if (promotionAdModel.isBrandPromotion() == 1)
                                        CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(), promotionAdModel, placementName, 1, 0);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // A JSONException from reading the response is rethrown unchecked instead
                        // of being ignored.
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void doOnError(Object response) {
                }
            });
    }

    /**
     * Switches the fragment into association mode with new filters and clears every cached page,
     * so each page takes the new values the next time setFragmentData reaches it.
     */
    public void setAssociationLeaderBoard(String associationId, String associationYearId, String tournamentIds, String categoryIds) {
        this.associationId = associationId;
        isAssociationLeaderBoard = true;
        this.associationYearId = associationYearId;
        this.tournamentIds = tournamentIds;
        this.categoryIds = categoryIds;
        frgBatsmanList = null;
        frgBowlerList = null;
        frgFilderList = null;
        frgMvpList = null;

        // The filter JSON is requested only while it is still null; once loaded it is reused and
        // only the visible page is refilled at once.
        if (filterJson == null) {
            getLeaderboardFilter();
        } else {
            setFragmentData(viewPager.getCurrentItem());
        }
    }
}
