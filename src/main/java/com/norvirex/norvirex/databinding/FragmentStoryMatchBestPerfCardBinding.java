/*
 * Binds the match best-performance story card to typed fields: containers for the best batsman and
 * best bowler, a title, and two included sub-layouts. inflate builds the tree and bind resolves
 * each child by id in order. The bowling header and the footer are each wrapped in their own
 * nested binding. Any absent child stops bind with an exception naming the first missing id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of fragment_story_match_best_perf_card. */
public final class FragmentStoryMatchBestPerfCardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Container only; bind does not look inside it, so any child views are reached through this
   * layout.
   */
  @NonNull
  public final LinearLayout layBestBatsman;

  @NonNull
  public final LinearLayout layBestBowler;

  @NonNull
  public final RelativeLayout layMain;

  @NonNull
  public final TextView tvTitle;

  /**
   * A nested binding for the bowling header include; it is checked as a single view here and its
   * children are resolved by its own bind.
   */
  @NonNull
  public final RawStoryBowlingHeaderBinding viewBowlingHeader;

  @NonNull
  public final RawStoryFooterBinding viewFooter;

  /**
   * Takes the two nested bindings, not raw views, so building one directly requires binding both
   * includes first.
   */
  public FragmentStoryMatchBestPerfCardBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layBestBatsman, @NonNull LinearLayout layBestBowler, @NonNull RelativeLayout layMain, @NonNull TextView tvTitle, @NonNull RawStoryBowlingHeaderBinding viewBowlingHeader, @NonNull RawStoryFooterBinding viewFooter) {
    this.rootView = rootView;
    this.layBestBatsman = layBestBatsman;
    this.layBestBowler = layBestBowler;
    this.layMain = layMain;
    this.tvTitle = tvTitle;
    this.viewBowlingHeader = viewBowlingHeader;
    this.viewFooter = viewFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoryMatchBestPerfCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoryMatchBestPerfCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is sized by the parent's layout params but attached only if attachToParent asks for
    // it.
    View root = inflater.inflate(R.layout.fragment_story_match_best_perf_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoryMatchBestPerfCardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go batsman, bowler, main, title, bowling header, footer. If the header include is
    // absent, id stays at R.id.viewBowlingHeader and the footer is never searched.
    missingId: {
      id = R.id.layBestBatsman;
      LinearLayout layBestBatsman = ViewBindings.findChildViewById(rootView, id);
      if (layBestBatsman == null) {
        break missingId;
      }

      id = R.id.layBestBowler;
      LinearLayout layBestBowler = ViewBindings.findChildViewById(rootView, id);
      if (layBestBowler == null) {
        break missingId;
      }

      id = R.id.layMain;
      RelativeLayout layMain = ViewBindings.findChildViewById(rootView, id);
      if (layMain == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBowlingHeader;
      View viewBowlingHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewBowlingHeader == null) {
        break missingId;
      }
      // The header is bound right away, before the footer lookup, so the two includes are handled
      // strictly in this order.
      RawStoryBowlingHeaderBinding binding_viewBowlingHeader = RawStoryBowlingHeaderBinding.bind(viewBowlingHeader);

      id = R.id.viewFooter;
      View viewFooter = ViewBindings.findChildViewById(rootView, id);
      if (viewFooter == null) {
        break missingId;
      }
      // Second include: like the header, it is found first as a plain View and then wrapped in its
      // own binding.
      RawStoryFooterBinding binding_viewFooter = RawStoryFooterBinding.bind(viewFooter);

      // Reached only when all six lookups found their views; the root cast assumes a
      // RelativeLayout outer element.
      return new FragmentStoryMatchBestPerfCardBinding((RelativeLayout) rootView, layBestBatsman, layBestBowler, layMain, tvTitle, binding_viewBowlingHeader, binding_viewFooter);
    }
    // Only a break leads here; the failing numeric id is converted to its full name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
