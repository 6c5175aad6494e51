/*
 * Callback for the personalised feed request. It builds MainNewsFeed items from the JSON array,
 * keeps those with a nonzero item type, and merges each one into the fragment's feed list at the
 * position the item carries. isUpdate chooses between replacing the entry at that position and
 * inserting before it. A type 54 card at index 0 pushes the target one further down. Type 10 items
 * also store their suggested type in suggestedTypeForFindFriend.
 */
package com.norvirex.norvirex.newsfeed;

import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.MainNewsFeed;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

class NewsFeedFragment$28 extends CallbackAdapter
{
  public final NewsFeedFragment newsFeedFragment;
  /**
   * True to overwrite the entries already at the target positions, false to insert the new items
   * before them.
   */
  public final boolean isUpdate;

  public NewsFeedFragment$28(NewsFeedFragment newsFeedFragment, boolean isUpdate)
  {
    this.newsFeedFragment = newsFeedFragment;
    this.isUpdate = isUpdate;
  }

  @Override
  public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse)
  {
    if (!this.newsFeedFragment.isAdded()) {
      return;
    }
    if (errorResponse != null)
    {
      Logger.d("getPersonalisedFeed err " + errorResponse);
      return;
    }
    try
    {
      JSONArray jsonArray = baseResponse.getJsonArray();
      Logger.d("getPersonalisedFeed response " + jsonArray);
      ArrayList<MainNewsFeed> list = new ArrayList<>();
      // A null or empty array leaves the list empty, so nothing is merged and the adapter is not
      // refreshed.
      if ((jsonArray != null) && (jsonArray.length() > 0))
      {
        for (int i = 0; i < jsonArray.length(); i++)
        {
          MainNewsFeed feed = new MainNewsFeed(this.newsFeedFragment.getActivity(), jsonArray.getJSONObject(i));
          feed.setListItem(this.newsFeedFragment);
          if (feed.getItemType() != 0) {
            list.add(feed);
          }
          // When several items have type 10, the last one's suggested type is the one kept.
          if (feed.getItemType() == 10) {
            this.newsFeedFragment.suggestedTypeForFindFriend = feed.getSuggestedType();
          }
        }
      }
      if (list.size() > 0)
      {
        // Items are merged in array order, so each insert shifts the entries that later targets
        // point at. For example, inserting at 2 and then at 5 lands the second item relative to
        // the list as already grown by the first.
        for (int i = 0; i < list.size(); i++)
        {
          // Positions are shifted by one while the header list is shown
          int position = list.get(i).getPosition() + ((NewsFeedFragment.getHeaderList(this.newsFeedFragment) != null
                  && NewsFeedFragment.getHeaderList(this.newsFeedFragment).size() > 0) ? 1 : 0);
          // The server position is shifted by one while header items exist, e.g. 3 becomes 4. When
          // the list is no longer than that target, the item is appended rather than inserted
          // or replaced.
          if (this.newsFeedFragment.newsFeedsList.size() <= position)
          {
            this.newsFeedFragment.newsFeedsList.add(list.get(i));
          }
          else if ((this.newsFeedFragment.newsFeedsList.size() > 0)
                  && (this.newsFeedFragment.newsFeedsList.get(0).getItemType() == 54))
          {
            // Skip the pro card at the top of the feed
            if (this.isUpdate)
            {
              // Example: with the card at index 0, the header shown and a server position of 3,
              // position becomes 4 and then 5. Reaching this branch means the list holds at least
              // 5 entries. If it holds exactly 5, the item is appended; otherwise entry 5 is
              // replaced.
              position++;
              if (position < this.newsFeedFragment.newsFeedsList.size()) {
                this.newsFeedFragment.newsFeedsList.set(position, list.get(i));
              } else {
                this.newsFeedFragment.newsFeedsList.add(list.get(i));
              }
            }
            else
            {
              // No bound check is needed here. position was below size, so position + 1 is at most
              // size, which add(index, element) accepts.
              position++;
              this.newsFeedFragment.newsFeedsList.add(position, list.get(i));
            }
          }
          else if (this.isUpdate) {
            // With no card at index 0, the entry at the shifted position is overwritten on update;
            // otherwise the new item is inserted before it.
            this.newsFeedFragment.newsFeedsList.set(position, list.get(i));
          } else {
            this.newsFeedFragment.newsFeedsList.add(position, list.get(i));
          }
        }
        // Scrolling to the top and refreshing happen once, after all merges, and only when the
        // adapter exists and already holds data.
        if ((NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment) != null)
                && (NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment).getData().size() > 0))
        {
          this.newsFeedFragment.recyclerViewNewsFeed.smoothScrollToPosition(0);
          NewsFeedFragment.getNewsFeedAdapter(this.newsFeedFragment).notifyDataSetChanged();
        }
      }
    }
    catch (JSONException e)
    {
      e.printStackTrace();
    }
  }
}
