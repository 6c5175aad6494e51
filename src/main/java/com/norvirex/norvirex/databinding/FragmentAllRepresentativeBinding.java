/*
 * Binds fragment_all_representative, a LinearLayout root holding one RecyclerView. inflate creates
 * the tree and calls bind, which returns a binding if the view with id rvRepresentatives is found
 * and otherwise throws a NullPointerException naming that id.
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

/** Typed references to the views of fragment_all_representative. */
public final class FragmentAllRepresentativeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRepresentatives;

  /**
   * Private: only bind creates instances, after confirming that the RecyclerView exists.
   */
  private FragmentAllRepresentativeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvRepresentatives) {
    this.rootView = rootView;
    this.rvRepresentatives = rvRepresentatives;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllRepresentativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllRepresentativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_all_representative, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllRepresentativeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvRepresentatives;
      RecyclerView rvRepresentatives = ViewBindings.findChildViewById(rootView, id);
      if (rvRepresentatives == null) {
        break missingId;
      }
      // Casts the root to LinearLayout; a root of another type throws ClassCastException.
      return new FragmentAllRepresentativeBinding((LinearLayout) rootView, rvRepresentatives);
    }
    // With a single lookup, the only id this can report is rvRepresentatives.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
