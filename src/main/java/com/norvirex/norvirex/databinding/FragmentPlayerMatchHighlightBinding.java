/*
 * Binds an inflated fragment_player_match_highlight tree, keeping its FrameLayout root, the
 * highlight list, a progress bar and a nested binding for the included empty view. Either inflate
 * overload creates the tree and calls bind. bind checks the three ids in order and either returns
 * a complete binding or throws, naming the first id it could not find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_player_match_highlight that the code looks up. */
public final class FragmentPlayerMatchHighlightBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewHighlight;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Uses RawEmptyViewBinding, not the RawEmptyViewActionBinding held by the other bindings here,
   * so the empty view's children come from that class.
   */
  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  private FragmentPlayerMatchHighlightBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerViewHighlight, @NonNull ProgressBar progressBar, @NonNull RawEmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.recyclerViewHighlight = recyclerViewHighlight;
    this.progressBar = progressBar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerMatchHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and its layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerMatchHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root, not the parent, is handed to bind; a true
    // attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_player_match_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerMatchHighlightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that a break leaves it naming the absent view.
      id = R.id.recyclerViewHighlight;
      // A view with this id but not a RecyclerView fails with ClassCastException at the
      // assignment, not with the missing-id error.
      RecyclerView recyclerViewHighlight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHighlight == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Being the last lookup, its nested bind runs only after the list and progress bar are
      // found, and any exception it raises propagates unchanged.
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      // The FrameLayout cast throws ClassCastException if the layout root has another type.
      return new FragmentPlayerMatchHighlightBinding((FrameLayout) rootView, recyclerViewHighlight, progressBar, binding_viewEmpty);
    }
    // Example: if recyclerViewHighlight is absent, the first lookup breaks out at once, and the
    // message names it without progressBar or viewEmpty being checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
