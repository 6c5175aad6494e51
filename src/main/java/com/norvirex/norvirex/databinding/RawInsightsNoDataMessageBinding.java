/*
 * Binds raw_insights_no_data_message, a LinearLayout root holding one required text view under the
 * id tvMesaage. inflate inflates unattached, attaches to the parent when asked, and then calls
 * bind. bind looks up that id and throws a NullPointerException naming it if it is absent.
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

public final class RawInsightsNoDataMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the app's own TextView from com.norvirex.android.view, not android.widget.TextView,
   * and bind assigns the lookup to that type.
   */
  @NonNull
  public final TextView tvMesaage;

  public RawInsightsNoDataMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvMesaage) {
    this.rootView = rootView;
    this.tvMesaage = tvMesaage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawInsightsNoDataMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawInsightsNoDataMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout parameters here; addView below attaches the root, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_insights_no_data_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawInsightsNoDataMessageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMesaage;
      TextView tvMesaage = ViewBindings.findChildViewById(rootView, id);
      if (tvMesaage == null) {
        break missingId;
      }

      return new RawInsightsNoDataMessageBinding((LinearLayout) rootView, tvMesaage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
