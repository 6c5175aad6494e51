/*
 * Binds the fragment_my_insights_landing layout, whose root is a CardView, and exposes that card
 * with two text views. The inflate overloads inflate the layout and pass its root to bind, which
 * finds both text views by id and throws a NullPointerException naming the first one absent.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentMyInsightsLandingBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Not looked up: bind assigns the root CardView to both this field and rootView, so the two
   * refer to one object.
   */
  @NonNull
  public final CardView cardLanding;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvCardText;

  public FragmentMyInsightsLandingBinding(@NonNull CardView rootView,
      @NonNull CardView cardLanding,
      @NonNull TextView tvCardTitle,
      @NonNull TextView tvCardText) {
    this.rootView = rootView;
    this.cardLanding = cardLanding;
    this.tvCardTitle = tvCardTitle;
    this.tvCardText = tvCardText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyInsightsLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyInsightsLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_insights_landing, parent, false);
    // As in the other bindings, a true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyInsightsLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCardTitle;
      TextView tvCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tvCardText;
      TextView tvCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvCardText == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root of another class throws
      // ClassCastException here, after both text lookups have passed.
      CardView cardLanding = (CardView) rootView;

      return new FragmentMyInsightsLandingBinding((CardView) rootView, cardLanding, tvCardTitle, tvCardText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
