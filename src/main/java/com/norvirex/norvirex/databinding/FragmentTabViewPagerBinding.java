/*
 * Binds a tabbed layout: a LinearLayout root holding a TabLayout, a ViewPager and an action strip
 * bound through its own class. inflate creates the layout and delegates to bind. bind checks the
 * three child IDs in order and throws a NullPointerException naming the first one it cannot find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_tab_view_pager. */
public final class FragmentTabViewPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView, because bind takes it from a cast of the root rather than a
   * lookup.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * A nested binding; its child views are reached through RawActionStripBinding.
   */
  @NonNull
  public final RawActionStripBinding viewActionStrip;

  @NonNull
  public final ViewPager viewPager;

  public FragmentTabViewPagerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainContent, @NonNull TabLayout tabLayout, @NonNull RawActionStripBinding viewActionStrip, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.mainContent = mainContent;
    this.tabLayout = tabLayout;
    this.viewActionStrip = viewActionStrip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the root, not the parent, comes back to bind.
    View root = inflater.inflate(R.layout.fragment_tab_view_pager, parent, false);
    if (attachToParent) {
      // NullPointerException here if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabViewPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before any missing-ID check.
      LinearLayout mainContent = (LinearLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewActionStrip;
      View viewActionStrip = ViewBindings.findChildViewById(rootView, id);
      if (viewActionStrip == null) {
        break missingId;
      }
      // The action strip binding is created before viewPager is checked. If viewPager then turns
      // out to be missing, it is discarded along with the exception.
      RawActionStripBinding binding_viewActionStrip = RawActionStripBinding.bind(viewActionStrip);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentTabViewPagerBinding((LinearLayout) rootView, mainContent, tabLayout, binding_viewActionStrip, viewPager);
    }
    // Example: a layout without viewPager passes tabLayout and viewActionStrip, then the message
    // names viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
