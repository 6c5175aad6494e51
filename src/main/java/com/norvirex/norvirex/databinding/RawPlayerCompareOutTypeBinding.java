/*
 * Binds raw_player_compare_out_type, a CardView whose root doubles as cardOutType. It holds a
 * header, two legend images, names and totals for player A and player B, a RecyclerView of out
 * types, a data container, and two nested layouts: an empty-state view and a lock overlay. bind
 * looks up eleven children by id in a fixed order, wrapping the two nested roots with their own
 * binding classes as soon as each is found. It throws a NullPointerException naming the first
 * missing id.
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
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawPlayerCompareOutTypeBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardOutType;

  /**
   * Nested binding for the empty-state layout; bind creates it from the child found under the
   * emptyView id, before any of the later lookups run.
   */
  @NonNull
  public final RawInsightsNoChartDataBinding emptyView;

  @NonNull
  public final InsightsCardHeaderView headerView;

  @NonNull
  public final SquaredImageView ivOutTypeLegendPlayerA;

  @NonNull
  public final SquaredImageView ivOutTypeLegendPlayerB;

  @NonNull
  public final LinearLayout layOutTypeData;

  @NonNull
  public final RecyclerView rvOutTypes;

  @NonNull
  public final TextView tvOutTypePlayerAName;

  @NonNull
  public final TextView tvOutTypePlayerATotal;

  @NonNull
  public final TextView tvOutTypePlayerBName;

  @NonNull
  public final TextView tvOutTypePlayerBTotal;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewOutTypeLock;

  /**
   * Public and unchecked, unlike bind, which only calls it after every lookup has succeeded.
   */
  public RawPlayerCompareOutTypeBinding(@NonNull CardView rootView,
      @NonNull CardView cardOutType,
      @NonNull RawInsightsNoChartDataBinding emptyView,
      @NonNull InsightsCardHeaderView headerView,
      @NonNull SquaredImageView ivOutTypeLegendPlayerA,
      @NonNull SquaredImageView ivOutTypeLegendPlayerB,
      @NonNull LinearLayout layOutTypeData,
      @NonNull RecyclerView rvOutTypes,
      @NonNull TextView tvOutTypePlayerAName,
      @NonNull TextView tvOutTypePlayerATotal,
      @NonNull TextView tvOutTypePlayerBName,
      @NonNull TextView tvOutTypePlayerBTotal,
      @NonNull RawLockInsightCardOverlayBinding viewOutTypeLock) {
    this.rootView = rootView;
    this.cardOutType = cardOutType;
    this.emptyView = emptyView;
    this.headerView = headerView;
    this.ivOutTypeLegendPlayerA = ivOutTypeLegendPlayerA;
    this.ivOutTypeLegendPlayerB = ivOutTypeLegendPlayerB;
    this.layOutTypeData = layOutTypeData;
    this.rvOutTypes = rvOutTypes;
    this.tvOutTypePlayerAName = tvOutTypePlayerAName;
    this.tvOutTypePlayerATotal = tvOutTypePlayerATotal;
    this.tvOutTypePlayerBName = tvOutTypePlayerBName;
    this.tvOutTypePlayerBTotal = tvOutTypePlayerBTotal;
    this.viewOutTypeLock = viewOutTypeLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPlayerCompareOutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPlayerCompareOutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation followed by a manual addView keeps the returned view the layout root.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.raw_player_compare_out_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPlayerCompareOutTypeBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks straight to the throw with id naming that child. Because the lookups
    // are sequential, a layout missing both headerView and rvOutTypes reports only headerView.
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Bound immediately after its lookup, so an exception from the nested bind surfaces before
      // headerView and the rest are looked up.
      RawInsightsNoChartDataBinding binding_emptyView = RawInsightsNoChartDataBinding.bind(emptyView);

      id = R.id.headerView;
      InsightsCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivOutTypeLegendPlayerA;
      SquaredImageView ivOutTypeLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivOutTypeLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivOutTypeLegendPlayerB;
      SquaredImageView ivOutTypeLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivOutTypeLegendPlayerB == null) {
        break missingId;
      }

      id = R.id.layOutTypeData;
      LinearLayout layOutTypeData = ViewBindings.findChildViewById(rootView, id);
      if (layOutTypeData == null) {
        break missingId;
      }

      id = R.id.rvOutTypes;
      RecyclerView rvOutTypes = ViewBindings.findChildViewById(rootView, id);
      if (rvOutTypes == null) {
        break missingId;
      }

      id = R.id.tvOutTypePlayerAName;
      TextView tvOutTypePlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTypePlayerAName == null) {
        break missingId;
      }

      id = R.id.tvOutTypePlayerATotal;
      TextView tvOutTypePlayerATotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTypePlayerATotal == null) {
        break missingId;
      }

      id = R.id.tvOutTypePlayerBName;
      TextView tvOutTypePlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTypePlayerBName == null) {
        break missingId;
      }

      id = R.id.tvOutTypePlayerBTotal;
      TextView tvOutTypePlayerBTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvOutTypePlayerBTotal == null) {
        break missingId;
      }

      id = R.id.viewOutTypeLock;
      View viewOutTypeLock = ViewBindings.findChildViewById(rootView, id);
      if (viewOutTypeLock == null) {
        break missingId;
      }
      // The lock overlay is the last lookup, so its nested bind runs only once all other children
      // are confirmed present.
      RawLockInsightCardOverlayBinding binding_viewOutTypeLock = RawLockInsightCardOverlayBinding.bind(viewOutTypeLock);

      // findChildViewById only searches beneath rootView and cannot find the root's own id, so the
      // root is cast and reused as cardOutType.
      CardView cardOutType = (CardView) rootView;

      // Arguments follow the constructor's parameter order, with the two nested bindings in place
      // of their raw views. A root that is not a CardView throws ClassCastException at the cast.
      return new RawPlayerCompareOutTypeBinding((CardView) rootView, cardOutType, binding_emptyView, headerView, ivOutTypeLegendPlayerA, ivOutTypeLegendPlayerB, layOutTypeData, rvOutTypes, tvOutTypePlayerAName, tvOutTypePlayerATotal, tvOutTypePlayerBName, tvOutTypePlayerBTotal, binding_viewOutTypeLock);
    }
    // getResourceName turns the numeric id left in id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
