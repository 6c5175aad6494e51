/*
 * Holds typed references to the views of the fragment_match_fielding_insights layout, so a caller
 * can reach each one without its own findViewById calls. An instance comes from one of the two
 * inflate overloads, which inflate the layout and pass its root to bind, or from calling bind on a
 * tree that is already inflated. bind looks up 57 child ids in a fixed order and wraps fifteen of
 * the found containers in their own binding classes. It builds the object only once every lookup
 * has succeeded, and otherwise throws naming the first id it could not find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Implementing ViewBinding makes getRoot a shared entry point, so code that only knows the
 * interface can still take the top RelativeLayout and hand it to a fragment or parent.
 */
public final class FragmentMatchFieldingInsightsBinding implements ViewBinding {
  /**
   * The top view of the tree; bind casts the exact view it received to RelativeLayout and stores
   * it here, so this field and the argument to bind are one object.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * First of five CardView references; like every field in this class it is public and final, so
   * callers read it directly but cannot replace it, and binding a new tree means building a new
   * binding object.
   */
  @NonNull
  public final CardView cardBrilliantCatch;

  @NonNull
  public final CardView cardDroppedCatch;

  @NonNull
  public final CardView cardRunsLost;

  @NonNull
  public final CardView cardRunsSaved;

  @NonNull
  public final CardView cardWagonWheel;

  /**
   * Eleven SquaredImageView references start here; that class comes from
   * com.norvirex.android.view, so the lookup in bind casts to it and a view of any other class
   * under one of these ids fails with ClassCastException instead of the missing-id error.
   */
  @NonNull
  public final SquaredImageView ivFilterWagonWheel;

  @NonNull
  public final SquaredImageView ivInfoBrilliantCatch;

  @NonNull
  public final SquaredImageView ivInfoDroppedCatch;

  @NonNull
  public final SquaredImageView ivInfoRunsLost;

  @NonNull
  public final SquaredImageView ivInfoRunsSaved;

  @NonNull
  public final SquaredImageView ivShareBrilliantCatch;

  @NonNull
  public final SquaredImageView ivShareDroppedCatch;

  @NonNull
  public final SquaredImageView ivShareRunsLost;

  @NonNull
  public final SquaredImageView ivShareRunsSaved;

  @NonNull
  public final SquaredImageView ivShareWagonWheel;

  @NonNull
  public final SquaredImageView ivVideo;

  /**
   * Eleven LinearLayout references follow, under both lay and lnr prefixes; all are plain child
   * lookups with no nested binding, found by the same find-then-null-check step as the cards.
   */
  @NonNull
  public final LinearLayout layBottomStats;

  @NonNull
  public final LinearLayout layBrilliantCatch;

  @NonNull
  public final LinearLayout layDroppedCatch;

  /**
   * The five layNoData fields hold RawInsightsNoDataMessageBinding objects rather than views: bind
   * finds each container as a plain View and passes it to RawInsightsNoDataMessageBinding.bind, so
   * the views inside that container are reached through this nested object.
   */
  @NonNull
  public final RawInsightsNoDataMessageBinding layNoDataBrilliantCatch;

  @NonNull
  public final RawInsightsNoDataMessageBinding layNoDataDroppedCatch;

  @NonNull
  public final RawInsightsNoDataMessageBinding layNoDataRunsLost;

  @NonNull
  public final RawInsightsNoDataMessageBinding layNoDataRunsSaved;

  @NonNull
  public final RawInsightsNoDataMessageBinding layNoDataWagonWheel;

  @NonNull
  public final LinearLayout layRunsLost;

  @NonNull
  public final LinearLayout layRunsSaved;

  @NonNull
  public final LinearLayout layWagonWheel;

  @NonNull
  public final LinearLayout lnrBrilliantCatchData;

  @NonNull
  public final LinearLayout lnrDroppedCatchData;

  @NonNull
  public final LinearLayout lnrRunsLostData;

  @NonNull
  public final LinearLayout lnrRunsSavedData;

  @NonNull
  public final LinearLayout lnrWagonWheelData;

  /**
   * The scroll container is found like any other child; only the root is taken without a lookup.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Five RawWagonWheelBinding objects are built the same way as the no-data ones, one per
   * container id, and each nested bind is given only its own container.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final RawWagonWheelBinding rawWagonWheelBrilliantCatch;

  @NonNull
  public final RawWagonWheelBinding rawWagonWheelDroppedCatch;

  @NonNull
  public final RawWagonWheelBinding rawWagonWheelRunsLost;

  @NonNull
  public final RawWagonWheelBinding rawWagonWheelRunsSaved;

  /**
   * Five RecyclerView references; bind only locates them and sets no adapter or layout manager, so
   * list setup is left to code outside this class.
   */
  @NonNull
  public final RecyclerView recycleBrilliantCatch;

  @NonNull
  public final RecyclerView recycleDroppedCatch;

  @NonNull
  public final RecyclerView recycleLegend;

  @NonNull
  public final RecyclerView recycleRunsLost;

  @NonNull
  public final RecyclerView recycleRunsSaved;

  /**
   * Nine TextView references, typed as com.norvirex.android.view.TextView rather than
   * android.widget.TextView; as with the image views, a mismatched class under one of these ids
   * throws ClassCastException during bind.
   */
  @NonNull
  public final TextView tvBrilliantCatchNoData;

  @NonNull
  public final TextView tvBrilliantCatchTitle;

  @NonNull
  public final TextView tvDroppedCatchNoData;

  @NonNull
  public final TextView tvDroppedCatchTitle;

  @NonNull
  public final TextView tvRunsLostNoData;

  @NonNull
  public final TextView tvRunsLostTitle;

  @NonNull
  public final TextView tvRunsSavedNoData;

  @NonNull
  public final TextView tvRunsSavedTitle;

  @NonNull
  public final TextView tvWagonWheel;

  /**
   * Five RawLockInsightCardOverlayBinding objects, created like the other nested bindings from
   * containers found as plain View instances.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewBrilliantCatchLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewDroppedCatchLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewRunsLostLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewRunsSavedLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewWagonWheelLock;

  public FragmentMatchFieldingInsightsBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardBrilliantCatch,
      @NonNull CardView cardDroppedCatch,
      @NonNull CardView cardRunsLost,
      @NonNull CardView cardRunsSaved,
      @NonNull CardView cardWagonWheel,
      @NonNull SquaredImageView ivFilterWagonWheel,
      @NonNull SquaredImageView ivInfoBrilliantCatch,
      @NonNull SquaredImageView ivInfoDroppedCatch,
      @NonNull SquaredImageView ivInfoRunsLost,
      @NonNull SquaredImageView ivInfoRunsSaved,
      @NonNull SquaredImageView ivShareBrilliantCatch,
      @NonNull SquaredImageView ivShareDroppedCatch,
      @NonNull SquaredImageView ivShareRunsLost,
      @NonNull SquaredImageView ivShareRunsSaved,
      @NonNull SquaredImageView ivShareWagonWheel,
      @NonNull SquaredImageView ivVideo,
      @NonNull LinearLayout layBottomStats,
      @NonNull LinearLayout layBrilliantCatch,
      @NonNull LinearLayout layDroppedCatch,
      @NonNull RawInsightsNoDataMessageBinding layNoDataBrilliantCatch,
      @NonNull RawInsightsNoDataMessageBinding layNoDataDroppedCatch,
      @NonNull RawInsightsNoDataMessageBinding layNoDataRunsLost,
      @NonNull RawInsightsNoDataMessageBinding layNoDataRunsSaved,
      @NonNull RawInsightsNoDataMessageBinding layNoDataWagonWheel,
      @NonNull LinearLayout layRunsLost,
      @NonNull LinearLayout layRunsSaved,
      @NonNull LinearLayout layWagonWheel,
      @NonNull LinearLayout lnrBrilliantCatchData,
      @NonNull LinearLayout lnrDroppedCatchData,
      @NonNull LinearLayout lnrRunsLostData,
      @NonNull LinearLayout lnrRunsSavedData,
      @NonNull LinearLayout lnrWagonWheelData,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull RawWagonWheelBinding rawWagonWheel,
      @NonNull RawWagonWheelBinding rawWagonWheelBrilliantCatch,
      @NonNull RawWagonWheelBinding rawWagonWheelDroppedCatch,
      @NonNull RawWagonWheelBinding rawWagonWheelRunsLost,
      @NonNull RawWagonWheelBinding rawWagonWheelRunsSaved,
      @NonNull RecyclerView recycleBrilliantCatch,
      @NonNull RecyclerView recycleDroppedCatch,
      @NonNull RecyclerView recycleLegend,
      @NonNull RecyclerView recycleRunsLost,
      @NonNull RecyclerView recycleRunsSaved,
      @NonNull TextView tvBrilliantCatchNoData,
      @NonNull TextView tvBrilliantCatchTitle,
      @NonNull TextView tvDroppedCatchNoData,
      @NonNull TextView tvDroppedCatchTitle,
      @NonNull TextView tvRunsLostNoData,
      @NonNull TextView tvRunsLostTitle,
      @NonNull TextView tvRunsSavedNoData,
      @NonNull TextView tvRunsSavedTitle,
      @NonNull TextView tvWagonWheel,
      @NonNull RawLockInsightCardOverlayBinding viewBrilliantCatchLock,
      @NonNull RawLockInsightCardOverlayBinding viewDroppedCatchLock,
      @NonNull RawLockInsightCardOverlayBinding viewRunsLostLock,
      @NonNull RawLockInsightCardOverlayBinding viewRunsSavedLock,
      @NonNull RawLockInsightCardOverlayBinding viewWagonWheelLock) {
    // Plain reference assignments, so each field points at the very view object found in the tree
    // and later changes to that view show through the field.
    this.rootView = rootView;
    this.cardBrilliantCatch = cardBrilliantCatch;
    this.cardDroppedCatch = cardDroppedCatch;
    this.cardRunsLost = cardRunsLost;
    this.cardRunsSaved = cardRunsSaved;
    this.cardWagonWheel = cardWagonWheel;
    this.ivFilterWagonWheel = ivFilterWagonWheel;
    this.ivInfoBrilliantCatch = ivInfoBrilliantCatch;
    this.ivInfoDroppedCatch = ivInfoDroppedCatch;
    this.ivInfoRunsLost = ivInfoRunsLost;
    this.ivInfoRunsSaved = ivInfoRunsSaved;
    this.ivShareBrilliantCatch = ivShareBrilliantCatch;
    this.ivShareDroppedCatch = ivShareDroppedCatch;
    this.ivShareRunsLost = ivShareRunsLost;
    this.ivShareRunsSaved = ivShareRunsSaved;
    this.ivShareWagonWheel = ivShareWagonWheel;
    this.ivVideo = ivVideo;
    this.layBottomStats = layBottomStats;
    this.layBrilliantCatch = layBrilliantCatch;
    this.layDroppedCatch = layDroppedCatch;
    this.layNoDataBrilliantCatch = layNoDataBrilliantCatch;
    this.layNoDataDroppedCatch = layNoDataDroppedCatch;
    this.layNoDataRunsLost = layNoDataRunsLost;
    this.layNoDataRunsSaved = layNoDataRunsSaved;
    this.layNoDataWagonWheel = layNoDataWagonWheel;
    this.layRunsLost = layRunsLost;
    this.layRunsSaved = layRunsSaved;
    this.layWagonWheel = layWagonWheel;
    this.lnrBrilliantCatchData = lnrBrilliantCatchData;
    this.lnrDroppedCatchData = lnrDroppedCatchData;
    this.lnrRunsLostData = lnrRunsLostData;
    this.lnrRunsSavedData = lnrRunsSavedData;
    this.lnrWagonWheelData = lnrWagonWheelData;
    this.nestedScrollView = nestedScrollView;
    this.rawWagonWheel = rawWagonWheel;
    this.rawWagonWheelBrilliantCatch = rawWagonWheelBrilliantCatch;
    this.rawWagonWheelDroppedCatch = rawWagonWheelDroppedCatch;
    this.rawWagonWheelRunsLost = rawWagonWheelRunsLost;
    this.rawWagonWheelRunsSaved = rawWagonWheelRunsSaved;
    this.recycleBrilliantCatch = recycleBrilliantCatch;
    this.recycleDroppedCatch = recycleDroppedCatch;
    this.recycleLegend = recycleLegend;
    this.recycleRunsLost = recycleRunsLost;
    this.recycleRunsSaved = recycleRunsSaved;
    this.tvBrilliantCatchNoData = tvBrilliantCatchNoData;
    this.tvBrilliantCatchTitle = tvBrilliantCatchTitle;
    this.tvDroppedCatchNoData = tvDroppedCatchNoData;
    this.tvDroppedCatchTitle = tvDroppedCatchTitle;
    this.tvRunsLostNoData = tvRunsLostNoData;
    this.tvRunsLostTitle = tvRunsLostTitle;
    this.tvRunsSavedNoData = tvRunsSavedNoData;
    this.tvRunsSavedTitle = tvRunsSavedTitle;
    this.tvWagonWheel = tvWagonWheel;
    this.viewBrilliantCatchLock = viewBrilliantCatchLock;
    this.viewDroppedCatchLock = viewDroppedCatchLock;
    this.viewRunsLostLock = viewRunsLostLock;
    this.viewRunsSavedLock = viewRunsSavedLock;
    this.viewWagonWheelLock = viewWagonWheelLock;
  }

  /**
   * Returns the RelativeLayout passed to the constructor, which is the same object bind received
   * and the view to use as the fragment's content.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's layout_ attributes are not turned into layout
   * params and the new tree is left unattached; use the three-argument form when a parent is
   * known.
   */
  @NonNull
  public static FragmentMatchFieldingInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches by hand afterwards, so the view returned
   * by inflate is the layout's own top view rather than the parent; passing parent still lets the
   * root's layout_ attributes become layout params for it.
   */
  @NonNull
  public static FragmentMatchFieldingInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_match_fielding_insights, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView is called on null and a
    // NullPointerException is thrown before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a layout missing an id throws only once its root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Looks up each child id in the same order as the fields, setting id before every lookup so the
   * failure path knows which one was asked for. A null result breaks out of the labeled block; the
   * block's only other exit is the return, so the code after it runs only when some view was
   * missing.
   */
  @NonNull
  public static FragmentMatchFieldingInsightsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value is still in scope after break.
    int id;
    missingId: {
      id = R.id.cardBrilliantCatch;
      // findChildViewById is generic and its result is assigned to CardView, so the cast is
      // checked here: a view of another class under this id throws ClassCastException rather than
      // counting as missing.
      CardView cardBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
      if (cardBrilliantCatch == null) {
        break missingId;
      }

      id = R.id.cardDroppedCatch;
      CardView cardDroppedCatch = ViewBindings.findChildViewById(rootView, id);
      if (cardDroppedCatch == null) {
        break missingId;
      }

      id = R.id.cardRunsLost;
      CardView cardRunsLost = ViewBindings.findChildViewById(rootView, id);
      if (cardRunsLost == null) {
        break missingId;
      }

      id = R.id.cardRunsSaved;
      CardView cardRunsSaved = ViewBindings.findChildViewById(rootView, id);
      if (cardRunsSaved == null) {
        break missingId;
      }

      id = R.id.cardWagonWheel;
      CardView cardWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (cardWagonWheel == null) {
        break missingId;
      }

      // From here each step repeats the same pattern of set id, look up, break on null, and only
      // the declared type decides which cast is checked.
      id = R.id.ivFilterWagonWheel;
      SquaredImageView ivFilterWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivInfoBrilliantCatch;
      SquaredImageView ivInfoBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBrilliantCatch == null) {
        break missingId;
      }

      id = R.id.ivInfoDroppedCatch;
      SquaredImageView ivInfoDroppedCatch = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoDroppedCatch == null) {
        break missingId;
      }

      id = R.id.ivInfoRunsLost;
      SquaredImageView ivInfoRunsLost = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoRunsLost == null) {
        break missingId;
      }

      id = R.id.ivInfoRunsSaved;
      SquaredImageView ivInfoRunsSaved = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoRunsSaved == null) {
        break missingId;
      }

      id = R.id.ivShareBrilliantCatch;
      SquaredImageView ivShareBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
      if (ivShareBrilliantCatch == null) {
        break missingId;
      }

      id = R.id.ivShareDroppedCatch;
      SquaredImageView ivShareDroppedCatch = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDroppedCatch == null) {
        break missingId;
      }

      id = R.id.ivShareRunsLost;
      SquaredImageView ivShareRunsLost = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRunsLost == null) {
        break missingId;
      }

      id = R.id.ivShareRunsSaved;
      SquaredImageView ivShareRunsSaved = ViewBindings.findChildViewById(rootView, id);
      if (ivShareRunsSaved == null) {
        break missingId;
      }

      id = R.id.ivShareWagonWheel;
      SquaredImageView ivShareWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWagonWheel == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      SquaredImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layBottomStats;
      LinearLayout layBottomStats = ViewBindings.findChildViewById(rootView, id);
      if (layBottomStats == null) {
        break missingId;
      }

      id = R.id.layBrilliantCatch;
      LinearLayout layBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
      if (layBrilliantCatch == null) {
        break missingId;
      }

      id = R.id.layDroppedCatch;
      LinearLayout layDroppedCatch = ViewBindings.findChildViewById(rootView, id);
      if (layDroppedCatch == null) {
        break missingId;
      }

      // Included layouts are fetched as plain View, null-checked like the rest and wrapped
      // straight away; because the nested bind runs here, before later ids are examined, anything
      // it throws appears ahead of a missing id further down the list.
      id = R.id.layNoDataBrilliantCatch;
      View layNoDataBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataBrilliantCatch == null) {
        break missingId;
      }
      RawInsightsNoDataMessageBinding binding_layNoDataBrilliantCatch = RawInsightsNoDataMessageBinding.bind(layNoDataBrilliantCatch);

      id = R.id.layNoDataDroppedCatch;
      View layNoDataDroppedCatch = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataDroppedCatch == null) {
        break missingId;
      }
      RawInsightsNoDataMessageBinding binding_layNoDataDroppedCatch = RawInsightsNoDataMessageBinding.bind(layNoDataDroppedCatch);

      id = R.id.layNoDataRunsLost;
      View layNoDataRunsLost = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataRunsLost == null) {
        break missingId;
      }
      RawInsightsNoDataMessageBinding binding_layNoDataRunsLost = RawInsightsNoDataMessageBinding.bind(layNoDataRunsLost);

      id = R.id.layNoDataRunsSaved;
      View layNoDataRunsSaved = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataRunsSaved == null) {
        break missingId;
      }
      RawInsightsNoDataMessageBinding binding_layNoDataRunsSaved = RawInsightsNoDataMessageBinding.bind(layNoDataRunsSaved);

      id = R.id.layNoDataWagonWheel;
      View layNoDataWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (layNoDataWagonWheel == null) {
        break missingId;
      }
      RawInsightsNoDataMessageBinding binding_layNoDataWagonWheel = RawInsightsNoDataMessageBinding.bind(layNoDataWagonWheel);

      id = R.id.layRunsLost;
      LinearLayout layRunsLost = ViewBindings.findChildViewById(rootView, id);
      if (layRunsLost == null) {
        break missingId;
      }

      id = R.id.layRunsSaved;
      LinearLayout layRunsSaved = ViewBindings.findChildViewById(rootView, id);
      if (layRunsSaved == null) {
        break missingId;
      }

      id = R.id.layWagonWheel;
      LinearLayout layWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheel == null) {
        break missingId;
      }

      id = R.id.lnrBrilliantCatchData;
      LinearLayout lnrBrilliantCatchData = ViewBindings.findChildViewById(rootView, id);
      if (lnrBrilliantCatchData == null) {
        break missingId;
      }

      id = R.id.lnrDroppedCatchData;
      LinearLayout lnrDroppedCatchData = ViewBindings.findChildViewById(rootView, id);
      if (lnrDroppedCatchData == null) {
        break missingId;
      }

      id = R.id.lnrRunsLostData;
      LinearLayout lnrRunsLostData = ViewBindings.findChildViewById(rootView, id);
      if (lnrRunsLostData == null) {
        break missingId;
      }

      id = R.id.lnrRunsSavedData;
      LinearLayout lnrRunsSavedData = ViewBindings.findChildViewById(rootView, id);
      if (lnrRunsSavedData == null) {
        break missingId;
      }

      id = R.id.lnrWagonWheelData;
      LinearLayout lnrWagonWheelData = ViewBindings.findChildViewById(rootView, id);
      if (lnrWagonWheelData == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // The five wheel containers follow the same find, check and wrap sequence, each passed alone
      // to RawWagonWheelBinding.bind.
      id = R.id.rawWagonWheel;
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.rawWagonWheelBrilliantCatch;
      View rawWagonWheelBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelBrilliantCatch == null) {
        break missingId;
      }
      RawWagonWheelBinding binding_rawWagonWheelBrilliantCatch = RawWagonWheelBinding.bind(rawWagonWheelBrilliantCatch);

      id = R.id.rawWagonWheelDroppedCatch;
      View rawWagonWheelDroppedCatch = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelDroppedCatch == null) {
        break missingId;
      }
      RawWagonWheelBinding binding_rawWagonWheelDroppedCatch = RawWagonWheelBinding.bind(rawWagonWheelDroppedCatch);

      id = R.id.rawWagonWheelRunsLost;
      View rawWagonWheelRunsLost = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelRunsLost == null) {
        break missingId;
      }
      RawWagonWheelBinding binding_rawWagonWheelRunsLost = RawWagonWheelBinding.bind(rawWagonWheelRunsLost);

      id = R.id.rawWagonWheelRunsSaved;
      View rawWagonWheelRunsSaved = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelRunsSaved == null) {
        break missingId;
      }
      RawWagonWheelBinding binding_rawWagonWheelRunsSaved = RawWagonWheelBinding.bind(rawWagonWheelRunsSaved);

      // Five RecyclerView lookups in field order; the order only affects which id the error names
      // when more than one is missing.
      id = R.id.recycleBrilliantCatch;
      RecyclerView recycleBrilliantCatch = ViewBindings.findChildViewById(rootView, id);
      if (recycleBrilliantCatch == null) {
        break missingId;
      }

      id = R.id.recycleDroppedCatch;
      RecyclerView recycleDroppedCatch = ViewBindings.findChildViewById(rootView, id);
      if (recycleDroppedCatch == null) {
        break missingId;
      }

      id = R.id.recycleLegend;
      RecyclerView recycleLegend = ViewBindings.findChildViewById(rootView, id);
      if (recycleLegend == null) {
        break missingId;
      }

      id = R.id.recycleRunsLost;
      RecyclerView recycleRunsLost = ViewBindings.findChildViewById(rootView, id);
      if (recycleRunsLost == null) {
        break missingId;
      }

      id = R.id.recycleRunsSaved;
      RecyclerView recycleRunsSaved = ViewBindings.findChildViewById(rootView, id);
      if (recycleRunsSaved == null) {
        break missingId;
      }

      id = R.id.tvBrilliantCatchNoData;
      TextView tvBrilliantCatchNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvBrilliantCatchNoData == null) {
        break missingId;
      }

      id = R.id.tvBrilliantCatchTitle;
      TextView tvBrilliantCatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBrilliantCatchTitle == null) {
        break missingId;
      }

      id = R.id.tvDroppedCatchNoData;
      TextView tvDroppedCatchNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvDroppedCatchNoData == null) {
        break missingId;
      }

      id = R.id.tvDroppedCatchTitle;
      TextView tvDroppedCatchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDroppedCatchTitle == null) {
        break missingId;
      }

      id = R.id.tvRunsLostNoData;
      TextView tvRunsLostNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsLostNoData == null) {
        break missingId;
      }

      id = R.id.tvRunsLostTitle;
      TextView tvRunsLostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsLostTitle == null) {
        break missingId;
      }

      id = R.id.tvRunsSavedNoData;
      TextView tvRunsSavedNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsSavedNoData == null) {
        break missingId;
      }

      id = R.id.tvRunsSavedTitle;
      TextView tvRunsSavedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRunsSavedTitle == null) {
        break missingId;
      }

      id = R.id.tvWagonWheel;
      TextView tvWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheel == null) {
        break missingId;
      }

      // The last five lookups wrap lock-overlay containers; once the fifth is wrapped, all 57 ids
      // have been found.
      id = R.id.viewBrilliantCatchLock;
      View viewBrilliantCatchLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBrilliantCatchLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewBrilliantCatchLock = RawLockInsightCardOverlayBinding.bind(viewBrilliantCatchLock);

      id = R.id.viewDroppedCatchLock;
      View viewDroppedCatchLock = ViewBindings.findChildViewById(rootView, id);
      if (viewDroppedCatchLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewDroppedCatchLock = RawLockInsightCardOverlayBinding.bind(viewDroppedCatchLock);

      id = R.id.viewRunsLostLock;
      View viewRunsLostLock = ViewBindings.findChildViewById(rootView, id);
      if (viewRunsLostLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewRunsLostLock = RawLockInsightCardOverlayBinding.bind(viewRunsLostLock);

      id = R.id.viewRunsSavedLock;
      View viewRunsSavedLock = ViewBindings.findChildViewById(rootView, id);
      if (viewRunsSavedLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewRunsSavedLock = RawLockInsightCardOverlayBinding.bind(viewRunsSavedLock);

      id = R.id.viewWagonWheelLock;
      View viewWagonWheelLock = ViewBindings.findChildViewById(rootView, id);
      if (viewWagonWheelLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewWagonWheelLock = RawLockInsightCardOverlayBinding.bind(viewWagonWheelLock);

      // The root is cast to RelativeLayout only here, after every child lookup has passed, so a
      // root of another class throws ClassCastException even when all children exist. The 58
      // arguments must stay in the constructor's order; many share a type, so a swap would still
      // compile and leave fields pointing at the wrong views.
      return new FragmentMatchFieldingInsightsBinding((RelativeLayout) rootView, cardBrilliantCatch, cardDroppedCatch, cardRunsLost, cardRunsSaved, cardWagonWheel, ivFilterWagonWheel, ivInfoBrilliantCatch, ivInfoDroppedCatch, ivInfoRunsLost, ivInfoRunsSaved, ivShareBrilliantCatch, ivShareDroppedCatch, ivShareRunsLost, ivShareRunsSaved, ivShareWagonWheel, ivVideo, layBottomStats, layBrilliantCatch, layDroppedCatch, binding_layNoDataBrilliantCatch, binding_layNoDataDroppedCatch, binding_layNoDataRunsLost, binding_layNoDataRunsSaved, binding_layNoDataWagonWheel, layRunsLost, layRunsSaved, layWagonWheel, lnrBrilliantCatchData, lnrDroppedCatchData, lnrRunsLostData, lnrRunsSavedData, lnrWagonWheelData, nestedScrollView, binding_rawWagonWheel, binding_rawWagonWheelBrilliantCatch, binding_rawWagonWheelDroppedCatch, binding_rawWagonWheelRunsLost, binding_rawWagonWheelRunsSaved, recycleBrilliantCatch, recycleDroppedCatch, recycleLegend, recycleRunsLost, recycleRunsSaved, tvBrilliantCatchNoData, tvBrilliantCatchTitle, tvDroppedCatchNoData, tvDroppedCatchTitle, tvRunsLostNoData, tvRunsLostTitle, tvRunsSavedNoData, tvRunsSavedTitle, tvWagonWheel, binding_viewBrilliantCatchLock, binding_viewDroppedCatchLock, binding_viewRunsLostLock, binding_viewRunsSavedLock, binding_viewWagonWheelLock);
    }
    // Reached only through break. Example: if R.id.ivVideo is absent, the fifteen lookups before
    // it succeed, id still holds R.id.ivVideo, and getResourceName turns it into a name of the
    // form package:type/entry ending in id/ivVideo.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers are not forced to catch it, and a layout lacking one
    // of these ids fails at bind time instead of through a null field used later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
