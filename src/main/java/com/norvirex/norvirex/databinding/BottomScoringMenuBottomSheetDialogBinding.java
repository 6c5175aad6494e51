/*
 * Binds a menu sheet's view tree to typed fields: a show-more button, a container for extra
 * options and two RecyclerViews, one for quick options and one for more options. inflate builds
 * the tree from R.layout.bottom_scoring_menu_bottom_sheet_dialog and passes it to bind, and bind
 * can also be called on a tree inflated elsewhere. bind checks the four children in turn and
 * throws on the first missing one, so an instance exists only when all four are found under the
 * root.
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

public final class BottomScoringMenuBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnShowMore;

  @NonNull
  public final LinearLayout layMoreOptions;

  @NonNull
  public final RecyclerView recyclerViewMoreOptions;

  @NonNull
  public final RecyclerView recyclerViewQuickOption;

  /**
   * Public, so code can build an instance without going through bind's checks; every argument must
   * then already be the matching view from the same tree.
   */
  public BottomScoringMenuBottomSheetDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btnShowMore, @NonNull LinearLayout layMoreOptions, @NonNull RecyclerView recyclerViewMoreOptions, @NonNull RecyclerView recyclerViewQuickOption) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.layMoreOptions = layMoreOptions;
    this.recyclerViewMoreOptions = recyclerViewMoreOptions;
    this.recyclerViewQuickOption = recyclerViewQuickOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomScoringMenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomScoringMenuBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_scoring_menu_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomScoringMenuBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives all four lookups one shared failure path below it; id is reassigned
    // before each lookup so that path knows which one failed.
    missingId: {
      id = R.id.btnShowMore;
      Button btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.layMoreOptions;
      // The container is typed as LinearLayout, so the view with id layMoreOptions must be one, or
      // the assignment throws ClassCastException rather than the missing-view error.
      LinearLayout layMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (layMoreOptions == null) {
        break missingId;
      }

      id = R.id.recyclerViewMoreOptions;
      RecyclerView recyclerViewMoreOptions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMoreOptions == null) {
        break missingId;
      }

      id = R.id.recyclerViewQuickOption;
      RecyclerView recyclerViewQuickOption = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewQuickOption == null) {
        break missingId;
      }
      // Runs only after all four lookups succeeded; the root itself is never searched by id, only
      // cast.
      return new BottomScoringMenuBottomSheetDialogBinding((LinearLayout) rootView, btnShowMore, layMoreOptions, recyclerViewMoreOptions, recyclerViewQuickOption);
    }
    // getResourceName turns the failing int id into a readable resource name, so the exception
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
