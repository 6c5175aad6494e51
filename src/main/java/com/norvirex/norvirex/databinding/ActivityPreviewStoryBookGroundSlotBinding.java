/*
 * Binds the activity_preview_story_book_ground_slot layout to a title, a description, and publish
 * and cancel buttons. inflate creates the tree and hands its root to bind, which finds the four
 * views by id in that order. bind returns the binding only if all four exist; otherwise it throws
 * a NullPointerException naming the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of activity_preview_story_book_ground_slot that its screen looks up.
 */
public final class ActivityPreviewStoryBookGroundSlotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * TextView and Button here are com.norvirex.android.view types. A view of another class under
   * one of these ids makes bind throw ClassCastException.
   */
  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final Button btnCancel;

  /**
   * Private, so bind is the only way to get an instance, and every instance has passed all four
   * lookups.
   */
  private ActivityPreviewStoryBookGroundSlotBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvDescription, @NonNull Button btnPublish, @NonNull Button btnCancel) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.btnPublish = btnPublish;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewStoryBookGroundSlotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewStoryBookGroundSlotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does the attaching, never the inflater. attachToParent true needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_preview_story_book_ground_slot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewStoryBookGroundSlotBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup; if btnPublish is the first to come back null, the break
    // leaves id at R.id.btnPublish for the message.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityPreviewStoryBookGroundSlotBinding((LinearLayout) rootView, tvTitle, tvDescription, btnPublish, btnCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
