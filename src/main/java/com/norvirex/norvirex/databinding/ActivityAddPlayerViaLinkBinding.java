/*
 * Binds activity_add_player_via_link, a LinearLayout root holding a button, an image, a row layout
 * and a link text view, each resolved by ID into a final field. inflate creates the tree and
 * defers to bind, which throws a NullPointerException naming the first ID it cannot find.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_add_player_via_link. */
public final class ActivityAddPlayerViaLinkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnMoreOption;

  @NonNull
  public final ImageView imgCopy;

  @NonNull
  public final LinearLayout lnrShareWhatsApp;

  @NonNull
  public final TextView tvLink;

  /**
   * Public, so a binding can also be made from views a caller already holds; the references are
   * stored as given, without bind's lookups.
   */
  public ActivityAddPlayerViaLinkBinding(@NonNull LinearLayout rootView, @NonNull Button btnMoreOption, @NonNull ImageView imgCopy, @NonNull LinearLayout lnrShareWhatsApp, @NonNull TextView tvLink) {
    this.rootView = rootView;
    this.btnMoreOption = btnMoreOption;
    this.imgCopy = imgCopy;
    this.lnrShareWhatsApp = lnrShareWhatsApp;
    this.tvLink = tvLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPlayerViaLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPlayerViaLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the parent only shapes the root's layout params; the root is attached
    // below only on request, and then parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_player_via_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPlayerViaLinkBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each step sets id before searching, so any break leaves it naming the view
    // that was not found.
    missingId: {
      id = R.id.btnMoreOption;
      Button btnMoreOption = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreOption == null) {
        break missingId;
      }

      id = R.id.imgCopy;
      ImageView imgCopy = ViewBindings.findChildViewById(rootView, id);
      if (imgCopy == null) {
        break missingId;
      }

      id = R.id.lnrShareWhatsApp;
      LinearLayout lnrShareWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (lnrShareWhatsApp == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; another root type throws
      // ClassCastException.
      return new ActivityAddPlayerViaLinkBinding((LinearLayout) rootView, btnMoreOption, imgCopy, lnrShareWhatsApp, tvLink);
    }
    // For example, if only tvLink is missing, the three earlier lookups succeed and id still holds
    // R.id.tvLink when the block is left, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
