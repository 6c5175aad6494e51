/*
 * Binds dialog_dropped_catch_player_selection to typed fields, among them a search field with its
 * clear icon and container, two lists, a radio group with two radio buttons and its wrapping
 * container, a load-more text, a title and two buttons. inflate builds the tree and always passes
 * it to bind. bind resolves the thirteen ids in declaration order and either constructs the
 * binding or throws for the first one it cannot find. The fields of one instance therefore all
 * come from a single inflated tree rooted at the LinearLayout that getRoot returns.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.EditText;
import com.norvirex.android.view.RadioButton;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class DialogDroppedCatchPlayerSelectionBinding implements ViewBinding {
  /**
   * The root LinearLayout; bind casts the view it is given to this type, so it must be this
   * layout's root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDone;

  /**
   * Typed as the project's EditText, so the layout view with id edSearch must be that type, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final EditText edSearch;

  @NonNull
  public final ImageView ivCross;

  @NonNull
  public final LinearLayout lnrRunsMissedSaved;

  /**
   * Looked up separately from the RadioGroup below, so both radio buttons and their group are
   * reachable directly, without searching the group's children.
   */
  @NonNull
  public final RadioButton rbMissed;

  @NonNull
  public final RadioButton rbSaved;

  @NonNull
  public final RecyclerView recyclerviewRuns;

  @NonNull
  public final RadioGroup rgSavedOrMissed;

  @NonNull
  public final RecyclerView rvSelectedPlayer;

  /**
   * A project TextView, not a Button, so the layout view with this id must be that TextView type
   * or a subclass.
   */
  @NonNull
  public final TextView tvLoadMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewSearch;

  /**
   * Public, so an instance can be made without bind's presence checks; the caller must then supply
   * every view from the same tree.
   */
  public DialogDroppedCatchPlayerSelectionBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnDone, @NonNull EditText edSearch, @NonNull ImageView ivCross, @NonNull LinearLayout lnrRunsMissedSaved, @NonNull RadioButton rbMissed, @NonNull RadioButton rbSaved, @NonNull RecyclerView recyclerviewRuns, @NonNull RadioGroup rgSavedOrMissed, @NonNull RecyclerView rvSelectedPlayer, @NonNull TextView tvLoadMore, @NonNull TextView tvTitle, @NonNull LinearLayout viewSearch) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.edSearch = edSearch;
    this.ivCross = ivCross;
    this.lnrRunsMissedSaved = lnrRunsMissedSaved;
    this.rbMissed = rbMissed;
    this.rbSaved = rbSaved;
    this.recyclerviewRuns = recyclerviewRuns;
    this.rgSavedOrMissed = rgSavedOrMissed;
    this.rvSelectedPlayer = rvSelectedPlayer;
    this.tvLoadMore = tvLoadMore;
    this.tvTitle = tvTitle;
    this.viewSearch = viewSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDroppedCatchPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDroppedCatchPlayerSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the addView below attaches after inflation,
    // and a true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_dropped_catch_player_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDroppedCatchPlayerSelectionBinding bind(@NonNull View rootView) {
    int id;
    // All thirteen lookups share the single failure path after this block; id is overwritten
    // before each one, so on a break it holds the failing id.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.edSearch;
      EditText edSearch = ViewBindings.findChildViewById(rootView, id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.ivCross;
      ImageView ivCross = ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.lnrRunsMissedSaved;
      LinearLayout lnrRunsMissedSaved = ViewBindings.findChildViewById(rootView, id);
      if (lnrRunsMissedSaved == null) {
        break missingId;
      }

      id = R.id.rbMissed;
      // If both radio buttons are missing, rbMissed is reported, because it is checked before
      // rbSaved.
      RadioButton rbMissed = ViewBindings.findChildViewById(rootView, id);
      if (rbMissed == null) {
        break missingId;
      }

      id = R.id.rbSaved;
      RadioButton rbSaved = ViewBindings.findChildViewById(rootView, id);
      if (rbSaved == null) {
        break missingId;
      }

      id = R.id.recyclerviewRuns;
      RecyclerView recyclerviewRuns = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewRuns == null) {
        break missingId;
      }

      id = R.id.rgSavedOrMissed;
      // The group is checked after its two buttons, so a layout lacking only the group reports
      // rgSavedOrMissed, not a button.
      RadioGroup rgSavedOrMissed = ViewBindings.findChildViewById(rootView, id);
      if (rgSavedOrMissed == null) {
        break missingId;
      }

      id = R.id.rvSelectedPlayer;
      RecyclerView rvSelectedPlayer = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedPlayer == null) {
        break missingId;
      }

      id = R.id.tvLoadMore;
      TextView tvLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSearch;
      LinearLayout viewSearch = ViewBindings.findChildViewById(rootView, id);
      if (viewSearch == null) {
        break missingId;
      }
      // Every lookup succeeded; the root is cast rather than searched, so a root of another type
      // throws ClassCastException here.
      return new DialogDroppedCatchPlayerSelectionBinding((LinearLayout) rootView, btnCancel, btnDone, edSearch, ivCross, lnrRunsMissedSaved, rbMissed, rbSaved, recyclerviewRuns, rgSavedOrMissed, rvSelectedPlayer, tvLoadMore, tvTitle, viewSearch);
    }
    // Turns the saved id into a resource name such as package:id/viewSearch when the last lookup
    // is the one that fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
