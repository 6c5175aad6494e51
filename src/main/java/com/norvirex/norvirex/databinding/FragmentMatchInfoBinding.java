/*
 * Holds typed, final references to the views of the fragment_match_info layout, so callers can
 * reach each view without looking up its id again. The static inflate method builds the view tree
 * from that layout and passes its root to bind. Bind can also be called directly on a tree that
 * was inflated elsewhere. Bind looks up every required id beneath the root in a fixed order and
 * wraps four sub-views in their own binding objects. It then either passes everything to the
 * constructor or throws a NullPointerException that names the first id it could not find. An
 * instance is filled once at construction and, because every field is final, stays tied to that
 * one tree.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

/**
 * Implements ViewBinding so generic code can ask this binding for its root view. Because every
 * public field is final, an instance cannot be pointed at a different view tree after it is built;
 * binding another tree means calling bind again.
 */
public final class FragmentMatchInfoBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It is typed as RelativeLayout because bind casts its argument to
   * that class, and it is the object getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the project's TextView rather than as a Button, so only that class's methods are
   * available on it, even though other button-like fields here use the project's Button.
   */
  @NonNull
  public final TextView btnChange;

  @NonNull
  public final Button btnReport;

  @NonNull
  public final Button btnViewInsights;

  @NonNull
  public final Button btnViewMoreInsights;

  /**
   * The four CardView fields are cardAttendance, cardQuickInsights, cardViewInsights and
   * layBrandPromotion. They use androidx.cardview, so the layout must place that class, or a
   * subclass of it, under these ids.
   */
  @NonNull
  public final CardView cardAttendance;

  @NonNull
  public final CardView cardQuickInsights;

  @NonNull
  public final CardView cardViewInsights;

  /**
   * frmHeadToHead, frmShareView and fullScreenViewContainer are plain FrameLayouts. Any
   * FrameLayout subclass placed under their ids passes the cast in bind.
   */
  @NonNull
  public final FrameLayout frmHeadToHead;

  @NonNull
  public final FrameLayout frmShareView;

  @NonNull
  public final FrameLayout fullScreenViewContainer;

  @NonNull
  public final AppCompatImageView imgBallType;

  @NonNull
  public final AppCompatImageView imgExpandCollapse;

  /**
   * The six CircleImageView fields use the project's own view class from
   * com.norvirex.android.view, not an androidx or platform image view.
   */
  @NonNull
  public final CircleImageView imgHeadToHeadTeamALogo;

  @NonNull
  public final CircleImageView imgHeadToHeadTeamBLogo;

  @NonNull
  public final CircleImageView imgShareTeamALogo;

  @NonNull
  public final CircleImageView imgShareTeamBLogo;

  @NonNull
  public final CircleImageView imgTeamALogo;

  @NonNull
  public final CircleImageView imgTeamBLogo;

  @NonNull
  public final AppCompatImageView ivBrandLogo;

  @NonNull
  public final AppCompatImageView ivGroundInsight;

  /**
   * Declared as plain android.widget.ImageView, unlike the neighbouring AppCompatImageView fields.
   * Any ImageView subclass under this id, AppCompatImageView included, satisfies the cast in bind.
   */
  @NonNull
  public final ImageView ivHomeTeamA;

  @NonNull
  public final ImageView ivHomeTeamB;

  @NonNull
  public final AppCompatImageView ivTeamAInsights;

  @NonNull
  public final AppCompatImageView ivTeamBInsights;

  @NonNull
  public final AppCompatImageView ivTournamentInsight;

  @NonNull
  public final CardView layBrandPromotion;

  /**
   * The lay and lnr LinearLayout fields accept LinearLayout or any subclass of it. A different
   * container class under one of these ids fails the cast in bind.
   */
  @NonNull
  public final LinearLayout layCloseOfPlay;

  /**
   * Not a view but a nested binding for a separate layout. Reach the views inside it through that
   * binding object rather than through fields of this class.
   */
  @NonNull
  public final RawGoLiveBinding layGoLive;

  @NonNull
  public final LinearLayout layInsights;

  /**
   * Another nested binding, built by RawLiveStreamPlayerBinding.bind on the view found under this
   * id rather than by a lookup of its own here.
   */
  @NonNull
  public final RawLiveStreamPlayerBinding layLiveStreamView;

  @NonNull
  public final LinearLayout layMatchDetails;

  @NonNull
  public final LinearLayout layMatchFaceOff;

  @NonNull
  public final LinearLayout layMatchId;

  @NonNull
  public final LinearLayout layMatchNotes;

  @NonNull
  public final LinearLayout layMatchOfficial;

  /**
   * A LinearLayout found beneath the root. It is a separate view object from rootView, which is a
   * RelativeLayout and is never itself searched by bind.
   */
  @NonNull
  public final LinearLayout layRoot;

  @NonNull
  public final LinearLayout layScorerNotes;

  @NonNull
  public final LinearLayout lnrHeadToHead;

  @NonNull
  public final LinearLayout lnrOvers;

  @NonNull
  public final LinearLayout lnrRound;

  @NonNull
  public final LinearLayout lnrStatment;

  @NonNull
  public final LinearLayout lnrTossDetails;

  @NonNull
  public final LinearLayout lnrTournamentName;

  @NonNull
  public final LinearLayout lnrUnlockPro;

  @NonNull
  public final LinearLayout lnrUpcomingMilestone;

  @NonNull
  public final LinearLayout lnrViewInsights;

  /**
   * Both Lottie fields need com.airbnb.lottie.LottieAnimationView, or a subclass of it, under
   * their ids.
   */
  @NonNull
  public final LottieAnimationView lottieInsights;

  @NonNull
  public final LottieAnimationView lottieTap;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The seven RecyclerView fields all use the androidx class. Each must be set up by its caller,
   * for example with an adapter, before it shows anything; this class only holds the reference.
   */
  @NonNull
  public final RecyclerView recyclerViewHeadToHead;

  @NonNull
  public final RecyclerView recyclerViewUpcomingMilestone;

  /**
   * relError and rlSquad are RelativeLayouts found among the root's descendants, so neither can be
   * the root itself.
   */
  @NonNull
  public final RelativeLayout relError;

  @NonNull
  public final RelativeLayout rlSquad;

  @NonNull
  public final RecyclerView rvCloseOfPlay;

  @NonNull
  public final RecyclerView rvMatchFaceOff;

  @NonNull
  public final RecyclerView rvMatchNotes;

  @NonNull
  public final RecyclerView rvMatchOfficials;

  @NonNull
  public final RecyclerView rvScorerNotes;

  @NonNull
  public final TextSwitcher textSwitchesStatement;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The layout must use the
   * appcompat class, or a subclass of it, or the cast in bind fails.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The tv and txt fields share the TextView type with btnChange, so the class rule noted in bind
   * for btnChange applies to each of these ids as well.
   */
  @NonNull
  public final TextView tvBallType;

  @NonNull
  public final TextView tvCloseOfPlay;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvGround;

  @NonNull
  public final TextView tvHeadToHeadTeamAName;

  @NonNull
  public final TextView tvHeadToHeadTeamBName;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInsights;

  @NonNull
  public final TextView tvInsightsMessage;

  @NonNull
  public final TextView tvLeaderBoard;

  @NonNull
  public final TextView tvMatchBannerNudge;

  @NonNull
  public final TextView tvMatchFaceOff;

  @NonNull
  public final TextView tvMatchId;

  @NonNull
  public final TextView tvMatchNotes;

  @NonNull
  public final TextView tvMatchRound;

  @NonNull
  public final TextView tvMatchType;

  @NonNull
  public final TextView tvOfficial;

  @NonNull
  public final TextView tvOvers;

  @NonNull
  public final TextView tvPointsTable;

  @NonNull
  public final TextView tvScorerNotes;

  @NonNull
  public final TextView tvShareDateTime;

  @NonNull
  public final TextView tvShareGroundCity;

  @NonNull
  public final TextView tvShareMatchTypeOver;

  @NonNull
  public final TextView tvShareTeamAName;

  @NonNull
  public final TextView tvShareTeamBName;

  @NonNull
  public final TextView tvShareTournamentName;

  @NonNull
  public final TextView tvShareVs;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleHeadToHead;

  @NonNull
  public final TextView tvTossDetails;

  @NonNull
  public final TextView tvTossDetailsTitle;

  @NonNull
  public final TextView tvTotalMatches;

  @NonNull
  public final TextView tvTournamentName;

  @NonNull
  public final TextView tvUnlockQuickInsightsText;

  @NonNull
  public final TextView tvUpcomingMilestone;

  @NonNull
  public final TextView txtError;

  /**
   * viewAdEnd and viewAdMiddle are two independent instances of RawAdHolderBinding. Each is bound
   * to the view under its own id, so their inner views stay separate even though they share one
   * binding class.
   */
  @NonNull
  public final RawAdHolderBinding viewAdEnd;

  @NonNull
  public final RawAdHolderBinding viewAdMiddle;

  /**
   * A project view class from com.norvirex.android.viewindicator. It is the last id bind checks
   * before it builds the binding.
   */
  @NonNull
  public final ScrollingPagerIndicator viewIndicatorForPlayer;

  public FragmentMatchInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnChange,
      @NonNull Button btnReport, @NonNull Button btnViewInsights, @NonNull Button btnViewMoreInsights,
      @NonNull CardView cardAttendance, @NonNull CardView cardQuickInsights,
      @NonNull CardView cardViewInsights, @NonNull FrameLayout frmHeadToHead,
      @NonNull FrameLayout frmShareView, @NonNull FrameLayout fullScreenViewContainer,
      @NonNull AppCompatImageView imgBallType, @NonNull AppCompatImageView imgExpandCollapse,
      @NonNull CircleImageView imgHeadToHeadTeamALogo,
      @NonNull CircleImageView imgHeadToHeadTeamBLogo, @NonNull CircleImageView imgShareTeamALogo,
      @NonNull CircleImageView imgShareTeamBLogo, @NonNull CircleImageView imgTeamALogo,
      @NonNull CircleImageView imgTeamBLogo, @NonNull AppCompatImageView ivBrandLogo,
      @NonNull AppCompatImageView ivGroundInsight, @NonNull ImageView ivHomeTeamA,
      @NonNull ImageView ivHomeTeamB, @NonNull AppCompatImageView ivTeamAInsights,
      @NonNull AppCompatImageView ivTeamBInsights, @NonNull AppCompatImageView ivTournamentInsight,
      @NonNull CardView layBrandPromotion, @NonNull LinearLayout layCloseOfPlay,
      @NonNull RawGoLiveBinding layGoLive, @NonNull LinearLayout layInsights,
      @NonNull RawLiveStreamPlayerBinding layLiveStreamView,
      @NonNull LinearLayout layMatchDetails, @NonNull LinearLayout layMatchFaceOff,
      @NonNull LinearLayout layMatchId, @NonNull LinearLayout layMatchNotes,
      @NonNull LinearLayout layMatchOfficial, @NonNull LinearLayout layRoot,
      @NonNull LinearLayout layScorerNotes, @NonNull LinearLayout lnrHeadToHead,
      @NonNull LinearLayout lnrOvers, @NonNull LinearLayout lnrRound,
      @NonNull LinearLayout lnrStatment, @NonNull LinearLayout lnrTossDetails,
      @NonNull LinearLayout lnrTournamentName, @NonNull LinearLayout lnrUnlockPro,
      @NonNull LinearLayout lnrUpcomingMilestone, @NonNull LinearLayout lnrViewInsights,
      @NonNull LottieAnimationView lottieInsights, @NonNull LottieAnimationView lottieTap,
      @NonNull NestedScrollView nestedScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerViewHeadToHead,
      @NonNull RecyclerView recyclerViewUpcomingMilestone, @NonNull RelativeLayout relError,
      @NonNull RelativeLayout rlSquad, @NonNull RecyclerView rvCloseOfPlay,
      @NonNull RecyclerView rvMatchFaceOff, @NonNull RecyclerView rvMatchNotes,
      @NonNull RecyclerView rvMatchOfficials, @NonNull RecyclerView rvScorerNotes,
      @NonNull TextSwitcher textSwitchesStatement, @NonNull Toolbar toolbar,
      @NonNull TextView tvBallType, @NonNull TextView tvCloseOfPlay, @NonNull TextView tvDateTime,
      @NonNull TextView tvGround, @NonNull TextView tvHeadToHeadTeamAName,
      @NonNull TextView tvHeadToHeadTeamBName, @NonNull TextView tvInfo,
      @NonNull TextView tvInsights, @NonNull TextView tvInsightsMessage,
      @NonNull TextView tvLeaderBoard, @NonNull TextView tvMatchBannerNudge,
      @NonNull TextView tvMatchFaceOff, @NonNull TextView tvMatchId, @NonNull TextView tvMatchNotes,
      @NonNull TextView tvMatchRound, @NonNull TextView tvMatchType, @NonNull TextView tvOfficial,
      @NonNull TextView tvOvers, @NonNull TextView tvPointsTable, @NonNull TextView tvScorerNotes,
      @NonNull TextView tvShareDateTime, @NonNull TextView tvShareGroundCity,
      @NonNull TextView tvShareMatchTypeOver, @NonNull TextView tvShareTeamAName,
      @NonNull TextView tvShareTeamBName, @NonNull TextView tvShareTournamentName,
      @NonNull TextView tvShareVs, @NonNull TextView tvTeamAName, @NonNull TextView tvTeamBName,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleHeadToHead,
      @NonNull TextView tvTossDetails, @NonNull TextView tvTossDetailsTitle,
      @NonNull TextView tvTotalMatches, @NonNull TextView tvTournamentName,
      @NonNull TextView tvUnlockQuickInsightsText, @NonNull TextView tvUpcomingMilestone,
      @NonNull TextView txtError, @NonNull RawAdHolderBinding viewAdEnd,
      @NonNull RawAdHolderBinding viewAdMiddle,
      @NonNull ScrollingPagerIndicator viewIndicatorForPlayer) {
    // Assignment order here carries no meaning. Each field is written exactly once and, being
    // final, cannot be written again.
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.btnReport = btnReport;
    this.btnViewInsights = btnViewInsights;
    this.btnViewMoreInsights = btnViewMoreInsights;
    this.cardAttendance = cardAttendance;
    this.cardQuickInsights = cardQuickInsights;
    this.cardViewInsights = cardViewInsights;
    this.frmHeadToHead = frmHeadToHead;
    this.frmShareView = frmShareView;
    this.fullScreenViewContainer = fullScreenViewContainer;
    this.imgBallType = imgBallType;
    this.imgExpandCollapse = imgExpandCollapse;
    this.imgHeadToHeadTeamALogo = imgHeadToHeadTeamALogo;
    this.imgHeadToHeadTeamBLogo = imgHeadToHeadTeamBLogo;
    this.imgShareTeamALogo = imgShareTeamALogo;
    this.imgShareTeamBLogo = imgShareTeamBLogo;
    this.imgTeamALogo = imgTeamALogo;
    this.imgTeamBLogo = imgTeamBLogo;
    this.ivBrandLogo = ivBrandLogo;
    this.ivGroundInsight = ivGroundInsight;
    this.ivHomeTeamA = ivHomeTeamA;
    this.ivHomeTeamB = ivHomeTeamB;
    this.ivTeamAInsights = ivTeamAInsights;
    this.ivTeamBInsights = ivTeamBInsights;
    this.ivTournamentInsight = ivTournamentInsight;
    this.layBrandPromotion = layBrandPromotion;
    this.layCloseOfPlay = layCloseOfPlay;
    this.layGoLive = layGoLive;
    this.layInsights = layInsights;
    this.layLiveStreamView = layLiveStreamView;
    this.layMatchDetails = layMatchDetails;
    this.layMatchFaceOff = layMatchFaceOff;
    this.layMatchId = layMatchId;
    this.layMatchNotes = layMatchNotes;
    this.layMatchOfficial = layMatchOfficial;
    this.layRoot = layRoot;
    this.layScorerNotes = layScorerNotes;
    this.lnrHeadToHead = lnrHeadToHead;
    this.lnrOvers = lnrOvers;
    this.lnrRound = lnrRound;
    this.lnrStatment = lnrStatment;
    this.lnrTossDetails = lnrTossDetails;
    this.lnrTournamentName = lnrTournamentName;
    this.lnrUnlockPro = lnrUnlockPro;
    this.lnrUpcomingMilestone = lnrUpcomingMilestone;
    this.lnrViewInsights = lnrViewInsights;
    this.lottieInsights = lottieInsights;
    this.lottieTap = lottieTap;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.recyclerViewHeadToHead = recyclerViewHeadToHead;
    this.recyclerViewUpcomingMilestone = recyclerViewUpcomingMilestone;
    this.relError = relError;
    this.rlSquad = rlSquad;
    this.rvCloseOfPlay = rvCloseOfPlay;
    this.rvMatchFaceOff = rvMatchFaceOff;
    this.rvMatchNotes = rvMatchNotes;
    this.rvMatchOfficials = rvMatchOfficials;
    this.rvScorerNotes = rvScorerNotes;
    this.textSwitchesStatement = textSwitchesStatement;
    this.toolbar = toolbar;
    this.tvBallType = tvBallType;
    this.tvCloseOfPlay = tvCloseOfPlay;
    this.tvDateTime = tvDateTime;
    this.tvGround = tvGround;
    this.tvHeadToHeadTeamAName = tvHeadToHeadTeamAName;
    this.tvHeadToHeadTeamBName = tvHeadToHeadTeamBName;
    this.tvInfo = tvInfo;
    this.tvInsights = tvInsights;
    this.tvInsightsMessage = tvInsightsMessage;
    this.tvLeaderBoard = tvLeaderBoard;
    this.tvMatchBannerNudge = tvMatchBannerNudge;
    this.tvMatchFaceOff = tvMatchFaceOff;
    this.tvMatchId = tvMatchId;
    this.tvMatchNotes = tvMatchNotes;
    this.tvMatchRound = tvMatchRound;
    this.tvMatchType = tvMatchType;
    this.tvOfficial = tvOfficial;
    this.tvOvers = tvOvers;
    this.tvPointsTable = tvPointsTable;
    this.tvScorerNotes = tvScorerNotes;
    this.tvShareDateTime = tvShareDateTime;
    this.tvShareGroundCity = tvShareGroundCity;
    this.tvShareMatchTypeOver = tvShareMatchTypeOver;
    this.tvShareTeamAName = tvShareTeamAName;
    this.tvShareTeamBName = tvShareTeamBName;
    this.tvShareTournamentName = tvShareTournamentName;
    this.tvShareVs = tvShareVs;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.tvTitle = tvTitle;
    this.tvTitleHeadToHead = tvTitleHeadToHead;
    this.tvTossDetails = tvTossDetails;
    this.tvTossDetailsTitle = tvTossDetailsTitle;
    this.tvTotalMatches = tvTotalMatches;
    this.tvTournamentName = tvTournamentName;
    this.tvUnlockQuickInsightsText = tvUnlockQuickInsightsText;
    this.tvUpcomingMilestone = tvUpcomingMilestone;
    this.txtError = txtError;
    this.viewAdEnd = viewAdEnd;
    this.viewAdMiddle = viewAdMiddle;
    this.viewIndicatorForPlayer = viewIndicatorForPlayer;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout. It returns the same object that was
   * passed to bind, so the caller gets the whole match-info tree as one view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates fragment_match_info and binds it in one call. When attachToParent is true, parent
   * must be non-null because the new root is added to it directly. When attachToParent is false,
   * parent may be null and is only offered to the inflater.
   */
  @NonNull
  public static FragmentMatchInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. Bind needs that root because it casts it to RelativeLayout. Passing parent still
    // lets the inflater build layout parameters that suit the parent.
    View root = inflater.inflate(R.layout.fragment_match_info, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. This has the same result as attaching during
      // inflation, but happens only after the root has been returned to this method.
      parent.addView(root);
    }
    // If the layout lacks any required id, bind throws and no binding is returned. With
    // attachToParent true, the root has already been added to parent by that point and stays
    // there.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout and must contain every required id among its
   * descendants. The RelativeLayout cast happens only in the final constructor call, so a root of
   * another class passes every lookup and then fails there with a ClassCastException. The search
   * covers descendants only, never the root's own id.
   */
  @NonNull
  public static FragmentMatchInfoBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first one missing is reported by its id.
    int id;
    // missingId labels a plain block, not a loop, so any break inside it jumps past the return to
    // the code after the block. At that point id still holds the id whose lookup just failed. For
    // example, if btnChange is found but btnReport is not, id equals R.id.btnReport at the break
    // and the exception names that id.
    missingId: {
      // id is written before each lookup, so whichever check breaks out, the value left behind is
      // the one that failed.
      id = R.id.btnChange;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. If the layout puts a different class under this id, this line fails with a
      // ClassCastException and never reaches the null check. TextView here is the project's class
      // from com.norvirex.android.view, not android.widget.TextView, so the layout must use that
      // class.
      TextView btnChange = ViewBindings.findChildViewById(rootView, id);
      // A null here means no view with this id exists under the root. Ending the block now skips
      // every later lookup, so only the first missing id is ever reported.
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.btnReport;
      // Button is also the project's class from com.norvirex.android.view. A platform button
      // under this id would fail the cast on this line.
      Button btnReport = ViewBindings.findChildViewById(rootView, id);
      if (btnReport == null) {
        break missingId;
      }

      id = R.id.btnViewInsights;
      Button btnViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewInsights == null) {
        break missingId;
      }

      id = R.id.btnViewMoreInsights;
      Button btnViewMoreInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnViewMoreInsights == null) {
        break missingId;
      }

      id = R.id.cardAttendance;
      CardView cardAttendance = ViewBindings.findChildViewById(rootView, id);
      if (cardAttendance == null) {
        break missingId;
      }

      id = R.id.cardQuickInsights;
      CardView cardQuickInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardQuickInsights == null) {
        break missingId;
      }

      id = R.id.cardViewInsights;
      CardView cardViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (cardViewInsights == null) {
        break missingId;
      }

      id = R.id.frmHeadToHead;
      FrameLayout frmHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (frmHeadToHead == null) {
        break missingId;
      }

      id = R.id.frmShareView;
      FrameLayout frmShareView = ViewBindings.findChildViewById(rootView, id);
      if (frmShareView == null) {
        break missingId;
      }

      id = R.id.fullScreenViewContainer;
      FrameLayout fullScreenViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewContainer == null) {
        break missingId;
      }

      // The AppCompatImageView lookups accept that class or its subclasses. A plain ImageView
      // under any of these ids fails the cast.
      id = R.id.imgBallType;
      AppCompatImageView imgBallType = ViewBindings.findChildViewById(rootView, id);
      if (imgBallType == null) {
        break missingId;
      }

      id = R.id.imgExpandCollapse;
      AppCompatImageView imgExpandCollapse = ViewBindings.findChildViewById(rootView, id);
      if (imgExpandCollapse == null) {
        break missingId;
      }

      id = R.id.imgHeadToHeadTeamALogo;
      CircleImageView imgHeadToHeadTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadToHeadTeamALogo == null) {
        break missingId;
      }

      id = R.id.imgHeadToHeadTeamBLogo;
      CircleImageView imgHeadToHeadTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgHeadToHeadTeamBLogo == null) {
        break missingId;
      }

      id = R.id.imgShareTeamALogo;
      CircleImageView imgShareTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (imgShareTeamALogo == null) {
        break missingId;
      }

      id = R.id.imgShareTeamBLogo;
      CircleImageView imgShareTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgShareTeamBLogo == null) {
        break missingId;
      }

      id = R.id.imgTeamALogo;
      CircleImageView imgTeamALogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamALogo == null) {
        break missingId;
      }

      id = R.id.imgTeamBLogo;
      CircleImageView imgTeamBLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgTeamBLogo == null) {
        break missingId;
      }

      id = R.id.ivBrandLogo;
      AppCompatImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.ivGroundInsight;
      AppCompatImageView ivGroundInsight = ViewBindings.findChildViewById(rootView, id);
      if (ivGroundInsight == null) {
        break missingId;
      }

      // Because the declared type is ImageView, an AppCompatImageView placed under this id also
      // passes. The same holds for ivHomeTeamB below.
      id = R.id.ivHomeTeamA;
      ImageView ivHomeTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamA == null) {
        break missingId;
      }

      id = R.id.ivHomeTeamB;
      ImageView ivHomeTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeTeamB == null) {
        break missingId;
      }

      id = R.id.ivTeamAInsights;
      AppCompatImageView ivTeamAInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamAInsights == null) {
        break missingId;
      }

      id = R.id.ivTeamBInsights;
      AppCompatImageView ivTeamBInsights = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamBInsights == null) {
        break missingId;
      }

      id = R.id.ivTournamentInsight;
      AppCompatImageView ivTournamentInsight = ViewBindings.findChildViewById(rootView, id);
      if (ivTournamentInsight == null) {
        break missingId;
      }

      // Despite the lay prefix, this id must hold a CardView, not a LinearLayout like the other
      // lay fields.
      id = R.id.layBrandPromotion;
      CardView layBrandPromotion = ViewBindings.findChildViewById(rootView, id);
      if (layBrandPromotion == null) {
        break missingId;
      }

      id = R.id.layCloseOfPlay;
      LinearLayout layCloseOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (layCloseOfPlay == null) {
        break missingId;
      }

      // Looked up only as View, so any view class is accepted under this id. The checks on its
      // contents happen inside RawGoLiveBinding.bind.
      id = R.id.layGoLive;
      View layGoLive = ViewBindings.findChildViewById(rootView, id);
      if (layGoLive == null) {
        break missingId;
      }
      // The nested bind runs on the view just found. Any exception it raises leaves this method at
      // once and propagates directly, without the missing-id message built below. In that case the
      // later lookups never run.
      RawGoLiveBinding binding_layGoLive = RawGoLiveBinding.bind(layGoLive);

      id = R.id.layInsights;
      LinearLayout layInsights = ViewBindings.findChildViewById(rootView, id);
      if (layInsights == null) {
        break missingId;
      }

      id = R.id.layLiveStreamView;
      View layLiveStreamView = ViewBindings.findChildViewById(rootView, id);
      if (layLiveStreamView == null) {
        break missingId;
      }
      // Same pattern as layGoLive: the plain View found under this id becomes the root of a
      // RawLiveStreamPlayerBinding, and that binding, not the raw view, is passed to the
      // constructor.
      RawLiveStreamPlayerBinding binding_layLiveStreamView =
          RawLiveStreamPlayerBinding.bind(layLiveStreamView);

      id = R.id.layMatchDetails;
      LinearLayout layMatchDetails = ViewBindings.findChildViewById(rootView, id);
      if (layMatchDetails == null) {
        break missingId;
      }

      id = R.id.layMatchFaceOff;
      LinearLayout layMatchFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (layMatchFaceOff == null) {
        break missingId;
      }

      id = R.id.layMatchId;
      LinearLayout layMatchId = ViewBindings.findChildViewById(rootView, id);
      if (layMatchId == null) {
        break missingId;
      }

      id = R.id.layMatchNotes;
      LinearLayout layMatchNotes = ViewBindings.findChildViewById(rootView, id);
      if (layMatchNotes == null) {
        break missingId;
      }

      id = R.id.layMatchOfficial;
      LinearLayout layMatchOfficial = ViewBindings.findChildViewById(rootView, id);
      if (layMatchOfficial == null) {
        break missingId;
      }

      // layRoot is found as a descendant, so it can never be rootView itself, even though the
      // names are alike. The two are different view objects of different classes.
      id = R.id.layRoot;
      LinearLayout layRoot = ViewBindings.findChildViewById(rootView, id);
      if (layRoot == null) {
        break missingId;
      }

      id = R.id.layScorerNotes;
      LinearLayout layScorerNotes = ViewBindings.findChildViewById(rootView, id);
      if (layScorerNotes == null) {
        break missingId;
      }

      id = R.id.lnrHeadToHead;
      LinearLayout lnrHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (lnrHeadToHead == null) {
        break missingId;
      }

      id = R.id.lnrOvers;
      LinearLayout lnrOvers = ViewBindings.findChildViewById(rootView, id);
      if (lnrOvers == null) {
        break missingId;
      }

      id = R.id.lnrRound;
      LinearLayout lnrRound = ViewBindings.findChildViewById(rootView, id);
      if (lnrRound == null) {
        break missingId;
      }

      id = R.id.lnrStatment;
      LinearLayout lnrStatment = ViewBindings.findChildViewById(rootView, id);
      if (lnrStatment == null) {
        break missingId;
      }

      id = R.id.lnrTossDetails;
      LinearLayout lnrTossDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrTossDetails == null) {
        break missingId;
      }

      id = R.id.lnrTournamentName;
      LinearLayout lnrTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (lnrTournamentName == null) {
        break missingId;
      }

      id = R.id.lnrUnlockPro;
      LinearLayout lnrUnlockPro = ViewBindings.findChildViewById(rootView, id);
      if (lnrUnlockPro == null) {
        break missingId;
      }

      id = R.id.lnrUpcomingMilestone;
      LinearLayout lnrUpcomingMilestone = ViewBindings.findChildViewById(rootView, id);
      if (lnrUpcomingMilestone == null) {
        break missingId;
      }

      id = R.id.lnrViewInsights;
      LinearLayout lnrViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewInsights == null) {
        break missingId;
      }

      id = R.id.lottieInsights;
      LottieAnimationView lottieInsights = ViewBindings.findChildViewById(rootView, id);
      if (lottieInsights == null) {
        break missingId;
      }

      id = R.id.lottieTap;
      LottieAnimationView lottieTap = ViewBindings.findChildViewById(rootView, id);
      if (lottieTap == null) {
        break missingId;
      }

      // The NestedScrollView comes from androidx.core. A platform ScrollView under this id is not
      // that class and fails the cast.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewHeadToHead;
      RecyclerView recyclerViewHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHeadToHead == null) {
        break missingId;
      }

      id = R.id.recyclerViewUpcomingMilestone;
      RecyclerView recyclerViewUpcomingMilestone = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewUpcomingMilestone == null) {
        break missingId;
      }

      id = R.id.relError;
      RelativeLayout relError = ViewBindings.findChildViewById(rootView, id);
      if (relError == null) {
        break missingId;
      }

      id = R.id.rlSquad;
      RelativeLayout rlSquad = ViewBindings.findChildViewById(rootView, id);
      if (rlSquad == null) {
        break missingId;
      }

      id = R.id.rvCloseOfPlay;
      RecyclerView rvCloseOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (rvCloseOfPlay == null) {
        break missingId;
      }

      id = R.id.rvMatchFaceOff;
      RecyclerView rvMatchFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchFaceOff == null) {
        break missingId;
      }

      id = R.id.rvMatchNotes;
      RecyclerView rvMatchNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchNotes == null) {
        break missingId;
      }

      id = R.id.rvMatchOfficials;
      RecyclerView rvMatchOfficials = ViewBindings.findChildViewById(rootView, id);
      if (rvMatchOfficials == null) {
        break missingId;
      }

      id = R.id.rvScorerNotes;
      RecyclerView rvScorerNotes = ViewBindings.findChildViewById(rootView, id);
      if (rvScorerNotes == null) {
        break missingId;
      }

      // TextSwitcher is the platform class from android.widget, and subclasses of it also pass the
      // cast.
      id = R.id.textSwitchesStatement;
      TextSwitcher textSwitchesStatement = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchesStatement == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBallType;
      TextView tvBallType = ViewBindings.findChildViewById(rootView, id);
      if (tvBallType == null) {
        break missingId;
      }

      id = R.id.tvCloseOfPlay;
      TextView tvCloseOfPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseOfPlay == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvGround;
      TextView tvGround = ViewBindings.findChildViewById(rootView, id);
      if (tvGround == null) {
        break missingId;
      }

      id = R.id.tvHeadToHeadTeamAName;
      TextView tvHeadToHeadTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToHeadTeamAName == null) {
        break missingId;
      }

      id = R.id.tvHeadToHeadTeamBName;
      TextView tvHeadToHeadTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadToHeadTeamBName == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInsights;
      TextView tvInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvInsights == null) {
        break missingId;
      }

      id = R.id.tvInsightsMessage;
      TextView tvInsightsMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvInsightsMessage == null) {
        break missingId;
      }

      id = R.id.tvLeaderBoard;
      TextView tvLeaderBoard = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderBoard == null) {
        break missingId;
      }

      id = R.id.tvMatchBannerNudge;
      TextView tvMatchBannerNudge = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchBannerNudge == null) {
        break missingId;
      }

      id = R.id.tvMatchFaceOff;
      TextView tvMatchFaceOff = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchFaceOff == null) {
        break missingId;
      }

      id = R.id.tvMatchId;
      TextView tvMatchId = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchId == null) {
        break missingId;
      }

      id = R.id.tvMatchNotes;
      TextView tvMatchNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchNotes == null) {
        break missingId;
      }

      id = R.id.tvMatchRound;
      TextView tvMatchRound = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchRound == null) {
        break missingId;
      }

      id = R.id.tvMatchType;
      TextView tvMatchType = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchType == null) {
        break missingId;
      }

      id = R.id.tvOfficial;
      TextView tvOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvOfficial == null) {
        break missingId;
      }

      id = R.id.tvOvers;
      TextView tvOvers = ViewBindings.findChildViewById(rootView, id);
      if (tvOvers == null) {
        break missingId;
      }

      id = R.id.tvPointsTable;
      TextView tvPointsTable = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTable == null) {
        break missingId;
      }

      id = R.id.tvScorerNotes;
      TextView tvScorerNotes = ViewBindings.findChildViewById(rootView, id);
      if (tvScorerNotes == null) {
        break missingId;
      }

      id = R.id.tvShareDateTime;
      TextView tvShareDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDateTime == null) {
        break missingId;
      }

      id = R.id.tvShareGroundCity;
      TextView tvShareGroundCity = ViewBindings.findChildViewById(rootView, id);
      if (tvShareGroundCity == null) {
        break missingId;
      }

      id = R.id.tvShareMatchTypeOver;
      TextView tvShareMatchTypeOver = ViewBindings.findChildViewById(rootView, id);
      if (tvShareMatchTypeOver == null) {
        break missingId;
      }

      id = R.id.tvShareTeamAName;
      TextView tvShareTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTeamAName == null) {
        break missingId;
      }

      id = R.id.tvShareTeamBName;
      TextView tvShareTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTeamBName == null) {
        break missingId;
      }

      id = R.id.tvShareTournamentName;
      TextView tvShareTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTournamentName == null) {
        break missingId;
      }

      id = R.id.tvShareVs;
      TextView tvShareVs = ViewBindings.findChildViewById(rootView, id);
      if (tvShareVs == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleHeadToHead;
      TextView tvTitleHeadToHead = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeadToHead == null) {
        break missingId;
      }

      id = R.id.tvTossDetails;
      TextView tvTossDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvTossDetails == null) {
        break missingId;
      }

      id = R.id.tvTossDetailsTitle;
      TextView tvTossDetailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTossDetailsTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalMatches;
      TextView tvTotalMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMatches == null) {
        break missingId;
      }

      id = R.id.tvTournamentName;
      TextView tvTournamentName = ViewBindings.findChildViewById(rootView, id);
      if (tvTournamentName == null) {
        break missingId;
      }

      id = R.id.tvUnlockQuickInsightsText;
      TextView tvUnlockQuickInsightsText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockQuickInsightsText == null) {
        break missingId;
      }

      id = R.id.tvUpcomingMilestone;
      TextView tvUpcomingMilestone = ViewBindings.findChildViewById(rootView, id);
      if (tvUpcomingMilestone == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      // Looked up as a plain View, like the other nested-binding roots, so the class of the view
      // under this id is not checked here.
      id = R.id.viewAdEnd;
      View viewAdEnd = ViewBindings.findChildViewById(rootView, id);
      if (viewAdEnd == null) {
        break missingId;
      }
      // If this nested bind throws, viewAdMiddle and viewIndicatorForPlayer are never looked up,
      // and no missing-id message is produced.
      RawAdHolderBinding binding_viewAdEnd = RawAdHolderBinding.bind(viewAdEnd);

      id = R.id.viewAdMiddle;
      View viewAdMiddle = ViewBindings.findChildViewById(rootView, id);
      if (viewAdMiddle == null) {
        break missingId;
      }
      // A second RawAdHolderBinding, separate from binding_viewAdEnd. Its lookups are scoped to
      // viewAdMiddle, so the two share no views.
      RawAdHolderBinding binding_viewAdMiddle = RawAdHolderBinding.bind(viewAdMiddle);

      // The last required lookup. Once it passes, every argument for the constructor is known to
      // be non-null.
      id = R.id.viewIndicatorForPlayer;
      ScrollingPagerIndicator viewIndicatorForPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorForPlayer == null) {
        break missingId;
      }

      // Reached only when no break fired. The RelativeLayout cast on rootView is the one check
      // left. The argument list must follow the constructor's parameter order exactly, with the
      // four nested bindings passed in place of the raw views they wrap.
      return new FragmentMatchInfoBinding((RelativeLayout) rootView, btnChange, btnReport,
          btnViewInsights, btnViewMoreInsights, cardAttendance, cardQuickInsights, cardViewInsights,
          frmHeadToHead, frmShareView, fullScreenViewContainer, imgBallType, imgExpandCollapse,
          imgHeadToHeadTeamALogo, imgHeadToHeadTeamBLogo, imgShareTeamALogo, imgShareTeamBLogo,
          imgTeamALogo, imgTeamBLogo, ivBrandLogo, ivGroundInsight, ivHomeTeamA, ivHomeTeamB,
          ivTeamAInsights, ivTeamBInsights, ivTournamentInsight, layBrandPromotion, layCloseOfPlay,
          binding_layGoLive, layInsights, binding_layLiveStreamView, layMatchDetails, layMatchFaceOff,
          layMatchId, layMatchNotes, layMatchOfficial, layRoot, layScorerNotes, lnrHeadToHead,
          lnrOvers, lnrRound, lnrStatment, lnrTossDetails, lnrTournamentName, lnrUnlockPro,
          lnrUpcomingMilestone, lnrViewInsights, lottieInsights, lottieTap, nestedScrollView,
          progressBar, recyclerViewHeadToHead, recyclerViewUpcomingMilestone, relError, rlSquad,
          rvCloseOfPlay, rvMatchFaceOff, rvMatchNotes, rvMatchOfficials, rvScorerNotes,
          textSwitchesStatement, toolbar, tvBallType, tvCloseOfPlay, tvDateTime, tvGround,
          tvHeadToHeadTeamAName, tvHeadToHeadTeamBName, tvInfo, tvInsights, tvInsightsMessage,
          tvLeaderBoard, tvMatchBannerNudge, tvMatchFaceOff, tvMatchId, tvMatchNotes, tvMatchRound,
          tvMatchType, tvOfficial, tvOvers, tvPointsTable, tvScorerNotes, tvShareDateTime,
          tvShareGroundCity, tvShareMatchTypeOver, tvShareTeamAName, tvShareTeamBName,
          tvShareTournamentName, tvShareVs, tvTeamAName, tvTeamBName, tvTitle, tvTitleHeadToHead,
          tvTossDetails, tvTossDetailsTitle, tvTotalMatches, tvTournamentName,
          tvUnlockQuickInsightsText, tvUpcomingMilestone, txtError, binding_viewAdEnd,
          binding_viewAdMiddle, viewIndicatorForPlayer);
    }
    // Reached only through a break, so id holds the id that failed. getResourceName turns it into
    // the package:type/entry form, for instance a name ending in id/btnReport, which the message
    // then reports.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so bind and inflate never hand
    // back a partly filled binding. Callers that want to recover from a missing view must catch
    // this exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
