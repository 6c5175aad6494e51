/*
 * Connects RateNorvirexFragment's fields to the views under its root view through Butter Knife and
 * clears them again in unbind.
 */
package com.norvirex.norvirex;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;

/**
 * Binds the views and click handlers that RateNorvirexFragment declares with Butter Knife.
 */
public class RateNorvirexFragment_ViewBinding implements Unbinder {
  public RateNorvirexFragment target;

  /**
   * Each lookup throws if the id is missing under the root view or has a different type.
   */
  public RateNorvirexFragment_ViewBinding(final RateNorvirexFragment target, View source) {
    this.target = target;

    target.recycleRatting1 = Utils.findRequiredViewAsType(source, R.id.recycleRatting1, "field 'recycleRatting1'", RecyclerView.class);
    target.recycleRatting2 = Utils.findRequiredViewAsType(source, R.id.recycleRatting2, "field 'recycleRatting2'", RecyclerView.class);
    // btnOk is the view with id btnPositive and btnCancel is btnNegative; both use the app's
    // Button class.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnPositive, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnNegative, "field 'btnCancel'", Button.class);
    target.edtMsg = Utils.findRequiredViewAsType(source, R.id.edtMsg, "field 'edtMsg'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RateNorvirexFragment target = this.target;
    // Only the first unbind clears the fields; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleRatting1 = null;
    target.recycleRatting2 = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.edtMsg = null;
  }
}
