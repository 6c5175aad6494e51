/*
 * Handles the reply to a global search request, either a fresh search or a load-more for the one
 * category named by typeStr. On error it either tells that category's fragment there is nothing
 * more to load or, when no tabs exist, hides the tab area and shows the error message. On success
 * it records the response per category. For a fresh search it also rebuilds the tabs, the pager
 * adapter and the title-to-index hashMap from the non-empty players, tournaments, matches and
 * teams arrays. It then schedules GlobalSearchActivity$15$1 on a new pagerTimer, which hands the
 * arrays to the fragments one second later.
 */
package com.norvirex.norvirex;

import android.view.View;

import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.tournament.CommonPagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GlobalSearchActivity$15 extends CallbackAdapter {
        public final GlobalSearchActivity searchActivity;
        /**
         * Category title of the request; it is compared case-insensitively with the localized tab
         * titles and also serves as the hashMap key.
         */
        public final String typeStr;
        /**
         * False for a new search, which rebuilds the tabs and hashMap; true when only more results
         * for existing tabs are wanted.
         */
        public final boolean loadMore;
        public GlobalSearchActivity$15(GlobalSearchActivity searchActivity, String typeStr, boolean loadMore) {
            this.searchActivity = searchActivity;
            this.typeStr = typeStr;
            this.loadMore = loadMore;
        }
        @Override
        public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
            // Hidden first so that it goes away on both the error and the success path.
            searchActivity.progressBar.setVisibility(View.GONE);

            if (errorResponse != null) {
                Logger.d("searchApiCall err " + errorResponse);
                try {
                    // Tabs exist only if an earlier success built them. In that case the error
                    // just ends loading for typeStr's tab, and the results already shown stay
                    // visible.
                    if (searchActivity.pagerAdapter != null && searchActivity.pagerAdapter.getCount() > 0 && searchActivity.hashMap != null && searchActivity.hashMap.size() > 0) {
                        searchActivity.relTab.setVisibility(View.VISIBLE);
                        searchActivity.txt_error.setVisibility(View.GONE);
                        // hashMap maps a category title to its tab index, and getFragment uses
                        // that index to find the page.
                        searchActivity.globalSearchFragment = (GlobalSearchFragment) searchActivity.pagerAdapter.getFragment(searchActivity.hashMap.get(typeStr));
                        if (searchActivity.globalSearchFragment != null && searchActivity.globalSearchFragment.getActivity() != null) {
                            searchActivity.globalSearchFragment.noLoadMore(typeStr);
                        }
                    } else {
                        searchActivity.relTab.setVisibility(View.GONE);
                        CommonUtilsKt.showBottomErrorBar(searchActivity, errorResponse.getMessage());
                    }
                }  catch (Exception e) {
                    // Any exception here, such as a failed cast, is only printed, so the callback
                    // returns with the views left as set so far.
                    e.printStackTrace();
                }
            } else {

                // With no stored baseResponse, all four per-category fields get this response, so
                // every tab's later hasPage() check reads the same object. After that, only the
                // field matching typeStr is replaced, and a typeStr that matches no title updates
                // none of them.
                if (searchActivity.baseResponse == null) {
                    searchActivity.playerBaseResponse = response;
                    searchActivity.tournamentBaseResponse = response;
                    searchActivity.matchBaseResponse = response;
                    searchActivity.teamBaseResponse = response;
                } else {
                    if (typeStr.equalsIgnoreCase(searchActivity.getString(R.string.title_teams)))
                        searchActivity.teamBaseResponse = response;
                    else if (typeStr.equalsIgnoreCase(searchActivity.getString(R.string.fr_players)))
                        searchActivity.playerBaseResponse = response;
                    else if (typeStr.equalsIgnoreCase(searchActivity.getString(R.string.title_tournament)))
                        searchActivity.tournamentBaseResponse = response;
                    else if (typeStr.equalsIgnoreCase(searchActivity.getString(R.string.tab_title_matches)))
                        searchActivity.matchBaseResponse = response;
                }
                // Assigned after the check above, so the all-categories case applies only until a
                // first success is stored.
                searchActivity.baseResponse = response;

                // The data is a Gson JsonObject; below it is turned into an org.json JSONObject by
                // reparsing its string form.
                JsonObject jsonObject = (JsonObject) response.getData();
                Logger.d("searchApiCall response" + response);

                // A load-more keeps the existing title-to-index map, so its arrays reach the tabs
                // already built.
                if (!loadMore)
                    searchActivity.hashMap = new HashMap<>();

                searchActivity.laySearchSuggestion.setVisibility(View.GONE);
                try {

                    JSONArray jsonPlayerArray;
                    JSONArray jsonTeamsArray;
                    JSONArray jsonTournamentArray;
                    JSONArray jsonMatchesArray;

                    Logger.e("json", "=" + jsonObject);
                    // A length above two rules out an empty object, whose string form is "{}";
                    // such a reply, or a null one, goes to the else branch.
                    if (jsonObject != null && jsonObject.toString().length() > 2) {
                        searchActivity.relTab.setVisibility(View.VISIBLE);
                        JSONObject jsonObjectResponse = new JSONObject(jsonObject.toString());
                        if (!loadMore) {
                            searchActivity.tabLayout.removeAllTabs();
                            // The adapter is built after removeAllTabs, so the tab count passed
                            // here is zero.
                            searchActivity.pagerAdapter = new CommonPagerAdapter(searchActivity.getSupportFragmentManager(), searchActivity.tabLayout.getTabCount());
                        }
                        // optJSONArray returns null when the key is missing or is not an array,
                        // and later steps treat null as no data for that category.
                        jsonPlayerArray = jsonObjectResponse.optJSONArray("players");
                        jsonTeamsArray = jsonObjectResponse.optJSONArray("teams");
                        jsonTournamentArray = jsonObjectResponse.optJSONArray("tournaments");
                        jsonMatchesArray = jsonObjectResponse.optJSONArray("matches");
                        // i is the next tab index. Categories get indexes in the order players,
                        // tournaments, matches, teams, and empty ones are skipped: for example, 0
                        // players, 3 tournaments, 0 matches and 5 teams give tournaments 0 and
                        // teams 1.
                        int i = 0;
                        if (!loadMore && jsonPlayerArray != null && jsonPlayerArray.length() > 0) {
                            searchActivity.hashMap.put(searchActivity.getString(R.string.fr_players), i);
                            searchActivity.tabLayout.addTab(searchActivity.tabLayout.newTab().setText(searchActivity.getString(R.string.fr_players)));
                            searchActivity.pagerAdapter.addFragment(new GlobalSearchFragment(), searchActivity.getString(R.string.fr_players));
                            i++;
                        }

                        if (!loadMore && jsonTournamentArray != null) {
                            if (jsonTournamentArray.length() > 0) {
                                searchActivity.hashMap.put(searchActivity.getString(R.string.title_tournament), i);
                                searchActivity.tabLayout.addTab(searchActivity.tabLayout.newTab().setText(searchActivity.getString(R.string.title_tournament)));
                                searchActivity.pagerAdapter.addFragment(new GlobalSearchFragment(), searchActivity.getString(R.string.title_tournament));
                                i++;
                            }
                        }

                        if (!loadMore && jsonMatchesArray != null) {
                            if (jsonMatchesArray.length() > 0) {
                                searchActivity.hashMap.put(searchActivity.getString(R.string.tab_title_matches), i);
                                searchActivity.tabLayout.addTab(searchActivity.tabLayout.newTab().setText(searchActivity.getString(R.string.tab_title_matches)));
                                searchActivity.pagerAdapter.addFragment(new GlobalSearchFragment(), searchActivity.getString(R.string.tab_title_matches));
                                i++;
                            }
                        }

                        // Teams is the last category added, so i is not advanced after it.
                        if (!loadMore && jsonTeamsArray != null) {
                            if (jsonTeamsArray.length() > 0) {
                                searchActivity.hashMap.put(searchActivity.getString(R.string.title_teams), i);
                                searchActivity.tabLayout.addTab(searchActivity.tabLayout.newTab().setText(searchActivity.getString(R.string.title_teams)));
                                searchActivity.pagerAdapter.addFragment(new GlobalSearchFragment(), searchActivity.getString(R.string.title_teams));
                            }
                        }
                        if (!loadMore) {
                            searchActivity.viewPager.setAdapter(searchActivity.pagerAdapter);
                            // A limit equal to the page count keeps every search page alive
                            // instead of letting the ViewPager destroy distant ones.
                            searchActivity.viewPager.setOffscreenPageLimit(searchActivity.pagerAdapter.getCount());
                            // Page-change listeners from earlier searches are cleared so the one
                            // added here is not stacked on top of them.
                            searchActivity.viewPager.clearOnPageChangeListeners();
                            searchActivity.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(searchActivity.tabLayout));

                            searchActivity.tabLayout.addOnTabSelectedListener(searchActivity);
                            // setupWithViewPager rebuilds the tabs from the adapter, so the custom
                            // views below are applied afterwards to the tabs it created.
                            searchActivity.tabLayout.setupWithViewPager(searchActivity.viewPager);


                            // With more than three tabs they scroll; with three or fewer they
                            // share the fixed width.
                            if (searchActivity.pagerAdapter.getCount() > 3)
                                searchActivity.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                            else
                                searchActivity.tabLayout.setTabMode(TabLayout.MODE_FIXED);

                            for (int j = 0; j < searchActivity.tabLayout.getTabCount(); j++) {
                                TabLayout.Tab tab = searchActivity.tabLayout.getTabAt(j);
                                if (tab != null) {
                                    tab.setCustomView(searchActivity.pagerAdapter.getTabView(j, searchActivity));
                                }
                            }
                        }
                        // A cancelled Timer cannot schedule again, so a new one is made.
                        // Cancelling first drops any delivery still pending from an earlier
                        // response.
                        searchActivity.pagerTimer.cancel();
                        searchActivity.pagerTimer = new Timer();
                                final JSONArray finalJsonPlayerArray = jsonPlayerArray;
                                final JSONArray finalJsonTeamArray = jsonTeamsArray;
                                final JSONArray finalJsonTournamentArray = jsonTournamentArray;
                                final JSONArray finalJsonMatchesArray = jsonMatchesArray;
                        // The arrays reach the fragments after 1000 ms on the UI thread, and the
                        // delivering runnable skips any fragment that is missing or not yet
                        // attached.
                        searchActivity.pagerTimer.schedule(new GlobalSearchActivity$15$1(this, finalJsonPlayerArray, finalJsonTeamArray, finalJsonTournamentArray, finalJsonMatchesArray), 1000);
                        // When every array was empty on a fresh search, no tab was added, so the
                        // search_error message is shown instead of tabs.
                        if (searchActivity.pagerAdapter != null && searchActivity.pagerAdapter.getCount() > 0) {
                            searchActivity.relTab.setVisibility(View.VISIBLE);
                            searchActivity.txt_error.setVisibility(View.GONE);
                        } else {
                            searchActivity.relTab.setVisibility(View.GONE);
                            CommonUtilsKt.showBottomErrorBar(searchActivity, searchActivity.getString(R.string.search_error));
                        }
                    } else {
                        // Empty or absent data ends this request at once with callLoadMore set
                        // true. On a fresh search hashMap was just reset and is empty, so no
                        // fragment is touched; on a load-more, typeStr's tab is told there are no
                        // more results.
                        searchActivity.callLoadMore = true;

                        if (searchActivity.hashMap != null && searchActivity.hashMap.size() > 0) {
                            searchActivity.globalSearchFragment = (GlobalSearchFragment) searchActivity.pagerAdapter.getFragment(searchActivity.hashMap.get(typeStr));
                            if (searchActivity.globalSearchFragment != null && searchActivity.globalSearchFragment.getActivity() != null) {
                                searchActivity.globalSearchFragment.noLoadMore(typeStr);
                            }
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A JSON parse failure also sets callLoadMore true, as the empty-data path
                    // does.
                    searchActivity.callLoadMore = true;
                }
            }


        }


    }
