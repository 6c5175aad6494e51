/*
 * Connects HandledBallActivity's view fields to its layout and clears them again. The one-argument
 * constructor binds against the activity window's decor view, so it must run after the content
 * view is set; the two-argument form accepts any root. Every lookup is required and throws if its
 * view is missing, and unbind nulls each of the twenty-one fields.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that HandledBallActivity declares with Butter Knife.
 */
public class HandledBallActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null to reject a second call.
   */
  public HandledBallActivity target;

  @UiThread
  public HandledBallActivity_ViewBinding(HandledBallActivity target) {
    // The decor view is the root of the whole window, so IDs are searched across the full window
    // tree, not only the content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HandledBallActivity_ViewBinding(final HandledBallActivity target, View source) {
    this.target = target;

    // Several fields are bound to IDs with different names (btnWide to btnWideBall, btnOut to
    // btn_out, edtRun to etRun, cbCountBall to checkboxCountBall), so a rename must be checked
    // against the ID, not the field.
    target.btnWide = Utils.findRequiredViewAsType(source, R.id.btnWideBall, "field 'btnWide'", Button.class);
    target.btnNoBall = Utils.findRequiredViewAsType(source, R.id.btnNoBall, "field 'btnNoBall'", Button.class);
    target.btnBye = Utils.findRequiredViewAsType(source, R.id.btnBye, "field 'btnBye'", Button.class);
    target.btnLegBye = Utils.findRequiredViewAsType(source, R.id.btnLegBye, "field 'btnLegBye'", Button.class);
    target.cbIsBoundary = Utils.findRequiredViewAsType(source, R.id.cbIsBoundary, "field 'cbIsBoundary'", CheckBox.class);
    target.btnOut = Utils.findRequiredViewAsType(source, R.id.btn_out, "field 'btnOut'", Button.class);
    // cbBye, cbLegBye and cbFromBat are checked against the app's RadioButton class, while rbYes
    // and rbNo below only need the platform RadioButton. A plain platform RadioButton at cbBye's
    // ID fails the cast.
    target.cbBye = Utils.findRequiredViewAsType(source, R.id.cbBye, "field 'cbBye'", RadioButton.class);
    target.cbLegBye = Utils.findRequiredViewAsType(source, R.id.cbLegBye, "field 'cbLegBye'", RadioButton.class);
    target.cbFromBat = Utils.findRequiredViewAsType(source, R.id.cbFromBat, "field 'cbFromBat'", RadioButton.class);
    target.edtRun = Utils.findRequiredViewAsType(source, R.id.etRun, "field 'edtRun'", EditText.class);
    target.cbCountBall = Utils.findRequiredViewAsType(source, R.id.checkboxCountBall, "field 'cbCountBall'", CheckBox.class);
    target.layBye = Utils.findRequiredViewAsType(source, R.id.layBye, "field 'layBye'", RadioGroup.class);
    target.layBatAgain = Utils.findRequiredViewAsType(source, R.id.layBatAgain, "field 'layBatAgain'", RelativeLayout.class);
    target.rgBatAgain = Utils.findRequiredViewAsType(source, R.id.rgBatAgain, "field 'rgBatAgain'", RadioGroup.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rbYes, "field 'rbYes'", android.widget.RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rbNo, "field 'rbNo'", android.widget.RadioButton.class);
    target.layBottom = Utils.findRequiredViewAsType(source, R.id.layBottom, "field 'layBottom'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // Bound as a plain View with no type check, so any widget at this ID is accepted.
    target.viewBatsman1 = Utils.findRequiredView(source, R.id.viewBatsman1, "field 'viewBatsman1'");
    target.viewBatsman2 = Utils.findRequiredView(source, R.id.viewBatsman2, "field 'viewBatsman2'");
    target.recyclerviewRuns = Utils.findRequiredViewAsType(source, R.id.recyclerviewRuns, "field 'recyclerviewRuns'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HandledBallActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnWide = null;
    target.btnNoBall = null;
    target.btnBye = null;
    target.btnLegBye = null;
    target.cbIsBoundary = null;
    target.btnOut = null;
    target.cbBye = null;
    target.cbLegBye = null;
    target.cbFromBat = null;
    target.edtRun = null;
    target.cbCountBall = null;
    target.layBye = null;
    target.layBatAgain = null;
    target.rgBatAgain = null;
    target.rbYes = null;
    target.rbNo = null;
    target.layBottom = null;
    target.scrollView = null;
    target.viewBatsman1 = null;
    target.viewBatsman2 = null;
    target.recyclerviewRuns = null;
  }
}
