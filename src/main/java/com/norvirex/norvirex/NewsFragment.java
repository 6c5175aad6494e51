/*
 * Shows a paged, pull-to-refresh list of news for one city and lets the user share a news card as
 * an image. getLocalNewsList loads every page. It is called from onCreateView, onRefresh,
 * onLoadMoreRequested and the hosting activity. Its callback builds the adapter on the first page
 * and then replaces or appends rows on later pages. The loadMore flag is shared state: a request
 * clears it when it starts, and a response or failure sets it again, so paging asks for another
 * page only while no request is pending. Tapping a card's share button fills shareView, newsShare
 * and linkText, which openShareIntent and getBitmap then use to build the shared picture and text.
 */
package com.norvirex.norvirex;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.NewsFeed;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewsFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Last successful response. Its page info decides whether more pages exist and supplies the
     * next page number and timestamp for paging.
     */
    public BaseResponse baseResponse;
    /**
     * Rows handed to the adapter when it is first created. This list is also checked for emptiness
     * to decide whether the empty view replaces the list.
     */
    public ArrayList itemArrayList;

    /**
     * Row area captured into the share picture; set on each share tap before openShareIntent runs.
     */
    public View shareView;

    /**
     * City sent with every request. It comes from the activity intent extra "cityId" and defaults
     * to 1.
     */
    public int cityId;
    public int newsType;
    /**
     * False until the first response and while a request is pending. It gates onLoadMoreRequested,
     * and when it is false at the start of a load, the full-screen spinner is shown.
     */
    public boolean loadMore;
    /**
     * Link built on a share tap. When it is empty, openShareIntent falls back to the item's news
     * URL.
     */
    public String linkText;
    /**
     * Item whose share button was last tapped; openShareIntent reads its title and URL, so it must
     * be set before that method runs.
     */
    public NewsFeed.News newsShare;
    @BindView(R.id.recycleNews)
    RecyclerView rvNews;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    public NewsLisAdapter newsLisAdapter;
    /**
     * Guide currently on screen, kept so that showing a new guide can hide the old one first.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, view);

        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        cityId = getActivity().getIntent().getIntExtra("cityId", 1);
        // News type from the fragment argument "position", defaulting to 0; it is sent with each
        // request.
        newsType = getArguments().getInt("position", 0);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        rvNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        itemArrayList = new ArrayList<>();

        // Only type 0 loads by itself, and only when online. Other types wait for the activity to
        // call getLocalNewsList; otherwise just the spinner is hidden.
        if (Utils.isNetworkAvailable(getActivity()) && newsType == 0) {
            getLocalNewsList(null, null, false);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * function for visibility of empty
     *
     * @param state : boolean value
     */
    private void emptyViewVisibility(boolean state, String error) {
        // When shown, the image is made invisible but keeps its space, the title carries the error
        // text, and the detail line is removed.
        if (!state) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.INVISIBLE);
            tvTitle.setText(error);
            tvDetail.setVisibility(View.GONE);
        }
    }

    private void shareView(View view) {
        openShareIntent(view);
    }

    public void displayNewsCardHelp() {
        // The preference flag makes the guide appear at most once for this preference store.
        if (PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).getBoolean("key_news_card_help", false)) {
            return;
        }
        try {
            // The 200 ms delay gives the RecyclerView time to lay out the first card before it is
            // looked up.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (rvNews != null && rvNews.getLayoutManager().findViewByPosition(0) != null) {
                        showNewsCardHelp(rvNews.getLayoutManager().findViewByPosition(0));
                    }
                }
            }, 200);
            // The flag is written right after posting, before the delayed task runs, so the guide
            // is tried only once even if no first card exists when the task fires.
            PreferenceUtil.getInstance(getActivity(), AppConstants.APP_PREF).putBoolean("key_news_card_help", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Method for get all Local news list
     */
    public void getLocalNewsList(final Long nextPage, final Long datetime, final boolean refresh) {

        // Only the first load uses the full-screen spinner; refresh and paging show their own
        // indicators.
        if (!loadMore) {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Cleared for the length of the request so that onLoadMoreRequested cannot start a second
        // one.
        loadMore = false;

        emptyViewVisibility(false, "");
        // The tag matches onStop's cancelCall. Null nextPage and datetime ask for the first page.
        ApiCallManager.enqueue("get_local_news", NorviRex.apiClient.getLocalNews(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken()
                , cityId, newsType, nextPage, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse result) {
                // The list is made visible again here because onLoadFailed hides it when nothing
                // is listed.
                rvNews.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                if (err != null) {
                    Logger.d("err " + err);
                    onLoadFailed(err.getMessage());
                } else {
                    baseResponse = result;
                    ArrayList<NewsFeed.News> arrayList = new ArrayList<>();
                    Logger.d("getLocalNewsList " + result);
                    // The Gson array is re-parsed from its JSON text into org.json objects because
                    // each NewsFeed.News is built from a JSONObject.
                    JsonArray list = (JsonArray) result.getData();

                    emptyViewVisibility(false, "");
                    if (list != null) {
                        try {
                            JSONArray jsonArray = new JSONArray(list.toString());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonObject = jsonArray.getJSONObject(i);
                                arrayList.add(new NewsFeed.News(jsonObject));
                            }
                            // On the first page, the adapter is created over itemArrayList and
                            // click and paging listeners are wired once; later pages reuse that
                            // adapter.
                            if (newsLisAdapter == null) {
                                itemArrayList.addAll(arrayList);
                                newsLisAdapter = new NewsLisAdapter(getActivity(), R.layout.fragment_dashboard_news_item, itemArrayList, true);
                                newsLisAdapter.setEnableLoadMore(true);
                                rvNews.setAdapter(newsLisAdapter);
                                rvNews.addOnItemTouchListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                        super.onItemChildClick(adapter, view, position);
                                        if (view.getId() == R.id.imgShare) {
                                            // The lnrShare area of the tapped row is what
                                            // getBitmap later draws into the share picture.
                                            shareView = newsLisAdapter.getViewByPosition(rvNews, position, R.id.lnrShare);
                                            NewsFeed.News news = newsLisAdapter.getData().get(position);
                                            newsShare = news;
                                            // The link path is the news id, the city name (or the
                                            // international string when the name is empty) and the
                                            // title. Every space in the whole link then becomes a
                                            // hyphen: id 42, city "New Delhi" and title "Rain
                                            // stops play" give a path ending in
                                            // 42/New-Delhi/Rain-stops-play.
                                            linkText = "https://norvirex.com/cricket-news/" + news.getNewsId() + "/" + (Utils.isEmptyString(news.getCityName()) ? getString(R.string.international) : news.getCityName()) + "/" + news.getTitle();
                                            linkText = linkText.replace(" ", "-");
                                            shareView(shareView);
                                        }
                                    }

                                    @Override
                                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                        // Passes the item's id, city name and title, in that
                                        // order, to the detail web view.
                                        String newsId = String.valueOf(((ArrayList<NewsFeed.News>) adapter.getData()).get(position).getNewsId());
                                        String title = String.valueOf(((ArrayList<NewsFeed.News>) adapter.getData()).get(position).getCityName());
                                        String Url = String.valueOf(((ArrayList<NewsFeed.News>) adapter.getData()).get(position).getTitle());
                                        Utils.openNewsDetailWebView(requireActivity(), newsId, title, Url, "");
                                    }
                                });
                                newsLisAdapter.setOnLoadMoreListener(NewsFragment.this, rvNews);

                                // A first response without page info means a single page, so the
                                // footer shows the end at once.
                                if (baseResponse != null && !baseResponse.hasPage()) {
                                    newsLisAdapter.loadMoreEnd(true);
                                }

                            } else {
                                // On pull to refresh, old rows are dropped and the new page
                                // becomes the whole list with paging re-enabled. Otherwise the
                                // page is appended and the footer's loading state is closed.
                                if (refresh) {
                                    newsLisAdapter.getData().clear();
                                    itemArrayList.clear();
                                    itemArrayList.addAll(arrayList);
                                    newsLisAdapter.setNewData(arrayList);
                                    newsLisAdapter.setEnableLoadMore(true);
                                } else {
                                    newsLisAdapter.addData(arrayList);
                                    newsLisAdapter.loadMoreComplete();
                                }
                                if (baseResponse != null && baseResponse.hasPage()) {
                                    // A next page of 0 marks the last page, so the footer switches
                                    // to its end state.
                                    if (baseResponse.getPage().getNextPage() == 0) {
                                        newsLisAdapter.loadMoreEnd(true);
                                    }
                                }
                            }
                            // Runs after every parsed page; the preference flag makes it act only
                            // once.
                            displayNewsCardHelp();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            onLoadFailed(e.getMessage());
                            // Returns early because onLoadFailed has already stopped the refresh
                            // indicator and reset loadMore.
                            return;
                        }
                    } else {
                        // Null data is treated as having no news.
                        emptyViewVisibility(true, getString(R.string.error_no_more_news));
                    }

                    mSwipeRefreshLayout.setRefreshing(false);
                    // The request is finished, so paging may ask for the next page again.
                    loadMore = true;
                    // This check also covers an empty array from the server, not only null data.
                    if (itemArrayList.size() == 0) {
                        emptyViewVisibility(true, getString(R.string.error_no_more_news));
                    }
                }
            }
        });
    }

    /**
     * A failed or unreadable page. Paging is re-enabled so the user can retry, and the error text
     * replaces the list only when nothing is listed yet.
     */
    private void onLoadFailed(String message) {
        loadMore = true;
        mSwipeRefreshLayout.setRefreshing(false);
        if (newsLisAdapter != null) {
            newsLisAdapter.loadMoreFail();
        }
        if (itemArrayList.size() <= 0) {
            emptyViewVisibility(true, message);
            // Hiding the list leaves only the error visible; the next successful response shows it
            // again.
            rvNews.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.d("LOAD MORE " + loadMore);
        // Fetches the next page only when no request is pending and the last response reports a
        // next page. It passes that page number and timestamp.
        if (loadMore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            getLocalNewsList(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
        } else {
            // Otherwise, paging ends after 1.5 s, but only if no newer response has arrived by
            // then. A pending request that answers in time replaces baseResponse and keeps paging
            // open.
            final BaseResponse pendingResponse = baseResponse;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (baseResponse == pendingResponse) {
                        newsLisAdapter.loadMoreEnd(true);
                    }
                }
            }, 1500);
        }
    }

    @Override
    public void onRefresh() {
        // Passing true for refresh makes the callback replace the rows rather than append to them.
        getLocalNewsList(null, null, true);
    }

    @Override
    public void onStop() {
        // Cancelling by the shared tag stops a late callback from touching the views after the
        // screen has stopped.
        ApiCallManager.cancelCall("get_local_news");
        super.onStop();
    }

    /**
     * Builds the share picture on white. The logo is centred 10 px from the top, the captured view
     * is drawn 20 px below the logo, and an 80 px strip holding the website link follows. For
     * example, a 1000x600 view and a 200 px logo give a 1000x880 image with the view at y 220.
     * Returns null if any step throws, such as for a view with zero width or height.
     */
    public final Bitmap getBitmap(View view) {
        try {

            Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Bitmap bitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
            view.draw(canvas);
            int cavHeight = 80;
            Bitmap b = Bitmap.createBitmap(canvas.getWidth(), cavHeight, Bitmap.Config.ARGB_8888);
            Canvas cntCanvas = new Canvas(b);
            Typeface fontRegular = ResourcesCompat.getFont(getActivity(), R.font.secondary_regular_400);
            Paint txtPaint = new Paint();
            txtPaint.setColor(ContextCompat.getColor(getActivity(), R.color.grayscale80));
            txtPaint.setTextAlign(Paint.Align.CENTER);
            txtPaint.setTypeface(fontRegular);
            txtPaint.setTextSize(40);
            // The text is centred horizontally through Align.CENTER at half the strip width, with
            // its baseline 30 px from the strip's top, at size 40.
            cntCanvas.drawText(getString(R.string.website_link), (cntCanvas.getWidth() / 2), 30, txtPaint);
            // Logo on top, the captured view in the middle and the website link below
            Bitmap shareBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight() + bitmap1.getHeight() + b.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas shareCanvas = new Canvas(shareBitmap);
            shareCanvas.drawColor(ContextCompat.getColor(getActivity(), R.color.white));
            shareCanvas.drawBitmap(bitmap1, (bitmap.getWidth() / 2) - (bitmap1.getWidth() / 2), 10, null);
            shareCanvas.drawBitmap(bitmap, 0, bitmap1.getHeight() + 20, null);
            shareCanvas.drawBitmap(b, 0, bitmap1.getHeight() + bitmap.getHeight() + 30, null);

            return shareBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Method for share bitmap
     *
     * @param view view
     */
    public void openShareIntent(View view) {
        String content = null;
        // Prefers the link built on the share tap and falls back to the item's own news URL.
        if (!Utils.isEmptyString(linkText)) {
            content = getString(R.string.share_news, newsShare.getTitle(), linkText) + " " + getString(R.string.share_via_app);
        } else {
            content = getString(R.string.share_news, newsShare.getTitle(), newsShare.getNewsUrl()) + " " + getString(R.string.share_via_app);
        }
        // The picture from getBitmap, which may be null if capture failed, goes to the bottom
        // sheet; the share text and labels travel in its arguments.
        ShareBottomSheetFragment frag = ShareBottomSheetFragment.newInstance(getBitmap(view));
        Bundle bundle = new Bundle();
        bundle.putString("extra_share_type", "image/*");
        bundle.putString("dialog_title", "Share via");
        bundle.putString("extra_share_text", content);
        bundle.putBoolean("extra_is_share", true);
        bundle.putString("extra_share_content_type", "News share");
        bundle.putString("extra_share_content_name", newsShare.getTitle());
        frag.setArguments(bundle);

        frag.show(getActivity().getSupportFragmentManager(), frag.getTag());
    }

    /**
     * Show news card tutorial to users
     *
     * @param view first news card
     */
    public final void showNewsCardHelp(final View view) {
        if (view == null) {
            return;
        }
        // Clicking the highlighted card closes the guide. Choosing the language option applies it,
        // hides the guide and rebuilds it on the first visible card.
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int clickedId, View clickedView) {

                if (clickedId == view.getId()) {
                    showcaseViewBuilder.hide();
                } else if (clickedId == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(getActivity());
                    showcaseViewBuilder.hide();
                    if (rvNews.getLayoutManager().findViewByPosition(0) != null) {
                        showNewsCardHelp(rvNews.getLayoutManager().findViewByPosition(0));
                    }
                }
            }
        };

        // Hiding the previous guide first keeps only one on screen.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        // Stops when the fragment is detached, since the delayed call from displayNewsCardHelp may
        // arrive after the fragment has left.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        showcaseViewBuilder = new ShowcaseViewBuilder(getActivity(),view);
        showcaseViewBuilder
                .setShowcaseShape(1)
                .setTitle(Utils.getLocaleString(getActivity(), R.string.news_card_title_help))
                .setDescription(Utils.getLocaleString(getActivity(), R.string.news_card_detail_help))
                .setLanguage(Utils.getLocaleString(getActivity(), R.string.guide_language))
                .setHideOnTargetClick(view.getId(), showcaseListener);
        showcaseViewBuilder.show();
    }
}
