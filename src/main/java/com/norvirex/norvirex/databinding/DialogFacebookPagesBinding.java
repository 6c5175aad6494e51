/*
 * Inflates or wraps dialog_facebook_pages and holds its title text and page list as typed fields;
 * bind resolves both by id and either builds the binding or throws naming the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** Typed references to the views of dialog_facebook_pages. */
public final class DialogFacebookPagesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ListView lvPages;

  private DialogFacebookPagesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull ListView lvPages) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.lvPages = lvPages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFacebookPagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFacebookPagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view rather than parent, which the inflater would
    // return if it attached; parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_facebook_pages, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFacebookPagesBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the missing view; if tvTitle is
    // found but lvPages is not, the message ends in id/lvPages.
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.lvPages;
      ListView lvPages = ViewBindings.findChildViewById(rootView, id);
      if (lvPages == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogFacebookPagesBinding((LinearLayout) rootView, tvTitle, lvPages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
