/*
 * Binds fragment_heroes: a RelativeLayout root with relProgress, the rvPlayerHeroes RecyclerView
 * and an included viewEmpty wrapped in RawEmptyViewActionBinding. inflate and bind share one path,
 * and bind either returns a fully populated instance or throws NullPointerException naming the
 * first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_heroes. */
public final class FragmentHeroesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relProgress;

  @NonNull
  public final RecyclerView rvPlayerHeroes;

  @NonNull
  public final RawEmptyViewActionBinding viewEmpty;

  /**
   * Private: instances come only from bind, so all three child fields are set from successful
   * lookups.
   */
  private FragmentHeroesBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout relProgress, @NonNull RecyclerView rvPlayerHeroes, @NonNull RawEmptyViewActionBinding viewEmpty) {
    this.rootView = rootView;
    this.relProgress = relProgress;
    this.rvPlayerHeroes = rvPlayerHeroes;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHeroesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHeroesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_heroes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHeroesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relProgress;
      RelativeLayout relProgress = ViewBindings.findChildViewById(rootView, id);
      if (relProgress == null) {
        break missingId;
      }

      id = R.id.rvPlayerHeroes;
      RecyclerView rvPlayerHeroes = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerHeroes == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      // viewEmpty is looked up as a plain View because it is an include; bind wraps it afterwards,
      // and a missing id is reported before that wrapping is attempted.
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }
      RawEmptyViewActionBinding binding_viewEmpty = RawEmptyViewActionBinding.bind(viewEmpty);
      return new FragmentHeroesBinding((RelativeLayout) rootView, relProgress, rvPlayerHeroes, binding_viewEmpty);
    }
    // Example: with relProgress absent, id still holds R.id.relProgress, so the message names that
    // entry and the two later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
