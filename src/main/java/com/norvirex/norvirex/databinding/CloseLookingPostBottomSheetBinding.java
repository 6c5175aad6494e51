/*
 * Gives typed handles for a title, description, comment field, list and primary and secondary
 * buttons in close_looking_post_bottom_sheet. inflate turns the layout into views and always
 * finishes by calling bind. bind is the only way to build an instance, because the constructor is
 * private. bind looks up six children by id and throws a NullPointerException naming the first
 * missing one, so callers can use every field without null checks.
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
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/**
 * Holds the views of close_looking_post_bottom_sheet that its screen looks up.
 */
public final class CloseLookingPostBottomSheetBinding implements ViewBinding {
  /**
   * The root LinearLayout that getRoot returns and that bind casts the passed view to.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnPrimary;

  @NonNull
  public final EditText etComments;

  @NonNull
  public final Button btnSecondary;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  /**
   * Private: instances come only from bind, after each view has been found.
   */
  private CloseLookingPostBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button btnPrimary, @NonNull EditText etComments, @NonNull Button btnSecondary, @NonNull RecyclerView recyclerView, @NonNull TextView tvTitle, @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnPrimary = btnPrimary;
    this.etComments = etComments;
    this.btnSecondary = btnSecondary;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloseLookingPostBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloseLookingPostBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on here; when it is true, the addView below attaches the root
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.close_looking_post_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloseLookingPostBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share the exit below. The fixed order decides which id is reported: if
    // etComments and tvDescription are both absent, etComments is reported, because it comes
    // earlier.
    missingId: {
      id = R.id.btnPrimary;
      Button btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.etComments;
      // The comment field is typed as the project's EditText, so the layout view with id
      // etComments must be that type, or the assignment throws ClassCastException.
      EditText etComments = ViewBindings.findChildViewById(rootView, id);
      if (etComments == null) {
        break missingId;
      }

      id = R.id.btnSecondary;
      Button btnSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnSecondary == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // All six children were found; the root itself was not looked up, only cast to LinearLayout.
      return new CloseLookingPostBottomSheetBinding((LinearLayout) rootView, btnPrimary, etComments, btnSecondary, recyclerView, tvTitle, tvDescription);
    }
    // Only a break reaches this line, so id names the failing lookup, and getResourceName makes it
    // readable for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
