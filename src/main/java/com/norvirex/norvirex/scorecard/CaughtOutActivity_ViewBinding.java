/*
 * Looks up the catch-entry views in a given root and stores them in the activity's fields. It also
 * wires the one clickable fielder view to the activity's viewFielder1 method. unbind reverses
 * this: it nulls each of the ten fields it set and detaches the click listener.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that CaughtOutActivity declares with Butter Knife.
 */
public class CaughtOutActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null, which is how a second unbind
   * is detected.
   */
  public CaughtOutActivity target;

  /**
   * A second reference to the fielder view. It is needed because unbind clears the activity's
   * field before it detaches this view's click listener.
   */
  public View viewFielder1Click;

  @UiThread
  public CaughtOutActivity_ViewBinding(CaughtOutActivity target) {
    // The window's decor view is the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaughtOutActivity_ViewBinding(final CaughtOutActivity target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException with the quoted name when the id is absent.
    // The AsType lookups below also throw when the view is of another class, so the layout must
    // hold all of them.
    target.viewBatsman1 = Utils.findRequiredView(source, R.id.viewBatsman1, "field 'viewBatsman1'");
    target.viewBatsman2 = Utils.findRequiredView(source, R.id.viewBatsman2, "field 'viewBatsman2'");
    View view;
    view = Utils.findRequiredView(source, R.id.viewFielder1, "field 'viewFielder1' and method 'viewFielder1'");
    target.viewFielder1 = view;
    viewFielder1Click = view;
    // The debouncing listener drops repeat taps that arrive before the first has been handled, so
    // a quick double tap runs viewFielder1 once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewFielder1(p0);
      }
    });
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", Button.class);
    target.chkForOutBall = Utils.findRequiredViewAsType(source, R.id.checkboxForOut, "field 'chkForOutBall'", CheckBox.class);
    target.recyclePlayer = Utils.findRequiredViewAsType(source, R.id.recycle_player, "field 'recyclePlayer'", RecyclerView.class);
    target.fielderLayout = Utils.findRequiredViewAsType(source, R.id.layoutFielder, "field 'fielderLayout'", RelativeLayout.class);
    target.tvNoteForWK = Utils.findRequiredViewAsType(source, R.id.tvNoteForWK, "field 'tvNoteForWK'", TextView.class);
    target.tvFielderTitle = Utils.findRequiredViewAsType(source, R.id.tvFielderTitle, "field 'tvFielderTitle'", TextView.class);
    target.cbIsBrilliantCatch = Utils.findRequiredViewAsType(source, R.id.cbIsBrilliantCatch, "field 'cbIsBrilliantCatch'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaughtOutActivity target = this.target;
    // A second unbind fails here instead of working on cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewBatsman1 = null;
    target.viewBatsman2 = null;
    target.viewFielder1 = null;
    target.btnOut = null;
    target.chkForOutBall = null;
    target.recyclePlayer = null;
    target.fielderLayout = null;
    target.tvNoteForWK = null;
    target.tvFielderTitle = null;
    target.cbIsBrilliantCatch = null;

    viewFielder1Click.setOnClickListener(null);
    viewFielder1Click = null;
  }
}
