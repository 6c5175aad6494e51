/*
 * Binds the raw_ground_last_matches_header layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which looks up five TextView children by id and passes them, with
 * the root, to the constructor. Whether callers inflate a fresh tree or bind one that already
 * exists, both paths end in bind, so the missing-view check always runs. The fields are final and
 * set once, so a binding keeps pointing at the same views for its whole life.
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

public final class RawGroundLastMatchesHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDateHeader;

  @NonNull
  public final TextView tvMatchHeader;

  @NonNull
  public final TextView tvOversHeader;

  @NonNull
  public final TextView tvResultHeader;

  @NonNull
  public final TextView tvSrNoHeader;

  /**
   * Stores the views exactly as given, without checking them; only bind guarantees that each one
   * was actually found.
   */
  public RawGroundLastMatchesHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDateHeader,
      @NonNull TextView tvMatchHeader,
      @NonNull TextView tvOversHeader,
      @NonNull TextView tvResultHeader,
      @NonNull TextView tvSrNoHeader) {
    this.rootView = rootView;
    this.tvDateHeader = tvDateHeader;
    this.tvMatchHeader = tvMatchHeader;
    this.tvOversHeader = tvOversHeader;
    this.tvResultHeader = tvResultHeader;
    this.tvSrNoHeader = tvSrNoHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawGroundLastMatchesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached, and the inflater gives the root no layout params from
    // its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawGroundLastMatchesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, so parent only supplies
    // layout params here and the addView below does the attaching; a true flag therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.raw_ground_last_matches_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawGroundLastMatchesHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first view not
    // found. Lookups run in field order and stop at that first failure.
    missingId: {
      id = R.id.tvDateHeader;
      TextView tvDateHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHeader == null) {
        break missingId;
      }

      id = R.id.tvMatchHeader;
      TextView tvMatchHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchHeader == null) {
        break missingId;
      }

      id = R.id.tvOversHeader;
      TextView tvOversHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOversHeader == null) {
        break missingId;
      }

      id = R.id.tvResultHeader;
      TextView tvResultHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvResultHeader == null) {
        break missingId;
      }

      id = R.id.tvSrNoHeader;
      TextView tvSrNoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSrNoHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new RawGroundLastMatchesHeaderBinding((LinearLayout) rootView, tvDateHeader, tvMatchHeader, tvOversHeader, tvResultHeader, tvSrNoHeader);
    }
    // Only a break reaches here. getResourceName turns the numeric id into its package:type/entry
    // form, so a missing tvOversHeader gives a message ending in :id/tvOversHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
