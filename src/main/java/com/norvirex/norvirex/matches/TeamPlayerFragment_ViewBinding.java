/*
 * Connects a TeamPlayerFragment to its inflated views with ButterKnife: the constructor looks up
 * each required view in source and stores it on the fragment's fields, and unbind clears those
 * fields again. No click listeners are wired here, so unbinding only nulls references.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class TeamPlayerFragment_ViewBinding implements Unbinder {
  public TeamPlayerFragment target;

  public TeamPlayerFragment_ViewBinding(TeamPlayerFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or, for typed lookups, if the view has another type;
    // the quoted text names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rvMatches, "field 'recyclerView'", RecyclerView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // viewEmpty is bound as a plain View, so no type check applies to it.
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.laySearch = Utils.findRequiredViewAsType(source, R.id.laySearch, "field 'laySearch'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edtSearch, "field 'edtSearch'", EditText.class);
    target.btnAddPlayer = Utils.findRequiredViewAsType(source, R.id.btnAddPlayer, "field 'btnAddPlayer'", Button.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    target.laySquadBanner = Utils.findRequiredViewAsType(source, R.id.laySquadBanner, "field 'laySquadBanner'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamPlayerFragment target = this.target;
    // Clearing target first makes a repeated unbind throw instead of touching a fragment already
    // unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Afterwards each of these fields reads null until a new binding is created for the fragment.
    target.recyclerView = null;
    target.tvNote = null;
    target.progressBar = null;
    target.viewEmpty = null;
    target.tvTitle = null;
    target.tvDetail = null;
    target.ivImage = null;
    target.mSwipeRefreshLayout = null;
    target.laySearch = null;
    target.edtSearch = null;
    target.btnAddPlayer = null;
    target.ivCross = null;
    target.laySquadBanner = null;
  }
}
