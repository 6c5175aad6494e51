/*
 * Shows a match's MVP players as a paged list, with an optional promotional banner and a shareable
 * image of the top rows. onCreateView binds the views and reads the match id, and getMVPData then
 * fetches pages of 20 players. The first successful response builds the adapter and requests the
 * banner; later responses either replace the list or append to it. The response saved in
 * baseResponse carries the page cursor that onLoadMoreRequested uses for the next request, gated
 * by the loadingData and loadmore flags. onStop cancels the pending request, and shareBitmap
 * stitches a header strip, a title strip and up to ten rendered rows into one bitmap.
 */
package com.norvirex.norvirex.scorecard;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.marketplace.OnCallBackResponse;
import com.norvirex.norvirex.model.MVPPLayerModel;
import com.norvirex.norvirex.model.PromotionAdModel;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchMVPFragment extends Fragment implements View.OnClickListener, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * Latest successful MVP response; its page data (next page key and datetime) drives the next
     * load-more request and the loadMoreEnd decisions.
     */
    public BaseResponse baseResponse;

    public MatchMVPPlayerAdapter mvpPlayerAdapter;
    public String title = "";
    /**
     * Read from the host activity's intent extra "match_id" (0 when absent) and sent with every
     * MVP request.
     */
    public int matchId;
    /**
     * Help link from the last response or error; onClick opens it from the calculation or error
     * text, and does nothing while it is null or empty.
     */
    public String mvpLink;
    /**
     * List handed to the adapter on first load; shareBitmap uses its size to decide how many rows
     * to render.
     */
    public ArrayList<MVPPLayerModel> mvpPlayers = new ArrayList<>();
    /**
     * onLoadMoreRequested only fetches when this is false and loadmore is true; every handled
     * response resets both flags.
     */
    public boolean loadingData = false;
    public boolean loadmore;
    
    @BindView(R.id.tvMvpError)
    TextView tvMvpError;
    @BindView(R.id.layMvpTitle)
    LinearLayout layMvpTitle;
    @BindView(R.id.tvMvpCalculation)
    TextView tvMvpCalculation;
    @BindView(R.id.layHeader)
    LinearLayout layHeader;
    @BindView(R.id.recycle_MVPPlayer)
    RecyclerView recycleMVPPlayer;
    @BindView(R.id.cardPromotionalBanner)
    CardView cardPromotionalBanner;
    @BindView(R.id.imgMiddleAdBanner)
    AppCompatImageView imgMiddleAdBanner;
    /**
     * Set by the banner callback and read by the banner click handler, so a click before the
     * response arrives does nothing.
     */
    public PromotionAdModel promotionAdModel;

    public Activity activity;


    /**
     * Returns the current activity while attached, otherwise the one last cached by onAttach or
     * onActivityCreated, or null if none was ever cached.
     */
    @Override
    public Activity getContext() {
        if (getActivity() != null) {
            activity = getActivity();
        }
        return activity;
    }

    /**
     * Lays v out at (0,0,width,height), paints its background (white when it has none), then draws
     * the view on top. For example, width 1080 and height 1500 give an ARGB_8888 bitmap of
     * 1080×1500×4 = 6,480,000 bytes.
     */
    public static Bitmap loadBitmapFromView(View v, int width, int height) {
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.layout(0, 0, width, height);
        Drawable bgDrawable = v.getBackground();
        if (bgDrawable != null)
            bgDrawable.draw(c);
        else
            c.drawColor(Color.WHITE);
        v.draw(c);
        return b;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.match_mvp_frag, container, false);
        // Binding must come before any use of the @BindView fields below.
        ButterKnife.bind(this, rootView);
        matchId = getActivity().getIntent().getIntExtra("match_id", 0);
        recycleMVPPlayer.setLayoutManager(new LinearLayoutManager(getActivity()));
        layMvpTitle.setOnClickListener(this);
        tvMvpCalculation.setOnClickListener(this);
        tvMvpError.setOnClickListener(this);
        // Redirects according to the promotion; brand promotions are reported with the trailing
        // arguments 0,1 here, while the view in getPromotionalBanner passes 1,0.
        cardPromotionalBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(promotionAdModel!=null){
                    CommonUtilsKt.handlePromotionRedirection(requireActivity(),promotionAdModel,"match_mvp");
                    // brand promotions also record the click
                    if(promotionAdModel.isBrandPromotion() == 1){
                        CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(),promotionAdModel,"match_mvp",0,1);
                    }
                }
            }
        });
        
        return rootView;
    }

    /**
     * Fetches the promotion for placementName; the response object is keyed by that name. isAdded
     * is checked both before the request and inside the callback, because the response can arrive
     * after the fragment is detached. An error response is ignored, and a JSONException is
     * rethrown as a RuntimeException.
     */
    private void getPromotionalBanner(String placementName) {
        if (isAdded()) {
            CommonUtilsKt.getBrandPromotionData(requireActivity(), placementName, new OnCallBackResponse() {
                @Override
                public void doOnSuccess(Object response) {
                    try {
                        if (isAdded()) {
                            JSONObject responseObject = ((BaseResponse) response).getJsonObject();
                            // Skips the banner when the key is missing or its value is not a JSON
                            // object.
                            if (responseObject.has(placementName) && responseObject.optJSONObject(placementName) != null) {
                                Gson gson = new Gson();
                                promotionAdModel = gson.fromJson(Objects.requireNonNull(responseObject.optJSONObject(placementName)).toString(), PromotionAdModel.class);
                                // The card is shown only when the promotion has non-empty media to
                                // load into the image.
                                if (promotionAdModel != null && !Utils.isEmptyString(promotionAdModel.getMedia())) {
                                    cardPromotionalBanner.setVisibility(View.VISIBLE);
                                    Utils.setImageFromUrl(getActivity(), promotionAdModel.getMedia(), imgMiddleAdBanner, true, false, -1, false, null, "", "");

                                    // brand promotions also record the view
                                    if(promotionAdModel.isBrandPromotion() == 1){
                                        CommonUtilsKt.setBrandPromotionViewAndClick(requireActivity(),promotionAdModel,placementName,1,0);
                                    }



                                }
                            }
                        }

                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                }

                @Override
                public void doOnError(Object errorResponse) {

                }
            });
        }
    }

    /**
     * Requests one page of 20 MVP players for matchId, using afterKey and timestamp as the page
     * cursor. The call is enqueued under the tag "get_mvp_player_data", which onStop cancels. With
     * isRefresh true the existing list is replaced; otherwise the page is appended.
     */
    public void getMVPData(Long afterKey, Long timestamp, boolean isRefresh) {
        ApiCallManager.enqueue("get_mvp_player_data", NorviRex.apiClient.getMVPData(Utils.udid(getActivity()), NorviRex.getApp().getAccessToken(), matchId, afterKey, timestamp, 20), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse error, BaseResponse baseResponse) {
                // On error, the list and header are hidden and the message is shown as HTML. The
                // help link is stored so tapping the error opens it, and the flags are reset so
                // later load-more requests are not blocked.
                if (error != null) {
                    Logger.d("get_mvp_player_data err " + error);
                    Logger.d("Link " + error.getHelpLink());
                    loadmore = true;
                    loadingData = false;
                    recycleMVPPlayer.setVisibility(View.GONE);
                    layHeader.setVisibility(View.GONE);
                    tvMvpError.setVisibility(View.VISIBLE);
                    tvMvpError.setText(Html.fromHtml(error.getMessage()));
                    mvpLink = error.getHelpLink();
                    return;
                }
                // Stored before parsing, so onLoadMoreRequested reads this page's cursor.
                MatchMVPFragment.this.baseResponse = baseResponse;
                try {
                    JSONArray result = baseResponse.getJsonArray();
                    Logger.d("get_mvp_player_data " + result);
                    Logger.d("Link " + baseResponse.getHelpLink());
                    Gson gson = new Gson();
                    mvpLink = baseResponse.getHelpLink();
                    ArrayList<MVPPLayerModel> list = new ArrayList<>();
                    // A non-object element throws JSONException, which is caught below; in that
                    // case the views and flags stay as they were.
                    for (int i = 0; i < result.length(); i++) {
                        MVPPLayerModel mvpPLayerModel = gson.fromJson(result.getJSONObject(i).toString(), MVPPLayerModel.class);
                        list.add(mvpPLayerModel);
                    }
                    recycleMVPPlayer.setVisibility(View.VISIBLE);
                    layHeader.setVisibility(View.VISIBLE);
                    tvMvpError.setVisibility(View.GONE);

                    // A null adapter means this is the first successful load. That load builds the
                    // adapter, attaches the listeners and requests the banner once.
                    if(mvpPlayerAdapter == null){
                        getPromotionalBanner("match_mvp");
                        mvpPlayers.clear();
                        mvpPlayers.addAll(list);
                        mvpPlayerAdapter = new MatchMVPPlayerAdapter(R.layout.raw_mvp_player,mvpPlayers,getActivity(),true);
                        mvpPlayerAdapter.setEnableLoadMore(true);
                        recycleMVPPlayer.setAdapter(mvpPlayerAdapter);

                        // Taps on a row's player image open that player's mini profile. A tap on
                        // the row itself toggles its detail section, but only when the host is
                        // ScoreBoardActivity.
                        recycleMVPPlayer.addOnItemTouchListener(new OnItemClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.img_player) {
                                    Utils.openMiniProfile((AppCompatActivity) getActivity(), mvpPlayerAdapter.getData().get(position).getPlayerId(), null, null);
                                }
                            }

                            @Override
                            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (getActivity() != null) {
                                    if ((getActivity() instanceof ScoreBoardActivity)) {
                                        if (mvpPlayerAdapter.getViewByPosition(recycleMVPPlayer, position, R.id.layDetail).getVisibility() == View.GONE) {
                                            Utils.expand(mvpPlayerAdapter.getViewByPosition(recycleMVPPlayer, position, R.id.layDetail));
                                        } else {
                                            Utils.collapse(mvpPlayerAdapter.getViewByPosition(recycleMVPPlayer, position, R.id.layDetail));
                                        }
                                    }
                                }
                            }
                        });
                        mvpPlayerAdapter.setOnLoadMoreListener(MatchMVPFragment.this, recycleMVPPlayer);
                        // A response without page data is a single page, so load-more ends at
                        // once.
                        if (baseResponse != null && !baseResponse.hasPage()) {
                            mvpPlayerAdapter.loadMoreEnd(true);
                        }
                    } else {
                        // On refresh, both the adapter's data and mvpPlayers are cleared before
                        // the new page is set, and load-more is re-enabled.
                        if (isRefresh) {
                            mvpPlayerAdapter.getData().clear();
                            mvpPlayers.clear();
                            mvpPlayers.addAll(list);
                            mvpPlayerAdapter.setNewData(list);
                            mvpPlayerAdapter.setEnableLoadMore(true);
                        } else {
                            mvpPlayerAdapter.addData(list);
                            // Tells the adapter the page arrived, so it may request the next page.
                            mvpPlayerAdapter.loadMoreComplete();
                        }

                        // A next page of 0 marks the last page.
                        if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {
                            mvpPlayerAdapter.loadMoreEnd(true);
                        }
                    }
                    loadmore = true;
                    loadingData = false;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        activity = getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    @Override
    public void onLoadMoreRequested() {
        Logger.d("onLoadMoreRequested");
        if (!loadingData && loadmore) {
            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {
                getMVPData(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
                return;
            }
        }

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadmore) {
                    mvpPlayerAdapter.loadMoreEnd(true);
                }
            }
        }, 1500);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvMvpCalculation:
            case R.id.tvMvpError:
                if(!Utils.isEmptyString(mvpLink)){
                    Utils.openInAppBrowser(getActivity(), mvpLink);
                }
                break;
        }
    }

    @Override
    public void onStop() {
        // Cancels the MVP request using the tag given in getMVPData.
        ApiCallManager.cancelCall("get_mvp_player_data");
        super.onStop();
    }

    /**
     * Needs a ScoreBoardActivity host and at least one laid-out row, because the first child's
     * height sets the row height. Any exception returns null.
     */
    public Bitmap shareBitmap() {
        try {
            title = ((ScoreBoardActivity) getActivity()).matchTitle;
            View view = recycleMVPPlayer.getChildAt(0);

            int totalCount;
            // Caps the image at ten rows. For example, 14 players with 120 px rows give a list
            // image 10×120 = 1200 px tall.
            if (mvpPlayers.size() > 9) {
                totalCount = 10;
            } else {
                totalCount = mvpPlayers.size();
            }

            // Assumes every row is as tall as the first visible child.
            int height = view.getHeight() * totalCount;
            int width = recycleMVPPlayer.getWidth();

            // A 25dp header strip with "MVP" centred horizontally and its text baseline at 12dp.
            int heightHeader = Utils.convertDp2Pixels(getActivity(), 25);
            Bitmap bitmapHeader = Bitmap.createBitmap(width, heightHeader, Bitmap.Config.ARGB_8888);
            Canvas canvasHeader = new Canvas(bitmapHeader);

            Typeface font = ResourcesCompat.getFont(getActivity(), R.font.secondary_semibold_600);
            Paint paint = new Paint();
            paint.setColor(ContextCompat.getColor(getActivity(), R.color.grayscale90));
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTypeface(font);
            paint.setTextSize(Utils.convertDp2Pixels(getActivity(), 16));
            canvasHeader.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
            canvasHeader.drawText("MVP", canvasHeader.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 12), paint);

            // A 14dp strip holding the match title, with its baseline at 11dp.
            Bitmap bitmapTitle = Bitmap.createBitmap(recycleMVPPlayer.getWidth(), Utils.convertDp2Pixels(getActivity(), 14), Bitmap.Config.ARGB_8888);
            Canvas canvasTitle = new Canvas(bitmapTitle);

            Typeface fontTitle = ResourcesCompat.getFont(requireActivity(), R.font.secondary_italic_400);
            Paint paintTitle = new Paint();
            paintTitle.setColor(ContextCompat.getColor(getActivity(), R.color.grayscale90));
            paintTitle.setTextAlign(Paint.Align.CENTER);
            paintTitle.setTypeface(fontTitle);
            paintTitle.setTextSize(Utils.convertDp2Pixels(getActivity(), 11));
            canvasTitle.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
            canvasTitle.drawText(title, canvasTitle.getWidth() / 2, Utils.convertDp2Pixels(getActivity(), 11), paintTitle);


            // Renders the list at the computed height; loadBitmapFromView also re-lays out the
            // RecyclerView to that size.
            Bitmap bitmap = loadBitmapFromView(recycleMVPPlayer, recycleMVPPlayer.getWidth(), height);
            Canvas canvas = new Canvas(bitmap);
            recycleMVPPlayer.draw(canvas);
            recycleMVPPlayer.setVisibility(View.VISIBLE);

            // The merged height is the 20 px top margin, plus header, plus title strip, plus list.
            // The caller owns the returned bitmap.
            Bitmap merged = Bitmap.createBitmap(bitmap.getWidth(), 20 + bitmapHeader.getHeight() + bitmapTitle.getHeight() + bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas comboImage = new Canvas(merged);
            comboImage.drawColor(ContextCompat.getColor(getActivity(), R.color.grayscale10));
            // The header is as wide as the list bitmap, so x works out to 0; for example 1080/2 −
            // 1080/2 = 0.
            comboImage.drawBitmap(bitmapHeader, (bitmap.getWidth() / 2) - (bitmapHeader.getWidth() / 2), 20, null);

            comboImage.drawBitmap(bitmapTitle, 0, (bitmapHeader.getHeight() + 20), null);
            comboImage.drawBitmap(bitmap, 0, bitmapHeader.getHeight() + bitmapTitle.getHeight() + 20, null);
            // The list bitmap is recycled once it has been copied into merged.
            bitmap.recycle();
            return merged;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
