/*
 * Wraps the report_match_reason_bottom_sheet_dialog layout in final fields so its screen reaches
 * each view without its own lookups. inflate turns the layout into views and hands the root to
 * bind. bind finds each required child by id, wraps two included sub-views in
 * RawVerifyTeamPlayerBinding objects, and passes everything to the private constructor, so bind is
 * the only way to get an instance. A missing view stops the lookup and raises a
 * NullPointerException naming its id.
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of report_match_reason_bottom_sheet_dialog. */
public final class ReportMatchReasonBottomSheetDialogBinding implements ViewBinding {
  /**
   * Root of the layout, cast to NestedScrollView in bind; getRoot returns this same reference.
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
  public final LinearLayout layReportView;

  @NonNull
  public final LinearLayout lnrContact;

  @NonNull
  public final RecyclerView recycleViewReportTo;

  @NonNull
  public final RecyclerView rvFilters;

  @NonNull
  public final TextView tvContactFooterNote;

  @NonNull
  public final TextView tvContactNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleReportTo;

  /**
   * Holds a RawVerifyTeamPlayerBinding built by bind from the view with id viewContactCH, so that
   * sub-layout's children are reached through it rather than through this class.
   */
  @NonNull
  public final RawVerifyTeamPlayerBinding viewContactCH;

  /**
   * Built the same way as viewContactCH but from its own id, so the two share a binding type while
   * wrapping separate view instances.
   */
  @NonNull
  public final RawVerifyTeamPlayerBinding viewEditScore;

  /**
   * Private: only bind calls it, after every lookup has succeeded, so no field is ever null.
   */
  private ReportMatchReasonBottomSheetDialogBinding(@NonNull NestedScrollView rootView, @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText etComments, @NonNull LinearLayout layReportView, @NonNull LinearLayout lnrContact, @NonNull RecyclerView recycleViewReportTo, @NonNull RecyclerView rvFilters, @NonNull TextView tvContactFooterNote, @NonNull TextView tvContactNumber, @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull TextView tvTitleReportTo, @NonNull RawVerifyTeamPlayerBinding viewContactCH, @NonNull RawVerifyTeamPlayerBinding viewEditScore) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.etComments = etComments;
    this.layReportView = layReportView;
    this.lnrContact = lnrContact;
    this.recycleViewReportTo = recycleViewReportTo;
    this.rvFilters = rvFilters;
    this.tvContactFooterNote = tvContactFooterNote;
    this.tvContactNumber = tvContactNumber;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvTitleReportTo = tvTitleReportTo;
    this.viewContactCH = viewContactCH;
    this.viewEditScore = viewEditScore;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root takes no layout params from a container until the
   * caller adds it somewhere.
   */
  @NonNull
  public static ReportMatchReasonBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportMatchReasonBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve the root's layout attributes; attachment is false here,
    // so the addView below is the one place the root joins the parent.
    View root = inflater.inflate(R.layout.report_match_reason_bottom_sheet_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or this call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the NestedScrollView root of this layout; any other type fails the cast at
   * the end with a ClassCastException, after all lookups have passed.
   */
  @NonNull
  public static ReportMatchReasonBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view and later views are not searched. Example: if btnCancel and tvDesc are both absent,
    // only btnCancel is reported.
    missingId: {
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

      id = R.id.layReportView;
      LinearLayout layReportView = ViewBindings.findChildViewById(rootView, id);
      if (layReportView == null) {
        break missingId;
      }

      id = R.id.lnrContact;
      LinearLayout lnrContact = ViewBindings.findChildViewById(rootView, id);
      if (lnrContact == null) {
        break missingId;
      }

      id = R.id.recycleViewReportTo;
      RecyclerView recycleViewReportTo = ViewBindings.findChildViewById(rootView, id);
      if (recycleViewReportTo == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleReportTo;
      TextView tvTitleReportTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleReportTo == null) {
        break missingId;
      }

      id = R.id.viewContactCH;
      View viewContactCH = ViewBindings.findChildViewById(rootView, id);
      if (viewContactCH == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so the nested bind always receives a real
      // view; a failure inside it comes from that nested binding, not from this method's
      // missing-id path.
      RawVerifyTeamPlayerBinding binding_viewContactCH = RawVerifyTeamPlayerBinding.bind(viewContactCH);

      id = R.id.viewEditScore;
      View viewEditScore = ViewBindings.findChildViewById(rootView, id);
      if (viewEditScore == null) {
        break missingId;
      }
      RawVerifyTeamPlayerBinding binding_viewEditScore = RawVerifyTeamPlayerBinding.bind(viewEditScore);
      return new ReportMatchReasonBottomSheetDialogBinding((NestedScrollView) rootView, btnCancel, btnDone, etComments, layReportView, lnrContact, recycleViewReportTo, rvFilters, tvContactFooterNote, tvContactNumber, tvDesc, tvTitle, tvTitleReportTo, binding_viewContactCH, binding_viewEditScore);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
