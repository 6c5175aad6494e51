/*
 * Turns an inflated fragment_news tree into one object whose final fields point at the
 * RelativeLayout root and five children, one of which is a nested binding for the included empty
 * view. Both inflate overloads create the tree and hand it to bind. bind resolves each id in field
 * order and either builds the binding or throws, naming the first id it could not find. The object
 * keeps no other state, so its references are only as current as the tree the caller keeps.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of fragment_news that its screen looks up.
 */
public final class FragmentNewsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycleNews;

  @NonNull
  public final TextView tvNote;

  /**
   * Private, so instances come only from bind, which has already rejected a null for every
   * argument.
   */
  private FragmentNewsBinding(@NonNull RelativeLayout rootView, @NonNull RawEmptyViewActionBinding viewEmpty, @NonNull SwipeRefreshLayout swipeLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recycleNews, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.viewEmpty = viewEmpty;
    this.swipeLayout = swipeLayout;
    this.progressBar = progressBar;
    this.recycleNews = recycleNews;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand, because LayoutInflater
    // returns the parent rather than the new root when it attaches, and bind needs the root; a
    // true attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that, after any break, it still holds the id that was
      // absent.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates at once, leaving the four later ids
      // unchecked.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycleNews;
      RecyclerView recycleNews = ViewBindings.findChildViewById(rootView, id);
      if (recycleNews == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed; the cast throws ClassCastException if the layout
      // root is not a RelativeLayout.
      return new FragmentNewsBinding((RelativeLayout) rootView, binding_viewEmpty, swipeLayout, progressBar, recycleNews, tvNote);
    }
    // Example: if only tvNote is absent, the first four lookups pass, id holds R.id.tvNote, and
    // the message ends with its name in package:id/tvNote form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
