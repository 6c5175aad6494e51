/*
 * Gives typed access to the views of the activity_add_post_details layout and implements the
 * ViewBinding interface through getRoot. inflate builds the root view, optionally adds it to a
 * parent, and passes it to bind. bind checks 17 child ids one after another and returns the
 * binding only when all are present. Otherwise it throws a NullPointerException carrying the
 * resource name of the first missing id. The root itself is not looked up; it is cast to
 * LinearLayout.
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

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RichEditor;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;
import com.hootsuite.nachos.NachoTextView;

public final class ActivityAddPostDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText edtPostTitle;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final TextInputLayout ilPostTitle;

  @NonNull
  public final TextInputLayout ilPrice;

  @NonNull
  public final TextInputLayout ilTags;

  @NonNull
  public final LinearLayout layPhotos;

  @NonNull
  public final LinearLayout lnrPostDescription;

  /**
   * A RichEditor view, bound in the same way as any other child view.
   */
  @NonNull
  public final RichEditor rEditorPostDescription;

  @NonNull
  public final RecyclerView recycleAcademyPhoto;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddPhoto;

  @NonNull
  public final TextView tvDescriptionCharacterLimit;

  @NonNull
  public final TextView tvTagsLimit;

  /**
   * A NachoTextView, bound by its id like every other child.
   */
  @NonNull
  public final NachoTextView tvTagsView;

  @NonNull
  public final TextView tvTitleCharacterLimit;

  /**
   * Assigns each reference as given. bind is the usual way to get an instance, because it checks
   * the views before calling this constructor.
   */
  public ActivityAddPostDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnNext, @NonNull EditText edtPostTitle, @NonNull EditText edtPrice,
      @NonNull TextInputLayout ilPostTitle, @NonNull TextInputLayout ilPrice,
      @NonNull TextInputLayout ilTags, @NonNull LinearLayout layPhotos,
      @NonNull LinearLayout lnrPostDescription, @NonNull RichEditor rEditorPostDescription,
      @NonNull RecyclerView recycleAcademyPhoto, @NonNull NestedScrollView scrollView,
      @NonNull TextView tvAddPhoto, @NonNull TextView tvDescriptionCharacterLimit,
      @NonNull TextView tvTagsLimit, @NonNull NachoTextView tvTagsView,
      @NonNull TextView tvTitleCharacterLimit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnNext = btnNext;
    this.edtPostTitle = edtPostTitle;
    this.edtPrice = edtPrice;
    this.ilPostTitle = ilPostTitle;
    this.ilPrice = ilPrice;
    this.ilTags = ilTags;
    this.layPhotos = layPhotos;
    this.lnrPostDescription = lnrPostDescription;
    this.rEditorPostDescription = rEditorPostDescription;
    this.recycleAcademyPhoto = recycleAcademyPhoto;
    this.scrollView = scrollView;
    this.tvAddPhoto = tvAddPhoto;
    this.tvDescriptionCharacterLimit = tvDescriptionCharacterLimit;
    this.tvTagsLimit = tvTagsLimit;
    this.tvTagsView = tvTagsView;
    this.tvTitleCharacterLimit = tvTitleCharacterLimit;
  }

  /**
   * Returns the top-level LinearLayout, which is the view the ViewBinding interface exposes.
   */
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPostDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form: no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPostDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that addView below controls attachment. With attachToParent
    // true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_post_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPostDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the failure message below names the exact view
    // that was missing.
    int id;
    // A null at any step breaks out of this block before the return is reached. For example, if
    // tvTagsView is absent, id is left at R.id.tvTagsView and the exception reports that name.
    missingId: {
      id = R.id.btnCancel;
      // The generic result is cast to the declared type. A view with this id but of another class
      // therefore throws ClassCastException rather than returning null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.edtPostTitle;
      EditText edtPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (edtPostTitle == null) {
        break missingId;
      }

      id = R.id.edtPrice;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.ilPostTitle;
      TextInputLayout ilPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (ilPostTitle == null) {
        break missingId;
      }

      id = R.id.ilPrice;
      TextInputLayout ilPrice = ViewBindings.findChildViewById(rootView, id);
      if (ilPrice == null) {
        break missingId;
      }

      id = R.id.ilTags;
      TextInputLayout ilTags = ViewBindings.findChildViewById(rootView, id);
      if (ilTags == null) {
        break missingId;
      }

      id = R.id.layPhotos;
      LinearLayout layPhotos = ViewBindings.findChildViewById(rootView, id);
      if (layPhotos == null) {
        break missingId;
      }

      id = R.id.lnrPostDescription;
      LinearLayout lnrPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (lnrPostDescription == null) {
        break missingId;
      }

      id = R.id.rEditorPostDescription;
      RichEditor rEditorPostDescription = ViewBindings.findChildViewById(rootView, id);
      if (rEditorPostDescription == null) {
        break missingId;
      }

      id = R.id.recycleAcademyPhoto;
      RecyclerView recycleAcademyPhoto = ViewBindings.findChildViewById(rootView, id);
      if (recycleAcademyPhoto == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      id = R.id.tvDescriptionCharacterLimit;
      TextView tvDescriptionCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCharacterLimit == null) {
        break missingId;
      }

      id = R.id.tvTagsLimit;
      TextView tvTagsLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsLimit == null) {
        break missingId;
      }

      id = R.id.tvTagsView;
      NachoTextView tvTagsView = ViewBindings.findChildViewById(rootView, id);
      if (tvTagsView == null) {
        break missingId;
      }

      id = R.id.tvTitleCharacterLimit;
      TextView tvTitleCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCharacterLimit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityAddPostDetailsBinding((LinearLayout) rootView, btnCancel, btnNext,
          edtPostTitle, edtPrice, ilPostTitle, ilPrice, ilTags, layPhotos, lnrPostDescription,
          rEditorPostDescription, recycleAcademyPhoto, scrollView, tvAddPhoto,
          tvDescriptionCharacterLimit, tvTagsLimit, tvTagsView, tvTitleCharacterLimit);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
