package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.TextView;
import com.norvirex.android.view.WagonWheelImageView;
import com.norvirex.norvirex.R;

public final class RawWagonWheelBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WagonWheelImageView ivGround;

  @NonNull
  public final LinearLayout layEmptyView;

  @NonNull
  public final RecyclerView recycleWagonLegend;

  @NonNull
  public final RelativeLayout rlWagonContainer;

  @NonNull
  public final RelativeLayout rtlWagonNote;

  @NonNull
  public final TextView tvShotsCount;

  @NonNull
  public final TextView tvWagonWheelReset;

  public RawWagonWheelBinding(@NonNull RelativeLayout rootView,
      @NonNull WagonWheelImageView ivGround,
      @NonNull LinearLayout layEmptyView,
      @NonNull RecyclerView recycleWagonLegend,
      @NonNull RelativeLayout rlWagonContainer,
      @NonNull RelativeLayout rtlWagonNote,
      @NonNull TextView tvShotsCount,
      @NonNull TextView tvWagonWheelReset) {
    this.rootView = rootView;
    this.ivGround = ivGround;
    this.layEmptyView = layEmptyView;
    this.recycleWagonLegend = recycleWagonLegend;
    this.rlWagonContainer = rlWagonContainer;
    this.rtlWagonNote = rtlWagonNote;
    this.tvShotsCount = tvShotsCount;
    this.tvWagonWheelReset = tvWagonWheelReset;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawWagonWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawWagonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.raw_wagon_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawWagonWheelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGround;
      WagonWheelImageView ivGround = ViewBindings.findChildViewById(rootView, id);
      if (ivGround == null) {
        break missingId;
      }

      id = R.id.layEmptyView;
      LinearLayout layEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (layEmptyView == null) {
        break missingId;
      }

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

      id = R.id.tvShotsCount;
      TextView tvShotsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShotsCount == null) {
        break missingId;
      }

      id = R.id.tvWagonWheelReset;
      TextView tvWagonWheelReset = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonWheelReset == null) {
        break missingId;
      }

      return new RawWagonWheelBinding((RelativeLayout) rootView, ivGround, layEmptyView, recycleWagonLegend, rlWagonContainer, rtlWagonNote, tvShotsCount, tvWagonWheelReset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
