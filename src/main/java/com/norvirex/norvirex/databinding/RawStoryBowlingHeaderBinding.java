/*
 * Gives typed access to the raw_story_bowling_header layout: an inner LinearLayout and three
 * TextViews named for economy, maiden and over, under a LinearLayout root. inflate and bind share
 * one flow: the layout is inflated detached, optionally attached, and then checked child by child.
 * bind constructs the holder only after all four lookups succeed, so an instance from bind has all
 * four views.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

/** Typed references to the views of raw_story_bowling_header. */
public final class RawStoryBowlingHeaderBinding implements ViewBinding {
  /**
   * Outermost view; the other fields are found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout lnrBowlingHeader;

  @NonNull
  public final TextView tvBowlingHeaderEconomy;

  @NonNull
  public final TextView tvBowlingHeaderMaiden;

  @NonNull
  public final TextView tvBowlingHeaderOver;

  /**
   * Public and unchecked: the arguments are stored as given, and bind is what proves the views
   * exist.
   */
  public RawStoryBowlingHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnrBowlingHeader, @NonNull TextView tvBowlingHeaderEconomy, @NonNull TextView tvBowlingHeaderMaiden, @NonNull TextView tvBowlingHeaderOver) {
    this.rootView = rootView;
    this.lnrBowlingHeader = lnrBowlingHeader;
    this.tvBowlingHeaderEconomy = tvBowlingHeaderEconomy;
    this.tvBowlingHeaderMaiden = tvBowlingHeaderMaiden;
    this.tvBowlingHeaderOver = tvBowlingHeaderOver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RawStoryBowlingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RawStoryBowlingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument false returns the layout root even when parent is given; attaching
    // happens on the next lines instead.
    View root = inflater.inflate(R.layout.raw_story_bowling_header, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RawStoryBowlingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in the order lnrBowlingHeader, economy, maiden, over. The first null ends
    // the block with id set to that view's id.
    missingId: {
      id = R.id.lnrBowlingHeader;
      LinearLayout lnrBowlingHeader = ViewBindings.findChildViewById(rootView, id);
      if (lnrBowlingHeader == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderEconomy;
      TextView tvBowlingHeaderEconomy = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderEconomy == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderMaiden;
      TextView tvBowlingHeaderMaiden = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderMaiden == null) {
        break missingId;
      }

      id = R.id.tvBowlingHeaderOver;
      TextView tvBowlingHeaderOver = ViewBindings.findChildViewById(rootView, id);
      if (tvBowlingHeaderOver == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout; a root of a different type throws ClassCastException.
      return new RawStoryBowlingHeaderBinding((LinearLayout) rootView, lnrBowlingHeader, tvBowlingHeaderEconomy, tvBowlingHeaderMaiden, tvBowlingHeaderOver);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
