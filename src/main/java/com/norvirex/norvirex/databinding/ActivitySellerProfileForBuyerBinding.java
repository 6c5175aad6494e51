/*
 * Holds typed references to the views of the activity_seller_profile_for_buyer layout, so callers
 * reach each child through a field instead of looking it up by id. Either inflate overload builds
 * the view tree and hands its root to bind. bind can also be called on a tree inflated elsewhere.
 * It finds each required child by id in a fixed order and passes them all to the constructor.
 * Every field is final and set once, and if any of the 25 looked-up views is absent, bind throws
 * rather than returning a partial binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivitySellerProfileForBuyerBinding {
  /**
   * The layout's top-level view, which bind casts to CoordinatorLayout; getRoot hands it out so
   * the caller can show or attach the whole tree.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnStartSelling;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final CircleImageView imgPlayer;

  @NonNull
  public final ImageView imgPremiumIcon;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final ImageView ivProTag;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final LinearLayout layoutActiveSince;

  @NonNull
  public final LinearLayout layoutLocation;

  /**
   * This is a nested binding for an included layout, not a plain view, so the included layout's
   * children are reached through its fields.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout layoutcollapse;

  @NonNull
  public final LinearLayout lnrNoPost;

  @NonNull
  public final LinearLayout lnrSellerInfo;

  @NonNull
  public final RelativeLayout rltMyPost;

  @NonNull
  public final RecyclerView rvMyPost;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAssociationTag;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMyPostSeeAll;

  @NonNull
  public final TextView tvMyPostTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoPostMsg;

  @NonNull
  public final TextView tvSinceDate;

  public ActivitySellerProfileForBuyerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnStartSelling,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull NestedScrollView container,
      @NonNull CircleImageView imgPlayer, @NonNull ImageView imgPremiumIcon,
      @NonNull ImageView ivCamera, @NonNull ImageView ivProTag, @NonNull LinearLayout layCenter,
      @NonNull LinearLayout layoutActiveSince, @NonNull LinearLayout layoutLocation,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RelativeLayout layoutcollapse, @NonNull LinearLayout lnrNoPost,
      @NonNull LinearLayout lnrSellerInfo, @NonNull RelativeLayout rltMyPost,
      @NonNull RecyclerView rvMyPost, @NonNull Toolbar toolbar, @NonNull TextView tvAssociationTag,
      @NonNull TextView tvLocation, @NonNull TextView tvMyPostSeeAll,
      @NonNull TextView tvMyPostTitle, @NonNull TextView tvName, @NonNull TextView tvNoPostMsg,
      @NonNull TextView tvSinceDate) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnStartSelling = btnStartSelling;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgPlayer = imgPlayer;
    this.imgPremiumIcon = imgPremiumIcon;
    this.ivCamera = ivCamera;
    this.ivProTag = ivProTag;
    this.layCenter = layCenter;
    this.layoutActiveSince = layoutActiveSince;
    this.layoutLocation = layoutLocation;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutcollapse = layoutcollapse;
    this.lnrNoPost = lnrNoPost;
    this.lnrSellerInfo = lnrSellerInfo;
    this.rltMyPost = rltMyPost;
    this.rvMyPost = rvMyPost;
    this.toolbar = toolbar;
    this.tvAssociationTag = tvAssociationTag;
    this.tvLocation = tvLocation;
    this.tvMyPostSeeAll = tvMyPostSeeAll;
    this.tvMyPostTitle = tvMyPostTitle;
    this.tvName = tvName;
    this.tvNoPostMsg = tvNoPostMsg;
    this.tvSinceDate = tvSinceDate;
  }

  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySellerProfileForBuyerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_ attributes only take effect once it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySellerProfileForBuyerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // from the XML while leaving attachment to the next step. It also makes inflate return the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_seller_profile_for_buyer, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView raises a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a view is missing, the exception is thrown
    // with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySellerProfileForBuyerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break, id names exactly the view that
    // was not found, and every view before it was found.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches, which is what each check below tests for.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnStartSelling;
      Button btnStartSelling = ViewBindings.findChildViewById(rootView, id);
      if (btnStartSelling == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      NestedScrollView container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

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

      id = R.id.ivCamera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.ivProTag;
      ImageView ivProTag = ViewBindings.findChildViewById(rootView, id);
      if (ivProTag == null) {
        break missingId;
      }

      id = R.id.layCenter;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
        break missingId;
      }

      id = R.id.layoutActiveSince;
      LinearLayout layoutActiveSince = ViewBindings.findChildViewById(rootView, id);
      if (layoutActiveSince == null) {
        break missingId;
      }

      id = R.id.layoutLocation;
      LinearLayout layoutLocation = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocation == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // The include's root is fetched as a plain View because its type is decided by the included
      // layout, not this one.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // The included layout's own children are bound from that view, and this nested binding, not
      // the raw view, is what the constructor receives.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.layoutcollapse;
      RelativeLayout layoutcollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutcollapse == null) {
        break missingId;
      }

      id = R.id.lnrNoPost;
      LinearLayout lnrNoPost = ViewBindings.findChildViewById(rootView, id);
      if (lnrNoPost == null) {
        break missingId;
      }

      id = R.id.lnrSellerInfo;
      LinearLayout lnrSellerInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrSellerInfo == null) {
        break missingId;
      }

      id = R.id.rltMyPost;
      RelativeLayout rltMyPost = ViewBindings.findChildViewById(rootView, id);
      if (rltMyPost == null) {
        break missingId;
      }

      id = R.id.rvMyPost;
      RecyclerView rvMyPost = ViewBindings.findChildViewById(rootView, id);
      if (rvMyPost == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAssociationTag;
      TextView tvAssociationTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAssociationTag == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvMyPostSeeAll;
      TextView tvMyPostSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostSeeAll == null) {
        break missingId;
      }

      id = R.id.tvMyPostTitle;
      TextView tvMyPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyPostTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoPostMsg;
      TextView tvNoPostMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNoPostMsg == null) {
        break missingId;
      }

      id = R.id.tvSinceDate;
      TextView tvSinceDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSinceDate == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeed. The cast requires the layout's top-level view to
      // be a CoordinatorLayout; any other root type fails here with a ClassCastException.
      return new ActivitySellerProfileForBuyerBinding((CoordinatorLayout) rootView, appBarLayout,
          btnStartSelling, collapsingToolbar, container, imgPlayer, imgPremiumIcon, ivCamera,
          ivProTag, layCenter, layoutActiveSince, layoutLocation, binding_layoutNoInternet,
          layoutcollapse, lnrNoPost, lnrSellerInfo, rltMyPost, rvMyPost, toolbar, tvAssociationTag,
          tvLocation, tvMyPostSeeAll, tvMyPostTitle, tvName, tvNoPostMsg, tvSinceDate);
    }
    // Example: if tvName is absent, the 22 lookups before it succeed, id holds R.id.tvName, and
    // getResourceName yields a name in package:id/tvName form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a mismatch between the layout and this binding show up when binding, not
    // later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
