/*
 * Binding for ResumeScoringActivity that assigns its single required view, layoutNoInternet, from
 * the decor view or from a given root view, and clears it on unbind.
 */
package com.norvirex.norvirex;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ResumeScoringActivity_ViewBinding implements Unbinder {
  public ResumeScoringActivity target;

  @UiThread
  public ResumeScoringActivity_ViewBinding(ResumeScoringActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeScoringActivity_ViewBinding(ResumeScoringActivity target, View source) {
    this.target = target;

    // Fails immediately if the layout has no view with this id or the view is not a LinearLayout.
    target.layoutNoInternet = Utils.findRequiredViewAsType(source, R.id.layoutNoInternet, "field 'layoutNoInternet'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResumeScoringActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutNoInternet = null;
  }
}
