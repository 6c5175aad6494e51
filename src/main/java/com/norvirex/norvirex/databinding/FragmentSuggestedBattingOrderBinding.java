/*
 * Binds the suggested batting order layout, whose LinearLayout root holds one required
 * RecyclerView. inflate creates the layout and passes its root to bind. bind either returns both
 * references or throws a NullPointerException naming the missing list ID.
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
import com.norvirex.norvirex.R;

/**
 * Gives typed access to the list view. It adds no behaviour beyond lookup.
 */
public final class FragmentSuggestedBattingOrderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclePlayer;

  public FragmentSuggestedBattingOrderBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclePlayer) {
    this.rootView = rootView;
    this.recyclePlayer = recyclePlayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuggestedBattingOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuggestedBattingOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the LinearLayout root. Attachment, if
    // asked for, follows by hand.
    View root = inflater.inflate(R.layout.fragment_suggested_batting_order, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuggestedBattingOrderBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, failure always reports R.id.recyclePlayer.
    missingId: {
      id = R.id.recyclePlayer;
      RecyclerView recyclePlayer = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after the list was
      // found.
      return new FragmentSuggestedBattingOrderBinding((LinearLayout) rootView, recyclePlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
