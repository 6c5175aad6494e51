/*
 * Generated view binding for the PIN sign-in activity. The constructor looks up each view the
 * activity declares, casts it to the expected type and throws if a required view is missing or has
 * another type. The forgot-PIN button and back arrow get debounced click listeners that call the
 * activity's annotated handlers, and both views are kept so unbind can detach those listeners.
 * unbind clears every field and may run only once.
 */
package com.norvirex.norvirex.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public class SignInWithPinActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value is what makes a second unbind throw.
   */
  public SignInWithPinActivity target;

  /**
   * Kept only so unbind can remove the forgot-PIN listener.
   */
  public View view7f0b0223;

  /**
   * Kept only so unbind can remove the back-arrow listener.
   */
  public View view7f0b09e6;

  public SignInWithPinActivity_ViewBinding(final SignInWithPinActivity target, View source) {
    this.target = target;

    View view;
    target.btnDone = Utils.findRequiredViewAsType(source, R.id.btnDone, "field 'btnDone'", Button.class);
    target.btnShowPin = Utils.findRequiredViewAsType(source, R.id.btnShowPin, "field 'btnShowPin'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.tvWelcomeMessage = Utils.findRequiredViewAsType(source, R.id.tvWelcomeMessage, "field 'tvWelcomeMessage'", TextView.class);
    // The raw view is fetched before the cast because the same view also needs the click listener;
    // the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.btnForgotPin, "field 'btnForgotPin' and method 'onForgotPinClick'");
    target.btnForgotPin = Utils.castView(view, R.id.btnForgotPin, "field 'btnForgotPin'", Button.class);
    view7f0b0223 = view;
    // The debouncing listener collapses rapid repeat taps into a single call to the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onForgotPinClick(clickedView);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", TextView.class);
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'ivBack'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view7f0b09e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ivBack(clickedView);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    SignInWithPinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnDone = null;
    target.btnShowPin = null;
    target.btnCancel = null;
    target.tvWelcomeMessage = null;
    target.btnForgotPin = null;
    target.tvMessage = null;
    target.layoutNoInternet = null;
    target.ivBack = null;
    target.scrollView = null;

    // The listeners are detached from the kept views so they no longer point back to the activity
    // after unbinding.
    view7f0b0223.setOnClickListener(null);
    view7f0b0223 = null;
    view7f0b09e6.setOnClickListener(null);
    view7f0b09e6 = null;
  }
}
