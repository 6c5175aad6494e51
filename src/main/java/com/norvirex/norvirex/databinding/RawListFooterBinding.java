/*
 * Binds raw_list_footer, a LinearLayout root with one required text view, tvFooterNote. The
 * constructor is private, so instances come only from bind, called directly or through inflate.
 * bind throws a NullPointerException naming tvFooterNote if that view is absent.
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

/** Typed references to the views of raw_list_footer. */
public final class RawListFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvFooterNote;

  /**
   * Private, so a binding always holds views that bind has found to be present.
   */
  private RawListFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView tvFooterNote) {
    this.rootView = rootView;
    this.tvFooterNote = tvFooterNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so its layout parameters apply without
    // attaching; addView then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawListFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvFooterNote;
      TextView tvFooterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterNote == null) {
        break missingId;
      }
      return new RawListFooterBinding((LinearLayout) rootView, tvFooterNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
