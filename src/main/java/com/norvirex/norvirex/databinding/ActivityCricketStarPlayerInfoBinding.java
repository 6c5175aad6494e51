/*
 * Collects the views of the activity_cricket_star_player_info layout, a LinearLayout root holding
 * a profile form. The form has text inputs, role and gender radio buttons, a profile photo, state
 * and city spinners, two check boxes and an update button. inflate inflates the layout and calls
 * bind. bind looks up twenty-seven children by id in constructor order and throws a
 * NullPointerException naming the first absent id. The private constructor only stores the found
 * views, so every field of a built binding is non-null.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_cricket_star_player_info that its screen looks up.
 */
public final class ActivityCricketStarPlayerInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The text inputs use com.norvirex.android.view.EditText, so bind requires the views under these
   * ids to be of that class.
   */
  @NonNull
  public final EditText edtMobile;

  /**
   * Each of the four role radio buttons gets its own field. This class does nothing to group them
   * or to keep only one of them checked.
   */
  @NonNull
  public final RadioButton radioBatter;

  @NonNull
  public final RadioButton radioBowler;

  @NonNull
  public final RadioButton radioAllRounder;

  @NonNull
  public final RadioButton radioWicketKeeper;

  @NonNull
  public final RelativeLayout rltProfilePhoto;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtEmail;

  /**
   * tvDOB is declared with the fully qualified android.widget.TextView because the imported
   * TextView is the com.norvirex.android.view class. Only this field uses the platform type.
   */
  @NonNull
  public final android.widget.TextView tvDOB;

  /**
   * The three gender radio buttons are also kept as separate fields, and any grouping between them
   * is left to the layout and the screen code.
   */
  @NonNull
  public final RadioButton radioMale;

  @NonNull
  public final RadioButton radioFemale;

  @NonNull
  public final RadioButton radioNotToSay;

  @NonNull
  public final ImageView imgVPlayerProfilePicture;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final RelativeLayout rtlMobile;

  @NonNull
  public final RelativeLayout rtlEmail;

  /**
   * tilDOB wraps the date-of-birth input as a Material TextInputLayout and is required separately
   * from tvDOB.
   */
  @NonNull
  public final TextInputLayout tilDOB;

  @NonNull
  public final LinearLayout layState;

  @NonNull
  public final LinearLayout layCity;

  @NonNull
  public final CheckBox cbTerms;

  @NonNull
  public final LinearLayout lnrTerms;

  @NonNull
  public final TextView tvTermOfService;

  /**
   * Both spinners are plain android.widget.Spinner views. This binding holds no adapter for either
   * of them.
   */
  @NonNull
  public final Spinner spinnerState;

  @NonNull
  public final Spinner spinnerCity;

  @NonNull
  public final Button btnUpdate;

  /**
   * The scroll view is a required child found by id, not the root, which stays the LinearLayout.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final CheckBox cbWhatsappUpdate;

  /**
   * The constructor is private, so instances come only from bind. Its argument order must match
   * the order of the lookups and the final constructor call in bind.
   */
  private ActivityCricketStarPlayerInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText edtMobile, @NonNull RadioButton radioBatter, @NonNull RadioButton radioBowler, @NonNull RadioButton radioAllRounder, @NonNull RadioButton radioWicketKeeper, @NonNull RelativeLayout rltProfilePhoto, @NonNull EditText edtName, @NonNull EditText edtEmail, @NonNull android.widget.TextView tvDOB, @NonNull RadioButton radioMale, @NonNull RadioButton radioFemale, @NonNull RadioButton radioNotToSay, @NonNull ImageView imgVPlayerProfilePicture, @NonNull AppCompatImageView ivClear, @NonNull RelativeLayout rtlMobile, @NonNull RelativeLayout rtlEmail, @NonNull TextInputLayout tilDOB, @NonNull LinearLayout layState, @NonNull LinearLayout layCity, @NonNull CheckBox cbTerms, @NonNull LinearLayout lnrTerms, @NonNull TextView tvTermOfService, @NonNull Spinner spinnerState, @NonNull Spinner spinnerCity, @NonNull Button btnUpdate, @NonNull NestedScrollView nestedScrollView, @NonNull CheckBox cbWhatsappUpdate) {
    this.rootView = rootView;
    this.edtMobile = edtMobile;
    this.radioBatter = radioBatter;
    this.radioBowler = radioBowler;
    this.radioAllRounder = radioAllRounder;
    this.radioWicketKeeper = radioWicketKeeper;
    this.rltProfilePhoto = rltProfilePhoto;
    this.edtName = edtName;
    this.edtEmail = edtEmail;
    this.tvDOB = tvDOB;
    this.radioMale = radioMale;
    this.radioFemale = radioFemale;
    this.radioNotToSay = radioNotToSay;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.ivClear = ivClear;
    this.rtlMobile = rtlMobile;
    this.rtlEmail = rtlEmail;
    this.tilDOB = tilDOB;
    this.layState = layState;
    this.layCity = layCity;
    this.cbTerms = cbTerms;
    this.lnrTerms = lnrTerms;
    this.tvTermOfService = tvTermOfService;
    this.spinnerState = spinnerState;
    this.spinnerCity = spinnerCity;
    this.btnUpdate = btnUpdate;
    this.nestedScrollView = nestedScrollView;
    this.cbWhatsappUpdate = cbWhatsappUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCricketStarPlayerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching, so the returned binding's root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCricketStarPlayerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false so that bind receives the LinearLayout root.
    // It is added to parent only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_cricket_star_player_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCricketStarPlayerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id before searching, so a null result breaks out with id naming that
    // view. For example, if spinnerCity is missing, twenty-three views were already found and the
    // message names spinnerCity.
    missingId: {
      id = R.id.edtMobile;
      EditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.radioBatter;
      RadioButton radioBatter = ViewBindings.findChildViewById(rootView, id);
      if (radioBatter == null) {
        break missingId;
      }

      id = R.id.radioBowler;
      RadioButton radioBowler = ViewBindings.findChildViewById(rootView, id);
      if (radioBowler == null) {
        break missingId;
      }

      id = R.id.radioAllRounder;
      RadioButton radioAllRounder = ViewBindings.findChildViewById(rootView, id);
      if (radioAllRounder == null) {
        break missingId;
      }

      id = R.id.radioWicketKeeper;
      RadioButton radioWicketKeeper = ViewBindings.findChildViewById(rootView, id);
      if (radioWicketKeeper == null) {
        break missingId;
      }

      id = R.id.rltProfilePhoto;
      RelativeLayout rltProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (rltProfilePhoto == null) {
        break missingId;
      }

      id = R.id.edtName;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.tvDOB;
      // Assigning to android.widget.TextView means any TextView subclass satisfies this id. By
      // contrast, tvTermOfService must be the com.norvirex.android.view TextView, or the
      // assignment fails with a ClassCastException.
      android.widget.TextView tvDOB = ViewBindings.findChildViewById(rootView, id);
      if (tvDOB == null) {
        break missingId;
      }

      id = R.id.radioMale;
      RadioButton radioMale = ViewBindings.findChildViewById(rootView, id);
      if (radioMale == null) {
        break missingId;
      }

      id = R.id.radioFemale;
      RadioButton radioFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioFemale == null) {
        break missingId;
      }

      id = R.id.radioNotToSay;
      RadioButton radioNotToSay = ViewBindings.findChildViewById(rootView, id);
      if (radioNotToSay == null) {
        break missingId;
      }

      id = R.id.imgVPlayerProfilePicture;
      ImageView imgVPlayerProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVPlayerProfilePicture == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rtlMobile;
      RelativeLayout rtlMobile = ViewBindings.findChildViewById(rootView, id);
      if (rtlMobile == null) {
        break missingId;
      }

      id = R.id.rtlEmail;
      RelativeLayout rtlEmail = ViewBindings.findChildViewById(rootView, id);
      if (rtlEmail == null) {
        break missingId;
      }

      id = R.id.tilDOB;
      TextInputLayout tilDOB = ViewBindings.findChildViewById(rootView, id);
      if (tilDOB == null) {
        break missingId;
      }

      id = R.id.layState;
      LinearLayout layState = ViewBindings.findChildViewById(rootView, id);
      if (layState == null) {
        break missingId;
      }

      id = R.id.layCity;
      LinearLayout layCity = ViewBindings.findChildViewById(rootView, id);
      if (layCity == null) {
        break missingId;
      }

      id = R.id.cbTerms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.lnrTerms;
      LinearLayout lnrTerms = ViewBindings.findChildViewById(rootView, id);
      if (lnrTerms == null) {
        break missingId;
      }

      id = R.id.tvTermOfService;
      TextView tvTermOfService = ViewBindings.findChildViewById(rootView, id);
      if (tvTermOfService == null) {
        break missingId;
      }

      id = R.id.spinnerState;
      Spinner spinnerState = ViewBindings.findChildViewById(rootView, id);
      if (spinnerState == null) {
        break missingId;
      }

      id = R.id.spinnerCity;
      Spinner spinnerCity = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCity == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.cbWhatsappUpdate;
      // cbWhatsappUpdate is the last lookup, so it is reported as missing only when every other
      // required view is present.
      CheckBox cbWhatsappUpdate = ViewBindings.findChildViewById(rootView, id);
      if (cbWhatsappUpdate == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout happens only after all twenty-seven children are
      // found. A root of another type then throws ClassCastException instead of the missing-view
      // error.
      return new ActivityCricketStarPlayerInfoBinding((LinearLayout) rootView, edtMobile, radioBatter, radioBowler, radioAllRounder, radioWicketKeeper, rltProfilePhoto, edtName, edtEmail, tvDOB, radioMale, radioFemale, radioNotToSay, imgVPlayerProfilePicture, ivClear, rtlMobile, rtlEmail, tilDOB, layState, layCity, cbTerms, lnrTerms, tvTermOfService, spinnerState, spinnerCity, btnUpdate, nestedScrollView, cbWhatsappUpdate);
    }
    // This is reached only by a break. The id's resource name is used in the message so the
    // failing view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
