/*
 * Turns the activity_playing_squad_new layout into a checked set of view references. inflate
 * builds the view tree from the layout resource and passes its root to bind. bind looks up six
 * required views beneath that root and wraps the view found under R.id.includeEdtSearch in its own
 * RawSearchViewBinding. It returns an instance holding them all. If any lookup fails, it throws a
 * NullPointerException naming that view's resource, so callers get either every field set or no
 * binding at all.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** Typed references to the views of activity_playing_squad_new. */
public final class ActivityPlayingSquadNewBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; bind fills it with the same view it searched, cast
   * to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDonePlayingSquad;

  /**
   * Holds a nested binding rather than a view, built by RawSearchViewBinding.bind over the view
   * found under R.id.includeEdtSearch, so the search layout's own children are reached through it.
   */
  @NonNull
  public final RawSearchViewBinding includeEdtSearch;

  @NonNull
  public final RecyclerView rvSelectedPlayerInPlayingSquad;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSquadSize;

  @NonNull
  public final TextView txtSelectAll;

  private ActivityPlayingSquadNewBinding(@NonNull LinearLayout rootView, @NonNull Button btnDonePlayingSquad,
      @NonNull RawSearchViewBinding includeEdtSearch, @NonNull RecyclerView rvSelectedPlayerInPlayingSquad,
      @NonNull TextView tvMainTitle, @NonNull TextView tvSquadSize, @NonNull TextView txtSelectAll) {
    this.rootView = rootView;
    this.btnDonePlayingSquad = btnDonePlayingSquad;
    this.includeEdtSearch = includeEdtSearch;
    this.rvSelectedPlayerInPlayingSquad = rvSelectedPlayerInPlayingSquad;
    this.tvMainTitle = tvMainTitle;
    this.tvSquadSize = tvSquadSize;
    this.txtSelectAll = txtSelectAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, which is the root of the whole inflated tree.
    return rootView;
  }

  @NonNull
  public static ActivityPlayingSquadNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
    // and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayingSquadNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. The parent is still passed so the root's
    // LayoutParams fit it, and the addView below does the attaching. With attachToParent true and
    // parent null, parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_playing_squad_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayingSquadNewBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so when a lookup returns null and the break leaves
    // this block, id still names that view. For example, if btnDonePlayingSquad is found but
    // includeEdtSearch is not, id is R.id.includeEdtSearch at the throw.
    missingId: {
      id = R.id.btnDonePlayingSquad;
      Button btnDonePlayingSquad = ViewBindings.findChildViewById(rootView, id);
      if (btnDonePlayingSquad == null) {
        break missingId;
      }

      id = R.id.includeEdtSearch;
      View includeEdtSearch = ViewBindings.findChildViewById(rootView, id);
      if (includeEdtSearch == null) {
        break missingId;
      }
      // This runs only after the null check, so RawSearchViewBinding.bind never receives null.
      RawSearchViewBinding binding_includeEdtSearch = RawSearchViewBinding.bind(includeEdtSearch);

      id = R.id.rvSelectedPlayerInPlayingSquad;
      RecyclerView rvSelectedPlayerInPlayingSquad = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectedPlayerInPlayingSquad == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvSquadSize;
      TextView tvSquadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSquadSize == null) {
        break missingId;
      }

      id = R.id.txtSelectAll;
      TextView txtSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectAll == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityPlayingSquadNewBinding((LinearLayout) rootView, btnDonePlayingSquad, binding_includeEdtSearch,
          rvSelectedPlayerInPlayingSquad, tvMainTitle, tvSquadSize, txtSelectAll);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
