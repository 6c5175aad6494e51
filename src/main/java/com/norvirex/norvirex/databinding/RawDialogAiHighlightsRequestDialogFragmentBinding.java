/*
 * Binds the root LinearLayout of one dialog layout and three children: a button, a RecyclerView
 * and a text view. inflate creates the tree and hands it to bind, which finds each child by id in
 * the order btnBuy, recyclerViewPlans, tvTitle and throws at the first missing one. Otherwise it
 * builds the binding, whose fields are then all non-null.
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
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_dialog_ai_highlights_request_dialog_fragment. */
public final class RawDialogAiHighlightsRequestDialogFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnBuy;

  @NonNull
  public final RecyclerView recyclerViewPlans;

  @NonNull
  public final TextView tvTitle;

  private RawDialogAiHighlightsRequestDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull Button btnBuy, @NonNull RecyclerView recyclerViewPlans, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.recyclerViewPlans = recyclerViewPlans;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawDialogAiHighlightsRequestDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attachment, so the returned root
    // has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawDialogAiHighlightsRequestDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so bind gets the layout's own root; attaching
    // happens in the addView call only when asked.
    View root = inflater.inflate(R.layout.raw_dialog_ai_highlights_request_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawDialogAiHighlightsRequestDialogFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, and the statements after the block use it
    // for the message.
    missingId: {
      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlans;
      RecyclerView recyclerViewPlans = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlans == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new RawDialogAiHighlightsRequestDialogFragmentBinding((LinearLayout) rootView, btnBuy, recyclerViewPlans, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
