/*
 * Fills each view field of SelectPlayerActivity by looking up its id under a root view; a missing
 * view or a wrong type fails with the quoted field description. Clicks on the done button and the
 * search cross go to playerSelected and clearText. The two clicked views are also held here so
 * unbind can detach their listeners. unbind may run once: it nulls every field it filled and
 * throws on a second call.
 */
package com.norvirex.norvirex.insights;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that SelectPlayerActivity declares with Butter Knife.
 */
public class SelectPlayerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  public SelectPlayerActivity target;

  /**
   * Held only so unbind can remove the click listener from the cross view.
   */
  public View ivCrossClick;

  /**
   * Held only so unbind can remove the click listener from the done button.
   */
  public View btnDoneClick;

  @UiThread
  public SelectPlayerActivity_ViewBinding(SelectPlayerActivity target) {
    // Uses the window's decor view as root, so ids are looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPlayerActivity_ViewBinding(final SelectPlayerActivity target, View source) {
    this.target = target;

    target.cardView = Utils.findRequiredViewAsType(source, R.id.card, "field 'cardView'", CardView.class);
    target.laySearch = Utils.findRequiredView(source, R.id.laySearch, "field 'laySearch'");
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edtSearch'", EditText.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvTeams, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The description names both the field and the method, so a missing btnDone reports both uses.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'playerSelected'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    btnDoneClick = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // calls playerSelected once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playerSelected();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.layoutTeamData = Utils.findRequiredViewAsType(source, R.id.layoutTeamData, "field 'layoutTeamData'", RelativeLayout.class);
    target.lnrDivider = Utils.findRequiredView(source, R.id.lnrDivider, "field 'lnrDivider'");
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.btnAction = Utils.findRequiredViewAsType(source, R.id.btnAction, "field 'btnAction'", Button.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // One lookup of imgToolCross serves both the ivCross field and its click handler.
    view = Utils.findRequiredView(source, R.id.imgToolCross, "field 'ivCross' and method 'clearText'");
    target.ivCross = Utils.castView(view, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    ivCrossClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearText();
      }
    });
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvSelectTeamNote = Utils.findRequiredViewAsType(source, R.id.tvSelectTeamNote, "field 'tvSelectTeamNote'", TextView.class);
    target.ivback = Utils.findRequiredViewAsType(source, R.id.imgToolBack, "field 'ivback'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPlayerActivity target = this.target;
    // Throws before touching anything when the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardView = null;
    target.laySearch = null;
    target.edtSearch = null;
    target.swipeLayout = null;
    target.mRecyclerView = null;
    target.btnDone = null;
    target.progressBar = null;
    target.layoutTeamData = null;
    target.lnrDivider = null;
    target.viewEmpty = null;
    target.btnAction = null;
    target.tvDetail = null;
    target.tvNote = null;
    target.tvTitle = null;
    target.ivCross = null;
    target.ivImage = null;
    target.tvSelectTeamNote = null;
    target.ivback = null;

    // The listeners are removed through the held views, since the activity's fields were nulled
    // above.
    ivCrossClick.setOnClickListener(null);
    ivCrossClick = null;

    btnDoneClick.setOnClickListener(null);
    btnDoneClick = null;
  }
}
