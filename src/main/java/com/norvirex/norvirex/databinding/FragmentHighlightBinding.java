/*
 * Binds fragment_highlight: a RelativeLayout root holding layTop, a progress bar, the
 * recyclerViewHighlight list, relError and an included viewEmpty. Both inflate overloads inflate
 * the layout without attaching and hand the result to bind, which resolves the five children in
 * order and builds the instance only if all are present.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_highlight. */
public final class FragmentHighlightBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerViewHighlight;

  @NonNull
  public final RelativeLayout relError;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Public and unchecked at run time, so a caller building this directly must supply the five
   * children itself; bind is the path that guarantees they all exist in the tree.
   */
  public FragmentHighlightBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layTop, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerViewHighlight, @NonNull RelativeLayout relError, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.layTop = layTop;
    this.progressBar = progressBar;
    this.recyclerViewHighlight = recyclerViewHighlight;
    this.relError = relError;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets bind run on the detached root; addView then puts
    // that same root into parent only when the caller asked for it.
    View root = inflater.inflate(R.layout.fragment_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order, which fixes which id is reported when
      // more than one is absent: if both layTop and relError are missing, only layTop is named.
      id = R.id.layTop;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerViewHighlight;
      RecyclerView recyclerViewHighlight = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHighlight == null) {
        break missingId;
      }

      id = R.id.relError;
      RelativeLayout relError = ViewBindings.findChildViewById(rootView, id);
      if (relError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // Wrapping happens only after the null check above, so RawEmptyViewActionBinding.bind never
      // receives null from here.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);

      return new FragmentHighlightBinding((RelativeLayout) rootView, layTop, progressBar, recyclerViewHighlight, relError, binding_viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
