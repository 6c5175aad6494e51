/*
 * Resolves each required view of the fragment_login_profile layout once and keeps it in a final
 * field for the fragment to read and write. These include text entry fields, an autocomplete
 * field, grouping layouts, three checked text views and a nested error binding. inflate builds the
 * layout and passes the root to bind. bind checks the children one by one in a fixed order and
 * throws on the first one that is missing. If all are found, it hands them positionally to the
 * constructor, and getRoot exposes the root afterwards.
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
import com.norvirex.android.view.CheckedTextView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Fields match the layout's ids one to one. Adding, removing or renaming a view id means changing
 * the field, the constructor parameter list and the lookup in bind together, because bind passes
 * its values by position.
 */
public final class FragmentLoginProfileBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot. The cast that produces it happens in bind after every child
   * lookup has succeeded.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AutoCompleteTextView acCityName;

  @NonNull
  public final Button btnNext;

  /**
   * edtDay, edtMonth and edtYear are three independent text fields. This binding does not combine
   * them into a date or check them.
   */
  @NonNull
  public final EditText edtDay;

  @NonNull
  public final EditText edtEmail;

  @NonNull
  public final EditText edtMonth;

  @NonNull
  public final EditText edtUserName;

  @NonNull
  public final EditText edtYear;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout layDOB;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final LinearLayout layGender;

  @NonNull
  public final LinearLayout layProfileData;

  /**
   * tvFeMale, tvMale and tvNotToSay are separate references. Nothing here ties their checked
   * states together, so any one-of-three rule must be kept by the caller.
   */
  @NonNull
  public final CheckedTextView tvFeMale;

  @NonNull
  public final CheckedTextView tvMale;

  @NonNull
  public final CheckedTextView tvNotToSay;

  @NonNull
  public final TextView tvProfileSubTitle;

  @NonNull
  public final TextView tvProfileTitle;

  @NonNull
  public final RawErrorBinding viewError;

  /**
   * Argument order matches field order and the order in which bind passes values. Several
   * parameters share a type, such as the five EditText and four LinearLayout ones, so swapping two
   * of them would still compile.
   */
  public FragmentLoginProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull AutoCompleteTextView acCityName, @NonNull Button btnNext, @NonNull EditText edtDay,
      @NonNull EditText edtEmail, @NonNull EditText edtMonth, @NonNull EditText edtUserName,
      @NonNull EditText edtYear, @NonNull AppCompatImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull LinearLayout layDOB, @NonNull LinearLayout layData, @NonNull LinearLayout layGender,
      @NonNull LinearLayout layProfileData, @NonNull CheckedTextView tvFeMale,
      @NonNull CheckedTextView tvMale, @NonNull CheckedTextView tvNotToSay,
      @NonNull TextView tvProfileSubTitle, @NonNull TextView tvProfileTitle,
      @NonNull RawErrorBinding viewError) {
    this.rootView = rootView;
    this.acCityName = acCityName;
    this.btnNext = btnNext;
    this.edtDay = edtDay;
    this.edtEmail = edtEmail;
    this.edtMonth = edtMonth;
    this.edtUserName = edtUserName;
    this.edtYear = edtYear;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.layDOB = layDOB;
    this.layData = layData;
    this.layGender = layGender;
    this.layProfileData = layProfileData;
    this.tvFeMale = tvFeMale;
    this.tvMale = tvMale;
    this.tvNotToSay = tvNotToSay;
    this.tvProfileSubTitle = tvProfileSubTitle;
    this.tvProfileTitle = tvProfileTitle;
    this.viewError = viewError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view itself while still letting it use parent to
    // build layout params. Attachment happens only in the addView below.
    View root = inflater.inflate(R.layout.fragment_login_profile, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginProfileBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id of the view that was not
    // found.
    int id;
    // Any break jumps past the return to the exception below. Only a pass in which all lookups
    // succeed constructs a binding.
    missingId: {
      id = R.id.acCityName;
      AutoCompleteTextView acCityName = ViewBindings.findChildViewById(rootView, id);
      if (acCityName == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtDay;
      EditText edtDay = ViewBindings.findChildViewById(rootView, id);
      if (edtDay == null) {
        break missingId;
      }

      id = R.id.edtEmail;
      EditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edtMonth;
      EditText edtMonth = ViewBindings.findChildViewById(rootView, id);
      if (edtMonth == null) {
        break missingId;
      }

      id = R.id.edtUserName;
      EditText edtUserName = ViewBindings.findChildViewById(rootView, id);
      if (edtUserName == null) {
        break missingId;
      }

      id = R.id.edtYear;
      EditText edtYear = ViewBindings.findChildViewById(rootView, id);
      if (edtYear == null) {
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

      id = R.id.layDOB;
      LinearLayout layDOB = ViewBindings.findChildViewById(rootView, id);
      if (layDOB == null) {
        break missingId;
      }

      id = R.id.layData;
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.layGender;
      LinearLayout layGender = ViewBindings.findChildViewById(rootView, id);
      if (layGender == null) {
        break missingId;
      }

      id = R.id.layProfileData;
      LinearLayout layProfileData = ViewBindings.findChildViewById(rootView, id);
      if (layProfileData == null) {
        break missingId;
      }

      id = R.id.tvFeMale;
      CheckedTextView tvFeMale = ViewBindings.findChildViewById(rootView, id);
      if (tvFeMale == null) {
        break missingId;
      }

      id = R.id.tvMale;
      CheckedTextView tvMale = ViewBindings.findChildViewById(rootView, id);
      if (tvMale == null) {
        break missingId;
      }

      id = R.id.tvNotToSay;
      CheckedTextView tvNotToSay = ViewBindings.findChildViewById(rootView, id);
      if (tvNotToSay == null) {
        break missingId;
      }

      id = R.id.tvProfileSubTitle;
      TextView tvProfileSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileSubTitle == null) {
        break missingId;
      }

      id = R.id.tvProfileTitle;
      TextView tvProfileTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTitle == null) {
        break missingId;
      }

      // Looked up as a plain View and wrapped only after the null check, so RawErrorBinding.bind
      // is never handed null.
      id = R.id.viewError;
      View viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }
      RawErrorBinding binding_viewError = RawErrorBinding.bind(viewError);

      // The root is cast only here, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception.
      return new FragmentLoginProfileBinding((RelativeLayout) rootView, acCityName, btnNext, edtDay,
          edtEmail, edtMonth, edtUserName, edtYear, ivBack, ivLogo, layDOB, layData, layGender,
          layProfileData, tvFeMale, tvMale, tvNotToSay, tvProfileSubTitle, tvProfileTitle,
          binding_viewError);
    }
    // Only the first missing view is named. With nineteen lookups in order, a layout lacking only
    // tvNotToSay passes the first fifteen checks, breaks on the sixteenth and reports that id
    // without searching for the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
