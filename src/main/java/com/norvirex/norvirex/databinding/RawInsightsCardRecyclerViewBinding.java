/*
 * Binds a CardView-rooted insight card. It holds two RecyclerViews, a header view, a LinearLayout
 * container and a note TextView, plus three nested bindings for an empty state, a divider and a
 * lock overlay. inflate builds the tree and hands its root to bind. bind resolves every child by
 * id in field order, wraps each nested container as soon as it is found, and stores the root
 * itself as cardRecyclerView. The first id it cannot find makes it throw a NullPointerException
 * that names that id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.InsightsCardHeaderView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawInsightsCardRecyclerViewBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * When built by bind, this is the same object as rootView; the root is reused instead of
   * searched for.
   */
  @NonNull
  public final CardView cardRecyclerView;

  /**
   * A binding that wraps the container found under R.id.emptyView, not the container view itself.
   */
  @NonNull
  public final RawInsightsEmptyViewBinding emptyView;

  @NonNull
  public final InsightsCardHeaderView headerView;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final RawDividerInsightsBinding rawDivider;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A second RecyclerView with its own id, separate from recyclerView; bind requires both to
   * exist.
   */
  @NonNull
  public final RecyclerView recyclerViewStatements;

  @NonNull
  public final TextView tvNote;

  /**
   * The nested lock-overlay binding, which bind builds last.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewLock;

  /**
   * Does no null checks of its own; bind is what rejects a missing view before this runs.
   */
  public RawInsightsCardRecyclerViewBinding(@NonNull CardView rootView,
      @NonNull CardView cardRecyclerView,
      @NonNull RawInsightsEmptyViewBinding emptyView,
      @NonNull InsightsCardHeaderView headerView,
      @NonNull LinearLayout layData,
      @NonNull RawDividerInsightsBinding rawDivider,
      @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView recyclerViewStatements,
      @NonNull TextView tvNote,
      @NonNull RawLockInsightCardOverlayBinding viewLock) {
    this.rootView = rootView;
    this.cardRecyclerView = cardRecyclerView;
    this.emptyView = emptyView;
    this.headerView = headerView;
    this.layData = layData;
    this.rawDivider = rawDivider;
    this.recyclerView = recyclerView;
    this.recyclerViewStatements = recyclerViewStatements;
    this.tvNote = tvNote;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawInsightsCardRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawInsightsCardRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the addView below does it when asked, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.raw_insights_card_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawInsightsCardRecyclerViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups begin with emptyView and end with viewLock. Each assigns id first, so a break out of
    // this block leaves the failing id for the message.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Wrapped immediately, so this nested bind runs before headerView is even looked up; an
      // exception from it would surface ahead of any later missing id.
      RawInsightsEmptyViewBinding binding_emptyView = RawInsightsEmptyViewBinding.bind(emptyView);

      id = R.id.headerView;
      InsightsCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.layData;
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.rawDivider;
      View rawDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawDivider = RawDividerInsightsBinding.bind(rawDivider);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerViewStatements;
      RecyclerView recyclerViewStatements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStatements == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.viewLock;
      View viewLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLock == null) {
        break missingId;
      }
      // The last step before construction; by now the lock container has been found and is
      // non-null.
      RawLockInsightCardOverlayBinding binding_viewLock = RawLockInsightCardOverlayBinding.bind(viewLock);

      // The root is cast rather than looked up, because findChildViewById only searches below it.
      CardView cardRecyclerView = (CardView) rootView;

      // Both casts need the layout's root to be a CardView; otherwise they throw
      // ClassCastException.
      return new RawInsightsCardRecyclerViewBinding((CardView) rootView, cardRecyclerView, binding_emptyView, headerView, layData, binding_rawDivider, recyclerView, recyclerViewStatements, tvNote, binding_viewLock);
    }
    // For instance, a layout lacking tvNote passes the first six checks, breaks at the seventh and
    // reports a name ending in :id/tvNote.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
