/*
 * Binds raw_streaming_feedback, whose LinearLayout root must contain an EditText edtReviewMessage
 * and Buttons btnCancel and btnOk. These are the same ids and types that
 * RawStreamingBottomSheetBinding looks for, read from a different layout. Inflation and binding
 * run as one chain: inflate, optionally attach, then bind checks each id and constructs the
 * private holder.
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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_streaming_feedback. */
public final class RawStreamingFeedbackBinding implements ViewBinding {
  /**
   * Layout root, exposed both here and through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtReviewMessage;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * Reachable only from bind, which supplies three views it has found.
   */
  private RawStreamingFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtReviewMessage,
      @NonNull Button btnCancel,
      @NonNull Button btnOk) {
    this.rootView = rootView;
    this.edtReviewMessage = edtReviewMessage;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawStreamingFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawStreamingFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value at the inflated root; parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.raw_streaming_feedback, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawStreamingFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id then names that view. For example, it is
    // R.id.btnCancel if the EditText exists but the cancel button does not.
    missingId: {
      id = R.id.edtReviewMessage;
      EditText edtReviewMessage = ViewBindings.findChildViewById(rootView, id);
      if (edtReviewMessage == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new RawStreamingFeedbackBinding((LinearLayout) rootView, edtReviewMessage, btnCancel, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
