/*
 * Runs on the UI thread and hands one search response's result arrays to the pager's fragments.
 * For each of four categories it takes the tab index stored under the category's title in the
 * activity's hashMap. It then fetches that page's GlobalSearchFragment from pagerAdapter, gives it
 * the array, and stops further loading for the category when needed. It reads the per-category
 * BaseResponse fields that GlobalSearchActivity$15 stores before this work is scheduled, and it
 * always ends by setting callLoadMore to true.
 */
package com.norvirex.norvirex;

class GlobalSearchActivity$15$1$1 implements Runnable{
        /**
         * Timer task that created this runnable; it carries the response arrays and, through its
         * outer link, reaches the activity.
         */
        public final GlobalSearchActivity$15$1 parent;
        public GlobalSearchActivity$15$1$1(GlobalSearchActivity$15$1 parent) {
            this.parent = parent;
        }
        @Override
        public void run() {

            // A null array means the reply had no such key, and the tab is left untouched. A
            // missing hashMap entry means no tab exists for the category, because a fresh search
            // only adds tabs for non-empty arrays.
            if (parent.jsonPlayerArray != null && parent.outer.searchActivity.hashMap.containsKey(parent.outer.searchActivity.getString(R.string.fr_players))) {

                // The shared globalSearchFragment field is overwritten for each category handled,
                // so after this method it refers to the last fragment looked up.
                parent.outer.searchActivity.globalSearchFragment = (GlobalSearchFragment) parent.outer.searchActivity.pagerAdapter.getFragment(parent.outer.searchActivity.hashMap.get(parent.outer.searchActivity.getString(R.string.fr_players)));

                // A fragment that is absent or not attached gets no data; a null getActivity() is
                // the attachment test.
                if (parent.outer.searchActivity.globalSearchFragment != null && parent.outer.searchActivity.globalSearchFragment.getActivity() != null) {
                    parent.outer.searchActivity.globalSearchFragment.setPlayerData(parent.jsonPlayerArray);
                    // An empty page stops further loading for this tab, and so does a stored
                    // response whose hasPage() is false.
                    if (parent.jsonPlayerArray.length() == 0)
                        parent.outer.searchActivity.globalSearchFragment.noLoadMore(parent.outer.searchActivity.getString(R.string.fr_players));
                    // After the first successful search, all four per-category response fields
                    // hold that same response, so a hasPage() of false there stops loading on
                    // every tab.
                    if (parent.outer.searchActivity.playerBaseResponse != null && !parent.outer.searchActivity.playerBaseResponse.hasPage())
                        parent.outer.searchActivity.globalSearchFragment.noLoadMore(parent.outer.searchActivity.getString(R.string.fr_players));
                }
            }

            if (parent.jsonTeamArray != null && parent.outer.searchActivity.hashMap.containsKey(parent.outer.searchActivity.getString(R.string.title_teams))) {
                parent.outer.searchActivity.globalSearchFragment = (GlobalSearchFragment) parent.outer.searchActivity.pagerAdapter.getFragment(parent.outer.searchActivity.hashMap.get(parent.outer.searchActivity.getString(R.string.title_teams)));
                if (parent.outer.searchActivity.globalSearchFragment != null && parent.outer.searchActivity.globalSearchFragment.getActivity() != null) {
                    parent.outer.searchActivity.globalSearchFragment.setTeamData(parent.jsonTeamArray);
                    if (parent.jsonTeamArray.length() == 0)
                        parent.outer.searchActivity.globalSearchFragment.noLoadMore(parent.outer.searchActivity.getString(R.string.title_teams));
                    // For example, a load-more on teams that returns two teams with hasPage()
                    // false sets the team data, skips the empty check and then calls noLoadMore
                    // for the teams title.
                    if (parent.outer.searchActivity.teamBaseResponse != null && !parent.outer.searchActivity.teamBaseResponse.hasPage())
                        parent.outer.searchActivity.globalSearchFragment.noLoadMore(parent.outer.searchActivity.getString(R.string.title_teams));

                }
            }

            if (parent.jsonTournamentsArray != null && parent.outer.searchActivity.hashMap.containsKey(parent.outer.searchActivity.getString(R.string.title_tournament))) {
                parent.outer.searchActivity.globalSearchFragment = (GlobalSearchFragment) parent.outer.searchActivity.pagerAdapter.getFragment(parent.outer.searchActivity.hashMap.get(parent.outer.searchActivity.getString(R.string.title_tournament)));
                if (parent.outer.searchActivity.globalSearchFragment != null && parent.outer.searchActivity.globalSearchFragment.getActivity() != null) {

                    // Tournaments also receive the activity's isSelectTournament flag, which the
                    // other categories do not.
                    parent.outer.searchActivity.globalSearchFragment.setTournamentData(parent.jsonTournamentsArray, parent.outer.searchActivity.isSelectTournament);
                    if (parent.jsonTournamentsArray.length() == 0)
                        parent.outer.searchActivity.globalSearchFragment.noLoadMore(parent.outer.searchActivity.getString(R.string.title_tournament));
                    if (parent.outer.searchActivity.tournamentBaseResponse != null && !parent.outer.searchActivity.tournamentBaseResponse.hasPage())
                        parent.outer.searchActivity.globalSearchFragment.noLoadMore(parent.outer.searchActivity.getString(R.string.title_tournament));
                }

            }
            if (parent.jsonMatchesArray != null) {
                if (parent.outer.searchActivity.hashMap.containsKey(parent.outer.searchActivity.getString(R.string.tab_title_matches))) {
                    parent.outer.searchActivity.globalSearchFragment = (GlobalSearchFragment) parent.outer.searchActivity.pagerAdapter.getFragment(parent.outer.searchActivity.hashMap.get(parent.outer.searchActivity.getString(R.string.tab_title_matches)));
                    if (parent.outer.searchActivity.globalSearchFragment != null && parent.outer.searchActivity.globalSearchFragment.getActivity() != null) {
                        parent.outer.searchActivity.globalSearchFragment.setMatchesData(parent.jsonMatchesArray);
                        if (parent.jsonMatchesArray.length() == 0)
                            parent.outer.searchActivity.globalSearchFragment.noLoadMore(parent.outer.searchActivity.getString(R.string.tab_title_matches));
                        if (parent.outer.searchActivity.matchBaseResponse != null && !parent.outer.searchActivity.matchBaseResponse.hasPage())
                            parent.outer.searchActivity.globalSearchFragment.noLoadMore(parent.outer.searchActivity.getString(R.string.tab_title_matches));
                    }
                }

            }

            // Set on every run, whether or not any fragment received data; GlobalSearchActivity$15
            // sets the same flag itself on its empty-data and JSON-error paths.
            parent.outer.searchActivity.callLoadMore = true;
        }
    }
