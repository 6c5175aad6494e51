/*
 * Instances come only from bind, because the constructor is private; both inflate overloads
 * inflate detached and then call bind. bind looks up seven ids under the root in alphabetical
 * order, stops at the first one absent and throws a NullPointerException naming it, and turns the
 * included viewEmpty view into its own binding before casting the root to RelativeLayout.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import in.myinnos.alphabetsindexfastscrollrecycler.IndexFastScrollRecyclerView;

/** Typed references to the views of fragment_filter. */
public final class FragmentFilterBinding implements ViewBinding {
  /**
   * The view bind was given, cast to RelativeLayout; relTop is a separate child found by id, not
   * this root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ProgressBar filterProgressBar;

  @NonNull
  public final ImageView imgToolCross;

  @NonNull
  public final IndexFastScrollRecyclerView recycleFilter;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final TextView txtFilterError;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Private, so the lookups in bind are the only way to obtain an instance.
   */
  private FragmentFilterBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch, @NonNull ProgressBar filterProgressBar, @NonNull ImageView imgToolCross, @NonNull IndexFastScrollRecyclerView recycleFilter, @NonNull RelativeLayout relTop, @NonNull TextView txtFilterError, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.filterProgressBar = filterProgressBar;
    this.imgToolCross = imgToolCross;
    this.recycleFilter = recycleFilter;
    this.relTop = relTop;
    this.txtFilterError = txtFilterError;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      // Field names are camel-cased from ids: filter_progressBar becomes filterProgressBar, and
      // txt_filter_error below becomes txtFilterError.
      id = R.id.filter_progressBar;
      ProgressBar filterProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (filterProgressBar == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      ImageView imgToolCross = ViewBindings.findChildViewById(rootView, id);
      if (imgToolCross == null) {
        break missingId;
      }

      id = R.id.recycleFilter;
      // IndexFastScrollRecyclerView comes from the imported in.myinnos library, so the layout must
      // declare recycleFilter with that class or this typed lookup fails.
      IndexFastScrollRecyclerView recycleFilter = ViewBindings.findChildViewById(rootView, id);
      if (recycleFilter == null) {
        break missingId;
      }

      id = R.id.relTop;
      RelativeLayout relTop = ViewBindings.findChildViewById(rootView, id);
      if (relTop == null) {
        break missingId;
      }

      id = R.id.txt_filter_error;
      TextView txtFilterError = ViewBindings.findChildViewById(rootView, id);
      if (txtFilterError == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      // This nested bind can fail on ids inside the included layout, after all six other lookups
      // here have passed.
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);
      // A root that is not a RelativeLayout fails this cast with a ClassCastException.
      return new FragmentFilterBinding((RelativeLayout) rootView, edtSearch, filterProgressBar, imgToolCross, recycleFilter, relTop, txtFilterError, binding_viewEmpty);
    }
    // id still holds the failed lookup's id, which getResourceName turns into its full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
