/*
 * Holds typed references to the views of the activity_academy_registration layout, so callers can
 * reach them without repeated lookups. inflate creates the view tree and hands its root to bind,
 * which looks up each required child by ID in a fixed order and passes them all to the
 * constructor. The first ID that cannot be found ends the lookups and raises a
 * NullPointerException naming that ID. The root itself is a NestedScrollView and also fills
 * tournamentScrollView, and the guest-user section is exposed as its own nested binding.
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

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come from the constructor or bind, and every field is final, so a binding always
 * points at the one view tree it was built from.
 */
public final class ActivityAcademyRegistrationBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind passes this same object as tournamentScrollView
   * too.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSaveCancel;

  @NonNull
  public final CheckBox cbConcreteWicket;

  @NonNull
  public final CheckBox cbOther;

  @NonNull
  public final CheckBox cbPhysicalTraining;

  @NonNull
  public final CheckBox cbPlayingKit;

  @NonNull
  public final CheckBox cbTurfWicket;

  @NonNull
  public final RichEditor edtAboutAcademy;

  @NonNull
  public final EditText edtOtherFacilities;

  @NonNull
  public final EditText etAcademyAddress;

  @NonNull
  public final EditText etAcademyFees;

  @NonNull
  public final EditText etAcademyName;

  @NonNull
  public final EditText etAcademyNumber;

  @NonNull
  public final EditText etContactName;

  @NonNull
  public final TextInputLayout ilAcademyAddress;

  @NonNull
  public final TextInputLayout ilAcademyFees;

  @NonNull
  public final TextInputLayout ilAcademyName;

  @NonNull
  public final TextInputLayout ilAcademyNumber;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilContactName;

  @NonNull
  public final LinearLayout layCoaches;

  @NonNull
  public final LinearLayout layPhotos;

  /**
   * Wraps the included guest-user layout, so its child views are reached through this nested
   * binding rather than directly from this class.
   */
  @NonNull
  public final RawGuestUserBinding layoutGuestUser;

  @NonNull
  public final LinearLayout lnrAboutUs;

  @NonNull
  public final RecyclerView recycleAcademyFees;

  @NonNull
  public final RecyclerView recycleAcademyPhoto;

  @NonNull
  public final RecyclerView recycleCoaches;

  /**
   * Same object as rootView, because bind casts the root instead of searching for a child.
   */
  @NonNull
  public final NestedScrollView tournamentScrollView;

  @NonNull
  public final TextView tvAddCoach;

  @NonNull
  public final TextView tvAddPhoto;

  public ActivityAcademyRegistrationBinding(@NonNull NestedScrollView rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnSave, @NonNull Button btnSaveCancel,
      @NonNull CheckBox cbConcreteWicket, @NonNull CheckBox cbOther,
      @NonNull CheckBox cbPhysicalTraining, @NonNull CheckBox cbPlayingKit,
      @NonNull CheckBox cbTurfWicket, @NonNull RichEditor edtAboutAcademy,
      @NonNull EditText edtOtherFacilities, @NonNull EditText etAcademyAddress,
      @NonNull EditText etAcademyFees, @NonNull EditText etAcademyName,
      @NonNull EditText etAcademyNumber, @NonNull EditText etContactName,
      @NonNull TextInputLayout ilAcademyAddress, @NonNull TextInputLayout ilAcademyFees,
      @NonNull TextInputLayout ilAcademyName, @NonNull TextInputLayout ilAcademyNumber,
      @NonNull TextInputLayout ilCity, @NonNull TextInputLayout ilContactName,
      @NonNull LinearLayout layCoaches, @NonNull LinearLayout layPhotos,
      @NonNull RawGuestUserBinding layoutGuestUser, @NonNull LinearLayout lnrAboutUs,
      @NonNull RecyclerView recycleAcademyFees, @NonNull RecyclerView recycleAcademyPhoto,
      @NonNull RecyclerView recycleCoaches, @NonNull NestedScrollView tournamentScrollView,
      @NonNull TextView tvAddCoach, @NonNull TextView tvAddPhoto) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnSave = btnSave;
    this.btnSaveCancel = btnSaveCancel;
    this.cbConcreteWicket = cbConcreteWicket;
    this.cbOther = cbOther;
    this.cbPhysicalTraining = cbPhysicalTraining;
    this.cbPlayingKit = cbPlayingKit;
    this.cbTurfWicket = cbTurfWicket;
    this.edtAboutAcademy = edtAboutAcademy;
    this.edtOtherFacilities = edtOtherFacilities;
    this.etAcademyAddress = etAcademyAddress;
    this.etAcademyFees = etAcademyFees;
    this.etAcademyName = etAcademyName;
    this.etAcademyNumber = etAcademyNumber;
    this.etContactName = etContactName;
    this.ilAcademyAddress = ilAcademyAddress;
    this.ilAcademyFees = ilAcademyFees;
    this.ilAcademyName = ilAcademyName;
    this.ilAcademyNumber = ilAcademyNumber;
    this.ilCity = ilCity;
    this.ilContactName = ilContactName;
    this.layCoaches = layCoaches;
    this.layPhotos = layPhotos;
    this.layoutGuestUser = layoutGuestUser;
    this.lnrAboutUs = lnrAboutUs;
    this.recycleAcademyFees = recycleAcademyFees;
    this.recycleAcademyPhoto = recycleAcademyPhoto;
    this.recycleCoaches = recycleCoaches;
    this.tournamentScrollView = tournamentScrollView;
    this.tvAddCoach = tvAddCoach;
    this.tvAddPhoto = tvAddPhoto;
  }

  /**
   * Returns the root captured at construction, which is the view to hand to setContentView or to a
   * parent.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout parameters from the XML
   * are not resolved against any container.
   */
  @NonNull
  public static ActivityAcademyRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToParent false and adds the root by hand afterwards, so that bind
   * receives the inflated root rather than the parent. When attachToParent is true, parent must be
   * non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAcademyRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_academy_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcademyRegistrationBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed, and the code after the block can name it.
    int id;
    // Each lookup below sets id first and then searches the subtree under rootView. A null result
    // breaks out at once, so only the first missing view in this order is reported, even if
    // several are absent.
    missingId: {
      id = R.id.atCity;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another class under this ID throws ClassCastException instead of
      // breaking out.
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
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

      id = R.id.cbConcreteWicket;
      CheckBox cbConcreteWicket = ViewBindings.findChildViewById(rootView, id);
      if (cbConcreteWicket == null) {
        break missingId;
      }

      id = R.id.cbOther;
      CheckBox cbOther = ViewBindings.findChildViewById(rootView, id);
      if (cbOther == null) {
        break missingId;
      }

      id = R.id.cbPhysicalTraining;
      CheckBox cbPhysicalTraining = ViewBindings.findChildViewById(rootView, id);
      if (cbPhysicalTraining == null) {
        break missingId;
      }

      id = R.id.cbPlayingKit;
      CheckBox cbPlayingKit = ViewBindings.findChildViewById(rootView, id);
      if (cbPlayingKit == null) {
        break missingId;
      }

      id = R.id.cbTurfWicket;
      CheckBox cbTurfWicket = ViewBindings.findChildViewById(rootView, id);
      if (cbTurfWicket == null) {
        break missingId;
      }

      id = R.id.edtAboutAcademy;
      RichEditor edtAboutAcademy = ViewBindings.findChildViewById(rootView, id);
      if (edtAboutAcademy == null) {
        break missingId;
      }

      id = R.id.edtOtherFacilities;
      EditText edtOtherFacilities = ViewBindings.findChildViewById(rootView, id);
      if (edtOtherFacilities == null) {
        break missingId;
      }

      id = R.id.etAcademyAddress;
      EditText etAcademyAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyAddress == null) {
        break missingId;
      }

      id = R.id.etAcademyFees;
      EditText etAcademyFees = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyFees == null) {
        break missingId;
      }

      id = R.id.etAcademyName;
      EditText etAcademyName = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyName == null) {
        break missingId;
      }

      id = R.id.etAcademyNumber;
      EditText etAcademyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAcademyNumber == null) {
        break missingId;
      }

      id = R.id.etContactName;
      EditText etContactName = ViewBindings.findChildViewById(rootView, id);
      if (etContactName == null) {
        break missingId;
      }

      id = R.id.ilAcademyAddress;
      TextInputLayout ilAcademyAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyAddress == null) {
        break missingId;
      }

      id = R.id.ilAcademyFees;
      TextInputLayout ilAcademyFees = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyFees == null) {
        break missingId;
      }

      id = R.id.ilAcademyName;
      TextInputLayout ilAcademyName = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyName == null) {
        break missingId;
      }

      id = R.id.ilAcademyNumber;
      TextInputLayout ilAcademyNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilAcademyNumber == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilContactName;
      TextInputLayout ilContactName = ViewBindings.findChildViewById(rootView, id);
      if (ilContactName == null) {
        break missingId;
      }

      id = R.id.layCoaches;
      LinearLayout layCoaches = ViewBindings.findChildViewById(rootView, id);
      if (layCoaches == null) {
        break missingId;
      }

      id = R.id.layPhotos;
      LinearLayout layPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layPhotos == null) {
        break missingId;
      }

      id = R.id.layoutGuestUser;
      // Found as a plain View because it is the root of an included layout, then handed to that
      // layout's binding class below.
      View layoutGuestUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuestUser == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception from the nested bind is raised before
      // lnrAboutUs and the later IDs are checked.
      RawGuestUserBinding binding_layoutGuestUser = RawGuestUserBinding.bind(layoutGuestUser);

      id = R.id.lnrAboutUs;
      LinearLayout lnrAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (lnrAboutUs == null) {
        break missingId;
      }

      id = R.id.recycleAcademyFees;
      RecyclerView recycleAcademyFees = ViewBindings.findChildViewById(rootView, id);
      if (recycleAcademyFees == null) {
        break missingId;
      }

      id = R.id.recycleAcademyPhoto;
      RecyclerView recycleAcademyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recycleAcademyPhoto == null) {
        break missingId;
      }

      id = R.id.recycleCoaches;
      RecyclerView recycleCoaches = ViewBindings.findChildViewById(rootView, id);
      if (recycleCoaches == null) {
        break missingId;
      }

      // There is no lookup here because the root is taken as this field, so this entry can never
      // be the missing one. A root that is not a NestedScrollView fails here with
      // ClassCastException.
      NestedScrollView tournamentScrollView = (NestedScrollView) rootView;

      id = R.id.tvAddCoach;
      TextView tvAddCoach = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCoach == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast again for the rootView field,
      // so both scroll-view fields refer to the same object.
      return new ActivityAcademyRegistrationBinding((NestedScrollView) rootView, atCity, btnSave,
          btnSaveCancel, cbConcreteWicket, cbOther, cbPhysicalTraining, cbPlayingKit, cbTurfWicket,
          edtAboutAcademy, edtOtherFacilities, etAcademyAddress, etAcademyFees, etAcademyName,
          etAcademyNumber, etContactName, ilAcademyAddress, ilAcademyFees, ilAcademyName,
          ilAcademyNumber, ilCity, ilContactName, layCoaches, layPhotos, binding_layoutGuestUser,
          lnrAboutUs, recycleAcademyFees, recycleAcademyPhoto, recycleCoaches, tournamentScrollView,
          tvAddCoach, tvAddPhoto);
    }
    // getResourceName gives the full name in package:type/entry form, so if btnSave were the first
    // absent view the message would end in id/btnSave.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
