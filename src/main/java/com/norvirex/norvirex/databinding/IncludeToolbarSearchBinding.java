/*
 * Binds the include_toolbar_search layout to typed fields: a button, a search EditText, four image
 * views and a TextSwitcher. inflate builds the views and passes the root to bind, which finds all
 * seven children by id. Only bind can construct the class, so every instance has all seven views.
 * A missing child makes bind throw a NullPointerException naming its id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.norvirex.R;

/** Typed references to the views of include_toolbar_search. */
public final class IncludeToolbarSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnAddTeam;

  @NonNull
  public final EditText edtToolSearch;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgToolBack;

  @NonNull
  public final ImageView imgToolCross;

  @NonNull
  public final ImageView ivMicSearch;

  @NonNull
  public final TextSwitcher textSwitchesStatement;

  /**
   * The constructor is private, so bind's checks stand between callers and any binding. It only
   * stores references; the views keep whatever state the layout gave them.
   */
  private IncludeToolbarSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddTeam, @NonNull EditText edtToolSearch, @NonNull ImageView imgBarcode, @NonNull ImageView imgToolBack, @NonNull ImageView imgToolCross, @NonNull ImageView ivMicSearch, @NonNull TextSwitcher textSwitchesStatement) {
    this.rootView = rootView;
    this.btnAddTeam = btnAddTeam;
    this.edtToolSearch = edtToolSearch;
    this.imgBarcode = imgBarcode;
    this.imgToolBack = imgToolBack;
    this.imgToolCross = imgToolCross;
    this.ivMicSearch = ivMicSearch;
    this.textSwitchesStatement = textSwitchesStatement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that addView below is the single attach step. That step runs only
    // when attachToParent is true and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.include_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order from btnAddTeam to textSwitchesStatement. When several views
      // are missing, the exception reports the earliest one in this order.
      id = R.id.btnAddTeam;
      Button btnAddTeam = ViewBindings.findChildViewById(rootView, id);
      if (btnAddTeam == null) {
        break missingId;
      }

      id = R.id.edtToolSearch;
      EditText edtToolSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtToolSearch == null) {
        break missingId;
      }

      id = R.id.imgBarcode;
      ImageView imgBarcode = ViewBindings.findChildViewById(rootView, id);
      if (imgBarcode == null) {
        break missingId;
      }

      id = R.id.imgToolBack;
      ImageView imgToolBack = ViewBindings.findChildViewById(rootView, id);
      if (imgToolBack == null) {
        break missingId;
      }

      id = R.id.imgToolCross;
      ImageView imgToolCross = ViewBindings.findChildViewById(rootView, id);
      if (imgToolCross == null) {
        break missingId;
      }

      id = R.id.ivMicSearch;
      ImageView ivMicSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivMicSearch == null) {
        break missingId;
      }

      // findChildViewById returns the view cast to the declared type. If the view with this id is
      // not a TextSwitcher, the assignment throws ClassCastException, not the missing-view error.
      id = R.id.textSwitchesStatement;
      TextSwitcher textSwitchesStatement = ViewBindings.findChildViewById(rootView, id);
      if (textSwitchesStatement == null) {
        break missingId;
      }
      // Reached only after all seven checks pass. The root must also be a LinearLayout for the
      // cast.
      return new IncludeToolbarSearchBinding((LinearLayout) rootView, btnAddTeam, edtToolSearch, imgBarcode, imgToolBack, imgToolCross, ivMicSearch, textSwitchesStatement);
    }
    // id was set just before the lookup that returned null, so the resource name here is that
    // view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
