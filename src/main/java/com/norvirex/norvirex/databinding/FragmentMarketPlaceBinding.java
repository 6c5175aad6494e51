/*
 * Binds fragment_market_place: a RelativeLayout root with two CardViews, two LinearLayouts, a
 * SwipeRefreshLayout, a progress bar, two RecyclerViews, three TextViews from
 * com.norvirex.android.view and an included viewEmpty. bind resolves all twelve children by id in
 * a fixed order, wraps the include in RawEmptyViewActionBinding, and passes everything to a
 * private constructor, so instances exist only through bind or the inflate overloads that call it.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_market_place. */
public final class FragmentMarketPlaceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardPost;

  @NonNull
  public final CardView cardYou;

  @NonNull
  public final LinearLayout layHeader;

  @NonNull
  public final LinearLayout layPostOptions;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewProductFilter;

  @NonNull
  public final RecyclerView rvDashboard;

  /**
   * tvCity, tvPost and tvYou use the TextView class imported from com.norvirex.android.view, so
   * the lookups need views of that class or a subclass under these ids, not a plain
   * android.widget.TextView.
   */
  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvYou;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Private: with no other constructor, every instance comes from bind and all thirteen fields are
   * set from successful lookups.
   */
  private FragmentMarketPlaceBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardPost, @NonNull CardView cardYou, @NonNull LinearLayout layHeader, @NonNull LinearLayout layPostOptions, @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewProductFilter, @NonNull RecyclerView rvDashboard, @NonNull TextView tvCity, @NonNull TextView tvPost, @NonNull TextView tvYou, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.cardPost = cardPost;
    this.cardYou = cardYou;
    this.layHeader = layHeader;
    this.layPostOptions = layPostOptions;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.progressBar = progressBar;
    this.recyclerViewProductFilter = recyclerViewProductFilter;
    this.rvDashboard = rvDashboard;
    this.tvCity = tvCity;
    this.tvPost = tvPost;
    this.tvYou = tvYou;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarketPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root is returned
    // detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is handled here rather than by the inflater, so the returned binding's root is the
    // same view that addView attaches.
    View root = inflater.inflate(R.layout.fragment_market_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketPlaceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardPost is the first id tried, so a root in which none of the twelve ids can be found
      // reports cardPost.
      id = R.id.cardPost;
      CardView cardPost = ViewBindings.findChildViewById(rootView, id);
      if (cardPost == null) {
        break missingId;
      }

      id = R.id.cardYou;
      CardView cardYou = ViewBindings.findChildViewById(rootView, id);
      if (cardYou == null) {
        break missingId;
      }

      id = R.id.layHeader;
      LinearLayout layHeader = ViewBindings.findChildViewById(rootView, id);
      if (layHeader == null) {
        break missingId;
      }

      id = R.id.layPostOptions;
      LinearLayout layPostOptions = ViewBindings.findChildViewById(rootView, id);
      if (layPostOptions == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      // findChildViewById is generic, so the declared type here is what the result is cast to; a
      // view under this id that is not a SwipeRefreshLayout throws ClassCastException at this
      // assignment instead of taking the missing-id exit.
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewProductFilter;
      RecyclerView recyclerViewProductFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewProductFilter == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      RecyclerView rvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboard == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvPost;
      TextView tvPost = ViewBindings.findChildViewById(rootView, id);
      if (tvPost == null) {
        break missingId;
      }

      id = R.id.tvYou;
      TextView tvYou = ViewBindings.findChildViewById(rootView, id);
      if (tvYou == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // Found as a plain View, so any view class passes this step; RawEmptyViewActionBinding.bind
      // then takes that view.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);
      return new FragmentMarketPlaceBinding((RelativeLayout) rootView, cardPost, cardYou, layHeader, layPostOptions, mSwipeRefreshLayout, progressBar, recyclerViewProductFilter, rvDashboard, tvCity, tvPost, tvYou, binding_viewEmpty);
    }
    // Reached only by a break, with id holding the failed lookup; a layout lacking tvPost reports
    // tvPost even if tvYou and viewEmpty are missing too, since they are checked later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
