/*
 * Binds the activity_live_streaming_theme_selection layout: inflate builds the view tree and
 * passes its root to bind, which requires a RecyclerView under recycleThemes and the app's Button
 * under btnNext. bind builds the object only when both are found, and otherwise throws a
 * NullPointerException naming the first id that is absent.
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
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_live_streaming_theme_selection. */
public final class ActivityLiveStreamingThemeSelectionBinding implements ViewBinding {
  /**
   * Public here, so callers can read it directly as well as through getRoot; it is bind's argument
   * cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycleThemes;

  @NonNull
  public final Button btnNext;

  private ActivityLiveStreamingThemeSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recycleThemes,
      @NonNull Button btnNext) {
    this.rootView = rootView;
    this.recycleThemes = recycleThemes;
    this.btnNext = btnNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveStreamingThemeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveStreamingThemeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root stays the layout's own root; the addView below then needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_live_streaming_theme_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveStreamingThemeSelectionBinding bind(@NonNull View rootView) {
    int id;
    // recycleThemes is checked before btnNext, so if both are missing, the message names
    // recycleThemes.
    missingId: {
      id = R.id.recycleThemes;
      RecyclerView recycleThemes = ViewBindings.findChildViewById(rootView, id);
      if (recycleThemes == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups, so a different root class fails
      // with ClassCastException, not with the missing-id message.
      return new ActivityLiveStreamingThemeSelectionBinding((LinearLayout) rootView, recycleThemes, btnNext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
