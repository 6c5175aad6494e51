/*
 * Binds the activity_preview_scoreboard layout to typed fields: back and publish buttons, four
 * FrameLayout containers named for the 1st to 4th innings, and a RecyclerView. inflate builds the
 * tree and passes its root to bind, which looks up each view by id in declaration order. bind
 * returns a binding only when all seven are found; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

public final class ActivityPreviewScoreboardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnPublish;

  /**
   * All four innings containers are required, and bind fails if the layout lacks any one of them,
   * including lay4thInn.
   */
  @NonNull
  public final FrameLayout lay1stInn;

  @NonNull
  public final FrameLayout lay2ndInn;

  @NonNull
  public final FrameLayout lay3rdInn;

  @NonNull
  public final FrameLayout lay4thInn;

  @NonNull
  public final RecyclerView recycleChanges;

  /**
   * Public, so a binding can also be built directly. The four FrameLayout arguments share a type,
   * so their order must match the field names or the wrong containers end up in each field.
   */
  public ActivityPreviewScoreboardBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack,
      @NonNull Button btnPublish,
      @NonNull FrameLayout lay1stInn,
      @NonNull FrameLayout lay2ndInn,
      @NonNull FrameLayout lay3rdInn,
      @NonNull FrameLayout lay4thInn,
      @NonNull RecyclerView recycleChanges) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPublish = btnPublish;
    this.lay1stInn = lay1stInn;
    this.lay2ndInn = lay2ndInn;
    this.lay3rdInn = lay3rdInn;
    this.lay4thInn = lay4thInn;
    this.recycleChanges = recycleChanges;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreviewScoreboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewScoreboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; passing parent only sets the root's LayoutParams. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_preview_scoreboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewScoreboardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores id before searching, so after a break id names the first missing view. For
    // example, with both buttons and lay1stInn found but lay2ndInn absent, the message names
    // R.id.lay2ndInn.
    missingId: {
      id = R.id.btnBack;
      Button btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.lay1stInn;
      FrameLayout lay1stInn = ViewBindings.findChildViewById(rootView, id);
      if (lay1stInn == null) {
        break missingId;
      }

      id = R.id.lay2ndInn;
      FrameLayout lay2ndInn = ViewBindings.findChildViewById(rootView, id);
      if (lay2ndInn == null) {
        break missingId;
      }

      id = R.id.lay3rdInn;
      FrameLayout lay3rdInn = ViewBindings.findChildViewById(rootView, id);
      if (lay3rdInn == null) {
        break missingId;
      }

      id = R.id.lay4thInn;
      FrameLayout lay4thInn = ViewBindings.findChildViewById(rootView, id);
      if (lay4thInn == null) {
        break missingId;
      }

      id = R.id.recycleChanges;
      RecyclerView recycleChanges = ViewBindings.findChildViewById(rootView, id);
      if (recycleChanges == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException.
      return new ActivityPreviewScoreboardBinding((LinearLayout) rootView, btnBack, btnPublish, lay1stInn, lay2ndInn, lay3rdInn, lay4thInn, recycleChanges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
