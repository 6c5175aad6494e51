/*
 * Gives typed access to a comparison card split into two sides, A and B. Each side has a CardView,
 * a data LinearLayout, a RecyclerView and three TextViews, and the card also holds a header, two
 * more LinearLayouts and a nested lock overlay binding. bind walks the required ids in a fixed
 * order under the given root, stops at the first one that is missing and throws with its resource
 * name, and otherwise passes all sixteen references to the constructor. Callers then reach every
 * view through the public final fields without further lookups.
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
 * Carries only the references gathered by bind; it sets no text, adapters or visibility itself.
 */
public final class RawPlayerCompareCurrentFormBinding implements ViewBinding {
  /**
   * Same object as cardCurrentForm, because bind passes the root view for both.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardCurrentForm;

  @NonNull
  public final CardView cardPlayerACurrentForm;

  @NonNull
  public final CardView cardPlayerBCurrentForm;

  @NonNull
  public final InsightsCardHeaderView headerView;

  @NonNull
  public final LinearLayout layCurrentFormData;

  @NonNull
  public final LinearLayout lnrCurrentForm;

  /**
   * Side A's data container, found by its own id; side B's counterpart follows.
   */
  @NonNull
  public final LinearLayout lnrPlayerACurrentFormData;

  @NonNull
  public final LinearLayout lnrPlayerBCurrentFormData;

  /**
   * bind only finds the two RecyclerViews; adapters and layout managers are left to callers.
   */
  @NonNull
  public final RecyclerView rvPlayerALastMatches;

  @NonNull
  public final RecyclerView rvPlayerBLastMatches;

  @NonNull
  public final TextView tvCurrentFormATotalRun;

  @NonNull
  public final TextView tvCurrentFormBTotalRun;

  @NonNull
  public final TextView tvCurrentFormPlayarAName;

  @NonNull
  public final TextView tvCurrentFormPlayarBName;

  /**
   * A nested binding, so the overlay's inner views are reached through it rather than through
   * fields here.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewCurrentFormLock;

  /**
   * Plain assignment with no checks; each argument is non-null only because bind verified it.
   */
  public RawPlayerCompareCurrentFormBinding(@NonNull CardView rootView,
      @NonNull CardView cardCurrentForm, @NonNull CardView cardPlayerACurrentForm,
      @NonNull CardView cardPlayerBCurrentForm, @NonNull InsightsCardHeaderView headerView,
      @NonNull LinearLayout layCurrentFormData, @NonNull LinearLayout lnrCurrentForm,
      @NonNull LinearLayout lnrPlayerACurrentFormData,
      @NonNull LinearLayout lnrPlayerBCurrentFormData, @NonNull RecyclerView rvPlayerALastMatches,
      @NonNull RecyclerView rvPlayerBLastMatches, @NonNull TextView tvCurrentFormATotalRun,
      @NonNull TextView tvCurrentFormBTotalRun, @NonNull TextView tvCurrentFormPlayarAName,
      @NonNull TextView tvCurrentFormPlayarBName,
      @NonNull RawLockInsightCardOverlayBinding viewCurrentFormLock) {
    this.rootView = rootView;
    this.cardCurrentForm = cardCurrentForm;
    this.cardPlayerACurrentForm = cardPlayerACurrentForm;
    this.cardPlayerBCurrentForm = cardPlayerBCurrentForm;
    this.headerView = headerView;
    this.layCurrentFormData = layCurrentFormData;
    this.lnrCurrentForm = lnrCurrentForm;
    this.lnrPlayerACurrentFormData = lnrPlayerACurrentFormData;
    this.lnrPlayerBCurrentFormData = lnrPlayerBCurrentFormData;
    this.rvPlayerALastMatches = rvPlayerALastMatches;
    this.rvPlayerBLastMatches = rvPlayerBLastMatches;
    this.tvCurrentFormATotalRun = tvCurrentFormATotalRun;
    this.tvCurrentFormBTotalRun = tvCurrentFormBTotalRun;
    this.tvCurrentFormPlayarAName = tvCurrentFormPlayarAName;
    this.tvCurrentFormPlayarBName = tvCurrentFormPlayarBName;
    this.viewCurrentFormLock = viewCurrentFormLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the outer card, the view a caller adds to its layout.
    return rootView;
  }

  @NonNull
  public static RawPlayerCompareCurrentFormBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing child view.
    int id;
    // Each lookup that finds nothing breaks out of this block with id still set to the id it
    // tried; only the return inside skips the throw.
    missingId: {
      // The root is cast before any search, so a root of another type fails with
      // ClassCastException rather than the missing-view message.
      CardView cardCurrentForm = (CardView) rootView;

      // id is set before each search so the break carries the right id; since the order is fixed,
      // a layout missing both cardPlayerBCurrentForm and rvPlayerALastMatches reports
      // cardPlayerBCurrentForm.
      id = R.id.cardPlayerACurrentForm;
      CardView cardPlayerACurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerACurrentForm == null) {
        break missingId;
      }

      id = R.id.cardPlayerBCurrentForm;
      CardView cardPlayerBCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayerBCurrentForm == null) {
        break missingId;
      }

      id = R.id.headerView;
      // The search is limited to this root's subtree, so the headerView id used by other cards
      // does not clash with this one.
      InsightsCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layCurrentFormData;
      LinearLayout layCurrentFormData = ViewBindings.findChildViewById(rootView, id);
      if (layCurrentFormData == null) {
        break missingId;
      }

      id = R.id.lnrCurrentForm;
      LinearLayout lnrCurrentForm = ViewBindings.findChildViewById(rootView, id);
      if (lnrCurrentForm == null) {
        break missingId;
      }

      id = R.id.lnrPlayerACurrentFormData;
      LinearLayout lnrPlayerACurrentFormData = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayerACurrentFormData == null) {
        break missingId;
      }

      id = R.id.lnrPlayerBCurrentFormData;
      LinearLayout lnrPlayerBCurrentFormData = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayerBCurrentFormData == null) {
        break missingId;
      }

      // Side A's list is searched before side B's; the sides always alternate this way, A then B,
      // for each kind of view.
      id = R.id.rvPlayerALastMatches;
      RecyclerView rvPlayerALastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerALastMatches == null) {
        break missingId;
      }

      id = R.id.rvPlayerBLastMatches;
      RecyclerView rvPlayerBLastMatches = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerBLastMatches == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormATotalRun;
      TextView tvCurrentFormATotalRun = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormATotalRun == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormBTotalRun;
      TextView tvCurrentFormBTotalRun = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormBTotalRun == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormPlayarAName;
      TextView tvCurrentFormPlayarAName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormPlayarAName == null) {
        break missingId;
      }

      id = R.id.tvCurrentFormPlayarBName;
      TextView tvCurrentFormPlayarBName = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentFormPlayarBName == null) {
        break missingId;
      }

      id = R.id.viewCurrentFormLock;
      // Found as a plain View because the nested binding's bind takes the view; an exception from
      // that call propagates from it, not from the throw below.
      View viewCurrentFormLock = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentFormLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewCurrentFormLock = RawLockInsightCardOverlayBinding.bind(viewCurrentFormLock);

      // Reached only when all fourteen lookups succeed.
      return new RawPlayerCompareCurrentFormBinding((CardView) rootView, cardCurrentForm,
          cardPlayerACurrentForm, cardPlayerBCurrentForm, headerView, layCurrentFormData,
          lnrCurrentForm, lnrPlayerACurrentFormData, lnrPlayerBCurrentFormData,
          rvPlayerALastMatches, rvPlayerBLastMatches, tvCurrentFormATotalRun,
          tvCurrentFormBTotalRun, tvCurrentFormPlayarAName, tvCurrentFormPlayarBName, binding_viewCurrentFormLock);
    }
    // Example: with all views up to lnrCurrentForm present but lnrPlayerACurrentFormData absent,
    // id holds R.id.lnrPlayerACurrentFormData and getResourceName yields a name ending in
    // id/lnrPlayerACurrentFormData.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps every field of a returned binding non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
