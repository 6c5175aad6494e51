/*
 * Holds final, typed references to the views of the poll story card: two images, a title and a
 * nested footer binding. inflate produces the layout root and delegates to bind. bind resolves
 * five IDs in order and throws a NullPointerException naming the first one it could not find.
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

/** Typed references to the views of fragment_story_poll_card. */
public final class FragmentStoryPollCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivPollBgImage;

  @NonNull
  public final RelativeLayout layMain;

  /**
   * The field and its R.id lookup share the name tvPollitle as written, so renaming one side alone
   * breaks the lookup in bind.
   */
  @NonNull
  public final TextView tvPollitle;

  /**
   * Wraps the footer view found under R.id.viewFooter in its own binding class.
   */
  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryPollCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBanner, @NonNull ImageView ivPollBgImage, @NonNull RelativeLayout layMain, @NonNull TextView tvPollitle, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivPollBgImage = ivPollBgImage;
    this.layMain = layMain;
    this.tvPollitle = tvPollitle;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryPollCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryPollCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the card root itself. The parent, when
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_story_poll_card, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryPollCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out here. Falling out of the block means the id variable holds the
    // ID of the missing view.
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivPollBgImage;
      ImageView ivPollBgImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPollBgImage == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvPollitle;
      TextView tvPollitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPollitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // The cast to RelativeLayout runs only after all five lookups succeed.
      return new FragmentStoryPollCardBinding((RelativeLayout) rootView, ivBanner, ivPollBgImage, layMain, tvPollitle, binding_viewFooter);
    }
    // Example: if ivPollBgImage is missing, ivBanner was found, the search stops there, and the
    // message names ivPollBgImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
