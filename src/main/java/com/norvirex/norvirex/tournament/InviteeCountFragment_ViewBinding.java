/*
 * Wires an InviteeCountFragment to its inflated layout by finding four required text views and
 * storing them in the fragment's fields. It also puts debounced click listeners on the close and
 * done buttons, which forward each tap to the fragment's btnClose and btnDone methods. unbind()
 * reverses all of this and can run only once: it clears the target first and throws if called
 * again.
 */
package com.norvirex.norvirex.tournament;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class InviteeCountFragment_ViewBinding implements Unbinder {
  public InviteeCountFragment target;

  /**
   * Kept only so unbind() can detach the close button's listener.
   */
  public View view7f0b01f5;

  /**
   * Kept only so unbind() can detach the done button's listener.
   */
  public View view7f0b0205;

  public InviteeCountFragment_ViewBinding(final InviteeCountFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is not a TextView; the quoted
    // text names the field in that error.
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tvDetail, "field 'tvDetail'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'btnClose'");
    view7f0b01f5 = view;
    // The debouncing listener drops a click that follows another too quickly, so a fast double tap
    // reaches btnClose once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnClose(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnDone, "method 'btnDone'");
    view7f0b0205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.btnDone(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    InviteeCountFragment target = this.target;
    // A second unbind() fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDetail = null;
    target.tvCount = null;
    target.tvTitle = null;
    target.tvInfo = null;

    // Removing the listeners drops the anonymous classes, which hold the fragment through the
    // final target parameter.
    view7f0b01f5.setOnClickListener(null);
    view7f0b01f5 = null;
    view7f0b0205.setOnClickListener(null);
    view7f0b0205 = null;
  }
}
