/*
 * Inflates or wraps dialog_sort_by and exposes its title text and radio group of sort choices as
 * final typed fields. bind is the single place where views are resolved: it checks both ids in
 * order and throws naming the first one that is absent.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of dialog_sort_by that its screen looks up.
 */
public final class DialogSortByBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RadioGroup radioGroupSort;

  private DialogSortByBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull RadioGroup radioGroupSort) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.radioGroupSort = radioGroupSort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view rather than parent; attaching, if requested,
    // happens right after and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_sort_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortByBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so if radioGroupSort is missing, the thrown message ends in
    // id/radioGroupSort.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.radioGroupSort;
      RadioGroup radioGroupSort = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSort == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new DialogSortByBinding((LinearLayout) rootView, tvTitle, radioGroupSort);
    }
    // getResourceName converts the numeric id to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
