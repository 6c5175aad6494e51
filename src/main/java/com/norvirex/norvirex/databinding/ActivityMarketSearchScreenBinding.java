/*
 * Binds the market search screen layout to typed fields, so callers look up each view once instead
 * of searching by id again and again. inflate builds the view tree from the layout resource and
 * passes it to bind. bind finds each required child by id, wraps the two included sub-layouts in
 * their own binding classes, and returns an instance only when every view is present. All fields
 * are final and set once in the constructor, so a binding always refers to the tree it was built
 * from. A missing view shows up as a NullPointerException that names the resource, not as a null
 * field.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityMarketSearchScreenBinding {
  /**
   * The top of the inflated tree; bind casts the view it receives to RelativeLayout, so the
   * layout's root element must be of that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout laySearch;

  @NonNull
  public final LinearLayout laySearchSuggestion;

  @NonNull
  public final RelativeLayout mainLayoutForTab;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rtlCategories;

  @NonNull
  public final RelativeLayout rtlRecentSearch;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvDashboard;

  @NonNull
  public final RecyclerView rvRecentSearch;

  @NonNull
  public final TextView tvCategoryTitle;

  @NonNull
  public final TextView tvRecentSearches;

  @NonNull
  public final TextView tvSearchResultFor;

  @NonNull
  public final TextView txtError;

  /**
   * A nested binding made by RawEmptyViewBinding.bind over the included view, not a raw View, so
   * that layout's children are reached through it.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  @NonNull
  public final IncludeToolbarSearchBinding viewSearch;

  /**
   * Only assigns fields and checks nothing itself; bind is the path that proves every argument is
   * non-null before calling this.
   */
  public ActivityMarketSearchScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout laySearch, @NonNull LinearLayout laySearchSuggestion,
      @NonNull RelativeLayout mainLayoutForTab, @NonNull ProgressBar progressBar,
      @NonNull RelativeLayout rtlCategories, @NonNull RelativeLayout rtlRecentSearch,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvDashboard,
      @NonNull RecyclerView rvRecentSearch, @NonNull TextView tvCategoryTitle,
      @NonNull TextView tvRecentSearches, @NonNull TextView tvSearchResultFor,
      @NonNull TextView txtError, @NonNull RawEmptyViewBinding viewEmpty,
      @NonNull IncludeToolbarSearchBinding viewSearch) {
    this.rootView = rootView;
    this.laySearch = laySearch;
    this.laySearchSuggestion = laySearchSuggestion;
    this.mainLayoutForTab = mainLayoutForTab;
    this.progressBar = progressBar;
    this.rtlCategories = rtlCategories;
    this.rtlRecentSearch = rtlRecentSearch;
    this.rvCategory = rvCategory;
    this.rvDashboard = rvDashboard;
    this.rvRecentSearch = rvRecentSearch;
    this.tvCategoryTitle = tvCategoryTitle;
    this.tvRecentSearches = tvRecentSearches;
    this.tvSearchResultFor = tvSearchResultFor;
    this.txtError = txtError;
    this.viewEmpty = viewEmpty;
    this.viewSearch = viewSearch;
  }

  /**
   * Returns the same view that bind received, ready for setContentView or for use as a fragment's
   * view.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketSearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is attached to nothing and its root layout
    // params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketSearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand afterwards, because inflating
    // with true would return the parent instead of the layout root, and bind would then search and
    // cast the wrong view.
    View root = inflater.inflate(R.layout.activity_market_search_screen, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketSearchScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the error code after it, skipping the
    // return. The only normal exit from the block is that return.
    missingId: {
      id = R.id.laySearch;
      LinearLayout laySearch = ViewBindings.findChildViewById(rootView, id);
      if (laySearch == null) {
        break missingId;
      }

      id = R.id.laySearchSuggestion;
      LinearLayout laySearchSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (laySearchSuggestion == null) {
        break missingId;
      }

      id = R.id.mainLayoutForTab;
      RelativeLayout mainLayoutForTab = ViewBindings.findChildViewById(rootView, id);
      if (mainLayoutForTab == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rtlCategories;
      RelativeLayout rtlCategories = ViewBindings.findChildViewById(rootView, id);
      if (rtlCategories == null) {
        break missingId;
      }

      id = R.id.rtlRecentSearch;
      RelativeLayout rtlRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rtlRecentSearch == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.rvRecentSearch;
      RecyclerView rvRecentSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentSearch == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      id = R.id.tvRecentSearches;
      TextView tvRecentSearches = ViewBindings.findChildViewById(rootView, id);
      if (tvRecentSearches == null) {
        break missingId;
      }

      id = R.id.tvSearchResultFor;
      TextView tvSearchResultFor = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchResultFor == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Looked up as a plain View because it is an included layout; its binding is built only
      // after the null check passes.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      id = R.id.viewSearch;
      View viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      IncludeToolbarSearchBinding binding_viewSearch = IncludeToolbarSearchBinding.bind(viewSearch);

      // The cast runs only after every lookup has succeeded; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ActivityMarketSearchScreenBinding((RelativeLayout) rootView, laySearch,
          laySearchSuggestion, mainLayoutForTab, progressBar, rtlCategories, rtlRecentSearch,
          rvCategory, rvDashboard, rvRecentSearch, tvCategoryTitle, tvRecentSearches,
          tvSearchResultFor, txtError, binding_viewEmpty, binding_viewSearch);
    }
    // Reached only through a break, so id still holds the lookup that failed. For example, if
    // rvCategory is absent, id is R.id.rvCategory and getResourceName gives its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
