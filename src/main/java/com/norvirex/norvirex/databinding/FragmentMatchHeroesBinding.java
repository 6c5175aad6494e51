/*
 * Binds the match heroes fragment layout, rooted in a LinearLayout, to its progress bar, TabLayout
 * and ViewPager. inflate inflates the layout without attaching, adds the root to parent only when
 * asked, then passes it to bind, which looks up the three children in order and throws on the
 * first missing one. The class does not implement ViewBinding, so getRoot is reached only through
 * this type.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.norvirex.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentMatchHeroesBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  public FragmentMatchHeroesBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchHeroesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_heroes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchHeroesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the error.
    int id;
    // Lookups run progressBar, tabLayout, viewPager; if both tabLayout and viewPager are absent,
    // id still holds R.id.tabLayout at the break, so only that one is named in the error.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root class throws
      // ClassCastException here even after all children were found.
      return new FragmentMatchHeroesBinding((LinearLayout) rootView, progressBar, tabLayout,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
