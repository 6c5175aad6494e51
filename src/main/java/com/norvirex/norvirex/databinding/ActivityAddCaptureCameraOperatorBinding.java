/*
 * Binds the views of the activity_add_capture_camera_operator layout to typed final fields, so
 * callers can reach each widget without looking it up themselves. Either inflate overload builds
 * the view tree from that layout and hands its root to bind. bind finds each of the 21 child views
 * by ID, stops at the first one that is absent and reports it, and otherwise passes all of them to
 * the constructor. The object holds only these references, and getRoot returns the
 * ConstraintLayout that the layout root must be. Use inflate when no tree exists yet, or bind when
 * the tree was inflated elsewhere.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the single
 * view tree it was built from; each new inflate or bind call yields a new instance for a new tree.
 */
public final class ActivityAddCaptureCameraOperatorBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so this is only valid when the layout's
   * root element is one.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The Button, EditText, TextView and CircleImageView fields use the project's classes from
   * com.norvirex.android.view, not android.widget, so the layout must declare those classes (or
   * subclasses) for the typed lookups in bind to succeed.
   */
  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final CardView cardAddPlayerView;

  @NonNull
  public final EditText etEmailAddress;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final EditText etPlayerName;

  @NonNull
  public final TextInputLayout ilEmailAddress;

  @NonNull
  public final TextInputLayout ilName;

  @NonNull
  public final TextInputLayout ilPhoneNumber;

  @NonNull
  public final CircleImageView imgPlayerLogo;

  @NonNull
  public final LinearLayout layExistingPlayer;

  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final RelativeLayout layNewPlayer;

  @NonNull
  public final LinearLayout layoutPhoneNumber;

  @NonNull
  public final LinearLayout lnrPlayerInfo;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCountryCodePicker;

  @NonNull
  public final TextView tvPlayerName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views exactly as given, with no null or type checks; bind is the path that
   * guarantees every argument is non-null, so a caller that builds an instance directly takes on
   * that rule.
   */
  public ActivityAddCaptureCameraOperatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAction, @NonNull Button btnCancel, @NonNull AppCompatImageButton btnClose,
      @NonNull CardView cardAddPlayerView, @NonNull EditText etEmailAddress,
      @NonNull EditText etPhoneNumber, @NonNull EditText etPlayerName,
      @NonNull TextInputLayout ilEmailAddress, @NonNull TextInputLayout ilName,
      @NonNull TextInputLayout ilPhoneNumber, @NonNull CircleImageView imgPlayerLogo,
      @NonNull LinearLayout layExistingPlayer, @NonNull RelativeLayout layMain,
      @NonNull RelativeLayout layNewPlayer, @NonNull LinearLayout layoutPhoneNumber,
      @NonNull LinearLayout lnrPlayerInfo, @NonNull TextView tvCity,
      @NonNull TextView tvCountryCodePicker, @NonNull TextView tvPlayerName,
      @NonNull TextView tvRemove, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.btnClose = btnClose;
    this.cardAddPlayerView = cardAddPlayerView;
    this.etEmailAddress = etEmailAddress;
    this.etPhoneNumber = etPhoneNumber;
    this.etPlayerName = etPlayerName;
    this.ilEmailAddress = ilEmailAddress;
    this.ilName = ilName;
    this.ilPhoneNumber = ilPhoneNumber;
    this.imgPlayerLogo = imgPlayerLogo;
    this.layExistingPlayer = layExistingPlayer;
    this.layMain = layMain;
    this.layNewPlayer = layNewPlayer;
    this.layoutPhoneNumber = layoutPhoneNumber;
    this.lnrPlayerInfo = lnrPlayerInfo;
    this.tvCity = tvCity;
    this.tvCountryCodePicker = tvCountryCodePicker;
    this.tvPlayerName = tvPlayerName;
    this.tvRemove = tvRemove;
    this.tvTitle = tvTitle;
  }

  /**
   * Narrowed from the View in the ViewBinding contract to ConstraintLayout, so callers get the
   * layout type without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must place it.
   */
  @NonNull
  public static ActivityAddCaptureCameraOperatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView,
   * which throws a NullPointerException on a null parent.
   */
  @NonNull
  public static ActivityAddCaptureCameraOperatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so LayoutInflater returns the layout's own root rather than
    // the parent; parent still supplies layout parameters, and the attach is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_capture_camera_operator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated: it searches the children of rootView and their
   * descendants, not rootView itself, and returns a new binding only when all 21 views are found.
   */
  @NonNull
  public static ActivityAddCaptureCameraOperatorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block acts as a single failure exit. A failed lookup breaks out with id still
    // set to the view that was not found, while success returns from inside, so the throw after
    // the block runs only on failure.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported.
      id = R.id.btnAction;
      // findChildViewById is generic, so the declared type is enforced by an implicit cast; a view
      // with this ID but another class throws ClassCastException here rather than taking the
      // missing-ID path.
      Button btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnClose;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cardAddPlayerView;
      CardView cardAddPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (cardAddPlayerView == null) {
        break missingId;
      }

      id = R.id.etEmailAddress;
      EditText etEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (etEmailAddress == null) {
        break missingId;
      }

      id = R.id.etPhoneNumber;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.etPlayerName;
      EditText etPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (etPlayerName == null) {
        break missingId;
      }

      id = R.id.ilEmailAddress;
      TextInputLayout ilEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (ilEmailAddress == null) {
        break missingId;
      }

      id = R.id.ilName;
      TextInputLayout ilName = ViewBindings.findChildViewById(rootView, id);
      if (ilName == null) {
        break missingId;
      }

      id = R.id.ilPhoneNumber;
      TextInputLayout ilPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (ilPhoneNumber == null) {
        break missingId;
      }

      id = R.id.imgPlayerLogo;
      CircleImageView imgPlayerLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayerLogo == null) {
        break missingId;
      }

      id = R.id.layExistingPlayer;
      LinearLayout layExistingPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layExistingPlayer == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layNewPlayer;
      RelativeLayout layNewPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layNewPlayer == null) {
        break missingId;
      }

      id = R.id.layoutPhoneNumber;
      LinearLayout layoutPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.lnrPlayerInfo;
      LinearLayout lnrPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (lnrPlayerInfo == null) {
        break missingId;
      }

      id = R.id.tvCity;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tvCountryCodePicker;
      TextView tvCountryCodePicker = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCodePicker == null) {
        break missingId;
      }

      id = R.id.tvPlayerName;
      TextView tvPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerName == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // This is the last check; getting past it means every view argument to the constructor below
      // is non-null.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when every child was found.
      return new ActivityAddCaptureCameraOperatorBinding((ConstraintLayout) rootView, btnAction,
          btnCancel, btnClose, cardAddPlayerView, etEmailAddress, etPhoneNumber, etPlayerName,
          ilEmailAddress, ilName, ilPhoneNumber, imgPlayerLogo, layExistingPlayer, layMain,
          layNewPlayer, layoutPhoneNumber, lnrPlayerInfo, tvCity, tvCountryCodePicker, tvPlayerName,
          tvRemove, tvTitle);
    }
    // getResourceName turns the numeric ID into its package:type/entry name; for example, a
    // missing btnCancel gives a message ending in :id/btnCancel. The local name can match the
    // block label because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
