/*
 * Gives typed, final fields for the views of the activity_player_insights layout so callers need
 * no lookups or casts of their own. Either inflate method builds the view tree and passes its root
 * to bind. bind finds each required child by id, wraps the included no-internet view in its own
 * binding, and only then calls the constructor. Any missing view ends bind with a
 * NullPointerException naming that id, so a binding that exists has every field set. The root must
 * be a CoordinatorLayout, since bind casts it and getRoot returns it.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norvirex.android.view.Button;
import com.norvirex.android.view.SquaredImageView;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public final class ActivityPlayerInsightsBinding implements ViewBinding {
  /**
   * Outermost view of the inflated tree; bind stores the same object here and in mainContent.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnBecomePro;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView imgBg;

  @NonNull
  public final SquaredImageView imgPlayer;

  /**
   * Holds a binding for the included no-internet layout rather than a raw view. It is built from
   * the child found under R.id.layoutNoInternet.
   */
  @NonNull
  public final RawNoInternetConnectionBinding layoutNoInternet;

  @NonNull
  public final RelativeLayout layoutcollapse;

  @NonNull
  public final LinearLayout lnrInsights;

  @NonNull
  public final LinearLayout lnrSampleNote;

  /**
   * Not a looked-up child: bind fills it by casting the root itself, so it is always identical to
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBecomePro;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtBattingOrder;

  @NonNull
  public final TextView txtBattingOrderText;

  @NonNull
  public final TextView txtBattingStyle;

  @NonNull
  public final TextView txtDOB;

  @NonNull
  public final TextView txtError;

  @NonNull
  public final TextView txtPlayerStyleText;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Only stores the references it is given and checks nothing. Code calling it directly must pass
   * views from one inflated tree, while bind passes them only after confirming each one exists.
   */
  public ActivityPlayerInsightsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnBecomePro,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull RelativeLayout container,
      @NonNull AppCompatImageView imgBg, @NonNull SquaredImageView imgPlayer,
      @NonNull RawNoInternetConnectionBinding layoutNoInternet,
      @NonNull RelativeLayout layoutcollapse, @NonNull LinearLayout lnrInsights,
      @NonNull LinearLayout lnrSampleNote, @NonNull CoordinatorLayout mainContent,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar, @NonNull TextView tvBecomePro,
      @NonNull TextView tvTitle, @NonNull TextView txtBattingOrder,
      @NonNull TextView txtBattingOrderText, @NonNull TextView txtBattingStyle,
      @NonNull TextView txtDOB, @NonNull TextView txtError, @NonNull TextView txtPlayerStyleText,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnBecomePro = btnBecomePro;
    this.collapsingToolbar = collapsingToolbar;
    this.container = container;
    this.imgBg = imgBg;
    this.imgPlayer = imgPlayer;
    this.layoutNoInternet = layoutNoInternet;
    this.layoutcollapse = layoutcollapse;
    this.lnrInsights = lnrInsights;
    this.lnrSampleNote = lnrSampleNote;
    this.mainContent = mainContent;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvBecomePro = tvBecomePro;
    this.tvTitle = tvTitle;
    this.txtBattingOrder = txtBattingOrder;
    this.txtBattingOrderText = txtBattingOrderText;
    this.txtBattingStyle = txtBattingStyle;
    this.txtDOB = txtDOB;
    this.txtError = txtError;
    this.txtPlayerStyleText = txtPlayerStyleText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The covariant return type lets callers use the CoordinatorLayout without casting the
    // ViewBinding result.
    return rootView;
  }

  @NonNull
  public static ActivityPlayerInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Inflating with
    // attach true would return parent instead of the new root, and bind needs the root. Passing
    // parent still lets the inflater give the root layout params suited to it.
    View root = inflater.inflate(R.layout.activity_player_insights, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws. The view is added
    // before bind runs, so if a required view is missing the root stays attached to parent when
    // the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerInsightsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with its id set when the view is missing.
    int id;
    // The labeled block is the single failure exit. The return inside is reached only when every
    // lookup succeeds, and any break jumps to the exception below with id still holding the failed
    // lookup.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names
      // only the first one met.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnBecomePro;
      Button btnBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (btnBecomePro == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imgBg;
      AppCompatImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.imgPlayer;
      SquaredImageView imgPlayer = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayer == null) {
        break missingId;
      }

      id = R.id.layoutNoInternet;
      // Found as a plain View because the field needs a nested binding, not the view.
      View layoutNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternet == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null.
      RawNoInternetConnectionBinding binding_layoutNoInternet = RawNoInternetConnectionBinding.bind(layoutNoInternet);

      id = R.id.layoutcollapse;
      RelativeLayout layoutcollapse = ViewBindings.findChildViewById(rootView, id);
      if (layoutcollapse == null) {
        break missingId;
      }

      id = R.id.lnrInsights;
      LinearLayout lnrInsights = ViewBindings.findChildViewById(rootView, id);
      if (lnrInsights == null) {
        break missingId;
      }

      id = R.id.lnrSampleNote;
      LinearLayout lnrSampleNote = ViewBindings.findChildViewById(rootView, id);
      if (lnrSampleNote == null) {
        break missingId;
      }

      // This is a cast, not a lookup. A root of any other type fails here with ClassCastException,
      // and any views checked after this point are not reported.
      CoordinatorLayout mainContent = (CoordinatorLayout) rootView;

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBecomePro;
      TextView tvBecomePro = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomePro == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtBattingOrder;
      TextView txtBattingOrder = ViewBindings.findChildViewById(rootView, id);
      if (txtBattingOrder == null) {
        break missingId;
      }

      id = R.id.txtBattingOrderText;
      TextView txtBattingOrderText = ViewBindings.findChildViewById(rootView, id);
      if (txtBattingOrderText == null) {
        break missingId;
      }

      id = R.id.txtBattingStyle;
      TextView txtBattingStyle = ViewBindings.findChildViewById(rootView, id);
      if (txtBattingStyle == null) {
        break missingId;
      }

      id = R.id.txtDOB;
      TextView txtDOB = ViewBindings.findChildViewById(rootView, id);
      if (txtDOB == null) {
        break missingId;
      }

      id = R.id.txtError;
      TextView txtError = ViewBindings.findChildViewById(rootView, id);
      if (txtError == null) {
        break missingId;
      }

      id = R.id.txtPlayerStyleText;
      TextView txtPlayerStyleText = ViewBindings.findChildViewById(rootView, id);
      if (txtPlayerStyleText == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after every check has passed, so each argument matches its @NonNull field.
      return new ActivityPlayerInsightsBinding((CoordinatorLayout) rootView, appBarLayout,
          btnBecomePro, collapsingToolbar, container, imgBg, imgPlayer, binding_layoutNoInternet,
          layoutcollapse, lnrInsights, lnrSampleNote, mainContent, tabLayout, toolbar, tvBecomePro,
          tvTitle, txtBattingOrder, txtBattingOrderText, txtBattingStyle, txtDOB, txtError,
          txtPlayerStyleText, viewPager);
    }
    // getResourceName turns the integer into a readable name. For example, if txtError is absent,
    // id holds R.id.txtError and the message ends with that resource's name in package:id/txtError
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
