/*
 * Connects the end-of-inning dialog's views to the fields of an EndInningDialogFragment and sends
 * taps on four choice views to its handler methods. The constructor looks up each required view in
 * the given root and stores it in the target. For the four clickable views, it also keeps its own
 * reference and attaches a click listener that calls the matching target method. unbind must be
 * called at most once, after construction: it clears the target's fields and removes every
 * listener it attached.
 */
package com.norvirex.norvirex.scorecard;

import android.view.View;
import android.widget.HorizontalScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class EndInningDialogFragment_ViewBinding implements Unbinder {
  public EndInningDialogFragment target;

  /**
   * These four fields keep the clickable views so unbind can still reach them and remove their
   * listeners after the target's own fields have been set to null.
   */
  public View viewAllOutView;

  public View viewEndDecView;

  public View viewPenaltyView;

  public View viewOtherView;

  /**
   * Every lookup is required, so a layout that lacks any of these ids makes construction throw
   * rather than leave a field null. The quoted text only names the field, and for clickable views
   * the method, in that error message.
   */
  public EndInningDialogFragment_ViewBinding(final EndInningDialogFragment target, View source) {
    this.target = target;

    View view;
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfoMsg = Utils.findRequiredViewAsType(source, R.id.tvInfoMsg, "field 'tvInfoMsg'", TextView.class);
    // The same local view is reused for each clickable id, so it is stored in the target field and
    // in this binding's field before it is replaced by the next lookup.
    view = Utils.findRequiredView(source, R.id.viewAllOut, "field 'viewAllOut' and method 'viewAllOut'");
    target.viewAllOut = view;
    viewAllOutView = view;
    // Butter Knife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a fast double tap calls viewAllOut once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewAllOut(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewEndDec, "field 'viewEndDec' and method 'viewEndDec'");
    target.viewEndDec = view;
    viewEndDecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewEndDec(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewPenalty, "field 'viewPenalty' and method 'viewPenalty'");
    target.viewPenalty = view;
    viewPenaltyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewPenalty(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewOther, "field 'viewOther' and method 'viewOther'");
    target.viewOther = view;
    viewOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewOther(clickedView);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tvHint, "field 'tvHint'", TextView.class);
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", EditText.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", HorizontalScrollView.class);
  }

  @Override
  public void unbind() {
    EndInningDialogFragment target = this.target;
    // Clearing the target first makes a second unbind call fail here, before any fields are
    // touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.btnCancel = null;
    target.tvTitle = null;
    target.tvInfoMsg = null;
    target.viewAllOut = null;
    target.viewEndDec = null;
    target.viewPenalty = null;
    target.viewOther = null;
    target.tvHint = null;
    target.edtReason = null;
    target.scrollView = null;

    // Detaching listeners stops a view that outlives this binding from calling back into the
    // released fragment through the anonymous listeners, which hold the target.
    viewAllOutView.setOnClickListener(null);
    viewAllOutView = null;
    viewEndDecView.setOnClickListener(null);
    viewEndDecView = null;
    viewPenaltyView.setOnClickListener(null);
    viewPenaltyView = null;
    viewOtherView.setOnClickListener(null);
    viewOtherView = null;
  }
}
