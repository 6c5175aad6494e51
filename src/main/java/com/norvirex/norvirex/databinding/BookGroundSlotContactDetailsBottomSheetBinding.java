/*
 * Wraps book_ground_slot_contact_details_bottom_sheet in an object with final fields for its
 * team-name autocomplete, two contact fields and their three TextInputLayouts, a ball-type radio
 * group with three buttons, a ball-type row, two buttons and two texts. Callers inflate through
 * one of the inflate overloads or pass an existing root to bind. bind performs fifteen lookups in
 * a fixed order, breaking out of a labeled block at the first one that returns null. After the
 * block, the shared id names the failed view in a NullPointerException. A returned instance
 * therefore has every field set to a child of the root.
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
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of book_ground_slot_contact_details_bottom_sheet that its screen looks up.
 */
public final class BookGroundSlotContactDetailsBottomSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AutoCompleteTextView atTeamName;

  @NonNull
  public final RadioButton rbTennis;

  @NonNull
  public final RadioButton rbLeather;

  /**
   * A Material TextInputLayout from the Material components library, found under its own id; the
   * three TextInputLayout fields are separate views from the EditText fields.
   */
  @NonNull
  public final TextInputLayout ilTeamName;

  @NonNull
  public final TextInputLayout ilContactName;

  @NonNull
  public final TextInputLayout ilContactNumber;

  @NonNull
  public final EditText edtContactName;

  @NonNull
  public final EditText edtContactNumber;

  @NonNull
  public final RadioButton rbOther;

  @NonNull
  public final LinearLayout lnrBallType;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnGoBack;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvBallTypeNote;

  @NonNull
  public final RadioGroup radioGroupBallType;

  /**
   * Private, so instances come only from bind, which has already found every one of the fifteen
   * children.
   */
  private BookGroundSlotContactDetailsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull AutoCompleteTextView atTeamName, @NonNull RadioButton rbTennis, @NonNull RadioButton rbLeather, @NonNull TextInputLayout ilTeamName, @NonNull TextInputLayout ilContactName, @NonNull TextInputLayout ilContactNumber, @NonNull EditText edtContactName, @NonNull EditText edtContactNumber, @NonNull RadioButton rbOther, @NonNull LinearLayout lnrBallType, @NonNull Button btnNext, @NonNull Button btnGoBack, @NonNull TextView tvDescription, @NonNull TextView tvBallTypeNote, @NonNull RadioGroup radioGroupBallType) {
    this.rootView = rootView;
    this.atTeamName = atTeamName;
    this.rbTennis = rbTennis;
    this.rbLeather = rbLeather;
    this.ilTeamName = ilTeamName;
    this.ilContactName = ilContactName;
    this.ilContactNumber = ilContactNumber;
    this.edtContactName = edtContactName;
    this.edtContactNumber = edtContactNumber;
    this.rbOther = rbOther;
    this.lnrBallType = lnrBallType;
    this.btnNext = btnNext;
    this.btnGoBack = btnGoBack;
    this.tvDescription = tvDescription;
    this.tvBallTypeNote = tvBallTypeNote;
    this.radioGroupBallType = radioGroupBallType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookGroundSlotContactDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookGroundSlotContactDetailsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attachToRoot false so the layout root, not the parent, is returned, then attaches by
    // hand. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.book_ground_slot_contact_details_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookGroundSlotContactDetailsBottomSheetBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, once control leaves the block by a break, it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.atTeamName;
      // A view of a different class under this id throws ClassCastException at this assignment
      // instead of being treated as missing.
      AutoCompleteTextView atTeamName = ViewBindings.findChildViewById(rootView, id);
      if (atTeamName == null) {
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

      id = R.id.ilTeamName;
      TextInputLayout ilTeamName = ViewBindings.findChildViewById(rootView, id);
      if (ilTeamName == null) {
        break missingId;
      }

      id = R.id.ilContactName;
      TextInputLayout ilContactName = ViewBindings.findChildViewById(rootView, id);
      if (ilContactName == null) {
        break missingId;
      }

      id = R.id.ilContactNumber;
      TextInputLayout ilContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilContactNumber == null) {
        break missingId;
      }

      id = R.id.edtContactName;
      EditText edtContactName = ViewBindings.findChildViewById(rootView, id);
      if (edtContactName == null) {
        break missingId;
      }

      id = R.id.edtContactNumber;
      EditText edtContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtContactNumber == null) {
        break missingId;
      }

      id = R.id.rbOther;
      RadioButton rbOther = ViewBindings.findChildViewById(rootView, id);
      if (rbOther == null) {
        break missingId;
      }

      id = R.id.lnrBallType;
      LinearLayout lnrBallType = ViewBindings.findChildViewById(rootView, id);
      if (lnrBallType == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnGoBack;
      Button btnGoBack = ViewBindings.findChildViewById(rootView, id);
      if (btnGoBack == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvBallTypeNote;
      TextView tvBallTypeNote = ViewBindings.findChildViewById(rootView, id);
      if (tvBallTypeNote == null) {
        break missingId;
      }

      id = R.id.radioGroupBallType;
      // The last of the lookups, so a layout missing only this group still passes the fourteen
      // checks before it and fails here.
      RadioGroup radioGroupBallType = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBallType == null) {
        break missingId;
      }

      // Reached when all fifteen lookups succeeded. The root must be a LinearLayout, or this cast
      // throws ClassCastException.
      return new BookGroundSlotContactDetailsBottomSheetBinding((LinearLayout) rootView, atTeamName, rbTennis, rbLeather, ilTeamName, ilContactName, ilContactNumber, edtContactName, edtContactNumber, rbOther, lnrBallType, btnNext, btnGoBack, tvDescription, tvBallTypeNote, radioGroupBallType);
    }
    // Only the first missing view in lookup order is named. For example, if both ilContactName and
    // btnNext are absent, the first four lookups pass, the break comes at ilContactName, and the
    // message ends with package:id/ilContactName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
