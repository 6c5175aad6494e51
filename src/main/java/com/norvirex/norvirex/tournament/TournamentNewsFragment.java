/*
 * setData or setAssociationNewsData sets the association id and calls getNews without a page,
 * which shows the spinner and fetches the first page. The first reply creates the NewsLisAdapter
 * with load-more on, and later replies append to it; each reply is kept in baseResponse, so
 * onLoadMoreRequested can ask for the next page with its number and datetime. loadMore is false
 * while a request is out, which keeps a second page request from starting. Errors fill the empty
 * view only while no adapter exists; after that the load-more footer reports them.
 */
package com.norvirex.norvirex.tournament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.Utils;
import com.norvirex.norvirex.NewsLisAdapter;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.databinding.FragmentTournamentNewsBinding;
import com.norvirex.norvirex.model.NewsFeed;
import com.google.gson.JsonElement;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * News of a tournament's association (the tournament's News tab), or of the association an app
 * is made for. Pages of news load as the list is scrolled; a tap opens the article.
 */
public class TournamentNewsFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    public FragmentTournamentNewsBinding binding;
    public NewsLisAdapter newsAdapter;
    public BaseResponse baseResponse;
    public int associationId;
    /**
     * False from the moment a request goes out until a reply, success or error, reaches a live
     * view.
     */
    public boolean loadMore;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentTournamentNewsBinding.inflate(inflater, container, false);
        binding.rvTournamentNews.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.rvTournamentNews.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                NewsFeed.News news = (NewsFeed.News) adapter.getData().get(position);
                Utils.openNewsDetailWebView(requireActivity(), String.valueOf(news.getNewsId()), news.getCityName(), news.getTitle(), "tournament_news");
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
        newsAdapter = null;
    }

    /** The news of the host tournament's association. */
    public void setData() {
        // In any other host associationId keeps its current value.
        if (getActivity() instanceof TournamentMatchesActivity) {
            associationId = ((TournamentMatchesActivity) getActivity()).associationId;
        }
        getNews(null, null);
    }

    /** The news of the association this app is made for. */
    public void setAssociationNewsData(boolean refresh) {
        associationId = GlobalConstant.ASSOCIATION_ID;
        if (refresh) {
            // Dropping the adapter makes the next reply build a new one that replaces the list
            // instead of appending to it.
            newsAdapter = null;
        }
        getNews(null, null);
    }

    public void getNews(Long page, Long datetime) {
        if (binding == null) {
            return;
        }
        // Only a first-page load shows the full-screen spinner; later pages rely on the adapter's
        // load-more footer.
        if (page == null) {
            binding.progressBar.setVisibility(View.VISIBLE);
        }
        loadMore = false;
        ApiCallManager.enqueue("get_association_news", NorviRex.apiClient.getAssociationNews(Utils.udid(getActivity()),
                NorviRex.getApp().getAccessToken(), associationId, page, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse response) {
                // The reply can arrive after the fragment was detached or its view destroyed; it
                // is then ignored, and loadMore stays false.
                if (!isAdded() || binding == null) {
                    return;
                }
                loadMore = true;
                binding.progressBar.setVisibility(View.GONE);
                if (errorResponse != null) {
                    Logger.d("get_association_news err " + errorResponse);
                    // With an adapter the failure goes to its load-more footer and the shown news
                    // stay; with none, the error message fills the empty view.
                    if (newsAdapter != null) {
                        newsAdapter.loadMoreFail();
                    } else {
                        emptyView(errorResponse.getMessage());
                    }
                    return;
                }
                baseResponse = response;
                ArrayList<NewsFeed.News> news = new ArrayList<>();
                try {
                    JsonElement data = response.getData();
                    // Null or non-array data counts as an empty page; an element that is not a
                    // JSON object ends parsing and keeps the entries read before it.
                    JSONArray array = data != null && data.isJsonArray() ? new JSONArray(data.toString()) : new JSONArray();
                    for (int i = 0; i < array.length(); i++) {
                        news.add(new NewsFeed.News(array.getJSONObject(i)));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The first successful reply builds the adapter and registers this fragment as its
                // load-more listener on the list; later replies append and end the footer's
                // loading state.
                if (newsAdapter == null) {
                    newsAdapter = new NewsLisAdapter(getActivity(), R.layout.fragment_dashboard_news_item, news, true);
                    newsAdapter.setEnableLoadMore(true);
                    binding.rvTournamentNews.setAdapter(newsAdapter);
                    newsAdapter.setOnLoadMoreListener(TournamentNewsFragment.this, binding.rvTournamentNews);
                } else {
                    newsAdapter.addData(news);
                    newsAdapter.loadMoreComplete();
                }
                // No page block, or a next page of null or 0, marks the last page, so load-more is
                // switched off with its end view hidden.
                if (!response.hasPage() || response.getPage().getNextPage() == null || response.getPage().getNextPage() == 0) {
                    newsAdapter.loadMoreEnd(true);
                }
                // An empty list after the reply, for instance an empty first page, shows the
                // no-more-news message.
                if (newsAdapter.getData().isEmpty()) {
                    emptyView(getString(R.string.error_no_more_news));
                } else {
                    binding.viewEmpty.getRoot().setVisibility(View.GONE);
                }
            }
        });
    }

    private void emptyView(String message) {
        binding.viewEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.viewEmpty.tvTitle.setText(message);
        binding.viewEmpty.tvDetail.setVisibility(View.GONE);
        binding.viewEmpty.btnAction.setVisibility(View.GONE);
        binding.viewEmpty.btnActionSecondary.setVisibility(View.GONE);
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, a kept reply with next page 2 requests page 2 with that reply's datetime; a
        // next page of null or 0, a missing page block, or a request still out ends load-more
        // instead.
        if (loadMore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() != null && baseResponse.getPage().getNextPage() > 0) {
            getNews(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime());
        } else if (newsAdapter != null) {
            newsAdapter.loadMoreEnd(true);
        }
    }
}
