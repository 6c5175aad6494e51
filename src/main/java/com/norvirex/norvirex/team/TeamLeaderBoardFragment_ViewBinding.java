/*
 * Looks up the leaderboard layout's views by id and stores each in the matching field of a
 * TeamLeaderBoardFragment; unbind, which may run only once, sets them back to null. Several ids
 * differ from their fields: txtError fills txt_error, btn_ViewInsights fills btnLogin, lnr_btm
 * fills lnrBtm and leaderPager fills viewPager.
 */
package com.norvirex.norvirex.team;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that TeamLeaderBoardFragment declares with Butter Knife.
 */
public class TeamLeaderBoardFragment_ViewBinding implements Unbinder {
  public TeamLeaderBoardFragment target;

  public TeamLeaderBoardFragment_ViewBinding(final TeamLeaderBoardFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing under source or the view has another type.
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_ViewInsights, "field 'btnLogin'", TextView.class);
    target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnrBtm'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.ivDivider, "field 'ivDivider'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamLeaderBoardFragment target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the fragment keeps no views after unbind.
    target.cardTop = null;
    target.progressBar = null;
    target.txt_error = null;
    target.btnLogin = null;
    target.lnrBtm = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.ivDivider = null;
  }
}
