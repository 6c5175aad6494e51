/*
 * Binds raw_pin_view, a LinearLayout holding five EditText fields: four named first to forth and
 * one named hidden. Callers inflate the layout or pass an existing root to bind. bind resolves all
 * five by id and yields a binding only when every field is found, so code using it can access the
 * fields without null checks.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_pin_view. */
public final class RawPinViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText pinFirstEdittext;

  @NonNull
  public final EditText pinForthEdittext;

  @NonNull
  public final EditText pinHiddenEdittext;

  @NonNull
  public final EditText pinSecondEdittext;

  @NonNull
  public final EditText pinThirdEdittext;

  /**
   * Private; its only caller is bind, after all five lookups succeed.
   */
  private RawPinViewBinding(@NonNull LinearLayout rootView, @NonNull EditText pinFirstEdittext, @NonNull EditText pinForthEdittext, @NonNull EditText pinHiddenEdittext, @NonNull EditText pinSecondEdittext, @NonNull EditText pinThirdEdittext) {
    this.rootView = rootView;
    this.pinFirstEdittext = pinFirstEdittext;
    this.pinForthEdittext = pinForthEdittext;
    this.pinHiddenEdittext = pinHiddenEdittext;
    this.pinSecondEdittext = pinSecondEdittext;
    this.pinThirdEdittext = pinThirdEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawPinViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawPinViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added manually, so the return value is the layout root
    // rather than the parent. With attachToParent true the parent must not be null.
    View root = inflater.inflate(R.layout.raw_pin_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawPinViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order first, forth, hidden, second, third. The first null breaks out,
    // leaving id at that view's id so the exception names it; for example, a layout missing both
    // the second and third fields reports only the second.
    missingId: {
      id = R.id.pinFirstEdittext;
      EditText pinFirstEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinFirstEdittext == null) {
        break missingId;
      }

      id = R.id.pinForthEdittext;
      EditText pinForthEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinForthEdittext == null) {
        break missingId;
      }

      id = R.id.pinHiddenEdittext;
      EditText pinHiddenEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinHiddenEdittext == null) {
        break missingId;
      }

      id = R.id.pinSecondEdittext;
      EditText pinSecondEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinSecondEdittext == null) {
        break missingId;
      }

      id = R.id.pinThirdEdittext;
      EditText pinThirdEdittext = ViewBindings.findChildViewById(rootView, id);
      if (pinThirdEdittext == null) {
        break missingId;
      }
      // Argument order here must match the constructor's parameter order, which places forth
      // before hidden, second and third. Swapping two EditText arguments would compile but bind
      // the wrong views.
      return new RawPinViewBinding((LinearLayout) rootView, pinFirstEdittext, pinForthEdittext, pinHiddenEdittext, pinSecondEdittext, pinThirdEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
