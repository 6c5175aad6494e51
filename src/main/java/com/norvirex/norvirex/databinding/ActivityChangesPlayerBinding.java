/*
 * Binds activity_changes_player, exposing a LinearLayout root, a Button, a RecyclerView and a
 * TextView. bind resolves the three children in order and throws on the first missing one. The
 * constructor is public, so an instance can also be assembled directly from views without going
 * through bind.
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

public final class ActivityChangesPlayerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final RecyclerView recyclePlayers;

  @NonNull
  public final TextView tvTopTitle;

  public ActivityChangesPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDone,
      @NonNull RecyclerView recyclePlayers,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.recyclePlayers = recyclePlayers;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangesPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangesPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root is returned. It is added to parent afterwards only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_changes_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangesPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.recyclePlayers;
      RecyclerView recyclePlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclePlayers == null) {
        break missingId;
      }

      id = R.id.tvTopTitle;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new ActivityChangesPlayerBinding((LinearLayout) rootView, btnDone, recyclePlayers, tvTopTitle);
    }
    // With btnDone found but recyclePlayers missing, id holds R.id.recyclePlayers here and
    // tvTopTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
