/*
 * Binds the match awards story card, a title and a ViewPager inside a main container plus a footer
 * include, to typed fields. inflate creates the tree and passes its root to bind. bind resolves
 * the children in a fixed order, wrapping the footer before looking up the pager, and throws
 * naming the first absent id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_story_match_awards_card. */
public final class FragmentStoryMatchAwardsCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RawStoryFooterBinding viewFooter;

  /**
   * The pager is bound bare; its adapter is left to the caller.
   */
  @NonNull
  public final ViewPager viewPager;

  public FragmentStoryMatchAwardsCardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layMain, @NonNull TextView tvTitle, @NonNull RawStoryFooterBinding viewFooter, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.layMain = layMain;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryMatchAwardsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryMatchAwardsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the actual attachment is the conditional addView
    // below.
    View root = inflater.inflate(R.layout.fragment_story_match_awards_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryMatchAwardsCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // The footer is wrapped before viewPager is looked up, so anything the footer binding raises
      // comes before a missing pager would be reported.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Note that the argument order follows the constructor, placing the footer binding before
      // viewPager.
      return new FragmentStoryMatchAwardsCardBinding((RelativeLayout) rootView, layMain, tvTitle, binding_viewFooter, viewPager);
    }
    // After a break, id names the lookup that failed, for example R.id.viewPager when only the
    // pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
