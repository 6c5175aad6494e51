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

public final class RawBottomSheetFragmentMatchEventsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final LinearLayout layChangeScorer;

  @NonNull
  public final LinearLayout layDrink;

  @NonNull
  public final LinearLayout layFacingProblem;

  @NonNull
  public final LinearLayout layLunch;

  @NonNull
  public final LinearLayout layOther;

  @NonNull
  public final LinearLayout layRain;

  @NonNull
  public final LinearLayout layScoringMistake;

  @NonNull
  public final LinearLayout layStump;

  @NonNull
  public final LinearLayout layTea;

  @NonNull
  public final LinearLayout layTesting;

  @NonNull
  public final LinearLayout layTimeOut;

  public RawBottomSheetFragmentMatchEventsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText edtDesc, @NonNull LinearLayout layChangeScorer, @NonNull LinearLayout layDrink, @NonNull LinearLayout layFacingProblem, @NonNull LinearLayout layLunch, @NonNull LinearLayout layOther, @NonNull LinearLayout layRain, @NonNull LinearLayout layScoringMistake, @NonNull LinearLayout layStump, @NonNull LinearLayout layTea, @NonNull LinearLayout layTesting, @NonNull LinearLayout layTimeOut) {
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
    View root = inflater.inflate(R.layout.raw_bottom_sheet_fragment_match_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawBottomSheetFragmentMatchEventsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCancel;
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

      id = R.id.layChangeScorer;
      LinearLayout layChangeScorer = ViewBindings.findChildViewById(rootView, id);
      if (layChangeScorer == null) {
        break missingId;
      }

      id = R.id.layDrink;
      LinearLayout layDrink = ViewBindings.findChildViewById(rootView, id);
      if (layDrink == null) {
        break missingId;
      }

      id = R.id.layFacingProblem;
      LinearLayout layFacingProblem = ViewBindings.findChildViewById(rootView, id);
      if (layFacingProblem == null) {
        break missingId;
      }

      id = R.id.layLunch;
      LinearLayout layLunch = ViewBindings.findChildViewById(rootView, id);
      if (layLunch == null) {
        break missingId;
      }

      id = R.id.layOther;
      LinearLayout layOther = ViewBindings.findChildViewById(rootView, id);
      if (layOther == null) {
        break missingId;
      }

      id = R.id.layRain;
      LinearLayout layRain = ViewBindings.findChildViewById(rootView, id);
      if (layRain == null) {
        break missingId;
      }

      id = R.id.layScoringMistake;
      LinearLayout layScoringMistake = ViewBindings.findChildViewById(rootView, id);
      if (layScoringMistake == null) {
        break missingId;
      }

      id = R.id.layStump;
      LinearLayout layStump = ViewBindings.findChildViewById(rootView, id);
      if (layStump == null) {
        break missingId;
      }

      id = R.id.layTea;
      LinearLayout layTea = ViewBindings.findChildViewById(rootView, id);
      if (layTea == null) {
        break missingId;
      }

      id = R.id.layTesting;
      LinearLayout layTesting = ViewBindings.findChildViewById(rootView, id);
      if (layTesting == null) {
        break missingId;
      }

      id = R.id.layTimeOut;
      LinearLayout layTimeOut = ViewBindings.findChildViewById(rootView, id);
      if (layTimeOut == null) {
        break missingId;
      }
      return new RawBottomSheetFragmentMatchEventsBinding((LinearLayout) rootView, btnCancel, btnDone, edtDesc, layChangeScorer, layDrink, layFacingProblem, layLunch, layOther, layRain, layScoringMistake, layStump, layTea, layTesting, layTimeOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
