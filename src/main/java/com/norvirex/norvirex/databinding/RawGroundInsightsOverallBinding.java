/*
 * Binds the raw_ground_insights_overall card: a header, a ground image and name, several statistic
 * text views, two spinners, a statements list, a progress bar, data containers and a note. It also
 * covers two included sub-layouts, one for the empty state and one for a lock overlay. inflate
 * produces the card and passes it to bind, which looks up every child by id, turns the two
 * included roots into their own binding objects, and throws on the first missing view. The root is
 * exposed twice, as rootView and as cardView, so both fields give callers the same CardView.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.norvirex.android.view.InsightsCardHeaderView;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawGroundInsightsOverallBinding implements ViewBinding {
  /**
   * Same object as cardView; getRoot returns this one.
   */
  @NonNull
  public final CardView rootView;

  /**
   * Set from the root itself in bind rather than from a child lookup, so it is always identical to
   * rootView.
   */
  @NonNull
  public final CardView cardView;

  /**
   * A nested binding built from the included view with id emptyView, giving access to the views
   * inside that include.
   */
  @NonNull
  public final RawInsightsEmptyViewBinding emptyView;

  @NonNull
  public final InsightsCardHeaderView headerView;

  @NonNull
  public final SquaredImageView imgGroundInsightsLocation;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final LinearLayout layGraphData;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewStatements;

  @NonNull
  public final SmartMaterialSpinner spinnerBallType;

  @NonNull
  public final SmartMaterialSpinner spinnerMatchOvers;

  @NonNull
  public final TextView tvGroundInsightsBestSuitedFor;

  @NonNull
  public final TextView tvGroundInsightsFirstInningAvgScore;

  @NonNull
  public final TextView tvGroundInsightsGroundName;

  @NonNull
  public final TextView tvGroundInsightsHighestScoreChased;

  @NonNull
  public final TextView tvGroundInsightsOverAll;

  @NonNull
  public final TextView tvGroundInsightsPacePer;

  @NonNull
  public final TextView tvGroundInsightsSpinPer;

  @NonNull
  public final TextView tvNote;

  /**
   * Nested binding over the include with id viewLock; that binding's own bind resolves the views
   * inside it.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewLock;

  /**
   * Public, so a caller can assemble the binding from views and nested bindings it already holds,
   * bypassing the lookups in bind.
   */
  public RawGroundInsightsOverallBinding(@NonNull CardView rootView,
      @NonNull CardView cardView,
      @NonNull RawInsightsEmptyViewBinding emptyView,
      @NonNull InsightsCardHeaderView headerView,
      @NonNull SquaredImageView imgGroundInsightsLocation,
      @NonNull LinearLayout layData,
      @NonNull LinearLayout layGraphData,
      @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewStatements,
      @NonNull SmartMaterialSpinner spinnerBallType,
      @NonNull SmartMaterialSpinner spinnerMatchOvers,
      @NonNull TextView tvGroundInsightsBestSuitedFor,
      @NonNull TextView tvGroundInsightsFirstInningAvgScore,
      @NonNull TextView tvGroundInsightsGroundName,
      @NonNull TextView tvGroundInsightsHighestScoreChased,
      @NonNull TextView tvGroundInsightsOverAll,
      @NonNull TextView tvGroundInsightsPacePer,
      @NonNull TextView tvGroundInsightsSpinPer,
      @NonNull TextView tvNote,
      @NonNull RawLockInsightCardOverlayBinding viewLock) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.emptyView = emptyView;
    this.headerView = headerView;
    this.imgGroundInsightsLocation = imgGroundInsightsLocation;
    this.layData = layData;
    this.layGraphData = layGraphData;
    this.progressBar = progressBar;
    this.recyclerViewStatements = recyclerViewStatements;
    this.spinnerBallType = spinnerBallType;
    this.spinnerMatchOvers = spinnerMatchOvers;
    this.tvGroundInsightsBestSuitedFor = tvGroundInsightsBestSuitedFor;
    this.tvGroundInsightsFirstInningAvgScore = tvGroundInsightsFirstInningAvgScore;
    this.tvGroundInsightsGroundName = tvGroundInsightsGroundName;
    this.tvGroundInsightsHighestScoreChased = tvGroundInsightsHighestScoreChased;
    this.tvGroundInsightsOverAll = tvGroundInsightsOverAll;
    this.tvGroundInsightsPacePer = tvGroundInsightsPacePer;
    this.tvGroundInsightsSpinPer = tvGroundInsightsSpinPer;
    this.tvNote = tvNote;
    this.viewLock = viewLock;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RawGroundInsightsOverallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawGroundInsightsOverallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the layout's CardView root rather than the parent.
    // Attaching is then done by addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.raw_ground_insights_overall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawGroundInsightsOverallBinding bind(@NonNull View rootView) {
    // There are sixteen direct view lookups plus two include lookups. Each sets id first, so any
    // break leaves id on the view that was not found, and the message after the block names it.
    int id;
    missingId: {
      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups. Any failure inside it surfaces
      // here, before headerView and the later ids are checked.
      RawInsightsEmptyViewBinding binding_emptyView = RawInsightsEmptyViewBinding.bind(emptyView);

      id = R.id.headerView;
      InsightsCardHeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.imgGroundInsightsLocation;
      SquaredImageView imgGroundInsightsLocation = ViewBindings.findChildViewById(rootView, id);
      if (imgGroundInsightsLocation == null) {
        break missingId;
      }

      id = R.id.layData;
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.layGraphData;
      LinearLayout layGraphData = ViewBindings.findChildViewById(rootView, id);
      if (layGraphData == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewStatements;
      RecyclerView recyclerViewStatements = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewStatements == null) {
        break missingId;
      }

      id = R.id.spinnerBallType;
      SmartMaterialSpinner spinnerBallType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBallType == null) {
        break missingId;
      }

      id = R.id.spinnerMatchOvers;
      SmartMaterialSpinner spinnerMatchOvers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerMatchOvers == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsBestSuitedFor;
      TextView tvGroundInsightsBestSuitedFor = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsBestSuitedFor == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsFirstInningAvgScore;
      TextView tvGroundInsightsFirstInningAvgScore = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsFirstInningAvgScore == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsGroundName;
      TextView tvGroundInsightsGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsGroundName == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsHighestScoreChased;
      TextView tvGroundInsightsHighestScoreChased = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsHighestScoreChased == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsOverAll;
      TextView tvGroundInsightsOverAll = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsOverAll == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsPacePer;
      TextView tvGroundInsightsPacePer = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsPacePer == null) {
        break missingId;
      }

      id = R.id.tvGroundInsightsSpinPer;
      TextView tvGroundInsightsSpinPer = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundInsightsSpinPer == null) {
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
      // Bound last, after every direct child has been found, so a failure here comes from the lock
      // overlay's own bind rather than from the outer missing-view path.
      RawLockInsightCardOverlayBinding binding_viewLock = RawLockInsightCardOverlayBinding.bind(viewLock);

      // No lookup here: the card field is the root cast again, so cardView and rootView name the
      // same CardView. A root that is not a CardView fails with ClassCastException at this cast.
      CardView cardView = (CardView) rootView;

      // Arguments follow the constructor's parameter order, with the nested bindings in place of
      // the raw include views.
      return new RawGroundInsightsOverallBinding((CardView) rootView, cardView, binding_emptyView, headerView, imgGroundInsightsLocation, layData, layGraphData, progressBar, recyclerViewStatements, spinnerBallType, spinnerMatchOvers, tvGroundInsightsBestSuitedFor, tvGroundInsightsFirstInningAvgScore, tvGroundInsightsGroundName, tvGroundInsightsHighestScoreChased, tvGroundInsightsOverAll, tvGroundInsightsPacePer, tvGroundInsightsSpinPer, tvNote, binding_viewLock);
    }
    // Reached only through a break. For example, if spinnerMatchOvers were absent, the eight
    // lookups before it succeed, id holds R.id.spinnerMatchOvers, and the message ends with that
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
