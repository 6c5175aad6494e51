/*
 * Binds the match quick-insights story card to typed fields: a background image, an insights list,
 * a title, an unlock section and its text, and a footer include. inflate produces the view tree
 * and bind resolves each child in declaration order, wrapping the footer. A complete binding is
 * returned only when every child exists; otherwise bind throws naming the first missing id.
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

/** Typed references to the views of fragment_story_match_quick_insghits_card. */
public final class FragmentStoryMatchQuickInsghitsCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final RelativeLayout layMain;

  /**
   * Container for the unlock section; bind requires it to exist, and whether it is shown is left
   * to the caller.
   */
  @NonNull
  public final LinearLayout lnrUnlockPro;

  /**
   * Insights list; the caller supplies its adapter and layout manager.
   */
  @NonNull
  public final RecyclerView recyclerViewInsights;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnlockQuickInsightsText;

  @NonNull
  public final RawStoryFooterBinding viewFooter;

  public FragmentStoryMatchQuickInsghitsCardBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBackground, @NonNull RelativeLayout layMain, @NonNull LinearLayout lnrUnlockPro, @NonNull RecyclerView recyclerViewInsights, @NonNull TextView tvTitle, @NonNull TextView tvUnlockQuickInsightsText, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.layMain = layMain;
    this.lnrUnlockPro = lnrUnlockPro;
    this.recyclerViewInsights = recyclerViewInsights;
    this.tvTitle = tvTitle;
    this.tvUnlockQuickInsightsText = tvUnlockQuickInsightsText;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryMatchQuickInsghitsCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryMatchQuickInsghitsCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent to the inflater sets the root's layout params without attaching it;
    // attachment depends only on attachToParent below.
    View root = inflater.inflate(R.layout.fragment_story_match_quick_insghits_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryMatchQuickInsghitsCardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, and the first null ends the block. For example, a
    // layout lacking tvUnlockQuickInsightsText exits with that id after the title was already
    // found.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.lnrUnlockPro;
      LinearLayout lnrUnlockPro = ViewBindings.findChildViewById(rootView, id);
      if (lnrUnlockPro == null) {
        break missingId;
      }

      id = R.id.recyclerViewInsights;
      RecyclerView recyclerViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewInsights == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUnlockQuickInsightsText;
      TextView tvUnlockQuickInsightsText = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockQuickInsightsText == null) {
        break missingId;
      }

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // The footer view is wrapped in its binding only after its existence was checked above.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // Built only when all seven lookups found their views; the cast requires the layout root to
      // be a RelativeLayout.
      return new FragmentStoryMatchQuickInsghitsCardBinding((RelativeLayout) rootView, ivBackground, layMain, lnrUnlockPro, recyclerViewInsights, tvTitle, tvUnlockQuickInsightsText, binding_viewFooter);
    }
    // id is still the failed lookup, and its resource name is joined into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
