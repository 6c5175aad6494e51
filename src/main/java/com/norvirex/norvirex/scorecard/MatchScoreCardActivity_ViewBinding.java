/*
 * Connects MatchScoreCardActivity's view fields to the views of its layout and releases them
 * again. A constructor looks up each id under a root view, checks the view's class, and writes it
 * straight into the activity's field; unbind later writes null into those same fields and detaches
 * the binding from the activity. Only fields are assigned here; no listener is attached. Binding
 * has to run after the activity's content view is set, and unbind works only once per binding.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.navigation.NavigationView;
import com.norvirex.android.util.CircleIndicator;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that MatchScoreCardActivity declares with Butter Knife.
 */
public class MatchScoreCardActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it to null, and that null
   * is how unbind tells that the bindings were already released.
   */
  public MatchScoreCardActivity target;

  /**
   * Searches from the window's decor view, the top of the activity's view tree, so every id in the
   * content layout can be reached. The content view must already be set, or every required lookup
   * fails and throws.
   */
  @UiThread
  public MatchScoreCardActivity_ViewBinding(MatchScoreCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the work for both constructors. Lookups run one at a time in this order. If an id is
   * absent or its view has another class, Butter Knife throws IllegalStateException at that line,
   * and the quoted "field '...'" text names the field in the message. Fields below that line stay
   * unassigned.
   */
  @UiThread
  public MatchScoreCardActivity_ViewBinding(final MatchScoreCardActivity target, View source) {
    // Stored first so that unbind can later find the activity it has to clear.
    this.target = target;

    // Each call finds the view under source by id and casts it to the given class. A view that
    // cannot be found or has the wrong class throws instead of leaving a null field, so while
    // bound the activity can use these fields without null checks.
    target.lvItems = Utils.findRequiredViewAsType(source, R.id.lvItems, "field 'lvItems'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.ivBack, "field 'ivBack'", ImageView.class);
    target.laySigns = Utils.findRequiredViewAsType(source, R.id.laySigns, "field 'laySigns'", LinearLayout.class);
    target.ivNext = Utils.findRequiredViewAsType(source, R.id.ivNext, "field 'ivNext'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // The run buttons are bound as the app's own TextView class, not as Button. The layout must
    // declare them with that class or a subclass for the cast to pass.
    target.btnZero = Utils.findRequiredViewAsType(source, R.id.btnZero, "field 'btnZero'", TextView.class);
    target.btnOne = Utils.findRequiredViewAsType(source, R.id.btnOne, "field 'btnOne'", TextView.class);
    target.btnTwo = Utils.findRequiredViewAsType(source, R.id.btnTwo, "field 'btnTwo'", TextView.class);
    target.btnThree = Utils.findRequiredViewAsType(source, R.id.btnThree, "field 'btnThree'", TextView.class);
    target.layFour = Utils.findRequiredViewAsType(source, R.id.layFour, "field 'layFour'", LinearLayout.class);
    target.btnFour = Utils.findRequiredViewAsType(source, R.id.btnFour, "field 'btnFour'", TextView.class);
    target.laySix = Utils.findRequiredViewAsType(source, R.id.laySix, "field 'laySix'", LinearLayout.class);
    target.btnSix = Utils.findRequiredViewAsType(source, R.id.btnSix, "field 'btnSix'", TextView.class);
    target.btnUndo = Utils.findRequiredViewAsType(source, R.id.btnUndo, "field 'btnUndo'", TextView.class);
    target.btnWide = Utils.findRequiredViewAsType(source, R.id.btnWide, "field 'btnWide'", TextView.class);
    target.btnBYE = Utils.findRequiredViewAsType(source, R.id.btnBYE, "field 'btnBYE'", TextView.class);
    target.btnLB = Utils.findRequiredViewAsType(source, R.id.btnLB, "field 'btnLB'", TextView.class);
    target.btnNoBall = Utils.findRequiredViewAsType(source, R.id.btnNoBall, "field 'btnNoBall'", TextView.class);
    target.btnFiveOrSeven = Utils.findRequiredViewAsType(source, R.id.btnFiveOrSeven, "field 'btnFiveOrSeven'", TextView.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btnOut, "field 'btnOut'", TextView.class);
    // Both highlight views are cast to CircleImageView from com.norvirex.android.view. A plain
    // ImageView under these ids fails the cast.
    target.btnHighlightStriker = Utils.findRequiredViewAsType(source, R.id.btnHighlightStriker, "field 'btnHighlightStriker'", CircleImageView.class);
    target.btnHighlightNonStriker = Utils.findRequiredViewAsType(source, R.id.btnHighlightNonStriker, "field 'btnHighlightNonStriker'", CircleImageView.class);
    target.btnQuickAction = Utils.findRequiredViewAsType(source, R.id.btnQuickAction, "field 'btnQuickAction'", TextView.class);
    // The id (btn_setting) and the field name (btnSetting) differ here. Renaming the id in the
    // layout has to be matched on this line, not in the field.
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", ImageButton.class);
    target.btnShare = Utils.findRequiredViewAsType(source, R.id.btnShare, "field 'btnShare'", ImageButton.class);
    target.btnLiveStream = Utils.findRequiredViewAsType(source, R.id.btnLiveStream, "field 'btnLiveStream'", ImageButton.class);
    // btnEndOverInning and btnEndOverInning1 have separate ids, and both lookups are required, so
    // the layout must contain both.
    target.btnEndOverInning = Utils.findRequiredViewAsType(source, R.id.btnEndOverInning, "field 'btnEndOverInning'", Button.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.imgBg, "field 'imgBg'", ImageView.class);
    target.btnEndOverInning1 = Utils.findRequiredViewAsType(source, R.id.btnEndOverInning1, "field 'btnEndOverInning1'", Button.class);
    target.tvTarget = Utils.findRequiredViewAsType(source, R.id.tvTarget, "field 'tvTarget'", TextView.class);
    target.tvPowerPlay = Utils.findRequiredViewAsType(source, R.id.tvPowerPlay, "field 'tvPowerPlay'", TextView.class);
    target.tvCall = Utils.findRequiredViewAsType(source, R.id.tvCall, "field 'tvCall'", TextView.class);
    target.tvAtThisTime = Utils.findRequiredViewAsType(source, R.id.tvAtThisTime, "field 'tvAtThisTime'", TextView.class);
    target.layScoring = Utils.findRequiredViewAsType(source, R.id.layScoring, "field 'layScoring'", LinearLayout.class);
    target.layPlayerA = Utils.findRequiredViewAsType(source, R.id.layPlayerA, "field 'layPlayerA'", RelativeLayout.class);
    target.tvStrikerName = Utils.findRequiredViewAsType(source, R.id.tvStrikerName, "field 'tvStrikerName'", TextView.class);
    target.tvStrikerRunAndBall = Utils.findRequiredViewAsType(source, R.id.tvStrikerRunAndBall, "field 'tvStrikerRunAndBall'", TextView.class);
    target.layPlayerB = Utils.findRequiredViewAsType(source, R.id.layPlayerB, "field 'layPlayerB'", RelativeLayout.class);
    target.tvNonStrikerName = Utils.findRequiredViewAsType(source, R.id.tvNonStrikerName, "field 'tvNonStrikerName'", TextView.class);
    target.tvNonStrikerRunAndBall = Utils.findRequiredViewAsType(source, R.id.tvNonStrikerRunAndBall, "field 'tvNonStrikerRunAndBall'", TextView.class);
    target.layBowler = Utils.findRequiredViewAsType(source, R.id.layBowler, "field 'layBowler'", RelativeLayout.class);
    target.tvBowlerName = Utils.findRequiredViewAsType(source, R.id.tvBowlerName, "field 'tvBowlerName'", TextView.class);
    target.tvBowlerStat = Utils.findRequiredViewAsType(source, R.id.tvBowlerStat, "field 'tvBowlerStat'", TextView.class);
    target.recyclerViewSideMenu = Utils.findRequiredViewAsType(source, R.id.recyclerViewSideMenu, "field 'recyclerViewSideMenu'", RecyclerView.class);
    target.tvRunStatics = Utils.findRequiredViewAsType(source, R.id.tvRunStatics, "field 'tvRunStatics'", TextView.class);
    target.tvOverStatics = Utils.findRequiredViewAsType(source, R.id.tvOverStatics, "field 'tvOverStatics'", TextView.class);
    // The id is spelled lnr_botom and the field lnrBotom; this line must match the layout's
    // spelling exactly.
    target.lnrBotom = Utils.findRequiredViewAsType(source, R.id.lnr_botom, "field 'lnrBotom'", LinearLayout.class);
    target.tv_help_line = Utils.findRequiredViewAsType(source, R.id.tv_help_line, "field 'tv_help_line'", TextView.class);
    target.tvShowHideVideos = Utils.findRequiredViewAsType(source, R.id.tvShowHideVideos, "field 'tvShowHideVideos'", TextView.class);
    target.lnrShowHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrShowHelpVideos, "field 'lnrShowHelpVideos'", LinearLayout.class);
    target.pagerVideos = Utils.findRequiredViewAsType(source, R.id.pagerVideos, "field 'pagerVideos'", ViewPager.class);
    target.indicatorVideos = Utils.findRequiredViewAsType(source, R.id.indicatorVideos, "field 'indicatorVideos'", CircleIndicator.class);
    target.lnrHelpVideos = Utils.findRequiredViewAsType(source, R.id.lnrHelpVideos, "field 'lnrHelpVideos'", LinearLayout.class);
    // The drawer is found under drawer_layout_match_settings, an id unlike its field name drawer.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout_match_settings, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.progressBarSync = Utils.findRequiredViewAsType(source, R.id.progressBarSync, "field 'progressBarSync'", ProgressBar.class);
    // The radio group and its three buttons are bound as separate fields. The buttons use the
    // app's RadioButton class, so a stock android RadioButton under these ids fails the cast.
    target.rgBowlingSide = Utils.findRequiredViewAsType(source, R.id.rgBowlingSide, "field 'rgBowlingSide'", RadioGroup.class);
    target.rbOverWicket = Utils.findRequiredViewAsType(source, R.id.rbOverWicket, "field 'rbOverWicket'", RadioButton.class);
    target.rbRoundWicket = Utils.findRequiredViewAsType(source, R.id.rbRoundWicket, "field 'rbRoundWicket'", RadioButton.class);
    target.rbBetweenWicket = Utils.findRequiredViewAsType(source, R.id.rbBetweenWicket, "field 'rbBetweenWicket'", RadioButton.class);
    target.ivLowBattery = Utils.findRequiredViewAsType(source, R.id.ivLowBattery, "field 'ivLowBattery'", ImageView.class);
  }

  /**
   * Drops every view reference so the activity no longer points into its view tree. Because of
   * CallSuper, lint expects any override to call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    MatchScoreCardActivity target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the activity before the fields are cleared. The local copy keeps the
    // activity reachable for the lines below.
    this.target = null;

    // Every field the constructor set is nulled here, in the same order. Activity code that reads
    // one of them after unbind gets null. A field added to the constructor needs its own line here
    // as well.
    target.lvItems = null;
    target.ivClose = null;
    target.ivBack = null;
    target.laySigns = null;
    target.ivNext = null;
    target.tvTitle = null;
    target.btnZero = null;
    target.btnOne = null;
    target.btnTwo = null;
    target.btnThree = null;
    target.layFour = null;
    target.btnFour = null;
    target.laySix = null;
    target.btnSix = null;
    target.btnUndo = null;
    target.btnWide = null;
    target.btnBYE = null;
    target.btnLB = null;
    target.btnNoBall = null;
    target.btnFiveOrSeven = null;
    target.btnOut = null;
    target.btnHighlightStriker = null;
    target.btnHighlightNonStriker = null;
    target.btnQuickAction = null;
    target.btnSetting = null;
    target.btnShare = null;
    target.btnLiveStream = null;
    target.btnEndOverInning = null;
    target.imgBg = null;
    target.btnEndOverInning1 = null;
    target.tvTarget = null;
    target.tvPowerPlay = null;
    target.tvCall = null;
    target.tvAtThisTime = null;
    target.layScoring = null;
    target.layPlayerA = null;
    target.tvStrikerName = null;
    target.tvStrikerRunAndBall = null;
    target.layPlayerB = null;
    target.tvNonStrikerName = null;
    target.tvNonStrikerRunAndBall = null;
    target.layBowler = null;
    target.tvBowlerName = null;
    target.tvBowlerStat = null;
    target.recyclerViewSideMenu = null;
    target.tvRunStatics = null;
    target.tvOverStatics = null;
    target.lnrBotom = null;
    target.tv_help_line = null;
    target.tvShowHideVideos = null;
    target.lnrShowHelpVideos = null;
    target.pagerVideos = null;
    target.indicatorVideos = null;
    target.lnrHelpVideos = null;
    target.drawer = null;
    target.navigationView = null;
    target.progressBarSync = null;
    target.rgBowlingSide = null;
    target.rbOverWicket = null;
    target.rbRoundWicket = null;
    target.rbBetweenWicket = null;
    target.ivLowBattery = null;
  }
}
