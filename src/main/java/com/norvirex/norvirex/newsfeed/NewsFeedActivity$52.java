/*
 * Callback that refreshes the pro or non-pro side view for the user captured at construction, on
 * success and on error alike, so the view is redrawn whatever the request's outcome.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.marketplace.OnCallBackResponse;
import com.norvirex.norvirex.model.User;

class NewsFeedActivity$52 implements OnCallBackResponse {
	public NewsFeedActivity$52(NewsFeedActivity this$0,User currentUser){
		this.this$0 = this$0;
		this.val$user = currentUser;
	}

	@Override
	public void doOnSuccess(Object result) {
		this$0.setProNonProSideView(val$user);
	}

	@Override
	public void doOnError(Object errorMessage) {
		this$0.setProNonProSideView(val$user);
	}

	public final NewsFeedActivity this$0;
	public final User val$user;
}
