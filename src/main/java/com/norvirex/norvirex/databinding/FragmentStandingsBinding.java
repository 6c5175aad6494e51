/*
 * Binds the fragment_standings layout to typed view fields, so callers reach each widget directly
 * instead of looking it up again. A caller either inflates the layout through inflate, which
 * passes the new tree to bind, or passes an existing tree straight to bind. bind resolves every
 * required child by resource ID in a fixed order. It wraps four included sub-layouts in their own
 * binding objects and builds one instance with all fields final. The first absent view stops the
 * bind with an exception naming that ID, so a binding is never returned half filled.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Each field is assigned once in the constructor and never changes. Only bind checks that every
 * view exists before construction; the constructor itself accepts whatever it is given.
 */
public final class FragmentStandingsBinding implements ViewBinding {
  /**
   * This is the top of the view tree and the value getRoot returns. It is the same object as
   * nestedScrollView, because bind casts the root once and passes it for both parameters.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnNRRCalculate;

  @NonNull
  public final CardView cardPromotionalBanner;

  @NonNull
  public final AppCompatImageView imgMiddleAdBanner;

  @NonNull
  public final AppCompatImageView ivCloseMiddleAdView;

  @NonNull
  public final LinearLayout layBonus;

  @NonNull
  public final FrameLayout layContainer;

  @NonNull
  public final LinearLayout layNrrKink;

  @NonNull
  public final LinearLayout lnrBonusDetails;

  /**
   * This field is not found by ID: bind fills it with the root view itself, so it and rootView
   * always refer to one view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout primingContainer;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rtlContent;

  @NonNull
  public final RelativeLayout rtlData;

  @NonNull
  public final RecyclerView rvStandings;

  @NonNull
  public final Switch switchBonusPoint;

  @NonNull
  public final TextView tvBonusDetail;

  @NonNull
  public final TextView tvBonusHeader;

  @NonNull
  public final TextView tvMiddleAdTimer;

  @NonNull
  public final TextView tvNrrCalculation;

  @NonNull
  public final TextView tvShowMore;

  /**
   * This holds the binding object of an included sub-layout, not the raw included view. The views
   * inside the include are reached through that binding's own fields.
   */
  @NonNull
  public final RawAdHolderBinding viewAd;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewLock;

  @NonNull
  public final RawProPrivilegeBinding viewProPrivilege;

  /**
   * The constructor does no null or type checks; the guarantee that every argument was found comes
   * from bind.
   */
  public FragmentStandingsBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnNRRCalculate, @NonNull CardView cardPromotionalBanner,
      @NonNull AppCompatImageView imgMiddleAdBanner, @NonNull AppCompatImageView ivCloseMiddleAdView,
      @NonNull LinearLayout layBonus, @NonNull FrameLayout layContainer,
      @NonNull LinearLayout layNrrKink, @NonNull LinearLayout lnrBonusDetails,
      @NonNull NestedScrollView nestedScrollView, @NonNull LinearLayout primingContainer,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rtlContent,
      @NonNull RelativeLayout rtlData, @NonNull RecyclerView rvStandings,
      @NonNull Switch switchBonusPoint, @NonNull TextView tvBonusDetail,
      @NonNull TextView tvBonusHeader, @NonNull TextView tvMiddleAdTimer,
      @NonNull TextView tvNrrCalculation, @NonNull TextView tvShowMore,
      @NonNull RawAdHolderBinding viewAd, @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull RawLockInsightCardOverlayBinding viewLock,
      @NonNull RawProPrivilegeBinding viewProPrivilege) {
    this.rootView = rootView;
    this.btnNRRCalculate = btnNRRCalculate;
    this.cardPromotionalBanner = cardPromotionalBanner;
    this.imgMiddleAdBanner = imgMiddleAdBanner;
    this.ivCloseMiddleAdView = ivCloseMiddleAdView;
    this.layBonus = layBonus;
    this.layContainer = layContainer;
    this.layNrrKink = layNrrKink;
    this.lnrBonusDetails = lnrBonusDetails;
    this.nestedScrollView = nestedScrollView;
    this.primingContainer = primingContainer;
    this.progressBar = progressBar;
    this.rtlContent = rtlContent;
    this.rtlData = rtlData;
    this.rvStandings = rvStandings;
    this.switchBonusPoint = switchBonusPoint;
    this.tvBonusDetail = tvBonusDetail;
    this.tvBonusHeader = tvBonusHeader;
    this.tvMiddleAdTimer = tvMiddleAdTimer;
    this.tvNrrCalculation = tvNrrCalculation;
    this.tvShowMore = tvShowMore;
    this.viewAd = viewAd;
    this.viewEmpty = viewEmpty;
    this.viewLock = viewLock;
    this.viewProPrivilege = viewProPrivilege;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but with a real parent lets the inflater build layout
    // params from the parent, while attaching is left to the next step.
    View root = inflater.inflate(R.layout.fragment_standings, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStandingsBinding bind(@NonNull View rootView) {
    // id always holds the last ID tried, so after a break it names exactly the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error code below. Reaching the
    // return inside the block means every required view was found.
    missingId: {
      id = R.id.btnNRRCalculate;
      // findChildViewById searches the descendants of rootView and returns null when the ID is
      // absent. Its generic result is cast to the variable's type, so a view of another class
      // carrying this ID would fail here with a ClassCastException.
      Button btnNRRCalculate = ViewBindings.findChildViewById(rootView, id);
      if (btnNRRCalculate == null) {
        break missingId;
      }

      id = R.id.cardPromotionalBanner;
      CardView cardPromotionalBanner = ViewBindings.findChildViewById(rootView, id);
      if (cardPromotionalBanner == null) {
        break missingId;
      }

      id = R.id.imgMiddleAdBanner;
      AppCompatImageView imgMiddleAdBanner = ViewBindings.findChildViewById(rootView, id);
      if (imgMiddleAdBanner == null) {
        break missingId;
      }

      id = R.id.ivCloseMiddleAdView;
      AppCompatImageView ivCloseMiddleAdView = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseMiddleAdView == null) {
        break missingId;
      }

      id = R.id.layBonus;
      LinearLayout layBonus = ViewBindings.findChildViewById(rootView, id);
      if (layBonus == null) {
        break missingId;
      }

      id = R.id.layContainer;
      FrameLayout layContainer = ViewBindings.findChildViewById(rootView, id);
      if (layContainer == null) {
        break missingId;
      }

      id = R.id.layNrrKink;
      LinearLayout layNrrKink = ViewBindings.findChildViewById(rootView, id);
      if (layNrrKink == null) {
        break missingId;
      }

      id = R.id.lnrBonusDetails;
      LinearLayout lnrBonusDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrBonusDetails == null) {
        break missingId;
      }

      // The root itself fills this field, so there is no lookup and no null check. If the inflated
      // root is not a NestedScrollView, this cast throws a ClassCastException before the remaining
      // lookups run.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.primingContainer;
      LinearLayout primingContainer = ViewBindings.findChildViewById(rootView, id);
      if (primingContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rtlContent;
      RelativeLayout rtlContent = ViewBindings.findChildViewById(rootView, id);
      if (rtlContent == null) {
        break missingId;
      }

      id = R.id.rtlData;
      RelativeLayout rtlData = ViewBindings.findChildViewById(rootView, id);
      if (rtlData == null) {
        break missingId;
      }

      id = R.id.rvStandings;
      RecyclerView rvStandings = ViewBindings.findChildViewById(rootView, id);
      if (rvStandings == null) {
        break missingId;
      }

      id = R.id.switchBonusPoint;
      Switch switchBonusPoint = ViewBindings.findChildViewById(rootView, id);
      if (switchBonusPoint == null) {
        break missingId;
      }

      id = R.id.tvBonusDetail;
      TextView tvBonusDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusDetail == null) {
        break missingId;
      }

      id = R.id.tvBonusHeader;
      TextView tvBonusHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBonusHeader == null) {
        break missingId;
      }

      id = R.id.tvMiddleAdTimer;
      TextView tvMiddleAdTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvMiddleAdTimer == null) {
        break missingId;
      }

      id = R.id.tvNrrCalculation;
      TextView tvNrrCalculation = ViewBindings.findChildViewById(rootView, id);
      if (tvNrrCalculation == null) {
        break missingId;
      }

      id = R.id.tvShowMore;
      TextView tvShowMore = ViewBindings.findChildViewById(rootView, id);
      if (tvShowMore == null) {
        break missingId;
      }

      id = R.id.viewAd;
      // An included layout is first found as a plain View, then handed to its binding class's
      // bind, which resolves the views inside the include.
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      RawAdHolderBinding binding_viewAd = RawAdHolderBinding.bind(viewAd);

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewLock;
      View viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewLock = RawLockInsightCardOverlayBinding.bind(viewLock);

      id = R.id.viewProPrivilege;
      View viewProPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewProPrivilege == null) {
        break missingId;
      }
      RawProPrivilegeBinding binding_viewProPrivilege = RawProPrivilegeBinding.bind(viewProPrivilege);

      // The argument order must match the constructor's parameter order. Several parameters share
      // a type (five TextViews, four LinearLayouts), so swapped arguments would still compile but
      // bind the wrong views.
      return new FragmentStandingsBinding((NestedScrollView) rootView, btnNRRCalculate,
          cardPromotionalBanner, imgMiddleAdBanner, ivCloseMiddleAdView, layBonus, layContainer,
          layNrrKink, lnrBonusDetails, nestedScrollView, primingContainer, progressBar,
          rtlContent, rtlData, rvStandings, switchBonusPoint, tvBonusDetail, tvBonusHeader,
          tvMiddleAdTimer, tvNrrCalculation, tvShowMore, binding_viewAd, binding_viewEmpty,
          binding_viewLock, binding_viewProPrivilege);
    }
    // For example, if tvShowMore is absent, every earlier check passed and id still holds
    // R.id.tvShowMore. getResourceName then turns it into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
