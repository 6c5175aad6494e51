/*
 * Holds typed references to the fields, image, buttons and input layouts of the
 * activity_add_scorer layout. Control runs from the inflate methods into bind, or straight into
 * bind for a root that is already inflated. bind resolves fourteen ids beneath the root in the
 * same order as the constructor parameters, then builds the binding or throws naming the first id
 * it could not find. A maintainer adding a view must update the field, the constructor, a lookup
 * block and the final constructor call together.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_add_scorer that its screen looks up.
 */
public final class ActivityAddScorerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final EditText edtPlayerName;

  @NonNull
  public final EditText edtMatches;

  @NonNull
  public final EditText edtMonths;

  @NonNull
  public final EditText edtDay;

  @NonNull
  public final EditText edtExp;

  @NonNull
  public final AppCompatImageView imgVPlayerProfilePicture;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSaveAndAdd;

  /**
   * The input layout and the edtPlayerName field are looked up separately by their own ids. bind
   * does not check that one sits inside the other, only that both exist beneath the root.
   */
  @NonNull
  public final TextInputLayout inputPlayerName;

  @NonNull
  public final TextInputLayout ilPhoneNumber;

  @NonNull
  public final TextInputLayout ilCity;

  /**
   * Private, so the only way to get an instance is through bind, which never passes a null view.
   */
  private ActivityAddScorerBinding(@NonNull LinearLayout rootView, @NonNull EditText etPhoneNumber, @NonNull AutoCompleteTextView atCity, @NonNull EditText edtPlayerName, @NonNull EditText edtMatches, @NonNull EditText edtMonths, @NonNull EditText edtDay, @NonNull EditText edtExp, @NonNull AppCompatImageView imgVPlayerProfilePicture, @NonNull TextView tvAddPhoto, @NonNull Button btnDone, @NonNull Button btnSaveAndAdd, @NonNull TextInputLayout inputPlayerName, @NonNull TextInputLayout ilPhoneNumber, @NonNull TextInputLayout ilCity) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.atCity = atCity;
    this.edtPlayerName = edtPlayerName;
    this.edtMatches = edtMatches;
    this.edtMonths = edtMonths;
    this.edtDay = edtDay;
    this.edtExp = edtExp;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.tvAddPhoto = tvAddPhoto;
    this.btnDone = btnDone;
    this.btnSaveAndAdd = btnSaveAndAdd;
    this.inputPlayerName = inputPlayerName;
    this.ilPhoneNumber = ilPhoneNumber;
    this.ilCity = ilCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root given to bind; the typed fields are views found beneath it.
    return rootView;
  }

  @NonNull
  public static ActivityAddScorerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddScorerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed on to the inflater, so the returned view is always the
    // layout's own root. The parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_add_scorer, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddScorerBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that, after a break, it names the view that was not found.
    int id;
    // Each null lookup jumps out of this block to the throw. If both edtMatches and ilCity are
    // missing, for example, only edtMatches is reported, because it is looked up first.
    missingId: {
      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.atCity;
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.edtPlayerName;
      EditText edtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (edtPlayerName == null) {
        break missingId;
      }

      id = R.id.edtMatches;
      EditText edtMatches = ViewBindings.findChildViewById(rootView, id);
      if (edtMatches == null) {
        break missingId;
      }

      id = R.id.edtMonths;
      EditText edtMonths = ViewBindings.findChildViewById(rootView, id);
      if (edtMonths == null) {
        break missingId;
      }

      id = R.id.edtDay;
      EditText edtDay = ViewBindings.findChildViewById(rootView, id);
      if (edtDay == null) {
        break missingId;
      }

      id = R.id.edtExp;
      EditText edtExp = ViewBindings.findChildViewById(rootView, id);
      if (edtExp == null) {
        break missingId;
      }

      id = R.id.imgVPlayerProfilePicture;
      AppCompatImageView imgVPlayerProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVPlayerProfilePicture == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSaveAndAdd;
      Button btnSaveAndAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndAdd == null) {
        break missingId;
      }

      id = R.id.inputPlayerName;
      TextInputLayout inputPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (inputPlayerName == null) {
        break missingId;
      }

      id = R.id.ilPhoneNumber;
      TextInputLayout ilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have succeeded.
      return new ActivityAddScorerBinding((LinearLayout) rootView, etPhoneNumber, atCity, edtPlayerName, edtMatches, edtMonths, edtDay, edtExp, imgVPlayerProfilePicture, tvAddPhoto, btnDone, btnSaveAndAdd, inputPlayerName, ilPhoneNumber, ilCity);
    }
    // getResourceName gives the id's full resource name in package:type/entry form, so the message
    // shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
