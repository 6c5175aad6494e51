/*
 * Binds a dialog layout with a LinearLayout root, two buttons, an edit text, a RecyclerView and
 * two text views. inflate builds the tree and calls bind, which searches the six children by id in
 * a fixed order. bind either throws with the first missing id's resource name or returns a binding
 * holding all six.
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawDialogFragmentBonusRunsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etRun;

  @NonNull
  public final RecyclerView recyclerviewRuns;

  @NonNull
  public final TextView tvRun;

  @NonNull
  public final TextView tvTotalRuns;

  public RawDialogFragmentBonusRunsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText etRun, @NonNull RecyclerView recyclerviewRuns, @NonNull TextView tvRun, @NonNull TextView tvTotalRuns) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.etRun = etRun;
    this.recyclerviewRuns = recyclerviewRuns;
    this.tvRun = tvRun;
    this.tvTotalRuns = tvTotalRuns;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogFragmentBonusRunsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDialogFragmentBonusRunsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives this layout's root, not the parent.
    View root = inflater.inflate(R.layout.raw_dialog_fragment_bonus_runs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogFragmentBonusRunsBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming the lookup that failed.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etRun;
      EditText etRun = ViewBindings.findChildViewById(rootView, id);
      if (etRun == null) {
        break missingId;
      }

      id = R.id.recyclerviewRuns;
      RecyclerView recyclerviewRuns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRuns == null) {
        break missingId;
      }

      id = R.id.tvRun;
      TextView tvRun = ViewBindings.findChildViewById(rootView, id);
      if (tvRun == null) {
        break missingId;
      }

      id = R.id.tvTotalRuns;
      TextView tvTotalRuns = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRuns == null) {
        break missingId;
      }
      // Reached only after all six lookups; the root must be a LinearLayout for the cast.
      return new RawDialogFragmentBonusRunsBinding((LinearLayout) rootView, btnCancel, btnDone, etRun, recyclerviewRuns, tvRun, tvTotalRuns);
    }
    // If both etRun and tvTotalRuns were absent, the message would name etRun, the earlier lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
