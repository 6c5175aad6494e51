/*
 * Binds the mini profile dialog layout, whose RelativeLayout root doubles as the rtlOutSide field.
 * inflate creates the tree and delegates to bind. bind resolves nine descendant views by id and
 * hands the view found under viewAd to RawAdHolderBinding.bind. It builds the binding only when
 * every lookup succeeds; otherwise it throws an error naming the first absent id.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

import nl.dionsegijn.konfetti.KonfettiView;

public final class PlayerMiniProfileDialogFragmentV1Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RelativeLayout rtlOnBoarding;

  /**
   * The same object as rootView: the layout's outermost view is both the binding root and this
   * named field.
   */
  @NonNull
  public final RelativeLayout rtlOutSide;

  @NonNull
  public final TextView tvShowCaseDescription;

  @NonNull
  public final TextView tvShowCaseTitle;

  @NonNull
  public final TextView tvViewInsights;

  /**
   * A nested binding wrapping the view found under viewAd, not that view itself.
   */
  @NonNull
  public final RawAdHolderBinding viewAd;

  @NonNull
  public final KonfettiView viewKonfetti;

  @NonNull
  public final ViewPager2 viewPager;

  public PlayerMiniProfileDialogFragmentV1Binding(@NonNull RelativeLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull LottieAnimationView lottieView,
      @NonNull RelativeLayout rtlOnBoarding, @NonNull RelativeLayout rtlOutSide,
      @NonNull TextView tvShowCaseDescription, @NonNull TextView tvShowCaseTitle,
      @NonNull TextView tvViewInsights, @NonNull RawAdHolderBinding viewAd,
      @NonNull KonfettiView viewKonfetti, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.lottieView = lottieView;
    this.rtlOnBoarding = rtlOnBoarding;
    this.rtlOutSide = rtlOutSide;
    this.tvShowCaseDescription = tvShowCaseDescription;
    this.tvShowCaseTitle = tvShowCaseTitle;
    this.tvViewInsights = tvViewInsights;
    this.viewAd = viewAd;
    this.viewKonfetti = viewKonfetti;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without attaching so the parent can supply layout params, then adds the root only on
   * request. attachToParent true requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static PlayerMiniProfileDialogFragmentV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.player_mini_profile_dialog_fragment_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerMiniProfileDialogFragmentV1Binding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieAnimationView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rtlOnBoarding;
      RelativeLayout rtlOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (rtlOnBoarding == null) {
        break missingId;
      }

      // No lookup happens here: findChildViewById skips the view it is called on, so it cannot
      // find the root by its own id. The root is cast directly instead, and a root that is not a
      // RelativeLayout throws ClassCastException at this line.
      RelativeLayout rtlOutSide = (RelativeLayout) rootView;

      id = R.id.tvShowCaseDescription;
      TextView tvShowCaseDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCaseDescription == null) {
        break missingId;
      }

      id = R.id.tvShowCaseTitle;
      TextView tvShowCaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShowCaseTitle == null) {
        break missingId;
      }

      id = R.id.tvViewInsights;
      TextView tvViewInsights = ViewBindings.findChildViewById(rootView, id);
      if (tvViewInsights == null) {
        break missingId;
      }

      // Looked up as a plain View, because RawAdHolderBinding.bind takes the include's root as a
      // View. The check only ensures the view exists before that bind runs.
      id = R.id.viewAd;
      View viewAd = ViewBindings.findChildViewById(rootView, id);
      if (viewAd == null) {
        break missingId;
      }
      // Runs before viewKonfetti and viewPager are looked up, so it executes even when a later
      // lookup breaks out and the whole bind fails.
      RawAdHolderBinding viewAdBinding = RawAdHolderBinding.bind(viewAd);

      id = R.id.viewKonfetti;
      KonfettiView viewKonfetti = ViewBindings.findChildViewById(rootView, id);
      if (viewKonfetti == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new PlayerMiniProfileDialogFragmentV1Binding((RelativeLayout) rootView, animationView,
          lottieView, rtlOnBoarding, rtlOutSide, tvShowCaseDescription, tvShowCaseTitle,
          tvViewInsights, viewAdBinding, viewKonfetti, viewPager);
    }
    // id holds the value set just before the failed lookup; the rtlOutSide step never changes it,
    // since it performs no lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
