/*
 * Gives typed access to the ten child views of bye_legbye_run_dialog that carry ids, plus its
 * LinearLayout root. inflate produces the tree and passes it to bind. bind resolves the children
 * in declaration order and stops at the first absent one with a NullPointerException naming it. A
 * successful bind yields an object whose fields all point into the same inflated tree, whose root
 * getRoot returns.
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
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ByeLegbyeRunDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CheckBox cbBoundary;

  /**
   * bind assigns the view with id etRun to the project's TextView type, so that view must be this
   * type or a subclass, or bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final TextView etRun;

  /**
   * Typed as the project's CircleImageView, so the layout's ivWK view must be that type for bind
   * to succeed.
   */
  @NonNull
  public final CircleImageView ivWK;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RecyclerView recyclerviewRuns;

  @NonNull
  public final TextView tvChangeKeeper;

  @NonNull
  public final TextView tvKeeperName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the ten resolved views and the root as given; bind calls it only after checking each
   * one is present.
   */
  public ByeLegbyeRunDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull CheckBox cbBoundary, @NonNull TextView etRun, @NonNull CircleImageView ivWK, @NonNull LinearLayout layBottom, @NonNull RecyclerView recyclerviewRuns, @NonNull TextView tvChangeKeeper, @NonNull TextView tvKeeperName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.cbBoundary = cbBoundary;
    this.etRun = etRun;
    this.ivWK = ivWK;
    this.layBottom = layBottom;
    this.recyclerviewRuns = recyclerviewRuns;
    this.tvChangeKeeper = tvChangeKeeper;
    this.tvKeeperName = tvKeeperName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ByeLegbyeRunDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ByeLegbyeRunDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches; the addView below does it after inflation, so the
    // caller's flag alone decides it.
    View root = inflater.inflate(R.layout.bye_legbye_run_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ByeLegbyeRunDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below stores the id, searches the views under rootView and breaks out on null.
    // The order fixes which missing view is reported when several are absent: with both btnDone
    // and tvTitle missing, the message names btnDone because it is checked first.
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

      id = R.id.cbBoundary;
      CheckBox cbBoundary = ViewBindings.findChildViewById(rootView, id);
      if (cbBoundary == null) {
        break missingId;
      }

      id = R.id.etRun;
      TextView etRun = ViewBindings.findChildViewById(rootView, id);
      if (etRun == null) {
        break missingId;
      }

      id = R.id.ivWK;
      CircleImageView ivWK = ViewBindings.findChildViewById(rootView, id);
      if (ivWK == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.recyclerviewRuns;
      RecyclerView recyclerviewRuns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRuns == null) {
        break missingId;
      }

      id = R.id.tvChangeKeeper;
      TextView tvChangeKeeper = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeKeeper == null) {
        break missingId;
      }

      id = R.id.tvKeeperName;
      TextView tvKeeperName = ViewBindings.findChildViewById(rootView, id);
      if (tvKeeperName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when all ten lookups succeeded; the cast requires the root to be a
      // LinearLayout.
      return new ByeLegbyeRunDialogBinding((LinearLayout) rootView, btnCancel, btnDone, cbBoundary, etRun, ivWK, layBottom, recyclerviewRuns, tvChangeKeeper, tvKeeperName, tvTitle);
    }
    // If the id has no resource name, getResourceName throws Resources.NotFoundException here
    // instead of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
