/*
 * Gives typed, checked access to the views of activity_schedule_match_auto_preview, created either
 * by inflating that layout or by binding a root that is already inflated. Both inflate overloads
 * end in bind, which resolves every required child by ID before any instance exists, so a binding
 * built through bind never holds a null field. The empty-state child is wrapped in its own
 * RawEmptyViewBinding, so its inner views are reached through viewEmpty.
 */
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

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivityScheduleMatchAutoPreviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final LinearLayout layData;

  @NonNull
  public final RecyclerView recyclerViewMatches;

  @NonNull
  public final RawEmptyViewBinding viewEmpty;

  public ActivityScheduleMatchAutoPreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDone, @NonNull LinearLayout layData,
      @NonNull RecyclerView recyclerViewMatches, @NonNull RawEmptyViewBinding viewEmpty) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.layData = layData;
    this.recyclerViewMatches = recyclerViewMatches;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleMatchAutoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleMatchAutoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply layout params, while
    // the add below happens at most once; when attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_schedule_match_auto_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleMatchAutoPreviewBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.layData;
      LinearLayout layData = ViewBindings.findChildViewById(rootView, id);
      if (layData == null) {
        break missingId;
      }

      id = R.id.recyclerViewMatches;
      RecyclerView recyclerViewMatches = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMatches == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // The nested layout gets its own binding built from the view just found, so its children are
      // looked up below viewEmpty rather than below rootView.
      RawEmptyViewBinding binding_viewEmpty = RawEmptyViewBinding.bind(viewEmpty);

      // The cast assumes the layout root is a RelativeLayout; binding any other kind of root view
      // throws ClassCastException here.
      return new ActivityScheduleMatchAutoPreviewBinding((RelativeLayout) rootView, btnDone,
          layData, recyclerViewMatches, binding_viewEmpty);
    }
    // Reached only through a break, so id still holds the ID whose lookup returned null, and
    // getResourceName turns it into a package:type/name string, ending in id/layData when layData
    // is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
