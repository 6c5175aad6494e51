/*
 * Turns the activity_add_group layout into a view tree and returns typed references to its root
 * LinearLayout and four required children. Both inflate overloads end in bind, which builds the
 * object only when every lookup succeeds; otherwise it throws a NullPointerException naming the
 * first id that came back empty, so a caller never gets a half-filled binding.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_add_group. */
public final class ActivityAddGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText edtGroupName;

  @NonNull
  public final RecyclerView rvTeams;

  @NonNull
  public final Spinner spinnerRound;

  private ActivityAddGroupBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull EditText edtGroupName, @NonNull RecyclerView rvTeams, @NonNull Spinner spinnerRound) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.edtGroupName = edtGroupName;
    this.rvTeams = rvTeams;
    this.spinnerRound = spinnerRound;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no layout params from a container and leaves it detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent; attaching is done by hand next, so attachToParent may only be true when parent is
    // non-null.
    View root = inflater.inflate(R.layout.activity_add_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the error path, and id is set before
    // each lookup so it still holds the one that failed.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.edtGroupName;
      EditText edtGroupName = ViewBindings.findChildViewById(rootView, id);
      if (edtGroupName == null) {
        break missingId;
      }

      id = R.id.rvTeams;
      RecyclerView rvTeams = ViewBindings.findChildViewById(rootView, id);
      if (rvTeams == null) {
        break missingId;
      }

      id = R.id.spinnerRound;
      Spinner spinnerRound = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRound == null) {
        break missingId;
      }
      return new ActivityAddGroupBinding((LinearLayout) rootView, btnSave, edtGroupName, rvTeams, spinnerRound);
    }
    // For example, if btnSave is found but edtGroupName is not, the message ends with
    // edtGroupName's full resource name; the local named missingId does not clash with the label
    // because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
