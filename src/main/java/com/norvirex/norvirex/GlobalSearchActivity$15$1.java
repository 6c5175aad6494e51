/*
 * Timer task that holds the four result arrays of one search response. When the timer fires, it
 * posts GlobalSearchActivity$15$1$1 to the activity's UI thread to deliver them to the fragments.
 */
package com.norvirex.norvirex;

import java.util.TimerTask;

import org.json.JSONArray;

class GlobalSearchActivity$15$1 extends TimerTask {
            public final GlobalSearchActivity$15 outer;
            public final JSONArray jsonPlayerArray;
            public final JSONArray jsonTeamArray;
            public final JSONArray jsonTournamentsArray;
            public final JSONArray jsonMatchesArray;
            public GlobalSearchActivity$15$1(GlobalSearchActivity$15 outer, JSONArray jsonPlayerArray, JSONArray jsonTeamArray, JSONArray jsonTournamentsArray, JSONArray jsonMatchesArray) {
            this.outer = outer;
            this.jsonPlayerArray = jsonPlayerArray;
            this.jsonTeamArray = jsonTeamArray;
            this.jsonTournamentsArray = jsonTournamentsArray;
            this.jsonMatchesArray = jsonMatchesArray;
            }
            @Override
            public void run() {


               // Timer runs its tasks on a background thread, while Android views and fragments
               // must be touched on the main thread, so the work is posted with runOnUiThread.
               outer.searchActivity.runOnUiThread(new GlobalSearchActivity$15$1$1(this));

            }
        }
