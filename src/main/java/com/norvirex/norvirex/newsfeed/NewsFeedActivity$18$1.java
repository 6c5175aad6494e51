/*
 * Runs after an ad loads and updates the floating button margin of the pro club fragment inside
 * homeFragmentKt. The call is skipped when either fragment is null or not added.
 */
package com.norvirex.norvirex.newsfeed;

class NewsFeedActivity$18$1 implements Runnable {
    final /* synthetic */ NewsFeedActivity$18 this$1;

    NewsFeedActivity$18$1(NewsFeedActivity$18 this$1) {
        this.this$1 = this$1;
    }

    public void run() {
        if (this.this$1.this$0.homeFragmentKt != null && this.this$1.this$0.homeFragmentKt.isAdded() && this.this$1.this$0.homeFragmentKt.getProClubFragmentKt() != null && this.this$1.this$0.homeFragmentKt.getProClubFragmentKt().isAdded()) {
            this.this$1.this$0.homeFragmentKt.getProClubFragmentKt().updateFloatingButtonBottomMargin();
        }
    }
}
