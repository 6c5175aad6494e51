/*
 * Binds the fragment_stories_insights layout to an object whose public final fields reference its
 * views, among them two RecyclerViews and two LinearLayouts. Both inflate overloads go through
 * bind, which walks a fixed list of twelve ids under the root. bind turns the three included
 * layouts (header, divider and footer) into their own binding objects and stops at the first id
 * that has no view. Only a fully resolved set of views reaches the private constructor, so a
 * returned binding never holds a null field.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_stories_insights, a page of a player's year in cricket. */
public final class FragmentStoriesInsightsBinding implements ViewBinding {
  /**
   * The layout root; getRoot returns it, and bind's cast requires the layout's top element to be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same view as rootView, because bind takes it from the root directly, not by id.
   */
  @NonNull
  public final RelativeLayout rtlFullStory;

  @NonNull
  public final AppCompatImageView ivBg;

  /**
   * Binding for the included header, made from the view found under R.id.viewHeader, not the View
   * itself.
   */
  @NonNull
  public final RawYearlyInningsHeaderBinding viewHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout lnrBatting;

  @NonNull
  public final RecyclerView recyclerViewBatting;

  /**
   * Unlike the plain view fields, this is the binding of an included layout:
   * RawYearlyInningsDividerBinding.bind applied to the view under R.id.rawDivider.
   */
  @NonNull
  public final RawYearlyInningsDividerBinding rawDivider;

  @NonNull
  public final LinearLayout lnrBowling;

  @NonNull
  public final RecyclerView recyclerViewBowling;

  @NonNull
  public final AppCompatImageView imgFooter;

  /**
   * Binding for the included footer, made the same way from the view under R.id.viewFooter.
   */
  @NonNull
  public final RawYearlyInningsFooterBinding viewFooter;

  /**
   * Private; bind is its only caller and has already rejected any null view, so this just stores
   * the fourteen references.
   */
  private FragmentStoriesInsightsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rtlFullStory, @NonNull AppCompatImageView ivBg, @NonNull RawYearlyInningsHeaderBinding viewHeader, @NonNull TextView tvTitle, @NonNull TextView tvCountValue, @NonNull AppCompatImageView imgDivider, @NonNull LinearLayout lnrBatting, @NonNull RecyclerView recyclerViewBatting, @NonNull RawYearlyInningsDividerBinding rawDivider, @NonNull LinearLayout lnrBowling, @NonNull RecyclerView recyclerViewBowling, @NonNull AppCompatImageView imgFooter, @NonNull RawYearlyInningsFooterBinding viewFooter) {
    this.rootView = rootView;
    this.rtlFullStory = rtlFullStory;
    this.ivBg = ivBg;
    this.viewHeader = viewHeader;
    this.tvTitle = tvTitle;
    this.tvCountValue = tvCountValue;
    this.imgDivider = imgDivider;
    this.lnrBatting = lnrBatting;
    this.recyclerViewBatting = recyclerViewBatting;
    this.rawDivider = rawDivider;
    this.lnrBowling = lnrBowling;
    this.recyclerViewBowling = recyclerViewBowling;
    this.imgFooter = imgFooter;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a container; callers that place the root
    // later supply them at that point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the call returns the layout root, which bind needs, while parent, if
    // given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_stories_insights, parent, false);
    // A true attachToParent with a null parent makes addView run on null and throw a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesInsightsBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup leaves this block with id holding the id that failed; the normal path
    // returns from inside the block, so the throw after it runs only on failure.
    missingId: {
      // The root is used as rtlFullStory without a lookup; if it is not a RelativeLayout, a
      // ClassCastException is thrown here, before any child is checked.
      RelativeLayout rtlFullStory = (RelativeLayout) rootView;

      id = R.id.ivBg;
      // ViewBindings.findChildViewById searches the root's descendants, not the root, and returns
      // null if no view has this id.
      AppCompatImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      RawYearlyInningsHeaderBinding binding_viewHeader = RawYearlyInningsHeaderBinding.bind(viewHeader);

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvCountValue;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.lnrBatting;
      LinearLayout lnrBatting = ViewBindings.findChildViewById(rootView, id);
      if (lnrBatting == null) {
        break missingId;
      }

      id = R.id.recyclerViewBatting;
      RecyclerView recyclerViewBatting = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBatting == null) {
        break missingId;
      }

      id = R.id.rawDivider;
      View rawDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawDivider == null) {
        break missingId;
      }
      // Built as soon as rawDivider is found, so an exception from the divider's own bind ends
      // this method before the bowling views are looked up.
      RawYearlyInningsDividerBinding binding_rawDivider = RawYearlyInningsDividerBinding.bind(rawDivider);

      id = R.id.lnrBowling;
      LinearLayout lnrBowling = ViewBindings.findChildViewById(rootView, id);
      if (lnrBowling == null) {
        break missingId;
      }

      id = R.id.recyclerViewBowling;
      RecyclerView recyclerViewBowling = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBowling == null) {
        break missingId;
      }

      id = R.id.imgFooter;
      AppCompatImageView imgFooter = ViewBindings.findChildViewById(rootView, id);
      if (imgFooter == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      RawYearlyInningsFooterBinding binding_viewFooter = RawYearlyInningsFooterBinding.bind(viewFooter);

      // Reached only after all twelve lookups succeed; the root appears twice, as rootView and as
      // rtlFullStory.
      return new FragmentStoriesInsightsBinding((RelativeLayout) rootView, rtlFullStory, ivBg, binding_viewHeader, tvTitle, tvCountValue, imgDivider, lnrBatting, recyclerViewBatting, binding_rawDivider, lnrBowling, recyclerViewBowling, imgFooter, binding_viewFooter);
    }
    // Reports only the first failure in lookup order: with both lnrBatting and lnrBowling absent,
    // id is R.id.lnrBatting and the message names something like
    // com.norvirex.norvirex:id/lnrBatting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
