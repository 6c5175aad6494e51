package com.norvirex.norvirex.tournament;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.ApiExtensionKt;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.DMOpenSources;
import com.norvirex.android.util.DMOpenSubType;
import com.norvirex.android.util.InAppRedirectionType;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.ShareSheetSource;
import com.norvirex.android.util.ShareUtils;
import com.norvirex.android.util.Utils;
import com.norvirex.android.util.ViewExtensionKt;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalMarqueeTextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.FirebaseHelper;
import com.norvirex.norvirex.ImageDetailActivity;
import com.norvirex.norvirex.InsightsFilter;
import com.norvirex.norvirex.MediaUploadListener;
import com.norvirex.norvirex.MultiLingualBaseActivity;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.SplashActivity;
import com.norvirex.norvirex.VideoYouTubePlayerActivity;
import com.norvirex.norvirex.ads.AdPlacementType;
import com.norvirex.norvirex.ads.AdsManager;
import com.norvirex.norvirex.ads.OnAdListener;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.GlobalConstant;
import com.norvirex.norvirex.api.request.SetTournametAsFavoriteRequest;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.booking.EcosystemListingActivityKt;
import com.norvirex.norvirex.chat.ChatActivity;
import com.norvirex.norvirex.chat.ChatUserModulesActivity;
import com.norvirex.norvirex.insights.DevicesFragment;
import com.norvirex.norvirex.insights.TournamentInsightsActivityKt;
import com.norvirex.norvirex.matches.StartMatchSelectionActivityV1;
import com.norvirex.norvirex.model.AdPlacementConfig;
import com.norvirex.norvirex.model.FilterModel;
import com.norvirex.norvirex.model.InsightVideos;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.model.ScorerModelKt;
import com.norvirex.norvirex.model.ShareIntentData;
import com.norvirex.norvirex.model.TournamentModel;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.premium.LiveStreamingOptionSelectionActivityKt;
import com.norvirex.norvirex.premium.PremiumFeatureLandingActivity;
import com.norvirex.norvirex.scorecard.PhotoOrVideoUploadManager;
import com.norvirex.norvirex.scorecard.TournamentSettingsActivityKt;
import com.norvirex.norvirex.user.ViewQRActivityKt;
import com.google.android.exoplayer2.metadata.constants.MiscStrings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Registers itself as the tab-selected, click and drawer-item listener, so onTabSelected, onClick
 * and onNavigationItemSelected receive the events from the tabs, the bound buttons and the side
 * menu. onMediaUploaded receives finished uploads, and onApplyFilter applies a language setting
 * and restarts the screen.
 */
public class TournamentMatchesActivity extends MultiLingualBaseActivity implements TabLayout.OnTabSelectedListener, View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, MediaUploadListener, InsightsFilter {
    /**
     * Raw detail payload from the last successful getTournamentDetail response, and null until
     * then, which is why initAd returns early without it. The share code and the About tab read
     * extra keys such as the per-section share messages straight from it.
     */
    public JSONObject tournamentDetailsJson;
    /**
     * Built only for scorers, by setHelpVideoData, from the model's help video list.
     */
    public HelpVideoDataPagerAdapter helpVideoDataPagerAdapter;
    /**
     * Set from is_award_winner; when true the title switches colour, the wreath is shown, and taps
     * on the logo or title open awardLink instead of the plain logo image.
     */
    public boolean isAwardWinner;
    /**
     * Created on the first initAd call that gets past the hiding and permission checks, then
     * reused; onDestroy releases its ad views.
     */
    public AdsManager adsManager;
    public String countryCode;
    /**
     * Intent extra; when true, the detail response leaves showContact false.
     */
    public boolean isFromAssociation;
    @BindView(R.id.appBarLayout)
    public AppBarLayout appBarLayout;
    /**
     * Progress dialog of the current blocking request. getTournamentDetail and deleteSchedule both
     * assign it, so a later showProgress replaces the reference and hideProgress acts on the
     * newest dialog.
     */
    public Dialog dialog;
    /**
     * True from the start of getTournamentDetail until its callback runs. onStop uses it to hide
     * the progress dialog of a request it is about to cancel, and onRestart uses it to send that
     * request again.
     */
    private boolean isDetailLoading = false;
    @BindView(R.id.pagerVideos)
    ViewPager pagerVideos;
    @BindView(R.id.indicatorVideos)
    CircleIndicator indicatorVideos;
    @BindView(R.id.lnrHelpVideos)
    LinearLayout lnrHelpVideos;
    @BindView(R.id.ivHelp)
    ImageView ivHelp;
    @BindView(R.id.tv_help_line)
    TextView tv_help_line;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivNext)
    ImageView ivNext;
    @BindView(R.id.tvShowHideVideos)
    TextView tvShowHideVideos;
    @BindView(R.id.lnrShowHelpVideos)
    LinearLayout lnrShowHelpVideos;
    @BindView(R.id.tvLearnMore)
    TextView tvLearnMore;
    /**
     * Whether the download action is visible. initFragment resets it to false and sets it only for
     * the leaderboard and standings tabs, and onCreateOptionsMenu reads it after
     * invalidateOptionsMenu.
     */
    public boolean showDownloadMenu;
    @BindView(R.id.lottieInsights)
    LottieAnimationView lottieInsights;
    @BindView(R.id.layInsights)
    LinearLayout layInsights;
    @BindView(R.id.btnInsights)
    TextView btnInsights;
    @BindView(R.id.btnFollow)
    TextView btnFollow;
    @BindView(R.id.layFollow)
    LinearLayout layFollow;
    @BindView(R.id.ivFollow)
    ImageView ivFollow;
    /**
     * Finished match count from the detail response. Zero, for an organiser or scorer, turns the
     * insights button into a help button, both in the labels set by getTournamentDetail and in the
     * routing in onClick.
     */
    public int pastMatchCount;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tabLayoutPlayer)
    TabLayout tabLayoutScoreCard;
    @BindView(R.id.pagerPlayer)
    public ViewPager viewPager;
    /**
     * Pager adapter, rebuilt from scratch by addAllFragments or addScorerFragment on each detail
     * load. Other methods find fragments through getFragment(index), so any fixed index they use
     * depends on which layout built the adapter.
     */
    public CommonPagerAdapter adapter;
    @BindView(R.id.lnrDownloadYourApp)
    public LinearLayout lnrDownloadYourApp;
    @BindView(R.id.layoutcollapse)
    public LinearLayout layoutcollapse;
    @BindView(R.id.tvCall)
    TextView tvCall;
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.imgPlayer)
    CircleImageView imgPlayer;
    @BindView(R.id.imgPremiumIcon)
    ImageView imgPremiumIcon;
    @BindView(R.id.tvPlayerName)
    VerticalMarqueeTextView tvPlayerName;
    @BindView(R.id.tvDownloadMsg)
    TextView tvDownloadMsg;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnPrimaryAction)
    Button btnPrimaryAction;
    @BindView(R.id.btnSecondaryAction)
    Button btnSecondaryAction;
    @BindView(R.id.viewAd)
    View viewAd;
    /**
     * No-internet overlay; it starts hidden, and the retry button hides it again once a network is
     * available.
     */
    @BindView(R.id.layoutNoInternet)
    View vHide;
    @BindView(R.id.ivAwardWreath)
    AppCompatImageView ivAwardWreath;
    @BindView(R.id.layInReview)
    LinearLayout layInReview;
    /**
     * Settings toolbar item, null until onCreateOptionsMenu runs. getTournamentDetail therefore
     * checks it before toggling visibility, and onCreateOptionsMenu applies isTournamentScorer
     * itself when the menu is built later.
     */
    public MenuItem itemSetting;
    /**
     * Created at the end of onCreate; permission results, saved state and otherwise unhandled
     * activity results are forwarded to it.
     */
    public PhotoOrVideoUploadManager uploadManager;
    public LinearLayout layFooter;
    /**
     * Rebuilt on every detail load from the scorers array, one ScorerModelKt per entry; it stays
     * empty when the array is absent.
     */
    public ArrayList scorerModelKts;
    /**
     * This field and the fragment fields below cache fragments that initFragment has already fed.
     * A null field means the next selection of that tab type pulls the fragment from the adapter
     * and passes it its data; a non-null one skips that setup or only refreshes it.
     */
    public StandingsFragment standingsFragment;
    public TournamentMediaFragment mediaFragment;
    public BoundaryTrackerFragment boundaryTrackerFragment;
    public TournamentHeroesFragmentV1 tournamentHeroesFragment;
    public LeaderBoardFragment leaderBoardFragment;
    public SponsorsFragment sponsorsFragment;
    public TournamentTeamFragment tournamentTeamFragment;
    public TournamentAboutUsFragment aboutUsFragment;
    public TournamentNewsFragment tournamentNewsFragment;
    public TournamentMatchesMainFragment tournamentMatchesFragment;
    public String title = "";
    public String premium = "";
    public boolean hasYourApp = false;
    public boolean isTournamentScorer = false;
    /**
     * Tournament type from the detail response. It picks the tab layout (2 gets a short layout
     * with About first, while 1 and 3 add Heroes and Teams at different places), and 3 turns the
     * add, scorer, rounds, groups and schedule actions into showTournamentEndAlert.
     */
    public int type;
    public int tournamentId;
    public boolean isSharePinEnable = false;
    /**
     * position starts as the intent's tab index and is overwritten while the adapter is built
     * whenever selectedTabName matches a tab, so it ends up as the index of the requested tab.
     * getTournamentDetail and the drawer-close listener read it later.
     */
    public int tournamentInning, position;
    public int isLimitedOverQuotient;
    /**
     * User id of the tournament creator; comparing it with the signed-in user's id unlocks
     * creator-only options such as editing, the awards item, sponsor editing and the chat module
     * list.
     */
    public int creatorId = 0;
    public TournamentModel tournamentDetails;
    /**
     * packageValue names the target app for a direct share; an empty value makes shareBitmap open
     * the general share sheet instead.
     */
    public String organizerName, organizerNumber, organizerEmail, logoUrl, coverPicUrl, linkText, packageValue;
    /**
     * FilterModel list handed to the filter screen. An empty list means it has not been built yet,
     * so the filter action calls getFilterData first; a filter result replaces the whole list with
     * the one returned.
     */
    public ArrayList teams = new ArrayList<>();
    public View chatView, notificaitons;
    public boolean isOrganizer = false;
    /**
     * isFavorite is 1 while the user follows the tournament and flips only after the follow
     * request succeeds; canContact 1 shows the contact menu item and allows showContact.
     */
    public int isFavorite, totalTournament, canContact;
    public boolean showShareMenu = false;
    public boolean isUserPartOfTournament = false;
    /**
     * isUpdateTournament is set before each edit screen starts, and onEditOfficials and onEditTeam
     * pass it as the edit flag.
     */
    public boolean isUpdateTournament = false, isSetAllFragment = true;
    /**
     * teamIds holds the comma-separated ids of the teams checked in the filter, or null when none
     * are checked; it is handed to the matches fragment.
     */
    public String teamIds = "", statusIds = "";
    /**
     * Count of checked filter teams. getFilterIds only adds to it, so the 501 result handler sets
     * it to 0 before calling that method.
     */
    public int filterCount = 0;
    /**
     * Tab requested by the launching intent, compared case-insensitively with keys such as team,
     * leaderboard, pointsTable, stats, sponsered, heroes and aboutus while tabs are added.
     */
    public String selectedTabName = "";
    /**
     * Team list from getTournamentTeams. It is null until that call succeeds, so the NRR drawer
     * item shows a warning and getFilterData builds an empty filter list.
     */
    public JSONArray teamsData;
    /**
     * Bold copy of the title, shown in the collapsing toolbar only while the header is nearly
     * collapsed.
     */
    public SpannableString titleSpan;
    /**
     * True only while the first tab is selected; it controls the filter action's visibility.
     */
    public boolean showFilter = false;
    public boolean showContact = false;
    /**
     * liveMatchCount and totalMatchCount come from the detail response, and a scorer with zero
     * total matches gets the scorer tab layout; cityId is passed to the scorer screen.
     */
    public int liveMatchCount, totalMatchCount, cityId;
    public int associationId;
    /**
     * Set when the screen was opened from a team invite link. When the team tab is first fed, it
     * starts the add-teams flow if share PIN is enabled and reports an expired link otherwise.
     */
    public boolean isInviteTournamentTeam = false;
    /**
     * Badge views inside the filter and contact action views; null until the menu is created, and
     * until then updateFilterCount and updateChatCount do nothing.
     */
    public TextView txtViewCount;
    public TextView tvChatCount;
    public String tournamentShareLink = "";
    /**
     * Message prefilled in the direct chat that onChatIconClick opens for non-creators.
     */
    public String dmMessage = "";
    public BaseResponse teamsDataBaseResponse;

    public int isSmartNrrCalculate;
    public int isBonusPoints;
    /**
     * Award page opened by logo and title taps when the tournament is an award winner; an empty
     * link falls back to the normal logo tap.
     */
    public String awardLink = "";

    public boolean isHasNews = false;
    public final boolean isBannerAdLoaded = false;
    /**
     * Download link of the tournament's own app; an empty value keeps the download banner hidden.
     */
    public String yourAppUrl;
    /**
     * Analytics source label, replaced by the extra_from_scource intent extra when present and
     * passed to the standings tab and into tab-visit events.
     */
    public String source = "tournament_matches";
    public boolean isHundredBallTournament = false;

    /**
     * The view count is appended to the date line only when isDisplayView is 1 and totalViews is
     * above zero.
     */
    public int isDisplayView, totalViews;

    /**
     * Sets the follow button for the user's role: organisers get a go-live action, followers see
     * following with a tick, and everyone else sees follow with a plus. Guests have the whole
     * layout hidden, but the labels are still updated.
     */
    private void changeFollowStatus() {

        if (NorviRex.getApp().isGuestUser()) {
            layFollow.setVisibility(View.GONE);
        }
        if (isOrganizer) {
            btnFollow.setText(getString(R.string.menu_go_live));
            ivFollow.setImageResource(R.drawable.ic_video_streaming_white);
        } else if (isFavorite == 1) {
            btnFollow.setText(getString(R.string.following));
            ivFollow.setImageResource(R.drawable.ic_tick_white);
        } else {
            btnFollow.setText(getString(R.string.follow));
            ivFollow.setImageResource(R.drawable.ic_plus_white);
        }
    }

    /**
     * Deletes the tournament's match schedule on the server behind a blocking progress dialog. On
     * success the server's message is shown and, if the matches tab has been fed, its list is
     * reloaded; on failure only the error bar appears.
     */
    private void deleteSchedule() {
        Call<JsonObject> call = NorviRex.apiClient.deleteTournamentSchedule(Utils.udid(this), NorviRex.getApp().getAccessToken(), tournamentId);
        dialog = Utils.showProgress(this, true);
        ApiCallManager.enqueue("deleteTournament", call, new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                Utils.hideProgress(dialog);
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    CommonUtilsKt.showBottomErrorBar(TournamentMatchesActivity.this, errorResponse.getMessage());
                } else {
                    try {
                        Logger.d("delete schedule " + baseResponse.getJsonObject());
                        JSONObject jsonobject = baseResponse.getJsonObject();
                        CommonUtilsKt.showBottomSuccessBar(TournamentMatchesActivity.this, jsonobject.optString("message"));
                        if (tournamentMatchesFragment != null) {
                            tournamentMatchesFragment.updateList("1");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Joins the ids of checked filter models with commas and adds one to filterCount per checked
     * item. Example: A (id 4, checked), B (id 7, unchecked) and C (id 9, checked) give 4,9, and
     * filterCount grows by 2. A null or empty list, or nothing checked, returns null.
     */
    private String getFilterIds(ArrayList teamsFilter) {
        String ids = null;
        if (teamsFilter != null && teamsFilter.size() > 0) {
            for (int i = 0; i < teamsFilter.size(); i++) {
                FilterModel filterModel = (FilterModel) teamsFilter.get(i);
                if (filterModel.isCheck()) {
                    filterCount++;
                    // The first checked id starts the string, and each later one is appended after
                    // a comma.
                    if (Utils.isEmptyString(ids)) {
                        ids = filterModel.getId();
                    } else {
                        ids = ids + "," + filterModel.getId();
                    }
                }
            }
        }
        return ids;
    }

    /**
     * Loads every team of the tournament, keeps both the raw response and its array for the team
     * tab and the filter, and pushes the teams to any leaderboard tab. Error responses are ignored
     * and leave teamsData unchanged.
     */
    private void getTournamentTeams() {
        ApiCallManager.enqueue("my_team", NorviRex.apiClient.getTournamentAllTeams(Utils.udid(this), NorviRex.getApp().getAccessToken(), tournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                try {
                    if (errorResponse == null) {
                        teamsDataBaseResponse = baseResponse;
                        // The whole response is kept as well as its array because the team tab's
                        // setData receives both.
                        teamsData = baseResponse.getJsonArray();
                        Logger.d("getTournamentAllTeams  " + teamsData);
                        // The leaderboard's index differs between layouts, so it is found by type.
                        // The type 2 layouts have no leaderboard at all.
                        for (int i = 0; i < adapter.getCount(); i++) {
                            Fragment fragment = adapter.getFragment(i);
                            if (fragment instanceof LeaderBoardFragment) {
                                ((LeaderBoardFragment) fragment).setTeamData(teamsData, tournamentDetails);
                            }
                        }
                        Logger.d("selectedTabName " + selectedTabName);
                        // getTournamentDetail skips selecting the team and leaderboard tabs, so
                        // they are selected and fed here, once their team data exists.
                        if (selectedTabName.equalsIgnoreCase("team") || selectedTabName.equalsIgnoreCase("leaderboard")) {
                            viewPager.setCurrentItem(position);
                            initFragment(position);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Forgets every cached fragment so that initFragment feeds the rebuilt adapter's fragments
     * again after a reload; clearing tournamentMatchesFragment also makes the next adapter build
     * create a new matches fragment.
     */
    private void nullAllFragments() {
        tournamentMatchesFragment = null;
        leaderBoardFragment = null;
        tournamentHeroesFragment = null;
        boundaryTrackerFragment = null;
        sponsorsFragment = null;
        tournamentTeamFragment = null;
        mediaFragment = null;
        standingsFragment = null;

        tournamentNewsFragment = null;
        aboutUsFragment = null;
    }

    /**
     * Asks the fragments fed so far among matches, teams and standings to pause their placeholder
     * video before another tab is shown.
     */
    private void pauseBlankStatVideo() {
        if (tournamentMatchesFragment != null) {
            tournamentMatchesFragment.pauseBlankStatVideo();
        }

        if (tournamentTeamFragment != null) {
            tournamentTeamFragment.pauseBlankStatVideo();
        }

        if (standingsFragment != null) {
            standingsFragment.pauseBlankStatVideo();
        }

    }

    /**
     * Fills the help video pager for scorers. The offscreen limit equals the video count so every
     * page stays built, and the indicator is bound after the adapter so it can count the pages.
     */
    private void setHelpVideoData() {
        helpVideoDataPagerAdapter = new HelpVideoDataPagerAdapter(tournamentDetails.getHelpTournamentVideo());
        pagerVideos.setAdapter(helpVideoDataPagerAdapter);
        pagerVideos.setOffscreenPageLimit(tournamentDetails.getHelpTournamentVideo().size());
        pagerVideos.setClipToPadding(false);
        indicatorVideos.setViewPager(pagerVideos);
    }

    private void setShareViewVisibility(boolean isShow) {
        layInsights.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds a listener that shows the bold title once the header has collapsed to within one
     * tab-bar height of its limit, and a blank title otherwise. Example: a scroll range of 600 px
     * and a tab bar of 120 px show the title from an offset of -480 onward.
     */
    private void setTitleCollapse() {
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset <= -appBarLayout.getTotalScrollRange() + (tabLayoutScoreCard.getHeight())) {
                    collapsing_toolbar.setTitle(titleSpan);
                    Typeface typeface = ResourcesCompat.getFont(TournamentMatchesActivity.this, R.font.primary_bold_700);
                    collapsing_toolbar.setCollapsedTitleTypeface(typeface);
                } else {
                    collapsing_toolbar.setTitle(" ");
                }
            }
        });
    }


    /**
     * Wraps the whole title in a span with the bold app font, so setTitleCollapse can show it
     * styled.
     */
    private void setTitleSpan(String title) {
        titleSpan = new SpannableString(title);
        Typeface typeface = ResourcesCompat.getFont(TournamentMatchesActivity.this, R.font.primary_bold_700);

        final TypefaceSpan typefaceSpan = new TypefaceSpan(typeface);
        titleSpan.setSpan(typefaceSpan, 0, titleSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Builds and shares an image of the current tab. The header view v is drawn into bitmap b; the
     * leaderboard, stats and standings tabs then let their fragment render a section image that
     * getLogoBitmap frames with the branded strips. Each of those tabs, and the teams tab, also
     * picks its own share message.
     */
    private void shareBitmap(final View v) {
        try {
            // Starts with the profile share message; the tab checks below replace it.
            String message = tournamentDetailsJson.optString("share_message_profile");
            String redirectionType = InAppRedirectionType.SPECIFIC_TOURNAMENT.getType();
            // Bitmap.createBitmap throws for a zero width or height, so a call before the header
            // is laid out lands in the catch block and nothing is shared.
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.draw(c);
            Bitmap bitmap = null;
            String title = "";
            Bitmap sectionBitmap = null;
            // The getActivity check skips the section image while the fragment is detached; the
            // fallback below is then used, still with the leaderboard message.
            if (adapter.getFragment(viewPager.getCurrentItem()) instanceof LeaderBoardFragment) {
                title = "Leaderboard of ";
                LeaderBoardFragment fragment = (LeaderBoardFragment) adapter.getFragment(viewPager.getCurrentItem());
                message = tournamentDetailsJson.optString("share_message_leaderboard");
                if (fragment.getActivity() != null) {
                    sectionBitmap = fragment.shareBitmap();
                    bitmap = getLogoBitmap(sectionBitmap, true);
                    redirectionType = InAppRedirectionType.TOURNAMENT_LEADERBOARD.getType();
                }

            } else if (adapter.getFragment(viewPager.getCurrentItem()) instanceof BoundaryTrackerFragment) {
                title = "Boundary tracker of ";
                message = tournamentDetailsJson.optString("share_message_stats");
                sectionBitmap = null;
                BoundaryTrackerFragment boundaryTrackerFragment = (BoundaryTrackerFragment) adapter.getFragment(viewPager.getCurrentItem());
                if (boundaryTrackerFragment != null && boundaryTrackerFragment.getActivity() != null) {
                    sectionBitmap = boundaryTrackerFragment.shareBitmap();
                    bitmap = getLogoBitmap(sectionBitmap, true);
                    redirectionType = InAppRedirectionType.TOURNAMENT_STATS.getType();
                }

            } else if (adapter.getFragment(viewPager.getCurrentItem()) instanceof StandingsFragment) {
                title = "Standing of ";
                message = tournamentDetailsJson.optString("share_message_points_table");
                sectionBitmap = null;
                StandingsFragment standingsFragment = (StandingsFragment) adapter.getFragment(viewPager.getCurrentItem());
                if (standingsFragment != null && standingsFragment.getActivity() != null) {
                    sectionBitmap = standingsFragment.shareStandingStats();
                    bitmap = getLogoBitmap(sectionBitmap, true);
                    redirectionType = InAppRedirectionType.TOURNAMENT_POINTS_TABLE.getType();
                }

            } else if (adapter.getFragment(viewPager.getCurrentItem()) instanceof TournamentTeamFragment) {
                message = tournamentDetailsJson.optString("share_message_teams");
                sectionBitmap = null;
            }

            // Without a section image the header capture only supplies the width: getLogoBitmap
            // with false draws the logo, header, tournament logo, name, date and link strips but
            // not the capture itself.
            if (bitmap == null && sectionBitmap == null) {
                bitmap = getLogoBitmap(b, false);
            }

            // title carries the section prefix and this.title the tournament name; the redirection
            // type chosen above and the tournament id travel with the share data.
            ShareIntentData data = new ShareIntentData(bitmap, ShareSheetSource.TOURNAMENT_PROFILE, "image/*", getString(R.string.share_via), message, true, title, this.title, redirectionType, String.valueOf(tournamentId), "", "");
            // An empty packageValue opens the app's share sheet; a set one shares straight to that
            // package.
            if (Utils.isEmptyString(packageValue)) {
                ApiExtensionKt.openShareSheet(this, data, redirectionType);
            } else {
                ShareUtils.INSTANCE.startShare(this, data, packageValue);
            }
            // Brings back the insights layout that shareTournamentDetails hid before the capture;
            // the catch block does the same, so a failed share does not leave it hidden.
            setShareViewVisibility(true);
        } catch (Exception e) {
            e.printStackTrace();
            setShareViewVisibility(true);
        }
    }


    /**
     * Shares with the collapsing header layout as the captured view.
     */
    private void shareView() {
        shareBitmap(layoutcollapse);
    }

    /**
     * Offers to open the system notification settings after a follow. Not now stores the current
     * time in preferences under the nudge key, and Sure opens the settings screen. Nothing is
     * shown until the tournament model exists, since its name fills the message.
     */
    private void showNotificationEnableNudge() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnNegative:
                        PreferenceUtil.getInstance(TournamentMatchesActivity.this, AppConstants.APP_PREF)
                                .putLong("key_last_notification_dialog_nudge_time", System.currentTimeMillis());
                        break;
                    case R.id.btnPositive:
                        Utils.startNotiSettingsScreen(TournamentMatchesActivity.this);
                        break;
                }
            }
        };
        if (tournamentDetails != null) {
            Utils.ShowPermissionAlertCustom(this, R.drawable.ic_notification_nudge, getString(R.string.get_notified),
                    getString(R.string.notification_nudge_msg_follow_tournament, tournamentDetails.getName()),
                    getString(R.string.sure), getString(R.string.not_now), onClickListener);
        }
    }

    /**
     * Shows a tooltip under the share action and tints the icon with the accent colour while it is
     * up. The lasting flag (cleared when the user taps share) and the per-session flag (cleared
     * through the tooltip's second callback) must both still be true, and the share view must
     * exist in the toolbar. Any exception is swallowed, so a missing item simply means no tooltip.
     */
    private void showShareTooltip() {
        try {
            View anchorView = toolbar.findViewById(R.id.action_share);
            boolean isShowTooltip = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("is_show_tournament_share_tooltip", true);
            boolean isShowForSession = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("is_show_tournament_share_tooltip_for_session", true);
            if (anchorView != null && isShowTooltip && isShowForSession) {
                int[] location = new int[2];
                anchorView.getLocationOnScreen(location);
                int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
                Logger.d("coordinate --- X: " + location[0] + ", Y: " + location[1]);
                Logger.d("coordinate --- screen max X --- " + screenWidth);
                final MenuItem shareItem = toolbar.getMenu().findItem(R.id.action_share);
                if (shareItem != null && shareItem.getIcon() != null) {
                    Drawable drawable = DrawableCompat.wrap(shareItem.getIcon());
                    DrawableCompat.setTint(drawable, ContextCompat.getColor(this, R.color.colorAccent));
                    shareItem.setIcon(drawable);
                }
                ViewExtensionKt.showSimpleTooltip(anchorView, getString(R.string.screen_shot_info_msg), () -> {
                    // tint the share icon back to white
                    if (shareItem != null && shareItem.getIcon() != null) {
                        Drawable drawable = DrawableCompat.wrap(shareItem.getIcon());
                        DrawableCompat.setTint(drawable, ContextCompat.getColor(TournamentMatchesActivity.this, R.color.white));
                        shareItem.setIcon(drawable);
                        invalidateOptionsMenu();
                    }
                }, () -> {
                    PreferenceUtil.getInstance(TournamentMatchesActivity.this, AppConstants.APP_PREF)
                            .putBoolean("is_show_tournament_share_tooltip_for_session", false);
                });
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the normal tab layout and records in position the index of the tab named by
     * selectedTabName. Type 2 gets About, Matches, Teams, Standings, Sponsors; type 1 gets
     * Matches, Leaderboard, Standings, Teams, Stats, Sponsors, Heroes, Media, optional News,
     * About; type 3 moves Heroes after Leaderboard and Teams after Sponsors; other types have
     * neither. Example: type 1 with selectedTabName stats gives position 4.
     */
    public void addAllFragments() {
        Logger.d("addAllFragments");
        adapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutScoreCard.getTabCount());

        if (type == 2) {
            adapter.addFragment(new TournamentAboutUsFragment(), getString(R.string.tab_title_about));
            if (selectedTabName.equalsIgnoreCase("aboutus")) {
                // Each check runs right after its addFragment call, so getCount() - 1 is the index
                // of the tab just added; a name that matches no tab leaves the intent's position
                // in place.
                position = adapter.getCount() - 1;
            }
            // A matches fragment that is still cached is reused rather than replaced, keeping the
            // instance that initFragment already fed.
            if (tournamentMatchesFragment != null) {
                adapter.addFragment(tournamentMatchesFragment, Utils.getLocaleString(this, R.string.tab_title_matches));
            } else {
                adapter.addFragment(new TournamentMatchesMainFragment(), Utils.getLocaleString(this, R.string.tab_title_matches));
            }

            adapter.addFragment(new TournamentTeamFragment(), Utils.getLocaleString(this, R.string.title_teams));
            if (selectedTabName.equalsIgnoreCase("team")) {
                position = adapter.getCount() - 1;
            }
            adapter.addFragment(new StandingsFragment(), Utils.getLocaleString(this, R.string.tab_title_standings));
            if (selectedTabName.equalsIgnoreCase("pointsTable")) {
                position = adapter.getCount() - 1;
            }
            adapter.addFragment(new SponsorsFragment(), getString(R.string.tab_title_sponsor));
            if (selectedTabName.equalsIgnoreCase("sponsered")) {
                position = adapter.getCount() - 1;
            }

        } else {

            if (tournamentMatchesFragment != null) {
                adapter.addFragment(tournamentMatchesFragment, Utils.getLocaleString(this, R.string.tab_title_matches));
            } else {
                adapter.addFragment(new TournamentMatchesMainFragment(), Utils.getLocaleString(this, R.string.tab_title_matches));
            }

            adapter.addFragment(new LeaderBoardFragment(), Utils.getLocaleString(this, R.string.tab_title_Leaderboard));
            if (selectedTabName.equalsIgnoreCase("leaderboard")) {
                position = adapter.getCount() - 1;
            }
            // Type 3 places Heroes straight after Leaderboard; type 1 adds it after Sponsors
            // further down.
            if (type == 3) {
                adapter.addFragment(new TournamentHeroesFragmentV1(), getString(R.string.menu_Heroes));
                if (selectedTabName.equalsIgnoreCase("extra_tournament_hero")
                        || selectedTabName.equalsIgnoreCase("heroes")) {
                    position = adapter.getCount() - 1;
                }
            }

            adapter.addFragment(new StandingsFragment(), Utils.getLocaleString(this, R.string.tab_title_standings));
            if (selectedTabName.equalsIgnoreCase("pointsTable")) {
                position = adapter.getCount() - 1;
            }

            // Type 1 places Teams after Standings; type 3 adds it after Sponsors further down.
            if (type == 1) {
                adapter.addFragment(new TournamentTeamFragment(), Utils.getLocaleString(this, R.string.title_teams));
                if (selectedTabName.equalsIgnoreCase("team")) {
                    position = adapter.getCount() - 1;
                }
            }

            adapter.addFragment(new BoundaryTrackerFragment(), getString(R.string.tab_title_stats));
            if (selectedTabName.equalsIgnoreCase("stats")) {
                position = adapter.getCount() - 1;
            }
            adapter.addFragment(new SponsorsFragment(), getString(R.string.tab_title_sponsor));
            if (selectedTabName.equalsIgnoreCase("sponsered")) {
                position = adapter.getCount() - 1;
            }

            if (type == 1) {
                adapter.addFragment(new TournamentHeroesFragmentV1(), getString(R.string.menu_Heroes));
                if (selectedTabName.equalsIgnoreCase("extra_tournament_hero") || selectedTabName.equalsIgnoreCase("heroes")) {
                    position = adapter.getCount() - 1;
                }
            }

            if (type == 3) {
                adapter.addFragment(new TournamentTeamFragment(), Utils.getLocaleString(this, R.string.title_teams));
                if (selectedTabName.equalsIgnoreCase("team")) {
                    position = adapter.getCount() - 1;
                }
            }
            adapter.addFragment(new TournamentMediaFragment(), Utils.getLocaleString(this, R.string.tab_title_media));

            // News appears only when the detail response set is_has_news, which moves About one
            // place to the right.
            if (isHasNews) {
                adapter.addFragment(new TournamentNewsFragment(), getString(R.string.nav_news));
            }

            adapter.addFragment(new TournamentAboutUsFragment(), getString(R.string.tab_title_about));
            if (selectedTabName.equalsIgnoreCase("aboutus")) {
                position = adapter.getCount() - 1;
            }
        }
        // The offscreen limit equals the tab count, so fragments of tabs that are not on screen
        // are kept instead of destroyed while the pager is in use.
        viewPager.setAdapter(adapter);
        viewPager.setOffscreenPageLimit(adapter.getCount());
        Logger.d("addAllFragmentsStop");
    }

    /**
     * Opens the match setup screen for this tournament, passing it as a one-item list with
     * is_from_tournament set. The back-from-scoring flag and the isScheduleMatch preference are
     * both set here; onBackPressed and the home action clear the preference.
     */
    public void addMatch(boolean isAutoSchedule) {
        AppConstants.isBackFromScoring = true;
        ArrayList<TournamentModel> list = new ArrayList<>();
        list.add(tournamentDetails);
        Intent i = new Intent(this, StartMatchSelectionActivityV1.class);
        i.putParcelableArrayListExtra("tournaments", list);
        i.putExtra("is_from_tournament", true);
        if (isAutoSchedule) {
            i.putExtra("extra_is_auto_schedule", false);
        }
        startActivity(i);
        Utils.activityChangeAnimationSlide(this, true);
        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("isScheduleMatch", true);

        try {
            FirebaseHelper.getInstance(this).logEvent("start_a_match",
                    "source", "TOURNAMENT_PROFILE");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tab layout used when the user scores for the tournament but no match exists yet. Type 2 gets
     * About, Teams, Matches, Standings, Sponsors; other types get Matches, Teams, Standings,
     * Leaderboard, Stats, Heroes, Sponsors, Media, optional News, About. Unlike addAllFragments,
     * it also selects the requested tab itself.
     */
    public void addScorerFragment() {
        Logger.d("addScorerFragment");
        // Only the standings cache is cleared here; the new adapter holds a fresh
        // StandingsFragment that initFragment must feed.
        standingsFragment = null;
        adapter = new CommonPagerAdapter(getSupportFragmentManager(), tabLayoutScoreCard.getTabCount());

        if (type == 2) {
            adapter.addFragment(new TournamentAboutUsFragment(), getString(R.string.tab_title_about));
            if (selectedTabName.equalsIgnoreCase("aboutus")) {
                position = adapter.getCount() - 1;
            }
            adapter.addFragment(new TournamentTeamFragment(), Utils.getLocaleString(this, R.string.title_teams));
            if (selectedTabName.equalsIgnoreCase("team")) {
                position = adapter.getCount() - 1;
            }
            if (tournamentMatchesFragment != null) {
                adapter.addFragment(tournamentMatchesFragment, Utils.getLocaleString(this, R.string.tab_title_matches));
            } else {
                adapter.addFragment(new TournamentMatchesMainFragment(), Utils.getLocaleString(this, R.string.tab_title_matches));
            }

            adapter.addFragment(new StandingsFragment(), Utils.getLocaleString(this, R.string.tab_title_standings));
            if (selectedTabName.equalsIgnoreCase("pointsTable")) {
                position = adapter.getCount() - 1;
            }
            adapter.addFragment(new SponsorsFragment(), getString(R.string.tab_title_sponsor));
            if (selectedTabName.equalsIgnoreCase("sponsered")) {
                position = adapter.getCount() - 1;
            }

        } else {

            if (tournamentMatchesFragment != null) {
                adapter.addFragment(tournamentMatchesFragment, Utils.getLocaleString(this, R.string.tab_title_matches));
            } else {
                adapter.addFragment(new TournamentMatchesMainFragment(), Utils.getLocaleString(this, R.string.tab_title_matches));
            }

            adapter.addFragment(new TournamentTeamFragment(), Utils.getLocaleString(this, R.string.title_teams));
            if (selectedTabName.equalsIgnoreCase("team")) {
                position = adapter.getCount() - 1;
            }

            adapter.addFragment(new StandingsFragment(), Utils.getLocaleString(this, R.string.tab_title_standings));
            if (selectedTabName.equalsIgnoreCase("pointsTable")) {
                position = adapter.getCount() - 1;
            }

            adapter.addFragment(new LeaderBoardFragment(), Utils.getLocaleString(this, R.string.tab_title_Leaderboard));
            if (selectedTabName.equalsIgnoreCase("leaderboard")) {
                position = adapter.getCount() - 1;
            }

            adapter.addFragment(new BoundaryTrackerFragment(), getString(R.string.tab_title_stats));
            if (selectedTabName.equalsIgnoreCase("stats")) {
                position = adapter.getCount() - 1;
            }
            adapter.addFragment(new TournamentHeroesFragmentV1(), getString(R.string.menu_Heroes));
            if (selectedTabName.equalsIgnoreCase("extra_tournament_hero") || selectedTabName.equalsIgnoreCase("heroes")) {
                position = adapter.getCount() - 1;
            }
            adapter.addFragment(new SponsorsFragment(), getString(R.string.tab_title_sponsor));
            if (selectedTabName.equalsIgnoreCase("sponsered")) {
                position = adapter.getCount() - 1;
            }
            adapter.addFragment(new TournamentMediaFragment(), Utils.getLocaleString(this, R.string.tab_title_media));

            if (isHasNews) {
                adapter.addFragment(new TournamentNewsFragment(), getString(R.string.nav_news));
            }
            adapter.addFragment(new TournamentAboutUsFragment(), getString(R.string.tab_title_about));
            if (selectedTabName.equalsIgnoreCase("aboutus")) {
                position = adapter.getCount() - 1;
            }
        }
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        // A position at or past the last tab selects the last tab. Example: a type 2 layout has
        // five tabs, so a requested position of 9 selects index 4.
        if (position >= adapter.getCount() - 1) {
            viewPager.setCurrentItem(adapter.getCount() - 1);
        } else {
            viewPager.setCurrentItem(position);
        }
        // Awards are a tab in this layout, so the drawer's awards item is hidden;
        // initNavigationView runs afterwards and can show it again for the creator when more than
        // five tabs exist.
        Menu menu = navigationView.getMenu();
        menu.findItem(R.id.navTournamentHeroes).setVisible(false);
    }

    /**
     * Toggles following: the request asks for the opposite of isFavorite. The local flag and the
     * button change only after a successful response with data, and the success bar plus the
     * optional notification nudge appear only when the user has just started following.
     */
    public final void addTournamentToFavorite() {
        final SetTournametAsFavoriteRequest favoriteRequest = new SetTournametAsFavoriteRequest(tournamentId, isFavorite == 1 ? 0 : 1);
        try {

            FirebaseHelper.getInstance(this).logEvent("global_follow_click",
                    "destination", "tournament",
                    "destinationId", String.valueOf(favoriteRequest.tournamentId),
                    "is_follow", String.valueOf(favoriteRequest.isFavourite),
                    "source", "tournament profile");

        } catch (Exception e) {
            e.printStackTrace();
        }

        ApiCallManager.enqueue("endorse-player", NorviRex.apiClient.setTournamentAsFavorite(Utils.udid(this), NorviRex.getApp().getAccessToken(), favoriteRequest), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                } else {
                    JsonObject jsonObject = (JsonObject) baseResponse.getData();
                    if (jsonObject != null) {
                        Logger.d("jsonObject " + jsonObject);
                        try {
                            // The Gson object is parsed again into an org.json object so the
                            // message can be read with optString.
                            JSONObject jsonobject = new JSONObject(jsonObject.toString());
                            isFavorite = favoriteRequest.isFavourite;
                            changeFollowStatus();
                            if (favoriteRequest.isFavourite == 1) {
                                CommonUtilsKt.showBottomSuccessBar(TournamentMatchesActivity.this, "", jsonobject.optString("message"));
                                if (Utils.isNotificationNudge(TournamentMatchesActivity.this)) {
                                    showNotificationEnableNudge();
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                }
            }
        });
    }

    /**
     * Hides the download banner for scorers, when the tournament has no own app, or when the link
     * is empty. Otherwise it sets the banner text and arrow, routes banner clicks to onClick, and
     * lets displayYourAppDialogHelp decide between showing the banner and opening the dialog.
     */
    public void checkBottomNudge() {
        if (!hasYourApp || Utils.isEmptyString(yourAppUrl) || isTournamentScorer) {
            lnrDownloadYourApp.setVisibility(View.GONE);
        } else {
            tvDownloadMsg.setText(getString(R.string.download_your_app_msg));
            Drawable d = Utils.setVectorForPreLollipop(R.drawable.ic_right_arrow_gray, this);
            if (d != null) {
                // SRC_IN keeps the arrow's shape and replaces its colour with the gray.
                d.setColorFilter(new PorterDuffColorFilter(ContextCompat.getColor(this, R.color.grayscale90), PorterDuff.Mode.SRC_IN));
            }

            tvDownloadMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, d, null);
            lnrDownloadYourApp.setOnClickListener(this);
            displayYourAppDialogHelp();
        }
    }

    /**
     * Starts the insights Lottie animation and shows its layout; getTournamentDetail may later
     * turn it into a help or join button.
     */
    public final void checkInsightsOptionAvailable() {
        ViewExtensionKt.setLottiAnimation(lottieInsights, R.raw.insights);
        layInsights.setVisibility(View.VISIBLE);
        lottieInsights.setVisibility(View.VISIBLE);
    }

    /**
     * Asks for confirmation and calls deleteSchedule only when the dialog's action button is
     * pressed.
     */
    public void deleteTournamentScheduleConfirmation() {
        View.OnClickListener onActionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        deleteSchedule();
                        break;
                }
            }
        };
        Utils.showAlertNew(this, getString(R.string.mnu_title_delete), getString(R.string.alert_msg_confirmed_delete_tournament_schedule), "", true, 1, getString(R.string.btn_delete), getString(R.string.btn_cancel), onActionClickListener, false);
    }

    /**
     * On the first visit per tournament, tracked by a preference key ending in the tournament id,
     * it clicks the banner one second later, which opens showDownloadYourAppDialog, and stores the
     * flag. Later visits show the banner directly; on the first visit the dialog's buttons make it
     * visible.
     */
    public void displayYourAppDialogHelp() {
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("pref_key_show_your_app_dialog_" + tournamentId, false)) {
            lnrDownloadYourApp.setVisibility(View.VISIBLE);
            return;
        }
        try {
            new Handler()
                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // callOnClick runs the click listener even though the banner is still
                            // hidden.
                            lnrDownloadYourApp.callOnClick();
                        }
                    }, 1000);

            PreferenceUtil.getInstance(this,
                    AppConstants.APP_PREF).putBoolean(
                    "pref_key_show_your_app_dialog_" + tournamentId, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the filter list from teamsData with every team unchecked, then opens the filter
     * screen. An entry that throws a JSON error is still added, with only the fields set before
     * the error; a null teamsData opens the filter with an empty list.
     */
    public void getFilterData() {
        teams.clear();
        if (teamsData != null) {
            for (int i = 0; i < teamsData.length(); i++) {
                FilterModel filterModel = new FilterModel();
                try {
                    filterModel.setId(teamsData.getJSONObject(i).optString("team_id"));
                    filterModel.setName(teamsData.getJSONObject(i).optString("team_name"));
                    filterModel.setCheck(false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                teams.add(filterModel);
            }
        }
        onFilterActivity();
    }

    /**
     * Composes a branded share image as wide as section: an app logo strip, a coloured header with
     * the tournament label and a cup on each side, a capture of the tournament logo view, a name
     * strip, a date strip, optionally the section itself, and a link strip. Any failure, such as a
     * zero-sized logo view, returns null.
     */
    public final Bitmap getLogoBitmap(Bitmap section, boolean isSection) {
        try {
            final Bitmap tourLogoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

            // The logo view is drawn over an accent background, so its transparent corners come
            // out in the accent colour.
            Bitmap playerBitmap = Bitmap.createBitmap(imgPlayer.getWidth(), imgPlayer.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas playerCanvas = new Canvas(playerBitmap);
            playerCanvas.drawColor(ContextCompat.getColor(this, R.color.colorAccent));
            imgPlayer.draw(playerCanvas);

            final Bitmap cupBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.left_tournament_cup);
            Bitmap otherCupBitmap = null;
            // Utils.rotateBitmap supplies the second cup, which is drawn at the right edge.
            otherCupBitmap = Utils.rotateBitmap(cupBitmap);

            Bitmap tournamentHeaderBitmap = Utils.headerBitmap(this, section.getWidth()
                    , Utils.convertDp2Pixels(this, 100), R.color.white, R.color.colorAccent, Utils.convertDp2Pixels(this, 65), getString(R.string.menu_tournament), Utils.convertDp2Pixels(this, 36), "");

            Bitmap textBitmap = Bitmap.createBitmap(section.getWidth(), Utils.convertDp2Pixels(this, 50), Bitmap.Config.ARGB_8888);
            Canvas canvasText = new Canvas(textBitmap);

            Typeface typeface = ResourcesCompat.getFont(this, R.font.secondary_regular_400);

            Paint p = new Paint();
            p.setColor(ContextCompat.getColor(this, R.color.white));
            p.setTextAlign(Paint.Align.CENTER);
            p.setTypeface(typeface);
            p.setTextSize(Utils.convertDp2Pixels(this, 18));
            canvasText.drawColor(ContextCompat.getColor(this, R.color.colorAccent));

            // Align.CENTER with an x of half the width centres the name; the y value is the text
            // baseline, 18 dp from the strip's top.
            canvasText.drawText(tvPlayerName.getText().toString(), canvasText.getWidth() / 2, Utils.convertDp2Pixels(this, 18), p);

            Bitmap dateBitmap = Bitmap.createBitmap(section.getWidth(), Utils.convertDp2Pixels(this, 35), Bitmap.Config.ARGB_8888);
            Canvas canvasDate = new Canvas(dateBitmap);

            Typeface typefaceD = ResourcesCompat.getFont(this, R.font.secondary_italic_400);

            Paint pDate = new Paint();
            pDate.setColor(ContextCompat.getColor(this, R.color.white));
            pDate.setTextAlign(Paint.Align.CENTER);
            pDate.setTypeface(typefaceD);
            pDate.setTextSize(Utils.convertDp2Pixels(this, 16));
            canvasDate.drawColor(ContextCompat.getColor(this, R.color.colorAccent));
            // The date line repeats the header's date text, including any view count appended to
            // it.
            canvasDate.drawText("Date: " + tvDate.getText().toString(), canvasDate.getWidth() / 2, Utils.convertDp2Pixels(this, 18), pDate);

            Bitmap norvirexLink = Bitmap.createBitmap(section.getWidth(), Utils.convertDp2Pixels(this, 35), Bitmap.Config.ARGB_8888);
            Canvas canvasLink = new Canvas(norvirexLink);

            Typeface typefaceLink = ResourcesCompat.getFont(this, R.font.secondary_regular_400);

            Paint pLink = new Paint();
            pLink.setColor(ContextCompat.getColor(this, R.color.grayscale40));
            pLink.setTextAlign(Paint.Align.CENTER);
            pLink.setTypeface(typefaceLink);
            pLink.setTextSize(Utils.convertDp2Pixels(this, 14));
            canvasLink.drawColor(ContextCompat.getColor(this, R.color.grayscale10));
            canvasLink.drawText(getString(R.string.website_link), canvasLink.getWidth() / 2, Utils.convertDp2Pixels(this, 16), pLink);

            // The logo strip is 20 px taller than the decoded logo, which is drawn centred with 10
            // px above and below it.
            Bitmap tournamentLogoBitmap = Bitmap.createBitmap(section.getWidth(), tourLogoBitmap.getHeight() + 20, Bitmap.Config.ARGB_8888);
            Canvas canvasTournamentLogo = new Canvas(tournamentLogoBitmap);
            canvasTournamentLogo.drawColor(ContextCompat.getColor(this, R.color.white));
            canvasTournamentLogo.drawBitmap(tourLogoBitmap, section.getWidth() / 2 - tourLogoBitmap.getWidth() / 2, 10, null);

            // The section height is added only when the section is drawn; otherwise section
            // supplies just the width.
            int extraheight = 0;
            if (isSection) {
                extraheight = section.getHeight();
            }

            // The total height is the sum of all strips plus the section when isSection is true.
            // Example: logo strip 60, header 200, player 150, name 100, date 70, link 70 and section 800
            // gives 1450px. The strips are all as wide as the section.
            Bitmap resultBitmap = Bitmap.createBitmap(section.getWidth(),
                    playerBitmap.getHeight() + tournamentHeaderBitmap.getHeight() + tournamentLogoBitmap.getHeight() + textBitmap.getHeight() + dateBitmap.getHeight() + norvirexLink.getHeight() + extraheight, Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(resultBitmap);
            canvas.drawColor(ContextCompat.getColor(this, R.color.colorAccent));
            canvas.drawBitmap(tournamentLogoBitmap, 0, 0, null);
            // Draw offsets are counted from the decoded logo height plus small fixed gaps, not
            // from the strip heights, so neighbouring strips can overlap by a few pixels and the
            // accent background shows through any gap.
            canvas.drawBitmap(tournamentHeaderBitmap, 0, tourLogoBitmap.getHeight() + 15, null);
            // The cups are drawn after the header so they sit on top of it, one at the left edge
            // and one 70 dp from the right edge.
            canvas.drawBitmap(cupBitmap, 0, tourLogoBitmap.getHeight() + 30, null);
            canvas.drawBitmap(otherCupBitmap, section.getWidth() - Utils.convertDp2Pixels(this, 70), tourLogoBitmap.getHeight() + 30, null);
            canvas.drawBitmap(playerBitmap, section.getWidth() / 2 - playerBitmap.getWidth() / 2, tourLogoBitmap.getHeight() + tournamentHeaderBitmap.getHeight() + 20, null);
            canvas.drawBitmap(textBitmap, 0, tourLogoBitmap.getHeight() + tournamentHeaderBitmap.getHeight() + playerBitmap.getHeight() + 30, null);
            canvas.drawBitmap(dateBitmap, 0, tourLogoBitmap.getHeight() + tournamentHeaderBitmap.getHeight() + playerBitmap.getHeight() + textBitmap.getHeight() + 5, null);
            if (isSection) {
                canvas.drawBitmap(section, 0, tourLogoBitmap.getHeight() + tournamentHeaderBitmap.getHeight() + playerBitmap.getHeight() + textBitmap.getHeight() + dateBitmap.getHeight() + 20, null);
                canvas.drawBitmap(norvirexLink, 0, tourLogoBitmap.getHeight() + tournamentHeaderBitmap.getHeight() + playerBitmap.getHeight() + textBitmap.getHeight() + dateBitmap.getHeight() + section.getHeight() + 20, null);

            } else {
                canvas.drawBitmap(norvirexLink, 0, tourLogoBitmap.getHeight() + tournamentHeaderBitmap.getHeight() + playerBitmap.getHeight() + textBitmap.getHeight() + dateBitmap.getHeight() + 20, null);
            }

            return resultBitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Fetches the tournament detail and rebuilds most of the screen from it. The callback copies
     * fields out of the JSON, builds the tab adapter, applies role-based buttons and the drawer
     * lock, starts getTournamentTeams, initNavigationView and checkBottomNudge, fills the date
     * line, feeds the first tab and then selects the requested tab. The request carries a tag so
     * onStop can cancel it.
     */
    public void getTournamentDetail() {
        Logger.e("ADD_API_CALL");
        dialog = Utils.showProgress(this, true);
        isDetailLoading = true;
        PreferenceUtil cspref = PreferenceUtil.getInstance(this, AppConstants.APP_PREF);
        // Clears the isSelectTeam preference before every detail load.
        cspref.putBoolean("isSelectTeam", false);
        ApiCallManager.enqueue("get_tournament_detail", NorviRex.apiClient.getTournamentDetail(Utils.udid(this), NorviRex.getApp().getAccessToken(),
                tournamentId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
                // Cleared first, so onStop and onRestart treat the request as finished whatever
                // its outcome.
                isDetailLoading = false;
                if (errorResponse != null) {
                    Logger.d("err " + errorResponse);
                    Utils.hideProgress(dialog);

                    // Association data-lock errors get their own dialog; other errors show the
                    // message and still attach the collapsing-title listener.
                    if (CommonUtilsKt.isShowAssociationDataLockedDialog(TournamentMatchesActivity.this, errorResponse)) {
                        Utils.showAssociationDataLocked(TournamentMatchesActivity.this, errorResponse, true);
                    } else {
                        CommonUtilsKt.showBottomErrorBar(TournamentMatchesActivity.this, errorResponse.getMessage());
                        setTitleCollapse();
                    }

                } else {
                    JsonElement jsonObject = (JsonObject) baseResponse.getData();
                    Logger.d("getTournamentDetail " + jsonObject);

                    try {
                        if (jsonObject != null) {
                            tournamentDetailsJson = new JSONObject(jsonObject.toString());
                            title = tournamentDetailsJson.optString("name");
                            logoUrl = tournamentDetailsJson.optString("tournament_logo");
                            coverPicUrl = tournamentDetailsJson.optString("tournament_cover");
                            organizerName = tournamentDetailsJson.optString("organizer_name");
                            organizerNumber = tournamentDetailsJson.optString("organizer_contact_number");
                            organizerEmail = tournamentDetailsJson.optString("organizer_email");
                            countryCode = tournamentDetailsJson.optString("organizer_country_code");
                            // type decides the tab layout below, so it is read before
                            // addAllFragments or addScorerFragment runs.
                            type = tournamentDetailsJson.optInt("type");
                            tournamentInning = tournamentDetailsJson.optInt("tournament_inning");
                            isLimitedOverQuotient = tournamentDetailsJson.optInt("is_limited_overs_with_quotient");
                            creatorId = tournamentDetailsJson.optInt("creator_id");
                            isOrganizer = tournamentDetailsJson.optInt("is_organiser") == 1;

                            isHasNews = tournamentDetailsJson.optInt("is_has_news") == 1;

                            isSmartNrrCalculate = tournamentDetailsJson.optInt("is_smart_NRR_calculator_enable");
                            isBonusPoints = tournamentDetailsJson.optInt("is_bonus_point");

                            associationId = tournamentDetailsJson.optInt("association_id");

                            dmMessage = tournamentDetailsJson.optString("dm_message");
                            isUserPartOfTournament = tournamentDetailsJson.optInt("is_user_part_of_tournament") == 1;
                            // The header title and logo are refreshed from the response before the
                            // model is built.
                            setTitleSpan(title);
                            setTournamentData();

                            // The own-app flag and link feed checkBottomNudge, which runs later in
                            // this callback.
                            hasYourApp = tournamentDetailsJson.optInt("is_white_label_app") == 1;
                            isSharePinEnable = tournamentDetailsJson.optInt("is_share_pin_enabled") == 1;

                            tournamentShareLink = tournamentDetailsJson.optString("share_url");
                            yourAppUrl = tournamentDetailsJson.optString("android_white_label_url");
                            totalTournament = tournamentDetailsJson.optJSONObject("organizer_profile").optInt("total_tournaments");
                            // The TournamentModel is built from the same JSON; later code reads
                            // names, dates, types and flags from it.
                            tournamentDetails = new TournamentModel(tournamentDetailsJson);
                            // A tournament_type_id of 3 sets isHundredBallTournament, which is
                            // passed to the heroes tab.
                            isHundredBallTournament = tournamentDetailsJson.optInt("tournament_type_id") == 3;

                            // Type 3 hides the follow button, and below it also keeps contact off.
                            if (type == 3) {
                                layFollow.setVisibility(View.GONE);
                            }

                            if (!NorviRex.getApp().isGuestUser()) {
                                // The scorer flag is read only for signed-in users; for guests it
                                // keeps its previous value.
                                isTournamentScorer = tournamentDetailsJson.optInt("user_is_tournament_scores") == 1;
                            }

                            awardLink = tournamentDetailsJson.optString("awards_link");
                            isAwardWinner = tournamentDetailsJson.optInt("is_award_winner") == 1;

                            // Award winners get a different title colour and the wreath; the logo
                            // and title tap listeners set in onCreate check the same flag.
                            if (isAwardWinner) {
                                tvPlayerName.textView.setTextColor(ContextCompat.getColor(TournamentMatchesActivity.this, R.color.color_F1E379));
                                ivAwardWreath.setVisibility(View.VISIBLE);
                            }

                            // Only scorers get the help video pager filled; for other users the
                            // screenshot setting is applied instead.
                            if (isTournamentScorer) {
                                setHelpVideoData();
                            } else {
                                CommonUtilsKt.setIsAllowToTakeScreenshot(TournamentMatchesActivity.this);
                            }

                            // isFavorite is read here, and changeFollowStatus below combines it
                            // with isOrganizer to label the button.
                            isFavorite = tournamentDetailsJson.optInt("is_favourite");
                            canContact = tournamentDetailsJson.optInt("can_contact");
                            Logger.d("isFavorite " + isFavorite);
                            totalViews = tournamentDetailsJson.optInt("total_views");
                            isDisplayView = tournamentDetailsJson.optInt("is_display_view");
                            cityId = tournamentDetailsJson.optInt("city_id");
                            changeFollowStatus();

                            // Contact stays off for association views, type 3 tournaments,
                            // tournaments that disallow contact, and scorers.
                            if (isFromAssociation || type == 3 || canContact == 0 || isTournamentScorer) {
                                showContact = false;
                            } else {
                                showContact = true;
                            }

                            totalMatchCount = tournamentDetailsJson.optInt("match_count");
                            liveMatchCount = tournamentDetailsJson.optInt("live_matches_count");
                            pastMatchCount = tournamentDetailsJson.optInt("past_matches_count");

                            // A scorer with no matches yet gets the scorer layout, where Teams
                            // comes second; everyone else gets the normal layout.
                            if (isTournamentScorer && totalMatchCount == 0) {
                                addScorerFragment();
                            } else {
                                addAllFragments();
                            }

                            // With no past matches, an organiser or scorer sees Need help instead
                            // of insights; for type 2 tournaments looking for teams the button
                            // becomes Join. In any other case the insights animation started in
                            // onCreate stays.
                            if (pastMatchCount == 0 && (isOrganizer || isTournamentScorer)) {
                                lottieInsights.setVisibility(View.GONE);
                                ivHelp.setVisibility(View.VISIBLE);
                                btnInsights.setText(getText(R.string.need_help));
                            } else if (type == 2 && tournamentDetails.getCanContactForTeams() == 1) {
                                lottieInsights.setVisibility(View.GONE);
                                ivHelp.setVisibility(View.VISIBLE);
                                ivHelp.setImageResource(R.drawable.ic_participate);
                                btnInsights.setText(getText(R.string.btn_join));
                            }

                            // Only scorers can open the drawer; for others it is locked closed and
                            // the settings item is hidden.
                            if (isTournamentScorer) {
                                if (itemSetting != null) {
                                    itemSetting.setVisible(true);
                                }
                                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                            } else {
                                if (itemSetting != null) {
                                    itemSetting.setVisible(false);
                                }
                                drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            }


                            scorerModelKts = new ArrayList<>();
                            if (tournamentDetailsJson.optJSONArray("scorers") != null) {
                                JSONArray jsonArray = tournamentDetailsJson.optJSONArray("scorers");
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    scorerModelKts.add(new ScorerModelKt(jsonArray.optJSONObject(i)));
                                }
                            }

                            // Teams are requested only after the adapter exists, since their
                            // callback walks the adapter's fragments.
                            getTournamentTeams();
                            initNavigationView();
                            checkBottomNudge();
                            // Both dates are reformatted from the server's timestamp pattern to
                            // day, short month and year, and joined with to.
                            tvDate.setText(Utils.changeDateformate(tournamentDetailsJson.optString("from_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy")
                                    + " to " + Utils.changeDateformate(tournamentDetailsJson.optString("to_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMM, yyyy"));

                            // Appends a bullet and the count, for example 250 views after a bullet
                            // separator.
                            if (isDisplayView == 1 && totalViews > 0) {
                                tvDate.append("  \u2022  " + totalViews + " views");
                            }

                            premium = tournamentDetailsJson.optString("tournament_category");

                            // Tab 0 is fed here directly rather than through a tab selection
                            // event.
                            initFragment(0);
                            // The in-review notice is shown only when the model's in-review flag
                            // is exactly 1.
                            layInReview.setVisibility(tournamentDetails.getIsInReview() != 1 ? View.GONE : View.VISIBLE);
                        }

                        // Stores the tournament name and id in the local recent-search table.
                        NorviRex.getApp().getDatabase().insertRecentSearchData("3", tournamentDetails.getName(), tournamentId);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // A requested position of 9 selects the last tab whatever the count. Team and
                    // leaderboard tabs are left to getTournamentTeams, which selects them once
                    // team data arrives; any other position is selected now.
                    if (position == 9) {
                        viewPager.setCurrentItem(adapter.getCount() - 1);
                    } else {
                        if (!selectedTabName.equalsIgnoreCase("team") && !selectedTabName.equalsIgnoreCase("leaderboard")) {

                            viewPager.setCurrentItem(position);
                        }
                    }

                    // The collapsing-title listener is attached after the tabs exist, since it
                    // measures the tab bar's height.
                    setTitleCollapse();

                    Utils.hideProgress(dialog);
                }
            }
        });
    }

    /**
     * Shows the bottom banner ad, plus an interstitial when isSetInterstitial is true, unless ads
     * are ruled out. A visible download banner, a PREMIUM category or scorer access hides the ad
     * slot and pads the pager only to clear the primary button when it is visible. Nothing happens
     * before the detail response exists.
     */
    public void initAd(boolean isSetInterstitial) {
        if (tournamentDetailsJson != null) {
            if (lnrDownloadYourApp.getVisibility() == View.VISIBLE || premium.equalsIgnoreCase("PREMIUM") || isTournamentScorer) {
                viewAd.setVisibility(View.GONE);
                if (btnPrimaryAction.getVisibility() == View.VISIBLE) {
                    // Example: a 48 px primary button on a screen where 4 dp is 12 px gives 60 px
                    // of bottom padding.
                    viewPager.setPadding(0, 0, 0, btnPrimaryAction.getHeight() + Utils.convertDp2Pixels(this, 4));
                } else {
                    viewPager.setPadding(0, 0, 0, 0);
                }
                return;
            }

            // The global ad switch is checked only after the hiding cases, so the padding is still
            // reset for those cases even when ads are off.
            if (!CommonUtilsKt.checkAllowToDisplayAds()) {
                return;
            }

            if (NorviRex.getApp().getAppAdsSetting() != null) {

                if (adsManager == null) {
                    adsManager = new AdsManager(this);
                }

                OnAdListener onAdListener = new OnAdListener() {
                    @Override
                    public void onAdLoaded() {
                        // Padding is set after the ad view has been laid out, via post, so its
                        // measured height is known; with clipToPadding off the pager still draws
                        // content under that padding.
                        viewPager.setClipToPadding(false);
                        try {
                            viewAd.post(new Runnable() {
                                @Override
                                public void run() {
                                    viewPager.setPadding(0, 0, 0, viewAd.getHeight() + Utils.convertDp2Pixels(TournamentMatchesActivity.this, 4));
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAdFail() {
                    }
                };

                // The placement key selects the bottom sticky banner config from the local
                // database; without a config no banner is requested, but the interstitial still
                // can be.
                AdPlacementConfig adPlacementConfig = NorviRex.getApp().getDatabase().getAdPlacementConfig("tournament_details_bottom_sticky");
                if (adPlacementConfig != null) {
                    adsManager.showBannerAds(viewAd, adPlacementConfig, onAdListener);
                }

                if (isSetInterstitial) {
                    adsManager.showInterstitialAd(AdPlacementType.TOURNAMENT_PROFILE);
                }
            }
        }
    }

    /**
     * Feeds the fragment at the given tab the first time that tab type is shown and updates the
     * toolbar flags; the position argument shadows the field. The action buttons are hidden and
     * the download flag cleared first, so only tabs that set them again get them, and the menu is
     * rebuilt at the end.
     */
    public void initFragment(int position) {
        Logger.d("POS " + position);
        showDownloadMenu = false;
        Fragment fragment = adapter.getFragment(position);
        btnPrimaryAction.setVisibility(View.GONE);
        btnSecondaryAction.setVisibility(View.GONE);

        // The matches fragment gets its tournament, filter ids and filter count once; later
        // selections only ask it to refresh its data.
        if (fragment instanceof TournamentMatchesMainFragment) {
            if (tournamentMatchesFragment == null) {
                TournamentMatchesMainFragment fragmentMatches = (TournamentMatchesMainFragment) adapter.getFragment(position);
                tournamentMatchesFragment = fragmentMatches;
                if (tournamentMatchesFragment != null) {
                    tournamentMatchesFragment.setTournamentDetails(tournamentDetails, isTournamentScorer, "", teamIds, type, filterCount, premium);
                }
            } else {
                tournamentMatchesFragment.setFragmentData();
            }
        } else if (fragment instanceof LeaderBoardFragment) {
            // A leaderboard fed for the first time also loads its promotional banner and logs a
            // visit; on later visits only the banner ad is refreshed.
            if (leaderBoardFragment == null) {
                LeaderBoardFragment fragment1 = (LeaderBoardFragment) adapter.getFragment(position);
                leaderBoardFragment = fragment1;
                if (leaderBoardFragment != null) {
                    leaderBoardFragment.setData(isUserPartOfTournament);
                    leaderBoardFragment.getPromotionalBanner("tournament_leaderboard");
                    try {
                        FirebaseHelper.getInstance(this).logEvent("tournament_leaderboard_visit",
                                "source", source);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                initAd(false);
            }
            showShareMenu = true;
            showDownloadMenu = true;
        } else if (fragment instanceof BoundaryTrackerFragment) {

            // The stats tab gets the tournament id on first selection; later selections only
            // refresh the banner ad.
            if (boundaryTrackerFragment == null) {
                BoundaryTrackerFragment fragment2 = (BoundaryTrackerFragment) adapter.getFragment(position);
                boundaryTrackerFragment = fragment2;
                if (boundaryTrackerFragment != null) {
                    boundaryTrackerFragment.setData(tournamentId, isUserPartOfTournament);
                }
            } else {
                initAd(false);
            }
            showShareMenu = true;
        } else if (fragment instanceof TournamentHeroesFragmentV1) {
            if (tournamentHeroesFragment == null) {
                TournamentHeroesFragmentV1 fragment3 = (TournamentHeroesFragmentV1) adapter.getFragment(position);
                tournamentHeroesFragment = fragment3;
                if (tournamentHeroesFragment != null) {
                    // Creator rights are passed only for a signed-in user whose id equals
                    // creatorId, so guests never get them here.
                    tournamentHeroesFragment.setTournamentHeroesData(tournamentId, true, title,
                            !NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == creatorId, isHundredBallTournament);
                }
            }
            showShareMenu = true;
        } else if (fragment instanceof SponsorsFragment) {
            if (sponsorsFragment == null) {
                SponsorsFragment fragmentSpon = (SponsorsFragment) adapter.getFragment(position);
                sponsorsFragment = fragmentSpon;
                if (sponsorsFragment != null) {
                    // Sponsor editing is allowed for organisers and for the creator.
                    sponsorsFragment.setData(premium, isOrganizer || (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == creatorId));
                }
            }


        } else if (fragment instanceof TournamentTeamFragment) {
            if (tournamentTeamFragment == null) {
                TournamentTeamFragment fragment5 = (TournamentTeamFragment) adapter.getFragment(position);
                tournamentTeamFragment = fragment5;
                if (tournamentTeamFragment != null) {
                    tournamentTeamFragment.setIsTournamentScorer(isTournamentScorer, isOrganizer || (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == creatorId), isSharePinEnable, type);
                    Logger.d("FRAG null");
                    tournamentTeamFragment.setData(teamsDataBaseResponse, teamsData, tournamentId, tournamentDetails);

                    // An invite link starts the add-teams flow only when share PIN is enabled;
                    // otherwise the link is reported as expired.
                    if (isInviteTournamentTeam && isSharePinEnable) {
                        tournamentTeamFragment.isInviteTournamentTeam = true;
                        tournamentTeamFragment.addTeams();
                    } else if (isInviteTournamentTeam) {
                        CommonUtilsKt.showBottomErrorBar(this, getString(R.string.err_join_team_in_tournnament_link_expired));
                    }
                }
            }
        } else if (fragment instanceof StandingsFragment) {
            if (standingsFragment == null) {
                Logger.d(" standingsFragment null");
                StandingsFragment fragment6 = (StandingsFragment) adapter.getFragment(position);
                standingsFragment = fragment6;
                if (standingsFragment != null) {
                    Logger.d(" standingsFragment null not " + isTournamentScorer);
                    standingsFragment.setIsTournamentScorer(isTournamentScorer, type, tournamentInning, isLimitedOverQuotient, isUserPartOfTournament);
                    standingsFragment.setData(source);
                }
            }
            // Standings refresh the ad without an interstitial on every selection, whether or not
            // the fragment was just fed.
            showShareMenu = true;
            showDownloadMenu = true;
            initAd(false);
        } else if (fragment instanceof TournamentMediaFragment) {
            if (mediaFragment == null) {
                TournamentMediaFragment fragmentMedia = (TournamentMediaFragment) adapter.getFragment(position);
                mediaFragment = fragmentMedia;
                if (mediaFragment != null) {
                    mediaFragment.setData();
                }
            }
        } else if (fragment instanceof TournamentNewsFragment) {
            if (tournamentNewsFragment == null) {
                TournamentNewsFragment newsFragment = (TournamentNewsFragment) adapter.getFragment(position);
                tournamentNewsFragment = newsFragment;
                if (tournamentNewsFragment != null) {
                    tournamentNewsFragment.setData();
                }
            }

        } else if (fragment instanceof TournamentAboutUsFragment) {
            if (aboutUsFragment == null) {
                TournamentAboutUsFragment aboutUsFragment1 = (TournamentAboutUsFragment) adapter.getFragment(position);
                aboutUsFragment = aboutUsFragment1;
                if (aboutUsFragment != null) {
                    aboutUsFragment.setData(tournamentDetailsJson, getResources().getString(R.string.about_blank_stat), !NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == creatorId);

                }
            }
        }

        // Any tab but the first collapses the header after a short delay, leaving more room for
        // the tab's content.
        if (position > 0) {
            scrollToolbarOnDelay();
        }

        if (!(fragment instanceof TournamentMatchesMainFragment) && !(fragment instanceof BoundaryTrackerFragment) && !(fragment instanceof LeaderBoardFragment) && !(fragment instanceof StandingsFragment)) {
            initAd(true);
        }
        // invalidateOptionsMenu makes onCreateOptionsMenu run again with the share, download and
        // filter flags set above.
        invalidateOptionsMenu();
    }

    /**
     * Fills the side drawer for signed-in users only: localised titles, the add match, add-ons and
     * find-officials items, creator-only edit and awards items, the NRR calculator when enabled,
     * the help video arrows and the call footer. Guests skip this setup, and their drawer stays
     * locked because a guest is never flagged as scorer.
     */
    public final void initNavigationView() {

        if (!NorviRex.getApp().isGuestUser()) {
            User currentUser = NorviRex.getApp().getCurrentUser();

            Menu menu = navigationView.getMenu();
            MenuItem navNrr = menu.findItem(R.id.navNrr);
            navNrr.setTitle(Utils.getLocaleString(this, R.string.smart_nrr_calulator));

            final MenuItem navAddMatch = menu.findItem(R.id.navAddMatch);
            final MenuItem navAddTeams = menu.findItem(R.id.navAddTeams);
            MenuItem navAddScorer = menu.findItem(R.id.navAddScorer);
            final MenuItem navTournamentOfficial = menu.findItem(R.id.navTournamentOfficial);
            MenuItem navPremiumFeatures = menu.findItem(R.id.navPremiumFeatures);
            MenuItem navFindScorer = menu.findItem(R.id.navFindScorer);
            MenuItem navRounds = menu.findItem(R.id.navRounds);
            final MenuItem navGroups = menu.findItem(R.id.navGroups);
            MenuItem navTournamentHeroes = menu.findItem(R.id.navTournamentHeroes);
            MenuItem navNrr1 = menu.findItem(R.id.navNrr);
            final MenuItem navSettings = menu.findItem(R.id.navSettings);

            final MenuItem navLiveStreamer = menu.findItem(R.id.navLiveStreamer);

            navAddTeams.setTitle(Utils.getLocaleString(this, R.string.add_teams));
            navAddScorer.setTitle(Utils.getLocaleString(this, R.string.scorers));
            navTournamentOfficial.setTitle(Utils.getLocaleString(this, R.string.menu_tournament_official));
            navPremiumFeatures.setTitle(Utils.getLocaleString(this, R.string.menu_add_ons));
            navFindScorer.setTitle(Utils.getLocaleString(this, R.string.find_scorers_umpires));
            navRounds.setTitle(Utils.getLocaleString(this, R.string.rounds_menu));
            navGroups.setTitle(Utils.getLocaleString(this, R.string.groups_menu));
            navTournamentHeroes.setTitle(Utils.getLocaleString(this, R.string.tournament_awards));
            navNrr1.setTitle(Utils.getLocaleString(this, R.string.smart_nrr_calulator));
            navLiveStreamer.setTitle(Utils.getLocaleString(this, R.string.live_streamer_umpire_commentator));

            navAddMatch.setVisible(true);
            navPremiumFeatures.setVisible(true);
            navFindScorer.setVisible(true);

            if (currentUser.getUserId() == creatorId) {
                MenuItem navEditTournament = menu.findItem(R.id.navEditTournament);
                navTournamentHeroes = menu.findItem(R.id.navTournamentHeroes);
                navEditTournament.setTitle(Utils.getLocaleString(this, R.string.edit_tournament));
                navEditTournament.setVisible(true);
                // The awards item is visible only with more than five tabs. Example: a type 2
                // layout has five tabs, so the item stays hidden; every other layout has at least
                // seven and shows it.
                boolean isHide = adapter.getCount() > 5;
                navTournamentHeroes.setVisible(isHide);
            }

            if (isSmartNrrCalculate == 1) {
                navNrr1.setVisible(true);
            }

            ImageView imgLanguage = (ImageView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.navChangeLanguage));
            ImageView imgSettings = (ImageView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.navSettings));

            ImageView imgProAdNew = (ImageView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.navPremiumFeatures));
            // Loads an animated badge from a remote URL into the add-ons item's action view.
            Utils.setImageFromUrl(this, "https://media.scorebook.example/android_resources/red-dot-animation_1.gif", imgProAdNew, true, true, -1, false, null, "", "");

            imgLanguage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imgLanguage.setImageResource(R.drawable.new_arrow);

            imgSettings.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            imgSettings.setImageResource(R.drawable.new_arrow);

            MenuItem navHelpFaqs = menu.findItem(R.id.navHelpFaqs);
            navHelpFaqs.setVisible(false);


            layFooter = navigationView.findViewById(R.id.layFooter);
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Going back stops at the first video; going forward has no check because
                    // ViewPager clamps an index past the last page.
                    if (pagerVideos.getCurrentItem() != 0) {
                        pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() - 1);
                    }
                }
            });

            ivNext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pagerVideos.setCurrentItem(pagerVideos.getCurrentItem() + 1);
                }
            });

            layFooter.setVisibility(View.VISIBLE);
            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the dialler with the support number from resources; a device with
                        // no dialler lands in the catch block and gets an error bar.
                        Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
                                + getString(R.string.contact_phone_number)));
                        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(callIntent);
                    } catch (Exception e) {
                        e.printStackTrace();
                        CommonUtilsKt.showBottomErrorBar(TournamentMatchesActivity.this, getString(R.string.error_device_not_supported));
                    }
                }
            });
        }
    }

    /**
     * Handles results only when RESULT_OK. Code 0 comes from the edit screens and reloads
     * everything unless the child asked for a refresh, 99 reopens the drawer after a second, 501
     * applies the team filter, 5 refreshes the awards tab, and any other code goes to the upload
     * manager and every attached fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK) {
            if (requestCode == 0) {
                // A child that returns is_refresh true makes this screen finish and pass the same
                // flag to its own caller instead of reloading.
                if (intent != null && intent.hasExtra("is_refresh") && intent.getExtras().getBoolean("is_refresh")) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("is_refresh", true);
                    setResult(RESULT_OK, intent1);
                    Utils.finishActivitySlide(this);

                    return;
                }

                // Clearing the caches before the reload makes initFragment feed the rebuilt tabs
                // with the new detail.
                nullAllFragments();
                getTournamentDetail();
            } else if (requestCode == 99) {
                // Code 99 reopens the drawer one second after the child returns with
                // isFinishActivity set.
                if (intent != null && intent.hasExtra("isFinishActivity") &&
                        intent.getExtras().getBoolean("isFinishActivity", false)) {
                    new Handler()
                            .postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    drawerLayout.openDrawer(GravityCompat.END, true);
                                }
                            }, 1000);

                }
            } else if (requestCode == 501) {
                if (intent != null) {
                    filterCount = 0;
                    // The filter screen returns the whole team list with its check marks;
                    // filterCount was reset above because getFilterIds only adds to it.
                    teams = intent.getParcelableArrayListExtra("teams");
                    teamIds = getFilterIds(teams);

                    if (filterCount > 0) {
                        updateFilterCount(filterCount);
                    } else {
                        updateFilterCount(0);
                    }

                    // Clearing the cached matches fragment makes initFragment(0) pass the new
                    // teamIds and filterCount through setTournamentDetails instead of only
                    // refreshing.
                    tournamentMatchesFragment = null;

                    initFragment(0);
                }
            } else {
                // Code 5 comes from the awards editor opened from the drawer; only a heroes tab
                // that has already been fed is refreshed.
                if (requestCode == 5 && tournamentHeroesFragment != null) {
                    tournamentHeroesFragment.setTournamentHeroesData(tournamentId, true, title,
                            !NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == creatorId, isHundredBallTournament);
                    return;
                }
                uploadManager.onActivityResult(requestCode, resultCode, intent);
                if (intent != null) {
                    // Every attached fragment sees these results, not only the one that started
                    // the request.
                    List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

                    for (Fragment fragment : fragmentList) {
                        if (fragment != null) {
                            fragment.onActivityResult(requestCode, resultCode, intent);
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the chosen language through Utils.setMultiLang, then relaunches the same intent and
     * finishes this instance without an animation, so the screen reappears in the new language.
     */
    @Override
    public void onApplyFilter(Integer multiLang, String tag) {
        Utils.setMultiLang(this, multiLang);
        Intent intent = getIntent();
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * A back press closes an open drawer and stops there. Otherwise, when this is the last
     * activity, the splash screen is started first; the screen then finishes with RESULT_OK and
     * clears the schedule flag set by addMatch.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
            return;
        }
        if (Utils.isLastActivity(this)) {
            startActivity(new Intent(this, SplashActivity.class));
        }

        setResult(RESULT_OK);
        Utils.finishActivitySlide(this);

        PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("isScheduleMatch", false);
    }

    /**
     * Logs the join click, then routes signed-in users: the creator opens the list of chat
     * modules, and anyone else opens a direct chat with the creator, prefilled with dmMessage.
     * Guests get a login prompt instead.
     */
    public void onChatIconClick(String sourceName) {
        try {
            FirebaseHelper.getInstance(this).logEvent("tournament_join_button_click",
                    "tournamentId", String.valueOf(tournamentId),
                    "source", sourceName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!NorviRex.getApp().isGuestUser()) {
            User loginUser = NorviRex.getApp().getCurrentUser();

            if (loginUser.getUserId() == creatorId) {
                Intent i = new Intent(this, ChatUserModulesActivity.class);
                i.putExtra("isFromSource", DMOpenSources.TOURNAMENT_PROFILE.getSource());
                startActivity(i);
            } else {
                String currentUserName = NorviRex.getApp().getCurrentUser().getName();
                Intent i = new Intent(this, ChatActivity.class);
                i.putExtra("playerId", creatorId);
                i.putExtra("isFromSource", DMOpenSources.TOURNAMENT_PROFILE.getSource());
                i.putExtra("extra_dm_sub_type", DMOpenSubType.TOURNAMENT_PROFILE.getType());
                i.putExtra("extra_message", dmMessage);
                startActivity(i);
                try {
                    FirebaseHelper.getInstance(this).logEvent("tournament_chat_click");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {
            CommonUtilsKt.showBottomWarningBar(TournamentMatchesActivity.this, getString(R.string.please_login_msg));
        }
    }

    /**
     * Single click handler for every view that registered this activity as its listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lnrDownloadYourApp:
                // Checks the same conditions as checkBottomNudge again, since
                // displayYourAppDialogHelp can also click the banner from code.
                if (!isTournamentScorer && hasYourApp && !Utils.isEmptyString(yourAppUrl)) {
                    showDownloadYourAppDialog();
                }
                break;
            // Retry only hides the no-internet layer; nothing is reloaded here.
            case R.id.btnRetry:
                if (Utils.isNetworkAvailable(this)) {
                    vHide.setVisibility(View.GONE);

                }
                break;
            case R.id.btnFollow:
            case R.id.layFollow:
                if (!NorviRex.getApp().isGuestUser()) {
                    // For organisers the follow button is a go-live button that opens live
                    // streaming with match id -1, zero overs and inning 1. Followers and
                    // non-followers both go through addTournamentToFavorite, which reads
                    // isFavorite to pick the direction.
                    if (isOrganizer) {
                        Intent i = new Intent(this, LiveStreamingOptionSelectionActivityKt.class);
                        i.putExtra("match_id", -1);
                        i.putExtra("overs", 0);
                        i.putExtra("current_inning", 1);
                        i.putExtra("isFromSource", "TOURNAMENT_DETAIL_GOLIVE");
                        startActivity(i);
                        Utils.activityChangeAnimationSlide(this, true);
                    } else if (isFavorite == 1) {
                        addTournamentToFavorite();
                    } else {
                        addTournamentToFavorite();
                    }
                } else {

                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                }
                break;
            case R.id.btnPrimaryAction:
                // Type 3 tournaments take no new matches, so the primary button shows the end
                // alert instead.
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    addMatch(false);
                }
                break;
            case R.id.lnrShowHelpVideos:
                Utils.openInAppBrowser(this, GlobalConstant.TOURNAMENT_FAQ_URL);
                drawerLayout.closeDrawers();
                break;
            case R.id.btnInsights:
            case R.id.layInsights:
            case R.id.lottieInsights:
                if (!NorviRex.getApp().isGuestUser()) {
                    // The routing matches the label set in getTournamentDetail: Need help sends a
                    // prefilled message to the help number, Join opens a chat with the organiser,
                    // and any other case opens the insights screen.
                    if (pastMatchCount == 0 && (isOrganizer || isTournamentScorer)) {
                        final String msg = getString(R.string.tournament_help_whatsapp_msg);
                        String number = PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getString("key_pref_tournament_help_numner");
                        // The help number from preferences wins; an empty one falls back to the
                        // number in resources.
                        Utils.startShareWhatsAppStatus(this, msg, Utils.isEmptyString(number) ? getString(R.string.scoring_help_number) : number);
                        try {
                            FirebaseHelper.getInstance(this).logEvent("tournament_help_main_screen",
                                    "tournamentId", String.valueOf(tournamentId));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (type == 2 &&
                            tournamentDetails.getCanContactForTeams() == 1) {
                        onChatIconClick(getString(R.string.participate));
                        return;
                    } else {
                        User user = NorviRex.getApp().getCurrentUser();
                        // Pro users must be on a valid device to open insights, and otherwise get
                        // the devices dialog; non-pro users go to the insights screen directly.
                        if (user.getIsPro() == 1) {
                            if (user.getIsValidDevice() == 1) {
                                Intent i = new Intent(this, TournamentInsightsActivityKt.class);
                                i.putExtra("tournament_id", tournamentId);
                                i.putExtra("title", title);
                                i.putExtra("pro_from_tag", getClass().getSimpleName());
                                startActivity(i);
                            } else {
                                FragmentManager fm = getSupportFragmentManager();
                                DevicesFragment editNameDialogFragment = DevicesFragment.Companion.newInstance();
                                editNameDialogFragment.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
                                editNameDialogFragment.setCancelable(true);
                                editNameDialogFragment.show(fm, "fragment_alert");
                            }
                        } else {
                            Intent i = new Intent(this, TournamentInsightsActivityKt.class);
                            i.putExtra("tournament_id", tournamentId);
                            i.putExtra("title", title);
                            i.putExtra("pro_from_tag", getClass().getSimpleName());
                            startActivity(i);
                        }
                    }
                } else {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.please_login_msg));
                }
                break;
            case R.id.btnSecondaryAction:
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    scheduleMatch();
                }
                break;

            // Shows the in-review explanation with a single acknowledgement button.
            case R.id.tvLearnMore:
                View.OnClickListener onActionClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = view.getId();
                    }
                };

                Utils.showAlertNew(this, getString(R.string.in_review_title), getString(R.string.in_review_msg), "", true, 4,
                        getString(R.string.btn_ok_understood), "", onActionClickListener, false);
                break;
        }
    }

    /**
     * The theme is set before the layout is inflated, and ButterKnife binds the views before any
     * field is used. A title in the intent lets the header show name and logo before the network
     * answers, and the detail request starts only after the tab listener is registered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FirebaseHelper.getInstance(this);
        setCustomThemeNoActionBar();
        setContentView(R.layout.activity_tournament_profile);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // May be null when the intent has no title; the empty-string check below then skips the
        // early header.
        title = getIntent().getStringExtra("title");
        collapsing_toolbar.setTitle(" ");

        tournamentId = getIntent().getIntExtra("tournamentId", 0);
        // Tab index hint; addAllFragments replaces it when selectedTabName matches a tab.
        position = getIntent().getIntExtra("position", 0);
        if (getIntent().hasExtra("extra_from_scource")) {
            source = getIntent().getStringExtra("extra_from_scource");
        }

        if (getIntent().hasExtra("extra_selected_tab_name")) {
            selectedTabName = getIntent().getStringExtra("extra_selected_tab_name");
        }

        if (getIntent().hasExtra("extra_is_invite_tournament_team")) {
            isInviteTournamentTeam = getIntent().getBooleanExtra("extra_is_invite_tournament_team", false);

            if (isInviteTournamentTeam) {
                try {
                    FirebaseHelper.getInstance(this).logEvent("invite_team_captain_via_tournament_link",
                            "tournamentId", String.valueOf(tournamentId),
                            "userId", NorviRex.getApp().isGuestUser() ? "Guest" : String.valueOf(NorviRex.getApp().getCurrentUser().getUserId()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        isFromAssociation = getIntent().getBooleanExtra("isFromAssociation", false);
        if (!Utils.isEmptyString(title)) {
            logoUrl = getIntent().getStringExtra("tournament_logo");
            coverPicUrl = getIntent().getStringExtra("tournament_cover");
            setTitleSpan(title);
            setTournamentData();
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        NorviRex.getApp().getYourAppConfig();
        tv_help_line.setText(Utils.getLocaleString(this, R.string.for_further_assistance));
        btnFollow.setOnClickListener(this);
        layFollow.setOnClickListener(this);
        btnInsights.setOnClickListener(this);
        lottieInsights.setOnClickListener(this);
        layInsights.setOnClickListener(this);
        btnPrimaryAction.setOnClickListener(this);
        btnSecondaryAction.setOnClickListener(this);
        lnrShowHelpVideos.setOnClickListener(this);
        tvLearnMore.setOnClickListener(this);

        tabLayoutScoreCard.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayoutScoreCard.setTabMode(TabLayout.MODE_SCROLLABLE);

        vHide.setVisibility(View.GONE);
        if (!isFromAssociation) {
            showContact = false;
            invalidateOptionsMenu();
        }

        layFollow.setVisibility(View.VISIBLE);
        tvDate.setVisibility(View.VISIBLE);

        imgPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(TournamentMatchesActivity.this, ImageDetailActivity.class);
                if (Utils.isEmptyString(logoUrl)) {
                    intent.putExtra("userPicUrl", "");
                } else {
                    intent.putExtra("userPicUrl", logoUrl);
                }
                startActivity(intent);
            }
        });

        // Tapping the logo opens the award page for award winners with a link, and the full-size
        // logo otherwise.
        imgPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                    Utils.openInAppBrowserWithOutActionbar(TournamentMatchesActivity.this, awardLink);

                    try {
                        FirebaseHelper.getInstance(TournamentMatchesActivity.this).logEvent("award_landing_page_visit",
                                "source", "tournament_profile");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Utils.showFullImage(TournamentMatchesActivity.this, logoUrl);
                }
            }
        });

        // Title taps do something only for award winners whose award link is set.
        tvPlayerName.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAwardWinner && !Utils.isEmptyString(awardLink)) {
                    Utils.openInAppBrowserWithOutActionbar(TournamentMatchesActivity.this, awardLink);

                    try {
                        FirebaseHelper.getInstance(TournamentMatchesActivity.this).logEvent("award_landing_page_visit",
                                "source", "tournament_profile");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Pager swipes move the tab indicator, and tab taps reach onTabSelected through this
        // activity.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayoutScoreCard));
        tabLayoutScoreCard.addOnTabSelectedListener(this);
        getTournamentDetail();

        navigationView.setNavigationItemSelectedListener(this);

        // The tabs are tied to the pager before the adapter exists; their titles appear once
        // getTournamentDetail sets the adapter.
        tabLayoutScoreCard.setupWithViewPager(viewPager);
        if (getIntent().hasExtra("extra_show_menu")) {
            if (getIntent().getExtras().getBoolean("extra_show_menu", false)) {
                // Opens the drawer two seconds later when the intent asks for the menu.
                new Handler()
                        .postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                drawerLayout.openDrawer(GravityCompat.END, true);
                            }
                        }, 2000);

            }
        }

        checkInsightsOptionAvailable();
        layFollow.setVisibility(View.VISIBLE);

        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer with position 2 shows the add-team help on the team fragment,
                // taken from the cache or straight from the adapter when that tab is a team tab.
                // position is the requested tab index, not the page on screen.
                if (position == 2) {
                    if (tournamentTeamFragment == null) {
                        Fragment f = adapter.getFragment(position);
                        if (f instanceof TournamentTeamFragment) {
                            ((TournamentTeamFragment) f).showAddTeamHelp();
                        }
                    } else {
                        tournamentTeamFragment.showAddTeamHelp();
                    }

                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {
            }
        });

        // Created last, once the tournament id has been read from the intent.
        uploadManager = new PhotoOrVideoUploadManager(this, tournamentId, true);
    }

    /**
     * Rebuilt on every invalidateOptionsMenu call. Item visibility follows showFilter, canContact,
     * showDownloadMenu and isTournamentScorer; the filter and contact action views get their
     * badges and click handlers; PREMIUM tournaments get a badge on the sponsors tab; and the
     * share item is made visible.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tournament, menu);
        notificaitons = menu.findItem(R.id.action_filter).getActionView();
        chatView = menu.findItem(R.id.action_contact).getActionView();
        final MenuItem allMatchItem = menu.findItem(R.id.action_filter);
        final MenuItem shareMenu = menu.findItem(R.id.action_share);
        final MenuItem contactUs = menu.findItem(R.id.action_contact);
        final MenuItem downLoadItem = menu.findItem(R.id.action_download);
        allMatchItem.setVisible(showFilter);
        // The contact item follows canContact directly, not showContact.
        contactUs.setVisible(canContact == 1);
        downLoadItem.setVisible(showDownloadMenu);

        txtViewCount = (TextView) notificaitons.findViewById(R.id.txtCount);
        tvChatCount = (TextView) chatView.findViewById(R.id.tvChatCount);

        updateChatCount(NorviRex.getApp().unreadChatCount);
        updateFilterCount(filterCount);
        notificaitons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap builds the team filter list from teamsData; later taps reuse the
                // list with its check marks.
                if (teams.size() == 0) {
                    getFilterData();
                } else {
                    onFilterActivity();
                }
            }
        });

        chatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChatIconClick("NORVIREX_DM");
            }
        });

        itemSetting = menu.findItem(R.id.action_settings);
        // itemSetting is kept so that a detail response arriving after the menu can still toggle
        // it.
        itemSetting.setVisible(isTournamentScorer);

        if (!TextUtils.isEmpty(premium) && premium.equalsIgnoreCase("PREMIUM")) {
            // The loop walks the TabLayout's own views: child 0 is cast to the tab strip and each
            // tab's child 1 to its text view, and the sponsors tab is then found by its title.
            for (int i = 0; i < tabLayoutScoreCard.getTabCount(); i++) {
                LinearLayout layoutTab = (LinearLayout) tabLayoutScoreCard.getChildAt(0);
                LinearLayout layoutCurrent = (LinearLayout) layoutTab.getChildAt(i);

                AppCompatTextView textView = (AppCompatTextView) layoutCurrent.getChildAt(1);
                if (textView.getText().toString().equalsIgnoreCase(getString(R.string.tab_title_sponsor))) {
                    Logger.d("POS " + i);
                    textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sponsors_tab_badge, 0);
                    textView.setCompoundDrawablePadding(10);
                    textView.setPadding(0, 0, 0, 0);
                }
            }
        }

        shareMenu.setVisible(true);

        changeFollowStatus();

        // The share tooltip is offered one second later when the second, third or fourth tab is on
        // screen.
        if (viewPager.getCurrentItem() == 1 || viewPager.getCurrentItem() == 2 || viewPager.getCurrentItem() == 3) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showShareTooltip();
                }
            }, 1000);

        }

        return true;
    }

    /**
     * Ad views are released before the activity's own teardown.
     */
    @Override
    public void onDestroy() {
        if (adsManager != null) {
            adsManager.destroyAllAdViews();
        }
        super.onDestroy();
    }

    /**
     * Opens the officials details editor with the tournament model and its main settings; request
     * code 0 makes onActivityResult reload the detail afterwards.
     */
    public void onEditOfficials() {
        isUpdateTournament = true;
        Intent intent = new Intent(this, TournamentMoreOfficialsDetailsActivityKt.class);
        intent.putExtra("tournament_id", tournamentId);
        intent.putExtra("extra_tournament_name", tournamentDetails.getName());
        intent.putExtra("extra_tournament_type", tournamentDetails.getTournamentType());

        intent.putExtra("extra_tournament", tournamentDetails);
        intent.putExtra("extra_init_date", tournamentDetails.getFromDate());
        intent.putExtra(AppConstants.TOUR_PREF_BALL_TYPE, tournamentDetails.getBallType());
        intent.putExtra("is_tournament_edit", isUpdateTournament);
        intent.putExtra("extra_is_looking_for_more_teams", tournamentDetails.getCanContactForTeams() == 1);
        intent.putExtra("extra_org_number", organizerNumber);
        intent.putExtra("extra_matches_player_on", tournamentDetails.getMatchesOn());
        startActivityForResult(intent, 0);

        try {
            FirebaseHelper.getInstance(this).logEvent("edit_officials_required_details",
                    "source", "Tournament about tab");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the team details editor with the same extras as onEditOfficials, plus whether
     * officials are wanted; it also returns through request code 0.
     */
    public void onEditTeam() {
        isUpdateTournament = true;
        Intent intent = new Intent(this, TournamentMoreTeamDetailsActivityKt.class);
        intent.putExtra("tournament_id", tournamentId);
        intent.putExtra("extra_tournament_name", tournamentDetails.getName());
        intent.putExtra("extra_tournament_type", tournamentDetails.getTournamentType());

        intent.putExtra("extra_tournament", tournamentDetails);
        intent.putExtra("extra_init_date", tournamentDetails.getFromDate());
        intent.putExtra(AppConstants.TOUR_PREF_BALL_TYPE, tournamentDetails.getBallType());
        intent.putExtra("is_tournament_edit", isUpdateTournament);
        intent.putExtra("extra_is_looking_for_more_teams", tournamentDetails.getCanContactForTeams() == 1);
        intent.putExtra("extra_is_looking_for_more_officials", tournamentDetails.getCanContactForOfficials() == 1);
        intent.putExtra("extra_org_number", organizerNumber);
        startActivityForResult(intent, 0);

        try {
            FirebaseHelper.getInstance(this).logEvent("edit_teams_required_details",
                    "source", "Tournament about tab");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the registration screen in edit mode with the organiser's details. Here the
     * is_tournament_edit extra carries the TournamentModel itself, while onEditOfficials and
     * onEditTeam put a boolean under that key.
     */
    public void onEditTournament() {
        isUpdateTournament = true;
        Intent intent = new Intent(this, TournamentRegistrationActivity.class);
        intent.putExtra("is_tournament_edit", tournamentDetails);
        intent.putExtra("extra_org_name", organizerName);
        intent.putExtra("extra_org_number", organizerNumber);
        intent.putExtra("extra_org_email", organizerEmail);
        intent.putExtra("extra_can_contact", canContact == 1);
        startActivityForResult(intent, 0);

    }

    /**
     * Opens the team filter with the current list. The can-apply flag is sent only when the
     * premium setting enables the profile filter, and it is then true for scorers, pro users and
     * own-app users; results return with code 501.
     */
    public void onFilterActivity() {
        Intent intent1 = new Intent(this, TournamentDetailsFilterActivity.class);
        intent1.putExtra("teams", teams);
        if (NorviRex.getApp().getPremiumFeaturesSetting() != null && NorviRex.getApp().getPremiumFeaturesSetting().isTournamentProfileFilter() == 1) {
            intent1.putExtra(AppConstants.EXTRA_CAN_APPLY_FILTER, isTournamentScorer || CommonUtilsKt.isProUser() || CommonUtilsKt.checkIsYourApp());
        }
        startActivityForResult(intent1, 501);
        overridePendingTransition(R.anim.activity_in, R.anim.activity_out);
    }

    /**
     * Hands newly uploaded media to the media tab. If that tab has not been fed yet, index 7 is
     * tried, which holds the media tab in the type 1 and type 3 layouts and in the scorer layout
     * for types other than 2; the instanceof check skips layouts where it holds something else.
     */
    @Override
    public void onMediaUploaded(Media media) {
        if (mediaFragment != null) {
            mediaFragment.setMediaData(media);
        } else {
            if (adapter.getFragment(7) instanceof TournamentMediaFragment) {
                mediaFragment = (TournamentMediaFragment) adapter.getFragment(7);
                if (mediaFragment != null) {
                    mediaFragment.setMediaData(media);
                }
            }
        }
    }

    /**
     * Handles drawer items. For type 3 tournaments the add, scorer, rounds, groups and schedule
     * items show the end alert instead; each selection is logged with the item's title and
     * reported as handled.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            case R.id.navAddMatch:
                drawerLayout.closeDrawer(GravityCompat.END);
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    addMatch(false);
                }
                break;
            // Adding teams switches to the team tab; if that tab has not been fed yet, it is found
            // by type, given its data, and then asked to add teams.
            case R.id.navAddTeams:
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    if (tournamentTeamFragment != null) {
                        tournamentTeamFragment.addTeams();
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (adapter.getFragment(i) instanceof TournamentTeamFragment) {
                                viewPager.setCurrentItem(i);
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < adapter.getCount(); i++) {
                            if (adapter.getFragment(i) instanceof TournamentTeamFragment) {
                                tournamentTeamFragment = (TournamentTeamFragment) adapter.getFragment(i);
                                viewPager.setCurrentItem(i);
                                break;
                            }
                        }

                        if (tournamentTeamFragment != null) {
                            tournamentTeamFragment.setIsTournamentScorer(isTournamentScorer, isOrganizer || (!NorviRex.getApp().isGuestUser() && NorviRex.getApp().getCurrentUser().getUserId() == creatorId), isSharePinEnable, type);
                            tournamentTeamFragment.setData(teamsDataBaseResponse, teamsData, tournamentId, tournamentDetails);
                            tournamentTeamFragment.addTeams();
                        }
                    }

                    scrollToolbarOnDelay();
                }
                break;
            case R.id.navAddScorer:
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    Intent intent = new Intent(this, TournamentScorerActivityKt.class);
                    intent.putExtra("tournament_id", tournamentId);
                    intent.putExtra("scorerId", creatorId);
                    intent.putExtra("city_id", cityId);
                    startActivity(intent);
                }
                break;
            case R.id.navRounds:
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    Intent intent = new Intent(this, TournamentRoundsActivityKt.class);
                    intent.putExtra("tournament_id", tournamentId);
                    startActivity(intent);
                }
                break;
            case R.id.navGroups:
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    Intent intent = new Intent(this, TournamentGroupsActivityKt.class);
                    intent.putExtra("tournament_id", tournamentId);
                    startActivity(intent);
                }
                break;
            case R.id.navEditTournament:
                onEditTournament();
                break;

            case R.id.navScheduleMatch:
                drawerLayout.closeDrawer(GravityCompat.END);
                if (type == 3) {
                    showTournamentEndAlert();
                } else {
                    scheduleMatch();
                }
                break;
            case R.id.navDeleteSchedule:
                drawerLayout.closeDrawer(GravityCompat.END);
                deleteTournamentScheduleConfirmation();

                break;

            case R.id.navTournamentHeroes:
                // Awards editing starts with request code 5, so the heroes tab refreshes on
                // return.
                Intent intent = new Intent(this, TournamentHeroesChangeActivityKt.class);
                intent.putExtra("tournament_id", tournamentId);
                startActivityForResult(intent, 5);
                break;
            case R.id.navPremiumFeatures:
                intent = new Intent(this, PremiumFeatureLandingActivity.class);
                intent.putExtra("is_tournament_match", true);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case R.id.navFindScorer:
                intent = new Intent(this, EcosystemListingActivityKt.class);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
                try {
                    FirebaseHelper.getInstance(this).logEvent("find_officials");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.navTournamentOfficial:
                intent = new Intent(this, TournamentOfficialsActivityKt.class);
                intent.putExtra("tournament_id", tournamentId);
                intent.putExtra("scorerId", creatorId);
                intent.putExtra("association_id", associationId);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case R.id.navLiveStreamer:
                intent = new Intent(this, TournamentOfficialsActivityKt.class);
                intent.putExtra("tournament_id", tournamentId);
                intent.putExtra("scorerId", creatorId);
                intent.putExtra("association_id", associationId);
                intent.putExtra("position", 2);
                startActivity(intent);
                Utils.activityChangeAnimationSlide(this, true);
                break;
            case R.id.navHelpFaqs:
                openInAppBrowserFaq(GlobalConstant.FAQ_URL, R.string.help_faq);
                break;

            case R.id.navChangeLanguage:
                Utils.openMultiLanguagePopup(this);
                break;
            case R.id.navNrr:
                // The NRR calculator needs the team list; until getTournamentTeams succeeds, a
                // warning appears instead.
                if (teamsData == null) {
                    CommonUtilsKt.showBottomWarningBar(this, getString(R.string.error_no_teams_in_tounrnament));
                } else {
                    intent = new Intent(this, CalculateNRRActivityKt.class);

                    intent.putExtra("tournaments", tournamentDetails);
                    intent.putExtra("teams", teamsData.toString());
                    startActivity(intent);
                }
                break;
            case R.id.navViewQrCode:
                intent = new Intent(this, ViewQRActivityKt.class);
                intent.putExtra("barcodeScanType", "tournament");
                intent.putExtra("extra_tournament_data", tournamentDetails);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
                break;
            case R.id.navSettings:
                intent = new Intent(this, TournamentSettingsActivityKt.class);
                intent.putExtra("tournament_id", tournamentId);
                if (tournamentDetails != null) {
                    intent.putExtra("match_type", tournamentDetails.getTournamentType());
                }
                startActivity(intent);
                break;

        }
        try {
            FirebaseHelper.getInstance(this).logEvent("tournament_side_menu_item_click",
                    "item_name", menuItem.getTitle().toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Handles toolbar actions; each item is then passed on to the superclass as well.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Home finishes with RESULT_OK and clears the schedule flag; if the stats tab was fed,
            // it first sends its impression call and removes its handler.
            case android.R.id.home:
                if (Utils.isLastActivity(this)) {
                    startActivity(new Intent(this, SplashActivity.class));
                }

                PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("isScheduleMatch", false);
                setResult(RESULT_OK);
                if (boundaryTrackerFragment != null) {
                    boundaryTrackerFragment.clickImpressionApiCall(true);
                    boundaryTrackerFragment.removeHandler();
                }
                Utils.finishActivitySlide(this);
                break;
            case R.id.action_settings:
                openSettingMenu();
                break;
            case R.id.action_filter:
                if (teams.size() == 0) {
                    getFilterData();
                } else {
                    onFilterActivity();
                }
                break;
            case R.id.action_download:
                // Download works only on the leaderboard and standings tabs, and only once their
                // fragment has been fed.
                Fragment fragment = adapter.getFragment(viewPager.getCurrentItem());
                if (fragment != null && fragment instanceof LeaderBoardFragment) {
                    if (leaderBoardFragment != null) {
                        leaderBoardFragment.downloadPdf();
                    }
                }
                if (fragment != null && fragment instanceof StandingsFragment) {
                    if (standingsFragment != null) {
                        standingsFragment.downloadPdf();
                    }
                }

                break;
            case R.id.action_follow:
                layFollow.callOnClick();
                break;
            case R.id.action_info:
                // Info jumps to the last tab, which holds About in every layout except type 2.
                viewPager.setCurrentItem(tabLayoutScoreCard.getTabCount() - 1);
                break;
            case R.id.action_premium:
                viewPager.setCurrentItem(1);
                break;
            case R.id.action_share:
                // Tapping share clears the lasting tooltip flag, so showShareTooltip stops
                // offering the tooltip.
                PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("is_show_tournament_share_tooltip", false);
                shareTournamentDetails("");
                break;
            case R.id.action_view_qr_code:
                Intent intent = new Intent(this, ViewQRActivityKt.class);
                intent.putExtra("barcodeScanType", "tournament");
                intent.putExtra("extra_tournament_data", tournamentDetails);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_zoom_in, R.anim.activity_zoom_out);
                break;
            case R.id.action_contact:
                onChatIconClick("NORVIREX_DM");
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Permission results go to the upload manager and then to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Logger.d("requestCode " + requestCode);
        if (uploadManager != null) {
            uploadManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (uploadManager != null) {
            uploadManager.onRestoreInstanceState(savedInstanceState);
        }
    }

    /**
     * The upload manager's state is saved and restored together with the activity's own state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (uploadManager != null) {
            uploadManager.onSaveInstanceState(outState);
        }
    }

    /**
     * The detail request is cancelled on stop so its callback does not rebuild tabs on a stopped
     * screen. A request cancelled this way is sent again on restart.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        if (isDetailLoading) {
            getTournamentDetail();
        }
    }

    /**
     * Hides the progress dialog of an unfinished detail load before cancelling the tagged
     * requests.
     */
    @Override
    public void onStop() {
        if (isDetailLoading) {
            Utils.hideProgress(dialog);
        }
        ApiCallManager.cancelCall("get_tournament_detail");
        ApiCallManager.cancelCall("getDeleteTournamentReasons");
        super.onStop();
    }

    @Override
    public void onTabReselected(TabLayout.Tab arg0) {
    }

    /**
     * Pauses placeholder videos in fed fragments, syncs the pager, resets the share flag, allows
     * the filter only on tab 0, feeds the tab, and logs a visit with the tab title, tournament
     * type and source.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        pauseBlankStatVideo();
        Logger.d("onTabSelect POS" + tab.getPosition());
        viewPager.setCurrentItem(tab.getPosition());
        showShareMenu = false;
        showFilter = tab.getPosition() == 0;
        initFragment(tab.getPosition());

        try {
            FirebaseHelper.getInstance(this).logEvent(isOrganizer ? "tournament_profile_visit_organiser" : "tournament_profile_visit",
                    "tabName", tab.getText().toString().toUpperCase(),
                    "tournamentId", String.valueOf(tournamentId),
                    "tournament_status", type + "",
                    "source", source);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab arg0) {
    }

    /**
     * Toggles the right-hand drawer.
     */
    public final void openSettingMenu() {
        if (drawerLayout.isDrawerOpen(GravityCompat.END)) {
            drawerLayout.closeDrawer(GravityCompat.END);
        } else {
            drawerLayout.openDrawer(GravityCompat.END);
        }
    }

    /**
     * Opens the dialog for choosing how to schedule a match, passing this tournament as a one-item
     * list plus its id.
     */
    public void scheduleMatch() {
        AppConstants.isBackFromScoring = true;
        ArrayList<TournamentModel> list = new ArrayList<>();
        list.add(tournamentDetails);
        FragmentManager fm = getSupportFragmentManager();
        MatchScheduleTypeSelectionDialogFragment alertDialog = MatchScheduleTypeSelectionDialogFragment.Companion.newInstance();
        final Bundle args = new Bundle();
        args.putParcelableArrayList("tournaments", list);
        args.putBoolean("is_from_tournament", true);
        args.putInt("tournament_id", tournamentDetails.getTournamentId());
        alertDialog.setArguments(args);
        alertDialog.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        alertDialog.show(fm, "fragment_alert");
    }

    /**
     * Collapses the header with animation 100 ms later, after the pager has switched pages.
     */
    public void scrollToolbarOnDelay() {
        new Handler()
                .postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        appBarLayout.setExpanded(false, true);
                    }
                }, 100);
    }

    /**
     * Delegates image picking to the upload manager and does nothing before onCreate has created
     * it.
     */
    public void selectImage() {
        if (uploadManager != null) {
            uploadManager.selectImage();
        }
    }

    /**
     * Shows the title at 20 sp in white, start-aligned over at most two lines, and loads the logo,
     * or a placeholder when there is no logo URL.
     */
    public final void setTournamentData() {
        tvPlayerName.setText(title);
        tvPlayerName.textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        tvPlayerName.textView.setTextSize(20);
        tvPlayerName.textView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
        tvPlayerName.textView.setMaxLines(2);

        if (Utils.isEmptyString(logoUrl)) {
            Utils.setImageFromUrl(this, "", imgPlayer, true, true, R.drawable.about, false, null, "", MiscStrings.noImagePath);
        } else {
            Utils.setImageFromUrlWithTarget(this, logoUrl, imgPlayer, false);
        }
    }

    /**
     * Starts a share: hides the insights layout so it is left out of the capture, remembers the
     * target package, builds the link text and captures the header. Every space in the link text
     * becomes a hyphen, so tournament 12 named City Cup gives a path ending in 12/City-Cup.
     */
    public void shareTournamentDetails(String packageName) {
        setShareViewVisibility(false);
        this.packageValue = packageName;
        String title = this.title;

        linkText = "https://scorebook.example/tournament/" + tournamentId + "/" + title;
        linkText = linkText.replace(" ", "-");
        shareView();
    }

    /**
     * Shows the own-app download dialog unless the activity is finishing. It cannot be cancelled
     * by back or outside taps; each of its three buttons closes it, shows the download banner and
     * hides the ad, and the positive one also opens yourAppUrl, ignoring any failure to do so.
     */
    public void showDownloadYourAppDialog() {
        if (!isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DialogStyle);
            LayoutInflater inflater = LayoutInflater.from(this);
            View dialogView = inflater.inflate(R.layout.dialog_download_your_app, null);
            builder.setView(dialogView);
            final AlertDialog dialog = builder.create();
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);

            Button btnYes = dialogView.findViewById(R.id.btnPositive);
            Button btnNo = dialogView.findViewById(R.id.btnNegative);
            TextView tvInfo = dialogView.findViewById(R.id.tvInfoMsg);
            CircleImageView imgIcon = dialogView.findViewById(R.id.imgIcon);

            tvInfo.setText(Utils.getSpanTextSingle(this, getString(R.string.download_your_app_note, title), title));

            btnYes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    lnrDownloadYourApp.setVisibility(View.VISIBLE);
                    viewAd.setVisibility(View.GONE);
                    if (!Utils.isEmptyString(yourAppUrl)) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(yourAppUrl));
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            });

            btnNo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    lnrDownloadYourApp.setVisibility(View.VISIBLE);
                    viewAd.setVisibility(View.GONE);
                }
            });

            ImageButton btnClose = dialogView.findViewById(R.id.btnClose);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    lnrDownloadYourApp.setVisibility(View.VISIBLE);
                    viewAd.setVisibility(View.GONE);
                }
            });
            dialog.show();

            if (!Utils.isEmptyString(logoUrl)) {
                Utils.setImageFromUrlWithTarget(this, logoUrl, imgIcon, false);
            }
        }
    }

    /**
     * Explains that the tournament is over. The creator can jump to the registration screen with
     * the date-change flag, whose result code 0 reloads the detail; others can dial the
     * organiser's number, and guests get nothing.
     */
    public void showTournamentEndAlert() {

        if (NorviRex.getApp().isGuestUser()) {
            return;
        }

        boolean isOrganiserOrScorer = false;
        if (NorviRex.getApp().getCurrentUser().getUserId() == creatorId) {
            isOrganiserOrScorer = true;
        }

        // The final copy lets the anonymous listener below read the flag.
        final boolean finalIsOrganiserOrScorer = isOrganiserOrScorer;
        View.OnClickListener onActionClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btnAction:
                        if (finalIsOrganiserOrScorer) {
                            isUpdateTournament = true;
                            Intent intent = new Intent(TournamentMatchesActivity.this, TournamentRegistrationActivity.class);
                            intent.putExtra("is_tournament_edit", tournamentDetails);
                            intent.putExtra("is_tournament_date_change", true);
                            intent.putExtra("extra_org_name", organizerName);
                            intent.putExtra("extra_org_number", organizerNumber);
                            intent.putExtra("extra_org_email", organizerEmail);
                            intent.putExtra("extra_can_contact", canContact == 1);
                            startActivityForResult(intent, 0);

                        } else {
                            String number = organizerNumber;
                            try {
                                Uri call = Uri.parse("tel:" + number);
                                Intent surf = new Intent(Intent.ACTION_DIAL, call);
                                surf.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(surf);
                            } catch (Exception e) {
                                e.printStackTrace();
                                CommonUtilsKt.showBottomErrorBar(TournamentMatchesActivity.this, getString(R.string.error_device_not_supported));
                            }
                        }
                        break;
                }
            }
        };

        if (isOrganiserOrScorer) {
            Utils.showAlertNew(this, getString(R.string.tournament_over_scorer_title), getString(R.string.tournament_over_organiser_message), "", true, 4,
                    getString(R.string.btn_change_end_date), "", onActionClickListener, false);
        } else {
            Utils.showAlertNew(this, getString(R.string.tournament_over_scorer_title), getString(R.string.tournament_over_scorer_message), "", true, 4,
                    getString(R.string.contact_now), "", onActionClickListener, false);
        }
    }

    /**
     * Shows the unread chat badge and hides it for zero or negative counts. The update is posted
     * to the UI thread, so calls from other threads are allowed; before the menu exists the call
     * does nothing.
     */
    public void updateChatCount(final int count) {
        if (tvChatCount != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count <= 0) {
                        tvChatCount.setVisibility(View.GONE);
                    } else {
                        tvChatCount.setVisibility(View.VISIBLE);
                        tvChatCount.setText(Integer.toString(count));
                    }
                }
            });
        }
    }

    /**
     * Shows the filter badge; only a count of exactly zero hides it. Like updateChatCount, it
     * posts to the UI thread.
     */
    public void updateFilterCount(final int count) {
        if (txtViewCount != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (count == 0) {
                        txtViewCount.setVisibility(View.GONE);
                    } else {
                        txtViewCount.setVisibility(View.VISIBLE);
                        txtViewCount.setText(Integer.toString(count));
                    }
                }
            });
        }

    }

    /**
     * Pager adapter for the scorers' help videos. The page count is fixed at construction, so the
     * list must not change size afterwards; each page is a thumbnail that opens the video player
     * with that video's id.
     */
    public class HelpVideoDataPagerAdapter extends PagerAdapter {
        public int size = 0;
        public List helpVideosArrayList = new ArrayList<>();

        public HelpVideoDataPagerAdapter(List helpVideosArrayList) {
            size = helpVideosArrayList.size();
            this.helpVideosArrayList = helpVideosArrayList;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added, since that view is also the page's
            // key.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return size;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            LayoutInflater layoutInflater = LayoutInflater.from(TournamentMatchesActivity.this);
            View view = layoutInflater.inflate(R.layout.raw_help_video_tournament, container, false);

            ImageView imgVideos = view.findViewById(R.id.ivVideos);
            imgVideos.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // A video without a media URL shows a default placeholder image.
            if (Utils.isEmptyString(((InsightVideos) helpVideosArrayList.get(position)).getMedia())) {
                Utils.setImageFromUrl(TournamentMatchesActivity.this, "", (ImageView) view.findViewById(R.id.ivVideos), true, true, R.drawable.player_male_default, false, null, "", "");
            } else {
                Logger.d("Images Path:" + ((InsightVideos) helpVideosArrayList.get(position)).getMedia());
                Utils.setImageFromUrl(TournamentMatchesActivity.this, ((InsightVideos) helpVideosArrayList.get(position)).getMedia(), (ImageView) view.findViewById(R.id.ivVideos), true, true, -1, false, null, "", "");
            }


            view.findViewById(R.id.ivVideos).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent videoIntent = new Intent(TournamentMatchesActivity.this, VideoYouTubePlayerActivity.class);
                        // position is captured per page, so each thumbnail opens its own video.
                        videoIntent.putExtra("extra_video_id", ((InsightVideos) helpVideosArrayList.get(position)).getId());
                        startActivity(videoIntent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            });

            container.addView(view);

            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by their own view, so an identity comparison is enough.
            return view == object;
        }
    }
}
