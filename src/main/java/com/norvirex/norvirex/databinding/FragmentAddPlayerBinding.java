/*
 * Binds the fragment_add_player layout: a LinearLayout root with eighteen required children, among
 * them four buttons, a number field, two RecyclerViews, a NestedScrollView, five LinearLayout
 * sections and five text views. Both inflate overloads create the tree and pass its root to bind,
 * which looks up each child by id in a fixed order. bind calls the constructor only when all
 * eighteen are present. The first absent id ends the lookup with a NullPointerException that
 * carries its resource name.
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

/**
 * Holds the views of fragment_add_player, looked up once in bind. After bind returns, every
 * field is non-null.
 */
public final class FragmentAddPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddAll;

  @NonNull
  public final Button btnAddFromContact;

  @NonNull
  public final Button btnAddOneMore;

  @NonNull
  public final Button btnFind;

  @NonNull
  public final EditText edtNumber;

  @NonNull
  public final LinearLayout lnrAddFromContacts;

  @NonNull
  public final LinearLayout lnrBottom;

  @NonNull
  public final LinearLayout lnrEmptyView;

  @NonNull
  public final LinearLayout lnrOr;

  @NonNull
  public final LinearLayout lnrPlayerListView;

  @NonNull
  public final RecyclerView rvNewPlayerList;

  @NonNull
  public final RecyclerView rvPlayerList;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvAddContactNote;

  @NonNull
  public final TextView tvNoteOne;

  @NonNull
  public final TextView tvNoteTwo;

  @NonNull
  public final TextView tvWeWillSendSms;

  @NonNull
  public final TextView txtWhyPhone;

  /**
   * Arguments are positional and many share a type: six LinearLayouts counting the root, four
   * Buttons, five TextViews and two RecyclerViews. Swapping two of them still compiles but points
   * a field at the wrong view, so keep this order in step with the fields and with the call in
   * bind.
   */
  public FragmentAddPlayerBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddAll, @NonNull Button btnAddFromContact, @NonNull Button btnAddOneMore, @NonNull Button btnFind, @NonNull EditText edtNumber, @NonNull LinearLayout lnrAddFromContacts, @NonNull LinearLayout lnrBottom, @NonNull LinearLayout lnrEmptyView, @NonNull LinearLayout lnrOr, @NonNull LinearLayout lnrPlayerListView, @NonNull RecyclerView rvNewPlayerList, @NonNull RecyclerView rvPlayerList, @NonNull NestedScrollView scrollView, @NonNull TextView tvAddContactNote, @NonNull TextView tvNoteOne, @NonNull TextView tvNoteTwo, @NonNull TextView tvWeWillSendSms, @NonNull TextView txtWhyPhone) {
    this.rootView = rootView;
    this.btnAddAll = btnAddAll;
    this.btnAddFromContact = btnAddFromContact;
    this.btnAddOneMore = btnAddOneMore;
    this.btnFind = btnFind;
    this.edtNumber = edtNumber;
    this.lnrAddFromContacts = lnrAddFromContacts;
    this.lnrBottom = lnrBottom;
    this.lnrEmptyView = lnrEmptyView;
    this.lnrOr = lnrOr;
    this.lnrPlayerListView = lnrPlayerListView;
    this.rvNewPlayerList = rvNewPlayerList;
    this.rvPlayerList = rvPlayerList;
    this.scrollView = scrollView;
    this.tvAddContactNote = tvAddContactNote;
    this.tvNoteOne = tvNoteOne;
    this.tvNoteTwo = tvNoteTwo;
    this.tvWeWillSendSms = tvWeWillSendSms;
    this.txtWhyPhone = txtWhyPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout params for the root. attachToRoot stays false
    // so that adding to parent is decided by the flag below, which then needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_add_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPlayerBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // findChildViewById returns whatever view carries the id, and the assignment casts it to
      // Button. A layout that gives btnAddAll another widget type therefore fails here with
      // ClassCastException rather than with the missing-view error.
      id = R.id.btnAddAll;
      Button btnAddAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAll == null) {
        break missingId;
      }

      id = R.id.btnAddFromContact;
      Button btnAddFromContact = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFromContact == null) {
        break missingId;
      }

      id = R.id.btnAddOneMore;
      Button btnAddOneMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddOneMore == null) {
        break missingId;
      }

      id = R.id.btnFind;
      Button btnFind = ViewBindings.findChildViewById(rootView, id);
      if (btnFind == null) {
        break missingId;
      }

      id = R.id.edtNumber;
      // edtNumber must be an instance of the EditText imported from com.norvirex.android.view, or
      // of a subclass, for this cast to pass.
      EditText edtNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.lnrAddFromContacts;
      LinearLayout lnrAddFromContacts = ViewBindings.findChildViewById(rootView, id);
      if (lnrAddFromContacts == null) {
        break missingId;
      }

      id = R.id.lnrBottom;
      LinearLayout lnrBottom = ViewBindings.findChildViewById(rootView, id);
      if (lnrBottom == null) {
        break missingId;
      }

      id = R.id.lnrEmptyView;
      LinearLayout lnrEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (lnrEmptyView == null) {
        break missingId;
      }

      id = R.id.lnrOr;
      LinearLayout lnrOr = ViewBindings.findChildViewById(rootView, id);
      if (lnrOr == null) {
        break missingId;
      }

      id = R.id.lnrPlayerListView;
      LinearLayout lnrPlayerListView = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayerListView == null) {
        break missingId;
      }

      id = R.id.rvNewPlayerList;
      // rvNewPlayerList and rvPlayerList are separate ids, and each must resolve to its own
      // RecyclerView before the binding can be built.
      RecyclerView rvNewPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvNewPlayerList == null) {
        break missingId;
      }

      id = R.id.rvPlayerList;
      RecyclerView rvPlayerList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // This NestedScrollView is a child found by id, not the root; getRoot still returns the
      // LinearLayout.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvAddContactNote;
      TextView tvAddContactNote = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContactNote == null) {
        break missingId;
      }

      id = R.id.tvNoteOne;
      TextView tvNoteOne = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteOne == null) {
        break missingId;
      }

      id = R.id.tvNoteTwo;
      TextView tvNoteTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvNoteTwo == null) {
        break missingId;
      }

      id = R.id.tvWeWillSendSms;
      TextView tvWeWillSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvWeWillSendSms == null) {
        break missingId;
      }

      // The id is the snake_case txt_why_phone while the field is txtWhyPhone, so searching the
      // layout or R.id by the field name will not find it.
      id = R.id.txt_why_phone;
      TextView txtWhyPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtWhyPhone == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The root is cast to LinearLayout, which
      // throws ClassCastException if bind was given a root of another type.
      return new FragmentAddPlayerBinding((LinearLayout) rootView, btnAddAll, btnAddFromContact, btnAddOneMore, btnFind, edtNumber, lnrAddFromContacts, lnrBottom, lnrEmptyView, lnrOr, lnrPlayerListView, rvNewPlayerList, rvPlayerList, scrollView, tvAddContactNote, tvNoteOne, tvNoteTwo, tvWeWillSendSms, txtWhyPhone);
    }
    // Example: if lnrOr is missing, the eight lookups before it pass, id is left at R.id.lnrOr,
    // and the message ends with that id's full resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
