/*
 * Binds the fragment_book_slot layout to typed fields, such as buttons, a checkbox and several
 * text inputs. inflate creates the view tree from the layout and hands its root to bind; bind may
 * also be called on a root inflated elsewhere. bind looks up each child id one after another and
 * stops at the first one not found, throwing a NullPointerException that names it, so a binding is
 * only returned with every field set. The root is cast, not searched for, so it must be a
 * LinearLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of fragment_book_slot that its screen looks up.
 */
public final class FragmentBookSlotBinding implements ViewBinding {
  /**
   * Top view of the layout, taken as given by bind and returned by getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final CheckBox cbBookFullSlot;

  @NonNull
  public final AppCompatImageView ivInfoBookFullSlot;

  @NonNull
  public final EditText edtNameOfTeam;

  @NonNull
  public final EditText edtContactName;

  @NonNull
  public final EditText edtContactNumber;

  @NonNull
  public final EditText edtNotes;

  @NonNull
  public final TextView tvBookingInfo;

  /**
   * A descendant found by id, distinct from the root, which is a LinearLayout rather than the
   * scroll view.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final LinearLayout lnrBookFullSlot;

  /**
   * The constructor is private and only bind calls it, after all eleven lookups succeed, so no
   * field is ever null.
   */
  private FragmentBookSlotBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull Button btnCancel, @NonNull CheckBox cbBookFullSlot, @NonNull AppCompatImageView ivInfoBookFullSlot, @NonNull EditText edtNameOfTeam, @NonNull EditText edtContactName, @NonNull EditText edtContactNumber, @NonNull EditText edtNotes, @NonNull TextView tvBookingInfo, @NonNull NestedScrollView scrollView, @NonNull LinearLayout lnrBookFullSlot) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.btnCancel = btnCancel;
    this.cbBookFullSlot = cbBookFullSlot;
    this.ivInfoBookFullSlot = ivInfoBookFullSlot;
    this.edtNameOfTeam = edtNameOfTeam;
    this.edtContactName = edtContactName;
    this.edtContactNumber = edtContactNumber;
    this.edtNotes = edtNotes;
    this.tvBookingInfo = tvBookingInfo;
    this.scrollView = scrollView;
    this.lnrBookFullSlot = lnrBookFullSlot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false. The view is added below
    // only on request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_book_slot, parent, false);
    // With attachToParent false, the caller must place getRoot() into a container itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookSlotBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error path, with id holding
    // the last value set, which is the id that was not found.
    missingId: {
      id = R.id.btnDone;
      // Searches the descendants of rootView, not rootView itself, and returns null when nothing
      // has the id.
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cbBookFullSlot;
      CheckBox cbBookFullSlot = ViewBindings.findChildViewById(rootView, id);
      if (cbBookFullSlot == null) {
        break missingId;
      }

      id = R.id.ivInfoBookFullSlot;
      AppCompatImageView ivInfoBookFullSlot = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoBookFullSlot == null) {
        break missingId;
      }

      id = R.id.edtNameOfTeam;
      EditText edtNameOfTeam = ViewBindings.findChildViewById(rootView, id);
      if (edtNameOfTeam == null) {
        break missingId;
      }

      id = R.id.edtContactName;
      EditText edtContactName = ViewBindings.findChildViewById(rootView, id);
      if (edtContactName == null) {
        break missingId;
      }

      id = R.id.edtContactNumber;
      EditText edtContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtContactNumber == null) {
        break missingId;
      }

      id = R.id.edtNotes;
      EditText edtNotes = ViewBindings.findChildViewById(rootView, id);
      if (edtNotes == null) {
        break missingId;
      }

      id = R.id.tvBookingInfo;
      TextView tvBookingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingInfo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.lnrBookFullSlot;
      LinearLayout lnrBookFullSlot = ViewBindings.findChildViewById(rootView, id);
      if (lnrBookFullSlot == null) {
        break missingId;
      }

      // The root is cast rather than found by id, so a root of another type ends in
      // ClassCastException instead of the missing-view error.
      return new FragmentBookSlotBinding((LinearLayout) rootView, btnDone, btnCancel, cbBookFullSlot, ivInfoBookFullSlot, edtNameOfTeam, edtContactName, edtContactNumber, edtNotes, tvBookingInfo, scrollView, lnrBookFullSlot);
    }
    // For example, if the first seven views exist but edtNotes does not, id was last set to
    // R.id.edtNotes, and the message ends in id/edtNotes.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is unchecked, so callers need no try block. A layout that lacks a
    // view fails here, at bind time, not on the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
