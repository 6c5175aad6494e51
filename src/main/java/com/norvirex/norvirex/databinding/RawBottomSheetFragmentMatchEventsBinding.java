/*
 * Holds 25 child views of raw_bottom_sheet_fragment_match_events under a LinearLayout root: two
 * buttons, a text field, eleven CheckBox views and eleven RadioButton views. The CheckBox and
 * RadioButton views pair up by shared suffix, such as layRain with rbRain. Either inflate overload
 * ends in bind, which fetches each view in a fixed order and builds the binding only when all 25
 * are present. The constructor is public, so code that calls it directly skips those checks and
 * must supply every view itself.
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
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.norvirex.R;

public final class RawBottomSheetFragmentMatchEventsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edtDesc;

  /**
   * The eleven lay* fields are CheckBox views, each sharing its suffix with an rb* RadioButton
   * below. bind fetches every CheckBox before any RadioButton.
   */
  @NonNull
  public final CheckBox layChangeScorer;

  @NonNull
  public final CheckBox layDrink;

  @NonNull
  public final CheckBox layFacingProblem;

  @NonNull
  public final CheckBox layLunch;

  @NonNull
  public final CheckBox layOther;

  @NonNull
  public final CheckBox layRain;

  @NonNull
  public final CheckBox layScoringMistake;

  @NonNull
  public final CheckBox layStump;

  @NonNull
  public final CheckBox layTea;

  @NonNull
  public final CheckBox layTesting;

  @NonNull
  public final CheckBox layTimeOut;

  /**
   * These are the RadioButton counterparts of the lay* boxes, in the same suffix order.
   */
  @NonNull
  public final RadioButton rbChangeScorer;

  @NonNull
  public final RadioButton rbDrink;

  @NonNull
  public final RadioButton rbFacingProblem;

  @NonNull
  public final RadioButton rbLunch;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioButton rbRain;

  @NonNull
  public final RadioButton rbScoringMistake;

  @NonNull
  public final RadioButton rbStump;

  @NonNull
  public final RadioButton rbTea;

  @NonNull
  public final RadioButton rbTesting;

  @NonNull
  public final RadioButton rbTimeOut;

  /**
   * Takes the root plus 25 views in exactly the order bind passes them. Many arguments share a
   * type, so swapping two CheckBox or two RadioButton arguments still compiles and stores views
   * under the wrong fields.
   */
  public RawBottomSheetFragmentMatchEventsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText edtDesc, @NonNull CheckBox layChangeScorer, @NonNull CheckBox layDrink, @NonNull CheckBox layFacingProblem, @NonNull CheckBox layLunch, @NonNull CheckBox layOther, @NonNull CheckBox layRain, @NonNull CheckBox layScoringMistake, @NonNull CheckBox layStump, @NonNull CheckBox layTea, @NonNull CheckBox layTesting, @NonNull CheckBox layTimeOut, @NonNull RadioButton rbChangeScorer, @NonNull RadioButton rbDrink, @NonNull RadioButton rbFacingProblem, @NonNull RadioButton rbLunch, @NonNull RadioButton rbOther, @NonNull RadioButton rbRain, @NonNull RadioButton rbScoringMistake, @NonNull RadioButton rbStump, @NonNull RadioButton rbTea, @NonNull RadioButton rbTesting, @NonNull RadioButton rbTimeOut) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.edtDesc = edtDesc;
    this.layChangeScorer = layChangeScorer;
    this.layDrink = layDrink;
    this.layFacingProblem = layFacingProblem;
    this.layLunch = layLunch;
    this.layOther = layOther;
    this.layRain = layRain;
    this.layScoringMistake = layScoringMistake;
    this.layStump = layStump;
    this.layTea = layTea;
    this.layTesting = layTesting;
    this.layTimeOut = layTimeOut;
    this.rbChangeScorer = rbChangeScorer;
    this.rbDrink = rbDrink;
    this.rbFacingProblem = rbFacingProblem;
    this.rbLunch = rbLunch;
    this.rbOther = rbOther;
    this.rbRain = rbRain;
    this.rbScoringMistake = rbScoringMistake;
    this.rbStump = rbStump;
    this.rbTea = rbTea;
    this.rbTesting = rbTesting;
    this.rbTimeOut = rbTimeOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawBottomSheetFragmentMatchEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawBottomSheetFragmentMatchEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so parent only supplies layout params. If attachToParent is true
    // and parent is null, the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.raw_bottom_sheet_fragment_match_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawBottomSheetFragmentMatchEventsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the code after it can read the id of the lookup
    // that failed.
    int id;
    // Lookups run in field order, and the first null breaks out of the block. Only the first
    // missing view is reported even when several are absent. For example, with layRain and rbTea
    // both missing, the message names layRain.
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment. That happens instead of the missing-view message.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edtDesc;
      EditText edtDesc = ViewBindings.findChildViewById(rootView, id);
      if (edtDesc == null) {
        break missingId;
      }

      // From here through layTimeOut, each lookup fetches a CheckBox. All eleven must exist before
      // any RadioButton is tried.
      id = R.id.layChangeScorer;
      CheckBox layChangeScorer = ViewBindings.findChildViewById(rootView, id);
      if (layChangeScorer == null) {
        break missingId;
      }

      id = R.id.layDrink;
      CheckBox layDrink = ViewBindings.findChildViewById(rootView, id);
      if (layDrink == null) {
        break missingId;
      }

      id = R.id.layFacingProblem;
      CheckBox layFacingProblem = ViewBindings.findChildViewById(rootView, id);
      if (layFacingProblem == null) {
        break missingId;
      }

      id = R.id.layLunch;
      CheckBox layLunch = ViewBindings.findChildViewById(rootView, id);
      if (layLunch == null) {
        break missingId;
      }

      id = R.id.layOther;
      CheckBox layOther = ViewBindings.findChildViewById(rootView, id);
      if (layOther == null) {
        break missingId;
      }

      id = R.id.layRain;
      CheckBox layRain = ViewBindings.findChildViewById(rootView, id);
      if (layRain == null) {
        break missingId;
      }

      id = R.id.layScoringMistake;
      CheckBox layScoringMistake = ViewBindings.findChildViewById(rootView, id);
      if (layScoringMistake == null) {
        break missingId;
      }

      id = R.id.layStump;
      CheckBox layStump = ViewBindings.findChildViewById(rootView, id);
      if (layStump == null) {
        break missingId;
      }

      id = R.id.layTea;
      CheckBox layTea = ViewBindings.findChildViewById(rootView, id);
      if (layTea == null) {
        break missingId;
      }

      id = R.id.layTesting;
      CheckBox layTesting = ViewBindings.findChildViewById(rootView, id);
      if (layTesting == null) {
        break missingId;
      }

      id = R.id.layTimeOut;
      CheckBox layTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (layTimeOut == null) {
        break missingId;
      }

      // RadioButton lookups start here and run in the same suffix order as the CheckBox lookups.
      id = R.id.rbChangeScorer;
      RadioButton rbChangeScorer = ViewBindings.findChildViewById(rootView, id);
      if (rbChangeScorer == null) {
        break missingId;
      }

      id = R.id.rbDrink;
      RadioButton rbDrink = ViewBindings.findChildViewById(rootView, id);
      if (rbDrink == null) {
        break missingId;
      }

      id = R.id.rbFacingProblem;
      RadioButton rbFacingProblem = ViewBindings.findChildViewById(rootView, id);
      if (rbFacingProblem == null) {
        break missingId;
      }

      id = R.id.rbLunch;
      RadioButton rbLunch = ViewBindings.findChildViewById(rootView, id);
      if (rbLunch == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.rbRain;
      RadioButton rbRain = ViewBindings.findChildViewById(rootView, id);
      if (rbRain == null) {
        break missingId;
      }

      id = R.id.rbScoringMistake;
      RadioButton rbScoringMistake = ViewBindings.findChildViewById(rootView, id);
      if (rbScoringMistake == null) {
        break missingId;
      }

      id = R.id.rbStump;
      RadioButton rbStump = ViewBindings.findChildViewById(rootView, id);
      if (rbStump == null) {
        break missingId;
      }

      id = R.id.rbTea;
      RadioButton rbTea = ViewBindings.findChildViewById(rootView, id);
      if (rbTea == null) {
        break missingId;
      }

      id = R.id.rbTesting;
      RadioButton rbTesting = ViewBindings.findChildViewById(rootView, id);
      if (rbTesting == null) {
        break missingId;
      }

      id = R.id.rbTimeOut;
      RadioButton rbTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (rbTimeOut == null) {
        break missingId;
      }
      // Reached only after all 25 lookups succeed. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RawBottomSheetFragmentMatchEventsBinding((LinearLayout) rootView, btnCancel, btnDone, edtDesc, layChangeScorer, layDrink, layFacingProblem, layLunch, layOther, layRain, layScoringMistake, layStump, layTea, layTesting, layTimeOut, rbChangeScorer, rbDrink, rbFacingProblem, rbLunch, rbOther, rbRain, rbScoringMistake, rbStump, rbTea, rbTesting, rbTimeOut);
    }
    // getResourceName turns the numeric id left by the failed lookup into a name of the form
    // package:id/entry for the message. It throws Resources.NotFoundException if the id has no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a resource error, so a caller
    // that wants to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
