/*
 * Binds the views of the text-story layout, R.layout.activity_add_text_story, to typed final
 * fields. inflate builds that layout and passes its root to bind. bind can also be called on an
 * existing tree; it finds each child by ID and constructs the binding only when all of them exist,
 * otherwise it throws with the missing view's resource name. The root is expected to be a
 * LinearLayout, and no other state is kept.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norvirex.android.chipcloud.ChipCloud;
import com.norvirex.android.view.AutoFitEditText;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.CircleImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityAddTextStoryBinding implements ViewBinding {
  /**
   * Top-level view; bind casts its argument to LinearLayout, so a tree whose root is another type
   * fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnPublish;

  @NonNull
  public final ChipCloud chipCloud;

  @NonNull
  public final AutoFitEditText edtCaption;

  @NonNull
  public final CircleImageView imgChangeColor;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final RelativeLayout rtlBg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDescriptionCharacterLimit;

  /**
   * Assigns each reference unchecked; only the path through bind guarantees they are non-null.
   */
  public ActivityAddTextStoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnPublish, @NonNull ChipCloud chipCloud, @NonNull AutoFitEditText edtCaption,
      @NonNull CircleImageView imgChangeColor, @NonNull LinearLayout layBottom,
      @NonNull RelativeLayout rtlBg, @NonNull Toolbar toolbar,
      @NonNull TextView tvDescriptionCharacterLimit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnPublish = btnPublish;
    this.chipCloud = chipCloud;
    this.edtCaption = edtCaption;
    this.imgChangeColor = imgChangeColor;
    this.layBottom = layBottom;
    this.rtlBg = rtlBg;
    this.toolbar = toolbar;
    this.tvDescriptionCharacterLimit = tvDescriptionCharacterLimit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTextStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTextStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root, not parent; parent still supplies
    // layout parameters, and attachToParent needs a non-null parent because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_add_text_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddTextStoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // A null lookup jumps past the return to the throw, with id naming the view that was not
    // found; for example, a tree lacking toolbar but holding the seven views checked before it
    // reports R.id.toolbar.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnPublish;
      Button btnPublish = ViewBindings.findChildViewById(rootView, id);
      if (btnPublish == null) {
        break missingId;
      }

      id = R.id.chipCloud;
      ChipCloud chipCloud = ViewBindings.findChildViewById(rootView, id);
      if (chipCloud == null) {
        break missingId;
      }

      id = R.id.edtCaption;
      AutoFitEditText edtCaption = ViewBindings.findChildViewById(rootView, id);
      if (edtCaption == null) {
        break missingId;
      }

      id = R.id.imgChangeColor;
      CircleImageView imgChangeColor = ViewBindings.findChildViewById(rootView, id);
      if (imgChangeColor == null) {
        break missingId;
      }

      id = R.id.layBottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.rtlBg;
      RelativeLayout rtlBg = ViewBindings.findChildViewById(rootView, id);
      if (rtlBg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescriptionCharacterLimit;
      TextView tvDescriptionCharacterLimit = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionCharacterLimit == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; btnCancel and btnPublish share a type,
      // so swapping them would compile yet wire each field to the other button.
      return new ActivityAddTextStoryBinding((LinearLayout) rootView, btnCancel, btnPublish,
          chipCloud, edtCaption, imgChangeColor, layBottom, rtlBg, toolbar,
          tvDescriptionCharacterLimit);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/toolbar for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
