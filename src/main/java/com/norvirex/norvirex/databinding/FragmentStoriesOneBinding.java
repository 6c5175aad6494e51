/*
 * Gives typed access to the views of fragment_stories_one through public final fields that bind
 * fills. Either inflate overload inflates the layout and passes the root to bind. bind looks up
 * twelve child views by id in a fixed order and throws, naming the first absent id, if any lookup
 * comes back null. The root is cast to RelativeLayout only when the constructor is called, so a
 * root of another type fails with a ClassCastException only after every child lookup has passed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_stories_one, a page or part of a page of a player's year in cricket. */
public final class FragmentStoriesOneBinding implements ViewBinding {
  /**
   * Layout root, returned by getRoot; the constructor call in bind requires it to be a
   * RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * Found by id below the root, so it is a different view from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout mainContent;

  @NonNull
  public final LinearLayout lnrInningsOf;

  @NonNull
  public final TextView tvInningsOf;

  @NonNull
  public final LinearLayout lnrInningYear;

  @NonNull
  public final ImageView imgDivider;

  @NonNull
  public final ImageView imgLeftArrow;

  @NonNull
  public final TextView tvCenterNote;

  @NonNull
  public final ImageView imgUserIcon;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final ImageView imgFooter;

  /**
   * Private; reached only from bind after all twelve child lookups have returned non-null views.
   */
  private FragmentStoriesOneBinding(@NonNull RelativeLayout rootView, @NonNull LottieAnimationView lottieView, @NonNull RelativeLayout mainContent, @NonNull LinearLayout lnrInningsOf, @NonNull TextView tvInningsOf, @NonNull LinearLayout lnrInningYear, @NonNull ImageView imgDivider, @NonNull ImageView imgLeftArrow, @NonNull TextView tvCenterNote, @NonNull ImageView imgUserIcon, @NonNull ImageView imgRightArrow, @NonNull TextView tvName, @NonNull ImageView imgFooter) {
    this.rootView = rootView;
    this.lottieView = lottieView;
    this.mainContent = mainContent;
    this.lnrInningsOf = lnrInningsOf;
    this.tvInningsOf = tvInningsOf;
    this.lnrInningYear = lnrInningYear;
    this.imgDivider = imgDivider;
    this.imgLeftArrow = imgLeftArrow;
    this.tvCenterNote = tvCenterNote;
    this.imgUserIcon = imgUserIcon;
    this.imgRightArrow = imgRightArrow;
    this.tvName = tvName;
    this.imgFooter = imgFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoriesOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container until a caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoriesOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root rather than parent, and bind receives
    // the right view; parent, if present, still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_stories_one, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoriesOneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id being searched; success returns from
    // inside, so the code after the block handles only failures.
    missingId: {
      id = R.id.lottieView;
      // findChildViewById searches beneath the root, not the root itself, and returns null when no
      // descendant has the id.
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.mainContent;
      RelativeLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.lnrInningsOf;
      LinearLayout lnrInningsOf = ViewBindings.findChildViewById(rootView, id);
      if (lnrInningsOf == null) {
        break missingId;
      }

      id = R.id.tvInningsOf;
      TextView tvInningsOf = ViewBindings.findChildViewById(rootView, id);
      if (tvInningsOf == null) {
        break missingId;
      }

      id = R.id.lnrInningYear;
      LinearLayout lnrInningYear = ViewBindings.findChildViewById(rootView, id);
      if (lnrInningYear == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      ImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.imgLeftArrow;
      ImageView imgLeftArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgLeftArrow == null) {
        break missingId;
      }

      id = R.id.tvCenterNote;
      TextView tvCenterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvCenterNote == null) {
        break missingId;
      }

      id = R.id.imgUserIcon;
      ImageView imgUserIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgUserIcon == null) {
        break missingId;
      }

      id = R.id.imgRightArrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.imgFooter;
      ImageView imgFooter = ViewBindings.findChildViewById(rootView, id);
      if (imgFooter == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups succeed, so a non-RelativeLayout root is
      // reported by a ClassCastException rather than by the absent-view message.
      return new FragmentStoriesOneBinding((RelativeLayout) rootView, lottieView, mainContent, lnrInningsOf, tvInningsOf, lnrInningYear, imgDivider, imgLeftArrow, tvCenterNote, imgUserIcon, imgRightArrow, tvName, imgFooter);
    }
    // Only the first failed id is named: if tvInningsOf and tvName were both absent, id is
    // R.id.tvInningsOf, giving a name like com.norvirex.norvirex:id/tvInningsOf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
