/*
 * Gives typed access to the link field, the radio group with its YouTube button, and the done
 * button of add_match_video_link_bottom_sheet_dialog. Inflating goes through bind, which checks
 * for the four required children in turn. bind returns an instance only when every child is found
 * and otherwise throws, naming the first one that is missing.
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
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.norvirex.R;

/**
 * Holds the views of add_match_video_link_bottom_sheet_dialog that its screen looks up.
 */
public final class AddMatchVideoLinkBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtYoutubeLink;

  @NonNull
  public final RadioButton rbYoutube;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RadioGroup rgYoutubeFb;

  /**
   * Private, so every instance comes from bind, which has already checked every argument for null.
   */
  private AddMatchVideoLinkBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull EditText edtYoutubeLink, @NonNull RadioButton rbYoutube, @NonNull Button btnDone, @NonNull RadioGroup rgYoutubeFb) {
    this.rootView = rootView;
    this.edtYoutubeLink = edtYoutubeLink;
    this.rbYoutube = rbYoutube;
    this.btnDone = btnDone;
    this.rgYoutubeFb = rgYoutubeFb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddMatchVideoLinkBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddMatchVideoLinkBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to inflate even when attaching, so the returned view is the layout root and not
    // the parent. Any attaching is then done by hand with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.add_match_video_link_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddMatchVideoLinkBottomSheetDialogBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so that the code after the block knows which view failed.
    int id;
    missingId: {
      id = R.id.edtYoutubeLink;
      EditText edtYoutubeLink = ViewBindings.findChildViewById(rootView, id);
      if (edtYoutubeLink == null) {
        break missingId;
      }

      id = R.id.rbYoutube;
      RadioButton rbYoutube = ViewBindings.findChildViewById(rootView, id);
      if (rbYoutube == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.rgYoutubeFb;
      RadioGroup rgYoutubeFb = ViewBindings.findChildViewById(rootView, id);
      if (rgYoutubeFb == null) {
        break missingId;
      }

      // All four lookups passed. Casting the root to LinearLayout throws ClassCastException if the
      // layout's top view is of another type.
      return new AddMatchVideoLinkBottomSheetDialogBinding((LinearLayout) rootView, edtYoutubeLink, rbYoutube, btnDone, rgYoutubeFb);
    }
    // Only the first missing view in lookup order is reported. For example, if rbYoutube and
    // btnDone are both absent, edtYoutubeLink passes, the break happens at rbYoutube, and the
    // message names package:id/rbYoutube.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
