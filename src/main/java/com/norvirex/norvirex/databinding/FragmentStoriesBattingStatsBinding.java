/*
 * Holds typed references to every view of the fragment_stories_batting_stats layout, so callers
 * need no findViewById calls of their own. inflate builds the view tree from the layout resource,
 * attaches it to a parent only when asked, and passes the new root to bind. bind casts the root to
 * RelativeLayout, looks up each required child by id in a fixed order, and wraps the included
 * header and footer views in their own binding types. Only then does it call the private
 * constructor, so every instance has all sixteen fields set. If any child cannot be found, bind
 * throws instead of returning a partly filled object.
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

/** Typed holder for fragment_stories_batting_stats (the recap's batting, bowling and fielding pages). */
public final class FragmentStoriesBattingStatsBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns; because bind casts it, the layout's top
   * element has to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind takes it from the root itself rather than from a child
   * lookup.
   */
  @NonNull
  public final RelativeLayout rtlFullStory;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Holds the binding of the included header layout, created by RawYearlyInningsHeaderBinding.bind
   * from the view found under R.id.viewHeader, rather than the raw View.
   */
  @NonNull
  public final RawYearlyInningsHeaderBinding viewHeader;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalRuns;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final AppCompatImageView imgLeftArrow;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final AppCompatImageView imgRightArrow;

  @NonNull
  public final AppCompatImageView imgFooter;

  /**
   * Like viewHeader, this wraps the included view found under R.id.viewFooter in its own binding
   * type.
   */
  @NonNull
  public final RawYearlyInningsFooterBinding viewFooter;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked; the constructor itself just stores them.
   */
  private FragmentStoriesBattingStatsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rtlFullStory, @NonNull AppCompatImageView imgBackground, @NonNull LottieAnimationView lottieView, @NonNull RawYearlyInningsHeaderBinding viewHeader, @NonNull AppCompatImageView imgDivider, @NonNull TextView tvTitle, @NonNull TextView tvTotalRuns, @NonNull TextView tvSubTitle, @NonNull RecyclerView recyclerView, @NonNull TextView tvNote, @NonNull AppCompatImageView imgLeftArrow, @NonNull TextView tvTag, @NonNull AppCompatImageView imgRightArrow, @NonNull AppCompatImageView imgFooter, @NonNull RawYearlyInningsFooterBinding viewFooter) {
    this.rootView = rootView;
    this.rtlFullStory = rtlFullStory;
    this.imgBackground = imgBackground;
    this.lottieView = lottieView;
    this.viewHeader = viewHeader;
    this.imgDivider = imgDivider;
    this.tvTitle = tvTitle;
    this.tvTotalRuns = tvTotalRuns;
    this.tvSubTitle = tvSubTitle;
    this.recyclerView = recyclerView;
    this.tvNote = tvNote;
    this.imgLeftArrow = imgLeftArrow;
    this.tvTag = tvTag;
    this.imgRightArrow = imgRightArrow;
    this.imgFooter = imgFooter;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesBattingStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater use parent to build the root's layout params, and it
    // makes inflate return the new root rather than parent, which bind needs; the attaching is
    // done on the next line instead.
    View root = inflater.inflate(R.layout.fragment_stories_batting_stats, parent, false);
    // parent is nullable, but when attachToParent is true it must not be null, or addView is
    // called on null and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesBattingStatsBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up; when a lookup fails, control leaves the labelled
    // block with id still set to that view, and the code after the block turns it into the error
    // message.
    int id;
    missingId: {
      // rtlFullStory needs no lookup because it is the root; a root that is not a RelativeLayout
      // fails here with a ClassCastException before any child is searched.
      RelativeLayout rtlFullStory = (RelativeLayout) rootView;

      id = R.id.imgBackground;
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when nothing matches; the check below then jumps out of the
      // block.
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
      // The header binding is built as soon as its view is found, so any failure inside
      // RawYearlyInningsHeaderBinding.bind propagates out of this method before the remaining ids
      // are checked.
      RawYearlyInningsHeaderBinding binding_viewHeader = RawYearlyInningsHeaderBinding.bind(viewHeader);

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalRuns;
      TextView tvTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRuns == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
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

      id = R.id.imgLeftArrow;
      AppCompatImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      AppCompatImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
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

      // Reached only when every lookup above returned non-null; the root is passed twice, once as
      // rootView and once as rtlFullStory.
      return new FragmentStoriesBattingStatsBinding((RelativeLayout) rootView, rtlFullStory, imgBackground, lottieView, binding_viewHeader, imgDivider, tvTitle, tvTotalRuns, tvSubTitle, recyclerView, tvNote, imgLeftArrow, tvTag, imgRightArrow, imgFooter, binding_viewFooter);
    }
    // Only the first absent id in lookup order is reported; for example, if both tvTitle and
    // tvNote were absent, id would still be R.id.tvTitle, and getResourceName would give a name
    // such as com.norvirex.norvirex:id/tvTitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, keeps the @NonNull contract of bind and inflate,
    // so a bad layout fails at bind time and not at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
