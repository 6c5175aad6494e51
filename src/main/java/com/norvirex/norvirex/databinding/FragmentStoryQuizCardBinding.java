/*
 * Holds final, typed references to the quiz story card's banner, background image, title,
 * description and nested footer binding. inflate creates the layout and passes its root to bind,
 * or bind can be given a root inflated elsewhere. bind checks six IDs in field order, returns a
 * complete instance, or throws a NullPointerException naming the first absent ID.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_story_quiz_card. */
public final class FragmentStoryQuizCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivQuizBgImage;

  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final TextView tvQuizDesc;

  @NonNull
  public final TextView tvQuizTitle;

  /**
   * A nested binding built from the view found under R.id.viewFooter, not a view itself.
   */
  @NonNull
  public final RawStoryFooterBinding viewFooter;

  /**
   * Plain field assignment with no checks. Going through bind ensures each child was found before
   * it gets here.
   */
  public FragmentStoryQuizCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBanner, @NonNull ImageView ivQuizBgImage, @NonNull RelativeLayout layMain, @NonNull TextView tvQuizDesc, @NonNull TextView tvQuizTitle, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivQuizBgImage = ivQuizBgImage;
    this.layMain = layMain;
    this.tvQuizDesc = tvQuizDesc;
    this.tvQuizTitle = tvQuizTitle;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryQuizCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root keeps no container layout params and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryQuizCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because that would return the parent instead of the
    // card root. Attachment happens in the next step instead.
    View root = inflater.inflate(R.layout.fragment_story_quiz_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryQuizCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a lookup fails and breaks out of this block, the
    // error path can name that exact view.
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivQuizBgImage;
      ImageView ivQuizBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivQuizBgImage == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvQuizDesc;
      TextView tvQuizDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizDesc == null) {
        break missingId;
      }

      id = R.id.tvQuizTitle;
      TextView tvQuizTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuizTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Builds the footer binding only after the footer view itself has been found.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // Reached only after six successful lookups. A non-RelativeLayout root fails at this cast.
      return new FragmentStoryQuizCardBinding((RelativeLayout) rootView, ivBanner, ivQuizBgImage, layMain, tvQuizDesc, tvQuizTitle, binding_viewFooter);
    }
    // Example: if only tvQuizTitle is missing, the first four lookups pass and the message names
    // tvQuizTitle. viewFooter is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
