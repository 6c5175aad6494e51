/*
 * Binds the raw_ground_spin_vs_pace_header layout to seven TextView fields under a LinearLayout
 * root. Both inflate overloads build the tree and pass its root to bind. bind walks the ids in a
 * fixed order and stops at the first one it cannot find; otherwise it hands every view to the
 * constructor. Instances share no state, and each binding just holds final references into one
 * inflated tree.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawGroundSpinVsPaceHeaderBinding implements ViewBinding {
  /**
   * The root of the inflated tree; tvAvgHeader and every other field refer to views below it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvAvgHeader;

  @NonNull
  public final TextView tvEconomyHeader;

  @NonNull
  public final TextView tvInningsHeader;

  @NonNull
  public final TextView tvOversHeader;

  @NonNull
  public final TextView tvSRHeader;

  @NonNull
  public final TextView tvTypeHeader;

  @NonNull
  public final TextView tvWicketsHeader;

  /**
   * Public and unchecked: it trusts callers to pass non-null views, whereas bind throws when one
   * is absent.
   */
  public RawGroundSpinVsPaceHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAvgHeader,
      @NonNull TextView tvEconomyHeader,
      @NonNull TextView tvInningsHeader,
      @NonNull TextView tvOversHeader,
      @NonNull TextView tvSRHeader,
      @NonNull TextView tvTypeHeader,
      @NonNull TextView tvWicketsHeader) {
    this.rootView = rootView;
    this.tvAvgHeader = tvAvgHeader;
    this.tvEconomyHeader = tvEconomyHeader;
    this.tvInningsHeader = tvInningsHeader;
    this.tvOversHeader = tvOversHeader;
    this.tvSRHeader = tvSRHeader;
    this.tvTypeHeader = tvTypeHeader;
    this.tvWicketsHeader = tvWicketsHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawGroundSpinVsPaceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached tree whose root has no parent-derived layout params; the caller adds
    // getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawGroundSpinVsPaceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from its XML without adding it yet. The addView below then attaches it, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.raw_ground_spin_vs_pace_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawGroundSpinVsPaceHeaderBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById searches the root's descendants, not the root itself, so each of these ids
    // must belong to a view inside the header. If tvSRHeader is missing, for example, the block
    // breaks with id still equal to R.id.tvSRHeader, and tvTypeHeader and tvWicketsHeader are
    // never looked up.
    missingId: {
      id = R.id.tvAvgHeader;
      TextView tvAvgHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHeader == null) {
        break missingId;
      }

      id = R.id.tvEconomyHeader;
      TextView tvEconomyHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEconomyHeader == null) {
        break missingId;
      }

      id = R.id.tvInningsHeader;
      TextView tvInningsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvInningsHeader == null) {
        break missingId;
      }

      id = R.id.tvOversHeader;
      TextView tvOversHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOversHeader == null) {
        break missingId;
      }

      id = R.id.tvSRHeader;
      TextView tvSRHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSRHeader == null) {
        break missingId;
      }

      id = R.id.tvTypeHeader;
      TextView tvTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHeader == null) {
        break missingId;
      }

      id = R.id.tvWicketsHeader;
      TextView tvWicketsHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvWicketsHeader == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the root must be a LinearLayout, or the cast
      // fails with ClassCastException.
      return new RawGroundSpinVsPaceHeaderBinding((LinearLayout) rootView, tvAvgHeader, tvEconomyHeader, tvInningsHeader, tvOversHeader, tvSRHeader, tvTypeHeader, tvWicketsHeader);
    }
    // The message gives the first missing id by its resource name rather than as a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
