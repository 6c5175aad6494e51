/*
 * Shows a tabbed directory of seven booking lists: academies, shops, grounds, umpires, scorers,
 * commentators and tournament organisers. Each list is a fragment in a ViewPager. Each tab change
 * runs setFragmentData, which sets the title, the type code, the filter badge and the register
 * bar, and loads the tab's fragment the first time it is available, using that tab's
 * comma-separated city-id filter string. setUserCityFilter seeds every filter string from a saved
 * or user city. The filter menu opens FilterActivity with request 501, and its result replaces the
 * current tab's filter and reloads that fragment. For signed-in users, getMyAcademies asks the
 * server whether the user owns an academy or organiser listing, which swaps the register bar for a
 * personal-list button on tabs 0 and 6.
 */
package com.norvirex.norvirex.booking;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.BaseActivity;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.filter.FilterActivity;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.norvirex.norvirex.tournament.TournamentRegistrationActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Registers itself as the tab listener, so every tab selection, whether tapped or driven by a page
 * swipe through setupWithViewPager, goes through onTabSelected and then setFragmentData.
 */
public class BookingActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Holds the seven fragments in the order onCreate adds them; positions 0 to 6 in every switch
     * of this class index into it and must keep that order.
     */
    public CommonPagerAdapter pagerAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tabLayoutMatches)
    TabLayout tabLayoutMatches;
    @BindView(R.id.pagerMatches)
    public ViewPager viewPager;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.lnr_btm)
    LinearLayout lnr_btm;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.btnChange)
    TextView btnChange;
    @BindView(R.id.btnMyList)
    Button btnMyList;
    @BindView(R.id.txt_tour_title)
    TextView txtContactTitle;
    @BindView(R.id.btn_contact)
    TextView btnContact;
    @BindView(R.id.fabStartMatch)
    FloatingActionButton fabStartMatch;

    /**
     * Badge inside the filter menu's action view; it is null until onCreateOptionsMenu runs, and
     * until then updateFilterCount does nothing.
     */
    public TextView txtViewCount;
    /**
     * The fragment references are cached lazily from pagerAdapter; null means the fragment has not
     * been fetched yet and setFragmentData will still try to load it.
     */
    public BookCoachFragment bookCoachFragment;
    public BookGroundFragment bookGroundFragment;
    public BookUmpireFragment bookUmpireFragment;
    public BookScorerFragment bookScorerFragment;
    public BookTournamentOrganizerFragment bookTournamentOrganizerFragment;
    public ShopsFragment shopsFragment;
    public BookCommentatorFragment bookCommentatorFragment;
    /**
     * Passed whole to FilterActivity; onCreate puts the location label under key 0.
     */
    public HashMap filterMap = new HashMap();
    /**
     * setFragmentData sets this per tab, and tab position and code differ: tab 0 gives "0", tab 1
     * "5", tab 2 "4", tab 3 "1", tab 4 "2", tab 5 "3" and tab 6 "6". onFilterActivity sends it to
     * FilterActivity.
     */
    public String type = "0"; //0: academy 1: umpire 2: scorer 3: commentator 4: ground owner 5: shop owner 6: tournament organizer
    /**
     * One filter string per tab, each holding comma-separated city ids such as "12,40".
     * setUserCityFilter fills all seven with one city id, and a filter result replaces only the
     * current tab's string.
     */
    public String filterCoach = "";
    public String filterShops = "";
    public String filterGround = "";
    public String filterUmpire = "";
    public String filterScorer = "";
    public String filterComm = "";
    public String filterOrganizer = "";
    /**
     * Read from preferences in setUserCityFilter; only the academy, shop and ground loads receive
     * the coordinates.
     */
    public double latitude;
    public double longitude;
    public boolean isSearchForLocation = false;
    /**
     * Resolved in setUserCityFilter from preferences or the current user.
     */
    public int cityId;
    /**
     * Set true by getMyAcademies when the server marks an academy entry for this user; no shown
     * code resets it.
     */
    public boolean isMyAcademies;
    /**
     * Id of the user's organiser listing. It stays 0 when there is none, and a positive value
     * enables the edit-profile button on tab 6 and is sent to UpdateOrganiserActivityKt.
     */
    public int tournamentOrganiserId;

    @OnClick(R.id.btn_contact)
    public void contactUsClicked() {
        // Guests get a login warning and neither navigate nor log the analytics event below.
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(BookingActivity.this, getString(R.string.please_login_msg));
            return;
        }

        // Maps the visible page to its registration screen, so these cases must follow the
        // fragment order in onCreate; tab 6 goes through a confirmation dialog instead of a direct
        // start.
        switch (viewPager.getCurrentItem()) {
            case 0:
                startActivity(new Intent(BookingActivity.this, RegisterAcademyActivityKt.class));
                break;
            case 1:
                startActivity(new Intent(BookingActivity.this, RegisterShopActivityKt.class));
                break;
            case 2:
                startActivity(new Intent(BookingActivity.this, RegisterGroundActivityKt.class));
                break;
            case 3:
                startActivity(new Intent(BookingActivity.this, AddUmpireActivityKt.class));
                break;
            case 4:
                startActivity(new Intent(BookingActivity.this, AddScorerActivityKt.class));
                break;
            case 5:
                startActivity(new Intent(BookingActivity.this, AddCommentatorActivityKt.class));
                break;
            case 6:
                registerTournament();
                break;
            default:
                break;
        }

        // The try/catch means a missing tab, a null tab title or a null current user only prints a
        // stack trace instead of crashing the click.
        try {
            FirebaseHelper.getInstance(BookingActivity.this).logEvent("ecosystem_register_button",
                    "tabName", tabLayoutMatches.getTabAt(viewPager.getCurrentItem()).getText().toString().toUpperCase(),
                    "userId", (NorviRex.getApp().isGuestUser()?"-1":String.valueOf(NorviRex.getApp().getCurrentUser().getUserId())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);
        // Binding must follow setContentView and come before any use of the annotated views below.
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);
        tabLayoutMatches.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutMatches.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Fragments are appended after construction; getCount later reflects the seven added here.
        pagerAdapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutMatches.getTabCount());
        pagerAdapter.addFragment(new BookCoachFragment(), getString(R.string.academies));
        pagerAdapter.addFragment(new ShopsFragment(), getString(R.string.shops_tab));
        pagerAdapter.addFragment(new BookGroundFragment(), getString(R.string.grounds));
        pagerAdapter.addFragment(new BookUmpireFragment(), getString(R.string.umpire));
        pagerAdapter.addFragment(new BookScorerFragment(), getString(R.string.scorer));
        pagerAdapter.addFragment(new BookCommentatorFragment(), getString(R.string.commentator));
        pagerAdapter.addFragment(new BookTournamentOrganizerFragment(), getString(R.string.organizers));
        // Setting the limit to the page count keeps all seven pages alive, so the fragment
        // references cached in this class stay usable and a tab loaded once is not rebuilt and
        // emptied on swipe.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutMatches));

        // The listener is registered here, and setupWithViewPager then builds the tabs from the
        // adapter's page titles.
        tabLayoutMatches.addOnTabSelectedListener(this);
        tabLayoutMatches.setupWithViewPager(viewPager);

        fabStartMatch.setVisibility(View.GONE);

        setSupportActionBar(toolbar);
        getSupportActionBar().setElevation(0);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // FilterActivity receives this map; only key 0 is set by this class.
        filterMap.put(0, getString(R.string.location));

        // The "pos" extra chooses the starting tab and defaults to the academies tab.
        int pos = getIntent().getIntExtra("pos", 0);
        viewPager.setCurrentItem(pos);
        // This is a placeholder title; setFragmentData replaces it with the tab's own title.
        setTitle(getString(R.string.cricket_academies));
        // Must run before setFragmentData so the first loads use the resolved city filter and
        // coordinates.
        setUserCityFilter();


        // The first load runs 500 ms later to give the pager time to create and attach the
        // fragments; setFragmentData skips a fragment whose getActivity() is still null.
        Handler handler = new Handler();
        final int finalPos = pos;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                setFragmentData(finalPos);
            }
        }, 500);

        lnr_btm.setVisibility(View.VISIBLE);
        btnContact.setText(getString(R.string.register));

        // A saved ecosystem address shows the "you are in" banner and the change link; without one
        // both stay as the layout defines them.
        String address = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_eco_system_address");
        if (!Utils.isEmptyString(address)) {
            tvAddress.setVisibility(View.VISIBLE);
            btnChange.setVisibility(View.VISIBLE);

            tvAddress.setText(getString(R.string.you_are_in) + " " + address);
            tvAddress.setSelected(true);

            btnChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // Guests never call the server for owned listings, so isMyAcademies and
        // tournamentOrganiserId keep their defaults.
        if (!NorviRex.getApp().isGuestUser()) {
            getMyAcademies();
        }
    }

    private void setFragmentData(int position) {
        // Every tab starts from the register bar with the personal-list button hidden; the academy
        // and organiser cases may then swap them.
        btnMyList.setVisibility(View.GONE);
        lnr_btm.setVisibility(View.VISIBLE);

        switch (position) {
            case 0:
                setTitle(getString(R.string.tab_book_coaching));
                type = "0";
                // The returned list is discarded; the call is made for its badge update with the
                // tab's city count.
                getFilterCities(filterCoach);

                // A fragment loads here only once, on the first call that finds the field null.
                // Later visits to the tab do not reload it, and filter changes reach it through
                // onActivityResult. If the fragment is not attached yet, the field stays null so
                // that a later call can load it.
                if (bookCoachFragment == null) {
                    BookCoachFragment coachFragment = (BookCoachFragment) pagerAdapter.getFragment(position);
                    if (coachFragment != null && coachFragment.getActivity() != null) {
                        bookCoachFragment = coachFragment;
                        bookCoachFragment.getCoachingData(filterCoach, latitude, longitude);
                    }
                }

                txtContactTitle.setText(getString(R.string.want_to_register_academy));
                // If getMyAcademies answers later, it makes the same swap itself when tab 0 is
                // showing.
                if (isMyAcademies) {
                    btnMyList.setVisibility(View.VISIBLE);
                    lnr_btm.setVisibility(View.GONE);
                    btnMyList.setText(getString(R.string.my_academies));
                }
                break;
            case 1:
                setTitle(getString(R.string.tab_shop_title));
                type = "5";
                getFilterCities(filterShops);
                // Like the academy load, the shop load passes the coordinates with the filter
                // string.
                if (shopsFragment == null) {
                    shopsFragment = (ShopsFragment) pagerAdapter.getFragment(position);
                    if (shopsFragment != null && shopsFragment.getActivity() != null) {
                        shopsFragment.getShopData(filterShops, latitude, longitude);
                    }
                }
                txtContactTitle.setText(getString(R.string.are_shop_owner));
                break;
            case 2:
                setTitle(getString(R.string.tab_book_ground));
                type = "4";
                getFilterCities(filterGround);
                if (bookGroundFragment == null) {

                    bookGroundFragment = (BookGroundFragment) pagerAdapter.getFragment(position);
                    if (bookGroundFragment != null && bookGroundFragment.getActivity() != null) {
                        bookGroundFragment.getGroundData(filterGround, latitude, longitude);
                    }
                }
                txtContactTitle.setText(getString(R.string.own_ground));
                break;
            case 3:
                setTitle(getString(R.string.tab_book_umpire));
                type = "1";
                getFilterCities(filterUmpire);
                if (bookUmpireFragment == null) {

                    bookUmpireFragment = (BookUmpireFragment) pagerAdapter.getFragment(position);
                    if (bookUmpireFragment != null && bookUmpireFragment.getActivity() != null) {
                        // The umpire, scorer, commentator and organiser loads pass two nulls and
                        // false plus the filter string, without coordinates.
                        bookUmpireFragment.getBookUmpireData(null, null, false, filterUmpire);
                    }
                }
                txtContactTitle.setText(getString(R.string.are_umpire));
                break;
            case 4:
                setTitle(getString(R.string.tab_book_scorer));
                type = "2";
                getFilterCities(filterScorer);
                if (bookScorerFragment == null) {

                    bookScorerFragment = (BookScorerFragment) pagerAdapter.getFragment(position);
                    if (bookScorerFragment != null && bookScorerFragment.getActivity() != null) {
                        bookScorerFragment.getBookScorerData(null, null, false, filterScorer);
                    }
                }
                txtContactTitle.setText(getString(R.string.are_scorer));
                break;
            case 5:
                setTitle(getString(R.string.tab_book_commentator));
                type = "3";
                getFilterCities(filterComm);
                if (bookCommentatorFragment == null) {

                    bookCommentatorFragment = (BookCommentatorFragment) pagerAdapter.getFragment(position);
                    if (bookCommentatorFragment != null && bookCommentatorFragment.getActivity() != null) {
                        bookCommentatorFragment.getBookCommetatorData(null, null, false, filterComm);
                    }
                }
                txtContactTitle.setText(getString(R.string.are_commentator));
                break;
            case 6:
                setTitle(getString(R.string.tab_tournament_organizers));
                type = "6";
                getFilterCities(filterOrganizer);
                if (bookTournamentOrganizerFragment == null) {

                    bookTournamentOrganizerFragment = (BookTournamentOrganizerFragment) pagerAdapter.getFragment(position);
                    if (bookTournamentOrganizerFragment != null && bookTournamentOrganizerFragment.getActivity() != null) {
                        bookTournamentOrganizerFragment.getBookOrganiserData(null, null, false, filterOrganizer);
                    }
                }
                txtContactTitle.setText(getString(R.string.title_organize_a_tournament));
                // Runs after the reset at the top of this method so an organiser again sees the
                // edit-profile button instead of the register bar.
                setIfTournamentOrganiser();
                break;
            default:
                break;
        }
    }

    /**
     * Splits on commas and trims the spaces around each one. For example, "12 , 40" gives ["12",
     * "40"], returns [12, 40] and sets the badge to 2. An empty string gives an empty list and
     * badge 0. A non-numeric or empty token, as in ",12", makes Integer.valueOf throw
     * NumberFormatException, which is not caught here.
     */
    public final ArrayList<Integer> getFilterCities(String filterData) {
        ArrayList<Integer> filterCityIdList = new ArrayList<>();
        if (!Utils.isEmptyString(filterData)) {
            List<String> filterCityIdListData = Arrays.asList(filterData.split("\\s*,\\s*"));
            for (int i = 0; i < filterCityIdListData.size(); i++) {
                filterCityIdList.add(Integer.valueOf(filterCityIdListData.get(i)));
            }
            updateFilterCount(filterCityIdListData.size());

        } else {
            updateFilterCount(0);
        }
        return filterCityIdList;
    }

    public void getMyAcademies() {

        // Runs only for signed-in users and fills isMyAcademies and tournamentOrganiserId from the
        // ecosystem details; on an error response it only logs.
        ApiCallManager.enqueue("get_eco_system_detail",
                NorviRex.apiClient.getBookingServiceData(Utils.udid(BookingActivity.this),
                        NorviRex.getApp().getAccessToken(), Utils.getAppGuideLanguage(this)), new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        if (errorResponse != null) {
                            Logger.d("err " + errorResponse);
                        } else {
                            try {
                                JSONArray jArray = baseResponse.getJsonArray();
                                Logger.d("get_eco_system_detail: " + jArray);
                                // A null or empty array leaves both flags unchanged.
                                if (jArray != null && jArray.length() > 0) {
                                    for (int k = 0; k < jArray.length(); k++) {
                                        // The title match is a case-sensitive substring test, and
                                        // optString gives "" for a missing title, so such an entry
                                        // matches neither branch. If several organiser entries
                                        // match, the last one's id is kept.
                                        if (jArray.getJSONObject(k).optString("title").contains("Academies")
                                                && jArray.getJSONObject(k).optInt("is_my_display") == 1) {
                                            isMyAcademies = true;
                                        } else if (jArray.getJSONObject(k).optString("title").contains("Organizer")
                                                && jArray.getJSONObject(k).optInt("is_my_display") == 1) {
                                            tournamentOrganiserId = jArray.getJSONObject(k).optInt("id");
                                            setIfTournamentOrganiser();
                                        }
                                    }

                                    // This only updates the screen when tab 0 is current; on other
                                    // tabs setFragmentData applies isMyAcademies later when tab 0
                                    // is selected.
                                    if (isMyAcademies) {
                                        if (viewPager.getCurrentItem() == 0) {
                                            btnMyList.setVisibility(View.VISIBLE);
                                            lnr_btm.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A JSONException, for example from an element that is not an
                                // object, stops the scan and keeps the flags set so far.
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);
        final MenuItem menuItem = menu.findItem(R.id.action_settings);
        final MenuItem menuFilterItem = menu.findItem(R.id.action_filter);
        View actionView = menuFilterItem.getActionView();
        // The settings item is hidden, so only the filter action is visible.
        menuItem.setVisible(false);
        // The badge lives inside the filter item's custom action view, so the click listener below
        // is attached to that view.
        txtViewCount = (TextView) actionView.findViewById(R.id.txtCount);
        // The badge starts hidden whenever the menu is built.
        updateFilterCount(0);
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onFilterActivity();
            }
        });

        return true;
    }

    public void onFilterActivity() {
        // The current tab selects which filter string is sent as a list of city ids, along with a
        // display title; the answer returns to onActivityResult under request code 501.
        Intent intent = new Intent(BookingActivity.this, FilterActivity.class);
        intent.putExtra("filterMap", filterMap);
        switch (viewPager.getCurrentItem()) {
            case 0:
                intent.putExtra("title", "Cricket Academies");
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterCoach));
                break;
            case 1:
                intent.putExtra("title", "Shops");
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterShops));
                break;
            case 2:
                intent.putExtra("title", "Ground");
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterGround));
                break;
            case 3:
                intent.putExtra("title", "Umpire");
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterUmpire));
                break;
            case 4:
                intent.putExtra("title", "Scorer");
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterScorer));
                break;
            case 5:
                intent.putExtra("title", "Commentator");
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterComm));
                break;
            case 6:
                intent.putExtra("title", "Oraganizer");
                intent.putIntegerArrayListExtra("filter_team_data", getFilterCities(filterOrganizer));
                break;
            default:
                break;
        }

        // type is the value left by the last setFragmentData call, which matches the current tab
        // because each tab change passes through it.
        intent.putExtra("type", type);
        startActivityForResult(intent, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    public void updateFilterCount(final int count) {
        // Before the menu exists this does nothing. The update is posted to the UI thread, so the
        // method can be called from any thread; a count of 0 hides the badge and any other count
        // shows the number.
        if (txtViewCount != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        txtViewCount.setVisibility(View.GONE);
                    } else {
                        txtViewCount.setVisibility(View.VISIBLE);
                        txtViewCount.setText(Integer.toString(count));
                    }
                }
            });

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // After finishing with the slide animation, the item is still passed to the
                // superclass.
                Utils.finishActivitySlide(this);
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back finishes through the same slide animation as the home arrow and does not call the
        // superclass.
        Utils.finishActivitySlide(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 501:
                    if (data != null) {

                        // The result carries the filter as one comma-separated string, unlike the
                        // integer list sent out in onFilterActivity.
                        String filterData = data.getStringExtra("filter_team_data");

                        ArrayList<Integer> filterCityIdList = getFilterCities(filterData);
                        if (filterCityIdList.size() > 0) {
                            updateFilterCount(filterCityIdList.size());
                        } else {
                            updateFilterCount(0);
                        }

                        // Each branch fetches the current tab's fragment if it is not cached. The
                        // tab's stored filter is replaced only when that fragment is attached;
                        // otherwise only a log line is written and the old filter stays, although
                        // the badge already shows the new count.
                        if (viewPager.getCurrentItem() == 0) {
                            if (bookCoachFragment == null) {
                                bookCoachFragment = (BookCoachFragment) pagerAdapter.getFragment(0);
                            }

                            if (bookCoachFragment != null && bookCoachFragment.getActivity() != null) {
                                filterCoach = filterData;
                                // Academies, shops and grounds receive the new filter through
                                // callFilterGround, and the other four tabs through
                                // callFilterCities.
                                bookCoachFragment.callFilterGround(filterData);
                            } else {
                                Logger.i("LOG_TAG", "BookCoachFragment is not initialized");
                            }
                        } else if (viewPager.getCurrentItem() == 1) {
                            if (shopsFragment == null) {
                                shopsFragment = (ShopsFragment) pagerAdapter.getFragment(1);
                            }

                            if (shopsFragment != null && shopsFragment.getActivity() != null) {
                                filterShops = filterData;
                                shopsFragment.callFilterGround(filterData);
                            } else {
                                Logger.i("LOG_TAG", "shopsFragment is not initialized");
                            }
                        } else if (viewPager.getCurrentItem() == 2) {
                            if (bookGroundFragment == null) {
                                bookGroundFragment = (BookGroundFragment) pagerAdapter.getFragment(2);
                            }

                            if (bookGroundFragment != null && bookGroundFragment.getActivity() != null) {
                                filterGround = filterData;
                                bookGroundFragment.callFilterGround(filterData);
                            } else {
                                Logger.i("LOG_TAG", "BookGroundFragment is not initialized");
                            }
                        } else if (viewPager.getCurrentItem() == 3) {
                            if (bookUmpireFragment == null) {
                                bookUmpireFragment = (BookUmpireFragment) pagerAdapter.getFragment(3);
                            }

                            if (bookUmpireFragment != null && bookUmpireFragment.getActivity() != null) {
                                filterUmpire = filterData;
                                bookUmpireFragment.callFilterCities(filterData);
                            } else {
                                Logger.i("LOG_TAG", "BookUmpireFragment is not initialized");
                            }
                        } else if (viewPager.getCurrentItem() == 4) {
                            if (bookScorerFragment == null) {
                                bookScorerFragment = (BookScorerFragment) pagerAdapter.getFragment(4);
                            }

                            if (bookScorerFragment != null && bookScorerFragment.getActivity() != null) {
                                filterScorer = filterData;
                                bookScorerFragment.callFilterCities(filterData);
                            } else {
                                Logger.i("LOG_TAG", "BookScorerFragment is not initialized");
                            }
                        } else if (viewPager.getCurrentItem() == 5) {
                            if (bookCommentatorFragment == null) {
                                bookCommentatorFragment = (BookCommentatorFragment) pagerAdapter.getFragment(5);
                            }

                            if (bookCommentatorFragment != null && bookCommentatorFragment.getActivity() != null) {
                                filterComm = filterData;
                                bookCommentatorFragment.callFilterCities(filterData);
                            } else {
                                Logger.i("LOG_TAG", "BookScorerFragment is not initialized");
                            }
                        } else {

                            if (bookTournamentOrganizerFragment == null) {
                                bookTournamentOrganizerFragment = (BookTournamentOrganizerFragment) pagerAdapter.getFragment(6);
                            }

                            if (bookTournamentOrganizerFragment != null && bookTournamentOrganizerFragment.getActivity() != null) {
                                filterOrganizer = filterData;
                                bookTournamentOrganizerFragment.callFilterCities(filterData);
                            } else {
                                Logger.i("LOG_TAG", "BookScorerFragment is not initialized");
                            }

                        }
                    }
                    break;
                case 302: {
                    // Organiser profile was edited, reload the organiser list
                    if (bookTournamentOrganizerFragment == null) {
                        // The result comes from UpdateOrganiserActivityKt started by btnMyList.
                        // The stored organiser filter is reused unchanged, and the badge is not
                        // touched.
                        bookTournamentOrganizerFragment = (BookTournamentOrganizerFragment) pagerAdapter.getFragment(6);
                    }
                    if (bookTournamentOrganizerFragment != null && bookTournamentOrganizerFragment.getActivity() != null) {
                        bookTournamentOrganizerFragment.callFilterCities(filterOrganizer);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // setCurrentItem does nothing when the pager is already on this page, and setFragmentData
        // then refreshes the title, type, badge and bottom bar.
        viewPager.setCurrentItem(tab.getPosition());
        setFragmentData(tab.getPosition());
        // Analytics failures, such as a null tab title or current user, are caught so they never
        // block the tab switch.
        try {
            FirebaseHelper.getInstance(BookingActivity.this).logEvent("ecosystem_visit",
                    "tabName", tab.getText().toString().toUpperCase(),
                    "userId", (NorviRex.getApp().isGuestUser()?"-1":String.valueOf(NorviRex.getApp().getCurrentUser().getUserId())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reselecting the current tab does not rerun setFragmentData.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @OnClick(R.id.btnMyList)
    public void btnMyList() {
        // This button is shown only on tab 0 for academy owners and on tab 6 for organisers, so
        // other positions do nothing.
        if (viewPager.getCurrentItem() == 0) {
            startActivity(new Intent(BookingActivity.this, MyAcademiesActivityKt.class));
        } else if (viewPager.getCurrentItem() == 6) {
            Intent intent = new Intent(this, UpdateOrganiserActivityKt.class);
            intent.putExtra("ecosystemId", tournamentOrganiserId);
            // Request 302 makes onActivityResult reload the organiser list after the profile is
            // edited.
            startActivityForResult(intent, 302);
        }
    }

    public void registerTournament() {
        // This check is repeated here because the method is public and can be called without going
        // through contactUsClicked.
        if (NorviRex.getApp().isGuestUser()) {
            CommonUtilsKt.showBottomWarningBar(BookingActivity.this, getString(R.string.please_login_msg));
            return;
        }

        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                switch (id) {
                    // Confirming logs the event, opens tournament registration and applies the
                    // slide transition; cancelling only closes the dialog.
                    case DialogInterface.BUTTON_POSITIVE: {
                        dialog.dismiss();

                        try {
                            FirebaseHelper.getInstance(BookingActivity.this).logEvent("register_tournament");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        Intent intent = new Intent(BookingActivity.this, TournamentRegistrationActivity.class);
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(BookingActivity.this, true);
                    }
                    break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        };
        Utils.showAlertWithLangChange(this, R.string.title_tournament_registration, R.string.tournament_registration_detail
                , getString(R.string.register), getString(R.string.btn_cancel), onClickListener, false);
    }

    public void setIfTournamentOrganiser() {
        // Called from setFragmentData and from the getMyAcademies callback, so the edit button
        // appears whether the server answers before or after the user opens tab 6.
        if (tournamentOrganiserId > 0) {
            if (viewPager.getCurrentItem() == 6) {
                btnMyList.setVisibility(View.VISIBLE);
                btnMyList.setText(getString(R.string.edit_your_profile));
                lnr_btm.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Overwrites all seven filter strings, so calling it again discards any filter the user chose.
     */
    public final void setUserCityFilter() {
        User user = NorviRex.getApp().getCurrentUser();
        FilterModel userCity = new FilterModel();


        // The city comes from the saved ecosystem city first. If that is 0, the signed-in user's
        // city is used, and with no user the general city preference. For example, if the
        // ecosystem pref is 0 and the user's city is 27, every filter becomes "27". If every
        // source gives 0, each filter becomes "0", which getFilterCities still counts as one city.
        cityId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
        if (cityId == 0) {
            if (null != user) {
                cityId = user.getCityId();
            } else {
                cityId = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getInteger("pref_city_id");
            }
        }
        // The coordinates come only from preferences; nothing in this class sets them.
        latitude = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getDouble("key_eco_latitude");
        longitude = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getDouble("key_eco_longitude");

        filterCoach = Integer.toString(cityId);
        filterShops = Integer.toString(cityId);
        filterGround = Integer.toString(cityId);
        filterUmpire = Integer.toString(cityId);
        filterScorer = Integer.toString(cityId);
        filterComm = Integer.toString(cityId);
        filterOrganizer = Integer.toString(cityId);
    }
}
