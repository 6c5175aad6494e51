/*
 * Binds a dialog layout with a LinearLayout root and seventeen children: two buttons, two check
 * boxes, an edit text, a nested LinearLayout, three radio buttons, a radio group, five text views
 * and two included sub-layouts. bind walks the ids in declaration order. For the two sub-layouts
 * it hands the found view to RawPlayerNameImageGrayBinding.bind, so those fields hold bindings
 * rather than plain views. Any missing id stops the walk and throws with the id's resource name;
 * otherwise the constructor receives every reference.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class RawDialogEndMatchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNegative;

  @NonNull
  public final Button btnPositive;

  @NonNull
  public final CheckBox cbIsAllOut;

  @NonNull
  public final CheckBox cbMatchDrawn;

  @NonNull
  public final EditText edtReason;

  @NonNull
  public final LinearLayout layoutSelectWhoOut;

  @NonNull
  public final RadioButton rbMatchDrawn;

  @NonNull
  public final RadioButton rbTeamAWin;

  @NonNull
  public final RadioButton rbTeamBWin;

  @NonNull
  public final RadioGroup rgMatchDrawn;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDrawnTitle;

  @NonNull
  public final TextView tvMessage1;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested binding built from the view found under id viewBatsman1, not a View itself.
   */
  @NonNull
  public final RawPlayerNameImageGrayBinding viewBatsman1;

  @NonNull
  public final RawPlayerNameImageGrayBinding viewBatsman2;

  public RawDialogEndMatchBinding(@NonNull LinearLayout rootView, @NonNull Button btnNegative, @NonNull Button btnPositive, @NonNull CheckBox cbIsAllOut, @NonNull CheckBox cbMatchDrawn, @NonNull EditText edtReason, @NonNull LinearLayout layoutSelectWhoOut, @NonNull RadioButton rbMatchDrawn, @NonNull RadioButton rbTeamAWin, @NonNull RadioButton rbTeamBWin, @NonNull RadioGroup rgMatchDrawn, @NonNull TextView tvDesc, @NonNull TextView tvDrawnTitle, @NonNull TextView tvMessage1, @NonNull TextView tvMessage2, @NonNull TextView tvTitle, @NonNull RawPlayerNameImageGrayBinding viewBatsman1, @NonNull RawPlayerNameImageGrayBinding viewBatsman2) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.cbIsAllOut = cbIsAllOut;
    this.cbMatchDrawn = cbMatchDrawn;
    this.edtReason = edtReason;
    this.layoutSelectWhoOut = layoutSelectWhoOut;
    this.rbMatchDrawn = rbMatchDrawn;
    this.rbTeamAWin = rbTeamAWin;
    this.rbTeamBWin = rbTeamBWin;
    this.rgMatchDrawn = rgMatchDrawn;
    this.tvDesc = tvDesc;
    this.tvDrawnTitle = tvDrawnTitle;
    this.tvMessage1 = tvMessage1;
    this.tvMessage2 = tvMessage2;
    this.tvTitle = tvTitle;
    this.viewBatsman1 = viewBatsman1;
    this.viewBatsman2 = viewBatsman2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogEndMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDialogEndMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's own root. Attaching happens
    // below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.raw_dialog_end_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogEndMatchBinding bind(@NonNull View rootView) {
    int id;
    // Any break from this labeled block skips the return and falls through to the error path, with
    // id still holding the failed lookup.
    missingId: {
      id = R.id.btnNegative;
      Button btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      Button btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.cbIsAllOut;
      CheckBox cbIsAllOut = ViewBindings.findChildViewById(rootView, id);
      if (cbIsAllOut == null) {
        break missingId;
      }

      id = R.id.cbMatchDrawn;
      CheckBox cbMatchDrawn = ViewBindings.findChildViewById(rootView, id);
      if (cbMatchDrawn == null) {
        break missingId;
      }

      id = R.id.edtReason;
      EditText edtReason = ViewBindings.findChildViewById(rootView, id);
      if (edtReason == null) {
        break missingId;
      }

      id = R.id.layoutSelectWhoOut;
      LinearLayout layoutSelectWhoOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutSelectWhoOut == null) {
        break missingId;
      }

      id = R.id.rbMatchDrawn;
      RadioButton rbMatchDrawn = ViewBindings.findChildViewById(rootView, id);
      if (rbMatchDrawn == null) {
        break missingId;
      }

      id = R.id.rbTeamAWin;
      RadioButton rbTeamAWin = ViewBindings.findChildViewById(rootView, id);
      if (rbTeamAWin == null) {
        break missingId;
      }

      id = R.id.rbTeamBWin;
      RadioButton rbTeamBWin = ViewBindings.findChildViewById(rootView, id);
      if (rbTeamBWin == null) {
        break missingId;
      }

      id = R.id.rgMatchDrawn;
      RadioGroup rgMatchDrawn = ViewBindings.findChildViewById(rootView, id);
      if (rgMatchDrawn == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDrawnTitle;
      TextView tvDrawnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrawnTitle == null) {
        break missingId;
      }

      id = R.id.tvMessage1;
      TextView tvMessage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage1 == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBatsman1;
      // Kept as a plain View because it is passed on to the nested binding rather than stored
      // directly.
      View viewBatsman1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman1 == null) {
        break missingId;
      }
      // Built before viewBatsman2 is searched, so a missing viewBatsman2 still throws after this
      // nested binding was created, and that partial result is simply dropped.
      RawPlayerNameImageGrayBinding binding_viewBatsman1 = RawPlayerNameImageGrayBinding.bind(viewBatsman1);

      id = R.id.viewBatsman2;
      View viewBatsman2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBatsman2 == null) {
        break missingId;
      }
      RawPlayerNameImageGrayBinding binding_viewBatsman2 = RawPlayerNameImageGrayBinding.bind(viewBatsman2);
      // Arguments follow the constructor's parameter order, and the cast requires a LinearLayout
      // root.
      return new RawDialogEndMatchBinding((LinearLayout) rootView, btnNegative, btnPositive, cbIsAllOut, cbMatchDrawn, edtReason, layoutSelectWhoOut, rbMatchDrawn, rbTeamAWin, rbTeamBWin, rgMatchDrawn, tvDesc, tvDrawnTitle, tvMessage1, tvMessage2, tvTitle, binding_viewBatsman1, binding_viewBatsman2);
    }
    // Example: if edtReason is absent, the block breaks at that lookup with id equal to
    // R.id.edtReason, and the exception message ends with that id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
