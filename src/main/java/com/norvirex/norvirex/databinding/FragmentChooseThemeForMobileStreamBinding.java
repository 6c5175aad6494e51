/*
 * Wraps the inflated fragment_choose_theme_for_mobile_stream layout and keeps a typed reference to
 * its single RecyclerView. inflate builds the view tree and hands its root to bind. bind looks up
 * recycleThemes and either returns a binding or throws, naming the id it could not find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_choose_theme_for_mobile_stream. */
public final class FragmentChooseThemeForMobileStreamBinding implements ViewBinding {
  /**
   * Outermost view of the layout as bind received it. bind casts it to FrameLayout, so a layout
   * whose root has another type fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RecyclerView recycleThemes;

  private FragmentChooseThemeForMobileStreamBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recycleThemes) {
    this.rootView = rootView;
    this.recycleThemes = recycleThemes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseThemeForMobileStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseThemeForMobileStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the parent's layout params apply, but it returns the layout's own
    // root rather than the parent, and bind needs that root. Attaching is done by hand below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_choose_theme_for_mobile_stream, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseThemeForMobileStreamBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block and skips the return. id still holds the id that
    // was not found, which the throw below reports.
    missingId: {
      id = R.id.recycleThemes;
      RecyclerView recycleThemes = ViewBindings.findChildViewById(rootView, id);
      if (recycleThemes == null) {
        break missingId;
      }

      return new FragmentChooseThemeForMobileStreamBinding((FrameLayout) rootView, recycleThemes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
