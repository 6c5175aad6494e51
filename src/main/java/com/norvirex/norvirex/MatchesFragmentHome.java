/*
 * Hosts three match-list pages (live, upcoming, past) in a ViewPager driven by a TabLayout, and
 * handles their shared filter and guide overlays. setData builds the pager. initFragment then
 * sends the current association, ball-type and inning filter strings to each page once, using type
 * code 1, 2 or 3. Filtering starts in onFilterClicked, which may fetch the options from the API
 * first. It then opens MatchFilterActivity with request 501. The 501 result rebuilds the filter
 * strings and filterCount, clears the cached pages and reloads the current one. Other activity
 * results, permission results and saved state are passed on to the visible page. The host activity
 * is cast to AssociationMainActivity to show the filter count.
 */
package com.norvirex.norvirex;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.matches.MatchFilterActivity;
import com.norvirex.norvirex.matches.StartMatchActivityV1;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.tournament.AssociationMainActivity;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchesFragmentHome extends Fragment implements TabLayout.OnTabSelectedListener {
    /**
     * The one guide overlay currently on screen; showSearchHelp replaces it and hideShowCase
     * dismisses it, so at most one overlay is kept.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;
    /**
     * Created only in setData; onSaveInstanceState checks it for null, while the other callers use
     * it directly and so expect setData to have run.
     */
    public CommonPagerAdapter pagerMatchesAdapter;
    /**
     * Cached child pages; a null field means that page has not yet been sent its data since the
     * last filter change, so initFragment will fetch it from the adapter and send the filters.
     */
    public MatchesFragmentHomeChild liveFragment;
    public MatchesFragmentHomeChild upcomingFragment;
    public MatchesFragmentHomeChild pastFragment;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.lnrTop)
    LinearLayout lnr_top;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.btnRegister)
    TextView btnRegister;
    @BindView(R.id.mainLayoutForTab)
    RelativeLayout layoutForTab;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;
    /**
     * The only entry written in this class is key 0, set to the matches tab title in setData.
     */
    public HashMap<Integer, String> filterMap = new java.util.HashMap<Integer, String>();
    public String filterMatchStr = "";
    /**
     * Filter options with their checked state, filled from the API or replaced by the lists
     * MatchFilterActivity returns; they are sent to that screen as "ball_type", "match_type" and
     * "associations".
     */
    public ArrayList<FilterModel> liveBallType = new ArrayList<>();
    public ArrayList<FilterModel> liveMatchType = new ArrayList<>();
    public ArrayList<FilterModel> liveMatchAssociations = new ArrayList<>();
    /**
     * Comma-separated ids of checked associations; when null or empty, initFragment falls back to
     * the app config's child association ids and stores that value here.
     */
    public String associationIds = null;
    /**
     * Comma-joined names of the checked ball types; for ball types the API handler sets name and
     * id to the same string.
     */
    public String ballTypeIds = null;
    public String inningIds = null;
    /**
     * Number of checked filter entries. setFilterDataWithCount resets it, and both join helpers
     * add one per checked item. setData also adds the number of association ids it receives.
     */
    public int filterCount = 0;
    public boolean showFilter = false;
    /**
     * Last tab index passed to initFragment; in this class it is only read for logging.
     */
    public int position = 0;

    /**
     * Joins the ids of checked models with commas and adds one to filterCount for each checked
     * model. For example, checked ids "4" and "9" give "4,9" and add 2 to the count. It returns
     * null when the list is null, empty or has nothing checked.
     */
    private String getFilterIds(ArrayList<FilterModel> mfilterArray) {
        String filterId = null;
        if (mfilterArray != null && mfilterArray.size() > 0) {
            for (int i = 0; i < mfilterArray.size(); i++) {
                FilterModel model = mfilterArray.get(i);
                if (model.isCheck()) {
                    filterCount++;
                    if (Utils.isEmptyString(filterId)) {
                        filterId = model.getId();
                    } else {
                        filterId = filterId + "," + model.getId();
                    }
                }
            }
        }
        return filterId;
    }

    /**
     * Sends filter data to the page at position only if that page is not cached yet, so selecting
     * the same tab again does not reload it. Position 0 uses type 1, position 1 uses type 2 and
     * position 2 uses type 3; any other position only updates the fields.
     */
    private void initFragment(int position) {
        this.position = position;
        // The fallback is written back to associationIds, so the API handler later pre-checks the
        // config's associations in the filter list.
        associationIds = associationIds != null && !associationIds.equalsIgnoreCase("") ? associationIds : NorviRex.getApp().getYourAppConfig().getChildAssociationIds();
        switch (position) {
            case 0:
                if (liveFragment == null) {
                    // The adapter may return null here; the field then stays null and the next
                    // call for this tab tries again.
                    liveFragment = (MatchesFragmentHomeChild) pagerMatchesAdapter.getFragment(position);
                    if (liveFragment != null) {
                        liveFragment.setYourAppMatchesData(1, associationIds, ballTypeIds, inningIds);
                    }
                }
                break;

            case 1:
                if (upcomingFragment == null) {
                    //upcoming
                    upcomingFragment = (MatchesFragmentHomeChild) pagerMatchesAdapter.getFragment(position);
                    if (upcomingFragment != null) {
                        upcomingFragment.setYourAppMatchesData(2, associationIds, ballTypeIds, inningIds);
                    }
                }
                break;
            case 2:
                if (pastFragment == null) {
                    pastFragment = (MatchesFragmentHomeChild) pagerMatchesAdapter.getFragment(position);
                    if (pastFragment != null) {
                        pastFragment.setYourAppMatchesData(3, associationIds, ballTypeIds, inningIds);
                    }
                }
                break;
        }
    }

    /**
     * Always requests with selectedType 1, so the "mymatches" argument sent to the API is an empty
     * string.
     */
    private void setFilterData() {
        getMatchFilterCities(1);
    }

    /**
     * Request code 501 is the one onActivityResult treats as the filter result.
     */
    private void setMatchFilterData() {
        Intent intent = new Intent(getActivity(), MatchFilterActivity.class);
        intent.putExtra("associations", liveMatchAssociations);
        intent.putExtra("ball_type", liveBallType);
        intent.putExtra("match_type", liveMatchType);
        startActivityForResult(intent, 501);
        getActivity().overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    private void showFilterHelp(final View view) {
        if (view == null) {
            return;
        }

        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View v) {
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    hideShowCase();
                    showFilterHelp(view);
                    return;
                }

                if (id == view.getId()) {
                    hideShowCase();
                }

            }
        };

        hideShowCase();

        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
        showcaseViewBuilder.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(getActivity(), R.string.filter))
                .setDescription(Utils.getLocaleString(getActivity(), R.string.filter_help))
                .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.getId(), listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(getActivity(), 4));
        showcaseViewBuilder.show();

    }

    /**
     * Works like getFilterIds but joins names instead of ids, and also adds one to filterCount per
     * checked model; for example, checked "Leather" and "Tennis" give "Leather,Tennis".
     */
    public final String getFilterBallType(ArrayList<FilterModel> mfilterArray) {
        String filterId = null;
        if (mfilterArray != null && mfilterArray.size() > 0) {
            for (int i = 0; i < mfilterArray.size(); i++) {
                FilterModel model = mfilterArray.get(i);
                if (model.isCheck()) {
                    filterCount++;
                    if (Utils.isEmptyString(filterId)) {
                        filterId = model.getName();
                    } else {
                        filterId = filterId + "," + model.getName();
                    }
                }
            }
        }
        return filterId;
    }

    /**
     * Shows a progress dialog and requests the filter options. "mymatches" is sent only when
     * selectedType is 0, and the last argument is 1 only when the app config exists and has the
     * league option. On success the three option lists are rebuilt and the filter screen is
     * opened; on error a bottom error bar is shown.
     */
    public void getMatchFilterCities(final int selectedType) {
        Dialog progressDialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("upload_media", NorviRex.apiClient.getMatchesFilterData(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), selectedType, selectedType == 0 ? "mymatches" : "", GlobalConstant.ASSOCIATION_ID + "", (NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingLeagueOption() == 1) ? 1 : 0), new CallbackAdapter() {

            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse mBaseResponse) {
                // The dialog is hidden before the isAdded check, so it is closed even if the
                // fragment has since been detached.
                Utils.hideProgress(progressDialog);
                // The callback can arrive after the fragment has left its activity, when
                // getActivity would return null; in that case the response is ignored.
                if (isAdded()) {
                    if (errorResponse != null) {
                        Logger.d("err " + errorResponse);
                        CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                    } else {
                        try {
                            JSONObject response = mBaseResponse.getJsonObject();
                            Logger.d("", "onApiResponse: " + response);
                            if (response != null) {

                                // The lists are cleared before filling so that a repeated fetch
                                // does not duplicate entries.
                                liveMatchAssociations.clear();
                                liveMatchType.clear();
                                liveBallType.clear();
                                JSONArray jsonArray = response.optJSONArray("association_data");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    FilterModel filterModel = new FilterModel();
                                    try {
                                        filterModel.setId(jsonArray.getJSONObject(i).optString("association_id"));
                                        filterModel.setName(jsonArray.getJSONObject(i).optString("name"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Pre-checks any association whose id is in associationIds.
                                    // The split trims spaces around commas, so "3, 7" gives
                                    // ["3","7"] and the model with id "7" starts checked.
                                    if (associationIds != null && !associationIds.isEmpty() && Arrays.asList(associationIds.split("\\s*,\\s*")).contains(filterModel.getId())) {
                                        filterModel.setCheck(true);
                                    }
                                    liveMatchAssociations.add(filterModel);
                                }


                                // Ball types arrive as plain strings, each used as both name and
                                // id and left unchecked.
                                JSONArray jsonArray1 = response.optJSONArray("ball_type");

                                for (int i = 0; i < jsonArray1.length(); i++) {
                                    FilterModel filterModel1 = new FilterModel();
                                    try {
                                        filterModel1.setName(jsonArray1.getString(i));
                                        filterModel1.setId(jsonArray1.getString(i));
                                        filterModel1.setCheck(false);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    liveBallType.add(filterModel1);
                                }


                                // Inning objects fill liveMatchType, which is sent to the filter
                                // screen under "match_type".
                                JSONArray jsonArray2 = response.optJSONArray("inning");

                                for (int i = 0; i < jsonArray2.length(); i++) {
                                    FilterModel filterModel2 = new FilterModel();
                                    try {
                                        filterModel2.setId(jsonArray2.getJSONObject(i).optString("inning_type_id"));
                                        filterModel2.setName(jsonArray2.getJSONObject(i).optString("inning_type"));
                                        filterModel2.setCheck(false);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    liveMatchType.add(filterModel2);
                                }

                                // The filter screen opens only when the response object is
                                // non-null, after all three lists are filled.
                                setMatchFilterData();
                            }

                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
        });
    }

    public void hideShowCase() {
        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            Fragment frag = null;

            switch (requestCode) {
                case 99:
                    frag = pagerMatchesAdapter.getFragment(viewPager.getCurrentItem());
                    if (frag != null && frag.isVisible()) {
                        frag.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                case 1793:
                    frag = pagerMatchesAdapter.getFragment(viewPager.getCurrentItem());
                    if (frag != null && frag.isVisible()) {
                        frag.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
                case 501:
                    Logger.e("onActivityResult", "player profile");
                    if (data != null) {
                        Logger.d("position = " + position);
                        // Clearing all three cached pages makes each one receive the new filters
                        // when initFragment next reaches it. Only the current tab is refreshed at
                        // once; the others refresh when selected.
                        liveFragment = null;
                        upcomingFragment = null;
                        pastFragment = null;
                        // The filter strings must be rebuilt before initFragment, which sends them
                        // to the page.
                        setFilterDataWithCount(data);
                        initFragment(viewPager.getCurrentItem());
                    }
                    break;

                case 1794:
                    frag = pagerMatchesAdapter.getFragment(viewPager.getCurrentItem());
                    if (frag != null && frag.isVisible()) {
                        frag.onActivityResult(requestCode, resultCode, data);
                    }
                    break;
            }
        }


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_matches, container, false);
        ButterKnife.bind(this, view);
        layoutNoInternet.setVisibility(View.GONE);
        collapsing_toolbar.setVisibility(View.GONE);
        lnr_top.setVisibility(View.GONE);
        return view;
    }

    /**
     * Returns early while the views are not bound. Options are fetched from the API only when all
     * three lists are empty; otherwise the filter screen reopens with the kept selections.
     */
    public void onFilterClicked() {
        if (viewPager == null) return;

        if (liveMatchAssociations.size() == 0 && liveMatchType.size() == 0 && liveBallType.size() == 0) {
            setFilterData();
        } else {
            setMatchFilterData();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Fragment frag = pagerMatchesAdapter.getFragment(viewPager.getCurrentItem());
        if (frag != null && frag.isVisible()) {
            frag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (pagerMatchesAdapter != null) {
            Fragment frag = pagerMatchesAdapter.getFragment(viewPager.getCurrentItem());
            if (frag != null && frag.isVisible()) {
                frag.onSaveInstanceState(outState);
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
        getActivity().invalidateOptionsMenu();
        initFragment(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Entry point that sets up the pager; it does nothing if the fragment is not attached. With
     * the league option on, non-empty ids add their comma-separated count to filterCount; for
     * example, "2,5,8" adds 3, which is then shown by the host.
     */
    public void setData(String associationIds) {
        if (!isAdded()) return;

        this.associationIds = associationIds;
        if (!TextUtils.isEmpty(associationIds) && NorviRex.getApp().getYourAppConfig() != null && NorviRex.getApp().getYourAppConfig().isHavingLeagueOption() == 1) {
            filterCount += associationIds.split(",").length;
            ((AssociationMainActivity) getActivity()).updateFilterCount(filterCount);
        }

        tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        pagerMatchesAdapter = new CommonPagerAdapter(getChildFragmentManager(), tabLayoutMatches.getTabCount());
        pagerMatchesAdapter.addFragment(new MatchesFragmentHomeChild(), getString(R.string.fr_live_matches));
        pagerMatchesAdapter.addFragment(new MatchesFragmentHomeChild(), getString(R.string.fr_Upcoming_matches));
        pagerMatchesAdapter.addFragment(new MatchesFragmentHomeChild(), getString(R.string.fr_past_matches));
        // The offscreen limit equals the page count (3), so the pager keeps all three pages alive
        // and cached references stay valid.
        viewPager.setOffscreenPageLimit(pagerMatchesAdapter.getCount());
        viewPager.setAdapter(pagerMatchesAdapter);
        tabLayoutMatches.addOnTabSelectedListener(this);
        tabLayoutMatches.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));
        // This local variable shadows the position field; the delayed runnable below uses the
        // local value read from the host activity's intent, which defaults to 0.
        int position = getActivity().getIntent().getIntExtra("position", 0);
        viewPager.setCurrentItem(position);

        // The button is hidden, but its handler is still set: guest users get a login warning, and
        // everyone else opens StartMatchActivityV1.
        fabStartMatch.setVisibility(View.GONE);
        fabStartMatch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
                    return;
                }

                Intent intent = new Intent(getActivity(), StartMatchActivityV1.class);
                startActivity(intent);
            }
        });

        filterMap.put(0, getString(R.string.tab_title_matches));
        // Loads the starting page after 500 ms rather than at once. If getFragment still returns
        // null then, that page stays unloaded until its tab is selected.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initFragment(position);
            }
        }, 500);
    }

    /**
     * Replaces the option lists with those returned by the filter screen and rebuilds the three
     * filter strings from zero. For example, two checked associations and one checked ball type
     * give filterCount 3. An unchecked association list leaves associationIds null, so
     * initFragment falls back to the config ids.
     */
    public final void setFilterDataWithCount(Intent data) {
        filterCount = 0;
        liveMatchAssociations = data.getParcelableArrayListExtra("associations");
        liveBallType = data.getParcelableArrayListExtra("ball_type");
        liveMatchType = data.getParcelableArrayListExtra("match_type");

        associationIds = getFilterIds(liveMatchAssociations);
        ballTypeIds = getFilterBallType(liveBallType);
        inningIds = getFilterIds(liveMatchType);

        if (filterCount > 0)
            ((AssociationMainActivity) getActivity()).updateFilterCount(filterCount);
        else ((AssociationMainActivity) getActivity()).updateFilterCount(0);

        ((AssociationMainActivity) getActivity()).invalidateOptionsMenu();
    }

    /**
     * Shows the search guide over view and does nothing when view is null. Choosing the language
     * option changes the guide language and shows this guide again; tapping the target hides it.
     */
    public final void showSearchHelp(final View view) {
        if (view == null) {
            return;
        }

        ShowcaseListener listener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View v) {
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    hideShowCase();
                    showSearchHelp(view);
                    return;
                }
                if (id == view.getId()) {
                    hideShowCase();
                }
            }
        };

        if (showcaseViewBuilder != null)
            showcaseViewBuilder.hide();

        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(), view);
        showcaseViewBuilder.setShowcaseShape(0)
                .setTitle(Utils.getLocaleString(getActivity(), R.string.search))
                .setDescription(Utils.getLocaleString(getActivity(), R.string.search_help))
                .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                .addClickListenerOnView(R.id.tvShowCaseLanguage, listener)
                .setHideOnTargetClick(view.getId(), listener)
                .setShowcaseMargin(Utils.convertDp2Pixels(getActivity(), 4));
        showcaseViewBuilder.show();
    }
}
