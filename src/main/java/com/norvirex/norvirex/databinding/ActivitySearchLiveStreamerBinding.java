/*
 * Binds the live streamer search layout. `inflate` builds the tree from
 * `R.layout.activity_search_live_streamer` and calls `bind`, which finds two buttons, an
 * `EditText` and a `RecyclerView` beneath the root, in that order. If any lookup returns `null`,
 * `bind` throws a `NullPointerException` naming that id, so a returned binding has all fields set.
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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_search_live_streamer. */
public final class ActivitySearchLiveStreamerBinding implements ViewBinding {
  /**
   * Public as well as returned by `getRoot`, so callers can read the root directly. It is the view
   * handed to `bind`, cast to `LinearLayout`.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddAll;

  @NonNull
  public final Button btnFind;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final RecyclerView rvPlayerList;

  private ActivitySearchLiveStreamerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddAll, @NonNull Button btnFind, @NonNull EditText edtNumber, @NonNull RecyclerView rvPlayerList) {
    this.rootView = rootView;
    this.btnAddAll = btnAddAll;
    this.btnFind = btnFind;
    this.edtNumber = edtNumber;
    this.rvPlayerList = rvPlayerList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchLiveStreamerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchLiveStreamerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, with `parent` only supplying layout params, and is added to
    // `parent` by hand when `attachToParent` is `true`.
    View root = inflater.inflate(R.layout.activity_search_live_streamer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchLiveStreamerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written and stop at the first miss. If `btnFind` is missing, the
    // message names `btnFind` whether or not `edtNumber` exists.
    missingId: {
      id = R.id.btnAddAll;
      Button btnAddAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAll == null) {
        break missingId;
      }

      id = R.id.btnFind;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.rvPlayerList;
      RecyclerView rvPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerList == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a `LinearLayout`; any other root type throws
      // `ClassCastException` here.
      return new ActivitySearchLiveStreamerBinding((LinearLayout) rootView, btnAddAll, btnFind, edtNumber, rvPlayerList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
