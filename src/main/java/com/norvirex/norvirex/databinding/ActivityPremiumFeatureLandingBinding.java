/*
 * Binds the activity_premium_feature_landing layout, rooted in a ScrollView, to typed fields for
 * two matching groups of views. Each group holds a title text, a ViewPager, a
 * ScrollingPagerIndicator and a LottieAnimationView, and the layout adds one container and one
 * button. inflate creates the tree and gives its root to bind, which resolves every field by id in
 * declaration order. The binding is built only when no view is missing; otherwise the first absent
 * id is named in a NullPointerException.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.android.viewindicator.ScrollingPagerIndicator;
import com.norvirex.norvirex.R;

public final class ActivityPremiumFeatureLandingBinding implements ViewBinding {
  /**
   * Public; getRoot returns this same ScrollView, and bind casts the searched root to that type.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final LinearLayout layPlayer;

  @NonNull
  public final TextView tvHeaderTitle;

  /**
   * The pager and its indicator are separate fields; bind only finds them, and nothing in this
   * class links the indicator to the pager.
   */
  @NonNull
  public final ViewPager viewPageForPlayer;

  /**
   * The layout must use this class or a subclass under this id for the typed assignment in bind to
   * succeed; the same holds for the LottieAnimationView fields.
   */
  @NonNull
  public final ScrollingPagerIndicator viewIndicatorForPlayer;

  @NonNull
  public final LottieAnimationView animationViewForPlayer;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final ViewPager viewPageForTournament;

  @NonNull
  public final ScrollingPagerIndicator viewIndicatorForTournament;

  @NonNull
  public final LottieAnimationView animationViewForTournament;

  /**
   * This Button, like the TextView fields here, is a com.norvirex.android.view type, not the
   * android.widget class.
   */
  @NonNull
  public final Button btnWhatsAppNow;

  public ActivityPremiumFeatureLandingBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout layPlayer,
      @NonNull TextView tvHeaderTitle,
      @NonNull ViewPager viewPageForPlayer,
      @NonNull ScrollingPagerIndicator viewIndicatorForPlayer,
      @NonNull LottieAnimationView animationViewForPlayer,
      @NonNull TextView tvBottomTitle,
      @NonNull ViewPager viewPageForTournament,
      @NonNull ScrollingPagerIndicator viewIndicatorForTournament,
      @NonNull LottieAnimationView animationViewForTournament,
      @NonNull Button btnWhatsAppNow) {
    this.rootView = rootView;
    this.layPlayer = layPlayer;
    this.tvHeaderTitle = tvHeaderTitle;
    this.viewPageForPlayer = viewPageForPlayer;
    this.viewIndicatorForPlayer = viewIndicatorForPlayer;
    this.animationViewForPlayer = animationViewForPlayer;
    this.tvBottomTitle = tvBottomTitle;
    this.viewPageForTournament = viewPageForTournament;
    this.viewIndicatorForTournament = viewIndicatorForTournament;
    this.animationViewForTournament = animationViewForTournament;
    this.btnWhatsAppNow = btnWhatsAppNow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumFeatureLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the ScrollView root's layout_ attributes do not become LayoutParams and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumFeatureLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only, and addView below does the attaching. A null parent
    // with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_premium_feature_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumFeatureLandingBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the ten lookups, so a break leaves it on the first one that
    // returned null. For example, if only viewPageForTournament is missing, the first six lookups
    // succeed and the message names R.id.viewPageForTournament.
    missingId: {
      id = R.id.layPlayer;
      LinearLayout layPlayer = ViewBindings.findChildViewById(rootView, id);
      if (layPlayer == null) {
        break missingId;
      }

      id = R.id.tvHeaderTitle;
      TextView tvHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderTitle == null) {
        break missingId;
      }

      id = R.id.viewPageForPlayer;
      ViewPager viewPageForPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewPageForPlayer == null) {
        break missingId;
      }

      id = R.id.viewIndicatorForPlayer;
      ScrollingPagerIndicator viewIndicatorForPlayer = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorForPlayer == null) {
        break missingId;
      }

      id = R.id.animationViewForPlayer;
      LottieAnimationView animationViewForPlayer = ViewBindings.findChildViewById(rootView, id);
      if (animationViewForPlayer == null) {
        break missingId;
      }

      id = R.id.tvBottomTitle;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.viewPageForTournament;
      ViewPager viewPageForTournament = ViewBindings.findChildViewById(rootView, id);
      if (viewPageForTournament == null) {
        break missingId;
      }

      id = R.id.viewIndicatorForTournament;
      ScrollingPagerIndicator viewIndicatorForTournament = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicatorForTournament == null) {
        break missingId;
      }

      id = R.id.animationViewForTournament;
      LottieAnimationView animationViewForTournament = ViewBindings.findChildViewById(rootView, id);
      if (animationViewForTournament == null) {
        break missingId;
      }

      id = R.id.btnWhatsAppNow;
      Button btnWhatsAppNow = ViewBindings.findChildViewById(rootView, id);
      if (btnWhatsAppNow == null) {
        break missingId;
      }

      // Reached only with all ten views found; the cast throws ClassCastException if the root is
      // not a ScrollView.
      return new ActivityPremiumFeatureLandingBinding((ScrollView) rootView, layPlayer, tvHeaderTitle, viewPageForPlayer, viewIndicatorForPlayer, animationViewForPlayer, tvBottomTitle, viewPageForTournament, viewIndicatorForTournament, animationViewForTournament, btnWhatsAppNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
