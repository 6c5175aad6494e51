/*
 * Shows a swipeable set of gamification badges, taken from the launching intent or fetched by id,
 * and lets the user share the visible badge as one composed image. onCreate reads the extras and
 * builds the Player that each BadgesPagerAdapter draws. setPagerAdapter and onPageSelected both go
 * through changeBadgeState, which sets the award icon, share button, confetti and view-all label
 * for the page on screen. When the user shares their own badges without a real photo, the camera
 * flow runs first: onResume picks up the saved image path, uploads it, rebuilds the pager and
 * resumes sharing through the isShareBadge flag. shareView hides the match button and waits
 * briefly, then shareBitmap stacks a logo, header, claps, the captured page and a footer into one
 * bitmap for the share sheet.
 */
package com.norvirex.norvirex.badges;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvirex.android.util.AppConstants;
import com.norvirex.android.util.CommonUtilsKt;
import com.norvirex.android.util.PreferenceUtil;
import com.norvirex.android.util.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.NorviRex;
import com.norvirex.norvirex.R;
import com.norvirex.norvirex.ScreenCaptureActivity;
import com.norvirex.norvirex.ShareBottomSheetFragment;
import com.norvirex.norvirex.api.ApiCallManager;
import com.norvirex.norvirex.api.CallbackAdapter;
import com.norvirex.norvirex.api.request.ProgressRequestBody;
import com.norvirex.norvirex.api.response.BaseResponse;
import com.norvirex.norvirex.api.response.ErrorResponse;
import com.norvirex.norvirex.database.NorviRexContract;
import com.norvirex.norvirex.leaderboard.BadgesLeaderBoardActivityKt;
import com.norvirex.norvirex.model.Gamification;
import com.norvirex.norvirex.model.Player;
import com.norvirex.norvirex.model.User;
import com.norvirex.norvirex.onboarding.ProfileCameraActivity;
import com.norvirex.norvirex.scorecard.ScoreBoardActivity;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import io.ktor.util.logging.constants.AssortedStrings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nl.dionsegijn.konfetti.KonfettiView;
import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

import okhttp3.MultipartBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own page-change listener and also the adapter's image-click listener, so
 * page swipes and taps on the badge image both arrive here.
 */
public class BadgeDetailActivity extends ScreenCaptureActivity implements ViewPager.OnPageChangeListener, BadgesPagerAdapter.ImageClickListner {

  @BindView(R.id.btnViewAll)
  Button btnViewAll;

  @BindView(R.id.ivAward)
  ImageView ivAward;
  /**
   * Owner of the badges shown. It is passed to every BadgesPagerAdapter and supplies the name for
   * sharing. It stays null when a guest opens their own badges.
   */
  public Player player;

  @BindView(R.id.tvTitle)
  TextView tvTitle;

  @BindView(R.id.tvDetail)
  TextView tvDetail;

  @BindView(R.id.ivImage)
  ImageView ivImage;

  @BindView(R.id.layoutEmptyView)
  View viewEmpty;

  @BindView(R.id.btn_back)
  ImageButton btnBack;

  @BindView(R.id.viewPagerBadge)
  ViewPager viewPagerBadge;

  @BindView(R.id.layViewAll)
  RelativeLayout layViewAll;

  @BindView(R.id.tvAward)
  TextView tvAward;

  @BindView(R.id.viewKonfetti)
  KonfettiView viewKonfetti;

  @BindView(R.id.layMain)
  RelativeLayout layMain;

  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  @BindView(R.id.btnShare)
  Button btnShare;

  @BindView(R.id.ivLeft)
  ImageButton ivLeft;

  @BindView(R.id.ivRight)
  ImageButton ivRight;

  /**
   * position is the page to open first and is read once in onCreate. id is reused: in the
   * news-feed path it holds the gamification id from the intent, and btnShare later overwrites it
   * with the player-gamification id that sharePlayerBadge puts in linkText.
   */
  public int position, id;

  /**
   * Raw list of Gamification items, so each use casts. onCreate replaces it with the intent's
   * list, and getGamificationDetail refills it with a single fetched item.
   */
  public ArrayList gamificationArrayList = new ArrayList<>();
  public BadgesPagerAdapter pagerAdapter;
  /**
   * Set once the camera permission is seen as granted and never reset, so any later permission
   * result also launches the camera.
   */
  public boolean cameraGranted = false;
  public boolean isMyBadges;
  public String linkText;
  /**
   * True while a share waits for a profile photo upload. It is cleared just before the delayed
   * share runs.
   */
  public boolean isShareBadge = false;
  public String shareMessage = "";
  public boolean isNewsFeed;
  /**
   * The match button inside the captured page. Its tag, 1 or 0, records whether shareBitmap must
   * show it again after capture.
   */
  public Button btnViewMatch;

  private void animateConfittie() {
    // Posting defers reading the view size to a later turn of the main loop, after pending layout,
    // so the burst origin is not taken from a zero width.
    final Handler handler = new Handler();
    handler.post(new Runnable() {
      @Override
      public void run() {
        int centerX = viewKonfetti.getWidth() / 2;
        // Integer math puts the origin two fifths down: a height of 1000 gives 1000/5*2 = 400, and
        // a height of 7 gives 1*2 = 2.
        int centerY = viewKonfetti.getHeight() / 5 * 2;

        // Fires 200 particles in every direction (0 to 359 degrees). They live up to ten seconds
        // and fade out.
        viewKonfetti.build()
            .addColors(Color.parseColor("#f99f0d"), Color.parseColor("#5acab2"), Color.parseColor("#ad2112"))
            .setDirection(0.0, 359.0)
            .setSpeed(3f, 10f)
            .setFadeOutEnabled(true)
            .setTimeToLive(10000L)
            .addShapes(Shape.RECT, Shape.CIRCLE)
            .addSizes(new Size(12, 5f))
            .setPosition(centerX, centerY)
            .burst(200);
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCustomThemeNoActionBar();
    getWindow().setStatusBarColor(Color.parseColor("#1F282F"));
    setContentView(R.layout.activity_badge_detail);
    ButterKnife.bind(BadgeDetailActivity.this);
    // Clears any stored camera image path so onResume does not upload an image left over from
    // another screen.
    PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
    gamificationArrayList = getIntent().getParcelableArrayListExtra("badges_list");
    position = getIntent().getIntExtra("position", 0);
    // Defaults to true, so a launch without this extra treats the badges as the current user's.
    isMyBadges = getIntent().getBooleanExtra("my_badges", true);
    isNewsFeed = getIntent().getBooleanExtra(AssortedStrings.extraIsNewsFeed, false);

    // The player comes from one of three sources. It is the current user, skipped for guests so it
    // stays null. For news-feed launches it is built later in the server callback. Otherwise it is
    // built from the intent extras.
    if (isMyBadges) {
      if (!NorviRex.getApp().isGuestUser()) {
        player = new Player();
        player.setPkPlayerId(NorviRex.getApp().getCurrentUser().getUserId());
        player.setName(NorviRex.getApp().getCurrentUser().getName());
        player.setPhoto(NorviRex.getApp().getCurrentUser().getProfilePhoto());
        player.setIsPlayerPro(NorviRex.getApp().getCurrentUser().getIsPro());
      }
      btnShare.setText(getString(R.string.share_success));
    } else {
      if (isNewsFeed) {
        id = getIntent().getIntExtra("gamification_id", 0);
        btnShare.setText(getString(R.string.share_this_success));
        // In this path the pager is built only when the response arrives, from the single fetched
        // item.
        getGamificationDetail(id);
      } else {
        btnShare.setText(getString(R.string.share_this_success));
        player = new Player();
        player.setPkPlayerId(getIntent().getIntExtra("playerId", 0));
        player.setName(getIntent().getStringExtra("Selected Player"));
        player.setPhoto(getIntent().getStringExtra("photo_url"));
        player.setIsPlayerPro(getIntent().getIntExtra("extra_is_pro_user", 0));

        Logger.d("PLayre id " + player.getPkPlayerId());
      }
    }


    // The guard keeps setPagerAdapter from indexing an empty list.
    if (gamificationArrayList.size() > 0) {
      setPagerAdapter();
    }
    // The view-all row appears only when checkAllowProFeature allows it.
    layViewAll.setVisibility(CommonUtilsKt.checkAllowProFeature(this) ? View.VISIBLE : View.GONE);
  }

  /**
   * Fetches one gamification by id, replaces the list with it, derives the player from its owner
   * fields, then builds the pager. Both a server error and a JSON parse failure hide the main
   * layout and show the empty view with the message.
   */
  private void getGamificationDetail(int id) {
    progressBar.setVisibility(View.VISIBLE);
    ApiCallManager.enqueue("get-gamification-detail",
        NorviRex.apiClient.getGamificationInfo(Utils.udid(BadgeDetailActivity.this), NorviRex.getApp().getAccessToken(),
            id), new CallbackAdapter() {
          @Override
          public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
            progressBar.setVisibility(View.GONE);
            if (errorResponse != null) {
              Logger.d("err " + errorResponse);
              layMain.setVisibility(View.GONE);
              emptyViewVisibility(true, errorResponse.getMessage());
            } else {
              layMain.setVisibility(View.VISIBLE);
              emptyViewVisibility(false, "");
              try {
                // Clearing first leaves the list with exactly the one fetched item, which the
                // player fields below read at index 0.
                gamificationArrayList.clear();
                JSONObject jsonObject = baseResponse.getJsonObject();
                Logger.d("getGamificationDeail " + jsonObject.toString());

                Gamification gamification = new Gamification(jsonObject);
                gamificationArrayList.add(gamification);

                player = new Player();
                player.setPkPlayerId(((Gamification) gamificationArrayList.get(0)).getPlayerId());
                player.setName(((Gamification) gamificationArrayList.get(0)).getPlayerName());
                player.setPhoto(((Gamification) gamificationArrayList.get(0)).getPlayerPhoto());
                player.setIsPlayerPro(((Gamification) gamificationArrayList.get(0)).getIsPlayerPro());

                setPagerAdapter();

              } catch (JSONException e) {
                e.printStackTrace();
                layMain.setVisibility(View.GONE);
                emptyViewVisibility(true, e.getMessage());
              }
            }
          }
        });
  }

  /**
   * Needs position to be a valid index into the list. The arrows hide at the ends: with size 3 and
   * position 2 the right arrow is hidden and the left one shown, and with size 1 both are hidden.
   */
  private void setPagerAdapter() {
    pagerAdapter = new BadgesPagerAdapter(this, gamificationArrayList, player);
    viewPagerBadge.setAdapter(pagerAdapter);
    viewPagerBadge.addOnPageChangeListener(this);
    viewPagerBadge.setCurrentItem(position);
    // The first page's state is applied directly here rather than left to a page-change callback.
    changeBadgeState((Gamification) gamificationArrayList.get(position));
    ivLeft.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    ivRight.setVisibility(position == gamificationArrayList.size() - 1 ? View.GONE : View.VISIBLE);
  }

  /**
   * With show false this only hides the empty view. With show true it shows the blank badge image,
   * puts the message in the title and hides the detail text.
   */
  private void emptyViewVisibility(boolean show, String message) {
    if (!show) {
      viewEmpty.setVisibility(View.GONE);
    } else {
      viewEmpty.setVisibility(View.VISIBLE);
      ivImage.setImageResource(R.drawable.badge_blank_stat);
      tvTitle.setText(message);
      tvDetail.setVisibility(View.GONE);
    }
  }

  /**
   * A news-feed caller gets RESULT_OK before the screen closes with a slide animation; the toolbar
   * back button below does the same.
   */
  @Override
  public void onBackPressed() {
    if (isNewsFeed) {
      setResult(RESULT_OK);
    }
    finish();
    Utils.activityChangeAnimationSlide(this, false);
  }

  @OnClick(R.id.btn_back)
  public void btnBack(View view) {
    if (isNewsFeed) {
      setResult(RESULT_OK);
    }
    finish();
    Utils.activityChangeAnimationSlide(this, false);
  }

  /**
   * Bound to both view-all ids. A badge with a match id above zero opens that match's scoreboard.
   * Any other badge opens the leaderboard for its gamification id, tagged with this screen as the
   * source. This agrees with the label set in changeBadgeState.
   */
  @OnClick({R.id.btnViewAll, R.id.tvViewAll})
  public void btnViewAll(View view) {

    if ((((Gamification) gamificationArrayList.get(viewPagerBadge.getCurrentItem())).getMatchId() > 0)) {
      Intent scoreIntent = ScoreBoardActivity.Companion.getStartIntent(this,
          ((Gamification) gamificationArrayList.get(viewPagerBadge.getCurrentItem())).getMatchId(),
          null);
      startActivity(scoreIntent);
    } else {
      Intent badge = new Intent(this, BadgesLeaderBoardActivityKt.class);
      badge.putExtra("gamification_id",
          ((Gamification) gamificationArrayList.get(viewPagerBadge.getCurrentItem())).getGamificationId());
      badge.putExtra("extra_from_scource", "Badge detail");
      startActivity(badge);
      Utils.activityChangeAnimationSlide(this, true);
    }
  }

  /**
   * A locked badge shows the inactive award, hides sharing and stops the confetti. An unlocked
   * badge shows the share button and fires a new confetti burst each time its page is selected.
   */
  public final void changeBadgeState(Gamification gamification) {

    if (gamification.isLocked()) {
      ivAward.setImageResource(R.drawable.award_inactive);
      tvAward.setText(getString(R.string.badge_locked));
      btnShare.setVisibility(View.GONE);
      layViewAll.setBackgroundResource(R.drawable.ripple_btn_save);
      btnViewAll.setTextColor(ContextCompat.getColor(this, R.color.white));
      viewKonfetti.setVisibility(View.GONE);
      viewKonfetti.clearAnimation();
      viewKonfetti.invalidate();
    } else {
      ivAward.setImageResource(R.drawable.award_icon);
      tvAward.setText(getString(R.string.badge_unlocked));
      btnShare.setVisibility(View.VISIBLE);
      layViewAll.setBackgroundResource(R.drawable.ripple_btn_from_gallary);
      btnViewAll.setTextColor(ContextCompat.getColor(this, R.color.grayscale40));
      viewKonfetti.setVisibility(View.VISIBLE);
      animateConfittie();
    }
    Logger.d("gamification ID " + gamification.getGamificationId());

    if (gamification.getMatchId() > 0) {
      btnViewAll.setText(getString(R.string.view_match));
    } else {
      btnViewAll.setText(R.string.leaderboard);
    }
  }

  @OnClick(R.id.ivLeft)
  public void ivLeft(View view) {
    // Moves one page. onPageSelected then updates the badge state and the arrows.
    viewPagerBadge.arrowScroll(View.FOCUS_LEFT);
  }

  @OnClick(R.id.ivRight)
  public void ivRight(View view) {
    viewPagerBadge.arrowScroll(View.FOCUS_RIGHT);
  }

  @Override
  public void onPageScrolled(int i, float v, int i1) {

  }

  @Override
  public void onPageSelected(int i) {
    // Repeats the state and arrow logic of setPagerAdapter for the newly selected index.
    changeBadgeState((Gamification) gamificationArrayList.get(i));
    ivLeft.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
    ivRight.setVisibility(i == gamificationArrayList.size() - 1 ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onPageScrollStateChanged(int i) {

  }

  @Override
  public void onImageClick() {
    // Only the user's own badges let a tap change the profile photo; taps on other players' badges
    // are ignored.
    if (isMyBadges) {
      requestForCameraPermission();
    }
  }

  private void requestForCameraPermission() {
    if (checkAndRequestPermissions()) {
      launch();
    }
  }

  /**
   * Returns true only if the camera is already allowed. Otherwise it shows an explanation dialog
   * whose btnAction requests the permission with code 1, and returns false, so the camera starts
   * later from onRequestPermissionsResult.
   */
  private boolean checkAndRequestPermissions() {
    int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
    List<String> listPermissionsNeeded = new ArrayList<>();
    if (cameraPermission != PackageManager.PERMISSION_GRANTED) {
      listPermissionsNeeded.add(Manifest.permission.CAMERA);
    } else {
      cameraGranted = true;
    }

    if (!listPermissionsNeeded.isEmpty()) {

      View.OnClickListener permissionClickListener = new View.OnClickListener() {
        public void onClick(View v) {
          switch (v.getId()) {
            case R.id.btnAction:
              BadgeDetailActivity.this.requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 1);
              break;
          }
        }
      };

      Utils.showNewPermission(BadgeDetailActivity.this, R.drawable.camera_graphic, getString(R.string.permission_title), getString(R.string.camera_permission_msg),
          getString(R.string.im_ok), getString(R.string.not_now), permissionClickListener, false);

      return false;
    }
    return true;
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // Code 1 matches the request made from the dialog; any other code goes to the superclass.
    switch (requestCode) {
      case 1:
        if (grantResults.length > 0) {
          // Checks each returned permission and marks the camera granted when its result is
          // PERMISSION_GRANTED.
          for (int i = 0; i < permissions.length; i++) {
            if (permissions[i].equals(Manifest.permission.CAMERA) && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
              Logger.e("msg", "CAMERA granted");
              cameraGranted = true;
            }
          }
        }

        if (cameraGranted) {
          launch();
        }
        break;
      default:
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // The camera screen stores the taken image's path in this preference. A non-empty path on
    // return starts an upload, except for guests.
    String userImagePath = PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).getString(AppConstants.KEY_PROFILE_IMAGE_PATH);
    if (!Utils.isEmptyString(userImagePath) && !NorviRex.getApp().isGuestUser()) {
      Logger.e("userImagePath null", "= " + userImagePath);
      uploadPlayerProfilePic(userImagePath);
    }
  }

  private void launch() {
    // Clearing before the camera opens means only a path written by this session is picked up in
    // onResume.
    PreferenceUtil.getInstance(this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");
    ProfileCameraActivity.Companion.startActivity(this);
  }

  /**
   * Sends the image as a multipart part with the user id and every other field null. On success it
   * stores the returned url on the current user, saves the login JSON and the user row, updates
   * the player's photo, rebuilds the pager on the same page and clears the stored path.
   */
  private void uploadPlayerProfilePic(String userImagePath) {
    MultipartBody.Part filePart = null;
    filePart = ProgressRequestBody.createMultipartBodyPart(new File(userImagePath), null);
    final Dialog dialog = Utils.showProgress(this, true);

    ApiCallManager.enqueue("upload_media",
        NorviRex.apiClient.uploadMedia(Utils.udid(BadgeDetailActivity.this),
            NorviRex.getApp().isGuestUser() ? null : NorviRex.getApp().getAccessToken(), NorviRex.getApp().getCurrentUser().getUserId(),
            null, null, null, null, null, null, null, null, null,
            null, null, filePart), new CallbackAdapter() {
          @Override
          public void onApiResponse(ErrorResponse errorResponse, BaseResponse baseResponse) {
            Utils.hideProgress(dialog);

            if (errorResponse != null) {
              Logger.d("err " + errorResponse);
              CommonUtilsKt.showBottomErrorBar(BadgeDetailActivity.this, errorResponse.getMessage());
            } else {
              JsonObject jsonObject = (JsonObject) baseResponse.getData();
              Logger.d("uploadPlayerProfilePic " + jsonObject);

              try {
                User currentUser = NorviRex.getApp().getCurrentUser();
                JSONObject object = new JSONObject(jsonObject.toString());
                currentUser.setProfilePhoto(object.optString("url"));
                NorviRex.getApp().getCurrentUser().setProfilePhoto(object.optString("url"));
                NorviRex.getApp().loginUser(currentUser.toJson());
                NorviRex.database.insert(NorviRexContract.UserMaster.TABLE, new ContentValues[]{currentUser.getContentValue()});
                player.setPhoto(object.optString("url"));
                int currentItem = viewPagerBadge.getCurrentItem();
                // A fresh adapter makes the pages redraw with the new photo. Passing false to
                // setCurrentItem returns to the same page without animating.
                pagerAdapter = new BadgesPagerAdapter(BadgeDetailActivity.this, gamificationArrayList, player);
                viewPagerBadge.setAdapter(pagerAdapter);
                viewPagerBadge.setCurrentItem(currentItem, false);
                PreferenceUtil.getInstance(BadgeDetailActivity.this, AppConstants.CAMERA_PREF).putString(AppConstants.KEY_PROFILE_IMAGE_PATH, "");

                // Resumes a share that btnShare deferred until a photo existed, after a 200 ms
                // delay.
                if (isShareBadge) {
                  isShareBadge = false;

                  Handler handler = new Handler();
                  handler.postDelayed(new Runnable() {
                    public void run() {
                      sharePlayerBadge();
                    }
                  }, 200);
                }
              } catch (JSONException e) {
                e.printStackTrace();
              }
            }
          }
        });
  }

  @OnClick({R.id.btnShare})
  public void btnShare(View view) {

    // Reads the share id and message from the page on screen. With an empty list the message stays
    // empty and id keeps its earlier value.
    shareMessage = "";
    if (gamificationArrayList.size() > 0) {
      id = ((Gamification) gamificationArrayList.get(viewPagerBadge.getCurrentItem())).getPlayerGamificationId();
      shareMessage = ((Gamification) gamificationArrayList.get(viewPagerBadge.getCurrentItem())).getShareMessage();
    }

    // For example, a photo ending in default.png or an empty photo starts the camera flow and
    // marks the share pending instead of sharing now.
    if ((isMyBadges && player != null && (Utils.isEmptyString(player.getPhoto()) ||
        player.getPhoto().contains("default.png")))) {
      requestForCameraPermission();
      isShareBadge = true;
      return;
    }

    sharePlayerBadge();


  }

  public final void sharePlayerBadge() {
    // Builds linkText from id with spaces changed to hyphens, then captures the current page.
    linkText = "https://sports.example/gamification/" + id;
    linkText = linkText.replace(" ", "-");
    shareView();
  }

  private void shareView() {

    // Pages are found by the tag "myview" plus their index. If no view carries the tag, nothing is
    // shared.
    View badgeView = viewPagerBadge.findViewWithTag("myview" + viewPagerBadge.getCurrentItem());

    if (badgeView != null) {
      // Hide the match button while the badge is captured; the tag remembers whether to show it again
      btnViewMatch = badgeView.findViewById(R.id.btnViewMatch);
      if (btnViewMatch.getVisibility() == View.VISIBLE) {
        btnViewMatch.setVisibility(View.GONE);
        btnViewMatch.setTag(1);
      } else {
        btnViewMatch.setTag(0);
      }

      // The 200 ms delay lets the hidden button disappear from the layout before the page is drawn
      // to a bitmap.
      Handler handler = new Handler();
      handler.postDelayed(new Runnable() {
        public void run() {
          shareBadge(badgeView);
        }
      }, 200);
    }
  }

  private void shareBadge(View view) {
    shareBitmap(view);
  }

  /**
   * Output width equals the page width. Height is the page, logo, header and footer heights added
   * together. For example, with a logo of 60, header 300, page 1200 and footer 120, the total is
   * 1680. The header is drawn at 80, the page at 360 and the footer at 1560.
   */
  private void shareBitmap(View view) {
    try {
      Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.norvirex_logo);
      // The logo strip is 20 pixels taller than the logo, and the logo sits 10 pixels from its
      // top.
      Bitmap logoBg = Bitmap.createBitmap(view.getWidth(), logoBitmap.getHeight() + 20, Bitmap.Config.ARGB_8888);
      Canvas canvasLogo = new Canvas(logoBg);
      canvasLogo.drawColor(ContextCompat.getColor(this, R.color.white));
      // Centers the logo: a page width of 1080 and a logo width of 200 give x = 540 - 100 = 440.
      canvasLogo.drawBitmap(logoBitmap, (view.getWidth() / 2) - (logoBitmap.getWidth() / 2), 10, null);
      Bitmap bitmapTopBg = BitmapFactory.decodeResource(getResources(), R.drawable.badge_share_bg);
      Bitmap badgeBitmap = Bitmap.createBitmap(view.getWidth(), (view.getHeight()), Bitmap.Config.ARGB_8888);
      Canvas badgeCanvas = new Canvas(badgeBitmap);
      // Draws the live page view, as currently laid out, into a bitmap of its own size.
      view.draw(badgeCanvas);

      Bitmap leftClap = BitmapFactory.decodeResource(getResources(), R.drawable.left_clap);
      // The right clap is a rotated copy of the left one. It is placed 70 dp in from the right
      // edge on the header's top line.
      Bitmap rightClap = Utils.rotateBitmap(leftClap);

      Bitmap header = Utils.headerBitmap(this, view.getWidth(), Utils.convertDp2Pixels(this, 100), R.color.white, R.color.grayscale80,
          Utils.convertDp2Pixels(this, 65), getString(R.string.congratulations), Utils.convertDp2Pixels(this, 28), "");
      Bitmap footerBitmap = Bitmap.createBitmap(view.getWidth(), Utils.convertDp2Pixels(this, 40), Bitmap.Config.ARGB_8888);
      Canvas footercanvas = new Canvas(footerBitmap);
      Typeface typeface = ResourcesCompat.getFont(this, R.font.secondary_regular_400);
      Paint footerTextPaint = new Paint();
      footerTextPaint.setColor(ContextCompat.getColor(this, R.color.grayscale40));
      footerTextPaint.setTextAlign(Paint.Align.CENTER);
      footerTextPaint.setTypeface(typeface);
      footerTextPaint.setTextSize(Utils.convertDp2Pixels(this, 14));
      footercanvas.drawColor(ContextCompat.getColor(this, R.color.grayscale10));
      // Centers the website text horizontally, with its baseline 20 dp down in the 40 dp footer
      // strip.
      footercanvas.drawText(getString(R.string.website_link), footercanvas.getWidth() / 2, Utils.convertDp2Pixels(this, 20), footerTextPaint);

      Bitmap result = Bitmap.createBitmap(badgeBitmap.getWidth(),
          badgeBitmap.getHeight() + logoBitmap.getHeight() + header.getHeight() + footerBitmap.getHeight(),
          Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(result);
      canvas.drawColor(ContextCompat.getColor(this, R.color.grayscale80));
      canvas.drawBitmap(logoBg, 0, 0, null);
      canvas.drawBitmap(header, 0, logoBitmap.getHeight() + 20, null);
      canvas.drawBitmap(leftClap, 0, logoBitmap.getHeight() + 20, null);
      canvas.drawBitmap(rightClap, badgeBitmap.getWidth() - Utils.convertDp2Pixels(this, 70), logoBitmap.getHeight() + 20, null);
      canvas.drawBitmap(badgeBitmap, 0, logoBitmap.getHeight() + header.getHeight(), null);
      canvas.drawBitmap(footerBitmap, 0, logoBitmap.getHeight() + header.getHeight() + badgeBitmap.getHeight(), null);
      // The top background is drawn last, so it lies over the header and the claps from the
      // header's top line.
      canvas.drawBitmap(bitmapTopBg, 0, logoBitmap.getHeight() + 20, null);

      // The share sheet receives the composed bitmap plus arguments for the MIME type, the title,
      // the badge's share message and, for a null player, the guest label as the content name.
      ShareBottomSheetFragment shareDialog = ShareBottomSheetFragment.newInstance(result);
      Bundle args = new Bundle();
      args.putString("extra_share_type", "image/*");
      args.putString("dialog_title", "Share via");
      args.putString("extra_share_text", shareMessage);
      args.putBoolean("extra_is_share", true);
      args.putString("extra_share_content_type", "Badges share");
      args.putString("extra_share_content_name", player != null ? player.getName() : getString(R.string.guest));
      shareDialog.setArguments(args);
      shareDialog.show(getSupportFragmentManager(), shareDialog.getTag());
      // Shows the match button again only if shareView hid it, as recorded by tag 1.
      if (btnViewMatch != null && (int) btnViewMatch.getTag() == 1) {
        btnViewMatch.setVisibility(View.VISIBLE);
      }
    } catch (Exception ex) {
      ex.printStackTrace();
    }

  }
}
