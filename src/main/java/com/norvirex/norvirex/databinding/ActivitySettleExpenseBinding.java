/*
 * Binds the settle expense layout. `inflate` builds the tree from
 * `R.layout.activity_settle_expense` and passes its root to `bind`, which finds a next button, a
 * `ChipCloud`, two `EditText` fields and a note `TextView` beneath that root. Any missing view
 * makes `bind` throw a `NullPointerException` naming the first absent id.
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
import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_settle_expense. */
public final class ActivitySettleExpenseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * Typed as `ChipCloud`; the lookup's assignment casts the view found, so a view of another class
   * under this id throws `ClassCastException` in `bind`.
   */
  @NonNull
  public final ChipCloud chipPaymentMethod;

  @NonNull
  public final EditText edtNote;

  @NonNull
  public final EditText edtPaidOn;

  @NonNull
  public final TextView tvNote;

  /**
   * Public, so a binding can also be built directly from views the caller supplies, without the
   * lookups and `null` checks that `bind` performs.
   */
  public ActivitySettleExpenseBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext, @NonNull ChipCloud chipPaymentMethod, @NonNull EditText edtNote, @NonNull EditText edtPaidOn, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.chipPaymentMethod = chipPaymentMethod;
    this.edtNote = edtNote;
    this.edtPaidOn = edtPaidOn;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettleExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettleExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand only when `attachToParent` is `true`, which
    // requires a non-null `parent`.
    View root = inflater.inflate(R.layout.activity_settle_expense, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettleExpenseBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. Example: with `edtNote` present and `edtPaidOn` missing, the
    // message names `edtPaidOn` and `tvNote` is never searched.
    missingId: {
      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.chipPaymentMethod;
      ChipCloud chipPaymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (chipPaymentMethod == null) {
        break missingId;
      }

      id = R.id.edtNote;
      EditText edtNote = ViewBindings.findChildViewById(rootView, id);
      if (edtNote == null) {
        break missingId;
      }

      id = R.id.edtPaidOn;
      EditText edtPaidOn = ViewBindings.findChildViewById(rootView, id);
      if (edtPaidOn == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // The root must be a `LinearLayout` or this cast throws `ClassCastException`.
      return new ActivitySettleExpenseBinding((LinearLayout) rootView, btnNext, chipPaymentMethod, edtNote, edtPaidOn, tvNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
