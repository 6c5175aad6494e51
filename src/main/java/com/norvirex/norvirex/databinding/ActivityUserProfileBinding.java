/*
 * Gives calling code typed references to the views of the activity_user_profile layout, so each
 * view is reached through a field instead of repeated findViewById calls. The two inflate methods
 * turn the layout resource into a view tree and then hand its root to bind. bind can also be
 * called directly on a tree that was inflated elsewhere. bind looks up every required id below the
 * root in a fixed order and stops at the first one it cannot find, throwing a NullPointerException
 * that names that id; otherwise it passes every view to the constructor, which stores them in
 * public final fields. The view found under layoutNoInternet is wrapped in its own
 * RawNoInternetConnectionBinding before it is stored, and getRoot returns the CoordinatorLayout
 * that bind was given.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Every field is final and set once in the constructor, so a binding never points at a different
 * view later. Holding a binding keeps every bound view, and so the tree they belong to, reachable
 * for as long as the binding itself is referenced.
 */
public final class ActivityUserProfileBinding implements ViewBinding {
  /**
   * This is the root of the bound tree, and it is never looked up by id. bind only casts the view
   * it receives to CoordinatorLayout, after all child lookups have succeeded. If the layout's top
   * element is some other class, bind throws ClassCastException at that point, not the missing-id
   * exception.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * This field is filled by the first lookup in bind. When several ids are missing at once, an
   * absent appBarLayout is therefore the one that gets reported.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Button, TextView and CheckBox in this class are the ones imported from
   * com.norvirex.android.view, not android.widget. Views under these ids must be instances of
   * those classes, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final Button btnBecomePro;

  @NonNull
  public final Button btnGoPro;

  /**
   * The field is declared as TextView despite its btn prefix. The field type, not the name,
   * decides what bind casts to, so the view under this id must be a TextView instance. A Button
   * placed there in the layout would fail the cast unless that Button class extends this TextView.
   */
  @NonNull
  public final TextView btnHistory;

  @NonNull
  public final Button btnProLanding;

  @NonNull
  public final Button btnRenew;

  @NonNull
  public final Button btnTopUpgrade;

  /**
   * This is the androidx CardView. The view under this id must be that class or a subclass of it.
   */
  @NonNull
  public final CardView cardBecomePro;

  /**
   * The field is typed RelativeLayout even though its name starts with card, unlike cardBecomePro,
   * which is a CardView. Changing the layout element for this id to a CardView would break the
   * cast in bind.
   */
  @NonNull
  public final RelativeLayout cardQrCode;

  /**
   * The CheckBox class comes from com.norvirex.android.view, so a framework CheckBox under this
   * id does not satisfy the lookup in bind.
   */
  @NonNull
  public final CheckBox cbDugout;

  @NonNull
  public final ImageView check;

  /**
   * This is Material's CollapsingToolbarLayout, from the same appbar package as appBarLayout. bind
   * only finds it and configures nothing on it.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout container;

  /**
   * Three image fields use AppCompatImageView: this one, ivDressingRoom and ivNoConnections. The
   * rest use plain ImageView. AppCompatImageView extends ImageView, so code that only needs
   * ImageView members can treat all of them alike. However, the views under these three ids must
   * actually be AppCompatImageView instances, or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView imgBlurBackground;

  /**
   * CircleImageView comes from com.norvirex.android.view, and imgQrPlayer uses the same type. The
   * view under this id must be an instance of that class for the lookup in bind to succeed.
   */
  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgPremiumIcon;

  @NonNull
  public final CircleImageView imgQrPlayer;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final AppCompatImageView ivDressingRoom;

  /**
   * This is the only field of type SquaredImageView, which is imported from
   * com.norvirex.android.view like the other custom view types.
   */
  @NonNull
  public final SquaredImageView ivFullScreenTag;

  @NonNull
  public final AppCompatImageView ivNoConnections;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout layGoProCardPrice;

  @NonNull
  public final LinearLayout layPin;

  @NonNull
  public final LinearLayout layProgress;

  /**
   * This field holds the nested binding that bind creates from the view under
   * R.id.layoutNoInternet, not the view itself. No separate View field exists for that id.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout layoutcollapse;

  @NonNull
  public final LinearLayout lnrConnectionList;

  @NonNull
  public final LinearLayout lnrFollowSection;

  @NonNull
  public final LinearLayout lnrFollowers;

  @NonNull
  public final LinearLayout lnrFollowing;

  @NonNull
  public final LinearLayout lnrInningsList;

  @NonNull
  public final LinearLayout lnrProLanding;

  @NonNull
  public final LinearLayout lnrProLine;

  @NonNull
  public final LinearLayout lnrUserInfo;

  @NonNull
  public final LinearLayout lnrVerifyEmail;

  /**
   * This is the androidx.core NestedScrollView, not the framework ScrollView. The view under this
   * id must be that class or a subclass of it.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBarProfile;

  @NonNull
  public final RelativeLayout rlQrUserImage;

  @NonNull
  public final RelativeLayout rlUserImage;

  @NonNull
  public final RelativeLayout rltConnection;

  /**
   * The field is typed LinearLayout, although rltConnection and rltInningsOf, which share the rlt
   * prefix, are RelativeLayout. Code that reads this field must not assume RelativeLayout members
   * are available.
   */
  @NonNull
  public final LinearLayout rltGoPro;

  @NonNull
  public final RelativeLayout rltInningsOf;

  @NonNull
  public final RelativeLayout rtlQrCode;

  /**
   * bind only finds this RecyclerView and sets neither an adapter nor a layout manager on it.
   * Calling code must attach both before the list can show any items; rvSavedStories below is in
   * the same position.
   */
  @NonNull
  public final RecyclerView rvConnections;

  @NonNull
  public final RecyclerView rvSavedStories;

  /**
   * Toolbar resolves to the androidx.appcompat.widget import, not android.widget.Toolbar. A
   * framework Toolbar under this id fails the cast in bind. This androidx type is the one
   * AppCompatActivity.setSupportActionBar accepts.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The field is typed Button despite its tv prefix, as is tvProCardUpgrade further down. The
   * views under both ids must be instances of the imported Button class.
   */
  @NonNull
  public final Button tvAddFriends;

  @NonNull
  public final TextView tvAppCode;

  @NonNull
  public final TextView tvAssociationTag;

  @NonNull
  public final TextView tvBattingStyle;

  @NonNull
  public final TextView tvBowlingStyle;

  @NonNull
  public final TextView tvChangeLanguage;

  @NonNull
  public final TextView tvCircleOverlayButton;

  @NonNull
  public final TextView tvClearData;

  @NonNull
  public final TextView tvCompletedProfile;

  @NonNull
  public final TextView tvConnectionDesc;

  @NonNull
  public final TextView tvConnectionTitle;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvFollowersCount;

  @NonNull
  public final TextView tvFollowingCount;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvGoProCardPrice1;

  @NonNull
  public final TextView tvGoProCardPrice2;

  @NonNull
  public final TextView tvGoProCardTitle;

  @NonNull
  public final TextView tvGoProCardUnit1;

  @NonNull
  public final TextView tvGoProCardUnit2;

  @NonNull
  public final TextView tvInningOfSubTitle;

  @NonNull
  public final TextView tvInningOfTitle;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvMyCricketProfile;

  @NonNull
  public final TextView tvMyProfile;

  @NonNull
  public final TextView tvNotiPref;

  @NonNull
  public final TextView tvOr;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvPin;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvPlayingRole;

  @NonNull
  public final TextView tvProCardDescription;

  /**
   * This is the second tv-prefixed field whose type is Button rather than TextView. The lookup in
   * bind casts the view under this id to Button.
   */
  @NonNull
  public final Button tvProCardUpgrade;

  @NonNull
  public final TextView tvProDesc;

  @NonNull
  public final TextView tvProLandingCardTitle;

  @NonNull
  public final TextView tvProfileViews;

  @NonNull
  public final TextView tvPurchaseHistory;

  @NonNull
  public final TextView tvQrPlayerName;

  @NonNull
  public final TextView tvQrPlayerRole;

  @NonNull
  public final TextView tvScanTagMessage;

  @NonNull
  public final TextView tvScanTagTitle;

  @NonNull
  public final TextView tvShareScanTag;

  @NonNull
  public final TextView tvSinceDate;

  @NonNull
  public final TextView tvTapToView;

  @NonNull
  public final TextView tvVerifyEmail;

  @NonNull
  public final TextView tvVersionName;

  /**
   * This is only a RelativeLayout container. No field in this binding has a WebView type.
   */
  @NonNull
  public final RelativeLayout webViewLayout;

  public ActivityUserProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnBecomePro, @NonNull Button btnGoPro,
      @NonNull TextView btnHistory, @NonNull Button btnProLanding, @NonNull Button btnRenew,
      @NonNull Button btnTopUpgrade, @NonNull CardView cardBecomePro,
      @NonNull RelativeLayout cardQrCode, @NonNull CheckBox cbDugout, @NonNull ImageView check,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull LinearLayout container,
      @NonNull AppCompatImageView imgBlurBackground, @NonNull CircleImageView imgPlayer,
      @NonNull ImageView imgPremiumIcon, @NonNull CircleImageView imgQrPlayer,
      @NonNull ImageView ivCamera, @NonNull AppCompatImageView ivDressingRoom,
      @NonNull SquaredImageView ivFullScreenTag, @NonNull AppCompatImageView ivNoConnections,
      @NonNull ImageView ivProTag, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout layGoProCardPrice, @NonNull LinearLayout layPin,
      @NonNull LinearLayout layProgress, @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RelativeLayout layoutcollapse, @NonNull LinearLayout lnrConnectionList,
      @NonNull LinearLayout lnrFollowSection, @NonNull LinearLayout lnrFollowers,
      @NonNull LinearLayout lnrFollowing, @NonNull LinearLayout lnrInningsList,
      @NonNull LinearLayout lnrProLanding, @NonNull LinearLayout lnrProLine,
      @NonNull LinearLayout lnrUserInfo, @NonNull LinearLayout lnrVerifyEmail,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBarProfile,
      @NonNull RelativeLayout rlQrUserImage, @NonNull RelativeLayout rlUserImage,
      @NonNull RelativeLayout rltConnection, @NonNull LinearLayout rltGoPro,
      @NonNull RelativeLayout rltInningsOf, @NonNull RelativeLayout rtlQrCode,
      @NonNull RecyclerView rvConnections, @NonNull RecyclerView rvSavedStories,
      @NonNull Toolbar toolbar, @NonNull Button tvAddFriends, @NonNull TextView tvAppCode,
      @NonNull TextView tvAssociationTag, @NonNull TextView tvBattingStyle,
      @NonNull TextView tvBowlingStyle, @NonNull TextView tvChangeLanguage,
      @NonNull TextView tvCircleOverlayButton, @NonNull TextView tvClearData,
      @NonNull TextView tvCompletedProfile, @NonNull TextView tvConnectionDesc,
      @NonNull TextView tvConnectionTitle, @NonNull TextView tvDeleteAccount,
      @NonNull TextView tvDob, @NonNull TextView tvEditProfile, @NonNull TextView tvEmail,
      @NonNull TextView tvFollowersCount, @NonNull TextView tvFollowingCount,
      @NonNull TextView tvGender, @NonNull TextView tvGoProCardPrice1,
      @NonNull TextView tvGoProCardPrice2, @NonNull TextView tvGoProCardTitle,
      @NonNull TextView tvGoProCardUnit1, @NonNull TextView tvGoProCardUnit2,
      @NonNull TextView tvInningOfSubTitle, @NonNull TextView tvInningOfTitle,
      @NonNull TextView tvLocation, @NonNull TextView tvLogout, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvMyCricketProfile, @NonNull TextView tvMyProfile,
      @NonNull TextView tvNotiPref, @NonNull TextView tvOr, @NonNull TextView tvPercentage,
      @NonNull TextView tvPin, @NonNull TextView tvPlayerName, @NonNull TextView tvPlayingRole,
      @NonNull TextView tvProCardDescription, @NonNull Button tvProCardUpgrade,
      @NonNull TextView tvProDesc, @NonNull TextView tvProLandingCardTitle,
      @NonNull TextView tvProfileViews, @NonNull TextView tvPurchaseHistory,
      @NonNull TextView tvQrPlayerName, @NonNull TextView tvQrPlayerRole,
      @NonNull TextView tvScanTagMessage, @NonNull TextView tvScanTagTitle,
      @NonNull TextView tvShareScanTag, @NonNull TextView tvSinceDate,
      @NonNull TextView tvTapToView, @NonNull TextView tvVerifyEmail,
      @NonNull TextView tvVersionName, @NonNull RelativeLayout webViewLayout) {
    // No copies are made and no checks are done. The binding keeps the very view objects it was
    // given, so any change made through a field appears in the displayed tree.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBecomePro = btnBecomePro;
    this.btnGoPro = btnGoPro;
    this.btnHistory = btnHistory;
    this.btnProLanding = btnProLanding;
    this.btnRenew = btnRenew;
    this.btnTopUpgrade = btnTopUpgrade;
    this.cardBecomePro = cardBecomePro;
    this.cardQrCode = cardQrCode;
    this.cbDugout = cbDugout;
    this.check = check;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgBlurBackground = imgBlurBackground;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.imgQrPlayer = imgQrPlayer;
    this.ivCamera = ivCamera;
    this.ivDressingRoom = ivDressingRoom;
    this.ivFullScreenTag = ivFullScreenTag;
    this.ivNoConnections = ivNoConnections;
    this.ivProTag = ivProTag;
    this.ivQrCode = ivQrCode;
    this.layGoProCardPrice = layGoProCardPrice;
    this.layPin = layPin;
    this.layProgress = layProgress;
    // The value stored here is the nested binding built in bind, not the raw View that bind found
    // under that id.
    this.layoutNoInternet = layoutNoInternet;
    this.layoutcollapse = layoutcollapse;
    this.lnrConnectionList = lnrConnectionList;
    this.lnrFollowSection = lnrFollowSection;
    this.lnrFollowers = lnrFollowers;
    this.lnrFollowing = lnrFollowing;
    this.lnrInningsList = lnrInningsList;
    this.lnrProLanding = lnrProLanding;
    this.lnrProLine = lnrProLine;
    this.lnrUserInfo = lnrUserInfo;
    this.lnrVerifyEmail = lnrVerifyEmail;
    this.nestedScrollView = nestedScrollView;
    this.progressBarProfile = progressBarProfile;
    this.rlQrUserImage = rlQrUserImage;
    this.rlUserImage = rlUserImage;
    this.rltConnection = rltConnection;
    this.rltGoPro = rltGoPro;
    this.rltInningsOf = rltInningsOf;
    this.rtlQrCode = rtlQrCode;
    this.rvConnections = rvConnections;
    this.rvSavedStories = rvSavedStories;
    this.toolbar = toolbar;
    this.tvAddFriends = tvAddFriends;
    this.tvAppCode = tvAppCode;
    this.tvAssociationTag = tvAssociationTag;
    this.tvBattingStyle = tvBattingStyle;
    this.tvBowlingStyle = tvBowlingStyle;
    this.tvChangeLanguage = tvChangeLanguage;
    this.tvCircleOverlayButton = tvCircleOverlayButton;
    this.tvClearData = tvClearData;
    this.tvCompletedProfile = tvCompletedProfile;
    this.tvConnectionDesc = tvConnectionDesc;
    this.tvConnectionTitle = tvConnectionTitle;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDob = tvDob;
    this.tvEditProfile = tvEditProfile;
    this.tvEmail = tvEmail;
    this.tvFollowersCount = tvFollowersCount;
    this.tvFollowingCount = tvFollowingCount;
    this.tvGender = tvGender;
    this.tvGoProCardPrice1 = tvGoProCardPrice1;
    this.tvGoProCardPrice2 = tvGoProCardPrice2;
    this.tvGoProCardTitle = tvGoProCardTitle;
    this.tvGoProCardUnit1 = tvGoProCardUnit1;
    this.tvGoProCardUnit2 = tvGoProCardUnit2;
    this.tvInningOfSubTitle = tvInningOfSubTitle;
    this.tvInningOfTitle = tvInningOfTitle;
    this.tvLocation = tvLocation;
    this.tvLogout = tvLogout;
    this.tvMobileNumber = tvMobileNumber;
    this.tvMyCricketProfile = tvMyCricketProfile;
    this.tvMyProfile = tvMyProfile;
    this.tvNotiPref = tvNotiPref;
    this.tvOr = tvOr;
    this.tvPercentage = tvPercentage;
    this.tvPin = tvPin;
    this.tvPlayerName = tvPlayerName;
    this.tvPlayingRole = tvPlayingRole;
    this.tvProCardDescription = tvProCardDescription;
    this.tvProCardUpgrade = tvProCardUpgrade;
    this.tvProDesc = tvProDesc;
    this.tvProLandingCardTitle = tvProLandingCardTitle;
    this.tvProfileViews = tvProfileViews;
    this.tvPurchaseHistory = tvPurchaseHistory;
    this.tvQrPlayerName = tvQrPlayerName;
    this.tvQrPlayerRole = tvQrPlayerRole;
    this.tvScanTagMessage = tvScanTagMessage;
    this.tvScanTagTitle = tvScanTagTitle;
    this.tvShareScanTag = tvShareScanTag;
    this.tvSinceDate = tvSinceDate;
    this.tvTapToView = tvTapToView;
    this.tvVerifyEmail = tvVerifyEmail;
    this.tvVersionName = tvVersionName;
    this.webViewLayout = webViewLayout;
  }

  /**
   * The return type is narrowed from ViewBinding's View to CoordinatorLayout, so callers get the
   * concrete root without a cast. Every call returns the same object.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This is the convenience form for when no parent exists. The root is inflated without any
   * parent layout params and is not attached anywhere.
   */
  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachToParent set to false. The flag must stay false
    // here, because the three-argument form calls parent.addView when the flag is true and would
    // then dereference null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The method always passes false to the inflater, even when attachToParent is true. That way
    // inflate returns the layout's own root rather than the parent, and bind needs that root. The
    // parent is still passed along so the inflater can build the root's layout params from it.
    View root = inflater.inflate(R.layout.activity_user_profile, parent, false);
    // Attaching is done by hand after inflation. The parent must be non-null whenever
    // attachToParent is true; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching. If bind throws for a missing id, the inflated tree has
    // therefore already been added to the parent and stays there.
    return bind(root);
  }

  /**
   * bind accepts any view tree that contains the ids and types this class expects, whichever way
   * that tree was built. It neither inflates nor attaches anything, and it returns only a fully
   * populated binding.
   */
  @NonNull
  public static ActivityUserProfileBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed. Each step writes id before searching, which keeps it in sync with the
    // current lookup.
    int id;
    // This is a labeled block. Any break jumps past the return to the exception at the end of the
    // method. The block itself ends in a return, so control never falls out of it normally.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView and returns the match cast to the declared local
      // type, or null when no view has that id. A view of a different type under the id raises
      // ClassCastException right here, not the missing-id exception.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      // The method stops at the first missing id, and later ids are not looked up. Only one
      // missing view is reported per call, even when several are absent; fixing that one and
      // running again may surface the next.
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBecomePro;
      Button btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
        break missingId;
      }

      id = R.id.btnGoPro;
      Button btnGoPro = ViewBindings.findChildViewById(rootView, id);
      if (btnGoPro == null) {
        break missingId;
      }

      id = R.id.btnHistory;
      // The cast target here is TextView, matching the field type rather than the btn prefix.
      TextView btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btnProLanding;
      Button btnProLanding = ViewBindings.findChildViewById(rootView, id);
      if (btnProLanding == null) {
        break missingId;
      }

      id = R.id.btnRenew;
      Button btnRenew = ViewBindings.findChildViewById(rootView, id);
      if (btnRenew == null) {
        break missingId;
      }

      id = R.id.btnTopUpgrade;
      Button btnTopUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (btnTopUpgrade == null) {
        break missingId;
      }

      id = R.id.cardBecomePro;
      CardView cardBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (cardBecomePro == null) {
        break missingId;
      }

      id = R.id.cardQrCode;
      RelativeLayout cardQrCode = ViewBindings.findChildViewById(rootView, id);
      if (cardQrCode == null) {
        break missingId;
      }

      id = R.id.cbDugout;
      CheckBox cbDugout = ViewBindings.findChildViewById(rootView, id);
      if (cbDugout == null) {
        break missingId;
      }

      id = R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgBlurBackground;
      AppCompatImageView imgBlurBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBlurBackground == null) {
        break missingId;
      }

      // This lookup casts to CircleImageView. A plain ImageView under this id fails the cast
      // unless it is an instance of that class.
      id = R.id.imgPlayer;
      CircleImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.imgPremiumIcon;
      ImageView imgPremiumIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPremiumIcon == null) {
        break missingId;
      }

      id = R.id.imgQrPlayer;
      CircleImageView imgQrPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgQrPlayer == null) {
        break missingId;
      }

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivDressingRoom;
      AppCompatImageView ivDressingRoom = ViewBindings.findChildViewById(rootView, id);
      if (ivDressingRoom == null) {
        break missingId;
      }

      id = R.id.ivFullScreenTag;
      SquaredImageView ivFullScreenTag = ViewBindings.findChildViewById(rootView, id);
      if (ivFullScreenTag == null) {
        break missingId;
      }

      id = R.id.ivNoConnections;
      AppCompatImageView ivNoConnections = ViewBindings.findChildViewById(rootView, id);
      if (ivNoConnections == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      ImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layGoProCardPrice;
      LinearLayout layGoProCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (layGoProCardPrice == null) {
        break missingId;
      }

      id = R.id.layPin;
      LinearLayout layPin = ViewBindings.findChildViewById(rootView, id);
      if (layPin == null) {
        break missingId;
      }

      id = R.id.layProgress;
      LinearLayout layProgress = ViewBindings.findChildViewById(rootView, id);
      if (layProgress == null) {
        break missingId;
      }

      // This view is looked up as a plain View because the field type is a binding, not a view.
      // The null check still runs first, so a missing layoutNoInternet view is reported by this
      // class's own exception, naming the layoutNoInternet id.
      id = R.id.layoutNoInternet;
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // RawNoInternetConnectionBinding.bind runs on the found view before the remaining lookups
      // continue. Anything that call throws is not caught here and propagates out of this bind
      // unchanged. The local binding_layoutNoInternet, not the View, is what reaches the
      // constructor.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.layoutcollapse;
      RelativeLayout layoutcollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutcollapse == null) {
        break missingId;
      }

      id = R.id.lnrConnectionList;
      LinearLayout lnrConnectionList = ViewBindings.findChildViewById(rootView, id);
      if (lnrConnectionList == null) {
        break missingId;
      }

      id = R.id.lnrFollowSection;
      LinearLayout lnrFollowSection = ViewBindings.findChildViewById(rootView, id);
      if (lnrFollowSection == null) {
        break missingId;
      }

      id = R.id.lnrFollowers;
      LinearLayout lnrFollowers = ViewBindings.findChildViewById(rootView, id);
      if (lnrFollowers == null) {
        break missingId;
      }

      id = R.id.lnrFollowing;
      LinearLayout lnrFollowing = ViewBindings.findChildViewById(rootView, id);
      if (lnrFollowing == null) {
        break missingId;
      }

      id = R.id.lnrInningsList;
      LinearLayout lnrInningsList = ViewBindings.findChildViewById(rootView, id);
      if (lnrInningsList == null) {
        break missingId;
      }

      id = R.id.lnrProLanding;
      LinearLayout lnrProLanding = ViewBindings.findChildViewById(rootView, id);
      if (lnrProLanding == null) {
        break missingId;
      }

      id = R.id.lnrProLine;
      LinearLayout lnrProLine = ViewBindings.findChildViewById(rootView, id);
      if (lnrProLine == null) {
        break missingId;
      }

      id = R.id.lnrUserInfo;
      LinearLayout lnrUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrUserInfo == null) {
        break missingId;
      }

      id = R.id.lnrVerifyEmail;
      LinearLayout lnrVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (lnrVerifyEmail == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBarProfile;
      ProgressBar progressBarProfile = ViewBindings.findChildViewById(rootView, id);
      if (progressBarProfile == null) {
        break missingId;
      }

      id = R.id.rlQrUserImage;
      RelativeLayout rlQrUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlQrUserImage == null) {
        break missingId;
      }

      id = R.id.rlUserImage;
      RelativeLayout rlUserImage = ViewBindings.findChildViewById(rootView, id);
      if (rlUserImage == null) {
        break missingId;
      }

      id = R.id.rltConnection;
      RelativeLayout rltConnection = ViewBindings.findChildViewById(rootView, id);
      if (rltConnection == null) {
        break missingId;
      }

      // The cast here is to LinearLayout, matching the field rather than the rlt prefix shared
      // with the RelativeLayout lookups around it.
      id = R.id.rltGoPro;
      LinearLayout rltGoPro = ViewBindings.findChildViewById(rootView, id);
      if (rltGoPro == null) {
        break missingId;
      }

      id = R.id.rltInningsOf;
      RelativeLayout rltInningsOf = ViewBindings.findChildViewById(rootView, id);
      if (rltInningsOf == null) {
        break missingId;
      }

      id = R.id.rtlQrCode;
      RelativeLayout rtlQrCode = ViewBindings.findChildViewById(rootView, id);
      if (rtlQrCode == null) {
        break missingId;
      }

      id = R.id.rvConnections;
      RecyclerView rvConnections = ViewBindings.findChildViewById(rootView, id);
      if (rvConnections == null) {
        break missingId;
      }

      id = R.id.rvSavedStories;
      RecyclerView rvSavedStories = ViewBindings.findChildViewById(rootView, id);
      if (rvSavedStories == null) {
        break missingId;
      }

      // The local Toolbar type resolves to the androidx.appcompat import, so this lookup casts to
      // that class.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This lookup casts to the imported Button class, although the id carries a tv prefix.
      id = R.id.tvAddFriends;
      Button tvAddFriends = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFriends == null) {
        break missingId;
      }

      id = R.id.tvAppCode;
      TextView tvAppCode = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCode == null) {
        break missingId;
      }

      id = R.id.tvAssociationTag;
      TextView tvAssociationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTag == null) {
        break missingId;
      }

      id = R.id.tvBattingStyle;
      TextView tvBattingStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBattingStyle == null) {
        break missingId;
      }

      id = R.id.tvBowlingStyle;
      TextView tvBowlingStyle = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingStyle == null) {
        break missingId;
      }

      id = R.id.tvChangeLanguage;
      TextView tvChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLanguage == null) {
        break missingId;
      }

      id = R.id.tvCircleOverlayButton;
      TextView tvCircleOverlayButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleOverlayButton == null) {
        break missingId;
      }

      id = R.id.tvClearData;
      TextView tvClearData = ViewBindings.findChildViewById(rootView, id);
      if (tvClearData == null) {
        break missingId;
      }

      id = R.id.tvCompletedProfile;
      TextView tvCompletedProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvCompletedProfile == null) {
        break missingId;
      }

      id = R.id.tvConnectionDesc;
      TextView tvConnectionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionDesc == null) {
        break missingId;
      }

      id = R.id.tvConnectionTitle;
      TextView tvConnectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectionTitle == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvDob;
      TextView tvDob = ViewBindings.findChildViewById(rootView, id);
      if (tvDob == null) {
        break missingId;
      }

      id = R.id.tvEditProfile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvFollowersCount;
      TextView tvFollowersCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersCount == null) {
        break missingId;
      }

      id = R.id.tvFollowingCount;
      TextView tvFollowingCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingCount == null) {
        break missingId;
      }

      id = R.id.tvGender;
      TextView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.tvGoProCardPrice1;
      TextView tvGoProCardPrice1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardPrice1 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardPrice2;
      TextView tvGoProCardPrice2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardPrice2 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardTitle;
      TextView tvGoProCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardTitle == null) {
        break missingId;
      }

      id = R.id.tvGoProCardUnit1;
      TextView tvGoProCardUnit1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardUnit1 == null) {
        break missingId;
      }

      id = R.id.tvGoProCardUnit2;
      TextView tvGoProCardUnit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGoProCardUnit2 == null) {
        break missingId;
      }

      id = R.id.tvInningOfSubTitle;
      TextView tvInningOfSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInningOfSubTitle == null) {
        break missingId;
      }

      id = R.id.tvInningOfTitle;
      TextView tvInningOfTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInningOfTitle == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvMyCricketProfile;
      TextView tvMyCricketProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCricketProfile == null) {
        break missingId;
      }

      id = R.id.tvMyProfile;
      TextView tvMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvMyProfile == null) {
        break missingId;
      }

      id = R.id.tvNotiPref;
      TextView tvNotiPref = ViewBindings.findChildViewById(rootView, id);
      if (tvNotiPref == null) {
        break missingId;
      }

      id = R.id.tvOr;
      TextView tvOr = ViewBindings.findChildViewById(rootView, id);
      if (tvOr == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvPin;
      TextView tvPin = ViewBindings.findChildViewById(rootView, id);
      if (tvPin == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvPlayingRole;
      TextView tvPlayingRole = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingRole == null) {
        break missingId;
      }

      id = R.id.tvProCardDescription;
      TextView tvProCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProCardDescription == null) {
        break missingId;
      }

      // This is the second tv-prefixed lookup that casts to Button instead of TextView.
      id = R.id.tvProCardUpgrade;
      Button tvProCardUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvProCardUpgrade == null) {
        break missingId;
      }

      id = R.id.tvProDesc;
      TextView tvProDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProDesc == null) {
        break missingId;
      }

      id = R.id.tvProLandingCardTitle;
      TextView tvProLandingCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProLandingCardTitle == null) {
        break missingId;
      }

      id = R.id.tvProfileViews;
      TextView tvProfileViews = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileViews == null) {
        break missingId;
      }

      id = R.id.tvPurchaseHistory;
      TextView tvPurchaseHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseHistory == null) {
        break missingId;
      }

      id = R.id.tvQrPlayerName;
      TextView tvQrPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvQrPlayerName == null) {
        break missingId;
      }

      id = R.id.tvQrPlayerRole;
      TextView tvQrPlayerRole = ViewBindings.findChildViewById(rootView, id);
      if (tvQrPlayerRole == null) {
        break missingId;
      }

      id = R.id.tvScanTagMessage;
      TextView tvScanTagMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagMessage == null) {
        break missingId;
      }

      id = R.id.tvScanTagTitle;
      TextView tvScanTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScanTagTitle == null) {
        break missingId;
      }

      id = R.id.tvShareScanTag;
      TextView tvShareScanTag = ViewBindings.findChildViewById(rootView, id);
      if (tvShareScanTag == null) {
        break missingId;
      }

      id = R.id.tvSinceDate;
      TextView tvSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceDate == null) {
        break missingId;
      }

      id = R.id.tvTapToView;
      TextView tvTapToView = ViewBindings.findChildViewById(rootView, id);
      if (tvTapToView == null) {
        break missingId;
      }

      id = R.id.tvVerifyEmail;
      TextView tvVerifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyEmail == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the return below means every earlier id was found with
      // the expected type.
      id = R.id.webViewLayout;
      RelativeLayout webViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLayout == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all the child lookups, so a root of the
      // wrong class fails with ClassCastException even when every id was present. The argument
      // order mirrors the constructor's parameter list, and the nested binding takes the place of
      // the layoutNoInternet view.
      return new ActivityUserProfileBinding((CoordinatorLayout) rootView, appBarLayout,
          btnBecomePro, btnGoPro, btnHistory, btnProLanding, btnRenew, btnTopUpgrade, cardBecomePro,
          cardQrCode, cbDugout, check, collapsingToolbar, container, imgBlurBackground, imgPlayer,
          imgPremiumIcon, imgQrPlayer, ivCamera, ivDressingRoom, ivFullScreenTag, ivNoConnections,
          ivProTag, ivQrCode, layGoProCardPrice, layPin, layProgress, binding_layoutNoInternet,
          layoutcollapse, lnrConnectionList, lnrFollowSection, lnrFollowers, lnrFollowing,
          lnrInningsList, lnrProLanding, lnrProLine, lnrUserInfo, lnrVerifyEmail, nestedScrollView,
          progressBarProfile, rlQrUserImage, rlUserImage, rltConnection, rltGoPro, rltInningsOf,
          rtlQrCode, rvConnections, rvSavedStories, toolbar, tvAddFriends, tvAppCode,
          tvAssociationTag, tvBattingStyle, tvBowlingStyle, tvChangeLanguage, tvCircleOverlayButton,
          tvClearData, tvCompletedProfile, tvConnectionDesc, tvConnectionTitle, tvDeleteAccount,
          tvDob, tvEditProfile, tvEmail, tvFollowersCount, tvFollowingCount, tvGender,
          tvGoProCardPrice1, tvGoProCardPrice2, tvGoProCardTitle, tvGoProCardUnit1,
          tvGoProCardUnit2, tvInningOfSubTitle, tvInningOfTitle, tvLocation, tvLogout,
          tvMobileNumber, tvMyCricketProfile, tvMyProfile, tvNotiPref, tvOr, tvPercentage, tvPin,
          tvPlayerName, tvPlayingRole, tvProCardDescription, tvProCardUpgrade, tvProDesc,
          tvProLandingCardTitle, tvProfileViews, tvPurchaseHistory, tvQrPlayerName, tvQrPlayerRole,
          tvScanTagMessage, tvScanTagTitle, tvShareScanTag, tvSinceDate, tvTapToView, tvVerifyEmail,
          tvVersionName, webViewLayout);
    }
    // This line is reached only through a break, so id is the resource id of the first lookup that
    // returned null. getResourceName turns it into a readable name of the form package:id/entry.
    // For example, if tvPin is absent but every earlier id is present, id equals R.id.tvPin and
    // the name ends in id/tvPin.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException instead of returning null, so bind never
    // hands back a partly filled binding. The message is the fixed prefix followed by the resource
    // name, for example "Missing required view with ID: package:id/tvPin" when tvPin is the first
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
