/*
 * Picks the starting tab from two strings read through NewsFeedActivity.access$1000 and
 * access$1100. HOME acts only for PRO_CLUB, and WATCH opens fragment 0 plus the highlights tab.
 * MY_CRICKET routes to one of four sub-tabs or to its own tab, and ECOSYSTEM calls access$1200.
 * Any other first value reopens activeFragmentTabType when isResetup is set, else fragment 0.
 */
package com.norvirex.norvirex.newsfeed;

class NewsFeedActivity$17 implements Runnable {
    final /* synthetic */ NewsFeedActivity this$0;

    NewsFeedActivity$17(NewsFeedActivity this$0) {
        this.this$0 = this$0;
    }

    public void run() {
        try {
            // Every comparison ignores case. A null from either accessor throws, the catch below
            // prints it, and the tab stays as it was.
            if (NewsFeedActivity.access$1000(this.this$0).equalsIgnoreCase("HOME")) {
                // HOME with any other second value does nothing, leaving the current tab shown.
                if (NewsFeedActivity.access$1100(this.this$0).equalsIgnoreCase("PRO_CLUB")) {
                    this.this$0.setProClubTab();
                }
            } else if (NewsFeedActivity.access$1000(this.this$0).equalsIgnoreCase("WATCH")) {
                this.this$0.setFragment(0, false);
                this.this$0.setHighlightsTab();
            } else if (NewsFeedActivity.access$1000(this.this$0).equalsIgnoreCase("MY_CRICKET")) {
                if (NewsFeedActivity.access$1100(this.this$0).equalsIgnoreCase("MY_MATCHES")) {
                    this.this$0.setMyMatchesTab();
                } else if (NewsFeedActivity.access$1100(this.this$0).equalsIgnoreCase("MY_TOURNAMENTS")) {
                    this.this$0.setMyTournamentsTab();
                } else if (NewsFeedActivity.access$1100(this.this$0).equalsIgnoreCase("MY_TEAMS")) {
                    this.this$0.setMyTeamsTab();
                } else if (NewsFeedActivity.access$1100(this.this$0).equalsIgnoreCase("SHOTS")) {
                    this.this$0.setMyHighlightsTab();
                } else {
                    NewsFeedActivity newsFeedActivity = this.this$0;
                    // access$700 turns a tab type name into the value setFragment takes; an
                    // unmatched second value falls back to the MY_CRICKET tab itself.
                    newsFeedActivity.setFragment(NewsFeedActivity.access$700(newsFeedActivity, "MY_CRICKET"), false);
                }
            } else if (NewsFeedActivity.access$1000(this.this$0).equalsIgnoreCase("ECOSYSTEM")) {
                NewsFeedActivity.access$1200(this.this$0);
            } else if (this.this$0.isResetup) {
                NewsFeedActivity newsFeedActivity2 = this.this$0;
                newsFeedActivity2.setFragment(NewsFeedActivity.access$700(newsFeedActivity2, newsFeedActivity2.activeFragmentTabType), false);
            } else {
                this.this$0.setFragment(0, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
