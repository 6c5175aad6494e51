/*
 * Wraps the general story card layout, a banner image, title and footer inside a main container,
 * in a binding with one typed field per view. inflate builds the tree from the layout resource and
 * defers to bind. bind checks the four required children in order and returns the binding, or
 * throws on the first missing id.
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

/** Typed references to the views of fragment_story_general_card. */
public final class FragmentStoryGeneralCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Banner image view; bind only finds it, and nothing here loads an image into it.
   */
  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryGeneralCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBanner, @NonNull RelativeLayout layMain, @NonNull TextView tvTitle, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.layMain = layMain;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryGeneralCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryGeneralCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attachToParent, not the inflater, decides
    // whether the root is added.
    View root = inflater.inflate(R.layout.fragment_story_general_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryGeneralCardBinding bind(@NonNull View rootView) {
    int id;
    // Checks run ivBanner, layMain, tvTitle, viewFooter. With both ivBanner and tvTitle missing,
    // only ivBanner is reported, because the first break ends the search.
    missingId: {
      id = R.id.ivBanner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Converts the included footer view into its own binding so callers reach footer children
      // through viewFooter.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // Built only after all four lookups passed; a non-RelativeLayout root fails at this cast
      // instead of at a lookup.
      return new FragmentStoryGeneralCardBinding((RelativeLayout) rootView, ivBanner, layMain, tvTitle, binding_viewFooter);
    }
    // The id still holds the failed lookup, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
