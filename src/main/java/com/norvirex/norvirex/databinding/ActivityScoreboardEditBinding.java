/*
 * Binds the activity_scoreboard_edit layout to typed fields: one button, five image views, seven
 * linear layouts, five recycler views and twenty-four text views, all beneath a LinearLayout root.
 * Callers get an instance from inflate, which builds the view tree and delegates to bind, or by
 * calling bind on a tree they already have. bind resolves the forty-two required children one by
 * one in a fixed order. It stops at the first one it cannot find and throws an exception carrying
 * that view's resource name. The resulting object only stores references; it holds no other state
 * and does no work on the views.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityScoreboardEditBinding implements ViewBinding {
  /**
   * The layout's top-level view; every other field refers to a view somewhere beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * btnPublish is the first lookup in bind, so a layout missing it fails before any other view is
   * searched.
   */
  @NonNull
  public final Button btnPublish;

  /**
   * The 1st to 4th suffixes recur on image, layout, recycler and text fields; the binding ties
   * none of them together, so any grouping by innings lives in the code that uses these fields.
   */
  @NonNull
  public final ImageView ivArrow1st;

  @NonNull
  public final ImageView ivArrow2nd;

  @NonNull
  public final ImageView ivArrow3rd;

  @NonNull
  public final ImageView ivArrow4th;

  @NonNull
  public final ImageView ivArrowMatchInfo;

  @NonNull
  public final LinearLayout lay1stInn;

  @NonNull
  public final LinearLayout lay2ndInn;

  @NonNull
  public final LinearLayout lay3rdInn;

  @NonNull
  public final LinearLayout lay4thInn;

  /**
   * layMatchInfo and layMatchInfoDetail are separate lookups; bind does not require one to contain
   * the other, only that both exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout layMatchInfo;

  @NonNull
  public final LinearLayout layMatchInfoDetail;

  @NonNull
  public final LinearLayout layRoundGroup;

  /**
   * Only located here: no adapter or layout manager is attached, so each recycler view shows
   * nothing until a caller sets both.
   */
  @NonNull
  public final RecyclerView recycle1stInn;

  @NonNull
  public final RecyclerView recycle2ndInn;

  @NonNull
  public final RecyclerView recycle3rdInn;

  @NonNull
  public final RecyclerView recycle4thInn;

  @NonNull
  public final RecyclerView recyclerviewMatchOfficials;

  /**
   * Each innings slot has the same four text views: name, overs, score and team name. Code that
   * fills slot n must use the four fields carrying that ordinal, since all are plain TextView and
   * a mix-up still compiles.
   */
  @NonNull
  public final TextView tv1stInnName;

  @NonNull
  public final TextView tv1stInnOvers;

  @NonNull
  public final TextView tv1stInnScore;

  @NonNull
  public final TextView tv1stInnTeamName;

  @NonNull
  public final TextView tv2ndInnName;

  @NonNull
  public final TextView tv2ndInnOvers;

  @NonNull
  public final TextView tv2ndInnScore;

  @NonNull
  public final TextView tv2ndInnTeamName;

  @NonNull
  public final TextView tv3rdInnName;

  @NonNull
  public final TextView tv3rdInnOvers;

  @NonNull
  public final TextView tv3rdInnScore;

  @NonNull
  public final TextView tv3rdInnTeamName;

  @NonNull
  public final TextView tv4thInnName;

  @NonNull
  public final TextView tv4thInnOvers;

  @NonNull
  public final TextView tv4thInnScore;

  @NonNull
  public final TextView tv4thInnTeamName;

  /**
   * The remaining eight text views stand alone and are looked up after all sixteen innings text
   * views.
   */
  @NonNull
  public final TextView tvAddOfficials;

  @NonNull
  public final TextView tvBallType;

  @NonNull
  public final TextView tvCaptains;

  @NonNull
  public final TextView tvGroundCity;

  @NonNull
  public final TextView tvMatchInfoTitle;

  @NonNull
  public final TextView tvRoundGroup;

  @NonNull
  public final TextView tvWicketKeepers;

  @NonNull
  public final TextView tvWinBy;

  /**
   * Stores each argument in the field of the same name without checks; the argument order must
   * match the call in bind exactly, because most parameters share a type and a swap would compile
   * yet point a field at the wrong view.
   */
  public ActivityScoreboardEditBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPublish,
      @NonNull ImageView ivArrow1st,
      @NonNull ImageView ivArrow2nd,
      @NonNull ImageView ivArrow3rd,
      @NonNull ImageView ivArrow4th,
      @NonNull ImageView ivArrowMatchInfo,
      @NonNull LinearLayout lay1stInn,
      @NonNull LinearLayout lay2ndInn,
      @NonNull LinearLayout lay3rdInn,
      @NonNull LinearLayout lay4thInn,
      @NonNull LinearLayout layMatchInfo,
      @NonNull LinearLayout layMatchInfoDetail,
      @NonNull LinearLayout layRoundGroup,
      @NonNull RecyclerView recycle1stInn,
      @NonNull RecyclerView recycle2ndInn,
      @NonNull RecyclerView recycle3rdInn,
      @NonNull RecyclerView recycle4thInn,
      @NonNull RecyclerView recyclerviewMatchOfficials,
      @NonNull TextView tv1stInnName,
      @NonNull TextView tv1stInnOvers,
      @NonNull TextView tv1stInnScore,
      @NonNull TextView tv1stInnTeamName,
      @NonNull TextView tv2ndInnName,
      @NonNull TextView tv2ndInnOvers,
      @NonNull TextView tv2ndInnScore,
      @NonNull TextView tv2ndInnTeamName,
      @NonNull TextView tv3rdInnName,
      @NonNull TextView tv3rdInnOvers,
      @NonNull TextView tv3rdInnScore,
      @NonNull TextView tv3rdInnTeamName,
      @NonNull TextView tv4thInnName,
      @NonNull TextView tv4thInnOvers,
      @NonNull TextView tv4thInnScore,
      @NonNull TextView tv4thInnTeamName,
      @NonNull TextView tvAddOfficials,
      @NonNull TextView tvBallType,
      @NonNull TextView tvCaptains,
      @NonNull TextView tvGroundCity,
      @NonNull TextView tvMatchInfoTitle,
      @NonNull TextView tvRoundGroup,
      @NonNull TextView tvWicketKeepers,
      @NonNull TextView tvWinBy) {
    this.rootView = rootView;
    this.btnPublish = btnPublish;
    this.ivArrow1st = ivArrow1st;
    this.ivArrow2nd = ivArrow2nd;
    this.ivArrow3rd = ivArrow3rd;
    this.ivArrow4th = ivArrow4th;
    this.ivArrowMatchInfo = ivArrowMatchInfo;
    this.lay1stInn = lay1stInn;
    this.lay2ndInn = lay2ndInn;
    this.lay3rdInn = lay3rdInn;
    this.lay4thInn = lay4thInn;
    this.layMatchInfo = layMatchInfo;
    this.layMatchInfoDetail = layMatchInfoDetail;
    this.layRoundGroup = layRoundGroup;
    this.recycle1stInn = recycle1stInn;
    this.recycle2ndInn = recycle2ndInn;
    this.recycle3rdInn = recycle3rdInn;
    this.recycle4thInn = recycle4thInn;
    this.recyclerviewMatchOfficials = recyclerviewMatchOfficials;
    this.tv1stInnName = tv1stInnName;
    this.tv1stInnOvers = tv1stInnOvers;
    this.tv1stInnScore = tv1stInnScore;
    this.tv1stInnTeamName = tv1stInnTeamName;
    this.tv2ndInnName = tv2ndInnName;
    this.tv2ndInnOvers = tv2ndInnOvers;
    this.tv2ndInnScore = tv2ndInnScore;
    this.tv2ndInnTeamName = tv2ndInnTeamName;
    this.tv3rdInnName = tv3rdInnName;
    this.tv3rdInnOvers = tv3rdInnOvers;
    this.tv3rdInnScore = tv3rdInnScore;
    this.tv3rdInnTeamName = tv3rdInnTeamName;
    this.tv4thInnName = tv4thInnName;
    this.tv4thInnOvers = tv4thInnOvers;
    this.tv4thInnScore = tv4thInnScore;
    this.tv4thInnTeamName = tv4thInnTeamName;
    this.tvAddOfficials = tvAddOfficials;
    this.tvBallType = tvBallType;
    this.tvCaptains = tvCaptains;
    this.tvGroundCity = tvGroundCity;
    this.tvMatchInfoTitle = tvMatchInfoTitle;
    this.tvRoundGroup = tvRoundGroup;
    this.tvWicketKeepers = tvWicketKeepers;
    this.tvWinBy = tvWinBy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind, so adding this view to a window shows exactly the views the
    // fields refer to.
    return rootView;
  }

  @NonNull
  public static ActivityScoreboardEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root element's layout attributes are not turned into layout params
    // and the returned tree is attached nowhere; the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreboardEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it supply layout params for the root, while
    // attachment is left to the step below.
    View root = inflater.inflate(R.layout.activity_scoreboard_edit, parent, false);
    if (attachToParent) {
      // parent must be non-null here; calling with attachToParent true and a null parent throws
      // from addView.
      parent.addView(root);
    }
    // Even for a freshly inflated tree, bind runs every lookup, so a layout that lacks any
    // required ID fails here rather than later.
    return bind(root);
  }

  @NonNull
  public static ActivityScoreboardEditBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after any break, it names the lookup that failed;
    // each step assigns it before searching.
    int id;
    missingId: {
      // Lookups run in the same order as the fields are declared; each searches below rootView,
      // and a null result breaks to the throw, leaving every later view unsearched.
      id = R.id.btnPublish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.ivArrow1st;
      ImageView ivArrow1st = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1st == null) {
        break missingId;
      }

      id = R.id.ivArrow2nd;
      ImageView ivArrow2nd = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2nd == null) {
        break missingId;
      }

      id = R.id.ivArrow3rd;
      ImageView ivArrow3rd = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3rd == null) {
        break missingId;
      }

      id = R.id.ivArrow4th;
      ImageView ivArrow4th = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow4th == null) {
        break missingId;
      }

      id = R.id.ivArrowMatchInfo;
      ImageView ivArrowMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowMatchInfo == null) {
        break missingId;
      }

      id = R.id.lay1stInn;
      LinearLayout lay1stInn = ViewBindings.findChildViewById(rootView, id);
      if (lay1stInn == null) {
        break missingId;
      }

      id = R.id.lay2ndInn;
      LinearLayout lay2ndInn = ViewBindings.findChildViewById(rootView, id);
      if (lay2ndInn == null) {
        break missingId;
      }

      id = R.id.lay3rdInn;
      LinearLayout lay3rdInn = ViewBindings.findChildViewById(rootView, id);
      if (lay3rdInn == null) {
        break missingId;
      }

      id = R.id.lay4thInn;
      LinearLayout lay4thInn = ViewBindings.findChildViewById(rootView, id);
      if (lay4thInn == null) {
        break missingId;
      }

      id = R.id.layMatchInfo;
      LinearLayout layMatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (layMatchInfo == null) {
        break missingId;
      }

      id = R.id.layMatchInfoDetail;
      LinearLayout layMatchInfoDetail = ViewBindings.findChildViewById(rootView, id);
      if (layMatchInfoDetail == null) {
        break missingId;
      }

      id = R.id.layRoundGroup;
      LinearLayout layRoundGroup = ViewBindings.findChildViewById(rootView, id);
      if (layRoundGroup == null) {
        break missingId;
      }

      // Recycler views are found like any other view; findChildViewById's generic return type lets
      // each result be assigned to its declared type without a cast, and a view of another type
      // under that ID throws ClassCastException at the assignment.
      id = R.id.recycle1stInn;
      RecyclerView recycle1stInn = ViewBindings.findChildViewById(rootView, id);
      if (recycle1stInn == null) {
        break missingId;
      }

      id = R.id.recycle2ndInn;
      RecyclerView recycle2ndInn = ViewBindings.findChildViewById(rootView, id);
      if (recycle2ndInn == null) {
        break missingId;
      }

      id = R.id.recycle3rdInn;
      RecyclerView recycle3rdInn = ViewBindings.findChildViewById(rootView, id);
      if (recycle3rdInn == null) {
        break missingId;
      }

      id = R.id.recycle4thInn;
      RecyclerView recycle4thInn = ViewBindings.findChildViewById(rootView, id);
      if (recycle4thInn == null) {
        break missingId;
      }

      id = R.id.recyclerviewMatchOfficials;
      RecyclerView recyclerviewMatchOfficials = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMatchOfficials == null) {
        break missingId;
      }

      // Innings text views are resolved slot by slot, all four fields of the first innings before
      // any of the second, so a missing view in an early slot stops the scan before later slots
      // are reached.
      id = R.id.tv1stInnName;
      TextView tv1stInnName = ViewBindings.findChildViewById(rootView, id);
      if (tv1stInnName == null) {
        break missingId;
      }

      id = R.id.tv1stInnOvers;
      TextView tv1stInnOvers = ViewBindings.findChildViewById(rootView, id);
      if (tv1stInnOvers == null) {
        break missingId;
      }

      id = R.id.tv1stInnScore;
      TextView tv1stInnScore = ViewBindings.findChildViewById(rootView, id);
      if (tv1stInnScore == null) {
        break missingId;
      }

      id = R.id.tv1stInnTeamName;
      TextView tv1stInnTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tv1stInnTeamName == null) {
        break missingId;
      }

      id = R.id.tv2ndInnName;
      TextView tv2ndInnName = ViewBindings.findChildViewById(rootView, id);
      if (tv2ndInnName == null) {
        break missingId;
      }

      id = R.id.tv2ndInnOvers;
      TextView tv2ndInnOvers = ViewBindings.findChildViewById(rootView, id);
      if (tv2ndInnOvers == null) {
        break missingId;
      }

      id = R.id.tv2ndInnScore;
      TextView tv2ndInnScore = ViewBindings.findChildViewById(rootView, id);
      if (tv2ndInnScore == null) {
        break missingId;
      }

      id = R.id.tv2ndInnTeamName;
      TextView tv2ndInnTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tv2ndInnTeamName == null) {
        break missingId;
      }

      id = R.id.tv3rdInnName;
      TextView tv3rdInnName = ViewBindings.findChildViewById(rootView, id);
      if (tv3rdInnName == null) {
        break missingId;
      }

      id = R.id.tv3rdInnOvers;
      TextView tv3rdInnOvers = ViewBindings.findChildViewById(rootView, id);
      if (tv3rdInnOvers == null) {
        break missingId;
      }

      id = R.id.tv3rdInnScore;
      TextView tv3rdInnScore = ViewBindings.findChildViewById(rootView, id);
      if (tv3rdInnScore == null) {
        break missingId;
      }

      id = R.id.tv3rdInnTeamName;
      TextView tv3rdInnTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tv3rdInnTeamName == null) {
        break missingId;
      }

      id = R.id.tv4thInnName;
      TextView tv4thInnName = ViewBindings.findChildViewById(rootView, id);
      if (tv4thInnName == null) {
        break missingId;
      }

      id = R.id.tv4thInnOvers;
      TextView tv4thInnOvers = ViewBindings.findChildViewById(rootView, id);
      if (tv4thInnOvers == null) {
        break missingId;
      }

      id = R.id.tv4thInnScore;
      TextView tv4thInnScore = ViewBindings.findChildViewById(rootView, id);
      if (tv4thInnScore == null) {
        break missingId;
      }

      id = R.id.tv4thInnTeamName;
      TextView tv4thInnTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tv4thInnTeamName == null) {
        break missingId;
      }

      // The standalone text views are checked last; a layout missing only tvWinBy has every other
      // view found before bind throws.
      id = R.id.tvAddOfficials;
      TextView tvAddOfficials = ViewBindings.findChildViewById(rootView, id);
      if (tvAddOfficials == null) {
        break missingId;
      }

      id = R.id.tvBallType;
      TextView tvBallType = ViewBindings.findChildViewById(rootView, id);
      if (tvBallType == null) {
        break missingId;
      }

      id = R.id.tvCaptains;
      TextView tvCaptains = ViewBindings.findChildViewById(rootView, id);
      if (tvCaptains == null) {
        break missingId;
      }

      id = R.id.tvGroundCity;
      TextView tvGroundCity = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundCity == null) {
        break missingId;
      }

      id = R.id.tvMatchInfoTitle;
      TextView tvMatchInfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchInfoTitle == null) {
        break missingId;
      }

      id = R.id.tvRoundGroup;
      TextView tvRoundGroup = ViewBindings.findChildViewById(rootView, id);
      if (tvRoundGroup == null) {
        break missingId;
      }

      id = R.id.tvWicketKeepers;
      TextView tvWicketKeepers = ViewBindings.findChildViewById(rootView, id);
      if (tvWicketKeepers == null) {
        break missingId;
      }

      id = R.id.tvWinBy;
      TextView tvWinBy = ViewBindings.findChildViewById(rootView, id);
      if (tvWinBy == null) {
        break missingId;
      }

      // Reached only after all forty-two lookups succeed; the cast of rootView comes last, so a
      // root that has every child but is not a LinearLayout fails only at this point.
      return new ActivityScoreboardEditBinding((LinearLayout) rootView, btnPublish, ivArrow1st, ivArrow2nd, ivArrow3rd, ivArrow4th, ivArrowMatchInfo, lay1stInn, lay2ndInn, lay3rdInn, lay4thInn, layMatchInfo, layMatchInfoDetail, layRoundGroup, recycle1stInn, recycle2ndInn, recycle3rdInn, recycle4thInn, recyclerviewMatchOfficials, tv1stInnName, tv1stInnOvers, tv1stInnScore, tv1stInnTeamName, tv2ndInnName, tv2ndInnOvers, tv2ndInnScore, tv2ndInnTeamName, tv3rdInnName, tv3rdInnOvers, tv3rdInnScore, tv3rdInnTeamName, tv4thInnName, tv4thInnOvers, tv4thInnScore, tv4thInnTeamName, tvAddOfficials, tvBallType, tvCaptains, tvGroundCity, tvMatchInfoTitle, tvRoundGroup, tvWicketKeepers, tvWinBy);
    }
    // For example, if btnPublish and all five image views are found but lay1stInn is missing, id
    // still holds R.id.lay1stInn and the message ends with that ID's name in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
