/*
 * Gives a screen typed, non-null handles to the views of the fragment_blank_stat_video layout,
 * including a YouTube player view and a language spinner. Both inflate overloads create the view
 * tree and end in bind, and bind can also be called directly on a root inflated elsewhere. bind
 * resolves every child id in a fixed order and builds the binding only when all of them are found;
 * otherwise it throws, naming the first missing id. The root itself is cast rather than looked up,
 * so the layout's top element must be a LinearLayout.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

/** Typed references to the views of fragment_blank_stat_video. */
public final class FragmentBlankStatVideoBinding implements ViewBinding {
  /**
   * The layout's top view. It is the object passed to bind, is cast rather than found by id, and
   * is what getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnActionPrimary;

  @NonNull
  public final Button btnActionSecondary;

  @NonNull
  public final CardView cardPlayer;

  @NonNull
  public final LinearLayout layLang;

  @NonNull
  public final Spinner spinnerLanguage;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final YouTubePlayerView youTubePlayerView;

  /**
   * The constructor is private, so instances are only built inside the class, through bind, after
   * every lookup has succeeded; that keeps all fields non-null.
   */
  private FragmentBlankStatVideoBinding(@NonNull LinearLayout rootView, @NonNull Button btnActionPrimary, @NonNull Button btnActionSecondary, @NonNull CardView cardPlayer, @NonNull LinearLayout layLang, @NonNull Spinner spinnerLanguage, @NonNull TextView tvDetail, @NonNull YouTubePlayerView youTubePlayerView) {
    this.rootView = rootView;
    this.btnActionPrimary = btnActionPrimary;
    this.btnActionSecondary = btnActionSecondary;
    this.cardPlayer = cardPlayer;
    this.layLang = layLang;
    this.spinnerLanguage = spinnerLanguage;
    this.tvDetail = tvDetail;
    this.youTubePlayerView = youTubePlayerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlankStatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlankStatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout params from parent
    // without adding the view. Attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_blank_stat_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlankStatVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching. When a lookup fails and breaks out of the block,
    // id still names that view, so the code after the block can report it; the first absent id in
    // this order is the one reported.
    missingId: {
      id = R.id.btnActionPrimary;
      // findChildViewById searches beneath rootView, not rootView itself, and yields null when no
      // view carries the id.
      Button btnActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionPrimary == null) {
        break missingId;
      }

      id = R.id.btnActionSecondary;
      Button btnActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (btnActionSecondary == null) {
        break missingId;
      }

      id = R.id.cardPlayer;
      CardView cardPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardPlayer == null) {
        break missingId;
      }

      id = R.id.layLang;
      LinearLayout layLang = ViewBindings.findChildViewById(rootView, id);
      if (layLang == null) {
        break missingId;
      }

      id = R.id.spinnerLanguage;
      Spinner spinnerLanguage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLanguage == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.youTubePlayerView;
      YouTubePlayerView youTubePlayerView = ViewBindings.findChildViewById(rootView, id);
      if (youTubePlayerView == null) {
        break missingId;
      }
      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new FragmentBlankStatVideoBinding((LinearLayout) rootView, btnActionPrimary, btnActionSecondary, cardPlayer, layLang, spinnerLanguage, tvDetail, youTubePlayerView);
    }
    // getResourceName turns the numeric id into its package:id/name form. For example, if only
    // tvDetail is absent, the message ends in id/tvDetail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
