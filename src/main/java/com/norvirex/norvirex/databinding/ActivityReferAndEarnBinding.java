/*
 * Gives typed access to the activity_refer_and_earn layout. inflate creates the tree and can add
 * it to a parent, and bind finds six child views by id. bind calls the private constructor only
 * when all six are present. A missing id makes bind throw a NullPointerException naming it, so a
 * returned binding never has an empty field.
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

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Unlike the other bindings here, keeps the root private, so callers reach it only through
 * getRoot.
 */
public final class ActivityReferAndEarnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrShare;

  @NonNull
  public final LinearLayout lnrViewData;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvReferAndEarnTitle;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvShare;

  private ActivityReferAndEarnBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lnrShare,
      @NonNull LinearLayout lnrViewData,
      @NonNull RecyclerView rvList,
      @NonNull TextView tvReferAndEarnTitle,
      @NonNull TextView tvReferralCode,
      @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.lnrShare = lnrShare;
    this.lnrViewData = lnrViewData;
    this.rvList = rvList;
    this.tvReferAndEarnTitle = tvReferAndEarnTitle;
    this.tvReferralCode = tvReferralCode;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params to the inflated root. Attaching happens
    // through addView below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_refer_and_earn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferAndEarnBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path with id still set
    // to the missing view. A layout lacking tvReferralCode reports R.id.tvReferralCode, the fifth
    // id checked.
    missingId: {
      id = R.id.lnrShare;
      LinearLayout lnrShare = ViewBindings.findChildViewById(rootView, id);
      if (lnrShare == null) {
        break missingId;
      }

      id = R.id.lnrViewData;
      LinearLayout lnrViewData = ViewBindings.findChildViewById(rootView, id);
      if (lnrViewData == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvReferAndEarnTitle;
      TextView tvReferAndEarnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReferAndEarnTitle == null) {
        break missingId;
      }

      id = R.id.tvReferralCode;
      TextView tvReferralCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReferralCode == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityReferAndEarnBinding((LinearLayout) rootView, lnrShare, lnrViewData, rvList, tvReferAndEarnTitle, tvReferralCode, tvShare);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
