/*
 * Loads one news item by its intent id, shows its HTML body in a WebView with its title, date and
 * media pager, and lets the user share it as a composited image plus text. onCreate binds the
 * views and calls init, which wires the click listeners and either calls getLocalNewsDetail or
 * shows the no-internet layout. The response passes through setData, which fills fields such as
 * matchId, tournamentId, newsUrl, title, city and newsShareLink that the click handlers read
 * later. Each share action sets packageValue and linkText before calling shareView, which finds
 * the visible pager page and hands it to shareBitmap. onStop cancels the tagged request.
 */
package com.norvirex.norvirex;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvirex.android.showcase.ShowcaseListener;
import com.norvirex.android.showcase.ShowcaseViewBuilder;
import com.norvirex.android.text.style.TypefaceSpan;
import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.booking.ImagePagerAdapter;
import com.norvirex.norvirex.model.Media;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.norvirex.norvirex.tournament.TournamentMatchesActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ButterKnife fields are null until ButterKnife.bind runs in onCreate, so init and every later
 * method depend on that call coming first.
 */
public class NewsDetailActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.btnArticle)
    Button btnArticle;
    @BindView(R.id.btnScore)
    Button btnScore;
    @BindView(R.id.tvDetail)
    TextView tvDetail;
    @BindView(R.id.ivDefault)
    ImageView ivDefault;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.layNewsDetails)
    LinearLayout layNewsDetails;
    @BindView(R.id.ivWhatsApp)
    ImageView ivWhatsApp;
    @BindView(R.id.ivFacebook)
    ImageView ivFacebook;
    @BindView(R.id.ivTwitter)
    ImageView ivTwitter;
    @BindView(R.id.ivMore)
    ImageView ivMore;
    /**
     * Rebuilt by every share action from newsId, city and title. shareBitmap uses it only when
     * newsShareLink is empty, and otherwise just as the test that picks a branch.
     */
    public String linkText;
    /**
     * Empty means the share goes through the bottom sheet; otherwise it holds the target app
     * package. onClick and the menu share action reset it to "" first, so an old target never
     * carries over.
     */
    public String packageValue;
    /**
     * Zero means no tournament, because optInt in setData returns 0 when the key is missing; it
     * picks the btnScore label and target.
     */
    public int tournamentId;
    /**
     * Zero means no match; when it is non-zero it takes priority over tournamentId for btnScore.
     */
    public int matchId;
    /**
     * Comes from city_name; when it is empty, the share link uses the international string in its
     * place.
     */
    public String city;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Comes from news_link. It controls whether btnArticle is shown, and it is the share text link
     * when linkText is empty.
     */
    public String newsUrl;
    /**
     * Built once the data arrives; the offset listener shows it only when the app bar is fully
     * collapsed.
     */
    public SpannableString titleSpan;
    public ImagePagerAdapter imagePagerAdapter;
    @BindView(R.id.pagerImages)
    ViewPager pagerImages;
    @BindView(R.id.indicator)
    CircleIndicator indicator;
    @BindView(R.id.tvNewsDetail)
    WebView webView;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.img_right)
    ImageView img_right;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsing_toolbar;
    @BindView(R.id.layCoordinate)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvNewsTitle)
    TextView tvNewsTitle;
    /**
     * Taken from the intent with a default of 0, and sent as the id in both detail requests.
     */
    public int newsId;
    public String title = "";
    /**
     * Picks the association endpoint instead of the local news endpoint in getLocalNewsDetail.
     */
    public boolean isAssociationNews = false;
    /**
     * Comes from share_url; when it is non-empty, shareBitmap prefers it over linkText.
     */
    public String newsShareLink = "";
    @BindView(R.id.layoutNoInternet)
    View vHide;
    @BindView(R.id.btnRetry)
    android.widget.Button btnRetry;
    /**
     * Holds the single showcase overlay; showShareHelp hides any previous one before it makes a
     * new one.
     */
    public ShowcaseViewBuilder showcaseViewBuilder;

    /**
     * list of media items shown in the image pager
     */
    public List arrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set before setContentView so that the inflated layout picks it up.
        setCustomThemeNoActionBar();
        FirebaseHelper.getInstance(this);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);
        Window w = getWindow();
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // The status bar gets a semi-transparent black so the header image shows through under it.
        w.setStatusBarColor(Color.parseColor("#80000000"));
        // Names the app bar with a string resource so it can take part in a shared-element
        // activity transition.
        appBarLayout.setTransitionName(getString(R.string.activity_image_trans));
        init();
        setTitleCollapse();
    }

    /**
     * On Back Pressed
     */
    @Override
    public void onBackPressed() {
        // When this is the last activity in the task, the splash screen opens so the app does not
        // simply close. Otherwise the caller gets RESULT_OK, and both paths finish with the slide
        // animation.
        if (Utils.isLastActivity(this)) {
            Intent i = new Intent(this, SplashActivity.class);
            startActivity(i);
        } else {
            setResult(RESULT_OK);
        }
        Utils.finishActivitySlide(this);
    }

    /**
     * Stacks, top to bottom on white, the app logo, a drawn header strip, the current page image,
     * the title view, the date view and a website-link strip, then shares that bitmap with text.
     * When bitmapImage is null, finalAlbum stays null and only the text is passed on.
     */
    public final void shareBitmap(View bitmapImage, LinearLayout layout) {
        try {
            Bitmap bitmap = null;
            Bitmap finalAlbum = null;
            if (bitmapImage != null) {


                // Uses the page view's current size; a page with zero width or height makes
                // createBitmap throw, and the catch at the end then stops the share without any
                // message.
                bitmap = Bitmap.createBitmap(bitmapImage.getWidth(), bitmapImage.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas1 = new Canvas(bitmap);
                bitmapImage.draw(canvas1);

                Bitmap tempLogoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);

                //news title
                Bitmap newsTitleBitmap = Bitmap.createBitmap(tvNewsTitle.getWidth(), tvNewsTitle.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas newsTitleCanvas = new Canvas(newsTitleBitmap);
                tvNewsTitle.draw(newsTitleCanvas);

                //news date
                Bitmap newsDateBitmap = Bitmap.createBitmap(Math.max(1, tvDate.getWidth()), Math.max(1, tvDate.getHeight()), Bitmap.Config.ARGB_8888);
                Canvas newsDateCanvas = new Canvas(newsDateBitmap);
                tvDate.draw(newsDateCanvas);

                //web link
                Bitmap linkBitmap = Bitmap.createBitmap(canvas1.getWidth(), Utils.convertDp2Pixels(this, 30), Bitmap.Config.ARGB_8888);
                Canvas linkCanvas = new Canvas(linkBitmap);
                Typeface headTypeface = ResourcesCompat.getFont(this, R.font.secondary_regular_400);
                Paint linkPaint = new Paint();
                linkPaint.setColor(ContextCompat.getColor(this, R.color.grayscale40));
                linkPaint.setTextAlign(Paint.Align.CENTER);
                linkPaint.setTypeface(headTypeface);
                linkPaint.setTextSize(Utils.convertDp2Pixels(this, 14));
                linkCanvas.drawColor(ContextCompat.getColor(this, R.color.grayscale10));
                linkCanvas.drawText(getString(R.string.website_link), linkCanvas.getWidth() / 2, Utils.convertDp2Pixels(this, 18), linkPaint);

                //Feed cricket news header
                Bitmap headerBitmap = Bitmap.createBitmap(canvas1.getWidth(), Utils.convertDp2Pixels(this, 65), Bitmap.Config.ARGB_8888);
                Canvas headerCanvas = new Canvas(headerBitmap);
                Typeface headerTypeface = ResourcesCompat.getFont(this, R.font.secondary_semibold_600);
                Paint headerPaint = new Paint();
                headerPaint.setColor(ContextCompat.getColor(this, R.color.grayscale90));
                headerPaint.setTextAlign(Paint.Align.CENTER);
                headerPaint.setTypeface(headerTypeface);
                headerPaint.setTextSize(Utils.convertDp2Pixels(this, 36));
                headerCanvas.drawColor(ContextCompat.getColor(this, R.color.grayscale10));
                headerCanvas.drawText(getString(R.string.feed_cricket_news_title), headerCanvas.getWidth() / 2, Utils.convertDp2Pixels(this, 45), headerPaint);

                // The height is the sum of the parts plus 70 raw pixels of gaps, and this matches
                // the offsets below. For example, logo 100, header 195, image 600, title 80, date
                // 40 and link 90 give 1175, and the link strip starts at 100+195+600+80+40+70 =
                // 1085, so it ends exactly at 1175.
                finalAlbum = Bitmap.createBitmap(bitmap.getWidth(), tempLogoBitmap.getHeight() + headerBitmap.getHeight() + bitmap.getHeight() + newsTitleBitmap.getHeight() + newsDateBitmap.getHeight() + linkBitmap.getHeight() + 70, Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(finalAlbum);
                canvas.drawColor(ContextCompat.getColor(this, R.color.white));
                // Centres the logo horizontally at y = 10 px; the header then starts 10 px below
                // the logo's bottom.
                canvas.drawBitmap(tempLogoBitmap, bitmap.getWidth() / 2 - tempLogoBitmap.getWidth() / 2, 10, null);
                canvas.drawBitmap(headerBitmap, 0, tempLogoBitmap.getHeight() + 20, null);
                canvas.drawBitmap(bitmap, 0, tempLogoBitmap.getHeight() + headerBitmap.getHeight() + 20, null);
                // The title and date are inset 20 px from the left, while the strips and the page
                // image span the full width from x = 0.
                canvas.drawBitmap(newsTitleBitmap, 20, tempLogoBitmap.getHeight() + headerBitmap.getHeight() + bitmap.getHeight() + 30, null);
                canvas.drawBitmap(newsDateBitmap, 20, (tempLogoBitmap.getHeight()) + headerBitmap.getHeight() + bitmap.getHeight() + newsTitleBitmap.getHeight() + 50, null);
                canvas.drawBitmap(linkBitmap, 0, (tempLogoBitmap.getHeight()) + headerBitmap.getHeight() + bitmap.getHeight() + newsTitleBitmap.getHeight() + newsDateBitmap.getHeight() + 70, null);

            }
            String shareText;
            // Every share path in this class fills linkText before it gets here, so the newsUrl
            // branch is reached only if linkText is empty.
            if (!Utils.isEmptyString(linkText)) {
                String link;
                if (!Utils.isEmptyString(newsShareLink)) {
                    link = getString(R.string.share_news, tvNewsTitle.getText(), newsShareLink) + " " + getString(R.string.share_via_app);
                } else {
                    link = getString(R.string.share_news, tvNewsTitle.getText(), linkText) + " " + getString(R.string.share_via_app);
                }
                shareText = link;
            } else {
                shareText = getString(R.string.share_news, tvNewsTitle.getText(), newsUrl) + " " + getString(R.string.share_via_app);
            }

            // With no target package, a bottom sheet gets the bitmap through newInstance and the
            // text and analytics labels through string keys. With a package, Utils sends the same
            // content straight to that app.
            if (Utils.isEmptyString(packageValue)) {
                ShareBottomSheetFragment shareBottomSheetFragment = ShareBottomSheetFragment.newInstance(finalAlbum);
                Bundle bundle = new Bundle();
                bundle.putString("extra_share_type", "image/*");
                bundle.putString("dialog_title", "Share via");
                bundle.putString("extra_share_text", shareText);
                bundle.putBoolean("extra_is_share", true);
                bundle.putString("extra_share_content_type", "News share");
                bundle.putString("extra_share_content_name", title);
                shareBottomSheetFragment.setArguments(bundle);
                shareBottomSheetFragment.show(getSupportFragmentManager(), shareBottomSheetFragment.getTag());
            } else {
                Utils.startShareOnsocialMedia(NewsDetailActivity.this, finalAlbum, "image/*", "Share Via", shareText, true, "News share", title, packageValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the currently visible pager image along with the news details
     */
    public final void shareView() {
        // The page is looked up by its position on screen. With no page there, for example an
        // empty pager, null is passed and shareBitmap then shares text only.
        shareBitmap(getCurrentPageView(), layNewsDetails);
    }

    /**
     * Works out the horizontal centre of the pager's content area in scroll coordinates and
     * returns the child whose [left, right) range holds it. For example, with scrollX 1080, width
     * 1080 and no padding, the centre is 1620, so the child spanning 1080–2160 is chosen. All
     * children are scanned because their order need not follow position, and null comes back when
     * none matches.
     */
    private View getCurrentPageView() {
        int centerX = pagerImages.getScrollX() + pagerImages.getPaddingLeft() + (pagerImages.getWidth() - pagerImages.getPaddingLeft() - pagerImages.getPaddingRight()) / 2;
        for (int i = 0; i < pagerImages.getChildCount(); i++) {
            View child = pagerImages.getChildAt(i);
            if (child.getLeft() <= centerX && centerX < child.getRight()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate menu resource file.
        getMenuInflater().inflate(R.menu.menu_book_ground, menu);

        // The menu resource is shared with another screen, so the filter item is hidden and only
        // share is shown. The share help looks up this item's view in the toolbar.
        MenuItem shareItem = menu.findItem(R.id.action_share);
        MenuItem filterItem = menu.findItem(R.id.action_filter);

        filterItem.setVisible(false);
        shareItem.setVisible(true);

        // Return true to display menu
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Same exit logic as onBackPressed.
        if (item.getItemId() == android.R.id.home) {
            if (Utils.isLastActivity(this)) {
                Intent i = new Intent(this, SplashActivity.class);
                startActivity(i);
            } else {
                setResult(RESULT_OK);
            }
            Utils.finishActivitySlide(this);
        } else if (item.getItemId() == R.id.action_share) {
            // Clearing the package sends the menu share to the bottom sheet.
            packageValue = "";
            // The link is newsId, then city or the international string, then title, with spaces
            // turned into hyphens across the whole string. For example, id 42, no city and title
            // "Big Win" give …/42/<international>/Big-Win. No other characters are changed.
            linkText = "https://newsportal.example/cricket-news/" + newsId + "/" + (Utils.isEmptyString(city) ? getString(R.string.international) : city) + "/" + title;
            linkText = linkText.replace(" ", "-");
            shareView();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Reset first so that ivMore, which sets no package, always opens the bottom sheet, and
        // non-share buttons leave no stale target.
        packageValue = "";
        switch (view.getId()) {
            case R.id.ivWhatsApp:
                // When the standard WhatsApp package is not installed, the business package is
                // used without checking that it is installed.
                if (Utils.appInstalledOrNot("com.whatsapp", this)) {
                    packageValue = "com.whatsapp";
                } else {
                    packageValue = "com.whatsapp.w4b";
                }
                linkText = "https://newsportal.example/cricket-news/" + newsId + "/" + (Utils.isEmptyString(city) ? getString(R.string.international) : city) + "/" + title;
                linkText = linkText.replace(" ", "-");
                shareView();
                break;
            case R.id.ivFacebook:
                packageValue = "com.facebook.katana";
                linkText = "https://newsportal.example/cricket-news/" + newsId + "/" + (Utils.isEmptyString(city) ? getString(R.string.international) : city) + "/" + title;
                linkText = linkText.replace(" ", "-");
                shareView();
                break;
            case R.id.ivTwitter:
                packageValue = "com.twitter.android";
                linkText = "https://newsportal.example/cricket-news/" + newsId + "/" + (Utils.isEmptyString(city) ? getString(R.string.international) : city) + "/" + title;
                linkText = linkText.replace(" ", "-");
                shareView();
                break;
            case R.id.ivMore:
                linkText = "https://newsportal.example/cricket-news/" + newsId + "/" + (Utils.isEmptyString(city) ? getString(R.string.international) : city) + "/" + title;
                linkText = linkText.replace(" ", "-");
                shareView();
                break;
            case R.id.btnArticle:
                Logger.d("URL " + newsUrl);
                openInAppBrowser(newsUrl);
                break;
            case R.id.btnScore:
                // A match id opens the scoreboard. Otherwise a tournament id opens the tournament
                // matches screen, and in that branch the match_id extra is always 0. With neither,
                // the tap does nothing.
                if (matchId != 0) {
                    startActivity(ScoreBoardActivity.Companion.getStartIntent(this, matchId, null));
                    Utils.activityChangeAnimationSlide(this, true);
                } else if (tournamentId != 0) {
                    Intent intent = new Intent(NewsDetailActivity.this, TournamentMatchesActivity.class);
                    intent.putExtra("match_id", matchId);
                    intent.putExtra("tournamentId", tournamentId);
                    startActivity(intent);
                    Utils.activityChangeAnimationSlide(this, true);
                }
                break;

        }
    }

    public final void setTitleCollapse() {
        // verticalOffset runs from 0 when expanded to −scrollRange when fully collapsed. The range
        // is read once on the first callback, so with a range of 400, an offset of −400 shows the
        // title.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            int scrollRange = -1;
            boolean isShow = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    // The typeface is set on every callback at full collapse, not just the first
                    // one.
                    collapsing_toolbar.setTitle(titleSpan);
                    Typeface tf = ResourcesCompat.getFont(NewsDetailActivity.this, R.font.secondary_regular_400);
                    collapsing_toolbar.setCollapsedTitleTypeface(tf);
                    isShow = true;
                } else if (isShow) {
                    collapsing_toolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    /**
     * Init data through intent
     */
    private void init() {
        newsId = getIntent().getIntExtra("newsId", 0);


        // The hasExtra check keeps the default false when the caller passes no flag.
        if (getIntent().hasExtra("isAssociationNews")) {
            isAssociationNews = getIntent().getExtras().getBoolean("isAssociationNews", false);
        }
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        collapsing_toolbar.setTitle(" ");

        btnArticle.setOnClickListener(this);
        btnScore.setOnClickListener(this);

        ivWhatsApp.setOnClickListener(this);
        ivFacebook.setOnClickListener(this);
        ivTwitter.setOnClickListener(this);
        ivMore.setOnClickListener(this);

        // With no network, the overlay's click callback hides it, shows the content and requests
        // the detail. With a network, the request starts at once.
        if (Utils.isNetworkAvailable(this)) {
            vHide.setVisibility(View.GONE);
            getLocalNewsDetail();
        } else {
            loadNoInternetConnectionView(R.id.layoutNoInternet, R.id.layCoordinate, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Logger.d("ON CLICK");
                    vHide.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    getLocalNewsDetail();

                }
            });
        }

        // Retry reloads only when a network is now available; otherwise the tap does nothing.
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.isNetworkAvailable(NewsDetailActivity.this)) {
                    collapsing_toolbar.setVisibility(View.VISIBLE);
                    vHide.setVisibility(View.GONE);
                    getLocalNewsDetail();
                }
            }
        });
    }

    public final void getLocalNewsDetail() {
        // The spinner and the hidden empty view are set before enqueueing. The tag
        // "get_news_detail" is the one onStop cancels.
        progressBar.setVisibility(View.VISIBLE);
        emptyViewVisibility(false, "");
        ApiCallManager.enqueue("get_news_detail", isAssociationNews ? NorviRex.apiClient.getAssociationNewsDetails(Utils.udid(this), NorviRex.getApp().getAccessToken(), newsId) : NorviRex.apiClient.getLocalNewsDetail(Utils.udid(this), NorviRex.getApp().getAccessToken(), newsId), new CallbackAdapter() {
            @Override
            public void onApiResponse(ErrorResponse err, BaseResponse baseResponse) {
                progressBar.setVisibility(View.GONE);

                collapsing_toolbar.setVisibility(View.VISIBLE);
                // On error, the server message is shown in the empty view and the collapsing
                // toolbar is hidden, so only that message stays visible.
                if (err != null) {
                    Logger.d("err " + err);
                    emptyViewVisibility(true, err.getMessage());
                    collapsing_toolbar.setVisibility(View.GONE);
                    return;
                }
                Logger.d("getLocalNewsDetail " + baseResponse);
                vHide.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
                // The Gson JsonObject is turned into org.json through its string form because
                // setData reads it with org.json opt methods. When data is null, the no-detail
                // message is shown instead.
                JsonObject job = (JsonObject) baseResponse.getData();
                emptyViewVisibility(false, "");
                try {
                    if (job != null) {
                        JSONObject jo = new JSONObject(job.toString());
                        setData(jo);
                        // The one-time share help runs only after data binds successfully, not on
                        // error or empty responses.
                        displayShareHelp();
                    } else {
                        emptyViewVisibility(true, getString(R.string.error_no_news_detail));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void displayShareHelp() {
        // A preference flag makes the help show at most once per install.
        if (PreferenceUtil.getInstance(this, AppConstants.APP_PREF).getBoolean("key_share_help_news_detail", false)) {
            return;
        }
        try {
            // After 1 s the share action view is looked up in the toolbar, and showShareHelp
            // returns when it is null. The flag is saved right away, so a missed lookup is not
            // tried again.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showShareHelp(toolbar.findViewById(R.id.action_share));
                }
            }, 1000);
            PreferenceUtil.getInstance(this, AppConstants.APP_PREF).putBoolean("key_share_help_news_detail", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * load WebView setting
     */
    public final void loadWebViewSettings() {
        // Allows pinch zoom without showing the on-screen zoom buttons.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setScrollbarFadingEnabled(true);
        webView.setVerticalScrollBarEnabled(false);
    }

    /**
     * bind the news detail from server to the views and set the media to pager
     */
    public final void setData(JSONObject jo) {
        loadWebViewSettings();
        tvNewsTitle.setText(jo.optString("news_title"));
        // Wraps the description in a full HTML page with table styling. The case-insensitive
        // replaceAll puts each table inside a horizontally scrolling div and gives it a 600px
        // minimum width, so wide tables scroll instead of squeezing.
        String text = "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head>\n" +
                "  <meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">\n" +
                "  <style>\n" +
                "table { width: 100%; }" +
                "table tr { border-color: #dee2e6; border-style: solid; }" +
                "table tr:nth-child(odd) { background-color: #dee2e6; }" +
                "table tr:nth-child(even) { background-color: #ffffff; }" +
                "table td { text-align: center; border: 1px solid #707070; }" +
                "table td p { padding: 0.5rem 0.5rem; margin-bottom: 0; font-size: 14px; }" +
                "table td span { font-size: 14px; }" +
                "    body { margin: 0; padding: 8px; font-family: sans-serif; }\n" +
                "  </style>\n" +
                "</head>\n" +
                "<body>\n" +
                jo.optString("description").replaceAll("(?i)<table", "<div style=\"overflow-x:auto;\">" + "<table style=\"min-width:600px;\"").replaceAll("(?i)</table>", "</table></div>") + "\n" +
                "</body>\n" +
                "</html>";
        // Base64 encoding stops characters such as # and % in the HTML from being read as URL
        // syntax by loadData, and keeps non-ASCII text intact as UTF-8.
        String encodedHtml = Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        webView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
        String postTime = "";


        // optInt and optString return 0 and "" for missing keys, so absent ids and links show up
        // as zero or empty values further down.
        matchId = jo.optInt("match_id");
        tournamentId = jo.optInt("tournament_id");
        newsUrl = jo.optString("news_link");
        title = jo.optString("app_title");
        newsShareLink = jo.optString("share_url");
        titleSpan = new SpannableString(title);
        TypefaceSpan typefaceSpan2 = new TypefaceSpan(ResourcesCompat.getFont(this, R.font.secondary_regular_400));
        // The span covers the whole title, so the collapsed toolbar shows it in the secondary
        // regular font.
        titleSpan.setSpan(typefaceSpan2, 0, titleSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        city = jo.optString("city_name");
        if (!Utils.isEmptyString(jo.optString("news_date"))) {
            // A value in yyyy-MM-dd'T'HH:mm:ss form becomes day, full month name and year,
            // followed by ", " and the city name, even when the city is empty.
            postTime = Utils.changeDateformate(jo.optString("news_date"), "yyyy-MM-dd'T'HH:mm:ss", "dd MMMM, yyyy") + ", " + city;
            tvDate.setText(postTime);
        } else {
            tvDate.setVisibility(View.GONE);
        }
        try {

            // getJSONArray throws when "media" is missing or not an array. The catch then leaves
            // the list as it was, and the default image is shown below if the list is still empty.
            org.json.JSONArray jArray = jo.getJSONArray("media");
            if (jArray != null) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject jsonObject = jArray.getJSONObject(i);
                    Media media = new Media(jsonObject.optInt("media_id"), jsonObject.optString("media_type"),
                            jsonObject.optString("media"), jsonObject.optString("uploaded_by"),
                            "", jsonObject.optString("orientation"));
                    arrayList.add(media);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A match id gives the score label, and a tournament id alone gives the tournament label.
        // With neither, the score button is hidden and, if there is an article link, the article
        // button is restyled white on the save ripple background.
        if (matchId != 0 || tournamentId != 0) {
            if (matchId != 0) {
                btnScore.setVisibility(View.VISIBLE);
                btnScore.setText(R.string.view_score);
            } else if (tournamentId != 0) {
                btnScore.setVisibility(View.VISIBLE);
                btnScore.setText(R.string.tournament);
            }
        } else {
            btnScore.setVisibility(View.GONE);
            if (!Utils.isEmptyString(newsUrl)) {
                btnArticle.setTextColor(getResources().getColor(R.color.white));
                btnArticle.setBackgroundResource(R.drawable.ripple_btn_save);
            }
        }

        // The article button is hidden whenever there is no link, whichever branch ran above.
        if (Utils.isEmptyString(newsUrl)) {
            btnArticle.setVisibility(View.GONE);

        }

        // With media, the pager, adapter and indicator are set up and the placeholder is hidden.
        // Without media, the pager is hidden, so shareView finds no page and shares text only.
        if (arrayList.size() > 0) {
            imagePagerAdapter = new ImagePagerAdapter(this, arrayList);
            ivDefault.setVisibility(View.GONE);
            pagerImages.setAdapter(imagePagerAdapter);
            indicator.setViewPager(pagerImages);
            pagerImages.setClipToPadding(false);

        } else {
            ivDefault.setVisibility(View.VISIBLE);
            pagerImages.setVisibility(View.GONE);
        }
    }

    /**
     * empty view visibility
     *
     * @param isVisible whether the empty view is shown
     * @param title     message shown in the empty view
     */
    private void emptyViewVisibility(boolean isVisible, String title) {
        // Hiding only hides the container. Showing keeps the image's space but makes it invisible,
        // sets the message and hides the detail line.
        if (!isVisible) {
            viewEmpty.setVisibility(View.GONE);
        } else {
            viewEmpty.setVisibility(View.VISIBLE);
            ivImage.setVisibility(View.INVISIBLE);
            tvTitle.setText(title);
            tvDetail.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        // Cancelling the tagged request stops its callback from updating views after the screen is
        // no longer visible.
        ApiCallManager.cancelCall("get_news_detail");
        super.onStop();
    }

    public final void showShareHelp(final View toolbar) {
        // The target comes from a delayed toolbar lookup and may be null, in which case there is
        // nothing to point at.
        if (toolbar == null) return;
        ShowcaseListener showcaseListener = new ShowcaseListener() {
            @Override
            public void onViewClick(int id, View view) {
                // Tapping the language option switches the guide language, then calls this method
                // again with the same target so the overlay is rebuilt in the new language.
                // Tapping the target just hides the overlay.
                if (id == R.id.tvShowCaseLanguage) {
                    Utils.setAppGuideLanguage(NewsDetailActivity.this);
                    showcaseViewBuilder.hide();
                    showShareHelp(toolbar);
                } else if (id == toolbar.getId()) {
                    if (showcaseViewBuilder != null) {
                        showcaseViewBuilder.hide();
                    }
                }
            }
        };
        // Any overlay already shown is hidden before a new builder replaces it, so only one is
        // ever on screen.
        if (showcaseViewBuilder != null) {
            showcaseViewBuilder.hide();
        }
        showcaseViewBuilder = new ShowcaseViewBuilder(this, toolbar);
        // Uses locale-aware strings for the title, description and language label, and hides the
        // overlay when the target itself is tapped.
        showcaseViewBuilder.setShowcaseShape(0).setTitle(Utils.getLocaleString(this, R.string.share)).setDescription(Utils.getLocaleString(this, R.string.share_help)).setLanguage(Utils.getLocaleString(this, R.string.guide_language)).addClickListenerOnView(R.id.tvShowCaseLanguage, showcaseListener).setHideOnTargetClick(toolbar.getId(), showcaseListener).setShowcaseMargin(Utils.convertDp2Pixels(this, 4));
        showcaseViewBuilder.show();
    }
}
