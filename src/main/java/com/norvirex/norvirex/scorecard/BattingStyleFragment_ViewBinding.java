/*
 * Wires BattingStyleFragment's annotated fields and click handlers to views in an inflated layout,
 * and unbind undoes that wiring. The constructor finds each required view by id and stores it in
 * the fragment. For the two hand cards it also installs a DebouncingOnClickListener that forwards
 * the tap to the fragment method of the same name, and it keeps those two views in its own fields
 * so unbind can remove their listeners.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class BattingStyleFragment_ViewBinding implements Unbinder {
  public BattingStyleFragment target;

  public View view7f0b1e91;

  public View view7f0b1ec1;

  public BattingStyleFragment_ViewBinding(final BattingStyleFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    // The description names both the field and the method, and it appears in the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.viewLeftHand, "field 'viewLeftHand' and method 'viewLeftHand'");
    target.viewLeftHand = view;
    view7f0b1e91 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewLeftHand(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewRightHand, "field 'viewRightHand' and method 'viewRightHand'");
    target.viewRightHand = view;
    view7f0b1ec1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewRightHand(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BattingStyleFragment target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.viewLeftHand = null;
    target.viewRightHand = null;

    view7f0b1e91.setOnClickListener(null);
    view7f0b1e91 = null;
    view7f0b1ec1.setOnClickListener(null);
    view7f0b1ec1 = null;
  }
}
