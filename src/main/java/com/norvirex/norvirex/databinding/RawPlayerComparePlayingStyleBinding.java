/*
 * Holds typed references to views of the raw_player_compare_playing_style layout: a line chart,
 * two legend images with name labels, axis labels, a header and a lock overlay. Callers either
 * call inflate, which builds the layout and then delegates to bind, or pass an existing root
 * straight to bind. bind resolves each child by ID in a fixed order and either returns a complete
 * instance or throws, naming the first ID it could not find. The lock overlay is wrapped in its
 * own nested binding, so its lookups run as part of this one.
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

import com.github.mikephil.charting.charts.LineChart;
import com.norvirex.android.view.InsightsCardHeaderView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.VerticalTextView;
import com.norvirex.norvirex.R;

/**
 * Every field is final and assigned once by the constructor, so a binding reflects the view tree
 * as bind found it.
 */
public final class RawPlayerComparePlayingStyleBinding implements ViewBinding {
  /**
   * Root of the layout and the object getRoot returns. It is the same object as cardPlayingStyle,
   * because bind passes the cast root for both.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardPlayingStyle;

  @NonNull
  public final LineChart chartPlayingStyle;

  @NonNull
  public final InsightsCardHeaderView headerView;

  @NonNull
  public final SquaredImageView ivPlayingStyleLegendPlayerA;

  @NonNull
  public final SquaredImageView ivPlayingStyleLegendPlayerB;

  @NonNull
  public final LinearLayout layPlayingStyleData;

  @NonNull
  public final TextView tvPlayingStylePlayerAName;

  @NonNull
  public final TextView tvPlayingStylePlayerBName;

  @NonNull
  public final TextView tvPlayingStyleXAxis;

  @NonNull
  public final VerticalTextView tvPlayingStyleYAxis;

  /**
   * Nested binding for the lock overlay, built by RawLockInsightCardOverlayBinding.bind from the
   * view found under this ID.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewPlayingStyleLock;

  /**
   * Stores the given views as they are, with no checks of its own. The non-null contract on the
   * fields is upheld by bind, which throws before reaching here if any view is absent.
   */
  public RawPlayerComparePlayingStyleBinding(@NonNull CardView rootView,
      @NonNull CardView cardPlayingStyle,
      @NonNull LineChart chartPlayingStyle,
      @NonNull InsightsCardHeaderView headerView,
      @NonNull SquaredImageView ivPlayingStyleLegendPlayerA,
      @NonNull SquaredImageView ivPlayingStyleLegendPlayerB,
      @NonNull LinearLayout layPlayingStyleData,
      @NonNull TextView tvPlayingStylePlayerAName,
      @NonNull TextView tvPlayingStylePlayerBName,
      @NonNull TextView tvPlayingStyleXAxis,
      @NonNull VerticalTextView tvPlayingStyleYAxis,
      @NonNull RawLockInsightCardOverlayBinding viewPlayingStyleLock) {
    this.rootView = rootView;
    this.cardPlayingStyle = cardPlayingStyle;
    this.chartPlayingStyle = chartPlayingStyle;
    this.headerView = headerView;
    this.ivPlayingStyleLegendPlayerA = ivPlayingStyleLegendPlayerA;
    this.ivPlayingStyleLegendPlayerB = ivPlayingStyleLegendPlayerB;
    this.layPlayingStyleData = layPlayingStyleData;
    this.tvPlayingStylePlayerAName = tvPlayingStylePlayerAName;
    this.tvPlayingStylePlayerBName = tvPlayingStylePlayerBName;
    this.tvPlayingStyleXAxis = tvPlayingStyleXAxis;
    this.tvPlayingStyleYAxis = tvPlayingStyleYAxis;
    this.viewPlayingStyleLock = viewPlayingStyleLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPlayerComparePlayingStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPlayerComparePlayingStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is deferred, so the inflater can build layout
    // params from it. Attaching happens only in the next step, and only when attachToParent is
    // true; in that case parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.raw_player_compare_playing_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when attachToParent is true the returned binding's root
    // already sits inside parent.
    return bind(root);
  }

  @NonNull
  public static RawPlayerComparePlayingStyleBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and breaks out of the labelled block,
    // the code after the block names exactly that view.
    int id;
    missingId: {
      id = R.id.chartPlayingStyle;
      // ViewBindings.findChildViewById searches below the root, not the root itself. Lookups stop
      // at the first null: if both headerView and tvPlayingStyleXAxis were absent, the exception
      // would name only headerView, because it is checked first.
      LineChart chartPlayingStyle = ViewBindings.findChildViewById(rootView, id);
      if (chartPlayingStyle == null) {
        break missingId;
      }

      id = R.id.headerView;
      InsightsCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivPlayingStyleLegendPlayerA;
      SquaredImageView ivPlayingStyleLegendPlayerA = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingStyleLegendPlayerA == null) {
        break missingId;
      }

      id = R.id.ivPlayingStyleLegendPlayerB;
      SquaredImageView ivPlayingStyleLegendPlayerB = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayingStyleLegendPlayerB == null) {
        break missingId;
      }

      id = R.id.layPlayingStyleData;
      LinearLayout layPlayingStyleData = ViewBindings.findChildViewById(rootView, id);
      if (layPlayingStyleData == null) {
        break missingId;
      }

      id = R.id.tvPlayingStylePlayerAName;
      TextView tvPlayingStylePlayerAName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingStylePlayerAName == null) {
        break missingId;
      }

      id = R.id.tvPlayingStylePlayerBName;
      TextView tvPlayingStylePlayerBName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingStylePlayerBName == null) {
        break missingId;
      }

      id = R.id.tvPlayingStyleXAxis;
      TextView tvPlayingStyleXAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingStyleXAxis == null) {
        break missingId;
      }

      id = R.id.tvPlayingStyleYAxis;
      VerticalTextView tvPlayingStyleYAxis = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayingStyleYAxis == null) {
        break missingId;
      }

      id = R.id.viewPlayingStyleLock;
      // Fetched as a plain View because only its presence is checked here. Its children are
      // resolved by the nested bind call, which can throw its own missing-view error.
      View viewPlayingStyleLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPlayingStyleLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPlayingStyleLock = RawLockInsightCardOverlayBinding.bind(viewPlayingStyleLock);

      // The card is the root itself rather than a child, so it is taken by cast instead of looked
      // up. A root of any other type fails here with ClassCastException.
      CardView cardPlayingStyle = (CardView) rootView;

      return new RawPlayerComparePlayingStyleBinding((CardView) rootView, cardPlayingStyle, chartPlayingStyle, headerView, ivPlayingStyleLegendPlayerA, ivPlayingStyleLegendPlayerB, layPlayingStyleData, tvPlayingStylePlayerAName, tvPlayingStylePlayerBName, tvPlayingStyleXAxis, tvPlayingStyleYAxis, binding_viewPlayingStyleLock);
    }
    // Reached only through a break. It turns the recorded numeric ID into its resource name, in
    // package:type/entry form, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
