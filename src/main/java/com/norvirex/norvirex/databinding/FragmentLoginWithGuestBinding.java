/*
 * Keeps typed references to the views of the fragment_login_with_guest layout so callers reach
 * each one without a lookup by id. inflate builds the tree from that layout, adds it to a parent
 * if asked, and passes the root to bind. bind finds each required child in a fixed order and
 * either builds the holder or throws with the name of the first id that came back empty. The block
 * with id viewError is wrapped by RawErrorBinding.bind in the same pass. Every field is final, so
 * an instance never changes which views it holds.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Every field is non-null by contract, but the constructor stores its arguments without checking
 * them, so that guarantee comes from bind.
 */
public final class FragmentLoginWithGuestBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView acCityName;

  @NonNull
  public final Button btnLatsPlay;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layCountry;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RawErrorBinding viewError;

  /**
   * Takes the views in the order bind finds them and does no lookups or checks of its own.
   */
  public FragmentLoginWithGuestBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView acCityName, @NonNull Button btnLatsPlay,
      @NonNull EditText edtEmail, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivFlag,
      @NonNull ImageView ivLogo, @NonNull LinearLayout layCountry, @NonNull TextView tvCountryName,
      @NonNull TextView tvTitle, @NonNull RawErrorBinding viewError) {
    this.rootView = rootView;
    this.acCityName = acCityName;
    this.btnLatsPlay = btnLatsPlay;
    this.edtEmail = edtEmail;
    this.ivBack = ivBack;
    this.ivFlag = ivFlag;
    this.ivLogo = ivLogo;
    this.layCountry = layCountry;
    this.tvCountryName = tvCountryName;
    this.tvTitle = tvTitle;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginWithGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater use parent only for layout parameters and return the
    // layout's own root. Attaching here would make it return parent instead, and bind needs the
    // layout's root.
    View root = inflater.inflate(R.layout.fragment_login_with_guest, parent, false);
    if (attachToParent) {
      // The view joins the parent before bind runs, and this branch needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first absent view, so when several ids are missing only the earliest is
   * reported. For example, with ivFlag and tvTitle both absent, bind breaks at ivFlag and the
   * message names ivFlag.
   */
  @NonNull
  public static FragmentLoginWithGuestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.acCityName;
      // findChildViewById searches the descendants of rootView, not rootView itself. A view found
      // under this id but of another class fails the cast with ClassCastException instead of
      // breaking out.
      AutoCompleteTextView acCityName = ViewBindings.findChildViewById(rootView, id);
      if (acCityName == null) {
        break missingId;
      }

      id = R.id.btnLatsPlay;
      Button btnLatsPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnLatsPlay == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivFlag;
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layCountry;
      LinearLayout layCountry = ViewBindings.findChildViewById(rootView, id);
      if (layCountry == null) {
        break missingId;
      }

      id = R.id.tvCountryName;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      RawErrorBinding binding_viewError = RawErrorBinding.bind(viewError);

      // The root must itself be a RelativeLayout. Any other root class throws ClassCastException
      // here, even after every lookup has succeeded.
      return new FragmentLoginWithGuestBinding((RelativeLayout) rootView, acCityName, btnLatsPlay,
          edtEmail, ivBack, ivFlag, ivLogo, layCountry, tvCountryName, tvTitle, binding_viewError);
    }
    // Reached only through a break, so id still holds the lookup that failed; getResourceName
    // renders it as package:type/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
