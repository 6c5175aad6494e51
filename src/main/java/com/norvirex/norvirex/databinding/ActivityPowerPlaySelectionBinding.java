/*
 * Binds the activity_power_play_selection layout to typed fields for a done button and three
 * RecyclerViews. inflate creates the view tree and passes its root to bind. bind looks up each
 * required view in a fixed order and builds the binding only once all four are found. The first
 * view not found ends the search and is reported by its resource name in a NullPointerException.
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

public final class ActivityPowerPlaySelectionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This Button is com.norvirex.android.view.Button, not android.widget.Button; the layout's view
   * under this id must be of that class, or the typed assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView recyclePowerPlay1;

  @NonNull
  public final RecyclerView recyclePowerPlay2;

  @NonNull
  public final RecyclerView recyclePowerPlay3;

  /**
   * Public, so a caller can build an instance directly without bind's lookups; every argument is
   * then taken as given.
   */
  public ActivityPowerPlaySelectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnDone, @NonNull RecyclerView recyclePowerPlay1, @NonNull RecyclerView recyclePowerPlay2, @NonNull RecyclerView recyclePowerPlay3) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.recyclePowerPlay1 = recyclePowerPlay1;
    this.recyclePowerPlay2 = recyclePowerPlay2;
    this.recyclePowerPlay3 = recyclePowerPlay3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerPlaySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to shape the root's LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerPlaySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here, and attaching waits for the check below. A null
    // parent with attachToParent true fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_power_play_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerPlaySelectionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order: btnDone, then recyclePowerPlay1 to recyclePowerPlay3. id is set
    // before each one, so after a break it holds the first missing view, e.g.
    // R.id.recyclePowerPlay2 when the first two were found.
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.recyclePowerPlay1;
      RecyclerView recyclePowerPlay1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclePowerPlay1 == null) {
        break missingId;
      }

      id = R.id.recyclePowerPlay2;
      RecyclerView recyclePowerPlay2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclePowerPlay2 == null) {
        break missingId;
      }

      id = R.id.recyclePowerPlay3;
      RecyclerView recyclePowerPlay3 = ViewBindings.findChildViewById(rootView, id);
      if (recyclePowerPlay3 == null) {
        break missingId;
      }
      // Reached only when all four lookups succeeded; the cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityPowerPlaySelectionBinding((LinearLayout) rootView, btnDone, recyclePowerPlay1, recyclePowerPlay2, recyclePowerPlay3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
