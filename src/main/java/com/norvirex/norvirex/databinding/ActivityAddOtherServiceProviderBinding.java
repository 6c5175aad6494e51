/*
 * Inflates the activity_add_other_service_provider layout, or takes an already inflated root, and
 * resolves each required child view by ID into a final typed field. A screen can then use those
 * views without repeated lookups. Both inflate overloads funnel into bind, which is the only
 * caller of the private constructor, so every instance has passed the full set of lookups. bind
 * stops at the first ID it cannot find and throws a NullPointerException naming that resource. A
 * layout edit that drops or renames a view therefore fails when the binding is built rather than
 * at first use. The object keeps no state beyond these references.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputLayout;
import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_add_other_service_provider that its screen looks up.
 */
public final class ActivityAddOtherServiceProviderBinding implements ViewBinding {
  /**
   * The layout's root as handed to bind, narrowed to LinearLayout; getRoot returns this same
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RichEditor edtAbout;

  @NonNull
  public final AppCompatImageView imgCircleIcon;

  @NonNull
  public final NestedScrollView tournamentScrollView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etContactPersonName;

  @NonNull
  public final EditText etProviderNumber;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout ilYoutubeLink;

  @NonNull
  public final EditText etCompanyName;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final EditText etYoutubeLink;

  @NonNull
  public final EditText etFacebookLink;

  @NonNull
  public final TextInputLayout ilCompanyName;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilContactPersonName;

  @NonNull
  public final TextInputLayout ilProviderNumber;

  @NonNull
  public final TextInputLayout ilAddress;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; each field is
   * assigned once here and, being final, never changes.
   */
  private ActivityAddOtherServiceProviderBinding(@NonNull LinearLayout rootView, @NonNull RichEditor edtAbout, @NonNull AppCompatImageView imgCircleIcon, @NonNull NestedScrollView tournamentScrollView, @NonNull Button btnSave, @NonNull EditText etContactPersonName, @NonNull EditText etProviderNumber, @NonNull RecyclerView recyclerView, @NonNull TextInputLayout ilYoutubeLink, @NonNull EditText etCompanyName, @NonNull EditText etAddress, @NonNull AutoCompleteTextView atCity, @NonNull EditText etYoutubeLink, @NonNull EditText etFacebookLink, @NonNull TextInputLayout ilCompanyName, @NonNull TextInputLayout ilCity, @NonNull TextInputLayout ilContactPersonName, @NonNull TextInputLayout ilProviderNumber, @NonNull TextInputLayout ilAddress) {
    this.rootView = rootView;
    this.edtAbout = edtAbout;
    this.imgCircleIcon = imgCircleIcon;
    this.tournamentScrollView = tournamentScrollView;
    this.btnSave = btnSave;
    this.etContactPersonName = etContactPersonName;
    this.etProviderNumber = etProviderNumber;
    this.recyclerView = recyclerView;
    this.ilYoutubeLink = ilYoutubeLink;
    this.etCompanyName = etCompanyName;
    this.etAddress = etAddress;
    this.atCity = atCity;
    this.etYoutubeLink = etYoutubeLink;
    this.etFacebookLink = etFacebookLink;
    this.ilCompanyName = ilCompanyName;
    this.ilCity = ilCity;
    this.ilContactPersonName = ilContactPersonName;
    this.ilProviderNumber = ilProviderNumber;
    this.ilAddress = ilAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from any container
   * until something later adds it to one.
   */
  @NonNull
  public static ActivityAddOtherServiceProviderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout params match that container,
   * while inflation itself always stays detached. When attachToParent is true, the root is added
   * by hand below, which needs a non-null parent or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityAddOtherServiceProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_other_service_provider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a freshly inflated tree gets the same missing-view check as
    // a view bound directly.
    return bind(root);
  }

  @NonNull
  public static ActivityAddOtherServiceProviderBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step assigns it before searching, so after a
    // break it still names the view that was not found.
    int id;
    // Labelled block used as a single failure exit: any null result breaks out to the throw after
    // the block, while full success returns from inside it.
    missingId: {
      id = R.id.edtAbout;
      // ViewBindings.findChildViewById searches below rootView and returns null rather than
      // throwing when no view has the ID; a view of an incompatible class would instead fail the
      // assignment with ClassCastException.
      RichEditor edtAbout = ViewBindings.findChildViewById(rootView, id);
      if (edtAbout == null) {
        break missingId;
      }

      id = R.id.imgCircleIcon;
      AppCompatImageView imgCircleIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgCircleIcon == null) {
        break missingId;
      }

      id = R.id.tournamentScrollView;
      NestedScrollView tournamentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (tournamentScrollView == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.etContactPersonName;
      EditText etContactPersonName = ViewBindings.findChildViewById(rootView, id);
      if (etContactPersonName == null) {
        break missingId;
      }

      id = R.id.etProviderNumber;
      EditText etProviderNumber = ViewBindings.findChildViewById(rootView, id);
      if (etProviderNumber == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.ilYoutubeLink;
      TextInputLayout ilYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (ilYoutubeLink == null) {
        break missingId;
      }

      id = R.id.etCompanyName;
      EditText etCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyName == null) {
        break missingId;
      }

      id = R.id.etAddress;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.atCity;
      // The city field uses the AutoCompleteTextView from the app's own view package, as imported,
      // not the platform widget of the same name.
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.etYoutubeLink;
      EditText etYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (etYoutubeLink == null) {
        break missingId;
      }

      id = R.id.etFacebookLink;
      EditText etFacebookLink = ViewBindings.findChildViewById(rootView, id);
      if (etFacebookLink == null) {
        break missingId;
      }

      id = R.id.ilCompanyName;
      TextInputLayout ilCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (ilCompanyName == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilContactPersonName;
      TextInputLayout ilContactPersonName = ViewBindings.findChildViewById(rootView, id);
      if (ilContactPersonName == null) {
        break missingId;
      }

      id = R.id.ilProviderNumber;
      TextInputLayout ilProviderNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilProviderNumber == null) {
        break missingId;
      }

      id = R.id.ilAddress;
      TextInputLayout ilAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilAddress == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast requires the layout root itself to
      // be a LinearLayout, and any other root type throws ClassCastException here.
      return new ActivityAddOtherServiceProviderBinding((LinearLayout) rootView, edtAbout, imgCircleIcon, tournamentScrollView, btnSave, etContactPersonName, etProviderNumber, recyclerView, ilYoutubeLink, etCompanyName, etAddress, atCity, etYoutubeLink, etFacebookLink, ilCompanyName, ilCity, ilContactPersonName, ilProviderNumber, ilAddress);
    }
    // For example, if etProviderNumber is absent, the first five lookups succeed, id still holds
    // R.id.etProviderNumber at the break, and its full resource name goes into the message; later
    // views are never checked, so only the first gap is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
