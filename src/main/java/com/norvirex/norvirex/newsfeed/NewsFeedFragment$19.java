/*
 * API callback for loading one page of the news feed. On success it parses each JSON item into a
 * MainNewsFeed and keeps only items with a nonzero item type that are not sponsored. A first page
 * (page is null) rebuilds the adapter; a later page replaces the adapter data or appends to it,
 * depending on isRefresh. It saves the server date-time and, for the first page, caches the raw
 * JSON in preferences. On failure it clears the loading flag, hides the progress bar and stops the
 * swipe refresh, and shows an error state if no items are loaded yet.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedFragment$19 extends CallbackAdapter {
    /**
     * True when the load came from a refresh; for later pages it decides between replacing and
     * appending the data.
     */
    public final boolean val$isRefresh;
    /**
     * Null means the first page, for which the adapter is built from scratch.
     */
    public final Long val$page;
    public final NewsFeedFragment this$0;

    public NewsFeedFragment$19(NewsFeedFragment newsFeedFragment, boolean isRefresh, Long page) {
        this.this$0 = newsFeedFragment;
        this.val$isRefresh = isRefresh;
        this.val$page = page;
    }

    public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
        // Views and the activity of a detached fragment are never touched.
        if (this.this$0.isAdded()) {
            this.this$0.recyclerViewNewsFeed.setVisibility(View.VISIBLE);
            this.this$0.progressBar.setVisibility(View.GONE);
            this.this$0.headerView.setVisibility(View.GONE);
            if (error == null) {
                List<MainNewsFeed> list = new ArrayList<>();
                try {
                    JSONArray jsonArray = baseResponse.getJsonArray();
                    Logger.d(jsonArray.toString());
                    // The server date-time is kept in the fragment and in app preferences under
                    // key_server_date_time, but only when the response carries page info.
                    if (baseResponse.getPage() != null) {
                        NewsFeedFragment.setServerDateTime(this.this$0, baseResponse.getPage().getServerdatetime());
                        PreferenceUtil.getInstance(this.this$0.getActivity(), AppConstants.APP_PREF).putLong("key_server_date_time", NewsFeedFragment.getServerDateTime(this.this$0));
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MainNewsFeed newsFeed = new MainNewsFeed(this.this$0.getActivity(), jsonObject);
                        // Each item gets the fragment as its list-item callback.
                        newsFeed.setListItem(this.this$0);
                        // An item is kept only when itemType != 0 and isSponsored == 0; e.g. type
                        // 5 with sponsored 0 is kept, while type 5 with sponsored 1, or type 0, is
                        // dropped.
                        if (!(newsFeed.getItemType() == 0 || newsFeed.getIsSponsored() != 0)) {
                            list.add(newsFeed);
                        }
                    }
                    if (this.val$page == null) {
                        // A first page clears the shared list and caches the raw JSON array, not
                        // the filtered items, under pref_news_feed_data.
                        this.this$0.newsFeedsList.clear();
                        PreferenceUtil.getInstance(this.this$0.getActivity(), AppConstants.APP_PREF).putString("pref_news_feed_data", jsonArray.toString());
                        this.this$0.baseResponse = baseResponse;
                        this.this$0.newsFeedsList.addAll(list);
                        // A fresh adapter is built over newsFeedsList on every first-page load.
                        // Its view pager, footer, stable ids, load-more, lifecycle and a
                        // first-only load animation of type 3 are set before the adapter is
                        // attached.
                        NewsFeedFragment.setNewsFeedAdapter(this.this$0, new NewsFeedAdapter(this.this$0.getActivity(), this.this$0, this.this$0.newsFeedsList));
                        if (this.this$0.fragmentKt != null) {
                            NewsFeedFragment.getNewsFeedAdapter(this.this$0).viewPager = this.this$0.fragmentKt.getViewPager2();
                        }
                        NewsFeedFragment.getNewsFeedAdapter(this.this$0).addFooterView(NewsFeedFragment.getFooterView(this.this$0));
                        NewsFeedFragment.getNewsFeedAdapter(this.this$0).setHasStableIds(true);
                        NewsFeedFragment.getNewsFeedAdapter(this.this$0).setEnableLoadMore(true);
                        NewsFeedFragment.getNewsFeedAdapter(this.this$0).lifecycle = this.this$0.getLifecycle();
                        NewsFeedFragment.getNewsFeedAdapter(this.this$0).isFirstOnly(true);
                        NewsFeedFragment.getNewsFeedAdapter(this.this$0).openLoadAnimation(3);
                        this.this$0.recyclerViewNewsFeed.setAdapter(NewsFeedFragment.getNewsFeedAdapter(this.this$0));
                        // The load-more listener is registered after setAdapter, with the fragment
                        // itself as the listener.
                        NewsFeedFragment.getNewsFeedAdapter(this.this$0).setOnLoadMoreListener(this.this$0, this.this$0.recyclerViewNewsFeed);
                        // If the response has no page info, load-more ends at once because there
                        // is no next page to ask for.
                        if (!(this.this$0.baseResponse == null || this.this$0.baseResponse.hasPage())) {
                            NewsFeedFragment.getNewsFeedAdapter(this.this$0).loadMoreEnd(true);
                        }
                        // Refresh state is reset only for loads started by a refresh.
                        if (this.val$isRefresh) {
                            NewsFeedFragment.updateRefreshState(this.this$0, false);
                        }
                    } else {
                        this.this$0.baseResponse = baseResponse;
                        if (this.val$isRefresh) {
                            // A refresh of a later page clears both the adapter data and the list,
                            // replaces them with the new items and re-enables load-more.
                            NewsFeedFragment.getNewsFeedAdapter(this.this$0).getData().clear();
                            this.this$0.newsFeedsList.clear();
                            this.this$0.newsFeedsList.addAll(list);
                            NewsFeedFragment.getNewsFeedAdapter(this.this$0).setNewData(list);
                            NewsFeedFragment.getNewsFeedAdapter(this.this$0).setEnableLoadMore(true);
                            NewsFeedFragment.updateRefreshState(this.this$0, false);
                        } else {
                            // A plain next-page load appends to the adapter and completes the
                            // current load-more.
                            NewsFeedFragment.getNewsFeedAdapter(this.this$0).addData(list);
                            NewsFeedFragment.getNewsFeedAdapter(this.this$0).loadMoreComplete();
                        }
                        // Load-more ends when the page info reports next page 0; e.g.
                        // getNextPage() 3 keeps loading, while 0 stops it.
                        if (!(this.this$0.baseResponse == null || !this.this$0.baseResponse.hasPage() || this.this$0.baseResponse.getPage().getNextPage() != 0)) {
                            NewsFeedFragment.getNewsFeedAdapter(this.this$0).loadMoreEnd(true);
                        }
                    }
                    // The first-page flag is set only when parsing succeeds.
                    NewsFeedFragment.setFirstPageLoaded(this.this$0, true);
                    NewsFeedFragment.setLoading(this.this$0, false);
                    this.this$0.progressBar.setVisibility(View.GONE);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // The adapter can still be null when a first page fails, so load-more is
                    // completed only if an adapter exists.
                    NewsFeedFragment.setLoading(this.this$0, false);
                    if (NewsFeedFragment.getNewsFeedAdapter(this.this$0) != null) {
                        NewsFeedFragment.getNewsFeedAdapter(this.this$0).loadMoreComplete();
                    }
                    this.this$0.progressBar.setVisibility(View.GONE);
                    this.this$0.mSwipeRefreshLayout.setRefreshing(false);
                    CommonUtilsKt.showBottomErrorBar(this.this$0.getActivity(), this.this$0.getString(R.string.something_wrong));
                } catch (Exception e) {
                    // Any other exception gets the same cleanup and generic error as a JSON
                    // failure.
                    e.printStackTrace();
                    NewsFeedFragment.setLoading(this.this$0, false);
                    if (NewsFeedFragment.getNewsFeedAdapter(this.this$0) != null) {
                        NewsFeedFragment.getNewsFeedAdapter(this.this$0).loadMoreComplete();
                    }
                    this.this$0.progressBar.setVisibility(View.GONE);
                    this.this$0.mSwipeRefreshLayout.setRefreshing(false);
                    CommonUtilsKt.showBottomErrorBar(this.this$0.getActivity(), this.this$0.getString(R.string.something_wrong));
                }
                // On the success path this is where the swipe refresh stops; each catch stops it
                // on its own.
                this.this$0.mSwipeRefreshLayout.setRefreshing(false);
                return;
            }
            // The first-page flag is also set on the error path, together with the same loading
            // and progress cleanup.
            NewsFeedFragment.setFirstPageLoaded(this.this$0, true);
            NewsFeedFragment.setLoading(this.this$0, false);
            this.this$0.progressBar.setVisibility(View.GONE);
            this.this$0.mSwipeRefreshLayout.setRefreshing(false);
            // The adapter is null when the very first load fails, so load-more is re-enabled only
            // if an adapter exists.
            if (NewsFeedFragment.getNewsFeedAdapter(this.this$0) != null) {
                NewsFeedFragment.getNewsFeedAdapter(this.this$0).setEnableLoadMore(true);
            }
            // Error code 1998 shows no error bar; every other code shows the server message.
            if (error.getCode() != 1998) {
                CommonUtilsKt.showBottomErrorBar(this.this$0.getActivity(), error.getMessage());
            }
            this.this$0.headerView.setVisibility(View.GONE);
            // The full error state appears only when the list is empty, so a failed later page
            // keeps the feed that is already loaded.
            if (this.this$0.newsFeedsList.size() == 0) {
                NewsFeedFragment.showErrorState(this.this$0, true, this.val$isRefresh);
            }
        }
    }
}
