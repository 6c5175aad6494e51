/*
 * Gathers the views of wagon_wheel_bottom_sheet_dialog into one object: the ground image, a circle
 * image, text views such as tvCover and tvPoint, the shot-type list, a switch, a checkbox and
 * several container layouts. inflate turns the layout into views and passes the root to bind. bind
 * looks up all twenty-four children by id one after another and constructs the binding only if
 * every lookup succeeds. The first missing id ends the search and is reported through a
 * NullPointerException carrying its resource name. The class holds references only; drawing,
 * filling texts and wiring listeners happen in the code that uses it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.CheckBox;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.Switch;
import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;

/**
 * The root is a LinearLayout; each child field is final and set once in the constructor, so a
 * binding always points at the tree it was built from.
 */
public final class WagonWheelBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox cbDisableShotAnalysis;

  /**
   * WagonWheelImageView comes from com.norvirex.android.view; this binding only stores it and sets
   * no image or touch handling.
   */
  @NonNull
  public final WagonWheelImageView ivGround;

  @NonNull
  public final CircleImageView ivWK;

  @NonNull
  public final LinearLayout layBottomCenter;

  @NonNull
  public final LinearLayout layBottomWagon;

  @NonNull
  public final LinearLayout layShotTypeSelection;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout layTopCenter;

  @NonNull
  public final LinearLayout layWagonData;

  @NonNull
  public final RecyclerView recyclerShotType;

  /**
   * This Switch comes from com.norvirex.android.view rather than android.widget; the binding reads
   * and sets nothing on it.
   */
  @NonNull
  public final Switch switchWagon123;

  @NonNull
  public final TextView tvCover;

  @NonNull
  public final TextView tvFineLag;

  @NonNull
  public final TextView tvLeg;

  @NonNull
  public final TextView tvLongOff;

  @NonNull
  public final TextView tvLongOn;

  @NonNull
  public final TextView tvMidWicket;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvShotName;

  @NonNull
  public final TextView tvSquareLeg;

  @NonNull
  public final TextView tvThirdMan;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so callers get only View methods such as setVisibility or
   * setOnClickListener on it.
   */
  @NonNull
  public final View viewNonOfTheAbove;

  /**
   * Public as well as used by bind, so callers can assemble a binding from views they hold.
   * Argument order must match the field list exactly: many parameters share the TextView or
   * LinearLayout type, so a swapped pair would still type-check.
   */
  public WagonWheelBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbDisableShotAnalysis, @NonNull WagonWheelImageView ivGround, @NonNull CircleImageView ivWK, @NonNull LinearLayout layBottomCenter, @NonNull LinearLayout layBottomWagon, @NonNull LinearLayout layShotTypeSelection, @NonNull LinearLayout layTop, @NonNull LinearLayout layTopCenter, @NonNull LinearLayout layWagonData, @NonNull RecyclerView recyclerShotType, @NonNull Switch switchWagon123, @NonNull TextView tvCover, @NonNull TextView tvFineLag, @NonNull TextView tvLeg, @NonNull TextView tvLongOff, @NonNull TextView tvLongOn, @NonNull TextView tvMidWicket, @NonNull TextView tvOff, @NonNull TextView tvPoint, @NonNull TextView tvShotName, @NonNull TextView tvSquareLeg, @NonNull TextView tvThirdMan, @NonNull TextView tvTitle, @NonNull View viewNonOfTheAbove) {
    this.rootView = rootView;
    this.cbDisableShotAnalysis = cbDisableShotAnalysis;
    this.ivGround = ivGround;
    this.ivWK = ivWK;
    this.layBottomCenter = layBottomCenter;
    this.layBottomWagon = layBottomWagon;
    this.layShotTypeSelection = layShotTypeSelection;
    this.layTop = layTop;
    this.layTopCenter = layTopCenter;
    this.layWagonData = layWagonData;
    this.recyclerShotType = recyclerShotType;
    this.switchWagon123 = switchWagon123;
    this.tvCover = tvCover;
    this.tvFineLag = tvFineLag;
    this.tvLeg = tvLeg;
    this.tvLongOff = tvLongOff;
    this.tvLongOn = tvLongOn;
    this.tvMidWicket = tvMidWicket;
    this.tvOff = tvOff;
    this.tvPoint = tvPoint;
    this.tvShotName = tvShotName;
    this.tvSquareLeg = tvSquareLeg;
    this.tvThirdMan = tvThirdMan;
    this.tvTitle = tvTitle;
    this.viewNonOfTheAbove = viewNonOfTheAbove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the caller must add getRoot() to a container before it is shown.
   */
  @NonNull
  public static WagonWheelBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WagonWheelBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params; attaching is left to the explicit
    // check below, so the root is added at most once.
    View root = inflater.inflate(R.layout.wagon_wheel_bottom_sheet_dialog, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WagonWheelBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order from cbDisableShotAnalysis to viewNonOfTheAbove. Example: if
    // layTop and tvPoint are both missing, the search stops at layTop after six successful lookups
    // and never reaches tvPoint, so only layTop appears in the message.
    missingId: {
      id = R.id.cbDisableShotAnalysis;
      CheckBox cbDisableShotAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (cbDisableShotAnalysis == null) {
        break missingId;
      }

      id = R.id.ivGround;
      WagonWheelImageView ivGround = ViewBindings.findChildViewById(rootView, id);
      if (ivGround == null) {
        break missingId;
      }

      id = R.id.ivWK;
      CircleImageView ivWK = ViewBindings.findChildViewById(rootView, id);
      if (ivWK == null) {
        break missingId;
      }

      id = R.id.layBottomCenter;
      LinearLayout layBottomCenter = ViewBindings.findChildViewById(rootView, id);
      if (layBottomCenter == null) {
        break missingId;
      }

      id = R.id.layBottomWagon;
      LinearLayout layBottomWagon = ViewBindings.findChildViewById(rootView, id);
      if (layBottomWagon == null) {
        break missingId;
      }

      id = R.id.layShotTypeSelection;
      LinearLayout layShotTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (layShotTypeSelection == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.layTopCenter;
      LinearLayout layTopCenter = ViewBindings.findChildViewById(rootView, id);
      if (layTopCenter == null) {
        break missingId;
      }

      id = R.id.layWagonData;
      LinearLayout layWagonData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonData == null) {
        break missingId;
      }

      id = R.id.recyclerShotType;
      RecyclerView recyclerShotType = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShotType == null) {
        break missingId;
      }

      // A view with this id but of another class would fail the cast implied by the assignment,
      // throwing ClassCastException instead of reporting a missing view.
      id = R.id.switchWagon123;
      Switch switchWagon123 = ViewBindings.findChildViewById(rootView, id);
      if (switchWagon123 == null) {
        break missingId;
      }

      id = R.id.tvCover;
      TextView tvCover = ViewBindings.findChildViewById(rootView, id);
      if (tvCover == null) {
        break missingId;
      }

      id = R.id.tvFineLag;
      TextView tvFineLag = ViewBindings.findChildViewById(rootView, id);
      if (tvFineLag == null) {
        break missingId;
      }

      id = R.id.tvLeg;
      TextView tvLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvLeg == null) {
        break missingId;
      }

      id = R.id.tvLongOff;
      TextView tvLongOff = ViewBindings.findChildViewById(rootView, id);
      if (tvLongOff == null) {
        break missingId;
      }

      id = R.id.tvLongOn;
      TextView tvLongOn = ViewBindings.findChildViewById(rootView, id);
      if (tvLongOn == null) {
        break missingId;
      }

      id = R.id.tvMidWicket;
      TextView tvMidWicket = ViewBindings.findChildViewById(rootView, id);
      if (tvMidWicket == null) {
        break missingId;
      }

      id = R.id.tvOff;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tvPoint;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tvShotName;
      TextView tvShotName = ViewBindings.findChildViewById(rootView, id);
      if (tvShotName == null) {
        break missingId;
      }

      id = R.id.tvSquareLeg;
      TextView tvSquareLeg = ViewBindings.findChildViewById(rootView, id);
      if (tvSquareLeg == null) {
        break missingId;
      }

      id = R.id.tvThirdMan;
      TextView tvThirdMan = ViewBindings.findChildViewById(rootView, id);
      if (tvThirdMan == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last lookup; once it passes, every field has a view and the constructor below cannot
      // receive a null.
      id = R.id.viewNonOfTheAbove;
      View viewNonOfTheAbove = ViewBindings.findChildViewById(rootView, id);
      if (viewNonOfTheAbove == null) {
        break missingId;
      }
      // The root cast happens only after all lookups, so a wrong root type surfaces as a
      // ClassCastException here rather than as a missing-view error.
      return new WagonWheelBottomSheetDialogBinding((LinearLayout) rootView, cbDisableShotAnalysis, ivGround, ivWK, layBottomCenter, layBottomWagon, layShotTypeSelection, layTop, layTopCenter, layWagonData, recyclerShotType, switchWagon123, tvCover, tvFineLag, tvLeg, tvLongOff, tvLongOn, tvMidWicket, tvOff, tvPoint, tvShotName, tvSquareLeg, tvThirdMan, tvTitle, viewNonOfTheAbove);
    }
    // id still holds the value of the failed lookup; getResourceName converts it to a readable
    // name and itself throws Resources.NotFoundException for an id with no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
