/*
 * Inflates or wraps the fragment_squad_banner_design_selection layout and binds its design list
 * and an included sticky ad view; bind checks the two ids in order, wraps the ad view in a
 * RawStickyAdViewBinding and throws naming the first id it cannot find.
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
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_squad_banner_design_selection. */
public final class FragmentSquadBannerDesignSelectionBinding implements ViewBinding {
  /**
   * Private, unlike the other fields, so the root is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvDesignSelection;

  /**
   * Nested binding over the included ad layout; its inner views are reached through this object.
   */
  @NonNull
  public final RawStickyAdViewBinding viewAd;

  private FragmentSquadBannerDesignSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvDesignSelection, @NonNull RawStickyAdViewBinding viewAd) {
    this.rootView = rootView;
    this.rvDesignSelection = rvDesignSelection;
    this.viewAd = viewAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquadBannerDesignSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquadBannerDesignSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only provides layout parameters; attachToParent true with a
    // null parent fails at addView below.
    View root = inflater.inflate(R.layout.fragment_squad_banner_design_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquadBannerDesignSelectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvDesignSelection;
      RecyclerView rvDesignSelection = ViewBindings.findChildViewById(rootView, id);
      if (rvDesignSelection == null) {
        break missingId;
      }

      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Built as soon as the ad view is found, so the nested layout's own bind runs before this
      // binding is created.
      RawStickyAdViewBinding binding_viewAd = RawStickyAdViewBinding.bind(viewAd);

      return new FragmentSquadBannerDesignSelectionBinding((LinearLayout) rootView, rvDesignSelection, binding_viewAd);
    }
    // The id left by the failed lookup is resolved to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
