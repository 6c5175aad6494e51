/*
 * Maps an inflated fragment_pro_club tree onto twenty-one final fields plus its CoordinatorLayout
 * root, one field being a nested binding for the included empty view. Both inflate overloads build
 * the tree and pass it to bind. bind searches each id in field order, stops at the first missing
 * one and throws with its resource name, or else passes every reference by position to the private
 * constructor. The binding stores nothing beyond these references, which stay tied to the tree the
 * caller holds.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.nambimobile.widgets.efab.FabOption;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of fragment_pro_club that its screen looks up.
 */
public final class FragmentProClubBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnLetStart;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final LinearLayout lnrAddPost;

  @NonNull
  public final FloatingActionButton fabAddPost;

  @NonNull
  public final ImageView ivFilter;

  @NonNull
  public final TextView tvFilterText;

  @NonNull
  public final TextView tvFilterClear;

  @NonNull
  public final FabOption fabMyPost;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Holds the binding built from the included empty view, not the view itself.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Typed only as View, so bind accepts any view class with this id, and callers must cast to
   * reach anything more specific.
   */
  @NonNull
  public final View expandableFab;

  @NonNull
  public final TextView tvProClub;

  @NonNull
  public final RelativeLayout rtlProClubIntro;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final TextView tvProClubIntroDescription;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final LinearLayout lnrWelcomeToProClub;

  @NonNull
  public final TextView tvWelcomeTo;

  /**
   * Typed as plain View like expandableFab, so no class check is made when it is looked up.
   */
  @NonNull
  public final View expandableFabLayout;

  /**
   * Arguments are bound by position: five TextViews, three LinearLayouts and two RelativeLayouts
   * share types, so swapping two of the same type in the bind call compiles but wires the wrong
   * views.
   */
  private FragmentProClubBinding(@NonNull CoordinatorLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Button btnLetStart, @NonNull SwipeRefreshLayout swipeLayout, @NonNull LinearLayout lnrAddPost, @NonNull FloatingActionButton fabAddPost, @NonNull ImageView ivFilter, @NonNull TextView tvFilterText, @NonNull TextView tvFilterClear, @NonNull FabOption fabMyPost, @NonNull ProgressBar progressBar, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull View expandableFab, @NonNull TextView tvProClub, @NonNull RelativeLayout rtlProClubIntro, @NonNull LinearLayout layHeader, @NonNull RelativeLayout mainContent, @NonNull TextView tvProClubIntroDescription, @NonNull AppCompatImageView imgBg, @NonNull LinearLayout lnrWelcomeToProClub, @NonNull TextView tvWelcomeTo, @NonNull View expandableFabLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.btnLetStart = btnLetStart;
    this.swipeLayout = swipeLayout;
    this.lnrAddPost = lnrAddPost;
    this.fabAddPost = fabAddPost;
    this.ivFilter = ivFilter;
    this.tvFilterText = tvFilterText;
    this.tvFilterClear = tvFilterClear;
    this.fabMyPost = fabMyPost;
    this.progressBar = progressBar;
    this.viewEmpty = viewEmpty;
    this.expandableFab = expandableFab;
    this.tvProClub = tvProClub;
    this.rtlProClubIntro = rtlProClubIntro;
    this.layHeader = layHeader;
    this.mainContent = mainContent;
    this.tvProClubIntroDescription = tvProClubIntroDescription;
    this.imgBg = imgBg;
    this.lnrWelcomeToProClub = lnrWelcomeToProClub;
    this.tvWelcomeTo = tvWelcomeTo;
    this.expandableFabLayout = expandableFabLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is not attached and its layout params are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that LayoutInflater returns the new root rather than the parent; the
    // root is added afterwards only when asked.
    View root = inflater.inflate(R.layout.fragment_pro_club, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProClubBinding bind(@NonNull View rootView) {
    // Declared before the labelled block so that, after a break, it still holds the id whose
    // lookup returned null.
    int id;
    missingId: {
      // Each search covers the views below rootView and yields null when the id is absent. A match
      // of the wrong class throws ClassCastException at the assignment instead of taking the
      // missing-id path.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnLetStart;
      Button btnLetStart = ViewBindings.findChildViewById(rootView, id);
      if (btnLetStart == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.lnrAddPost;
      LinearLayout lnrAddPost = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddPost == null) {
        break missingId;
      }

      id = R.id.fabAddPost;
      FloatingActionButton fabAddPost = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPost == null) {
        break missingId;
      }

      id = R.id.ivFilter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = R.id.tvFilterText;
      TextView tvFilterText = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterText == null) {
        break missingId;
      }

      id = R.id.tvFilterClear;
      TextView tvFilterClear = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterClear == null) {
        break missingId;
      }

      id = R.id.fabMyPost;
      FabOption fabMyPost = ViewBindings.findChildViewById(rootView, id);
      if (fabMyPost == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Runs before the ten later lookups, so any exception from this nested bind leaves those ids
      // unchecked.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.expandableFab;
      // Inferred as View, so this lookup fails only when the id is absent, never on class.
      View expandableFab = ViewBindings.findChildViewById(rootView, id);
      if (expandableFab == null) {
        break missingId;
      }

      id = R.id.tvProClub;
      TextView tvProClub = ViewBindings.findChildViewById(rootView, id);
      if (tvProClub == null) {
        break missingId;
      }

      id = R.id.rtlProClubIntro;
      RelativeLayout rtlProClubIntro = ViewBindings.findChildViewById(rootView, id);
      if (rtlProClubIntro == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.mainContent;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tvProClubIntroDescription;
      TextView tvProClubIntroDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProClubIntroDescription == null) {
        break missingId;
      }

      id = R.id.imgBg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.lnrWelcomeToProClub;
      LinearLayout lnrWelcomeToProClub = ViewBindings.findChildViewById(rootView, id);
      if (lnrWelcomeToProClub == null) {
        break missingId;
      }

      id = R.id.tvWelcomeTo;
      TextView tvWelcomeTo = ViewBindings.findChildViewById(rootView, id);
      if (tvWelcomeTo == null) {
        break missingId;
      }

      id = R.id.expandableFabLayout;
      View expandableFabLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableFabLayout == null) {
        break missingId;
      }

      // Only reached after all twenty-one lookups succeed; the CoordinatorLayout cast is the last
      // check and throws ClassCastException for a root of another type.
      return new FragmentProClubBinding((CoordinatorLayout) rootView, recyclerView, btnLetStart, swipeLayout, lnrAddPost, fabAddPost, ivFilter, tvFilterText, tvFilterClear, fabMyPost, progressBar, binding_viewEmpty, expandableFab, tvProClub, rtlProClubIntro, layHeader, mainContent, tvProClubIntroDescription, imgBg, lnrWelcomeToProClub, tvWelcomeTo, expandableFabLayout);
    }
    // Example: if everything up to fabAddPost is found but ivFilter is absent, id equals
    // R.id.ivFilter and the message names it, while the fifteen later ids are never examined.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
