/*
 * Binds raw_my_profile_info, a LinearLayout root holding a profile form: text fields, a location
 * auto-complete box, a profile picture and its container, gender radio buttons, three spinners,
 * change links, a PIN row, an update button and a NestedScrollView. Both inflate overloads route
 * through bind. bind checks twenty-one ids one after another, in alphabetical order of their
 * names, and throws a NullPointerException naming the first one absent. Only when every lookup
 * succeeds is the root cast and the binding built.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_my_profile_info. */
public final class RawMyProfileInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText edtEmail;

  /**
   * An android.widget.AutoCompleteTextView, not the app's EditText class used by the other edt
   * fields, so code reading the location works with that type.
   */
  @NonNull
  public final AutoCompleteTextView edtLocation;

  @NonNull
  public final EditText edtMobile;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPin;

  @NonNull
  public final ImageView imgVPlayerProfilePicture;

  @NonNull
  public final ImageView ivClear;

  /**
   * A child found by id like the rest, not the root; rootView stays the LinearLayout passed to
   * bind.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * The three gender radio buttons are separate required fields; bind checks radioFemale,
   * radioMale and radioNotToSay in that order.
   */
  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioNotToSay;

  @NonNull
  public final RelativeLayout rltProfilePhoto;

  @NonNull
  public final RelativeLayout rtlPin;

  @NonNull
  public final Spinner spinBatingStyle;

  @NonNull
  public final Spinner spinBowlingStyle;

  @NonNull
  public final Spinner spinPlayingRole;

  @NonNull
  public final TextView tvChangeEmail;

  @NonNull
  public final TextView tvChangeMobile;

  @NonNull
  public final TextView tvChangePin;

  /**
   * Typed as the app's EditText despite its tv prefix, so the view under tvDOB must be an
   * EditText.
   */
  @NonNull
  public final EditText tvDOB;

  /**
   * Parameter order matches the order of the lookups in bind; many parameters share a type, so
   * swapping two of the same type would still compile and would bind views to the wrong fields.
   */
  public RawMyProfileInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate, @NonNull EditText edtEmail, @NonNull AutoCompleteTextView edtLocation, @NonNull EditText edtMobile, @NonNull EditText edtName, @NonNull EditText edtPin, @NonNull ImageView imgVPlayerProfilePicture, @NonNull ImageView ivClear, @NonNull NestedScrollView nestedScrollView, @NonNull RadioButton radioFemale, @NonNull RadioButton radioMale, @NonNull RadioButton radioNotToSay, @NonNull RelativeLayout rltProfilePhoto, @NonNull RelativeLayout rtlPin, @NonNull Spinner spinBatingStyle, @NonNull Spinner spinBowlingStyle, @NonNull Spinner spinPlayingRole, @NonNull TextView tvChangeEmail, @NonNull TextView tvChangeMobile, @NonNull TextView tvChangePin, @NonNull EditText tvDOB) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.edtEmail = edtEmail;
    this.edtLocation = edtLocation;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.edtPin = edtPin;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.ivClear = ivClear;
    this.nestedScrollView = nestedScrollView;
    this.radioFemale = radioFemale;
    this.radioMale = radioMale;
    this.radioNotToSay = radioNotToSay;
    this.rltProfilePhoto = rltProfilePhoto;
    this.rtlPin = rtlPin;
    this.spinBatingStyle = spinBatingStyle;
    this.spinBowlingStyle = spinBowlingStyle;
    this.spinPlayingRole = spinPlayingRole;
    this.tvChangeEmail = tvChangeEmail;
    this.tvChangeMobile = tvChangeMobile;
    this.tvChangePin = tvChangePin;
    this.tvDOB = tvDOB;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawMyProfileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawMyProfileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so the root takes the parent's layout parameters;
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.raw_my_profile_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawMyProfileInfoBinding bind(@NonNull View rootView) {
    // Updated before each lookup so a break leaves it on the id that was not found; with
    // twenty-one lookups, only the first absent one is ever reported.
    int id;
    missingId: {
      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtLocation;
      AutoCompleteTextView edtLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtPin;
      EditText edtPin = ViewBindings.findChildViewById(rootView, id);
      if (edtPin == null) {
        break missingId;
      }

      id = R.id.imgVPlayerProfilePicture;
      ImageView imgVPlayerProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVPlayerProfilePicture == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      // Looked up under the root like any other child, so a layout without a NestedScrollView
      // carrying this id fails here even though the root is a scrollable container's ancestor or
      // not.
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.radioNotToSay;
      RadioButton radioNotToSay = ViewBindings.findChildViewById(rootView, id);
      if (radioNotToSay == null) {
        break missingId;
      }

      id = R.id.rltProfilePhoto;
      RelativeLayout rltProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rltProfilePhoto == null) {
        break missingId;
      }

      id = R.id.rtlPin;
      RelativeLayout rtlPin = ViewBindings.findChildViewById(rootView, id);
      if (rtlPin == null) {
        break missingId;
      }

      // Three spinners are checked back to back; the id name spinBatingStyle is used as it stands
      // and must match the name declared in the layout.
      id = R.id.spinBatingStyle;
      Spinner spinBatingStyle = ViewBindings.findChildViewById(rootView, id);
      if (spinBatingStyle == null) {
        break missingId;
      }

      id = R.id.spinBowlingStyle;
      Spinner spinBowlingStyle = ViewBindings.findChildViewById(rootView, id);
      if (spinBowlingStyle == null) {
        break missingId;
      }

      id = R.id.spinPlayingRole;
      Spinner spinPlayingRole = ViewBindings.findChildViewById(rootView, id);
      if (spinPlayingRole == null) {
        break missingId;
      }

      id = R.id.tvChangeEmail;
      TextView tvChangeEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeEmail == null) {
        break missingId;
      }

      id = R.id.tvChangeMobile;
      TextView tvChangeMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeMobile == null) {
        break missingId;
      }

      id = R.id.tvChangePin;
      TextView tvChangePin = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePin == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      // Assigned to EditText, so a view of another class under this id throws ClassCastException
      // here even though the id is found.
      EditText tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; the root cast happens only after all twenty-one
      // views were found.
      return new RawMyProfileInfoBinding((LinearLayout) rootView, btnUpdate, edtEmail, edtLocation, edtMobile, edtName, edtPin, imgVPlayerProfilePicture, ivClear, nestedScrollView, radioFemale, radioMale, radioNotToSay, rltProfilePhoto, rtlPin, spinBatingStyle, spinBowlingStyle, spinPlayingRole, tvChangeEmail, tvChangeMobile, tvChangePin, tvDOB);
    }
    // Reached only through a break, with id naming the first missing view; getResourceName expands
    // it to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
