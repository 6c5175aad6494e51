/*
 * Binds raw_insights_footer_view_all: a LinearLayout root with one required text view,
 * tvCurrentFormViewAll. The one-argument inflate delegates with a null parent and no attaching.
 * The three-argument form inflates, attaches when asked and passes the root to bind. bind throws a
 * NullPointerException naming the id if the text view is absent.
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

/** Views of raw_insights_footer_view_all: the view-all link under a card's list. */
public final class RawInsightsFooterViewAllBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCurrentFormViewAll;

  public RawInsightsFooterViewAllBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCurrentFormViewAll) {
    this.rootView = rootView;
    this.tvCurrentFormViewAll = tvCurrentFormViewAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawInsightsFooterViewAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawInsightsFooterViewAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_insights_footer_view_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawInsightsFooterViewAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Set before the lookup so the exception below can name it; as the only lookup here, it is
      // the only id that can ever be reported.
      id = R.id.tvCurrentFormViewAll;
      TextView tvCurrentFormViewAll = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormViewAll == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // view type.
      return new RawInsightsFooterViewAllBinding((LinearLayout) rootView, tvCurrentFormViewAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
