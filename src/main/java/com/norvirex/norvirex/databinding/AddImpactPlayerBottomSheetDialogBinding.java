/*
 * Wraps the add_impact_player_bottom_sheet_dialog layout in an object whose final fields point at
 * its two buttons, the two scorer rows with their images and names, and a description text. Both
 * inflate overloads end in bind, and a caller that already holds an inflated root can call bind
 * directly. bind looks up each required child in a fixed order. It either builds the object from
 * all of them or throws, naming the first view it could not find.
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
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class AddImpactPlayerBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CircleImageView imgNewScorer;

  @NonNull
  public final CircleImageView imgOldScorer;

  @NonNull
  public final LinearLayout newScorer;

  @NonNull
  public final LinearLayout oldScorer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvNewScorerName;

  @NonNull
  public final TextView tvOldScorerName;

  public AddImpactPlayerBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull CircleImageView imgNewScorer, @NonNull CircleImageView imgOldScorer, @NonNull LinearLayout newScorer, @NonNull LinearLayout oldScorer, @NonNull TextView tvDesc, @NonNull TextView tvNewScorerName, @NonNull TextView tvOldScorerName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.imgNewScorer = imgNewScorer;
    this.imgOldScorer = imgOldScorer;
    this.newScorer = newScorer;
    this.oldScorer = oldScorer;
    this.tvDesc = tvDesc;
    this.tvNewScorerName = tvNewScorerName;
    this.tvOldScorerName = tvOldScorerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddImpactPlayerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddImpactPlayerBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so this call returns the layout's own
    // root rather than the parent, while parent still supplies layout params. When attachToParent
    // is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.add_impact_player_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddImpactPlayerBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set just before each lookup, so after a break it
    // still holds the id that failed.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the root's descendants, not the root itself. A view of another
      // class under this id fails the implicit cast with ClassCastException instead of reaching
      // the null check.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imgNewScorer;
      CircleImageView imgNewScorer = ViewBindings.findChildViewById(rootView, id);
      if (imgNewScorer == null) {
        break missingId;
      }

      id = R.id.imgOldScorer;
      CircleImageView imgOldScorer = ViewBindings.findChildViewById(rootView, id);
      if (imgOldScorer == null) {
        break missingId;
      }

      id = R.id.newScorer;
      LinearLayout newScorer = ViewBindings.findChildViewById(rootView, id);
      if (newScorer == null) {
        break missingId;
      }

      id = R.id.oldScorer;
      LinearLayout oldScorer = ViewBindings.findChildViewById(rootView, id);
      if (oldScorer == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvNewScorerName;
      TextView tvNewScorerName = ViewBindings.findChildViewById(rootView, id);
      if (tvNewScorerName == null) {
        break missingId;
      }

      id = R.id.tvOldScorerName;
      TextView tvOldScorerName = ViewBindings.findChildViewById(rootView, id);
      if (tvOldScorerName == null) {
        break missingId;
      }
      // Reached only when all nine lookups returned non-null. The cast throws ClassCastException
      // if the bound root is not a LinearLayout.
      return new AddImpactPlayerBottomSheetDialogBinding((LinearLayout) rootView, btnCancel, btnDone, imgNewScorer, imgOldScorer, newScorer, oldScorer, tvDesc, tvNewScorerName, tvOldScorerName);
    }
    // Converts the failing id into its full resource name for the message. For example, if tvDesc
    // is absent, the first six lookups pass, id is R.id.tvDesc at the break, and the text ends
    // with a name of the form package:id/tvDesc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
