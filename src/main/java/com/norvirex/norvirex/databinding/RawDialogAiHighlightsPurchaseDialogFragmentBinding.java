/*
 * Wraps one inflated dialog layout and exposes its root LinearLayout plus nine child views as
 * final fields. Callers either let inflate create the view tree from the layout resource and pass
 * it to bind, or call bind on a tree they already have. bind looks up each child by id in a fixed
 * order and throws at the first one it cannot find, naming that id's resource. Only when all nine
 * are found does it build the binding through the private constructor, so every field is set and
 * non-null afterwards.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_dialog_ai_highlights_purchase_dialog_fragment. */
public final class RawDialogAiHighlightsPurchaseDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHighlightThumb;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFreeTitle;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPlanPrice;

  @NonNull
  public final TextView tvPlanPriceStrike;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and every argument has already passed
   * its null check.
   */
  private RawDialogAiHighlightsPurchaseDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy, @NonNull ImageView ivClose, @NonNull ImageView ivHighlightThumb, @NonNull TextView tvDesc, @NonNull TextView tvFreeTitle, @NonNull TextView tvPlanName, @NonNull TextView tvPlanPrice, @NonNull TextView tvPlanPriceStrike, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.ivClose = ivClose;
    this.ivHighlightThumb = ivHighlightThumb;
    this.tvDesc = tvDesc;
    this.tvFreeTitle = tvFreeTitle;
    this.tvPlanName = tvPlanName;
    this.tvPlanPrice = tvPlanPrice;
    this.tvPlanPriceStrike = tvPlanPriceStrike;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogAiHighlightsPurchaseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the layout is inflated without container layout params
    // and left detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDialogAiHighlightsPurchaseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true. With attachToRoot true the
    // inflater would return the parent, not this layout's root, so any non-null parent only
    // supplies layout params here and the addView below does the attaching.
    View root = inflater.inflate(R.layout.raw_dialog_ai_highlights_purchase_dialog_fragment, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogAiHighlightsPurchaseDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the id just
    // searched, so the code after the block knows which view is missing.
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivHighlightThumb;
      ImageView ivHighlightThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlightThumb == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvFreeTitle;
      TextView tvFreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeTitle == null) {
        break missingId;
      }

      id = R.id.tvPlanName;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tvPlanPrice;
      TextView tvPlanPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPrice == null) {
        break missingId;
      }

      id = R.id.tvPlanPriceStrike;
      TextView tvPlanPriceStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanPriceStrike == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // Reached only when all nine lookups succeeded; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new RawDialogAiHighlightsPurchaseDialogFragmentBinding((LinearLayout) rootView, btnBuy, ivClose, ivHighlightThumb, tvDesc, tvFreeTitle, tvPlanName, tvPlanPrice, tvPlanPriceStrike, tvTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing btnBuy
    // gives a message ending in id/btnBuy. If several views are missing, only the first in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
