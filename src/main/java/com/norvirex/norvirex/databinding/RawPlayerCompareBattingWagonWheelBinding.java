/*
 * Gives typed access to a comparison card with two sides, A and B, each holding a CardView, a name
 * TextView and an embedded wheel layout bound through its own RawWagonWheelBinding, plus a header,
 * two LinearLayouts and a nested lock overlay binding. bind searches the root's subtree for each
 * required id in a fixed order and binds each embedded layout right after finding its root. It
 * throws naming the first id it cannot find; otherwise it builds the binding from the collected
 * references.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.InsightsCardHeaderView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawPlayerCompareBattingWagonWheelBinding implements ViewBinding {
  /**
   * Refers to the same CardView as cardWagonWheel, because bind passes the root for both.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardWagonWheel;

  @NonNull
  public final CardView cardWagonWheelPlayerA;

  @NonNull
  public final CardView cardWagonWheelPlayerB;

  @NonNull
  public final InsightsCardHeaderView headerView;

  @NonNull
  public final LinearLayout layWagonWheelData;

  @NonNull
  public final LinearLayout lnrWagon;

  /**
   * Nested binding for side A's embedded layout; its inner views are reached through it, not
   * through fields of this class.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheelPlayerA;

  @NonNull
  public final RawWagonWheelBinding rawWagonWheelPlayerB;

  @NonNull
  public final TextView tvWagonWheelPlayerA;

  @NonNull
  public final TextView tvWagonWheelPlayerB;

  /**
   * The lock overlay is also held as a nested binding, found by the viewWagonWheelLock id inside
   * this card.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewWagonWheelLock;

  /**
   * Plain assignment with no checks; bind is the path that proves each reference present.
   */
  public RawPlayerCompareBattingWagonWheelBinding(@NonNull CardView rootView,
      @NonNull CardView cardWagonWheel, @NonNull CardView cardWagonWheelPlayerA,
      @NonNull CardView cardWagonWheelPlayerB, @NonNull InsightsCardHeaderView headerView,
      @NonNull LinearLayout layWagonWheelData, @NonNull LinearLayout lnrWagon,
      @NonNull RawWagonWheelBinding rawWagonWheelPlayerA,
      @NonNull RawWagonWheelBinding rawWagonWheelPlayerB, @NonNull TextView tvWagonWheelPlayerA,
      @NonNull TextView tvWagonWheelPlayerB,
      @NonNull RawLockInsightCardOverlayBinding viewWagonWheelLock) {
    this.rootView = rootView;
    this.cardWagonWheel = cardWagonWheel;
    this.cardWagonWheelPlayerA = cardWagonWheelPlayerA;
    this.cardWagonWheelPlayerB = cardWagonWheelPlayerB;
    this.headerView = headerView;
    this.layWagonWheelData = layWagonWheelData;
    this.lnrWagon = lnrWagon;
    this.rawWagonWheelPlayerA = rawWagonWheelPlayerA;
    this.rawWagonWheelPlayerB = rawWagonWheelPlayerB;
    this.tvWagonWheelPlayerA = tvWagonWheelPlayerA;
    this.tvWagonWheelPlayerB = tvWagonWheelPlayerB;
    this.viewWagonWheelLock = viewWagonWheelLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPlayerCompareBattingWagonWheelBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // A failed lookup breaks out of this block with id set to what was sought, so control falls to
    // the throw; success returns from inside.
    missingId: {
      // Cast before any search, so a root of another type fails with ClassCastException rather
      // than the missing-view message.
      CardView cardWagonWheel = (CardView) rootView;

      id = R.id.cardWagonWheelPlayerA;
      CardView cardWagonWheelPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheelPlayerA == null) {
        break missingId;
      }

      id = R.id.cardWagonWheelPlayerB;
      CardView cardWagonWheelPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheelPlayerB == null) {
        break missingId;
      }

      id = R.id.headerView;
      InsightsCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layWagonWheelData;
      LinearLayout layWagonWheelData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheelData == null) {
        break missingId;
      }

      id = R.id.lnrWagon;
      LinearLayout lnrWagon = ViewBindings.findChildViewById(rootView, id);
      if (lnrWagon == null) {
        break missingId;
      }

      id = R.id.rawWagonWheelPlayerA;
      // Found as a plain View and bound straight after, so any exception from
      // RawWagonWheelBinding.bind propagates from that call rather than from the throw below.
      View rawWagonWheelPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelPlayerA == null) {
        break missingId;
      }
      RawWagonWheelBinding binding_rawWagonWheelPlayerA = RawWagonWheelBinding.bind(rawWagonWheelPlayerA);

      // Side B's wheel is looked up only after side A's is bound, so if both are missing only A's
      // id is reported.
      id = R.id.rawWagonWheelPlayerB;
      View rawWagonWheelPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelPlayerB == null) {
        break missingId;
      }
      RawWagonWheelBinding binding_rawWagonWheelPlayerB = RawWagonWheelBinding.bind(rawWagonWheelPlayerB);

      id = R.id.tvWagonWheelPlayerA;
      TextView tvWagonWheelPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheelPlayerA == null) {
        break missingId;
      }

      id = R.id.tvWagonWheelPlayerB;
      TextView tvWagonWheelPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheelPlayerB == null) {
        break missingId;
      }

      id = R.id.viewWagonWheelLock;
      // The lock overlay is searched last; a layout lacking only this view still fails before any
      // binding is returned.
      View viewWagonWheelLock = ViewBindings.findChildViewById(rootView, id);
      if (viewWagonWheelLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewWagonWheelLock = RawLockInsightCardOverlayBinding.bind(viewWagonWheelLock);

      return new RawPlayerCompareBattingWagonWheelBinding((CardView) rootView, cardWagonWheel,
          cardWagonWheelPlayerA, cardWagonWheelPlayerB, headerView, layWagonWheelData, lnrWagon,
          binding_rawWagonWheelPlayerA, binding_rawWagonWheelPlayerB, tvWagonWheelPlayerA, tvWagonWheelPlayerB, binding_viewWagonWheelLock);
    }
    // Example: with both player cards and the header present but layWagonWheelData absent, id
    // holds R.id.layWagonWheelData when the block breaks, and getResourceName gives a name ending
    // in id/layWagonWheelData for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
