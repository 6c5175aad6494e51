/*
 * Binds the activity_add_photos_status layout: inflate creates the view tree, and bind resolves
 * the cancel button, the add icon, the image list and the image pager into final fields. bind
 * fails fast with a NullPointerException that names the first missing ID.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_add_photos_status. */
public final class ActivityAddPhotosStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView imgAddIcon;

  @NonNull
  public final RecyclerView recyclerViewImages;

  @NonNull
  public final ViewPager viewPagerImages;

  /**
   * Public, so a caller can also assemble a binding from views it already holds, skipping the
   * lookups bind performs; it stores the references as given, with no checks.
   */
  public ActivityAddPhotosStatusBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel, @NonNull ImageView imgAddIcon, @NonNull RecyclerView recyclerViewImages, @NonNull ViewPager viewPagerImages) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.imgAddIcon = imgAddIcon;
    this.recyclerViewImages = recyclerViewImages;
    this.viewPagerImages = viewPagerImages;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPhotosStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPhotosStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; the root is attached below, and only
    // when attachToParent is true, in which case a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_add_photos_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPhotosStatusBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order with id updated first each time, so a break leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.imgAddIcon;
      ImageView imgAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgAddIcon == null) {
        break missingId;
      }

      id = R.id.recyclerViewImages;
      RecyclerView recyclerViewImages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewImages == null) {
        break missingId;
      }

      id = R.id.viewPagerImages;
      ViewPager viewPagerImages = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerImages == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAddPhotosStatusBinding((RelativeLayout) rootView, btnCancel, imgAddIcon, recyclerViewImages, viewPagerImages);
    }
    // Converts the numeric ID into its resource name so the exception message says which view is
    // absent; if only recyclerViewImages is missing, it names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
