/*
 * Looks up RunOutActivity's views by id, stores them in its fields, and routes clicks on the two
 * fielder views to its viewFielder1 and viewFielder2 methods. The two-argument constructor does
 * every lookup. Each required lookup fails at once if the layout lacks that id or holds a view of
 * another class, and the quoted field name goes into the error. The fielder views also get fields
 * of their own, so unbind can still detach their listeners after it has nulled the activity's
 * fields. unbind runs only once, after the constructor.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that RunOutActivity declares with Butter Knife.
 */
public class RunOutActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled first by unbind. A null here is how unbind detects that the
   * bindings were already cleared.
   */
  public RunOutActivity target;

  public View viewFielder1Click;

  public View viewFielder2Click;

  /**
   * Searches the window's decor view, so the activity's content view must be set before this
   * constructor runs, or every required lookup fails.
   */
  @UiThread
  public RunOutActivity_ViewBinding(RunOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RunOutActivity_ViewBinding(final RunOutActivity target, View source) {
    this.target = target;

    // Besides finding the view, findRequiredViewAsType casts it to the given class, so a layout
    // view of a different type fails here with the field's name.
    target.recyclerviewRuns = Utils.findRequiredViewAsType(source, R.id.recyclerviewRuns, "field 'recyclerviewRuns'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.btnWide = Utils.findRequiredViewAsType(source, R.id.btnWideBall, "field 'btnWide'", Button.class);
    target.btnNoBall = Utils.findRequiredViewAsType(source, R.id.btnNoBall, "field 'btnNoBall'", Button.class);
    target.btnBye = Utils.findRequiredViewAsType(source, R.id.btnBye, "field 'btnBye'", Button.class);
    target.btnLegBye = Utils.findRequiredViewAsType(source, R.id.btnLegBye, "field 'btnLegBye'", Button.class);
    target.layBye = Utils.findRequiredViewAsType(source, R.id.layBye, "field 'layBye'", RadioGroup.class);
    target.cbDirectHit = Utils.findRequiredViewAsType(source, R.id.cbDirectHit, "field 'cbDirectHit'", CheckBox.class);
    target.cbBye = Utils.findRequiredViewAsType(source, R.id.cbBye, "field 'cbBye'", RadioButton.class);
    target.cbLegBye = Utils.findRequiredViewAsType(source, R.id.cbLegBye, "field 'cbLegBye'", RadioButton.class);
    target.cbFromBat = Utils.findRequiredViewAsType(source, R.id.cbFromBat, "field 'cbFromBat'", RadioButton.class);
    target.viewBatsman1 = Utils.findRequiredView(source, R.id.viewBatsman1, "field 'viewBatsman1'");
    target.viewBatsman2 = Utils.findRequiredView(source, R.id.viewBatsman2, "field 'viewBatsman2'");
    View view;
    view = Utils.findRequiredView(source, R.id.viewFielder1, "field 'viewFielder1' and method 'viewFielder1'");
    target.viewFielder1 = view;
    viewFielder1Click = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // reaches viewFielder1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewFielder1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewFielder2, "field 'viewFielder2' and method 'viewFielder2'");
    target.viewFielder2 = view;
    viewFielder2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewFielder2(p0);
      }
    });
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", Button.class);
    target.edtRun = Utils.findRequiredViewAsType(source, R.id.etRun, "field 'edtRun'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RunOutActivity target = this.target;
    // A second unbind call ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewRuns = null;
    target.scrollView = null;
    target.btnWide = null;
    target.btnNoBall = null;
    target.btnBye = null;
    target.btnLegBye = null;
    target.layBye = null;
    target.cbDirectHit = null;
    target.cbBye = null;
    target.cbLegBye = null;
    target.cbFromBat = null;
    target.viewBatsman1 = null;
    target.viewBatsman2 = null;
    target.viewFielder1 = null;
    target.viewFielder2 = null;
    target.btnOut = null;
    target.edtRun = null;

    // The activity's viewFielder1 field is already null at this point, so the listener is detached
    // through the reference this binding kept.
    viewFielder1Click.setOnClickListener(null);
    viewFielder1Click = null;

    viewFielder2Click.setOnClickListener(null);
    viewFielder2Click = null;
  }
}
