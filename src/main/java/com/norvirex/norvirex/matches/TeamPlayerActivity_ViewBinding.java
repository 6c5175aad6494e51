/*
 * Connects a TeamPlayerActivity to its inflated views with ButterKnife: the constructor finds each
 * required view in source, stores it on the activity's fields and wires three buttons to the
 * activity's handler methods through debounced click listeners. unbind reverses this once,
 * clearing the fields and detaching the listeners; a second call throws.
 */
package com.norvirex.norvirex.matches;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public class TeamPlayerActivity_ViewBinding implements Unbinder {
  public TeamPlayerActivity target;

  /**
   * These three fields keep the clickable buttons so unbind can still remove their listeners after
   * the activity's own fields are cleared.
   */
  public View view7f0b0205;

  public View view7f0b01ce;

  public View view7f0b01c9;

  public TeamPlayerActivity_ViewBinding(final TeamPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvSelectedPlayer, "field 'mRecyclerView'", RecyclerView.class);
    target.tvSelectBowlerForOver = Utils.findRequiredViewAsType(source, R.id.tvSelectBowlerForOver, "field 'tvSelectBowlerForOver'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'btnDone'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", Button.class);
    view7f0b0205 = view;
    // The debounced listener drops clicks that arrive before the re-enable it posts to the main
    // thread has run, so rapid repeated taps within that window reach btnDone once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnDone(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAllOut, "field 'btnAllOut' and method 'btnAllOut'");
    target.btnAllOut = Utils.castView(view, R.id.btnAllOut, "field 'btnAllOut'", Button.class);
    view7f0b01ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAllOut(p0);
      }
    });
    target.viewSearch = Utils.findRequiredViewAsType(source, R.id.viewSearch, "field 'viewSearch'", CardView.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.edtToolSearch, "field 'edSearch'", EditText.class);
    target.ivCross = Utils.findRequiredViewAsType(source, R.id.imgToolCross, "field 'ivCross'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnAddPlayer, "field 'btnAddPlayer' and method 'btnAddPlayer'");
    target.btnAddPlayer = Utils.castView(view, R.id.btnAddPlayer, "field 'btnAddPlayer'", Button.class);
    view7f0b01c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddPlayer(p0);
      }
    });
    target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TeamPlayerActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields of an
    // activity already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tvSelectBowlerForOver = null;
    target.btnDone = null;
    target.btnAllOut = null;
    target.viewSearch = null;
    target.edSearch = null;
    target.ivCross = null;
    target.btnAddPlayer = null;
    target.layTop = null;

    // Detaching the listeners means the buttons no longer hold the anonymous listeners, each of
    // which references the activity.
    view7f0b0205.setOnClickListener(null);
    view7f0b0205 = null;
    view7f0b01ce.setOnClickListener(null);
    view7f0b01ce = null;
    view7f0b01c9.setOnClickListener(null);
    view7f0b01c9 = null;
  }
}
