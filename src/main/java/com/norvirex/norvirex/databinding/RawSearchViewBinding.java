/*
 * Binds the raw_search_view layout: an EditText, an ImageView and a TextSwitcher under a
 * LinearLayout root. Callers can inflate through either inflate overload or pass an already
 * inflated root to bind. Every path ends in bind, which either returns a holder with all three
 * views or throws, naming the first one it could not find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_search_view. */
public final class RawSearchViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText edtToolSearch;

  @NonNull
  public final ImageView imgToolCross;

  @NonNull
  public final TextSwitcher textSwitchesStatement;

  /**
   * Private, so the only way to get an instance is bind, which passes only views it has found.
   */
  private RawSearchViewBinding(@NonNull LinearLayout rootView, @NonNull EditText edtToolSearch, @NonNull ImageView imgToolCross, @NonNull TextSwitcher textSwitchesStatement) {
    this.rootView = rootView;
    this.edtToolSearch = edtToolSearch;
    this.imgToolCross = imgToolCross;
    this.textSwitchesStatement = textSwitchesStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawSearchViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawSearchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the value passed to bind is always the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.raw_search_view, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawSearchViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order (edtToolSearch, then imgToolCross, then textSwitchesStatement) decides
    // which id the exception reports when more than one is absent.
    missingId: {
      id = R.id.edtToolSearch;
      EditText edtToolSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolSearch == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      ImageView imgToolCross = ViewBindings.findChildViewById(rootView, id);
      if (imgToolCross == null) {
        break missingId;
      }

      id = R.id.textSwitchesStatement;
      TextSwitcher textSwitchesStatement = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchesStatement == null) {
        break missingId;
      }
      // Throws ClassCastException if the root view is not a LinearLayout.
      return new RawSearchViewBinding((LinearLayout) rootView, edtToolSearch, imgToolCross, textSwitchesStatement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
