/*
 * Binds the views of the fragment_player_stats_v1 layout to typed, public final fields so that
 * callers do not have to look them up by id. The inflate method builds the hierarchy, attaches it
 * to a parent if asked, and hands the root to bind. bind resolves every id in alphabetical order
 * of field name, wraps each included sub-layout in its own binding class, and passes all results
 * to the constructor, which only stores them. If any id cannot be found, bind stops at that id and
 * throws a NullPointerException that names it, so any instance it returns has no null field. Most
 * views repeat in parallel groups for ten section names, from BoxCricket to TennisBall.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class FragmentPlayerStatsV1Binding implements ViewBinding {
  /**
   * Outermost view of the bound hierarchy and the value that getRoot returns. bind fills it by
   * casting the view it was given to NestedScrollView, so a layout whose top element is some other
   * type cannot produce an instance.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * First of the HorizontalScrollView fields. Only six section names have one (Domestic, Hundred,
   * Internation, LeatherBall, OtherData, OverAll). BoxCricket, OtherBall, PairCricket and
   * TennisBall have no hsv field, so code that loops over sections cannot assume every section has
   * one.
   */
  @NonNull
  public final HorizontalScrollView hsvDomestic;

  @NonNull
  public final HorizontalScrollView hsvHundred;

  @NonNull
  public final HorizontalScrollView hsvInternation;

  @NonNull
  public final HorizontalScrollView hsvLeatherBall;

  @NonNull
  public final HorizontalScrollView hsvOtherData;

  @NonNull
  public final HorizontalScrollView hsvOverAll;

  /**
   * One AppCompatImageView switch view for each of the ten section names, declared alphabetically.
   * Each of these names also has an lnr field, an lnr TableView field and three RecyclerView
   * fields, which makes it the most complete set of per-section views in the class.
   */
  @NonNull
  public final AppCompatImageView imgBoxCricketSwitchView;

  @NonNull
  public final AppCompatImageView imgDomesticSwitchView;

  @NonNull
  public final AppCompatImageView imgHundredSwitchView;

  @NonNull
  public final AppCompatImageView imgInternationSwitchView;

  @NonNull
  public final AppCompatImageView imgLeatherBallSwitchView;

  @NonNull
  public final AppCompatImageView imgOtherBallSwitchView;

  @NonNull
  public final AppCompatImageView imgOtherDataSwitchView;

  @NonNull
  public final AppCompatImageView imgOverAllSwitchView;

  @NonNull
  public final AppCompatImageView imgPairCricketSwitchView;

  @NonNull
  public final AppCompatImageView imgTennisBallSwitchView;

  /**
   * Stored as a RawGuestUserBinding rather than as a View. bind finds the root of the included
   * layout by id, passes it to RawGuestUserBinding.bind, and keeps only the object that call
   * returns. The View it found is not stored as a separate field.
   */
  @NonNull
  public final RawGuestUserBinding layoutGuestUser;

  /**
   * The LinearLayouts come in pairs, lnrX and lnrXTableView, for each of the ten section names.
   * Both members of a pair are required, so removing a section's table container from the layout
   * breaks bind for the whole screen, not just for that section.
   */
  @NonNull
  public final LinearLayout lnrBoxCricket;

  @NonNull
  public final LinearLayout lnrBoxCricketTableView;

  /**
   * Along with tvCompareInsights, this is the only CompareInsights view. It has no recycler,
   * switch, scroll or lock counterpart, so it does not belong to the per-section groups.
   */
  @NonNull
  public final LinearLayout lnrCompareInsights;

  @NonNull
  public final LinearLayout lnrDomestic;

  @NonNull
  public final LinearLayout lnrDomesticTableView;

  @NonNull
  public final LinearLayout lnrHundred;

  @NonNull
  public final LinearLayout lnrHundredTableView;

  @NonNull
  public final LinearLayout lnrInternation;

  @NonNull
  public final LinearLayout lnrInternationTableView;

  @NonNull
  public final LinearLayout lnrLeatherBall;

  @NonNull
  public final LinearLayout lnrLeatherBallTableView;

  @NonNull
  public final LinearLayout lnrOtherBall;

  @NonNull
  public final LinearLayout lnrOtherBallTableView;

  @NonNull
  public final LinearLayout lnrOtherData;

  @NonNull
  public final LinearLayout lnrOtherDataTableView;

  @NonNull
  public final LinearLayout lnrOverAll;

  @NonNull
  public final LinearLayout lnrOverAllTableView;

  @NonNull
  public final LinearLayout lnrPairCricket;

  @NonNull
  public final LinearLayout lnrPairCricketTableView;

  @NonNull
  public final LinearLayout lnrTennisBall;

  @NonNull
  public final LinearLayout lnrTennisBallTableView;

  /**
   * Declared with the LottieAnimationView type from the Lottie library. The view inflated at this
   * id must be that class or a subclass, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lottieView;

  /**
   * The same object as rootView. bind fills it by casting the root itself rather than by looking
   * up an id, so this field can never be the one reported as missing.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A plain LinearLayout that is looked up by id like the lnr fields but belongs to no section
   * group. It is still required: if it is absent, bind fails.
   */
  @NonNull
  public final LinearLayout primingContainer;

  /**
   * Platform ProgressBar. Like every other field, it is non-null in any instance that bind
   * returns, so callers can change its visibility without a null check.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Each section name has three RecyclerViews: a plain one, a GridView one and a LeftTitle one.
   * That makes thirty in all, every one required and checked in bind in this same declared order.
   */
  @NonNull
  public final RecyclerView recyclerViewBoxCricket;

  @NonNull
  public final RecyclerView recyclerViewBoxCricketGridView;

  @NonNull
  public final RecyclerView recyclerViewBoxCricketLeftTitle;

  @NonNull
  public final RecyclerView recyclerViewDomestic;

  @NonNull
  public final RecyclerView recyclerViewDomesticGridView;

  @NonNull
  public final RecyclerView recyclerViewDomesticLeftTitle;

  @NonNull
  public final RecyclerView recyclerViewHundred;

  @NonNull
  public final RecyclerView recyclerViewHundredGridView;

  @NonNull
  public final RecyclerView recyclerViewHundredLeftTitle;

  @NonNull
  public final RecyclerView recyclerViewInternation;

  @NonNull
  public final RecyclerView recyclerViewInternationGridView;

  @NonNull
  public final RecyclerView recyclerViewInternationLeftTitle;

  @NonNull
  public final RecyclerView recyclerViewLeatherBall;

  @NonNull
  public final RecyclerView recyclerViewLeatherBallGridView;

  @NonNull
  public final RecyclerView recyclerViewLeatherBallLeftTitle;

  @NonNull
  public final RecyclerView recyclerViewOtherBall;

  @NonNull
  public final RecyclerView recyclerViewOtherBallGridView;

  @NonNull
  public final RecyclerView recyclerViewOtherBallLeftTitle;

  @NonNull
  public final RecyclerView recyclerViewOtherData;

  @NonNull
  public final RecyclerView recyclerViewOtherDataGridView;

  @NonNull
  public final RecyclerView recyclerViewOtherDataLeftTitle;

  @NonNull
  public final RecyclerView recyclerViewOverAll;

  @NonNull
  public final RecyclerView recyclerViewOverAllGridView;

  @NonNull
  public final RecyclerView recyclerViewOverAllLeftTitle;

  @NonNull
  public final RecyclerView recyclerViewPairCricket;

  @NonNull
  public final RecyclerView recyclerViewPairCricketGridView;

  @NonNull
  public final RecyclerView recyclerViewPairCricketLeftTitle;

  @NonNull
  public final RecyclerView recyclerViewTennisBall;

  @NonNull
  public final RecyclerView recyclerViewTennisBallGridView;

  @NonNull
  public final RecyclerView recyclerViewTennisBallLeftTitle;

  /**
   * The only RelativeLayout field. Its lookup falls between the recycler group and the text group
   * only because bind follows alphabetical field order.
   */
  @NonNull
  public final RelativeLayout rtlStatData;

  /**
   * The text fields use the TextView class imported from com.norvirex.android.view. Each of the
   * ten section names has a title field, and tvCompareInsights is one more.
   */
  @NonNull
  public final TextView tvBoxCricket;

  @NonNull
  public final TextView tvCompareInsights;

  @NonNull
  public final TextView tvDomestic;

  /**
   * First of seven fields with the WW suffix. Their prefixes do not always spell the section name
   * in full (tvLeatherWW, tvOtherWW, tvTennisWW), so search for the exact field name before
   * renaming or removing one.
   */
  @NonNull
  public final TextView tvDomesticWW;

  @NonNull
  public final TextView tvHundred;

  @NonNull
  public final TextView tvInternation;

  @NonNull
  public final TextView tvInternationWW;

  @NonNull
  public final TextView tvLeatherBall;

  @NonNull
  public final TextView tvLeatherWW;

  @NonNull
  public final TextView tvOtherBall;

  @NonNull
  public final TextView tvOtherData;

  @NonNull
  public final TextView tvOtherDataWW;

  @NonNull
  public final TextView tvOtherWW;

  @NonNull
  public final TextView tvOverAll;

  @NonNull
  public final TextView tvOverAllWW;

  @NonNull
  public final TextView tvPairCricket;

  @NonNull
  public final TextView tvTennisBall;

  @NonNull
  public final TextView tvTennisWW;

  /**
   * The fields from here on hold bindings of included layouts, not views. viewAd, viewEmpty and
   * viewProPrivilege each have their own binding class, while the ten Lock fields all share
   * RawLockInsightCardOverlayBinding.
   */
  @NonNull
  public final RawAdHolderBinding viewAd;

  /**
   * Each Lock field is a separate bind of the same overlay class over a different id. Some names
   * do not mirror the section names exactly (viewInternationalLock, viewOtherLock), so match them
   * to layout ids by their exact spelling.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewBoxCricketLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewDomesticLock;

  /**
   * Bound with RawEmptyViewActionBinding. It sits among the Lock fields only because the fields
   * are in alphabetical order, and it is required just like them.
   */
  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewHundredLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewInternationalLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewLeatherBallLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewOtherBallLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewOtherLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewOverAllLock;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewPairCricketLock;

  /**
   * The last binding field with a class of its own. Like viewAd and viewEmpty, it is reached only
   * through the object that its bind call returns.
   */
  @NonNull
  public final RawProPrivilegeBinding viewProPrivilege;

  @NonNull
  public final RawLockInsightCardOverlayBinding viewTennisBallLock;

  /**
   * Stores each argument in the field of the same name and does nothing else: there are no null
   * checks and no lookups. Many parameters share a type, so reordering them here or in the call in
   * bind would still compile but would put views into the wrong fields. bind passes its arguments
   * in exactly this order.
   */
  public FragmentPlayerStatsV1Binding(@NonNull NestedScrollView rootView,
      @NonNull HorizontalScrollView hsvDomestic, @NonNull HorizontalScrollView hsvHundred,
      @NonNull HorizontalScrollView hsvInternation,
      @NonNull HorizontalScrollView hsvLeatherBall,
      @NonNull HorizontalScrollView hsvOtherData,
      @NonNull HorizontalScrollView hsvOverAll,
      @NonNull AppCompatImageView imgBoxCricketSwitchView,
      @NonNull AppCompatImageView imgDomesticSwitchView,
      @NonNull AppCompatImageView imgHundredSwitchView,
      @NonNull AppCompatImageView imgInternationSwitchView,
      @NonNull AppCompatImageView imgLeatherBallSwitchView,
      @NonNull AppCompatImageView imgOtherBallSwitchView,
      @NonNull AppCompatImageView imgOtherDataSwitchView,
      @NonNull AppCompatImageView imgOverAllSwitchView,
      @NonNull AppCompatImageView imgPairCricketSwitchView,
      @NonNull AppCompatImageView imgTennisBallSwitchView,
      @NonNull RawGuestUserBinding layoutGuestUser, @NonNull LinearLayout lnrBoxCricket,
      @NonNull LinearLayout lnrBoxCricketTableView, @NonNull LinearLayout lnrCompareInsights,
      @NonNull LinearLayout lnrDomestic, @NonNull LinearLayout lnrDomesticTableView,
      @NonNull LinearLayout lnrHundred, @NonNull LinearLayout lnrHundredTableView,
      @NonNull LinearLayout lnrInternation, @NonNull LinearLayout lnrInternationTableView,
      @NonNull LinearLayout lnrLeatherBall, @NonNull LinearLayout lnrLeatherBallTableView,
      @NonNull LinearLayout lnrOtherBall, @NonNull LinearLayout lnrOtherBallTableView,
      @NonNull LinearLayout lnrOtherData, @NonNull LinearLayout lnrOtherDataTableView,
      @NonNull LinearLayout lnrOverAll, @NonNull LinearLayout lnrOverAllTableView,
      @NonNull LinearLayout lnrPairCricket, @NonNull LinearLayout lnrPairCricketTableView,
      @NonNull LinearLayout lnrTennisBall, @NonNull LinearLayout lnrTennisBallTableView,
      @NonNull LottieAnimationView lottieView, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout primingContainer, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewBoxCricket,
      @NonNull RecyclerView recyclerViewBoxCricketGridView,
      @NonNull RecyclerView recyclerViewBoxCricketLeftTitle,
      @NonNull RecyclerView recyclerViewDomestic,
      @NonNull RecyclerView recyclerViewDomesticGridView,
      @NonNull RecyclerView recyclerViewDomesticLeftTitle,
      @NonNull RecyclerView recyclerViewHundred,
      @NonNull RecyclerView recyclerViewHundredGridView,
      @NonNull RecyclerView recyclerViewHundredLeftTitle,
      @NonNull RecyclerView recyclerViewInternation,
      @NonNull RecyclerView recyclerViewInternationGridView,
      @NonNull RecyclerView recyclerViewInternationLeftTitle,
      @NonNull RecyclerView recyclerViewLeatherBall,
      @NonNull RecyclerView recyclerViewLeatherBallGridView,
      @NonNull RecyclerView recyclerViewLeatherBallLeftTitle,
      @NonNull RecyclerView recyclerViewOtherBall,
      @NonNull RecyclerView recyclerViewOtherBallGridView,
      @NonNull RecyclerView recyclerViewOtherBallLeftTitle,
      @NonNull RecyclerView recyclerViewOtherData,
      @NonNull RecyclerView recyclerViewOtherDataGridView,
      @NonNull RecyclerView recyclerViewOtherDataLeftTitle,
      @NonNull RecyclerView recyclerViewOverAll,
      @NonNull RecyclerView recyclerViewOverAllGridView,
      @NonNull RecyclerView recyclerViewOverAllLeftTitle,
      @NonNull RecyclerView recyclerViewPairCricket,
      @NonNull RecyclerView recyclerViewPairCricketGridView,
      @NonNull RecyclerView recyclerViewPairCricketLeftTitle,
      @NonNull RecyclerView recyclerViewTennisBall,
      @NonNull RecyclerView recyclerViewTennisBallGridView,
      @NonNull RecyclerView recyclerViewTennisBallLeftTitle,
      @NonNull RelativeLayout rtlStatData, @NonNull TextView tvBoxCricket,
      @NonNull TextView tvCompareInsights, @NonNull TextView tvDomestic,
      @NonNull TextView tvDomesticWW, @NonNull TextView tvHundred, @NonNull TextView tvInternation,
      @NonNull TextView tvInternationWW, @NonNull TextView tvLeatherBall,
      @NonNull TextView tvLeatherWW, @NonNull TextView tvOtherBall, @NonNull TextView tvOtherData,
      @NonNull TextView tvOtherDataWW, @NonNull TextView tvOtherWW, @NonNull TextView tvOverAll,
      @NonNull TextView tvOverAllWW, @NonNull TextView tvPairCricket,
      @NonNull TextView tvTennisBall, @NonNull TextView tvTennisWW, @NonNull RawAdHolderBinding viewAd,
      @NonNull RawLockInsightCardOverlayBinding viewBoxCricketLock,
      @NonNull RawLockInsightCardOverlayBinding viewDomesticLock,
      @NonNull RawEmptyViewActionBinding viewEmpty,
      @NonNull RawLockInsightCardOverlayBinding viewHundredLock,
      @NonNull RawLockInsightCardOverlayBinding viewInternationalLock,
      @NonNull RawLockInsightCardOverlayBinding viewLeatherBallLock,
      @NonNull RawLockInsightCardOverlayBinding viewOtherBallLock,
      @NonNull RawLockInsightCardOverlayBinding viewOtherLock,
      @NonNull RawLockInsightCardOverlayBinding viewOverAllLock,
      @NonNull RawLockInsightCardOverlayBinding viewPairCricketLock,
      @NonNull RawProPrivilegeBinding viewProPrivilege,
      @NonNull RawLockInsightCardOverlayBinding viewTennisBallLock) {
    // When the instance comes from bind, rootView and nestedScrollView receive the same instance,
    // so either field refers to the scroll container.
    this.rootView = rootView;
    this.hsvDomestic = hsvDomestic;
    this.hsvHundred = hsvHundred;
    this.hsvInternation = hsvInternation;
    this.hsvLeatherBall = hsvLeatherBall;
    this.hsvOtherData = hsvOtherData;
    this.hsvOverAll = hsvOverAll;
    this.imgBoxCricketSwitchView = imgBoxCricketSwitchView;
    this.imgDomesticSwitchView = imgDomesticSwitchView;
    this.imgHundredSwitchView = imgHundredSwitchView;
    this.imgInternationSwitchView = imgInternationSwitchView;
    this.imgLeatherBallSwitchView = imgLeatherBallSwitchView;
    this.imgOtherBallSwitchView = imgOtherBallSwitchView;
    this.imgOtherDataSwitchView = imgOtherDataSwitchView;
    this.imgOverAllSwitchView = imgOverAllSwitchView;
    this.imgPairCricketSwitchView = imgPairCricketSwitchView;
    this.imgTennisBallSwitchView = imgTennisBallSwitchView;
    // Receives the wrapper binding built in bind, not the raw included View that was found by id.
    this.layoutGuestUser = layoutGuestUser;
    this.lnrBoxCricket = lnrBoxCricket;
    this.lnrBoxCricketTableView = lnrBoxCricketTableView;
    this.lnrCompareInsights = lnrCompareInsights;
    this.lnrDomestic = lnrDomestic;
    this.lnrDomesticTableView = lnrDomesticTableView;
    this.lnrHundred = lnrHundred;
    this.lnrHundredTableView = lnrHundredTableView;
    this.lnrInternation = lnrInternation;
    this.lnrInternationTableView = lnrInternationTableView;
    this.lnrLeatherBall = lnrLeatherBall;
    this.lnrLeatherBallTableView = lnrLeatherBallTableView;
    this.lnrOtherBall = lnrOtherBall;
    this.lnrOtherBallTableView = lnrOtherBallTableView;
    this.lnrOtherData = lnrOtherData;
    this.lnrOtherDataTableView = lnrOtherDataTableView;
    this.lnrOverAll = lnrOverAll;
    this.lnrOverAllTableView = lnrOverAllTableView;
    this.lnrPairCricket = lnrPairCricket;
    this.lnrPairCricketTableView = lnrPairCricketTableView;
    this.lnrTennisBall = lnrTennisBall;
    this.lnrTennisBallTableView = lnrTennisBallTableView;
    this.lottieView = lottieView;
    // Assigned separately from rootView even though bind passes the same object to both
    // parameters. Keeping two parameters lets the field list stay alphabetical.
    this.nestedScrollView = nestedScrollView;
    this.primingContainer = primingContainer;
    this.progressBar = progressBar;
    this.recyclerViewBoxCricket = recyclerViewBoxCricket;
    this.recyclerViewBoxCricketGridView = recyclerViewBoxCricketGridView;
    this.recyclerViewBoxCricketLeftTitle = recyclerViewBoxCricketLeftTitle;
    this.recyclerViewDomestic = recyclerViewDomestic;
    this.recyclerViewDomesticGridView = recyclerViewDomesticGridView;
    this.recyclerViewDomesticLeftTitle = recyclerViewDomesticLeftTitle;
    this.recyclerViewHundred = recyclerViewHundred;
    this.recyclerViewHundredGridView = recyclerViewHundredGridView;
    this.recyclerViewHundredLeftTitle = recyclerViewHundredLeftTitle;
    this.recyclerViewInternation = recyclerViewInternation;
    this.recyclerViewInternationGridView = recyclerViewInternationGridView;
    this.recyclerViewInternationLeftTitle = recyclerViewInternationLeftTitle;
    this.recyclerViewLeatherBall = recyclerViewLeatherBall;
    this.recyclerViewLeatherBallGridView = recyclerViewLeatherBallGridView;
    this.recyclerViewLeatherBallLeftTitle = recyclerViewLeatherBallLeftTitle;
    this.recyclerViewOtherBall = recyclerViewOtherBall;
    this.recyclerViewOtherBallGridView = recyclerViewOtherBallGridView;
    this.recyclerViewOtherBallLeftTitle = recyclerViewOtherBallLeftTitle;
    this.recyclerViewOtherData = recyclerViewOtherData;
    this.recyclerViewOtherDataGridView = recyclerViewOtherDataGridView;
    this.recyclerViewOtherDataLeftTitle = recyclerViewOtherDataLeftTitle;
    this.recyclerViewOverAll = recyclerViewOverAll;
    this.recyclerViewOverAllGridView = recyclerViewOverAllGridView;
    this.recyclerViewOverAllLeftTitle = recyclerViewOverAllLeftTitle;
    this.recyclerViewPairCricket = recyclerViewPairCricket;
    this.recyclerViewPairCricketGridView = recyclerViewPairCricketGridView;
    this.recyclerViewPairCricketLeftTitle = recyclerViewPairCricketLeftTitle;
    this.recyclerViewTennisBall = recyclerViewTennisBall;
    this.recyclerViewTennisBallGridView = recyclerViewTennisBallGridView;
    this.recyclerViewTennisBallLeftTitle = recyclerViewTennisBallLeftTitle;
    this.rtlStatData = rtlStatData;
    this.tvBoxCricket = tvBoxCricket;
    this.tvCompareInsights = tvCompareInsights;
    this.tvDomestic = tvDomestic;
    this.tvDomesticWW = tvDomesticWW;
    this.tvHundred = tvHundred;
    this.tvInternation = tvInternation;
    this.tvInternationWW = tvInternationWW;
    this.tvLeatherBall = tvLeatherBall;
    this.tvLeatherWW = tvLeatherWW;
    this.tvOtherBall = tvOtherBall;
    this.tvOtherData = tvOtherData;
    this.tvOtherDataWW = tvOtherDataWW;
    this.tvOtherWW = tvOtherWW;
    this.tvOverAll = tvOverAll;
    this.tvOverAllWW = tvOverAllWW;
    this.tvPairCricket = tvPairCricket;
    this.tvTennisBall = tvTennisBall;
    this.tvTennisWW = tvTennisWW;
    // From here on, the assignments store binding objects that were already created in bind before
    // this constructor ran.
    this.viewAd = viewAd;
    this.viewBoxCricketLock = viewBoxCricketLock;
    this.viewDomesticLock = viewDomesticLock;
    this.viewEmpty = viewEmpty;
    this.viewHundredLock = viewHundredLock;
    this.viewInternationalLock = viewInternationalLock;
    this.viewLeatherBallLock = viewLeatherBallLock;
    this.viewOtherBallLock = viewOtherBallLock;
    this.viewOtherLock = viewOtherLock;
    this.viewOverAllLock = viewOverAllLock;
    this.viewPairCricketLock = viewPairCricketLock;
    this.viewProPrivilege = viewProPrivilege;
    this.viewTennisBallLock = viewTennisBallLock;
  }

  /**
   * Meets the ViewBinding contract by returning the outermost view of the bound hierarchy, the
   * same object that was passed to bind.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and binds it in one step. parent may be null only when attachToParent is
   * false, because the true branch calls parent.addView directly.
   */
  @NonNull
  public static FragmentPlayerStatsV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot set to false lets the inflater create layout params from
    // parent without adding the view. The addView call below then runs once, and only when the
    // caller asks for it.
    View root = inflater.inflate(R.layout.fragment_player_stats_v1, parent, false);
    // When attachToParent is false, the returned root is detached and the caller must add it
    // somewhere itself.
    if (attachToParent) {
      // Attaching does not change what bind finds, because bind searches under root itself.
      parent.addView(root);
    }
    // If a required id is missing, bind throws after root has already been added to parent in the
    // attachToParent case.
    return bind(root);
  }

  /**
   * Resolves every required child of rootView and builds the binding. It works on any view
   * inflated from this layout, not only on one that came from inflate. It fails with
   * NullPointerException for a missing id, and with ClassCastException for a view of the wrong
   * type or a root that is not a NestedScrollView.
   */
  @NonNull
  public static FragmentPlayerStatsV1Binding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block with the id of the first missing view.
    int id;
    // The block can end only through the return at its bottom or through a break. A break jumps
    // past that return to the error path that follows the block.
    missingId: {
      id = R.id.hsvDomestic;
      // findChildViewById returns null when no view under rootView has the id. The declared type
      // of the local fixes the class that the result is cast to, and the cast is checked at this
      // assignment.
      HorizontalScrollView hsvDomestic = ViewBindings.findChildViewById(rootView, id);
      if (hsvDomestic == null) {
        break missingId;
      }

      // Worked case: if hsvDomestic is found but hsvHundred is absent, the break runs while id
      // still equals R.id.hsvHundred. Every later id is then never assigned or checked, so only
      // the first missing view in alphabetical order is reported.
      id = R.id.hsvHundred;
      HorizontalScrollView hsvHundred = ViewBindings.findChildViewById(rootView, id);
      if (hsvHundred == null) {
        break missingId;
      }

      id = R.id.hsvInternation;
      HorizontalScrollView hsvInternation = ViewBindings.findChildViewById(rootView, id);
      if (hsvInternation == null) {
        break missingId;
      }

      id = R.id.hsvLeatherBall;
      HorizontalScrollView hsvLeatherBall = ViewBindings.findChildViewById(rootView, id);
      if (hsvLeatherBall == null) {
        break missingId;
      }

      id = R.id.hsvOtherData;
      HorizontalScrollView hsvOtherData = ViewBindings.findChildViewById(rootView, id);
      if (hsvOtherData == null) {
        break missingId;
      }

      id = R.id.hsvOverAll;
      HorizontalScrollView hsvOverAll = ViewBindings.findChildViewById(rootView, id);
      if (hsvOverAll == null) {
        break missingId;
      }

      // The lookups follow the alphabetical order of the field declarations. When several views
      // are missing at once, this order decides which one appears in the exception message.
      id = R.id.imgBoxCricketSwitchView;
      AppCompatImageView imgBoxCricketSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (imgBoxCricketSwitchView == null) {
        break missingId;
      }

      id = R.id.imgDomesticSwitchView;
      AppCompatImageView imgDomesticSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (imgDomesticSwitchView == null) {
        break missingId;
      }

      id = R.id.imgHundredSwitchView;
      AppCompatImageView imgHundredSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (imgHundredSwitchView == null) {
        break missingId;
      }

      id = R.id.imgInternationSwitchView;
      AppCompatImageView imgInternationSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (imgInternationSwitchView == null) {
        break missingId;
      }

      id = R.id.imgLeatherBallSwitchView;
      AppCompatImageView imgLeatherBallSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (imgLeatherBallSwitchView == null) {
        break missingId;
      }

      id = R.id.imgOtherBallSwitchView;
      AppCompatImageView imgOtherBallSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherBallSwitchView == null) {
        break missingId;
      }

      id = R.id.imgOtherDataSwitchView;
      AppCompatImageView imgOtherDataSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (imgOtherDataSwitchView == null) {
        break missingId;
      }

      id = R.id.imgOverAllSwitchView;
      AppCompatImageView imgOverAllSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (imgOverAllSwitchView == null) {
        break missingId;
      }

      id = R.id.imgPairCricketSwitchView;
      AppCompatImageView imgPairCricketSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (imgPairCricketSwitchView == null) {
        break missingId;
      }

      id = R.id.imgTennisBallSwitchView;
      AppCompatImageView imgTennisBallSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (imgTennisBallSwitchView == null) {
        break missingId;
      }

      // Included layout. The id identifies the root view of the include, and the result is held as
      // a plain View only until it is wrapped below.
      id = R.id.layoutGuestUser;
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // Wrapping happens straight after the null check and before the next lookup. If
      // RawGuestUserBinding.bind throws, that exception leaves this method directly and never
      // reaches the missing-id message at the end.
      RawGuestUserBinding binding_layoutGuestUser = RawGuestUserBinding.bind(layoutGuestUser);

      // The LinearLayout pairs are checked section by section, container first and then TableView.
      // A section missing both is reported under its container id.
      id = R.id.lnrBoxCricket;
      LinearLayout lnrBoxCricket = ViewBindings.findChildViewById(rootView, id);
      if (lnrBoxCricket == null) {
        break missingId;
      }

      id = R.id.lnrBoxCricketTableView;
      LinearLayout lnrBoxCricketTableView = ViewBindings.findChildViewById(rootView, id);
      if (lnrBoxCricketTableView == null) {
        break missingId;
      }

      id = R.id.lnrCompareInsights;
      LinearLayout lnrCompareInsights = ViewBindings.findChildViewById(rootView, id);
      if (lnrCompareInsights == null) {
        break missingId;
      }

      id = R.id.lnrDomestic;
      LinearLayout lnrDomestic = ViewBindings.findChildViewById(rootView, id);
      if (lnrDomestic == null) {
        break missingId;
      }

      id = R.id.lnrDomesticTableView;
      LinearLayout lnrDomesticTableView = ViewBindings.findChildViewById(rootView, id);
      if (lnrDomesticTableView == null) {
        break missingId;
      }

      id = R.id.lnrHundred;
      LinearLayout lnrHundred = ViewBindings.findChildViewById(rootView, id);
      if (lnrHundred == null) {
        break missingId;
      }

      id = R.id.lnrHundredTableView;
      LinearLayout lnrHundredTableView = ViewBindings.findChildViewById(rootView, id);
      if (lnrHundredTableView == null) {
        break missingId;
      }

      id = R.id.lnrInternation;
      LinearLayout lnrInternation = ViewBindings.findChildViewById(rootView, id);
      if (lnrInternation == null) {
        break missingId;
      }

      id = R.id.lnrInternationTableView;
      LinearLayout lnrInternationTableView = ViewBindings.findChildViewById(rootView, id);
      if (lnrInternationTableView == null) {
        break missingId;
      }

      id = R.id.lnrLeatherBall;
      LinearLayout lnrLeatherBall = ViewBindings.findChildViewById(rootView, id);
      if (lnrLeatherBall == null) {
        break missingId;
      }

      id = R.id.lnrLeatherBallTableView;
      LinearLayout lnrLeatherBallTableView = ViewBindings.findChildViewById(rootView, id);
      if (lnrLeatherBallTableView == null) {
        break missingId;
      }

      id = R.id.lnrOtherBall;
      LinearLayout lnrOtherBall = ViewBindings.findChildViewById(rootView, id);
      if (lnrOtherBall == null) {
        break missingId;
      }

      id = R.id.lnrOtherBallTableView;
      LinearLayout lnrOtherBallTableView = ViewBindings.findChildViewById(rootView, id);
      if (lnrOtherBallTableView == null) {
        break missingId;
      }

      id = R.id.lnrOtherData;
      LinearLayout lnrOtherData = ViewBindings.findChildViewById(rootView, id);
      if (lnrOtherData == null) {
        break missingId;
      }

      id = R.id.lnrOtherDataTableView;
      LinearLayout lnrOtherDataTableView = ViewBindings.findChildViewById(rootView, id);
      if (lnrOtherDataTableView == null) {
        break missingId;
      }

      id = R.id.lnrOverAll;
      LinearLayout lnrOverAll = ViewBindings.findChildViewById(rootView, id);
      if (lnrOverAll == null) {
        break missingId;
      }

      id = R.id.lnrOverAllTableView;
      LinearLayout lnrOverAllTableView = ViewBindings.findChildViewById(rootView, id);
      if (lnrOverAllTableView == null) {
        break missingId;
      }

      id = R.id.lnrPairCricket;
      LinearLayout lnrPairCricket = ViewBindings.findChildViewById(rootView, id);
      if (lnrPairCricket == null) {
        break missingId;
      }

      id = R.id.lnrPairCricketTableView;
      LinearLayout lnrPairCricketTableView = ViewBindings.findChildViewById(rootView, id);
      if (lnrPairCricketTableView == null) {
        break missingId;
      }

      id = R.id.lnrTennisBall;
      LinearLayout lnrTennisBall = ViewBindings.findChildViewById(rootView, id);
      if (lnrTennisBall == null) {
        break missingId;
      }

      id = R.id.lnrTennisBallTableView;
      LinearLayout lnrTennisBallTableView = ViewBindings.findChildViewById(rootView, id);
      if (lnrTennisBallTableView == null) {
        break missingId;
      }

      // A plain ImageView or any other class at this id passes the null check but fails the cast
      // into the LottieAnimationView local.
      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      // There is no lookup for this field; the root itself is used. The cast runs only after every
      // earlier lookup has succeeded, so a root of the wrong type that also lacks an earlier id is
      // reported as a missing id, not as a cast failure.
      NestedScrollView nestedScrollView = (NestedScrollView) rootView;

      id = R.id.primingContainer;
      LinearLayout primingContainer = ViewBindings.findChildViewById(rootView, id);
      if (primingContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // For each section, the plain RecyclerView is checked first, then GridView, then LeftTitle.
      // A section missing all three is reported under the plain recycler's id.
      id = R.id.recyclerViewBoxCricket;
      RecyclerView recyclerViewBoxCricket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBoxCricket == null) {
        break missingId;
      }

      id = R.id.recyclerViewBoxCricketGridView;
      RecyclerView recyclerViewBoxCricketGridView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBoxCricketGridView == null) {
        break missingId;
      }

      id = R.id.recyclerViewBoxCricketLeftTitle;
      RecyclerView recyclerViewBoxCricketLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBoxCricketLeftTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewDomestic;
      RecyclerView recyclerViewDomestic = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDomestic == null) {
        break missingId;
      }

      id = R.id.recyclerViewDomesticGridView;
      RecyclerView recyclerViewDomesticGridView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDomesticGridView == null) {
        break missingId;
      }

      id = R.id.recyclerViewDomesticLeftTitle;
      RecyclerView recyclerViewDomesticLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewDomesticLeftTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewHundred;
      RecyclerView recyclerViewHundred = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHundred == null) {
        break missingId;
      }

      id = R.id.recyclerViewHundredGridView;
      RecyclerView recyclerViewHundredGridView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHundredGridView == null) {
        break missingId;
      }

      id = R.id.recyclerViewHundredLeftTitle;
      RecyclerView recyclerViewHundredLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHundredLeftTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewInternation;
      RecyclerView recyclerViewInternation = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInternation == null) {
        break missingId;
      }

      id = R.id.recyclerViewInternationGridView;
      RecyclerView recyclerViewInternationGridView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInternationGridView == null) {
        break missingId;
      }

      id = R.id.recyclerViewInternationLeftTitle;
      RecyclerView recyclerViewInternationLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInternationLeftTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewLeatherBall;
      RecyclerView recyclerViewLeatherBall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeatherBall == null) {
        break missingId;
      }

      id = R.id.recyclerViewLeatherBallGridView;
      RecyclerView recyclerViewLeatherBallGridView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeatherBallGridView == null) {
        break missingId;
      }

      id = R.id.recyclerViewLeatherBallLeftTitle;
      RecyclerView recyclerViewLeatherBallLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewLeatherBallLeftTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewOtherBall;
      RecyclerView recyclerViewOtherBall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOtherBall == null) {
        break missingId;
      }

      id = R.id.recyclerViewOtherBallGridView;
      RecyclerView recyclerViewOtherBallGridView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOtherBallGridView == null) {
        break missingId;
      }

      id = R.id.recyclerViewOtherBallLeftTitle;
      RecyclerView recyclerViewOtherBallLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOtherBallLeftTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewOtherData;
      RecyclerView recyclerViewOtherData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOtherData == null) {
        break missingId;
      }

      id = R.id.recyclerViewOtherDataGridView;
      RecyclerView recyclerViewOtherDataGridView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOtherDataGridView == null) {
        break missingId;
      }

      id = R.id.recyclerViewOtherDataLeftTitle;
      RecyclerView recyclerViewOtherDataLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOtherDataLeftTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewOverAll;
      RecyclerView recyclerViewOverAll = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOverAll == null) {
        break missingId;
      }

      id = R.id.recyclerViewOverAllGridView;
      RecyclerView recyclerViewOverAllGridView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOverAllGridView == null) {
        break missingId;
      }

      id = R.id.recyclerViewOverAllLeftTitle;
      RecyclerView recyclerViewOverAllLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewOverAllLeftTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewPairCricket;
      RecyclerView recyclerViewPairCricket = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPairCricket == null) {
        break missingId;
      }

      id = R.id.recyclerViewPairCricketGridView;
      RecyclerView recyclerViewPairCricketGridView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPairCricketGridView == null) {
        break missingId;
      }

      id = R.id.recyclerViewPairCricketLeftTitle;
      RecyclerView recyclerViewPairCricketLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPairCricketLeftTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewTennisBall;
      RecyclerView recyclerViewTennisBall = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTennisBall == null) {
        break missingId;
      }

      id = R.id.recyclerViewTennisBallGridView;
      RecyclerView recyclerViewTennisBallGridView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTennisBallGridView == null) {
        break missingId;
      }

      id = R.id.recyclerViewTennisBallLeftTitle;
      RecyclerView recyclerViewTennisBallLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTennisBallLeftTitle == null) {
        break missingId;
      }

      // This lookup falls between the recycler and text groups only because of alphabetical order,
      // so moving it changes nothing except which view a failure reports first.
      id = R.id.rtlStatData;
      RelativeLayout rtlStatData = ViewBindings.findChildViewById(rootView, id);
      if (rtlStatData == null) {
        break missingId;
      }

      // The text lookups run alphabetically by field name, which is why tvOtherWW is checked after
      // tvOtherDataWW rather than next to tvOtherBall.
      id = R.id.tvBoxCricket;
      // These fields use the app's own TextView from com.norvirex.android.view, not
      // android.widget.TextView. A plain platform TextView at this id fails the cast here.
      TextView tvBoxCricket = ViewBindings.findChildViewById(rootView, id);
      if (tvBoxCricket == null) {
        break missingId;
      }

      id = R.id.tvCompareInsights;
      TextView tvCompareInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareInsights == null) {
        break missingId;
      }

      id = R.id.tvDomestic;
      TextView tvDomestic = ViewBindings.findChildViewById(rootView, id);
      if (tvDomestic == null) {
        break missingId;
      }

      id = R.id.tvDomesticWW;
      TextView tvDomesticWW = ViewBindings.findChildViewById(rootView, id);
      if (tvDomesticWW == null) {
        break missingId;
      }

      id = R.id.tvHundred;
      TextView tvHundred = ViewBindings.findChildViewById(rootView, id);
      if (tvHundred == null) {
        break missingId;
      }

      id = R.id.tvInternation;
      TextView tvInternation = ViewBindings.findChildViewById(rootView, id);
      if (tvInternation == null) {
        break missingId;
      }

      id = R.id.tvInternationWW;
      TextView tvInternationWW = ViewBindings.findChildViewById(rootView, id);
      if (tvInternationWW == null) {
        break missingId;
      }

      id = R.id.tvLeatherBall;
      TextView tvLeatherBall = ViewBindings.findChildViewById(rootView, id);
      if (tvLeatherBall == null) {
        break missingId;
      }

      id = R.id.tvLeatherWW;
      TextView tvLeatherWW = ViewBindings.findChildViewById(rootView, id);
      if (tvLeatherWW == null) {
        break missingId;
      }

      id = R.id.tvOtherBall;
      TextView tvOtherBall = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherBall == null) {
        break missingId;
      }

      id = R.id.tvOtherData;
      TextView tvOtherData = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherData == null) {
        break missingId;
      }

      id = R.id.tvOtherDataWW;
      TextView tvOtherDataWW = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherDataWW == null) {
        break missingId;
      }

      id = R.id.tvOtherWW;
      TextView tvOtherWW = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherWW == null) {
        break missingId;
      }

      id = R.id.tvOverAll;
      TextView tvOverAll = ViewBindings.findChildViewById(rootView, id);
      if (tvOverAll == null) {
        break missingId;
      }

      id = R.id.tvOverAllWW;
      TextView tvOverAllWW = ViewBindings.findChildViewById(rootView, id);
      if (tvOverAllWW == null) {
        break missingId;
      }

      id = R.id.tvPairCricket;
      TextView tvPairCricket = ViewBindings.findChildViewById(rootView, id);
      if (tvPairCricket == null) {
        break missingId;
      }

      id = R.id.tvTennisBall;
      TextView tvTennisBall = ViewBindings.findChildViewById(rootView, id);
      if (tvTennisBall == null) {
        break missingId;
      }

      id = R.id.tvTennisWW;
      TextView tvTennisWW = ViewBindings.findChildViewById(rootView, id);
      if (tvTennisWW == null) {
        break missingId;
      }

      // Follows the same include pattern as layoutGuestUser: find the root of the include, check
      // it for null, then wrap it in its own binding class.
      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Only binding_viewAd reaches the constructor; the viewAd View local is dropped once it has
      // been wrapped.
      RawAdHolderBinding binding_viewAd = RawAdHolderBinding.bind(viewAd);

      id = R.id.viewBoxCricketLock;
      View viewBoxCricketLock = ViewBindings.findChildViewById(rootView, id);
      if (viewBoxCricketLock == null) {
        break missingId;
      }
      // Each Lock id gets a separate RawLockInsightCardOverlayBinding.bind call on a different
      // root, so the ten Lock fields refer to ten distinct binding objects even though they share
      // one class.
      RawLockInsightCardOverlayBinding binding_viewBoxCricketLock = RawLockInsightCardOverlayBinding.bind(viewBoxCricketLock);

      id = R.id.viewDomesticLock;
      View viewDomesticLock = ViewBindings.findChildViewById(rootView, id);
      if (viewDomesticLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewDomesticLock = RawLockInsightCardOverlayBinding.bind(viewDomesticLock);

      // viewEmpty is checked between viewDomesticLock and viewHundredLock purely because of
      // alphabetical order. A missing empty view is therefore reported ahead of any missing
      // Hundred or later Lock overlay.
      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      id = R.id.viewHundredLock;
      View viewHundredLock = ViewBindings.findChildViewById(rootView, id);
      if (viewHundredLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewHundredLock = RawLockInsightCardOverlayBinding.bind(viewHundredLock);

      id = R.id.viewInternationalLock;
      View viewInternationalLock = ViewBindings.findChildViewById(rootView, id);
      if (viewInternationalLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewInternationalLock = RawLockInsightCardOverlayBinding.bind(viewInternationalLock);

      id = R.id.viewLeatherBallLock;
      View viewLeatherBallLock = ViewBindings.findChildViewById(rootView, id);
      if (viewLeatherBallLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewLeatherBallLock = RawLockInsightCardOverlayBinding.bind(viewLeatherBallLock);

      id = R.id.viewOtherBallLock;
      View viewOtherBallLock = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherBallLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewOtherBallLock = RawLockInsightCardOverlayBinding.bind(viewOtherBallLock);

      id = R.id.viewOtherLock;
      View viewOtherLock = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewOtherLock = RawLockInsightCardOverlayBinding.bind(viewOtherLock);

      id = R.id.viewOverAllLock;
      View viewOverAllLock = ViewBindings.findChildViewById(rootView, id);
      if (viewOverAllLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewOverAllLock = RawLockInsightCardOverlayBinding.bind(viewOverAllLock);

      id = R.id.viewPairCricketLock;
      View viewPairCricketLock = ViewBindings.findChildViewById(rootView, id);
      if (viewPairCricketLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewPairCricketLock = RawLockInsightCardOverlayBinding.bind(viewPairCricketLock);

      // The last wrapped include with a class of its own. Only viewTennisBallLock is checked after
      // it.
      id = R.id.viewProPrivilege;
      View viewProPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (viewProPrivilege == null) {
        break missingId;
      }
      RawProPrivilegeBinding binding_viewProPrivilege = RawProPrivilegeBinding.bind(viewProPrivilege);

      id = R.id.viewTennisBallLock;
      View viewTennisBallLock = ViewBindings.findChildViewById(rootView, id);
      if (viewTennisBallLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewTennisBallLock = RawLockInsightCardOverlayBinding.bind(viewTennisBallLock);

      // Reached only when every lookup has succeeded. rootView is cast again here and also passed
      // as nestedScrollView, so both constructor arguments are the same object. For each include,
      // only the binding_ wrapper is passed, never the raw View local.
      return new FragmentPlayerStatsV1Binding((NestedScrollView) rootView, hsvDomestic, hsvHundred,
          hsvInternation, hsvLeatherBall, hsvOtherData, hsvOverAll, imgBoxCricketSwitchView,
          imgDomesticSwitchView, imgHundredSwitchView, imgInternationSwitchView,
          imgLeatherBallSwitchView, imgOtherBallSwitchView, imgOtherDataSwitchView,
          imgOverAllSwitchView, imgPairCricketSwitchView, imgTennisBallSwitchView,
          binding_layoutGuestUser, lnrBoxCricket, lnrBoxCricketTableView, lnrCompareInsights,
          lnrDomestic, lnrDomesticTableView, lnrHundred, lnrHundredTableView, lnrInternation,
          lnrInternationTableView, lnrLeatherBall, lnrLeatherBallTableView, lnrOtherBall,
          lnrOtherBallTableView, lnrOtherData, lnrOtherDataTableView, lnrOverAll,
          lnrOverAllTableView, lnrPairCricket, lnrPairCricketTableView, lnrTennisBall,
          lnrTennisBallTableView, lottieView, nestedScrollView, primingContainer, progressBar,
          recyclerViewBoxCricket, recyclerViewBoxCricketGridView, recyclerViewBoxCricketLeftTitle,
          recyclerViewDomestic, recyclerViewDomesticGridView, recyclerViewDomesticLeftTitle,
          recyclerViewHundred, recyclerViewHundredGridView, recyclerViewHundredLeftTitle,
          recyclerViewInternation, recyclerViewInternationGridView, recyclerViewInternationLeftTitle,
          recyclerViewLeatherBall, recyclerViewLeatherBallGridView, recyclerViewLeatherBallLeftTitle,
          recyclerViewOtherBall, recyclerViewOtherBallGridView, recyclerViewOtherBallLeftTitle,
          recyclerViewOtherData, recyclerViewOtherDataGridView, recyclerViewOtherDataLeftTitle,
          recyclerViewOverAll, recyclerViewOverAllGridView, recyclerViewOverAllLeftTitle,
          recyclerViewPairCricket, recyclerViewPairCricketGridView,
          recyclerViewPairCricketLeftTitle, recyclerViewTennisBall,
          recyclerViewTennisBallGridView, recyclerViewTennisBallLeftTitle, rtlStatData, tvBoxCricket,
          tvCompareInsights, tvDomestic, tvDomesticWW, tvHundred, tvInternation, tvInternationWW,
          tvLeatherBall, tvLeatherWW, tvOtherBall, tvOtherData, tvOtherDataWW, tvOtherWW,
          tvOverAll, tvOverAllWW, tvPairCricket, tvTennisBall, tvTennisWW, binding_viewAd,
          binding_viewBoxCricketLock, binding_viewDomesticLock, binding_viewEmpty,
          binding_viewHundredLock, binding_viewInternationalLock, binding_viewLeatherBallLock,
          binding_viewOtherBallLock, binding_viewOtherLock, binding_viewOverAllLock,
          binding_viewPairCricketLock, binding_viewProPrivilege, binding_viewTennisBallLock);
    }
    // Reached only through a break. getResourceName turns the numeric id held in id back into its
    // package:type/entry resource name, so when the hsvHundred lookup fails the message ends in
    // id/hsvHundred.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as a NullPointerException when bind runs. Inflating the
    // wrong layout, or removing a view from this one, therefore fails here rather than through a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
