/*
 * Binds the activity_toss view tree, rooted at a LinearLayout, to typed fields. These cover its
 * buttons, a floating action button, coin and team images, the rel containers, and the text views
 * for the selected teams and toss result. bind is the one place where views are looked up: the
 * inflate overloads inflate the layout and call it. It checks nineteen ids in turn and returns a
 * filled binding only if all resolve, otherwise throwing with the name of the first missing one.
 * Unlike the other bindings here, the constructor is public.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityTossBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNeedHelp;

  @NonNull
  public final Button btnPlay;

  /**
   * Typed as the Material FloatingActionButton rather than the project Button class, so bind's
   * lookup casts the found view to that class.
   */
  @NonNull
  public final FloatingActionButton fabVirtualToss;

  @NonNull
  public final ImageView ivCoin;

  @NonNull
  public final ImageView ivTeamA;

  @NonNull
  public final ImageView ivTeamB;

  @NonNull
  public final LinearLayout layoutOptSelection;

  @NonNull
  public final RelativeLayout relBall;

  @NonNull
  public final RelativeLayout relBat;

  @NonNull
  public final RelativeLayout relChildBat;

  @NonNull
  public final RelativeLayout relChildBowl;

  @NonNull
  public final RelativeLayout relTeamA;

  @NonNull
  public final RelativeLayout relTeamB;

  @NonNull
  public final TextView tvBall;

  @NonNull
  public final TextView tvBat;

  @NonNull
  public final TextView tvSelectedTeamA;

  @NonNull
  public final TextView tvSelectedTeamB;

  @NonNull
  public final TextView tvTossResult;

  @NonNull
  public final TextView tvTossTitle;

  public ActivityTossBinding(@NonNull LinearLayout rootView, @NonNull Button btnNeedHelp, @NonNull Button btnPlay, @NonNull FloatingActionButton fabVirtualToss, @NonNull ImageView ivCoin, @NonNull ImageView ivTeamA, @NonNull ImageView ivTeamB, @NonNull LinearLayout layoutOptSelection, @NonNull RelativeLayout relBall, @NonNull RelativeLayout relBat, @NonNull RelativeLayout relChildBat, @NonNull RelativeLayout relChildBowl, @NonNull RelativeLayout relTeamA, @NonNull RelativeLayout relTeamB, @NonNull TextView tvBall, @NonNull TextView tvBat, @NonNull TextView tvSelectedTeamA, @NonNull TextView tvSelectedTeamB, @NonNull TextView tvTossResult, @NonNull TextView tvTossTitle) {
    this.rootView = rootView;
    this.btnNeedHelp = btnNeedHelp;
    this.btnPlay = btnPlay;
    this.fabVirtualToss = fabVirtualToss;
    this.ivCoin = ivCoin;
    this.ivTeamA = ivTeamA;
    this.ivTeamB = ivTeamB;
    this.layoutOptSelection = layoutOptSelection;
    this.relBall = relBall;
    this.relBat = relBat;
    this.relChildBat = relChildBat;
    this.relChildBowl = relChildBowl;
    this.relTeamA = relTeamA;
    this.relTeamB = relTeamB;
    this.tvBall = tvBall;
    this.tvBat = tvBat;
    this.tvSelectedTeamA = tvSelectedTeamA;
    this.tvSelectedTeamB = tvSelectedTeamB;
    this.tvTossResult = tvTossResult;
    this.tvTossTitle = tvTossTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTossBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no layout params from a parent
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params of the parent's type for the root,
    // while false keeps the return value as the layout root that bind expects rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_toss, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTossBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives a break and names the view
    // that was not found.
    int id;
    // Each break jumps past the return to the throw below; the checks run in field order, so when
    // both relTeamA and tvTossResult are absent, the message names relTeamA.
    missingId: {
      id = R.id.btnNeedHelp;
      Button btnNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnNeedHelp == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.fabVirtualToss;
      FloatingActionButton fabVirtualToss = ViewBindings.findChildViewById(rootView, id);
      if (fabVirtualToss == null) {
        break missingId;
      }

      id = R.id.ivCoin;
      // An id found on a view of another type makes the implicit cast to ImageView throw
      // ClassCastException instead of the missing-view exception.
      ImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ivTeamA;
      ImageView ivTeamA = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamA == null) {
        break missingId;
      }

      id = R.id.ivTeamB;
      ImageView ivTeamB = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamB == null) {
        break missingId;
      }

      id = R.id.layoutOptSelection;
      LinearLayout layoutOptSelection = ViewBindings.findChildViewById(rootView, id);
      if (layoutOptSelection == null) {
        break missingId;
      }

      id = R.id.relBall;
      RelativeLayout relBall = ViewBindings.findChildViewById(rootView, id);
      if (relBall == null) {
        break missingId;
      }

      id = R.id.relBat;
      RelativeLayout relBat = ViewBindings.findChildViewById(rootView, id);
      if (relBat == null) {
        break missingId;
      }

      id = R.id.relChildBat;
      RelativeLayout relChildBat = ViewBindings.findChildViewById(rootView, id);
      if (relChildBat == null) {
        break missingId;
      }

      id = R.id.relChildBowl;
      RelativeLayout relChildBowl = ViewBindings.findChildViewById(rootView, id);
      if (relChildBowl == null) {
        break missingId;
      }

      id = R.id.relTeamA;
      RelativeLayout relTeamA = ViewBindings.findChildViewById(rootView, id);
      if (relTeamA == null) {
        break missingId;
      }

      id = R.id.relTeamB;
      RelativeLayout relTeamB = ViewBindings.findChildViewById(rootView, id);
      if (relTeamB == null) {
        break missingId;
      }

      id = R.id.tvBall;
      TextView tvBall = ViewBindings.findChildViewById(rootView, id);
      if (tvBall == null) {
        break missingId;
      }

      id = R.id.tvBat;
      TextView tvBat = ViewBindings.findChildViewById(rootView, id);
      if (tvBat == null) {
        break missingId;
      }

      id = R.id.tvSelectedTeamA;
      TextView tvSelectedTeamA = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTeamA == null) {
        break missingId;
      }

      id = R.id.tvSelectedTeamB;
      TextView tvSelectedTeamB = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTeamB == null) {
        break missingId;
      }

      id = R.id.tvTossResult;
      TextView tvTossResult = ViewBindings.findChildViewById(rootView, id);
      if (tvTossResult == null) {
        break missingId;
      }

      id = R.id.tvTossTitle;
      TextView tvTossTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTossTitle == null) {
        break missingId;
      }
      // The root is cast, not looked up: bind must be given the layout's root LinearLayout itself,
      // and any other view type there throws ClassCastException.
      return new ActivityTossBinding((LinearLayout) rootView, btnNeedHelp, btnPlay, fabVirtualToss, ivCoin, ivTeamA, ivTeamB, layoutOptSelection, relBall, relBat, relChildBat, relChildBowl, relTeamA, relTeamB, tvBall, tvBat, tvSelectedTeamA, tvSelectedTeamB, tvTossResult, tvTossTitle);
    }
    // getResourceName yields the full name, such as package:id/tvTossTitle when only the last
    // lookup fails; an id unknown to these resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException whose message carries that name, raised before any
    // binding object exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
