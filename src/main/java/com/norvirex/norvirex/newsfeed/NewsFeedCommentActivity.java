/*
 * Shows the comments on one news-feed post, or the replies under one comment when launched with a
 * comment id, and lets the user post, reply, @-tag users, react, delete and report. onCreate calls
 * initControls once the network is up. initControls reads the intent extras, wires the listeners
 * and asks getNewsfeedCommentsApi for the first page, which builds commentAdapter over the shared
 * comments list; later pages are prepended using the cursor kept in baseResponse. Each loaded
 * comment is also fed into the ML Kit conversation behind generateSmartReplies, whose suggestions
 * share recyclerViewAutoComment with any auto comments passed in the extras. Typed text goes
 * through getCommentText, which turns picked @-names into user ids before addComment posts it;
 * replayComment and replayPosition decide whether the result nests under a row. On back, the
 * position and the last added or replied-to comment go back as the result.
 */
package com.norvirex.norvirex.newsfeed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.norvirex.android.reaction.ReactionPopup;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.CommentReplyItemListener;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.model.NewsfeedComment;
import com.norvirex.norvirex.model.UserMention;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.mlkit.nl.smartreply.SmartReply;
import com.google.mlkit.nl.smartreply.SmartReplyGenerator;
import com.google.mlkit.nl.smartreply.SmartReplySuggestion;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;
import com.google.mlkit.nl.smartreply.TextMessage;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Top-level rows are handled by the RecyclerView touch listener set up in initControls, which
 * passes mainPosition -1. The CommentReplyItemListener methods receive a parent row index and a
 * child index, so the same like, delete and report code can reach a nested reply through
 * getData().get(mainPosition).getComments().get(position).
 */
public class NewsFeedCommentActivity extends MultiLingualBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, CommentReplyItemListener {
    @BindView(R.id.recycleNotification)
    RecyclerView recycleFeed;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.edtChat)
    EditText edtChat;
    @BindView(R.id.ivSend)
    ImageView ivSend;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.layoutNoInternet)
    LinearLayout layoutNoInternet;
    @BindView(R.id.layoutEmptyView)
    View viewEmpty;
    @BindView(R.id.tvReceiveNotification)
    TextView tvReceiveNotification;
    @BindView(R.id.layReplay)
    LinearLayout layReplay;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.tvCancel)
    TextView tvCancel;
    @BindView(R.id.tvReplyTo)
    TextView tvReplyTo;
    @BindView(R.id.tvLimit)
    TextView tvLimit;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.recyclePlayer)
    RecyclerView recyclePlayer;
    @BindView(R.id.layChat)
    LinearLayout layChat;
    @BindView(R.id.recyclerViewAutoComment)
    RecyclerView recyclerViewAutoComment;
    /**
     * Created on the first non-empty tag search result and reused by later searches through
     * setNewData.
     */
    public PlayerTagAdapter tagAdapter;
    /**
     * Stays null until the first list response arrives, successful or not; the row touch listeners
     * check it for null before use.
     */
    public NewsFeedCommentAdapter commentAdapter;
    /**
     * Row index of the post in the calling screen. It is read from the extras on a normal launch
     * and returned unchanged in the result on back.
     */
    public int position;
    public String newfeedId;
    /**
     * Set only in reply mode, where it picks the comment whose replies getNewsFeedsCommentInfo
     * returns.
     */
    public String commentId;
    /**
     * Backing list handed to the adapter on the first load; pull-to-refresh clears and refills it.
     */
    public ArrayList comments = new ArrayList();
    public boolean cameraGranted = false;
    public int feedType = 0;
    /**
     * Passed as the third argument to every NewsfeedComment parsed from a list or reply response.
     */
    public String replyId = "";
    public String cardTitle, cardType, cardSubType;
    public String relatedFeedTitle = "";
    public String relatedFeedType = "";
    /**
     * Last list response. Null means the first page has not loaded yet, which decides whether a
     * response builds a new adapter or merges into the existing one. Its page supplies the cursor
     * for onLoadMoreRequested.
     */
    public BaseResponse baseResponse = null;
    /**
     * loadingData is true while a list request is in flight, and loadmore is false during it;
     * onLoadMoreRequested fetches only when both allow it.
     */
    public boolean loadingData = false;
    public boolean loadmore;
    /**
     * Resolved before each list request: from the current user when it is still 0 and the user is
     * not a guest, otherwise from the pref_city_id preference.
     */
    public int cityId;
    public Long serverDateTime;
    public String couponCode = "";
    public boolean volumeIsMute = true;
    public boolean isShareOnWhatsApp = false;
    public boolean isMySavedPost = false;
    public int heroType = 0;
    public String titleColor = "";
    /**
     * Comment handed back to the caller on back: the last new top-level comment, or the parent row
     * after a reply was posted.
     */
    public NewsfeedComment comment = null;
    /**
     * When non-null, the next addComment posts with this comment's id as comment_id and appends
     * the result under row replayPosition; it is cleared by tvCancel or after a reply is posted.
     */
    public NewsfeedComment replayComment;
    public int replayPosition;
    public AutoCommentSuggestionsAdapterKt autoCommentSuggestionsAdapterKt;
    /**
     * Created on the first non-empty set of suggestions, then refilled in place.
     */
    public AutoCommentSuggestionsAdapterKt smartReplySuggestionsAdapterKt = null;
    /**
     * Set after any successful post; onBackPressed then checks whether to show the notification
     * nudge.
     */
    public boolean isCommentAdded = false;

    /**
     * Suggestions taken from the extras. While non-empty, a tap only appends the text, and smart
     * replies are not generated.
     */
    public ArrayList autoCommentList = new ArrayList();
    /**
     * Every user picked from the tag list is added here. getCommentText keeps only those whose
     * spaceless name is still in the text when sending.
     */
    public ArrayList taggedPLayer = new ArrayList();
    /**
     * Rebuilt on each getCommentText call, mapping "@" plus a spaceless display name to "@" plus a
     * user id.
     */
    public HashMap taggedUserMapping = new HashMap();
    /**
     * Rebuilt by getCommentText and sent as tag_user, so it must be refreshed before the request
     * is built.
     */
    public JsonArray userIds = new JsonArray();
    /**
     * Set when the text ends with "@" and cleared when a user is picked; while set, text after the
     * last "@" drives the tag search.
     */
    public boolean isListning = false;
    /**
     * Becomes 1 after a prefilled comment or a tag pick, and is sent as isAutoCommentUsed in the
     * comment analytics.
     */
    public int isAutoComment = 0;
    public int isPromoted = 0;
    public ArrayList cardTags;
    /**
     * ML Kit TextMessage history built from the loaded comments; generateSmartReplies trims it.
     */
    public ArrayList conversation = new ArrayList();
    public ArrayList smartReplyList = new ArrayList();
    /**
     * Reply mode, chosen by the presence of extra_comment_id. It switches the list endpoint and
     * stops onLoadMoreRequested from fetching.
     */
    public boolean isCommentReply = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCustomTheme();
        setContentView(R.layout.activity_notification);
        FirebaseHelper.getInstance(this);
        ButterKnife.bind(this);
        layoutNoInternet.setVisibility(View.GONE);

        // Whether the post came from the saved-posts list; defaults to false when absent.
        if (getIntent().hasExtra("extra_is_my_saved_post")) {
            isMySavedPost = getIntent().getExtras().getBoolean("extra_is_my_saved_post", false);
        }
        // While offline, only the no-internet layout is shown, and its retry click runs
        // initControls, so listeners and the first request wait for a working connection.
        if (!Utils.isNetworkAvailable(NewsFeedCommentActivity.this)) {
            progressBar.setVisibility(View.GONE);
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.swipeLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    initControls();
                }
            });
        } else {
            initControls(); //Init all your controls, listeners etc
        }

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.title_comments));
    }

    /**
     * Initializes controls, their values and listeners
     */
    private void initControls() {
        // Order matters: the listeners and the reply-mode flag are set before
        // getNewsfeedCommentsApi runs, because its response reads isCommentReply and
        // autoCommentList.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycleFeed.setLayoutManager(linearLayoutManager);
        recycleFeed.setPadding(0, 0, 0, 0);
        recycleFeed.setBackgroundResource(R.color.grayscale10);
        recycleFeed.setNestedScrollingEnabled(false);
        // With no item animator, notifyItemChanged redraws a row in place instead of cross-fading
        // it.
        recycleFeed.setItemAnimator(null);
        // Disabling the swipe layout turns off the pull gesture; older comments are loaded through
        // the tvReceiveNotification button instead.
        swipeLayout.setEnabled(false);
        swipeLayout.setBackgroundResource(R.color.grayscale10);
        // Handles taps on top-level rows. Each case passes -1 as mainPosition, so setAsLikeFeed,
        // deleteComment and showPopupMenu treat position as an index into commentAdapter's own
        // data.
        recycleFeed.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
                if (commentAdapter != null) {
                    Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);
                    NewsfeedComment newsFeed = commentAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.tvLike:
                            /**
                             * build a popup with emoji
                             */
                            ReactionPopup reactionPopup = Utils.getReactionPopup(NewsFeedCommentActivity.this);
                            // The chosen index selects a string from the reaction_value array, and
                            // that string is sent as the reaction type; a negative index sends
                            // nothing.
                            reactionPopup.setReactionSelectedListener(new Function1<Integer, Boolean>() {
                                @Override
                                public Boolean invoke(Integer integer) {
                                    Logger.d("value " + integer);
                                    if (integer >= 0) {

                                        setAsLikeFeed(newsFeed, -1, position, view, getResources().getStringArray(R.array.reaction_value)[integer]);
                                    }
                                    return null;
                                }

                            });
                            // Freezes list layout while the popup owns this view's touch events;
                            // the dismiss listener restores layout and removes the touch listener.
                            recycleFeed.suppressLayout(true);
                            view.setOnTouchListener(reactionPopup);
                            reactionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                                @Override
                                public void onDismiss() {
                                    recycleFeed.suppressLayout(false);
                                    view.setOnTouchListener(null);
                                    Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);

                                }
                            });
                            break;
                    }
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (commentAdapter != null) {
                    NewsfeedComment newsFeed = commentAdapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.tvPreviousReply:
                            Logger.d("likes " + newsFeed.getTotalReaction());
                            // Runs only when the comment carries a reply page; with none there are
                            // no older replies to fetch.
                            if (newsFeed.getReplayPage() != null) {
                                Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);
                                // Each comment keeps its own reply cursor, moved on by each of
                                // its reply responses.
                                getNewsfeedCommentsReplayApi(newsFeed.getId(), newsFeed.getReplayPage().getNextPage(), newsFeed.getReplayPage().getDatetime(), position);
                            }

                            break;
                        case R.id.tvReply:
                            // Guests get a login warning, and the reply banner does not open.
                            if (NorviRex.getApp().isGuestUser()) {
                                CommonUtilsKt.showBottomWarningBar(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                                return;
                            }
                            // Reply target for the next send; the banner names the author, and the
                            // keyboard opens on the input.
                            replayComment = newsFeed;
                            replayPosition = position;
                            layReplay.setVisibility(View.VISIBLE);
                            String rplyTo = getString(R.string.reply_to, newsFeed.getName());
                            tvReplyTo.setText(Utils.getSpanTextSingle(NewsFeedCommentActivity.this, rplyTo, newsFeed.getName()));
                            Utils.openKeyBoard(edtChat, NewsFeedCommentActivity.this);
                            break;

                        case R.id.ivProfile:
                        case R.id.tvUserName:
                            Utils.openMiniProfile(NewsFeedCommentActivity.this, newsFeed.getUserId(), null, null);
                            break;
                        case R.id.tvLike:
                            if (NorviRex.getApp().isGuestUser()) {
                                CommonUtilsKt.showBottomWarningBar(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                                return;
                            }
                            String _type = "like";
                            // A tap toggles: when Utils.isFeedReacted reports an existing reaction
                            // it sends "unlike", otherwise "like".
                            if (Utils.isFeedReacted(newsFeed))
                                _type = "unlike";
                            setAsLikeFeed(newsFeed, -1, position, view, _type);
                            break;
                        case R.id.layLikes:
                            Logger.d("likes " + newsFeed.getTotalReaction());

                            // The reactor list opens only when the count is above 0; the
                            // per-reaction totals travel as extras.
                            if (newsFeed.getTotalReaction() > 0) {
                                Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);
                                Intent intent = new Intent(NewsFeedCommentActivity.this, ViewAllPlayerActivity.class);
                                intent.putExtra("is_suggested", false);
                                intent.putExtra("extra_news_feed_id", newsFeed.getId());
                                intent.putExtra("extra_total_reaction", newsFeed.getTotalReaction());
                                intent.putExtra("extra_total_like", newsFeed.getTotalLikes());
                                intent.putExtra("extra_total_love", newsFeed.getTotalLove());
                                intent.putExtra("extra_total_respect", newsFeed.getTotalRespect());
                                intent.putExtra("extra_total_wellplay", newsFeed.getTotalWellplay());
                                intent.putExtra("extra_total_wow", newsFeed.getTotalWow());
                                intent.putExtra("extra_total_sad", newsFeed.getTotalSad());
                                intent.putExtra("extra_is_news_feed", false);
                                startActivity(intent);
                            }
                            break;
                        case R.id.imgMenu:
                            if (NorviRex.getApp().isGuestUser()) {
                                CommonUtilsKt.showBottomWarningBar(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                                return;
                            }
                            // Delete or report runs only after the menu choice, and for top-level
                            // rows it uses the -1 main position.
                            showPopupMenu(view, newsFeed, -1, position);


                            break;
                    }
                }
            }

        });


        recyclerViewAutoComment.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Auto-comment suggestions take priority over smart replies. Both add a space
                // first when the box is not blank, so "Nice" plus a tapped "Great shot" becomes
                // "Nice Great shot".
                if (!autoCommentList.isEmpty()) {
                    if (!Utils.isEmptyString(edtChat.getText().toString())) {
                        edtChat.append(" ");
                    }
                    // For auto comments the text is only appended, so the user can edit before
                    // sending.
                    edtChat.append((CharSequence) autoCommentList.get(position));
                } else if (!smartReplyList.isEmpty()) {
                    if (!Utils.isEmptyString(edtChat.getText().toString())) {
                        edtChat.append(" ");
                    }
                    edtChat.append((CharSequence) smartReplyList.get(position));
                    // A smart reply is posted at once, and the suggestion strip is hidden after
                    // the tap.
                    addComment();
                    recyclerViewAutoComment.setVisibility(View.GONE);
                }


                // Analytics failures are caught and printed so they never block the tap.
                try {
                    FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("auto_comment");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        if (getIntent().hasExtra("extra_comment_id")) {
            // Reply mode reads the post id, comment id and reply id; the card metadata used by the
            // analytics stays unset.
            isCommentReply = true;
            newfeedId = getIntent().getStringExtra("extra_post_feed_id");
            commentId = getIntent().getStringExtra("extra_comment_id");
            replyId = getIntent().getStringExtra("extra_reply_id");
            this.setTitle(getString(R.string.title_replies));

        } else {
            // A normal launch reads the post's position and card details; getExtras() is assumed
            // non-null here.
            position = getIntent().getExtras().getInt("position");
            newfeedId = getIntent().getStringExtra("extra_post_feed_id");
            cardTitle = getIntent().getStringExtra("activity_title");
            cardType = getIntent().getStringExtra("cardType");
            cardSubType = getIntent().getStringExtra("extra_card_sub_type");
            isPromoted = getIntent().getExtras().getInt("extra_is_card_promoted");
            cardTags = getIntent().getStringArrayListExtra("extra_card_tags");

            Logger.e("newfeedId >>>  " + newfeedId);

        }
        if (getIntent().hasExtra("extra_auto_comment_data")) {
            // The list is replaced by the extras' list and shown only when it has entries.
            autoCommentList = getIntent().getExtras().getStringArrayList("extra_auto_comment_data");
            if (autoCommentList.size() > 0) {
                recyclerViewAutoComment.setVisibility(View.VISIBLE);
                autoCommentSuggestionsAdapterKt = new AutoCommentSuggestionsAdapterKt(this, R.layout.raw_auto_comment_suggestions, autoCommentList);
                recyclerViewAutoComment.setAdapter(autoCommentSuggestionsAdapterKt);
            }

        }
        if (getIntent().hasExtra("extra_auto_comment")) {
            String msg = getIntent().getExtras().getString("extra_auto_comment");
            // The prefilled text is placed with the cursor at its end and counted as an auto
            // comment.
            edtChat.setText(msg);
            edtChat.setSelection(msg.length());
            isAutoComment = 1;
        }

        // First page: both cursors are null and this is not a refresh.
        getNewsfeedCommentsApi(null, null, false);
        layChat.setVisibility(View.VISIBLE);

        recyclePlayer.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cancels any pending search and stops listening, so further typing does not
                // reopen the tag list.
                ApiCallManager.cancelCall("search_player");
                isListning = false;

                UserMention player = tagAdapter.getData().get(position);
                taggedPLayer.add(player);
                String input = edtChat.getText().toString();
                int index = input.lastIndexOf("@");
                // Cuts the text back to just before the last "@" and then appends " @" plus the
                // name with its spaces removed. For example, "@jo" with John Doe picked becomes "
                // @JohnDoe", a single word that getCommentText can match.
                String tempInput = edtChat.getText().toString().substring(0, index);
                edtChat.setText(tempInput);

                edtChat.append(" @" + player.displayName.replace(" ", ""));
                // The cursor moves to the end, and the comment list comes back in place of the tag
                // list.
                edtChat.setSelection(edtChat.getText().length());
                isAutoComment = 1;
                recyclePlayer.setVisibility(View.GONE);
                recycleFeed.setVisibility(View.VISIBLE);

                try {

                    FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("tag_user", "taggedUserId", String.valueOf(player.getUserId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        edtChat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Resets the counter label when the text before the change is blank.
                if (charSequence.toString().trim().length() == 0) {
                    tvLimit.setText(R.string.char_count);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                Logger.d("charSequence " + charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the raw length over 280, including spaces; blank text switches back to the
                // plain counter label.
                tvLimit.setText(edtChat.length() + "/280");
                String input = edtChat.getText().toString().trim();
                if (input.length() == 0) {
                    tvLimit.setText(R.string.char_count);
                    recycleFeed.setVisibility(View.VISIBLE);
                    recyclePlayer.setVisibility(View.GONE);
                    return;
                }


                // A trailing "@" only starts listening; the search waits until at least two
                // characters follow it.
                if (input.charAt(input.length() - 1) == '@') {
                    isListning = true;
                    return;
                }

                /*If '@' used in comment getstring before that then user can do mentions*/
                if (isListning && input.contains("@")) {
                    int index = input.lastIndexOf("@");

                    // The fragment runs from the last "@" to the trimmed end. "@jo" (length 3)
                    // searches for "jo", while "@j" is too short and shows the comment list.
                    // "@john doe smith" splits into three parts and also stops the search.
                    String tempInput = input.substring(index, input.length());
                    Logger.d("Search word " + tempInput);
                    if (tempInput.length() > 2) {
                        if (tempInput.split(" ").length < 3) {
                            Logger.d("Do Search");
                            searchPlayer(tempInput.replace("@", ""));

                        } else {
                            recycleFeed.setVisibility(View.VISIBLE);
                            recyclePlayer.setVisibility(View.GONE);
                        }

                    } else {
                        recycleFeed.setVisibility(View.VISIBLE);
                        recyclePlayer.setVisibility(View.GONE);
                    }

                } else {
                    recycleFeed.setVisibility(View.VISIBLE);
                    recyclePlayer.setVisibility(View.GONE);
                }


            }
        });
        ivSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blank input shows an error toast instead of sending.
                if (!Utils.isEmptyString(edtChat.getText().toString())) {
                    addComment();
                } else {
                    Utils.showToast(NewsFeedCommentActivity.this, getString(R.string.error_add_comment), 1, true);
                }
            }
        });
        tvReceiveNotification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "view previous comments" label works as a load-more button.
                onLoadMoreRequested();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layReplay.setVisibility(View.GONE);
                tvReplyTo.setText("");
                // Cancelling drops the reply target, so the next send is a top-level comment.
                replayComment = null;
            }
        });
        // The keyboard opens unless the caller set EXTRA_HIDE_KEYBOARD; getBoolean defaults to
        // false when the extra is absent.
        if (!getIntent().getExtras().getBoolean(AppConstants.EXTRA_HIDE_KEYBOARD)) {
            Utils.openKeyBoard(edtChat, this);
        }

    }


    private void searchPlayer(String keyword) {
        // Cancels any earlier call under the same tag before starting the new keyword's search.
        ApiCallManager.cancelCall("search_player");
        Call<JsonObject> call = NorviRex.apiClient.searchPlayerForTag(Utils.udid(NewsFeedCommentActivity.this), NorviRex.getApp().getAccessToken(),

                keyword);
        ApiCallManager.enqueue("search_player", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse responsePlayer) {
                if (err != null) {
                    Logger.d("err " + err);
                    return;
                }

                Logger.d("Search player tag response: " + responsePlayer);
                // The data is a Gson array, rebuilt through its string form into org.json objects
                // that the UserMention constructor takes.
                JsonArray json = (JsonArray) responsePlayer.getData();

                Logger.d("JSON " + json);
                try {

                    ArrayList<UserMention> searchPlayerList = new ArrayList<>();
                    JSONArray jArray = new JSONArray(json.toString());

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonObject = jArray.getJSONObject(i);
                        UserMention mentionPLayer = new UserMention(jsonObject);
                        searchPlayerList.add(mentionPLayer);
                    }

                    Logger.d("PLayer size " + searchPlayerList.size());
                    // A non-empty result swaps the comment list for the tag list. An empty one
                    // clears an existing adapter but leaves visibility as it is.
                    if (searchPlayerList.size() > 0) {
                        recycleFeed.setVisibility(View.GONE);
                        recyclePlayer.setVisibility(View.VISIBLE);

                        if (tagAdapter == null) {
                            tagAdapter = new PlayerTagAdapter(R.layout.raw_player_tag, searchPlayerList);
                            recyclePlayer.setAdapter(tagAdapter);
                        } else {
                            tagAdapter.setNewData(searchPlayerList);
                            tagAdapter.notifyDataSetChanged();
                        }
                    } else {
                        Logger.d("else 2");
                        if (tagAdapter != null) {
                            tagAdapter.setNewData(searchPlayerList);
                            tagAdapter.notifyDataSetChanged();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });

    }

    public final void addComment() {
        Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);
        // Send stays disabled until the response, success or error, re-enables it, which blocks
        // double posting.
        ivSend.setEnabled(false);
        JsonObject request = new JsonObject();
        request.addProperty("newsfeed_id", newfeedId);
        // getCommentText must run before tag_user is added, because it rebuilds userIds from the
        // current text.
        String commmentTxt = getCommentText(edtChat.getText().toString());
        request.addProperty("comment", commmentTxt);
        // With a reply target the request carries its id as comment_id; otherwise the comment goes
        // on the post itself.
        if (replayComment != null) {
            request.addProperty("comment_id", replayComment.getId());
        }
        request.add("tag_user", userIds);
        Logger.d("request " + request);

        Call<JsonObject> call = NorviRex.apiClient.addCommentOnNewsfeed(Utils.udid(NewsFeedCommentActivity.this), NorviRex.getApp().getAccessToken(),
                request);


        ApiCallManager.enqueue("like-unlike-post", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errResponse, BaseResponse response) {
                ivSend.setEnabled(true);
                if (errResponse != null) {
                    Logger.d("err " + errResponse);
                    Utils.showToast(NewsFeedCommentActivity.this, errResponse.getMessage(), 1, true);
                    // On error the server message is shown and the typed text is cleared as well.
                    edtChat.setText("");
                    return;

                }

                // Captured before replayComment is cleared below, so the reply analytics after
                // this block still know the post was a reply.
                final boolean isReply = replayComment != null;
                try {
                    edtChat.setText("");
                    isCommentAdded = true;

                    JSONObject jsonObject = response.getJsonObject();
                    if (jsonObject != null) {
                        Logger.d("jsonObject " + jsonObject.toString());
                        NewsfeedComment newsfeedComment = new NewsfeedComment(jsonObject, false, "");

                        if (commentAdapter != null) {
                            if (replayComment != null) {
                                // A reply is appended to the parent's nested list and the parent
                                // row redraws; comment then points at the parent for the result
                                // sent back.
                                commentAdapter.getData().get(replayPosition).getComments().add(newsfeedComment);
                                commentAdapter.notifyItemChanged(replayPosition);
                                comment = commentAdapter.getData().get(replayPosition);
                                replayComment = null;
                                layReplay.setVisibility(View.GONE);
                                tvReplyTo.setText("");
                            } else {
                                comment = newsfeedComment;
                                // A top-level comment goes to the end of the list, which scrolls
                                // to its last row.
                                commentAdapter.addData(newsfeedComment);
                                commentAdapter.notifyDataSetChanged();
                                recycleFeed.smoothScrollToPosition(commentAdapter.getData().size() - 1);
                            }

                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (isReply) {
                    try {
                        FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("comment_reply", "userid", "" + NorviRex.getApp().getCurrentUser().getUserId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
                try {

                    //Multiple value passing using joining method
                    String postTags = cardTags != null ? String.join(",", cardTags) : "";
                    String isSponsored;

                    // isPromoted equal to 1 is logged as "True"; any other value is logged as
                    // "False".
                    if (isPromoted == 1) {
                        isSponsored = "True";

                    } else {
                        isSponsored = "False";
                    }

                    FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("news_feed_card_action",
                            "actionType", "comment",
                            "cardTitle", cardTitle,
                            "cardId", newfeedId,
                            "cardMainType", cardType,
                            "cardType", cardSubType,
                            "isSponsored", isSponsored,
                            "postTags", postTags,
                            "isAutoCommentUsed", String.valueOf(isAutoComment),
                            "comment", commmentTxt
                    );
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

    }

    /**
     * Replaces tagged display names with user ids and collects the tagged user ids
     */
    private String getCommentText(String input) {
        // Newlines become spaces before splitting, so a mention at the start of a new line still
        // reads as a word. Every word starting with "@" is collected with all of its "@"
        // characters removed.
        String[] words = input.replace("\n", " ").split(" ");
        ArrayList arrayList = new ArrayList();
//        check string with mention player
        for (String word : words) {
            if (word.startsWith("@")) {
                arrayList.add(word.replace("@", ""));
            }
        }
        userIds = new JsonArray();
        taggedUserMapping.clear();

        // Only tagged users whose spaceless name still appears are mapped. A user picked twice
        // adds their id to userIds twice.
        for (int i = 0; i < taggedPLayer.size(); i++) {
            UserMention iterator = (UserMention) taggedPLayer.get(i);
            if (arrayList.contains(iterator.displayName.replace(" ", ""))) {
                taggedUserMapping.put("@" + iterator.displayName.replace(" ", ""), "@" + iterator.getUserId());
                userIds.add(iterator.getUserId());
            }
        }
        Logger.d("taggedUserMapping " + taggedUserMapping);
        // Example: "Hi @JohnDoe" with John Doe tagged as id 42 maps "@JohnDoe" to "@42", sends
        // tag_user [42], and returns "Hi @42".
        for (int i = 0; i < words.length; i++) {
            if (words[i].startsWith("@")) {
                Logger.d("words[i] " + words[i]);
                String tagUserName = (String) taggedUserMapping.get(words[i]);
                if (!Utils.isEmptyString(tagUserName))
                    input = input.replaceAll("(?<!\\S)" + Pattern.quote(words[i]) + "(?!\\S)", Matcher.quoteReplacement(tagUserName));
            }
        }
        return input;
    }

    /**
     * Both cursors are null for the first page and come from baseResponse's page for older ones;
     * isFromPullTorefresh replaces the list instead of prepending.
     */
    public void getNewsfeedCommentsApi(Long nextPage, Long mPage, final boolean isFromPullTorefresh) {
        // The spinner shows only before the adapter exists; later loads run without it.
        if (commentAdapter == null)
            progressBar.setVisibility(View.VISIBLE);
        else {

            progressBar.setVisibility(View.GONE);
        }

        // Clearing loadmore and setting loadingData keeps onLoadMoreRequested from starting a
        // second request while this one runs.
        loadmore = false;
        loadingData = true;

        if (cityId == 0 && !NorviRex.getApp().isGuestUser())
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        else {
            PreferenceUtil mPreferenceUtil = PreferenceUtil.getInstance(NewsFeedCommentActivity.this, AppConstants.APP_PREF);
            cityId = mPreferenceUtil.getInteger("pref_city_id");
        }


        Call<JsonObject> call;
        // Normal mode lists the post's comments by newfeedId; reply mode fetches one comment's
        // thread by commentId.
        if (!isCommentReply)
            call = NorviRex.apiClient.getNewsFeedsComments(Utils.udid(NewsFeedCommentActivity.this), NorviRex.getApp().getAccessToken(), newfeedId, nextPage, mPage);
        else
            call = NorviRex.apiClient.getNewsFeedsCommentInfo(Utils.udid(NewsFeedCommentActivity.this), NorviRex.getApp().getAccessToken(), commentId, nextPage, mPage);

        ApiCallManager.enqueue("get_news_feed", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse responseComments) {

                if (err != null) {
                    loadmore = true;
                    loadingData = false;
                    progressBar.setVisibility(View.GONE);
                    Logger.d(err.getMessage());
                    // Even on error an adapter is built over the current comments, so the list
                    // shows what it has. In reply mode, an empty list swaps to the empty view
                    // carrying the error message.
                    commentAdapter = new NewsFeedCommentAdapter(NewsFeedCommentActivity.this, R.layout.raw_news_feed_comment, comments, false);
                    commentAdapter.setHasStableIds(true);
                    recycleFeed.setAdapter(commentAdapter);
                    recycleFeed.setVisibility(View.VISIBLE);
                    if (isCommentReply) {
                        if (comments.size() == 0) {
                            emptyViewVisibility(true, err.getMessage());
                        }
                    }

                } else {
                    ArrayList<NewsfeedComment> commentsList = new ArrayList<NewsfeedComment>();
                    try {

                        JSONArray jsonArray = responseComments.getJsonArray();
                        Logger.d(jsonArray.toString());
                        if (responseComments.getPage() != null) {
                            // The server time is kept only when the response carries a page.
                            serverDateTime = responseComments.getPage().getServerdatetime();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            NewsfeedComment comment = new NewsfeedComment(jObject, false, replyId);
                            commentsList.add(comment);
                            // Every parsed comment is also added to the smart reply conversation.
                            addMessageToConversation(comment);

                        }

                        if (isCommentReply && commentsList.size() > 0) {
                            // In reply mode the first returned comment becomes the reply target.
                            // replayPosition keeps its default 0, matching that row, so new posts
                            // nest under it.
                            replayComment = commentsList.get(0);
                        }


                        // First success: the list is filled, the adapter is created, and the "view
                        // previous comments" button shows unless the response has no page.
                        if (baseResponse == null) {
                            comments.clear();
                            baseResponse = responseComments;
                            comments.addAll(commentsList);
                            commentAdapter = new NewsFeedCommentAdapter(NewsFeedCommentActivity.this, R.layout.raw_news_feed_comment, comments, false);
                            commentAdapter.setHasStableIds(true);
                            recycleFeed.setAdapter(commentAdapter);
                            recycleFeed.setVisibility(View.VISIBLE);
                            tvReceiveNotification.setVisibility(View.VISIBLE);
                            tvReceiveNotification.setText(R.string.view_previous_comments);
                            if (baseResponse != null && !baseResponse.hasPage()) {
                                tvReceiveNotification.setVisibility(View.GONE);
                            }
                        } else {
                            baseResponse = responseComments;

                            if (isFromPullTorefresh) {
                                commentAdapter.getData().clear();
                                comments.clear();
                                comments.addAll(commentsList);
                                // A refresh replaces both the backing list and the adapter data
                                // with this page.
                                commentAdapter.setNewData(commentsList);
                            } else {
                                // Older pages are inserted at the top and the list scrolls there;
                                // a next page of 0 hides the load button.
                                commentAdapter.addData(0, commentsList);
                                recycleFeed.smoothScrollToPosition(0);
                            }
                            if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().getNextPage() == 0) {

                                tvReceiveNotification.setVisibility(View.GONE);
                            }

                        }

                        loadmore = true;
                        loadingData = false;
                        progressBar.setVisibility(View.GONE);

                        // Smart replies are generated only when no auto-comment suggestions were
                        // passed, since both use recyclerViewAutoComment.
                        if (autoCommentList == null || autoCommentList.isEmpty()) {
                            generateSmartReplies();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        CommonUtilsKt.showBottomErrorBar(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        CommonUtilsKt.showBottomErrorBar(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                    }


                }
            }
        });
    }

    /**
     * Loads older replies for one top-level row at position, using that row's own reply cursor. It
     * shares the get_news_feed tag and the loading flags with the main list.
     */
    public void getNewsfeedCommentsReplayApi(String commentId, Long nextPage, Long mPage, final int position) {

        loadmore = false;
        loadingData = true;

        if (cityId == 0 && !NorviRex.getApp().isGuestUser())
            cityId = NorviRex.getApp().getCurrentUser().getCityId();
        else {
            PreferenceUtil mPreferenceUtil = PreferenceUtil.getInstance(NewsFeedCommentActivity.this, AppConstants.APP_PREF);
            cityId = mPreferenceUtil.getInteger("pref_city_id");
        }


        Call<JsonObject> call = NorviRex.apiClient.getNewsFeedsCommentReplay(Utils.udid(NewsFeedCommentActivity.this), NorviRex.getApp().getAccessToken(), commentId, nextPage, mPage
        );

        ApiCallManager.enqueue("get_news_feed", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse responseComments) {


                if (err != null) {
                    loadmore = true;
                    loadingData = false;
                    Logger.d(err.getMessage());

                } else {
                    ArrayList<NewsfeedComment> commentsList = new ArrayList<NewsfeedComment>();
                    try {

                        JSONArray jsonArray = responseComments.getJsonArray();
                        Logger.d(jsonArray.toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            NewsfeedComment comment = new NewsfeedComment(jObject, false, replyId);
                            commentsList.add(comment);

                        }
                        // Older replies are inserted at index 0 of the parent's nested list, ahead
                        // of those already shown.
                        commentAdapter.getData().get(position).getComments().addAll(0, commentsList);

                        // The comment's own reply page becomes this response's, so its next
                        // "previous replies" tap continues from here.
                        if (responseComments.hasPage()) {
                            commentAdapter.getData().get(position).setReplayPage(responseComments.getPage());

                        }
                        // Redraws only the parent row that holds the nested list.
                        commentAdapter.notifyItemChanged(position);


                        loadmore = true;
                        loadingData = false;

                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        CommonUtilsKt.showBottomErrorBar(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                    } catch (Exception e) {
                        e.printStackTrace();
                        progressBar.setVisibility(View.GONE);
                        CommonUtilsKt.showBottomErrorBar(NewsFeedCommentActivity.this, getString(R.string.something_wrong));
                    }


                }
            }
        });
    }

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMoreRequested() {
        // A fetch starts only outside reply mode, with no load in flight and a next page present;
        // it passes nextPage and the page datetime as cursors.
        if (!isCommentReply) {
            if (!loadingData && loadmore) {
                if (baseResponse != null && baseResponse.hasPage() && baseResponse.getPage().hasNextPage()) {

                    getNewsfeedCommentsApi(baseResponse.getPage().getNextPage(), baseResponse.getPage().getDatetime(), false);
                    return;
                }
            }
        }
        // Otherwise the button hides after 1.5 seconds if no load is running. In reply mode this
        // is the only path taken.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (loadmore)
                    tvReceiveNotification.setVisibility(View.GONE);
            }
        }, 1500);
    }

    @Override
    public void onBackPressed() {
        Utils.hideSoftKeyboard(this);
        // If this is not the last activity, the position and comment go back as the result. A
        // nudge that is due after a new comment takes over, and it sets the same result before
        // finishing.
        if (!Utils.isLastActivity(this)) {
            if (isCommentAdded) {
                if (Utils.isNotificationNudge(this)) {
                    showNotificationEnableNudge();
                    return;
                }
            }
            Intent intent = new Intent();
            intent.putExtra("position", position);
            intent.putExtra("extra_feed_comment", comment);
            setResult(Activity.RESULT_OK, intent);
            Utils.finishActivityBottom(this);
        } else {
            // As the last activity, leaving restarts from SplashActivity instead of closing to
            // nothing.
            startActivity(new Intent(this, SplashActivity.class));
            Utils.finishActivityBottom(this);
        }
    }

    /**
     * true hides the list and the chat bar and shows message as the title, with no image or
     * detail; false restores the list and the chat bar.
     */
    private void emptyViewVisibility(boolean isVisible, String message) {
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
            recycleFeed.setVisibility(View.VISIBLE);
            layChat.setVisibility(View.VISIBLE);
        } else {
            recycleFeed.setVisibility(View.GONE);
            layChat.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.GONE);
            tvTitle.setText(message);
            tvDetail.setVisibility(View.GONE);

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home goes through onBackPressed so the result is set the same way as with the back
            // key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemChildLongClick(View view, NewsfeedComment newsFeed, int mainPosition, int position) {
        switch (view.getId()) {
            case R.id.tvLike:
                /**
                 * build a popup with emoji
                 */
                ReactionPopup reactionPopup = Utils.getReactionPopup(NewsFeedCommentActivity.this);
                reactionPopup.setReactionSelectedListener(new Function1<Integer, Boolean>() {
                    @Override
                    public Boolean invoke(Integer integer) {
                        Logger.d("value " + integer);
                        if (integer >= 0) {

                            setAsLikeFeed(newsFeed, mainPosition, position, view, getResources().getStringArray(R.array.reaction_value)[integer]);
                        }
                        return null;
                    }

                });
                recycleFeed.suppressLayout(true);
                view.setOnTouchListener(reactionPopup);
                reactionPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {

                        recycleFeed.suppressLayout(false);
                        view.setOnTouchListener(null);

                    }
                });
                break;
        }
    }

    @Override
    public void onItemChildClick(View view, NewsfeedComment newsFeed, int mainPosition, int position) {
        switch (view.getId()) {

            case R.id.tvReply:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                    return;
                }
                // The reply target is the parent row, not the tapped reply, so the new post nests
                // under the parent; the banner still names the tapped reply's author.
                replayComment = commentAdapter.getItem(mainPosition);
                replayPosition = mainPosition;
                layReplay.setVisibility(View.VISIBLE);
                String rplyTo = getString(R.string.reply_to, newsFeed.getName());
                tvReplyTo.setText(Utils.getSpanTextSingle(NewsFeedCommentActivity.this, rplyTo, newsFeed.getName()));
                Utils.openKeyBoard(edtChat, NewsFeedCommentActivity.this);
                break;
            case R.id.ivProfile:
            case R.id.tvUserName:
                Utils.openMiniProfile(NewsFeedCommentActivity.this, newsFeed.getUserId(), null, null);
                break;
            case R.id.tvLike:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                    return;
                }
                String _type = "like";
                if (Utils.isFeedReacted(newsFeed))
                    _type = "unlike";
                // Same toggle as for top-level rows, but the update goes to reply position under
                // row mainPosition.
                setAsLikeFeed(newsFeed, mainPosition, position, view, _type);
                break;
            case R.id.layLikes:
                Logger.d("likes " + newsFeed.getTotalReaction());

                if (newsFeed.getTotalReaction() > 0) {
                    Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);
                    Intent intent = new Intent(NewsFeedCommentActivity.this, ViewAllPlayerActivity.class);
                    intent.putExtra("is_suggested", false);
                    intent.putExtra("extra_news_feed_id", newsFeed.getId());
                    intent.putExtra("extra_total_reaction", newsFeed.getTotalReaction());
                    intent.putExtra("extra_total_like", newsFeed.getTotalLikes());
                    intent.putExtra("extra_total_love", newsFeed.getTotalLove());
                    intent.putExtra("extra_total_respect", newsFeed.getTotalRespect());
                    intent.putExtra("extra_total_wellplay", newsFeed.getTotalWellplay());
                    intent.putExtra("extra_total_wow", newsFeed.getTotalWow());
                    intent.putExtra("extra_total_sad", newsFeed.getTotalSad());
                    intent.putExtra("extra_is_news_feed", false);
                    startActivity(intent);
                }
                break;
            case R.id.imgMenu:
                if (NorviRex.getApp().isGuestUser()) {
                    CommonUtilsKt.showBottomWarningBar(NewsFeedCommentActivity.this, getString(R.string.please_login_msg));
                    return;
                }
                showPopupMenu(view, newsFeed, mainPosition, position);


                break;
        }
    }

    /**
     * type is "like", "unlike", or a reaction string. The local counts and flags change only after
     * the server responds, and a response after finish is dropped.
     */
    public final void setAsLikeFeed(final NewsfeedComment newsFeed, final int mainPosition, final int position, final View view, String type) {
        Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);

        Logger.d("is like " + newsFeed.getIsLike());

        Call<JsonObject> call = NorviRex.apiClient.setNewsFeedCommentLike(Utils.udid(NewsFeedCommentActivity.this), NorviRex.getApp().getAccessToken(),
                newsFeed.getId(), type);

        ApiCallManager.enqueue("like-unlike-post", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse response) {
                if (isFinishing()) return;
                if (err != null) {
                    Logger.d("err " + err);
                    return;
                }


                try {

                    JSONObject jsonObject = response.getJsonObject();
                    if (jsonObject != null) {
                        Logger.d("pricingPlanPaymentKt " + jsonObject.toString());
                        Logger.d("POSITION  " + position);
                        Logger.d("Parent POSITION  " + mainPosition);
                        Utils.clickViewScalAnimation(NewsFeedCommentActivity.this, view.findViewById(R.id.tvLike));
                        // mainPosition 0 or more means a nested reply under that row; -1 means
                        // position indexes a top-level row.
                        if (mainPosition >= 0) {
                            NewsfeedComment newsfeedComment = commentAdapter.getData().get(mainPosition).getComments().get(position);

                            // unlike subtracts 1, switching an existing reaction keeps the count,
                            // and a new reaction adds 1. For example, count 3 with no reaction and
                            // "love" gives 4 with isLove 1. A later "unlike" gives 3, with every
                            // flag set to 0 because "unlike" matches none of them.
                            commentAdapter.getData().get(mainPosition).getComments().get(position).setTotalReaction(type.equalsIgnoreCase("unlike") ? newsfeedComment.getTotalReaction() - 1 : Utils.isFeedReacted(newsfeedComment) ? newsfeedComment.getTotalReaction() : newsfeedComment.getTotalReaction() + 1);
                            commentAdapter.getData().get(mainPosition).getComments().get(position).setIsLike(type.equalsIgnoreCase("like") ? 1 : 0);
                            commentAdapter.getData().get(mainPosition).getComments().get(position).setIsLove(type.equalsIgnoreCase("love") ? 1 : 0);
                            commentAdapter.getData().get(mainPosition).getComments().get(position).setIsRespect(type.equalsIgnoreCase("respect") ? 1 : 0);

                            commentAdapter.getData().get(mainPosition).getComments().get(position).setIsWellplay(type.equalsIgnoreCase("wellplay") ? 1 : 0);

                            commentAdapter.getData().get(mainPosition).getComments().get(position).setIsWow(type.equalsIgnoreCase("wow") ? 1 : 0);
                            commentAdapter.getData().get(mainPosition).getComments().get(position).setIsSad(type.equalsIgnoreCase("sad") ? 1 : 0);


                            commentAdapter.notifyItemChanged(mainPosition);
                        } else {
                            // This branch reads the old count from the passed newsFeed and writes
                            // the new values into the adapter's row at position.
                            commentAdapter.getData().get(position).setTotalReaction(type.equalsIgnoreCase("unlike") ? newsFeed.getTotalReaction() - 1 : Utils.isFeedReacted(newsFeed) ? newsFeed.getTotalReaction() : newsFeed.getTotalReaction() + 1);
                            commentAdapter.getData().get(position).setIsLike(type.equalsIgnoreCase("like") ? 1 : 0);
                            commentAdapter.getData().get(position).setIsLove(type.equalsIgnoreCase("love") ? 1 : 0);
                            commentAdapter.getData().get(position).setIsRespect(type.equalsIgnoreCase("respect") ? 1 : 0);

                            commentAdapter.getData().get(position).setIsWellplay(type.equalsIgnoreCase("wellplay") ? 1 : 0);

                            commentAdapter.getData().get(position).setIsWow(type.equalsIgnoreCase("wow") ? 1 : 0);
                            commentAdapter.getData().get(position).setIsSad(type.equalsIgnoreCase("sad") ? 1 : 0);
                            commentAdapter.notifyItemChanged(position);
                        }

                        Utils.hideSoftKeyboard(NewsFeedCommentActivity.this);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }


                try {
                    FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("comment_react", "reaction", type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public final void showPopupMenu(View view, final NewsfeedComment comment, final int mainPosition, final int position) {
        // inflate menu
        PopupMenu popup = new PopupMenu(this, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.comment_menu, popup.getMenu());
        // Delete is made visible for the current user's own comment, report for anyone else's.
        if (comment.getUserId() == NorviRex.getApp().getCurrentUser().getUserId()) {
            popup.getMenu().findItem(R.id.action_delete).setVisible(true);
        } else {
            popup.getMenu().findItem(R.id.action_report).setVisible(true);
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_delete) {
                    // which is 3, so the ternary below always passes 1 to showAlertNew.
                    int which = 3;
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            switch (view.getId()) {

                                // Only the dialog's btnAction runs the delete; other buttons do
                                // nothing here.
                                case R.id.btnAction:

                                    deleteComment(comment, mainPosition, position);
                                    break;
                            }
                        }
                    };

                    Utils.showAlertNew(NewsFeedCommentActivity.this, getString(R.string.title_confirm_delete), getString(R.string.mgs_delete_comment), "", true, which == 2 ? 0 : 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), onClickListener, false);

                } else if (item.getItemId() == R.id.action_report) {

                    reportComment(comment, mainPosition, position);
                }


                return true;
            }
        });
        popup.show();
    }

    /**
     * On success a nested reply is removed from its parent's list and the parent row redraws; a
     * top-level row is removed from the adapter. A JSON error skips the analytics.
     */
    public final void deleteComment(final NewsfeedComment comment, int mainPosition, int position) {

        Call<JsonObject> call = NorviRex.apiClient.removeCommentFromNewsfeed(Utils.udid(NewsFeedCommentActivity.this), NorviRex.getApp().getAccessToken(),
                comment.getId());

        ApiCallManager.enqueue("delete_comment", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(NewsFeedCommentActivity.this, err.getMessage());
                    return;
                }


                try {
                    edtChat.setText("");
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    if (jsonObject != null) {
                        Logger.d("jsonObject " + jsonObject.toString());

                        if (commentAdapter != null) {
                            if (mainPosition >= 0) {
                                commentAdapter.getData().get(mainPosition).getComments().remove(position);
                                commentAdapter.notifyItemChanged(mainPosition);

                            } else {
                                commentAdapter.remove(position);
                                commentAdapter.notifyItemRemoved(position);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("newsfeed_delete_comment", "userid", "" + NorviRex.getApp().getCurrentUser().getUserId(), "cardtitle", cardTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Reports the comment, then shows the server's message field as a toast; it shares the
     * delete_comment call tag.
     */
    public final void reportComment(final NewsfeedComment comment, int mainPosition, int position) {

        Call<JsonObject> call = NorviRex.apiClient.reportCommentNewsfeed(Utils.udid(NewsFeedCommentActivity.this), NorviRex.getApp().getAccessToken(),
                comment.getId());

        ApiCallManager.enqueue("delete_comment", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                if (err != null) {
                    Logger.d("err " + err);
                    CommonUtilsKt.showBottomErrorBar(NewsFeedCommentActivity.this, err.getMessage());
                    return;
                }


                try {
                    edtChat.setText("");
                    JSONObject jsonObject = baseResponse.getJsonObject();
                    if (jsonObject != null) {
                        Logger.d("jsonObject " + jsonObject.toString());
                        String message = jsonObject.optString("message");
                        Utils.showToast(NewsFeedCommentActivity.this, message, 2, true);


                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }

                try {
                    FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("newsfeed_report_comment", "reporter_userid", "" + NorviRex.getApp().getCurrentUser().getUserId(), "reported_userid", "" + comment.getUserId(), "cardtitle", cardTitle);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onStop() {
        ApiCallManager.cancelCall("get_news_feed_detail");
        super.onStop();
    }

    /**
     * Adds the comment text to the smart reply conversation
     */
    public final void addMessageToConversation(NewsfeedComment comment) {
        // A null comment or null text becomes an empty message. Each message is marked as the
        // local user's and timed now, not at the comment's own time.
        TextMessage message = TextMessage.createForLocalUser(Optional.ofNullable(comment)
                .map(newsfeedComment -> newsfeedComment.getComment() != null && !newsfeedComment.getComment().toString().isEmpty() ? newsfeedComment.getComment().toString() : comment.getComment())
                .orElse("").toString(), System.currentTimeMillis());
        conversation.add(message);
    }

    /**
     * smart reply added for easy replies
     */
    public final void generateSmartReplies() {
        // Drops only the oldest single message per call. After a page pushes the history to 25,
        // one removal leaves 24.
        if (conversation.size() > 20)
            conversation.remove(0);
        SmartReplyGenerator smartReply = SmartReply.getClient();
        smartReply.suggestReplies(conversation)
                .addOnSuccessListener(result -> {
                    Logger.d("Smart reply result status" + String.valueOf(result.getStatus()));
                    // Only STATUS_SUCCESS updates the strip; other statuses and failures are just
                    // logged.
                    if (result.getStatus() == SmartReplySuggestionResult.STATUS_NOT_SUPPORTED_LANGUAGE) {
                        // The conversation's language isn't supported, so the
                        // the result doesn't contain any suggestions.
                        Logger.d("Smart reply REPLIES" + result.getSuggestions());
                    } else if (result.getStatus() ==
                            SmartReplySuggestionResult.STATUS_SUCCESS) {
                        Logger.d("Smart reply REPLIES" + result.getSuggestions());
                        List suggestions = result.getSuggestions();
                        updateSmartReplyAdapter(suggestions);
                    }
                })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(@NonNull Exception e) {
                                // Task failed with an exception
                                Logger.d("Smart reply Fail" + e.getMessage());
                            }
                        });
    }

    public final void updateSmartReplyAdapter(List smartSuggestions) {
        // An empty suggestion list leaves the previous suggestions and visibility untouched.
        if (smartSuggestions.size() > 0) {
            smartReplyList.clear();
            for (int i = 0; i < smartSuggestions.size(); i++) {
                SmartReplySuggestion suggestion = (SmartReplySuggestion) smartSuggestions.get(i);
                smartReplyList.add(suggestion.getText());

            }

            recyclerViewAutoComment.setVisibility(View.VISIBLE);
            if (smartReplySuggestionsAdapterKt == null) {
                smartReplySuggestionsAdapterKt = new AutoCommentSuggestionsAdapterKt(this, R.layout.raw_auto_comment_suggestions, smartReplyList);
                recyclerViewAutoComment.setAdapter(smartReplySuggestionsAdapterKt);
            } else {
                // The adapter is refilled from the same smartReplyList object that the tap handler
                // reads by position.
                smartReplySuggestionsAdapterKt.setNewData(smartReplyList);
                smartReplySuggestionsAdapterKt.notifyDataSetChanged();
            }
        }
    }

    private void showNotificationEnableNudge() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent _intent = new Intent();
                switch (view.getId()) {
                    // Not now stores the current time under the nudge preference key; both buttons
                    // then set the same result as onBackPressed and finish.
                    case R.id.btnNegative:
                        PreferenceUtil.getInstance(NewsFeedCommentActivity.this, AppConstants.APP_PREF).
                                putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        _intent.putExtra("position", position);
                        _intent.putExtra("extra_feed_comment", comment);
                        setResult(Activity.RESULT_OK, _intent);
                        Utils.finishActivityBottom(NewsFeedCommentActivity.this);
                        break;
                    case R.id.btnPositive:
                        // Sure opens the notification settings before finishing, then logs the
                        // event.
                        Utils.startNotiSettingsScreen(NewsFeedCommentActivity.this);

                        _intent.putExtra("position", position);
                        _intent.putExtra("extra_feed_comment", comment);
                        setResult(Activity.RESULT_OK, _intent);
                        Utils.finishActivityBottom(NewsFeedCommentActivity.this);
                        try {
                            FirebaseHelper.getInstance(NewsFeedCommentActivity.this).logEvent("turn_on_noti_comments");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
        Utils.ShowPermissionAlertCustom(NewsFeedCommentActivity.this, R.drawable.ic_notification_nudge,
                getString(R.string.get_notified), getString(R.string.notification_nudge_msg_from_comment), getString(R.string.sure), getString(R.string.not_now), onClickListener);


    }
}
