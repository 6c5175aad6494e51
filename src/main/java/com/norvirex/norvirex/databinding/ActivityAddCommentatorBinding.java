/*
 * Binds the 16 child views of the activity_add_commentator layout, including one
 * AutoCompleteTextView, to typed final fields under a LinearLayout root. Either inflate overload
 * creates the tree from that layout and passes its root to bind. bind finds each view by ID in a
 * fixed order, throws a NullPointerException naming the first missing one, and otherwise
 * constructs the binding. There is no state beyond the view references set in the constructor.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.AutoCompleteTextView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * There is one instance per inflated tree, and its final fields are never refreshed, so a view
 * swapped into the tree later is not seen through this object.
 */
public final class ActivityAddCommentatorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * atCity uses the project's AutoCompleteTextView from com.norvirex.android.view, so the layout
   * element must be that class or a subclass for the typed lookup in bind to pass.
   */
  @NonNull
  public final AutoCompleteTextView atCity;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final Button btnSaveAndAdd;

  /**
   * edtDay, edtExp, edtMatches and edtMonths share the EditText type, so the cast in bind cannot
   * tell them apart; only their IDs keep each field bound to the right input.
   */
  @NonNull
  public final EditText edtDay;

  @NonNull
  public final EditText edtExp;

  @NonNull
  public final EditText edtMatches;

  @NonNull
  public final EditText edtMonths;

  @NonNull
  public final EditText edtPlayerName;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final TextInputLayout ilCity;

  @NonNull
  public final TextInputLayout ilPhoneNumber;

  @NonNull
  public final CircleImageView imgVPlayerProfilePicture;

  @NonNull
  public final TextInputLayout inputPlayerName;

  @NonNull
  public final LinearLayout layoutAddNewplayer;

  @NonNull
  public final LinearLayout relPlayer;

  @NonNull
  public final TextView tvAddPhoto;

  /**
   * Assigns every argument directly with no null checks, so callers other than bind must supply
   * all 17 views themselves.
   */
  public ActivityAddCommentatorBinding(@NonNull LinearLayout rootView,
      @NonNull AutoCompleteTextView atCity, @NonNull Button btnDone, @NonNull Button btnSaveAndAdd,
      @NonNull EditText edtDay, @NonNull EditText edtExp, @NonNull EditText edtMatches,
      @NonNull EditText edtMonths, @NonNull EditText edtPlayerName, @NonNull EditText etPhoneNumber,
      @NonNull TextInputLayout ilCity, @NonNull TextInputLayout ilPhoneNumber,
      @NonNull CircleImageView imgVPlayerProfilePicture, @NonNull TextInputLayout inputPlayerName,
      @NonNull LinearLayout layoutAddNewplayer, @NonNull LinearLayout relPlayer,
      @NonNull TextView tvAddPhoto) {
    this.rootView = rootView;
    this.atCity = atCity;
    this.btnDone = btnDone;
    this.btnSaveAndAdd = btnSaveAndAdd;
    this.edtDay = edtDay;
    this.edtExp = edtExp;
    this.edtMatches = edtMatches;
    this.edtMonths = edtMonths;
    this.edtPlayerName = edtPlayerName;
    this.etPhoneNumber = etPhoneNumber;
    this.ilCity = ilCity;
    this.ilPhoneNumber = ilPhoneNumber;
    this.imgVPlayerProfilePicture = imgVPlayerProfilePicture;
    this.inputPlayerName = inputPlayerName;
    this.layoutAddNewplayer = layoutAddNewplayer;
    this.relPlayer = relPlayer;
    this.tvAddPhoto = tvAddPhoto;
  }

  /**
   * Exposes the root as the LinearLayout type that bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the caller is responsible for placing the
   * returned root.
   */
  @NonNull
  public static ActivityAddCommentatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCommentatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the return value stays the layout root even when parent is given,
    // so bind receives the right view; parent then only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_add_commentator, parent, false);
    // Attaching is done by hand here and needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each ID among the descendants of rootView; a found view of the wrong class fails with
   * ClassCastException at its assignment, not through the missing-ID path.
   */
  @NonNull
  public static ActivityAddCommentatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Every lookup sets id before searching, so whichever check breaks out leaves the failed ID
    // behind for the exception.
    missingId: {
      // atCity is looked up first, so it is reported ahead of any other missing view.
      id = R.id.atCity;
      AutoCompleteTextView atCity = ViewBindings.findChildViewById(rootView, id);
      if (atCity == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSaveAndAdd;
      Button btnSaveAndAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAndAdd == null) {
        break missingId;
      }

      id = R.id.edtDay;
      EditText edtDay = ViewBindings.findChildViewById(rootView, id);
      if (edtDay == null) {
        break missingId;
      }

      id = R.id.edtExp;
      EditText edtExp = ViewBindings.findChildViewById(rootView, id);
      if (edtExp == null) {
        break missingId;
      }

      id = R.id.edtMatches;
      EditText edtMatches = ViewBindings.findChildViewById(rootView, id);
      if (edtMatches == null) {
        break missingId;
      }

      id = R.id.edtMonths;
      EditText edtMonths = ViewBindings.findChildViewById(rootView, id);
      if (edtMonths == null) {
        break missingId;
      }

      id = R.id.edtPlayerName;
      EditText edtPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (edtPlayerName == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ilCity;
      TextInputLayout ilCity = ViewBindings.findChildViewById(rootView, id);
      if (ilCity == null) {
        break missingId;
      }

      id = R.id.ilPhoneNumber;
      TextInputLayout ilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imgVPlayerProfilePicture;
      CircleImageView imgVPlayerProfilePicture = ViewBindings.findChildViewById(rootView, id);
      if (imgVPlayerProfilePicture == null) {
        break missingId;
      }

      id = R.id.inputPlayerName;
      TextInputLayout inputPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (inputPlayerName == null) {
        break missingId;
      }

      id = R.id.layoutAddNewplayer;
      LinearLayout layoutAddNewplayer = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddNewplayer == null) {
        break missingId;
      }

      // The field relPlayer reads the ID rel_player; the layout must keep that exact ID for the
      // lookup to work and for R.id.rel_player to exist.
      id = R.id.rel_player;
      LinearLayout relPlayer = ViewBindings.findChildViewById(rootView, id);
      if (relPlayer == null) {
        break missingId;
      }

      // After this final check, all 16 child views are known to be non-null.
      id = R.id.tvAddPhoto;
      TextView tvAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPhoto == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when bind is called with a view that is not a
      // LinearLayout.
      return new ActivityAddCommentatorBinding((LinearLayout) rootView, atCity, btnDone,
          btnSaveAndAdd, edtDay, edtExp, edtMatches, edtMonths, edtPlayerName, etPhoneNumber, ilCity,
          ilPhoneNumber, imgVPlayerProfilePicture, inputPlayerName, layoutAddNewplayer, relPlayer,
          tvAddPhoto);
    }
    // getResourceName gives the package:id/entry form, so a missing edtMonths produces a message
    // ending with :id/edtMonths; an ID the resources do not know makes this call throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
