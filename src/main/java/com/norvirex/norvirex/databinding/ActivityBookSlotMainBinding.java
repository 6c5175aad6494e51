/*
 * Binds activity_book_slot_main, exposing its LinearLayout root, a TabLayout and a
 * CustomViewPager. inflate produces the tree, and bind resolves the two children by id. It returns
 * a complete instance or throws NullPointerException naming the first child that is missing.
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
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.CustomViewPager;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_book_slot_main that its screen looks up.
 */
public final class ActivityBookSlotMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomViewPager viewPager;

  private ActivityBookSlotMainBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout, @NonNull CustomViewPager viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookSlotMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookSlotMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. addView then attaches it
    // when asked, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.activity_book_slot_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookSlotMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The lookup is typed to CustomViewPager, so a view of another class under this id fails
      // with ClassCastException at this assignment rather than reaching the null check.
      CustomViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityBookSlotMainBinding((LinearLayout) rootView, tabLayout, viewPager);
    }
    // If tabLayout is missing, id is R.id.tabLayout here and viewPager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
