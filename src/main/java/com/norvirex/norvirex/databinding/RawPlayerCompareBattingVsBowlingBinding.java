/*
 * Gives typed access to the views of a comparison card: a root CardView holding a header, two
 * LinearLayouts, a nested lock overlay binding and two parallel sides, A and B, each with its own
 * CardView, RecyclerView and name TextView. bind searches under the given root for each required
 * id in a fixed order. It stops at the first id that is absent and throws with that view's
 * resource name; otherwise it passes every reference to the constructor, and callers read the
 * public final fields from then on.
 */
package com.norvirex.norvirex.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.InsightsCardHeaderView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds view references only; it keeps no other state and does no lookups after bind returns.
 */
public final class RawPlayerCompareBattingVsBowlingBinding implements ViewBinding {
  /**
   * Same object as cardBatsmenVsBowling, since bind passes the root view for both.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardBatsmenVsBowling;

  @NonNull
  public final CardView cardPlayerABatsmenVsBowling;

  @NonNull
  public final CardView cardPlayerBBatsmenVsBowling;

  @NonNull
  public final InsightsCardHeaderView headerView;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final LinearLayout lnrBatsmenVsBowling;

  @NonNull
  public final RecyclerView recyclePlayerABatsmenVsBowling;

  @NonNull
  public final RecyclerView recyclePlayerBBatsmenVsBowling;

  @NonNull
  public final TextView tvBatsmenVsBowlingPlayerAName;

  @NonNull
  public final TextView tvBatsmenVsBowlingPlayerBName;

  /**
   * A nested binding rather than a View: the overlay's own children are reached through it, and
   * its root was found by id inside this card.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewLock;

  /**
   * Stores the references without checking them; bind is where each one is shown to be present.
   */
  public RawPlayerCompareBattingVsBowlingBinding(@NonNull CardView rootView,
      @NonNull CardView cardBatsmenVsBowling, @NonNull CardView cardPlayerABatsmenVsBowling,
      @NonNull CardView cardPlayerBBatsmenVsBowling, @NonNull InsightsCardHeaderView headerView,
      @NonNull LinearLayout layData, @NonNull LinearLayout lnrBatsmenVsBowling,
      @NonNull RecyclerView recyclePlayerABatsmenVsBowling,
      @NonNull RecyclerView recyclePlayerBBatsmenVsBowling,
      @NonNull TextView tvBatsmenVsBowlingPlayerAName,
      @NonNull TextView tvBatsmenVsBowlingPlayerBName,
      @NonNull RawLockInsightCardOverlayBinding viewLock) {
    this.rootView = rootView;
    this.cardBatsmenVsBowling = cardBatsmenVsBowling;
    this.cardPlayerABatsmenVsBowling = cardPlayerABatsmenVsBowling;
    this.cardPlayerBBatsmenVsBowling = cardPlayerBBatsmenVsBowling;
    this.headerView = headerView;
    this.layData = layData;
    this.lnrBatsmenVsBowling = lnrBatsmenVsBowling;
    this.recyclePlayerABatsmenVsBowling = recyclePlayerABatsmenVsBowling;
    this.recyclePlayerBBatsmenVsBowling = recyclePlayerBBatsmenVsBowling;
    this.tvBatsmenVsBowlingPlayerAName = tvBatsmenVsBowlingPlayerAName;
    this.tvBatsmenVsBowlingPlayerBName = tvBatsmenVsBowlingPlayerBName;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the outer card, which is the view a caller places in its layout.
    return rootView;
  }

  @NonNull
  public static RawPlayerCompareBattingVsBowlingBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Every failed lookup breaks to the code after this block with id still holding the id it just
    // tried; only the return inside the block skips the throw.
    missingId: {
      // The cast runs before any lookup, so a root that is not a CardView fails with
      // ClassCastException instead of the missing-view message.
      CardView cardBatsmenVsBowling = (CardView) rootView;

      // Setting id before each lookup is what lets the throw name the right view; because lookups
      // run in this order, a layout missing both player cards reports cardPlayerABatsmenVsBowling.
      id = R.id.cardPlayerABatsmenVsBowling;
      CardView cardPlayerABatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerABatsmenVsBowling == null) {
        break missingId;
      }

      id = R.id.cardPlayerBBatsmenVsBowling;
      CardView cardPlayerBBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerBBatsmenVsBowling == null) {
        break missingId;
      }

      id = R.id.headerView;
      // The search covers only this root's subtree, so the same headerView id used in other cards
      // does not clash.
      InsightsCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layData;
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.lnrBatsmenVsBowling;
      LinearLayout lnrBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
      if (lnrBatsmenVsBowling == null) {
        break missingId;
      }

      id = R.id.recyclePlayerABatsmenVsBowling;
      RecyclerView recyclePlayerABatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayerABatsmenVsBowling == null) {
        break missingId;
      }

      id = R.id.recyclePlayerBBatsmenVsBowling;
      RecyclerView recyclePlayerBBatsmenVsBowling = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayerBBatsmenVsBowling == null) {
        break missingId;
      }

      id = R.id.tvBatsmenVsBowlingPlayerAName;
      TextView tvBatsmenVsBowlingPlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmenVsBowlingPlayerAName == null) {
        break missingId;
      }

      id = R.id.tvBatsmenVsBowlingPlayerBName;
      TextView tvBatsmenVsBowlingPlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvBatsmenVsBowlingPlayerBName == null) {
        break missingId;
      }

      id = R.id.viewLock;
      // Looked up as a plain View because the nested binding's bind takes the view and builds its
      // own references from it.
      View viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewLock = RawLockInsightCardOverlayBinding.bind(viewLock);

      return new RawPlayerCompareBattingVsBowlingBinding((CardView) rootView, cardBatsmenVsBowling,
          cardPlayerABatsmenVsBowling, cardPlayerBBatsmenVsBowling, headerView, layData,
          lnrBatsmenVsBowling, recyclePlayerABatsmenVsBowling, recyclePlayerBBatsmenVsBowling,
          tvBatsmenVsBowlingPlayerAName, tvBatsmenVsBowlingPlayerBName, binding_viewLock);
    }
    // getResourceName turns the int into its package:type/entry name; for example, if
    // lnrBatsmenVsBowling is absent, the first four lookups succeed, id ends as
    // R.id.lnrBatsmenVsBowling and the message ends in id/lnrBatsmenVsBowling.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
