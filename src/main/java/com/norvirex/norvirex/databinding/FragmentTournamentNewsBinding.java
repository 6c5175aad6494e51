/*
 * Holds direct references to the views of the fragment_tournament_news layout: a progress bar, a
 * recycler view and a nested binding for an included empty-state view, all under a RelativeLayout
 * root. Both inflate overloads create the layout and pass it to bind. bind can also be called on a
 * view inflated elsewhere. It finds each required child by ID and builds the object only when
 * every lookup succeeds.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_tournament_news. */
public final class FragmentTournamentNewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvTournamentNews;

  /**
   * Unlike the other fields this is a binding, not a View: bind wraps the found child with
   * RawEmptyViewActionBinding.bind, so the included layout's own required views are checked in the
   * same call.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  private FragmentTournamentNewsBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar progressBar, @NonNull RecyclerView rvTournamentNews, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvTournamentNews = rvTournamentNews;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTournamentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTournamentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, with parent used only for layout parameters, so
    // the returned view is the layout's own root rather than the parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_tournament_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTournamentNewsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing ID, so the first absent view
    // is reported: with progressBar present and rvTournamentNews absent, viewEmpty is never looked
    // up.
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvTournamentNews;
      RecyclerView rvTournamentNews = ViewBindings.findChildViewById(rootView, id);
      if (rvTournamentNews == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);
      return new FragmentTournamentNewsBinding((RelativeLayout) rootView, progressBar, rvTournamentNews, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
