/*
 * Binds eighteen views of TournamentMatchesMainFragment's layout into its fields and nulls each of
 * them again on unbind, which throws if repeated. Every lookup is required, so the layout must
 * contain each id below, or binding fails with an IllegalStateException naming the field.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.tabs.TabLayout;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that TournamentMatchesMainFragment declares with Butter Knife.
 */
public class TournamentMatchesMainFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind nulls it; a null here marks the binding as already cleared.
   */
  public TournamentMatchesMainFragment target;

  public TournamentMatchesMainFragment_ViewBinding(final TournamentMatchesMainFragment target, View source) {
    this.target = target;

    // viewPager is found under the id leaderPager; field and id names differ here, as they do for
    // btnLogin below.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.leaderPager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.lnrBtm = Utils.findRequiredViewAsType(source, R.id.lnr_btm, "field 'lnrBtm'", LinearLayout.class);
    target.cardTop = Utils.findRequiredViewAsType(source, R.id.cardTop, "field 'cardTop'", CardView.class);
    // btnLogin is bound to btn_ViewInsights and cast to the app's TextView, so the field must be a
    // TextView type, not a Button.
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_ViewInsights, "field 'btnLogin'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    // viewEmpty is a plain View, while tvTitle, tvDetail and ivImage above are looked up in the
    // whole source, not only inside viewEmpty.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.rlMainLeaderboard = Utils.findRequiredViewAsType(source, R.id.rlMainLeaderboard, "field 'rlMainLeaderboard'", RelativeLayout.class);
    target.txt_error = Utils.findRequiredViewAsType(source, R.id.txtError, "field 'txt_error'", TextView.class);
    // The fielding texts, both dividers and tvMVP are required like the rest, so each must exist
    // in the layout.
    target.txtFielder1 = Utils.findRequiredViewAsType(source, R.id.txt_fielder1, "field 'txtFielder1'", TextView.class);
    target.txtFielder2 = Utils.findRequiredViewAsType(source, R.id.txt_fielder2, "field 'txtFielder2'", TextView.class);
    target.txt_fielding = Utils.findRequiredViewAsType(source, R.id.txt_fielding, "field 'txt_fielding'", TextView.class);
    target.ivDivider = Utils.findRequiredViewAsType(source, R.id.ivDivider, "field 'ivDivider'", ImageView.class);
    target.ivDivider2 = Utils.findRequiredViewAsType(source, R.id.ivDivider2, "field 'ivDivider2'", ImageView.class);
    target.tvMVP = Utils.findRequiredViewAsType(source, R.id.tvMVP, "field 'tvMVP'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TournamentMatchesMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field from the constructor is reset here, including the plain View viewEmpty.
    target.viewPager = null;
    target.tabLayout = null;
    target.lnrBtm = null;
    target.cardTop = null;
    target.btnLogin = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.viewEmpty = null;
    target.progressBar = null;
    target.rlMainLeaderboard = null;
    target.txt_error = null;
    target.txtFielder1 = null;
    target.txtFielder2 = null;
    target.txt_fielding = null;
    target.ivDivider = null;
    target.ivDivider2 = null;
    target.tvMVP = null;
  }
}
