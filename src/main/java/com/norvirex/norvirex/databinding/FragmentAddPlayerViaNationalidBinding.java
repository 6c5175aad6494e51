/*
 * Binds fragment_add_player_via_nationalid, a LinearLayout root with twenty-eight required
 * children. These are seven EditTexts, six TextInputLayouts, five RadioButtons, two RadioGroups,
 * four LinearLayout sections, a profile picture, a title, a note and an Add button. inflate
 * creates the tree and hands it to bind, which resolves each child by id in a fixed order and
 * constructs the binding only when all are present. The labeled block lets every failed lookup
 * jump to one shared error path that reports the id it could not find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of fragment_add_player_via_nationalid, looked up once in bind. After bind returns, every
 * field is non-null.
 */
public final class FragmentAddPlayerViaNationalidBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind fills it by casting the root it is given to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final EditText edtCountryCode;

  @NonNull
  public final EditText edtMobileNumber;

  @NonNull
  public final EditText edtUniqueId;

  @NonNull
  public final EditText etAssociationId;

  @NonNull
  public final EditText etNationalId;

  @NonNull
  public final EditText etSchoolId;

  @NonNull
  public final EditText etSearchName;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final CircleImageView imgVPlayerProfilePicture;

  @NonNull
  public final LinearLayout layoutAddNewplayer;

  @NonNull
  public final LinearLayout layoutNationalId;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llUniqueId;

  @NonNull
  public final RadioButton rbAssociationId;

  @NonNull
  public final RadioButton rbMobile;

  @NonNull
  public final RadioButton rbNationalId;

  @NonNull
  public final RadioButton rbPlayerId;

  @NonNull
  public final RadioButton rbSchoolId;

  @NonNull
  public final RadioGroup rgAddViaId;

  @NonNull
  public final RadioGroup rgAddViaUniqueId;

  @NonNull
  public final TextInputLayout tilAssociationId;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilNationalId;

  @NonNull
  public final TextInputLayout tilSchoolId;

  @NonNull
  public final TextInputLayout tilUniqueId;

  @NonNull
  public final TextView tvAddPlayerTitle;

  @NonNull
  public final TextView tvWeWillSendSms;

  /**
   * Parameters are positional and repeat types heavily: seven EditTexts, six TextInputLayouts,
   * five RadioButtons and two RadioGroups. A reordering still compiles yet binds fields to the
   * wrong views, so the order here, in the field list and in the call at the end of bind must stay
   * identical.
   */
  public FragmentAddPlayerViaNationalidBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdd, @NonNull EditText edtCountryCode, @NonNull EditText edtMobileNumber, @NonNull EditText edtUniqueId, @NonNull EditText etAssociationId, @NonNull EditText etNationalId, @NonNull EditText etSchoolId, @NonNull EditText etSearchName, @NonNull TextInputLayout ilName, @NonNull CircleImageView imgVPlayerProfilePicture, @NonNull LinearLayout layoutAddNewplayer, @NonNull LinearLayout layoutNationalId, @NonNull LinearLayout llNumber, @NonNull LinearLayout llUniqueId, @NonNull RadioButton rbAssociationId, @NonNull RadioButton rbMobile, @NonNull RadioButton rbNationalId, @NonNull RadioButton rbPlayerId, @NonNull RadioButton rbSchoolId, @NonNull RadioGroup rgAddViaId, @NonNull RadioGroup rgAddViaUniqueId, @NonNull TextInputLayout tilAssociationId, @NonNull TextInputLayout tilMobile, @NonNull TextInputLayout tilNationalId, @NonNull TextInputLayout tilSchoolId, @NonNull TextInputLayout tilUniqueId, @NonNull TextView tvAddPlayerTitle, @NonNull TextView tvWeWillSendSms) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.edtCountryCode = edtCountryCode;
    this.edtMobileNumber = edtMobileNumber;
    this.edtUniqueId = edtUniqueId;
    this.etAssociationId = etAssociationId;
    this.etNationalId = etNationalId;
    this.etSchoolId = etSchoolId;
    this.etSearchName = etSearchName;
    this.ilName = ilName;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.layoutAddNewplayer = layoutAddNewplayer;
    this.layoutNationalId = layoutNationalId;
    this.llNumber = llNumber;
    this.llUniqueId = llUniqueId;
    this.rbAssociationId = rbAssociationId;
    this.rbMobile = rbMobile;
    this.rbNationalId = rbNationalId;
    this.rbPlayerId = rbPlayerId;
    this.rbSchoolId = rbSchoolId;
    this.rgAddViaId = rgAddViaId;
    this.rgAddViaUniqueId = rgAddViaUniqueId;
    this.tilAssociationId = tilAssociationId;
    this.tilMobile = tilMobile;
    this.tilNationalId = tilNationalId;
    this.tilSchoolId = tilSchoolId;
    this.tilUniqueId = tilUniqueId;
    this.tvAddPlayerTitle = tvAddPlayerTitle;
    this.tvWeWillSendSms = tvWeWillSendSms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPlayerViaNationalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPlayerViaNationalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for the root's layout params. The false attachToRoot leaves attaching to
    // the flag below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_player_via_nationalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPlayerViaNationalidBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block and the shared id variable let twenty-eight separate null checks reach one
    // throw. Returning from inside the block is the only exit that skips it.
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are missing, the
      // error reports the alphabetically first one.
      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Each assignment casts the found view to its declared type, here the EditText from
      // com.norvirex.android.view. A platform EditText with this id would throw ClassCastException
      // rather than reach the null check.
      id = R.id.edtCountryCode;
      EditText edtCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (edtCountryCode == null) {
        break missingId;
      }

      id = R.id.edtMobileNumber;
      EditText edtMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtMobileNumber == null) {
        break missingId;
      }

      id = R.id.edtUniqueId;
      EditText edtUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (edtUniqueId == null) {
        break missingId;
      }

      id = R.id.etAssociationId;
      EditText etAssociationId = ViewBindings.findChildViewById(rootView, id);
      if (etAssociationId == null) {
        break missingId;
      }

      id = R.id.etNationalId;
      EditText etNationalId = ViewBindings.findChildViewById(rootView, id);
      if (etNationalId == null) {
        break missingId;
      }

      id = R.id.etSchoolId;
      EditText etSchoolId = ViewBindings.findChildViewById(rootView, id);
      if (etSchoolId == null) {
        break missingId;
      }

      id = R.id.etSearchName;
      EditText etSearchName = ViewBindings.findChildViewById(rootView, id);
      if (etSearchName == null) {
        break missingId;
      }

      // ilName is a TextInputLayout even though its prefix differs from the til fields; the cast
      // checks the type, not the name.
      id = R.id.ilName;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      // CircleImageView comes from com.norvirex.android.view, and the profile picture view in the
      // layout must be that class or a subclass.
      id = R.id.imgVPlayerProfilePicture;
      CircleImageView imgVPlayerProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVPlayerProfilePicture == null) {
        break missingId;
      }

      id = R.id.layoutAddNewplayer;
      LinearLayout layoutAddNewplayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewplayer == null) {
        break missingId;
      }

      id = R.id.layoutNationalId;
      LinearLayout layoutNationalId = ViewBindings.findChildViewById(rootView, id);
      if (layoutNationalId == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.llUniqueId;
      LinearLayout llUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (llUniqueId == null) {
        break missingId;
      }

      // The RadioButton and RadioGroup lookups use the platform android.widget types, unlike the
      // text widgets above, which use the com.norvirex.android.view classes.
      id = R.id.rbAssociationId;
      RadioButton rbAssociationId = ViewBindings.findChildViewById(rootView, id);
      if (rbAssociationId == null) {
        break missingId;
      }

      id = R.id.rbMobile;
      RadioButton rbMobile = ViewBindings.findChildViewById(rootView, id);
      if (rbMobile == null) {
        break missingId;
      }

      id = R.id.rbNationalId;
      RadioButton rbNationalId = ViewBindings.findChildViewById(rootView, id);
      if (rbNationalId == null) {
        break missingId;
      }

      id = R.id.rbPlayerId;
      RadioButton rbPlayerId = ViewBindings.findChildViewById(rootView, id);
      if (rbPlayerId == null) {
        break missingId;
      }

      id = R.id.rbSchoolId;
      RadioButton rbSchoolId = ViewBindings.findChildViewById(rootView, id);
      if (rbSchoolId == null) {
        break missingId;
      }

      id = R.id.rgAddViaId;
      RadioGroup rgAddViaId = ViewBindings.findChildViewById(rootView, id);
      if (rgAddViaId == null) {
        break missingId;
      }

      id = R.id.rgAddViaUniqueId;
      RadioGroup rgAddViaUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (rgAddViaUniqueId == null) {
        break missingId;
      }

      // Five til lookups follow in a row. If, say, only tilMobile is missing, tilAssociationId
      // passes, id is left at R.id.tilMobile, and the three later til checks never run.
      id = R.id.tilAssociationId;
      TextInputLayout tilAssociationId = ViewBindings.findChildViewById(rootView, id);
      if (tilAssociationId == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilNationalId;
      TextInputLayout tilNationalId = ViewBindings.findChildViewById(rootView, id);
      if (tilNationalId == null) {
        break missingId;
      }

      id = R.id.tilSchoolId;
      TextInputLayout tilSchoolId = ViewBindings.findChildViewById(rootView, id);
      if (tilSchoolId == null) {
        break missingId;
      }

      id = R.id.tilUniqueId;
      TextInputLayout tilUniqueId = ViewBindings.findChildViewById(rootView, id);
      if (tilUniqueId == null) {
        break missingId;
      }

      id = R.id.tvAddPlayerTitle;
      TextView tvAddPlayerTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPlayerTitle == null) {
        break missingId;
      }

      id = R.id.tvWeWillSendSms;
      TextView tvWeWillSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvWeWillSendSms == null) {
        break missingId;
      }

      // Reached only after all twenty-eight lookups pass. The LinearLayout cast on the root is the
      // one check not covered by the null tests, and it throws ClassCastException for a root of
      // another type.
      return new FragmentAddPlayerViaNationalidBinding((LinearLayout) rootView, btnAdd, edtCountryCode, edtMobileNumber, edtUniqueId, etAssociationId, etNationalId, etSchoolId, etSearchName, ilName, imgVPlayerProfilePicture, layoutAddNewplayer, layoutNationalId, llNumber, llUniqueId, rbAssociationId, rbMobile, rbNationalId, rbPlayerId, rbSchoolId, rgAddViaId, rgAddViaUniqueId, tilAssociationId, tilMobile, tilNationalId, tilSchoolId, tilUniqueId, tvAddPlayerTitle, tvWeWillSendSms);
    }
    // getResourceName turns the stored int id into a name of the form package:type/entry, so the
    // message names the exact view from the layout rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
