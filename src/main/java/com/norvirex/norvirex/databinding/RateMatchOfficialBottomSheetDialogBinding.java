/*
 * Lets the rating bottom sheet be driven through fields: a submit button, a comment EditText, an
 * image, a ground LinearLayout, a RatingBar, a RecyclerView and two text views. The inflate
 * overloads build the view tree and pass it to bind, which checks the eight ids in order and fails
 * fast with the first missing one. Only bind reaches the private constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of rate_match_official_bottom_sheet_dialog. */
public final class RateMatchOfficialBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout lnrGround;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvHeaderTitle;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances come only from bind, after each argument has been found. The order of
   * the arguments matches the call at the end of bind.
   */
  private RateMatchOfficialBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit, @NonNull EditText edtComment, @NonNull ImageView ivImage, @NonNull LinearLayout lnrGround, @NonNull RatingBar ratingBar, @NonNull RecyclerView recyclerView, @NonNull TextView tvHeaderTitle, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.edtComment = edtComment;
    this.ivImage = ivImage;
    this.lnrGround = lnrGround;
    this.ratingBar = ratingBar;
    this.recyclerView = recyclerView;
    this.tvHeaderTitle = tvHeaderTitle;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RateMatchOfficialBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RateMatchOfficialBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root, not parent. A non-null parent
    // is needed when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.rate_match_official_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RateMatchOfficialBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null. With btnSubmit and edtComment present but ivImage absent,
      // the block is left with id equal to R.id.ivImage, and the five later ids are never tried.
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.edtComment;
      EditText edtComment = ViewBindings.findChildViewById(rootView, id);
      if (edtComment == null) {
        break missingId;
      }

      id = R.id.ivImage;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.lnrGround;
      LinearLayout lnrGround = ViewBindings.findChildViewById(rootView, id);
      if (lnrGround == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // RatingBar is the platform widget here, unlike the Button, EditText and TextView types,
      // which come from the project's own view package.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      // The cast needs the root to be a LinearLayout; any other type throws ClassCastException
      // rather than the missing-view error.
      return new RateMatchOfficialBottomSheetDialogBinding((LinearLayout) rootView, btnSubmit, edtComment, ivImage, lnrGround, ratingBar, recyclerView, tvHeaderTitle, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
