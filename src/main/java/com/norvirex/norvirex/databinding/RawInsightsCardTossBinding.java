/*
 * Wraps the inflated raw_insights_card_toss layout in one object whose final fields point at the
 * card, header, note, linear container and a nested binding for the included toss data layout.
 * Both inflate overloads end in bind. bind looks up each required child by id in a fixed order and
 * binds the included layout through RawTossInsightsDataBinding.bind. It builds the binding only if
 * every lookup succeeds; otherwise it throws a NullPointerException naming the first of its own
 * ids it could not find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.InsightsCardHeaderView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Views of raw_insights_card_toss: the toss insights card (header, note and the toss figures). */
public final class RawInsightsCardTossBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, because bind passes the cast root for both
   * arguments.
   */
  @NonNull
  public final CardView cardTossInsights;

  @NonNull
  public final InsightsCardHeaderView headerView;

  /**
   * Binding for the included layout, built from the view found under the includeTossData id; its
   * fields are those of RawTossInsightsDataBinding, not of this class.
   */
  @NonNull
  public final RawTossInsightsDataBinding includeTossData;

  @NonNull
  public final LinearLayout lnrTossCard;

  @NonNull
  public final TextView tvNote;

  public RawInsightsCardTossBinding(@NonNull CardView rootView,
      @NonNull CardView cardTossInsights,
      @NonNull InsightsCardHeaderView headerView,
      @NonNull RawTossInsightsDataBinding includeTossData,
      @NonNull LinearLayout lnrTossCard,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.cardTossInsights = cardTossInsights;
    this.headerView = headerView;
    this.includeTossData = includeTossData;
    this.lnrTossCard = lnrTossCard;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawInsightsCardTossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawInsightsCardTossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters; attaching
    // is done separately below, which means a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_insights_card_toss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawInsightsCardTossBinding bind(@NonNull View rootView) {
    // Holds the id being searched at each step, so after a break out of the labelled block it
    // still names the view that was missing.
    int id;
    missingId: {
      id = R.id.headerView;
      InsightsCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.includeTossData;
      View includeTossData = ViewBindings.findChildViewById(rootView, id);
      if (includeTossData == null) {
        break missingId;
      }
      // Runs before lnrTossCard and tvNote are looked up, so anything the included layout's bind
      // raises happens before those two are checked.
      RawTossInsightsDataBinding binding_includeTossData = RawTossInsightsDataBinding.bind(includeTossData);

      id = R.id.lnrTossCard;
      LinearLayout lnrTossCard = ViewBindings.findChildViewById(rootView, id);
      if (lnrTossCard == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root is cast to CardView for both this field and rootView; a root of another type
      // raises ClassCastException only here, after all child lookups have succeeded.
      CardView cardTossInsights = (CardView) rootView;

      return new RawInsightsCardTossBinding((CardView) rootView, cardTossInsights, headerView, binding_includeTossData, lnrTossCard, tvNote);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
