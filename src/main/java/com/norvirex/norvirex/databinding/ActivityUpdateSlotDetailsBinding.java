/*
 * Holds typed references to the activity_update_slot_details tree: a LinearLayout root plus
 * twenty-nine child views, among them two RadioGroups, five RadioButtons, six EditTexts, two
 * SmartMaterialSpinners, two CardViews and two Buttons. inflate turns the layout into a view tree
 * and passes its root to bind. bind looks up every child by id, one at a time, and builds the
 * binding only when all are found. Fields are final and set once in the private constructor, so a
 * binding always points into one tree and none of its fields is null.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.chivorn.smartmaterialspinner.SmartMaterialSpinner;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_update_slot_details that its screen looks up.
 */
public final class ActivityUpdateSlotDetailsBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it, and every other field
   * was found somewhere beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up first in bind, so when several views are missing and this is one of them,
   * radioGroupSlotStatus is the id named in the exception.
   */
  @NonNull
  public final RadioGroup radioGroupSlotStatus;

  @NonNull
  public final LinearLayout lnrBookingDetails;

  @NonNull
  public final LinearLayout lnrBottom;

  /**
   * Declared and looked up before cardTeamATab; the order matters only for which id a failed bind
   * reports.
   */
  @NonNull
  public final CardView cardTeamBTab;

  @NonNull
  public final CardView cardTeamATab;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final EditText etContactNumberTeamA;

  @NonNull
  public final EditText etContactNumberTeamB;

  @NonNull
  public final TextView tvGroundName;

  @NonNull
  public final LinearLayout lnrTab;

  /**
   * Typed RadioButton despite its cb prefix, so code holding this field sees only RadioButton
   * methods.
   */
  @NonNull
  public final RadioButton cbBookFullSlot;

  @NonNull
  public final RadioButton cbBookHalfSlot;

  /**
   * rbTennis, rbLeather and rbOther are each found independently by id; bind does not check which
   * RadioGroup holds them.
   */
  @NonNull
  public final RadioButton rbTennis;

  @NonNull
  public final RadioButton rbLeather;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final RadioGroup radioGroupBallType;

  /**
   * The String type argument is not checked at runtime, since generics are erased; bind's lookup
   * only confirms the view is a SmartMaterialSpinner, so the element type rests on the code that
   * fills it.
   */
  @NonNull
  public final SmartMaterialSpinner<String> spinnerPaymentModeTeamA;

  @NonNull
  public final SmartMaterialSpinner<String> spinnerPaymentModeTeamB;

  @NonNull
  public final EditText etContactNameTeamA;

  @NonNull
  public final EditText etAmountReceivedTeamA;

  @NonNull
  public final EditText etContactNameTeamB;

  @NonNull
  public final EditText etAmountReceivedTeamB;

  @NonNull
  public final TextView tvSlotDetails;

  @NonNull
  public final LinearLayout lnrBallType;

  @NonNull
  public final TextView tvTeamATabTitle;

  @NonNull
  public final LinearLayout lnrTeamADetails;

  @NonNull
  public final TextView tvTeamBTabTitle;

  @NonNull
  public final LinearLayout lnrTeamBDetails;

  /**
   * Private and takes its views in the same order bind looks them up; bind is the only caller, so
   * no argument reaches here null.
   */
  private ActivityUpdateSlotDetailsBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroupSlotStatus, @NonNull LinearLayout lnrBookingDetails, @NonNull LinearLayout lnrBottom, @NonNull CardView cardTeamBTab, @NonNull CardView cardTeamATab, @NonNull Button btnDone, @NonNull Button btnGoBack, @NonNull EditText etContactNumberTeamA, @NonNull EditText etContactNumberTeamB, @NonNull TextView tvGroundName, @NonNull LinearLayout lnrTab, @NonNull RadioButton cbBookFullSlot, @NonNull RadioButton cbBookHalfSlot, @NonNull RadioButton rbTennis, @NonNull RadioButton rbLeather, @NonNull RadioButton rbOther, @NonNull RadioGroup radioGroupBallType, @NonNull SmartMaterialSpinner<String> spinnerPaymentModeTeamA, @NonNull SmartMaterialSpinner<String> spinnerPaymentModeTeamB, @NonNull EditText etContactNameTeamA, @NonNull EditText etAmountReceivedTeamA, @NonNull EditText etContactNameTeamB, @NonNull EditText etAmountReceivedTeamB, @NonNull TextView tvSlotDetails, @NonNull LinearLayout lnrBallType, @NonNull TextView tvTeamATabTitle, @NonNull LinearLayout lnrTeamADetails, @NonNull TextView tvTeamBTabTitle, @NonNull LinearLayout lnrTeamBDetails) {
    this.rootView = rootView;
    this.radioGroupSlotStatus = radioGroupSlotStatus;
    this.lnrBookingDetails = lnrBookingDetails;
    this.lnrBottom = lnrBottom;
    this.cardTeamBTab = cardTeamBTab;
    this.cardTeamATab = cardTeamATab;
    this.btnDone = btnDone;
    this.btnGoBack = btnGoBack;
    this.etContactNumberTeamA = etContactNumberTeamA;
    this.etContactNumberTeamB = etContactNumberTeamB;
    this.tvGroundName = tvGroundName;
    this.lnrTab = lnrTab;
    this.cbBookFullSlot = cbBookFullSlot;
    this.cbBookHalfSlot = cbBookHalfSlot;
    this.rbTennis = rbTennis;
    this.rbLeather = rbLeather;
    this.rbOther = rbOther;
    this.radioGroupBallType = radioGroupBallType;
    this.spinnerPaymentModeTeamA = spinnerPaymentModeTeamA;
    this.spinnerPaymentModeTeamB = spinnerPaymentModeTeamB;
    this.etContactNameTeamA = etContactNameTeamA;
    this.etAmountReceivedTeamA = etAmountReceivedTeamA;
    this.etContactNameTeamB = etContactNameTeamB;
    this.etAmountReceivedTeamB = etAmountReceivedTeamB;
    this.tvSlotDetails = tvSlotDetails;
    this.lnrBallType = lnrBallType;
    this.tvTeamATabTitle = tvTeamATabTitle;
    this.lnrTeamADetails = lnrTeamADetails;
    this.tvTeamBTabTitle = tvTeamBTabTitle;
    this.lnrTeamBDetails = lnrTeamBDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateSlotDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateSlotDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that inflation never adds the root itself; the optional
    // parent gives layout params, and attaching happens below only when requested, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_update_slot_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateSlotDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break, it is the id of the first view not
    // found, which the code after the block turns into a resource name.
    int id;
    // break missingId jumps past the return to the throw; the label and the later String local
    // named missingId live in separate Java namespaces, so they don't clash.
    missingId: {
      id = R.id.radioGroupSlotStatus;
      RadioGroup radioGroupSlotStatus = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSlotStatus == null) {
        break missingId;
      }

      id = R.id.lnrBookingDetails;
      LinearLayout lnrBookingDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookingDetails == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.cardTeamBTab;
      CardView cardTeamBTab = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamBTab == null) {
        break missingId;
      }

      id = R.id.cardTeamATab;
      CardView cardTeamATab = ViewBindings.findChildViewById(rootView, id);
      if (cardTeamATab == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.etContactNumberTeamA;
      EditText etContactNumberTeamA = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumberTeamA == null) {
        break missingId;
      }

      id = R.id.etContactNumberTeamB;
      EditText etContactNumberTeamB = ViewBindings.findChildViewById(rootView, id);
      if (etContactNumberTeamB == null) {
        break missingId;
      }

      id = R.id.tvGroundName;
      TextView tvGroundName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroundName == null) {
        break missingId;
      }

      id = R.id.lnrTab;
      LinearLayout lnrTab = ViewBindings.findChildViewById(rootView, id);
      if (lnrTab == null) {
        break missingId;
      }

      // A view under R.id.cbBookFullSlot that is not a RadioButton stops bind with
      // ClassCastException from the assignment, not with the missing-view error, because
      // findChildViewById's generic result is cast to the local's type.
      id = R.id.cbBookFullSlot;
      RadioButton cbBookFullSlot = ViewBindings.findChildViewById(rootView, id);
      if (cbBookFullSlot == null) {
        break missingId;
      }

      id = R.id.cbBookHalfSlot;
      RadioButton cbBookHalfSlot = ViewBindings.findChildViewById(rootView, id);
      if (cbBookHalfSlot == null) {
        break missingId;
      }

      id = R.id.rbTennis;
      RadioButton rbTennis = ViewBindings.findChildViewById(rootView, id);
      if (rbTennis == null) {
        break missingId;
      }

      id = R.id.rbLeather;
      RadioButton rbLeather = ViewBindings.findChildViewById(rootView, id);
      if (rbLeather == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.radioGroupBallType;
      RadioGroup radioGroupBallType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBallType == null) {
        break missingId;
      }

      // Assigning into SmartMaterialSpinner<String> checks only the raw class, so a spinner built
      // for any element type passes this lookup.
      id = R.id.spinnerPaymentModeTeamA;
      SmartMaterialSpinner<String> spinnerPaymentModeTeamA = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentModeTeamA == null) {
        break missingId;
      }

      id = R.id.spinnerPaymentModeTeamB;
      SmartMaterialSpinner<String> spinnerPaymentModeTeamB = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPaymentModeTeamB == null) {
        break missingId;
      }

      id = R.id.etContactNameTeamA;
      EditText etContactNameTeamA = ViewBindings.findChildViewById(rootView, id);
      if (etContactNameTeamA == null) {
        break missingId;
      }

      id = R.id.etAmountReceivedTeamA;
      EditText etAmountReceivedTeamA = ViewBindings.findChildViewById(rootView, id);
      if (etAmountReceivedTeamA == null) {
        break missingId;
      }

      id = R.id.etContactNameTeamB;
      EditText etContactNameTeamB = ViewBindings.findChildViewById(rootView, id);
      if (etContactNameTeamB == null) {
        break missingId;
      }

      id = R.id.etAmountReceivedTeamB;
      EditText etAmountReceivedTeamB = ViewBindings.findChildViewById(rootView, id);
      if (etAmountReceivedTeamB == null) {
        break missingId;
      }

      id = R.id.tvSlotDetails;
      TextView tvSlotDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSlotDetails == null) {
        break missingId;
      }

      id = R.id.lnrBallType;
      LinearLayout lnrBallType = ViewBindings.findChildViewById(rootView, id);
      if (lnrBallType == null) {
        break missingId;
      }

      id = R.id.tvTeamATabTitle;
      TextView tvTeamATabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamATabTitle == null) {
        break missingId;
      }

      id = R.id.lnrTeamADetails;
      LinearLayout lnrTeamADetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamADetails == null) {
        break missingId;
      }

      id = R.id.tvTeamBTabTitle;
      TextView tvTeamBTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamBTabTitle == null) {
        break missingId;
      }

      // The last of twenty-nine lookups; a layout missing only lnrTeamBDetails still runs all
      // twenty-eight earlier searches before failing here.
      id = R.id.lnrTeamBDetails;
      LinearLayout lnrTeamBDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrTeamBDetails == null) {
        break missingId;
      }

      // Arguments follow the constructor's order exactly; many share a type (six are EditText), so
      // swapping two still compiles but fills the wrong fields, and this call and the constructor
      // must change together when a view is added.
      return new ActivityUpdateSlotDetailsBinding((LinearLayout) rootView, radioGroupSlotStatus, lnrBookingDetails, lnrBottom, cardTeamBTab, cardTeamATab, btnDone, btnGoBack, etContactNumberTeamA, etContactNumberTeamB, tvGroundName, lnrTab, cbBookFullSlot, cbBookHalfSlot, rbTennis, rbLeather, rbOther, radioGroupBallType, spinnerPaymentModeTeamA, spinnerPaymentModeTeamB, etContactNameTeamA, etAmountReceivedTeamA, etContactNameTeamB, etAmountReceivedTeamB, tvSlotDetails, lnrBallType, tvTeamATabTitle, lnrTeamADetails, tvTeamBTabTitle, lnrTeamBDetails);
    }
    // getResourceName returns the full name in package:type/entry form, so for R.id.btnDone the
    // message ends in id/btnDone and names the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps bind's @NonNull result true for every caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
