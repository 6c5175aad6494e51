/*
 * Binds the services images layout. `inflate` builds the tree from
 * `R.layout.activity_services_images` and passes its root to `bind`. `bind` finds a
 * `RecyclerView`, an add-photo button and a done button, and throws a `NullPointerException`
 * naming the first id it cannot find.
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

/**
 * Holds the views of activity_services_images that its screen looks up.
 */
public final class ActivityServicesImagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button btnAddPhoto;

  @NonNull
  public final Button btnDone;

  private ActivityServicesImagesBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull Button btnAddPhoto, @NonNull Button btnDone) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.btnAddPhoto = btnAddPhoto;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityServicesImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServicesImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, using `parent` only for layout params, and attaches with `addView` when
    // asked. That step needs a non-null `parent`.
    View root = inflater.inflate(R.layout.activity_services_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServicesImagesBinding bind(@NonNull View rootView) {
    int id;
    // `id` always holds the id being searched, so when a lookup breaks out, the code after the
    // block reports exactly that view.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.btnAddPhoto;
      Button btnAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPhoto == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      // All three lookups succeeded. The root is cast to `LinearLayout`, which throws
      // `ClassCastException` if the layout's root is another type.
      return new ActivityServicesImagesBinding((LinearLayout) rootView, recyclerView, btnAddPhoto, btnDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
