/*
 * Binds the shop registration form layout. `inflate` builds the tree from
 * `R.layout.activity_shop_registration` and passes its root to `bind`. `bind` looks up a scroll
 * view, a rich text editor, an auto-complete city field, several `EditText` fields with some
 * `TextInputLayout` wrappers, a photo row and list, and save buttons. The lookups run one after
 * another and stop at the first id not found, throwing a `NullPointerException` that names it, so
 * a returned binding has every field non-null.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
 * Holds the views of activity_shop_registration that its screen looks up.
 */
public final class ActivityShopRegistrationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A `NestedScrollView` found by its own id; `bind` still searches from the root for every other
   * view, so nothing depends on reaching this view first.
   */
  @NonNull
  public final NestedScrollView tournamentScrollView;

  /**
   * A `RichEditor` from the app's view package, stored with the declared type; a view of another
   * class under this id throws `ClassCastException` in `bind`.
   */
  @NonNull
  public final RichEditor edtAboutAcademy;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final EditText etAcademyName;

  /**
   * Each `TextInputLayout` is found by its own id, independently of the `EditText` declared beside
   * it. `etShopLandLine`, `etShopStd` and `etAcademyNumber2` have no such layout field here.
   */
  @NonNull
  public final TextInputLayout ilAcademyName;

  @NonNull
  public final EditText etAcademyAddress;

  @NonNull
  public final TextInputLayout ilAcademyAddress;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final TextInputLayout ilContactName;

  @NonNull
  public final EditText etAcademyNumber;

  @NonNull
  public final TextInputLayout ilAcademyNumber;

  @NonNull
  public final EditText etShopLandLine;

  @NonNull
  public final EditText etShopStd;

  @NonNull
  public final EditText etAcademyNumber2;

  @NonNull
  public final LinearLayout layPhotos;

  @NonNull
  public final RecyclerView recycleAcademyPhoto;

  @NonNull
  public final Button btnSaveCancel;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final Button btnSave;

  /**
   * Private, so instances come only from `bind`, after every lookup has returned a non-null view.
   */
  private ActivityShopRegistrationBinding(@NonNull LinearLayout rootView, @NonNull NestedScrollView tournamentScrollView, @NonNull RichEditor edtAboutAcademy, @NonNull AutoCompleteTextView atCity, @NonNull EditText etAcademyName, @NonNull TextInputLayout ilAcademyName, @NonNull EditText etAcademyAddress, @NonNull TextInputLayout ilAcademyAddress, @NonNull TextInputLayout ilCity, @NonNull EditText etContactName, @NonNull TextInputLayout ilContactName, @NonNull EditText etAcademyNumber, @NonNull TextInputLayout ilAcademyNumber, @NonNull EditText etShopLandLine, @NonNull EditText etShopStd, @NonNull EditText etAcademyNumber2, @NonNull LinearLayout layPhotos, @NonNull RecyclerView recycleAcademyPhoto, @NonNull Button btnSaveCancel, @NonNull TextView tvAddPhoto, @NonNull Button btnSave) {
    this.rootView = rootView;
    this.tournamentScrollView = tournamentScrollView;
    this.edtAboutAcademy = edtAboutAcademy;
    this.atCity = atCity;
    this.etAcademyName = etAcademyName;
    this.ilAcademyName = ilAcademyName;
    this.etAcademyAddress = etAcademyAddress;
    this.ilAcademyAddress = ilAcademyAddress;
    this.ilCity = ilCity;
    this.etContactName = etContactName;
    this.ilContactName = ilContactName;
    this.etAcademyNumber = etAcademyNumber;
    this.ilAcademyNumber = ilAcademyNumber;
    this.etShopLandLine = etShopLandLine;
    this.etShopStd = etShopStd;
    this.etAcademyNumber2 = etAcademyNumber2;
    this.layPhotos = layPhotos;
    this.recycleAcademyPhoto = recycleAcademyPhoto;
    this.btnSaveCancel = btnSaveCancel;
    this.tvAddPhoto = tvAddPhoto;
    this.btnSave = btnSave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShopRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` only supplies layout params during inflation; the `addView` below attaches, and it
    // needs a non-null `parent` when `attachToParent` is `true`.
    View root = inflater.inflate(R.layout.activity_shop_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopRegistrationBinding bind(@NonNull View rootView) {
    int id;
    // `id` is set before each search and a `null` result breaks out, so the error names the first
    // gap. Example: `etAcademyName` found but `ilAcademyName` missing gives a message naming
    // `ilAcademyName`, and the remaining fields up to `btnSave` are never searched.
    missingId: {
      id = R.id.tournamentScrollView;
      NestedScrollView tournamentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentScrollView == null) {
        break missingId;
      }

      id = R.id.edtAboutAcademy;
      RichEditor edtAboutAcademy = ViewBindings.findChildViewById(rootView, id);
      if (edtAboutAcademy == null) {
        break missingId;
      }

      id = R.id.atCity;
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

      id = R.id.etAcademyAddress;
      EditText etAcademyAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyAddress == null) {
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

      id = R.id.etAcademyNumber;
      EditText etAcademyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyNumber == null) {
        break missingId;
      }

      id = R.id.ilAcademyNumber;
      TextInputLayout ilAcademyNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyNumber == null) {
        break missingId;
      }

      id = R.id.etShopLandLine;
      EditText etShopLandLine = ViewBindings.findChildViewById(rootView, id);
      if (etShopLandLine == null) {
        break missingId;
      }

      id = R.id.etShopStd;
      EditText etShopStd = ViewBindings.findChildViewById(rootView, id);
      if (etShopStd == null) {
        break missingId;
      }

      id = R.id.etAcademyNumber2;
      EditText etAcademyNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyNumber2 == null) {
        break missingId;
      }

      id = R.id.layPhotos;
      LinearLayout layPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layPhotos == null) {
        break missingId;
      }

      id = R.id.recycleAcademyPhoto;
      RecyclerView recycleAcademyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recycleAcademyPhoto == null) {
        break missingId;
      }

      id = R.id.btnSaveCancel;
      Button btnSaveCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveCancel == null) {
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

      // All lookups succeeded. The root is cast to `LinearLayout`, which throws
      // `ClassCastException` if the layout's root is another type.
      return new ActivityShopRegistrationBinding((LinearLayout) rootView, tournamentScrollView, edtAboutAcademy, atCity, etAcademyName, ilAcademyName, etAcademyAddress, ilAcademyAddress, ilCity, etContactName, ilContactName, etAcademyNumber, ilAcademyNumber, etShopLandLine, etShopStd, etAcademyNumber2, layPhotos, recycleAcademyPhoto, btnSaveCancel, tvAddPhoto, btnSave);
    }
    // Converts the int id left by the `break` into its resource name so the exception says which
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
