/*
 * Wraps add_tennis_set_score_bottom_sheet_dialog in an object with final fields for its end-match
 * and end-set buttons, four score fields, a close image, and four texts. Both inflate overloads
 * funnel into bind. bind runs eleven lookups in a fixed order, each guarded by a break out of a
 * labeled block. After a break, the shared id variable still holds the id that failed, and it is
 * turned into a resource name for the exception. A successful bind therefore yields an object
 * whose every field refers to a live child of the root.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class AddTennisSetScoreBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnEndMatch;

  @NonNull
  public final Button btnEndSet;

  @NonNull
  public final EditText edtTeamASetScore;

  @NonNull
  public final EditText edtTeamASetTieScore;

  @NonNull
  public final EditText edtTeamBSetScore;

  @NonNull
  public final EditText edtTeamBSetTieScore;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvTeamAName;

  @NonNull
  public final TextView tvTeamBName;

  @NonNull
  public final TextView tvTieBreaker;

  /**
   * Public and unchecked: it assigns whatever it is given, so the non-null promise of the
   * annotations holds only for instances built by bind.
   */
  public AddTennisSetScoreBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEndMatch,
      @NonNull Button btnEndSet,
      @NonNull EditText edtTeamASetScore,
      @NonNull EditText edtTeamASetTieScore,
      @NonNull EditText edtTeamBSetScore,
      @NonNull EditText edtTeamBSetTieScore,
      @NonNull ImageView ivClose,
      @NonNull TextView tvHeaderTitle,
      @NonNull TextView tvTeamAName,
      @NonNull TextView tvTeamBName,
      @NonNull TextView tvTieBreaker) {
    this.rootView = rootView;
    this.btnEndMatch = btnEndMatch;
    this.btnEndSet = btnEndSet;
    this.edtTeamASetScore = edtTeamASetScore;
    this.edtTeamASetTieScore = edtTeamASetTieScore;
    this.edtTeamBSetScore = edtTeamBSetScore;
    this.edtTeamBSetTieScore = edtTeamBSetTieScore;
    this.ivClose = ivClose;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvTeamAName = tvTeamAName;
    this.tvTeamBName = tvTeamBName;
    this.tvTieBreaker = tvTieBreaker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddTennisSetScoreBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddTennisSetScoreBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root, and the parent
    // still provides layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.add_tennis_set_score_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddTennisSetScoreBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so that, at any break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btnEndMatch;
      Button btnEndMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnEndMatch == null) {
        break missingId;
      }

      id = R.id.btnEndSet;
      Button btnEndSet = ViewBindings.findChildViewById(rootView, id);
      if (btnEndSet == null) {
        break missingId;
      }

      id = R.id.edtTeamASetScore;
      EditText edtTeamASetScore = ViewBindings.findChildViewById(rootView, id);
      if (edtTeamASetScore == null) {
        break missingId;
      }

      id = R.id.edtTeamASetTieScore;
      EditText edtTeamASetTieScore = ViewBindings.findChildViewById(rootView, id);
      if (edtTeamASetTieScore == null) {
        break missingId;
      }

      id = R.id.edtTeamBSetScore;
      EditText edtTeamBSetScore = ViewBindings.findChildViewById(rootView, id);
      if (edtTeamBSetScore == null) {
        break missingId;
      }

      id = R.id.edtTeamBSetTieScore;
      EditText edtTeamBSetTieScore = ViewBindings.findChildViewById(rootView, id);
      if (edtTeamBSetTieScore == null) {
        break missingId;
      }

      id = R.id.ivClose;
      // Typed as the platform ImageView, so any ImageView subclass placed under this id also
      // passes. A non-ImageView fails with ClassCastException.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvTeamAName;
      TextView tvTeamAName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamAName == null) {
        break missingId;
      }

      id = R.id.tvTeamBName;
      TextView tvTeamBName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBName == null) {
        break missingId;
      }

      id = R.id.tvTieBreaker;
      TextView tvTieBreaker = ViewBindings.findChildViewById(rootView, id);
      if (tvTieBreaker == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast of the root to LinearLayout throws
      // ClassCastException if the layout's top view is some other type.
      return new AddTennisSetScoreBottomSheetDialogBinding((LinearLayout) rootView, btnEndMatch, btnEndSet, edtTeamASetScore, edtTeamASetTieScore, edtTeamBSetScore, edtTeamBSetTieScore, ivClose, tvHeaderTitle, tvTeamAName, tvTeamBName, tvTieBreaker);
    }
    // Reports only the first gap in lookup order. For example, if edtTeamBSetScore and
    // tvTieBreaker are both missing, four lookups pass, the break comes at edtTeamBSetScore, and
    // the message ends with package:id/edtTeamBSetScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
