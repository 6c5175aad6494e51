/*
 * Shows a tournament's photos and videos in a two-column grid, fetching them page by page from the
 * tournament media API and letting scorers add or delete items. setData starts the first request.
 * getMedia turns each response into Media objects and passes them to setAdapter, which builds the
 * MediaAdapter once and afterwards appends to or replaces its items. The adapter's load-more
 * callback, onLoadMoreRequested, calls getMedia again with the next page and datetime taken from
 * the stored baseResponse, gated by the loadmore and loadingData flags. itemArrayList is created
 * in onActivityCreated and the response handlers read it, so requests must start after that point.
 */
package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.VideoStreamingActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.scorecard.MediaAdapter;
import com.norvirex.norvirex.scorecard.SlideshowDialogFragment;
import com.google.gson.JsonArray;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TournamentMediaFragment extends Fragment implements BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.rvTournamentMedia)
    RecyclerView recyclerView;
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
    @BindView(R.id.btnAction)
    Button btnAction;
    @BindView(R.id.btnTakePhoto)
    Button btnTakePhoto;



    /**
     * Created by setAdapter on the first batch and reused afterwards; onLoadMoreRequested is only
     * reached through it.
     */
    public MediaAdapter mediaAdapter;
    /**
     * Read from the host activity's intent in onCreateView; 0 when the extra is missing.
     */
    public int tournamentId;

    /**
     * False before the first response and while a request is in flight, true once a response has
     * been handled. getMedia shows the central spinner only while it is false, and
     * onLoadMoreRequested refuses to page while it is false.
     */
    public boolean loadmore;
    /**
     * True from the start of getMedia until its response is handled, so overlapping page requests
     * are refused.
     */
    public boolean loadingData = false;
    /**
     * Last successful listing response; its page info supplies the next page and datetime for
     * load-more and decides when paging ends.
     */
    public BaseResponse baseResponse;
    /**
     * List first given to MediaAdapter; its size, not the latest batch, decides whether the empty
     * view is shown.
     */
    public ArrayList itemArrayList;

    public TournamentMediaFragment() {
        // Required empty public constructor
    }


    /**
     * Slideshow opened by a photo tap, kept so later batches can be passed to it with updateData.
     */
    public SlideshowDialogFragment newFragment;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_tournamennt_media, container, false);
        ButterKnife.bind(this, view);

        tournamentId = getActivity().getIntent().getIntExtra("tournamentId", 0);

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager);

        // Starts in the blank state; getMedia switches to the grid as soon as a request begins.
        emptyViewVisibility(true);

        btnTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectImage belongs to TournamentMatchesActivity, so the tap does nothing under
                // any other host.
                if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                    ((TournamentMatchesActivity) getActivity()).selectImage();
                }
            }
        });

        return view;
    }

    /**
     * First-page entry point: null page and datetime request the start, and showProgress false
     * means the batch is appended rather than replacing anything.
     */
    public void setData() {
        progressBar.setVisibility(View.VISIBLE);
        getMedia(null, null, false);
    }

    /**
     * page and datetime come from the previous response's page info; showProgress true makes
     * setAdapter replace the current items instead of appending.
     */
    public void getMedia(Long page, final Long datetime, final boolean showProgress) {
        Logger.d("page" + page);
        // Only the first load shows the central spinner; later pages are fetched without it.
        if (!loadmore) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // Cleared until the response arrives so onLoadMoreRequested cannot start a second request
        // meanwhile.
        loadmore = false;
        loadingData = true;

        emptyViewVisibility(false);

        // Tagged so onStop can cancel it by the same name; the trailing 10 is sent with every page
        // request.
        ApiCallManager.enqueue("get_tournament_media", NorviRex.apiClient.getTournamentMedia(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                tournamentId,
                page, datetime, 10),
                new CallbackAdapter() {
                    @Override
                    public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                        // The response can arrive after the fragment has left its activity, in
                        // which case no view is touched.
                        if (!TournamentMediaFragment.this.isAdded()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        if (errorResponse == null) {

                            TournamentMediaFragment.this.baseResponse = baseResponse;

                            ArrayList<Media> itemArrayList = new ArrayList<>();

                            JsonArray jsonArray = (JsonArray) baseResponse.getData();

                            try {
                                // The Gson array is reserialized and parsed with org.json because
                                // Media is constructed from a JSONObject.
                                JSONArray mediaJsonArray = new JSONArray(jsonArray.toString());
                                Logger.d("getMedia " + jsonArray);

                                for (int i = 0; i < mediaJsonArray.length(); i++) {
                                    JSONObject mediaJson = mediaJsonArray.getJSONObject(i);
                                    Media mediaData = new Media(mediaJson);
                                    itemArrayList.add(mediaData);

                                }

                                setAdapter(itemArrayList, showProgress, TournamentMediaFragment.this.baseResponse);
                                loadmore = true;
                                // Tests the accumulated list, so 0 items on the first load shows
                                // the blank state, while 0 items on page 2 after 10 loaded items
                                // keeps the grid.
                                if (TournamentMediaFragment.this.itemArrayList.size() == 0) {
                                    emptyViewVisibility(true);
                                }
                                loadingData = false;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // Errors still reset both flags so a later load-more can request
                            // again; loadMoreFail reports the failure to the adapter's paging.
                            loadmore = true;
                            loadingData = false;
                            Logger.d("getMedia err " + errorResponse);
                            if (mediaAdapter != null) {
                                mediaAdapter.loadMoreFail();
                            }

                            // The grid is hidden only when nothing has loaded; a failed later page
                            // leaves existing items visible.
                            if (TournamentMediaFragment.this.itemArrayList.size() <= 0) {
                                emptyViewVisibility(true);
                                recyclerView.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }


    /**
     * Builds the adapter on the first call and merges later batches; showProgress selects replace
     * over append, baseResponse's page info decides whether paging continues, and scorers get the
     * take-photo button afterwards.
     */
    private void setAdapter(ArrayList<Media> itemArrayList, boolean showProgress, BaseResponse baseResponse) {
        if (mediaAdapter == null) {
            // The field list is seeded with the first batch and handed to MediaAdapter as its
            // data.
            TournamentMediaFragment.this.itemArrayList.addAll(itemArrayList);
            mediaAdapter = new MediaAdapter(R.layout.raw_media, TournamentMediaFragment.this.itemArrayList);
            mediaAdapter.setEnableLoadMore(true);
            recyclerView.setAdapter(mediaAdapter);

            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    super.onItemChildClick(adapter, view, position);
                    // Only the delete icon triggers a child action; the adapter position is what
                    // deleteMatchMedia removes after the server confirms.
                    if (view.getId() == R.id.ivDelete) {
                        deleteMatchMedia((Media) adapter.getData().get(position), position);
                    }
                }

                @Override
                public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {


                    Media mediaObj = mediaAdapter.getData().get(position);
                    // isPhoto 0 streams the item's video URL in VideoStreamingActivity; any other
                    // value opens the photo slideshow.
                    if (mediaObj.getIsPhoto() == 0) {
                        // Video
                        Intent intent = new Intent(getActivity(), VideoStreamingActivity.class);
                        intent.putExtra("extra_video_url", mediaObj.getVideoUrl());
                        startActivity(intent);
                        Utils.activityChangeAnimationSlide(getActivity(), true);
                    } else {

                        Logger.d("ON click " + mediaAdapter.getData().size());

                        Bundle bundle = new Bundle();
                        // The whole loaded list and the tapped index go to the slideshow so it
                        // starts at that item; the cast requires the Media items to be Parcelable.
                        bundle.putParcelableArrayList("images", (ArrayList<? extends Parcelable>) mediaAdapter.getData());
                        bundle.putInt("position", position);

                        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();

                        newFragment = SlideshowDialogFragment.newInstance();

                        newFragment.setArguments(bundle);

                        newFragment.show(ft, "slideshow");


                    }
                }
            });
            mediaAdapter.setOnLoadMoreListener(this, recyclerView);
            // A first response without page info leaves nothing further to request, so load-more
            // is ended at once.
            if (baseResponse != null && !baseResponse.hasPage()) {
                mediaAdapter.loadMoreEnd(true);
            }
        } else {

            // Replace: the old items in both lists are cleared, the adapter gets the new batch and
            // the grid scrolls back to the top.
            if (showProgress) {
                mediaAdapter.getData().clear();
                TournamentMediaFragment.this.itemArrayList.clear();

                TournamentMediaFragment.this.itemArrayList.addAll(itemArrayList);
                mediaAdapter.setNewData(itemArrayList);

                mediaAdapter.setEnableLoadMore(true);
                recyclerView.scrollToPosition(0);
            } else {
                // Append, used for paging and for setMediaData: the batch is added and the pending
                // load-more is marked complete.
                mediaAdapter.addData(itemArrayList);
                mediaAdapter.notifyDataSetChanged();
                mediaAdapter.loadMoreComplete();
            }



            // An open slideshow is given the same new batch via updateData.
            if(newFragment!=null)
            {
                newFragment.updateData(itemArrayList);
            }

            Logger.d("ON LOAD COMPLETE " + mediaAdapter.getData().size());

            if (baseResponse != null && baseResponse.hasPage()) {
                // A next page of 0 marks the last page; e.g. when page 3 returns nextPage 0,
                // load-more ends and no fourth request is made.
                if (baseResponse.getPage().getNextPage() == 0) {
                    mediaAdapter.loadMoreEnd(true);
                }
            }
        }

        // The take-photo button depends on the host activity's isTournamentScorer flag;
        // emptyViewVisibility hides it again when the blank state shows.
        if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
            TournamentMatchesActivity activity = (TournamentMatchesActivity) getActivity();
            if (activity.isTournamentScorer) {
                btnTakePhoto.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * true shows the blank state, false the grid; skipped when the fragment is not added because
     * the blank state reads the host activity.
     */
    private void emptyViewVisibility(boolean b) {

        if (!isAdded()) {
            return;
        }

        if (!b) {
            recyclerView.setVisibility(View.VISIBLE);
            viewEmpty.setVisibility(View.GONE);

        } else {
            // The blank state never shows the top take-photo button; scorers get btnAction
            // instead, wired to the same selectImage call.
            btnTakePhoto.setVisibility(View.GONE);

            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setImageResource(R.drawable.gallery_blankstate_new);

            if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity
                    && ((TournamentMatchesActivity) getActivity()).isTournamentScorer) {
                btnAction.setVisibility(View.VISIBLE);
                tvTitle.setText(Utils.getLocaleString(getActivity(), R.string.media_blank_stat));
            } else {
                tvTitle.setText(R.string.media_blank_stat_general);
                btnAction.setVisibility(View.GONE);
            }

            btnAction.setText(Utils.getLocaleString(getActivity(), R.string.menu_take_photo));

            tvDetail.setVisibility(View.GONE);
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (getActivity() != null && getActivity() instanceof TournamentMatchesActivity) {
                        ((TournamentMatchesActivity) getActivity()).selectImage();
                    }

                }
            });
        }
    }

    @Override
    public void onLoadMoreRequested() {

        // Any blocking condition (a request in flight, no response yet, missing page info or no
        // next page) ends load-more after 1.5 s instead of requesting.
        if (loadingData || !loadmore || baseResponse == null || !baseResponse.hasPage() || !baseResponse.getPage().hasNextPage()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mediaAdapter.loadMoreEnd(true);
                }
            }, 1500);

            return;
        }

        Logger.d("onLoadMoreRequested");
        // Requests the next page with the last response's datetime and appends the result
        // (showProgress false).
        getMedia(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);

    }

    @Override
    public void onStop() {
        // Cancels the in-flight listing request by its enqueue tag when the fragment stops.
        ApiCallManager.cancelCall("get_tournament_media");
        super.onStop();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Created here, after onCreateView; the response handlers and setAdapter depend on it
        // existing.
        itemArrayList = new ArrayList();
    }

    /**
     * Adds a single Media to the grid: the current user, when present, is stamped as uploader
     * because deleteMatchMedia sends that id, and setAdapter appends it, building the adapter if
     * no page has loaded yet.
     */
    public void setMediaData(Media media) {
        Logger.d("setData");
        emptyViewVisibility(false);
        ArrayList<Media> list = new ArrayList<>();
        if (NorviRex.getApp().getCurrentUser() != null)
            media.setUploadedById(NorviRex.getApp().getCurrentUser().getUserId());
        list.add(media);
        setAdapter(list, false, baseResponse);

    }


    /**
     * Deletes one item on the server behind a blocking progress dialog; the index captured at tap
     * time is removed from the adapter data only on success.
     */
    private void deleteMatchMedia(final Media removeMedia, final int position) {
        final Dialog dialog = Utils.showProgress(getActivity(), true);

        ApiCallManager.enqueue("remove-match-media", NorviRex.apiClient.deleteMatchMedia(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(),
                removeMedia.getUploadedById(), removeMedia.getMediaId(), removeMedia.getType()), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse == null) {

                    Logger.d("remove-match-media " + baseResponse.getData());
                    try {
                        // Hidden before parsing so the dialog closes even when the body is not
                        // valid JSON.
                        Utils.hideProgress(dialog);
                        JSONObject json = new JSONObject(baseResponse.getData().toString());
                        CommonUtilsKt.showBottomSuccessBar(getActivity(), "", json.optString("message"));
                        mediaAdapter.getData().remove(position);
                        mediaAdapter.notifyDataSetChanged();

                        // Removing the last item brings back the blank state.
                        if (mediaAdapter.getData().size() == 0)
                            emptyViewVisibility(true);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.hideProgress(dialog);

                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(getActivity(), errorResponse.getMessage());
                }
            }
        });
    }

}
