/*
 * Binds the activity_premium_feature layout, rooted in a RelativeLayout, to 23 typed view fields.
 * These cover a toolbar, a progress bar, title and pricing text, buttons and four RecyclerViews.
 * inflate builds the view tree from the resource and passes its root to bind. bind looks up each
 * view beneath that root in declaration order and builds the binding only if all are present. The
 * first missing view ends the lookup and is named in a NullPointerException, so no binding is ever
 * left partly filled.
 */
package com.norvirex.norvirex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norvirex.android.view.Button;
import com.norvirex.android.view.TextView;
import com.norvirex.norvirex.R;

public final class ActivityPremiumFeatureBinding implements ViewBinding {
  /**
   * Public and final, so callers may read the root directly as well as through getRoot, which
   * returns this same field.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Found by its own id like every other field. Views inside this container are looked up
   * separately in bind, not reached through it.
   */
  @NonNull
  public final LinearLayout lnrMainContent;

  /**
   * TextView and Button in this class are com.norvirex.android.view types, not the android.widget
   * ones. The views in the layout must be of those classes, or bind fails with ClassCastException
   * on assignment.
   */
  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final LinearLayout lnrLayPricing;

  @NonNull
  public final TextView tvTopPriceTitle;

  @NonNull
  public final TextView tvTopPrice;

  @NonNull
  public final TextView tvTopStrikePrice;

  @NonNull
  public final Button btnHeader;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout lnrYourAppPlans;

  /**
   * recyclerViewPlan and recyclerViewPlanGrid are separate required views; both must exist in the
   * layout, since bind fails if either one is missing.
   */
  @NonNull
  public final RecyclerView recyclerViewPlan;

  @NonNull
  public final RecyclerView recyclerViewPlanGrid;

  @NonNull
  public final TextView tvExampleTitle;

  @NonNull
  public final RecyclerView recyclerViewExample;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvPriceNote;

  @NonNull
  public final Button btnContact;

  @NonNull
  public final TextView tvContactWhatsApp;

  /**
   * Takes all 24 views in declaration order, and bind passes them positionally. A new field
   * therefore has to sit at the same position in this parameter list, in the assignments and in
   * the call at the end of bind.
   */
  public ActivityPremiumFeatureBinding(@NonNull RelativeLayout rootView,
      @NonNull Toolbar toolbar,
      @NonNull ProgressBar progressBar,
      @NonNull LinearLayout lnrMainContent,
      @NonNull TextView tvMainTitle,
      @NonNull TextView tvDescription,
      @NonNull LinearLayout lnrLayPricing,
      @NonNull TextView tvTopPriceTitle,
      @NonNull TextView tvTopPrice,
      @NonNull TextView tvTopStrikePrice,
      @NonNull Button btnHeader,
      @NonNull TextView tvSubTitle,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout lnrYourAppPlans,
      @NonNull RecyclerView recyclerViewPlan,
      @NonNull RecyclerView recyclerViewPlanGrid,
      @NonNull TextView tvExampleTitle,
      @NonNull RecyclerView recyclerViewExample,
      @NonNull TextView tvPriceTitle,
      @NonNull TextView tvPrice,
      @NonNull TextView tvPriceText,
      @NonNull TextView tvPriceNote,
      @NonNull Button btnContact,
      @NonNull TextView tvContactWhatsApp) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.progressBar = progressBar;
    this.lnrMainContent = lnrMainContent;
    this.tvMainTitle = tvMainTitle;
    this.tvDescription = tvDescription;
    this.lnrLayPricing = lnrLayPricing;
    this.tvTopPriceTitle = tvTopPriceTitle;
    this.tvTopPrice = tvTopPrice;
    this.tvTopStrikePrice = tvTopStrikePrice;
    this.btnHeader = btnHeader;
    this.tvSubTitle = tvSubTitle;
    this.recyclerView = recyclerView;
    this.lnrYourAppPlans = lnrYourAppPlans;
    this.recyclerViewPlan = recyclerViewPlan;
    this.recyclerViewPlanGrid = recyclerViewPlanGrid;
    this.tvExampleTitle = tvExampleTitle;
    this.recyclerViewExample = recyclerViewExample;
    this.tvPriceTitle = tvPriceTitle;
    this.tvPrice = tvPrice;
    this.tvPriceText = tvPriceText;
    this.tvPriceNote = tvPriceNote;
    this.btnContact = btnContact;
    this.tvContactWhatsApp = tvContactWhatsApp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout_ attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPremiumFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent, if any, only shapes the root's LayoutParams,
    // and the addView below does the attaching. That addView throws NullPointerException when
    // attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_premium_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPremiumFeatureBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each writes id first; when any returns null, the break skips
    // to the throw with id still naming it. For example, with toolbar and progressBar present but
    // lnrMainContent absent, the exception names R.id.lnrMainContent and no later view is
    // searched.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the children of rootView and their subtrees, so views nested
      // inside lnrMainContent or lnrLayPricing are found straight from the root. A root that is
      // not a ViewGroup makes every lookup return null.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.lnrMainContent;
      LinearLayout lnrMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lnrMainContent == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.lnrLayPricing;
      LinearLayout lnrLayPricing = ViewBindings.findChildViewById(rootView, id);
      if (lnrLayPricing == null) {
        break missingId;
      }

      id = R.id.tvTopPriceTitle;
      TextView tvTopPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvTopPrice;
      TextView tvTopPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTopPrice == null) {
        break missingId;
      }

      id = R.id.tvTopStrikePrice;
      TextView tvTopStrikePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTopStrikePrice == null) {
        break missingId;
      }

      id = R.id.btnHeader;
      Button btnHeader = ViewBindings.findChildViewById(rootView, id);
      if (btnHeader == null) {
        break missingId;
      }

      id = R.id.tvSubTitle;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.lnrYourAppPlans;
      LinearLayout lnrYourAppPlans = ViewBindings.findChildViewById(rootView, id);
      if (lnrYourAppPlans == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlan;
      RecyclerView recyclerViewPlan = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlan == null) {
        break missingId;
      }

      id = R.id.recyclerViewPlanGrid;
      RecyclerView recyclerViewPlanGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPlanGrid == null) {
        break missingId;
      }

      id = R.id.tvExampleTitle;
      TextView tvExampleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvExampleTitle == null) {
        break missingId;
      }

      id = R.id.recyclerViewExample;
      RecyclerView recyclerViewExample = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewExample == null) {
        break missingId;
      }

      id = R.id.tvPriceTitle;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceText;
      TextView tvPriceText = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceText == null) {
        break missingId;
      }

      id = R.id.tvPriceNote;
      TextView tvPriceNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceNote == null) {
        break missingId;
      }

      id = R.id.btnContact;
      Button btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.tvContactWhatsApp;
      TextView tvContactWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (tvContactWhatsApp == null) {
        break missingId;
      }

      // Reached only after all 23 lookups succeeded; the root cast throws ClassCastException
      // unless the inflated root is a RelativeLayout. Arguments must keep constructor order,
      // because many share the TextView or RecyclerView type and a swap would still compile.
      return new ActivityPremiumFeatureBinding((RelativeLayout) rootView, toolbar, progressBar, lnrMainContent, tvMainTitle, tvDescription, lnrLayPricing, tvTopPriceTitle, tvTopPrice, tvTopStrikePrice, btnHeader, tvSubTitle, recyclerView, lnrYourAppPlans, recyclerViewPlan, recyclerViewPlanGrid, tvExampleTitle, recyclerViewExample, tvPriceTitle, tvPrice, tvPriceText, tvPriceNote, btnContact, tvContactWhatsApp);
    }
    // The id is resolved only on failure, giving the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
