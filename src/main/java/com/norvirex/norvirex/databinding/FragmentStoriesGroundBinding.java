/*
 * Gives typed access to the views of fragment_stories_ground through public final fields that are
 * set once. Both inflate overloads end in bind: the one-argument form inflates with no parent and
 * no attachment, and the three-argument form may attach the new root to a parent. bind treats the
 * root as a RelativeLayout that also serves as rtlFullStory and looks up the thirteen other views
 * by id. On the way it wraps the included header and footer in their own binding classes, and it
 * throws with the resource name of the first id it cannot find. The private constructor only
 * stores what bind has already checked.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_stories_ground, a page of a player's year in cricket. */
public final class FragmentStoriesGroundBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind casts it, so the layout's top element
   * has to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Points at the same view as rootView, because bind assigns the root here instead of searching
   * for a child.
   */
  @NonNull
  public final RelativeLayout rtlFullStory;

  @NonNull
  public final AppCompatImageView imgBackground;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Binding object for the included header, made from the view under R.id.viewHeader, so callers
   * reach the header's own children through it.
   */
  @NonNull
  public final RawYearlyInningsHeaderBinding viewHeader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final AppCompatImageView imgLeftArrow;

  @NonNull
  public final TextView tvCenterNote;

  @NonNull
  public final AppCompatImageView imgRightArrow;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final TextView tvNote;

  /**
   * Binding object for the included footer, made the same way as viewHeader from the view under
   * R.id.viewFooter.
   */
  @NonNull
  public final RawYearlyInningsFooterBinding viewFooter;

  /**
   * Private and free of checks; bind is the only caller, and it supplies views that are all
   * non-null.
   */
  private FragmentStoriesGroundBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rtlFullStory, @NonNull AppCompatImageView imgBackground, @NonNull LottieAnimationView lottieView, @NonNull RawYearlyInningsHeaderBinding viewHeader, @NonNull TextView tvTitle, @NonNull TextView tvCountValue, @NonNull TextView tvSubTitle, @NonNull AppCompatImageView imgDivider, @NonNull AppCompatImageView imgLeftArrow, @NonNull TextView tvCenterNote, @NonNull AppCompatImageView imgRightArrow, @NonNull TextView tvGroundName, @NonNull TextView tvNote, @NonNull RawYearlyInningsFooterBinding viewFooter) {
    this.rootView = rootView;
    this.rtlFullStory = rtlFullStory;
    this.imgBackground = imgBackground;
    this.lottieView = lottieView;
    this.viewHeader = viewHeader;
    this.tvTitle = tvTitle;
    this.tvCountValue = tvCountValue;
    this.tvSubTitle = tvSubTitle;
    this.imgDivider = imgDivider;
    this.imgLeftArrow = imgLeftArrow;
    this.tvCenterNote = tvCenterNote;
    this.imgRightArrow = imgRightArrow;
    this.tvGroundName = tvGroundName;
    this.tvNote = tvNote;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesGroundBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root
    // gets none here; a caller that adds the root to a ViewGroup later supplies them then.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesGroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout root instead of parent,
    // which is the view bind must receive; when asked, the attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_stories_ground, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null, since
      // addView is then called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesGroundBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id naming the view that was not
    // found; a successful pass returns from inside the block and never reaches the throw.
    missingId: {
      RelativeLayout rtlFullStory = (RelativeLayout) rootView;

      id = R.id.imgBackground;
      // findChildViewById looks only below the root, not at the root itself, and gives null on a
      // miss, which is what the null checks rely on.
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
      // Created right after its view is found, so an exception from
      // RawYearlyInningsHeaderBinding.bind stops this method before tvTitle and the later ids are
      // looked up.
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

      id = R.id.imgLeftArrow;
      AppCompatImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.tvCenterNote;
      TextView tvCenterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterNote == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      AppCompatImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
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
      // Built last, so R.id.viewFooter is reported as absent only when every earlier id was
      // present.
      RawYearlyInningsFooterBinding binding_viewFooter = RawYearlyInningsFooterBinding.bind(viewFooter);

      // Every reference here has passed its null check, and the root fills both rootView and
      // rtlFullStory.
      return new FragmentStoriesGroundBinding((RelativeLayout) rootView, rtlFullStory, imgBackground, lottieView, binding_viewHeader, tvTitle, tvCountValue, tvSubTitle, imgDivider, imgLeftArrow, tvCenterNote, imgRightArrow, tvGroundName, tvNote, binding_viewFooter);
    }
    // Names the first id that failed, e.g. if tvCountValue and tvGroundName were both absent, id
    // is R.id.tvCountValue and the name reads like com.norvirex.norvirex:id/tvCountValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
