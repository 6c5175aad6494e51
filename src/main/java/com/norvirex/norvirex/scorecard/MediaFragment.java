/*
 * Shows a two-column grid of photos and videos, loaded page by page from one of three server lists
 * (match, player or team), or from a list passed in the activity intent. Each fetch method
 * enqueues a tagged API call and turns the JSON data array into Media objects. It then hands them
 * to setAdapter, which builds the adapter on first use and later either replaces its data on
 * pull-to-refresh or appends a page. The loadmore flag and the last stored responses (baseResponse
 * for match or player, baseResponseTeam for team) decide whether refresh and load-more fetch again
 * or end paging. setData and setDataTeam drop the grid and refetch after a short delay.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoStreamingActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaFragment extends Fragment implements ProgressRequestBody.UploadCallbacks, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.layout_no_media)
    View layoutNoMedia;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.btnTakePhoto)
    Button btnTakePhoto;
    public View rootView;
    /**
     * Null until the first setAdapter call; setData and setDataTeam set it back to null so the
     * next loaded page builds a fresh adapter.
     */
    public MediaAdapter mediaAdapter;
    public int matchId;
    /**
     * The adapter is first built around this list, and its size decides whether an error or empty
     * page shows the blank state (size 0) or keeps the current items.
     */
    public ArrayList mediaArrayList;
    public RecyclerView mRecyclerView;
    /**
     * baseResponse holds the last match or player page and baseResponseTeam the last team page;
     * onRefresh and onLoadMoreRequested choose the source by which of these is non-null, and read
     * the paging info from it.
     */
    public BaseResponse baseResponse,baseResponseTeam;
    /**
     * False while a fetch is in flight and true once setAdapter finishes or an error arrives, so
     * load-more requests and the delayed loadMoreEnd calls only act between fetches.
     */
    public boolean loadmore = false;
    public boolean isMatchMedia = false, showFabButton, media_show;
    public int playerId;
    public String teamId;
    public String tournamentId;
    public String ballType;
    public String matchInning;
    public String overs;
    public String year;
    public boolean loadingData = false;
    public TabLayout tabLayout;
    public String tournamentCategory;
    public String matchCategoryIds;

    @Override
    public void onStop() {
        // Cancels in-flight calls by tag so their callbacks do not update this fragment after it
        // stops; getPlayerMedia uses the "get_match_media" tag too, so it is covered by the first
        // line.
        ApiCallManager.cancelCall("get_match_media");
        ApiCallManager.cancelCall("upload_match_media");
        ApiCallManager.cancelCall("check_media_button");
        ApiCallManager.cancelCall("remove-match-media");
        super.onStop();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_media, container, false);
        ButterKnife.bind(this, rootView);
        FirebaseHelper.getInstance(getActivity());
        if (getArguments() != null) {
            // Defaults to false when the argument is absent; onActivityCreated uses it to start a
            // match fetch.
            media_show = getArguments().getBoolean("media_show", false);
        }
        // The tab layout belongs to the hosting activity's layout, not to this fragment's view.
        tabLayout = getActivity().findViewById(R.id.tabLayout);
        mRecyclerView = rootView.findViewById(R.id.rvTeams);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent);
        mediaArrayList = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);


        // Falls back to 0 when the intent has no match_id extra; getMatcheMedia sends this value
        // as is.
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);

        // In the shown code only checkMediaButton sets showFabButton to true, so the button wiring
        // here depends on that having run before the view is created.
        if (showFabButton) {
            btnTakePhoto.setVisibility(View.VISIBLE);
            btnTakePhoto.setOnClickListener(this);
            btnAction.setOnClickListener(this);
        } else
            btnTakePhoto.setVisibility(View.GONE);

        return rootView;
    }

    /**
     * When showMedia is false, only the blank-state texts change. When it is true, capture is
     * enabled: with items already in the adapter the take-photo button shows, otherwise the
     * blank-state action button shows in its place, and both get this fragment as click listener.
     */
    public void checkMediaButton(boolean showMedia) {
        if (!showMedia) {
            media_show = false;
            tvTitle.setText(R.string.no_photo_video_message);
            tvDetail.setText("");
            return;
        }
        media_show = true;
        showFabButton = true;
        if (mediaAdapter != null && mediaAdapter.getData().size() > 0) {
            btnTakePhoto.setVisibility(View.VISIBLE);
            btnAction.setVisibility(View.GONE);
        } else {
            btnTakePhoto.setVisibility(View.GONE);
            btnAction.setVisibility(View.VISIBLE);
        }
        btnTakePhoto.setOnClickListener(this);
        btnAction.setOnClickListener(this);
        tvTitle.setText(R.string.no_media_title);
        tvDetail.setText(R.string.no_media_message);
    }

    /**
     * Switches between the grid and the blank state and always stops the swipe spinner. It returns
     * early when the fragment is not attached, because getString and the views need an attached
     * fragment.
     */
    private void emptyViewVisibility(boolean show) {
        if (!isAdded()) return;
        if (show) {
            mRecyclerView.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
            viewEmpty.setVisibility(View.VISIBLE);
            // If decoding the blank-state drawable runs out of memory, the error is caught and the
            // blank state still shows, without the image.
            try {

                ivImage.setImageResource(R.drawable.gallery_blankstate_new);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            tvDetail.setText("");
            if (isMatchMedia) {
                btnTakePhoto.setVisibility(View.GONE);
                btnAction.setText(getString(R.string.menu_take_photo));
                tvTitle.setText(R.string.no_media_title);
                // The non-short-circuit | means isGuestUser is always evaluated; guests, and users
                // without capture rights, get the general message and no detail text, while
                // btnAction keeps whatever visibility it had.
                if (!showFabButton | NorviRex.getApp().isGuestUser()) {
                    tvTitle.setText(R.string.media_blank_stat_general_match);
                } else {
                    btnAction.setVisibility(View.VISIBLE);
                    tvDetail.setText(R.string.media_blank_stat);
                }
            } else {
                tvTitle.setText(R.string.no_photo_video_message);
                tvDetail.setText("");
            }

        } else {
            viewEmpty.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * Sets match mode (true) or player mode (false) for later refresh and load-more, then fetches
     * the first match page.
     */
    public void getGalleryMedia(boolean isShowTakePhotoButton) {
        isMatchMedia = isShowTakePhotoButton;
        getMatcheMedia(null, null, false);
    }

    /*Fetch match media*/
    public void getMatcheMedia(Long next, Long datetime, final boolean isPullToRefresh) {
        // The full progress bar shows only when no earlier page completed (loadmore false); during
        // paging the adapter's footer shows progress, and on pull-to-refresh the swipe spinner
        // does.
        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);
        if (isPullToRefresh) {
            progressBar.setVisibility(View.GONE);
        }
        // Clearing loadmore marks a fetch as in flight, so onLoadMoreRequested starts no second
        // request until setAdapter or the error path sets it back.
        loadmore = false;
        emptyViewVisibility(false);

        // next and datetime are null for the first page; later pages pass the values from the
        // previous response's page info.
        ApiCallManager.enqueue("get_match_media", NorviRex.apiClient.getMatchMedia(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), matchId, next, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    // On error, loadmore is re-armed so paging can be retried and the adapter's
                    // footer is marked failed; items already shown stay, otherwise the blank state
                    // shows with layoutNoMedia hidden.
                    loadmore = true;
                    Logger.d("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (mediaAdapter != null)
                        mediaAdapter.loadMoreFail();
                    if (mediaArrayList.size() > 0)
                        return;
                    emptyViewVisibility(true);
                    layoutNoMedia.setVisibility(View.GONE);
                    return;
                }
                Logger.d("response " + baseResponse);
                // Stored before parsing because setMediaArray passes this field to setAdapter,
                // which reads its paging info.
                MediaFragment.this.baseResponse = baseResponse;
                // The data is cast to a Gson JsonArray and re-serialised into an org.json array,
                // the form the Media constructor takes.
                JsonArray mediaArray = (JsonArray) baseResponse.getData();
                try {
                    JSONArray jsonArray = new JSONArray(mediaArray.toString());
                    setMediaArray(jsonArray, isPullToRefresh);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });

    }

    /**
     * The local list shadows the field. For a non-empty array, every object becomes a Media and
     * the page goes to setAdapter; for a null or empty array, paging ends and the blank state
     * shows only if nothing is displayed yet.
     */
    public void setMediaArray(JSONArray jsonArray, boolean isPullToRefresh) {
        ArrayList mediaArrayList = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            emptyViewVisibility(false);
            if (showFabButton)
                btnTakePhoto.setVisibility(View.VISIBLE);
            try {
                // A JSONException on any element drops the whole page: setAdapter is not called
                // and only the spinner stops.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject mediaObj = jsonArray.getJSONObject(i);
                    Media media = new Media(mediaObj);
                    mediaArrayList.add(media);
                }
                setAdapter(mediaArrayList, isPullToRefresh, baseResponse);
            } catch (JSONException e) {
                e.printStackTrace();
                mSwipeRefreshLayout.setRefreshing(false);
            }

        } else {
            // Checks the field, not the local list, so an empty later page keeps the items already
            // shown.
            if (MediaFragment.this.mediaArrayList.size() == 0) {
                emptyViewVisibility(true);
            }
            if (mediaAdapter != null) {
                mediaAdapter.loadMoreEnd(true);
            }
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    /*team fetch Media*/
    public final void getTeamMedia(Long next, Long datetime, final boolean onPullRefresh) {
        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);
        loadmore = false;
        emptyViewVisibility(false);

        // teamId must hold a decimal integer string; Integer.parseInt throws NumberFormatException
        // for null or non-numeric text before the call is enqueued.
        ApiCallManager.enqueue("get_team_media", NorviRex.apiClient.getTeamMedia(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), Integer.parseInt(teamId), tournamentId, ballType
                , matchInning, overs, year, tournamentCategory, next, datetime), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (!isAdded()) return;
                progressBar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loadmore = true;
                    Logger.d("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (mediaAdapter != null)
                        mediaAdapter.loadMoreFail();
                    if (mediaArrayList.size() > 0)
                        return;
                    emptyViewVisibility(true);
                    layoutNoMedia.setVisibility(View.GONE);
                    return;
                }
                Logger.d("response " + baseResponse);
                // baseResponse is left untouched here, so if a match or player page was loaded
                // earlier, onRefresh still prefers that source.
                baseResponseTeam = baseResponse;
                JsonArray mediaArray = (JsonArray) baseResponse.getData();
                try {
                    JSONArray jsonArray = new JSONArray(mediaArray.toString());
                    ArrayList mediaArrayList = new ArrayList<>();
                    if (jsonArray.length() > 0) {
                        emptyViewVisibility(false);
                        if (showFabButton)
                            btnTakePhoto.setVisibility(View.VISIBLE);
                        try {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject mediaObj = jsonArray.getJSONObject(i);
                                Media media = new Media(mediaObj);
                                mediaArrayList.add(media);
                            }
                            setAdapter(mediaArrayList, onPullRefresh, baseResponseTeam);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mSwipeRefreshLayout.setRefreshing(false);
                        }

                    } else {
                        if (MediaFragment.this.mediaArrayList.size() == 0) {
                            emptyViewVisibility(true);
                        }
                        if (mediaAdapter != null) {
                            mediaAdapter.loadMoreEnd(true);
                        }
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * In media_show mode the match list loads from the server. Otherwise a media list from the
     * intent is shown with swipe refresh disabled; baseResponse is still null then, so setAdapter
     * leaves load-more enabled and onLoadMoreRequested ends it through its delayed path.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (media_show) {
            isMatchMedia = true;
            getMatcheMedia(null, null, false);
            return;
        }
        if (getActivity().getIntent().hasExtra("mediaList")) {
            mSwipeRefreshLayout.setEnabled(false);
            mRecyclerView.setVisibility(View.VISIBLE);
            ArrayList intentMediaList = getActivity().getIntent().getParcelableArrayListExtra("mediaList");
            setAdapter(intentMediaList, false, baseResponse);

        }
    }

    /**
     * First call: builds the adapter around the field list, wires item clicks and load-more, and
     * ends paging at once if the response has no page info. Later calls: refresh replaces the
     * data, otherwise the page is appended; in both cases paging ends when nextPage is 0.
     */
    public final void setAdapter(ArrayList mediaArrayList, boolean isPullToRefresh, BaseResponse baseResponse) {

        if (mediaAdapter == null) {
            emptyViewVisibility(false);
            if (showFabButton)
                btnTakePhoto.setVisibility(View.VISIBLE);

            this.mediaArrayList.addAll(mediaArrayList);
            mediaAdapter = new MediaAdapter(R.layout.raw_media, this.mediaArrayList);
            mediaAdapter.setEnableLoadMore(true);
            mRecyclerView.setAdapter(mediaAdapter);

            if (mediaAdapter != null)
                mRecyclerView.addOnItemTouchListener(new OnItemClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        super.onItemChildClick(adapter, view, position);
                        if (view.getId() == R.id.ivDelete) {
                            deleteMatchMedia((Media) adapter.getData().get(position), position);
                        }
                    }

                    @Override
                    public void onSimpleItemClick(BaseQuickAdapter adapter, View view, final int position) {

                        Logger.d("adapter.getData().size() " + adapter.getData().size());
                        Logger.d("mediaAdapter.getData().size() " + mediaAdapter.getData().size());

                        if (adapter.getData().size() > 0) {
                            Media media = mediaAdapter.getData().get(position);

                            // getIsPhoto of 0 opens the video player with the item's video URL;
                            // any other value is treated as a photo.
                            if (media.getIsPhoto() == 0) {
                                Intent intent = new Intent(getActivity(), VideoStreamingActivity.class);
                                intent.putExtra("extra_video_url", media.getVideoUrl());
                                startActivity(intent);
                                Utils.activityChangeAnimationSlide(getActivity(), true);
                            } else {
                                Bundle bundle = new Bundle();
                                // The slideshow gets the whole current list and the tapped
                                // position, so it opens at that item and can page through the
                                // rest.
                                bundle.putParcelableArrayList("images", (ArrayList) mediaAdapter.getData());
                                bundle.putInt("position", position);
                                FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
                                SlideshowDialogFragment newFragment = SlideshowDialogFragment.newInstance();
                                newFragment.setArguments(bundle);


                                newFragment.show(ft, "slideshow");
                            }
                        }
                    }
                });
            mediaAdapter.setOnLoadMoreListener(MediaFragment.this, mRecyclerView);
            if (baseResponse != null) {
                // A first page without paging info means there is nothing more to load, so the
                // footer is ended right away.
                if (!baseResponse.hasPage()) {
                    mediaAdapter.loadMoreEnd(true);
                }
            }
        } else {

            if (isPullToRefresh) {
                // Refresh clears both the adapter data and the field, refills the field with the
                // new page, then gives the adapter the incoming page list and re-enables
                // load-more.
                mediaAdapter.getData().clear();
                this.mediaArrayList.clear();
                this.mediaArrayList.addAll(mediaArrayList);
                mediaAdapter.setNewData(mediaArrayList);
                mediaAdapter.setEnableLoadMore(true);
            } else {
                // Appends the page, and loadMoreComplete resets the footer so the next scroll to
                // the end can request another page.
                mediaAdapter.addData(mediaArrayList);
                mediaAdapter.loadMoreComplete();
            }
            if (baseResponse != null) {
                if (baseResponse.hasPage()) {
                    // A nextPage of 0 marks the last page; for example, a response with a next
                    // page of 0 ends paging right after its items are appended.
                    if (baseResponse.getPage().getNextPage() == 0) {
                        mediaAdapter.loadMoreEnd(true);
                    }
                }
            }


        }
        // Re-arms paging for the next onLoadMoreRequested and stops the swipe spinner on both
        // branches.
        loadmore = true;
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*Delete media item*/
    public final void deleteMatchMedia(Media media, int position) {
        final Dialog dialog = Utils.showProgress(getActivity(), true);
        ApiCallManager.enqueue("remove-match-media", NorviRex.apiClient.deleteMatchMedia(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), media.getUploadedById(), media.getMediaId(), media.getType()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {


                // On error the dialog closes, the message shows in the bottom bar and the list is
                // left unchanged.
                if (errorResponse != null) {
                    Utils.hideProgress(dialog);
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                    return;
                }
                Logger.d("remove-match-media " + baseResponse.getData());

                try {
                    Utils.hideProgress(dialog);
                    // The data is re-serialised and parsed as a JSON object; optString returns an
                    // empty string when "message" is missing.
                    JSONObject jsonObject = new JSONObject(baseResponse.getData().toString());
                    CommonUtilsKt.showBottomSuccessBar(getActivity(), "", jsonObject.optString("message"));

                    // notifyDataSetChanged rebinds every row, so items after the removed one shift
                    // up by one position.
                    mediaAdapter.getData().remove(position);
                    mediaAdapter.notifyDataSetChanged();

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Adds one item, such as a fresh upload, as a one-item page through setAdapter's append path,
     * or builds the adapter if none exists yet. The uploader id is set to the current user only
     * when one is signed in.
     */
    public void setMediaData(Media media) {

        final ArrayList mediaArrayList = new ArrayList<>();
        if (NorviRex.getApp().getCurrentUser() != null)
            media.setUploadedById(NorviRex.getApp().getCurrentUser().getUserId());
        mediaArrayList.add(media);
        setAdapter(mediaArrayList, false, baseResponse);
    }

    @Override
    public void onProgressUpdate(int percentage) {
        // Upload progress is only logged; the grid is not updated until setMediaData is called.
        Logger.d("percentage " + percentage);

    }

    @Override
    public void onClick(View v) {
        // Both buttons start image selection in the host only when it is a ScoreBoardActivity; in
        // any other host a click does nothing.
        switch (v.getId()) {
            case R.id.btnTakePhoto:
            case R.id.btnAction:
                if (getActivity() instanceof ScoreBoardActivity)
                    ((ScoreBoardActivity) getActivity()).selectImage(false);
                break;
        }
    }

    @Override
    public void onRefresh() {

        // A match or player response takes precedence over a team response; if neither has loaded
        // yet, the spinner is just stopped. For example, after only setDataTeam has loaded,
        // baseResponse is null and the team list is refetched.
        if (baseResponse != null) {
            if (isMatchMedia) {
                getMatcheMedia(null, null, true);
            } else {
                getPlayerMedia(null, null, true);
            }
        } else if (baseResponseTeam != null) {
            getTeamMedia(null, null, true);
        } else
            mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onLoadMoreRequested() {

        // Fetches the next match or player page only between fetches and when the stored response
        // reports a next page, using that page's next value and datetime.
        if (loadmore && baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
            if (isMatchMedia)
                getMatcheMedia(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
            else
                getPlayerMedia(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
        } else {
            // Otherwise loadMoreEnd is posted 1500 ms later and skipped if a fetch has set
            // loadmore to false in the meantime.
            int delayMillis = 1500;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (loadmore) {
                        mediaAdapter.loadMoreEnd(true);
                    }
                }
            }, delayMillis);
        }

        // Evaluated independently of the match/player check above, using the team response's
        // paging. The delayed end runs only when there is no match or player response.
        if (loadmore && baseResponseTeam != null && baseResponseTeam.hasPage() && baseResponseTeam.getPage().hasNextPage())
            getTeamMedia(baseResponseTeam.getPage().getNextPage(), baseResponseTeam.getPage().getDatetime(), false);
        else if (baseResponse == null) {
            // With no match or player response, the team branch posts the same delayed end when
            // the team response has no next page or is absent.
            int delayMillis = 1500;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (loadmore) {
                        mediaAdapter.loadMoreEnd(true);
                    }
                }
            }, delayMillis);
        }


    }


    /**
     * Stores the player filters (matchIds is kept as matchCategoryIds) and shows the progress bar.
     * After 400 ms it drops the adapter and list and fetches the first player page, so setAdapter
     * builds a new adapter; isMatchMedia is not changed.
     */
    public void setData(int playerId, String teamId, String tournamentId, String ballType,
                        String matchInning, String overs, String year, String tournamentCategory, String matchIds) {
        this.playerId = playerId;
        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.overs = overs;
        this.year = year;
        this.tournamentCategory = tournamentCategory;
        this.matchCategoryIds = matchIds;

        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mediaAdapter != null) {
                    // Empties the visible rows and the recycled view pool before the adapter is
                    // dropped, so old item views are not reused for the new list.
                    mediaAdapter.setNewData(new ArrayList());
                    mediaAdapter.notifyDataSetChanged();
                    mRecyclerView.getRecycledViewPool().clear();
                }
                emptyViewVisibility(false);
                mediaAdapter = null;
                mediaArrayList.clear();
                getPlayerMedia(null, null, false);
            }
        }, 400);

    }

    /**
     * Same reset-and-refetch steps as setData for the team list; playerId and matchCategoryIds
     * keep their earlier values.
     */
    public void setDataTeam(String teamId, String tournamentId, String ballType,
                            String matchInning, String overs, String year, String tournamentCategory) {
        this.teamId = teamId;
        this.tournamentId = tournamentId;
        this.ballType = ballType;
        this.matchInning = matchInning;
        this.overs = overs;
        this.year = year;
        this.tournamentCategory = tournamentCategory;
        progressBar.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mediaAdapter != null) {
                    mediaAdapter.setNewData(new ArrayList());
                    mediaAdapter.notifyDataSetChanged();
                    mRecyclerView.getRecycledViewPool().clear();
                }
                emptyViewVisibility(false);
                mediaAdapter = null;
                mediaArrayList.clear();
                getTeamMedia(null, null, false);
            }
        }, 400);

    }


    /**
     * Fetches player media with the stored filters, the app config's child association ids and
     * matchCategoryIds, and follows the same flow as getMatcheMedia, storing the page in
     * baseResponse.
     */
    public final void getPlayerMedia(Long next, Long datetime, final boolean isPullToRefresh) {
        if (!loadmore)
            progressBar.setVisibility(View.VISIBLE);
        loadmore = false;
        emptyViewVisibility(false);

        ApiCallManager.enqueue("get_match_media", NorviRex.apiClient.getPlayerMedia(Utils.udid(getActivity())
                , NorviRex.getApp().getAccessToken(), playerId, teamId, tournamentId,
                ballType, matchInning, overs, year, NorviRex.getApp().getYourAppConfig().getChildAssociationIds(), matchCategoryIds, next, datetime, tournamentCategory), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {

                progressBar.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                if (errorResponse != null) {
                    loadmore = true;
                    Logger.d("err " + errorResponse);
                    mSwipeRefreshLayout.setRefreshing(false);
                    if (mediaAdapter != null)
                        mediaAdapter.loadMoreFail();
                    if (mediaArrayList.size() > 0)
                        return;
                    emptyViewVisibility(true);
                    layoutNoMedia.setVisibility(View.GONE);
                    return;
                }
                Logger.d("response " + baseResponse);
                MediaFragment.this.baseResponse = baseResponse;
                JsonArray mediaArray = (JsonArray) baseResponse.getData();
                try {
                    JSONArray jsonArray = new JSONArray(mediaArray.toString());
                    setMediaArray(jsonArray, isPullToRefresh);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mSwipeRefreshLayout.setRefreshing(false);
                }

            }
        });
    }


}
