/*
 * Binds activity_tournament_heroes_change, a LinearLayout holding a Button, a RecyclerView and a
 * TextView, to typed fields. Both inflate overloads end in bind, which requires all three children
 * and throws naming the first missing id.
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

/** Typed references to the views of activity_tournament_heroes_change. */
public final class ActivityTournamentHeroesChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final RecyclerView rvHeroes;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Private: only bind creates instances, after confirming btnSave, rvHeroes and tvEmpty are
   * present.
   */
  private ActivityTournamentHeroesChangeBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave, @NonNull RecyclerView rvHeroes, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rvHeroes = rvHeroes;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTournamentHeroesChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTournamentHeroesChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root, not parent; attaching,
    // if asked, follows via addView.
    View root = inflater.inflate(R.layout.activity_tournament_heroes_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTournamentHeroesChangeBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block leaves id set to the lookup that failed; for example, if rvHeroes is
    // absent the block exits with id equal to R.id.rvHeroes and tvEmpty is never searched.
    missingId: {
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rvHeroes;
      RecyclerView rvHeroes = ViewBindings.findChildViewById(rootView, id);
      if (rvHeroes == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }
      return new ActivityTournamentHeroesChangeBinding((LinearLayout) rootView, btnSave, rvHeroes, tvEmpty);
    }
    // Converted to package:id/entry form for the message; ids that are not resources make
    // getResourceName throw Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
