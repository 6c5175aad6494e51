/*
 * Holds typed references to the bank list and toolbar of the activity_bank_list layout. The
 * inflate methods inflate it and pass the root to bind, which looks up both views by id and throws
 * naming the first one it cannot find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.norvirex.R;

/**
 * Every field is set once in the constructor and is final.
 */
public final class ActivityBankListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvBanks;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Public, so callers can also build an instance directly, skipping the lookups bind performs.
   */
  public ActivityBankListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvBanks,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvBanks = rvBanks;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the returned view is the layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.activity_bank_list, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankListBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a failed lookup can be named in the message.
    int id;
    // If rvBanks is missing, the block exits before toolbar is checked, so only rvBanks is
    // reported.
    missingId: {
      id = R.id.rvBanks;
      RecyclerView rvBanks = ViewBindings.findChildViewById(rootView, id);
      if (rvBanks == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new ActivityBankListBinding((LinearLayout) rootView, rvBanks, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
