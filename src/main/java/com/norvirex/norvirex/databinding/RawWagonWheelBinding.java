/*
 * Holds typed references to the 23 named views of raw_wagon_wheel, together with its
 * RelativeLayout root. inflate creates the tree from the layout and passes the root to bind. bind
 * searches the root's descendants for each id in a fixed order. The first id it cannot find ends
 * the search with a NullPointerException that names that id. When all ids are found, the views go
 * to the constructor and become final fields that callers read directly.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;

/**
 * Fields are final and assigned once. After bind succeeds, each one refers to a live view inside
 * the same tree as rootView.
 */
public final class RawWagonWheelBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value returned by getRoot; bind casts the view it receives
   * to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as the project's WagonWheelImageView rather than ImageView. The generic lookup result is
   * cast to that class when assigned, so a different view class under this id would throw
   * ClassCastException in bind.
   */
  @NonNull
  public final WagonWheelImageView ivGround;

  @NonNull
  public final AppCompatImageView ivWagonWheel;

  @NonNull
  public final LinearLayout layEmptyView;

  @NonNull
  public final LinearLayout layBottomCenter;

  @NonNull
  public final LinearLayout layBottomWagon;

  @NonNull
  public final LinearLayout layCenter;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout layTopCenter;

  /**
   * Only the RecyclerView itself is bound here. Its adapter and layout manager are not set, so it
   * shows no items until the caller supplies them.
   */
  @NonNull
  public final RecyclerView recycleWagonLegend;

  /**
   * Found by a search over the root's descendants, so it is a nested RelativeLayout distinct from
   * rootView even though both have the same type.
   */
  @NonNull
  public final RelativeLayout rlWagonContainer;

  @NonNull
  public final RelativeLayout rtlWagonNote;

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
  public final TextView tvShotsCount;

  @NonNull
  public final TextView tvSquareLeg;

  @NonNull
  public final TextView tvThirdMan;

  @NonNull
  public final TextView tvWagonWheelReset;

  public RawWagonWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull WagonWheelImageView ivGround,
      @NonNull AppCompatImageView ivWagonWheel,
      @NonNull LinearLayout layEmptyView, @NonNull LinearLayout layBottomCenter, @NonNull LinearLayout layBottomWagon, @NonNull LinearLayout layCenter, @NonNull LinearLayout layTop, @NonNull LinearLayout layTopCenter,
      @NonNull RecyclerView recycleWagonLegend,
      @NonNull RelativeLayout rlWagonContainer,
      @NonNull RelativeLayout rtlWagonNote,
      @NonNull TextView tvCover,
      @NonNull TextView tvFineLag,
      @NonNull TextView tvLeg,
      @NonNull TextView tvLongOff,
      @NonNull TextView tvLongOn,
      @NonNull TextView tvMidWicket,
      @NonNull TextView tvOff,
      @NonNull TextView tvPoint,
      @NonNull TextView tvShotsCount,
      @NonNull TextView tvSquareLeg,
      @NonNull TextView tvThirdMan,
      @NonNull TextView tvWagonWheelReset) {
    this.rootView = rootView;
    this.ivGround = ivGround;
    this.ivWagonWheel = ivWagonWheel;
    this.layEmptyView = layEmptyView;
    this.layBottomCenter = layBottomCenter;
    this.layBottomWagon = layBottomWagon;
    this.layCenter = layCenter;
    this.layTop = layTop;
    this.layTopCenter = layTopCenter;
    this.recycleWagonLegend = recycleWagonLegend;
    this.rlWagonContainer = rlWagonContainer;
    this.rtlWagonNote = rtlWagonNote;
    this.tvCover = tvCover;
    this.tvFineLag = tvFineLag;
    this.tvLeg = tvLeg;
    this.tvLongOff = tvLongOff;
    this.tvLongOn = tvLongOn;
    this.tvMidWicket = tvMidWicket;
    this.tvOff = tvOff;
    this.tvPoint = tvPoint;
    this.tvShotsCount = tvShotsCount;
    this.tvSquareLeg = tvSquareLeg;
    this.tvThirdMan = tvThirdMan;
    this.tvWagonWheelReset = tvWagonWheelReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawWagonWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawWagonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape layout params. Attaching happens below so the value bound
    // is always the layout's root, not the parent. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.raw_wagon_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawWagonWheelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id
    // already set. Each step writes id before searching, so the reported id is always the first
    // one missing in this order.
    missingId: {
      // The lookup order fixes which id is reported. For example, if both ivGround and tvPoint are
      // absent, the message names ivGround.
      id = R.id.ivGround;
      WagonWheelImageView ivGround = ViewBindings.findChildViewById(rootView, id);
      if (ivGround == null) {
        break missingId;
      }

      id = R.id.ivWagonWheel;
      AppCompatImageView ivWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (ivWagonWheel == null) {
        break missingId;
      }

      id = R.id.layEmptyView;
      LinearLayout layEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyView == null) {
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

      id = R.id.layCenter;
      LinearLayout layCenter = ViewBindings.findChildViewById(rootView, id);
      if (layCenter == null) {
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

      // RecyclerView comes from the androidx library, so the layout must declare the androidx
      // class under this id for the typed assignment to succeed.
      id = R.id.recycleWagonLegend;
      RecyclerView recycleWagonLegend = ViewBindings.findChildViewById(rootView, id);
      if (recycleWagonLegend == null) {
        break missingId;
      }

      id = R.id.rlWagonContainer;
      RelativeLayout rlWagonContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlWagonContainer == null) {
        break missingId;
      }

      id = R.id.rtlWagonNote;
      RelativeLayout rtlWagonNote = ViewBindings.findChildViewById(rootView, id);
      if (rtlWagonNote == null) {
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

      id = R.id.tvShotsCount;
      TextView tvShotsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShotsCount == null) {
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

      id = R.id.tvWagonWheelReset;
      TextView tvWagonWheelReset = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheelReset == null) {
        break missingId;
      }

      // Built only after all 23 lookups succeed. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new RawWagonWheelBinding((RelativeLayout) rootView, ivGround, ivWagonWheel, layEmptyView, layBottomCenter, layBottomWagon, layCenter, layTop, layTopCenter, recycleWagonLegend, rlWagonContainer, rtlWagonNote, tvCover, tvFineLag, tvLeg, tvLongOff, tvLongOn, tvMidWicket, tvOff, tvPoint, tvShotsCount, tvSquareLeg, tvThirdMan, tvWagonWheelReset);
    }
    // Reached only through a break; getResourceName converts the stored numeric id into its
    // readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
