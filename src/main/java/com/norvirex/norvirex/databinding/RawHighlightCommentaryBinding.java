/*
 * Wraps a LinearLayout root and four TextViews inside it. inflate creates the tree and passes it
 * to bind. bind resolves tvBall, tvBallLabel, tvBallDetail and tvBallDetailExtra in that order and
 * builds the binding only when all four exist. Otherwise it throws, naming the first one that is
 * missing.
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

/** Typed references to the views of raw_highlight_commentary: the ball, its kind and its commentary under a highlight. */
public final class RawHighlightCommentaryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBallLabel;

  @NonNull
  public final TextView tvBallDetail;

  @NonNull
  public final TextView tvBallDetailExtra;

  /**
   * Private: instances come only from bind, so each field refers to a view that the lookup found.
   */
  private RawHighlightCommentaryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBall, @NonNull TextView tvBallLabel, @NonNull TextView tvBallDetail, @NonNull TextView tvBallDetailExtra) {
    this.rootView = rootView;
    this.tvBall = tvBall;
    this.tvBallLabel = tvBallLabel;
    this.tvBallDetail = tvBallDetail;
    this.tvBallDetailExtra = tvBallDetailExtra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawHighlightCommentaryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the inflater gives the root no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawHighlightCommentaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false; the addView below attaches instead, so parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.raw_highlight_commentary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawHighlightCommentaryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if only tvBallDetail is absent, tvBall and tvBallLabel are found, the third check
    // breaks, and the message names tvBallDetail.
    missingId: {
      id = R.id.tvBall;
      TextView tvBall = ViewBindings.findChildViewById(rootView, id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tvBallLabel;
      TextView tvBallLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBallLabel == null) {
        break missingId;
      }

      id = R.id.tvBallDetail;
      TextView tvBallDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBallDetail == null) {
        break missingId;
      }

      id = R.id.tvBallDetailExtra;
      TextView tvBallDetailExtra = ViewBindings.findChildViewById(rootView, id);
      if (tvBallDetailExtra == null) {
        break missingId;
      }

      // The cast relies on the layout's root being a LinearLayout; any other type throws
      // ClassCastException.
      return new RawHighlightCommentaryBinding((LinearLayout) rootView, tvBall, tvBallLabel, tvBallDetail, tvBallDetailExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
