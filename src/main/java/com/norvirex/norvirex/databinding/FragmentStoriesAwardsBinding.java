/*
 * Binds the fragment_stories_awards layout to typed fields: two image views, two Lottie animation
 * views, a RecyclerView, two text views, and an included header and footer. inflate builds the
 * view tree and passes it to bind. bind resolves each child by ID in a fixed order and returns one
 * instance with every field filled. The first absent view makes bind throw with that view's
 * resource name, so no binding with an unset field is ever returned.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Fields are final and set once. Only bind verifies that each view was found before constructing
 * an instance.
 */
public final class FragmentStoriesAwardsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final LottieAnimationView lottieViewTrophy;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the root itself, not a looked-up child, so it equals rootView.
   */
  @NonNull
  public final RelativeLayout rtlFullStory;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * The footer and header fields hold bindings for included sub-layouts, giving typed access to
   * the views inside each include.
   */
  @NonNull
  public final RawYearlyInningsFooterBinding viewFooter;

  @NonNull
  public final RawYearlyInningsHeaderBinding viewHeader;

  public FragmentStoriesAwardsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgBackground, @NonNull AppCompatImageView imgDivider,
      @NonNull LottieAnimationView lottieView, @NonNull LottieAnimationView lottieViewTrophy,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rtlFullStory,
      @NonNull TextView tvNote, @NonNull TextView tvTitle,
      @NonNull RawYearlyInningsFooterBinding viewFooter,
      @NonNull RawYearlyInningsHeaderBinding viewHeader) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgDivider = imgDivider;
    this.lottieView = lottieView;
    this.lottieViewTrophy = lottieViewTrophy;
    this.recyclerView = recyclerView;
    this.rtlFullStory = rtlFullStory;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesAwardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually below, so a true attachToParent with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_stories_awards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesAwardsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view's ID.
    // Completing the block means all nine lookups succeeded.
    missingId: {
      id = R.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.lottieViewTrophy;
      LottieAnimationView lottieViewTrophy = ViewBindings.findChildViewById(rootView, id);
      if (lottieViewTrophy == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root takes this role directly; a root of any other type than RelativeLayout throws a
      // ClassCastException here.
      RelativeLayout rtlFullStory = (RelativeLayout) rootView;

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      // The include is found as a plain View and then passed to the footer binding's bind to
      // resolve its inner views.
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      RawYearlyInningsFooterBinding binding_viewFooter = RawYearlyInningsFooterBinding.bind(viewFooter);

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      RawYearlyInningsHeaderBinding binding_viewHeader = RawYearlyInningsHeaderBinding.bind(viewHeader);

      // The arguments must match the parameter order. The pairs of image, Lottie and text views
      // share types, so swapping one pair would compile but attach the wrong views.
      return new FragmentStoriesAwardsBinding((RelativeLayout) rootView, imgBackground, imgDivider,
          lottieView, lottieViewTrophy, recyclerView, rtlFullStory, tvNote, tvTitle,
          binding_viewFooter, binding_viewHeader);
    }
    // For example, a missing tvNote leaves id at R.id.tvNote, and the message then ends with that
    // ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
