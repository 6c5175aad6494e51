/*
 * Looks up twelve views of TeamVerificationFragment by id in the given root view and stores them
 * in the fragment's fields; unbind later sets every one of them back to null. Binding must happen
 * after the layout is inflated. unbind works once per binding: it clears target first, so a
 * repeated call fails.
 */
package com.norvirex.norvirex.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that TeamVerificationFragment declares with Butter Knife.
 */
public class TeamVerificationFragment_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  public TeamVerificationFragment target;

  public TeamVerificationFragment_ViewBinding(final TeamVerificationFragment target, View source) {
    this.target = target;

    // Each lookup must succeed: a missing id or wrong view type throws at once, with the field
    // name in the message.
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.ivClose, "field 'ivClose'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.recyclePlayers = Utils.findRequiredViewAsType(source, R.id.recyclePlayers, "field 'recyclePlayers'", RecyclerView.class);
    target.btnResendCode = Utils.findRequiredViewAsType(source, R.id.btnResendCode, "field 'btnResendCode'", Button.class);
    target.ilCode = Utils.findRequiredViewAsType(source, R.id.ilCode, "field 'ilCode'", TextInputLayout.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.etCode, "field 'etCode'", EditText.class);
    target.btnVerify = Utils.findRequiredViewAsType(source, R.id.btnVerify, "field 'btnVerify'", Button.class);
    // Every one of these views is required, so the layout must contain all twelve ids, including
    // the number and email parts, even when the fragment later hides them.
    target.tvSelectedPlayerInfo = Utils.findRequiredViewAsType(source, R.id.tvSelectedPlayerInfo, "field 'tvSelectedPlayerInfo'", TextView.class);
    target.layNumber = Utils.findRequiredViewAsType(source, R.id.layNumber, "field 'layNumber'", LinearLayout.class);
    target.ilEmail = Utils.findRequiredViewAsType(source, R.id.ilEmail, "field 'ilEmail'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first, so the fields can still be cleared after this.target is nulled.
    TeamVerificationFragment target = this.target;
    // Guards against a double unbind, which would otherwise pass silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same twelve fields the constructor set, in the same order, so none keeps a view
    // from a destroyed layout.
    target.ivClose = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.recyclePlayers = null;
    target.btnResendCode = null;
    target.ilCode = null;
    target.etCode = null;
    target.btnVerify = null;
    target.tvSelectedPlayerInfo = null;
    target.layNumber = null;
    target.ilEmail = null;
    target.etEmail = null;
  }
}
