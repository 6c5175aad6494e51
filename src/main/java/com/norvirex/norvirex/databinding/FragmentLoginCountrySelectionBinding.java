/*
 * Binds the four children of R.layout.fragment_login_country_selection to typed final fields.
 * inflate builds the tree and passes its root to bind. bind looks up edtSearchCountry, ivBack,
 * ivLogo and recycleCountry in that order and builds the object only if all are found; otherwise
 * it throws a NullPointerException naming the first absent ID.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

public final class FragmentLoginCountrySelectionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearchCountry;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView recycleCountry;

  public FragmentLoginCountrySelectionBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText edtSearchCountry, @NonNull AppCompatImageView ivBack,
      @NonNull ImageView ivLogo, @NonNull RecyclerView recycleCountry) {
    this.rootView = rootView;
    this.edtSearchCountry = edtSearchCountry;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.recycleCountry = recycleCountry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginCountrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; attaching, when requested, is
    // done by the explicit addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_login_country_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginCountrySelectionBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Assigning id before each lookup keeps it pointing at the failing view when the block is left
    // by break, e.g. R.id.ivLogo if only that view is missing.
    missingId: {
      id = R.id.edtSearchCountry;
      EditText edtSearchCountry = ViewBindings.findChildViewById(rootView, id);
      if (edtSearchCountry == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.recycleCountry;
      RecyclerView recycleCountry = ViewBindings.findChildViewById(rootView, id);
      if (recycleCountry == null) {
        break missingId;
      }

      // Only reached after all four checks pass; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new FragmentLoginCountrySelectionBinding((RelativeLayout) rootView, edtSearchCountry,
          ivBack, ivLogo, recycleCountry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
