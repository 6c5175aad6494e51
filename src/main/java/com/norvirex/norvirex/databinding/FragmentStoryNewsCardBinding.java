/*
 * Holds final, typed references to the banner, date, description and title views of the news story
 * card, plus a nested footer binding. inflate creates the layout and hands its root to bind. bind
 * checks six IDs in field order and either returns a filled instance or throws a
 * NullPointerException naming the first ID it could not find.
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

/** Typed references to the views of fragment_story_news_card. */
public final class FragmentStoryNewsCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final TextView tvNewsDate;

  @NonNull
  public final TextView tvNewsDesc;

  @NonNull
  public final TextView tvNewsTitle;

  /**
   * Bound through RawStoryFooterBinding from the footer's root view, so its children are reached
   * through this object, not through fields here.
   */
  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryNewsCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBanner, @NonNull RelativeLayout layMain, @NonNull TextView tvNewsDate, @NonNull TextView tvNewsDesc, @NonNull TextView tvNewsTitle, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.layMain = layMain;
    this.tvNewsDate = tvNewsDate;
    this.tvNewsDesc = tvNewsDesc;
    this.tvNewsTitle = tvNewsTitle;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryNewsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryNewsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the card root, not the parent, is returned. Attaching is then done by hand
    // below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_story_news_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryNewsCardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the shared error path below. Because id was assigned just before
    // each lookup, it identifies the failing view.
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

      id = R.id.tvNewsDate;
      TextView tvNewsDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDate == null) {
        break missingId;
      }

      id = R.id.tvNewsDesc;
      TextView tvNewsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsDesc == null) {
        break missingId;
      }

      id = R.id.tvNewsTitle;
      TextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // Reached only when all six lookups found a view. A root that is not a RelativeLayout fails
      // at this cast.
      return new FragmentStoryNewsCardBinding((RelativeLayout) rootView, ivBanner, layMain, tvNewsDate, tvNewsDesc, tvNewsTitle, binding_viewFooter);
    }
    // Example: a layout without tvNewsDesc stops after ivBanner, layMain and tvNewsDate pass. The
    // message then names tvNewsDesc, and tvNewsTitle and viewFooter are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
