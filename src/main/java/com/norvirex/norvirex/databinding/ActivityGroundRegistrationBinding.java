/*
 * Gives typed access to the views of the activity_ground_registration layout. inflate builds the
 * tree from the layout and passes its root to bind, which looks up thirty required descendants one
 * by one by id and, only if all are found, hands them with the root to the private constructor.
 * Every field is final and non-null once bind returns, so screen code can use them without checks;
 * a missing view instead ends bind with an exception naming it. getRoot returns the LinearLayout
 * to put on screen.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_ground_registration that its screen looks up.
 */
public final class ActivityGroundRegistrationBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; bind casts the view it is given to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * EditText, Button, TextView, AutoCompleteTextView and RichEditor are the classes from
   * com.norvirex.android.view, not android.widget, so the matching views in the layout must be of
   * those classes for the lookups in bind to pass.
   */
  @NonNull
  public final EditText etAcademyNumber;

  /**
   * A separate view with its own id, distinct from etAcademyNumber; bind requires both.
   */
  @NonNull
  public final EditText etAcademyNumber2;

  /**
   * The three RecyclerView fields are handed over with no adapter or layout manager set by this
   * class; whatever uses them has to supply those.
   */
  @NonNull
  public final RecyclerView recycleAcademyPhoto;

  @NonNull
  public final RichEditor edtAboutAcademy;

  @NonNull
  public final TextView tvFacilitiesTitle;

  @NonNull
  public final TextView tvAvailablePitchTitle;

  @NonNull
  public final TextView tvFeesTitle;

  @NonNull
  public final EditText etAcademyAddress;

  @NonNull
  public final RecyclerView recyclerViewPitchType;

  @NonNull
  public final LinearLayout lnrAboutUs;

  @NonNull
  public final RecyclerView recyclerViewFacilities;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveCancel;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final EditText etAcademyName;

  /**
   * TextInputLayout is the Material components class; each one here is looked up by its own id,
   * independently of any text field placed inside it.
   */
  @NonNull
  public final TextInputLayout ilAcademyName;

  @NonNull
  public final TextInputLayout ilAcademyAddress;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final TextInputLayout ilContactName;

  @NonNull
  public final TextInputLayout ilAcademyNumber;

  @NonNull
  public final EditText etShortestLength;

  @NonNull
  public final EditText etLongestLength;

  @NonNull
  public final EditText etMinFees;

  @NonNull
  public final EditText etMaxFees;

  @NonNull
  public final EditText etAcademyEmail;

  @NonNull
  public final LinearLayout layPhotos;

  /**
   * Although a scroll container, it is a descendant of the root rather than the root, so bind
   * finds it by id like the other views.
   */
  @NonNull
  public final NestedScrollView tournamentScrollView;

  /**
   * A plain android.widget.Spinner, unlike the project-specific text and button types above.
   */
  @NonNull
  public final Spinner spinGroundType;

  /**
   * Private, so instances come only from bind and all 31 fields always hold views. Many arguments
   * share a type, so swapping two of the same type would still compile and silently bind the wrong
   * views; the order here must match the call in bind.
   */
  private ActivityGroundRegistrationBinding(@NonNull LinearLayout rootView, @NonNull EditText etAcademyNumber, @NonNull EditText etAcademyNumber2, @NonNull RecyclerView recycleAcademyPhoto, @NonNull RichEditor edtAboutAcademy, @NonNull TextView tvFacilitiesTitle, @NonNull TextView tvAvailablePitchTitle, @NonNull TextView tvFeesTitle, @NonNull EditText etAcademyAddress, @NonNull RecyclerView recyclerViewPitchType, @NonNull LinearLayout lnrAboutUs, @NonNull RecyclerView recyclerViewFacilities, @NonNull TextView tvAddPhoto, @NonNull Button btnSave, @NonNull Button btnSaveCancel, @NonNull AutoCompleteTextView atCity, @NonNull EditText etAcademyName, @NonNull TextInputLayout ilAcademyName, @NonNull TextInputLayout ilAcademyAddress, @NonNull TextInputLayout ilCity, @NonNull EditText etContactName, @NonNull TextInputLayout ilContactName, @NonNull TextInputLayout ilAcademyNumber, @NonNull EditText etShortestLength, @NonNull EditText etLongestLength, @NonNull EditText etMinFees, @NonNull EditText etMaxFees, @NonNull EditText etAcademyEmail, @NonNull LinearLayout layPhotos, @NonNull NestedScrollView tournamentScrollView, @NonNull Spinner spinGroundType) {
    this.rootView = rootView;
    this.etAcademyNumber = etAcademyNumber;
    this.etAcademyNumber2 = etAcademyNumber2;
    this.recycleAcademyPhoto = recycleAcademyPhoto;
    this.edtAboutAcademy = edtAboutAcademy;
    this.tvFacilitiesTitle = tvFacilitiesTitle;
    this.tvAvailablePitchTitle = tvAvailablePitchTitle;
    this.tvFeesTitle = tvFeesTitle;
    this.etAcademyAddress = etAcademyAddress;
    this.recyclerViewPitchType = recyclerViewPitchType;
    this.lnrAboutUs = lnrAboutUs;
    this.recyclerViewFacilities = recyclerViewFacilities;
    this.tvAddPhoto = tvAddPhoto;
    this.btnSave = btnSave;
    this.btnSaveCancel = btnSaveCancel;
    this.atCity = atCity;
    this.etAcademyName = etAcademyName;
    this.ilAcademyName = ilAcademyName;
    this.ilAcademyAddress = ilAcademyAddress;
    this.ilCity = ilCity;
    this.etContactName = etContactName;
    this.ilContactName = ilContactName;
    this.ilAcademyNumber = ilAcademyNumber;
    this.etShortestLength = etShortestLength;
    this.etLongestLength = etLongestLength;
    this.etMinFees = etMinFees;
    this.etMaxFees = etMaxFees;
    this.etAcademyEmail = etAcademyEmail;
    this.layPhotos = layPhotos;
    this.tournamentScrollView = tournamentScrollView;
    this.spinGroundType = spinGroundType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroundRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroundRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // parent, which bind needs; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_ground_registration, parent, false);
    // Attaching by hand means a true flag needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroundRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the search, so breaking out of this block leaves id naming
    // the first missing view. For example, if etAcademyName is absent, the error names it and none
    // of the 14 lookups after it run, so a second missing view would only show up on a later run.
    missingId: {
      id = R.id.etAcademyNumber;
      // findChildViewById takes its return type from this variable; a view with this id but
      // another class throws ClassCastException here instead of taking the missing-id path.
      EditText etAcademyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyNumber == null) {
        break missingId;
      }

      id = R.id.etAcademyNumber2;
      // The search walks the root's children in order and returns the first match, so if the
      // layout repeats an id, the earliest occurrence is the one bound.
      EditText etAcademyNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyNumber2 == null) {
        break missingId;
      }

      id = R.id.recycleAcademyPhoto;
      RecyclerView recycleAcademyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recycleAcademyPhoto == null) {
        break missingId;
      }

      id = R.id.edtAboutAcademy;
      RichEditor edtAboutAcademy = ViewBindings.findChildViewById(rootView, id);
      if (edtAboutAcademy == null) {
        break missingId;
      }

      id = R.id.tvFacilitiesTitle;
      TextView tvFacilitiesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilitiesTitle == null) {
        break missingId;
      }

      id = R.id.tvAvailablePitchTitle;
      TextView tvAvailablePitchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailablePitchTitle == null) {
        break missingId;
      }

      id = R.id.tvFeesTitle;
      TextView tvFeesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFeesTitle == null) {
        break missingId;
      }

      id = R.id.etAcademyAddress;
      EditText etAcademyAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyAddress == null) {
        break missingId;
      }

      id = R.id.recyclerViewPitchType;
      RecyclerView recyclerViewPitchType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPitchType == null) {
        break missingId;
      }

      id = R.id.lnrAboutUs;
      LinearLayout lnrAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (lnrAboutUs == null) {
        break missingId;
      }

      id = R.id.recyclerViewFacilities;
      RecyclerView recyclerViewFacilities = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFacilities == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSaveCancel;
      Button btnSaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCancel == null) {
        break missingId;
      }

      id = R.id.atCity;
      // Binding sets no adapter on this AutoCompleteTextView; it only finds the view and reads
      // nothing from it.
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.etAcademyName;
      EditText etAcademyName = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyName == null) {
        break missingId;
      }

      id = R.id.ilAcademyName;
      TextInputLayout ilAcademyName = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyName == null) {
        break missingId;
      }

      id = R.id.ilAcademyAddress;
      TextInputLayout ilAcademyAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyAddress == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.etContactName;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.ilContactName;
      TextInputLayout ilContactName = ViewBindings.findChildViewById(rootView, id);
      if (ilContactName == null) {
        break missingId;
      }

      id = R.id.ilAcademyNumber;
      TextInputLayout ilAcademyNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyNumber == null) {
        break missingId;
      }

      id = R.id.etShortestLength;
      EditText etShortestLength = ViewBindings.findChildViewById(rootView, id);
      if (etShortestLength == null) {
        break missingId;
      }

      id = R.id.etLongestLength;
      EditText etLongestLength = ViewBindings.findChildViewById(rootView, id);
      if (etLongestLength == null) {
        break missingId;
      }

      id = R.id.etMinFees;
      EditText etMinFees = ViewBindings.findChildViewById(rootView, id);
      if (etMinFees == null) {
        break missingId;
      }

      id = R.id.etMaxFees;
      EditText etMaxFees = ViewBindings.findChildViewById(rootView, id);
      if (etMaxFees == null) {
        break missingId;
      }

      id = R.id.etAcademyEmail;
      EditText etAcademyEmail = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyEmail == null) {
        break missingId;
      }

      id = R.id.layPhotos;
      LinearLayout layPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layPhotos == null) {
        break missingId;
      }

      id = R.id.tournamentScrollView;
      NestedScrollView tournamentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentScrollView == null) {
        break missingId;
      }

      // Last required view; reaching the return below means all 30 lookups found a view.
      id = R.id.spinGroundType;
      Spinner spinGroundType = ViewBindings.findChildViewById(rootView, id);
      if (spinGroundType == null) {
        break missingId;
      }

      // Arguments follow the constructor's order, with the root first, cast to LinearLayout.
      return new ActivityGroundRegistrationBinding((LinearLayout) rootView, etAcademyNumber, etAcademyNumber2, recycleAcademyPhoto, edtAboutAcademy, tvFacilitiesTitle, tvAvailablePitchTitle, tvFeesTitle, etAcademyAddress, recyclerViewPitchType, lnrAboutUs, recyclerViewFacilities, tvAddPhoto, btnSave, btnSaveCancel, atCity, etAcademyName, ilAcademyName, ilAcademyAddress, ilCity, etContactName, ilContactName, ilAcademyNumber, etShortestLength, etLongestLength, etMinFees, etMaxFees, etAcademyEmail, layPhotos, tournamentScrollView, spinGroundType);
    }
    // Reached only by a break, with id set to the missing view; getResourceName gives its
    // package:type/name form, and an id with no resource entry would raise
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and bind declare nothing and a missing view shows up when
    // the screen is built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
