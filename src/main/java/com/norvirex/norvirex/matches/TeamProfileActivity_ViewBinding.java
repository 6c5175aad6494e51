/*
 * Connects the views of a TeamProfileActivity to its fields and later clears them. The constructor
 * looks up each view by id under source and assigns it to the matching field; ButterKnife's
 * findRequired calls throw if a view is missing or of the wrong type, naming the field in the
 * message. unbind is meant to run once after construction: it drops the target, sets every bound
 * field back to null, and a second call throws IllegalStateException.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TeamProfileActivity_ViewBinding implements Unbinder {
  public TeamProfileActivity target;

  public TeamProfileActivity_ViewBinding(TeamProfileActivity target, View source) {
    this.target = target;

    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.btnAddPlayer = Utils.findRequiredViewAsType(source, R.id.btnAddPlayer, "field 'btnAddPlayer'", Button.class);
    target.btnLeaveTeam = Utils.findRequiredViewAsType(source, R.id.btnLeaveTeam, "field 'btnLeaveTeam'", Button.class);
    target.btnTeamProfile = Utils.findRequiredViewAsType(source, R.id.btnTeamProfile, "field 'btnTeamProfile'", Button.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // viewEmpty is fetched without a type check and stored as a plain View.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.lnrBecomeVerifiedTeam = Utils.findRequiredViewAsType(source, R.id.lnrBecomeVerifiedTeam, "field 'lnrBecomeVerifiedTeam'", LinearLayout.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", FrameLayout.class);
    target.laySquadBanner = Utils.findRequiredViewAsType(source, R.id.laySquadBanner, "field 'laySquadBanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any repeated unbind fail at the guard above
    // instead of silently passing.
    this.target = null;

    target.layoutNoInternet = null;
    target.swipeLayout = null;
    target.btnAddPlayer = null;
    target.btnLeaveTeam = null;
    target.btnTeamProfile = null;
    target.toolbar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.btnAction = null;
    target.lnrBecomeVerifiedTeam = null;
    target.layContainer = null;
    target.laySquadBanner = null;
  }
}
