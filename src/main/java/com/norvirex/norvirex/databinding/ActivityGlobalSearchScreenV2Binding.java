/*
 * Binds the views of the global search layout: five RecyclerViews, a TabLayout and a ViewPager,
 * four text views, two LinearLayouts and two included layouts that get their own bindings. inflate
 * builds the tree and hands its root to bind, which resolves fifteen ids in a fixed order. bind
 * wraps each include in its nested binding as soon as it is found. On the first id with no
 * matching view, bind throws with that id's name, so any returned binding has all fields set. The
 * constructor is private, so within this class only bind creates instances.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Implements ViewBinding, so code written against that interface can call getRoot without knowing
 * the layout.
 */
public final class ActivityGlobalSearchScreenV2Binding implements ViewBinding {
  /**
   * Private, unlike the other fields; callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layRecent;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final RecyclerView recyclerRecentView;

  @NonNull
  public final RecyclerView recyclerViewGoto;

  @NonNull
  public final RecyclerView recyclerViewSearchType;

  @NonNull
  public final RecyclerView recyclerViewShotCuts;

  @NonNull
  public final RecyclerView recyclerViewSuggestion;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvGoto;

  @NonNull
  public final TextView tvScanCode;

  @NonNull
  public final TextView txtError;

  /**
   * viewAd and viewSearch are bindings of included layouts, each built from the view found under
   * its id.
   */
  @NonNull
  public final RawAdHolderBinding viewAd;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final IncludeToolbarSearchBinding viewSearch;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ActivityGlobalSearchScreenV2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layRecent,
      @NonNull LinearLayout mainContent,
      @NonNull RecyclerView recyclerRecentView,
      @NonNull RecyclerView recyclerViewGoto,
      @NonNull RecyclerView recyclerViewSearchType,
      @NonNull RecyclerView recyclerViewShotCuts,
      @NonNull RecyclerView recyclerViewSuggestion,
      @NonNull TabLayout tabLayout,
      @NonNull TextView tvClear,
      @NonNull TextView tvGoto,
      @NonNull TextView tvScanCode,
      @NonNull TextView txtError,
      @NonNull RawAdHolderBinding viewAd,
      @NonNull ViewPager viewPager,
      @NonNull IncludeToolbarSearchBinding viewSearch) {
    this.rootView = rootView;
    this.layRecent = layRecent;
    this.mainContent = mainContent;
    this.recyclerRecentView = recyclerRecentView;
    this.recyclerViewGoto = recyclerViewGoto;
    this.recyclerViewSearchType = recyclerViewSearchType;
    this.recyclerViewShotCuts = recyclerViewShotCuts;
    this.recyclerViewSuggestion = recyclerViewSuggestion;
    this.tabLayout = tabLayout;
    this.tvClear = tvClear;
    this.tvGoto = tvGoto;
    this.tvScanCode = tvScanCode;
    this.txtError = txtError;
    this.viewAd = viewAd;
    this.viewPager = viewPager;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalSearchScreenV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalSearchScreenV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching is done by addView when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_global_search_screen_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalSearchScreenV2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup below breaks out of this block on null; the statements after the block turn the
    // last assigned id into the error.
    missingId: {
      id = R.id.layRecent;
      LinearLayout layRecent = ViewBindings.findChildViewById(rootView, id);
      if (layRecent == null) {
        break missingId;
      }

      id = R.id.mainContent;
      LinearLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.recyclerRecentView;
      RecyclerView recyclerRecentView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecentView == null) {
        break missingId;
      }

      id = R.id.recyclerViewGoto;
      RecyclerView recyclerViewGoto = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewGoto == null) {
        break missingId;
      }

      id = R.id.recyclerViewSearchType;
      RecyclerView recyclerViewSearchType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchType == null) {
        break missingId;
      }

      id = R.id.recyclerViewShotCuts;
      RecyclerView recyclerViewShotCuts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShotCuts == null) {
        break missingId;
      }

      id = R.id.recyclerViewSuggestion;
      RecyclerView recyclerViewSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSuggestion == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvClear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      id = R.id.tvGoto;
      TextView tvGoto = ViewBindings.findChildViewById(rootView, id);
      if (tvGoto == null) {
        break missingId;
      }

      id = R.id.tvScanCode;
      TextView tvScanCode = ViewBindings.findChildViewById(rootView, id);
      if (tvScanCode == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Includes are looked up as plain Views and converted right away, so a missing viewAd is
      // reported here before viewPager is checked.
      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      RawAdHolderBinding binding_viewAd = RawAdHolderBinding.bind(viewAd);

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // viewSearch is the last id, so this nested bind runs only once all other views were found.
      IncludeToolbarSearchBinding binding_viewSearch = IncludeToolbarSearchBinding.bind(viewSearch);

      // The root is cast to LinearLayout, matching getRoot's return type; a layout with another
      // root type would fail here with ClassCastException.
      return new ActivityGlobalSearchScreenV2Binding((LinearLayout) rootView, layRecent, mainContent, recyclerRecentView, recyclerViewGoto, recyclerViewSearchType, recyclerViewShotCuts, recyclerViewSuggestion, tabLayout, tvClear, tvGoto, tvScanCode, txtError, binding_viewAd, viewPager, binding_viewSearch);
    }
    // For example, if tabLayout is absent, the seven earlier lookups succeed, id equals
    // R.id.tabLayout, and the exception message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
