/*
 * Callback that prepends feed items from a server response. It hides the progress bar, stores the
 * page's server date-time on the fragment, and builds MainNewsFeed items from the JSON array.
 * Items with a nonzero type that are not sponsored go to the front of the feed list. The whole
 * list is then passed to the adapter with setNewData, and the view jumps to the top.
 */
package com.norvirex.norvirex.newsfeed;

import android.view.View;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class NewsFeedFragment$29 extends CallbackAdapter
{
  public NewsFeedFragment newsFeedFragment;

  @Override
  public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse)
  {
    if (!this.newsFeedFragment.isAdded()) {
      return;
    }
    // The progress bar is hidden before the error check, so it also goes away when the request
    // fails.
    this.newsFeedFragment.progressBar.setVisibility(View.GONE);
    if (errorResponse != null)
    {
      Logger.d("err " + errorResponse);
      return;
    }
    try
    {
      ArrayList<MainNewsFeed> list = new ArrayList<>();
      JSONArray jsonArray = baseResponse.getJsonArray();
      Logger.json(jsonArray.toString());
      // The server time is stored before the loop, so it changes even if parsing a later item
      // throws and nothing is prepended.
      NewsFeedFragment.setServerDateTime(this.newsFeedFragment, baseResponse.getPage().getServerdatetime());
      for (int i = 0; i < jsonArray.length(); i++)
      {
        JSONObject jsonObject = jsonArray.getJSONObject(i);
        MainNewsFeed feed = new MainNewsFeed(this.newsFeedFragment.getActivity(), jsonObject);
        feed.setListItem(this.newsFeedFragment);
        if ((feed.getItemType() != 0) && (feed.getIsSponsored() == 0)) {
          list.add(feed);
        }
      }
      // headerView is hidden even when no item passed the filter.
      this.newsFeedFragment.headerView.setVisibility(View.GONE);
      this.newsFeedFragment.newsFeedsList.addAll(0, list);
      NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment).setNewData(this.newsFeedFragment.newsFeedsList);
      this.newsFeedFragment.recyclerViewNewsFeed.scrollToPosition(0);
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
