/*
 * Binds the activity_payment_details layout, whose required views are one inner linear layout, two
 * relative layouts, three text views, five image views and one list. Both inflate methods build
 * the view tree and end in bind. bind resolves the 12 ids under the given root in declaration
 * order and throws on the first one that is absent. A returned binding therefore has every field
 * set, and its root is the LinearLayout passed to bind.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_payment_details. */
public final class ActivityPaymentDetailsBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout rather than found by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrFullPaymentDetails;

  @NonNull
  public final RelativeLayout rtlBankDetails;

  @NonNull
  public final TextView tvNEFTTitle;

  @NonNull
  public final TextView tvNEFTDesc;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivShareNEFT;

  @NonNull
  public final RecyclerView recyclerNEFT;

  @NonNull
  public final RelativeLayout rtlScanTag;

  @NonNull
  public final TextView tvPaytmTitle;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivShareScanTag;

  @NonNull
  public final ImageView ivSaveScanTag;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all 12
   * lookups.
   */
  private ActivityPaymentDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnrFullPaymentDetails, @NonNull RelativeLayout rtlBankDetails, @NonNull TextView tvNEFTTitle, @NonNull TextView tvNEFTDesc, @NonNull ImageView ivCopy, @NonNull ImageView ivShareNEFT, @NonNull RecyclerView recyclerNEFT, @NonNull RelativeLayout rtlScanTag, @NonNull TextView tvPaytmTitle, @NonNull ImageView ivQrCode, @NonNull ImageView ivShareScanTag, @NonNull ImageView ivSaveScanTag) {
    this.rootView = rootView;
    this.lnrFullPaymentDetails = lnrFullPaymentDetails;
    this.rtlBankDetails = rtlBankDetails;
    this.tvNEFTTitle = tvNEFTTitle;
    this.tvNEFTDesc = tvNEFTDesc;
    this.ivCopy = ivCopy;
    this.ivShareNEFT = ivShareNEFT;
    this.recyclerNEFT = recyclerNEFT;
    this.rtlScanTag = rtlScanTag;
    this.tvPaytmTitle = tvPaytmTitle;
    this.ivQrCode = ivQrCode;
    this.ivShareScanTag = ivShareScanTag;
    this.ivSaveScanTag = ivSaveScanTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override of ViewBinding.getRoot that returns the LinearLayout type.
    return rootView;
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The root's layout_ attributes get no parent
    // LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams and the returned View is the
    // layout root, as bind needs.
    View root = inflater.inflate(R.layout.activity_payment_details, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentDetailsBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so the error path below can name the view that broke out
    // of the block.
    int id;
    // Any failed check breaks out to the single throw after this block, so the return inside it
    // runs only when nothing was missing.
    missingId: {
      // The checks run in this order. A layout missing both ivCopy and ivQrCode reports only
      // ivCopy, because ivCopy is looked up first.
      id = R.id.lnrFullPaymentDetails;
      LinearLayout lnrFullPaymentDetails = ViewBindings.findChildViewById(rootView, id);
      if (lnrFullPaymentDetails == null) {
        break missingId;
      }

      id = R.id.rtlBankDetails;
      RelativeLayout rtlBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (rtlBankDetails == null) {
        break missingId;
      }

      id = R.id.tvNEFTTitle;
      TextView tvNEFTTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNEFTTitle == null) {
        break missingId;
      }

      id = R.id.tvNEFTDesc;
      TextView tvNEFTDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNEFTDesc == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivShareNEFT;
      ImageView ivShareNEFT = ViewBindings.findChildViewById(rootView, id);
      if (ivShareNEFT == null) {
        break missingId;
      }

      id = R.id.recyclerNEFT;
      RecyclerView recyclerNEFT = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNEFT == null) {
        break missingId;
      }

      id = R.id.rtlScanTag;
      RelativeLayout rtlScanTag = ViewBindings.findChildViewById(rootView, id);
      if (rtlScanTag == null) {
        break missingId;
      }

      id = R.id.tvPaytmTitle;
      TextView tvPaytmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPaytmTitle == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivShareScanTag;
      ImageView ivShareScanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivShareScanTag == null) {
        break missingId;
      }

      id = R.id.ivSaveScanTag;
      ImageView ivSaveScanTag = ViewBindings.findChildViewById(rootView, id);
      if (ivSaveScanTag == null) {
        break missingId;
      }

      // All 12 views were found. The root is cast to LinearLayout here, which throws
      // ClassCastException for any other root type.
      return new ActivityPaymentDetailsBinding((LinearLayout) rootView, lnrFullPaymentDetails, rtlBankDetails, tvNEFTTitle, tvNEFTDesc, ivCopy, ivShareNEFT, recyclerNEFT, rtlScanTag, tvPaytmTitle, ivQrCode, ivShareScanTag, ivSaveScanTag);
    }
    // getResourceName gives the id's package:type/entry name, so the message points at the exact
    // missing id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
