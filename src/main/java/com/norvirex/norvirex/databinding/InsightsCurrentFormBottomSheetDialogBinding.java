/*
 * Holds the two layouts, three buttons and note text of the
 * insights_current_form_bottom_sheet_dialog layout as typed fields. Either inflate overload
 * creates the tree, and bind checks all five children in order. bind builds the binding only if
 * every child is present and otherwise throws naming the first missing id.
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

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class InsightsCurrentFormBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnGoLive;

  @NonNull
  public final Button btnViewScoreCard;

  @NonNull
  public final Button btnWatchHighlight;

  @NonNull
  public final LinearLayout lnrWatchHighlight;

  @NonNull
  public final TextView tvNote;

  /**
   * The constructor is public and checks nothing, so code that calls it directly must supply
   * non-null views itself. Only bind guarantees they were found.
   */
  public InsightsCurrentFormBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnGoLive,
      @NonNull Button btnViewScoreCard,
      @NonNull Button btnWatchHighlight,
      @NonNull LinearLayout lnrWatchHighlight,
      @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnGoLive = btnGoLive;
    this.btnViewScoreCard = btnViewScoreCard;
    this.btnWatchHighlight = btnWatchHighlight;
    this.lnrWatchHighlight = lnrWatchHighlight;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InsightsCurrentFormBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsightsCurrentFormBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView only on request, keeps the root from being
    // added twice. attachToParent true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.insights_current_form_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsightsCurrentFormBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null. If btnWatchHighlight were missing, the block
    // stops there and lnrWatchHighlight and tvNote are never looked up.
    missingId: {
      id = R.id.btnGoLive;
      Button btnGoLive = ViewBindings.findChildViewById(rootView, id);
      if (btnGoLive == null) {
        break missingId;
      }

      id = R.id.btnViewScoreCard;
      Button btnViewScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (btnViewScoreCard == null) {
        break missingId;
      }

      id = R.id.btnWatchHighlight;
      Button btnWatchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchHighlight == null) {
        break missingId;
      }

      id = R.id.lnrWatchHighlight;
      LinearLayout lnrWatchHighlight = ViewBindings.findChildViewById(rootView, id);
      if (lnrWatchHighlight == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // All five views were found to get here. The root must be a LinearLayout for the cast.
      return new InsightsCurrentFormBottomSheetDialogBinding((LinearLayout) rootView, btnGoLive, btnViewScoreCard, btnWatchHighlight, lnrWatchHighlight, tvNote);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
