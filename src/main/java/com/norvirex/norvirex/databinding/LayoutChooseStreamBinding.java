/*
 * Wraps the layout_choose_stream layout and its one required child, llLinkPreview. inflate builds
 * the view tree and bind confirms that child exists before constructing the binding. If the child
 * is missing, bind throws naming its id.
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
import com.norvirex.norvirex.R;

/** Typed references to the views of layout_choose_stream. */
public final class LayoutChooseStreamBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLinkPreview;

  /**
   * The constructor is private, so only bind creates instances, after its lookup has succeeded.
   */
  private LayoutChooseStreamBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLinkPreview) {
    this.rootView = rootView;
    this.llLinkPreview = llLinkPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only supplies layout params for the root. The root is attached by
    // addView and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_choose_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseStreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, the only id a break can leave behind is R.id.llLinkPreview.
      id = R.id.llLinkPreview;
      LinearLayout llLinkPreview = ViewBindings.findChildViewById(rootView, id);
      if (llLinkPreview == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, in addition to having the child.
      return new LayoutChooseStreamBinding((LinearLayout) rootView, llLinkPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
