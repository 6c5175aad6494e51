/*
 * Gives typed access to the activity_player_wagon_wheel layout. Three parts of it, rawWagonWheel,
 * rawWagonWheelDivider and viewWagonWheelLock, are included sub-layouts held as their own
 * bindings. Both inflate methods end in bind, which looks up 9 ids under the root in order, stops
 * at the first absent one and throws with its resource name. Each included view is passed to its
 * matching nested bind method before the next lookup starts. The root is cast, not looked up, and
 * must be a LinearLayout.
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

import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.teresaholfeld.stories.StoriesProgressView;

public final class ActivityPlayerWagonWheelBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layStatement;

  @NonNull
  public final LinearLayout layWagonWheelData;

  /**
   * A nested binding, not a view; bind builds it from the view found under R.id.rawWagonWheel.
   */
  @NonNull
  public final RawWagonWheelBinding rawWagonWheel;

  @NonNull
  public final RawDividerInsightsBinding rawWagonWheelDivider;

  @NonNull
  public final RecyclerView rvWagonWheelStatement;

  @NonNull
  public final StoriesProgressView storiesView;

  @NonNull
  public final TextView tvBallType;

  @NonNull
  public final TextView tvWagonInfo;

  /**
   * Nested binding built from the view found under R.id.viewWagonWheelLock, so its own views are
   * reachable through this field.
   */
  @NonNull
  public final RawLockInsightCardOverlayBinding viewWagonWheelLock;

  /**
   * Public and unchecked: it stores the arguments as given. Only bind guarantees that they were
   * all found in one inflated tree.
   */
  public ActivityPlayerWagonWheelBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layStatement,
      @NonNull LinearLayout layWagonWheelData,
      @NonNull RawWagonWheelBinding rawWagonWheel,
      @NonNull RawDividerInsightsBinding rawWagonWheelDivider,
      @NonNull RecyclerView rvWagonWheelStatement,
      @NonNull StoriesProgressView storiesView,
      @NonNull TextView tvBallType,
      @NonNull TextView tvWagonInfo,
      @NonNull RawLockInsightCardOverlayBinding viewWagonWheelLock) {
    this.rootView = rootView;
    this.layStatement = layStatement;
    this.layWagonWheelData = layWagonWheelData;
    this.rawWagonWheel = rawWagonWheel;
    this.rawWagonWheelDivider = rawWagonWheelDivider;
    this.rvWagonWheelStatement = rvWagonWheelStatement;
    this.storiesView = storiesView;
    this.tvBallType = tvBallType;
    this.tvWagonInfo = tvWagonInfo;
    this.viewWagonWheelLock = viewWagonWheelLock;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerWagonWheelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent LayoutParams are applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerWagonWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root. Attaching happens only through the addView
    // below.
    View root = inflater.inflate(R.layout.activity_player_wagon_wheel, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerWagonWheelBinding bind(@NonNull View rootView) {
    // Always holds the id of the latest lookup, so the error path can report which view stopped
    // the binding.
    int id;
    // Every failed check breaks to the throw after this block. Returning from inside it is the
    // only way to succeed.
    missingId: {
      id = R.id.layStatement;
      LinearLayout layStatement = ViewBindings.findChildViewById(rootView, id);
      if (layStatement == null) {
        break missingId;
      }

      id = R.id.layWagonWheelData;
      LinearLayout layWagonWheelData = ViewBindings.findChildViewById(rootView, id);
      if (layWagonWheelData == null) {
        break missingId;
      }

      // Found as a plain View first. A missing include fails here by its own id, before any nested
      // binding is made.
      id = R.id.rawWagonWheel;
      View rawWagonWheel = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheel == null) {
        break missingId;
      }
      // Wraps the found view before rawWagonWheelDivider is looked up, so this binding is built
      // even if a later id turns out to be missing.
      RawWagonWheelBinding binding_rawWagonWheel = RawWagonWheelBinding.bind(rawWagonWheel);

      id = R.id.rawWagonWheelDivider;
      View rawWagonWheelDivider = ViewBindings.findChildViewById(rootView, id);
      if (rawWagonWheelDivider == null) {
        break missingId;
      }
      RawDividerInsightsBinding binding_rawWagonWheelDivider = RawDividerInsightsBinding.bind(rawWagonWheelDivider);

      id = R.id.rvWagonWheelStatement;
      RecyclerView rvWagonWheelStatement = ViewBindings.findChildViewById(rootView, id);
      if (rvWagonWheelStatement == null) {
        break missingId;
      }

      id = R.id.storiesView;
      StoriesProgressView storiesView = ViewBindings.findChildViewById(rootView, id);
      if (storiesView == null) {
        break missingId;
      }

      id = R.id.tvBallType;
      TextView tvBallType = ViewBindings.findChildViewById(rootView, id);
      if (tvBallType == null) {
        break missingId;
      }

      id = R.id.tvWagonInfo;
      TextView tvWagonInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWagonInfo == null) {
        break missingId;
      }

      id = R.id.viewWagonWheelLock;
      View viewWagonWheelLock = ViewBindings.findChildViewById(rootView, id);
      if (viewWagonWheelLock == null) {
        break missingId;
      }
      RawLockInsightCardOverlayBinding binding_viewWagonWheelLock = RawLockInsightCardOverlayBinding.bind(viewWagonWheelLock);

      // Reached only when all 9 lookups succeeded. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityPlayerWagonWheelBinding((LinearLayout) rootView, layStatement, layWagonWheelData, binding_rawWagonWheel, binding_rawWagonWheelDivider, rvWagonWheelStatement, storiesView, tvBallType, tvWagonInfo, binding_viewWagonWheelLock);
    }
    // The message carries the id's package:type/entry name, for example one ending in
    // id/tvWagonInfo if that view was the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
