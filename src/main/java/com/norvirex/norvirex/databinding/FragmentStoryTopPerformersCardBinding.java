/*
 * Holds final, typed references to the views of the top performers story card, including a player
 * list, and a nested footer binding. inflate creates the layout and hands its root to bind. bind
 * resolves seven IDs in field order and constructs the binding only if all are found. Otherwise it
 * throws a NullPointerException naming the first missing ID. The binding only exposes the views,
 * so filling them, including giving the list an adapter, is left to whoever holds this object.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_story_top_performers_card. */
public final class FragmentStoryTopPerformersCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBall;

  @NonNull
  public final LinearLayout layMain;

  /**
   * Found by ID inside the root, so it is a distinct reference from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layRoot;

  /**
   * Only located here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerViewPlayers;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested footer binding, built from the view under R.id.viewFooter once that view has been
   * found.
   */
  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryTopPerformersCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBall, @NonNull LinearLayout layMain, @NonNull RelativeLayout layRoot, @NonNull RecyclerView recyclerViewPlayers, @NonNull TextView tvDesc, @NonNull TextView tvTitle, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBall = ivBall;
    this.layMain = layMain;
    this.layRoot = layRoot;
    this.recyclerViewPlayers = recyclerViewPlayers;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryTopPerformersCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryTopPerformersCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the card root is what gets bound. A given parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_story_top_performers_card, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryTopPerformersCardBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup exits this block early, with id still holding the ID that was searched for,
    // and the throw below uses it.
    missingId: {
      id = R.id.ivBall;
      ImageView ivBall = ViewBindings.findChildViewById(rootView, id);
      if (ivBall == null) {
        break missingId;
      }

      id = R.id.layMain;
      LinearLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.layRoot;
      RelativeLayout layRoot = ViewBindings.findChildViewById(rootView, id);
      if (layRoot == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlayers;
      // As with every lookup, the view under this ID must really be a RecyclerView, or the
      // assignment throws ClassCastException.
      RecyclerView recyclerViewPlayers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlayers == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // Reached after all seven lookups succeed. The root must be a RelativeLayout or this cast
      // throws.
      return new FragmentStoryTopPerformersCardBinding((RelativeLayout) rootView, ivBall, layMain, layRoot, recyclerViewPlayers, tvDesc, tvTitle, binding_viewFooter);
    }
    // Example: a layout lacking recyclerViewPlayers passes the first three lookups, then the
    // message names recyclerViewPlayers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
