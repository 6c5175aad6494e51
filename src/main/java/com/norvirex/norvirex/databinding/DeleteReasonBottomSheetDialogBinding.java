/*
 * Binds the views of the delete_reason_bottom_sheet_dialog layout to typed, final fields so
 * callers can reach each child without doing their own id lookups. Callers get an instance either
 * from inflate, which builds the layout and hands its root to bind, or by passing an already-built
 * root straight to bind. bind looks up all 16 required children under the root and throws, naming
 * the view, at the first one that is absent. Only when all 16 are found does it cast the root to
 * NestedScrollView and call the constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class DeleteReasonBottomSheetDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind reaches the constructor only after casting the
   * passed view to this type, so a root of any other class fails with ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final AppCompatImageView imgDivider;

  @NonNull
  public final LinearLayout layBadgeDetail;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layContent;

  @NonNull
  public final LinearLayout lnrContact;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final TextView tvContactFooterNote;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvInfoMsg;

  @NonNull
  public final TextView tvTitle;

  public DeleteReasonBottomSheetDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText etComments,
      @NonNull AppCompatImageView imgDivider, @NonNull LinearLayout layBadgeDetail,
      @NonNull LinearLayout layBottom, @NonNull LinearLayout layContent,
      @NonNull LinearLayout lnrContact, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvFilters, @NonNull TextView tvContactFooterNote,
      @NonNull TextView tvContactNumber, @NonNull TextView tvDesc, @NonNull TextView tvInfo,
      @NonNull TextView tvInfoMsg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.etComments = etComments;
    this.imgDivider = imgDivider;
    this.layBadgeDetail = layBadgeDetail;
    this.layBottom = layBottom;
    this.layContent = layContent;
    this.lnrContact = lnrContact;
    this.progressBar = progressBar;
    this.rvFilters = rvFilters;
    this.tvContactFooterNote = tvContactFooterNote;
    this.tvContactNumber = tvContactNumber;
    this.tvDesc = tvDesc;
    this.tvInfo = tvInfo;
    this.tvInfoMsg = tvInfoMsg;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers can use scroll-view
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteReasonBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater.inflate returns
    // the parent rather than the new root when it attaches. The parent is still passed so that the
    // root's layout params are built for it.
    View root = inflater.inflate(R.layout.delete_reason_bottom_sheet_dialog, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A child found with a class other than its local's type fails with ClassCastException at that
   * assignment, because the generic lookup result is cast to the local's type there.
   */
  @NonNull
  public static DeleteReasonBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is set before each lookup so that, after any break, it still names the view that
      // failed. For example, if btnCancel exists but btnDone does not, the block exits with id
      // equal to R.id.btnDone and the later views are never searched.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.etComments;
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.imgDivider;
      AppCompatImageView imgDivider = ViewBindings.findChildViewById(rootView, id);
      if (imgDivider == null) {
        break missingId;
      }

      id = R.id.layBadgeDetail;
      LinearLayout layBadgeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layBadgeDetail == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.layContent;
      LinearLayout layContent = ViewBindings.findChildViewById(rootView, id);
      if (layContent == null) {
        break missingId;
      }

      id = R.id.lnrContact;
      LinearLayout lnrContact = ViewBindings.findChildViewById(rootView, id);
      if (lnrContact == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvFilters;
      RecyclerView rvFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvFilters == null) {
        break missingId;
      }

      id = R.id.tvContactFooterNote;
      TextView tvContactFooterNote = ViewBindings.findChildViewById(rootView, id);
      if (tvContactFooterNote == null) {
        break missingId;
      }

      id = R.id.tvContactNumber;
      TextView tvContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvContactNumber == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvInfoMsg;
      TextView tvInfoMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all 16 lookups succeeded. The root itself is never looked up by id, only
      // cast.
      return new DeleteReasonBottomSheetDialogBinding((NestedScrollView) rootView, btnCancel,
          btnDone, etComments, imgDivider, layBadgeDetail, layBottom, layContent, lnrContact,
          progressBar, rvFilters, tvContactFooterNote, tvContactNumber, tvDesc, tvInfo, tvInfoMsg,
          tvTitle);
    }
    // Turns the numeric id into its full resource name, ending in id/ and the view's name, so the
    // message names the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so a layout that lacks a required
    // view fails as soon as binding is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
