/*
 * Looks up each required view of the team full-score layout under the given source view and stores
 * it, cast to its declared type, in the matching field of a TeamFullScoreFragment; unbind later
 * clears the same fields. A missing id or a view of the wrong class makes the lookup fail at bind
 * time, and the quoted field description identifies which one. Each instance supports one bind and
 * one unbind: a second unbind throws.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that TeamFullScoreFragment declares with Butter Knife.
 */
public class TeamFullScoreFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind and is null afterwards, which is how unbind
   * recognises a repeated call.
   */
  public TeamFullScoreFragment target;

  /**
   * Every lookup runs once here, so the layout under source must contain all of the ids below or
   * construction fails.
   */
  public TeamFullScoreFragment_ViewBinding(final TeamFullScoreFragment target, View source) {
    this.target = target;

    // Field names need not match ids: relTop comes from relScoreName. recyclerBatting, lnrToBat,
    // txtTeamName and txt_team_rr are also read from ids with other names, so when renaming, check
    // both sides.
    target.relTop = Utils.findRequiredViewAsType(source, R.id.relScoreName, "field 'relTop'", RelativeLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // viewEmpty is bound as a plain View with no cast, so any view class under that id satisfies
    // it.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.layData = Utils.findRequiredViewAsType(source, R.id.layData, "field 'layData'", RelativeLayout.class);
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txtScore, "field 'txtScore'", TextView.class);
    target.rltTotal = Utils.findRequiredViewAsType(source, R.id.rltTotal, "field 'rltTotal'", RelativeLayout.class);
    target.rltExtras = Utils.findRequiredViewAsType(source, R.id.rltExtras, "field 'rltExtras'", RelativeLayout.class);
    target.lnrWkt = Utils.findRequiredViewAsType(source, R.id.lnrWkt, "field 'lnrWkt'", LinearLayout.class);
    target.txtExtras = Utils.findRequiredViewAsType(source, R.id.txtExtras, "field 'txtExtras'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
    target.imgScoreLand = Utils.findRequiredViewAsType(source, R.id.imgScoreLand, "field 'imgScoreLand'", ImageView.class);
    target.layExpand = Utils.findRequiredViewAsType(source, R.id.layExpand, "field 'layExpand'", RelativeLayout.class);
    target.recyclerBatting = Utils.findRequiredViewAsType(source, R.id.recycleBatting, "field 'recyclerBatting'", RecyclerView.class);
    target.recyclerBowling = Utils.findRequiredViewAsType(source, R.id.recycleBowling, "field 'recyclerBowling'", RecyclerView.class);
    target.recyclerWkt = Utils.findRequiredViewAsType(source, R.id.recycleWkt, "field 'recyclerWkt'", RecyclerView.class);
    target.cardBowl = Utils.findRequiredViewAsType(source, R.id.cardBowl, "field 'cardBowl'", LinearLayout.class);
    target.txtToBat = Utils.findRequiredViewAsType(source, R.id.txtToBat, "field 'txtToBat'", TextView.class);
    // The id starts with rel but the view must be a LinearLayout. If the layout turns it into
    // another class, this cast fails at bind time.
    target.lnrToBat = Utils.findRequiredViewAsType(source, R.id.relToBat, "field 'lnrToBat'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txtTeamName = Utils.findRequiredViewAsType(source, R.id.txtScoreName, "field 'txtTeamName'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInningName = Utils.findRequiredViewAsType(source, R.id.tvInningName, "field 'tvInningName'", TextView.class);
    target.txtRunRate = Utils.findRequiredViewAsType(source, R.id.txtRunRate, "field 'txtRunRate'", TextView.class);
    target.txtPenaltyRun = Utils.findRequiredViewAsType(source, R.id.txtPenaltyRun, "field 'txtPenaltyRun'", TextView.class);
    target.txt_team_rr = Utils.findRequiredViewAsType(source, R.id.txtTeamRr, "field 'txt_team_rr'", TextView.class);
    target.tvEconomyText = Utils.findRequiredViewAsType(source, R.id.tvEconomyText, "field 'tvEconomyText'", TextView.class);
    target.tvMaidenText = Utils.findRequiredViewAsType(source, R.id.tvMaidenText, "field 'tvMaidenText'", TextView.class);
    target.tvOversText = Utils.findRequiredViewAsType(source, R.id.tvOversText, "field 'tvOversText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The fragment is copied to a local before the field is cleared, so the nulling below can
    // still reach it.
    TeamFullScoreFragment target = this.target;
    // A repeated unbind throws here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the view fields means any later unbind hits the check above.
    this.target = null;

    // Every field set in the constructor is nulled, so the fragment keeps no references to these
    // views; the fragment must not use them after unbind.
    target.relTop = null;
    target.ivImage = null;
    target.viewEmpty = null;
    target.layData = null;
    target.txtScore = null;
    target.rltTotal = null;
    target.rltExtras = null;
    target.lnrWkt = null;
    target.txtExtras = null;
    target.ivArrow = null;
    target.imgScoreLand = null;
    target.layExpand = null;
    target.recyclerBatting = null;
    target.recyclerBowling = null;
    target.recyclerWkt = null;
    target.cardBowl = null;
    target.txtToBat = null;
    target.lnrToBat = null;
    target.progressBar = null;
    target.txtTeamName = null;
    target.tvDetail = null;
    target.tvTitle = null;
    target.tvInningName = null;
    target.txtRunRate = null;
    target.txtPenaltyRun = null;
    target.txt_team_rr = null;
    target.tvEconomyText = null;
    target.tvMaidenText = null;
    target.tvOversText = null;
  }
}
