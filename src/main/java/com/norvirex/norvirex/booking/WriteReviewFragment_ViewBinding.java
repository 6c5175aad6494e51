/*
 * The constructor looks up eight views by id under the given root and assigns them to the
 * fragment's fields. Butter Knife's findRequiredViewAsType fails if a view is missing or of
 * another type. unbind clears those same fields and the stored target, so it can run only once per
 * binding.
 */
package com.norvirex.norvirex.booking;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatRatingBar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Binds the views and click handlers that WriteReviewFragment declares with Butter Knife.
 */
public class WriteReviewFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment from construction until unbind, which sets it to null.
   */
  public WriteReviewFragment target;

  public WriteReviewFragment_ViewBinding(final WriteReviewFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error raised when the view is missing or of
    // the wrong type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btnOk, "field 'btnOk'", Button.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'btnCancel'", Button.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", AppCompatRatingBar.class);
    target.edtReviewMessage = Utils.findRequiredViewAsType(source, R.id.edtReviewMessage, "field 'edtReviewMessage'", EditText.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
    target.tvMatchNote = Utils.findRequiredViewAsType(source, R.id.tvMatchNote, "field 'tvMatchNote'", TextView.class);
    target.tvReviewTitle = Utils.findRequiredViewAsType(source, R.id.tvReviewTitle, "field 'tvReviewTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WriteReviewFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from keeping views after they are gone.
    target.tvTitle = null;
    target.btnOk = null;
    target.btnCancel = null;
    target.ratingBar = null;
    target.edtReviewMessage = null;
    target.tvNote = null;
    target.tvMatchNote = null;
    target.tvReviewTitle = null;
  }
}
