/*
 * Inflates or wraps fragment_stories_badges_stats and gathers its views, including nested bindings
 * for a header and a footer section. bind first takes the root itself as rtlFullStory. It then
 * looks up eleven child ids in order, binding each nested section as soon as its root view is
 * found, and throws with the resource name of the first id it cannot find.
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

/** Typed references to the views of fragment_stories_badges_stats, a page of a player's year in cricket. */
public final class FragmentStoriesBadgesStatsBinding implements ViewBinding {
  /**
   * Value of getRoot; holds the same object as rtlFullStory.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns the cast root here instead of searching for it by id.
   */
  @NonNull
  public final RelativeLayout rtlFullStory;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Nested binding over the included header layout, built from the view found under
   * R.id.viewHeader.
   */
  @NonNull
  public final RawYearlyInningsHeaderBinding viewHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNote;

  /**
   * Nested binding over the included footer layout, built from the view found under
   * R.id.viewFooter.
   */
  @NonNull
  public final RawYearlyInningsFooterBinding viewFooter;

  /**
   * Private, so only bind creates instances; parameters follow bind's lookup order, with the root
   * passed twice at the front.
   */
  private FragmentStoriesBadgesStatsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rtlFullStory, @NonNull AppCompatImageView imgBackground, @NonNull LottieAnimationView lottieView, @NonNull RawYearlyInningsHeaderBinding viewHeader, @NonNull TextView tvTitle, @NonNull TextView tvCountValue, @NonNull TextView tvTag, @NonNull TextView tvSubTitle, @NonNull AppCompatImageView imgDivider, @NonNull RecyclerView recyclerView, @NonNull TextView tvNote, @NonNull RawYearlyInningsFooterBinding viewFooter) {
    this.rootView = rootView;
    this.rtlFullStory = rtlFullStory;
    this.imgBackground = imgBackground;
    this.lottieView = lottieView;
    this.viewHeader = viewHeader;
    this.tvTitle = tvTitle;
    this.tvCountValue = tvCountValue;
    this.tvTag = tvTag;
    this.tvSubTitle = tvSubTitle;
    this.imgDivider = imgDivider;
    this.recyclerView = recyclerView;
    this.tvNote = tvNote;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBadgesStatsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesBadgesStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater for layout parameters only; the view is attached below when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_stories_badges_stats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBadgesStatsBinding bind(@NonNull View rootView) {
    int id;
    // With tvTag and tvNote both missing, the checks stop at tvTag, the earlier one, and the
    // message names it.
    missingId: {
      // Casting at the top of the block means a root that is not a RelativeLayout throws
      // ClassCastException before any lookup is made.
      RelativeLayout rtlFullStory = (RelativeLayout) rootView;

      id = R.id.imgBackground;
      AppCompatImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.viewHeader;
      View viewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewHeader == null) {
        break missingId;
      }
      // The header binding is created right after its view is found, so its own bind step runs
      // before tvTitle and the later ids are searched for.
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

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // The footer is the last lookup, so its nested bind runs only after every other view has
      // been found.
      RawYearlyInningsFooterBinding binding_viewFooter = RawYearlyInningsFooterBinding.bind(viewFooter);

      // rootView and rtlFullStory both receive the same cast root.
      return new FragmentStoriesBadgesStatsBinding((RelativeLayout) rootView, rtlFullStory, imgBackground, lottieView, binding_viewHeader, tvTitle, tvCountValue, tvTag, tvSubTitle, imgDivider, recyclerView, tvNote, binding_viewFooter);
    }
    // Resolves the id of the failed lookup to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
