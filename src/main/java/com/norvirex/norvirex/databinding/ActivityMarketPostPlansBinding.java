/*
 * Binds the activity_market_post_plans layout into typed fields for the note text, the post-plan
 * list, the bottom card and its buttons. inflate builds the view tree and hands its root to bind.
 * bind looks up each id in field order and constructs the object only when all are present;
 * otherwise it throws a NullPointerException naming the first missing id. getRoot returns the
 * LinearLayout root that bind received.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_market_post_plans. */
public final class ActivityMarketPostPlansBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * tvNote is typed as android.widget.TextView, unlike the Button fields, which use
   * com.norvirex.android.view.Button.
   */
  @NonNull
  public final TextView tvNote;

  @NonNull
  public final RecyclerView rvPostPlans;

  /**
   * cardBottom and layBottom are checked separately; bind confirms that each exists but not where
   * they sit in the tree relative to the buttons.
   */
  @NonNull
  public final CardView cardBottom;

  @NonNull
  public final Button btnFind;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  /**
   * Private, so instances come only from bind, which has already found every argument non-null.
   */
  private ActivityMarketPostPlansBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvNote,
      @NonNull RecyclerView rvPostPlans,
      @NonNull CardView cardBottom,
      @NonNull Button btnFind,
      @NonNull LinearLayout layBottom,
      @NonNull Button btnCancel,
      @NonNull Button btnNext) {
    this.rootView = rootView;
    this.tvNote = tvNote;
    this.rvPostPlans = rvPostPlans;
    this.cardBottom = cardBottom;
    this.btnFind = btnFind;
    this.layBottom = layBottom;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarketPostPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarketPostPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's own root; if attachToParent is true, parent
    // must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_market_post_plans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarketPostPlansBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, tvNote first, so when several ids are missing, the message names
    // the earliest one in that order.
    missingId: {
      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.rvPostPlans;
      RecyclerView rvPostPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPostPlans == null) {
        break missingId;
      }

      id = R.id.cardBottom;
      CardView cardBottom = ViewBindings.findChildViewById(rootView, id);
      if (cardBottom == null) {
        break missingId;
      }

      id = R.id.btnFind;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only after every lookup, so a wrong root class raises
      // ClassCastException instead of the missing-id message. btnFind, btnCancel and btnNext share
      // a type, so their argument order must match the constructor's.
      return new ActivityMarketPostPlansBinding((LinearLayout) rootView, tvNote, rvPostPlans, cardBottom, btnFind, layBottom, btnCancel, btnNext);
    }
    // Reached only by a break; id still holds the failed id, which getResourceName turns into its
    // full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
