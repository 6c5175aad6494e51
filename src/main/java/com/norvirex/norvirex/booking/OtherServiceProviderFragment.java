/*
 * Shows a paged, pull-to-refresh list of service providers for one ecosystem type, loaded from the
 * API and filtered by a city-id string and an optional sort value. onViewCreated starts the first
 * load, and onRefresh, callFilterCities, onSortByFilter and filterClicked reload from the first
 * page. onLoadMoreRequested reads the next page and datetime from the last stored response. The
 * loadmore and loadingData flags stop requests from overlapping, and itemArrayList backs the
 * adapter across refreshes. It also inserts an optional banner-ad row, reports view and click
 * impressions, and shows an empty state whose button resets the filter.
 */
package com.norvirex.norvirex.booking;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.EcoSystemModel;
import com.norvirex.norvirex.model.OtherServiceProviderModel;
import com.norvirex.norvirex.model.TitleValueModel;
import com.norvirex.norvirex.newsfeed.NewsFeedActivity;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives load-more callbacks from the list adapter, swipe refreshes from the layout, the chosen
 * value from the sort dialog, and item-view events passed in as the adapter's impression listener.
 */
public class OtherServiceProviderFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, SortByDialogFragmentKt.SortByListener, ImpressionListener {
  @BindView(R.id.swipeLayout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.txtError)
  TextView txt_error;
  @BindView(R.id.tvCount)
  TextView tvCount;
  @BindView(R.id.lnrTop)
  LinearLayout lnrTop;
  @BindView(R.id.ivImage)
  ImageView ivImage;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.tvDetail)
  TextView tvDetail;
  @BindView(R.id.btnAction)
  Button btnAction;
  @BindView(R.id.btnActionTwo)
  Button btnActionTwo;
  @BindView(R.id.viewEmpty)
  View viewEmpty;
  @BindView(R.id.txt_tour_title)
  TextView txtContactTitle;
  @BindView(R.id.btn_contact)
  TextView btnContact;
  @BindView(R.id.lnr_btm)
  LinearLayout lnr_btm;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;
  @BindView(R.id.layRoot)
  RelativeLayout layRoot;
  @BindView(R.id.tvTitleTwo)
  TextView tvTitleTwo;
  @BindView(R.id.tvSort)
  TextView tvSort;

  @BindView(R.id.rvMatches)
  RecyclerView recyclerView;
  /**
   * Last successful list response; its page info and total count drive paging and the count
   * header.
   */
  public BaseResponse baseResponse;
  public OtherServiceProviderAdapter otherServiceProviderAdapter;
  public ArrayList<OtherServiceProviderModel> itemArrayList;
  /**
   * loadmore is false until the first response arrives and again while a request is pending.
   * loadingData is true only while a list request is in flight. onRefresh and onLoadMoreRequested
   * check both before starting another call.
   */
  public boolean loadmore, loadingData = false;
  /**
   * Sort options cached after the first fetch, so tapping sort again opens the dialog without
   * another request.
   */
  public ArrayList<TitleValueModel> sortByData = new ArrayList<>();
  public EcoSystemModel ecoSystemModel;
  public String cityIds;
  /**
   * userCity is the fallback used when callFilterCities gets empty ids. selectedSortBy stays empty
   * until the user picks an option, and is sent with every list request.
   */
  public String userCity = "1", selectedSortBy = "";

  public OtherServiceProviderFragment() {
    // Required empty public constructor
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
  }

  @Override public View onCreateView(LayoutInflater inflater,
                                     ViewGroup container, Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.fragment_matches_live, container, false);
    // Must run before any bound view is touched below.
    ButterKnife.bind(this, view);
    FirebaseHelper.getInstance(getActivity());
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setPadding(8, 0, 8, 8);
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);

    // Created before any request, because the response handler fills this list and hands it to the
    // adapter.
    itemArrayList = new ArrayList<>();
    lnr_btm.setVisibility(View.GONE);
    emptyViewVisibility(false, "");
    txtContactTitle.setText(getActivity().getString(R.string.are_commentator));
    btnContact.setText(getString(R.string.register));

    // Only rows whose item type equals DEFAULT open the details screen; other rows ignore taps. A
    // click impression is sent first, then the provider id is passed as "ecosystemId".
    recyclerView.addOnItemTouchListener(new OnItemClickListener() {
      @Override
      public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (otherServiceProviderAdapter != null && !otherServiceProviderAdapter.getData().isEmpty() && position >= 0) {

          if (getActivity() == null) {
            return;
          }

          OtherServiceProviderModel matchesModel = otherServiceProviderAdapter.getData().get(position);
          if (matchesModel.getItemType() == OtherServiceProviderModel.CREATOR.getDEFAULT()) {
            impressionApiCall("NEWS_FEED_CLICK", matchesModel);
            Intent intent = new Intent(getActivity(), OtherServiceProviderDetailsActivityKt.class);
            intent.putExtra("ecosystemId", matchesModel.getServiceProviderId());
            startActivity(intent);
          }
        }
      }

      @Override
      public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (otherServiceProviderAdapter != null) {
          OtherServiceProviderModel matchesModel = otherServiceProviderAdapter.getData().get(position);
          if (view.getId() == R.id.img_pic) {
            Utils.showFullImage(getActivity(), matchesModel.getLogo());
          }
        }
      }
    });

    if (!NorviRex.getApp().isGuestUser() && (NorviRex.getApp().getCurrentUser().getCityId() != -1 || NorviRex.getApp().getCurrentUser().getCityId() != 0)) {
      userCity = "-1";
    }

    // cityIds starts from userCity; later loads overwrite it with whatever ids they request.
    cityIds = userCity;

    bindWidgetEventHandler();
    layRoot.setBackgroundResource(R.color.grayscale10);

    return view;
  }

  private void bindWidgetEventHandler() {
    // The first tap fetches the sort options, which then opens the dialog; later taps reuse the
    // cached list.
    tvSort.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if (sortByData.size() > 0) {
          openSortBy();
        } else {
          getSortByFilterData();
        }
      }
    });
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The city comes from the saved ecosystem city first. If that reads 0, it falls back to the
    // current user's city, or to pref_city_id when there is no user. Example: saved 0 and user
    // city 5 gives a first request for "5".
    int cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("key_eco_system_city_id");
    if (cityId == 0) {
      if (NorviRex.getApp().getCurrentUser() != null) {
        cityId = NorviRex.getApp().getCurrentUser().getCityId();
      } else {
        cityId = PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getInteger("pref_city_id");
      }
    }
    getLiveStreamProviderData(null, null, false, String.valueOf(cityId));
  }

  /**
   * An empty argument falls back to userCity. The list is hidden behind the progress bar until the
   * response handler shows it again, and refresh=true replaces the existing rows.
   */
  public void callFilterCities(String cityIds) {
    if (Utils.isEmptyString(cityIds)) {
      this.cityIds = userCity;
    } else {
      this.cityIds = cityIds;
    }

    progressBar.setVisibility(View.VISIBLE);
    recyclerView.setVisibility(View.GONE);
    getLiveStreamProviderData(null, null, true, this.cityIds);
  }


  /**
   * page is null for the first page; later pages pass the next page number and the datetime from
   * the previous response. Nothing is requested while ecoSystemModel is null. The ids are stored
   * so refresh and paging reuse them.
   */
  public void getLiveStreamProviderData(final Long page, Long datetime, final boolean refresh, final String cityIds) {
    if (ecoSystemModel == null) {
      return;
    }
    this.cityIds = cityIds;
    // Because loadmore is false only before the first response, the full progress bar appears on
    // the initial load. Later loads rely on the swipe spinner or the adapter's load-more footer.
    if (!loadmore) {
      progressBar.setVisibility(View.VISIBLE);
    }

    loadmore = false;
    loadingData = true;
    emptyViewVisibility(false, "");

    // An empty city string is sent as "-1".
    ApiCallManager.enqueue("getOtherServiceProviderList", NorviRex.apiClient.getOtherServiceProviderList(Utils.udid(getActivity()),
        NorviRex.getApp().getAccessToken(), Utils.isEmptyString(cityIds) ? "-1" : cityIds, ecoSystemModel.typeText, selectedSortBy, page, datetime), new CallbackAdapter() {
      @Override public void onApiResponse(ErrorResponse err, BaseResponse baseResponseData) {
        // Responses that arrive after the fragment is detached are dropped, since the bound views
        // may no longer exist.
        if (!isAdded()) return;

        progressBar.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        if (err == null) {
          baseResponse = baseResponseData;
          // Only a first-page response updates the count header.
          if (page == null) {
            setCommentatorCount();
          }
          ArrayList<OtherServiceProviderModel> itemsData = new ArrayList<>();
          // The Gson array is re-parsed as org.json, and each object is mapped to a model with
          // Gson; a malformed payload is caught below.
          JsonArray jsonArray = (JsonArray) baseResponseData.getData();

          try {

            JSONArray data = new JSONArray(jsonArray.toString());
            Logger.d("getOtherServiceProviderList " + baseResponseData);
            Gson gson = new Gson();

            if (data.length() > 0) {
              for (int i = 0; i < data.length(); i++) {
                JSONObject playerObj = data.optJSONObject(i);
                OtherServiceProviderModel matchesModel = gson.fromJson(playerObj.toString(), OtherServiceProviderModel.class);
                itemsData.add(matchesModel);
              }
              // The first non-empty result builds the adapter around itemArrayList. If that
              // response has no page info, paging is closed immediately.
              if (otherServiceProviderAdapter == null) {
                itemArrayList.addAll(itemsData);
                otherServiceProviderAdapter = new OtherServiceProviderAdapter(requireContext(), R.layout.raw_book_umpire, itemArrayList, OtherServiceProviderFragment.this);
                otherServiceProviderAdapter.setEnableLoadMore(true);
                addBannerAds();
                recyclerView.setAdapter(otherServiceProviderAdapter);
                otherServiceProviderAdapter.setOnLoadMoreListener(OtherServiceProviderFragment.this, recyclerView);
                if (baseResponse != null && !baseResponse.hasPage()) {
                  otherServiceProviderAdapter.loadMoreEnd(true);
                }
              } else {
                // A refresh replaces all rows and re-inserts the banner. A page load appends rows
                // and closes the load-more footer.
                if (refresh) {
                  otherServiceProviderAdapter.getData().clear();

                  itemArrayList.clear();
                  itemArrayList.addAll(itemsData);
                  addBannerAds();
                  otherServiceProviderAdapter.setNewData(itemArrayList);
                  otherServiceProviderAdapter.setEnableLoadMore(true);
                } else {
                  otherServiceProviderAdapter.addData(itemsData);
                  otherServiceProviderAdapter.loadMoreComplete();
                }

                // A next page of 0 means there are no more pages, so the footer switches to its
                // end state.
                if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                  otherServiceProviderAdapter.loadMoreEnd(true);
                }
              }
            } else {
              // An empty refresh clears the old rows. An empty page ends paging after one second
              // through the adapter null check.
              if (refresh && otherServiceProviderAdapter != null) {
                otherServiceProviderAdapter.getData().clear();
                itemArrayList.clear();
                otherServiceProviderAdapter.setNewData(itemArrayList);
              }
              if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                new Handler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                    if (otherServiceProviderAdapter != null) {
                      otherServiceProviderAdapter.loadMoreEnd(true);
                    }
                  }
                }, 1000);
              }
            }
          } catch (JSONException e) {
            e.printStackTrace();
          }
          // Every successful response stops the swipe spinner, reopens paging and toggles the
          // empty view on whether any rows remain.
          mSwipeRefreshLayout.setRefreshing(false);
          loadmore = true;
          if (otherServiceProviderAdapter == null || otherServiceProviderAdapter.getData().size() == 0) {
            emptyViewVisibility(true, getString(R.string.error_book_ground));
          } else {
            emptyViewVisibility(false, "");
          }

          loadingData = false;
        } else {
          loadmore = true;
          loadingData = false;
          Logger.d("getOtherServiceProviderList err " + err);
          mSwipeRefreshLayout.setRefreshing(false);

          // On a failed pull-to-refresh the old rows are cleared, so the empty-state checks below
          // see an empty list.
          if (refresh && otherServiceProviderAdapter != null) {//pull to refresh
            otherServiceProviderAdapter.getData().clear();
            itemArrayList.clear();
          }
          if (otherServiceProviderAdapter != null && otherServiceProviderAdapter.getData().size() > 0) {
            otherServiceProviderAdapter.loadMoreComplete();
          }
          if (itemArrayList.size() <= 0) {

            // A failed first page with no rows and a specific city triggers the reset button.
            // Example: cityIds "12" fails, filterClicked reloads with "-1", and if that also fails
            // the ids equal "-1", so the error message is shown instead of looping.
            if (page == null && !Utils.isEmptyString(cityIds) && !cityIds.equals("-1")) {
              btnAction.callOnClick();
            } else {
              emptyViewVisibility(true, err.getMessage());
              recyclerView.setVisibility(View.GONE);
            }
          }
        }
      }
    });
  }

  /**
   * Inside BookingFragmentHome the total is handed to the parent with the current ecosystem;
   * otherwise this fragment shows its own header, hiding the count when it is 0.
   */
  private void setCommentatorCount() {
    if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
      ((BookingFragmentHome) getParentFragment()).setCountValue(baseResponse.getTotalCount(), ecoSystemModel);
    } else {
      lnrTop.setVisibility(View.VISIBLE);
      if (baseResponse != null && baseResponse.getTotalCount() > 0) {
        tvCount.setVisibility(View.VISIBLE);
        tvCount.setText(getString(R.string.organizers_count, String.valueOf(baseResponse.getTotalCount())));
      } else {
        tvCount.setVisibility(View.INVISIBLE);
      }
    }
  }

  /**
   * Callers include API callbacks, so it returns when detached. When shown, the empty view gets a
   * 10-pixel top margin and btnAction becomes the reset-filter button that filterClicked handles.
   */
  private void emptyViewVisibility(boolean isVisible, String message) {
    if (!isAdded()) {
      return;
    }
    if (!isVisible) {
      viewEmpty.setVisibility(View.GONE);
      return;
    }

    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewEmpty.getLayoutParams();
    layoutParams.setMargins(0, 10, 0, 0);
    viewEmpty.setLayoutParams(layoutParams);

    viewEmpty.setVisibility(View.VISIBLE);
    ivImage.setVisibility(View.VISIBLE);
    ivImage.setImageResource(R.drawable.ecosystem_blank_state);
    tvTitle.setText(message);
    tvDetail.setVisibility(View.GONE);

    btnAction.setVisibility(View.VISIBLE);
    btnAction.setText(getString(R.string.reset_filter));
  }


  /**
   * A next page is fetched only when no request is running, a response has completed and the
   * stored page reports another page. Otherwise the footer is ended after 1.5 seconds if no
   * request is pending.
   */
  @Override
  public void onLoadMoreRequested() {
    if (!loadingData && loadmore) {
      if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
        getLiveStreamProviderData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false, cityIds);
        return;
      }
    }
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        if (loadmore) {
          otherServiceProviderAdapter.loadMoreEnd(true);
        }
      }
    }, 1500);
  }

  @OnClick(R.id.btn_contact)
  public void contactUsClicked() {
    if (NorviRex.getApp().isGuestUser()) {
      CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
      return;
    }
    if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
      ((BookingActivity) getActivity()).registerTournament();
    } else if (getActivity() != null && getActivity() instanceof NewsFeedActivity && isAdded()) {
      ((NewsFeedActivity) getActivity()).registerTournament();
    }
  }

  @OnClick(R.id.btnAction)
  public void filterClicked() {
    if (getActivity() != null && getActivity() instanceof BookingActivity && isAdded()) {
      ((BookingActivity) getActivity()).filterOrganizer = "";
      ((BookingActivity) getActivity()).updateFilterCount(0);
      getLiveStreamProviderData(null, null, false, "-1");
    } else if (getParentFragment() != null && getParentFragment() instanceof BookingFragmentHome && isAdded()) {
      ((BookingFragmentHome) getParentFragment()).filterOtherServiceProvider = "";
      ((BookingFragmentHome) getParentFragment()).updateFilterCount(0, 0);
      getLiveStreamProviderData(null, null, false, "-1");
    }
  }

  @Override
  public void onRefresh() {
    if (!loadingData) {
      getLiveStreamProviderData(null, null, true, cityIds);
    }
  }

  @OnClick(R.id.btnActionTwo)
  public void registerClicked() {
    if (NorviRex.getApp().isGuestUser()) {
      CommonUtilsKt.showBottomWarningBar(getActivity(), getString(R.string.please_login_msg));
      return;
    }
    Intent intent = new Intent(getActivity(), AddCommentatorActivityKt.class);
    startActivity(intent);
  }

  /**
   * A blocking progress dialog covers the request. It is hidden before the attached check so it is
   * dismissed even when the fragment has gone.
   */
  public void getSortByFilterData() {
    final Dialog dialog = Utils.showProgress(getActivity(), true);

    ApiCallManager.enqueue("getEcosystemSortByList", NorviRex.apiClient.getEcosystemSortByList(Utils.udid(getActivity()),
        NorviRex.getApp().getAccessToken(), "OTHER_SERVICE_PROVIDER"), new CallbackAdapter() {
      @Override public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
        Utils.hideProgress(dialog);
        if (!isAdded()) return;

        if (err == null) {
          try {
            JSONArray data = baseResponse.getJsonArray();
            Logger.d("", "getEcosystemSortByList: " + data);

            // Cleared first so repeated fetches do not duplicate options.
            sortByData.clear();

            for (int i = 0; i < data.length(); i++) {
              String title = data.getJSONObject(i).optString("title");
              String value = data.getJSONObject(i).optString("value");
              sortByData.add(new TitleValueModel(title, value));
            }

            openSortBy();
          } catch (JSONException e) {
            e.printStackTrace();
          }
        } else {
          Logger.d("err " + err);
          CommonUtilsKt.showBottomErrorBar(getActivity(), err.getMessage());
        }
      }
    });
  }

  /**
   * The dialog receives the cached options and the current selection so it can mark the active
   * choice; it is shown through the child fragment manager.
   */
  private void openSortBy() {
    FragmentManager fm = getChildFragmentManager();
    SortByDialogFragmentKt dialogFragment = SortByDialogFragmentKt.Companion.newInstance();
    int style = DialogFragment.STYLE_NO_TITLE, theme = 0;
    dialogFragment.setStyle(style, theme);
    Bundle bundle = new Bundle();
    bundle.putString("dialog_title", getString(R.string.sort_by));
    bundle.putString("filterType", "");
    bundle.putParcelableArrayList("filter_data_list", sortByData);
    bundle.putString("selectedFilter", selectedSortBy);
    bundle.putString("filterExtraNote", "");
    dialogFragment.setArguments(bundle);
    dialogFragment.setCancelable(true);
    dialogFragment.show(fm, "fragment_alert");
  }

  /**
   * Cancels pending calls by tag when the fragment stops.
   */
  @Override public void onStop() {
    ApiCallManager.cancelCall("getTournamentOrganizerList");
    ApiCallManager.cancelCall("getEcosystemSortByList");
    ApiCallManager.cancelCall("setOtherLiveStreamProviderViewClick");
    super.onStop();
  }


  /**
   * A null choice clears the sort. Either way the first page is reloaded with refresh=true,
   * replacing the rows.
   */
  @Override public void onSortByFilter(TitleValueModel titleValueModel) {
    selectedSortBy = titleValueModel != null ? titleValueModel.getValue() : "";
    getLiveStreamProviderData(null, null, true, cityIds);
  }

  /**
   * Called by the adapter as rows are shown; only provider items send a view impression.
   */
  @Override public void onItemView(Object item) {
    if (item instanceof OtherServiceProviderModel){
      impressionApiCall("NEWS_FEED_VIEW", (OtherServiceProviderModel) item);
    }
  }

  /**
   * Inserts one banner placeholder at the configured position, or appends it when the list is
   * shorter. Example: position 3 with 2 rows appends at index 2; with 10 rows it goes to index 3
   * and shifts the rest. It runs only when the adapter is built or refreshed, not on page appends.
   */
  private void addBannerAds() {
    if (getActivity() != null && CommonUtilsKt.checkAllowToDisplayAds()) {
      if (NorviRex.getApp().getAppAdsSetting() != null && NorviRex.getApp().getAppAdsSetting().getCommunityListing() == 1) {
        OtherServiceProviderModel item = new OtherServiceProviderModel();
        item.setCardItemType(OtherServiceProviderModel.CREATOR.getBANNER_AD());
        if (itemArrayList.size() < NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition()) {
          itemArrayList.add(item);
        } else {
          itemArrayList.add(NorviRex.getApp().getAppAdsSetting().getCommunityAdPosition(), item);
        }
      }
    }
  }

  /**
   * Each of the three recognised event names sets its own flag to 1. Any other name sends all
   * three flags as 0.
   */
  public final void impressionApiCall(String eventName, OtherServiceProviderModel matchesModel) {
    JsonObject reqObj = new JsonObject();
    reqObj.addProperty("id", matchesModel.getServiceProviderId());
    reqObj.addProperty("is_viewed", (eventName.equalsIgnoreCase("NEWS_FEED_VIEW")) ? 1 : 0);
    reqObj.addProperty("is_clicked", (eventName.equalsIgnoreCase("NEWS_FEED_CLICK")) ? 1 : 0);
    reqObj.addProperty("is_called", (eventName.equalsIgnoreCase("FEED_CALL_YES")) ? 1 : 0);

    Logger.d("request " + reqObj);
    setOtherLiveStreamProviderViewClick(reqObj);
  }

  /**
   * The response is only logged, and nothing in the list changes on success or failure.
   */
  public final void setOtherLiveStreamProviderViewClick(JsonObject reqObj) {
    ApiCallManager.enqueue("setOtherLiveStreamProviderViewClick",
        NorviRex.apiClient.setOtherServiceProviderViewClick(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), reqObj), new CallbackAdapter() {
          @Override
          public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
            if (!isAdded()) return;
            if (errorResponse == null) {
              try {
                Logger.json(baseResponse.getJsonObject().toString());
              } catch (JSONException e) {
                e.printStackTrace();
              }
            } else {
              Logger.d("err " + errorResponse);
            }
          }
        });
  }
}
